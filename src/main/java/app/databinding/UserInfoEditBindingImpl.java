/*
 * Keeps an editable user form in two-way sync with a UserInfoModel. executeBindings copies the
 * model's logo, title and mobile into the photo and two text inputs, while two
 * InverseBindingListeners copy typed text back into the model. setUser and the model's change
 * callbacks set bits in mDirtyFlags; each pass snapshots and clears those bits and touches only
 * the views whose bits are set. The text watchers are attached only on a full rebind, which
 * invalidateAll requests from the constructor.
 */
package app.databinding;

import android.view.View;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.UserInfoModel;
import com.quataro.face.utils.ViewUtil;

public class UserInfoEditBindingImpl extends UserInfoEditBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.camera, 5);
    }
    public final androidx.core.widget.NestedScrollView scrollView;

    public UserInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the three expression targets at 1 to 3, and header and camera,
        // found by id, at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.photo.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones starting flags become 0x10 and
        // the first pass both fills the views and attaches the text watchers.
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
        // Only the BR.teacher id goes to setUser, cast to UserInfoModel. Any other id returns
        // false and leaves the binding unchanged.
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
        // The new model is registered at local field 0 before it is stored, so its later property
        // changes arrive through onFieldChange. Bit 0 then forces every user-derived value to be
        // read again.
        updateRegistration(0, User);
        this.mUser = User;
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
    public final boolean onChangeUser(UserInfoModel User, int fieldId) {
        // BR._all marks the whole user dirty, and each named property sets only its own bit. Any
        // other property returns false, meaning it does not affect this layout.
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
        // Reading and zeroing the flags in one synchronized block keeps a change that arrives
        // during this pass as fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingUserInfoEditMobile = null;
        java.lang.String userLogo = null;
        java.lang.String androidDatabindingUserInfoEditTitle = null;
        UserInfoModel user = this.mUser;

        // 0x1f covers all five bits. Each inner mask is bit 0 plus bit 4 plus one property bit;
        // for example, 0x15 is user, title and full rebind.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                    // With a null user the strings stay null, and null is what reaches the views
                    // below.
                    if (user != null) {
                        // read user.logo
                        userLogo = user.getLogo();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (user != null) {
                        // read user.mobile
                        androidDatabindingUserInfoEditMobile = user.getMobile();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (user != null) {
                        // read user.title
                        androidDatabindingUserInfoEditTitle = user.getTitle();
                    }
            }
        }
        // Example: a title change sets 0x4. Since 0x4 & 0x15 is non-zero, nameInput gets the new
        // title; 0x4 & 0x19 and 0x4 & 0x13 are zero, so emailInput and the photo are left alone.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, androidDatabindingUserInfoEditTitle);
        }
        // Only the full-rebind bit attaches the watchers, so a setUser call, which sets bit 0
        // alone, does not add them again. The last argument is the listener that writes text back
        // to the model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // emailInput shows the model's mobile value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, androidDatabindingUserInfoEditMobile);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            ViewUtil.loadImage(this.photo, userLogo, 1);
        }
    }
    /**
     * Fires when nameInput's text changes: it reads the current text and passes it to setTitle on
     * the bound user. If no user is set, the text is dropped. Because it reads mUser at call time,
     * after setUser it writes to the new model.
     */
    public androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.title
            //         is user.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            UserInfoModel user = UserInfoEditBindingImpl.this.mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the name listener, but takes emailInput's text and writes it through setMobile.
     */
    public androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.mobile
            //         is user.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // user
            UserInfoModel user = UserInfoEditBindingImpl.this.mUser;
            // user != null
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // bit 0: user, bit 1: logo, bit 2: title, bit 3: mobile, bit 4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
