/*
 * Fills a row from a FaceDateModel with an avatar, member title, arrive time and leave time. It
 * also holds two buttons found by id that carry no bound data here. setModel registers the model
 * as observed local field 0, so its property callbacks reach onModelChanged, which sets one bit
 * for each changed property. executeBindings takes and clears the bits in one locked step and uses
 * per-view masks to rewrite only the views whose data changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.quataro.face.BR;
import com.quataro.face.R;

public class FaceDateItemBindingImpl extends FaceDateItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two buttons are found by id at slots 5 and 6. Slots 0 to 4 come from binding tags,
        // for seven slots in all.
        sViewsWithIds.put(R.id.item_face_date_list_first_button, 5);
        sViewsWithIds.put(R.id.second_button, 6);
    }

    /**
     * Bits are 0x1 for model replaced or all fields, 0x2 for memLogo, 0x4 for memTitle, 0x8 for
     * arrive, 0x10 for leave, and 0x20 for a full rebind from invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat container;
    public final com.makeramen.roundedimageview.RoundedImageView avatar;
    public final AppCompatTextView arriveText;
    public final AppCompatTextView leaveText;
    public final AppCompatTextView nameText;

    public FaceDateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FaceDateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that setModel registers the model in.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.avatar.setTag(null);
        this.arriveText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.arriveText.setTag(null);
        this.leaveText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.leaveText.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // The FaceDateModel is taken under the variable id BR.student, and other ids return false.
        if (BR.student == variableId) {
            setModel((com.quataro.face.bean.model.FaceDateModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(com.quataro.face.bean.model.FaceDateModel Model) {
        // Registration comes before the model is stored and marked dirty, so change events from
        // the new model are heard from this point on.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.quataro.face.bean.model.FaceDateModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a known property so that the base class requests a rebind. Any other id
     * returns false and leaves the screen as it is.
     */
    public final boolean onModelChanged(com.quataro.face.bean.model.FaceDateModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.memLogo) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.memTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.arrive) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.leave) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quataro.face.bean.model.FaceDateModel model = this.mModel;
        java.lang.String modelGetLeave = null;
        java.lang.String modelGetMemLogo = null;
        java.lang.String arriveTextResourcesGetStringModelGetArrive = null;
        java.lang.String leaveTextResourcesGetStringModelGetLeave = null;
        java.lang.String modelGetArrive = null;
        java.lang.String modelGetMemTitle = null;
        android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2 = null;

        // Mask 0x23 covers the memLogo, model and full-rebind bits. The default avatar drawable is
        // fetched only when the avatar is about to be rewritten.
        if ((dirtyFlags & 0x23L) != 0) {

                    androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.user_default);
        }

        if ((dirtyFlags & 0x23L) != 0) {

                    modelGetMemLogo = ((model) != null) ? model.getMemLogo() : null;
        }
        // Mask 0x31 covers the leave, model and full-rebind bits. For example, a change to leave
        // alone sets 0x10. Then 0x10 & 0x31 is 0x10, while 0x10 & 0x23, 0x25 and 0x29 are all 0,
        // so only leaveText is formatted and set.
        if ((dirtyFlags & 0x31L) != 0) {

                    modelGetLeave = ((model) != null) ? model.getLeave() : null;

                    // The leave and arrive texts are resource format strings that take the time as
                    // their argument. A null model passes null into the format.
                    leaveTextResourcesGetStringModelGetLeave = leaveText.getResources().getString(R.string.face_leave_time, modelGetLeave);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                    modelGetArrive = ((model) != null) ? model.getArrive() : null;

                    arriveTextResourcesGetStringModelGetArrive = arriveText.getResources().getString(R.string.face_arrive_time, modelGetArrive);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                    modelGetMemTitle = ((model) != null) ? model.getMemTitle() : null;
        }
        // All reads finish before any view is written, and each write uses the same mask as its
        // read. A view is therefore never set from a value left null because its read was skipped.
        if ((dirtyFlags & 0x23L) != 0) {

            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.avatar, modelGetMemLogo, androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelGetMemTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arriveText, arriveTextResourcesGetStringModelGetArrive);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveText, leaveTextResourcesGetStringModelGetLeave);
        }
    }
}
