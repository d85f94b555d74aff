/*
 * Checks a routine the editor is about to save and then stores it, reporting the outcome as a
 * SaveResult through RxJava Singles. save chains three stages. prepareSave changes the routine
 * (manual flag, icon, show-action-list sub-actions) and runs its checks in a fixed order.
 * recoverManualRoutine re-runs a manual routine that is already running. updateRoutine saves an
 * existing routine or inserts a new one. A result other than Success skips the later stages and
 * reaches the caller unchanged. makeWidget is a separate call that adds widget entries for a
 * routine.
 */
package com.samsung.android.app.routines.ui.builder.editor.helper

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.hardware.biometrics.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker
import com.samsung.android.app.routines.command.isCommandUri
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.exclusion.RoutineConditionUtils
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.app.routines.summary.RoutineNameHelper
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.ShowActionListSubAction
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter
import io.reactivex.Single
import io.reactivex.SingleEmitter

object RoutineSaveHelper {
    /**
     * Failure outcomes are delivered as SaveResult values through onSuccess, not as Rx errors. In
     * this object, onError is emitted only by authenticateBiometric, on devices older than Android
     * R.
     */
    sealed class SaveResult {
        /**
         * For an existing routine this is the routine's own id. For a new routine, updateRoutine
         * fills it with the id that insertRoutine returns.
         */
        data class Success(val routineId: Int) : SaveResult()
        object FailMaxRoutinesReached : SaveResult()
        data class FailSameConditionRoutineExist(val sameConditionRoutineName: String) : SaveResult()
        object FailNoConditions : SaveResult()
        object BiometricUnavailable : SaveResult()
        object BiometricAuthFailed : SaveResult()
        object FailDuplicateRoutineExist : SaveResult()
        object FailInvalidParams : SaveResult()
        object FailPermissionRequired : SaveResult()
    }

    private const val TAG = "RoutineSaveHelper"

    /**
     * The stage order matters. prepareSave sets isManualRoutine and rewrites actions before
     * recoverManualRoutine reads the flag and before updateRoutine stores the routine. The work
     * starts only when the caller subscribes, because Single.create and flatMap are lazy.
     */
    fun save(context: Context, routine: Routine): Single<SaveResult> {
        RoutineLog.info(TAG, "save: actions - ${routine.actions.map { it.tag }}")
        return prepareSave(context, routine)
            .flatMap {
                // A later stage runs only after a Success. The id carried by that Success is
                // dropped, because each stage reads the id from the routine again.
                if (it is SaveResult.Success) {
                    recoverManualRoutine(context, routine)
                } else {
                    Single.just(it)
                }
            }
            .flatMap {
                if (it is SaveResult.Success) {
                    updateRoutine(context, routine)
                } else {
                    Single.just(it)
                }
            }
    }

    /**
     * Example: a manual routine with id 7 that AppWidgetStore does not list gives true. A routine
     * that is not manual always gives false.
     */
    fun needsAppWidget(context: Context, routine: Routine): Boolean {
        return routine.isManualRoutine && !AppWidgetStore.containsRoutine(context, routine.id)
    }

    /**
     * Only conditions that RoutineConditionUtils counts as special are counted. A routine whose
     * conditions are all ordinary gives false.
     */
    fun hasConditions(routine: Routine): Boolean {
        return RoutineConditionUtils.countSpecialConditions(routine.conditions) > 0
    }

    /**
     * True when CoreRoutineUtils finds a trust-lock action. In that case prepareSave also requires
     * conditions and a passed biometric or device-credential prompt.
     */
    fun isSupportedRoutine(routine: Routine): Boolean {
        return CoreRoutineUtils.hasTrustLockAction(routine)
    }

    /**
     * Every manual routine is added to the face widget, whatever startType is. An app widget is
     * bound only when startType.isNewNotFromWidget() is true and needsAppWidget holds, so a
     * routine started from a widget is not bound a second time.
     */
    fun makeWidget(context: Context, routine: Routine, startType: RoutineOriginFlags) {
        if (routine.isManualRoutine) {
            RoutineLog.info(TAG, "makeWidget: is manual routine. routineId=${routine.toDisplayString()}")
            FaceWidgetUtils.addRoutineToFaceWidget(context, routine)
        }

        if (!startType.isNewNotFromWidget()) {
            return
        }

        if (needsAppWidget(context, routine)) {
            RoutineLog.info(TAG, "makeWidget: is available to create app widget. routineId=" + routine.toDisplayString())
            AppWidgetBridge.bindRoutine(context, routine)
        }
    }

