package com.quataro.face.teacher.detail;

import mvp.BasePresenter;

public interface TeacherDetailPresenter extends BasePresenter {
    /**
     * Deletes one teacher by id.
     */
    void deleteTeacher(String teacherId);
}
