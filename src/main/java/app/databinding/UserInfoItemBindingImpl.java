/*
 * Shows a UserInfoModel read-only: executeBindings writes the title and mobile into two TextViews
 * and loads the logo into the avatar. setUser and the model's property-change callbacks set bits
 * in mDirtyFlags. Each pass snapshots and clears those bits and refreshes only the views whose
 * bits are set.
 */
package app.databinding;

import android.view.View;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.UserInfoModel;
import com.quataro.face.utils.ViewUtil;

public class UserInfoItemBindingImpl extends UserInfoItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
    }
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView emailText;

    public UserInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the avatar and the two text views at 1 to 3, and the header,
        // found by id, at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UserInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header in slot 4 becomes the container field. One local field is reserved for the
        // user that setUser observes.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.avatar.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[3];
        this.emailText.setTag(null);
        setRootTag(root);
        // Called after the field initializers, this turns the all-ones start into the full-rebind
        // bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.teacher sets the user; any other id returns false and changes nothing.
        if (BR.teacher == variableId) {
            setUser((UserInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(UserInfoModel User) {
        // Registering at local field 0 before storing sends the new model's change events to
        // onFieldChange, and bit 0 makes all three views refresh.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacher);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserInfoModel User, int fieldId) {
        // BR._all marks the whole user dirty, and title, logo and mobile each set one bit. Any
        // other property returns false, so it does not affect this layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // logo
        else if (fieldId == BR.logo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // mobile
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a change that arrives mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingUserInfoItemMobile = null;
        java.lang.String userLogo = null;
        java.lang.String androidDatabindingUserInfoItemTitle = null;
        UserInfoModel user = this.user;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                    // A null user leaves all three values null, and null is what reaches the
                    // views.
                    if (user != null) {
                        // read user.logo
                        userLogo = user.getLogo();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (user != null) {
                        // read user.mobile
                        androidDatabindingUserInfoItemMobile = user.getMobile();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (user != null) {
                        // read user.title
                        androidDatabindingUserInfoItemTitle = user.getTitle();
                    }
            }
        }
        // Example: a logo change sets 0x2. Since 0x2 & 0x13 is non-zero, only the avatar reloads;
        // 0x2 & 0x15 and 0x2 & 0x19 are zero, so both texts stay as they are.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidDatabindingUserInfoItemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // emailText displays the model's mobile value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, androidDatabindingUserInfoItemMobile);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            ViewUtil.loadImage(this.avatar, userLogo, 1);
        }
    }
    // bit 0: user, bit 1: logo, bit 2: title, bit 3: mobile, bit 4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
