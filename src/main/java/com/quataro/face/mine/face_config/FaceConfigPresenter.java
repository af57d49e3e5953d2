package com.quataro.face.mine.face_config;

import mvp.BasePresenter;

import com.quataro.face.bean.BranchSetListBean;

/**
 * The save call takes the photo-attendance switch with the sign rule; getConfig takes no arguments.
 */
public interface FaceConfigPresenter extends BasePresenter {
    void setConfig(BranchSetListBean.SignConfigModel signConfigModel, String photoConfig);

    void getConfig();
}
