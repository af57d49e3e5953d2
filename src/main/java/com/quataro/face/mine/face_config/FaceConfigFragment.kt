/*
 * Shows and edits the face-attendance settings: a sign rule chosen from three radio buttons and an
 * on/off photo option. Each time the view is created, it asks its presenter to load the config.
 * The presenter answers through showSignConfig and showConfig, which fill the binding and check
 * the matching radios. The save menu item writes the radio choices back into the bound model and
 * passes it on, and the presenter calls onConfigSaved once everything is stored.
 */
package com.quataro.face.mine.face_config

import app.databinding.BranchSetBinding
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.utils.FirebaseEventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import mvp.BasePresenter

class FaceConfigFragment : BaseFragment(), FaceConfigView {

    lateinit var mBinding: BranchSetBinding
    lateinit var mPresenter: FaceConfigPresenter

    override fun getTitle(): String {
        return getString(R.string.title_mine_face_config)
    }

    override fun createView(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // A reused view keeps its earlier binding, so inflating only the first time keeps mBinding
        // valid when the user returns to this fragment.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater!!, R.layout.branch_set, parent, false)
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        if (!isViewReused()) {
            // The instance is not stored here. Its init calls setPresenter, which assigns
            // mPresenter, so the next line can use it; calling start() before this would fail on
            // the uninitialised lateinit.
            Presenter(this)
            mPresenter.start()
        }

        mPresenter.getConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.face_config, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.configSave) {
            val setModel = mBinding.signConfig
            // This stays null until the first load has bound a model. In that case the tap is
            // still consumed, but nothing is saved.
            if (setModel != null) {
                if (mBinding.radioWeekday.isChecked) {
                    setModel.type = "1"
                    FirebaseEventLogger.addEvent("我的_考勤规则_到校签一节")
                } else if (mBinding.radioWeekend.isChecked) {
                    setModel.type = "2"
                    FirebaseEventLogger.addEvent("我的_考勤规则_到校签全天")
                } else {
                    setModel.type = "4"
                    FirebaseEventLogger.addEvent("我的_考勤规则_第三种考勤规则")
                }

                val open = if (mBinding.radioOn.isChecked) "1" else "0"
                mPresenter.setConfig(setModel, open)
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onConfigSaved() {
        pop()
    }

    override fun setPresenter(presenter: BasePresenter) {
        bindPresenter(presenter as FaceConfigPresenter)
    }

    fun bindPresenter(presenter: FaceConfigPresenter) {
        this.mPresenter = presenter
    }

    override fun showSignConfig(config: BranchSetListBean.SignConfigModel) {
        mBinding.signConfig = config

        when {
            // Any type other than "1" or "4" checks radioWeekend. A loaded type "3" would
            // therefore be saved back as "2" unless the user changes the choice.
            config.type == "1" -> mBinding.groupSecondary.check(R.id.radioWeekday)
            config.type == "4" -> mBinding.groupSecondary.check(R.id.radio4)
            else -> mBinding.groupSecondary.check(R.id.radioWeekend)
        }
    }

    override fun showConfig(config: BranchSetListBean.ConfigModel) {
        mBinding.config = config
        if (config.open == "1") {
            mBinding.groupPrimary.check(R.id.radioOn)
        } else {
            mBinding.groupPrimary.check(R.id.radioOff)
        }
    }

    companion object {

        fun newInstance(): FaceConfigFragment {
            val fragment = FaceConfigFragment()
            val bundle = Bundle()

            fragment.arguments = bundle

            return fragment
        }
    }
}
