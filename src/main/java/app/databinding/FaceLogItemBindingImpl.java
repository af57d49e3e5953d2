/*
 * Shows one face log entry as a list row, with an image, a title and a time line built from the
 * face_log_time string. setFaceLog and the model's change events OR bits into mDirtyFlags and
 * request a rebind. executeBindings copies and clears them under the lock, then reads and sets
 * only what the set bits call for. Bits 1, 2, 4 and 8 come from the model and bit 16 from
 * invalidateAll, which the constructor calls for the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.FaceLogModel;
import com.quataro.face.utils.ViewUtil;

public class FaceLogItemBindingImpl extends FaceLogItemBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;

	public long mDirtyFlags = -1L;

	@NonNull
	public final LinearLayoutCompat container;
	@NonNull
	public final AppCompatImageView imageView;
	@NonNull
	public final AppCompatTextView titleTextView;
	@NonNull
	public final AppCompatTextView timeTextView;

	public FaceLogItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view,
				ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	public FaceLogItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1);

		this.container = (LinearLayoutCompat) objects[0];
		this.container.setTag(null);
		this.imageView = (AppCompatImageView) objects[1];
		this.imageView.setTag(null);
		this.titleTextView = (AppCompatTextView) objects[2];
		this.titleTextView.setTag(null);
		this.timeTextView = (AppCompatTextView) objects[3];
		this.timeTextView.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setFaceLog(@Nullable FaceLogModel faceLog) {
		// Moves the change listener in slot 0 from any previous model to this one before storing
		// it, so the model's own property events reach onFieldChange.
		updateRegistration(0, faceLog);
		this.mFaceLog = faceLog;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.face);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		@Nullable
		FaceLogModel faceLog = this.mFaceLog;

		String createdTimeHHMMSS = null;
		String displayTime = null;
		String url = null;
		String memTitle = null;

		// Each view has its own mask, and all three share bits 1 and 16. Mask 25 adds bit 8
		// (property id 30) for the time, 21 adds bit 4 (property id 80) for the title, and 19 adds
		// bit 2 (property id 152) for the image. For example, a change to property id 80 sets only
		// bit 4, which passes mask 21 alone, so only the title is reread and set.
		if ((dirtyFlags & 31L) != 0L) {
			if ((dirtyFlags & 25L) != 0L) {
				if (faceLog != null) {
					displayTime = faceLog.getDisplayTime();
				}
			}
			if ((dirtyFlags & 21L) != 0L) {
				if (faceLog != null) {
					memTitle = faceLog.getMemTitle();
				}
			}
			if ((dirtyFlags & 19L) != 0L) {
				if (faceLog != null) {
					url = faceLog.getUrl();
				}
			}
		}

		int displayTimeIsNull = 0;
		// Bits 64 and 32 exist only in the local copy. They record whether the creation time must
		// stand in for a missing display time.
		if ((dirtyFlags & 25L) != 0L) {
			displayTimeIsNull = (displayTime == null) ? 1 : 0;
			if ((dirtyFlags & 25L) != 0L) {
				if (displayTimeIsNull != 0) {
					dirtyFlags |= 64L;
				} else {
					dirtyFlags |= 32L;
				}
			}
		}

		// Without a display time, the time part of the creation timestamp is shown instead.
		if ((dirtyFlags & 64L) != 0L) {
			String created = null;
			if (faceLog != null) {
				created = faceLog.getCreated();
			}
			if (created != null) {
				// Cuts off the first 11 characters. A value shorter than 11 characters throws
				// StringIndexOutOfBoundsException, and a null value leaves the fallback null.
				createdTimeHHMMSS = created.substring(11);
			}
		}

		String timeText = null;
		if ((dirtyFlags & 25L) != 0L) {
			String usedTime = displayTimeIsNull != 0 ? createdTimeHHMMSS : displayTime;
			timeText = this.timeTextView.getResources().getString(R.string.face_log_time, usedTime);
		}

		if ((19L & dirtyFlags) != 0) {
			ViewUtil.loadImageWithDrawable(this.imageView, url,
					AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.user_default));
		}

		if ((dirtyFlags & 21L) != 0) {
			TextViewBindingAdapter.setText(this.titleTextView, memTitle);
		}

		if ((dirtyFlags & 25L) != 0) {
			TextViewBindingAdapter.setText(this.timeTextView, timeText);
		}
	}

	public final boolean onFaceLogChanged(FaceLogModel faceLog, int propertyId) {
		// Id 0 signals that any property may have changed. It marks the same bit as replacing the
		// model, which passes every mask.
		if (propertyId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		if (propertyId == 152) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		if (propertyId == 80) {
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		if (propertyId == 30) {
			synchronized (this) {
				mDirtyFlags |= 8L;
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
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		return onFaceLogChanged((FaceLogModel) object, fieldId);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		if (BR.face != variableId) {
			handled = false;
		} else {
			this.setFaceLog((FaceLogModel) variable);
		}
		return handled;
	}
}
