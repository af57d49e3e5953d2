/*
 * Face capture presenter: uploads a photo File for a uid, deletes a StudentFaceModel, and loads
 * branch and student info.
 */
package com.quataro.face.face_take;

import mvp.BasePresenter;

import com.quataro.face.bean.model.StudentFaceModel;

import java.io.File;

public interface FaceTakePresenter extends BasePresenter {

    void uploadFace(File photoFile, String uid);

    void getBranchInfo();

    void deleteFace(StudentFaceModel data);

    void getStudentInfo(String studentId);
}
