/*
 * Declares the binding type for the list_fragment layout. It exposes the layout's lists, refresh
 * container, empty-state views and toolbar views as public fields and has no data variables.
 * inflate builds the tree from the layout resource, and bind attaches to a tree that is already
 * inflated. Both fall back to the default binding component, and the constructor only stores the
 * views the subclass extracts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quataro.face.R;

public abstract class ListFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final RelativeLayout toolbarLayout;

  public final LinearLayout contentLayout;

  public final TextView emptyText;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView secondRecyclerView;

  public final LinearLayout emptyLayout;

  public final TextView countText;

  /**
   * The subclass passes the views in this parameter order. Swapping two arguments of the same type
   * would still compile but would store each view in the other's field.
   */
  public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView secondRecyclerView, LinearLayout emptyLayout,
      TextView emptyText, TextView countText, RelativeLayout toolbarLayout,
      LinearLayout contentLayout, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.countText = countText;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attach is false, so the caller is responsible for adding the returned
    // root to a container.
    return ViewDataBinding.<ListFragmentBinding>inflateInternal(inflater, R.layout.list_fragment, null, false, component);
  }

  public static ListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListFragmentBinding bind(View view, Object component) {
    return bind(component, view, R.layout.list_fragment);
  }
}
