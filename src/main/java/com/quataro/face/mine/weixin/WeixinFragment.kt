/*
 * Builds the poster screen on the first pass only; later passes reuse the kept view and skip
 * setup. A click renders the card view to a bitmap, saves it to a file and hands the file to the
 * WeChat share, showing any failure on screen.
 */
package com.quataro.face.mine.weixin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CardButtonBinding
import com.jakewharton.rxbinding.view.RxView
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.utils.ShareUtils
import com.quataro.face.utils.UserPrefs
import app.events.ThrottleTransformers as ClickThrottle

/**
 * 生成海报: a poster card (the branch name and a picture) and a button that sends the card to a
 * WeChat chat as an image.
 */
class WeixinFragment : BaseFragment() {

    private lateinit var mBinding: CardButtonBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On reuse the binding from the earlier pass is kept, so this branch must have run once
        // before.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_weixin, container, false)
        }
        return mBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View) {
        // Returning early keeps a second click subscription from being added to the same button.
        if (isViewReused()) {
            return
        }

        mBinding.label.text = UserPrefs.prefs.getString("BRANCH_NAME", "")

        RxView.clicks(mBinding.actionButton)
                .compose(ClickThrottle.delay())
                .subscribe {
                    try {
                        ShareUtils.shareImageToWechat(ShareUtils.bitmapToFile(ShareUtils.getBitmapFromView(mBinding.card)))
                    } catch (e: Exception) {
                        // Catching here keeps the exception out of the Rx stream, so later clicks
                        // still reach this handler.
                        showError(e)
                    }
                }
    }

    override fun getTitle(): String {
        return getString(R.string.title_weixin_poster)
    }

    companion object {
        fun newInstance(): WeixinFragment {
            return WeixinFragment()
        }
    }
}
