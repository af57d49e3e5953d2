package com.quataro.face.student.edit;

import mvp.BasePresenter;

import com.quataro.face.bean.model.StudentModelWithFace;

import java.io.File;

/**
 * checkExist takes name and phone as typed. The face image goes through uploadStudentFace
 * separately.
 */
public interface StudentEditPresenter extends BasePresenter {
    void saveStudent(StudentModelWithFace student);
    void uploadStudentFace(File data);
    void checkExist(String name, String phone);
}
