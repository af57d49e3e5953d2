/*
 * Exposes a list screen's title text and RecyclerView, and carries a StudentModelWithFace variable
 * for binding expressions. Subclasses store the student through the abstract setStudent, and
 * getStudent returns whatever was last stored in mStudent, which is null until then. The static
 * inflate and bind overloads resolve against the list layout, using the default binding component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;

public abstract class FragmentListBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final RecyclerView recyclerList;

  public StudentModelWithFace mStudent;

  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerList = recyclerList;
  }

  public abstract void setStudent(StudentModelWithFace student);

  public StudentModelWithFace getStudent() {
    return mStudent;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentListBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached and with no parent, so the caller attaches the returned root.
    return inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentListBinding bind(View view, Object component) {
    return bind(component, view, R.layout.fragment_list);
  }
}
