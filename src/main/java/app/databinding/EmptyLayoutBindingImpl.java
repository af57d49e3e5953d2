/*
 * Binding for a layout that is only a root FrameLayout, with no variables and no observed fields.
 * The constructor maps the one tagged view, tags the root and calls invalidateAll to request a
 * single pass. That pass only clears mDirtyFlags, so hasPendingBindings turns false after it and
 * stays false until invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Layout with only a root frame and no variables, so the full-invalidation bit 0x1 is the only
 * dirty bit.
 */
public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.FrameLayout frame;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings gets one slot and no id table, so only the tagged root is collected.
     */
    public EmptyLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holding the tagged root frame. No views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, as no model is bound.
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root frame; its tag is cleared once the field holds it.
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x1 and schedules the pass that clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }




    @Override
    public void executeBindings() {
        // There are no expressions to run. Clearing the flags is all that marks the binding as
        // current.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
