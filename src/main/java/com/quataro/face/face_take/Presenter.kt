/*
 * Drives the face-taking screen. Each request method shows the view's loading state, calls the
 * backend through ApiClient, hides loading on success or failure, and passes the result or error
 * to the view. The constructor registers this presenter with the view, so the view has it from
 * construction on. Deleting or uploading a face ends by calling getStudentInfo, which refetches
 * the student and hands the data to showStudentFace. Uploading chains two requests: the picture
 * upload yields a URL that addFace then attaches to the student.
 */
package com.quataro.face.face_take

import com.google.gson.Gson
import com.quataro.face.bean.model.StudentFaceModel
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs
import java.io.File
import app.network.ApiClient

class Presenter(mView: FaceTakeView) : FaceTakePresenter {

    var view: FaceTakeView = mView

    init {
        view.setPresenter(this)
    }

    override fun deleteFace(face: StudentFaceModel) {
        view.showLoading()

        // A new service proxy is created on each call, so nothing is kept between requests.
        val node = ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
        val cookies = ApiClient.getCookies()
        val branchId = UserPrefs.getBranchId()
        val stuID = face.studentId

        // The single face id is serialized by Gson as a one-element JSON array.
        node.deleteFace(cookies, branchId, stuID, Gson().toJson(listOf(face.faceId)))
                .compose(ApiClient.preHandle2())
                .subscribe({
                    // Loading is hidden here and shown again at once by getStudentInfo, which
                    // starts a second request.
                    view.hideLoading()
                    // reload the student so the view shows the remaining faces
                    getStudentInfo(face.studentId)
                }) {
                    view.hideLoading()
                    view.showError(it)
                }

    }

    override fun getStudentInfo(stuID: String) {
        view.showLoading()

        val node = ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
        val cookies = ApiClient.getCookies()
        val branchId = UserPrefs.getBranchId()

        node.getStudentDetail(cookies, branchId, stuID)
                .compose(ApiClient.preHandle2())
                .subscribe({
                    view.hideLoading()
                    view.showStudentFace(it.data)
                }) {
                    view.hideLoading()
                    view.showError(it)
                }

    }

    override fun getBranchInfo() {
        view.showLoading()

        // Branch info goes through the plain retrofit client with only the branch id; face calls use
        // cdnRetrofit plus cookies.
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .getBranchInfo(UserPrefs.getBranchId())
                .compose(ApiClient.preHandle2())
                .subscribe({
                    view.hideLoading()

                    // Only the branch part of the response is passed to the view.
                    val branchInfoModel = it.data.branch

                    view.showBranchInfo(branchInfoModel)
                }) {
                    view.hideLoading()
                    view.showError(it)
                }

    }


    override fun uploadFace(file: File, stuID: String) {
        view.showLoading()

        // If the upload fails, addFace is never called; a failure in either step ends in the
        // single error callback below.
        ApiClient.uploadPic(file)
                .compose(ApiClient.preHandle2())
                .map {
                    it.data
                }
                .flatMap { data ->
                    val node = ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
                    val cookies = ApiClient.getCookies()
                    val branchId = UserPrefs.getBranchId()
                    // data.url is the address returned by the upload step for the saved picture.
                    node.addFace(cookies, branchId, stuID, data.url)
                            .compose(ApiClient.preHandle2())
                }
                .subscribe({
                    view.hideLoading()
                    getStudentInfo(stuID)
                }) {
                    view.hideLoading()
                    view.showError(it)
                }

    }

    /**
     * Has no body, so calling it starts no request.
     */
    override fun start() {

    }

}
