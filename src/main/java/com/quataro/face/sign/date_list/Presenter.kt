/*
 * Loads FaceDateModel rows for a date range and keyword from the facePhp service and reports
 * loading, data and errors to the DateListView. Constructing it registers it with the view through
 * setPresenter.
 */
package com.quataro.face.sign.date_list

import app.network.ApiClient
import com.quataro.face.bean.FaceDateListBean
import com.quataro.face.network.RetrofitApi.facePhp
import com.quataro.face.utils.UserPrefs

class Presenter(val mView: DateListView) : DateListPresenter {
    override fun start() {
        // DO NOTHING
    }

    init {
        mView.setPresenter(this)
    }

    override fun loadDateList(start: String, end: String, keyword: String) {
        mView.showLoading()

        // The request also sends the branch id from UserPrefs and the fixed strings "1" and "500";
        // both outcomes hide loading before reporting.
        ApiClient.getInstance().retrofit.create(facePhp::class.java).getFaceDateList(UserPrefs.getBranchId(), start, end, keyword, "1", "500")
                .compose(ApiClient.preHandle2<FaceDateListBean>())
                .subscribe({
                    mView.hideLoading()
                    mView.showDateList(it.data.list)

                }, {
                    mView.hideLoading()
                    mView.showError(it)

                })
    }
}
