/*
 * Drives a face sign-in screen: it streams camera frames into an ML Kit face detector and, when a
 * frame holds a face that passes isFaceBigEnough, hands a snapshot of the preview to the
 * presenter's searchFace. onViewCreated wires everything once: the presenter, the detector, the
 * camera permission request that starts the camera, text-to-speech, the two lists and the click
 * handlers. The presenter reports back through showStatus, showFaces, showBranch and showError.
 * Every status message travels as a LogMessage on the EventBus into a capped log list, which
 * switchLog swaps with the face list. lastFaceTime is shared by the analysis path and showStatus
 * to space out searches.
 */
package com.quataro.face.face_detector

import com.jakewharton.rxbinding.view.RxView

import android.Manifest
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.quataro.face.BaseFragment
import com.quataro.face.MyApplication
import com.quataro.face.R
import com.quataro.face.bean.model.BranchInfoModel
import com.quataro.face.utils.FirebaseEventLogger
import com.quataro.face.utils.TimeUtil
import com.quataro.face.utils.AppLog
import util.DateUtils
import adapter.DataAdapter
import adapter.SpaceItemDecoration
import app.events.ThrottleTransformers as ClickThrottle
import app.events.EventBus
import com.tbruyelle.rxpermissions.RxPermissions
import app.databinding.CameraBranchBinding
import app.databinding.SingleButtonBinding
import mvp.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FaceDetectorFragment : BaseFragment(), FaceDetectorView {
    private lateinit var mBinding: CameraBranchBinding
    lateinit var detector: FaceDetector

    private lateinit var mPresenter: FaceDetectorPresenter
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var mAdapter: DataAdapter
    private lateinit var mLogAdapter: DataAdapter
    /**
     * Kept as its own field, apart from the wrapping DataAdapter, so the log handler can read the
     * item count and items when trimming and scrolling.
     */
    private val mLogTexts = TextAdapter()
    private var tts: TextToSpeech? = null

    /**
     * Written by the analysis path and by showStatus; a frame with faces less than 2000 ms after
     * this value is dropped.
     */
    private var lastFaceTime = 0L
    /**
     * Starts at 0, so the first log entry measures its gap from zero; see the check in the log
     * handler.
     */
    private var lastLogTime = 0L
    private var logVisible = false
    /**
     * Flipped by the preview click and passed to startCamera to pick the lens.
     */
    private var backCamera = true

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding and the analysis executor are created only when isViewReused() returns
        // false; otherwise the binding made earlier is returned.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate<CameraBranchBinding>(inflater!!, R.layout.camera_branch, container, false)
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        if (!isViewReused()) {
            // the presenter attaches itself to this view
            Presenter(this)
            // mPresenter is lateinit and is assigned only in setPresenter, so this call relies on
            // that having happened during the construction just above.
            mPresenter.start()
            mBinding.signState.visibility = View.GONE

            val option = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setMinFaceSize(0.2f)
                .enableTracking()
                .build()
            detector = FaceDetection.getClient(option)

            if (MyApplication.isHuaweiTest()) {
                AppLog.Toast(getString(R.string.tips_sign_in_by_face_detect_failed))
            }

            // startCamera is called with its default, so the first bind always uses the back
            // camera, matching backCamera's initial value. On refusal the screen pops itself off
            // the back stack.
            RxPermissions.getInstance(mContext).request(Manifest.permission.CAMERA).subscribe { granted: Boolean ->
                if (!granted) {
                    showMessage(getString(R.string.toast_no_camera_permission))
                    showError(getString(R.string.toast_no_camera_permission))
                    parentFragmentManager.popBackStack()
                } else {
                    startCamera()
                }
            }


            // Language and speech rate are set only once the engine reports SUCCESS in this
            // callback. The outcome is announced through showError, which also logs it.
            tts = TextToSpeech(mContext) {
                when (it) {
                    TextToSpeech.SUCCESS -> {
                        tts?.language = Locale.CHINESE
                        tts?.setSpeechRate(1.75f)
                        showError(getString(R.string.tip_tts_running))
                    }
                    else -> {
                        showError(getString(R.string.tip_tts_error))
                    }
                }
            }

            mAdapter = DataAdapter(FaceLogAdapter(), mContext)
            mBinding.list.layoutManager = LinearLayoutManager(mContext)
            mBinding.list.adapter = mAdapter

            mBinding.list.addItemDecoration(SpaceItemDecoration(8))
            mPresenter.getTodayFaceLog()
            mPresenter.getBranchInfo()

            mLogAdapter = DataAdapter(mLogTexts, mContext)

            RxView.clicks(mBinding.backgroundImageView).compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("首页_人脸签到_切换前后摄像头")
                    // change camera
                    backCamera = !backCamera
                    startCamera(backCamera)
                }

            // A single-button dialog is shown as soon as the view is first created and is closed
            // by its button.
            val buttonView: SingleButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.single_button, null, false)
            val customDialog = AlertDialog.Builder(mContext, R.style.AlertText)
                .setView(buttonView.root)
                .show()

            RxView.clicks(buttonView.button).compose(ClickThrottle.delay())
                .subscribe {
                    customDialog.dismiss()
                }

            // Kept in disposables, so the subscription ends when this fragment is destroyed.
            disposables.add(EventBus.getInstance().events().subscribe {
                if (it is LogMessage) {
                    var duration = System.currentTimeMillis() - lastLogTime
                    // the first entry has no previous time to measure from
                    if (duration > 1000000000000L) {
                        duration = 0
                    }
                    lastLogTime = System.currentTimeMillis()
                    // Each entry reads: current time, gap since the previous entry, message.
                    mLogAdapter.appendData(listOf("${TimeUtil.getCurrentTime()} ${formatDuration(duration)} ${it.getLog()}"))

                    // Above 1000 entries the list is cut to its newest 200, so it cannot grow
                    // without bound.
                    if (mLogTexts.itemCount > 1000) {
                        // For example, at 1001 entries indices 801 to 1000 are kept, which gives
                        // the newest 200.
                        mLogAdapter.setData((mLogTexts.itemCount - 200 until mLogTexts.itemCount).map { i -> mLogTexts.getItem(i) })
                    }

                    if (logVisible) {
                        // Because the log list uses a reversed layout, the last index is drawn at
                        // the top, so this keeps the newest entry in view.
                        mBinding.list.scrollToPosition(mLogTexts.itemCount - 1)
                    }
                    AppLog.info("${TimeUtil.getCurrentTime()} ${formatDuration(duration)} ${it.getLog()}")
                }
            })

            RxView.clicks(mBinding.btnLogSwitch).compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("首页_人脸签到_查看打卡日志")
                    switchLog()
                }
        }
    }

    /**
     * Swaps both the adapter and the layout manager on the same RecyclerView. The log view uses
     * reverseLayout true so that appended entries appear first, while the face list keeps normal
     * order.
     */
    fun switchLog() {
        logVisible = !logVisible
        if (logVisible) {
            // show log
            mBinding.btnLogSwitch.text = getString(R.string.btn_hide_log)
            mBinding.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true)
            mBinding.list.adapter = mLogAdapter
        } else {
            // show face list
            mBinding.btnLogSwitch.text = getString(R.string.btn_show_log)
            mBinding.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            mBinding.list.adapter = mAdapter
        }
    }

    /**
     * May run again on every lens toggle; unbindAll below clears the previous use cases before the
     * new selector is bound.
     */
    private fun startCamera(backCamera: Boolean = true) {
        EventBus.getInstance().post(LogMessage(getString(R.string.log_start_face_detector)))
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mContext)
        // The listener runs on the main executor, so binding and the preview surface are set up on
        // the UI thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder()
                .build()

            preview.setSurfaceProvider(mBinding.previewView.surfaceProvider)

            val imageCapture = ImageCapture.Builder()
                .build()

            val imageAnalyzer = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            EventBus.getInstance().post(LogMessage(getString(R.string.log_init_face_detector)))

            // Frames are analyzed on the single-thread cameraExecutor, one at a time.
            imageAnalyzer.setAnalyzer(cameraExecutor) { imageProxy ->
                analyzeImage(imageProxy)
            }

            // Select back camera as a default
            val cameraSelector = if (backCamera) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture, imageAnalyzer
                )

            } catch (ex: Exception) {
                AppLog.error(ex)
                showError(getString(R.string.error_bind_camera) + " " + ex.message)
            }

        }, ContextCompat.getMainExecutor(mContext))
    }

    /**
     * Each branch closes imageProxy exactly once: on a null image, on throttle, on a small face,
     * on a missing bitmap, after the search, when no face is found, on detector failure, or in the
     * catch. The success and failure listeners of the ML Kit task run on the main thread.
     */
    private fun analyzeImage(imageProxy: ImageProxy) {
        try {
            imageProxy.image?.let {
                val image = InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
                detector.process(image)
                    .addOnSuccessListener { faces ->
                        if (faces.size > 0) {
                            // Example: lastFaceTime is 9000 and a face arrives at 10000; the 1000
                            // ms gap is under 2000, so the frame is closed and skipped.
                            if (System.currentTimeMillis() - lastFaceTime < 2000) {
                                // at most one detection every 2 seconds
                                imageProxy.close()
                                return@addOnSuccessListener
                            } else {
                                lastFaceTime = System.currentTimeMillis()
                                EventBus.getInstance().post(LogMessage(getString(R.string.log_format_image_success)))
                            }

                            // check face is big enough
                            if (!isFaceBigEnough(faces)) {
                                EventBus.getInstance().post(LogMessage(getString(R.string.log_face_ignore, faces.size)))
                                // close
                                imageProxy.close()
                                return@addOnSuccessListener
                            }

                            // take the current preview frame
                            val bitmap = mBinding.previewView.bitmap ?: run {
                                imageProxy.close()
                                return@addOnSuccessListener
                            }

                            // detect
                            GlobalScope.launch(Dispatchers.Main) {
                                try {
                                    mPresenter.searchFace(bitmap)
                                    lastFaceTime = System.currentTimeMillis()
                                } catch (ex: Exception) {
                                    AppLog.error(ex)
                                    EventBus.getInstance().post(LogMessage(ex.message ?: ""))
                                    showError(getString(R.string.error_detect_face))
                                }
                                // close
                                imageProxy.close()
                            }

                        } else {
                            // lastLogTime is updated by the log handler on every LogMessage, so
                            // this entry is posted only after more than 2000 ms without any log
                            // entry.
                            if (System.currentTimeMillis() - lastLogTime > 2000) {
                                EventBus.getInstance().post(LogMessage(getString(R.string.log_none_face_detected)))
                            }
                            imageProxy.close()
                        }
                    }
                    .addOnFailureListener { e ->
                        onFaceDetectionFailed(imageProxy, e)
                    }
            } ?: imageProxy.close()
        } catch (ex: Exception) {
            // A failure while converting the frame still closes it so the analyzer keeps receiving
            // frames. This runs on the camera executor, so the error is shown on the main thread.
            AppLog.error(ex)
            imageProxy.close()
            val message = getString(R.string.error_format_image) + " " + ex.message
            mBinding.root.post { showError(message) }
        }
    }

    /**
     * Runs on the detection task's failure listener. It reports the error, logs it and closes the
     * frame so analysis can continue.
     */
    private fun onFaceDetectionFailed(imageProxy: ImageProxy, e: Exception) {
        showError(getString(R.string.error_fail_to_detect_face) + " " + e.message)
        AppLog.error(e)
        imageProxy.close()
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Throws ClassCastException if any presenter other than a FaceDetectorPresenter is
        // attached.
        this.mPresenter = presenter as FaceDetectorPresenter
    }

    override fun showBranch(branchInfo: BranchInfoModel) {
        mBinding.branchInfo = branchInfo
    }

    override fun getTitle(): String {
        return getString(R.string.app_sign_in_by_face)
    }

    override fun showFaces(list: MutableList<*>) {
        mAdapter.setData(list)
        // Jumps to the top only while the face list is the one shown, so an open log view is not
        // moved.
        if (!logVisible) {
            mBinding.list.scrollToPosition(0)
        }
    }

    override fun showStatus(name: String) {
        mBinding.signState.visibility = View.VISIBLE
        mBinding.titleTextView.text = name
        mBinding.signState.text = getString(R.string.face_sign_in_time) + " " + DateUtils.format(Date(), "HH:mm:ss")
        // Resetting lastFaceTime here blocks any new search for the next 2000 ms; the face list is
        // then reloaded to include this sign-in.
        lastFaceTime = System.currentTimeMillis()
        mPresenter.getTodayFaceLog()
    }

    override fun showError(message: String) {
        // QUEUE_FLUSH drops any speech still playing, so only the latest message is heard. Posting
        // a LogMessage also puts every error into the log list.
        tts?.speak(message, TextToSpeech.QUEUE_FLUSH, null)
        mBinding.emptyTextView.text = message
        EventBus.getInstance().post(LogMessage(message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions are swallowed, including access to lateinit fields that were never set
        // because no view was created.
        try {
            // Shutdown lets a running analysis finish but accepts no new frames. The detector and
            // the speech engine are released too.
            cameraExecutor.shutdown()
            detector.close()
            tts?.shutdown()
        } catch (e: Exception) {
            // ignore
        }
    }

    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle.
         */
        fun newInstance() = FaceDetectorFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
