/*
 * Gives typed access to the toolbar and content FrameLayout of toolbar_layout, with factories that
 * wrap an existing view or inflate the layout. The variants without a component pass the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout content;
    public final androidx.appcompat.widget.Toolbar toolbar;
  /**
   * The subclass must pass the content container before the toolbar, because the two are stored by
   * position.
   */
  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout content
    , androidx.appcompat.widget.Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
  }

  public static ToolbarLayoutBinding bindTo(View view, Object bindingComponent) {
    return ViewDataBinding.bind(bindingComponent, view, R.layout.toolbar_layout);
  }

  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must attach the root.
   */
  public static ToolbarLayoutBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
    return inflateInternal(inflater, R.layout.toolbar_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }
}
