/*
 * Builds the intents that list condition or action tags. Each method takes an optional directory,
 * banned and allowed tag lists, and a map from tag to items.
 */
package com.samsung.android.app.routines.navigation.tag

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

interface TagIntentFactory {
    /**
     * ArrayList results such as getBannedActionTags and getAllowedTags can be passed directly as
     * the List parameters.
     */
    fun createConditionTagIntent(
        context: Context,
        initParameterDirectory: String?,
        bannedTags: List<String>,
        allowedTags: List<String>,
        conditionsByTag: HashMap<String, List<RoutineCondition>>
    ): Intent

    fun createActionTagIntent(
        context: Context,
        initParameterDirectory: String?,
        bannedTags: List<String>,
        allowedTags: List<String>,
        actionsByTag: HashMap<String, List<RoutineAction>>
    ): Intent
}
