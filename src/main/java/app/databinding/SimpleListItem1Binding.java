/*
 * Abstract binding for a list-item layout holding a single text view. It exposes that view as a
 * field and offers static bind and inflate helpers, whose one-argument forms use the default
 * binding component. The binding logic itself is left to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

/**
 * Base for a layout that holds a single TextView. bind and inflate must use the same layout id.
 */
public abstract class SimpleListItem1Binding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view slot the subclass maps.
     */
    public final TextView textView;


    public SimpleListItem1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Uses the component currently set as default in DataBindingUtil.
     */
    public static SimpleListItem1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleListItem1Binding bind(View view, Object component) {
        // The cast expects a view that was inflated from this same layout.
        return bind(component, view, R.layout.simple_list_item_1);
    }

    /**
     * Produces an item that is not attached to a parent, built with the default component.
     */
    @NonNull
    public static SimpleListItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleListItem1Binding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the view unattached, so the caller must add the root
        // itself.
        return inflateInternal(inflater, R.layout.simple_list_item_1, null, false, component);
    }
}
