package app.res;

/**
 * Constants are compile-time values inlined into callers, so changing one requires recompiling
 * every class that reads it.
 */
public abstract class IdRes {
  public static final int id1 = 2131296752;

  public static final int id2 = 2131296753;

  public static final int id3 = 2131296755;

  public static final int pager = com.quataro.face.R.id.pager;

  public static final int container = com.quataro.face.R.id.container;
}
