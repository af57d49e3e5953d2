/*
 * Re-exports three drawable ids from the app's R class so that code can name them through this
 * class.
 */
package app.res;

/**
 * Constants are compile-time values inlined into callers, so changing one requires recompiling
 * every class that reads it.
 */
public abstract class DrawableRes {
  public static final int ic_image_placeholder = com.quataro.face.R.drawable.ic_image_placeholder;

  public static final int drawable2 = com.quataro.face.R.drawable.drawable2;

  public static final int drawable3 = com.quataro.face.R.drawable.drawable3;
}
