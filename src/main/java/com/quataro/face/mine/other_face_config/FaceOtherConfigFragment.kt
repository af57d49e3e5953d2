/*
 * Shows and edits a face sign-in setting: a start and end time chosen in time dialogs, seven
 * weekday checkboxes mapped to the numbers 1 to 7, and one on/off checkbox. onViewCreated builds
 * the presenter, which registers itself through setPresenter, and then asks it to load the config.
 * The presenter sends the results back through showOtherSignConfig and showOtherConfig. The time
 * dialogs write straight into the model bound to the layout. The save menu item copies the
 * checkbox state into that same model before passing it to the presenter.
 */
package com.quataro.face.mine.other_face_config

import app.events.ThrottleTransformers as ClickThrottle
import com.jakewharton.rxbinding.view.RxView
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.BranchSetListBean
import app.databinding.SignOtherConfigBaseBinding
import mvp.BasePresenter

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class FaceOtherConfigFragment : BaseFragment(), OtherFaceConfigView {
    lateinit var mPresenter: OtherFaceConfigPresenter
    lateinit var mBinding: SignOtherConfigBaseBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the view is reused, the binding made on an earlier call is returned unchanged.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.sign_other_config_base, container, false);
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {

        if (!isViewReused()) {
            // The Presenter's init block calls setPresenter on this fragment, which assigns
            // mPresenter, so the next line would fail on an uninitialized lateinit without this
            // call.
            Presenter(this)
            mPresenter.start()

            // clicks
            RxView.clicks(mBinding.startTimeText).compose(ClickThrottle.delay()).subscribe {
                // Defaults to the current time. If start is null or does not parse, the dialog
                // opens at the current time. A stored "08:30" seeds the dialog with hour 8 and
                // minute 30; only hour and minute are read.
                val myCalendar: Calendar = Calendar.getInstance()
                try {
                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val start = mBinding.signOtherConfig?.start
                    if (start != null) {
                        myCalendar.time = sdf.parse(start)!!
                    }
                } catch (e: Exception) {
                    // A parse failure is only logged, and the current time is kept as the dialog's
                    // initial value.
                    e.printStackTrace()
                }

                // app dialog theme
                val timePickerDialog = TimePickerDialog(context,
                        R.style.AppTheme_Dialog,
                        TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                            val selectedText = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute)
                            // Stores zero-padded text in the same HH:mm form parsed above, so hour
                            // 7 and minute 5 become "07:05". If no model is bound, the choice is
                            // dropped.
                            mBinding.signOtherConfig?.start = selectedText
                        },
                        myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE),
                        true)
                timePickerDialog.show();
            }

            // Same flow as the start picker, but it reads and writes the end field.
            RxView.clicks(mBinding.endTimeText).compose(ClickThrottle.delay()).subscribe {
                val myCalendar: Calendar = Calendar.getInstance()
                try {
                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val stringEndTime = mBinding.signOtherConfig?.end
                    if (stringEndTime != null) {
                        myCalendar.time = sdf.parse(stringEndTime)!!
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // app dialog theme
                val timePickerDialog = TimePickerDialog(context,
                        R.style.AppTheme_Dialog,
                        TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                            val selectedText = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute)
                            mBinding.signOtherConfig?.end = selectedText
                        },
                        myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE),
                        true)
                timePickerDialog.show()
            }
        }

        // Runs on every onViewCreated call, not only the first, so the config is reloaded each time.
        mPresenter.getConfig()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getTitle(): String {
        return getString(R.string.title_other_other_sign_config_set)
    }

    override fun showOtherConfig(config: BranchSetListBean.ConfigModel) {
        // Checked only when open is exactly "1"; any other value unchecks the box.
        mBinding.optionCheckBox2.isChecked = config.open == "1"
    }

    override fun showOtherSignConfig(config: BranchSetListBean.SignOtherConfigModel) {
        // This model is the object the time dialogs later edit and the save action sends.
        mBinding.signOtherConfig = config

        val weekdays = config.weekdays
        // If weekdays is null, the checkboxes keep their earlier state. The checkbox names do not
        // follow day order, so this number-to-box mapping must match the one used when saving.
        if (weekdays != null) {
            mBinding.optionCheckBox3.isChecked = weekdays.contains(1)
            mBinding.optionCheckBox7.isChecked = weekdays.contains(2)
            mBinding.optionCheckBox8.isChecked = weekdays.contains(3)
            mBinding.optionCheckBox6.isChecked = weekdays.contains(4)
            mBinding.optionCheckBox1.isChecked = weekdays.contains(5)
            mBinding.optionCheckBox4.isChecked = weekdays.contains(6)
            mBinding.optionCheckBox5.isChecked = weekdays.contains(7)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.app_bar_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                val model = mBinding.signOtherConfig
                if (model != null) {
                    // Builds the list in ascending order with the same box-to-number mapping as
                    // showOtherSignConfig. For example, optionCheckBox3 and optionCheckBox1
                    // checked give [1, 5], and no boxes checked give an empty list.
                    val selected = ArrayList<Int>()

                    if (mBinding.optionCheckBox3.isChecked) {
                        selected.add(1)
                    }
                    if (mBinding.optionCheckBox7.isChecked) {
                        selected.add(2)
                    }
                    if (mBinding.optionCheckBox8.isChecked) {
                        selected.add(3)
                    }
                    if (mBinding.optionCheckBox6.isChecked) {
                        selected.add(4)
                    }
                    if (mBinding.optionCheckBox1.isChecked) {
                        selected.add(5)
                    }
                    if (mBinding.optionCheckBox4.isChecked) {
                        selected.add(6)
                    }
                    if (mBinding.optionCheckBox5.isChecked) {
                        selected.add(7)
                    }

                    model.weekdays = selected

                    // optionCheckBox2 is encoded as "1" or "0", the same encoding showOtherConfig
                    // reads back.
                    mPresenter.saveOtherSignConfig(model, if (mBinding.optionCheckBox2.isChecked) {
                        "1"
                    } else {
                        "0"
                    })
                }
                // The item is reported as handled even when no model has been loaded yet; in that
                // case nothing is saved.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setPresenter(presenter: BasePresenter) {
        // The cast throws if the presenter is not an OtherFaceConfigPresenter.
        attachPresenter(presenter as OtherFaceConfigPresenter)
    }

    fun attachPresenter(presenter: OtherFaceConfigPresenter) {
        this.mPresenter = presenter
    }

    companion object {
        fun newInstance(): FaceOtherConfigFragment {
            val args = Bundle()
            val fragment = FaceOtherConfigFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
