/*
 * Holds one feature name with its on/off flag. Its label and icon come from the condition whose
 * tag is the name's occasion path.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager

import android.content.Context
import android.graphics.drawable.Drawable
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys

class FakeContextItem(val name: String, var isEnabled: Boolean) {
    private val conditionTag: String = RunestoneKeys.getOccasionPath(name)

    fun getLabel(context: Context): String {
        // Each call queries the DAO again. If no condition with that tag exists in this package,
        // getLabel falls back to the raw name, while getIcon returns null.
        return DaoProvider.getConditionDao().getConditionByTag(context, context.packageName, conditionTag)?.run {
            context.getString(labelResourceId)
        } ?: name
    }

    fun getIcon(context: Context): Drawable? {
        return DaoProvider.getConditionDao().getConditionByTag(context, context.packageName, conditionTag)?.run {
            context.getDrawable(iconResourceId)
        }
    }
}
