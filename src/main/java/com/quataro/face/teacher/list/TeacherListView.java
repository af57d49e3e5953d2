package com.quataro.face.teacher.list;

import mvp.BaseView;

import com.quataro.face.bean.TeacherListBean;

public interface TeacherListView extends BaseView {
    /**
     * Receives the whole list in one call.
     */
    void showTeacherItem(TeacherListBean.DataBean data);
}
