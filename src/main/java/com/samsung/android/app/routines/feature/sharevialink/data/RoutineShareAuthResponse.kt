package com.samsung.android.app.routines.feature.sharevialink.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A class that encapsulates server response of routine share authentication route.
 */
@Keep
data class RoutineShareAuthResponse(
    @SerializedName("status")
    @Expose
    val status: Int,

    @SerializedName("message")
    @Expose
    val message: String,

    @SerializedName("uid")
    @Expose
    val uid: String?,

    @SerializedName("appid")
    @Expose
    val appid: String?,

    @SerializedName("hmac_key")
    @Expose
    val hmacKey: String,
)
