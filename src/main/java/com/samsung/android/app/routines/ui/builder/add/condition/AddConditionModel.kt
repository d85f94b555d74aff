/*
 * Gathers the conditions a routine can still add, grouped by category, and marks which of them are
 * exclusive with what the routine already has. initialize must run first: it resets all lists,
 * reads the added package tags, action tags and exclusive tags from the intent, refreshes the
 * unsupported tags, then calls loadConditions, which filters the stored conditions and fills
 * groupNames and conditionsByCategory. exclusiveMessageGenerator is lateinit and is only set
 * inside initialize. A caller records one chosen condition with setSelectedCondition, then
 * saveSelectedCondition or buildResultIntent pass it on.
 */
package com.samsung.android.app.routines.ui.builder.add.condition

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionCategoryCatalog
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionExclusionHelper
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionExclusiveMessageGenerator
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionOrder

class AddConditionModel() {
    /**
     * actionTags holds tags exactly as the intent sends them, while packageTags and
     * unsupportedTags are compared against "package/tag" keys.
     */
    private val actionTags = ArrayList<String>()
    private val unsupportedTags = ArrayList<String>()
    private val packageTags = ArrayList<String>()
    lateinit var exclusiveMessageGenerator: ConditionExclusiveMessageGenerator
        private set
    /**
     * Follows the catalog order and, after loading, lists only the categories left non-empty.
     */
    val groupNames: MutableList<String> = ArrayList<String>()
    val conditionsByCategory = HashMap<String, List<RoutineCondition>>()
    val exclusiveTags: MutableList<String> = ArrayList<String>()
    private var selectedCondition: RoutineCondition? = null

    private fun createExclusiveMessageGenerator(context: Context, intent: Intent?) {
        // A missing intent or extra yields an empty list rather than null.
        val addedTags = intent?.getStringArrayListExtra("ADDED_CONDITION_TAGS")?.toList() ?: emptyList()
        val addedActionTags = intent?.getStringArrayListExtra("ADDED_ACTION_TAGS")?.toList() ?: emptyList()
        exclusiveMessageGenerator = ConditionExclusiveMessageGenerator(context, addedTags, addedActionTags)
    }

    private fun isInvalidTag(context: Context, tag: String): Boolean =
        RoutineExceptionChecker.getInstance(context).getRuneStoneExceptionType(context, tag) != 0

