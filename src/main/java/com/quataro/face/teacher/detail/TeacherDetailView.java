package com.quataro.face.teacher.detail;

import mvp.BaseView;

public interface TeacherDetailView extends BaseView {
    /**
     * Carries no argument, so the detail data reaches the view by other means.
     */
    void showTeacherDetail();
}
