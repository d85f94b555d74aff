/*
 * Maps integer action results onto ExecutionResult.ResultCode, with one method for the legacy
 * integer scheme and one for SDK ActionResultCode values. Both log an error for a value they do
 * not know, but their fallbacks differ: RESULT_UNKNOWN for legacy codes and
 * RESULT_FAIL_NOT_AVAILABLE for SDK codes.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import com.samsung.android.app.routines.domainmodel.core.state.CustomResultCodeChecker
import com.samsung.android.sdk.routines.v3.data.ActionResult.ActionResultCode

/**
 * Convert to ExecutionResult.ResultCode
 */
object ResultCodeConverter {
    private const val TAG = "TASKD/ResultCodeConverter"

    /**
     * Only 1, -1, -2 and 0 are recognised; for example, 1 gives RESULT_OK, while 5 is logged and
     * gives RESULT_UNKNOWN, the same as 0.
     */
    fun fromLegacyResultCode(code: Int): ExecutionResult.ResultCode {
        return when (code) {
            1 -> {
                ExecutionResult.ResultCode.RESULT_OK
            }
            -1 -> {
                ExecutionResult.ResultCode.RESULT_FAIL_INVALID_PARAM
            }
            -2 -> {
                ExecutionResult.ResultCode.RESULT_FAIL_NOT_AVAILABLE
            }
            0 -> {
                ExecutionResult.ResultCode.RESULT_UNKNOWN
            }
            else -> {
                RoutineLog.error(TAG, "fromLegacyResultCode - Unknown value : $code")
                ExecutionResult.ResultCode.RESULT_UNKNOWN
            }
        }
    }

    /**
     * Standard SDK values are tested first, so a code equal to one of them never reaches
     * CustomResultCodeChecker. Any other custom code becomes RESULT_FAIL_CUSTOM_CODE, and anything
     * left is logged and treated as not available.
     */
    fun fromPerformActionResult(resultCode: Int): ExecutionResult.ResultCode {
        return if (resultCode == ActionResultCode.SUCCESS.value) {
            ExecutionResult.ResultCode.RESULT_OK
        } else if (resultCode == ActionResultCode.FAIL_INVALID_PARAMETER.value) {
            ExecutionResult.ResultCode.RESULT_FAIL_INVALID_PARAM
        } else if (resultCode == ActionResultCode.FAIL_NOT_AVAILABLE.value) {
            ExecutionResult.ResultCode.RESULT_FAIL_NOT_AVAILABLE
        } else if (resultCode == ActionResultCode.FAIL_NOT_SUPPORTED.value) {
            ExecutionResult.ResultCode.RESULT_FAIL_NOT_SUPPORTED
        } else if (resultCode == ActionResultCode.SUSPENDED.value) {
            ExecutionResult.ResultCode.RESULT_ACTION_SUSPENDED
        } else if (CustomResultCodeChecker.isCustomResultCode(resultCode)) {
            ExecutionResult.ResultCode.RESULT_FAIL_CUSTOM_CODE
        } else {
            RoutineLog.error(TAG, "fromPerformActionResult - Unknown value : $resultCode")
            ExecutionResult.ResultCode.RESULT_FAIL_NOT_AVAILABLE
        }
    }
}
