/*
 * Runs a phone-number and verification-code sign-in screen. onCreate inflates the binding, builds
 * a LoginPresenterImpl and starts it, then wires throttled clicks: send-code asks the presenter
 * for a code, and login passes the phone and code on once the policy box is checked. The presenter
 * calls back through showMain, showUserSetup and updateCountdown, which open SignUpActivity in a
 * cleared task or relabel the send-code button. A non-cancelable privacy dialog gates Firebase
 * setup until READ_PRIVACY is stored. A quick double tap on the title lets the user store a
 * NETWORK_ACCESS_POINT value, after which the app closes.
 */
package com.quataro.face.login

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.quataro.face.MyApplication
import com.quataro.face.R
import com.quataro.face.sign_up.SignUpActivity
import com.quataro.face.utils.UserPrefs
import base.BaseActivity
import app.databinding.ActivityLoginBinding
import app.events.ThrottleTransformers
import mvp.BasePresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import app.util.KeyboardUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity(), LoginView {

    /**
     * Assigned only through setPresenter, so it is unset until LoginPresenterImpl registers
     * itself.
     */
    lateinit var mPresenter: LoginPresenter
    lateinit var mBinding: ActivityLoginBinding

    fun attemptLogin() {
        KeyboardUtils.hideIME(mBinding.root)

        // An unchecked agreement box stops the login and shows a message instead, so login2 is
        // never called.
        if (!mBinding.agreeCheck.isChecked) {
            KeyboardUtils.hideIME(mBinding.root)

            showMessage(getString(R.string.agree_policy_first_desc))
        } else {
            // Both fields go through as raw text, and any checking is left to the presenter.
            mPresenter.login2(mBinding.phoneEdit.text.toString(), mBinding.codeEdit.text.toString())
        }
    }

    fun showMessageAndExit(content: String) {
        AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle(this.getString(R.string.global_notice))
            .setMessage(content)
            .show()

        // The timer is not tied to the dialog, so after 900 ms every activity with this affinity
        // is finished and the process ends, whether or not the user has read the message.
        Observable.timer(900L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            ActivityCompat.finishAffinity(this)
            System.exit(0)
        }
    }

    fun setPresenter(presenter: LoginPresenter) {
        this.mPresenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // start() on the next line reads the lateinit field, so this constructor must call
        // setPresenter first or that access throws.
        LoginPresenterImpl(this)
        mPresenter.start()

        // 协议超链接
        mBinding.policyText.movementMethod = LinkMovementMethod.getInstance()

        // 登录按钮
        RxView.clicks(mBinding.sendCodeButton).compose(ThrottleTransformers.delay())
            .subscribe { submitAccount() }

        RxView.clicks(mBinding.loginButton).compose(ThrottleTransformers.delay())
            .subscribe { attemptLogin() }

        // 手机号校验
        RxTextView.textChanges(mBinding.phoneEdit).subscribe {
            // This only clears the error. Invalid text leaves whatever error state is already
            // shown.
            if (mPresenter.isValidUsername(it.toString())) {
                mBinding.phoneLayout.isErrorEnabled = false
            }
        }

        // When the flag is missing it defaults to false, so the dialog appears until the user
        // accepts it once.
        if (!UserPrefs.prefs.getBoolean("READ_PRIVACY", false)) {
            val message = getString(R.string.privacy_policy)

            val spanMessage: Spanned = Html.fromHtml(message, 0)

            val alertDialog = AlertDialog.Builder(mActivity, R.style.AlertDialogStyle)
                .setTitle(R.string.privacy_policy_title)
                .setCancelable(false)
                .setMessage(spanMessage)
                .setPositiveButton(R.string.accept) { _, _ ->
                    MyApplication.initFireBase()
                    // The flag is written only on accept. Refusing finishes the activity without
                    // saving it, so the dialog returns on the next launch.
                    UserPrefs.getEditor().putBoolean("READ_PRIVACY", true).apply()
                }
                .setNegativeButton(R.string.refuse) { _, _ ->
                    finish()
                }
                .show()

            // Make the link clickable (must be called after show)
            alertDialog.findViewById<TextView>(android.R.id.message)
                ?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Firebase is initialised on either path only after consent has been given.
            MyApplication.initFireBase()
        }

        RxView.clicks(mBinding.titleView).subscribe {
            // Taps at 0 ms and 500 ms give a count of 1 and then 2, which opens the dialog. Taps
            // at 0 ms and 800 ms reset the count to 1.
            if (System.currentTimeMillis() - lastTapTime < 700) {
                lastTapTime = System.currentTimeMillis()
                tapCount++
            } else {
                lastTapTime = System.currentTimeMillis()
                tapCount = 1
            }

            if (tapCount == 2) {
                AlertDialog.Builder(this, R.style.AlertDialogStyle)
                    .setTitle(this.getString(R.string.global_selectAccessPoint))
                    .setPositiveButton(this.getString(R.string.global_ok)) { dialog, which ->
                        UserPrefs.getEditor().putInt("NETWORK_ACCESS_POINT", 1).apply()
                        showMessageAndExit(getString(R.string.global_pleaseTryRestart))
                    }
                    .setNegativeButton(this.getString(R.string.global_cancel)) { dialog, which ->
                        UserPrefs.getEditor().putInt("NETWORK_ACCESS_POINT", 2).apply()
                        // Cancel does not simply dismiss the dialog: it stores 2 and exits the
                        // app, just as OK stores 1.
                        showMessageAndExit(getString(R.string.global_pleaseTryRestart))
                    }
                    .show()
                // Resetting the count means another pair of quick taps is needed to reopen the
                // dialog.
                tapCount = 0
            }
        }
    }

    override fun setPresenter(presenter: BasePresenter) {
        // The cast throws if any other BasePresenter is passed in.
        setPresenter(presenter as LoginPresenter)
    }

    override fun showMain() {
        val intent = SignUpActivity.newIntent(mActivity, 2)
        // These flags make SignUpActivity the root of a fresh task, so Back cannot return to this
        // login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showUserSetup() {
        val intent = SignUpActivity.newIntent(mActivity, 1)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun updateCountdown(countdown: Int) {
        // Ticks are ignored while the window is not showing.
        if (!this.window.decorView.rootView.isShown) return
        if (countdown != 0) {
            // A countdown of 30 formats 30 into the retry text and disables the button. A
            // countdown of 0 restores the original label and re-enables it.
            mBinding.sendCodeButton.text = String.format(Locale.getDefault(), getString(R.string.mobile_sign_in_code_retry), countdown)
            mBinding.sendCodeButton.isClickable = false
        } else {
            mBinding.sendCodeButton.text = getString(R.string.mobile_sign_in_get_code_action)
            mBinding.sendCodeButton.isClickable = true
        }
    }


    /**
     * These hold the title double-tap state between clicks. lastTapTime starts at construction
     * time.
     */
    var tapCount = 0; var lastTapTime = System.currentTimeMillis()

    private fun submitAccount() {
        mPresenter.requestSignCode(mBinding.phoneEdit.text.toString())
    }
}
