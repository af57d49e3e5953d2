/*
 * Holds typed references to the face_list layout's title, search bar, list, search view, action
 * layout and swipe-to-refresh container, and declares no data variables. The static inflate and
 * bind methods pass the layout resource to the data binding runtime. The runtime builds the
 * concrete subclass and hands the looked-up views to the constructor in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quataro.face.R;

public abstract class FaceListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final LinearLayoutCompat searchBarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final LinearLayoutCompat jwbApp;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The fifth view argument, named actionLayout here, is stored as jwbApp, so callers must keep
     * the argument order in step with this list.
     */
    public FaceListBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleTextView, LinearLayoutCompat searchBarLayout, RecyclerView recyclerView, SearchView searchView, LinearLayoutCompat actionLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleTextView = titleTextView;
        this.searchBarLayout = searchBarLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.jwbApp = actionLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FaceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FaceListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.face_list, null, false, bindingComponent);
    }

    public static FaceListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated face_list layout for the runtime to find a
        // matching binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FaceListBinding bind(View view, Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.face_list);
    }
}
