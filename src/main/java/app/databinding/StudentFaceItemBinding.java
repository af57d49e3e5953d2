/*
 * Declares the typed views of the student_face_item layout, an avatar image and a text view, plus
 * the StudentModelWithFace field behind them; setStudent is left to the subclass and getStudent
 * returns what it stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;

public abstract class StudentFaceItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView studentType;
    public StudentModelWithFace mStudent;

    /**
     * The nameText argument is stored in the studentType field, and the subclass must pass the
     * text view before the image.
     */
    public StudentFaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView nameText, AppCompatImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.studentType = nameText;
        this.avatarImage = avatarImage;
    }

    public abstract void setStudent(StudentModelWithFace student);

    public StudentModelWithFace getStudent() {
        return mStudent;
    }

    @NonNull
    public static StudentFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated without a parent and not attached, so the caller places the root view.
     */
    public static StudentFaceItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.student_face_item, null, false, bindingComponent);
    }

    public static StudentFaceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated student_face_item view rather than creating a new one.
     */
    public static StudentFaceItemBinding bind(View view, Object bindingComponent) {
        return bind(bindingComponent, view, R.layout.student_face_item);
    }
}
