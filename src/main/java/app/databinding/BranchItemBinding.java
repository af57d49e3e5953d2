/*
 * Abstract binding class for the branch_info layout that holds one BranchInfoModel in mBranch. The
 * two bind helpers and the two inflate helpers all end in ViewDataBinding with the branch_info
 * layout id. The one-argument forms pass DataBindingUtil's default component, and the two-argument
 * forms pass the given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;

/**
 * Declares only the branch variable. The subclass sets it and registers the change listener.
 */
public abstract class BranchItemBinding extends ViewDataBinding {
    /**
     * Null when no branch is bound, so readers must handle that.
     */
    @Bindable
    public BranchInfoModel mBranch;
    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass can register.
     */
    public BranchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) { super(_bindingComponent, _root, _localFieldCount); }

    public abstract void setBranch(@Nullable BranchInfoModel Branch);

    public static BranchItemBinding bindWith(View view, Object bindingComp) {
        // Only a view from this class's layout yields this type.
        return bind(bindingComp, view, R.layout.branch_info);
    }

    public static BranchItemBinding bind(@NonNull View view) {
        // The default component is whatever DataBindingUtil holds at call time, so bindings made
        // here pick up a component set there.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static BranchItemBinding inflateWith(LayoutInflater inflater, Object comp) {
        // No parent and not attached, so the caller adds the root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.branch_info, null, false, comp);
    }

    @NonNull
    public static BranchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWith but with the default component; the result is detached, so the
        // caller must add its root to a parent.
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
