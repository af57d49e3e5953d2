package com.quataro.face.checkin_stat;

import mvp.BaseView;

import com.quataro.face.bean.CheckinStatBean;
import com.quataro.face.bean.MemListDateListBean;

public interface CheckinStatView extends BaseView {
    void showMessage(String str);

    /**
     * Both item callbacks take a flag that is true for the first page, whose rows replace the shown
     * ones.
     */
    void showCheckinItem(CheckinStatBean.DataBean dataBean, boolean needClear);

    void showMemberItem(MemListDateListBean.DataBean dataBean, boolean needClear);

    void showWarning(String str);

    void showInfo(String str);
}
