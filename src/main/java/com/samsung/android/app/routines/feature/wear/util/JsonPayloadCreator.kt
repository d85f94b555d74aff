/*
 * Builds the payloads sent to the watch. One is base64 bytes of the icon list serialized with
 * Gson; the others are org.json objects for execution status, a routine summary and a uuid-to-hash
 * pair. Each JSONObject builder catches JSONException inside apply and still returns the object,
 * so a failed put yields an object holding only the keys set before it.
 */
package com.samsung.android.app.routines.feature.wear.util

import android.content.Context
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.feature.wear.model.WearIconInfo
import org.json.JSONException
import org.json.JSONObject
import java.util.Base64

object JsonPayloadCreator {

    fun encodeIconsToBase64(icons: List<WearIconInfo?>): ByteArray {
        RoutineLog.debug("JSONObjectCreatorUtils", "getJSONObjectArrayForIcons")
        // Gson writes null list entries as JSON null, and the result is the base64 of the UTF-8
        // JSON text, returned as bytes.
        return  Base64.getEncoder().encode(Gson().toJson(icons).toByteArray())
    }

    fun createExecutionStatusJson(uuid: Long, status: Int): JSONObject {
        return JSONObject().apply {
            try {
                put("uuid", uuid)
                put("execution_status", status)
            } catch (e: JSONException) {
                RoutineLog.errorWithThrowable("JSONObjectCreatorUtils", "JSon exception", e)
            }
        }
    }

    fun createRoutineJson(context: Context, routine: Routine): JSONObject {
        RoutineLog.debug("JSONObjectCreatorUtils", "Routine : $routine")
        // Running state is looked up by row id while the payload is keyed by uuid. Because that
        // status feeds both status and hashcode, a toggle changes hashcode but not icon_hash_code.
        val status = RoutineStateManagerProvider.getRoutineStateManager()
            .isRoutineRunning(context, routine.id)

        return JSONObject().apply {
            try {
                put("uuid", routine.uuid)
                put("name", routine.name)
                put("status", status)
                put("hashcode", RoutineHashCalculator.computeHashWithStatus(routine, status))
                put("icon_hash_code", RoutineHashCalculator.computeHash(routine))
            } catch (e: JSONException) {
                RoutineLog.errorWithThrowable("JSONObjectCreatorUtils", "JSon exception", e)
            }
        }
    }

    fun createHashcodeJson(uuid: Long, hashcode: Int): JSONObject {
        return JSONObject().apply {
            try {
                put("uuid", uuid)
                put("hashcode", hashcode)
            } catch (e: JSONException) {
                RoutineLog.errorWithThrowable("JSONObjectCreatorUtils", "JSon exception", e)
            }
        }
    }
}
