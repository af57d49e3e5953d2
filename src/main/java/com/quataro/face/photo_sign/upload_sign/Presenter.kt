/*
 * Uploads a signature photo and turns it into a face-sign result for the view. uploadSignFile
 * first refreshes the upload token shared on the face-detector presenter. It then suspends on
 * uploadFileToCos until the transfer callback hands back the object key. That key goes to a face
 * search endpoint, and the matches are passed on to a face-sign endpoint. The view shows loading
 * throughout and finally receives the result, with each item pointing at the uploaded image.
 */
package com.quataro.face.photo_sign.upload_sign

import app.AppContext
import com.google.gson.Gson
import com.quataro.face.face_detector.Presenter as FaceDetectorPresenter
import com.quataro.face.face_detector.Presenter.SessionCredentialProvider
import com.quataro.face.face_detector.Presenter.faceSignModel
import com.quataro.face.network.RetrofitApi.faceNode
import com.quataro.face.network.RetrofitApi.facePhp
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
import app.network.ApiClient
import util.DateUtils
import java.io.File
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Registers itself with the view in init, so the view holds this presenter as soon as it is
 * constructed.
 */
class Presenter(private val mView: UploadSignView) : UploadSignPresenter {

    init {
        mView.setPresenter(this)
    }


    override fun start() {
    }

    override suspend fun uploadSignFile(file: File) {
        mView.showLoading()
        // Seconds, to match tokenExpireTime; with expiry 10000 and now 9500, 9500 > 9400 holds and
        // the token is fetched again.
        val nowTimeUnix = System.currentTimeMillis() / 1000

        // Refresh the cached upload token when it is missing or expires within 10 minutes
        if (nowTimeUnix > FaceDetectorPresenter.tokenExpireTime - 600 || FaceDetectorPresenter.cachedToken == null) {
            FaceDetectorPresenter.cachedToken = FaceDetectorPresenter.getToken()
        }

        // Suspends here until the upload callback resumes with the generated key or an exception.
        val key = uploadFileToCos(file)

        val faceAndroidCdn = ApiClient.getInstance().cdnRetrofit.create(faceNode::class.java)
        val search = faceAndroidCdn.searchFace(ApiClient.getCookies(),
                UserPrefs.getBranchId(),
                ApiClient.address("https://upload-bucket.example/") + key,
                "1",
                "1")

        // Any ret other than "1" ends the flow after showing the error, so faceSign is never
        // called for a failed search.
        if (search.ret != "1") {
            mView.showMessage(search.errMsg)
            mView.hideLoading()
            return
        }

        val faceAndroid = ApiClient.getInstance().retrofit.create(facePhp::class.java)
        val gson = Gson()

        // Each search hit becomes a faceSignModel of image URL and student ID, sent as one JSON
        // array string.
        val faceInfo = gson.toJson(search.data.list.map { faceSignModel(it.imageUrl, it.studentID) })

        var getInfo = faceAndroid.faceSign(UserPrefs.getBranchId(), faceInfo)

        val url = ApiClient.address("https://cdn.example/") + key

        // Every returned item gets the same URL, the CDN address of the just-uploaded key,
        // overwriting what the service returned.
        getInfo.data.list = getInfo.data.list.map {
            it.url = url
            return@map it
        }

        mView.showUploadSign(getInfo.data)
        mView.hideLoading()
    }

    /**
     * Bridges the callback-based transfer into a coroutine; the caller resumes on whichever of
     * onSuccess or onFail fires.
     */
    suspend fun uploadFileToCos(file: File) : String = suspendCoroutine { cont ->
        val cosConfig = CosXmlServiceConfig.Builder()
                .setRegion("ap-shanghai")
                .isHttps(true)
                .setAccelerate(true)
                .builder()

        val cosXmlService = CosXmlService(AppContext.getApplication(), cosConfig, SessionCredentialProvider())

        // Files of 20 MB or more are sent in 10 MB slices, smaller ones in a single request.
        val transferManager = TransferManager(cosXmlService,
                TransferConfig.Builder()
                        .setDivisionForUpload(20 * 1024 * 1024) // 设置大于等于 20M 的文件进行分片上传
                        .setSliceSizeForUpload(10 * 1024 * 1024) // 设置默认分片大小为 10M
                        .build())

        val year = DateUtils.format(Date(), "yyyy")
        val month = DateUtils.format(Date(), "MM")
        val day = DateUtils.format(Date(), "dd")

        // The key looks like faceImg/2024/03/05/<branch>/142530123-<user>-<hash>.jpg; toUInt keeps
        // a negative hashCode from adding a minus sign.
        val filename = "faceImg/$year/$month/$day/${UserPrefs.getBranchId()}/" + DateUtils.format(Date(), "HHmmssSSS") + "-" +
                UserPrefs.prefs.getString("USER_ID", "") + "-" +
                file.hashCode().toUInt() + ".jpg"

        val uploadTask = transferManager.upload("upload-bucket-APP_ID",
                                                filename,
                                                file.absolutePath, null)

        // 设置返回结果回调
        uploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult) {
                cont.resume(filename)
            }

            override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                // A client exception takes precedence over a service one; with neither set, the
                // coroutine resumes with an empty key instead of failing.
                if (clientException != null) cont.resumeWithException(clientException)
                else if (serviceException != null) cont.resumeWithException(serviceException)
                else cont.resume("")
            }
        })
    }

}
