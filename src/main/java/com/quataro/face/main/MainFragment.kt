/*
 * Drives the home screen. It inflates the member_detail binding once, wires two lists and a set of
 * throttled click streams, and asks the presenter for banner status and today's log data each time
 * the view is created. The face sign, face capture and photo attendance tiles first ask the
 * faceNode service whether the branch has face recognition enabled. When it is off, they show the
 * customer-service dialog instead of opening the feature. The presenter calls back through the
 * MemberDateListView methods to fill the adapters and toggle the banner, while WeChat
 * customer-service chat is reached either through the cached wxApi or through the companion's
 * dialog.
 */
package com.quataro.face.main

import adapter.DataAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppContext
import app.databinding.ButtonsPanelBinding
import app.databinding.MemberDetailBinding
import app.events.ThrottleTransformers
import app.network.ApiClient
import util.DateUtils
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.bean.MemListDateListBean
import com.quataro.face.bean.model.FaceLogModel
import com.quataro.face.bean.model.MemListDateModel
import com.quataro.face.daily_stat_data.DailyStatDataFragment
import com.quataro.face.face_detector.FaceDetectorFragment
import com.quataro.face.face_take.FaceTakeFragment
import com.quataro.face.list_date.list.MemListDateFragment
import com.quataro.face.network.RetrofitApi.faceNode
import com.quataro.face.photo_sign.upload_sign.UploadImgSignFragment
import com.quataro.face.sign.date_list.FaceDateListFragment
import com.quataro.face.utils.BranchSetUtil
import com.quataro.face.utils.ContactUtils
import com.quataro.face.utils.FirebaseEventLogger
import com.quataro.face.utils.UserPrefs
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import moe.xing.gallery.GalleryActivity
import base.BaseActivity
import mvp.BasePresenter
import com.jakewharton.rxbinding.view.clicks
import ui.decoration.DividerItemDecoration

/**
 * mBinding and both adapters are lateinit and are assigned on the first pass through createView
 * and onViewCreated, so reading them earlier throws UninitializedPropertyAccessException.
 */
class MainFragment : BaseFragment(), MemberDateListView {
    lateinit var mBinding: MemberDetailBinding
    lateinit var mPresenter: MainPresenter
    /**
     * Stays null until the first contactCustomerService call, which creates it and keeps it for
     * later calls.
     */
    var wxApi: IWXAPI? = null
    lateinit var mAdapter: DataAdapter
    /**
     * Backs logList and receives bean.list from showMemberDetail, while mAdapter backs membersList
     * and receives showMemberList data.
     */
    lateinit var mAdapterNew: DataAdapter

    /**
     * Like the other click handlers, the parameter is the event from the throttled click stream
     * and is ignored.
     */
    private fun openDailyStat(o: Any) {
        replaceFragment(DailyStatDataFragment.newInstance(), true)
    }

