package com.samsung.android.app.routines.feature.sharevialink.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A class that encapsulates server response of routine get data route.
 */
@Keep
data class RoutineShareDataResponse(
    @SerializedName("status")
    @Expose
    val status: Int,

    @SerializedName("message")
    @Expose
    val message: String,

    @SerializedName("shortGUID")
    @Expose
    val shortGuid: String,

    @SerializedName("routineInfo")
    @Expose
    val routineShareInfo: RoutineShareInfo
)
