/*
 * Holds one row of the routine provider's action_view as a flat record and builds that record from
 * a Cursor. The row carries an action's descriptive columns (package, tag, label and icon resource
 * ids, configuration activity, default parameters) together with per-instance columns such as
 * instance id and uuid, routine id, parameters, negative flag, timestamp and valid state.
 * fromCursor reads each column by name from the cursor's current row. ACTION_VIEW_URI holds the
 * provider's action_view content URI.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import android.database.Cursor
import android.net.Uri

/**
 * Flags such as supportNegative, negative, supportState and validState stay raw Ints, exactly as
 * stored. Among the text properties, only tag and packageName are declared non-null, so the tag
 * and package columns are expected to hold text.
 */
data class RawActionView(
    val actionId: Int,
    val tag: String,
    val packageName: String,
    val componentName: String?, //nullable
    val componentType: String?,
    val labelResourceId: Int,
    val subLabelResourceId: Int,
    val descriptionResourceId: Int,
    val enabledLabelResourceId: Int,
    val negativeEnabledLabelResourceId: Int,
    val supportNegative: Int,
    val iconResourceId: Int,
    val category: String?,
    val configActivity: String?, //nullable
    val actionExtra: String?,
    val defaultIntentParam: String?, //nullable
    val defaultLabelParam: String?, //nullable
    val uri: String?, //nullable
    val correctParam: String?, //nullable
    val attributes: String?, //nullable
    val supportState: Int,
    val actionInstanceId: Int,
    val actionInstanceUuid: Long,
    val labelParam: String?, //nullable
    val routineId: Int,
    val intentParam: String?, //nullable
    val negative: Int,
    val timestamp: Long,
    val prevParam: String?, //nullable
    val actionInstanceExtra: String?, //nullable
    val validState: Int
) {
    companion object {
        @JvmField
        val ACTION_VIEW_URI = Uri.parse("content://com.samsung.android.app.routines.routineprovider/action_view")

        /**
         * Reads only the row the cursor currently points at, so the caller must position the
         * cursor first; this method neither moves nor closes it. Each column is found by name, so
         * every name used below must be in the cursor's projection, because getColumnIndex returns
         * -1 for an absent column.
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor): RawActionView {
            with(cursor) {
                // Several column names differ from their properties: package, component,
                // label_params, config_activity_class and is_negative fill packageName,
                // componentName, labelParam, configActivity and negative.
                val packageName = getString(getColumnIndex("package"))
                val componentName = getString(getColumnIndex("component"))
                val tag = getString(getColumnIndex("tag"))

                val actionId = getInt(getColumnIndex("action_id"))
                val actionInstanceId = getInt(getColumnIndex("action_instance_id"))
                // The instance uuid is read with getLong, while the other ids next to it are read
                // with getInt.
                val actionInstanceUuid  = getLong(getColumnIndex("action_instance_uuid"))
                val routineId = getInt(getColumnIndex("routine_id"))

                val componentType = getString(getColumnIndex("component_type"))
                val enabledLabelResourceId = getInt(getColumnIndex("enabled_label_resource_id"))
                val negativeEnabledLabelResourceId = getInt(getColumnIndex("negative_enabled_label_resource_id"))
                val iconResourceId = getInt(getColumnIndex("icon_resource_id"))
                val supportNegative = getInt(getColumnIndex("support_negative"))
                val labelParams = getString(getColumnIndex("label_params"))
                val intentParam = getString(getColumnIndex("intent_param"))
                val configActivity = getString(getColumnIndex("config_activity_class"))
                val actionExtra = getString(getColumnIndex("action_extra"))
                val actionInstanceExtra = getString(getColumnIndex("action_instance_extra"))
                val defaultIntentParam = getString(getColumnIndex("default_intent_param"))
                val defaultLabelParam = getString(getColumnIndex("default_label_param"))
                val negative = getInt(getColumnIndex("is_negative"))
                val attributes = getString(getColumnIndex("attributes"))
                val uri = getString(getColumnIndex("uri"))
                val correctParam = getString(getColumnIndex("correct_param"))
                val prevParam = getString(getColumnIndex("prev_param"))
                val timestamp = getLong(getColumnIndex("timestamp"))
                val labelResourceId = getInt(getColumnIndex("label_resource_id"))
                val subLabelResourceId = getInt(getColumnIndex("sub_label_resource_id"))
                val validState = getInt(getColumnIndex("valid_state"))
                val supportState = getInt(getColumnIndex("support_state"))

                // No column is read for descriptionResourceId or category, so every record built
                // here has 0 and null for them; all other properties come from the row.
                return RawActionView(
                    actionId = actionId,
                    tag = tag,
                    packageName = packageName,
                    componentName = componentName,
                    componentType = componentType,
                    labelResourceId = labelResourceId,
                    subLabelResourceId = subLabelResourceId,
                    descriptionResourceId = 0,
                    enabledLabelResourceId = enabledLabelResourceId,
                    negativeEnabledLabelResourceId = negativeEnabledLabelResourceId,
                    supportNegative = supportNegative,
                    iconResourceId = iconResourceId,
                    category = null,
                    configActivity = configActivity,
                    actionExtra = actionExtra,
                    defaultIntentParam = defaultIntentParam,
                    defaultLabelParam = defaultLabelParam,
                    uri = uri,
                    correctParam = correctParam,
                    attributes = attributes,
                    supportState = supportState,
                    actionInstanceId = actionInstanceId,
                    actionInstanceUuid = actionInstanceUuid,
                    labelParam = labelParams,
                    routineId = routineId,
                    intentParam = intentParam,
                    negative = negative,
                    timestamp = timestamp,
                    prevParam = prevParam,
                    actionInstanceExtra = actionInstanceExtra,
                    validState = validState
                )
            }
        }
    }
}
