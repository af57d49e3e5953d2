/*
 * Declares the typed view handles and the single branch-info variable for the camera_branch
 * layout, and leaves the variable's setter and the binding logic to a concrete subclass. Callers
 * get an instance through the static inflate or bind factories, which hand the layout resource to
 * the data binding runtime. That runtime builds the subclass, which passes each looked-up view
 * into the constructor here. The model sits in mBranchInfo; the subclass writes it and
 * getBranchInfo reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;

public abstract class CameraBranchBinding extends ViewDataBinding {

	@Nullable
	protected BranchInfoModel mBranchInfo;

	@NonNull
	public final AppCompatTextView titleTextView;
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final AppCompatTextView signState;
	@NonNull
	public final AppCompatTextView emptyTextView;
	@NonNull
	public final AppCompatTextView btnLogSwitch;
	@NonNull
	public final AppCompatImageView backgroundImageView;
	@NonNull
	public final PreviewView previewView;

	/**
	 * Argument order must match the subclass's call. The third and fifth text views are stored in
	 * signState and btnLogSwitch, even though their parameters are named for a subtitle and a
	 * footer.
	 */
	public CameraBranchBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleTextView, RecyclerView recyclerView, AppCompatTextView subtitleTextView, AppCompatTextView emptyTextView, AppCompatTextView footerTextView, AppCompatImageView backgroundImageView, PreviewView previewView) {
		super(bindingComponent, view, localFieldCount);
		this.titleTextView = titleTextView;
		this.list = recyclerView;
		this.signState = subtitleTextView;
		this.emptyTextView = emptyTextView;
		this.btnLogSwitch = footerTextView;
		this.backgroundImageView = backgroundImageView;
		this.previewView = previewView;
	}

	public abstract void setBranchInfo(@Nullable BranchInfoModel branchInfoModel);

	@Nullable
	public BranchInfoModel getBranchInfo() {
		return mBranchInfo;
	}

	@NonNull
	public static CameraBranchBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the app-wide default component, which stays null unless
		// DataBindingUtil.setDefaultComponent was called.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static CameraBranchBinding inflate(LayoutInflater inflater, Object bindingComponent) {
		// With a null parent and attach set to false, the root comes back detached, and its layout
		// parameters are not resolved against any container.
		return ViewDataBinding.inflateInternal(inflater, R.layout.camera_branch, null, false, bindingComponent);
	}

	public static CameraBranchBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static CameraBranchBinding bind(View view, Object bindingComponent) {
		return ViewDataBinding.bind(bindingComponent, view, R.layout.camera_branch);
	}
}