    /**
     * The body runs when the Single is subscribed. The first check that fails emits its result and
     * returns, so later checks never run. For example, a routine with an unfilled parameter never
     * reaches the permission dialog. The routine changes made at the top stay on the caller's
     * object even when a check fails.
     */
    private fun prepareSave(context: Context, routine: Routine): Single<SaveResult> {
        return Single.create { emitter: SingleEmitter<SaveResult> ->
            setIsManualRoutine(routine)
            updateIconIfNeeded(routine)

            // The sub-actions are built before parameter validation, so the inserted sub-actions
            // are validated along with the other actions.
            if (hasShowActionList(routine)) {
                insertSubActionsOfShowActionList(context, routine)
            }

            if (!checkAllFilledParam(context, routine)) {
                emitter.onSuccess(SaveResult.FailInvalidParams)
                return@create
            }

            // Check special access permissions
            if (SpecialPermissionChecker.hasRequiredPermissions(routine)) {
                val checker = SpecialPermissionChecker(context, routine)
                if (!checker.isAllPermissionsAllowed()) {
                    // Only the first permission that is not yet allowed gets a dialog, and the
                    // save ends with FailPermissionRequired. The user has to save again after
                    // granting it.
                    checker.showPermissionDialog(checker.getFirstNotAllowedPermission())
                    emitter.onSuccess(SaveResult.FailPermissionRequired)
                    return@create
                }
            }

            // The stored routines are read once, and the two checks below use that same list.
            val originRoutines = DaoProvider.getRoutineDao().getRoutines(context, false, true)

            // Same Condition Check
            val sameConditionRoutine = findSameConditionRoutine(routine, originRoutines)
            if (sameConditionRoutine != null) {
                emitter.onSuccess(SaveResult.FailSameConditionRoutineExist(sameConditionRoutine.name))
                return@create
            }

            // This check compares names: RoutineNameHelper.isDuplicateName gets the routine's id
            // and name along with the stored routines.
            if (isSameConditionRoutineExist(routine, originRoutines)) {
                emitter.onSuccess(SaveResult.FailDuplicateRoutineExist)
                return@create
            }

            if (!isAvailableToAddRoutine(context)) {
                emitter.onSuccess(SaveResult.FailMaxRoutinesReached)
                return@create
            }

            // A routine without a trust-lock action succeeds at once. A trust-lock routine with no
            // special conditions fails with FailNoConditions. Otherwise the emitter is passed on,
            // and the Single stays pending until a prompt callback fires.
            if (isSupportedRoutine(routine)) {
                if (hasConditions(routine)) {
                    authenticateBiometric(context, routine.id, emitter)
                } else {
                    emitter.onSuccess(SaveResult.FailNoConditions)
                }
            } else {
                emitter.onSuccess(SaveResult.Success(routine.id))
            }
        }
    }

    private fun isSameConditionRoutineExist(routine: Routine, originRoutines: List<Routine>): Boolean {
        return RoutineNameHelper.isDuplicateName(routine.id, routine.name, originRoutines)
    }

    /**
     * Returns a stored routine that RoutineUIPolicy treats as having the same conditions as the
     * target, or null. That routine's name goes into FailSameConditionRoutineExist.
     */
    private fun findSameConditionRoutine(targetRoutine: Routine, originRoutines: List<Routine>): Routine? {
        return RoutineUIPolicy.findDuplicateRoutine(targetRoutine, targetRoutine.conditions, originRoutines)
    }

