/*
 * Maps the one-view item layout onto the base class's text field and keeps only the bookkeeping a
 * binding needs. invalidateAll sets a single dirty bit and executeBindings resets it. No variables
 * are stored and no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Nothing in this layout reads a variable, so a pass only clears the dirty bit.
 */
public class SimpleListItem1BindingImpl extends SimpleListItem1Binding {

    /**
     * Both null: the layout includes no other layouts and has no views located only by id.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }
    public long mDirtyFlags;

    public SimpleListItem1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is a single slot: the root, which is itself the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public SimpleListItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the root doubles as textView, bindings[0] is handed to the parent. There are
        // zero observed fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Starts with every bit set until invalidateAll narrows it to 1; hasPendingBindings
        // reports true in both states.
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The single bit is set only here, and executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No local field is registered, so no change notification is routed here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
