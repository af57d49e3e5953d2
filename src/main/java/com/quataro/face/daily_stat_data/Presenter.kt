/*
 * Loads daily statistics for one date from the facePhp service and pushes the results to a
 * DailyStatView. Each request method follows the same path. It shows loading, builds the service
 * from the shared ApiClient and queries with the branch id stored in UserPrefs. On success it
 * hides loading and hands the data to the view; on error it hides loading and passes the throwable
 * to showError.
 */
package com.quataro.face.daily_stat_data

import app.network.ApiClient
import com.quataro.face.network.RetrofitApi.facePhp
import com.quataro.face.utils.UserPrefs

class Presenter(mView: DailyStatView) : DailyStatPresenter {
    var view: DailyStatView = mView

    init {
        // Registers itself with the view during construction, before any request method can run.
        mView.setPresenter(this)
    }

    override fun getDirectWipeList(date: String) {
        view.showLoading()

        ApiClient.getInstance().retrofit
            .create(facePhp::class.java)
            .getDirectWipeList(UserPrefs.getBranchId(), date, "1", "500")
            .compose(ApiClient.preHandle2())
            .subscribe({
                view.hideLoading()
                view.showSummaryList(it.data.list)
            }, {
                view.hideLoading()
                view.showError(it)
            })
    }

    override fun getFaceDateList(date: String) {
        view.showLoading()

        ApiClient.getInstance().retrofit
            .create(facePhp::class.java)
            .getFaceDateList(UserPrefs.getBranchId(), date, date, "", "1", "500")
            .compose(ApiClient.preHandle2())
            .subscribe({
                view.hideLoading()
                view.showDateList(it.data.list)
            }, {
                view.hideLoading()
                view.showError(it)
            })
    }

    override fun getDailyStatData(date: String) {
        view.showLoading()

        ApiClient.getInstance().retrofit
            .create(facePhp::class.java)
            .getDateStat(UserPrefs.getBranchId(), date)
            .compose(ApiClient.preHandle2())
            .subscribe({
                view.hideLoading()
                view.showDateData(it.data)
            }, {
                view.hideLoading()
                view.showError(it)
            })
    }

    /**
     * Does nothing; requests run only when one of the get methods is called.
     */
    override fun start() {

    }
}
