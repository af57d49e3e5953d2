package com.quataro.face.teacher.detail;

import mvp.BaseView;

public interface TeacherDetailView extends BaseView {
    /**
     * Told after the teacher was deleted.
     */
    void showTeacherDeleted();
}
