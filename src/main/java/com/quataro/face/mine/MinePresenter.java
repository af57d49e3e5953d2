/*
 * Declares a single presenter call on top of BasePresenter.
 */
package com.quataro.face.mine;

import mvp.BasePresenter;

/**
 * getInfo returns nothing, so any loaded info must reach the screen another way.
 */
public interface MinePresenter extends BasePresenter {
    void getInfo();
}
