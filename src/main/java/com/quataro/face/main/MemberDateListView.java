/*
 * Screen contract receiving one member's detail bean, an untyped member list, and a flag that
 * turns the empty state on or off.
 */
package com.quataro.face.main;

import com.quataro.face.bean.MemListDateListBean;

import mvp.BaseView;

import java.util.List;

public interface MemberDateListView extends BaseView {
    void showMemberDetail(MemListDateListBean.DataBean data);

    void showMemberList(List list);

    void setEmptyState(boolean empty);
}
