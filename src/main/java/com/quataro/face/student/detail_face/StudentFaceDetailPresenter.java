package com.quataro.face.student.detail_face;

import java.io.File;

import mvp.BasePresenter;

/**
 * Every face operation is keyed by a faceId string. Path values are passed through as given.
 */
public interface StudentFaceDetailPresenter extends BasePresenter {
    void loadFaceInfo(String faceId);
    void updateFaceInfo(String faceId, String path);
    void saveFaceInfo(String faceId, String path);
    void uploadFaceImage(File file, String path);
    void deleteFace(String faceId);
}
