/*
 * Starts activities only after checking that some activity resolves the intent, and reports
 * through the boolean result whether anything was started.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;

import app.AppContext;

import java.util.List;

public abstract class IntentUtils {
    public static boolean startIntent(Intent intent) {
        // The application context is not an Activity, so this path always adds
        // FLAG_ACTIVITY_NEW_TASK.
        return startActivityIfSafe(intent, AppContext.getApplication());
    }

    public static boolean startActivityIfSafe(Intent intent, Context context) {
        if (isSafe(intent)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    public static boolean startActivityForResultIfSafe(Intent intent, Activity resultToActivity, int requestCode) {
        if (!isSafe(intent)) {
            return false;
        }

        resultToActivity.startActivityForResult(intent, requestCode);
        return true;
    }

    public static boolean startFragmentForResultIfSafe(Intent intent, Fragment resultToFragment, int requestCode) {
        if (!isSafe(intent)) {
            return false;
        }

        resultToFragment.startActivityForResult(intent, requestCode);
        return true;
    }

    public static List<ResolveInfo> getIntentAppIcon(Intent intent) {
        PackageManager packageManager = AppContext.getApplication().getPackageManager();
        // Returns every activity matching the intent, with no query flags.
        return packageManager.queryIntentActivities(intent, 0);
    }

    public static boolean isSafe(Intent intent) {
        // A null result means no activity can handle the intent, so starting it would throw
        // ActivityNotFoundException.
        return intent.resolveActivity(AppContext.getApplication().getPackageManager()) != null;
    }
}
