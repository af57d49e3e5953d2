/*
 * Declares the binding type for the direct_wipe_item layout. It holds the DirectWipeModel
 * variable, leaves setModel to a subclass, and offers inflate and bind entry points. It declares
 * no view fields, so the view references live only in the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.DirectWipeModel;

public abstract class DirectWipeItemBinding extends ViewDataBinding {
  /**
   * The subclass's setModel writes this field and getModel returns it. It is null until setModel
   * runs.
   */
  public DirectWipeModel mModel;

  public DirectWipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(DirectWipeModel model);

  public DirectWipeModel getModel() {
    return mModel;
  }

  @NonNull
  public static DirectWipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DirectWipeItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DirectWipeItemBinding>inflateInternal(inflater, R.layout.direct_wipe_item, null, false, component);
  }

  public static DirectWipeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DirectWipeItemBinding bind(View view, Object component) {
    return bind(component, view, R.layout.direct_wipe_item);
  }
}
