package com.quataro.face.student.list;

import mvp.BaseView;

import com.quataro.face.bean.StudentFaceListBean;

public interface StudentListView extends BaseView {
    /**
     * Receives one item at a time, together with its canUpdate flag.
     */
    void showStudentItem(StudentFaceListBean.DataBean item, boolean canUpdate);
}
