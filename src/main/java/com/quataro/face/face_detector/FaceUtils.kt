/*
 * Helpers around face detection: size checks on ML Kit faces, a duration formatter for display,
 * and conversion of a camera Image to a Bitmap.
 */
package com.quataro.face.face_detector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import com.google.mlkit.vision.face.Face
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

// True when at least one of the faces is big enough.
fun isFaceBigEnough(faces: List<Face>): Boolean {
    if (faces.isEmpty()) {
        return false
    }

    var anyBigEnough = false

    for (oneFace in faces) {
        // Once a face passes, the short-circuit keeps the flag true, and later faces are not
        // measured.
        if (anyBigEnough || isFaceBigEnough(oneFace)) {
            anyBigEnough = true
        }
    }

    return anyBigEnough
}

fun isFaceBigEnough(face: Face): Boolean {
    val threshold = 50
    // Both sides must exceed 50 pixels: a 50 by 50 box fails, and 51 by 51 passes.
    return face.boundingBox.width() > threshold && face.boundingBox.height() > threshold
}

/**
 * Returns "-" for zero or negative input. For example, 3723004 ms splits into 1 h, 2 m, 3 s and 4
 * ms; since seconds exceed 1, the result is "+1h 2m 3s". 1500 ms gives "+1s500ms".
 */
fun formatDuration(duration: Long, showMilliSecond: Boolean = true): String {
    if (duration <= 0) {
        return "-"
    }

    val hours = TimeUnit.MILLISECONDS.toHours(duration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration - TimeUnit.HOURS.toMillis(hours))
    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
    val milliSecond = duration - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)

    val sb = StringBuilder("+")
    if (hours > 0) {
        sb.append("${String.format("%d", hours)}h ")
    }
    if (minutes > 0) {
        sb.append("${String.format("%d", minutes)}m ")
    }
    if (seconds > 0) {
        sb.append("${String.format("%d", seconds)}s")
    }
    if (seconds <= 1 && milliSecond > 0 && showMilliSecond) {
        sb.append("${String.format("%d", milliSecond)}ms")
    }

    return sb.toString()
}

fun Image.toBitmap(): Bitmap {
    val yBuffer = planes[0].buffer // Y
    val vuBuffer = planes[2].buffer // VU

    val ySize: Int = yBuffer.remaining()
    val vuSize: Int = vuBuffer.remaining()

    // The Y bytes go first and the plane 2 bytes right after them, the order that the NV21
    // YuvImage below reads. Reading advances each buffer's position.
    val nv21 = ByteArray(ySize + vuSize)

    yBuffer.get(nv21, 0, ySize)
    vuBuffer.get(nv21, ySize, vuSize)

    val yuvImage = YuvImage(nv21, ImageFormat.NV21, this.width, this.height, null)
    val out = ByteArrayOutputStream()
    yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 100, out)
    val imageBytes: ByteArray = out.toByteArray()
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
