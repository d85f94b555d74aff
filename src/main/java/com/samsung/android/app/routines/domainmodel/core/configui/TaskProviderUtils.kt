/*
 * Resolves content provider authorities for routine SDK packages and collects the parameters of
 * one action from routines that are enabled and running. The V3 authority comes from a fixed
 * naming pattern, while the V2 authority is read from the provider the package declares in
 * PackageManager. getEnabledActionParams reads raw action instances from the DAO and filters them
 * by routine state.
 */
package com.samsung.android.app.routines.domainmodel.core.configui

import android.content.Context
import android.content.pm.PackageManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.core.provider.model.ConfigTextResolver

object TaskProviderUtils : ConfigTextResolver {
    private const val LOG_TAG = "TASKD/TaskProviderUtils"

    /**
     * For example, package "pkg" gives "pkg.provider.routines.v3".
     */
    override fun getSdkV3ProviderAuthority(packageName: String): String = "$packageName.provider.routines.v3"

    override fun getSdkV2ProviderAuthority(context: Context, packageName: String, componentName: String): String {
        // An empty string, not null, is returned when the provider cannot be found.
        var authority = ""
        try {
            val component = PackageUtils.makeComponent(packageName, componentName)
            authority = context.packageManager.getProviderInfo(
                    component,
                    PackageManager.GET_META_DATA or PackageManager.GET_SHARED_LIBRARY_FILES
            ).authority
        } catch (e: PackageManager.NameNotFoundException) {
            RoutineLog.errorWithThrowable(LOG_TAG, "getSdkV2ProviderAuthority - NameNotFoundException($packageName/$componentName})", e)
        }

        return authority
    }

    fun getEnabledActionParams(context: Context, action: RoutineAction): List<String> {
        val params = ArrayList<String>()

        val routineDao = DaoProvider.getRoutineDao()
        // An instance is kept only if its routine row exists and is enabled (a missing routine
        // counts as disabled) and the state manager reports that routine as running.
        val instances = DaoProvider.getActionDao().getRawActionInstances(context, action.tag, action.packageName)
            .filter { routineDao.getRoutineByRowId(context, it.routineId)?.isEnabled ?: false }
            .filter { RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, it.routineId) }

        instances.forEach {
            val intentParam: String? = it.intentParam
            // This fallback is the action's correctParam, so it is the same for every instance.
            val labelParam: String? = action.correctParam

            // Each instance adds at most one entry: a non-empty intentParam wins, otherwise a
            // non-empty correctParam is used, and if both are empty nothing is added; equal values
            // may repeat.
            if (!intentParam.isNullOrEmpty()) {
                params.add(intentParam)
            } else if (!labelParam.isNullOrEmpty()) {
                params.add(labelParam)
            }
        }
        return params
    }
}
