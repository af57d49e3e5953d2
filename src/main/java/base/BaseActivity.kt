/*
 * Base activity that implements BaseView by showing messages as toasts and errors as messages, and
 * by tracking loading through one ProgressDialog held in progressDialog. showLoading and
 * showLoadingText go through showProgressDialog, which creates, reuses or replaces that dialog,
 * and hideLoading goes through dismissProgress, which clears it. onCreate must run before any
 * dialog is shown, because it sets mActivity, which is the dialog's context. Back presses reach
 * the visible fragment first, and onResume and onPause keep isResumed current.
 */
package base

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.quataro.face.R
import moe.xing.mvp_utils.BaseFragment
import mvp.BasePresenter
import mvp.BaseView

abstract class BaseActivity: AppCompatActivity(), BaseView {

    /**
     * Null whenever no dialog is held; dismissProgress and the dialog's cancel button both reset
     * it, so the next show builds a new one.
     */
    var progressDialog: ProgressDialog? = null
    lateinit var mActivity: AppCompatActivity
    /**
     * Set true in onResume and false in onPause; on the JVM its getter is named resumed rather
     * than isResumed.
     */
    @get:JvmName("resumed")
    var isResumed: Boolean = false
        private set

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(@StringRes message: Int) {
        showMessage(getString(message))
    }

    override fun showError(e: Throwable) {
        onError(e)
    }

    /**
     * The presenter is not stored.
     */
    override fun setPresenter(presenter: BasePresenter) {
    }

    override fun showLoading() {
        // An empty message makes the dialog title fall back to action_processing.
        showLoadingText("")
    }

    override fun hideLoading() {
        dismissProgress()
    }

    open fun replaceFragment(
        container: Int,
        fragment: BaseFragment,
        name: Boolean,
        addingBackStack: Boolean,
    ) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(container, fragment)
        if (addingBackStack) {
            // With name true the back-stack entry is named after the fragment's class; otherwise
            // it has no name.
            ft.addToBackStack(if (name) fragment.javaClass.name else null)
        }
        // Commits even after the state has been saved, at the risk of losing this change if the
        // activity is restored.
        ft.commitAllowingStateLoss()
    }

    open fun onError(t: Throwable) {
        // A throwable without a message shows the generic error_general text.
        showMessage(t.message ?: getString(R.string.error_general))
    }

    open fun setLightStatusBar(lightStatusBar: Boolean) {
        val decor = window.decorView
        var flag = decor.systemUiVisibility
        if (lightStatusBar) {
            flag = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-status-bar bit and keeps every other visibility flag.
            flag = flag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decor.systemUiVisibility = flag
    }

    open fun showLoadingText(msg: String) {
        showProgressDialog(msg, null, null)
    }

    open fun dismissProgress() {
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    open fun showProgressDialog(msg: String, value: Int?, max: Int?) {
        // A call without a value always discards an existing dialog, so showLoadingText("") twice
        // gives a fresh dialog with the default title each time.
        if (value == null && progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }

        if (progressDialog == null) {
            progressDialog = ProgressDialog(mActivity)
        }

        if (value != null && max != null) {
            // A dialog that reports itself indeterminate is replaced before its style is switched
            // to horizontal.
            if (progressDialog!!.isIndeterminate) {
                progressDialog!!.dismiss()
                progressDialog = ProgressDialog(mActivity)
            }
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)

            // max is set only while the dialog still has the default of 100: a first call with (3,
            // 10) sets max 10, and a later call with (5, 20) leaves it at 10.
            if (progressDialog!!.max == 100 && max != 100) {
                progressDialog!!.max = max
            }
            progressDialog!!.progress = value
        }

        // Title, dim and cancel button are set only when the dialog first shows, so later progress
        // updates with a new msg keep the old title.
        if (!progressDialog!!.isShowing) {
            val lp: WindowManager.LayoutParams = progressDialog!!.window!!.attributes
            lp.dimAmount = 0.0f // 去背景遮罩
            progressDialog!!.window!!.attributes = lp
            val msgStr = if (TextUtils.isEmpty(msg)) getString(R.string.action_processing) else msg
            progressDialog!!.setTitle(msgStr)
            progressDialog!!.setCancelable(false)
            // Cancel dismisses the dialog and clears the field, so the next call creates a new
            // one.
            progressDialog!!.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.tips_cancel)
            ) { _, _ ->
                progressDialog!!.dismiss()
                progressDialog = null
            }
            progressDialog!!.show()
        }
    }

    /** Back goes first to the fragment on show, which may handle it (a web page's history, a save). */
    override fun onBackPressed() {
        // Takes the last visible fragment in the manager's list; if there is none, it is not a
        // BaseFragment, or it returns false, the default back handling runs.
        val shown = supportFragmentManager.fragments.lastOrNull { it.isVisible }
        if ((shown as? BaseFragment)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showProgressDialog builds its dialogs on mActivity, so no dialog can be shown before
        // this line.
        mActivity = this
    }

    override fun onDestroy() {
        // A dialog still showing would leak its window.
        dismissProgress()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        isResumed = false
    }

    override fun onResume() {
        super.onResume()

        isResumed = true
    }

}
