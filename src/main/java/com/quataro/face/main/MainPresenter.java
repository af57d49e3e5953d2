/*
 * Three calls that return nothing; each must deliver its data to the view some other way.
 */
package com.quataro.face.main;

import mvp.BasePresenter;

/**
 * The home screen's presenter: the VIP banner state, today's sign log, or the member list.
 */
public interface MainPresenter extends BasePresenter {
    void getVipBannerStatus();

    void getTodayFaceLog();

    void getTodayFaceNewLog();
}
