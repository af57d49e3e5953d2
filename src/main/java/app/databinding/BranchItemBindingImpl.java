/*
 * Binds one branch model to an item row showing a logo image, a name and a role title. setBranch
 * stores the model, registers it as observed local field 0 and marks bit 0x1. Property callbacks
 * then arrive in onFieldChange, which sets one bit for each changed field. executeBindings takes
 * and clears all bits at once and updates only the views whose mask hits a set bit, so a change to
 * a single field touches a single view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.quataro.face.BR;
import com.quataro.face.R;

public class BranchItemBindingImpl extends BranchItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id. All four bound views are found through binding tags and
        // land in slots 0 to 3.
        sViewsWithIds = null;
    }

    /**
     * Bits are 0x1 for model replaced or all fields, 0x2 for logo, 0x4 for name, 0x8 for
     * roleTitle, and 0x10 for a full rebind from invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final com.makeramen.roundedimageview.RoundedImageView logo;
    public final TextView name;
    public final TextView roleTitle;

    public BranchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BranchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.logo = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.logo.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.roleTitle = (android.widget.TextView) bindings[3];
        this.roleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.branch == variableId) {
            setBranch((com.quataro.face.bean.model.BranchInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBranch(com.quataro.face.bean.model.BranchInfoModel Branch) {
        // Registers this model as local field 0, the single slot the constructor reserved with its
        // count of 1, so the model's change events reach onFieldChange.
        updateRegistration(0, Branch);
        this.mBranch = Branch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.branch);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.quataro.face.bean.model.BranchInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.quataro.face.bean.model.BranchInfoModel Model, int fieldId) {
        // BR._all means every property may have changed. It therefore sets the same bit as
        // replacing the model, and every mask in executeBindings includes that bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.roleTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // An unknown field id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quataro.face.bean.model.BranchInfoModel branch = this.mBranch;
        android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2 = null;
        java.lang.String branchGetRoleTitle = null;
        java.lang.String branchGetLogo = null;
        java.lang.String branchGetName = null;

        // Mask 0x13 covers the logo, model and full-rebind bits. For example, if only the name
        // changes the flags are 0x4. Then 0x4 & 0x13 is 0 and 0x4 & 0x15 is 4, so only the name is
        // reread and set.
        if ((dirtyFlags & 0x13L) != 0) {

                    branchGetLogo = ((branch) != null) ? branch.getLogo() : null;

                    // The default drawable is fetched on every logo update and passed along with
                    // the URL, even when the model is null.
                    androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_branch_default);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                    branchGetName = ((branch) != null) ? branch.getName() : null;
        }
        // Mask 0x19 covers the roleTitle, model and full-rebind bits.
        if ((dirtyFlags & 0x19L) != 0) {

                    branchGetRoleTitle = ((branch) != null) ? branch.getRoleTitle() : null;
        }
        // All values are read before any view is written. Each mask here repeats the one used for
        // the read, so a view is set only when its value was read in this pass.
        if ((dirtyFlags & 0x13L) != 0) {

            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.logo, branchGetLogo, androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, branchGetName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleTitle, branchGetRoleTitle);
        }
    }
}
