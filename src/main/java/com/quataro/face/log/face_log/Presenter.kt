/*
 * Fetches a student's detail and a day's face log list through two different Retrofit instances
 * and hands the results to FaceLogView. Constructing it registers it with the view. Each load
 * shows loading, then hides it before delivering either the data or the error.
 */
package com.quataro.face.log.face_log

import app.network.ApiClient
import com.quataro.face.network.RetrofitApi.faceNode
import com.quataro.face.network.RetrofitApi.facePhp
import com.quataro.face.utils.UserPrefs

class Presenter(mView: FaceLogView) : FaceLogPresenter {
    val view: FaceLogView

    init {
        this.view = mView
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun loadFaceLogs(student_id: String) {
        view.showLoading()

        // Student detail goes through the cdn Retrofit instance with cookies and the branch id. The
        // log list below uses the other instance.
        val faceNodeService = ApiClient.getInstance().cdnRetrofit.create(faceNode::class.java)
        faceNodeService.getStudentDetail(
                ApiClient.getCookies(),
                UserPrefs.getBranchId(),
                student_id
        ).compose(ApiClient.preHandle2())
                .subscribe({ model ->
                    view.hideLoading()

                    view.showFaceLog(model.data)
                }, { error ->
                    view.hideLoading()
                    view.showError(error)
                })
    }

    override fun loadFaceLogPage(student_id: String, date: String) {
        view.showLoading()

        // The branch id comes from UserPrefs, and the same date fills both date arguments. Only
        // the list inside the response data goes to showFaceLogs.
        ApiClient.getInstance().retrofit.create(facePhp::class.java)
                .getLogList(UserPrefs.getBranchId(), date, date, "1", "160", student_id)
                .compose(ApiClient.preHandle2())
                .subscribe({ model ->
                    view.hideLoading()

                    view.showFaceLogs(model.data.list)
                }, { error ->
                    view.hideLoading()
                    // A failure goes to showError, and the grid keeps whatever it showed before.
                    view.showError(error)
                })
    }
}
