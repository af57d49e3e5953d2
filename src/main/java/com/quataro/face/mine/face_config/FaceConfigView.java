/*
 * Screen contract that receives the sign rule and the general config to display, plus a callback
 * after a save.
 */
package com.quataro.face.mine.face_config;

import mvp.BaseView;

import com.quataro.face.bean.BranchSetListBean;

public interface FaceConfigView extends BaseView {
    void showSignConfig(BranchSetListBean.SignConfigModel model);

    void showConfig(BranchSetListBean.ConfigModel model);

    void onConfigSaved();
}
