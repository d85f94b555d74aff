/*
 * Sends byte payloads to watch nodes through the Wearable message client and only logs what
 * happens to them. sendMessageToNodes sends one payload to many nodes by calling sendMessage once
 * per node. Each call attaches its own success and failure listeners, which carry the node id and
 * path for the log line.
 */
package com.samsung.android.app.routines.feature.wear

import android.content.Context
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

object MessageSender {
    private const val LOG_TAG = "MessageSender"

    /**
     * Logs the result code the send task yields on success and takes no other action.
     */
    class SendSuccessListener(private val nodeId: String, private val path: String) : OnSuccessListener<Int> {
        override fun onSuccess(resultCode: Int) {
            RoutineLog.debug(LOG_TAG, "sendMessage: Success - $resultCode - $nodeId - $path")
        }
    }

    class SendFailureListener(private val nodeId: String, private val path: String) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            RoutineLog.error(LOG_TAG, "sendMessage: Failed - $exception - $nodeId - $path")
        }
    }

    fun sendMessage(context: Context, nodeId: String, path: String, data: ByteArray) {
        RoutineLog.info(LOG_TAG, "sendMessage:- Node: $nodeId" + "Path: $path")
        // The returned task is never awaited, so sendMessage returns before delivery and the
        // caller learns of failures only through log lines.
        Wearable.getMessageClient(context)
            .sendMessage(nodeId, path, data).apply {
                addOnSuccessListener(SendSuccessListener(nodeId, path))
                addOnFailureListener(SendFailureListener(nodeId, path))
            }
    }

    fun sendMessageToNodes(context: Context, path: String, data: ByteArray, nodes: List<Node>) {
        RoutineLog.info(LOG_TAG, "sendMessageToNodes: $path")
        nodes.forEach { node ->
            sendMessage(context, node.id, path, data)
        }
    }
}
