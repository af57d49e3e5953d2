/*
 * Loads the profile screen's data for a MineView, using the stored branch ID. getInfo shows a
 * loading state, then sends three independent requests and routes each result to its own view
 * method. The presenter attaches itself to the view when it is constructed, so creating it is
 * enough to wire the pair. Any failure hides the loading state and passes the error to the view.
 */
package com.quataro.face.mine

import app.network.ApiClient
import com.quataro.face.bean.BranchBean
import com.quataro.face.bean.BranchVipInfoBean
import com.quataro.face.bean.UserInfoBean
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs as AppPreferences

class Presenter(mView: MineView) : MinePresenter {

    var view: MineView = mView

    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun getInfo() {
        view.showLoading()
        // Branch, user and membership info are loaded in parallel
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .getBranchInfo(AppPreferences.getBranchId())
                .compose(ApiClient.preHandle2<BranchBean>())
                .subscribe({
                    view.showBranchInfo(it.data.branch)
                }) {
                    view.hideLoading()
                    view.showError(it)
                }

        ApiClient.getInstance().retrofit.create(RetrofitApi.user::class.java)
                .getInfo(AppPreferences.getBranchId())
                .compose(ApiClient.preHandle2<UserInfoBean>())
                .subscribe({
                    // The user request and the membership request each hide loading on success,
                    // and the branch request does not. Since the streams have no ordering, the
                    // spinner goes away when the first of those two finishes.
                    view.hideLoading()
                    view.showUserInfo(it.data.userInfo)
                }) {
                    view.hideLoading()
                    view.showError(it)
                }

        ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
                .getVipInfo(ApiClient.getCookies(), AppPreferences.getBranchId())
                .compose(ApiClient.preHandle2<BranchVipInfoBean>())
                .subscribe({
                    view.hideLoading()
                    view.showBranchVipInfo(it.getData())
                }) {
                    view.hideLoading()
                    view.showError(it)
                }
    }
}
