/*
 * Shows one face log entry as a card: an image loaded from the log's URL, and a time line built
 * from the face_sign_log_time string. setFaceLog and the model's change events set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits, reads only the
 * values whose bits are set and updates the matching views. Bits 1, 2 and 4 come from the model,
 * and bit 8 comes from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.FaceLogModel;
import com.quataro.face.utils.ViewUtil;

public class FaceLogCardBindingImpl extends FaceLogCardBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	/**
	 * No ids are mapped. The three slots from mapBindings are the card root, the image and the
	 * time text, in that order.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;

	public long mDirtyFlags = -1L;

	@NonNull
	public final CardView cardView;
	@NonNull
	public final AppCompatImageView imageView;
	@NonNull
	public final AppCompatTextView timeTextView;

	public FaceLogCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view,
				ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	public FaceLogCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
		super(bindingComponent, view, 1);

		this.cardView = (CardView) objects[0];
		this.cardView.setTag(null);
		this.imageView = (AppCompatImageView) objects[1];
		this.imageView.setTag(null);
		this.timeTextView = (AppCompatTextView) objects[2];
		this.timeTextView.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setFaceLog(@Nullable FaceLogModel faceLog) {
		updateRegistration(0, faceLog);
		this.mFaceLog = faceLog;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.log);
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

		// Mask 11 (bits 1, 2 and 8) drives the URL and mask 13 (bits 1, 4 and 8) drives the time.
		// So property id 152 refreshes only the image, and property id 30 refreshes only the time
		// text.
		if ((dirtyFlags & 15L) != 0L) {
			if ((dirtyFlags & 11L) != 0L) {
				if (faceLog != null) {
					url = faceLog.getUrl();
				}
			}
			if ((dirtyFlags & 13L) != 0L) {
				if (faceLog != null) {
					displayTime = faceLog.getDisplayTime();
				}
			}
		}

		int displayTimeIsNull = 0;
		// Bits 32 and 16 are set only on the local copy, to record which time source this pass
		// uses; they never reach mDirtyFlags.
		if ((dirtyFlags & 13L) != 0L) {
			displayTimeIsNull = (displayTime == null) ? 1 : 0;
			if ((dirtyFlags & 13L) != 0L) {
				if (displayTimeIsNull != 0) {
					dirtyFlags |= 32L;
				} else {
					dirtyFlags |= 16L;
				}
			}
		}

		// Without a display time, the time part of the creation timestamp is shown instead.
		if ((dirtyFlags & 32L) != 0L) {
			String created = null;
			if (faceLog != null) {
				created = faceLog.getCreated();
			}
			if (created != null) {
				// Keeps the characters from index 11 onward, so a 19-character value leaves its
				// last 8. A value of exactly 11 characters gives an empty string, and a shorter
				// one throws StringIndexOutOfBoundsException.
				createdTimeHHMMSS = created.substring(11);
			}
		}

		String timeText = null;
		if ((dirtyFlags & 13L) != 0L) {
			// With no model at all, both candidates are null, and null becomes the format
			// argument.
			String usedTime = displayTimeIsNull != 0 ? createdTimeHHMMSS : displayTime;
			timeText = this.timeTextView.getResources().getString(R.string.face_sign_log_time, usedTime);
		}

		if ((dirtyFlags & 11L) != 0) {
			ViewUtil.loadImage(this.imageView, url, 0);
		}
		if ((dirtyFlags & 13L) != 0) {
			TextViewBindingAdapter.setText(this.timeTextView, timeText);
		}
	}

	public final boolean onFaceLogChanged(FaceLogModel faceLog, int propertyId) {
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
		if (propertyId == 30) {
			synchronized (this) {
				mDirtyFlags |= 4L;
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
			// Bit 8 is in both masks, so one invalidation refreshes both the image and the time.
			mDirtyFlags = 8L;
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
		if (BR.log == variableId) {
			this.setFaceLog((FaceLogModel) variable);
		} else {
			handled = false;
		}
		return handled;
	}
}
