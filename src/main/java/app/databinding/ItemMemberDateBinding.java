/*
 * Declares the binding contract for the item_member_date layout. It holds the current
 * MemListDateModel in mMemberDate and offers static factories that either inflate the layout or
 * wrap an already inflated view. A concrete subclass supplies setMemberDate, and the plain inflate
 * and bind calls pass the library's default binding component to the WithComponent variants.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.MemListDateModel;

public abstract class ItemMemberDateBinding extends ViewDataBinding {
  public MemListDateModel mMemberDate;

  public ItemMemberDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMemberDate(@Nullable MemListDateModel memberDate);

  @NonNull
  public static ItemMemberDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMemberDateBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMemberDateBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and not attached, so the caller must add the returned
    // binding's root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member_date, null, false, component);
  }

  public static ItemMemberDateBinding bindWithComponent(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.item_member_date);
  }
}
