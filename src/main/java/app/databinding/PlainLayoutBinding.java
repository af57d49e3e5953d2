/*
 * Base binding with no view fields or variables, offering only inflate and bind entry points for
 * the empty_branch_my layout. The single-argument overloads delegate with DataBindingUtil's
 * default component, and PlainLayoutBindingImpl does the view mapping.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class PlainLayoutBinding extends ViewDataBinding {
  public PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlainLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent and unattached, so the caller places the root.
    return inflateInternal(inflater, R.layout.empty_branch_my, null, false, component);
  }

  public static PlainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlainLayoutBinding bind(View view, Object component) {
    return bind(component, view, R.layout.empty_branch_my);
  }
}