    /**
     * Only a manual routine that the state manager reports as running is changed here: it is
     * enabled and, if its id is positive, run again through the execution store. A new routine (id
     * of zero or below) is enabled but not run. Every path ends in Success with the routine's own
     * id.
     */
    private fun recoverManualRoutine(context: Context, targetRoutine: Routine): Single<SaveResult> {
        if (targetRoutine.isManualRoutine
                && RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, targetRoutine.id)) {
            targetRoutine.setEnabled(true)
            if (targetRoutine.id > 0) {
                RoutineLog.info(TAG, "recoveryManualRoutine : manual run action by routineId=" + targetRoutine.toDisplayString())
                return ExecutionFactory.provideExecutionStore(context)
                    .runManualRoutine(targetRoutine.id, false)
                    .map<SaveResult> { SaveResult.Success(targetRoutine.id) }
            }
        }
        return Single.just(SaveResult.Success(targetRoutine.id))
    }

    /**
     * A positive id means the routine is already stored and gets saved. Any other id leads to an
     * insert.
     */
    private fun updateRoutine(context: Context, targetRoutine: Routine): Single<SaveResult> {
        val runStore = ExecutionFactory.provideRunStore(context)
        val stateManager = RoutineStateManagerProvider.getRoutineStateManager()

        if (targetRoutine.id > 0) {
            val state: RoutineState = stateManager.getRoutineState(context, targetRoutine.id)
            // A routine in the ERROR_STOPPED or RUNNING state has that state cleared before the
            // save. After the save completes, the state is removed again whatever it was, and then
            // the widget options are refreshed.
            if (state == RoutineState.ERROR_STOPPED || state == RoutineState.RUNNING) {
                stateManager.removeRoutineState(context, targetRoutine.id)
            }

            // toSingle runs its lambda only after saveRoutine completes, so state cleanup and the
            // widget refresh happen after the data is written.
            return runStore.saveRoutine(targetRoutine)
                    .toSingle<SaveResult> {
                        stateManager.removeRoutineState(context, targetRoutine.id)
                        updateWidgetOptions(context, targetRoutine)
                        SaveResult.Success(targetRoutine.id)
                    }
        } else {
            // For a new routine, the Success id comes from insertRoutine, not from the routine's own
            // id.
            return runStore.insertRoutine(targetRoutine)
                    .map<SaveResult> { runId: Int ->
                        FaceWidgetUtils.requestUpdateFaceWidget(context)
                        SaveResult.Success(runId)
                    }
        }
    }

    /**
     * This acts only for routines that an app widget holds. The intent carries the id under
     * "routine_id" and is handed to RoutineAppWidgetService.
     */
    private fun updateWidgetOptions(context: Context, targetRoutine: Routine) {
        if (AppWidgetStore.containsRoutine(context, targetRoutine.id)) {
            val actionIntent = Intent()
            actionIntent.action = "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_OPTIONS_BY_ROUTINE"
            actionIntent.putExtra("routine_id", targetRoutine.id)
            actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            RoutineAppWidgetService.startWidgetService(context, actionIntent)
        }
    }

    private fun setIsManualRoutine(targetRoutine: Routine) {
        // Only the first condition decides the manual flag: run by hand, or the home-screen widget
        // button, whose widget runs it by hand. A routine with no conditions is never manual.
        val isManual = targetRoutine.conditions.isNotEmpty() && (RoutineConditionValidator.isAppManualExecute(targetRoutine.conditions[0])
                || "home_screen_widget_button_condition" == targetRoutine.conditions[0].tag)
        targetRoutine.isManualRoutine = isManual
        RoutineLog.info(TAG, "setIsManualRoutine : " + isManual + ", routineId=" + targetRoutine.toDisplayString())
    }

    private fun updateIconIfNeeded(targetRoutine: Routine) {
        // A negative icon is replaced. The new icon comes from the first condition only when that
        // condition belongs to this app's own package and its tag is not a command URI. Otherwise
        // it stays at -1. With no conditions the icon is set to -1.
        if (targetRoutine.icon < 0) {
            val routineCondition = targetRoutine.conditions.firstOrNull()
            var newIcon = -1
            if (routineCondition != null && routineCondition.packageName == "com.samsung.android.app.routines" && !routineCondition.tag.isCommandUri()) {
                RoutineLog.info(TAG, "updateIconIfNeeded : routine icon is updated")
                newIcon = routineCondition.iconResourceId
            }
            targetRoutine.setIcon(newIcon)
        } else {
            RoutineLog.info(TAG, "updateIconIfNeeded : skip updating routine icon")
        }
    }

    /**
     * canAuthenticate(int) and setAllowedAuthenticators need Android R, so older versions fail the
     * Single with an error. Missing hardware, unavailable hardware, a required security update and
     * no enrolled biometrics all map to BiometricUnavailable. Every other code shows the prompt,
     * whose callbacks run on the main executor.
     */
    private fun authenticateBiometric(context: Context, routineId: Int, emitter: SingleEmitter<SaveResult>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            RoutineLog.error(TAG, "authenticateBiometric : BuildVersion(" + Build.VERSION.SDK_INT + ") is not supported")
            emitter.onError(Throwable("BuildVersion(" + Build.VERSION.SDK_INT + ") is not supported"))
            return
        }

        val biometricManager: BiometricManager = context.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager
        val authCode: Int = biometricManager.canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
        RoutineLog.info(TAG, "authenticateBiometric : authenticateCode($authCode)")
        if (authCode == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ||
                authCode == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ||
                authCode == BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED ||
                authCode == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            emitter.onSuccess(SaveResult.BiometricUnavailable)
        } else {
            val biometricPrompt = BiometricPrompt.Builder(context)
                    .setTitle(context.getString(StringResourceIds.verify_your_identity))
                    .setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
                    .build()

            val cancellationSignal = CancellationSignal()
            val executor = ContextCompat.getMainExecutor(context)
            // Whichever callback fires first decides the result. SingleEmitter ignores any
            // onSuccess that comes after the Single has finished.
            biometricPrompt.authenticate(cancellationSignal, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    RoutineLog.info(TAG, "authenticateBiometric: onAuthenticationFailed")
                    emitter.onSuccess(SaveResult.BiometricAuthFailed)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    super.onAuthenticationError(errorCode, errString)
                    RoutineLog.info(TAG, "authenticateBiometric: onAuthenticationError($errorCode)")
                    emitter.onSuccess(SaveResult.BiometricAuthFailed)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    RoutineLog.info(TAG, "authenticateBiometric: authenticationSucceeded")
                    // This Success carries the id passed in, so a new routine still has its
                    // non-positive id here until updateRoutine inserts it.
                    emitter.onSuccess(SaveResult.Success(routineId))
                }
            })
        }
    }

    /**
     * Removes every action after the last show_action_list action, not only the sub-actions
     * inserted earlier. Example: [A, show, s1, s2] becomes [A, show]. Each removal at the same
     * index shifts the next item down, so the loop empties the tail. Without a show_action_list
     * action nothing changes.
     */
    fun Routine.removeSubActionsOfShowActionList() {
        val showActionListAction: RoutineAction? = actions.findLast { it.tag == "show_action_list" }

        if (showActionListAction != null) {
            // Remove existing subActions
            var subActionId = actions.indexOf(showActionListAction) + 1
            while (actions.size > subActionId) {
                actions.removeAt(subActionId)
            }
        }
    }

    /**
     * The sub-actions keep the order of the JSON entries. Each one is built with class_type 3 and
     * decoded by RoutineItemConverter from the entry's tag, package, intent, label and negative
     * params.
     */
    private fun createSubActions(context: Context, p: ParameterValues): ArrayList<RoutineAction> {
        val gson = Gson()
        val tf = object : TypeToken<List<ShowActionListSubAction>>() {}.type
        // p.subActions is read as a JSON array of sub-action entries. Each entry becomes a RoutineAction
        // through the intent extras below.
        val subParams: List<ShowActionListSubAction> = gson.fromJson(p.subActions, tf)
        val subActions = ArrayList<RoutineAction>(subParams.size)
        subParams.forEach {
            val subAction = it.let { subParam ->
                val intent = Intent()
                intent.putExtra("class_type", 3)
                intent.putExtra("tag", subParam.actionTag)
                intent.putExtra("package", subParam.actionPackage)
                intent.putExtra("intent_params", subParam.intentParam)
                intent.putExtra("label_params", subParam.labelParam)
                intent.putExtra("is_negative", subParam.isNegativeParam)
                RoutineItemConverter.decodeRoutineAction(context, intent)
            }
            subActions.add(subAction)
        }

        return subActions.toArrayList()
    }

    private fun insertSubActionsOfShowActionList(context: Context, targetRoutine: Routine) {
        val showActionListAction: RoutineAction? =
            targetRoutine.actions.findLast {
                it.tag == "show_action_list"
            }
        if (showActionListAction == null) {
            RoutineLog.info(TAG, "insertSubActionsOfShowActionList: sub action doest not exist. pass...")
            return
        }
        RoutineLog.info(TAG, "insertSubActionsOfShowActionList: sub action exists")
        // The index is taken before the old sub-actions are removed. The removal drops only
        // entries after this index, so it stays valid and the new sub-actions go right after
        // show_action_list.
        val rootActionId = targetRoutine.actions.indexOf(showActionListAction)
        // When the action has no instance or no param, an empty string is passed to
        // ParameterValues.fromJsonString.
        val p = ParameterValues.fromJsonString(showActionListAction.instance?.param ?: "")
        val subParams = createSubActions(context, p)

        targetRoutine.removeSubActionsOfShowActionList()

        targetRoutine.actions.addAll(rootActionId + 1, subParams)

        // The extra int counts down along the list. With three sub-actions, they get 3, 2 and 1 in
        // order.
        subParams.forEachIndexed { index, action ->
            action.instance?.setExtraIntFirst(subParams.size - index)
        }
    }

    /**
     * The checks run in order: empty actions, provisioning, action parameters, then conditions.
     * The result is true only when there are actions, at least one condition exists, and no
     * condition is unavailable or missing parameters. A routine with no conditions gets false
     * here.
     */
    private fun checkAllFilledParam(context: Context, targetRoutine: Routine): Boolean {
        if (targetRoutine.actions.isEmpty()) {
            RoutineLog.warn(TAG, "checkAllFilledParam: actions is empty !!!, routineId=" + targetRoutine.toDisplayString())
            return false
        }

        if (hasNotProvisionedAction(context, targetRoutine.actions)) {
            RoutineLog.warn(TAG, "checkAllFilledParam: has not provisioned action !!!, routineId=" + targetRoutine.toDisplayString())
            return false
        }

        if (hasNotParamFilledAction(context, targetRoutine.actions)) {
            RoutineLog.warn(TAG, "checkAllFilledParam: has not param filled action !!!, routineId=" + targetRoutine.toDisplayString())
            return false
        }

        if (targetRoutine.conditions.isNotEmpty()) {
            // Valid only if no condition is unavailable or missing its params
            if (!targetRoutine.conditions.any { condition ->
                        val v = RoutineConditionValidator(condition)
                        // Unavailability is checked without a Context, while the parameter check
                        // needs a RoutineConditionValidator instance and the Context.
                        RoutineConditionValidator.isUnavailable(condition) || !v.isParamFilled(context)
                    }) {
                return true
            }
        }
        RoutineLog.warn(TAG, "checkAllFilledParam: condition is empty or invalid., routineId=" + targetRoutine.toDisplayString())
        return false
    }

    private fun hasShowActionList(targetRoutine: Routine): Boolean {
        // True when any action has the show_action_list tag. insertSubActionsOfShowActionList then
        // uses the last such action.
        return !targetRoutine.actions.isNullOrEmpty() && targetRoutine.actions.any { it.tag == "show_action_list" }
    }

    private fun hasNotProvisionedAction(context: Context, actions: List<RoutineAction>): Boolean {
        return if (actions.isEmpty()) {
            false
        } else {
            actions.any { action ->
                if (RoutineActionValidator.isActionValid(context, action)) {
                    RoutineLog.warn(TAG, "hasNotProvisionedAction: not provisioned. actionId={" + action.tagWithInstanceId + "}")
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * any stops at the first action whose parameters are not filled, so only that action is
     * logged.
     */
    private fun hasNotParamFilledAction(context: Context, actions: List<RoutineAction>): Boolean {
        return if (actions.isEmpty()) {
            false
        } else {
            actions.any { action ->
                if (RoutineActionValidator.isParamFilled(context, action)) {
                    false
                } else {
                    RoutineLog.warn(TAG, "hasNotParamFilledAction: param is not filled. actionId={" + action.tagWithInstanceId + "}")
                    true
                }
            }
        }
    }

    /**
     * The cap is fixed at 50 and is compared against the DAO's total routine count. Once 50
     * routines are stored, prepareSave emits FailMaxRoutinesReached.
     */
    private fun isAvailableToAddRoutine(context: Context): Boolean {
        if (DaoProvider.getRoutineDao().getRoutineCount(context) >= 50) {
            RoutineLog.info(TAG, "isAvailableToAddRoutine: Maximum number of routines(50) reached!")
            return false
        }

        RoutineLog.info(TAG, "isAvailableToAddRoutine : available to add routine")
        return true
    }
}
