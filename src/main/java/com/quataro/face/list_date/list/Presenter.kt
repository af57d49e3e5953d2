/*
 * Fetches one page of the member-by-date list for the current branch and a date range, then hands
 * either the data or the error back to a ListDateView. Its constructor registers it with the view.
 */
package com.quataro.face.list_date.list

import app.network.ApiClient
import com.quataro.face.bean.MemListDateListBean
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs

class Presenter(mView: ListDateView) : ListDatePresenter {
    val view: ListDateView = mView

    init {
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun loadDateList(start: String, end: String, page: Int) {
        view.showLoading()
        // The page size is fixed at "20", which matches the fragment's hasMore threshold.
        ApiClient.getInstance().retrofit.create(RetrofitApi.facePhp::class.java)
                .getMemListRange(
                        UserPrefs.getBranchId(),
                        start, end,
                        page.toString(), "20")
                .compose(ApiClient.preHandle2<MemListDateListBean>())
                .subscribe({
                    view.hideLoading()
                    // Page 1 replaces the shown list; later pages are appended to it.
                    view.showMemberItem(it.data, page == 1)
                },
                        {
                            view.hideLoading()
                            view.showError(it)
                        })
    }
}
