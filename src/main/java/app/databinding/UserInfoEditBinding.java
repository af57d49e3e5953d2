/*
 * Holds the views of the fragment_teacher_edit layout and the bound user for Android data binding.
 * The static inflate methods create the view tree and the binding together, while bind wraps a
 * view tree that already exists. Both single-argument forms pass the default binding component.
 * The constructor only stores the views it is given. The concrete subclass supplies setUser, while
 * getUser reads the shared mUser field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.R;
import com.quataro.face.bean.model.UserInfoModel;

/**
 * Holder for a user form: two text inputs, two image views and a container, with user as the bound
 * variable.
 */
public abstract class UserInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final RoundedImageView photo;

  /**
   * Public and unguarded, so getUser returns whatever was last assigned here, including null.
   */
  public UserInfoModel mUser;

  /**
   * nameInput and emailInput share a type, so swapping their arguments compiles but binds each
   * field to the other view.
   */
  public UserInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout container, AppCompatEditText nameInput,
      AppCompatEditText emailInput, RoundedImageView photo) {
    // The superclass keeps the component, the root view and the count of tracked local fields; the
    // view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.photo = photo;
  }

  public abstract void setUser(@Nullable UserInfoModel user);

  /**
   * Returns the field as is; null if no user was set.
   */
  @Nullable
  public UserInfoModel getUser() {
    return mUser;
  }

  @NonNull
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the app-wide default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Not attached to a parent; bind below uses the same number.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_teacher_edit, null, false, component);
  }

  public static UserInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoEditBinding bind(@NonNull View view, Object component) {
    return bind(component, view, R.layout.fragment_teacher_edit);
  }
}
