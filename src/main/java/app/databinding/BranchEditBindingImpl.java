/*
 * Links a branch model's name with an edit field in both directions. From model to view,
 * executeBindings reads branchInfo.name and pushes it into nameInput whenever a dirty bit is set;
 * on a full refresh it also attaches nameInputandroidTextAttrChanged. From view to model, that
 * listener reads the typed text and calls setName on whichever model is current. setBranchInfo and
 * onBranchInfoChanged set the bits that decide when a pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;

/**
 * Two-way binds BranchInfoModel.name to nameInput. Bits: 0x1 new branchInfo or any field, 0x2
 * field 89, 0x4 full refresh plus watcher install.
 */
public class BranchEditBindingImpl extends BranchEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the submit button is mapped by id, to slot 2. Slots 0 and 1 come from tagged views.
        sViewsWithIds.put(R.id.submit_button, 2);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the edited text into branchInfo.name. With no branchInfo set, the text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of branchInfo.name
            //         is branchInfo.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // branchInfo
            com.quataro.face.bean.model.BranchInfoModel branchInfo = mBranchInfo;
            // branchInfo != null
            boolean branchInfoJavaLangObjectNull = false;


            // branchInfo != null
            branchInfoJavaLangObjectNull = (branchInfo) != (null);
            // The local copy keeps the null check and the setter on the same object even if
            // setBranchInfo runs meanwhile.
            if (branchInfoJavaLangObjectNull) {


                // branchInfo.name = callbackArg_0
                branchInfo.setName(((java.lang.String) (callbackArg0)));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = -1L;
    /**
     * Maps the tree into three slots: the root, nameInput and the submit button.
     */
    public BranchEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BranchEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the branch info. In the superclass, slot 1
        // becomes nameInput and slot 2 becomes submitButton.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Slot 0 is the root; a root of another type throws ClassCastException.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // nameInput, filled from slot 1 through the super call, loses its tag as the root does.
        this.nameInput.setTag(null);
        // Attaches this binding to the root so the view can lead back to it.
        setRootTag(root);
        // Schedules the first pass, which fills the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask in executeBindings, and it is the only bit that attaches
                // the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings clears the bits.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the branch id is accepted; any other id returns false without storing anything.
        if (BR.branch == variableId) {
            // A value of another type throws ClassCastException; null is stored, and the next pass
            // passes a null name to the field.
            setBranchInfo((com.quataro.face.bean.model.BranchInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBranchInfo(@Nullable com.quataro.face.bean.model.BranchInfoModel BranchInfo) {
        // Registers the new model as local field 0 and drops the old one, so only the current
        // object's changes reach onBranchInfoChanged.
        updateRegistration(0, BranchInfo);
        this.mBranchInfo = BranchInfo;
        synchronized(this) {
            // 0x1 is in the 0x7 mask, so the new model's name is pushed, but the watcher is not
            // installed again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the branch variable changed.
        notifyPropertyChanged(BR.branch);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is registered, by setBranchInfo.
        switch (localFieldId) {
            case 0 :
                return onBranchInfoChanged((com.quataro.face.bean.model.BranchInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onBranchInfoChanged(com.quataro.face.bean.model.BranchInfoModel BranchInfo, int fieldId) {
        // Field id 0 means every property changed, so it is treated like replacing the model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    // 0x2 rereads the name and resets the text; like 0x1 it leaves the watcher
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids of the model set no bit and trigger no pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set during the pass start another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mBranchInfo serves the whole pass.
        com.quataro.face.bean.model.BranchInfoModel branchInfo = mBranchInfo;
        java.lang.String name = null;

        // 0x7 covers all three bits, so any change rereads name. A null branchInfo leaves name
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (branchInfo != null) {
                    // read branchInfo.name
                    name = branchInfo.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, setting a branch named North sets bit 0x1, so the next pass reads North
            // and writes it here; a null branch writes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, name);
        }
        // Placed after the setText, so on the first pass the initial text reaches no watcher and
        // is not written back.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change inverse listener is set; the three plain callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
        }
    }
}
