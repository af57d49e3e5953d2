/*
 * Gives typed access to the single FrameLayout of the activity_splash layout, with the usual
 * factories that wrap an existing view or inflate the layout through the default or a given
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout content;
  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout content
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * The layout id activity_splash chooses which binding class the library builds, so pass only
   * views inflated from that layout.
   */
  public static FrameLayoutBinding bindTo(View view, Object bindingComponent) {
    return ViewDataBinding.bind(bindingComponent, view, R.layout.activity_splash);
  }

  public static FrameLayoutBinding bind(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated without a parent and not attached, so the caller adds the returned root itself.
   */
  public static FrameLayoutBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
    return inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }
}
