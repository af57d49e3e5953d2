package com.quataro.face.log.face_log;

import mvp.BasePresenter;

public interface FaceLogPresenter extends BasePresenter {
    void loadFaceLogs(String uid);

    /**
     * Loads the student's face logs of that date (yyyy-MM-dd).
     */
    void loadFaceLogPage(String uid, String date);
}
