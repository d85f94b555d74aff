/*
 * Holds one saved sub action in the JSON that ShowActionListEditorModel writes and reads, and
 * SerializedName binds each field to a fixed key. equals, hashCode and toString each use all five
 * fields.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor

import com.google.gson.annotations.SerializedName

internal class ShowActionListSubAction(
    @SerializedName("action_tag")
    val actionTag: String,
    @SerializedName("action_package")
    val actionPackage: String,
    @SerializedName("intent_param")
    val intentParam: String?,
    @SerializedName("label_param")
    val labelParam: String?,
    @SerializedName("is_negative")
    val isNegativeParam: Int?
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ShowActionListSubAction -> false
        actionTag != other.actionTag -> false
        actionPackage != other.actionPackage -> false
        intentParam != other.intentParam -> false
        labelParam != other.labelParam -> false
        isNegativeParam != other.isNegativeParam -> false
        else -> true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field hash, using 0 for
     * null, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = actionTag.hashCode()
        result = 31 * result + actionPackage.hashCode()
        result = 31 * result + (intentParam?.hashCode() ?: 0)
        result = 31 * result + (labelParam?.hashCode() ?: 0)
        result = 31 * result + (isNegativeParam?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ShowActionListSubAction(actionTag=$actionTag, actionPackage=$actionPackage, intentParam=$intentParam" +
            ", labelParam=$labelParam, isNegativeParam=$isNegativeParam)"
}
