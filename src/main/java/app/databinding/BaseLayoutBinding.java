/*
 * Supplies static bind and inflate entry points for the empty_branch_all layout; each overload
 * without a component falls through to the one that takes DataBindingUtil's default component. The
 * abstract class declares no views or variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BaseLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseLayoutBinding bind(View view, Object component) {
        return bind(component, view, R.layout.empty_branch_all);
    }

    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with attach false means the caller must add the returned binding's
        // root view to a hierarchy itself.
        return inflateInternal(inflater, R.layout.empty_branch_all, null, false, component);
    }
}
