/*
 * Presenter contract that loads the other sign settings and saves them together with a
 * member-description setting passed as a string.
 */
package com.quataro.face.mine.other_face_config;

import mvp.BasePresenter;

import com.quataro.face.bean.BranchSetListBean;

public interface OtherFaceConfigPresenter extends BasePresenter {
    void saveOtherSignConfig(BranchSetListBean.SignOtherConfigModel signConfigModel, String memDescConfig);

    void getConfig();
}
