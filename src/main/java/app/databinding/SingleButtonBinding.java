/*
 * Binding for the single-button layout. It keeps that button by reference and supplies static
 * factories to bind an existing view or inflate a new one, using DataBindingUtil's default
 * component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class SingleButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    /**
     * Stores the button passed in. The base class keeps the root and the count of observed fields.
     */
    public SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button) { super(_bindingComponent, _root, _localFieldCount); this.button = button; }

    public static SingleButtonBinding bindWith(View view, Object bindingComp) {
        return bind(bindingComp, view, R.layout.single_button);
    }

    public static SingleButtonBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static SingleButtonBinding inflateWith(LayoutInflater inflater, Object comp) {
        // With a null parent and attach set to false, the inflated root is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.single_button, null, false, comp);
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
