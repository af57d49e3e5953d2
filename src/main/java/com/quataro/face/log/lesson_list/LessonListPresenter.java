package com.quataro.face.log.lesson_list;

import mvp.BasePresenter;

public interface LessonListPresenter extends BasePresenter{

    void loadLessons(String uid);

    /**
     * Lesson logs are looked up by both uid and logId.
     */
    void loadLessonLogs(String uid, String logId);
}
