package com.quataro.face.daily_stat_data;

import mvp.BasePresenter;

/**
 * Message calls live on this presenter, not on DailyStatView.
 */
public interface DailyStatPresenter extends BasePresenter {
    void showErrorMessage(String s);

    void showSuccessMessage(String s);

    void showInfoMessage(String s);
}
