package com.quataro.face.checkin_stat;

import mvp.BaseView;

import com.quataro.face.bean.CheckinStatBean;
import com.quataro.face.bean.MemListDateListBean;

public interface CheckinStatView extends BaseView {
    void showMessage(String str);

    /**
     * Both item callbacks take an append flag that the caller chooses.
     */
    void showCheckinItem(CheckinStatBean.DataBean dataBean, boolean append);

    void showMemberItem(MemListDateListBean.DataBean dataBean, boolean append);

    void showWarning(String str);

    void showInfo(String str);
}
