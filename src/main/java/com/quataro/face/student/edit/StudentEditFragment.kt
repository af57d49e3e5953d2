/*
 * Shows a form for adding a new student or editing an existing one. It works on a
 * StudentModelWithFace that comes in through the arguments and is bound to the layout. Tapping the
 * avatar opens the contact picker and copies the chosen name and phone into the form. The save
 * menu item runs validateAndSave, which in add mode asks the presenter whether the student already
 * exists. The presenter answers through showExistResult, which warns, asks for confirmation or
 * calls saveStudent, and then reports back through showStudentSaved. An id of 0 marks add mode
 * throughout.
 */
package com.quataro.face.student.edit

import com.jakewharton.rxbinding.view.RxView

import app.databinding.StudentEditBinding
import app.util.IntentUtils
import app.util.TextValidator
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
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.IsExistBean
import com.quataro.face.bean.model.StudentModelWithFace
import com.quataro.face.student.detail_face.StudentDetailFaceFragment
import com.quataro.face.utils.ContactUtils
import com.quataro.face.utils.FirebaseEventLogger
import mvp.BasePresenter
import app.events.ThrottleTransformers as ClickThrottle

class StudentEditFragment : BaseFragment(), StudentEditView {
    companion object FACTORY {
        fun newInstance(studentModelWithFace: StudentModelWithFace?): StudentEditFragment {
            val fragment = StudentEditFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            // A null model becomes a fresh one, so the rest of the fragment never null-checks
            // mStudentModel. It travels in the arguments, so a fragment that the system re-creates
            // has it too.
            bundle.putSerializable("student", studentModelWithFace ?: StudentModelWithFace())
            return fragment
        }
    }

    /**
     * Public so that the upload callbacks can reach it. It is lateinit, so any use before
     * setPresenter has run throws.
     */
    lateinit var mPresenter: StudentEditPresenter
    private lateinit var mBinding: StudentEditBinding
    /**
     * Only newInstance guarantees that this argument exists. Without it the non-null cast throws
     * on first access.
     */
    private val mStudentModel by lazy { arguments?.getSerializable("student") as StudentModelWithFace }

    override fun createView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When the view is reused, the binding inflated earlier is returned unchanged, so it must
        // already exist.
        if (isViewReused().not()) {
            mBinding = DataBindingUtil.inflate(inflater!!, R.layout.student_edit, container, false)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        // The presenter and click subscriptions are created once per inflated view, so a reused
        // view does not get them twice.
        if (isViewReused().not()) {
            // the presenter hands itself over through setPresenter
            Presenter(this)
            // start() must follow the constructor, because mPresenter is only set once the
            // presenter has handed itself over.
            mPresenter.start()
            mBinding.setStudent(mStudentModel)

            // If the model is neither boy nor girl, neither button starts selected.
            when {
                mStudentModel.isBoy() -> mBinding.maleButton.isSelected = true
                mStudentModel.isGirl() -> mBinding.femaleButton.isSelected = true
            }

            // These write the sex code straight into the shared model: "1" for the male button and
            // "2" for the female one.
            RxView.clicks(mBinding.maleButton).subscribe { mStudentModel.sex = "1" }
            RxView.clicks(mBinding.femaleButton).subscribe { mStudentModel.sex = "2" }

            RxView.clicks(mBinding.avatarImage).compose(ClickThrottle.delay()).subscribe {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                // The request code must match the check in onActivityResult.
                IntentUtils.startFragmentForResultIfSafe(intent, this, 36632)
            }
        }
    }

    /**
     * An id of 0 means the student is not saved yet, so the add title is used.
     */
    override fun getTitle(): String =
        if (mStudentModel.id != 0) getString(R.string.student_edit) else getString(R.string.student_add)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and a missing data URI are all ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 36632) {
            data?.data?.let {
                ContactUtils.readContact(it, { name, phone ->
                    mBinding.titleEdit.setText(name)
                    mBinding.mobileEdit.setText(phone)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called and the save item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.teacher_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.save -> {
                validateAndSave()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun validateAndSave() {
        // The mobile number is normalised and written back first, so the checks below see the
        // normalised value.
        mBinding.mobileEdit.setText(ContactUtils.getPhoneNumber(mBinding.mobileEdit.text.toString()))

        // The name is checked before the mobile, so only the first missing field is reported.
        if (!TextValidator.isVisible(mBinding.titleEdit.text.toString())) {
            showMessage(getString(R.string.student_name_empty))
            return
        }

        if (!TextValidator.isVisible(mBinding.mobileEdit.text.toString())) {
            showMessage(getString(R.string.mobile_empty))
            return
        }

        // Only new students go through the duplicate check. Existing ones are saved directly.
        if (mStudentModel.id == 0) {
            // check it in add mode
            mPresenter.checkExist(mBinding.titleEdit.text.toString(), mBinding.mobileEdit.text.toString())
        } else {
            saveStudent()
        }
    }

    override fun showStudentSaved(stuID: String) {
        // In edit mode the form stays open and shows a toast.
        if (mStudentModel.id != 0) {
            showMessage(R.string.toast_save_success)
        } else {
            // The form is popped before the detail screen opens, so going back does not return to
            // the finished add form.
            parentFragmentManager.popBackStack()
            replaceFragment(StudentDetailFaceFragment.newInstance(stuID), true)
        }
    }

    fun saveStudent() {
        mPresenter.saveStudent(mStudentModel)
    }

    override fun showExistResult(isExist: IsExistBean.DataBean) {
        // In this branch saveStudent is never called. OK only closes the dialog, and the other
        // button opens the matching member's detail.
        if (isExist.sameNo.equals("0")) {
            // name exist, check it here
            AlertDialog.Builder(mContext, R.style.App_Dialog_Alert)
                .setTitle(R.string.warning)
                .setMessage(R.string.student_exist_tip)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.learn_more) { dialogInterface: DialogInterface, _: Int ->
                    FirebaseEventLogger.addEvent("添加重复学员-查看详情")
                    replaceFragment(StudentDetailFaceFragment.newInstance(isExist.memID), true)
                }
                .show()
        } else {
            // maybe submit anyway?
            var message = ""
            // For example, with haveNo "1" and mobileNo "0" and titleList [A, B], the message is
            // mobile_exist_in + "A,B," + mobile_exist_in_end.
            if (isExist.haveNo.equals("0")) {
                message += getString(R.string.mobile_exist)
            }
            if (isExist.mobileNo.equals("0")) {
                message += getString(R.string.mobile_exist_in)

                isExist.titleList.forEach { name ->
                    message += "$name,"
                }

                message += getString(R.string.mobile_exist_in_end)
            }

            // With no warning text, the student is saved without asking.
            if (TextValidator.isVisible(message)) {
                AlertDialog.Builder(mContext, R.style.App_Dialog_Alert)
                    .setTitle(R.string.warning)
                    .setMessage(message)
                    .setPositiveButton(R.string.submit) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        saveStudent()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            } else {
                saveStudent()
            }
        }
    }

    override fun showSaveSuccess(image: String) {
        // The returned image value is stored as the model's logo, so it is included when the model
        // is saved.
        mStudentModel.logo = image
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Any presenter of another type throws ClassCastException here.
        this.mPresenter = presenter as StudentEditPresenter
    }
}
