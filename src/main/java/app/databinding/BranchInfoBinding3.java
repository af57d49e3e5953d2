package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.bean.model.BranchInfoModel;

/**
 * Declares only the branch variable. The subclass sets it and registers the change listener.
 */
public abstract class BranchInfoBinding3 extends ViewDataBinding {
    /**
     * Null when no branch is bound, so readers must handle that.
     */
    @Bindable
    public BranchInfoModel mBranch;
    public BranchInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount) { super(_bindingComponent, _root, _localFieldCount); }

    public abstract void setBranch(@Nullable BranchInfoModel Branch);

    public static BranchInfoBinding3 bindWith(View view, Object bindingComp) {
        // Only a view from this class's layout yields this type.
        return (BranchInfoBinding3)bind(bindingComp, view, 2131492957);
    }

    public static BranchInfoBinding3 bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static BranchInfoBinding3 inflateWith(LayoutInflater inflater, Object comp) {
        // No parent and not attached, so the caller adds the root.
        return (BranchInfoBinding3)ViewDataBinding.inflateInternal(inflater, 2131492957, null, false, comp);
    }

    @NonNull
    public static BranchInfoBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
