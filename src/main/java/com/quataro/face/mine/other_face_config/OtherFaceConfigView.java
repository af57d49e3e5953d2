/*
 * Screen contract fed the other sign settings and the general config, plus a call that hides its
 * loading indicator.
 */
package com.quataro.face.mine.other_face_config;

import mvp.BaseView;

import com.quataro.face.bean.BranchSetListBean;

public interface OtherFaceConfigView extends BaseView {
    void hideLoading();

    void showOtherSignConfig(BranchSetListBean.SignOtherConfigModel model);

    void showOtherConfig(BranchSetListBean.ConfigModel model);
}
