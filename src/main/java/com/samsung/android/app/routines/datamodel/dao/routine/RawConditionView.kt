/*
 * Holds one row of the routine provider's condition view as an immutable data class, carrying
 * condition-level fields together with the ids and state of one condition instance in a routine.
 * The companion exposes the view's content URI and fromCursor. fromCursor reads the cursor's
 * current row column by column and passes every value positionally to the primary constructor.
 * Fields without a column in the view get fixed values.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import android.database.Cursor
import android.net.Uri

/**
 * The private constructor properties (category, descriptionResourceId, conditionExtra,
 * defaultIntentParam, defaultLabelParam, prevParam, bundleData) can't be read from outside the
 * class, but they still take part in equals, hashCode, toString, copy and the componentN
 * functions.
 */
data class RawConditionView(
    val conditionId: Int,
    val tag: String,
    val packageName: String,
    val componentName: String?,
    val componentType: String?,
    private val category: String?,
    val labelResourceId: Int,
    val subLabelResourceId: Int,
    val enabledLabelResourceId: Int,
    val negativeEnabledLabelResourceId: Int,
    val supportNegative: Int,
    val iconResourceId: Int,
    private val descriptionResourceId: Int,
    val configActivity: String?,
    private val conditionExtra: String?,
    private val defaultIntentParam: String?,
    private val defaultLabelParam: String?,
    val uri: String?,
    val correctParam: String?,
    val attributes: String?,
    val supportState: Int,
    val conditionInstanceId: Int,
    val conditionInstanceUuid: Long,
    val labelParam: String?,
    val routineId: Int,
    val intentParam: String?,
    val triggerStatus: Int,
    val negative: Int,
    val timestamp: Long,
    private val prevParam: String?,
    private val bundleData: String?,
    val validState: Int,
    val conditionInstanceExtra: String?
) {
    companion object {
        @JvmField
        val CONDITION_VIEW_URI: Uri =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/condition_view")

        @JvmStatic
        fun fromCursor(cursor: Cursor): RawConditionView {
            val routineId =
                cursor.getInt(cursor.getColumnIndex("routine_id"))
            val conditionId =
                cursor.getInt(cursor.getColumnIndex("condition_id"))
            val conditionInstanceId =
                cursor.getInt(cursor.getColumnIndex("condition_instance_id"))
            val conditionInstanceUuid =
                cursor.getLong(cursor.getColumnIndex("condition_instance_uuid"))
            // Declaring String rather than String? makes Kotlin null-check the platform value
            // here, so a NULL package throws NullPointerException. The same holds for tag below.
            val packageName: String =
                cursor.getString(cursor.getColumnIndex("package"))
            // The view's "class" column fills componentName.
            val componentName =
                cursor.getString(cursor.getColumnIndex("class"))
            val componentType =
                cursor.getString(cursor.getColumnIndex("component_type"))
            val enabledResId =
                cursor.getInt(cursor.getColumnIndex("enabled_label_resource_id"))
            val negativeEnabledResId =
                cursor.getInt(cursor.getColumnIndex("negative_enabled_label_resource_id"))
            val iconResourceId =
                cursor.getInt(cursor.getColumnIndex("icon_resource_id"))
            val supportNegative =
                cursor.getInt(cursor.getColumnIndex("support_negative"))
            val configActivityClass =
                cursor.getString(cursor.getColumnIndex("config_activity_class"))
            // "label_params" fills labelParam, which stays nullable here.
            val labelParams =
                cursor.getString(cursor.getColumnIndex("label_params"))
            val intentParam =
                cursor.getString(cursor.getColumnIndex("intent_param"))
            val tag: String =
                cursor.getString(cursor.getColumnIndex("tag"))
            val conditionExtra =
                cursor.getString(cursor.getColumnIndex("condition_extra"))
            val conditionInstanceExtra =
                cursor.getString(cursor.getColumnIndex("condition_instance_extra"))
            val defaultIntentParam =
                cursor.getString(cursor.getColumnIndex("default_intent_param"))
            val defaultLabelParams =
                cursor.getString(cursor.getColumnIndex("default_label_param"))
            val isNegative =
                cursor.getInt(cursor.getColumnIndex("is_negative"))
            val uri =
                cursor.getString(cursor.getColumnIndex("uri"))
            // "collect_param" is stored in the correctParam field.
            val collectParam =
                cursor.getString(cursor.getColumnIndex("collect_param"))
            val timestamp =
                cursor.getLong(cursor.getColumnIndex("timestamp"))
            val attributes =
                cursor.getString(cursor.getColumnIndex("attributes"))
            val labelResId =
                cursor.getInt(cursor.getColumnIndex("label_resource_id"))
            val subLabelResId =
                cursor.getInt(cursor.getColumnIndex("sub_label_resource_id"))
            val validState =
                cursor.getInt(cursor.getColumnIndex("valid_state"))
            // "is_enabled" becomes triggerStatus; the value is copied as is and not mapped to a
            // boolean.
            val triggerStatus =
                cursor.getInt(cursor.getColumnIndex("is_enabled"))
            val prevParam =
                cursor.getString(cursor.getColumnIndex("prev_param"))
            val bundleData =
                cursor.getString(cursor.getColumnIndex("bundle_data"))
            // category and descriptionResourceId are not columns of the view, so objects built
            // here always hold null and 0 for them.
            val category = null

            // support_state is read last, but it still goes into its own slot in the constructor
            // call.
            val supportState =
                cursor.getInt(cursor.getColumnIndex("support_state"))

            // The arguments are positional and must follow the constructor's parameter order. Many
            // neighbours share a type (Int or String?), so swapping two of them still compiles but
            // silently puts values in the wrong fields. The literal 0 fills descriptionResourceId.
            return RawConditionView(
                conditionId,
                tag,
                packageName,
                componentName,
                componentType,
                category,
                labelResId,
                subLabelResId,
                enabledResId,
                negativeEnabledResId,
                supportNegative,
                iconResourceId,
                0,
                configActivityClass,
                conditionExtra,
                defaultIntentParam,
                defaultLabelParams,
                uri,
                collectParam,
                attributes,
                supportState,
                conditionInstanceId,
                conditionInstanceUuid,
                labelParams,
                routineId,
                intentParam,
                triggerStatus,
                isNegative,
                timestamp,
                prevParam,
                bundleData,
                validState,
                conditionInstanceExtra
            )
        }
    }
}
