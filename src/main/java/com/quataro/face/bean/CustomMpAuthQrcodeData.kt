/*
 * Gson model of the QR code payload: the qrcode string plus enable and bind flags.
 */
package com.quataro.face.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomMpAuthQrcodeData (
    @SerializedName("qrcode")
    val qrcode: String,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("bind")
    val bind: Boolean
)
