/*
 * Base for the face_log_card layout binding. It holds the FaceLogModel in mFaceLog for the
 * concrete subclass to bind, and it declares no view fields. Instances come from the static
 * inflate and bind factories, which hand R.layout.face_log_card to the data binding runtime.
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

public abstract class FaceLogCardBinding extends ViewDataBinding {
    @Nullable
    public FaceLogModel mFaceLog;

    public FaceLogCardBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setFaceLog(@Nullable FaceLogModel faceLogModel);

    public FaceLogModel getFaceLog() {
        return mFaceLog;
    }

    @NonNull
    public static FaceLogCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FaceLogCardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.face_log_card, null, false, bindingComponent);
    }

    public static FaceLogCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FaceLogCardBinding bind(View view, Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.face_log_card);
    }
}
