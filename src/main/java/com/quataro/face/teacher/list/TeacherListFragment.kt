package com.quataro.face.teacher.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.RecyclerListBinding
import adapter.DataAdapter
import com.quataro.face.BaseRefreshFragment
import com.quataro.face.R
import com.quataro.face.bean.TeacherListBean
import com.quataro.face.bean.model.UserInfoModel
import com.quataro.face.teacher.detail.TeacherDetailFragment
import com.quataro.face.teacher.edit.TeacherEditFragment
import com.quataro.face.utils.ViewUtil
import mvp.BasePresenter

class TeacherListFragment : BaseRefreshFragment(), TeacherListView {

    /**
     * The cast routes the BasePresenter to the overload below; any presenter that is not a
     * TeacherListPresenter throws ClassCastException.
     */
    override fun setPresenter(basePresenter: BasePresenter) {
        setPresenter(basePresenter as TeacherListPresenter)
    }

    override fun getTitle(): String {
        return getString(R.string.teacher_title)
    }

    /**
     * Pull-to-refresh repeats the last search, because reload reuses the stored keyword.
     */
    override fun onRefresh() = reload()

    fun reload() {
        mPresenter.loadTeacherList(keyword)
    }

    override fun findRefreshLayout(): SwipeRefreshLayout = mBinding.refreshLayout

    private lateinit var mBinding: RecyclerListBinding
    /**
     * This is set through setPresenter from Presenter's init. Calling reload before that
     * throws.
     */
    private lateinit var mPresenter: TeacherListPresenter
    private lateinit var mAdapter: DataAdapter
    private lateinit var mInnerAdapter: Adapter
    /**
     * Holds the last submitted query; it is reset when the search field is cleared and is passed
     * to every reload.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the add-teacher item never appears.
        setHasOptionsMenu(true)
    }

    override fun createView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // When isViewReused() is true, the existing mBinding is returned and setupViews is
        // skipped, so the adapters and listeners set up earlier stay in place.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(
                    inflater!!,
                    R.layout.recycler_list,
                    container,
                    false
            )
            setupViews()
        }
        return mBinding.root
    }

    private fun setupViews() {
        // A tap on a member row replaces this screen with the detail screen for that teacher.
        mInnerAdapter = Adapter(object : Adapter.OnMemberClickListener {
            override fun onMemberClick(teacher: UserInfoModel) {
                replaceFragment(TeacherDetailFragment.newInstance(teacher), true)
            }
        })

        // DataAdapter wraps the inner Adapter; setData and the empty view are applied to this
        // wrapper, not to mInnerAdapter.
        mAdapter = DataAdapter(mInnerAdapter, mContext)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter

        // The inflated binding is titled and handed to the wrapper as its empty view.
        val emptyBinding = ViewUtil.inflateBinding(mContext, mBinding.recyclerView)
        emptyBinding.setTitle(getString(R.string.settings_account_empty_text))
        mAdapter.setEmptyView(emptyBinding.root)


        mBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is stored as an empty keyword.
                keyword = query ?: ""
                reload()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone does not search; only clearing the field triggers a reload, with
                // the keyword reset.
                if (newText.isNullOrEmpty()) {
                    keyword = ""
                    reload()
                }
                return true
            }
        })
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The presenter is built only for a new view; its init calls setPresenter, which must
        // happen before the reload below. For a reused view, the earlier presenter is kept.
        if (!isViewReused()) {
            Presenter(this).start()
        }

        // This runs on every onViewCreated, reused view or not, so returning to the screen fetches
        // the list again.
        reload()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_teacher_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add_teacher) {
            replaceFragment(TeacherEditFragment.newInstance(), true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    fun setPresenter(presenter: TeacherListPresenter) {
        this.mPresenter = presenter
    }

    override fun showTeacherItem(list: TeacherListBean.DataBean) {
        // A null lists field is treated as no teachers, which leaves listItems empty.
        val teacherList = list.lists ?: ArrayList()
        val listItems = mutableListOf<ListItem>()

        // Role is compared as a string, so a null or any other value falls into others. For
        // example, 2 admins and 3 others produce Header, 2 Members, Header(3), 3 Members, which is
        // 7 items.
        val admins = teacherList.filter {
            it.role == "1"
        }
        val others = teacherList.filter {
            it.role != "1"
        }

        if (admins.isNotEmpty()) {
            listItems.add(ListItem.Header(getString(R.string.teacher_admin)))
            admins.forEach {
                listItems.add(ListItem.Member(it))
            }
        }

        if (others.isNotEmpty()) {
            // The count of non-admin teachers is passed as a format argument to the section title.
            listItems.add(ListItem.Header(getString(R.string.teacher_other, others.size)))
            others.forEach {
                listItems.add(ListItem.Member(it))
            }
        }

        // The flattened headers and members are handed to the wrapper, not to the inner Adapter.
        mAdapter.setData(listItems)
    }

    companion object {
        fun newInstance(): TeacherListFragment {
            val fragment = TeacherListFragment()
            val args = Bundle()
            // The arguments Bundle is set but left empty.
            fragment.arguments = args
            return fragment
        }
    }
}
