package com.quataro.face.list_date.list;

import mvp.BaseView;

import com.quataro.face.bean.MemListDateListBean;

public interface ListDateView extends BaseView {
    /**
     * clear is true for the first page, whose rows replace the shown list.
     */
    void showMemberItem(MemListDateListBean.DataBean dateData, boolean clear);
}
