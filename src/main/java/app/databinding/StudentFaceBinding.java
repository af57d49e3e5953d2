/*
 * Provides a typed binding for the student_face layout, exposing a title text view and a
 * RecyclerView alongside a student model slot. The static factories inflate or bind the layout.
 * setStudent is left to subclasses, and getStudent returns whatever is held in mStudent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;

public abstract class StudentFaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView list;

  /**
   * Starts null, so getStudent returns null until something assigns this field.
   */
  public StudentModelWithFace mStudent;

  public StudentFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.list = list;
  }

  public abstract void setStudent(@Nullable StudentModelWithFace student);

  public StudentModelWithFace getStudent() {
    return mStudent;
  }

  @NonNull
  public static StudentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StudentFaceBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Unlike the other factories in these files, the result type here is inferred from the return
    // type, not written as an explicit type argument.
    return ViewDataBinding.inflateInternal(inflater, R.layout.student_face, null, false, component);
  }

  public static StudentFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StudentFaceBinding bind(@NonNull View view, Object component) {
    // This call resolves to the inherited static three-argument bind, not back to the two-argument
    // overload above, so it does not recurse.
    return bind(component, view, R.layout.student_face);
  }
}
