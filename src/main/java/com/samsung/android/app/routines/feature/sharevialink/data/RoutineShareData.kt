/*
 * Turns a Routine into a plain data form and back again. The secondary constructors copy fields
 * out of a Routine, its RoutineConditions and its RoutineActions. The companion functions rebuild
 * fresh Routine, RoutineCondition and RoutineAction objects from that form. The @Keep annotations
 * stop code shrinking from removing or renaming these classes and their fields.
 */
package com.samsung.android.app.routines.feature.sharevialink.data

import androidx.annotation.Keep
import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils

@Keep
data class RoutineShareData(
    val metadata: RoutineShareMetadata,
    val conditions: List<RoutineShareConditionData>,
    val actions: List<RoutineShareActionData>,
) {
    /**
     * Builds metadata with minimumRoutineVersion and description left null, and maps every
     * condition and action in the routine's list order.
     */
    constructor(routine: Routine) : this (
        RoutineShareMetadata(routine),
        routine.conditions.map { RoutineShareConditionData(it) },
        routine.actions.map { RoutineShareActionData(it) }
    )

    /**
     * description is the only var here, so it can be set after the object is built; every other
     * field is fixed at construction.
     */
    @Keep
    data class RoutineShareMetadata(
        val minimumRoutineVersion: String?,
        val name: String,
        var description: String?,
        val tag: String?,
        val icon: String,
        val isRecoveryOff: Boolean,
        val isShowNotification: Boolean,
        val isManualRoutine: Boolean,
        val isMomentRoutine: Boolean
    ) {
        // Only the routine supplies field values, so version and description stay null unless
        // passed in. The icon is stored as its string form. showNotification becomes true only
        // when it equals 1, so 0 or 2 both give false. isMomentRoutine comes from
        // RoutineItemAttributeUtils.isOneOffRoutine.
        constructor(
            routine: Routine,
            minimumRoutineVersion: String? = null,
            description: String? = null,
        ) : this (
            minimumRoutineVersion,
            routine.name,
            description,
            routine.tag,
            routine.icon.toString(),
            routine.isExtraEnabled,
            routine.showNotification == 1,
            routine.isManualRoutine,
            RoutineItemAttributeUtils.isOneOffRoutine(routine)
        )
    }

    @Keep
    data class RoutineShareConditionData(
        val packageName: String,
        val componentName: String?,
        val configActivity: String?,
        val tag: String,
        val supportedState: Int,
        val instance: ConditionInstance?,
        val iconResource: Int,
        val isSupportNegative: Int,
        val labelResourceId: Int,
        val enabledLabelResourceId: Int,
        val negativeEnabledLabelResourceId: Int
    )
    {
        /**
         * Copies field for field; supportState is stored as supportedState and iconResourceId as
         * iconResource.
         */
        constructor(condition: RoutineCondition) : this (
            condition.packageName,
            condition.componentName,
            condition.configActivity,
            condition.tag,
            condition.supportState,
            condition.instance,
            condition.iconResourceId,
            condition.isSupportNegative,
            condition.labelResourceId,
            condition.enabledLabelResourceId,
            condition.negativeEnabledLabelResourceId
        )

        companion object {
            // Creates a RoutineCondition with its no-argument constructor and assigns each stored
            // field back under its original property name.
            fun toRoutineCondition(routineShareConditionData: RoutineShareConditionData): RoutineCondition =
                RoutineCondition().apply {
                    packageName = routineShareConditionData.packageName
                    componentName = routineShareConditionData.componentName
                    configActivity = routineShareConditionData.configActivity
                    tag = routineShareConditionData.tag
                    supportState = routineShareConditionData.supportedState
                    instance = routineShareConditionData.instance
                    iconResourceId = routineShareConditionData.iconResource
                    isSupportNegative = routineShareConditionData.isSupportNegative
                    labelResourceId = routineShareConditionData.labelResourceId
                    enabledLabelResourceId = routineShareConditionData.enabledLabelResourceId
                    negativeEnabledLabelResourceId = routineShareConditionData.negativeEnabledLabelResourceId
                }
        }
    }

    companion object {
        /**
         * Restores name, tag, icon, flags, conditions and actions only. Description,
         * minimumRoutineVersion and isMomentRoutine are not written back. icon.toInt() throws
         * NumberFormatException unless the string is a plain integer; for example icon 42 becomes
         * "42" and then 42 again.
         */
        fun toRoutine(routineShareData: RoutineShareData): Routine =
            Routine().apply {
                name = routineShareData.metadata.name
                tag = routineShareData.metadata.tag
                icon = routineShareData.metadata.icon.toInt()
                isExtraEnabled = routineShareData.metadata.isRecoveryOff
                // true gives 1 and false gives 0, so a routine whose showNotification was 2 comes
                // back with 0.
                showNotification =
                    if (routineShareData.metadata.isShowNotification) {
                        1
                    } else {
                        0
                    }
                isManualRoutine = routineShareData.metadata.isManualRoutine
                // Conditions are added before actions, each list in its stored order.
                for (condition: RoutineShareConditionData in routineShareData.conditions) {
                    addCondition(RoutineShareConditionData.toRoutineCondition(condition))
                }
                for (action: RoutineShareActionData in routineShareData.actions) {
                    addAction(RoutineShareActionData.toRoutineAction(action))
                }
            }
    }

    /**
     * Unlike the condition form, componentName here is non-null.
     */
    @Keep
    data class RoutineShareActionData(
        val packageName: String,
        val componentName: String,
        val configActivity: String?,
        val tag: String,
        val supportedState: Int,
        val instance: ActionInstance?,
        val iconResource: Int,
        val isSupportNegative: Int,
        val labelResourceId: Int,
        val enabledLabelResourceId: Int,
        val negativeEnabledLabelResourceId: Int
    )
    {
        /**
         * A null componentName is stored as "", and toRoutineAction later assigns that "" rather
         * than null.
         */
        constructor(action: RoutineAction) : this (
            action.packageName,
            action.componentName ?: "",
            action.configActivity,
            action.tag,
            action.supportState,
            action.instance,
            action.iconResourceId,
            action.isSupportNegative,
            action.labelResourceId,
            action.enabledLabelResourceId,
            action.negativeEnabledLabelResourceId
        )

        companion object {
            // Mirrors toRoutineCondition: a new RoutineAction whose fields are set one by one from
            // the stored values.
            fun toRoutineAction(routineShareActionData: RoutineShareActionData): RoutineAction =
                RoutineAction().apply {
                    packageName = routineShareActionData.packageName
                    componentName = routineShareActionData.componentName
                    configActivity = routineShareActionData.configActivity
                    supportState = routineShareActionData.supportedState
                    tag = routineShareActionData.tag
                    instance = routineShareActionData.instance
                    iconResourceId = routineShareActionData.iconResource
                    isSupportNegative = routineShareActionData.isSupportNegative
                    labelResourceId = routineShareActionData.labelResourceId
                    enabledLabelResourceId = routineShareActionData.enabledLabelResourceId
                    negativeEnabledLabelResourceId = routineShareActionData.negativeEnabledLabelResourceId
                }
        }
    }
}
