package com.quataro.face.mine;

import mvp.BasePresenter;

/**
 * getInfo returns nothing, so any loaded info must reach the screen another way.
 */
public interface UserInfoView extends BasePresenter {
    void getInfo();
}
