/*
 * Describes one quick tutorial card and its ordered steps, each keyed by a TutorialStage. Stored
 * resource names become strings and resource ids only when a Context is supplied, through
 * ResourceLookup. Tablet-specific names replace the default only when DeviceUtils.isTablet() is
 * true and the tablet value is non-null. Steps also pair routine actions and conditions with their
 * recommend data by matching package and tag.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.data

import android.content.Context
import androidx.annotation.Keep
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.recommend.data.RecommendData
import com.samsung.android.app.routines.domainmodel.recommend.data.ResourceLookup

@Keep
data class QuickTutorialData(
    val category: String,
    private val name: String,
    private val cardTitle: String,
    private val cardTitleForTablet: String?,
    private val cardImage: String,
    val steps: List<Step>
) {
    /**
     * Matches on the stage's integer tag rather than the enum; find returns the first match, so a
     * duplicated key resolves to the earlier step, and an unknown key gives null.
     */
    fun getStepData(key: Int): Step? = steps.find { it.key.tag == key }
    fun getStepData(key: TutorialStage): Step? = steps.find { it.key == key }

    @Keep
    data class Step(
        val key: TutorialStage,
        private val name: String,
        private val nameForTablet: String?,
        val icon: String,
        val conditions: MutableList<RecommendData.Condition>?,
        val actions: MutableList<RecommendData.Action>?
    ) {
        fun getIconResId(context: Context) = RoutineIconMap.getIdForIconRes(ResourceLookup(icon).getResourceId(context))

        /**
         * takeIf yields null on phones or when nameForTablet is null, and either case falls
         * through to the default name.
         */
        fun getDisplayName(context: Context): String =
            nameForTablet.takeIf { DeviceUtils.isTablet() }?.let { ResourceLookup(it).getResourceString(context) }
                ?: ResourceLookup(name).getResourceString(context)

        /**
         * Both package and tag must match; a null actions list gives null rather than an empty
         * search.
         */
        fun findActionData(action: RoutineAction): RecommendData.Action? {
            return actions?.find { action.packageName == it.`package` && action.tag == it.tag }
        }

        fun findConditionData(condition: RoutineCondition): RecommendData.Condition? {
            return conditions?.find { condition.packageName == it.`package` && condition.tag == it.tag }
        }
    }

    fun getCardImageResId(context: Context) = ResourceLookup(cardImage).getResourceId(context)

    fun getCardTitle(context: Context): String {
        // On a tablet with no cardTitleForTablet, the Elvis operator falls back to cardTitle, so
        // both branches end up on cardTitle.
        val title = if (DeviceUtils.isTablet()) cardTitleForTablet ?: cardTitle else cardTitle
        return ResourceLookup(title).getResourceString(context)
    }

    fun getDisplayName(context: Context): String {
        return ResourceLookup(name).getResourceString(context)
    }

    fun getIconResId(context: Context): Int {
        // The card icon comes from the first step; with no steps, -1 is passed to RoutineIconMap
        // in place of a resource id.
        val firstStepIcon = steps.firstOrNull()?.icon?.let { ResourceLookup(it).getResourceId(context) } ?: -1
        return RoutineIconMap.getIdForIconRes(firstStepIcon)
    }
}
