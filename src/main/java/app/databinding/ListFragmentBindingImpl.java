/*
 * Concrete binding for list_fragment that only extracts views: eight by id, plus the FrameLayout
 * root through its binding tag. It has no variables and nothing to bind, so invalidateAll and
 * executeBindings only set and clear the one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.quataro.face.R;

public class ListFragmentBindingImpl extends ListFragmentBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the bindings array, and the constructor casts slots 1 to 8 to
        // the types the base constructor expects. A slot changed here therefore needs the matching
        // change there. For example, R.id.recycler_view goes to slot 8, which is passed first, as
        // recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.branch_select_count_text, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
        sViewsWithIds.put(R.id.branch_select_content_layout, 6);
        sViewsWithIds.put(R.id.second_recycler_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout root;

    public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are nine slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the plain view tag that marked the root for binding. setRootTag then attaches
        // this binding under its own key.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
