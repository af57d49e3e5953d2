package com.quataro.face.student.detail_face;

import com.quataro.face.bean.CustomMpAuthQrcodeData;
import com.quataro.face.bean.model.StudentModelWithFace;

import mvp.BaseView;

/**
 * View for a student's face record and its QR code; told when the student is deleted and when the
 * faces changed.
 */
public interface StudentFaceDetailView extends BaseView {
    void showStudentFace(StudentModelWithFace model);

    void showQrcode(CustomMpAuthQrcodeData qrcode);

    void showStudentDeleted();

    void reloadStudent();
}
