/*
 * Watches the routine service setting. On any change it reads whether routines are enabled and
 * passes that state, with false, to WearSyncManager.sendMasterSwitchStatus.
 */
package com.samsung.android.app.routines.feature.wear.observer

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.feature.wear.WearSyncManager

class MasterSwitchObserver(private val context: Context, handler: Handler?) :
    ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // The status is reread here because onChange(Boolean) carries only selfChange, not the new
        // value.
        val status = ServiceStatus.isRoutineEnabled(context)
        RoutineLog.debug("MasterSwitchEnabledObserver", "routineServiceEnabledListener: $status")
        WearSyncManager.sendMasterSwitchStatus(context, false, status)
    }
}
