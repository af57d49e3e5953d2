/*
 * Shows a paged, searchable list of students with face data. A tap either goes back to a
 * caller-supplied listener or opens the student's face detail screen. The presenter loads pages
 * through loadStudentList and answers with showStudentItem, which replaces or appends adapter rows
 * and then rewrites the count header through updateSummary. The search text, statusFilter and
 * typeFilter together form the query state, and each change to them goes through onRefresh, which
 * resets paging to page 1. The binding, presenter, adapter and click handlers are set up only on
 * the first, non-reused view creation, so they must exist before any later onRefresh runs.
 */
package com.quataro.face.student.list

import com.jakewharton.rxbinding.view.RxView

import adapter.DataAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.StudentListBinding
import app.util.KeyboardUtils
import com.quataro.face.BaseRefreshFragment
import com.quataro.face.R
import com.quataro.face.bean.StudentFaceListBean
import com.quataro.face.bean.model.StudentModelWithFace
import com.quataro.face.mine.weixin.WeixinFragment
import com.quataro.face.student.detail_face.StudentDetailFaceFragment
import com.quataro.face.student.edit.StudentEditFragment
import com.quataro.face.utils.FirebaseEventLogger
import com.quataro.face.utils.UserPrefs
import app.events.ThrottleTransformers as ClickThrottle
import mvp.BasePresenter
import ui.decoration.DividerItemDecoration

class StudentListFragment : BaseRefreshFragment(), StudentListView {
    interface OnStudentClickListener {
        fun onStudentClick(item: StudentModelWithFace)
    }

    /**
     * Set only through newInstance. When it is non-null the fragment acts as a picker: a tap pops
     * it off the back stack and reports the student, and resetMainToolbar leaves the toolbar
     * alone.
     */
    private var listener: OnStudentClickListener? = null

    companion object {
        fun newInstance(listener: OnStudentClickListener?): StudentListFragment {
            val f = StudentListFragment()
            f.arguments = Bundle()
            f.listener = listener
            return f
        }
    }

    private lateinit var binding: StudentListBinding
    private lateinit var presenter: StudentListPresenter
    private lateinit var adapter: DataAdapter
    /**
     * Both filters are sent to the presenter as strings. A value of "0" for both means unfiltered,
     * which also selects the total-and-face-count summary format.
     */
    private var statusFilter: String = "0"
    private var typeFilter: String = "0"

    /**
     * Page number for the next request. Each response overwrites it from nextPage, and onRefresh
     * puts it back to 1.
     */
    private var mNextStudentPage = 1
    private var mHasMore = true

    fun setPresenter(presenter: StudentListPresenter) {
        this.presenter = presenter
    }

    /**
     * The base contract hands over a generic presenter. The cast assumes a StudentListPresenter
     * and throws ClassCastException for any other type.
     */
    override fun setPresenter(presenter: BasePresenter) {
        setPresenter(presenter as StudentListPresenter)
    }

    override fun findRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    /**
     * The header is blank when the response says it has no summary or when a search query is
     * active. Otherwise, with both filters at "0" it shows total students and the count with
     * faces; with either filter set it shows total students and the filtered list size.
     */
    fun updateSummary(dataBean: StudentFaceListBean.DataBean) {
        if (dataBean.isNoSummary) {
            binding.countText.text = ""
        } else {
            if (binding.searchView.query.toString().isNotEmpty()) {
                binding.countText.text = ""
            } else {
                if (statusFilter == "0" && typeFilter == "0") {
                    // 显示总人数式
                    binding.countText.text =
                            getString(R.string.student_summary_faceCount,
                                    dataBean.totalStudentCount ?: 0,
                                    dataBean.hasFaceStudentCount ?: 0)
                } else {
                    // 显示筛查式
                    binding.countText.text = getString(R.string.student_summary,
                            dataBean.totalStudentCount ?: 0,
                            dataBean.getTotalSize())
                }
            }
        }
    }

