/*
 * Typed handle to the simple_text layout, exposing its single text view. Its static factories
 * inflate the layout or wrap an already inflated view, using the default binding component when
 * none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class SimpleTextBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SimpleTextBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and no attachment, layout params from a container are not applied until the
    // caller adds the root.
    return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, R.layout.simple_text, null, false, component);
  }

  public static SimpleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SimpleTextBinding bind(View view, Object component) {
    // Reuses an existing simple_text view tree instead of inflating a new one.
    return bind(component, view, R.layout.simple_text);
  }
}
