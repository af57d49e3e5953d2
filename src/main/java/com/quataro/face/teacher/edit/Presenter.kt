package com.quataro.face.teacher.edit

import com.quataro.face.bean.model.UserInfoModel
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.AppPreferences
import app.network.ApiClient

/**
 * Presenter for teacher edit
 */
internal class Presenter(mView: TeacherEditView) : TeacherEditPresenter {
    private var view: TeacherEditView = mView

    /**
     * The view keeps the only reference to this presenter, set through attachPresenter.
     */
    init {
        mView.attachPresenter(this)
    }

    override fun start() {

    }

    override fun saveTeacher(teacher: UserInfoModel) {
        view.showLoading()

        // A missing, empty or "0" id means a new teacher, so add is called; any other id edits
        // that record. getToolbarTitle uses the same rule.
        val request = when {
            teacher.teacherId.isNullOrEmpty() || teacher.teacherId == "0" -> ApiClient.getInstance().retrofit.create(RetrofitApi.member::class.java).addTeacher(AppPreferences.PrefsInstance.token, teacher.mobile, teacher.title, "2")
            else -> ApiClient.getInstance().retrofit.create(RetrofitApi.member::class.java).editTeacher(AppPreferences.PrefsInstance.token, teacher.teacherId, teacher.mobile, teacher.title, "2")
        }

        // Loading is hidden on both success and error.
        request.compose(ApiClient.preHandle2())
                .subscribe({
                    view.hideLoading()
                    view.showSaveSuccess()
                }, { t ->
                    view.hideLoading()
                    view.showError(t)
                })
    }
}
