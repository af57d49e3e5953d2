package com.quataro.face.log.face_log;

import mvp.BasePresenter;

public interface FaceLogPresenter extends BasePresenter {
    void loadFaceLogs(String uid);

    /**
     * logId picks one log entry for the given uid.
     */
    void loadFaceLogPage(String uid, String logId);
}
