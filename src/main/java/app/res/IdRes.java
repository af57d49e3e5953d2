/*
 * Re-exports view IDs from the app's generated R class as constants that code in this package can
 * reference.
 */
package app.res;

public abstract class IdRes {
  public static final int id1 = com.quataro.face.R.id.id1;

  public static final int id2 = com.quataro.face.R.id.id2;

  public static final int id3 = com.quataro.face.R.id.id3;

  public static final int pager = com.quataro.face.R.id.pager;

  public static final int container = com.quataro.face.R.id.container;
}
