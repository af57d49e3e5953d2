package app.res;

/**
 * Constants are compile-time values inlined into callers, so changing one requires recompiling
 * every class that reads it.
 */
public abstract class DimenRes {
  public static final int dimen1 = 2131165441;

  public static final int dimen2 = 2131165523;

  public static final int dimen3 = 2131165524;
}
