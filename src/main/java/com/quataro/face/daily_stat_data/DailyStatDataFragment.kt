/*
 * Shows attendance stats for one date, which is kept as yyyy-MM-dd text in the title view and read
 * back from there for every query. The binding's type field picks the list: 1 loads face sign-in
 * records and 2 loads direct-wipe records, each with its own DataAdapter. onRefresh asks the
 * presenter for the chosen list and for the day's summary. The presenter answers through
 * showDateList, showSummaryList and showDateData, and the first two attach the matching adapter to
 * the shared RecyclerView. Tapping the two layouts switches the type and reloads, and tapping the
 * title opens a date picker whose choice also reloads.
 */
package com.quataro.face.daily_stat_data

import adapter.DataAdapter
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quataro.face.BaseRefreshFragment
import com.quataro.face.R
import com.quataro.face.bean.DateStatBean
import com.quataro.face.bean.model.FaceDateModel
import com.quataro.face.log.face_log.FaceSignLogFragment
import com.quataro.face.log.lesson_list.StudentLessonListFragment
import com.quataro.face.utils.FirebaseEventLogger
import app.databinding.DateStatBinding
import app.events.ThrottleTransformers
import util.DateUtils
import com.jakewharton.rxbinding.view.RxView
import mvp.BasePresenter
import java.text.ParseException
import java.util.Calendar

class DailyStatDataFragment : BaseRefreshFragment(), DailyStatView {
    private lateinit var mBinding: DateStatBinding
    private lateinit var mPresenter: DailyStatPresenter
    private lateinit var mFaceAdapter: DataAdapter
    private lateinit var mDirectWipeAdapter: DataAdapter

    companion object {
        fun newInstance() = DailyStatDataFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * mPresenter is lateinit, so this must have run before onViewCreated calls mPresenter.start().
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override fun setPresenter(presenter: BasePresenter) {
        this.mPresenter = presenter as DailyStatPresenter
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On a reused view the binding from the earlier inflate is kept, so the same root view is
        // returned.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.date_stat, container, false)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Wiring, adapters and click subscriptions are set up only once per view. A reused view
        // keeps its selected type and date.
        if (!isViewReused()) {
            Presenter(this)
            mPresenter.start()

            // A new view starts on type 1, so the first refresh loads the face sign-in list.
            mBinding.type = 1
            mBinding.titleText.text = DateUtils.getPastDateString(0)

            mBinding.recyclerList.layoutManager = LinearLayoutManager(mContext)
            // Row buttons open detail fragments for the row's memId and dated, and each tap is
            // logged as an event first.
            mFaceAdapter = DataAdapter(FaceAdapter(object : FaceAdapter.FaceItemListener {
                override fun onLessonClick(faceDateModel: FaceDateModel) {
                    FirebaseEventLogger.addEvent("考勤数据_签到记录_查看学员当日课节")
                    replaceFragment(StudentLessonListFragment.newInstance(faceDateModel.memId, faceDateModel.dated), true)
                }

                override fun onSignLogClick(faceDateModel: FaceDateModel) {
                    FirebaseEventLogger.addEvent("考勤数据_签到记录_查看学员打卡记录")
                    replaceFragment(FaceSignLogFragment.newInstance(faceDateModel.memId, faceDateModel.dated), true)
                }
            }), mContext)
            mDirectWipeAdapter = DataAdapter(DirectWipeAdapter(), mContext)

            // Taps are throttled by ThrottleTransformers.delay(). Each tap sets the type before
            // refreshing, because onRefresh reads the type to pick the list query.
            RxView.clicks(mBinding.bottomLayout)
                    .compose(ThrottleTransformers.delay())
                    .subscribe {
                        mBinding.type = 1
                        onRefresh()
                    }
            RxView.clicks(mBinding.topLayout)
                    .compose(ThrottleTransformers.delay())
                    .subscribe {
                        mBinding.type = 2
                        onRefresh()
                    }
            RxView.clicks(mBinding.titleText)
                    .compose(ThrottleTransformers.delay())
                    .subscribe {
                        // The calendar starts at the current time. If the title text does not
                        // parse, the exception is only printed, and the picker opens on the
                        // current date.
                        val c = Calendar.getInstance()
                        try {
                            c.time = DateUtils.parse(mBinding.titleText.text.toString(), "yyyy-MM-dd")
                        } catch (e1: ParseException) {
                            e1.printStackTrace()
                        }

                        // The listener gets a zero-based month, so March arrives as 2, and the
                        // code adds 1 before calling DateUtils.getCalendar. The new date is
                        // written back to the title before onRefresh reads it.
                        val dialog = DatePickerDialog(mContext,
                                R.style.DialogTheme,
                                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                                    mBinding.titleText.text = DateUtils.format(DateUtils.getCalendar(year, month + 1, dayOfMonth).time, "yyyy-MM-dd")
                                    onRefresh()
                                },
                                c.get(Calendar.YEAR),
                                c.get(Calendar.MONTH),
                                c.get(Calendar.DAY_OF_MONTH))

                        dialog.setTitle(getString(R.string.textPickDate))
                        dialog.show()
                    }
        }
        // This runs on every onViewCreated, not only the first, so returning to the fragment reloads
        // the data.
        onRefresh()
    }

    override fun getTitle() = getString(R.string.search_media)

    /**
     * Only the list query depends on type, while the day summary is requested on every refresh.
     * Both use the date string exactly as the title shows it.
     */
    override fun onRefresh() {
        if (mBinding.type == 1) {
            mPresenter.getFaceDateList(mBinding.titleText.text.toString())
        } else {
            mPresenter.getDirectWipeList(mBinding.titleText.text.toString())
        }
        mPresenter.getDailyStatData(mBinding.titleText.text.toString())

    }

    /**
     * The direct-wipe adapter is reattached here, so the list always shows whichever kind of data
     * arrived last.
     */
    override fun showSummaryList(list: MutableList<*>) {
        mDirectWipeAdapter.setData(list)
        mBinding.recyclerList.adapter = mDirectWipeAdapter
    }

    /**
     * The face adapter is swapped back in the same way when face sign-in data arrives.
     */
    override fun showDateList(list: MutableList<*>) {
        mFaceAdapter.setData(list)
        mBinding.recyclerList.adapter = mFaceAdapter
    }

    override fun findRefreshLayout() = mBinding.refreshLayout

    /**
     * The summary figures bind to the layout's stat variable and do not depend on which list type
     * is shown.
     */
    override fun showDateData(data: DateStatBean.Data) {
        mBinding.setStat(data)
    }

}
