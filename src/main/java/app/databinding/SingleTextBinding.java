/*
 * Provides an abstract typed binding for the single_text layout. It is created by inflating that
 * layout or by binding an existing view, and it carries one nullable string slot that subclasses
 * fill in setText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class SingleTextBinding extends ViewDataBinding {

  @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the caller decides where the returned
    // root goes.
    return ViewDataBinding.<SingleTextBinding>inflateInternal(inflater, R.layout.single_text, null, false, component);
  }

  @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

  public static SingleTextBinding bind(@NonNull View view, @Nullable Object component) {
      return ViewDataBinding.<SingleTextBinding>bind(component, view, R.layout.single_text);
    }

  /**
   * Holds the last value passed to setText; SingleTextBindingImpl reads it during executeBindings.
   */
  @Nullable
  public String text;

  public SingleTextBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);
}
