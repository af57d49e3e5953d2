/*
 * Concrete binding that keeps the start and end time texts of SignOtherConfigBaseBinding in step
 * with a SignOtherConfigModel. mapBindings collects the views into an 11-slot array, then the
 * constructor hands them to the base class. Setting the model, or a property change on it, ORs
 * bits into mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits
 * and copies getStart and getEnd into the two text views. The bits are 0x1 for a new model, 0x2
 * for start, 0x4 for end and 0x8 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.BranchSetListBean;

public class SignOtherConfigBinding extends SignOtherConfigBaseBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each check box's view id to its bindings slot, 3 to 10; the root and the two time texts
     * at slots 0 to 2 are found through binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionCheckBox3, 3);
        sViewsWithIds.put(R.id.optionCheckBox7, 4);
        sViewsWithIds.put(R.id.optionCheckBox8, 5);
        sViewsWithIds.put(R.id.optionCheckBox6, 6);
        sViewsWithIds.put(R.id.optionCheckBox1, 7);
        sViewsWithIds.put(R.id.optionCheckBox4, 8);
        sViewsWithIds.put(R.id.optionCheckBox5, 9);
        sViewsWithIds.put(R.id.optionCheckBox2, 10);
    }
    public final LinearLayoutCompat rootLayout;

    public SignOtherConfigBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the bindings array size, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 means a single observable variable, the model, tracked under local field
     * id 0.
     */
    public SignOtherConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[7]
            , (AppCompatCheckBox) bindings[10]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[8]
            , (AppCompatCheckBox) bindings[9]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[4]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tags that were used only to locate these views, so the views keep no leftover
        // tag.
        this.endTimeText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeText.setTag(null);
        // Stores this binding on the root view, so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Forces the first executeBindings to write both time texts, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits; 0x8 passes both the 0xb and 0xd masks,
                // so both texts are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.config is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.config == variableId) {
            setSignOtherConfig((BranchSetListBean.SignOtherConfigModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignOtherConfig(BranchSetListBean.SignOtherConfigModel SignOtherConfig) {
        // Moves the change listener for local field 0 onto the new model, which is why
        // onFieldChange handles only case 0.
        updateRegistration(0, SignOtherConfig);
        this.mSignOtherConfig = SignOtherConfig;
        synchronized(this) {
            // Bit 0x1 marks a new model, which makes executeBindings re-read both start and end.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable.
        switch (localFieldId) {
            case 0 :
                return onSignOtherConfigChanged((BranchSetListBean.SignOtherConfigModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the changed property's data binding id; 0 means all properties
    public final boolean onSignOtherConfigChanged(BranchSetListBean.SignOtherConfigModel SignOtherConfig, int fieldId) {
        // A whole-object change uses the same bit as a new model; start and end each get their own
        // bit. Returning true asks for a rebind, while other properties return false and change
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.start) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.end) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so changes that arrive during binding set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String signOtherConfigStart = null;
        String signOtherConfigEnd = null;
        BranchSetListBean.SignOtherConfigModel signOtherConfig = mSignOtherConfig;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8, 0x2 and 0x1 together. For example, flags 0x4 (only end changed) give
                // 0x4 & 0xb = 0, so start is neither read nor rewritten.
                if ((dirtyFlags & 0xbL) != 0) {

                        // With no model, the string stays null and the text view receives null.
                        if (signOtherConfig != null) {
                            // read signOtherConfig.start
                            signOtherConfigStart = signOtherConfig.getStart();
                        }
                }
                // 0xd is 0x8, 0x4 and 0x1, so end is re-read on full invalidation, on a new model,
                // or when end changes.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (signOtherConfig != null) {
                            // read signOtherConfig.end
                            signOtherConfigEnd = signOtherConfig.getEnd();
                        }
                }
        }
        // Uses the same masks as the reads, so a text is written only when its value was just
        // read.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.endTimeText, signOtherConfigEnd);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, signOtherConfigStart);
        }
    }
    // bits of the bindings that still have to be re-evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
