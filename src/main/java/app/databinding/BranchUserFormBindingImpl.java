/*
 * Binds a form in both directions. A branch's name, phone, address and logo, and a user's title
 * and logo, flow into the views, and edits in the four text fields flow back into the models. Each
 * setter stores its variable and sets a dirty bit. The branch and user are also observed, as slots
 * 0 and 1, so their field changes reach onFieldChange and become finer bits. executeBindings takes
 * and clears the bits under the lock, reads only the values those bits reach and writes only the
 * matching views. The inverse listeners are attached as text watchers on the full-refresh pass and
 * write text into whichever model is current when it changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.UserInfoModel;

public class BranchUserFormBindingImpl extends BranchUserFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view here is found by id. All seven slots come by layout tag, and each
     * view's tag is cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText addressEdit;
    /**
     * Inverse of branch.name: reads the field's current text and stores it in the branch held at
     * that moment. While no branch is set, typed text is not stored anywhere.
     */
    public androidx.databinding.InverseBindingListener nameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of branch.name
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            com.quataro.face.bean.model.BranchInfoModel branch = mBranch;
            if (branch != null) {
                branch.setName(textString);
            }
        }
    };
    /**
     * Writes phoneEdit's text into the current branch's phone. Does nothing while mBranch is null.
     */
    public androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of branch.phone
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            com.quataro.face.bean.model.BranchInfoModel branch = mBranch;
            if (branch != null) {
                branch.setPhone(textString);
            }
        }
    };
    /**
     * Writes addressEdit's text into the current branch's address. Does nothing while mBranch is
     * null.
     */
    public androidx.databinding.InverseBindingListener addressEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of branch.address
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressEdit);
            com.quataro.face.bean.model.BranchInfoModel branch = mBranch;
            if (branch != null) {
                branch.setAddress(textString);
            }
        }
    };
    /**
     * Writes titleEdit's text into the user's title rather than a branch field. Does nothing while
     * mUser is null.
     */
    public androidx.databinding.InverseBindingListener titleEdittitleAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.title
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            com.quataro.face.bean.model.UserInfoModel user = mUser;
            if (user != null) {
                user.setTitle(textString);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    public BranchUserFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root scroll view, 1 avatar, 2 name, 3 phone, 4 address, 5 logo, 6 title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BranchUserFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: branch in slot 0 and user in slot 1. Enabled is a plain Boolean
        // and is not observed.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            );
        // avatarView, logoView and titleEdit were assigned by the superclass constructor, so their
        // tags are cleared here through the inherited fields.
        this.avatarView.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nameEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.nameEdit.setTag(null);
        this.phoneEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.phoneEdit.setTag(null);
        this.addressEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.addressEdit.setTag(null);
        this.logoView.setTag(null);
        this.titleEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Every mask in executeBindings includes it, and it
                // alone attaches the text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id allowEditBranch is routed to setEnabled. Ids other than these three
        // return false.
        if (BR.branch == variableId) {
            setBranch((BranchInfoModel) variable);
        }
        else if (BR.allowEditBranch == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((UserInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Only bit 0x4 is set and no observer is registered, so a new value needs another call.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.allowEditBranch);
        super.requestRebind();
    }
    @Override
    public void setBranch(@Nullable BranchInfoModel Branch) {
        // Registering slot 0 before storing routes this branch's property changes to
        // markBranchDirty. Passing null leaves the slot unobserved.
        updateRegistration(0, Branch);
        this.mBranch = Branch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.branch);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserInfoModel User) {
        // Slot 1 routes the user's property changes to markUserDirty.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id, not the field id, tells branch from user. Both models report BR.logo, which
        // sets 0x8 from slot 0 but 0x80 from slot 1.
        switch (localFieldId) {
            case 0 :
                return markBranchDirty((BranchInfoModel) object, fieldId);
            case 1 :
                return markUserDirty((UserInfoModel) object, fieldId);
        }
        return false;
    }

    private boolean markBranchDirty(BranchInfoModel object, int fieldId) {
        // Each known field sets one bit that executeBindings reads back. BR._all sets 0x1, the
        // new-model bit, so all four branch values are read again. Unknown field ids return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markUserDirty(UserInfoModel object, int fieldId) {
        // Same scheme for the user: _all sets 0x2, logo sets 0x80 and title sets 0x100. Any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits: 0x1 new branch, 0x2 new user, 0x4 enabled, 0x8 to 0x40 branch logo, name, phone
        // and address, 0x80 and 0x100 user logo and title, 0x200 full refresh.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String branchPhone = null;
        java.lang.String branchName = null;
        java.lang.String branchAddress = null;
        com.quataro.face.bean.model.BranchInfoModel branch = mBranch;
        java.lang.String branchLogo = null;
        java.lang.String userLogo = null;
        java.lang.String userTitle = null;
        com.quataro.face.bean.model.UserInfoModel user = mUser;
        java.lang.Boolean enabled = mEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;

        // 0x279 is the union of every bit that touches a branch value: 0x1, 0x8, 0x10, 0x20, 0x40
        // and 0x200. Each inner mask adds one field bit to 0x201. A new branch or a full refresh
        // therefore reads all four fields, and a single field change reads only its own.
        if (((dirtyFlags & 0x279L) != 0)) {



                if (((dirtyFlags & 0x241L) != 0)) {
                        // read branch.address
                        branchAddress = (branch != null) ? branch.getAddress() : null;
                }
                if (((dirtyFlags & 0x211L) != 0)) {
                        // read branch.name
                        branchName = (branch != null) ? branch.getName() : null;
                }
                if (((dirtyFlags & 0x221L) != 0)) {
                        // read branch.phone
                        branchPhone = (branch != null) ? branch.getPhone() : null;
                }
                if (((dirtyFlags & 0x209L) != 0)) {
                        // read branch.logo
                        branchLogo = (branch != null) ? branch.getLogo() : null;
                }
        }
        // safeUnbox turns a null Boolean into false, so with no enabled value set the three branch
        // fields are disabled.
        if (((dirtyFlags & 0x204L) != 0)) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // Example: a user title change alone gives 0x100. 0x100 & 0x279 is 0, so no branch value
        // is read. 0x100 & 0x382 is nonzero, and only the inner mask 0x302 matches, so only the
        // title is read and only titleEdit is written.
        if (((dirtyFlags & 0x382L) != 0)) {



                if (((dirtyFlags & 0x302L) != 0)) {
                        // read user.title
                        userTitle = (user != null) ? user.getTitle() : null;
                }
                if (((dirtyFlags & 0x282L) != 0)) {
                        // read user.logo
                        userLogo = (user != null) ? user.getLogo() : null;
                }
        }
        // The branch logo goes into avatarView. The user logo goes into logoView further down.
        if ((dirtyFlags & 0x209L) != 0) {

            com.quataro.face.utils.ViewUtil.loadImage(this.avatarView, branchLogo, 1);
        }
        // Only the name, phone and address fields follow the enabled flag. titleEdit is left as it
        // is.
        if ((dirtyFlags & 0x204L) != 0) {

            this.nameEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.phoneEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.addressEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, branchName);
        }
        // Watchers are installed only when the full-refresh bit is set, which only invalidateAll
        // does, so setters and field changes do not reinstall them.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, addressEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, titleEdittitleAttrChanged);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, branchPhone);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, branchAddress);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            com.quataro.face.utils.ViewUtil.loadImage(this.logoView, userLogo, 1);
        }
        // A null user leaves userTitle null, and that null is still written to titleEdit.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, userTitle);
        }
    }
}
