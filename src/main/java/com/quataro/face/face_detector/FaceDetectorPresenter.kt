/*
 * Declares the face screen's presenter calls; searchFace must run in a coroutine, and the other
 * two return nothing.
 */
package com.quataro.face.face_detector

import android.graphics.Bitmap

import mvp.BasePresenter

/**
 * @brief 人脸识别相关接口
 */
interface FaceDetectorPresenter : BasePresenter {
    /**
     * Suspending call: uploads the frame, searches the face and signs the matched students in.
     */
    suspend fun searchFace(bitmap: Bitmap)

    fun getTodayFaceLog()

    fun getBranchInfo()
}
