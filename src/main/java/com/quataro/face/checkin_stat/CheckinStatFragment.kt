/*
 * Shows check-in statistics for a date range, as summary cards with a per-member list or as a
 * per-member count list, and can export the current range through the presenter's exportExcel
 * call. The tabs and the date pickers set startDate and endDate, and reloadData then asks the
 * presenter for page 1. The view callbacks showCheckinItem and showMemberItem bind the returned
 * data and fill whichever DataAdapter matches viewMode. A non-null filterType puts an instance in
 * module mode, where the tabs, totals and options menu are hidden and a fixed range from its
 * arguments is shown. The summary cards open such filtered instances with the current range.
 */
package com.quataro.face.checkin_stat

import com.jakewharton.rxbinding.view.RxView
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.CheckinStatBean
import com.quataro.face.bean.MemListDateListBean
import com.quataro.face.bean.model.CheckinStatModel
import com.quataro.face.bean.model.MemListDateModel
import com.quataro.face.list_date.list.Adapter
import com.quataro.face.log.face_log.FaceSignLogFragment
import com.quataro.face.mine.other_face_config.FaceOtherConfigFragment
import com.quataro.face.sign.date_list.FaceDateListFragment
import com.quataro.face.utils.ViewUtil
import app.databinding.CheckinStatBinding
import adapter.DataAdapter
import app.events.ThrottleTransformers as ClickThrottle
import mvp.BasePresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CheckinStatFragment : BaseFragment(), CheckinStatView {
    companion object {
        private const val ARG_FILTER_TYPE = "arg_filter_type"
        private const val ARG_START_DATE = "arg_start_date"
        private const val ARG_END_DATE = "arg_end_date"

        private const val VIEW_MODE_NORMAL = 0
        private const val VIEW_MODE_COUNT = 1

        fun newInstance() = create(null, null, null)

        /**
         * Packs the three values into the arguments Bundle, which onViewCreated reads back.
         * newInstance passes all nulls, which yields the unfiltered screen whose range comes from
         * the selected tab.
         */
        fun create(filterType: String?, startDate: String?, endDate: String?): CheckinStatFragment {
            val fragment = CheckinStatFragment()
            val args = Bundle()
            args.putString(ARG_FILTER_TYPE, filterType)
            args.putString(ARG_START_DATE, startDate)
            args.putString(ARG_END_DATE, endDate)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created only in createView when the view is not reused, and read by almost every method
     * below.
     */
    private lateinit var binding: CheckinStatBinding
    /**
     * Assigned only through setPresenter, so presenter.start and each load depend on that call
     * having happened first.
     */
    private lateinit var presenter: CheckinStatPresenter
    private lateinit var adapter: DataAdapter
    private lateinit var innerAdapter: CheckinStatAdapter
    private lateinit var countAdapter: DataAdapter
    private lateinit var countInnerAdapter: Adapter
    /**
     * 0 is today, 1 is the current month and 2 is the custom range picked with showDatePicker.
     */
    private var tabIndex: Int = 0
    private var viewMode: Int = VIEW_MODE_NORMAL
    private var filterType: String? = null
    /**
     * Stays true from the moment a request is sent until a show callback clears it, and
     * loadNextPage returns early while it is set.
     */
    private var loading = false
    /**
     * The 1-based page of the last request; reloadData resets it to 1 and loadNextPage increments
     * it.
     */
    private var page = 1
    private var startDate = ""
    private var endDate = ""
    /**
     * Only used in normal mode; count mode stops paging through hasMore instead.
     */
    private var totalPage = 1
    private var hasMore = true

    /**
     * Dates are kept and sent as yyyy-MM-dd strings, and showDatePicker's swap compares those
     * strings directly.
     */
    private val dateFormat =
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault(),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun showWarning(data: String) {
        // The positive button opens the face config screen on the back stack, and cancel just
        // closes the dialog.
        AlertDialog.Builder(mContext, R.style.AlertDialog_MD)
            .setMessage(data)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(
                R.string.checkin_stat_btn_open_config,
            ) { _, _ ->
                replaceFragment(FaceOtherConfigFragment.newInstance(), true)
            }
            .show()
    }

    override fun onViewCreated(view: View) {
        if (!isViewReused()) {
            // The constructed object is not kept here, since the field is filled through
            // setPresenter.
            Presenter(this)

            // These arguments are read only on first creation, so a reused view keeps its current
            // tab and range.
            filterType = arguments?.getString(ARG_FILTER_TYPE)
            val start = arguments?.getString(ARG_START_DATE)
            val end = arguments?.getString(ARG_END_DATE)

            // fixed date range: today tab when it is only today, otherwise custom (2)
            if (filterType != null && start != null && end != null) {
                startDate = start
                endDate = end
                tabIndex = if (startDate == dateFormat.format(Date()) && endDate == startDate) 0 else 2
            } else {
                updateDateRange()
            }

            presenter.start()
        }
        // Runs on every call, reused view or not, so returning to the screen always refetches page
        // 1.
        reloadData()
    }

    private fun initViews() {
        innerAdapter =
            CheckinStatAdapter(
                object : CheckinStatAdapter.CheckinStatListener {
                    // Both adapters route their end-of-list events into the same loadNextPage,
                    // which decides by viewMode whether another page exists.
                    override fun onReachEnd() {
                        loadNextPage()
                    }

                    override fun onItemClick(mem: CheckinStatModel) {
                        // The tapped row's memTitle is passed with the current range to the date
                        // list screen.
                        replaceFragment(FaceDateListFragment.newInstanceWithFilter(startDate, endDate, mem.memTitle), true)
                    }
                },
            )
        adapter = DataAdapter(innerAdapter, mContext)

        countInnerAdapter = Adapter(
            object : Adapter.ItemEventListener {
                override fun onLoadMore() {
                    loadNextPage()
                }

                override fun onItemClick(mem: MemListDateModel) {
                    // In count mode a row opens the sign log for that member and its dated value.
                    replaceFragment(FaceSignLogFragment.newInstance(mem.memId, mem.dated), true)
                }
            },
        )
        countAdapter = DataAdapter(countInnerAdapter, mContext)

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        binding.tvTabToday.setOnClickListener { onTabSelected(0) }
        binding.tvTabMonth.setOnClickListener { onTabSelected(1) }
        binding.tvTabCustom.setOnClickListener { onTabSelected(2) }

        binding.earlyText.setOnClickListener { setViewMode(VIEW_MODE_NORMAL) }
        binding.leaveText.setOnClickListener { setViewMode(VIEW_MODE_COUNT) }

        // Each card opens a new instance with its filter and the current range. Through
        // onViewCreated that instance gets tab 0 when the range is exactly today and tab 2
        // otherwise.
        binding.absentCard.setOnClickListener {
            replaceFragment(
                create("absent", startDate, endDate),
                true,
            )
        }

        binding.lateCard.setOnClickListener {
            replaceFragment(create("late_early", startDate, endDate), true)
        }

        binding.normalCard.setOnClickListener {
            replaceFragment(create("normal", startDate, endDate), true)
        }

        // emptyview for both adapters
        val emptyView = ViewUtil.inflateBinding(mContext, binding.recyclerView)
        emptyView.title = getString(R.string.common_no_data)

        // subtitle depends on whether a filter type is set
        emptyView.subtitle = if (arguments?.getString(ARG_FILTER_TYPE).isNullOrEmpty()) {
            getString(R.string.checkin_stat_empty_subtitle)
        } else {
            getString(R.string.checkin_stat_empty_subtitle_filtered)
        }

        adapter.setEmptyView(emptyView.root)
        countAdapter.setEmptyView(emptyView.root)

        // Date picker taps go through the click throttle, which limits how often the start dialog
        // can be opened.
        RxView.clicks(binding.dateSelectParent).compose(
            ClickThrottle.delay(),
        ).subscribe {
            showDatePicker()
        }

        // Applies tab styles, visibility and the initial adapter before any data has arrived.
        refreshUi()
    }

    private fun updateDateRange() {
        val calendar = Calendar.getInstance()
        val date = Date()
        // Tab 2 is the only branch that keeps an existing range. It fills in today only while
        // startDate is still empty.
        when (tabIndex) {
            0 -> {
                val today = dateFormat.format(date)
                startDate = today
                endDate = today
            }

            1 -> {
                // current month: first day to last day
                calendar.time = date
                // Moves to the 1st, jumps one month ahead and then back one day, so endDate is the
                // month's last day: 30 for a 30-day month, or 28 or 29 for February.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                startDate = dateFormat.format(calendar.time)
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                endDate = dateFormat.format(calendar.time)
            }

            2 -> {
                if (startDate.isEmpty()) {
                    val today = dateFormat.format(date)
                    startDate = today
                    endDate = today
                }
            }
        }
    }

    private fun refreshUi() {
        // Module mode hides the totals, stats cards and custom date selector and shows the
        // read-only dateShow line instead.
        val isModuleMode = filterType != null
        binding.layoutTotal.setVisibility(if (isModuleMode) View.GONE else View.VISIBLE)
        binding.dateShow.setVisibility(if (isModuleMode) View.VISIBLE else View.GONE)

        setTabStyle(binding.tvTabToday, tabIndex == 0)
        setTabStyle(binding.tvTabMonth, tabIndex == 1)
        setTabStyle(binding.tvTabCustom, tabIndex == 2)
        binding.dateSelectParent.setVisibility(if (isModuleMode || tabIndex != 2) View.GONE else View.VISIBLE)
        binding.totalText.text = "$startDate～$endDate"
        binding.dateShow.text = "$startDate～$endDate"
        // A single-day range replaces the "start～end" text with the search title formatted with
        // that one date.
        if (startDate == endDate) {
            binding.dateShow.text = getString(R.string.checkin_stat_search_title, startDate)
        }

        binding.statsContainer.setVisibility(if (isModuleMode) View.GONE else View.VISIBLE)
        binding.layoutNormal.setVisibility(if (isModuleMode || viewMode != VIEW_MODE_NORMAL) View.GONE else View.VISIBLE)

        updateModeButtons()

        // The adapter is swapped here, so both setViewMode and reloadData leave the list showing
        // the right data set.
        if (viewMode == VIEW_MODE_COUNT) {
            binding.recyclerView.adapter = countAdapter
        } else {
            binding.recyclerView.adapter = adapter
        }
    }

    private fun setTabStyle(tv: TextView, active: Boolean) {
        if (active) {
            tv.setTypeface(null, android.graphics.Typeface.BOLD)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark))
        } else {
            tv.setTypeface(null, android.graphics.Typeface.NORMAL)
            tv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.gray,
                ),
            )
        }
    }

    private fun updateModeButtons() {
        val isStat = viewMode == VIEW_MODE_NORMAL
        // A resource id of 0 clears the background, so only the active mode button keeps the card
        // shape.
        binding.earlyText.setBackgroundResource(if (isStat) R.drawable.bg_rect_card_2 else 0)
        binding.earlyText.setTypeface(null, if (isStat) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)

        binding.leaveText.setBackgroundResource(if (!isStat) R.drawable.bg_rect_card_2 else 0)
        binding.leaveText.setTypeface(null, if (!isStat) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    private fun onTabSelected(index: Int) {
        // Re-selecting the today or month tab does nothing, but tapping custom again always falls
        // through and reloads.
        if (tabIndex == index && index != 2) return
        tabIndex = index

        // The UI is refreshed before the dates change, but reloadData calls refreshUi again
        // afterwards, so the range text ends up current.
        refreshUi()
        updateDateRange()
        reloadData()
    }

    private fun setViewMode(mode: Int) {
        if (viewMode == mode) return
        viewMode = mode
        refreshUi()
        reloadData()
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // Picking a start date first writes startDate and then opens a second dialog for the end
        // date. Only that second pick triggers reloadData, so dismissing the second dialog leaves
        // the new startDate without a reload.
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                calendar.set(year, month, day)

                startDate = dateFormat.format(calendar.time)
                binding.totalText.text = "$startDate～$endDate"

                val dialog2 =
                    DatePickerDialog(
                        mContext,
                        R.style.AlertDialog_MD,
                        { _, year1, month1, day1 ->
                            calendar.set(year1, month1, day1)
                            endDate = dateFormat.format(calendar.time)
                            // Swaps reversed picks. For example, a start on the 10th and an end on
                            // the 5th become a range from the 5th to the 10th.
                            if (endDate < startDate) {
                                val tmpStartDate = startDate
                                startDate = endDate
                                endDate = tmpStartDate
                            }

                            binding.totalText.text = "$startDate～$endDate"
                            reloadData()
                        },
                        year,
                        month,
                        day,
                    )
                dialog2.setTitle(R.string.checkin_stat_filter_button_end_date)
                dialog2.show()
            }

        // The start dialog opens on today's date, and the end dialog opens on whatever start date
        // was picked.
        val dialog =
            DatePickerDialog(
                mContext,
                R.style.AlertDialog_MD,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            )
        dialog.setTitle(R.string.checkin_stat_filter_button_start_date)
        dialog.show()
    }

    override fun createView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A reused view keeps its existing binding and listeners, so initViews runs only once per
        // binding.
        if (!isViewReused()) {
            binding = DataBindingUtil.inflate(inflater!!, R.layout.checkin_stat, container, false)
            initViews()
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        // If not in module mode, show the menu
        if (filterType == null) {
            menuInflater.inflate(R.menu.checkin_stat_menu, menu)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_open_checkin_list -> {
                // Exports the range currently shown. Success is reported through showMessage with
                // the file path.
                presenter.exportExcel(startDate, endDate)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun showMessage(filePath: String) {
        Toast.makeText(
            mContext,
            getString(R.string.checkin_stat_menu_open_checkin_list_success, filePath),
            Toast.LENGTH_SHORT,
        ).show()
    }

    // showMessage above reports the export, so errors go to the dialog instead.
    override fun showError(e: Throwable) = showInfo(e.message ?: "")

    override fun setPresenter(presenter: BasePresenter) {
        // The cast fails at runtime for any presenter that is not a CheckinStatPresenter.
        this.presenter = presenter as CheckinStatPresenter
    }

    override fun showInfo(data: String) {
        AlertDialog.Builder(mContext, R.style.AlertDialog_MD)
            .setMessage(data)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Unrecognized or null filter types get the general statistics title.
     */
    override fun getTitle(): String =
        when (filterType) {
            "normal" -> getString(R.string.checkin_stat_card_title_normal)
            "late_early" -> getString(R.string.checkin_stat_card_title_late_early)
            "absent" -> getString(R.string.checkin_stat_card_title_absent)
            else -> getString(R.string.checkin_stat_title)
        }

    private fun reloadData() {
        // Setting loading before the request blocks any onReachEnd paging until page 1 has
        // arrived.
        page = 1
        loading = true
        hasMore = true
        loadData()
        // Called after the request is sent so the visible adapter matches viewMode before the
        // results come back.
        refreshUi()
    }

    private fun loadData() {
        if (viewMode == VIEW_MODE_COUNT) {
            presenter.getMemListRange(startDate, endDate, page)
        } else {
            // The today tab is the only one that asks for the isNormal variant of the daily stats.
            val isNormal = (tabIndex == 0)
            (presenter as Presenter).getDailyStat(startDate, endDate, isNormal, page, filterType)
        }
    }

    private fun loadNextPage() {
        // loading is true from the request until showCheckinItem or showMemberItem clears it, so repeated
        // onReachEnd calls send no duplicate page requests.
        if (loading) return
        if (viewMode == VIEW_MODE_COUNT) {
            if (!hasMore) return
        } else {
            // Normal mode stops at totalPage from the last showCheckinItem.
            if (page >= totalPage) return
        }

        page++
        loading = true
        loadData()
    }

    override fun showMemberItem(
        data: MemListDateListBean.DataBean,
        needClear: Boolean,
    ) {
        loading = false
        // The member count is wrapped in a CheckinStatBean.DataBean so the same binding variable
        // can show the total in count mode.
        val dummyBean = CheckinStatBean.DataBean()
        dummyBean.total = data.totalMembers
        binding.data = dummyBean

        // A null list is treated as empty. With needClear it empties the adapter, otherwise it
        // appends nothing.
        val list = data.list ?: ArrayList()
        if (needClear) {
            countAdapter.setData(list)
        } else {
            countAdapter.appendData(list)
        }

        // fewer than 20 items means there is no next page
        hasMore = (list.size >= 20)
    }

    override fun showCheckinItem(
        data: CheckinStatBean.DataBean,
        needClear: Boolean,
    ) {
        loading = false
        binding.data = data

        // Rows are drawn compactly only for the today tab, matching the isNormal request flag in
        // loadData.
        innerAdapter.compactMode = (tabIndex == 0)

        // totalPage comes as a string
        totalPage = try {
            val tp = data.totalPage
            // Parsing examples: "5" gives 5; null or empty gives 1; text that is not a number
            // throws, and the catch sets 1, so paging stops after the current page.
            if (tp.isNullOrEmpty()) 1 else tp.toInt()
        } catch (e: Exception) {
            1
        }

        val list = data.memberList ?: ArrayList()
        if (needClear) {
            // needClear replaces the rows for a fresh page 1 load, and false appends the next page
            // to the existing rows.
            adapter.setData(list)
        } else {
            adapter.appendData(list)
        }
    }
}
