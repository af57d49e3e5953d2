package com.quataro.face.log.lesson_list;

import mvp.BasePresenter;

public interface LessonListPresenter extends BasePresenter{

    void getStudentInfo(String uid);

    /**
     * Lessons are looked up by the student uid and the date (yyyy-MM-dd).
     */
    void getLessonList(String uid, String date);
}
