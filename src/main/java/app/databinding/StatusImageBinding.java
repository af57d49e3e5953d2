/*
 * Gives typed access to the two icons of the status image layout and holds a title variable, with
 * the usual inflate and bind entry points.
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

/**
 * Holds the two icons of layout R.layout.status_image and the title variable; subclasses implement setTitle.
 */
public abstract class StatusImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * Holds the title a subclass stores in setTitle; no getter reads it here.
   */
  public String mTitle;

  /**
   * The icons must be passed first, then second; _localFieldCount goes unchanged to the
   * superclass.
   */
  public StatusImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static StatusImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.status_image is the layout resource id of this binding
  @NonNull
  public static StatusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave the root detached, so the caller must add getRoot()
    // to a view group.
    return ViewDataBinding.<StatusImageBinding>inflateInternal(inflater, R.layout.status_image, null, false, component);
  }

  public static StatusImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StatusImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this view was inflated from layout R.layout.status_image.
    return ViewDataBinding.bind(component, view, R.layout.status_image);
  }
}
