package com.samsung.android.app.routines.feature.sharevialink.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A wrapper class that encapsulates RoutineShareInfo for (de)serialization.
 */
@Keep
data class RoutineSharePayload(
    @SerializedName("routineInfo")
    @Expose
    val routineShareInfo: RoutineShareInfo
)
