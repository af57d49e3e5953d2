package com.quataro.face.checkin_stat;

import mvp.BasePresenter;

public interface CheckinStatPresenter extends BasePresenter {
    void showCheckinList(String startDate, String endDate);

    /**
     * page selects which page of detail rows to load.
     */
    void loadCheckinDetail(String key, String date, int page);
}