    /**
     * The request runs in a coroutine on the main dispatcher using the branch id from UserPrefs.
     * Any exception, whether from the call or from reading beanRet.data, lands in the catch and
     * shows the network error.
     */
    private fun onFaceSignClick(o: Any) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val beanRet = ApiClient.getInstance().cdnRetrofit.create(faceNode::class.java).getBranchEnabled(UserPrefs.getBranchId())
                // The fragment may have been left while the answer was on its way.
                if (!isAdded) return@launch
                // With face recognition disabled, the service dialog replaces navigation, so the
                // analytics event is logged only when the feature actually opens.
                if (!beanRet.data.isBaiduEnabled) {
                    showServiceDialog()
                } else {
                    FirebaseEventLogger.addEvent("首页_人脸签到")
                    replaceFragment(FaceDetectorFragment.newInstance(), true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (isAdded) showMessage(getString(R.string.error_network))
            }
        }
    }

    private fun onFaceTakeClick(o: Any) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val beanRet = ApiClient.getInstance().cdnRetrofit.create(faceNode::class.java).getBranchEnabled(UserPrefs.getBranchId())
                // The fragment may have been left while the answer was on its way.
                if (!isAdded) return@launch
                // Same gate as onFaceSignClick; only the logged event and the destination fragment
                // differ.
                if (!beanRet.data.isBaiduEnabled) {
                    showServiceDialog()
                } else {
                    FirebaseEventLogger.addEvent("首页_人脸采集")
                    replaceFragment(FaceTakeFragment.newInstance(null), true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (isAdded) showMessage(getString(R.string.error_network))
            }
        }
    }

    /**
     * Two checks run in order: the branch config's photo-sign entry must not be "0", and then the
     * branch must have face recognition enabled. Only after both pass does the three-way dialog
     * appear.
     */
    private fun onPhotoAttendanceClick(o: Any) {
        BranchSetUtil.getBranchSet(BranchSetListBean.C_CONFIG_TYPE, false).subscribe { setRet ->
            if (setRet.data.findModel(BranchSetListBean.PHOTO_SIGN_CONFIG).open == "0") {
                showMessage(getString(R.string.sign_unavailable_by_backend))
                return@subscribe
            }
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val beanRet = ApiClient.getInstance().cdnRetrofit.create(faceNode::class.java).getBranchEnabled(UserPrefs.getBranchId())
                    // The fragment may have been left while the answer was on its way.
                    if (!isAdded) return@launch
                    if (!beanRet.data.isBaiduEnabled) {
                        showServiceDialog()
                    } else {
                        FirebaseEventLogger.addEvent("首页_拍照考勤")
                        // The positive button opens UploadImgSignFragment with false, the negative
                        // button with true, and the neutral button just closes the dialog.
                        AlertDialog.Builder(
                            getActivityContext(),
                            R.style.Theme_AppCompat_Light_Dialog_Alert
                        ).setTitle(getString(R.string.ac_understand))
                            .setPositiveButton(getString(R.string.common_punch)) { _, _ ->
                                replaceFragment(
                                    UploadImgSignFragment.newInstance(false),
                                    true
                                )
                            }
                            .setNegativeButton(getString(R.string.photo_sign)) { _, _ ->
                                replaceFragment(
                                    UploadImgSignFragment.newInstance(true),
                                    true
                                )
                            }
                            .setNeutralButton(android.R.string.cancel, null).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isAdded) showMessage(getString(R.string.error_network))
                }
            }
        }
    }

    private fun onSignRecordClick(o: Any) {
        FirebaseEventLogger.addEvent("首页_签到记录")
        replaceFragment(FaceDateListFragment.newInstance(), true)
    }

    /**
     * Passes the same string from DateUtils.getPastDateString(0) as both arguments to
     * MemListDateFragment.newInstance.
     */
    private fun onMemListClick(o: Any) {
        replaceFragment(
            MemListDateFragment.newInstance(
                DateUtils.getPastDateString(0),
                DateUtils.getPastDateString(0)
            ), true
        )
    }

    /**
     * Bound to vipDiscountBanner and leads to the same chat as onServiceClickAlt, which is bound
     * to actionButton.
     */
    private fun onServiceClick(o: Any) {
        contactCustomerService()
    }

    private fun onServiceClickAlt(o: Any) {
        contactCustomerService()
    }

    /**
     * registerApp runs only when the API object is first created; later calls reuse the cached
     * wxApi.
     */
    fun contactCustomerService() {
        FirebaseEventLogger.addEvent("首页_联系客服")
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getActivityContext(), "YOUR_WX_APP_ID", true);
            wxApi?.registerApp("YOUR_WX_APP_ID");
        }

        // Returns silently if createWXAPI gave no object.
        if (wxApi == null) {
            return
        }

        // Customer service chat needs WeChat installed with a recent enough SDK level
        if (wxApi!!.isWXAppInstalled && wxApi!!.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID"
            // The request differs from the companion's dialog path only in the label passed to
            // getQywxCustomLink.
            req.url = ContactUtils.getQywxCustomLink("优惠")
            wxApi!!.sendReq(req)
        } else {
            showMessage(getString(R.string.wechat_unavailable))
        }
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Throws ClassCastException if the presenter is not a MainPresenter.
        setPresenterInternal(presenter as MainPresenter)
    }

    /**
     * Fills membersList, the list whose rows open the gallery.
     */
    override fun showMemberList(list: List<*>) {
        mAdapter.setData(list)
    }

    /**
     * An empty result shows the discount banner and any other result hides it, so the banner
     * doubles as the empty state.
     */
    override fun setEmptyState(empty: Boolean) {
        mBinding.vipDiscountBanner.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * Binds the whole bean to the layout and puts its list into logList.
     */
    override fun showMemberDetail(bean: MemListDateListBean.DataBean) {
        mBinding.setMemberListData(bean)
        mAdapterNew.setData(bean.list)
    }

    class MemListItemListener:AdapterNew.MemberClickListener{
        override fun onMemberClick(bean: MemListDateModel) {
        }

    }

    override fun getTitle(): String {
        return getString(R.string.common_overview)
    }

    /**
     * Declares that this fragment contributes to the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    fun setPresenterInternal(presenter: MainPresenter) {
        mPresenter = presenter
    }

    /**
     * When isViewReused() is true, no inflation happens and the existing binding's root is
     * returned, so mBinding must already exist from an earlier pass. The inflater must be non-null
     * only on the first pass.
     */
    override fun createView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(
                inflater!!,
                R.layout.member_detail,
                container,
                false
            )
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        // One-time setup: adapters, click streams and the branch check are wired only on the
        // first pass, but refreshView below runs on every pass.
        if (!isViewReused()) {
            // mPresenter must be assigned through setPresenter before start() runs, or the
            // lateinit read throws.
            Presenter(this)
            mPresenter.start()

            // A row tap opens the gallery with a single photo, the model's url, at index 0.
            mAdapter = DataAdapter(Adapter(object : Adapter.FaceLogClickListener {
                override fun onClick(model: FaceLogModel) {
                    FirebaseEventLogger.addEvent("首页_查看打卡大图")
                    val photos = listOf(model.url)
                    startActivity(
                        GalleryActivity.newIntent(getActivityContext(), photos, 0, false, R.drawable.ic_image_placeholder, true)
                    )
                }
            }), getActivityContext())
            mBinding.membersList.adapter = mAdapter
            mBinding.membersList.layoutManager = LinearLayoutManager(getActivityContext())
            mBinding.membersList.addItemDecoration(DividerItemDecoration(R.drawable.grey_line_divider))

            mAdapterNew = DataAdapter(AdapterNew(MemListItemListener()), getActivityContext())
            mBinding.logList.adapter = mAdapterNew
            mBinding.logList.layoutManager = LinearLayoutManager(getActivityContext())
            mBinding.logList.addItemDecoration(DividerItemDecoration(R.drawable.grey_line_divider))

            // Every click stream goes through ThrottleTransformers.delay() before reaching its
            // handler, so rapid taps are not passed straight through.
            mBinding.statDataLayout.clicks().compose(ThrottleTransformers.delay()).subscribe(this::openDailyStat)

            mBinding.chartFrame.clicks().compose(ThrottleTransformers.delay()).subscribe(this::onFaceSignClick)

            mBinding.filterFrame.clicks().compose(ThrottleTransformers.delay()).subscribe(this::onFaceTakeClick)

            mBinding.tipFrame.clicks().compose(ThrottleTransformers.delay()).subscribe(this::onPhotoAttendanceClick)

            mBinding.dateText.clicks().compose(ThrottleTransformers.delay()).subscribe(this::onSignRecordClick)

            // The two cards are mutually exclusive, so exactly one is visible depending on whether
            // onlyFaceSign equals "1". This is decided only on the first pass.
            mBinding.signCard.visibility = if (UserPrefs.getOnlyFaceSign() != "1") View.VISIBLE else View.GONE
            mBinding.faceSignCard.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.VISIBLE else View.GONE

            mBinding.memberLayout.clicks().compose(ThrottleTransformers.delay()).subscribe(this::onMemListClick)

            mBinding.vipDiscountBanner.clicks().compose(ThrottleTransformers.delay()).subscribe(this::onServiceClick)

            mBinding.actionButton.clicks().compose(ThrottleTransformers.delay()).subscribe(this::onServiceClickAlt)

            // Offer customer service when face recognition is not enabled for the branch
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val beanRet = ApiClient.getInstance().cdnRetrofit.create(faceNode::class.java).getBranchEnabled(UserPrefs.getBranchId())
                    // The fragment may have been left while the answer was on its way.
                    if (!isAdded) return@launch
                    // Only the disabled case acts here; with face recognition enabled, the check
                    // has no visible effect.
                    if (!beanRet.data.isBaiduEnabled) {
                        showServiceDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isAdded) showMessage(getString(R.string.error_network))
                }
            }
        }
        // Runs on every onViewCreated, including after the binding has been reused.
        refreshView()
    }

    /**
     * Uses the hosting activity, since the companion's dialog needs a BaseActivity for its context
     * and messages.
     */
    fun showServiceDialog() {
        showCustomerServiceDialog(mActivity);
    }

    /**
     * Hides the banner before asking for its status, so a banner from an earlier pass stays hidden
     * until setEmptyState shows it again.
     */
    fun refreshView() {
        mBinding.vipDiscountBanner.visibility = View.GONE
        mPresenter?.getVipBannerStatus()
        // With onlyFaceSign "1" the member list is loaded instead of today's sign log.
        if (UserPrefs.getOnlyFaceSign() == "1") {
            mPresenter?.getTodayFaceNewLog()
        } else {
            mPresenter?.getTodayFaceLog()
        }
        // The stat layout is hidden on every pass, including after the binding is reused.
        mBinding.statDataLayout.visibility = View.GONE

    }

    override fun resetMainToolbar() {
        restoreMainToolbar()
    }

    companion object {

        /**
         * Attaches an empty arguments bundle, so the fragment reads no arguments.
         */
        fun createFragment(): MainFragment {
            val fragment = MainFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /** Shows the home screen in place of a tab that the branch's face service gates. */
        fun openAsHome(activity: MainActivity) {
            // Checks the home item so the bottom navigation matches the fragment placed into
            // R.id.container.
            activity.bottomNavigation.menu.findItem(R.id.menu_home)?.isChecked = true
            activity.replaceFragment(R.id.container, createFragment(), false, false)
        }

        /**
         * Builds the dialog from the buttons_panel layout: tapping the icon dismisses it and
         * tapping the button opens the WeChat chat. Both taps are throttled like the fragment's
         * own clicks.
         */
        fun showCustomerServiceDialog(mContext: BaseActivity) {
            val viewDealDialog =
                DataBindingUtil.inflate<ButtonsPanelBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.buttons_panel, null, false
                )
            val alertDialog = AlertDialog.Builder(
                mContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert
            )
                .setView(viewDealDialog.root)
                .show()

            viewDealDialog.icon.clicks().compose(ThrottleTransformers.delay())
                .subscribe { dismissDialog(alertDialog, it) }

            viewDealDialog.button.clicks().compose(ThrottleTransformers.delay())
                .subscribe { openCustomerService(mContext, it) }
        }

        private fun dismissDialog(alertDialog: AlertDialog, it: Any?) {
            alertDialog.dismiss()
        }

        /**
         * Creates and registers a fresh API object from the application context on every tap,
         * unlike the fragment's cached wxApi.
         */
        private fun openCustomerService(mContext: BaseActivity, o: Any?) {
            val wxApi =
                WXAPIFactory.createWXAPI(AppContext.getApplication(), "YOUR_WX_APP_ID", true);
            wxApi.registerApp("YOUR_WX_APP_ID");

            // Customer service chat needs WeChat installed with a recent enough SDK level
            if (wxApi.isWXAppInstalled && wxApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID"
                req.url = ContactUtils.getQywxCustomLink("弹窗")
                wxApi.sendReq(req)
            } else {
                // The message goes through the activity passed in, so this path works without a
                // fragment instance.
                mContext.showMessage(mContext.getString(R.string.wechat_unavailable))
            }
        }
    }
}
