/*
 * Data-binding class for the view_empty layout, whose RelativeLayout root is its single mapped
 * view and which has no variables. The static factories inflate or take a view, check the marker
 * tag on its root, and construct the binding. The dirty-flag field tracks whether a rebind is
 * pending, and executing bindings only clears it because there is nothing to bind.
 */
package app.layout;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public class ViewEmptyBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout root;
    /**
     * Starts at -1 so the binding counts as pending from creation; invalidateAll sets it to 1 and
     * executeBindings to 0, the only clean value.
     */
    public long mDirtyFlags = -1L;

    public ViewEmptyBinding(DataBindingComponent tmp, View root) {
        super(tmp, root, 0);
        Object[] objView = ViewDataBinding.mapBindings(tmp, root, 1, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) objView[0];
        // The marker tag has done its job once bindView checked it, so it is cleared before
        // setRootTag attaches this binding to the root.
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ViewEmptyBinding inflateView(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // layout/view_empty
        return bindView(inflater.inflate(R.layout.view_empty, null, false), bindingComponent);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewEmptyBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag is not exactly layout/view_empty_0, a null tag included, is rejected
        // with a RuntimeException before any binding is built.
        if (!"layout/view_empty_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ViewEmptyBinding(component, view);
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int id, @Nullable Object obj, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
