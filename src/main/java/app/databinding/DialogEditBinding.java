/*
 * Holds direct references to a dialog's two buttons, two text fields and two icons, and offers
 * static entry points that either inflate a fresh view tree or attach to an existing one. The
 * overloads without a component pass DataBindingUtil's default binding component. Both the inflate
 * and the bind paths resolve against the same layout resource, and subclasses such as
 * DialogFormBindingImpl supply the views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quataro.face.R;

public abstract class DialogEditBinding extends ViewDataBinding {
  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  public final EditText firstEdit;

  public final EditText secondEdit;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public DialogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, EditText firstEdit,
      EditText secondEdit, ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return inflateInternal(inflater, R.layout.activity_login_email, null, false, component);
  }

  public static DialogEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditBinding bind(View view, Object component) {
    return bind(component, view, R.layout.activity_login_email);
  }
}
