/*
 * Fills a branch card from three observable models. Each setter registers its model under a local
 * index, stores it and ORs in a replace bit; onFieldChange routes later property changes by that
 * index to a handler that ORs in a finer bit. executeBindings takes and clears the bits,
 * recomputes only the values whose masks they hit, and then writes only the affected views.
 * mDirtyFlags is the state all these methods share, and each method here touches it under this
 * object's lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.BranchVipInfoModel;
import com.quataro.face.bean.model.UserInfoModel;
import com.quataro.face.utils.ViewUtil;

/**
 * Binds a branch, its VIP status and the current user into one card. Dirty bits: 0x1, 0x2 and 0x4
 * mean branchInfo, vipInfo or userInfo was replaced. 0x8, 0x10 and 0x20 are branchInfo logo, name
 * and role. 0x40 is vipInfo isExpired. 0x80 and 0x100 are timeLengthTitle and days. 0x200 is
 * afterPayCount, 0x400 is userInfo title, and 0x800 means everything.
 */
public class BranchDetailBindingImpl extends BranchDetailBinding  {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 21 hold views that have an id but no expression. Slots 0 to 9 are the tagged
        // views bound in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expiredLayer, 10);
        sViewsWithIds.put(R.id.expiredBtn, 11);
        sViewsWithIds.put(R.id.expiredHeader, 12);
        sViewsWithIds.put(R.id.expiredIcon, 13);
        sViewsWithIds.put(R.id.expiredBadge, 14);
        sViewsWithIds.put(R.id.expiredLabel, 15);
        sViewsWithIds.put(R.id.durationText, 16);
        sViewsWithIds.put(R.id.expiredArrow, 17);
        sViewsWithIds.put(R.id.infoLayer2, 18);
        sViewsWithIds.put(R.id.payBtn, 19);
        sViewsWithIds.put(R.id.payHeader, 20);
        sViewsWithIds.put(R.id.payCountText, 21);
    }
    /**
     * Slot 0, the layout root; slots 1 to 9 follow in the field order below.
     */
    public final LinearLayoutCompat rootLayout;
    /**
     * Slot 1; loaded from branchInfo.logo with a default drawable.
     */
    public final RoundedImageView logoImage;
    public final AppCompatTextView nameText2;
    public final AppCompatTextView titleText;
    public final AppCompatTextView expiredBadge;
    public final AppCompatTextView durationText;
    public final AppCompatImageView expiredIcon;
    public final AppCompatTextView expiredLabel;
    /**
     * Slot 8; its text is either the full text or the detail text, picked by afterPayCount.
     */
    public final AppCompatTextView payCountText;
    public final AppCompatImageView expiredArrow;

    /**
     * Tagged views fill slots 0 to 9 and the id map fills 10 to 21 before the array constructor
     * runs.
     */
    public BranchDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, one past the highest slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots 10 to 21 to the base class and keeps slots 0 to 9 in this class's own fields.
     */
    public BranchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. 3 is the number
        // of observed variables and matches registration indices 0 to 2.
        super(bindingComponent, root, 3
            , (LinearLayoutCompat) bindings[20]
            , (LinearLayoutCompat) bindings[10]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[19]
            , (LinearLayoutCompat) bindings[16]
            , (LinearLayoutCompat) bindings[15]
            , (LinearLayoutCompat) bindings[14]
            , (LinearLayoutCompat) bindings[13]
            , (AppCompatTextView) bindings[21]
            , (CardView) bindings[11]
            , (CardView) bindings[12]
            , (LinearLayoutCompat) bindings[17]
            );
        // A root of another type throws ClassCastException here, as does any mismatched cast
        // below.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the marker used to find the view while mapping slots.
        this.rootLayout.setTag(null);
        // Each tagged view gets the same cast and tag clear; a view missing from the layout leaves
        // its slot null, and setTag then throws NullPointerException.
        this.logoImage = (RoundedImageView) bindings[1];
        this.logoImage.setTag(null);
        this.nameText2 = (AppCompatTextView) bindings[2];
        this.nameText2.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.expiredBadge = (AppCompatTextView) bindings[4];
        this.expiredBadge.setTag(null);
        this.durationText = (AppCompatTextView) bindings[5];
        this.durationText.setTag(null);
        this.expiredIcon = (AppCompatImageView) bindings[6];
        this.expiredIcon.setTag(null);
        this.expiredLabel = (AppCompatTextView) bindings[7];
        this.expiredLabel.setTag(null);
        this.payCountText = (AppCompatTextView) bindings[8];
        this.payCountText.setTag(null);
        this.expiredArrow = (AppCompatImageView) bindings[9];
        this.expiredArrow.setTag(null);
        // Marks the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Forces a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings, so all views refresh. Assigning
                // instead of OR-ing drops finer bits, which 0x800 already covers.
                mDirtyFlags = 0x800L;
        }
        // Posts a pass rather than binding at once; executePendingBindings forces it sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setter or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        // Each id is compared in turn; the casts below throw ClassCastException for a value of the
        // wrong type.
        if (BR.branch == variableId) {
            // null is stored, and the next pass shows no name, logo or title drawable.
            setBranchInfo((BranchInfoModel) variable);
        }
        else if (BR.vip == variableId) {
            setVipInfo((BranchVipInfoModel) variable);
        }
        else if (BR.user == variableId) {
            setUserInfo((UserInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBranchInfo(BranchInfoModel BranchInfo) {
        // Index 0 must match case 0 in onFieldChange. Registering again moves the listener from
        // the old object to the new one.
        updateRegistration(0, BranchInfo);
        this.mBranchInfo = BranchInfo;
        synchronized(this) {
            // 0x1 falls in the 0x809, 0x811 and 0x821 masks, so logo, name and the title drawable
            // are all redone.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding observe the variable itself; the view refresh comes from
        // the bit and requestRebind.
        notifyPropertyChanged(BR.branch);
        // Calls the base requestRebind directly; the pass it schedules reads the bit set above.
        super.requestRebind();
    }
    @Override
    public void setVipInfo(BranchVipInfoModel VipInfo) {
        // Index 1 routes this model's changes to onBranchVipInfoChanged.
        updateRegistration(1, VipInfo);
        this.mVipInfo = VipInfo;
        synchronized(this) {
            // 0x2 falls in 0x842, 0x982 and 0xb82, so visibility, duration text and pay text are
            // all redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vip);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(UserInfoModel UserInfo) {
        // Index 2 routes this model's changes to onUserInfoChanged.
        updateRegistration(2, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // 0x4 is only in mask 0xc04, so replacing the user touches just titleText's text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; object is the model that changed.
        switch (localFieldId) {
            case 0 :
                // Each cast matches the type registered under that index by its setter.
                return onBranchInfoChanged((BranchInfoModel) object, fieldId);
            case 1 :
                return onBranchVipInfoChanged((BranchVipInfoModel) object, fieldId);
            case 2 :
                return onUserInfoChanged((UserInfoModel) object, fieldId);
        }
        // Any other index has no registration here, so nothing is marked.
        return false;
    }
    // fieldId is the changed property's data binding id; 0 means all properties
    private boolean onBranchInfoChanged(BranchInfoModel BranchInfo, int fieldId) {
        // BR._all reuses the replace bit 0x1, so every branch view refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed; false ignores the change.
            return true;
        }
        else if (fieldId == BR.logo) {
            synchronized(this) {
                    // 0x8 is only in 0x809, so a logo change reloads the image alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    // 0x10 is only in 0x811, so only nameText2 is reset.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.role) {
            synchronized(this) {
                    // 0x20 is only in 0x821, so only the title end drawable is recomputed.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false.
        return false;
    }
    public final boolean onBranchVipInfoChanged(BranchVipInfoModel VipInfo, int fieldId) {
        // BR._all reuses 0x2, the same as replacing vipInfo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isExpired) {
            synchronized(this) {
                    // 0x40 is only in 0x842, so the visibility flips but the texts are not
                    // rebuilt.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.timeLengthTitle) {
            synchronized(this) {
                    // 0x80 is in both 0x982 and 0xb82, since the pay texts also use
                    // timeLengthTitle.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.days) {
            synchronized(this) {
                    // 0x100 likewise hits 0x982 and 0xb82; for example, days changing from 3 to 4
                    // rebuilds durationText and payCountText and leaves visibility alone.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.afterPayCount) {
            synchronized(this) {
                    // 0x200 is only in 0xb82, so only payCountText is rebuilt.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserInfoChanged(UserInfoModel UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            // BR._all reuses 0x4, the same as replacing userInfo.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    // 0x400 is only in 0xc04, so titleText's text alone is reset.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while binding sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String branchInfoRole = null;
        // Models are read once into locals, so every read in this pass uses the same objects even
        // if a setter runs meanwhile.
        BranchInfoModel branchInfo = mBranchInfo;
        boolean roleIsOne = false;
        Drawable titleDrawableEnd = null;
        String branchInfoName = null;
        UserInfoModel userInfo = mUserInfo;
        boolean vipInfoIsExpired = false;
        boolean vipInfoNotExpired = false;
        boolean afterPayCountIsFull = false;
        String branchInfoLogo = null;
        Integer afterPayCount = null;
        String vipInfoTimeLengthTitle = null;
        Integer vipInfoDays = null;
        BranchVipInfoModel vipInfo = mVipInfo;
        String durationTextValue = null;
        String payFullText = null;
        String payCountDetailText = null;
        String payCountTextValue = null;
        String userInfoTitle = null;

        // 0x839 is the union of the three branchInfo masks below, so one test skips all of them.
        if ((dirtyFlags & 0x839L) != 0) {

                // 0x821 is 0x800, 0x20 and 0x1: a full refresh, a role change or a new branchInfo.
                if ((dirtyFlags & 0x821L) != 0) {

                        // A null branchInfo leaves role null, and the check below turns that into
                        // false.
                        if (branchInfo != null) {
                            // read branchInfo.role
                            branchInfoRole = branchInfo.getRole();
                        }


                        // read branchInfo.role.equals("1")
                        roleIsOne = (branchInfoRole) != null ? (branchInfoRole).equals("1") : false;
                    if((dirtyFlags & 0x821L) != 0) {
                        if(roleIsOne) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // A null role, or any role other than "1", gives no end drawable, and the
                        // icon is cleared.
                        titleDrawableEnd = ((roleIsOne) ? (AppCompatResources.getDrawable(titleText.getContext(), R.drawable.ic_admin_badge)) : (null));
                }
                // 0x811 combines 0x800, 0x10 and 0x1 for the name.
                if ((dirtyFlags & 0x811L) != 0) {

                        // A null branchInfo leaves the name null.
                        if (branchInfo != null) {
                            // read branchInfo.name
                            branchInfoName = branchInfo.getName();
                        }
                }
                // 0x809 combines 0x800, 0x8 and 0x1 for the logo.
                if ((dirtyFlags & 0x809L) != 0) {

                        if (branchInfo != null) {
                            // read branchInfo.logo
                            branchInfoLogo = branchInfo.getLogo();
                        }
                }
        }
        // 0xbc2 is the union of the three vipInfo masks below, 0x842, 0x982 and 0xb82.
        if ((dirtyFlags & 0xbc2L) != 0) {

                // 0x842 is 0x800, 0x40 and 0x2: a full refresh, an isExpired change or a new
                // vipInfo.
                if ((dirtyFlags & 0x842L) != 0) {

                        // read vipInfo.isExpired
                        vipInfoIsExpired = ViewDataBinding.safeUnbox(vipInfo != null ? vipInfo.getIsExpired() : null);
                        // safeUnbox turns a null vipInfo or a null isExpired into false, so
                        // missing data shows the not-expired views.
                        vipInfoNotExpired = ViewDataBinding.safeUnbox(Boolean.valueOf(!vipInfoIsExpired));
                }

                // 0x982 is 0x800, 0x100, 0x80 and 0x2, every input of the duration text.
                if ((dirtyFlags & 0x982L) != 0) {

                        // timeLengthTitle and days are read together since the format uses both.
                        if (vipInfo != null) {
                            // read vipInfo.timeLengthTitle
                            vipInfoTimeLengthTitle = vipInfo.getTimeLengthTitle();
                            // read vipInfo.days
                            vipInfoDays = vipInfo.getDays();
                        }


                        // Runs even when vipInfo is null. Both format arguments are then null.
                        durationTextValue = durationText.getResources().getString(R.string.vip_duration_format, vipInfoTimeLengthTitle, vipInfoDays);
                }
                // A null afterPayCount unboxes to 0 and counts as not full. Only exactly 500
                // selects the full text.
                if ((dirtyFlags & 0xb82L) != 0) {

                        // A null vipInfo leaves afterPayCount null.
                        if (vipInfo != null) {
                            // read vipInfo.afterPayCount
                            afterPayCount = vipInfo.getAfterPayCount();
                        }


                        // read vipInfo.afterPayCount == 500
                        afterPayCountIsFull = ViewDataBinding.safeUnbox(afterPayCount) == 500;
                    // 0x2000 and 0x1000 live only in this local copy. They choose which of the two
                    // pay texts below gets built.
                    if((dirtyFlags & 0xb82L) != 0) {
                        if(afterPayCountIsFull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
        }
        // 0xc04 is 0x800, 0x400 and 0x4, the inputs of userInfo.title.
        if ((dirtyFlags & 0xc04L) != 0) {

                if (userInfo != null) {
                    // read userInfo.title
                    userInfoTitle = userInfo.getTitle();
                }
        }

        // timeLengthTitle and days are read again here. When only afterPayCount changed (0x200),
        // the 0x982 block was skipped and they would still be null.
        if ((dirtyFlags & 0x3000L) != 0) {

                // A null vipInfo leaves both null, as in the duration block.
                if (vipInfo != null) {
                    // read vipInfo.timeLengthTitle
                    vipInfoTimeLengthTitle = vipInfo.getTimeLengthTitle();
                    // read vipInfo.days
                    vipInfoDays = vipInfo.getDays();
                }

                // Set only when afterPayCount is exactly 500.
                if ((dirtyFlags & 0x2000L) != 0) {
                    // The full text uses the same format and arguments as durationText.
                    payFullText = payCountText.getResources().getString(R.string.vip_duration_format, vipInfoTimeLengthTitle, vipInfoDays);
                }
                // Set for any other count, including a null one.
                if ((dirtyFlags & 0x1000L) != 0) {
                    // The nested string is resolved first and passed as the second format
                    // argument, after afterPayCount.
                    payCountDetailText = payCountText.getResources().getString(R.string.vip_pay_count_format, afterPayCount, payCountText.getResources().getString(R.string.vip_pay_count_unit), vipInfoTimeLengthTitle, vipInfoDays);
                }
        }

        // For example, a count of 500 picks payFullText and 499 picks payCountDetailText; both
        // come from the 0x3000 block above.
        if ((dirtyFlags & 0xb82L) != 0) {
            payCountTextValue = ((afterPayCountIsFull) ? (payFullText) : (payCountDetailText));
        }

        if ((dirtyFlags & 0x809L) != 0) {
            // The fallback drawable is resolved on every logo pass and passed with the logo, which
            // may be null.
            ViewUtil.loadImageWithDrawable(this.logoImage, branchInfoLogo, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.ic_branch_default));
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // A null name is passed through as is.
            TextViewBindingAdapter.setText(this.nameText2, branchInfoName);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // titleText takes its end drawable from branchInfo.role and its text from
            // userInfo.title. Each updates on its own bits.
            TextViewBindingAdapter.setDrawableEnd(this.titleText, titleDrawableEnd);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Runs when userInfo was replaced or its title changed; a null userInfo passes a null
            // title.
            TextViewBindingAdapter.setText(this.titleText, userInfoTitle);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            // For example, isExpired true shows the badge, icon, label and arrow and hides
            // durationText and payCountText. False does the reverse.
            ViewUtil.setVisible(this.expiredBadge, vipInfoIsExpired);
            ViewUtil.setVisible(this.durationText, vipInfoNotExpired);
            ViewUtil.setVisible(this.expiredIcon, vipInfoIsExpired);
            ViewUtil.setVisible(this.expiredLabel, vipInfoIsExpired);
            ViewUtil.setVisible(this.payCountText, vipInfoNotExpired);
            ViewUtil.setVisible(this.expiredArrow, vipInfoIsExpired);
        }
        if ((dirtyFlags & 0x982L) != 0) {
            // Shares mask 0x982 with the block that built durationTextValue, so the value is
            // always fresh when written.
            TextViewBindingAdapter.setText(this.durationText, durationTextValue);
        }
        if ((dirtyFlags & 0xb82L) != 0) {
            // Uses the same mask as the text selection above, so a new value is always chosen
            // before it is written.
            TextViewBindingAdapter.setText(this.payCountText, payCountTextValue);
        }
    }
    // bits of the bindings that still have to be re-evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
