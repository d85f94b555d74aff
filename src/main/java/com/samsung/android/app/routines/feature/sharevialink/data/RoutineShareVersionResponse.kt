package com.samsung.android.app.routines.feature.sharevialink.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A class that encapsulates the response JSON of version route
 */
@Keep
data class RoutineShareVersionResponse(
    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("version")
    val version: String
)
