/*
 * Fetches a student's details, and that student's lessons for one date, and forwards each result
 * to a LessonListView. Constructing it registers itself with the view through setPresenter, so the
 * view needs no other wiring. Each request shows the view's loading state, hides it again on both
 * success and error, and passes failures to showError.
 */
package com.quataro.face.log.lesson_list

import app.network.ApiClient
import com.quataro.face.network.RetrofitApi.faceNode
import com.quataro.face.network.RetrofitApi.lesson
import com.quataro.face.utils.UserPrefs

class Presenter(val mView: LessonListView) : LessonListPresenter {

    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun getStudentInfo(studentID: String) {
        mView.showLoading()
        // Student details go through cdnRetrofit, while the lesson list uses retrofit; both
        // responses pass through preHandle2 before subscribing.
        ApiClient.getInstance()
            .cdnRetrofit
            .create(faceNode::class.java)
            .getStudentDetail(ApiClient.getCookies(), UserPrefs.getBranchId(), studentID)
            .compose(ApiClient.preHandle2())
            .subscribe({
                mView.hideLoading()
                mView.showLessonStudent(it.data)
            }, {
                mView.hideLoading()
                mView.showError(it)
            })
    }

    override fun getLessonList(studentID: String, date: String) {
        mView.showLoading()
        ApiClient.getInstance().retrofit.create(lesson::class.java).getLessonList(UserPrefs.getBranchId(), date, date, studentID).compose(ApiClient.preHandle2())
                .subscribe({
                    mView.hideLoading()
                    mView.showLessons(it.data.lists)
                }, {
                    mView.hideLoading()
                    mView.showError(it)
                })
    }

}
