package com.quataro.face.teacher.list;

import mvp.BasePresenter;

public interface TeacherListPresenter extends BasePresenter {
    /**
     * Loads teachers for one branch and takes no paging parameter.
     */
    void loadTeacherList(String branchId);
}
