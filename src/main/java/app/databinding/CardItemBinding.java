/*
 * Holds typed references to a title text, three cards and a rounded avatar image inside one
 * inflated layout. Static methods either inflate that layout or attach to a view that is already
 * inflated. The one-argument inflate and bind overloads pass the default binding component to the
 * two-argument ones, and both of those use the same layout resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.R;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * A subclass supplies these views from its mapped view array and they are never reassigned, so
   * the subclass's cast order must match this parameter order.
   */
  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView firstCard, CardView secondCard, CardView thirdCard,
      RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.avatar = avatar;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false means the root comes back detached, and the caller adds it
    // wherever it is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_overseas, null, false, component);
  }

  public static CardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CardItemBinding bind(@NonNull View view, Object component) {
    // Attaches to a view that already holds this layout instead of inflating a new one.
    return bind(component, view, R.layout.activity_login_overseas);
  }
}
