/*
 * Abstract data binding for the mem_list_date layout, exposing its list, refresh, empty-text and
 * total-count views together with a bound list record, with static factories that inflate or bind
 * through ViewDataBinding using that layout's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quataro.face.R;
import com.quataro.face.bean.MemListDateListBean;

public abstract class MemListDateBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final LinearLayoutCompat container;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView totalMembersText;

  /**
   * Bound list record returned by getData as is; it is null until assigned.
   */
  public MemListDateListBean.DataBean mData;

  /**
   * Each view parameter is stored in the field of the same name, so a subclass passes views in
   * this parameter order.
   */
  public MemListDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, LinearLayoutCompat container, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView totalMembersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.totalMembersText = totalMembersText;
  }

  public abstract void setData(MemListDateListBean.DataBean data);

  public MemListDateListBean.DataBean getData() {
    return mData;
  }

  @NonNull
  public static MemListDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToParent false leave the new root detached for the caller to place.
   */
  public static MemListDateBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<MemListDateBinding>inflateInternal(inflater, R.layout.mem_list_date, null, false, component);
  }

  public static MemListDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that was already inflated from mem_list_date.
   */
  public static MemListDateBinding bind(View view, Object component) {
    return bind(component, view, R.layout.mem_list_date);
  }
}
