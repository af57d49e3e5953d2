/*
 * Reads and writes user settings in the private "user_info" shared preferences: branch id, branch
 * name, face-sign value, mobile number and a JSON-stored permission model. The string getters fall
 * back to an empty string, and the setters use apply(), which writes to disk in the background.
 * The permission model is also kept in memory once it has been read or set, so later reads skip
 * the JSON parsing.
 */
package com.quataro.face.utils

import android.content.Context
import android.content.SharedPreferences
import app.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.quataro.face.MyApplication
import com.quataro.face.bean.model.TeacherPermissionModel

abstract class UserPrefs {

    companion object {

        const val prefsName = "user_info"

        private const val disableHttpsDnsKey = "DISABLE_HTTPS_DNS"

        /**
         * In-memory copy used by getPermission, which setPermission replaces together with the
         * stored JSON.
         */
        private var permission: TeacherPermissionModel? = null

        fun getBranchId(): String {
            return prefs.getString("branch_id", "")!!
        }

        fun getBranchIdOrDefault(): String {
            val branchId = prefs.getString("branch_id", "")
            // A missing or blank id becomes "0", so a key path built from it never has an empty
            // segment; e.g. "" or "  " gives "0".
            return if (branchId.isNullOrBlank()) "0" else branchId
        }

        fun getDisableHttpsDnsKey(): String {
            return disableHttpsDnsKey
        }

        fun getEditor(): SharedPreferences.Editor = prefs.edit()

        fun getOnlyFaceSign(): String {
            return prefs.getString("ONLY_FACE_SIGN", "")!!
        }

        /**
         * The preferences are looked up on every access, which needs the application instance to
         * exist.
         */
        val prefs: SharedPreferences
            get() = MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        fun getUserMobile(): String {
            return prefs.getString("USER_MOBILE", "")!!
        }

        fun getPermission(): TeacherPermissionModel? {
            // A missing key yields null JSON, for which Gson returns null, so the next check
            // supplies an empty model.
            if (permission == null) {
                permission = Gson().fromJson(prefs.getString("USER_PERMISSION", null), TeacherPermissionModel::class.java)
            }
            // From this point the result is never null, although the declared return type allows
            // it.
            if (permission == null) {
                permission = TeacherPermissionModel()
            }
            return permission
        }

        fun setBranchId(branchId: String?) {
            getEditor().putString("branch_id", branchId).apply()
        }

        fun setBranchName(branchName: String?) {
            getEditor().putString("BRANCH_NAME", branchName).apply()
        }

        fun setOnlyFaceSign(id: String?) {
            getEditor().putString("ONLY_FACE_SIGN", id).apply()
        }

        fun setUserMobile(mobile: String) {
            getEditor().putString("USER_MOBILE", mobile).apply()

            // Each call also sets the number as an analytics user property.
            FirebaseAnalytics.getInstance(AppContext.getApplication())
                .setUserProperty("mobile", mobile)
        }

        fun setPermission(model: TeacherPermissionModel?) {
            permission = model
            // Gson writes a null model as "null", which parses back to null later, so
            // getPermission then returns an empty model.
            val permissionJson = Gson().toJson(model)
            getEditor().putString("USER_PERMISSION", permissionJson).apply()
        }
    }
}
