/*
 * Shows one teacher's details, taken from a serialized UserInfoModel in the arguments, and offers
 * edit and delete from the options menu. Creating Presenter registers it through setPresenter. A
 * delete goes from the confirmation dialog to onDeleteConfirmed and then presenter.deleteTeacher,
 * which calls back showTeacherDeleted or showError. Teachers whose role is "1" get no detail menu
 * and are refused deletion.
 */
package com.quataro.face.teacher.detail

import android.content.DialogInterface
import android.os.Bundle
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
import com.quataro.face.bean.model.UserInfoModel
import com.quataro.face.teacher.edit.TeacherEditFragment
import app.databinding.UserInfoItemBinding
import mvp.BasePresenter

/**
 * Show teacher detail
 */
class TeacherDetailFragment : BaseFragment(), TeacherDetailView {
    /**
     * Read from the arguments in createView and stays null if none was passed; the menu is then
     * shown and delete sends no request.
     */
    private var teacher: UserInfoModel? = null
    private lateinit var presenter: TeacherDetailPresenter
    private lateinit var binding: UserInfoItemBinding

    /**
     * Positive-button handler from showDeleteDialog. The dialog and button index are ignored, and
     * a missing teacherId ends it without a request.
     */
    private fun onDeleteConfirmed(di: DialogInterface, i: Int) {
        val teacherId = teacher?.teacherId ?: return
        presenter.deleteTeacher(teacherId)
    }

    /**
     * Called by the presenter after a successful delete; popping the back stack leaves this
     * screen.
     */
    override fun showTeacherDeleted() {
        showMessage(getString(R.string.toast_delete_success))
        parentFragmentManager.popBackStack()
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On a reused view the earlier binding and teacher are kept, so the arguments are read and
        // bound only once.
        if (!isViewReused()) {
            binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_teacher_detail, container, false)

            teacher = arguments?.getSerializable(ARG_TEACHER) as UserInfoModel?

            binding.setUser(teacher)
        }

        return binding.root
    }

    override fun onViewCreated(view: View) {
        if (!isViewReused()) {
            // The constructor hands itself over through setPresenter, so presenter is set
            // before start() below runs.
            Presenter(this)

            presenter.start()
        }
    }

    override fun getTitle(): String = getString(R.string.title_teacher)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // For role "1" the detail menu is left out.
        if (teacher?.role != "1") {
            inflater.inflate(R.menu.menu_teacher_detail, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                // The teacher may be null here; TeacherEditFragment then starts from an empty
                // UserInfoModel and treats it as a new teacher.
                replaceFragment(TeacherEditFragment.newInstance(teacher), true)
                true
            }
            R.id.action_delete -> {
                // Repeats the menu's role check; returning false reports the item as not handled.
                if (teacher?.role == "1") {
                    showMessage(getString(R.string.toast_no_permission))
                    return false
                }

                showDeleteDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Called from Presenter's init; a presenter that is not a TeacherDetailPresenter fails the
        // cast with ClassCastException.
        this.presenter = presenter as TeacherDetailPresenter
    }

    companion object {
        private const val ARG_TEACHER: String = "arg_teacher"

        /**
         * The teacher is stored as a Serializable under ARG_TEACHER and read back in createView,
         * so it stays with the fragment's arguments.
         */
        fun newInstance(teacher: UserInfoModel): TeacherDetailFragment {
            val fragment = TeacherDetailFragment()

            val args = Bundle()
            args.putSerializable(ARG_TEACHER, teacher)
            fragment.arguments = args

            return fragment
        }
    }

    private fun showDeleteDialog() {
        // Cancel has no listener and only closes the dialog; the delete button leads to
        // onDeleteConfirmed.
        AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                .setTitle(R.string.dialog_title_attention)
                .setMessage(R.string.dialog_message_delete)
                .setPositiveButton(R.string.dialog_action_delete, this::onDeleteConfirmed)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
