/*
 * Adds one suspending upload, which takes the image file, to BasePresenter's start.
 */
package com.quataro.face.photo_sign.upload_sign

import java.io.File

import mvp.BasePresenter

/**
 * Presenter for uploading a sign photo; it is called as a suspend function.
 */
interface UploadSignPresenter : BasePresenter {
    suspend fun uploadSignFile(img: File)
}
