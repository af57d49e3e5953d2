/*
 * Holds one log string, exposed only through getLog.
 */
package com.quataro.face.face_detector

class LogMessage(private var log: String) {
    fun getLog(): String {
        return log
    }
}
