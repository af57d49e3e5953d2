package com.quataro.face.student.edit;

import mvp.BasePresenter;

import com.quataro.face.bean.model.StudentModelWithFace;

import java.io.File;

/**
 * saveStudent takes name and phone as typed. The face image goes through uploadStudentFace
 * separately.
 */
public interface StudentEditPresenter extends BasePresenter {
    void loadStudent(StudentModelWithFace student);
    void uploadStudentFace(File data);
    void saveStudent(String name, String phone);
}
