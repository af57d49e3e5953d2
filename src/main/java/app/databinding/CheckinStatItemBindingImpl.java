/*
 * Binds an observable CheckinStatModel to one member row: a logo image, a title and a count line
 * built from three counts. setModel registers the model in local slot 0, so each property change
 * it reports reaches onFieldChange and sets one dirty bit per property. invalidateAll sets 0x40
 * and setting the model sets 0x1. executeBindings takes and clears those bits, then uses a mask
 * per view so only views whose inputs changed are re-read and rewritten.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import com.quataro.face.BR;
import com.quataro.face.R;

public class CheckinStatItemBindingImpl extends CheckinStatItemBinding  {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views need id lookup; all four are found by their binding tags in slots 0 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final com.makeramen.roundedimageview.RoundedImageView memberLogo;
    public final androidx.appcompat.widget.AppCompatTextView memberTitle;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public long mDirtyFlags = -1L;

    public CheckinStatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CheckinStatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration(0, ...) in setModel to observe the
        // model.
        super(bindingComponent, root, 1
        );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.memberLogo = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.memberLogo.setTag(null);
        this.memberTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.memberTitle.setTag(null);
        this.countText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 87 (model) is the only variable id this layout takes. Any other id is ignored and returns false.
        if (BR.model == variableId) {
            setModel((com.quataro.face.bean.model.CheckinStatModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.quataro.face.bean.model.CheckinStatModel Model) {
        // Registering before storing moves the change listener from any previous model to this
        // one; a null model unregisters the old one and later leaves the views filled with null
        // values.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an invalidate replaces any narrower pending bits
                // with 0x40, which all three view masks include.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered in setModel; no other slot exists, so anything
                // else returns false.
                return onModelFieldChanged((com.quataro.face.bean.model.CheckinStatModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property id of the model
    public final boolean onModelFieldChanged(com.quataro.face.bean.model.CheckinStatModel Model, int fieldId) {
        // BR._all means the whole model changed, so it maps to the same 0x1 bit as setModel and
        // refreshes every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.memLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.memTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.normalCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.lateEarlyCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.absentCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock so a property change during the
            // pass marks a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String memTitleCheckinStatGetMemTitle = null;
        com.quataro.face.bean.model.CheckinStatModel checkinStat = mModel;
        java.lang.String memLogoCheckinStatGetMemLogo = null;
        java.lang.String countTextGetResourcesGetStringCheckinStatGetNormalCountCheckinStatGetAbsentCountCheckinStatGetLateEarlyCount = null;
        java.lang.String checkinStatGetNormalCount = null;
        java.lang.String checkinStatGetAbsentCount = null;
        java.lang.String checkinStatGetLateEarlyCount = null;

        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x79 is 0x40, 0x20, 0x10, 0x8 and 0x1: invalidate, the three counts and the
                // whole model. E.g. a lateEarlyCount change sets 0x10, which matches here but not
                // 0x45 or 0x43, so only the count line is rebuilt.
                if ((dirtyFlags & 0x79L) != 0) {
                        if (checkinStat != null) {
                            // read checkinStat.getNormalCount()
                            checkinStatGetNormalCount = checkinStat.getNormalCount();
                            // read checkinStat.getAbsentCount()
                            checkinStatGetAbsentCount = checkinStat.getAbsentCount();
                            // read checkinStat.getLateEarlyCount()
                            checkinStatGetLateEarlyCount = checkinStat.getLateEarlyCount();
                        }


                        // Counts are passed to checkin_member_count in the order normal,
                        // lateEarly, absent; with a null model all three are null.
                        countTextGetResourcesGetStringCheckinStatGetNormalCountCheckinStatGetAbsentCountCheckinStatGetLateEarlyCount = countText.getResources().getString(R.string.checkin_member_count, checkinStatGetNormalCount, checkinStatGetLateEarlyCount, checkinStatGetAbsentCount);
                }
                // 0x45 is 0x40, 0x4 and 0x1: invalidate, memTitle and the whole model.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (checkinStat != null) {
                            // read checkinStat.getMemTitle()
                            memTitleCheckinStatGetMemTitle = checkinStat.getMemTitle();
                        }
                }
                // 0x43 is 0x40, 0x2 and 0x1: invalidate, memLogo and the whole model.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (checkinStat != null) {
                            // read checkinStat.getMemLogo()
                            memLogoCheckinStatGetMemLogo = checkinStat.getMemLogo();
                        }
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Passes the logo string with the user_default drawable resolved through
            // AppCompatResources from the view's context.
            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.memberLogo, memLogoCheckinStatGetMemLogo, AppCompatResources.getDrawable(this.memberLogo.getContext(), R.drawable.user_default));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberTitle, memTitleCheckinStatGetMemTitle);
        }
        // The write masks repeat the read masks, so a view is set only when its own value was
        // computed above.
        if ((dirtyFlags & 0x79L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextGetResourcesGetStringCheckinStatGetNormalCountCheckinStatGetAbsentCountCheckinStatGetLateEarlyCount);
        }
    }
}
