/*
 * Provides an abstract typed binding for the user_info layout. Static factories inflate it or bind
 * an existing view, and the object carries one user model slot that subclasses fill through
 * setUserInfo. No child views are exposed as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.UserInfoModel;

public abstract class UserInfoBinding extends ViewDataBinding {

  @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  /**
   * Returns a root not attached to any parent, since the parent is null and attachToParent is
   * false.
   */
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.user_info, null, false, component);
  }

  @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
      return ViewDataBinding.<UserInfoBinding>bind(component, view, R.layout.user_info);
    }

  /**
   * Public and unset at construction; nothing here reads it, so its use depends on the setUserInfo
   * implementation.
   */
  public UserInfoModel mUserInfo;

  public UserInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserInfo(@Nullable UserInfoModel UserInfo);
}
