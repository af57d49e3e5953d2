package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that holds a single TextView. bind and inflate must use the same layout id.
 */
public abstract class SimpleTextBinding2 extends ViewDataBinding {

    public final TextView textView;


    public SimpleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static SimpleTextBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleTextBinding2 bind(View view, Object component) {
        // The cast expects a view that was inflated from this same layout.
        return (SimpleTextBinding2)bind(component, view, 2131493041);
    }

    @NonNull
    public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleTextBinding2 inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the view unattached, so the caller must add the root
        // itself.
        return (SimpleTextBinding2)inflateInternal(inflater, 2131493041, null, false, component);
    }
}
