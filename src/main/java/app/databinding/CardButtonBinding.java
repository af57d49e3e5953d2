/*
 * Abstract binding that exposes a card, a label, an image and an action button of its layout. Its
 * factories bind an existing view or inflate a detached one, and fall back to the default
 * component when none is given. It holds no variables, so it only keeps the view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class CardButtonBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Button actionButton;
    /**
     * Parameters follow the order card, label, image, actionButton. The binding slots use a
     * different order.
     */
    public CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView label, ImageView image, Button actionButton) { super(_bindingComponent, _root, _localFieldCount); this.card = card; this.label = label; this.image = image; this.actionButton = actionButton; }

    public static CardButtonBinding bindWith(View view, Object bindingComp) {
        return bind(bindingComp, view, R.layout.fragment_weixin);
    }

    public static CardButtonBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardButtonBinding inflateWith(LayoutInflater inflater, Object comp) {
        // A null parent and a false attach flag leave the root unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weixin, null, false, comp);
    }

    @NonNull
    public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
