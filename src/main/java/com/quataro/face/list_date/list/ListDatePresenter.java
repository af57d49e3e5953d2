/*
 * Date list presenter with a single paged load between a start time and an end time.
 */
package com.quataro.face.list_date.list;

import mvp.BasePresenter;

public interface ListDatePresenter extends BasePresenter {
    void loadDateList(String startTime, String endTime, int page);
}
