/*
 * Gson response wrapper extending BaseBean whose data holds the QR code payload.
 */
package com.quataro.face.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import moe.xing.network.BaseBean

@Keep
data class CustomMpAuthQrcodeBean (
    @SerializedName("data")
    val data: CustomMpAuthQrcodeData
): BaseBean()
