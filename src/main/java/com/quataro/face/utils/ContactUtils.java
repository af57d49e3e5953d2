/*
 * Contact helpers: normalizing phone strings, reading the first row of a contact query into a
 * callback, and building a customer-service link. The link's scene parameter carries the current
 * branch.
 */
package com.quataro.face.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import app.AppContext;

import java.net.URLEncoder;

public abstract class ContactUtils {
  public static String getPhoneNumber(@NonNull final String phone) {
    // Strips spaces, every "+86" and every hyphen, so "+86 138-1234-5678" becomes "13812345678".
    return phone.replace(" ", "").replace("+86", "").replace("-", "");
  }

  public interface ContactCallback {
    void onContact(String name, String phone);
  }

  public static void readContact(Uri uri, ContactCallback callback) {
    ContentResolver cr = AppContext.getApplication().getContentResolver();
    Cursor cursor = cr.query(uri, null, null, null, null);

    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();

      // Any exception while reading the columns is swallowed and the callback is not called. The
      // cursor is still closed below.
      try {
        String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        String contactPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1));
        callback.onContact(contactName, getPhoneNumber(contactPhone));
      } catch (Exception ignored) {
      }
    }
    if (cursor != null) {
      cursor.close();
    }

  }

  public static String getQywxCustomLink(String extra) {
    String branchName = UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", "");
    // Keeps at most the first four characters: "ABCDEF" becomes "ABCD", and a two-character name
    // stays whole.
    String b_name = branchName.substring(0, Math.min(4, branchName.length())); // 刷掉后面的

    // Builds "branchId,ABCD,label", where label depends on whether the only-face-sign flag equals
    // "1". It then appends ",extra" when extra is non-empty, and the whole string is URL-encoded
    // into scene_param.
    b_name = UserPrefs.Companion.getBranchIdOrDefault() + "," + b_name + "," + (UserPrefs.Companion.getOnlyFaceSign().equals("1") ? "仅脸签" : "老用户");
    if (extra != null && !extra.isEmpty()) {
      b_name += "," + extra;
    }

    return "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER?enc_scene=ENC_SCENE_PLACEHOLDER&scene_param=" + URLEncoder.encode(b_name);
  }
}
