/*
 * Binds one image view to a string variable. setVariable routes BR.url to setTitle, which stores
 * the string in mTitle, marks bit 1 and requests a rebind. executeBindings then passes that
 * string, together with the user_default drawable, to ViewUtil.loadImageWithDrawable for
 * firstIcon. invalidateAll uses bit 2, and the constructor calls it so that the first pass runs
 * the load even before any string is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.utils.ViewUtil;

public class FaceImageItemBindingImpl extends StatusImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // first_icon fills slot 2. Slot 0 is the root FrameLayout, and slot 1 is the other image
        // view handed to the superclass.
        sViewsWithIds.put(R.id.first_icon, 2);
    }

    public final FrameLayout rootLayout;

    public FaceImageItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public FaceImageItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        firstIcon.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = mTitle;
        // Mask 3 covers both bits, so a new string and a full invalidation take the same path. If
        // no string has been set, null is passed as the address.
        if ((dirtyFlags & 3L) != 0L) {
            ViewUtil.loadImageWithDrawable(firstIcon, title, AppCompatResources.getDrawable(firstIcon.getContext(), R.drawable.user_default));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this binding, so field changes are never handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.url != variableId) {
            variableSet = false;
        } else {
            setTitle((String) variable);
        }
        return variableSet;
    }
}
