/*
 * Shows a list of FaceDateModel rows for a date range and a name search, loading them through a
 * DateListPresenter and displaying them through Adapter wrapped in a DataAdapter with an empty
 * view. Setup runs only on the first view creation: building Presenter hands it back through
 * setPresenter, and the adapter, title, search box and app button are wired. Every view creation
 * then calls onRefresh, which passes startDate, endDate and the search text to the presenter, and
 * results come back through showDateList. Tapping the title opens a start-date picker and then an
 * end-date picker.
 */
package com.quataro.face.sign.date_list

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FaceListBinding
import util.DateUtils
import adapter.DataAdapter
import com.quataro.face.BaseRefreshFragment
import com.quataro.face.R
import com.quataro.face.bean.model.FaceDateModel
import com.quataro.face.log.face_log.FaceSignLogFragment
import com.quataro.face.log.lesson_list.StudentLessonListFragment
import com.quataro.face.utils.FirebaseEventLogger
import com.quataro.face.utils.UserPrefs
import app.events.ThrottleTransformers as ClickThrottle
import com.jakewharton.rxbinding.view.RxView
import mvp.BasePresenter
import java.text.ParseException
import java.util.Calendar

class FaceDateListFragment : BaseRefreshFragment(), DateListView {
    private lateinit var mPresenter: DateListPresenter

    private lateinit var mBinding: FaceListBinding
    private lateinit var mAdapter: DataAdapter
    /**
     * Both bounds start from the same getPastDateString(0) value and are held as yyyy-MM-dd
     * strings, the format the pickers parse and write; newInstanceWithFilter may overwrite them
     * before the view exists.
     */
    private var startDate: String = DateUtils.getPastDateString(0)
    private var endDate: String = DateUtils.getPastDateString(0)

    override fun getTitle(): String =
        getString(R.string.name_student)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the view is reused, the binding from an earlier call is returned as is, so mBinding
        // must already be set.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.face_list, container, false)
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        if (!isViewReused()) {
            // The Presenter constructor calls setPresenter, which stores it in mPresenter; this
            // must run before start(), or the lateinit field is still unset.
            Presenter(this)
            mPresenter.start()

            val dateAdapter = Adapter(object : Adapter.ItemClickListener {
                override fun onLessonClick(model: FaceDateModel) {
                    FirebaseEventLogger.addEvent("首页_签到记录_查看学员当日课节")
                    replaceFragment(StudentLessonListFragment.newInstance(model.memId, model.dated), true)
                }

                override fun onSignLogClick(model: FaceDateModel) {
                    FirebaseEventLogger.addEvent("首页_签到记录_查看学员打卡记录")
                    replaceFragment(FaceSignLogFragment.newInstance(model.memId, model.dated), true)
                }
            })

            if (UserPrefs.prefs.getString("role", "") == "1") {
                mBinding.jwbApp.visibility = View.GONE
            } else {
                mBinding.jwbApp.visibility = View.VISIBLE
            }

            // 默认空布局
            mAdapter = DataAdapter(dateAdapter, mContext)
            mAdapter.setEmptyView(TextView(mContext))

            mBinding.recyclerView.adapter = mAdapter
            mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)

            mBinding.titleTextView.text = "$startDate ~ $endDate"
            RxView.clicks(mBinding.titleTextView).compose(ClickThrottle.delay()).subscribe {
                FirebaseEventLogger.addEvent("首页_签到记录_筛选日期")
                showStartDatePicker()
            }

            // NAME is set only by newInstanceWithFilter. The query listener is attached after
            // this, so submitting the prefilled name does not reach it; the onRefresh at the end
            // of this method loads the list with that query.
            val name = arguments?.getString("NAME")
            if (name != null) {
                mBinding.searchView.setQuery(name, true)
            }

            // 搜索
            mBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    FirebaseEventLogger.addEvent("首页_签到记录_搜索学员")
                    onRefresh()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Typing refreshes only when the box is cleared, so removing the search
                    // restores the unfiltered list while other edits wait for a submit.
                    if (newText == "") {
                        onRefresh()
                    }
                    return true
                }
            })
            mBinding.searchView.setOnCloseListener {
                onRefresh()
                // Returning false lets the SearchView go on with its default close handling after
                // the refresh.
                false
            }
            mBinding.searchView.setIconifiedByDefault(false)

            // 打开已安装的应用，未安装时跳转到应用市场
            RxView.clicks(mBinding.jwbApp).compose(ClickThrottle.delay()).subscribe {
                FirebaseEventLogger.addEvent("首页_签到记录_前往教务宝APP")

                // getLaunchIntentForPackage returns null when the package is not installed, and
                // activity is null once detached; either case falls through to the market link.
                val intentResolve = activity?.packageManager?.getLaunchIntentForPackage("com.quataro.jwb")
                if (intentResolve != null) {
                    startActivity(intentResolve)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("market://details?id=com.quataro.jwb")
                    startActivity(intent)
                }
            }
        }

        // Runs on every view creation, reused or not, so coming back to this fragment reloads with
        // the current range and query.
        onRefresh()
    }

    override fun onRefresh() {
        mPresenter.loadDateList(startDate, endDate, mBinding.searchView.query.toString())
    }

    override fun showDateList(list: MutableList<*>) {
        mAdapter.setData(list)
    }

    override fun setPresenter(presenter: BasePresenter?) {
        attachPresenter(presenter as DateListPresenter)
    }

    fun attachPresenter(presenter: DateListPresenter) {
        this.mPresenter = presenter
    }

    override fun findRefreshLayout(): SwipeRefreshLayout {
        return mBinding.swipeRefreshLayout
    }

    fun showStartDatePicker() {
        val cal = Calendar.getInstance()
        try {
            // If startDate cannot be parsed, the error is only printed and the dialog opens on the
            // current date.
            cal.time = DateUtils.parse(startDate, "yyyy-MM-dd")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The dialog uses a zero-based month, so month + 1 is passed to getCalendar: March arrives
        // as 2 and is passed as 3.
        DatePickerDialog(context!!, R.style.DateDialogTheme,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val calendar = DateUtils.getCalendar(year, month + 1, dayOfMonth)
                    // startDate is stored at once, but the title and list change only after an end
                    // date is picked in the next dialog.
                    startDate = DateUtils.format(calendar.time, "yyyy-MM-dd")
                    showEndDatePicker()
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            setTitle(R.string.hint_select_start_date)
            show()
        }
    }

    fun showEndDatePicker() {
        val cal = Calendar.getInstance()
        try {
            cal.time = DateUtils.parse(endDate, "yyyy-MM-dd")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        DatePickerDialog(context!!, R.style.DateDialogTheme,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val calendar = DateUtils.getCalendar(year, month + 1, dayOfMonth)
                    endDate = DateUtils.format(calendar.time, "yyyy-MM-dd")
                    mBinding.titleTextView.text = "$startDate ~ $endDate"
                    onRefresh()
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            setTitle(R.string.hint_select_end_date)
            show()
        }
    }

    companion object {
        fun newInstance(): FaceDateListFragment {
            val fragment = FaceDateListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Only the name goes into the arguments bundle; the dates are assigned directly to the new
         * fragment's fields and become its initial range.
         */
        fun newInstanceWithFilter(startDate: String, endDate: String, name: String): FaceDateListFragment {
            val fragment = FaceDateListFragment()
            val bundle = Bundle()
            bundle.putString("NAME", name)
            fragment.startDate = startDate
            fragment.endDate = endDate
            fragment.arguments = bundle
            return fragment
        }
    }
}
