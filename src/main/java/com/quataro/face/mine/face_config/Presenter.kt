/*
 * Loads and saves the branch's face-attendance settings for a FaceConfigView, using the stored
 * branch ID. getConfig fetches the settings list in one request and feeds the view both the sign
 * rule and the photo-sign entry. Saving takes two requests run one after the other, and the
 * loading state stays up across both.
 */
package com.quataro.face.mine.face_config

import app.network.ApiClient
import com.google.gson.Gson
import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.UserPrefs as AppPreferences
import moe.xing.network.BaseBean

class Presenter(mView: FaceConfigView) : FaceConfigPresenter {

    var view: FaceConfigView = mView

    init {
        mView.setPresenter(this)
    }

    override fun start() {

    }

    override fun getConfig() {
        view.showLoading()

        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .getBranchSet(AppPreferences.getBranchId())
                .compose(ApiClient.preHandle2<BranchSetListBean>())
                .subscribe({
                    view.hideLoading()
                    view.showSignConfig(it.data.signConfigModel)
                    view.showConfig(it.data.findModel(BranchSetListBean.PHOTO_SIGN_CONFIG))
                }) {
                    view.hideLoading()
                    view.showError(it)
                }
    }

    override fun setConfig(config: BranchSetListBean.SignConfigModel, photoConfig: String) {
        view.showLoading()
        // Saves the sign rule first, then the photo setting
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .setBranchSet(AppPreferences.getBranchId(), BranchSetListBean.C_CONFIG_TYPE, BranchSetListBean.FACE_CONFIG, "1", Gson().toJson(config))
                .compose(ApiClient.preHandle2<BaseBean>())
                .subscribe({
                    // This runs only after the rule is accepted; the rule is sent as Gson JSON
                    // under FACE_CONFIG with value "1". If that request fails, the chain stops and
                    // the photo setting is never sent.
                    setPhotoConfig(photoConfig)
                }) {
                    view.hideLoading()
                    view.showError(it)
                }
    }

    /**
     * Does not show loading itself and relies on setConfig having done so. It sends only the "1"
     * or "0" value, with an empty JSON field.
     */
    fun setPhotoConfig(photoConfig: String) {
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
                .setBranchSet(AppPreferences.getBranchId(), BranchSetListBean.C_CONFIG_TYPE, BranchSetListBean.PHOTO_SIGN_CONFIG, photoConfig, "")
                .compose(ApiClient.preHandle2<BaseBean>())
                .subscribe({
                    view.hideLoading()
                    view.onConfigSaved()
                }) {
                    view.hideLoading()
                    view.showError(it)
                }
    }
}
