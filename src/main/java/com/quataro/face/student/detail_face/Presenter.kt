/*
 * Connects the student face detail screen to the network through a presenter that registers itself
 * with its view when it is constructed. Each operation follows the same steps: showLoading, a
 * Retrofit Rx call sent with the branch id from UserPrefs and passed through ApiClient.preHandle2,
 * then hideLoading on both success and error. After that, the view either receives the data, is
 * asked to reload the student, or is given the throwable. Uploading a face chains two requests,
 * and the second one needs the url returned by the first.
 */
package com.quataro.face.student.detail_face

import app.network.ApiClient
import com.google.gson.Gson
import com.quataro.face.bean.CustomMpAuthQrcodeBean
import com.quataro.face.bean.StudentFaceWithDetailBean
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs
import java.io.File

class Presenter(mView: StudentFaceDetailView) : StudentFaceDetailPresenter {
    var view: StudentFaceDetailView

    init {
        this.view = mView
        // The view receives its presenter during construction, before any load or delete call can
        // be made.
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun loadFaceInfo(id: String) {
        view.showLoading()

        ApiClient.getInstance()
                .cdnRetrofit
                .create(RetrofitApi.faceNode::class.java)
                .getStudentDetail(ApiClient.getCookies(), UserPrefs.getBranchId(), id)
                .compose(ApiClient.preHandle2())
                .subscribe({ studentFaceWithDetailBean: StudentFaceWithDetailBean ->
                    view.hideLoading()

                    // Only the data part of the response goes to the view, not the wrapper bean.
                    view.showStudentFace(studentFaceWithDetailBean.data)
                }
                ) { throwable: Throwable? ->
                    view.hideLoading()
                    view.showError(throwable)
                }
    }

    override fun deleteStudent(studentID: String) {
        view.showLoading()
        val studentService = ApiClient.getInstance().retrofit.create(RetrofitApi.student::class.java)
        studentService.studentDel(
                UserPrefs.getBranchId(),
                studentID,
                "1"
        )
                .compose(ApiClient.preHandle2())
                .subscribe({
                    // Loading is hidden before the result is shown, on this path and on the error
                    // path below, so the indicator never stays visible after the call ends.
                    view.hideLoading()

                    view.showStudentDeleted()
                }
                ) {
                    view.hideLoading()
                    view.showError(it)
                }
    }

    override fun uploadFaceImage(file: File, studentID: String) {
        view.showLoading()

        // Sends the file first. The map takes the uploaded result out of the response, and flatMap
        // passes its url to addFace, so the face is only registered after the upload succeeds. A
        // failure in either step reaches the single error handler.
        ApiClient.uploadPic(file)
                .compose(ApiClient.preHandle2())
                .map {
                    it.data
                }
                .flatMap { result ->
                    val faceService = ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
                    faceService.addFace(ApiClient.getCookies(), UserPrefs.getBranchId(), studentID, result.url)
                            .compose(ApiClient.preHandle2())
                }
                .subscribe({
                    view.hideLoading()

                    // On success the view reloads the whole student rather than receiving the new
                    // face directly.
                    view.reloadStudent()
                }
                ) {
                    view.hideLoading()
                    view.showError(it)
                }
    }

    override fun deleteFace(faceID: String, studentID: String) {
        view.showLoading()
        ApiClient.getInstance()
                .cdnRetrofit
                .create(RetrofitApi.faceNode::class.java)
                .deleteFace(ApiClient.getCookies(), UserPrefs.getBranchId(), studentID, Gson().toJson(listOf(faceID)))
                .compose(ApiClient.preHandle2())
                .subscribe({
                    view.hideLoading()

                    view.reloadStudent()
                }
                ) {
                    view.hideLoading()
                    view.showError(it)
                }

    }

    override fun getCustomMpAuthQrcode(studentID: String, faceID: String?) {
        view.showLoading()
        val faceService = ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
        // faceID is nullable and is passed through unchanged, so the request can be made without a
        // specific face.
        faceService.getCustomMpAuthQrcode(UserPrefs.getBranchId(), ApiClient.getCookies(), studentID, faceID)
                .compose(ApiClient.preHandle2())
                .subscribe({ customMpAuthQrcodeBean: CustomMpAuthQrcodeBean ->
                    view.hideLoading()

                    view.showQrcode(customMpAuthQrcodeBean.data)
                }
                ) { throwable: Throwable? ->
                    view.hideLoading()
                    view.showError(throwable)
                }
    }

}
