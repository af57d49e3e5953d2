/*
 * Declares typed handles for the five id-bearing views of the date statistics layout and two bound
 * variables, type and stat. It also offers static inflate and bind entry points that go through
 * ViewDataBinding with either the default or a given component. A subclass supplies setType and
 * setStat, which store mType and mStat; getType only reads mType back, and no getter exists for
 * mStat.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quataro.face.R;
import com.quataro.face.bean.DateStatBean;

/**
 * Declares the views and the stat and type variables of layout R.layout.date_stat; DateStatBindingImpl
 * implements the two setters.
 */
public abstract class DateStatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Written by the subclass's setType; a null here matches neither 1 nor 2 when bindings run.
   */
  public Integer mType;

  /**
   * Written by setStat; when null, the count texts receive null strings on the next pass.
   */
  public DateStatBean.Data mStat;

  /**
   * The view arguments must arrive in this order, since they go straight into the final fields;
   * _localFieldCount is passed unchanged to the superclass.
   */
  public DateStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomLayout, LinearLayoutCompat topLayout, AppCompatTextView titleText,
      RecyclerView recyclerList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setType(@Nullable Integer type);

  public Integer getType() {
    return mType;
  }

  public abstract void setStat(@Nullable DateStatBean.Data stat);

  @NonNull
  public static DateStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Both inflate overloads end in inflateInternal; this one only fills in DataBindingUtil's
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.date_stat is the layout resource id of this binding
  @NonNull
  public static DateStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the returned root belongs to no view group until the
    // caller adds getRoot() itself.
    return ViewDataBinding.<DateStatBinding>inflateInternal(inflater, R.layout.date_stat, null, false, component);
  }

  public static DateStatBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DateStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this view belongs to layout R.layout.date_stat.
    return ViewDataBinding.bind(component, view, R.layout.date_stat);
  }
}
