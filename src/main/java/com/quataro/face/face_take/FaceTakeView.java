/*
 * Face capture view callbacks: one shows a student with face data, the other shows branch info.
 */
package com.quataro.face.face_take;

import mvp.BaseView;

import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.StudentModelWithFace;

public interface FaceTakeView extends BaseView {
    void showStudentFace(StudentModelWithFace data);

    void showBranchInfo(BranchInfoModel branch);
}
