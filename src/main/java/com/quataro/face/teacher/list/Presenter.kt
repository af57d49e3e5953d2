/*
 * Fetches the teacher list for the stored branch and a keyword and hands the result to the view.
 * The constructor registers this presenter with the view, so loads can start only after it is
 * built. On both success and error, loading is hidden before the data or the throwable is
 * delivered.
 */
package com.quataro.face.teacher.list

import app.network.ApiClient
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs

class Presenter(mView: TeacherListView) : TeacherListPresenter {
    private var view: TeacherListView = mView

    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun loadTeacherList(keyword: String) {
        view.showLoading()

        ApiClient.getInstance().retrofit.create(RetrofitApi.member::class.java)
            .getTeacherList(UserPrefs.getBranchId(), keyword)
            .compose(ApiClient.preHandle2())
            .subscribe({ bean ->
                view.hideLoading()
                view.showTeacherItem(bean.data)
            }) { throwable ->
                view.hideLoading()
                view.showError(throwable)
            }
    }
}
