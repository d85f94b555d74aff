/*
 * Gson root object listing each group widget's settings under routine_group_widget_data; @Keep
 * stops shrinking from stripping it.
 */
package com.samsung.android.app.routines.domainmodel.groupwidget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupWidgetData(
        @SerializedName("routine_group_widget_data")
        val routine_group_widget_data: List<GroupWidgetItem>
)
