/*
 * Uploads an image file to COS object storage and reports its public URL and pixel size in an
 * UpimgBean. imageUpload builds a dated object key, reads the image bounds on an IO thread, and
 * then passes the file to createUploadObservable. That method starts a transfer-manager upload and
 * emits the CDN URL on success or an error on failure. The SDK gets its temporary credentials
 * through CosCredentialProvider, which fetches them from the app's server with a blocking HTTP
 * call, and the final result is delivered on the main thread.
 */
package com.quataro.face.utils

import android.graphics.BitmapFactory
import app.AppContext
import com.google.gson.Gson
import com.quataro.face.bean.UpimgBean
import com.quataro.face.bean.uploadTokenBean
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
import app.network.ApiClient
import okhttp3.Request
import io.reactivex.Observable as Observable2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import util.DateUtils
import java.io.File
import java.util.Date

abstract class uploadImageNew {

    companion object {

        fun imageUpload(file: File): Observable2<UpimgBean> {
            // The chain never changes ret; failures reach subscribers through onError instead.
            val upimgBean = UpimgBean().apply {
                ret = "1"
            }
            // The key is built when imageUpload is called, not on subscription. For example,
            // branch "7", user "42" and a 153,600-byte file at 09:05:03.120 give
            // "image/7/<yyyy>/<MM>/<dd>/android/42-090503120-153600.jpg", and a missing branch
            // gives "0".
            val key = "image/${UserPrefs.getBranchIdOrDefault()}/${DateUtils.format(Date(), "yyyy")}/${DateUtils.format(Date(), "MM")}/${DateUtils.format(Date(), "dd")}/android/${UserPrefs.prefs.getString("USER_ID", "")}-${DateUtils.format(Date(), "HHmmssSSS")}-${file.length()}.jpg"
            return Observable2.just(file).subscribeOn(Schedulers.io()).map {
                val options = BitmapFactory.Options()
                // Only the header is decoded and no bitmap is allocated; if decoding fails, both
                // sizes are -1 and are stored as "-1".
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                upimgBean.data.height = options.outHeight.toString()
                upimgBean.data.width = options.outWidth.toString()
                it
            }.observeOn(AndroidSchedulers.mainThread()).flatMap {
                createUploadObservable(
                    key,
                    it
                )
            }.map {
                // One bean gets its size from the first map and its URL here, so subscribing again
                // reuses and overwrites that same instance.
                upimgBean.data.url = it
                upimgBean
            }.observeOn(AndroidSchedulers.mainThread())
        }

        fun createUploadObservable(key: String, file: File): Observable2<String> {
            // create runs this block once per subscription, so each subscriber starts its own
            // upload with a new service and a new transfer manager.
            return Observable2.create<String> { subscriber ->
                val cosXmlServiceConfig: CosXmlServiceConfig = CosXmlServiceConfig.Builder()
                    .setRegion("ap-shanghai")
                    .isHttps(true)
                    .builder()
                val cosXmlService = CosXmlService(AppContext.getApplication(), cosXmlServiceConfig, CosCredentialProvider())

                // Files above 20 MiB (20,971,520 bytes) are sent in 10 MiB parts; e.g. a 45 MiB
                // file goes in 5 parts.
                val transferConfig: TransferConfig = TransferConfig.Builder()
                    .setDivisionForUpload(20L * 1024 * 1024)
                    .setSliceSizeForUpload(10L * 1024 * 1024)
                    .build()
                val transferManager = TransferManager(cosXmlService, transferConfig)
                val cosxmlTask = transferManager.upload(
                    "your-bucket-APPID",
                    key,
                    file.absolutePath,
                    null
                )
                cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
                    override fun onFail(
                        request: CosXmlRequest?,
                        exception: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        // The client exception is preferred, then the service exception, and if
                        // both are null a generic exception is used, so onError always gets a
                        // non-null error.
                        if (exception != null) subscriber.onError(exception) else subscriber.onError(
                            serviceException
                                ?: Exception("\u4e0a\u4f20\u5931\u8d25")
                        )
                    }

                    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                        // The emitted URL is the CDN base passed through ApiClient.address plus
                        // the object key, and the SDK result itself is not read.
                        subscriber.onNext(ApiClient.address("https://cdn.example/") + key)
                        subscriber.onComplete()
                    }
                })
            }
        }
    }

    /**
     * The SDK calls this whenever it needs credentials, and the HTTP call blocks the calling
     * thread.
     */
    class CosCredentialProvider : BasicLifecycleCredentialProvider() {
        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            // 首先从您的临时密钥服务器获取包含了密钥信息的响应
            val credentialServer =
                ApiClient.getInstance().cdnRetrofit.baseUrl().toString() + "noCheck/getYibuImageUploadKey"
            val credentialRequest: Request = Request.Builder()
                .url(credentialServer)
                .get()
                .build()
            val credentialResult =
                ApiClient.okHttpClient.newCall(credentialRequest).execute()
            // string() reads the whole body and closes it, and Gson then maps the JSON onto
            // uploadTokenBean.
            val jsonStr = credentialResult.body!!.string()
            val keyInfo = Gson().fromJson(jsonStr, uploadTokenBean::class.java)
            val credentialData = keyInfo.data

            // 解析响应报文，并获取密钥相关信息
            val secretId = credentialData.credentials.tmpSecretId
            val secretKey = credentialData.credentials.tmpSecretKey
            val token = credentialData.credentials.sessionToken
            val startTime = credentialData.startTime
            val expiredTime = credentialData.expiredTime
            // The server's start and expiry times set how long the SDK treats these credentials as
            // valid.
            return SessionQCloudCredentials(
                secretId,
                secretKey,
                token,
                startTime,
                expiredTime
            )
        }
    }
}
