package com.samsung.android.app.routines.feature.sharevialink.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A class that encapsulates server error response.
 */
@Keep
data class RoutineShareErrorResponse(
    @SerializedName("status")
    @Expose
    val status: Int = -1,

    @SerializedName("message")
    @Expose
    val message: String = "Unknown error")
