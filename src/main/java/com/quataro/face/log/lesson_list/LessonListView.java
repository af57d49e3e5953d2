/*
 * Lesson list callbacks: lessons as a raw List, and the student they belong to.
 */
package com.quataro.face.log.lesson_list;

import mvp.BaseView;

import com.quataro.face.bean.model.StudentModelWithFace;

import java.util.List;

public interface LessonListView extends BaseView {
    void showLessons(List data);
    void showLessonStudent(StudentModelWithFace student);
}
