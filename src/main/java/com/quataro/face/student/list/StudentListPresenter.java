package com.quataro.face.student.list;

import mvp.BasePresenter;

public interface StudentListPresenter extends BasePresenter {
    /**
     * Filters by search keyword, face state and student type; page counts from 1.
     */
    void loadStudentList(
        String keyword,
        String faceState,
        String studentState,
        int page
    );
}
