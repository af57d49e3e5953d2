/*
 * Abstract binding for the user-info form layout. It holds the avatar, logo and title views by
 * reference, plus three bindable variables whose setters a subclass must supply: an enabled flag,
 * a branch and a user. The static factories use the default component when none is given. bind
 * goes through bindWith to ViewDataBinding.bind, and inflate goes through inflateWith to
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.UserInfoModel;

public abstract class BranchUserFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public BranchInfoModel mBranch;
    @Bindable
    public UserInfoModel mUser;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final AppCompatEditText titleEdit;
    /**
     * _localFieldCount is the number of observed model slots the base class reserves for this
     * binding.
     */
    public BranchUserFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, ImageView logoView, AppCompatEditText titleEdit) { super(_bindingComponent, _root, _localFieldCount); this.avatarView = avatarView; this.logoView = logoView; this.titleEdit = titleEdit; }

    public abstract void setEnabled(@Nullable Boolean Enabled);
    /**
     * Returns null until setEnabled has stored a value.
     */
    @Nullable public Boolean getEnabled() { return mEnabled; }

    public abstract void setBranch(@Nullable BranchInfoModel Branch);

    public abstract void setUser(@Nullable UserInfoModel User);

    public static BranchUserFormBinding bindWith(View view, Object bindingComp) {
        return bind(bindingComp, view, R.layout.fragment_user_info_set);
    }

    public static BranchUserFormBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static BranchUserFormBinding inflateWith(LayoutInflater inflater, Object comp) {
        // The null parent and false attach flag leave the inflated root detached, so the caller
        // must add it to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info_set, null, false, comp);
    }

    @NonNull
    public static BranchUserFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

}
