/*
 * Shows one student's details and that student's lessons for a date, both taken from the fragment
 * arguments. newInstance stores the student id and a yyyy-MM-dd date in the Bundle. onViewCreated
 * builds the presenter and adapter only once per view, then asks the presenter for the student and
 * the lessons on every call. Results come back through showLessonStudent and showLessons, which
 * write into the binding and the DataAdapter.
 */
package com.quataro.face.log.lesson_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.StudentFaceBinding
import util.DateUtils
import adapter.DataAdapter
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.model.LessonModel
import com.quataro.face.bean.model.StudentModelWithFace
import mvp.BasePresenter

class StudentLessonListFragment : BaseFragment(), LessonListView {
    private lateinit var mBinding: StudentFaceBinding
    private lateinit var mPresenter: LessonListPresenter
    private lateinit var mAdapter: DataAdapter

    companion object {
        fun newInstance(studentID: String, date: String): StudentLessonListFragment {
            return StudentLessonListFragment().apply {
                val b = Bundle()
                b.putString("student_id", studentID)
                b.putString("date", date)
                arguments = b
            }
        }
    }

    override fun showLessonStudent(studentInfo: StudentModelWithFace) {
        mBinding.student = studentInfo
    }

    override fun showLessons(lessonList: MutableList<*>) {
        mAdapter.setData(lessonList)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.student_face, container, false)
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        if (!isViewReused()) {
            // The Presenter constructor calls setPresenter on this fragment, which is what
            // initializes mPresenter; start() on the next line would fail on an uninitialized
            // lateinit if this call were removed or moved below it.
            Presenter(this)
            mPresenter.start()
            mAdapter = DataAdapter(LessonAdapter(), mContext)
            mAdapter.setEmptyView(TextView(mContext).apply {
                text = getString(R.string.no_lesson)
            })
            mBinding.list.adapter = mAdapter
            mBinding.list.layoutManager = LinearLayoutManager(mContext)
        }

        // Runs even when the view is reused, so returning to the fragment reloads both requests; a
        // missing argument falls back to an empty id.
        mPresenter.getStudentInfo(arguments?.getString("student_id") ?: "")
        val d = arguments?.getString("date") ?: ""
        mPresenter.getLessonList(arguments?.getString("student_id") ?: "", d)
        // The date must be in yyyy-MM-dd form, because it is parsed with that pattern to find the
        // weekday shown in the title.
        mBinding.titleText.text = getString(R.string.lesson_date_title, d, DateUtils.getWeek(DateUtils.parse(d, "yyyy-MM-dd")))
    }

    override fun getTitle(): String {
        return getString(R.string.lesson_list)
    }

    fun bindPresenter(presenter: LessonListPresenter) {
        this.mPresenter = presenter
    }

    override fun setPresenter(presenter: BasePresenter) {
        bindPresenter(presenter as LessonListPresenter)
    }
}
