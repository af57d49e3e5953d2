/*
 * Re-exports one style id from the app's R class.
 */
package app.res;

/**
 * Constant is a compile-time value inlined into callers, so changing it requires recompiling every
 * class that reads it.
 */
public abstract class StyleRes {
  public static final int Style1 = com.quataro.face.R.style.Style1;
}
