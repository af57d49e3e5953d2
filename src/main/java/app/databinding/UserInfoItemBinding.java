/*
 * Declares the typed view fields and the user model slot for the fragment_teacher_detail layout,
 * with factories that wrap or inflate it. Subclasses implement setUser to store the model and
 * schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.UserInfoModel;

public abstract class UserInfoItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final com.makeramen.roundedimageview.RoundedImageView avatar;
  /**
   * Written by the concrete setUser and read by its executeBindings. Assigning the field directly
   * schedules no refresh.
   */
  public UserInfoModel user;
  public UserInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout container
    , com.makeramen.roundedimageview.RoundedImageView avatar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatar = avatar;
  }

  public abstract void setUser(UserInfoModel user);

  public static UserInfoItemBinding bindTo(View view, Object bindingComponent) {
    // fragment_teacher_detail is the layout id the library uses to pick the binding class.
    return ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_teacher_detail);
  }

  public static UserInfoItemBinding bind(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoItemBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
    // The root is not attached to any parent; the caller adds it itself.
    return inflateInternal(inflater, R.layout.fragment_teacher_detail, null, false, bindingComponent);
  }

  @NonNull
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }
}
