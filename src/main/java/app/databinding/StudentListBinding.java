/*
 * Holds typed references to the student list layout's title, count and empty-state text views, its
 * filter layout, its two other layouts, a search view, a recycler view and the swipe-refresh
 * container. The constructor only stores them. The static inflate overloads build the student_list
 * layout detached from any parent, and the bind overloads wrap an existing view, using the default
 * binding component when none is passed.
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

public abstract class StudentListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat jwbApp;

  @NonNull
  public final LinearLayoutCompat filterLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayoutCompat faceWechat;

  @NonNull
  public final AppCompatTextView studentState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Field names differ from parameter names: toolbarLayout is stored in jwbApp, headerLayout in
   * faceWechat and emptyText in studentState. Code reading those fields therefore gets whatever
   * view was passed in those parameter positions.
   */
  public StudentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayoutCompat toolbarLayout,
      LinearLayoutCompat filterLayout, AppCompatTextView countText, RecyclerView recyclerView,
      SearchView searchView, LinearLayoutCompat headerLayout, AppCompatTextView emptyText,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.jwbApp = toolbarLayout;
    this.filterLayout = filterLayout;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.faceWechat = headerLayout;
    this.studentState = emptyText;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static StudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StudentListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing null and false means the root comes back detached from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.student_list, null, false, component);
  }

  public static StudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StudentListBinding bind(@NonNull View view, Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(component, view, R.layout.student_list);
  }
}
