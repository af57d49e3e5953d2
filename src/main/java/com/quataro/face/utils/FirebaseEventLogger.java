/*
 * Sends analytics events to Firebase with attributes for flavor, versions, platform, the current
 * branch and the stored role. Events are dropped when MyApplication.analytics is null.
 */
package com.quataro.face.utils;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quataro.face.MyApplication;

import okhttp3.MediaType;

public abstract class FirebaseEventLogger {

  public static void logEvent(String event, String local) {
    Bundle bundle = new Bundle();
    fireBaseAddAttr(bundle);
    // Firebase event names allow only letters, digits and underscores, so "sign-up" is sent as
    // "sign_up".
    event = event.replace("-", "_");
    //更新FireBase日志
    FirebaseAnalytics analytics = MyApplication.analytics;
    if (analytics != null) {
      analytics.logEvent(event, bundle);
    }
  }

  public static void addEvent(@NonNull final String event) {
    logEvent(event, UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));
  }

  public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

  public static void fireBaseAddAttr(@NonNull Bundle bundle) {
    bundle.putString("flavor", "china");
    // Prefs are read on every event, so branch and role reflect the latest stored values, such as
    // role "1" after SignUpBranchFragment.openMain.
    bundle.putString("branch", UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));
    bundle.putString("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
    bundle.putString("appVersion", "3.5.2 117");
    bundle.putString("platform", "Android");
    bundle.putString("role", UserPrefs.Companion.getPrefs().getString("role", ""));
  }
}
