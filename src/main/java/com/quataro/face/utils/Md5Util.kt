/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, and returns an empty
 * string if hashing throws.
 */
package com.quataro.face.utils

import java.math.BigInteger
import java.security.MessageDigest

abstract class Md5Util {

    companion object {

        fun md5(str: String): String {
            try {
                val md5Digester = MessageDigest.getInstance("MD5")
                md5Digester.update(str.toByteArray(Charsets.UTF_8))
                val encryptUserResult = BigInteger(1, md5Digester.digest())
                val result = StringBuilder(encryptUserResult.toString(16))
                // BigInteger drops leading zeros, so a digest starting with byte 0x0f prints 31
                // digits and needs one "0" in front.
                while (result.length < 32) {
                    result.insert(0, "0")
                }
                return result.toString()
            } catch (e: Exception) {
                return ""
            }
        }
    }
}
