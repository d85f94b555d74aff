/*
 * Sends a byte array to the first connected nearby wear node over a channel opened on the given
 * path. ChannelOpenListener writes the data and closes the channel once the channel opens.
 */
package com.samsung.android.app.routines.feature.wear.client

import android.content.Context
import com.google.android.gms.wearable.Wearable
import com.samsung.android.app.routines.baseutils.log.RoutineLog

object WearChannelSender {

    fun sendByteArrayData(context: Context, byteArray: ByteArray, path: String) {
        RoutineLog.info("WearChannelClient", "sendByteArrayData: size - ${byteArray.size}")
        // The node lookup blocks on Tasks.await, which throws on the main thread. When no nearby
        // node is connected, this logs and returns without sending.
        val displayNodeId =
            WearNodeFinder.getConnectedNearbyNodes(context).firstOrNull()?.id
        if (displayNodeId == null) {
            RoutineLog.warn(
                "WearChannelClient",
                "sendByteArrayData: could not find nearly connected node"
            )
            return
        }
        val client = Wearable.getChannelClient(context)
        client.openChannel(displayNodeId, path)
            .addOnSuccessListener(ChannelOpenListener(client, byteArray))
    }
}
