/*
 * Lets the user pick or take a 3:4 cropped photo, previews it, uploads it through
 * UploadSignPresenter and then shows the returned face log entries. onViewCreated builds the
 * presenter, the list and two throttled click streams. The header click fills photoFile and
 * enables the upload button, and the upload click hands photoFile to the presenter in a coroutine.
 * The presenter answers through showUploadSign, which appends the entries, disables the upload
 * button until another photo is chosen and updates the summary texts. The IS_TAKEN argument set by
 * newInstance chooses camera or gallery picking and the header strings.
 */
package com.quataro.face.photo_sign.upload_sign

import adapter.DataAdapter
import adapter.SpaceItemDecoration
import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BranchInfoBinding2
import app.events.ThrottleTransformers
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.quataro.face.BaseFragment
import com.quataro.face.MyApplication
import com.quataro.face.R
import com.quataro.face.bean.FaceLogListBean
import com.quataro.face.utils.AppLog
import imagepicker.ImagePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.tbruyelle.rxpermissions.RxPermissions
import com.jakewharton.rxbinding.view.RxView
import mvp.BasePresenter
import java.io.File

class UploadImgSignFragment : BaseFragment(), UploadSignView {
    /**
     * Set only by a successful pick; the upload click does nothing while it is null.
     */
    var photoFile: File? = null
    lateinit var mAdapter: DataAdapter
    lateinit var mBinding: BranchInfoBinding2
    override fun getTitle(): String =
        getString(R.string.photo_sign)

    lateinit var mPresenter: UploadSignPresenter

    override fun setPresenter(presenter: BasePresenter) {
        mPresenter = presenter as UploadSignPresenter
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the view is reused, mBinding from the earlier inflation is returned unchanged.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater!!, R.layout.branch_info_2, container, false)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        // Presenter, list and listeners are set up once; returning here keeps a reused view from
        // getting a second set of click subscriptions.
        if (isViewReused()) {
            return
        }

        // the presenter registers itself through setPresenter
        Presenter(this)
        // mPresenter is a lateinit that is assigned only by setPresenter, so it must not be
        // read before Presenter(this) above.
        mPresenter.start()

        val faceLogAdapter = FaceLogAdapter()
        mAdapter = DataAdapter(faceLogAdapter, mContext)

        // init recyclerView
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(TextView(mContext))
        mAdapter.appendData(emptyList<Any>())
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(8))

        // init my view
        mBinding.mHeaderView.text = getString(if (arguments?.getBoolean("IS_TAKEN", false) == true) {
            R.string.single_taken_picture
        } else {
            R.string.checkin_picture
        })

        mBinding.titleText.text = Html.fromHtml(getString(R.string.desc_board_single_sign))

        RxView.clicks(mBinding.mHeaderView).compose(ThrottleTransformers.delay()).subscribe {
            // With IS_TAKEN true, the camera permission is requested first and the picker opens
            // with the camera shown; otherwise the picker opens without the camera and no
            // permission is requested.
            if (arguments?.getBoolean("IS_TAKEN", false) == true) {
                if (MyApplication.isHuaweiTest()) {
                    AppLog.Toast(getString(R.string.authorization_failed))
                }
                RxPermissions.getInstance(mContext).request(Manifest.permission.CAMERA)
                    .subscribe({ ok ->
                        if (!ok) {
                            showMessage(getString(R.string.permission_camera_denied))
                        } else {
                            // Crops to a 3:4 aspect with a maximum height of 1440.
                            ImagePicker.newBuilder().setCrop(true).setMaxHeight(1440)
                                .setShowCamera(true)
                                .setQuality(300)
                                .setAspectX(3).setAspectY(4).build()
                                .subscribe({
                                    photoFile = it
                                    val glideRequest: RequestBuilder<Drawable> = Glide.with(mContext).load(it)
                                    glideRequest.into(mBinding.iconImage)
                                    // Upload becomes possible only after a photo is chosen, and
                                    // showUploadSign disables it again.
                                    mBinding.mUploadPhoto.isEnabled = true
                                }, { throwable -> showError(throwable) })
                        }
                    })
            } else {
                ImagePicker.newBuilder().setCrop(true).setMaxHeight(1440).setShowCamera(false)
                    .setQuality(300)
                    .setAspectX(3).setAspectY(4).build()
                    .subscribe({
                        photoFile = it
                        val glideRequest: RequestBuilder<Drawable> =
                            Glide.with(mContext).load(it)
                        glideRequest.into(mBinding.iconImage)
                        mBinding.mUploadPhoto.isEnabled = true
                    }, { throwable -> showError(throwable) })
            }
        }

        RxView.clicks(mBinding.mUploadPhoto).compose(ThrottleTransformers.delay()).subscribe {
            if (photoFile == null) {
                return@subscribe
            }

            // Runs on the main thread, so showError and hideLoading in the catch can touch views;
            // a failed upload leaves photoFile and the enabled button as they were, so the user
            // can retry.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    mPresenter.uploadSignFile(photoFile!!)
                } catch (e: Exception) {
                    showError(e)
                    hideLoading()
                }
            }
        }
    }

    override fun showUploadSign(ans: FaceLogListBean.DataBean) {
        val list = ans.list
        // Entries are appended, so results from earlier uploads in this fragment stay in the list.
        mAdapter.appendData(list)
        mBinding.mUploadPhoto.isEnabled = false
        mBinding.mHeaderView.text = getString(if (arguments?.getBoolean("IS_TAKEN", false) == true) {
            R.string.single_taken_picture_next
        } else {
            R.string.checkin_picture_next
        })

        // 显示跳过的人数
        val mDup = if (ans.list_skip.size > 0) getString(R.string.desc_dup_students, ans.list_skip.size) else ""

        mBinding.firstText.text = getString(R.string.succesfully_upload, list.size) + " " + mDup

        mBinding.secondText.visibility = View.VISIBLE
        // update lastUploadTime
        var lastUploadTime = if (list.size > 0) list[0].displayTime else ""
        // A null displayTime is possible only for a non-empty list, because an empty list gives an
        // empty string; the time then comes from created, taken from index 10 on, so a
        // 16-character value gives its last 6 characters.
        if (lastUploadTime == null) {
            lastUploadTime = list[0].created.substring(10)
        }
        mBinding.secondText.text = getString(R.string.last_upload_photo_sign) + lastUploadTime
    }

    companion object {
        /**
         * The IS_TAKEN flag stored here is read by onViewCreated and showUploadSign to choose
         * camera mode and the header text.
         */
        fun newInstance(isTaken: Boolean): UploadImgSignFragment {
            val fragment = UploadImgSignFragment()
            val args = Bundle()
            args.putBoolean("IS_TAKEN", isTaken)
            fragment.arguments = args
            return fragment
        }
    }
}
