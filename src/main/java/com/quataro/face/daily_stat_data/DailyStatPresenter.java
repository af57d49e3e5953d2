package com.quataro.face.daily_stat_data;

import mvp.BasePresenter;

/**
 * Each call loads one part of a day (the date as yyyy-MM-dd); results go to DailyStatView.
 */
public interface DailyStatPresenter extends BasePresenter {
    void getFaceDateList(String date);

    void getDirectWipeList(String date);

    void getDailyStatData(String date);
}
