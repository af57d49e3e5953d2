/*
 * Fills the face_list binding's view fields from the layout and carries no bound data, so a rebind
 * only clears the pending flag. mDirtyFlags starts at -1, the constructor's invalidateAll sets it
 * to 1, and executeBindings resets it to 0. That value is all hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quataro.face.R;

public class FaceListBindingImpl extends FaceListBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 becomes swipeRefreshLayout, 2 searchBarLayout, 3 jwbApp, 4 searchView, 5
		// titleTextView and 6 recyclerView, and slot 0 is the root FrameLayout. Changing an index
		// here without changing the casts below hands views to the wrong fields or throws
		// ClassCastException.
		sViewsWithIds.put(R.id.refresh_layout, 1);
		sViewsWithIds.put(R.id.filter_layout, 2);
		sViewsWithIds.put(R.id.search_layout, 3);
		sViewsWithIds.put(R.id.search_view, 4);
		sViewsWithIds.put(R.id.match_title, 5);
		sViewsWithIds.put(R.id.recyclerView, 6);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final FrameLayout rootLayout;

	public FaceListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots cover the root plus the six mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public FaceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(AppCompatTextView) bindings[5],
				(LinearLayoutCompat) bindings[2],
				(RecyclerView) bindings[6],
				(SearchView) bindings[4],
				(LinearLayoutCompat) bindings[3],
				(SwipeRefreshLayout) bindings[1]);

		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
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
			this.mDirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, because no data variable exists.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
