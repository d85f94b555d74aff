/*
 * Computes an HMAC-SHA256 signature over a version-prefixed string of a timestamp and a payload's
 * JSON, and returns it as lowercase hex. Only fields with Gson's Expose annotation are serialized.
 * HTML escaping is off, so characters such as < and = stay as written.
 */
package com.samsung.android.app.routines.sharesigning

import com.samsung.android.app.routines.feature.sharevialink.data.RoutineSharePayload
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import com.google.gson.GsonBuilder

class ShareLinkSigner {

    companion object {
        fun sign(timestamp: String, payload: RoutineSharePayload?, secretKey: String?): String {
            // A null payload, or a null result from toJson, signs the literal "{}".
            val payloadJson = payload?.let {
                val signTargetGson = GsonBuilder().apply {
                    excludeFieldsWithoutExposeAnnotation()
                    disableHtmlEscaping()
                }.create()
                signTargetGson.toJson(it) ?: "{}"
            } ?: "{}"
            val sha256_hmac = Mac.getInstance("HmacSHA256")
            // A null secretKey yields a null byte array, which SecretKeySpec rejects with
            // IllegalArgumentException.
            sha256_hmac.init(SecretKeySpec(secretKey?.toByteArray(), "HmacSHA256"))

            // For timestamp 123 and a null payload, the signed text is v0:123:{}.
            val data = String.format("v0:%s:%s", timestamp, payloadJson)
            val signature = sha256_hmac.doFinal(data.toByteArray())

            return toHex(signature)
        }

        private fun toHex(input: ByteArray): String {
            val result = StringBuffer()
            for (i in input.indices) {
                // Adding 256 to a negative byte maps it into 0 to 255; for example, -1 becomes
                // 255, printed as ff.
                val b = input[i].toInt().let { it + if (it < 0) 256 else 0 }
                // Values below 16 get a leading zero, so each byte yields exactly two hex digits;
                // for example, 10 becomes 0a.
                if (b < 16) {
                    result.append("0")
                }
                result.append(b.toString(16))
            }
            return result.toString()
        }
    }
}
