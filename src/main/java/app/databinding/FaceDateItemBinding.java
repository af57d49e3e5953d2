/*
 * Declares the binding type for the face_date_item layout: two public buttons, a FaceDateModel
 * variable whose setModel is left to a subclass, and inflate and bind entry points for that layout
 * resource. The constructor only stores the two buttons that the subclass has found in the
 * inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.FaceDateModel;

public abstract class FaceDateItemBinding extends ViewDataBinding {
  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  /**
   * The subclass's setModel sets this field and getModel returns it. It is null until the first
   * call.
   */
  public FaceDateModel mModel;

  public FaceDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setModel(FaceDateModel model);

  public FaceDateModel getModel() {
    return mModel;
  }

  @NonNull
  public static FaceDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FaceDateItemBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attach is false, so the new root has no parent and the caller must
    // add it to a container.
    return ViewDataBinding.<FaceDateItemBinding>inflateInternal(inflater, R.layout.face_date_item, null, false, component);
  }

  public static FaceDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FaceDateItemBinding bind(View view, Object component) {
    return bind(component, view, R.layout.face_date_item);
  }
}
