/*
 * Face detector view callbacks: error and status text, a raw List of results, and the current
 * branch.
 */
package com.quataro.face.face_detector;

import mvp.BaseView;

import com.quataro.face.bean.model.BranchInfoModel;

import java.util.List;

public interface FaceDetectorView extends BaseView {
    void showError(String s);

    void showFaces(List results);

    void showStatus(String s);

    void showBranch(BranchInfoModel branch);
}
