/*
 * Base for the face_log_item layout binding. It declares the FaceLogModel variable and leaves
 * setFaceLog and the view wiring to a concrete subclass. Instances come from static inflate and
 * bind factories that pass R.layout.face_log_item to the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.FaceLogModel;

public abstract class FaceLogItemBinding extends ViewDataBinding {
    @Nullable
    protected FaceLogModel mFaceLog;

    public FaceLogItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setFaceLog(@Nullable FaceLogModel faceLogModel);

    @Nullable
    public FaceLogModel getFaceLog() {
        return mFaceLog;
    }

    @NonNull
    public static FaceLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default component, which is null unless one was registered
        // with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FaceLogItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.face_log_item, null, false, bindingComponent);
    }

    public static FaceLogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FaceLogItemBinding bind(View view, Object bindingComponent) {
        // Binding succeeds only for a view that is the root of an inflated face_log_item layout.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.face_log_item);
    }
}
