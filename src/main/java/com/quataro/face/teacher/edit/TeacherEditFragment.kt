/*
 * Form for adding or editing a teacher, bound to the UserInfoModel from the arguments or to a
 * fresh one. Tapping the avatar opens the phone contact picker, and its result fills the inputs
 * through onActivityResult and fillContact. Save runs validateAndSave, which requires a title and
 * a mobile number. It asks for confirmation of numbers that look made up before calling
 * presenter.saveTeacher. The presenter then calls showSaveSuccess to show a message and pop the
 * back stack, or showError.
 */
package com.quataro.face.teacher.edit

import com.jakewharton.rxbinding.view.RxView

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.model.UserInfoModel
import com.quataro.face.utils.ContactUtils
import com.quataro.face.utils.FirebaseEventLogger
import app.databinding.UserInfoEditBinding
import app.util.IntentUtils
import mvp.BasePresenter
import app.events.ThrottleTransformers as ClickThrottle
import java.util.regex.Pattern

/**
 * Teacher edit form
 */
class TeacherEditFragment : BaseFragment(), TeacherEditView {
    private var teacher: UserInfoModel? = null
    private lateinit var presenter: TeacherEditPresenter
    private lateinit var binding: UserInfoEditBinding

    /**
     * Called from onActivityResult with the picked contact's name and number, and writes them into
     * the two form inputs.
     */
    private fun fillContact(name: String, number: String) {
        binding.nameInput.setText(name)
        binding.emailInput.setText(number)
    }

    override fun showSaveSuccess() {
        showMessage(getString(R.string.toast_save_success))
        parentFragmentManager.popBackStack()
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!isViewReused()) {
            binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_teacher_edit, container, false)

            // A null argument, as from newInstance() with no model, becomes an empty model, so
            // binding.user is non-null after the first creation.
            teacher = arguments?.getSerializable(ARG_TEACHER) as UserInfoModel? ?: UserInfoModel()

            binding.user = teacher
        }

        return binding.root
    }

    override fun onViewCreated(view: View) {
        if (!isViewReused()) {
            // The constructor sets presenter through setPresenter, which start() below relies
            // on.
            Presenter(this)

            presenter.start()

            // Clicks are throttled and open the phone contact picker; the result comes back under
            // PICK_CONTACT_REQ.
            RxView.clicks(binding.avatar).compose(ClickThrottle.delay()).subscribe {
                IntentUtils.startFragmentForResultIfSafe(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), this, PICK_CONTACT_REQ)
            }
        }
    }

    /**
     * A missing id, an empty id or "0" counts as a new teacher. This is the same rule
     * Presenter.saveTeacher uses to choose between add and edit.
     */
    override fun getTitle(): String = if (teacher?.teacherId.isNullOrEmpty() || teacher?.teacherId == "0") getString(R.string.title_teacher_add) else getString(R.string.title_teacher_edit)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Cancelled picks and results without a URI are ignored.
            PICK_CONTACT_REQ -> if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data
                if (uri != null) ContactUtils.readContact(uri) { name, phone -> fillContact(name, phone) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                validateAndSave()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setPresenter(presenter: BasePresenter) {
        this.presenter = presenter as TeacherEditPresenter
    }

    /**
     * Positive-button listener for the fake-number dialog. It holds the fragment to reach its
     * presenter. On confirm it logs an event and records a RuntimeException carrying the number to
     * Crashlytics, then saves the same teacher.
     */
    private class FakePhoneConfirmListener(private val phone: String, private val fragment: TeacherEditFragment, private val teacher: UserInfoModel) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            FirebaseEventLogger.addEvent("虚假号码添加")
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("虚假号码添加 $phone"))

            fragment.presenter.saveTeacher(teacher)
        }
    }

    private fun validateAndSave() {
        // The model is read from the binding, so the check uses whatever the binding holds at save
        // time.
        val teacher = binding.user
        val title = teacher?.title
        if (teacher == null || title.isNullOrEmpty()) {
            showMessage(getString(R.string.toast_no_title))
            return
        }
        val mobile = teacher.mobile

        if (mobile.isNullOrEmpty()) {
            showMessage(getString(R.string.toast_need_correct_phone))
            return
        }

        // Numbers that look made up need an extra confirmation before saving
        val p = Pattern.compile("(\\d)\\1{3}")
        // Numbers starting with "2" skip the check. Others are flagged if they contain 0000, 1234
        // or 6789, or if p finds any digit four times in a row. For example, "5558888" matches p
        // and opens the dialog, while "2000000" is saved directly.
        if (!mobile.startsWith("2") && (mobile.contains("0000") || mobile.contains("1234") || mobile.contains("6789") || p.matcher(mobile).find())) {
            AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                    .setTitle(R.string.dialog_title_fake_phone)
                    .setMessage(R.string.dialog_message_fake_phone)
                    .setPositiveButton(R.string.dialog_action_confirm, FakePhoneConfirmListener(mobile, this, teacher))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        } else {
            // Numbers that are not flagged are saved at once; the presenter answers with
            // showSaveSuccess or showError.
            presenter.saveTeacher(teacher)
        }
    }

    companion object {
        /**
         * Calling this without a model opens the form in add mode, because createView then builds
         * an empty UserInfoModel.
         */
        fun newInstance(model: UserInfoModel? = null): TeacherEditFragment {
            val fragment = TeacherEditFragment()

            val args = Bundle()
            args.putSerializable(ARG_TEACHER, model)
            fragment.arguments = args

            return fragment
        }

        private const val ARG_TEACHER: String = "arg_teacher"

        /**
         * Request code that onActivityResult matches to recognise the contact-pick result.
         */
        private const val PICK_CONTACT_REQ = 36632
    }
}