    private fun loadConditions(context: Context) {
        val parameters = DaoProvider.getConditionDao().getConditions(context, true)

        RoutineUIPolicy.removeUnsupportedConditions(context, parameters)

        // groupNames ordering follows categoryOrder
        for (group in ConditionCategoryCatalog.getCategoryOrder()) {
            // Every catalog category is seeded with an empty list, so later lookups can tell known
            // categories from unexpected ones.
            groupNames.add(group)
            conditionsByCategory[group] = emptyList()
        }

        var isContextAwareExist = false
        for (condition in parameters) {
            // A null category or one outside the catalog falls back to "DEFAULT_CATEGORY"; if that
            // key was not seeded, the lookup below returns null and the condition is dropped with
            // a warning.
            val group = condition.category?.takeIf { it in ConditionCategoryCatalog.getCategoryOrder() } ?: "DEFAULT_CATEGORY"
            val uniqueName = "${condition.packageName}/${condition.tag}"

            // A condition already in the routine is not offered again; if it is context-aware or
            // location-based, it also triggers the pruning after the loop.
            var isSet = packageTags.any { uniqueName == it }
            if (isSet && ConditionExclusionHelper.isContextAwareOrLocation(condition)) {
                isContextAwareExist = true
            }

            if (!isSet) {
                isSet = unsupportedTags.any { uniqueName == it }
            }
            if (isSet) {
                RoutineLog.info("AddConditionModel", "loadConditions: set")
                continue
            }

            if (condition.category == "context_awareness" && uniqueName in unsupportedTags) {
                RoutineLog.debug("AddConditionModel", "loadConditions: category is ${condition.category}, uniqueName is $uniqueName")
                continue
            }

            if (isInvalidTag(context, condition.tag)) {
                RoutineLog.warn("AddConditionModel", "loadConditions: invalid ${condition.tag}")
                continue
            }

            val childList = conditionsByCategory[group]
            if (childList == null) {
                RoutineLog.warn("AddConditionModel", "loadConditions: unexpected category - $group")
                continue
            }

            // With a read_notifications action, non-toggleable triggers other than notification_with_keyword are exclusive.
            if (actionTags.contains("read_notifications")) {
                if (RoutineItemAttributeUtils.isNonToggleableTrigger(condition) &&
                    condition.tag != "notification_with_keyword"
                ) {
                    exclusiveTags.add(condition.packageName + "/" + condition.tag)
                }
            }

            // Seeded values are immutable empty lists, so each addition stores a new copy with the
            // condition appended.
            conditionsByCategory[group] = childList.toMutableList().apply { add(condition) }
        }

        // Once the routine holds a context-aware or location condition, the whole
        // context_awareness category is dropped and plugin_gps_location is filtered out of place.
        // Example: place [wifi, plugin_gps_location, bluetooth] becomes [wifi, bluetooth].
        if (isContextAwareExist) {
            conditionsByCategory.remove("context_awareness")
            groupNames.remove("context_awareness")

            val placeList = conditionsByCategory["place"]
            placeList?.let {
                val list = ArrayList<RoutineCondition>()
                for (i in 0 until placeList.size) {
                    if ("plugin_gps_location" != (if (conditionsByCategory["place"]?.get(i)?.tag != null) conditionsByCategory["place"]?.get(
                            i
                        )?.tag else "")
                    ) {
                        if (!(conditionsByCategory["place"] == null)) {
                            list.add(conditionsByCategory["place"]!![i])
                        }
                    }
                }
                conditionsByCategory["place"] = list
            }
        }

        // Empty categories are removed from groupNames but stay in the map with an empty list; the
        // others are replaced by ConditionOrder's sorting. Putting a value for an existing key is
        // not a structural change, so the iteration can continue.
        val iterator = conditionsByCategory.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.isEmpty()) {
                groupNames.remove(entry.key)
                continue
            }
            val sorted = ConditionOrder.sortConditions(entry.value).toMutableList()
            conditionsByCategory[entry.key] = sorted
        }

        RoutineLog.info("AddConditionModel", "loadConditions: group count : ${groupNames.size}")
    }

    fun isConditionAddable(condition: RoutineCondition, context: Context): Boolean =
        ConditionExclusionHelper.canAddCondition(condition, conditionsByCategory, context)

    fun isSupportedCondition(condition: RoutineCondition): Boolean =
        ConditionExclusionHelper.needsSetup(condition)

    fun setSelectedCondition(condition: RoutineCondition) {
        selectedCondition = condition
    }

    fun initialize(applicationContext: Context, intent: Intent?) {
        RoutineLog.info("AddConditionModel", "initialize")
        createExclusiveMessageGenerator(applicationContext, intent)
        packageTags.clear()
        actionTags.clear()
        unsupportedTags.clear()
        exclusiveTags.clear()
        groupNames.clear()
        conditionsByCategory.clear()

        intent?.getStringArrayListExtra("PACKAGE_TAG")?.let { packageTags.addAll(it) }
        intent?.getStringArrayListExtra("ADDED_ACTION_TAGS")?.let { actionTags.addAll(it) }

        // The refresh comes first so the read below sees the refreshed set.
        RoutineUIPolicy.refreshUnsupportedTags(applicationContext, true)

        // Prefixing with the app's own package turns raw tags into the "package/tag" keys that
        // loadConditions compares against.
        RoutineUIPolicy.getUnsupportedConditionTags(applicationContext).forEach { tag ->
            unsupportedTags.add("com.samsung.android.app.routines/$tag")
        }

        // Tags from the intent are added before loading, which may append more for the
        // read_notifications case.
        intent?.getStringArrayListExtra("EXCLUSIVE_PACKAGE_TAG")?.let { exclusiveTags.addAll(it) }

        // loadConditions appends to the lists, so it relies on the resets above to avoid
        // duplicates across repeated calls.
        loadConditions(applicationContext)
    }

    fun saveSelectedCondition(context: Context, intent: Intent?) {
        // Hands the current selection, which may still be null, to the converter together with the
        // given intent.
        RoutineItemConverter.applyConditionIntent(context, selectedCondition, intent)
    }

    fun buildResultIntent(): Intent? =
        selectedCondition?.let { Intent().also { RoutineItemConverter.encodeRoutineCondition(it, selectedCondition!!) } }
}
