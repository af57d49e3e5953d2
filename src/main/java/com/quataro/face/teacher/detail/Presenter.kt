package com.quataro.face.teacher.detail

import com.quataro.face.BaseFragment
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs
import app.network.ApiClient

/**
 * Presenter for teacher detail
 */
internal class Presenter(mView: TeacherDetailView) : TeacherDetailPresenter {
    private var view: TeacherDetailView = mView

    /**
     * The view keeps the only reference to this presenter, set through setPresenter here.
     */
    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun deleteTeacher(teacherId: String) {
        view.showLoading()
        // Kept in the screen's disposables, so the answer doesn't reach it once it is gone.
        (view as BaseFragment).disposables.add(ApiClient.getInstance().retrofit.create(RetrofitApi.member::class.java)
                .delTeacher(UserPrefs.getBranchId(), teacherId)
                .compose(ApiClient.preHandle2())
                .subscribe({
                    // Loading is hidden on both success and error before the view is told the
                    // result.
                    view.hideLoading()
                    view.showTeacherDeleted()
                }, { t ->
                    view.hideLoading()
                    view.showError(t)
                }))
    }
}
