/*
 * Static logging helpers. Each logging method writes its message both to the local LogUtils log
 * and to Crashlytics' log buffer. error and warn also record a non-fatal exception in Crashlytics,
 * while debug, info and v only add breadcrumb lines. Toast and showToast display a toast through
 * LogUtils and then echo the text through info.
 */
package com.quataro.face.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.LogUtils;

public abstract class AppLog extends LogUtils {
  /**
   * 记录错误信息.
   *
   * @param message message
   */
  public static void error(final String message) {
    FirebaseCrashlytics.getInstance().log(message);
    LogUtils.e(message);
    // The RuntimeException is created here, so its stack trace has AppLog.error as the top frame
    // and the caller one frame below. warn(String) does the same.
    FirebaseCrashlytics.getInstance().recordException(new RuntimeException(message));
  }

  /**
   * 记录warn信息.
   */
  public static void warn(String msg) {
    FirebaseCrashlytics.getInstance().log(msg);
    LogUtils.w(msg);
    FirebaseCrashlytics.getInstance().recordException(new RuntimeException(msg));
  }

  /**
   * 记录错误信息.
   *
   * @param throwable Throwable
   */
  public static void error(final Throwable throwable) {
    // getMesFromThrowable turns a null throwable, or one without a message, into empty text for
    // the breadcrumb line.
    FirebaseCrashlytics.getInstance().log(getMesFromThrowable(throwable));
    LogUtils.e(throwable);
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }

  /**
   * 记录warn信息.
   *
   * @param throwable Throwable
   */
  public static void warn(final Throwable throwable) {
    FirebaseCrashlytics.getInstance().log(getMesFromThrowable(throwable));
    LogUtils.w(throwable);
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }

  /**
   * 显示Toast.
   *
   * @param msg Toast显示属性
   */
  public static void Toast(CharSequence msg) {
    // Always uses the long duration; call showToast directly for a short one.
    showToast(msg, true);
  }

  /**
   * 显示Toast.
   *
   * @param msg Toast显示属性
   */
  public static void showToast(CharSequence msg, boolean longDuration) {
    LogUtils.showToast(msg, longDuration);

    info(String.valueOf(msg));
  }

  /**
   * 记录调试信息.
   *
   * @param message message
   */
  public static void debug(final String message) {
    FirebaseCrashlytics.getInstance().log(message);
    LogUtils.d(message);
  }

  @NonNull
  public static String getMesFromThrowable(@Nullable Throwable throwable) {
    // Returns empty text for null, for a throwable without a message, or when
    // getLocalizedMessage throws.
    if (throwable == null) {
      return "";
    }

    try {
      String message = throwable.getLocalizedMessage();
      return message == null ? "" : message;
    } catch (Exception ex) {
      return "";
    }
  }

  public static void info(String message) {
    FirebaseCrashlytics.getInstance().log(message);
    LogUtils.i(message);
  }

  public static void v(String message) {
    FirebaseCrashlytics.getInstance().log(message);
    LogUtils.v(message);
  }
}
