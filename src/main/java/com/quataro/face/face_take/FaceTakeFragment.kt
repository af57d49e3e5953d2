/*
 * Captures face photos for one student with a CameraX preview, compresses a snapshot into a file
 * and passes it to the presenter for upload, while the student's existing faces show in a
 * three-column grid. The student id lives in the fragment arguments. When that id is missing, a
 * student picker opens, and its choice is written back into the arguments so later button taps use
 * it. The presenter is created in onViewCreated and reports back through showStudentFace and
 * showBranchInfo. The preview starts only after camera permission is granted. The cancel button
 * acts as the shutter and as "retake", switching between the live preview and the captured
 * overlay.
 */
package com.quataro.face.face_take

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import com.jakewharton.rxbinding.view.RxView
import com.quataro.face.BaseFragment
import com.quataro.face.MyApplication
import com.quataro.face.R
import com.quataro.face.bean.model.BranchInfoModel
import com.quataro.face.bean.model.StudentFaceModel
import com.quataro.face.bean.model.StudentModelWithFace
import com.quataro.face.student.detail_face.Adapter
import com.quataro.face.student.list.StudentListFragment
import com.quataro.face.utils.FirebaseEventLogger
import com.tbruyelle.rxpermissions.RxPermissions
import app.databinding.FaceRegisterBinding
import compress.CompressBuilder
import adapter.DataAdapter
import rx.Observable
import rx.Subscriber
import app.events.ThrottleTransformers as ClickThrottle
import com.quataro.face.utils.AppLog
import app.util.TextValidator
import mvp.BasePresenter
import java.io.File

class FaceTakeFragment : BaseFragment(), FaceTakeView {

    private lateinit var mBinding: FaceRegisterBinding
    private lateinit var mPresenter: FaceTakePresenter

    private lateinit var mAdapter: DataAdapter

    /**
     * Holds the latest compressed capture. Confirm uploads it only when non-null, and nothing here
     * clears it after an upload or a retake.
     */
    private var photoFile: File? = null
    /**
     * Flipped on each photoView tap. The first startCamera() call uses its default of true, which
     * matches this initial value.
     */
    private var useBackCamera = true

