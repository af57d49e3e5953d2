/*
 * Declares the typed view handles and the AppInfo variable of the about_fragment layout binding,
 * and leaves setAppInfo to a concrete subclass. The static inflate and bind methods are the entry
 * points: inflate builds the view tree from the layout resource, and bind attaches to a tree that
 * is already inflated. Both fall back to the default binding component when none is given. The
 * constructor only stores the views that the subclass has pulled out of the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.events.AppInfo;
import com.quataro.face.R;

public abstract class AboutFragmentBinding extends ViewDataBinding {
  public final LinearLayout dividerLayout;

  public final LinearLayout beian;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final Button logoutButton;

  public final LinearLayout footerLayout;

  public final TextView subtitleText;

  public AppInfo mAppInfo;

  /**
   * The arguments come in a different order from the fields, and the view passed as bottomLayout
   * is stored in beian.
   */
  public AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dividerLayout, TextView titleText, LinearLayout contentLayout,
      Button logoutButton, LinearLayout footerLayout, LinearLayout bottomLayout,
      TextView subtitleText, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLayout = dividerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.logoutButton = logoutButton;
    this.footerLayout = footerLayout;
    this.beian = bottomLayout;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
  }

  public abstract void setAppInfo(AppInfo appInfo);

  public AppInfo getAppInfo() {
    return mAppInfo;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AboutFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attach is false, so the returned root has no parent and the caller
    // must add it to a container itself.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutFragmentBinding bind(View view, Object component) {
    return bind(component, view, R.layout.about_fragment);
  }
}
