/*
 * Binding with no views, variables or observed fields, for a placeholder layout. It only provides
 * the static bind and inflate factories, which fall back to DataBindingUtil's default component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    /**
     * Passes its arguments straight through to ViewDataBinding and keeps no view references.
     */
    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) { super(_bindingComponent, _root, _localFieldCount); }
    public static EmptyLayoutBinding bindWith(View view, Object bindingComp) {
        return bind(bindingComp, view, R.layout.data_binding_placeholder_fragment_weixin);
    }

    public static EmptyLayoutBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyLayoutBinding inflateWith(LayoutInflater inflater, Object comp) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.data_binding_placeholder_fragment_weixin, null, false, comp);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
