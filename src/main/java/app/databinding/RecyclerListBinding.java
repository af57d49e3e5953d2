/*
 * Gives typed access to the list, search field, inner layout and swipe-refresh container of the
 * recycler_list layout. Factories either wrap an existing view or inflate the layout; bind and
 * inflate only supply the default component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  /**
   * Arguments are positional: the subclass must pass the list, search view, linear layout and
   * refresh layout in exactly this order.
   */
  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , androidx.appcompat.widget.SearchView searchView
    , androidx.appcompat.widget.LinearLayoutCompat rootLayout
    , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The recycler_list id tells the library which binding class to build for the view.
   */
  public static RecyclerListBinding bindTo(View view, Object bindingComponent) {
    return ViewDataBinding.bind(bindingComponent, view, R.layout.recycler_list);
  }

  public static RecyclerListBinding bind(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the returned root still has to be added to a container.
   */
  public static RecyclerListBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
    return inflateInternal(inflater, R.layout.recycler_list, null, false, bindingComponent);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }
}
