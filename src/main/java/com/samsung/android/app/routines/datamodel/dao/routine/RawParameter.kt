/*
 * Describes a Gson-mapped JSON object whose parameters array holds entries with key, type and name
 * strings.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RawParameter(@SerializedName("parameters") val parameters: List<Parameter>) {
    @Keep
    data class Parameter(
        @SerializedName("key") val key: String = "null",
        @SerializedName("type") val type: String = "",
        @SerializedName("name") val name: String = ""
    )

    companion object {
        private const val TAG = "ParameterData"
    }
}
