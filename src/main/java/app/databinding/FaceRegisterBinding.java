/*
 * Declares the face_register layout's binding. It holds typed handles to the overlay image, the
 * list, the name text, the photo, the cancel and confirm buttons and the camera preview. It also
 * declares two data variables: the branch info and a student with face data. Both setters are
 * abstract, and the getters return whatever sits in the protected fields. Instances come from the
 * static inflate or bind factories, which pass R.layout.face_register to the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.StudentModelWithFace;

public abstract class FaceRegisterBinding extends ViewDataBinding {

	@Nullable
	protected BranchInfoModel mBranchInfo;
	@Nullable
	protected StudentModelWithFace mStudentModel;

	@NonNull
	public final ImageView overlay;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final AppCompatTextView nameTextView;
	@NonNull
	public final AppCompatImageView photoView;
	@NonNull
	public final AppCompatButton cancelButton;
	@NonNull
	public final AppCompatButton confirmButton;
	@NonNull
	public final PreviewView viewFinder;

	/**
	 * Parameter names differ from the fields they fill: logoView is stored as overlay and
	 * cameraPreview as viewFinder. Callers must therefore pass the views in this exact order.
	 */
	public FaceRegisterBinding(Object bindingComponent,
	                           View view,
	                           int localFieldCount,
	                           ImageView logoView,
	                           RecyclerView recyclerView,
	                           AppCompatTextView nameTextView,
	                           AppCompatImageView photoView,
	                           AppCompatButton cancelButton,
	                           AppCompatButton confirmButton,
	                           PreviewView cameraPreview) {
		super(bindingComponent, view, localFieldCount);
		this.overlay = logoView;
		this.recyclerView = recyclerView;
		this.nameTextView = nameTextView;
		this.photoView = photoView;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.viewFinder = cameraPreview;
	}

	public abstract void setBranchInfo(@Nullable BranchInfoModel branchInfoModel);

	public abstract void setStudentModel(@Nullable StudentModelWithFace studentModelWithFace);

	@Nullable
	public BranchInfoModel getBranchInfo() {
		return mBranchInfo;
	}

	@Nullable
	public StudentModelWithFace getStudentModel() {
		return mStudentModel;
	}

	@NonNull
	public static FaceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FaceRegisterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
		// Passes no parent and does not attach, so the caller is responsible for adding the
		// returned root to a view hierarchy.
		return ViewDataBinding.inflateInternal(
				inflater,
				R.layout.face_register,
				null,
				false,
				bindingComponent);
	}

	public static FaceRegisterBinding bind(@NonNull View view) {
		// Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
		// called.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FaceRegisterBinding bind(View view, Object bindingComponent) {
		return ViewDataBinding.bind(bindingComponent, view, R.layout.face_register);
	}
}
