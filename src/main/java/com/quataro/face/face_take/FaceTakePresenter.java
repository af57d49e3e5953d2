package com.quataro.face.face_take;

import mvp.BasePresenter;

import com.quataro.face.bean.model.StudentFaceModel;

import java.io.File;

/**
 * Capture, upload, submission and deletion of face data.
 */
public interface FaceTakePresenter extends BasePresenter {

    void uploadFaceImage(File photoFile, String uid);

    void startCapture();

    void submitFace(StudentFaceModel data);

    void deleteFace(String faceId);
}
