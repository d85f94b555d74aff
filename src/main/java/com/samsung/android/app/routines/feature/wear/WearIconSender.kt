/*
 * Builds icon payloads for the routines a watch asks for and sends them over a wear channel.
 * encodeIcons looks up each id, renders the routine's icon to bytes, Base64-encodes them and pairs
 * the text with a routine hash. sendRoutineIcons then serializes that list through
 * JsonPayloadCreator and passes the bytes to WearChannelSender under the name "routine_icons".
 */
package com.samsung.android.app.routines.feature.wear

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.feature.wear.client.WearChannelSender
import com.samsung.android.app.routines.feature.wear.model.WearIconInfo
import com.samsung.android.app.routines.feature.wear.util.JsonPayloadCreator
import com.samsung.android.app.routines.feature.wear.util.RoutineHashCalculator
import com.samsung.android.app.routines.feature.wear.util.RoutineIconImageCreator
import java.util.Base64

object WearIconSender {
    private fun encodeIcons(context: Context, requestedRoutineUuids: List<Long>): List<WearIconInfo> {
        RoutineLog.info("WearIconSender", "getEncodedIcons: requested uuids count - ${requestedRoutineUuids.size}")
        val repository = DaoProvider.getRoutineDao()
        return ArrayList<WearIconInfo>().apply {
            // Ids with no matching routine are skipped without notice, so the result can be
            // shorter than the request, or empty if none match. Entries keep the request's order.
            requestedRoutineUuids.forEach { uuid ->
                val routine = repository.getRoutineById(context, uuid)
                val wearIconInfo = routine?.let {
                    val iconBytes = RoutineIconImageCreator.createIconBytes(context, routine)
                    val iconBase64String = Base64.getEncoder().encodeToString(iconBytes)
                    val hash = RoutineHashCalculator.computeHash(routine)
                    WearIconInfo(uuid, hash, iconBase64String)
                }

                wearIconInfo?.let {
                    add(wearIconInfo)
                }
            }
        }
    }

    fun sendRoutineIcons(context: Context, routineUuids: List<Long>) {
        val encodedIcons = encodeIcons(context, routineUuids)
        val message = JsonPayloadCreator.encodeIconsToBase64(encodedIcons)
        WearChannelSender.sendByteArrayData(context, message, "routine_icons")
    }
}