    override fun getTitle(): String {
        return getString(R.string.title_face)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun createView(inflater: LayoutInflater?,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        if (!isViewReused()) {
            // A reused view keeps the earlier binding. Because mBinding is lateinit, the first
            // call must not report a reused view.
            mBinding = DataBindingUtil.inflate(inflater!!, R.layout.face_register, container, false)
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        // Returning early on a reused view keeps click subscriptions, the permission request and
        // the presenter from being set up a second time.
        if (isViewReused()) {
            return
        }

        // The presenter attaches itself to this view
        Presenter(this)
        // mPresenter is lateinit and is set only in setPresenter, so the constructor call above
        // has to run first or this access throws.
        mPresenter.start()

        // If the argument id fails TextValidator.isVisible, for example after newInstance(null),
        // the picker opens instead of a student load.
        if (!TextValidator.isVisible(arguments?.getString(STUDENT_ID, ""))) {
            showStudentPicker()
        } else {
            // The !! relies on arguments, which newInstance always sets.
            mPresenter.getStudentInfo(arguments?.getString(STUDENT_ID, "")!!)
        }

        // Tapping a face item deletes that face through the presenter. Tapping a photo does
        // nothing.
        val adapter = Adapter(object : Adapter.ItemListener {
            override fun onPhotoClick(url: String) {
            }

            override fun onItemClick(face: StudentFaceModel?) {
                FirebaseEventLogger.addEvent("首页_人脸采集_删除照片")
                mPresenter.deleteFace(face)
            }
        })

        if (MyApplication.isHuaweiTest()) {
            AppLog.Toast(getString(R.string.prompt_huawei_test))
        }

        // The preview is bound only on grant. On denial a message is shown and the fragment is
        // popped off the back stack.
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (!granted) {
                        showMessage(getString(R.string.error_permission_failed))
                        parentFragmentManager.popBackStack()
                    } else {
                        startCamera()
                    }
                }

        mAdapter = DataAdapter(adapter, mContext)
        mAdapter.setEmptyView(TextView(mContext))
        mBinding.recyclerView.adapter = mAdapter
        // Three columns, matching the three-face limit applied in showStudentFace.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)

        mPresenter.getBranchInfo()

        RxView.clicks(mBinding.photoView)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("首页_人脸采集_切换前后摄像头")
                    // Switching lenses discards the shown capture: the preview comes back, the
                    // overlay is hidden and confirm is disabled until a new photo is taken.
                    useBackCamera = !useBackCamera
                    mBinding.viewFinder.visibility = View.VISIBLE
                    mBinding.confirmButton.isEnabled = false
                    mBinding.overlay.visibility = View.GONE

                    startCamera(useBackCamera)
                }

        RxView.clicks(mBinding.cancelButton)
                .compose(ClickThrottle.delay())
                .subscribe {
                    // Without a chosen student the button opens the picker. Otherwise it captures
                    // while the preview is visible, and when the overlay is showing it returns to
                    // the preview for a retake.
                    if (!TextValidator.isVisible(arguments?.getString(STUDENT_ID, ""))) {
                        showStudentPicker()
                        return@subscribe
                    }

                    if (mBinding.viewFinder.visibility == View.VISIBLE) {
                        FirebaseEventLogger.addEvent("首页_人脸采集_确认拍照")
                        capturePhoto()
                    } else {
                        mBinding.viewFinder.visibility = View.VISIBLE
                        mBinding.confirmButton.isEnabled = false
                        mBinding.overlay.visibility = View.GONE
                    }
                }

        RxView.clicks(mBinding.confirmButton)
                .compose(ClickThrottle.delay())
                .subscribe {
                    photoFile?.run {
                        FirebaseEventLogger.addEvent("首页_人脸采集_确认录入")
                        // The id is read at tap time, so a student picked after the fragment was
                        // created is the one used.
                        mPresenter.uploadFace(this, arguments?.getString(STUDENT_ID, "")!!)
                    }
                }

        RxView.clicks(mBinding.nameTextView)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("首页_人脸采集_切换学员")
                    showStudentPicker()
                }
    }

    override fun showStudentFace(student: StudentModelWithFace) {
        mBinding.studentModel = student
        mAdapter.setData(student.faceInfo.list)

        // With three or more faces stored, the shutter is disabled and greyed. Confirm stays
        // disabled in both branches until a new capture enables it.
        if (student.faceInfo.list.size >= 3) {
            mBinding.cancelButton.isEnabled = false
            mBinding.cancelButton.setTextColor(mContext.getColor(R.color.color_gray))
            mBinding.confirmButton.isEnabled = false
        } else {
            mBinding.cancelButton.isEnabled = true
            mBinding.cancelButton.setTextColor(mContext.getColor(R.color.color_text_link))
            mBinding.confirmButton.isEnabled = false
        }

        // Every time a student is shown, the view resets to the live preview with no pending
        // capture on screen.
        mBinding.viewFinder.visibility = View.VISIBLE
        mBinding.confirmButton.isEnabled = false
        mBinding.overlay.visibility = View.GONE
    }

    override fun showBranchInfo(branchInfo: BranchInfoModel) {
        mBinding.branchInfo = branchInfo
    }

    override fun setPresenter(presenter: BasePresenter) {
        // The cast throws if any other BasePresenter type is passed in.
        this.mPresenter = presenter as FaceTakePresenter
    }

    /**
     * 跳转选择用户
     */
    fun showStudentPicker() {
        replaceFragment(StudentListFragment.newInstance(object : StudentListFragment.OnStudentClickListener {
            override fun onStudentClick(studentModelWithFace: StudentModelWithFace) {
                // Writes the chosen id into the arguments so the cancel and confirm handlers read
                // the new student.
                arguments?.putString(STUDENT_ID, studentModelWithFace.id.toString())
                mPresenter.getStudentInfo(studentModelWithFace.id.toString())
            }
        }), true)
    }

    /**
     * Binding waits for the provider future. The listener runs on the main executor, so the use
     * cases are bound on the main thread.
     */
    fun startCamera(useBackCamera: Boolean = true) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mContext)
        cameraProviderFuture.addListener( Runnable {
            bindCameraUseCases(cameraProviderFuture, this, useBackCamera = useBackCamera)
        }, ContextCompat.getMainExecutor(mContext))
    }

    // Used to bind the lifecycle of cameras to the lifecycle owner
    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<*>,
                                   fragment: FaceTakeFragment,
                                   useBackCamera: Boolean) {
        // Used to bind the lifecycle of cameras to the lifecycle owner
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Preview
        val preview = Preview.Builder()
                .setTargetResolution(Size(1000, 1000))
                .build()
        // Preview frames go into viewFinder, which capturePhoto later reads as a bitmap.
        preview.setSurfaceProvider(fragment.mBinding.viewFinder.surfaceProvider)

        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()
            val lensFacing = if (useBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            // The fragment is the lifecycle owner, so the camera stops and resumes with it.
            // Because unbindAll comes first, a lens switch replaces the earlier binding instead of
            // adding to it.
            cameraProvider.bindToLifecycle(fragment, lensFacing, preview)
        } catch (exc: Exception) {
            // Bind failures are only logged, which leaves the preview blank.
            AppLog.error(exc)
        }
    }

    fun capturePhoto() {
        // The bitmap is null until the preview shows frames, and then the tap has no effect.
        mBinding.viewFinder.bitmap?.let { bitmap ->
            // Show the image
            Glide.with(mContext).load(bitmap).into(mBinding.overlay)

            // Change UI status
            compressBitmap(bitmap).subscribe(object : Subscriber<File>() {
                // Runs after compression finishes. Only then does the UI switch to the captured
                // overlay and enable confirm, so confirm never uploads before a file exists.
                override fun onNext(t: File) {
                    photoFile = t
                    mBinding.cancelButton.text = getString(R.string.text_take_photo_again)
                    // enable confirm button
                    mBinding.confirmButton.isEnabled = true
                    // Show the image
                    mBinding.overlay.visibility = View.VISIBLE
                    // Hide the preview
                    mBinding.viewFinder.visibility = View.GONE
                }

                override fun onCompleted() {
                }

                // On a compression error the preview stays visible and photoFile keeps its earlier
                // value.
                override fun onError(e: Throwable) {
                    AppLog.error(e)
                }
            })
        }
    }

    fun compressBitmap(bitmap: Bitmap): Observable<File> {
        // The bitmap is written to a file first. CompressBuilder then limits it to 1000 by 1000
        // with a size cap of 600 and gear 4, and the returned Observable emits the compressed
        // File.
        val file = bitmapToFile(bitmap)

        return CompressBuilder.with(mContext, file)
                .setMaxSize(600)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setGear(4)
                .build()
    }

    companion object {
        private const val STUDENT_ID = "STUDENT_ID"

        fun newInstance(studentId: String? = null): FaceTakeFragment {
            val fragment = FaceTakeFragment()
            val args = Bundle()
            // A null id is stored as is, and onViewCreated then opens the student picker.
            args.putString(STUDENT_ID, studentId)
            fragment.arguments = args
            return fragment
        }
    }
}
