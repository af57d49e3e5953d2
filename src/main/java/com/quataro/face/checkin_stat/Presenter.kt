/*
 * Presenter for the check-in statistics view that loads paged daily check-in records and member
 * lists through the Retrofit API and saves an Excel export into Downloads. Each request shows
 * loading first, then hides it on both success and failure before passing on the result or the
 * error. The export runs fetchExcel on an IO thread and reports either the saved file's location
 * or an error message on the main thread. The constructor registers itself with the view through
 * setPresenter.
 */
package com.quataro.face.checkin_stat

import app.network.ApiClient
import com.quataro.face.network.RetrofitApi
import com.quataro.face.network.ServerError
import com.quataro.face.utils.UserPrefs
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class Presenter(mView: CheckinStatView) : CheckinStatPresenter {

    val view: CheckinStatView = mView

    init {
        mView.setPresenter(this)
    }

    @Throws(Exception::class)
    private fun fetchExcel(start: String, end: String): String {
        // Branch, cookies and date range travel as query parameters; an address that is not a
        // valid URL makes toHttpUrl throw, and that reaches the export's error path.
        val url = ApiClient.address("https://portal.example/user/app/xlsx/face_log_excel")
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("branch_id", UserPrefs.getBranchId())
            .addQueryParameter("cookies", ApiClient.getCookies())
            .addQueryParameter("start", start)
            .addQueryParameter("end", end)
            .build()

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        // The download skips every interceptor of the shared client; the shared client is
        // unchanged, because the builder holds its own copies of these lists.
        val client = ApiClient.okHttpClient.newBuilder()
        client.interceptors().clear()
        client.networkInterceptors().clear()

        // A blocking call, which is why exportExcel runs fetchExcel on the IO scheduler.
        val response = client.build().newCall(request).execute()

        val body = response.body ?: throw Exception("Empty response")
        val contentType = response.header("Content-Type") ?: ""
        // A JSON or text content type is read as a server error rather than a file. The message
        // comes from err_msg, then message, then the raw body, so {"message":"x"} throws "x". A
        // missing Content-Type counts as a file.
        if (contentType.contains("application/json") || contentType.contains("text/")) {
            var errorMsg = body.string()
            try {
                val json = org.json.JSONObject(errorMsg)
                errorMsg = json.optString("err_msg", json.optString("message", errorMsg))
            } catch (_: Exception) {}
            throw Exception(errorMsg)
        }

        response.header("Content-Disposition")
        // The name comes only from start and end, so exporting the same range again reuses the
        // same name; the older-Android branch overwrites the existing file.
        val fileName = "face_log_${start}_${end}.xlsx"

        val context = app.AppContext.getApplication()

        // From Android 10 the file is inserted through MediaStore into Downloads; older versions
        // write straight to the public Downloads directory, which relies on storage permission.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val contentValues = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(android.provider.MediaStore.Downloads.MIME_TYPE, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                put(android.provider.MediaStore.Downloads.RELATIVE_PATH, android.os.Environment.DIRECTORY_DOWNLOADS)
            }
            val uri = context.contentResolver.insert(
                android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: throw Exception("Failed to create file")
            // Both streams are closed by use, even if opening the file or the copy throws.
            body.byteStream().use { input ->
                context.contentResolver.openOutputStream(uri)!!.use { output -> input.copyTo(output) }
            }
            // The caller receives a content URI string, not a file path.
            return uri.toString()
        } else {
            @Suppress("DEPRECATION")
            val downloadsDir = android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS
            )
            // The result of mkdirs is not checked; if the directory is still missing, opening the
            // file throws and the export reports that error.
            downloadsDir.mkdirs()
            val file = java.io.File(downloadsDir, fileName)
            body.byteStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            return file.absolutePath
        }
    }

    override fun exportExcel(start: String, end: String) {
        view.showLoading()
        io.reactivex.Observable.fromCallable { fetchExcel(start, end) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { filePath ->
                    view.hideLoading()
                    // On success the message shown is the file's URI or path.
                    view.showMessage(filePath)
                },
                { error ->
                    view.hideLoading()
                    // Export failures are shown through showInfo with their message, not through
                    // showError.
                    view.showInfo(error.message ?: "Unknown error")
                }
            )
    }

    override fun start() {

    }

    /**
     * Requests up to 500 records per page. showPendingStudents is sent as "1" or "0", and page ==
     * 1 tells the view whether this is the first page.
     */
    fun getDailyStat(dateStart: String, dateEnd: String, showPendingStudents: Boolean, page: Int, keyword: String?) {
        view.showLoading()
        ApiClient.getInstance().retrofit
            .create(RetrofitApi.facePhp::class.java)
            .getCheckinStat(UserPrefs.getBranchId(), dateStart, dateEnd, page.toString(), "500", if (showPendingStudents) "1" else "0", keyword)
            .compose(ApiClient.preHandle2())
            .subscribe(
                {
                    view.hideLoading()
                    view.showCheckinItem(it.data, page == 1)
                },
                {
                    view.hideLoading()
                    // A ServerError with id face_checkin_need_config is shown as a warning; every
                    // other failure goes to showError.
                    if (it is ServerError && it.id.equals("face_checkin_need_config")) {
                        view.showWarning(it.message!!)
                    } else {
                        view.showError(it)
                    }
                }
            )
    }

    /**
     * Requests 20 members per page; as above, page == 1 marks the first page for the view.
     */
    override fun getMemListRange(start: String, end: String, page: Int) {
        view.showLoading()
        ApiClient.getInstance().retrofit
            .create(RetrofitApi.facePhp::class.java)
            .getMemListRange(
                branchID = UserPrefs.getBranchId(),
                start = start,
                end = end,
                page = page.toString(),
                limit = "20"
            )
            .compose(ApiClient.preHandle2())
            .subscribe(
                {
                    view.hideLoading()
                    view.showMemberItem(it.data, page == 1)
                },
                {
                    view.hideLoading()
                    view.showError(it)
                }
            )
    }
}
