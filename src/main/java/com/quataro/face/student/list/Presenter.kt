/*
 * Fetches one page of the current branch's students with face information and pushes the result to
 * the view. The presenter registers itself with the view during construction. loadStudentList
 * shows a loading state, requests up to 100 students per page, and hides the loading state before
 * delivering either the data or the error.
 */
package com.quataro.face.student.list

import app.network.ApiClient
import com.quataro.face.bean.StudentFaceListBean
import com.quataro.face.network.RetrofitApi.faceNode
import com.quataro.face.utils.UserPrefs

class Presenter constructor(var view: StudentListView) : StudentListPresenter {
    override fun loadStudentList(keyword: String,faceState:String,student_state:String, page: Int) {
        view.showLoading()

        ApiClient.getInstance().cdnRetrofit.create(
            faceNode::class.java
        ).studentListWithFace(
            ApiClient.getCookies(),
            UserPrefs.getBranchId(),
            keyword,
            faceState,
            student_state,
            100,
            page
        ).compose(ApiClient.preHandle2())
            .subscribe({ bean: StudentFaceListBean ->
                view.hideLoading()
                // The second argument is true only for page 1.
                view.showStudentItem(bean.data, page == 1)
            }, { e ->
                view.hideLoading()
                view.showError(e)
            })
    }

    /**
     * Has no work to do; all loading happens in loadStudentList.
     */
    override fun start() {

    }

    /**
     * Runs after the view property is assigned, so setPresenter receives this presenter while it
     * is still being constructed.
     */
    init {
        view.setPresenter(this)
    }
}
