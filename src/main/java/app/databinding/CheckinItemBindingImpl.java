/*
 * Binds one CheckinStatModel to a row of a logo image, a title, a state text and an arrive/leave
 * time line. setModel and the model's property-change callbacks raise bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes those bits, calls only the getters whose bits are set
 * and updates only the matching views. Every read and write of the flags happens under
 * synchronized(this), so a setter or callback can run while a pass is taking the flags without its
 * bit being lost. Views are found once through their tags and held in fields for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import com.quataro.face.BR;
import com.quataro.face.R;

/**
 * Binds a CheckinStatModel to one row. Bits: 0x1 model replaced or all properties changed, 0x2 id
 * 74, 0x4 id 80, 0x8 id 10, 0x10 id 65, 0x20 id 121, 0x40 invalidateAll.
 */
public class CheckinItemBindingImpl extends CheckinItemBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table, so all five views are found through their tags.
        sViewsWithIds = null;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 sets every bit at first, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    public CheckinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tagged views into a five-slot array, with the root at slot
        // 0 and the four row views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CheckinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot. The casts follow CheckinItemBinding's parameter order: title is index
        // 2, state is 4 and time is 3.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each tagged view is now held in a field, so its tag is reset to null; only the root gets
        // a tag again, through setRootTag.
        this.memberLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.stateText.setTag(null);
        this.timeText.setTag(null);
        // setRootTag marks the root with this binding, so DataBindingUtil.getBinding on that root
        // can return it.
        setRootTag(root);
        // The first pass runs with every mask matched and no model yet, so each view gets its
        // null-model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters, so a bit raised just before this call is seen.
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
        // Only the model variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.quataro.face.bean.model.CheckinStatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.quataro.face.bean.model.CheckinStatModel Model) {
        // Observes this model in slot 0, so that its property changes reach onFieldChange.
        updateRegistration(0, Model);
        // The model is stored before its bit is raised, so the pass that requestRebind schedules
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x1 lies in all four view masks (0x61, 0x59, 0x45, 0x43), so a new model refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that its model variable changed; this is separate
        // from the rebind requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 lies inside every mask, so nothing pending is
                // skipped.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.quataro.face.bean.model.CheckinStatModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property id of the model
    private boolean onModelFieldChanged(com.quataro.face.bean.model.CheckinStatModel Model, int fieldId) {
        // Each property id sets one bit. An unknown id marks nothing and returns false.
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
        else if (fieldId == BR.arriveTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.leaveTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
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
            // Reads and clears the flags under the lock, so changes made during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descTitleCheckinStatGetArriveTimeCheckinStatGetLeaveTime = null;
        java.lang.String memTitleCheckinStatGetMemTitle = null;
        com.quataro.face.bean.model.CheckinStatModel checkinStat = mModel;
        java.lang.String memLogoCheckinStatGetMemLogo = null;
        java.lang.String checkinStatGetLeaveTime = null;
        java.lang.String checkinStatGetArriveTime = null;
        java.lang.String stateCheckinStatGetState = null;

        // 0x7f covers all seven bits; with none set, no getter runs and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x61 = 0x40|0x20|0x1, so the state text follows property id 121 only.
                if ((dirtyFlags & 0x61L) != 0) {

                        // A null model leaves the state null, and that null is still passed on to
                        // setStatusText.
                        if (checkinStat != null) {
                            // read checkinStat.getState()
                            stateCheckinStatGetState = checkinStat.getState();
                        }
                }
                // 0x59 = 0x40|0x10|0x8|0x1, so the time line follows ids 10 and 65.
                if ((dirtyFlags & 0x59L) != 0) {

                        // String concatenation turns null into "null", so a null model or null
                        // times shows "null / null". Example: arrive 08:30 and leave 17:30 give
                        // "08:30 / 17:30".
                        if (checkinStat != null) {
                            // read checkinStat.getLeaveTime()
                            checkinStatGetLeaveTime = checkinStat.getLeaveTime();
                            // read checkinStat.getArriveTime()
                            checkinStatGetArriveTime = checkinStat.getArriveTime();
                        }


                        // read checkinStat.getArriveTime() + " / "
                        checkinStatGetArriveTime = checkinStatGetArriveTime + " / ";


                        // read checkinStat.getArriveTime() + " / " + checkinStat.getLeaveTime()
                        descTitleCheckinStatGetArriveTimeCheckinStatGetLeaveTime = checkinStatGetArriveTime + checkinStatGetLeaveTime;
                }
                // 0x45 = 0x40|0x4|0x1, so the title follows property id 80 only.
                if ((dirtyFlags & 0x45L) != 0) {

                        // A null model leaves the title null; the text view then receives null.
                        if (checkinStat != null) {
                            // read checkinStat.getMemTitle()
                            memTitleCheckinStatGetMemTitle = checkinStat.getMemTitle();
                        }
                }
                // 0x43 = 0x40|0x2|0x1, so the logo follows property id 74 only.
                if ((dirtyFlags & 0x43L) != 0) {

                        // A null model leaves the logo value null, yet the image call below still
                        // runs with it.
                        if (checkinStat != null) {
                            // read checkinStat.getMemLogo()
                            memLogoCheckinStatGetMemLogo = checkinStat.getMemLogo();
                        }
                }
        }
        // Each view write uses the same mask as its read, so a view is updated only when its value
        // was just read. Example: a logo change sets 0x2, which matches 0x43 alone, so only the
        // image is reloaded.
        if ((dirtyFlags & 0x43L) != 0) {

            // The drawable is passed along with the logo value, even when that value is null.
            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.memberLogo, memLogoCheckinStatGetMemLogo, AppCompatResources.getDrawable(this.memberLogo.getContext(), R.drawable.user_default));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // TextViewBindingAdapter skips the write when the text is unchanged, and null shows as
            // empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, memTitleCheckinStatGetMemTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The state value goes through ViewUtil.setStatusText instead of being set directly as
            // text.
            com.quataro.face.utils.ViewUtil.setStatusText(this.stateText, stateCheckinStatGetState);
        }
        // 0x59 also matches a full rebind, so the time line is rebuilt then even if neither time
        // changed.
        if ((dirtyFlags & 0x59L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, descTitleCheckinStatGetArriveTimeCheckinStatGetLeaveTime);
        }
    }
}
