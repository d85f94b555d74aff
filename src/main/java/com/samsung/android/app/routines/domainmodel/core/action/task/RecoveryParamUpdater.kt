/*
 * Declares writes to an action instance's saved previous parameter and its timestamp.
 * createUpdater is the way to obtain one and returns a new RecoveryParamUpdaterImpl on each call.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import android.content.Context
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance

interface RecoveryParamUpdater {
    fun updateTimestamp(context: Context, id: Int, timestamp: Long)

    fun movePrevParamToLaterAction(
        context: Context,
        actionInstanceList: List<RawActionInstance>,
        actionInstanceId: Int
    )

    fun clearPrevParam(context: Context, id: Int)

    fun clearAllPrevParams(context: Context, actionTag: String?)

    fun setPrevParam(context: Context, id: Int, prevParam: String?)

    companion object {

        fun createUpdater(): RecoveryParamUpdater {
            return RecoveryParamUpdaterImpl()
        }
    }
}
