/*
 * Formats the current time with milliseconds, e.g. "14:05:09.042".
 */
package com.quataro.face.utils

import util.DateUtils
import java.util.Date

abstract class TimeUtil {

    companion object TimeHelper {

        fun getCurrentTime(): String =
            DateUtils.format(Date(), "HH:mm:ss.SSS")
    }
}
