/*
 * Keeps a sign-configuration form in step with a SignConfigModel in both directions. Calls to
 * setSignConfig and changes to the radioHoliday checked state set bits in mDirtyFlags and request
 * a rebind. executeBindings then copies the model's two time strings into the edit fields and
 * shows or hides the time row. Text typed by the user flows back through the two inverse listeners
 * into the same model, while checkedListener only marks its bit. mDirtyFlags is read and written
 * under the instance lock, and executeBindings clears it in one step, so changes that arrive
 * mid-pass schedule a new pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;

public class BranchSignConfigBinding extends BranchSetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids found by mapBindings to slots 5 to 11 of the bindings array; slots 0 to 4
        // hold the tagged views captured in the constructor, giving 12 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.branch_container, 5);
        sViewsWithIds.put(R.id.radioWeekday, 6);
        sViewsWithIds.put(R.id.radioWeekend, 7);
        sViewsWithIds.put(R.id.radio4, 8);
        sViewsWithIds.put(R.id.sign_config_group, 9);
        sViewsWithIds.put(R.id.radioOn, 10);
        sViewsWithIds.put(R.id.radioOff, 11);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat timeContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText timeFirstEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText timeEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLabel;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener timeFirstEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signConfig.timeFirst
            //         is signConfig.setTimeFirst((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeFirstEdit);
            // localize variables for thread safety
            // signConfig
            com.quataro.face.bean.BranchSetListBean.SignConfigModel signConfigTimeFirstJavaLangObjectNull = null;
            // signConfig != null
            boolean signConfigJavaLangObjectNull = false;
            // signConfig
            signConfigTimeFirstJavaLangObjectNull = mSignConfig;
            // signConfig != null
            signConfigJavaLangObjectNull = (signConfigTimeFirstJavaLangObjectNull) != (null);
            // When no model is set, the typed text is dropped, and nothing keeps it for a later
            // setSignConfig.
            if (signConfigJavaLangObjectNull) {

                signConfigTimeFirstJavaLangObjectNull.setTimeFirst(((java.lang.String) (callbackArg0)));
            }
        }
    };
    public androidx.databinding.InverseBindingListener timeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signConfig.time
            //         is signConfig.setTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(timeEdit);
            // localize variables for thread safety
            // signConfig != null
            boolean signConfigJavaLangObjectNull = false;
            // signConfig
            com.quataro.face.bean.BranchSetListBean.SignConfigModel signConfigTimeJavaLangObjectNull = null;
            signConfigTimeJavaLangObjectNull = mSignConfig;


            // signConfig != null
            signConfigJavaLangObjectNull = (signConfigTimeJavaLangObjectNull) != (null);
            // Same null guard as the first-time listener: with no model, the text in timeEdit is
            // not saved anywhere.
            if (signConfigJavaLangObjectNull) {




                signConfigTimeJavaLangObjectNull.setTime(((java.lang.String) (callbackArg0)));
            }
        }
    };
    // marks the checked state dirty and schedules a rebind
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Bit 0x4 records only that the holiday button changed; the checked value itself is
            // read later in executeBindings, so several toggles before one pass collapse into a
            // single read.
            synchronized(BranchSignConfigBinding.this) {
                mDirtyFlags |= 0x4L;
            }
            requestRebind();
        }
    };
    // dirty flag
    public  long mDirtyFlags = -1L;
    public BranchSignConfigBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots, indices 0 to 11, which covers the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BranchSignConfigBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked; the seven id-mapped
        // views are handed to the superclass in this slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            );
        // Slots 0 to 4 are the tagged views; each one's tag is cleared once the view has been
        // captured.
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.timeContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.timeContainer.setTag(null);
        this.timeFirstEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.timeFirstEdit.setTag(null);
        this.timeEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.timeEdit.setTag(null);
        this.timeLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.timeLabel.setTag(null);
        setRootTag(root);
        // Starts with a full pass pending, so the first executeBindings fills the text, sets
        // visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes the 0xa, 0xc and 0x8 tests in
                // executeBindings (0x8 & 0xa = 0x8), so this one bit forces every step. It also
                // replaces the initial -1.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left by setSignConfig or
            // checkedListener before a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The takePhotoConfig id routes to setConfig and the config id routes to setSignConfig;
        // any other id returns false, so the caller knows this binding ignored it.
        if (BR.takePhotoConfig == variableId) {
            setConfig((com.quataro.face.bean.BranchSetListBean.ConfigModel) variable);
        }
        else if (BR.config == variableId) {
            setSignConfig((com.quataro.face.bean.BranchSetListBean.SignConfigModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.quataro.face.bean.BranchSetListBean.ConfigModel Config) {
        // Only stores the value. No dirty bit is set, no rebind is requested and executeBindings
        // never reads it, so the screen does not change.
        this.mConfig = Config;
    }
    @Override
    public void setSignConfig(@Nullable com.quataro.face.bean.BranchSetListBean.SignConfigModel SignConfig) {
        this.mSignConfig = SignConfig;
        synchronized(this) {
            // Bit 0x2 selects the text-copy step (mask 0xa) in executeBindings, but not the
            // visibility step (mask 0xc).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits that another thread sets after this point
            // stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean needHoliday = false;
        java.lang.String timeFirst = null;
        com.quataro.face.bean.BranchSetListBean.SignConfigModel signConfig = mSignConfig;
        java.lang.String time = null;

        // Mask 0xc is the checked bit 0x4 or the full-pass bit 0x8. For example, after only
        // setSignConfig the flags are 0x2, 0x2 & 0xc is 0, and visibility is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
                // read radioHoliday.checked
                needHoliday = radioHoliday.isChecked();
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // With no model, both strings stay null and are still written below, so the edit
                // fields end up empty instead of keeping old text.
                if (signConfig != null) {
                    // read signConfig.timeFirst
                    timeFirst = signConfig.getTimeFirst();
                    // read signConfig.time
                    time = signConfig.getTime();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.quataro.face.utils.ViewUtil.setVisible(this.timeContainer, needHoliday);
            com.quataro.face.utils.ViewUtil.setVisible(this.timeLabel, needHoliday);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeFirstEdit, timeFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeEdit, time);
        }
        // Listeners are attached only on a full pass (bit 0x8), after construction or
        // invalidateAll, so ordinary updates do not re-register them.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeFirstEdit, null, null, null, timeFirstEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.timeEdit, null, null, null, timeEditandroidTextAttrChanged);
            // The null listener argument means only checkedListener is wired, and it is what sets
            // the 0x4 bit on each checked change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioHoliday, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
}
