/*
 * Implements the routine action that sets cover screen brightness; the action is supported only
 * when FeatureUtils reports a cover screen. Both performing and reversing write the brightness
 * from the given parameters into the system setting, and the current setting can be read back as
 * parameters. Labels turn the stored value into a percentage, and the view model reuses
 * formatLabel, so its result extras carry the same label text.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness

import android.content.Context
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler as RoutineActionHandler

class CoverScreenBrightnessActionHandler : RoutineActionHandler {
    companion object {
        private const val TAG = "CoverScreenBrightnessActionHandler"
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus =
        if (FeatureUtils.isCoverScreenSupported()) SupportStatus.SUPPORTED else SupportStatus.NOT_SUPPORTED

    /**
     * Each call creates a new BrightnessSettings; none is cached.
     */
    fun createSettings(context: Context) =
        BrightnessSettings(context)

    fun formatLabel(context: Context, param: BrightnessParams): String {
        return if (!param.isAssigned) {
            context.getString(R.string.not_assigned)
        } else {
            // Stored values go up to 120, so 72 gives 72*100/120 = 60 percent. A value of 0 gives
            // 0, which is raised to 1 so the label never shows 0 percent.
            context.getString(R.string.label_percent, (param.brightness * 100 / 120).coerceAtLeast(1))
        }
    }

    override fun getCurrentParameterValues(context: Context, tag: String, parameterValues: ParameterValues, delay: Long, callback: ResultCallback<ParameterValues>) {
        // If the setting has no value, -1 is returned, and that later labels as not assigned.
        callback.onResult(BrightnessParams(createSettings(context).subScreenBrightness).toParameterValues())
    }

    override fun onPerformAction(context: Context, tag: String, parameterValues: ParameterValues, delay: Long, callback: ActionCallback) {
        RoutineLog.info(TAG, "onPerformAction: param=$parameterValues")
        applyBrightness(context, parameterValues)
        // Success is reported right after the write, with no error payload.
        callback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, null))
    }

    /**
     * The reverse action writes whatever values it is given and has no callback to report a
     * result.
     */
    override fun onPerformReverseAction(context: Context, tag: String, parameterValues: ParameterValues, delay: Long) {
        RoutineLog.info(TAG, "onPerformReverseAction: param=$parameterValues")
        applyBrightness(context, parameterValues)
    }

    private fun applyBrightness(context: Context, param: ParameterValues) {
        val params = BrightnessParams(param)
        // If the parameters lack the brightness field, -1 is written as is.
        createSettings(context).subScreenBrightness = params.brightness
    }

    override fun getParameterLabel(context: Context, tag: String, parameterValues: ParameterValues, delay: Long, callback: ResultCallback<String>) {
        val param = BrightnessParams(parameterValues)
        callback.onResult(formatLabel(context, param))
    }

    override fun onRequestErrorDialogContents(context: Context, tag: String, index: Int, delay: Long): ErrorContents {
        return ErrorContents.Builder(context.getString(R.string.action_invalid_message_general_error))
            .setTitle(context.getString(R.string.action_invalid_title))
            .build()
    }
}
