package com.quataro.face.photo_sign.upload_sign;

import java.io.File;

import kotlin.coroutines.Continuation;

import mvp.BasePresenter;

/**
 * Presenter for uploading a sign photo; it takes a Kotlin coroutine Continuation, so it is called
 * as a suspend function.
 */
public interface UploadSignPresenter extends BasePresenter {
  Object uploadSignFile(File img, Continuation continuation);
}
