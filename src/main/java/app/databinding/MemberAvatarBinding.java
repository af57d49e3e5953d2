/*
 * Typed handle to the member_avatar layout. It holds one rounded avatar view plus a model slot
 * whose setter a subclass provides, and is created through static factories that inflate the
 * layout or attach to an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.R;
import com.quataro.face.bean.model.MemListDateModel;

public abstract class MemberAvatarBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  /**
   * Returned by getModel; as a plain field it starts null until assigned.
   */
  public MemListDateModel mModel;

  public MemberAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setModel(MemListDateModel model);

  public MemListDateModel getModel() {
    return mModel;
  }

  @NonNull
  public static MemberAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MemberAvatarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root.
    return ViewDataBinding.<MemberAvatarBinding>inflateInternal(inflater, R.layout.member_avatar, null, false, component);
  }

  public static MemberAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MemberAvatarBinding bind(View view, Object component) {
    // Wraps a view that was already inflated from member_avatar.
    return bind(component, view, R.layout.member_avatar);
  }
}
