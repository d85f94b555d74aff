/*
 * Reports the outcome of executing or recovering an action: a ResultCode, output parameters as a
 * JSON string that defaults to empty, and an optional PendingIntent.
 */
package com.samsung.android.app.routines.domainmodel.core.provider.model

import android.app.PendingIntent

data class ExecutionResult(
    val resultCode: ResultCode,
    val outputParameterJsonString: String = "",
    val intent: PendingIntent? = null
) {
    enum class ResultCode(val value: Int) {
        RESULT_OK(1),
        RESULT_UNKNOWN(0),
        RESULT_FAIL_INVALID_PARAM(-1),
        RESULT_FAIL_NOT_AVAILABLE(-2),
        RESULT_FAIL_NOT_SUPPORTED(-3),
        RESULT_ACTION_SUSPENDED(2),
        RESULT_FAIL_CUSTOM_CODE(99)
    }
}
