package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.bean.model.CheckinStatModel;

/**
 * Exposes no views, only the bound CheckinStatModel. Create instances through inflate or bind with
 * the same layout id.
 */
public abstract class CheckinStatBinding extends ViewDataBinding {

    public CheckinStatModel mModel;

    public CheckinStatBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CheckinStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CheckinStatBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and not attached, so the caller adds the root view.
        return (CheckinStatBinding) ViewDataBinding.inflateInternal(inflater, 2131492967, null, false, bindingComponent);
    }
    public static CheckinStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CheckinStatBinding bind(View view, Object bindingComponent) {
        return (CheckinStatBinding) ViewDataBinding.bind(bindingComponent, view, 2131492967);
    }
}