    /**
     * With refresh true the adapter contents are replaced; with false the new page is appended
     * below the existing rows.
     */
    override fun showStudentItem(dataBean: StudentFaceListBean.DataBean, refresh: Boolean) {
        mNextStudentPage = dataBean.nextPage
        mHasMore = dataBean.isHasMore
        if (refresh) {
            adapter.setData(dataBean.list)
        } else {
            adapter.appendData(dataBean.list)
        }

        updateSummary(dataBean)
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the base class reuses the view, the old binding is kept, so the inflater is only
        // dereferenced on the first creation.
        if (!isViewReused()) {
            binding = DataBindingUtil.inflate(inflater!!, R.layout.student_list, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        if (!isViewReused()) {
            // The presenter hands itself back through setPresenter
            Presenter(this)
            presenter.start()
            // In picker mode this fragment is popped before the listener is called, so the caller
            // receives the student while it is back on top.
            adapter = DataAdapter(Adapter(object : Adapter.ItemClickListener {
                override fun onItemClick(item: StudentModelWithFace) {
                    if (listener != null) {
                        parentFragmentManager.popBackStack()
                        listener!!.onStudentClick(item)
                    } else {
                        FirebaseEventLogger.addEvent("学员_进入学员人脸信息管理")
                        replaceFragment(
                                StudentDetailFaceFragment.newInstance(item.id.toString()), true)
                    }
                }
            }), getActivityContext())
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(getActivityContext())
            binding.recyclerView.addItemDecoration(DividerItemDecoration(R.color.divider))

            presenter.loadStudentList(binding.searchView.query.toString(), statusFilter, typeFilter, mNextStudentPage)

            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Clearing the search box reloads the list at once; any other edit waits until
                    // the query is submitted.
                    if (newText == "") {
                        onRefresh()
                    }
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    FirebaseEventLogger.addEvent("学员_搜索学员")
                    onRefresh()
                    return true
                }
            })
            binding.searchView.setIconifiedByDefault(false)

            // The throttle transformer wraps each click stream so that rapid repeated taps do not
            // stack up several dialogs.
            RxView.clicks(binding.titleText)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        FirebaseEventLogger.addEvent("学员_筛选学员录入状态")

                        val menus = mutableListOf<String>(
                                getString(R.string.all),
                                getString(R.string.student_list_state_ok),
                                getString(R.string.student_list_state_waiting)
                        )

                        val context = binding.root.context
                        val listView = ListView(context)
                        listView.adapter = ArrayAdapter(context, R.layout.simple_list_item_1, menus)

                        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                                .setTitle(R.string.select)
                                .setNegativeButton(android.R.string.cancel, null)
                                .setView(listView)
                                .show()
                        // statusFilter takes the row index as it is: the first row ("all") sends
                        // "0", the second "1" and the third "2". The tapped row's text becomes the
                        // title label.
                        listView.setOnItemClickListener { _, view, position, _ ->
                            dialog.dismiss()
                            val item: String = (view as TextView).text.toString()
                            binding.titleText.text = item
                            statusFilter = position.toString()
                            onRefresh()
                        }
                    }

            RxView.clicks(binding.studentState)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        FirebaseEventLogger.addEvent("学员_筛选学员类型")
                        val menus = mutableListOf<String>(
                                getString(R.string.class_type_all),
                                getString(R.string.all),
                                getString(R.string.student_list_state_error),
                                getString(R.string.student_type_registered),
                                getString(R.string.student_self_charge))

                        val context = binding.root.context
                        val listView = ListView(context)
                        listView.adapter = ArrayAdapter(context, R.layout.simple_list_item_1, menus)

                        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                                .setTitle(R.string.select)
                                .setNegativeButton(android.R.string.cancel, null)
                                .setView(listView)
                                .show()
                        // typeFilter is the row index minus one. The first row sends "-1", the
                        // second ("all") sends "0", and the fifth sends "3".
                        listView.setOnItemClickListener { _, view, position, _ ->
                            dialog.dismiss()
                            val item: String = (view as TextView).text.toString()
                            binding.studentState.text = item
                            typeFilter = (position - 1).toString()
                            onRefresh()
                        }
                    }

            // In face-sign-only mode ("1") the type filter and the other-app button are hidden and
            // the WeChat entry is shown. In any other mode it is the reverse.
            binding.studentState.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.GONE else View.VISIBLE

            RxView.clicks(binding.jwbApp)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        FirebaseEventLogger.addEvent("学员_前往教务宝APP")
                        // Launches the installed app by its package name. When no launch intent is
                        // found, it opens that package's store page through a market: URI instead.
                        val intent = activity?.packageManager?.getLaunchIntentForPackage("com.quataro.jwb")
                        if (intent != null) {
                            startActivity(intent)
                        } else {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            i.data = Uri.parse("market://details?id=com.quataro.jwb")
                            startActivity(i)
                        }
                    }

            binding.jwbApp.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.GONE else View.VISIBLE

            RxView.clicks(binding.faceWechat)
                    .compose(ClickThrottle.delay())
                    .subscribe {
                        replaceFragment(WeixinFragment.newInstance(), true)
                    }

            binding.faceWechat.visibility = if (UserPrefs.getOnlyFaceSign() == "1") View.VISIBLE else View.GONE

        }

        // Runs on every view creation, reused or not, so coming back to this screen always reloads
        // page 1 with the current search text and filters.
        onRefresh()
    }

    override fun getTitle(): String {
        return getString(R.string.student_title)
    }

    /**
     * Page 1 is requested no matter how far the list had been paged. The keyboard is hidden so
     * that the refreshed list is visible after a search submit or a filter pick.
     */
    override fun onRefresh() {
        mNextStudentPage = 1
        presenter.loadStudentList(binding.searchView.query.toString(), statusFilter, typeFilter, mNextStudentPage)
        KeyboardUtils.hideIME(binding.root)
    }

    override fun resetMainToolbar() {
        // In picker mode the main toolbar is left as it is; it is restored only when no listener
        // is set.
        if (listener == null) {
            restoreMainToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the add action would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add action opens the edit screen with a null argument and reports the item as
        // handled; every other item falls through to the superclass result.
        when (item.itemId) {
            R.id.action_add -> {
                replaceFragment(StudentEditFragment.newInstance(null), true)
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
