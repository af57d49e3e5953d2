/*
 * Concrete binding for the pager layout. It declares no variables and binds no expressions. Its
 * constructor maps the layout's views into three slots: the root frame, the pager and the
 * container. A single dirty bit is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports whether that bit is set.
 */
package ui.binding;

import app.res.IdRes;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PagerBindingImpl extends PagerBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the pager and container view ids to slots 1 and 2. Slot 0 is the frame that the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.pager, 1);
        sViewsWithIds.put(IdRes.container, 2);
    }
    // views
    @NonNull
    public final FrameLayout frame;

    public PagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 must match the three views read from the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because the binding has no variables to track.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the dirty bit, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
