/*
 * Keeps one branch item's logo image and name text in step with an observable branch model, and
 * redraws only what changed. Callers set the model through setBranch or setVariable. Either path
 * registers the model as observed slot 0, marks it dirty and asks for a rebind. Later field
 * changes on the model arrive at onFieldChange, where markBranchDirty turns each field id into one
 * bit of mDirtyFlags. executeBindings takes and clears those bits under the object's lock and
 * writes only the affected views, so bits set while it runs are kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;

import com.quataro.face.utils.ViewUtil;

public class BranchInfoItemBinding extends BranchInfoBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 3 to 9, the views found by id. Slots 0 to 2, the root, logo
     * and name, come by layout tag and have their tags cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.upload_image_to_sign_title_text, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.first_button, 6);
        sViewsWithIds.put(R.id.second_text, 7);
        sViewsWithIds.put(R.id.first_text, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    // dirty flag
    public long mDirtyFlags = -1L;

    public BranchInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array, one entry per view, before the other constructor
        // reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BranchInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the branch. The superclass takes the id-found views in its own
        // parameter order: slot 3 first, then 4, 9, 6, 8, 7 and 5.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.logoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.logoImage.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-bits start value with the single full-refresh bit, so the first pass
        // writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full refresh. Both masks in executeBindings include it, so logo
                // and name are both written. Bits 0x1 to 0x4 are set by setBranch and
                // markBranchDirty.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (BR.branch == variableId) {
            setBranch((BranchInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBranch(@Nullable BranchInfoModel Branch) {
        // Registration comes before the field is stored, so change callbacks from this model reach
        // onFieldChange as local field 0. A null model leaves the slot with nothing observed.
        updateRegistration(0, Branch);
        this.mBranch = Branch;
        synchronized(this) {
            // Bit 0x1 stands for a whole new model and is in both read masks, so name and logo are
            // both read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.branch);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here. Any other slot id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return markBranchDirty((BranchInfoModel) object, fieldId);
        }
        return false;
    }

    private boolean markBranchDirty(BranchInfoModel object, int fieldId) {
        // BR._all means every property changed, so it is marked like a new model with 0x1. Logo
        // sets 0x2 and name sets 0x4. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made while the views are being updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String branchName = null;
        com.quataro.face.bean.model.BranchInfoModel branch = mBranch;
        java.lang.String branchLogo = null;

        // 0xf covers all four bits, so a pass with no bits set skips both reads.
        if (((dirtyFlags & 0xfL) != 0)) {



                // 0xd is 0x8, 0x4 and 0x1, the bits that touch the name. 0xb is 0x8, 0x2 and 0x1,
                // the bits that touch the logo. Example: a logo change alone gives 0x2. Since 0x2
                // & 0xd is 0, the name is not read. Since 0x2 & 0xb is 2, the logo is read and
                // loaded.
                if (((dirtyFlags & 0xdL) != 0)) {
                        // read branch.name
                        branchName = (branch != null) ? branch.getName() : null;
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                        // read branch.logo
                        branchLogo = (branch != null) ? branch.getLogo() : null;
                }
        }
        // A null branch leaves branchLogo and branchName null, and those nulls are still passed on
        // to the views.
        if ((dirtyFlags & 0xbL) != 0) {

            ViewUtil.loadImage(this.logoImage, branchLogo, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, branchName);
        }
    }
}
