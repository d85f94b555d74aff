/*
 * Once a channel to a node is open, asks the channel client for that channel's output stream and
 * writes the whole byte array into it in one call. It then flushes, closes the stream and finally
 * closes the channel.
 */
package com.samsung.android.app.routines.feature.wear.client

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.wearable.ChannelClient
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import java.io.OutputStream

internal class ChannelOpenListener(
    private val client: ChannelClient,
    private val bytes: ByteArray
) : OnSuccessListener<ChannelClient.Channel> {
    override fun onSuccess(channel: ChannelClient.Channel) {
        client
            .getOutputStream(channel).addOnSuccessListener(object :
                OnSuccessListener<OutputStream> {
                override fun onSuccess(outputStream: OutputStream) {
                    try {
                        outputStream.write(bytes)
                        outputStream.flush()
                    } finally {
                        // The nested finally closes the channel even when writing or closing the
                        // stream throws; the log line runs only when no exception escaped.
                        try {
                            outputStream.close()
                        } finally {
                            client.close(channel)
                        }
                    }
                    RoutineLog.info("WearChannelClient", "sendByteArrayData: channel is closed")
                }
            })
    }
}
