package com.quataro.face.log.face_log;

import mvp.BaseView;

import com.quataro.face.bean.model.FaceLogModel;
import com.quataro.face.bean.model.StudentModelWithFace;

import java.util.List;

public interface FaceLogView extends BaseView {
    /**
     * showFaceLogs takes the date's logs; showFaceLog takes the student.
     */
    void showFaceLogs(List<FaceLogModel> data);

    void showFaceLog(StudentModelWithFace data);
}
