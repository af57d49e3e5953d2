/*
 * Builds a settings screen on a data-bound layout and wires throttled click handlers for the
 * agreement, privacy and filing links, logout, language choice, network access point and a support
 * contact dialog. createView inflates the binding only for a fresh view, and onViewCreated
 * attaches the handlers only in that same case, so a reused view keeps its first subscriptions.
 * Logout clears the session and starts the login screen in a new task. An access-point choice is
 * saved to preferences and then showMessageAndExit closes every activity and ends the process.
 */
package com.quataro.face.mine

import com.jakewharton.rxbinding.view.RxView

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import android.app.LocaleManager
import android.os.LocaleList
import androidx.core.app.ActivityCompat
import androidx.core.os.LocaleListCompat
import androidx.databinding.DataBindingUtil
import app.AppContext
import app.databinding.AboutFragmentBinding
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.login.LoginActivity
import com.quataro.face.utils.BranchSetUtil
import com.quataro.face.utils.ContactUtils
import com.quataro.face.utils.FirebaseEventLogger
import com.quataro.face.utils.UserPrefs
import com.quataro.face.utils.UserSessionHelper
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.events.AppInfo
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import rx.Observable
import app.events.ThrottleTransformers as ClickThrottle
import web.UrlOpener

class BaseSettingFragment : BaseFragment() {
    companion object {
        /**
         * Attaches an empty Bundle as the arguments, so the fragment carries arguments even though
         * none are read here.
         */
        fun newInstance(): BaseSettingFragment {
            val fragment = BaseSettingFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in createView only when the view is not reused; on reuse the binding from the
     * earlier inflation is returned, so that first call must already have run.
     */
    lateinit var mBinding: AboutFragmentBinding

    override fun getTitle(): String {
        return getString(R.string.base_setting_title)
    }

    @SuppressLint("CheckResult")
    fun logout() {
        // 退出登录并跳转登录页
        UserSessionHelper.logout()
        val intent = Intent(mContext, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the current task's activities, so Back from the
        // login screen cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A reused view skips inflation and returns the existing binding's root.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.about_fragment, container, false)
        }
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View) {
        mBinding.appInfo = AppInfo()

        // appInfo is bound on every call, but the click subscriptions below are made only once per
        // fresh view; without this return a reused view would get a second handler for each click.
        if (isViewReused()) {
            return
        }

        // Subscribing is what starts the fetch for the C_CONFIG_TYPE config; the emitted value is
        // ignored.
        BranchSetUtil.getBranchSet(BranchSetListBean.C_CONFIG_TYPE, true).subscribe {
            // 结果不在此处使用
        }

        // Each clickable view goes through the same ClickThrottle transformer before its handler
        // runs.
        RxView.clicks(mBinding.subtitleText).compose(ClickThrottle.delay()).subscribe {
            FirebaseEventLogger.addEvent("我的_基础设置_服务协议")
            UrlOpener.open(getActivityContext(), "https://www.app.example/view/signClause.html")
        }

        RxView.clicks(mBinding.beian).compose(ClickThrottle.delay()).subscribe {
            UrlOpener.open(getActivityContext(), "https://beian.miit.gov.cn/")
        }

        mBinding.beian.setVisibility(View.VISIBLE)

        RxView.clicks(mBinding.dividerLayout).compose(ClickThrottle.delay()).subscribe {
            FirebaseEventLogger.addEvent("我的_基础设置_隐私政策")
            UrlOpener.open(getActivityContext(), "https://www.app.example/view/signPrivacy.html")
        }

        RxView.clicks(mBinding.logoutButton).compose(ClickThrottle.delay()).subscribe {
            FirebaseEventLogger.addEvent("我的_基础设置_退出登录")

            // Logout runs only from the positive button; the negative button has no listener and
            // only dismisses the dialog.
            AlertDialog.Builder(getActivityContext(), R.style.CustomAlertDialog)
                    .setTitle(R.string.button_logout)
                    .setPositiveButton(R.string.dialog_ok) { _, _ ->
                        logout()
                    }
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show()
        }

        RxView.clicks(mBinding.contentLayout).compose(ClickThrottle.delay()).subscribe {
            showLanguageDialog()
        }

        // The positive button stores 1 and the negative button stores 2 under
        // NETWORK_ACCESS_POINT; both paths then show the restart notice and exit.
        RxView.clicks(mBinding.footerLayout).compose(ClickThrottle.delay()).subscribe {
            AlertDialog.Builder(getActivityContext(), R.style.CustomAlertDialog)
                    .setTitle(R.string.tv_edtit_select_access_point)
                    .setPositiveButton(R.string.label_network_access_point_online) { _, _ ->
                        UserPrefs.getEditor().putInt("NETWORK_ACCESS_POINT", 1).apply()
                        showMessageAndExit(getString(R.string.message_restart_and_logout2), true)
                    }.setNegativeButton(R.string.label_reset_and_dev) { _, _ ->
                        UserPrefs.getEditor().putInt("NETWORK_ACCESS_POINT", 2).apply()
                        showMessageAndExit(getString(R.string.message_restart_and_logout2), true)
                    }.show()
        }

        RxView.clicks(mBinding.titleText).compose(ClickThrottle.delay()).subscribe {
            AlertDialog.Builder(getActivityContext(), R.style.BottomSheetDialog)
                .setTitle(R.string.contact_tips)
                .setMessage(R.string.contact_message)
                .setPositiveButton(R.string.contact_to_yuque) { _, _ ->
                    UrlOpener.open(getActivityContext(), "https://help.example/helper/lsg1t4#hj35y")
                }.setNegativeButton(R.string.contact_cancel) { _, _ ->
                    kotlin.run {
                        // The API is created with the application context and registered before
                        // any request is sent.
                        val api = WXAPIFactory.createWXAPI(AppContext.getApplication(), "YOUR_WECHAT_APP_ID", true)
                        api.registerApp("YOUR_WECHAT_APP_ID")

                        // The request is sent only when the app is installed and its supported API
                        // level is at least SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; otherwise the user
                        // gets the contact_no_qywx message.
                        if (api.isWXAppInstalled && api.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = "YOUR_WECOM_CORP_ID"
                            req.url = ContactUtils.getQywxCustomLink("")
                            api.sendReq(req)
                        } else {
                            // No QYWX
                            showMessage(getString(R.string.contact_no_qywx))
                        }
                    }
                }
                .show()
        }
    }

    /**
     * The positive button selects Chinese and the negative button selects English, so each
     * language comes from a single tap.
     */
    private fun showLanguageDialog() {
        AlertDialog.Builder(getActivityContext(), R.style.CustomAlertDialog)
            .setTitle(R.string.title_language)
            .setPositiveButton(R.string.language_chinese) { _, _ -> setLanguageZh() }
            .setNegativeButton(R.string.language_english) { _, _ -> setLanguageEn() }
            .show()
    }

    private fun setLanguageZh() {
        // forLanguageTags builds a one-entry list, and unwrap() gives the platform LocaleList that
        // LocaleManager accepts.
        val appLocale = LocaleListCompat.forLanguageTags("zh")
        // The system (API 33+ per-app language; AppCompat 1.3 has no setApplicationLocales) applies the
        // new locale by recreating the running activities, so this screen is rebuilt right after the call.
        mContext.getSystemService(LocaleManager::class.java).applicationLocales = appLocale.unwrap() as LocaleList
    }

    private fun setLanguageEn() {
        // Same path as setLanguageZh with the "en" tag.
        val appLocale = LocaleListCompat.forLanguageTags("en")
        mContext.getSystemService(LocaleManager::class.java).applicationLocales = appLocale.unwrap() as LocaleList
    }

    @SuppressLint("SetTextI18n")
    fun showMessageAndExit(tips: String, show: Boolean) {
        AlertDialog.Builder(getActivityContext(), R.style.CustomAlertDialog)
            .setTitle(R.string.tv_restart_tips)
            .setMessage(tips)
            .show()
        // The dialog stays up for 900 ms before the exit runs on the main thread. If the fragment
        // is no longer added by then, nothing is closed.
        Observable.timer(900, TimeUnit.MILLISECONDS)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                if (!isAdded)
                    return@subscribe
                // finishAffinity closes the activities in this task first, then exitProcess(0)
                // ends the process.
                ActivityCompat.finishAffinity(requireActivity())
                exitProcess(0)
            }
    }

}
