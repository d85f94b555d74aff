/*
 * Applies routine lifecycle changes to the stored routine data, the condition observers and the
 * service-wide switches, and hands every action run to the injected ActionExecutionHandler.
 * updateRoutine is the central path: it saves the routine and turns its conditions off through
 * notifyRoutineUpdated. It then clears and re-saves the action and condition data, and finally
 * turns the conditions back on or winds down the routine's state; deleteRoutine reuses it before
 * removing the row. notifyRoutineUpdated turns each condition into a content URI and registers or
 * drops an observer for it with the event delegation manager, and updateServiceStatus repeats it
 * across all stored routines.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineRecord
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand.END_RUNNING
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances
import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateServiceUtils
import com.samsung.android.app.routines.domainmodel.core.service.RoutineService
import com.samsung.android.app.routines.domainmodel.core.toSimpleDump
import com.samsung.android.app.routines.domainmodel.dynamicsettings.RoutineDynamicSettingProvider
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetService
import com.samsung.android.app.routines.domainmodel.receiver.RuneStoneReceiver
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager
import com.samsung.android.app.routines.util.EventDump
import com.samsung.android.app.routines.account.SamsungAccount
import com.samsung.android.app.routines.search.RoutineUpdateBroadcasts
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.exclusion.NotificationTagChecker
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.command.isCommandUri
import com.samsung.android.app.routines.preload.PreloadFactoryHolder
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.sepunion.SemEventDelegationManager
import java.io.File
import com.samsung.android.app.routines.platform.SemApiWrapper

class RoutineInstanceHandlerImpl(private val actionExecutionHandler: ActionExecutionHandler) : RoutineInstanceHandler {

    companion object {
        private val TAG: String = "COORD/RoutineInstanceHandlerImpl"
    }

    /**
     * Fetched once per instance. Every routine lookup in this class goes through it, and
     * updateRoutine and deleteRoutine look the routine up here before doing anything else.
     */
    private val routineStore: RoutineDao = DaoProvider.getRoutineDao()

    /**
     * Null or blank paths are skipped, and a failed delete is only logged, so deleteRoutine
     * continues either way.
     */
    private fun deleteRoutineIconImage(routine: Routine) {
        routine.iconImagePath.takeIf { it.isNullOrBlank().not() }?.let { iconFilePath ->
            if (File(iconFilePath).delete().not()) {
                RoutineLog.debug(TAG,"deleteRoutineIconImageIfExists: file $iconFilePath could not be deleted")
            } else {
                RoutineLog.debug(TAG,"deleteRoutineIconImageIfExists: file $iconFilePath successfully deleted")
            }
        }
    }

    /**
     * Serializing the routine's actions and conditions yields the tags under which their stored
     * entries are kept. Each action id found under the action tag is run with false before
     * anything is deleted, because that lookup by tag needs the entries to still be present.
     */
    private fun cleanupRoutineData (context: Context, routine: Routine) {
        val normalActionDao: RoutineActionDao = DaoProvider.getActionDao()
        val normalConditionDao: RoutineConditionDao = DaoProvider.getConditionDao()

        val actions = routine.getActions()
        val conditions = routine.getConditions()
        val newActionTag = normalActionDao.serializeActions(routine.id, actions)
        val newConditionTag = normalConditionDao.serializeConditions(routine.id, conditions)

        for (actionInstanceId in normalActionDao.getActionIds(context, newActionTag)) {
            actionExecutionHandler.runAction(context, actionInstanceId.toInt(), false)
        }
        normalActionDao.deleteActionsByTag(context, newActionTag)
        normalConditionDao.deleteConditionsByTag(context, newConditionTag)

    }

    /**
     * Counts matching conditions over every enabled routine in the store, so a routine holding two
     * conditions with this tag adds 2. The enabled flag read here is the stored one, so a routine
     * still saved as enabled counts toward its own tag.
     */
    private fun countConditionsWithTag(context: Context, tag: String): Int {
        val routines = routineStore.getRoutines(context, true, true).filter { it.isEnabled }
        var instanceSize = 0
        routines.forEach { routine ->
            routine.getConditions().forEach { condition ->
                if (condition.tag == tag) {
                    instanceSize += 1
                }
            }
        }
        return instanceSize
    }

    private fun registerConditionObserver(context: Context, uri: Uri, condition: RoutineCondition) {
        RoutineLog.info(TAG, "registerConditionObserver - target uri : $uri")
        updateConditionObserver(context, uri, condition, true)
    }

    private fun requestTileStateUpdate(context: Context) {
        // Naming the tile class makes this an explicit intent.
        context.startService(Intent("com.samsung.android.app.routines.ACTION_UPDATE_TILE_STATE").apply {
            this.setClassName(context, "com.samsung.android.app.routines.RoutineTile")
        })
    }

    /**
     * Starts RoutineService directly with the same action and the same package_name and tag extras
     * that updateConditionObserver's PendingIntent carries, but without condition_instance_id.
     */
    private fun sendConditionStateChanged(context: Context, packageName: String, tag: String) {
        context.startService(Intent("com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED")
                .setClass(context, RoutineService::class.java)
                .putExtras(Bundle().apply {
                    putString("package_name", packageName)
                    putString("tag", tag)
                })
        )
    }

    private fun unregisterConditionObserver(context: Context, uri: Uri, condition: RoutineCondition) {
        RoutineLog.info(TAG, "unregisterConditionObserver - target uri : $uri")
        updateConditionObserver(context, uri, condition, false)
    }

    /**
     * The condition instance id is used as the request code, which keeps one PendingIntent per
     * instance, and FLAG_UPDATE_CURRENT refreshes its extras when it already exists. The URI is
     * always unregistered first, so any earlier registration for this URI and intent is dropped
     * before a new one is added. A condition without an instance is logged and reported, and no
     * observer is changed.
     */
    private fun updateConditionObserver(context: Context, uri: Uri, condition: RoutineCondition, register: Boolean) {
        val delegator = SemApiWrapper.getSystemService(context, "semeventdelegator") as SemEventDelegationManager
        val instanceId = condition.instance?.id
        if (instanceId == null) {
            RoutineLog.error(TAG, "updateConditionObserver: condition instance is null")
            DiagMonLogger.reportCustomEvent(context, Throwable("ConditionInstanceIsNull"), condition.toString())
        } else {
            val pendingIntent = PendingIntent.getService(context, instanceId,
                    Intent("com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED").apply {
                        putExtras(Bundle().apply {
                            putString("package_name", condition.packageName)
                            putString("tag", condition.tag)
                            putInt("condition_instance_id", instanceId)
                        })
                        setClass(context, RoutineService::class.java)
                    }, PendingIntent.FLAG_UPDATE_CURRENT)
            delegator.unregisterContentUri(uri, pendingIntent)
            if (register) {
                delegator.registerContentUri(uri, pendingIntent)
            }
        }
    }

    /**
     * Does nothing when no routine with this id is stored. The order matters: the edited routine
     * is saved first so that notifyRoutineUpdated(false) reads the new version. Its conditions are
     * then turned off, the old action and condition data is cleaned up, and the routine is saved
     * again before its conditions come back on or its state is wound down.
     */
    override fun updateRoutine(context: Context, routine: Routine) {
        val oldRoutine = routineStore.getRoutineByRowId(context, routine.id)
        if (oldRoutine != null) {
            RoutineLog.info(TAG, "updateRoutine: routineDump=${routine.toSimpleDump()}\noldRoutineDump=${oldRoutine.toSimpleDump()}")

            //save routine
            routineStore.updateRoutine(context, routine)
            EventDump.getInstance().addLogString("CoordinatorRequester\$update: ${routine.id} run=${routine.isEnabled}")

            //apply routine
            notifyRoutineUpdated(context, routine.id, false)

            //do additional jobs
            // 1. action - notification update
            if (NotificationTagChecker.isNewlyEnabled(oldRoutine, routine)) {
                // Runs the old routine's read_notifications action instance with false. This is
                // skipped when there is no such action or when it has no instance.
                oldRoutine.getActions().find { it.tag == "read_notifications" }?.instance?.id?.let {
                    actionExecutionHandler.runAction(context, it, false)
                }
            }
            // 1-2. delete all actions
            cleanupRoutineData(context, routine)
            // Saved again because cleanupRoutineData has removed this routine's action and
            // condition data by tag.
            routineStore.saveRoutine(context, routine)
            // An enabled routine gets its conditions registered again. A disabled one is wound
            // down by its state: RUNNING ends its actions with END_RUNNING, STOPPED goes back to
            // READY, and any other state is left as it is.
            if (routine.isEnabled) {
                notifyRoutineUpdated(context, routine.id, true)
            } else {
                val stateManager = RoutineStateManagerProvider.getRoutineStateManager()
                when (stateManager.getRoutineState(context, routine.id)) {
                    RoutineState.RUNNING -> {
                        actionExecutionHandler.runRoutineActions(context, routine.id, END_RUNNING)
                    }
                    RoutineState.STOPPED -> {
                        stateManager.setRoutineState(context, routine.id, RoutineState.READY)
                    }
                    else -> Unit
                }
            }

            RoutineUpdateBroadcasts.sendUpdateBroadcast(context, routine.id)

            HistoryFactory.getDumpInstance().insertRoutineStatus(context, routine.id, "uuid=${routine.uuidString}", RoutineHistoryDump.RoutineStatus.UPDATE)
        }
    }

    /**
     * Changes only app-level switches and leaves the routines to updateServiceStatus. It passes
     * the flag to the dynamic-setting menu data as the string "true" or "false", clears or
     * refreshes the RuneStone recommendation data, and enables or disables the RuneStoneReceiver
     * component with DONT_KILL_APP. It also registers or unregisters the theme receiver and asks
     * the tile to refresh.
     */
    override fun setServiceEnabled(context: Context, enable: Boolean) {
        RoutineLog.info(TAG, "onPreExecuteForRoutineServiceStatusChanged - enable($enable)")
        context.contentResolver.call(RoutineDynamicSettingProvider.DYNAMIC_SETTING_URI, "updateMenuData", enable.toString(), null)
        if (!enable){
            RuneStoneManager.getInstance(context).clearRecommendData()
        }else{
            RuneStoneManager.getInstance(context).updateState(null)
        }
        val componentName = ComponentName(context, RuneStoneReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(componentName,
                if (enable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)

        if (enable) {
            RoutineService.registerThemeReceiver(context)
        }else{
            RoutineService.unregisterThemeReceiver(context)
        }
        requestTileStateUpdate(context)
        HistoryFactory.getDumpInstance().insertServiceStatus(context, "ROUTINE SERVICE ${if (enable) "ENABLE" else "DISABLE"}")
    }

    /**
     * Only logs when no routine with this id is stored. For a running routine the state becomes
     * UNKNOWN and each of its actions is run with false before the routine is disabled and
     * removed.
     */
    override fun deleteRoutine(context: Context, routineId: Int) {
        val routine : Routine? = routineStore.getRoutineByRowId(context, routineId)
        if (null != routine) {
            RoutineLog.warn(TAG, "deleteRoutine: routineDump=${routine.toSimpleDump()}")

            //delete data associated with routine
            var instanceId: Int
            deleteRoutineIconImage(routine)

            //update internal state depending on the routine state
            //in particular, if the routine was running put its state in unknown
            // and remove all the pending actions
            val stateManager = RoutineStateManagerProvider.getRoutineStateManager()
            // Because the state is set to UNKNOWN here, the later updateRoutine call takes neither
            // its RUNNING nor its STOPPED branch for this routine.
            if (stateManager.isRoutineRunning(context, routineId)) {
                stateManager.setRoutineState(context, routineId, RoutineState.UNKNOWN)
                for (action in routine.getActions()) {
                    instanceId = action.instance?.id ?: -1
                    // For supported setting keys, setPendingActionToScreenOff is called with false
                    // before the action is run.
                    if (PolicyUtils.isSupportedSettingKey(action.tag)) {
                        PolicyUtils.setPendingActionToScreenOff(context, instanceId, false)
                    }
                    actionExecutionHandler.runAction(context, instanceId, false)
                }

                // Fetches the routine's running-history entry for the PERIOD_RUNNING_STOP run
                // state and writes it back through updateRunningRoutine.
                val historyManager = HistoryFactory.getRunningHistoryManager()
                historyManager.updateRunningRoutine(
                        context,
                        historyManager.getRunningRoutine(context, routine.id, RoutineRecord.RunState.PERIOD_RUNNING_STOP)
                )
            }

            //update the routine and delete it from the DB
            routine.isEnabled = false
            // This must come before routineStore.deleteRoutine, because updateRoutine looks the
            // routine up in the store and does nothing once the row is gone. With isEnabled set to
            // false, the conditions stay turned off.
            updateRoutine(context, routine)
            routineStore.deleteRoutine(context, routine)
            stateManager.removeRoutineState(context, routine.id)

            NotificationUpdateServiceUtils.requestUpdateNotification(context)
            // One intent carrying routine_id is sent to both the app widget service and the group
            // widget service.
            val it = Intent("com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_OPTIONS_BY_ROUTINE")
            it.putExtra("routine_id", routine.id)
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            RoutineAppWidgetService.startWidgetService(context, it)
            GroupWidgetService.startWidgetService(context, it)

            HistoryFactory.getDumpInstance().insertRoutineStatus(context, routineId, "uuid=${routine.uuidString}", RoutineHistoryDump.RoutineStatus.DELETE)

        } else {
            RoutineLog.info(TAG, "deleteRoutine - routine is null (routineId=${routineId})")
        }
    }

    /**
     * Walks every routine returned by getRoutines(context, true, true) and calls
     * notifyRoutineUpdated with the new flag. When disabling, routines not in READY are ended with
     * END_RUNNING, and each condition instance's trigger status is set to OFF; a condition without
     * an instance is only logged. The preload factory is reinitialized once, after the loop.
     */
    override fun updateServiceStatus(context: Context, enable: Boolean) {
        RoutineLog.info(TAG, "onRoutineServiceStatusChanged - enable($enable)")
        // Collects routine ids for the event dump; disabling routines 3 and 7 logs
        // "updateRoutineServiceEnable: false r=3,7,".
        val logBuffer = StringBuffer("updateRoutineServiceEnable: ").apply { append(enable).append(" r=") }
        val routines = routineStore.getRoutines(context, true, true)
        val stateManager = RoutineStateManagerProvider.getRoutineStateManager()

        val conditionDao = DaoProvider.getConditionDao()
        routines.forEach { routine ->
            logBuffer.append(routine.id).append(',')
            notifyRoutineUpdated(context, routine.id, enable)

            if (!enable) {
                if (stateManager.getRoutineState(context, routine.id) != RoutineState.READY) {
                    actionExecutionHandler.runRoutineActions(context, routine.id, END_RUNNING)
                }
                routine.getConditions().forEach { condition ->
                    val conditionInstanceId = condition.instance?.id
                    val conditionTriggerStatus = ConditionTriggerStatus.OFF
                    if(conditionInstanceId != null) {
                        conditionDao.updateTriggerStatus(context, conditionTriggerStatus, conditionInstanceId)
                    } else {
                        RoutineLog.error(TAG,"onRoutineServiceStatusChanged: conditionInstanceId is null")
                    }
                }
            }
        }

        if (!enable) {
            PreloadFactoryHolder.getFactory().init(context)
        }
        EventDump.getInstance().addLogString(logBuffer.toString())
    }

    /**
     * Returns early, without touching any observer, when the routine is missing or has no
     * conditions. For each condition it builds a content URI, tells the condition provider to
     * enable or disable it, waits for the answer, and then registers or unregisters the URI
     * observer.
     */
    override fun notifyRoutineUpdated(context: Context, routineId: Int, enable: Boolean) {
        RoutineLog.info(TAG, "notifyRoutineUpdated - routineId($routineId), enabled($enable)")
        val routine: Routine? = routineStore.getRoutineByRowId(context, routineId)

        if (routine != null) {
            val conditions = routine.getConditions()
            if (conditions.isEmpty()) {
                RoutineLog.error(TAG,"notifyRoutineUpdated - has not a condition")
                return
            }

            val conditionProvider = DomainInstances.getConditionProvider()
            val configTextResolver = DomainInstances.getConfigTextResolver()

            conditions.forEach { routineCondition ->
                val componentType = routineCondition.componentType
                val componentName = routineCondition.componentName
                RoutineLog.info(TAG,"notifyRoutineUpdated - condition " +
                        "componentName=$componentName, " +
                        "tag=${routineCondition.tag}, " +
                        "componentType=$componentType")

                // Each branch below either assigns this exactly once or leaves the current
                // condition through return@forEach.
                val uri: Uri
                try {
                    if (componentType == "v3") {
                        val providerAuthority = configTextResolver.getSdkV3ProviderAuthority(routineCondition.packageName)
                        uri = Uri.parse("content://$providerAuthority/${routineCondition.tag}")
                    } else {
                        if (componentName != null) {
                            val providerAuthority = configTextResolver.getSdkV2ProviderAuthority(context, routineCondition.packageName, componentName)
                            val commandUrl = routineCondition.tag
                            if (commandUrl.isCommandUri()) {
                                Uri.parse(commandUrl).run {
                                    uri = Uri.parse("content://$providerAuthority/$authority$path")
                                }
                            } else {
                                uri = Uri.parse("content://$providerAuthority/${routineCondition.tag}")
                            }
                        } else {
                            RoutineLog.error(TAG, "notifyRoutineUpdated: invalid component type and name.")
                            DiagMonLogger.reportCustomEvent(context, Throwable("InvalidComponentException"), routineCondition.toString())
                            // Skips only this condition; the later ones are still processed.
                            return@forEach
                        }
                    }
                    RoutineLog.info(TAG,"notifyRoutineUpdated - uri($uri)")

                    // blockingGet waits on the calling thread for the provider's answer. A
                    // non-null result is only logged as an error, and processing continues.
                    conditionProvider.enableCondition(context, routineCondition, enable).blockingGet()?.let {
                        RoutineLog.error(TAG,"notifyRoutineUpdated - enableCondition({${it.message})")
                    }

                    if (enable) {
                        // Manual-execute conditions get neither an observer nor an immediate
                        // state-changed request.
                        if (RoutineConditionValidator.isAppManualExecute(routineCondition)) {
                            RoutineLog.info(TAG,"notifyRoutineUpdated - No need to observe for manual condition")
                            return@forEach
                        }

                        registerConditionObserver(context, uri, routineCondition)
                        // context path conditions need a signed-in account and the customization service
                        if (RunestoneKeys.isKnownContextPath(routineCondition.tag)) {
                            // Their observer is already registered; the immediate state-changed
                            // request is sent only when both checks pass.
                            val isSignedIn = SamsungAccount.isSignedIn(context)
                            val isCustomizationOn = RunestoneServiceStatus.isCustomizationServiceAgreed(context)
                            RoutineLog.info(TAG, "notifyRoutineUpdated - context condition: " +
                                    "SamsungAccountSignedIn($isSignedIn), CustomizationServiceOn($isCustomizationOn)")
                            if (isSignedIn && isCustomizationOn) {
                                sendConditionStateChanged(context, routineCondition.packageName, routineCondition.tag)
                            }
                        } else {
                            sendConditionStateChanged(context, routineCondition.packageName, routineCondition.tag)
                        }
                    } else {
                        // Conditions are matched by tag across routines, so the observer stays
                        // while any enabled routine still holds a condition with this tag; it is
                        // removed only when the count is 0.
                        val instanceSize = countConditionsWithTag(context, routineCondition.tag)
                        if (instanceSize == 0) {
                            unregisterConditionObserver(context, uri, routineCondition)
                        } else {
                            RoutineLog.info(TAG, "notifyRoutineUpdated - onDisabled instance size($instanceSize)")
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package skips only this condition, and the remaining ones are
                    // still processed.
                    RoutineLog.info(TAG, "notifyRoutineUpdated - pkg not found(${routineCondition.packageName}")
                }
            }

        } else {
            RoutineLog.error(TAG, "notifyRoutineUpdated - no routine founded")

        }
    }
}
