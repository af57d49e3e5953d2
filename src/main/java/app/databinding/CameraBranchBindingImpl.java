/*
 * Connects the camera_branch views to a BranchInfoModel: the logo image view receives the model's
 * logo and the name view receives its name. Setting the model, or a change reported by it, ORs
 * bits into mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits
 * under the same lock and refreshes only the views whose bits are set. Bits 1, 2 and 4 come from
 * the model and bit 8 from invalidateAll, which the constructor calls so the first pass fills
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.utils.ViewUtil;

public class CameraBranchBindingImpl extends CameraBranchBinding {

	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Each id maps to its slot in the array that mapBindings fills, and slots 0 to 2 hold the
		// root, logo and name views. The constructor's casts depend on these indexes; for example,
		// slot 3 (header_layout) becomes signState.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header_layout, 3);
		sViewsWithIds.put(R.id.preview_view, 4);
		sViewsWithIds.put(R.id.background_image_view, 5);
		sViewsWithIds.put(R.id.footer_text_view, 6);
		sViewsWithIds.put(R.id.title_text_view, 7);
		sViewsWithIds.put(R.id.recyclerView, 8);
		sViewsWithIds.put(R.id.empty_text_view, 9);
	}

	public long mDirtyFlags = -1;

	@NonNull
	public final LinearLayoutCompat headerLayout;
	@NonNull
	public final AppCompatImageView logoImageView;
	@NonNull
	public final AppCompatTextView nameTextView;

	public CameraBranchBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
	}

	public CameraBranchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 1,
				(AppCompatTextView) bindings[7], (RecyclerView) bindings[8],
				(AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9],
				(AppCompatTextView) bindings[6], (AppCompatImageView) bindings[5],
				(PreviewView) bindings[4]);
		this.headerLayout = (LinearLayoutCompat) bindings[0];
		this.headerLayout.setTag(null);
		this.logoImageView = (AppCompatImageView) bindings[1];
		this.logoImageView.setTag(null);
		this.nameTextView = (AppCompatTextView) bindings[2];
		this.nameTextView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setBranchInfo(@Nullable BranchInfoModel branchInfo) {
		// Moves the change listener in local field slot 0 from any previous model to this one, so
		// the model's later property events reach onFieldChange.
		updateRegistration(0, branchInfo);
		this.mBranchInfo = branchInfo;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(BR.branch);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		@Nullable
		BranchInfoModel branchInfo = this.mBranchInfo;

		String logo = null;
		String name = null;
		// Mask 0xD is bits 1, 4 and 8, so the name is reread when the model is replaced, when
		// property id 89 changes, or on invalidateAll. Mask 0xB swaps bit 4 for bit 2 (property id
		// 71) to cover the logo. A null model leaves both values null.
		if ((dirtyFlags & 0xFL) != 0) {
			if ((dirtyFlags & 0xDL) != 0) {
				if (branchInfo != null) {
					name = branchInfo.getName();
				}
			}
			if ((dirtyFlags & 0xBL) != 0) {
				if (branchInfo != null) {
					logo = branchInfo.getLogo();
				}
			}
		}

		if ((dirtyFlags & 0xBL) != 0) {
			ViewUtil.loadImage(this.logoImageView, logo, 0);
		}
		if ((dirtyFlags & 0xDL) != 0) {
			TextViewBindingAdapter.setText(this.nameTextView, name);
		}
	}

	public final boolean onBranchInfoChanged(BranchInfoModel branchInfo, int propertyId) {
		// Property id 0 signals that any property may have changed, so it marks the same bit as
		// replacing the model, and that bit passes both masks.
		if (propertyId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		if (propertyId == 71) {
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		if (propertyId == 89) {
			synchronized (this) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, which drops any pending model bits. Bit 8 alone is enough,
			// because both masks in executeBindings include it.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is observed, and that is the model registered by setBranchInfo.
		if (localFieldId != 0) {
			return false;
		}
		return onBranchInfoChanged((BranchInfoModel) object, fieldId);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		if (BR.branch == variableId) {
			this.setBranchInfo((BranchInfoModel) variable);
		} else {
			handled = false;
		}
		return handled;
	}
}
