package com.quataro.face.list_date.list;

import mvp.BaseView;

import com.quataro.face.bean.MemListDateListBean;

public interface ListDateView extends BaseView {
    /**
     * Each member item arrives together with a hasRead flag.
     */
    void showMemberItem(MemListDateListBean.DataBean dateData, boolean hasRead);
}
