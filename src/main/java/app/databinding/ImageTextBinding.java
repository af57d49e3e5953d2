/*
 * Exposes an image view plus title and subtitle strings for the image_text layout. setTitle and
 * setSubtitle are abstract so the subclass can mark its views dirty and request a rebind. The
 * getters return the stored fields directly, and the static inflate and bind overloads fall back
 * to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Written only through the subclass setters; a null value is allowed and is handed to the text
   * view's adapter as is.
   */
  public String mTitle;

  public String mSubtitle;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public String getTitle() {
    return mTitle;
  }

  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_text, null, false, component);
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextBinding bind(@NonNull View view, Object component) {
    return bind(component, view, R.layout.image_text);
  }
}
