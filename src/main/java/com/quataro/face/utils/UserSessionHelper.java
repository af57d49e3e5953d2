/*
 * Logging out clears all cookies, empties the stored branch id, branch name, face-sign flag and
 * user id, and sets the stored permission to null.
 */
package com.quataro.face.utils;

import moe.xing.baseutils.network.cookies.MyCookiesManager;

public final class UserSessionHelper {
  public static final UserSessionHelper INSTANCE = new UserSessionHelper();

  public void onSessionStart() {
  }

  public void onSessionEnd() {
  }

  public static void logout() {
    MyCookiesManager.clearAllCookies();
    UserPrefs.Companion.setBranchId("");
    UserPrefs.Companion.setBranchName("");
    UserPrefs.Companion.setOnlyFaceSign("");
    UserPrefs.Companion.setPermission(null);
    UserPrefs.Companion.getEditor().putString("USER_ID", "").apply();
  }

}
