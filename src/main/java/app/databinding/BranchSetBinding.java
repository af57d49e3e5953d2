/*
 * Declares the typed view holder for the branch_set layout: two radio groups, five radio buttons
 * and two config models. Static inflate and bind entry points hand the layout id to the data
 * binding runtime, which builds the concrete subclass. That subclass supplies setConfig and
 * setSignConfig, and the getters simply return whatever those setters left in the m-prefixed
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.BranchSetListBean;

public abstract class BranchSetBinding extends ViewDataBinding {
    public final RadioGroup groupPrimary;
    public final RadioGroup groupSecondary;
    public final AppCompatRadioButton radioHoliday;
    public final AppCompatRadioButton radioOff;
    public final AppCompatRadioButton radioOn;
    public final AppCompatRadioButton radioWeekday;
    public final AppCompatRadioButton radioWeekend;
    public BranchSetListBean.ConfigModel mConfig;
    public BranchSetListBean.SignConfigModel mSignConfig;

    /**
     * Arguments arrive as radioOn, radioOff, groupPrimary, then the three day buttons and
     * groupSecondary, which is not field order. A subclass must pass them positionally in exactly
     * this sequence.
     */
    public BranchSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatRadioButton radioOn, AppCompatRadioButton radioOff, RadioGroup groupPrimary
        , AppCompatRadioButton radioWeekday, AppCompatRadioButton radioWeekend
        , AppCompatRadioButton radioHoliday, RadioGroup groupSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioOn = radioOn;
        this.radioOff = radioOff;
        this.groupPrimary = groupPrimary;
        this.radioWeekday = radioWeekday;
        this.radioWeekend = radioWeekend;
        this.radioHoliday = radioHoliday;
        this.groupSecondary = groupSecondary;
    }

    public abstract void setConfig(BranchSetListBean.ConfigModel config);

    /**
     * Returns null until the subclass's setConfig has stored a model in mConfig.
     */
    public BranchSetListBean.ConfigModel getConfig() {
        return mConfig;
    }

    public abstract void setSignConfig(BranchSetListBean.SignConfigModel signConfig);

    public BranchSetListBean.SignConfigModel getSignConfig() {
        return mSignConfig;
    }

    @NonNull
    public static BranchSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller must add the returned root
     * view to a container itself.
     */
    public static BranchSetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.branch_set, null, false, bindingComponent);
    }

    public static BranchSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BranchSetBinding bind(View view, Object bindingComponent) {
        return bind(bindingComponent, view, R.layout.branch_set);
    }
}
