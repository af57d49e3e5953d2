package com.quataro.face.log.face_log;

import mvp.BaseView;

import com.quataro.face.bean.model.FaceLogModel;
import com.quataro.face.bean.model.StudentModelWithFace;

import java.util.List;

public interface FaceLogView extends BaseView {
    /**
     * showFaceLogs takes the list of all logs; showFaceLog takes a single entry.
     */
    void showFaceLogs(List<FaceLogModel> data);

    void showFaceLog(StudentModelWithFace data);
}
