/*
 * Shows the user's "mine" screen from a data-binding layout and hands its data loading to a
 * presenter, which reports back through the MineView show methods that fill binding variables. On
 * first view creation it creates and starts the presenter, then turns each entry's throttled
 * clicks into an analytics event followed by fragment navigation, an activity launch or a WeChat
 * customer-service request. The value of UserPrefs.getOnlyFaceSign() decides which entries are
 * visible and whether the user card responds. A separate Retrofit call caches the user's info for
 * the user card, and onResume asks the presenter to reload each time the screen returns.
 */
package com.quataro.face.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.network.ApiClient
import app.AppContext
import com.jakewharton.rxbinding.view.RxView
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.UserInfoBean
import com.quataro.face.bean.model.BranchInfoModel
import com.quataro.face.bean.model.BranchVipInfoModel
import com.quataro.face.bean.model.UserInfoModel
import com.quataro.face.branch_select.BranchSelectFragment
import com.quataro.face.checkin_stat.CheckinStatFragment
import com.quataro.face.mine.face_config.FaceConfigFragment
import com.quataro.face.mine.other_face_config.FaceOtherConfigFragment
import com.quataro.face.mine.user_info_set.UserInfoSetFragment
import com.quataro.face.mine.weixin.WeixinFragment
import com.quataro.face.network.RetrofitApi.user
import com.quataro.face.pay.VipOverSeaWebview
import com.quataro.face.pay.VipWebview
import com.quataro.face.teacher.list.TeacherListFragment
import com.quataro.face.utils.ContactUtils
import com.quataro.face.utils.FirebaseEventLogger
import com.quataro.face.utils.UserPrefs
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.databinding.BranchDetailBinding
import app.events.ThrottleTransformers as ClickThrottle
import mvp.BasePresenter

class MineFragment : BaseFragment(), MineView {

    /**
     * Assigned only in setPresenter, so the Presenter constructor in onViewCreated must call
     * setPresenter before start(); reaching onResume without that assignment makes this lateinit
     * access throw.
     */
    private lateinit var mPresenter: MinePresenter
    /**
     * Stays null until the first successful getInfo response; a later failure leaves the previous
     * value in place.
     */
    private var userInfo: UserInfoBean? = null

    /**
     * Requests info for the branch stored in UserPrefs; success replaces userInfo, and errors go
     * to showError without touching the cached value.
     */
    fun getUserInfoFromService() {
        ApiClient.getInstance().retrofit.create(user::class.java)
                .getInfo(UserPrefs.getBranchId())
                .compose(ApiClient.preHandle2())
                .subscribe(
                        { result -> userInfo = result }
                ) { error -> showError(error) }
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Any presenter that is not a MinePresenter fails this cast with a ClassCastException.
        this.mPresenter = presenter as MinePresenter
    }

    override fun showBranchVipInfo(vipInfoModel: BranchVipInfoModel) {
        mBinding.vipInfo = vipInfoModel
    }

    /**
     * Inflated only once and kept across view reuse, so the same root, bindings and click
     * subscriptions survive.
     */
    private lateinit var mBinding: BranchDetailBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On reuse the existing binding root is returned; inflating again would give a new root
        // with no click handlers attached.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.branch_detail, container, false)
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        // onViewCreated does all one-time setup, so skipping it on reuse prevents a second
        // presenter start and duplicate click subscriptions.
        if (isViewReused()) {
            return
        }

        Presenter(this)
        mPresenter.start()

        // Each click stream passes through ClickThrottle.delay() before its handler runs, and each
        // subscription below follows this pattern.
        RxView.clicks(mBinding.statusLayout)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("我的_联系客服")
                    // The API object is created with signature checking enabled and registered
                    // under the same app id before any capability check or request.
                    val wxApi = WXAPIFactory.createWXAPI(AppContext.getApplication(), "YOUR_WECHAT_APP_ID", true)
                    wxApi.registerApp("YOUR_WECHAT_APP_ID")
                    // minimum WeChat API level that supports customer service chat
                    if (!wxApi.isWXAppInstalled || wxApi.wxAppSupportAPI < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                        showMessage(getString(R.string.errorTryLater))
                        return@subscribe
                    }

