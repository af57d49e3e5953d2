/*
 * Presenter contract that loads dates between two dates, filtered by a keyword.
 */
package com.quataro.face.sign.date_list;

import mvp.BasePresenter;

public interface DateListPresenter extends BasePresenter {
  void loadDateList(String startDate, String endDate, String keyword);
}
