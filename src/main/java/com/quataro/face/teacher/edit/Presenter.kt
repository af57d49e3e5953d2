package com.quataro.face.teacher.edit

import com.quataro.face.bean.model.UserInfoModel
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs
import app.network.ApiClient

/**
 * Presenter for teacher edit
 */
internal class Presenter(mView: TeacherEditView) : TeacherEditPresenter {
    private var view: TeacherEditView = mView

    /**
     * The view keeps the only reference to this presenter, set through setPresenter.
     */
    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun saveTeacher(teacher: UserInfoModel) {
        view.showLoading()

        // A missing, empty or "0" id means a new teacher, so add is called; any other id edits
        // that record. getTitle uses the same rule.
        val request = when {
            teacher.teacherId.isNullOrEmpty() || teacher.teacherId == "0" -> ApiClient.getInstance().retrofit.create(RetrofitApi.member::class.java).addTeacher(UserPrefs.getBranchId(), teacher.mobile, teacher.title, "2")
            else -> ApiClient.getInstance().retrofit.create(RetrofitApi.member::class.java).editTeacher(UserPrefs.getBranchId(), teacher.teacherId, teacher.mobile, teacher.title, "2")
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