                    // Opens a WeChat customer-service chat for the given corp id, using the link
                    // that ContactUtils builds from an empty argument.
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_WECOM_CORP_ID"// 企业ID
                    req.url = ContactUtils.getQywxCustomLink("")// 客服URL
                    wxApi.sendReq(req)
                }

        RxView.clicks(mBinding.jwbApp)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("我的_教务宝APP")
                    // This is null when no app with that package is installed, or when the
                    // fragment has no activity, and then the market page is opened instead.
                    val launchIntent = activity?.packageManager?.getLaunchIntentForPackage("com.quataro.jwb")
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                        return@subscribe
                    }

                    val intent = Intent(Intent.ACTION_VIEW)
                    // NEW_TASK lets the store app open in its own task rather than on top of this
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("market://details?id=com.quataro.jwb")
                    startActivity(intent)
                }

        RxView.clicks(mBinding.contactLayout)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("我的_基础设置")
                    replaceFragment(BaseSettingFragment.newInstance(), true)
                }

        RxView.clicks(mBinding.weixinLayout)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("我的_生成海报")
                    replaceFragment(WeixinFragment.newInstance(), true)
                }

        RxView.clicks(mBinding.checkinStatLayout)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("我的_签到统计")
                    replaceFragment(CheckinStatFragment.newInstance(), true)
                }

        RxView.clicks(mBinding.ruleConfig)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("我的_考勤规则")
                    replaceFragment(FaceConfigFragment.newInstance(), true)
                }

        RxView.clicks(mBinding.otherRuleConfig)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("我的_打卡规则")
                    replaceFragment(FaceOtherConfigFragment.newInstance(), true)
                }

        RxView.clicks(mBinding.teacherConfig)
                .compose(ClickThrottle.delay())
                .subscribe {
                    replaceFragment(TeacherListFragment.newInstance(), true)
                }

        RxView.clicks(mBinding.userCard)
                .compose(ClickThrottle.delay())
                .subscribe {
                    // Only mode "1" makes the user card respond; every other value ignores the
                    // click.
                    if (UserPrefs.getOnlyFaceSign() != "1") {
                        return@subscribe
                    }
                    val userInfoBean = userInfo
                    // userInfo stays null until getUserInfoFromService succeeds; until then, or
                    // when the branch list is missing or empty, only a message is shown.
                    if (userInfoBean == null ||
                            (userInfoBean.data.branchLists == null ||
                                    userInfoBean.data.branchLists.isEmpty())) {
                        showMessage(getString(R.string.signModeFaceOnly))
                        return@subscribe
                    }

                    // Only the first branch in the list is passed on, which is why the empty-list
                    // case returns earlier.
                    replaceFragment(UserInfoSetFragment.newInstance(
                            userInfoBean.data.userInfo, userInfoBean.data.branchLists[0]), true)
                }

        RxView.clicks(mBinding.vipLayout)
                .compose(ClickThrottle.delay())
                .subscribe {
                    val intent = Intent(activity, VipWebview::class.java)
                    startActivity(intent)
                }

        RxView.clicks(mBinding.vipOverseaLayout)
                .compose(ClickThrottle.delay())
                .subscribe {
                    val intent = Intent(activity, VipOverSeaWebview::class.java)
                    startActivity(intent)
                }

        // The version name and build number are fixed strings formatted into R.string.version.
        mBinding.nameText.text = getString(R.string.version, "3.5.2", "117")
        // Visibility follows getOnlyFaceSign(): with "1", the rule and jwbApp entries are hidden,
        // and the other-rule, VIP, poster and check-in-stat entries are shown, plus teachers when
        // role is "1". With "0", the rule and jwbApp entries show and the rest are hidden. Any
        // other value shows the rule, jwbApp, other-rule and check-in-stat entries and hides the
        // others.
        mBinding.ruleConfig.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.GONE else View.VISIBLE
        mBinding.jwbApp.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.GONE else View.VISIBLE // 教务宝入口
        mBinding.otherRuleConfig.visibility = if (UserPrefs.getOnlyFaceSign() == "0") View.GONE else View.VISIBLE
        mBinding.teacherConfig.visibility = if (UserPrefs.getOnlyFaceSign() == "1" && UserPrefs.prefs.getString("role", "") == "1") View.VISIBLE else View.GONE
        mBinding.vipLayout.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.VISIBLE else View.GONE
        mBinding.weixinLayout.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.VISIBLE else View.GONE
        mBinding.checkinStatLayout.visibility = if (UserPrefs.getOnlyFaceSign() == "0") View.GONE else View.VISIBLE
        mBinding.vipOverseaLayout.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.GONE else View.GONE

        // Runs last, after every listener is attached, so the user card uses whatever has arrived
        // by the time it is tapped.
        getUserInfoFromService()
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@mail.example")
            putExtra(Intent.EXTRA_SUBJECT, "FaceSign Customer Service")
        }
        try {
            startActivity(Intent.createChooser(intent, "Send Email"))
        } catch (e: Exception) {
            showMessage("No email app installed")
        }
    }

    companion object {
        fun create(): MineFragment {
            val fragment = MineFragment()
            // An empty arguments bundle is attached so the fragment always has non-null arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun showBranchInfo(branch: BranchInfoModel) {
        mBinding.branchInfo = branch
    }

    override fun getTitle(): String {
        return getString(R.string.myCenter)
    }

    override fun showUserInfo(user: UserInfoModel) {
        mBinding.userInfo = user
    }

    override fun resetMainToolbar() {
        restoreMainToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_mine, menu)
        // The menu is inflated before the superclass call, so items added there come after the
        // branch item.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Switching branch opens the selection screen on the back stack and reports the item
            // as handled; onResume then reloads when the user returns.
            R.id.action_branch -> {
                FirebaseEventLogger.addEvent("我的_切换机构")
                replaceFragment(BranchSelectFragment.getNewInstance(), true)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after switching branch, and depends on
        // onViewCreated having already set mPresenter.
        mPresenter.getInfo()
    }
}
