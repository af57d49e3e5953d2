package com.quataro.face.student.detail_face;

import java.io.File;

import mvp.BasePresenter;

/**
 * Requests are keyed by the student's id; deleteFace also takes the face's id.
 */
public interface StudentFaceDetailPresenter extends BasePresenter {
    void loadFaceInfo(String studentId);
    void getCustomMpAuthQrcode(String studentId, String mobile);
    void deleteFace(String faceId, String studentId);
    void uploadFaceImage(File file, String studentId);
    void deleteStudent(String studentId);
}
