/*
 * Declares a student edit form's views and the StudentModelWithFace the form shows. The views are
 * male and female buttons, an avatar image, and title, mobile and description fields. The
 * constructor only stores the views it is handed; StudentEditBindingImpl maps them from the layout
 * and keeps them in step with the student. The inflate and bind overloads resolve against the
 * student_edit layout and fall back to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;

public abstract class StudentEditBinding extends ViewDataBinding {
  public final AppCompatButton maleButton;

  public final ImageView avatarImage;

  public final AppCompatButton femaleButton;

  public final AppCompatEditText descriptionEdit;

  public final AppCompatEditText titleEdit;

  public final AppCompatEditText mobileEdit;

  /**
   * Written by setStudent in the subclass and read by its text listeners. It stays null until a
   * student is set.
   */
  public StudentModelWithFace student;

  public StudentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton maleButton, ImageView avatarImage, AppCompatButton femaleButton,
      AppCompatEditText descriptionEdit, AppCompatEditText titleEdit,
      AppCompatEditText mobileEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maleButton = maleButton;
    this.avatarImage = avatarImage;
    this.femaleButton = femaleButton;
    this.descriptionEdit = descriptionEdit;
    this.titleEdit = titleEdit;
    this.mobileEdit = mobileEdit;
  }

  public abstract void setStudent(StudentModelWithFace student);

  @NonNull
  public static StudentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StudentEditBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates unattached and with no parent.
    return inflateInternal(inflater, R.layout.student_edit, null, false, component);
  }

  public static StudentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StudentEditBinding bind(View view, Object component) {
    return bind(component, view, R.layout.student_edit);
  }
}
