/*
 * Drives the face sign-in screen: it loads today's face logs and the branch info through Rx calls,
 * and turns a captured bitmap into a sign-in. For a bitmap, searchFace refreshes the upload token
 * if needed, uploads the image to COS, asks the face service who is in it, signs those members in
 * and reports each result to the view. The companion's token fields are shared with
 * SessionCredentialProvider, which reads them whenever COS needs credentials, so a token must be
 * fetched before any upload. Progress is posted to EventBus as LogMessage, and a branch setting
 * decides whether buildTitle adds member descriptions.
 */
package com.quataro.face.face_detector

import android.graphics.Bitmap
import app.AppContext
import app.network.ApiClient
import util.DateUtils
import app.util.FileUtils2
import com.google.gson.Gson
import com.quataro.face.MyApplication
import com.quataro.face.R
import com.quataro.face.bean.BranchBean
import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.bean.FaceLogListBean
import com.quataro.face.bean.model.FaceLogModel
import com.quataro.face.bean.uploadTokenBean
import com.quataro.face.network.RetrofitApi
import com.quataro.face.utils.BranchSetUtil
import com.quataro.face.utils.UserPrefs
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import app.events.EventBus
import java.io.File
import java.io.Serializable
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class Presenter(mView: FaceDetectorView) : FaceDetectorPresenter {
    /**
     * The view receives every result and error, and the init block registers this presenter with
     * it as soon as the presenter is built.
     */
    val view = mView

    init {
        view.setPresenter(this)
    }


    companion object {
        /**
         * Timestamp (seconds) when current token will be expired
         */
        var tokenExpireTime = 0L
        /**
         * Stays null until getToken first runs; SessionCredentialProvider dereferences it with !!,
         * so COS credentials can only be produced after a token has been fetched.
         */
        var cachedToken: uploadTokenBean.DataBean? = null

        /**
         * Get COS upload token
         */
        @Suppress("BlockingMethodInNonBlockingContext")
        suspend fun getToken(): uploadTokenBean.DataBean {
            // The start message is posted before the token request, so it appears even if the
            // request throws.
            EventBus.getInstance().post(LogMessage(MyApplication.getInstance().getString(R.string.face_init)))

            // The result is stored in the shared companion field rather than only returned,
            // because SessionCredentialProvider reads cachedToken directly.
            cachedToken =
                    ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode::class.java)
                        .getUploadToken(
                            ApiClient.getCookies()
                        ) // 使用 Cookie
                        .data
            // searchFace compares this value with the current time in seconds to decide when to
            // refresh.
            tokenExpireTime = cachedToken!!.expiredTime

            return cachedToken!!
        }
    }

    /**
     * Item of the face sign request payload
     */
    class faceSignModel(var url: String, var mem_id: String) :
        Serializable

    /**
     * Nothing is loaded here; the view calls the loading methods itself.
     */
    override fun start() {

    }

    /**
     * Supplies COS credentials from the cached upload token
     */
    class SessionCredentialProvider : BasicLifecycleCredentialProvider() {
        /**
         * Builds fresh session credentials from whatever token is cached at call time, passing its
         * start and expiry times through unchanged.
         */
        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            return SessionQCloudCredentials(
                cachedToken!!.credentials.tmpSecretId,
                cachedToken!!.credentials.tmpSecretKey,
                cachedToken!!.credentials.sessionToken,
                cachedToken!!.startTime,
                cachedToken!!.expiredTime
            )
        }
    }

    /**
     * Bridges COS upload callbacks to the suspended coroutine in uploadBitmap by resuming it from
     * whichever callback fires.
     */
    class CosUploadListener(
        private val continuation: Continuation<String>,
        private val key: String,
    ) : CosXmlResultListener {

        override fun onFail(
            request: CosXmlRequest?,
            exception: CosXmlClientException?,
            serviceException: CosXmlServiceException?,
        ) {
            // A client exception takes precedence over a service exception; if both are null, the
            // upload resumes with an empty string instead of the key.
            when {
                exception != null -> continuation.resumeWithException(exception)
                serviceException != null -> continuation.resumeWithException(serviceException)
                else -> continuation.resume("")
            }
        }

        /**
         * Success returns the key given at construction; nothing is read from the result.
         */
        override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) =
            continuation.resume(key)
    }

    /**
     * Load today's face log list
     */
    override fun getTodayFaceLog() {

        /**
         * Fetch today's face logs and show them in the view.
         */
        ApiClient.getInstance().retrofit.create(RetrofitApi.facePhp::class.java)
            .getLogList(
                UserPrefs.getBranchId(),
                DateUtils.getPastDateString(0),
                DateUtils.getPastDateString(0),
                "1",
                "50",
                null
            )
            .compose(ApiClient.preHandle2<FaceLogListBean>())
            .subscribe({
                // Kept outside the settings lookup so the error branch can still show the logs
                // without titles applied.
                val logList = it.data.list

                // If the settings lookup fails, the logs are shown as they came from the server.
                BranchSetUtil.getBranchSet(BranchSetListBean.FACE_SIGN_CONFIG_TYPE).subscribe({ branchSetBean ->
                    var shouldRenderDesc = false
                    try {
                        // Any exception while reading the setting leaves the flag false; the
                        // description is shown only when open equals "1".
                        shouldRenderDesc = branchSetBean.data.findModel(BranchSetListBean.FACE_SIGN_MEM_DESC_CONFIG).open == "1"
                    } catch (e: Exception) {
                        //do nothing
                    }

                    view.showFaces(applyMemTitlesToList(logList, shouldRenderDesc))
                }, {
                    view.showFaces(logList)
                }
                )
            }, {
                view.showError(it)
            })
    }

    /**
     * Mutates the models in place and returns the same list. For example, memTitle "Amy" with
     * memDesc "Grade 3" becomes "Amy Grade 3"; when the flag is false, the list is returned
     * untouched.
     */
    fun applyMemTitlesToList(
        faceModels: List<FaceLogModel>,
        shouldRenderDesc: Boolean,
    ): List<FaceLogModel> {
        if (!shouldRenderDesc) {
            return faceModels
        }

        for (model in faceModels) {
            model.memTitle = buildTitle(model, shouldRenderDesc)
        }

        return faceModels
    }

    /**
     * Load branch info and show it
     */
    override fun getBranchInfo() {
        // Every showLoading is paired with a hideLoading on both the success and the error path.
        view.showLoading()

        ApiClient.getInstance().retrofit.create(RetrofitApi.branch::class.java)
            .getBranchInfo(UserPrefs.getBranchId())
            .compose(ApiClient.preHandle2<BranchBean>())
            .subscribe(
                {
                    view.hideLoading()
                    view.showBranch(it.data.branch)
                },
                {
                    view.hideLoading()
                    view.showError(it)
                }
            )
    }

    /**
     * Wraps the same branch-setting check as getTodayFaceLog in a suspend call. A failed lookup or
     * an unreadable setting both resume with false, so the caller never sees an error.
     */
    suspend fun shouldAppendMemDescInFaceSign(): Boolean =
        suspendCoroutine {
            BranchSetUtil.getBranchSet(BranchSetListBean.FACE_SIGN_CONFIG_TYPE)
                .subscribe(
                    { branchSetBean ->
                        var result = false
                        try {
                            result = branchSetBean.data.findModel(BranchSetListBean.FACE_SIGN_MEM_DESC_CONFIG).open == "1"
                        } catch (e: Exception) {
                            // do nothing.
                        }
                        it.resume(result)
                    },
                    { _ ->
                        it.resume(false)
                    }
                )
        }

    override suspend fun searchFace(bitmap: Bitmap) {
        // Refreshes once fewer than 600 seconds remain. For example, with an expiry of 10000, a
        // time of 9401 triggers a refresh. A null token has an expiry of 0 by default, so the
        // first test already passes for it.
        if (System.currentTimeMillis() / 1000 > tokenExpireTime - 10 * 60 ||
            cachedToken == null
        ) { // refresh when the token expires within ten minutes or is not initialized
            cachedToken = getToken()
        }

        EventBus.getInstance()
            .post(LogMessage(MyApplication.getInstance().getString(R.string.face_upload)))

        // Suspends until the upload finishes; an upload exception propagates out of searchFace
        // before the face service is called.
        val imageKey = uploadBitmap(bitmap)

        EventBus.getInstance()
            .post(LogMessage(MyApplication.getInstance().getString(R.string.face_send)))
        // The image URL is the bucket base address followed by the uploaded object key.
        val searchFaceAnsBean = ApiClient.getInstance().cdnRetrofit
            .create(RetrofitApi.faceNode::class.java)
            .searchFace(
                ApiClient.getCookies(), UserPrefs.getBranchId(),
                ApiClient.address("https://face-bucket.example/") + imageKey,
                "1", "1"
            )
        // Any ret other than "1" shows the server's message and stops before signing in anyone.
        if (searchFaceAnsBean.ret != "1") {
            view.showError(searchFaceAnsBean.errMsg)
            return
        }

        // The server time is treated as milliseconds; a warning is logged only when it runs more
        // than 2000 ms ahead of the device clock.
        val diff = searchFaceAnsBean.data.time - System.currentTimeMillis()
        if (diff > 2 * 1000) {
            EventBus.getInstance().post(
                LogMessage(
                    MyApplication.getInstance().getString(
                        R.string.face_searchFace_time,
                        diff
                    )
                )
            )
        }

        // The names of all matched students are logged as a single comma-separated string.
        EventBus.getInstance()
            .post(
                LogMessage(
                    MyApplication.getInstance().getString(
                        R.string.face_update_ids,
                        searchFaceAnsBean.data.list.map { it.studentName }.joinToString(",")
                    )
                )
            )

        // Sends the matches as a JSON array of url and mem_id pairs, one per matched student.
        val ret =
            ApiClient.getInstance().retrofit.create(RetrofitApi.facePhp::class.java)
                .faceSign(
                    UserPrefs.getBranchId(),
                    Gson().toJson(searchFaceAnsBean.data.list.map {
                        faceSignModel(
                            it.imageUrl,
                            it.studentID
                        )
                    })
                )

        // The description setting is looked up only after the sign-in call has returned.
        val shouldRenderDesc = shouldAppendMemDescInFaceSign()
        // For each signed-in member, the toast text is the title, the OK text and any readOut,
        // while the status line shows the title alone.
        for (result in ret.data.list) {
            var tmpMsg = buildTitle(result, shouldRenderDesc)
            tmpMsg += MyApplication.getInstance().getString(R.string.face_ok)
            if (!result.readOut.isNullOrEmpty()) {
                tmpMsg += " " + result.readOut
            }
            view.showError(tmpMsg)
            view.showStatus(buildTitle(result, shouldRenderDesc))
        }
        // Skipped members get the error text, plus any readOut, but no status update.
        for (result in ret.data.list_skip) {
            var tmpMsg = buildTitle(
                result,
                shouldRenderDesc
            ) + MyApplication.getInstance().getString(R.string.face_err)

            if (!result.readOut.isNullOrEmpty()) {
                tmpMsg += " " + result.readOut
            }
            view.showError(tmpMsg)
        }

        // The log list is reloaded only when nobody was signed in. If nobody was skipped either,
        // the face matched no member.
        if (ret.data.list.size == 0) {
            // reload today's face log list
            getTodayFaceLog()
            if (ret.data.list_skip.size == 0) {
                view.showError(MyApplication.getInstance().getString(R.string.face_not_member))
            }
        }
    }

    /**
     * A null memTitle becomes "". The description is trimmed and added only if the title does not
     * already contain it. For example, title "Amy (Grade 3)" with desc " Grade 3 " stays
     * unchanged.
     */
    fun buildTitle(result: FaceLogModel, shouldRenderDesc: Boolean): String {
        val title = result.memTitle ?: ""
        if (!shouldRenderDesc) {
            return title
        }
        val desc = result.memDesc?.trim()
        if (desc.isNullOrEmpty()) {
            return title
        }
        if (title.contains(desc)) {
            return title
        } else {
            return "$title $desc"
        }
    }

    /**
     * Upload bitmap to COS and return the object key
     */
    suspend fun uploadBitmap(bitmap: Bitmap): String {

        /**
         * Step 1. 初始化 COS Service
         */
        // 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion("ap-shanghai")
            .isHttps(true) // 使用 HTTPS 请求, 默认为 HTTP 请求
            .setAccelerate(true)
            .builder()

        // 初始化 COS Service
        val cosXmlService =
            CosXmlService(
                AppContext.getApplication(), serviceConfig,
                SessionCredentialProvider()
            )

        // 初始化 TransferConfig
        val transferConfig = TransferConfig.Builder()
            .setDivisionForUpload(20 * 1024 * 1024) // 设置大于等于 20MB 使用分块上传
            .setSliceSizeForUpload(10 * 1024 * 1024) // 设置默认分块上传的块大小为 10MB
            .build()

        // 初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        /**
         * Step 2. Upload file and acquire result
         */

        val saveFile = saveBitmapToFile(bitmap)

        // The bucket name must match the bucket behind the address used in searchFace, since the
        // uploaded key is appended to that address.
        val bucket = "face-bucket"
        // The path parts year, month, day and HHmmssSSS each come from a separate Date() call. The
        // File hash is converted with toUInt so the name has no minus sign, and -1, for example,
        // becomes 4294967295. A missing USER_ID leaves two adjacent hyphens.
        val key =
            /**
             * Upload file to faceImg/{date}/{current branch}/{time}-{current userId}-{file hash}.jpg
             */
            "faceImg" + "/" + DateUtils.format(
                Date(),
                "yyyy"
            ) + "/" + DateUtils.format(
                Date(),
                "MM"
            ) + "/" + DateUtils.format(
                Date(),
                "dd"
            ) + "/" + UserPrefs.getBranchId() + "/" + DateUtils.format(
                Date(),
                "HHmmssSSS"
            ) + "-" + UserPrefs.prefs.getString(
                "USER_ID",
                ""
            ) + "-" + saveFile.hashCode().toUInt() + ".jpg"
        // The !! requires saveBitmapToFile to return a file; a null result stops the upload here,
        // before any transfer starts.
        val srcPath = saveFile!!.absolutePath

        // 上传对象
        val cosXmlUploadTask = transferManager.upload(bucket, key, srcPath, null)

        // Suspends until the listener fires. The coroutine resumes exactly once, with the key or
        // with an exception.
        // The saved copy is deleted once the upload has ended either way.
        try {
            // The listener is attached inside suspendCoroutine so its callback can resume this
            // call.
            return suspendCoroutine {
                cosXmlUploadTask.setCosXmlResultListener(CosUploadListener(it, key))
            }
        } finally {
            // Runs after either a resume or a thrown exception, so the cache copy never outlives
            // the upload.
            saveFile.delete()
        }
    }

    /**
     * Convert bitmap to local file, named after the current time
     */
    fun saveBitmapToFile(bitmap: Bitmap): File? {
        // The cache file is named from the current time plus "face.jpg"; whatever
        // FileUtils2.saveBitmap returns, including null, is passed straight back to uploadBitmap.
        val targetFile =
            FileUtils2.getCacheFile(DateUtils.format(Date(), "HHmmssSSS") + "face.jpg")
        return FileUtils2.saveBitmap(bitmap, targetFile)
    }

}
