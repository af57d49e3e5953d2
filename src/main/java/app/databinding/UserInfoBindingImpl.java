/*
 * Binds a UserInfoModel to a row made of an avatar, a title, a role icon and a mobile number.
 * setUserInfo stores the model, observes it as local field 0 and marks it dirty. Property
 * notifications arrive through onFieldChange at onUserChanged, which sets one bit per property.
 * executeBindings takes the bits under the lock, calls only the getters whose masks are hit and
 * writes each view under the same mask. It loads the avatar with a default drawable and toggles
 * the role icon's visibility. Every view is a field of this class, and the base class receives
 * none.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.UserInfoModel;
import com.quataro.face.utils.ViewUtil;

/**
 * Binds one user model to an avatar, a title, a role icon and a mobile number. The bits of
 * mDirtyFlags are 0x1 for the whole model, 0x2 for the logo, 0x4 for the title, 0x8 for the role,
 * 0x10 for the mobile and 0x20 for a full rebind.
 */
public class UserInfoBindingImpl extends UserInfoBinding {

    /**
     * Both null: no included layouts, and no views located by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    /**
     * The bound views by slot: 0 is the root container, 1 the avatar, 2 the title, 3 the role icon
     * and 4 the mobile text.
     */
    public final LinearLayoutCompat mboundView0;
    public final RoundedImageView mboundView1;
    public final AppCompatTextView mboundView2;
    public final ImageView mboundView3;
    public final AppCompatTextView mboundView4;
    /**
     * Pending-binding bits; outside the constructor they are read and written only while holding
     * this object's lock.
     */
    public long mDirtyFlags;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots. Index 0 is the root and indexes 1 to 4 are the tagged child views,
        // so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, the user model, and passes no views up, because this
        // class keeps them all.
        super(bindingComponent, root, 1);

        // Every bit is pending here, until invalidateAll below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Each tag was needed only to find its view, and it is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);

        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);

        // Schedules the first pass, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from any setter, notification or invalidateAll until executeBindings clears the
        // flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, a bit that every mask in executeBindings includes, so all four views are
            // refreshed.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setUserInfo.
        switch (localFieldId) {
            case 0:
                return onUserChanged((UserInfoModel) object, fieldId);

            default:
                return false;
        }
    }

    /**
     * Maps a property change to its dirty bit. Field id 0 means the whole object changed. Any
     * other id returns false and requests no rebind.
     */
    private boolean onUserChanged(UserInfoModel user, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == BR.logo) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x2L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4L;
            }
            return true;
        } else if (fieldId == BR.role) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8L;
            }
            return true;
        } else if (fieldId == BR.mobile) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String userLogo = null;
        String userTitle = null;
        String userMobile = null;
        String userRole = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once, so the whole pass works on one model even if setUserInfo runs meanwhile.
        UserInfoModel user = this.mUserInfo;

        // Stays false when the role mask is not hit, but in that case the visibility write below
        // is skipped as well.
        boolean userRoleEqualsLong1 = false;

        // 0x3f is the union of the six bits. Each mask below is a property bit plus 0x1 and 0x20;
        // for example, the logo mask is 0x20 | 0x2 | 0x1 = 0x23.
        if ((dirtyFlags & 0x3fL) != 0) {
                        if ((dirtyFlags & 0x23L) != 0) {
                                if (user != null) {
                                        // read user.logo
                                        userLogo = user.getLogo();
                                }
                        }
                        // 0x31 = 0x20 | 0x10 | 0x1 covers the mobile number.
                        if ((dirtyFlags & 0x31L) != 0) {
                                if (user != null) {
                                        // read user.mobile
                                        userMobile = user.getMobile();
                                }
                        }
                        if ((dirtyFlags & 0x25L) != 0) {
                                if (user != null) {
                                        // read user.title
                                        userTitle = user.getTitle();
                                }
                        }
                        // The role icon shows only when the role is exactly the string "1". A null
                        // model or a null role hides it.
                        if ((dirtyFlags & 0x29L) != 0) {
                                if (user != null) {
                                        // read user.role
                                        userRole = user.getRole();
                                }


                                // read ("1").equals(user.role)
                                userRoleEqualsLong1 = ("1").equals(userRole);
                        }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                // The user_default drawable is passed as the fallback, and a null logo is still
                // handed to the loader.
                ViewUtil.loadImageWithDrawable(this.mboundView1, userLogo, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.user_default));
        }
        if ((dirtyFlags & 0x25L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, userTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                // Example: role "1" shows the icon, while "01", " 1" or "2" hide it, since equals
                // compares the exact string.
                ViewUtil.setVisible(this.mboundView3, userRoleEqualsLong1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, userMobile);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 130 is accepted. Any other id returns false, so the caller knows this layout has
        // no such variable.
        if (BR.teacher == variableId) {
            // A value of another type throws ClassCastException at this cast; null passes and only
            // detaches the old model.
            setUserInfo((UserInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(UserInfoModel userInfo) {
        // Listens to the new model on local field 0, which is the slot that onFieldChange routes
        // to onUserChanged.
        updateRegistration(0, userInfo);
        // Written before the bit is set, so the pass scheduled below reads this model.
        this.mUserInfo = userInfo;
        synchronized (this) {
            // 0x1 is in every mask, so a new model redraws all four views.
            this.mDirtyFlags = this.mDirtyFlags | 0x1L;
        }
        // This is the same id that setVariable accepts.
        notifyPropertyChanged(BR.teacher);
        super.requestRebind();
    }
}
