package app.res;

/**
 * Constant is a compile-time value inlined into callers, so changing it requires recompiling every
 * class that reads it.
 */
public abstract class StringRes {
  public static final int string1 = 2131952179;
}
