/*
 * Screen showing one student's face sign-in photos for a single date in a three-column grid, with
 * the student record and a dated title above it. The student id and date travel in the arguments
 * that newInstance sets. onViewCreated builds the presenter and adapter only on first creation,
 * then asks the presenter for the student and for that day's logs. Results come back through
 * showFaceLog and showFaceLogs.
 */
package com.quataro.face.log.face_log

import adapter.DataAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentListBinding
import util.DateUtils
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.model.FaceLogModel
import com.quataro.face.bean.model.StudentModelWithFace
import com.quataro.face.utils.FirebaseEventLogger
import moe.xing.gallery.GalleryActivity
import mvp.BasePresenter

class FaceSignLogFragment : BaseFragment(), FaceLogView {

    lateinit var mBinding: FragmentListBinding
    lateinit var mPresenter: FaceLogPresenter
    lateinit var mAdapter: DataAdapter

    override fun showFaceLogs(faceLog: List<FaceLogModel>) {
        mAdapter.setData(faceLog)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the base class reuses the view, the earlier binding and its contents are kept.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, parent, false)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        // The presenter and adapter are built only once, but the loads below run on every call, so
        // a reused view is refreshed too.
        if (!isViewReused()) {
            // The Presenter constructor calls setPresenter(this), which sets mPresenter. Without
            // this line, the mPresenter accesses below would throw on the uninitialized lateinit.
            Presenter(this)
            mPresenter.start()
            mAdapter = DataAdapter(
                Adapter(
                    object : Adapter.OnItemClickListener {
                        override fun onItemClick(faceLogModel: FaceLogModel, position: Int) {
                            FirebaseEventLogger.addEvent("首页_签到记录_打卡记录_查看大图")

                            // All card image URLs go to the gallery in list order, and the tapped
                            // position picks which one opens first.
                            startActivity(GalleryActivity.newIntent(mContext, mAdapter.data.arrayList.map { (it as FaceLogModel).url }, position, false, R.drawable.ic_close, true))
                        }
                    }
                ),
                mContext
            )
            mBinding.recyclerList.adapter = mAdapter
            mBinding.recyclerList.layoutManager = GridLayoutManager(mContext, 3)
        }
        // A missing student id becomes an empty string; the request is still sent.
        mPresenter.loadFaceLogs(arguments?.getString("student_id") ?: "")
        val date: String? = arguments?.getString("date") ?: ""
        mPresenter.loadFaceLogPage(arguments?.getString("student_id") ?: "", date.orEmpty())
        // The weekday comes from parsing the date as yyyy-MM-dd, so the date argument must use
        // that format.
        mBinding.titleText.text = getString(R.string.main_face_log_title, date, DateUtils.getWeek(DateUtils.parse(date.orEmpty(), "yyyy-MM-dd")))
    }

    override fun showFaceLog(student: StudentModelWithFace) {
        mBinding.student = student
    }

    override fun getTitle() = getString(R.string.student_main_face_title)

    override fun setPresenter(presenter: BasePresenter) {
        // Throws ClassCastException for any presenter that is not a FaceLogPresenter.
        setPresenter((presenter as FaceLogPresenter))
    }

    fun setPresenter(presenter: FaceLogPresenter) {
        this.mPresenter = presenter
    }

    companion object {

        fun newInstance(studentID: String, date: String): FaceSignLogFragment {
            val fragment = FaceSignLogFragment()
            val args = Bundle()
            args.putString("student_id", studentID)
            args.putString("date", date)
            fragment.arguments = args
            return fragment
        }
    }
}
