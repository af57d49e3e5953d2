/*
 * Data-binding base class for a layout that holds a ViewPager and a LinearLayout. Each static
 * factory either binds an existing view or inflates a new one. Both paths use the layout id
 * LayoutRes.pagerLayout, and both use the default binding component when the caller supplies none.
 */
package ui.binding;

import app.res.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LinearLayout container;
    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.container = container;
    }
    /**
     * Binds the given view against the pager layout id through ViewDataBinding's inherited bind
     * helper.
     */
    public static PagerBinding bindTo(View _view, Object _bindingComponent) {
        return bind(_bindingComponent, _view, LayoutRes.pagerLayout);
    }
    public static PagerBinding bind(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }
    public static PagerBinding inflateWith(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the root view to
        // a hierarchy itself.
        return inflateInternal(inflater, LayoutRes.pagerLayout, null, false, _bindingComponent);
    }
    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }
}
