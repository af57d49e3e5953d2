package com.quataro.face.face_detector;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import mvp.BasePresenter;

/**
 * @brief 人脸识别相关接口
 */
public interface FaceDetectorPresenter extends BasePresenter {
    /**
     * Suspending call: Java callers pass a Continuation and may get COROUTINE_SUSPENDED.
     */
    Object detectFace(Bitmap bitmap, Continuation continuation);

    void startDetection();

    void stopDetection();
}
