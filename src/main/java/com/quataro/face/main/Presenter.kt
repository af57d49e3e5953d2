/*
 * Runs the network requests for the main screen's view and pushes the results into it. The results
 * are today's face log, today's member details, and whether the empty state should be shown. The
 * constructor registers itself with the view. Each request goes through ApiClient.preHandle2
 * before subscribing, and every loading path calls hideLoading before it shows data or an error.
 */
package com.quataro.face.main

import app.network.ApiClient
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs
import util.DateUtils

class Presenter internal constructor(internal var mView: MemberDateListView) : MainPresenter {

    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun getVipBannerStatus() {
        // The server is asked only when getOnlyFaceSign returns "1"; otherwise the empty state is
        // turned off at once.
        if (UserPrefs.getOnlyFaceSign() != "1") {
            mView.setEmptyState(false)
            return
        }

        val observable = ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
            .getVipInfo(ApiClient.getCookies(), UserPrefs.getBranchId())
            .compose(ApiClient.preHandle2())
        observable.subscribe(
            {
                // Comparing with true treats null flags as false; either an expired or a trial
                // account turns the empty state on.
                val isExpired = (it.data.isExpired == true) || (it.data.isTrial == true)
                mView.setEmptyState(isExpired)
            },
            {
                // A failed request turns the empty state off rather than showing an error.
                mView.setEmptyState(false)
            }
        )
    }

    override fun getTodayFaceLog() {
        mView.showLoading()
        // Both date arguments use getPastDateString(0), so the range covers today only.
        val observable = ApiClient.getInstance().retrofit.create(RetrofitApi.facePhp::class.java)
            .getLogList(
                UserPrefs.getBranchId(),
                DateUtils.getPastDateString(0),
                DateUtils.getPastDateString(0),
                "1",
                "30",
                null
            )
            .compose(ApiClient.preHandle2())
        observable.subscribe(
            {
                mView.hideLoading()
                mView.showMemberList(it.data.list)
            },
            {
                mView.hideLoading()
                mView.showError(it)
            }
        )
    }

    override fun getTodayFaceNewLog() {
        mView.showLoading()
        // Same single-day range as getTodayFaceLog, but the result goes to showMemberDetail as a
        // whole data object instead of a list.
        val observable = ApiClient.getInstance().retrofit.create(RetrofitApi.facePhp::class.java)
            .getMemListRange(
                UserPrefs.getBranchId(),
                DateUtils.getPastDateString(0),
                DateUtils.getPastDateString(0),
                "1",
                "500"
            )
            .compose(ApiClient.preHandle2())
        observable.subscribe(
            {
                mView.hideLoading()
                mView.showMemberDetail(it.data)
            },
            {
                mView.hideLoading()
                mView.showError(it)
            }
        )
    }
}
