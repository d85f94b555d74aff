package com.samsung.android.app.routines.feature.sharevialink.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A class that contains the shared routine info.
 *
 * uid and shortGUID carry no @Expose annotation.
 */
@Keep
data class RoutineShareInfo(
    @SerializedName("uid")
    val uid: String,

    @SerializedName("title")
    @Expose
    val title: String,

    @SerializedName("shareData")
    @Expose
    val shareData: String,

    @SerializedName("deleteAuth")
    @Expose
    val deleteAuth: Int,

    @SerializedName("shortGUID")
    val shortGUID: String
)
