/*
 * Daily statistics callbacks: two lists typed as raw List, so element types are unchecked, and one
 * DateStatBean.Data.
 */
package com.quataro.face.daily_stat_data;

import mvp.BaseView;

import com.quataro.face.bean.DateStatBean;

import java.util.List;

public interface DailyStatView extends BaseView {
    void showDateList(List data);

    void showSummaryList(List dateSummaryModels);

    void showDateData(DateStatBean.Data data);
}
