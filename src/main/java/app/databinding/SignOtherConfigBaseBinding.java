/*
 * Abstract data binding for the sign_other_config_base layout, holding eight check boxes, a
 * start-time and an end-time text view, and the bound SignOtherConfigModel. The static inflate and
 * bind factories hand that layout's id to ViewDataBinding. A concrete subclass supplies
 * setSignOtherConfig, which stores the model and schedules the rebinding that fills the two time
 * texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.BranchSetListBean;

public abstract class SignOtherConfigBaseBinding extends ViewDataBinding {
    /**
     * Check boxes numbered one to eight; the concrete subclass fills them from bindings slots 7,
     * 10, 3, 8, 9, 6, 4 and 5 in that order.
     */
    public final AppCompatCheckBox optionCheckBox1;
    public final AppCompatCheckBox optionCheckBox2;
    public final AppCompatCheckBox optionCheckBox3;
    public final AppCompatCheckBox optionCheckBox4;
    public final AppCompatCheckBox optionCheckBox5;
    public final AppCompatCheckBox optionCheckBox6;
    public final AppCompatCheckBox optionCheckBox7;
    public final AppCompatCheckBox optionCheckBox8;
    public final AppCompatTextView endTimeText;
    public final AppCompatTextView startTimeText;

    /**
     * Model read by getSignOtherConfig as stored, so it stays null until a setter assigns it.
     */
    public BranchSetListBean.SignOtherConfigModel mSignOtherConfig;

    /**
     * A subclass must pass the eight check boxes in numeric order, then endTimeText before
     * startTimeText; swapping the last two would swap the time fields.
     */
    public SignOtherConfigBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox optionCheckBox1
        , AppCompatCheckBox optionCheckBox2
        , AppCompatCheckBox optionCheckBox3
        , AppCompatCheckBox optionCheckBox4
        , AppCompatCheckBox optionCheckBox5
        , AppCompatCheckBox optionCheckBox6
        , AppCompatCheckBox optionCheckBox7
        , AppCompatCheckBox optionCheckBox8
        , AppCompatTextView endTimeText
        , AppCompatTextView startTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionCheckBox1 = optionCheckBox1;
        this.optionCheckBox2 = optionCheckBox2;
        this.optionCheckBox3 = optionCheckBox3;
        this.optionCheckBox4 = optionCheckBox4;
        this.optionCheckBox5 = optionCheckBox5;
        this.optionCheckBox6 = optionCheckBox6;
        this.optionCheckBox7 = optionCheckBox7;
        this.optionCheckBox8 = optionCheckBox8;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
    }
    /**
     * Implemented by the subclass, which registers the model for change callbacks, stores it and
     * requests a rebind.
     */
    public abstract void setSignOtherConfig(BranchSetListBean.SignOtherConfigModel SignOtherConfig);
    public BranchSetListBean.SignOtherConfigModel getSignOtherConfig() {
        return mSignOtherConfig;
    }

    @NonNull
    public static SignOtherConfigBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, leaving placement to the caller.
     */
    public static SignOtherConfigBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sign_other_config_base, null, false, bindingComponent);
    }
    public static SignOtherConfigBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view inflated from sign_other_config_base, using the given component.
     */
    public static SignOtherConfigBaseBinding bind(View view, Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.sign_other_config_base);
    }
}
