/*
 * Applies a routine's night mode through UiModeManager and reports the current mode as an integer
 * string in the same form it accepts. applyState refuses with -1010 under minimal battery use;
 * otherwise it sets the given mode and returns 1. With no param, it first backfills stored
 * night_mode instances whose param is null, then applies the same default, so later runs carry an
 * explicit value.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.nightmode

import android.app.UiModeManager
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.psm.PsmPackageUtils
import com.samsung.android.app.routines.action.AbstractAction

class NightModeAction : AbstractAction() {

    /** Checks all Instances with 'night_mode' action ID, with NULL IntentParam.
     * If found, set the proper IntentParam and replace IntentParam in the DB.
     */
    private fun updateDefaultInstances(context: Context, forceUpdatePrefs: String) {
        // Records a tagged history entry before any stored instance is rewritten.
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[NightModeAction]", "Forced update param.")

        val actionDao = DaoProvider.getActionDao()
        actionDao.getRawActionInstances(context, "night_mode", forceUpdatePrefs)
            .filterNotNull()
            .filter { it.intentParam == null }.forEach { raw ->
                raw.intentParam = if (raw.negative == 1) UiModeManager.MODE_NIGHT_NO.toString() else UiModeManager.MODE_NIGHT_YES.toString()
                // Each matching row is written back one at a time by its id.
                actionDao.updateActionByRoutine(
                    context,
                    raw.id,
                    raw.createUpdateContentValue()
                )
            }
    }

    override fun getCurrentParam(context: Context, tag: String?): String {
        val um = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return um.nightMode.toString()
    }

    override fun applyState(context: Context, tag: String, param: String?, isNegative: Boolean): Int {
        RoutineLog.info("NightModeAction", "onAct: param=$param, isNegative=$isNegative")
        val um = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // Checked before touching the mode, so nothing changes when it returns -1010.
        if (PsmPackageUtils.isMinimalBatteryUse(context)) {
            return -1010
        }

        // The return inside let leaves applyState, so the code below runs only when param is null.
        param?.toInt()?.let { intParam ->
            um.nightMode = intParam
            return 1
        }

        RoutineLog.info("NightModeAction", "onAct:  param is null. updateInstanceWithDefaultValue.")
        updateDefaultInstances(context, context.packageName)
        // Uses the same negative-to-NO rule as the backfill, so the applied mode matches what was
        // just stored.
        um.nightMode = (if (isNegative) UiModeManager.MODE_NIGHT_NO.toString() else UiModeManager.MODE_NIGHT_YES.toString()).toInt()
        return 1
    }
}
