/*
 * Abstract binding for the buttons panel layout. It exposes a button, an icon, a title text and a
 * card image by reference, and offers static factories that bind an existing view or inflate a new
 * one. When no binding component is supplied, the factories use the default one from
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class ButtonsPanelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView cardImage;
    /**
     * icon and cardImage share a type, so swapping them in a call still compiles but binds the
     * image to the wrong view.
     */
    public ButtonsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, AppCompatImageView icon, AppCompatTextView titleText, AppCompatImageView cardImage) { super(_bindingComponent, _root, _localFieldCount); this.button = button; this.icon = icon; this.titleText = titleText; this.cardImage = cardImage; }

    public static ButtonsPanelBinding bindWith(View view, Object bindingComp) {
        return bind(bindingComp, view, R.layout.buttons_panel);
    }

    public static ButtonsPanelBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonsPanelBinding inflateWith(LayoutInflater inflater, Object comp) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.buttons_panel, null, false, comp);
    }

    @NonNull
    public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
