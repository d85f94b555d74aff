/*
 * Returns the wear nodes currently connected to this device, keeping only those reported as
 * nearby. The call blocks until the connected-node task finishes, and Tasks.await rethrows a
 * failed task as an ExecutionException.
 */
package com.samsung.android.app.routines.feature.wear.client

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable

object WearNodeFinder {

    fun getConnectedNearbyNodes(context: Context): List<Node> {
        val nodeClient = Wearable.getNodeClient(context)
        val nodeListTask: Task<List<Node>> = nodeClient.connectedNodes
        val nodes: List<Node> = Tasks.await(nodeListTask)

        val filteredNodes: List<Node> = nodes.filter { node ->
            node.isNearby
        }
        return filteredNodes
    }
}
