package com.quataro.face.student.list;

import mvp.BaseView;

import com.quataro.face.bean.StudentFaceListBean;

public interface StudentListView extends BaseView {
    /**
     * Receives one page of students; refresh (the first page) replaces the list, other pages append.
     */
    void showStudentItem(StudentFaceListBean.DataBean data, boolean refresh);
}
