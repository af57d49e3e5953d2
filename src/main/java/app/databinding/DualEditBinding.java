/*
 * Gives typed access to the dual_edit layout: the static factories inflate it or attach to an
 * existing view. The resulting object exposes two edit fields and a save button. No model variable
 * or setter is declared, so any data moves through the exposed views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class DualEditBinding extends ViewDataBinding {

  @NonNull
    public static DualEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  /**
   * The parent is null and attachToParent is false, so the root is returned detached and the
   * caller places it.
   */
  public static DualEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DualEditBinding>inflateInternal(inflater, R.layout.dual_edit, null, false, component);
  }

  @NonNull
    public static DualEditBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

  /**
   * Takes a view already built from dual_edit; passing the layout id binds it as that layout.
   */
  public static DualEditBinding bind(@NonNull View view, @Nullable Object component) {
      return ViewDataBinding.<DualEditBinding>bind(component, view, R.layout.dual_edit);
    }

  public final androidx.appcompat.widget.AppCompatEditText firstInput;

  public final androidx.appcompat.widget.AppCompatEditText secondInput;

  public final android.widget.Button saveButton;

  /**
   * All three view references are final and fixed here, so they point at the same widgets for the
   * binding's whole lifetime.
   */
  public DualEditBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatEditText firstInput,
      androidx.appcompat.widget.AppCompatEditText secondInput, android.widget.Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.saveButton = saveButton;
  }
}
