/*
 * Loads and saves the branch's face sign settings through the branch Retrofit API, using the
 * branch ID from preferences, and reports loading, data and errors to the view. Creating a
 * Presenter registers it with its view right away. Saving is a chain: the sign config is sent as
 * JSON first, and the member description switch is sent only after that request succeeds.
 */
package com.quataro.face.mine.other_face_config

import com.google.gson.Gson
import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs as AppPreferences
import app.network.ApiClient

class Presenter constructor(val mView: OtherFaceConfigView) : OtherFaceConfigPresenter {
    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun saveOtherSignConfig(config: BranchSetListBean.SignOtherConfigModel, memDescConfig: String) {
        // Loading is hidden only when the chained request finishes or either request fails, so the
        // indicator stays visible across both calls.
        mView.showLoading()

        // the member description switch is saved after the sign config succeeds
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .setBranchSet(AppPreferences.getBranchId(), BranchSetListBean.FACE_SIGN_CONFIG_TYPE, BranchSetListBean.FACE_SIGN_OTHER_CONFIG, "1", Gson().toJson(config))
                .compose(ApiClient.preHandle2())
                .subscribe({
                    // Runs only when the first request succeeds; if it fails, the switch value is
                    // never sent.
                    setMemDescConfig(memDescConfig)
                }, {
                    mView.hideLoading()
                    mView.showError(it)
                })
    }

    private fun setMemDescConfig(memDescConfig: String) {
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .setBranchSet(AppPreferences.getBranchId(), BranchSetListBean.FACE_SIGN_CONFIG_TYPE, BranchSetListBean.FACE_SIGN_MEM_DESC_CONFIG, memDescConfig, "")
                .compose(ApiClient.preHandle2())
                .subscribe({
                    mView.hideLoading()
                }, {
                    mView.hideLoading()
                    mView.showError(it)
                })
    }

    override fun getConfig() {
        mView.showLoading()
        // One request returns both the sign config and the switch model, so a single response
        // fills both parts of the view.
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .getBranchSet(AppPreferences.getBranchId(), BranchSetListBean.FACE_SIGN_CONFIG_TYPE)
                .compose(ApiClient.preHandle2())
                .subscribe({
                    mView.hideLoading()

                    val data = it.data

                    val otherSignConfigModel = data.otherSignConfigModel
                    mView.showOtherSignConfig(otherSignConfigModel)

                    // The member description switch is looked up by its key among the returned
                    // settings.
                    val configModel = data.findModel(BranchSetListBean.FACE_SIGN_MEM_DESC_CONFIG)

                    mView.showOtherConfig(configModel)
                }, {
                    mView.hideLoading()
                    mView.showError(it)
                })
    }

}
