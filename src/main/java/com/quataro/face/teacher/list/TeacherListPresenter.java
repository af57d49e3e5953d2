package com.quataro.face.teacher.list;

import mvp.BasePresenter;

public interface TeacherListPresenter extends BasePresenter {
    /**
     * Loads the current branch's teachers matching keyword (empty for all); no paging.
     */
    void loadTeacherList(String keyword);
}
