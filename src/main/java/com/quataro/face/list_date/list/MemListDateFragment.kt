/*
 * Lists members by date for a chosen date range, loading them a page at a time through a
 * ListDatePresenter into a RecyclerView with one header row. Creating Presenter in onViewCreated
 * makes it call back setPresenter, which fills mPresenter, so this must happen before start or any
 * load. Range changes and refreshes go back to page 1 and replace the list. The inner adapter's
 * load-more callback fetches the next page and appends it. The page, loading and hasMore fields
 * carry the paging state between these calls.
 */
package com.quataro.face.list_date.list

import adapter.DataAdapter
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.MemListDateBinding
import com.quataro.face.BaseRefreshFragment
import com.quataro.face.R
import com.quataro.face.bean.MemListDateListBean
import com.quataro.face.bean.model.MemListDateModel
import com.quataro.face.log.face_log.FaceSignLogFragment
import com.quataro.face.utils.ViewUtil
import mvp.BasePresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MemListDateFragment : BaseRefreshFragment(), ListDateView {

    private lateinit var mBinding: MemListDateBinding
    private lateinit var mPresenter: ListDatePresenter
    /**
     * Wraps mInnerAdapter and holds the header view; list data is always set on or appended to
     * this outer adapter.
     */
    private lateinit var mAdapter: DataAdapter
    private lateinit var mInnerAdapter: Adapter
    /**
     * True from the moment a request is sent until showMemberItem runs, so loadMore cannot start a
     * second page while one is pending.
     */
    private var loading = false
    private var page = 1
    /**
     * Range bounds in the dateFormat pattern, passed unchanged to the presenter; the picker keeps
     * start from being after end.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Set false once a page returns fewer than 20 rows, which is the page size the presenter
     * requests.
     */
    private var hasMore = true
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A reused view keeps its binding and adapters, so inflation and wiring run only once.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater!!, R.layout.mem_list_date, container, false)
            initViews()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (!isViewReused()) {
            // The constructor calls setPresenter on this view, which assigns mPresenter; without
            // it, start below would fail on the uninitialized lateinit.
            Presenter(this)
            initDates()
            mPresenter.start()
        }
        // Runs on every view creation, reused or not, so returning to this fragment reloads page
        // 1.
        onRefresh()
    }

    private fun initViews() {
        mInnerAdapter = Adapter(object : Adapter.ItemEventListener {
            override fun onItemClick(model: MemListDateModel) {
                replaceFragment(FaceSignLogFragment.newInstance(model.memId, model.dated), true)
            }

            override fun onLoadMore() {
                loadMore()
            }
        })
        mAdapter = DataAdapter(mInnerAdapter, mContext)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter

        val headerBinding = ViewUtil.inflateBinding(mContext, mBinding.recyclerView)
        headerBinding.setTitle(getString(R.string.date_busy))
        mAdapter.addHeader(headerBinding.root)

        mBinding.container.setOnClickListener { showDatePicker() }
    }

    fun initDates() {
        val args = arguments
        val savedStart = args?.getString(ARG_START_DATE)
        val savedEnd = args?.getString(ARG_END_DATE)

        // Both arguments must be non-empty; otherwise the range falls back to seven days, today
        // and the six days before it.
        if (savedStart != null && savedStart.isNotEmpty() && savedEnd != null && savedEnd.isNotEmpty()) {
            startDate = savedStart
            endDate = savedEnd
        } else {
            val calendar = Calendar.getInstance()
            endDate = dateFormat.format(calendar.time)
            calendar.add(Calendar.DAY_OF_YEAR, -6)
            startDate = dateFormat.format(calendar.time)
        }
        updateDateText()
    }

    fun updateDateText() {
        mBinding.emptyText.text = "$startDate～$endDate"
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()

        // Both listeners share one calendar; each set call overwrites its date fields before
        // formatting.
        val endListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(year, month, day)
            endDate = dateFormat.format(calendar.time)
            // The formatted strings are compared; an end earlier than the start swaps the two, so
            // start never follows end.
            if (endDate.compareTo(startDate) < 0) {
                val tmp = startDate
                startDate = endDate
                endDate = tmp
            }
            updateDateText()
            onRefresh()
        }

        // Picking the start date opens a second picker for the end date
        val startListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(year, month, day)
            startDate = dateFormat.format(calendar.time)
            updateDateText()

            // The end picker opens on the start date that was just chosen.
            val picker = DatePickerDialog(mContext, R.style.AppTheme_Dialog, endListener,
                    year,
                    month,
                    day)
            picker.setTitle(getString(R.string.select_end_date))
            picker.show()
        }

        val picker = DatePickerDialog(mContext, R.style.AppTheme_Dialog, startListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
        picker.setTitle(getString(R.string.select_start_date))
        picker.show()
    }

    override fun showMemberItem(data: MemListDateListBean.DataBean, clear: Boolean) {
        loading = false
        mBinding.data = data
        // A null list counts as empty, so its size is under 20 and paging stops.
        val list = data.list ?: ArrayList()
        if (clear) {
            mAdapter.setData(list)
        } else {
            mAdapter.appendData(list)
        }
        // For example, a full page of 20 rows keeps hasMore true, while 13 rows sets it false and
        // later loadMore calls do nothing.
        hasMore = list.size >= 20
    }

    override fun onRefresh() {
        page = 1
        hasMore = true
        loadData()
    }

    private fun loadData() {
        loading = true
        mPresenter.loadDateList(startDate, endDate, page)
    }

    private fun loadMore() {
        if (!loading && hasMore) {
            // The page number advances before the request, so the presenter receives the number of
            // the next page.
            page++
            loadData()
        }
    }

    override fun getTitle(): String {
        return getString(R.string.face_date)
    }

    override fun findRefreshLayout(): SwipeRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun setPresenter(presenter: BasePresenter) {
        bindPresenter(presenter as ListDatePresenter)
    }

    fun bindPresenter(presenter: ListDatePresenter) {
        this.mPresenter = presenter
    }

    companion object {
        private const val ARG_START_DATE = "arg_start_date"
        private const val ARG_END_DATE = "arg_end_date"

        fun newInstance(startDate: String?, endDate: String?): MemListDateFragment {
            val fragment = MemListDateFragment()
            val args = Bundle()
            args.putString(ARG_START_DATE, startDate)
            args.putString(ARG_END_DATE, endDate)
            fragment.arguments = args
            return fragment
        }
    }
}
