/*
 * Exposes the single WebView of activity_webview as a typed field, with factories that wrap an
 * existing view or inflate the layout. The forms without a component supply the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class WebViewBinding extends ViewDataBinding {
    public final android.webkit.WebView webView;
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.webkit.WebView webView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static WebViewBinding bindTo(View view, Object bindingComponent) {
    // The layout id tells the library which binding class to create for the given view.
    return ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webview);
  }

  public static WebViewBinding bind(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebViewBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
    // Inflated without a parent and not attached, so the caller attaches the root.
    return inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }
}
