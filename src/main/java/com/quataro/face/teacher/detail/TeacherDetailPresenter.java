package com.quataro.face.teacher.detail;

import mvp.BasePresenter;

public interface TeacherDetailPresenter extends BasePresenter {
    /**
     * Loads one teacher by id for the detail screen.
     */
    void loadTeacher(String teacherId);
}
