/*
 * Exposes the app's generated layout resource IDs as constants; pagerLayout maps to
 * R.layout.pager.
 */
package app.res;

public abstract class LayoutRes {
  public static final int layout1 = com.quataro.face.R.layout.layout1;

  public static final int layout2 = com.quataro.face.R.layout.layout2;

  public static final int pagerLayout = com.quataro.face.R.layout.pager;
}
