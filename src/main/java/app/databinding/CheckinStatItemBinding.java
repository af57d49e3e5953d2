/*
 * Abstract binding class for the checkin_stat_item layout that carries a CheckinStatModel field.
 * Both inflate overloads and both bind overloads go through ViewDataBinding with that layout id.
 * The one-argument forms fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.CheckinStatModel;

/**
 * Exposes no views, only the bound CheckinStatModel. Create instances through inflate or bind with
 * the same layout id.
 */
public abstract class CheckinStatItemBinding extends ViewDataBinding {

    /**
     * Starts null, and no method here assigns it.
     */
    public CheckinStatModel mModel;

    public CheckinStatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CheckinStatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CheckinStatItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and not attached, so the caller adds the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.checkin_stat_item, null, false, bindingComponent);
    }
    public static CheckinStatItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CheckinStatItemBinding bind(View view, Object bindingComponent) {
        // The layout id picks which binding class ViewDataBinding builds for this view.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.checkin_stat_item);
    }
}
