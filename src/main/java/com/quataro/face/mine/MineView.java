/*
 * Screen contract through which a presenter pushes three models to display: branch VIP info,
 * branch info and user info, each by its own call.
 */
package com.quataro.face.mine;

import mvp.BaseView;

import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.BranchVipInfoModel;
import com.quataro.face.bean.model.UserInfoModel;

public interface MineView extends BaseView {
    void showBranchVipInfo(BranchVipInfoModel model);

    void showBranchInfo(BranchInfoModel model);

    void showUserInfo(UserInfoModel model);
}
