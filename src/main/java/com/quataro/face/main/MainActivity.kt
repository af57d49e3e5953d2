/*
 * Builds the main screen's bottom navigation from fixed tabs plus one optional custom tab, and
 * swaps the fragment in the container when a tab is picked. The custom tab comes from branch info
 * that is stored as JSON in preferences. Tabs are added in the order home, student, custom, mine,
 * each only while the bar still has room, so the later tabs are the ones dropped when it is full.
 * The custom tab takes its title, web address and two remote icons from the first entry of the
 * saved list, and its icons load asynchronously into a checked/unchecked state drawable. The
 * student tab first asks the server for isBaiduEnabled and only then decides which fragment to
 * open.
 */
package com.quataro.face.main

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.StateSet
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.network.ApiClient
import base.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.quataro.face.MyApplication
import com.quataro.face.R
import com.quataro.face.bean.model.BranchInfoModel
import com.quataro.face.mine.MineFragment
import com.quataro.face.network.RetrofitApi
import com.quataro.face.student.list.StudentListFragment
import com.quataro.face.utils.UserPrefs
import app.databinding.MainBinding
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MainActivity : BaseActivity() {
    lateinit var mBinding: MainBinding
    lateinit var bottomNavigation: BottomNavigationView
    /**
     * Keeps the first custom tab entry so the item listener can read its url and title later; it
     * stays null when there is no branch info or the list is empty.
     */
    private var faceCustomTab: BranchInfoModel.FaceCustomTabBean? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.main, null, false)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        bottomNavigation = mBinding.bottomNav

        // Each check compares the current menu size with maxItemCount, so the order of additions
        // decides which tabs survive: with a maximum of 3, home, student and custom fill the bar
        // and mine is skipped.
        if (canAddTabItem()) {
            bottomNavigation.menu.add(0, R.id.menu_home, 0, getString(R.string.menu_home)).setIcon(
                R.drawable.ic_check_in
            )
        }
        if (canAddTabItem()) {
            bottomNavigation.menu.add(0, R.id.menu_student, 0, getString(R.string.student))
                .setIcon(R.drawable.tab_student)
        }

        // A missing preference yields an empty string, for which Gson returns null instead of
        // throwing, so branchInfo is checked before use.
        val branchInfo: BranchInfoModel? = Gson().fromJson(
            UserPrefs.prefs.getString("BRANCH_INFO", ""),
            BranchInfoModel::class.java
        )

        if (branchInfo != null) {
            val tabs = branchInfo.faceCustomTab
            if (tabs != null && tabs.isNotEmpty()) {
                val tabInfo = tabs[0]
                faceCustomTab = tabInfo
                if (canAddTabItem()) {
                    val menuItem =
                        bottomNavigation.menu.add(0, R.id.menu_custom, 0, tabInfo.titleX)
                    // A local icon is set first so the item shows something while the remote icons
                    // load; loadCustomTabIcon also uses it as the starting image for both states.
                    menuItem.setIcon(R.drawable.ic_check_in)
                    loadCustomTabIcon(menuItem, tabInfo)
                }
            }
        }

        if (canAddTabItem()) {
            bottomNavigation.menu.add(0, R.id.menu_mine, 0, getString(R.string.mine))
                .setIcon(R.drawable.ic_person)
        }

        MyApplication.initFireBase()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        MyApplication.analytics!!.setAnalyticsCollectionEnabled(true)

        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> replaceFragment(R.id.container, MainFragment.createFragment(), false, false)
                R.id.menu_custom -> {
                    val customTab = faceCustomTab
                    val url = customTab?.url
                    // A null or blank url only shows an error message and leaves the current
                    // fragment in place.
                    if (url.isNullOrBlank()) {
                        showMessage(getString(R.string.basic_error))
                    } else {
                        // The cookies are URL-encoded so their characters cannot break the query;
                        // "page" becomes "page?key=…&bid=…", while "page?a=1" becomes
                        // "page?a=1&key=…&bid=…".
                        val urlCookies =
                            url + (if (url.contains("?")) "&" else "?") + "key=" + URLEncoder.encode(ApiClient.getCookies()) + "&bid=" + UserPrefs.getBranchId()
                        replaceFragment(
                            R.id.container,
                            CustomTabWebviewFragment.newInstance(urlCookies, customTab?.titleX),
                            false,
                            false,
                        )
                    }
                }

                // The request runs in a coroutine on the main dispatcher, and the listener returns
                // at once, so the tab is highlighted before the answer arrives.
                R.id.menu_student -> GlobalScope.launch(Dispatchers.Main) {
                    // 未开启百度人脸识别时不进入学员列表
                    try {
                        val vipInfo =
                            ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
                                .getBranchEnabled(UserPrefs.getBranchId())
                        // The activity may have been closed while the answer was on its way.
                        if (isDestroyed) return@launch

                        // When the flag is off, MainFragment is opened as home instead of the
                        // student list.
                        if (!vipInfo.data.isBaiduEnabled) {
                            MainFragment.openAsHome(this@MainActivity)
                        } else {
                            replaceFragment(R.id.container, StudentListFragment.newInstance(null), false, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On failure the message is shown only if the activity is still alive,
                        // matching the check in the success path.
                        if (!isDestroyed) showMessage(getString(R.string.netword_error))
                    }
                }

                R.id.menu_mine -> replaceFragment(R.id.container, MineFragment.create(), false, false)
                else -> replaceFragment(R.id.container, MainFragment.createFragment(), false, false)
            }
            // Returning true marks the tapped item as selected in every branch, including the
            // error ones.
            true
        }

        // The home fragment is shown at start to match the first item added to the bar.
        replaceFragment(R.id.container, MainFragment.createFragment(), false, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // 底部导航栏未满时才能再添加一项
    fun canAddTabItem(): Boolean {
        return bottomNavigation.maxItemCount > bottomNavigation.menu.size()
    }

    /**
     * Both captured variables are shared by the two callbacks, so whichever download finishes
     * second still sees the first one's result. Each callback replaces only its own state and
     * rebuilds the drawable. If only iconSel is given, the unchecked state keeps the local icon.
     */
    fun loadCustomTabIcon(menuItem: MenuItem, tabInfo: BranchInfoModel.FaceCustomTabBean) {
        val iconSelUrl = tabInfo.iconSel
        val iconUnselUrl = tabInfo.iconUnsel
        if (iconSelUrl.isNullOrBlank() && iconUnselUrl.isNullOrBlank()) return

        var selectedDrawable: Drawable? = menuItem.icon
        var unselectedDrawable: Drawable? = menuItem.icon
        applyStateIcon(selectedDrawable, unselectedDrawable, menuItem)

        loadTabIcon(this, iconSelUrl) { drawable ->
            selectedDrawable = drawable
            applyStateIcon(selectedDrawable, unselectedDrawable, menuItem)
        }
        loadTabIcon(this, iconUnselUrl) { drawable ->
            unselectedDrawable = drawable
            applyStateIcon(selectedDrawable, unselectedDrawable, menuItem)
        }
    }

    companion object {
        fun loadTabIcon(
            activity: MainActivity,
            url: String?,
            onLoaded: (Drawable) -> Unit
        ) {
            // A blank url sends no request and never calls onLoaded, so that state keeps its
            // current drawable.
            if (url.isNullOrBlank()) return
            Glide.with(activity)
                .asDrawable()
                .load(url)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        onLoaded(resource)
                    }

                    // Nothing is done on clear, so the menu item keeps the last drawable it was
                    // given.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        fun applyStateIcon(
            selectedDrawable: Drawable?,
            unselectedDrawable: Drawable?,
            menuItem: MenuItem
        ) {
            // With both drawables null the item's icon is left unchanged.
            if (selectedDrawable == null && unselectedDrawable == null) return
            val stateList = StateListDrawable()
            if (selectedDrawable != null) {
                // StateListDrawable picks the first entry that matches, so the checked entry must
                // come before the wildcard, which matches every state. Without a selected
                // drawable, the wildcard drawable is used for all states.
                stateList.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
            }
            if (unselectedDrawable != null) {
                stateList.addState(StateSet.WILD_CARD, unselectedDrawable)
            }
            menuItem.icon = stateList
        }
    }
}
