/*
 * Shows one student's face photos and account, and lets the user add a face by album pick or
 * camera (capped at three), delete a face, copy the login, show or save a binding QR code, and
 * edit or delete the student. The fragment sends requests such as loadFaceInfo, uploadFaceImage,
 * deleteFace and getCustomMpAuthQrcode to StudentFaceDetailPresenter, and results come back
 * through the view callbacks showStudentFace, showQrcode, reloadStudent and showStudentDeleted.
 * Every request uses the id that newInstance stores in the arguments. The visibility of headerView
 * is shared state: showStudentFace sets it, and showQrcode reads it to choose between drawing the
 * code inline and opening a dialog.
 */
package com.quataro.face.student.detail_face

import com.jakewharton.rxbinding.view.RxView

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.quataro.face.BaseFragment
import com.quataro.face.R
import com.quataro.face.bean.CustomMpAuthQrcodeData
import com.quataro.face.bean.model.StudentFaceModel
import com.quataro.face.bean.model.StudentModelWithFace
import com.quataro.face.face_take.FaceTakeFragment
import com.quataro.face.student.edit.StudentEditFragment
import com.quataro.face.utils.FirebaseEventLogger
import com.quataro.face.utils.UserPrefs
import app.databinding.StudentDetailBinding
import imagepicker.ImagePicker
import moe.xing.gallery.GalleryActivity
import mvp.BasePresenter
import adapter.DataAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import app.events.ThrottleTransformers as ClickThrottle
import com.bumptech.glide.request.transition.Transition

class StudentDetailFaceFragment : BaseFragment(), StudentFaceDetailView {
    /**
     * Inflated only on the first pass of createView. Later methods read views and the bound
     * studentModel through it.
     */
    lateinit var mBinding: StudentDetailBinding
    /**
     * Lateinit and assigned through setPresenter/bindPresenter. Reading it before that throws.
     */
    lateinit var mPresenter: StudentFaceDetailPresenter
    lateinit var mAdapter: DataAdapter

    override fun getTitle(): String =
        getString(R.string.student_detail_tab_face)

