/*
 * Receives capability changes and messages from connected watches and routes them to
 * WearSyncManager. A capability change pushes the full routine list and the master switch state
 * with force set, so both go out even when no connected nearby node is found. Incoming messages
 * are dispatched by path, and unknown paths are ignored. The start and stop paths pass the sending
 * node id along so that replies go back to that node.
 */
package com.samsung.android.app.routines.feature.wear

import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.navigation.NavigationGuideHolder

private const val LOG_TAG = "WearListenerService"

class WearListenerService : WearableListenerService() {
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        super.onCapabilityChanged(capabilityInfo)
        RoutineLog.info(LOG_TAG, "onCapabilityChanged: ${capabilityInfo.name}, ${capabilityInfo.nodes.size}")
        WearSyncManager.updateRoutinesForWatch(this, true)
        WearSyncManager.sendMasterSwitchStatus(this, true)
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        RoutineLog.infoWithDetail(LOG_TAG, "onMessageReceived: Path - ${messageEvent.path}", "Data - ${messageEvent.data}")

        when (messageEvent.path) {
            "requestAddNewManualRoutine" -> {
                // Opens the phone's home screen instead of creating a routine here. The intent
                // comes from the shared navigation guide.
                val intent = NavigationGuideHolder.navGuide.getRoutineIntents().createHomeIntent(this)
                startActivity(intent)
            }

            "requestRoutine" -> {
                WearSyncManager.updateRoutinesForWatch(this, true)
            }

            "requestMasterSwitchEnabled" -> {
                WearSyncManager.sendMasterSwitchStatus(this, true)
            }

            "routineStart" -> {
                WearSyncManager.handleRoutineStartStop(this, messageEvent.sourceNodeId, messageEvent.data, true)
            }

            "routineStop" -> {
                WearSyncManager.handleRoutineStartStop(this, messageEvent.sourceNodeId, messageEvent.data, false)
            }

            "requestRoutineIcons" -> {
                WearSyncManager.handleRoutineIconsRequest(this, messageEvent.data)
            }
        }
    }
}
