/*
 * Connects the student edit screen to the server. Each operation shows a loading state, runs an Rx
 * request through ApiClient.preHandle2, then hides loading and passes either the result or the
 * error back to the view. Subscriptions go into the view's disposables, so the view must be a
 * BaseFragment or the cast throws. saveStudent checks the fields, cleans up the phone number, and
 * then adds or updates depending on the id.
 */
package com.quataro.face.student.edit

import app.network.ApiClient
import app.util.TextValidator
import com.quataro.face.BaseFragment
import com.quataro.face.bean.UpimgBean
import com.quataro.face.bean.model.StudentModelWithFace
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs
import com.quataro.face.utils.FirebaseEventLogger
import java.io.File

class Presenter(var view: StudentEditView) : StudentEditPresenter {

    init {
        // The presenter registers itself during construction, so the view can call back into it as
        // soon as it exists.
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun checkExist(title: String, mobile: String) {
        view.showLoading()
        // Each answer is kept in the screen's disposables, so none reaches it once it is gone.
        (view as BaseFragment).disposables.add(ApiClient.getInstance().retrofit.create(RetrofitApi.student::class.java)
                .isExistRepeat(UserPrefs.getBranchId(), title, mobile)
                .compose(ApiClient.preHandle2())
                .subscribe({ isExistBean ->
                    view.showExistResult(isExistBean!!.data)
                    view.hideLoading()
                }) { throwable ->
                    view.hideLoading()
                    view.showError(throwable)
                })
    }

    override fun uploadStudentFace(image: File) {
        view.showLoading()
        (view as BaseFragment).disposables.add(ApiClient.uploadPic(image)
                .compose(ApiClient.preHandle2<UpimgBean>())
                .map { upimgBean -> upimgBean.data }
                .subscribe({ dataEntity ->
                    view.hideLoading()
                    // The upload only reports the hosted image URL; attaching that URL to a
                    // student is left to the view.
                    view.showSaveSuccess(dataEntity.url)
                }) { throwable ->
                    view.hideLoading()
                    view.showError(throwable)
                })
    }

    override fun saveStudent(studentModel: StudentModelWithFace) {
        // Failed checks return before showLoading, so neither of these early exits leaves a
        // loading state behind.
        if (!TextValidator.isVisible(studentModel.title)) {
            view.showMessage("请填写人员姓名")
            return
        }
        if (!TextValidator.isVisible(studentModel.mobile)) {
            view.showMessage("请填写人员联系方式")
            return
        }
        // Strip spaces and dashes from the phone number
        studentModel.mobile = studentModel.mobile.replace(" ", "").replace("-", "")

        // The phone number is already normalized here, so "138-0013 8000" is sent as
        // "13800138000".
        view.showLoading()
        // An id of 0 marks a new student; it is added under the current branch. Any other id
        // updates that record, and the update also sends mobileBackup.
        if (studentModel.id == 0) {
            // The event is logged before the request, whether or not the save succeeds.
            FirebaseEventLogger.addEvent("添加新人员")
            (view as BaseFragment).disposables.add(ApiClient.getInstance().retrofit.create(RetrofitApi.student::class.java)
                    .addStudent(UserPrefs.getBranchId(), studentModel.title, studentModel.mobile, studentModel.sex, studentModel.desc)
                    .compose(ApiClient.preHandle2())
                    .subscribe({ addStudentBean ->
                        view.hideLoading()
                        // A new student's id comes from the server's memId.
                        view.showStudentSaved(addStudentBean.data.memId)
                    }) { throwable ->
                        view.hideLoading()
                        view.showError(throwable)
                    })
        } else {
            FirebaseEventLogger.addEvent("修改人员信息")
            (view as BaseFragment).disposables.add(ApiClient.getInstance().retrofit.create(RetrofitApi.student::class.java)
                    .studentInfoUp(studentModel.id.toString(), studentModel.title, studentModel.mobile, studentModel.mobileBackup, studentModel.sex, studentModel.desc)
                    .compose(ApiClient.preHandle2())
                    .subscribe({ baseBean ->
                        view.hideLoading()
                        // The existing id is reported back as a string, and the response body is
                        // not used.
                        view.showStudentSaved(studentModel.id.toString())

                    }) { throwable ->
                        view.hideLoading()
                        view.showError(throwable)
                    })
        }
    }
}
