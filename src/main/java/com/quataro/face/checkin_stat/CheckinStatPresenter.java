/*
 * Declares two date-range presenter calls on top of BasePresenter: an Excel export and paged
 * member loading.
 */
package com.quataro.face.checkin_stat;

import mvp.BasePresenter;

public interface CheckinStatPresenter extends BasePresenter {
    void exportExcel(String startDate, String endDate);

    void getMemListRange(String startDate, String endDate, int page);
}
