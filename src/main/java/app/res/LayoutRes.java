package app.res;

/**
 * Constants are compile-time values inlined into callers, so changing one requires recompiling
 * every class that reads it.
 */
public abstract class LayoutRes {
  public static final int layout1 = 2131492892;

  public static final int layout2 = 2131492956;

  public static final int pagerLayout = com.quataro.face.R.layout.pager;
}
