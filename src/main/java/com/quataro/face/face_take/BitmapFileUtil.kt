/*
 * Writes a bitmap to a cache file named by the current millisecond time plus .jpg, returning what
 * FileUtils2.saveBitmap returns.
 */
package com.quataro.face.face_take

import android.graphics.Bitmap
import app.util.FileUtils2
import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun bitmapToFile(bitmap: Bitmap): File {

    val photoFile = FileUtils2.getCacheFile("${System.currentTimeMillis()}.jpg")
    return FileUtils2.saveBitmap(bitmap, photoFile)
}
