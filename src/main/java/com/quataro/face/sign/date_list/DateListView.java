/*
 * View contract that receives the loaded dates as a raw List.
 */
package com.quataro.face.sign.date_list;

import java.util.List;

import mvp.BaseView;

public interface DateListView extends BaseView {
  void showDateList(List dateList);
}
