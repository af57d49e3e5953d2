package com.quataro.face.teacher.list;

import mvp.BaseView;

import com.quataro.face.bean.TeacherListBean;

public interface TeacherListView extends BaseView {
    /**
     * Receives one list entry per call rather than the whole list.
     */
    void showTeacherItem(TeacherListBean.DataBean data);
}
