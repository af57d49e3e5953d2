/*
 * Binds a MemListDateModel to a card row made of an avatar image, a title, a date-and-sign-count
 * line and a time line. setModel registers the model as observed field 0, so property
 * notifications reach onMemListDateChanged, which sets one dirty bit per property. setModel and
 * invalidateAll set bits that every mask includes. executeBindings takes the bits, calls only the
 * getters whose masks are hit and writes each view under the same mask it read with. The avatar
 * lives in the base class and the other views are fields here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.MemListDateModel;
import com.quataro.face.utils.ViewUtil;

/**
 * Binds one MemListDateModel into a card row. Bits: 0x1 means the model was replaced, 0x2 is url,
 * 0x4 is memTitle, 0x8 and 0x10 are signCount and dated, and 0x20 means everything.
 */
public class MemberAvatarBindingImpl extends MemberAvatarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view in this layout is bound, so there are no id-only slots.
        sViewsWithIds = null;
    }
    /**
     * Held in this class and filled by the constructor from slots 0, 2, 3 and 4.
     */
    public final CardView cardRoot;
    public final TextView memTitleText;
    public final TextView dateText;
    public final TextView timeText;

    /**
     * Maps five slots from the tagged views of the root's tree and hands them to the second
     * constructor.
     */
    public MemberAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MemberAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar in slot 1 goes to the base class. Its tag is cleared below through the
        // inherited field.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            );
        this.avatar.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.memTitleText = (TextView) bindings[2];
        this.memTitleText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit and schedules the first
        // pass, so every view is written even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Any other variable id returns false and leaves the model and flags unchanged.
        if (BR.model == variableId) {
            setModel((MemListDateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(MemListDateModel Model) {
        // Index 0 must match case 0 in onFieldChange.
        updateRegistration(0, Model);
        // Written before the bit is set, so the pass scheduled below reads this model; a null
        // model yields null texts and a null url.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setModel, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onMemListDateChanged((MemListDateModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the changed property's data binding id; 0 means all properties
    public final boolean onMemListDateChanged(MemListDateModel Model, int fieldId) {
        // This sets the same bit as replacing the model, and that bit is in every mask, so all
        // four views are redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.url) {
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
        else if (fieldId == BR.dated) {
            // dated sets 0x8 here and signCount sets 0x10 below, and both bits lead into mask 0x39
            // for the combined date line.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.signCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unrelated property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a notification that arrives during this pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timeStringModelTimeString = null;
        String memTitleModelMemTitle = null;
        String dateTextValue = null;
        String modelDated = null;
        String modelSignCount = null;
        // Read once, so every getter in this pass is called on the same model.
        MemListDateModel model = mModel;
        String modelUrl = null;

        // 0x3f is all six bits; each mask below is one property bit plus 0x1 and 0x20, for example
        // title is 0x20 | 0x4 | 0x1 = 0x25.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x23L) != 0) {

                        if (model != null) {
                            // read model.url
                            modelUrl = model.getUrl();
                        }
                }
                // timeString has no property bit of its own. Only replacing the model or
                // invalidateAll refreshes timeText, so a notification for that property alone does
                // not.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (model != null) {
                            // read model.timeString
                            timeStringModelTimeString = model.getTimeString();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (model != null) {
                            // read model.memTitle
                            memTitleModelMemTitle = model.getMemTitle();
                        }
                }

                // 0x39 = 0x20 | 0x10 | 0x8 | 0x1, so a change to either dated or signCount
                // rebuilds the whole line from both getters.
                if ((dirtyFlags & 0x39L) != 0) {

                        if (model != null) {
                            // read model.signCount
                            modelSignCount = model.getSignCount();
                            // read model.dated
                            modelDated = model.getDated();
                        }


                        // Arguments go in the order dated, then signCount. Both are null when the
                        // model is null.
                        dateTextValue = dateText.getResources().getString(R.string.mem_date_sign_count, modelDated, modelSignCount);
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The drawable is the fallback image. A null url is still passed to
            // loadImageWithDrawable.
            ViewUtil.loadImageWithDrawable(this.avatar, modelUrl, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.user_default));
        }
        // Each write reuses the mask of its read, so a view is touched only when its value was
        // just fetched; a url change alone leaves the title untouched.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.memTitleText, memTitleModelMemTitle);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateTextValue);
        }
        // Guarded by 0x21, the same mask as the timeString read, so only replacing the model or
        // invalidateAll rewrites this line.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeStringModelTimeString);
        }
    }
    // bits of the bindings that still have to be re-evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