    override fun createView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // On reuse the earlier binding is returned as is, so studentModel and the visibilities
        // carry over until the next showStudentFace.
        if (!isViewReused()) {
            mBinding = DataBindingUtil.inflate(inflater!!, R.layout.student_detail, container, false)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View) {
        // Presenter, adapter and click streams are set up only on the first pass. Later passes
        // only reach reloadStudent below, which reloads the face list.
        if (!isViewReused()) {
            // The result is not kept here. mPresenter must already be set through setPresenter by
            // the time start runs on the next line.
            Presenter(this)
            mPresenter.start()
            // The id is forced non-null, so a fragment built without newInstance throws here.
            mPresenter.loadFaceInfo(arguments?.getString("student_id")!!)

            val adapterItemListener = object : Adapter.ItemListener {
                // Opens the single tapped photo in the gallery viewer, starting at index 0.
                override fun onPhotoClick(url: String) {
                    startActivity(
                        GalleryActivity.newIntent(
                            mContext,
                            listOf(url),
                            0,
                            false,
                            R.drawable.ic_image_placeholder,
                            true
                        )
                    )
                }

                // Clicking any item asks the presenter to delete that face. A null face model
                // throws because of the forced unwrap.
                override fun onItemClick(face: StudentFaceModel?) {
                    mPresenter.deleteFace(face!!.faceId, face.studentId)
                }
            }

            mAdapter = DataAdapter(
                Adapter(adapterItemListener),
                mContext
            )
            // Three columns, matching the cap of three faces checked in the footer handlers below.
            mBinding.faceList.layoutManager = GridLayoutManager(context, 3)
            mBinding.faceList.adapter = mAdapter
            // The adapter shows this hint text while the face list is empty.
            mAdapter.setEmptyView((TextView(mContext).apply {
                text = getString(R.string.student_face_hint)
            }))

            // Every click stream here goes through the same ClickThrottle.delay transformer before
            // its handler runs.
            RxView.clicks(mBinding.actionButton)
                .compose(ClickThrottle.delay())
                .subscribe {
                    parentFragmentManager.popBackStack()
                }

            RxView.clicks(mBinding.detailPageFooterContainer)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("学员_人脸信息管理_相册上传")
                    // Ignored until showStudentFace has bound a student, because the cap check
                    // needs the current face list.
                    if (mBinding.studentModel == null) {
                        return@subscribe
                    }
                    // Example: with 3 faces bound, 3 >= 3 holds, so the hint shows and the picker
                    // never opens; with 2 faces the picker opens.
                    if (mBinding.studentModel.faceInfo.list.size >= 3) {
                        showMessage(getString(R.string.tip_you_can_add_maxium_3_face))
                        return@subscribe
                    }
                    // The picker returns one image per pick, so each pick leads to at most one
                    // uploadFaceImage call. Picker errors go to showError.
                    ImagePicker.newBuilder()
                        .setMaxCount(1)
                        .setCrop(false)
                        .setMaxHeight(900)
                        .build()
                        .subscribe({ localMedia ->
                            mPresenter.uploadFaceImage(
                                localMedia!!,
                                arguments?.getString(
                                    "student_id"
                                )!!
                            )
                        }, {
                            showError(it)
                        })
                }

            RxView.clicks(mBinding.llPageFooterCard)
                .compose(ClickThrottle.delay())
                .subscribe {
                    FirebaseEventLogger.addEvent("学员_人脸信息管理_拍照")
                    if (mBinding.studentModel == null) {
                        return@subscribe
                    }
                    if (mBinding.studentModel.faceInfo.list.size >= 3) {
                        showMessage(getString(R.string.tip_you_can_add_maxium_3_face))
                        return@subscribe
                    }

                    // The camera path hands the same student id to FaceTakeFragment. When this
                    // view is created again, onViewCreated ends in reloadStudent, which refetches
                    // the faces.
                    replaceFragment(
                        FaceTakeFragment.newInstance(
                            arguments?.getString(
                                "student_id"
                            )!!
                        ), true
                    )
                }

            RxView.clicks(mBinding.tvStudentUid)
                .compose(ClickThrottle.delay())
                .subscribe {
                    // Copies the account name and password as one two-line plain-text clip. Does
                    // nothing before a student is bound.
                    mBinding.studentModel?.let {
                        val clipboard =
                            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(
                            "label",
                            "账号：${it.passwordUsername}\n密码：${it.getPassword()}"
                        )
                        clipboard.setPrimaryClip(clip)

                        showMessage("复制成功")
                    }
                }

            // Asks the presenter again for the binding code, using this student's account name.
            RxView.clicks(mBinding.detailPageProfileRoleText)
                .compose(ClickThrottle.delay())
                .subscribe {
                    mBinding.studentModel?.let {
                        mPresenter.getCustomMpAuthQrcode(
                            arguments?.getString("student_id")!!, it.passwordUsername
                        )
                    }
                }

            mBinding.iconImage.setOnClickListener {
                mBinding.studentModel?.let {
                    // The header is set aside for this call, so showQrcode opens the dialog
                    // instead of loading the small code again.
                    mBinding.headerView.visibility = View.GONE
                    showQrcode(
                        CustomMpAuthQrcodeData(
                            (mBinding.iconImage.tag as? String).orEmpty(),
                            true,
                            false
                        )
                    )
                    mBinding.headerView.visibility = View.VISIBLE
                }
            }
        }
        // Runs on both first and reused passes, so a returning view always refetches the student.
        reloadStudent()
    }

    override fun showStudentFace(student: StudentModelWithFace) {
        // The model is bound first so the footer handlers and the edit menu see the latest face
        // count and account.
        mBinding.studentModel = student
        mAdapter.setData(student.faceInfo.list)

        // The password footer is hidden when there is no account name to copy.
        mBinding.footerPassword.visibility =
            if (student.passwordUsername.isNullOrBlank()) View.GONE else View.VISIBLE

        // Example: flag "1" with hasWeixin 0 gives true. Flag "1" with hasWeixin 1, or any other
        // flag, gives false and hides both the header and the role text.
        val isFaceOnly =
            UserPrefs.getOnlyFaceSign() == "1" && student.hasWeixin == 0

        mBinding.detailPageProfileRoleText.visibility = if (isFaceOnly) View.VISIBLE else View.GONE
        mBinding.headerView.visibility = if (isFaceOnly) View.VISIBLE else View.GONE

        // The loading view shows until showQrcode swaps it for the code image. The header is
        // visible at this point, so that call takes the inline branch.
        if (isFaceOnly) {
            mBinding.loading.visibility = View.VISIBLE
            mBinding.iconImage.visibility = View.GONE

            // update qrcode.
            mPresenter.getCustomMpAuthQrcode(
                arguments?.getString("student_id")!!, student.passwordUsername
            )
        }
    }

    /**
     * Leaves the screen once the student has been deleted.
     */
    override fun showStudentDeleted() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Reloads the student, so each call leads to another
     * showStudentFace.
     */
    override fun reloadStudent() {
        mPresenter.loadFaceInfo(arguments?.getString("student_id")!!)
    }

    override fun showQrcode(data: CustomMpAuthQrcodeData) {
        // check is only face sign.
        if (mBinding.headerView.visibility == View.VISIBLE) {
            // Inline branch. The URL is kept in the tag so the iconImage click can reopen the same
            // code in the dialog.
            mBinding.loading.visibility = View.GONE
            mBinding.iconImage.visibility = View.VISIBLE
            mBinding.iconImage.tag = data.qrcode
            Glide.with(this)
                .load(data.qrcode)
                .into(mBinding.iconImage)
            return
        }

        // Dialog branch. The spinner shows and the image is INVISIBLE, which keeps its space,
        // until QrcodeLoadListener swaps them.
        val view = layoutInflater.inflate(R.layout.dialog_qrcode, null)
        val imageView = view.findViewById<ImageView>(R.id.error_image)
        val loadingImageView = view.findViewById<ImageView>(R.id.qrcode_loading)
        loadingImageView.visibility = View.VISIBLE
        imageView.visibility = View.INVISIBLE

        Glide.with(this)
            .load(data.qrcode)
            .listener(QrcodeLoadListener(loadingImageView, imageView))
            .into(imageView)

        // OK only closes the dialog. The negative button loads the code again as a bitmap and
        // saves it through QrcodeBitmapTarget.
        AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
            .setTitle("专属绑定码")
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton("保存") { _, _ ->
                Glide.with(this)
                    .asBitmap()
                    .load(data.qrcode)
                    .into(QrcodeBitmapTarget())
            }
            .show()
    }

    /**
     * Swaps the loading image for the code image on success and on failure alike. Returning false
     * lets Glide still set the drawable or the error image on the target.
     */
    class QrcodeLoadListener(
        private val placeholderImage: ImageView,
        private val qrcodeImage: ImageView
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            placeholderImage.visibility = View.GONE
            qrcodeImage.visibility = View.VISIBLE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            placeholderImage.visibility = View.GONE
            qrcodeImage.visibility = View.VISIBLE
            return false
        }
    }

    override fun setPresenter(presenter: BasePresenter) =
        bindPresenter(presenter as StudentFaceDetailPresenter)

    fun bindPresenter(presenter: StudentFaceDetailPresenter) {
        this.mPresenter = presenter
    }

    /**
     * Inner so it can reach the fragment's saveBitmapToAlbum. It holds nothing, so onLoadCleared
     * has nothing to release.
     */
    inner class QrcodeBitmapTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap, transition: Transition<in Bitmap>?
        ) {
            this@StudentDetailFaceFragment.saveBitmapToAlbum(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Inserts a new MediaStore image row, then writes the bitmap into it as a full-quality JPEG. A
     * null URI or any exception shows a failure message instead.
     */
    fun saveBitmapToAlbum(bitmap: Bitmap) {
        try {
            val contentValues = android.content.ContentValues().apply {
                // The millisecond timestamp gives each save its own file name.
                put(
                    android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                    "qrcode_${System.currentTimeMillis()}.jpg"
                )
                put(
                    android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg"
                )
                // RELATIVE_PATH exists only from Android Q (API 29), so older versions use the
                // default location.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    put(
                        android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                        android.os.Environment.DIRECTORY_PICTURES
                    )
                }
            }

            val uri = mContext.contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )

            uri?.let {
                val outputStream = mContext.contentResolver.openOutputStream(it)
                // use closes the stream even if compress throws; the exception then reaches the
                // catch below.
                outputStream?.use {
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, it)
                    showMessage("二维码已保存到相册")
                }
            } ?: run {
                showMessage("保存失败")
            }
        } catch (e: Exception) {
            showMessage("保存失败: ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options menu callbacks below are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated only in face-only sign mode; otherwise no edit or delete items
        // exist.
        if (UserPrefs.getOnlyFaceSign() == "1") {
            inflater.inflate(R.menu.student_menu_face_only, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Both items return true whether or not permission allowed the action, so the click counts as
     * handled either way.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.student_delete -> {
            val permission = UserPrefs.getPermission()
            // Only member permission "1" may delete. A null permission leads to the denied
            // message.
            if ("1" == permission?.member) {
                AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                    .setMessage(R.string.edit_delete_notice)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        mPresenter.deleteStudent(
                            arguments?.getString("student_id")!!
                        )
                    }
                    .show()
            } else {
                showMessage(getString(R.string.permission_denied))
            }

            true
        }

        R.id.student_edit -> {
            val permission = UserPrefs.getPermission()
            if ("1" == permission?.member) {
                // Passes the model bound by the latest showStudentFace.
                replaceFragment(StudentEditFragment.newInstance(mBinding.studentModel), true)
            } else {
                showMessage(getString(R.string.permission_denied))
            }

            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Stores the id under "student_id", the key that every presenter call here reads back and
         * forces non-null.
         */
        fun newInstance(student_id: String): StudentDetailFaceFragment {
            val fragment = StudentDetailFaceFragment()
            val bundle = Bundle()
            bundle.putString("student_id", student_id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
