/*
 * Sends log lines at several levels under one fixed tag, and shows toasts on the main thread so
 * that callers on any thread can request them.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.AppContext;

/** Logcat lines under one tag, and toasts that may be asked for from any thread. */
public abstract class LogUtils {
    private static final String TAG = "face";

    public static void d(String message) {
        // String.valueOf turns a null message into the text null, so Log never receives null.
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        // Logs the throwable's toString as the message, with its stack trace attached.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void showToast(CharSequence msg, boolean longDuration) {
        // Posting to the main looper runs the toast on the UI thread even when it is called from a
        // background thread; it uses the application context rather than an activity.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppContext.getApplication(), msg,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
