/*
 * Decides which routine actions and conditions may not be used together, using four lookup maps
 * from an item key (package name, a slash, then tag) to the keys of the items it conflicts with.
 * The constructor builds all four maps once. Two of them draw on the condition list read through
 * the condition DAO, and each passes through invertMap so that a lookup works from either side of
 * a pair. The get methods return raw key lists. The findConflicting methods take the items already
 * in a routine plus a candidate and return the first existing item that clashes with it, or null.
 */
package com.samsung.android.app.routines.exclusion

import android.content.Context
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem

/**
 * responsible for mapping conditions, actions or both to exclusion rules in hardcoded maps.
 */
class ExclusionRules(context: Context) {
    // maps from the key of an action or condition to the keys of the items it excludes
    private lateinit var exclusiveActionByAction: Map<String, List<String>>
    private lateinit var exclusiveConditionByCondition: Map<String, List<String>>
    private lateinit var exclusiveActionByCondition: Map<String, List<String>>
    /**
     * Key order is the reverse of the name: before inversion, action keys map to the trigger
     * conditions that cannot be toggled; inversion then adds the condition-to-action entries.
     */
    private lateinit var exclusiveMustReversedActionByEventCondition: Map<String, List<String>>

    /**
     * This must stay above the init block, because property initializers and init blocks run in
     * source order. If it moved below init, the build methods would read it before it is set. It
     * is loaded once and never refreshed.
     */
    private val routineConditions: List<RoutineCondition> =
        DaoProvider.getConditionDao().getConditions(context, true)

    /**
     * The four calls are independent of each other: each fills only its own map and reads only
     * routineConditions and the constants.
     */
    init {
        buildExclusiveActionByAction()
        buildExclusiveConditionByCondition()
        buildExclusiveActionByCondition()
        buildExclusiveMustReversedActionByEventCondition()
    }

    /**
     * Returns the first action whose built key equals the given key, or null. The finders pass
     * their firstOrNull result straight in, so a null key here means no conflict was found.
     */
    private fun findActionByKey(actions: List<RoutineAction>, key: String?): RoutineAction? {
        if (key == null) {
            return null
        }
        return actions.firstOrNull { action: RoutineAction ->
            action.packageName + "/" + action.tag == key
        }
    }

    private fun findConditionByKey(
        conditions: List<RoutineCondition>,
        key: String?
    ): RoutineCondition? {
        if (key == null) {
            return null
        }
        return conditions.firstOrNull { condition: RoutineCondition ->
            condition.packageName + "/" + condition.tag == key
        }
    }

    /**
     * Rebuilds the key list on every call, so a finder costs about exclusions times items. A null
     * key never matches, because every built key is a non-null string.
     */
    private fun containsKey(items: List<RoutineItem>, key: String?): Boolean {
        return items.map { item: RoutineItem -> item.packageName + "/" + item.tag }
            .contains(key)
    }

    // makes every exclusion mutual: each excluded item also excludes the item that excludes it
    private fun invertMap(map: HashMap<String, List<String>>): HashMap<String, List<String>> {
        // The map is copied so the original entries survive. The loop reads only the original map,
        // so reverse entries added here are not reversed again.
        val result = HashMap(map)
        for ((key, exclusiveItems) in map) {
            for (exclusiveItem in exclusiveItems) {
                // For {QUICK_COMMAND: [TEXT_COMMAND]}, this adds TEXT_COMMAND: [QUICK_COMMAND]. An
                // existing list is copied with the key appended, so a pair already listed both
                // ways in the input ends up with the partner twice.
                val exclusiveList = result[exclusiveItem]?.let { ArrayList(it) } ?: ArrayList()
                exclusiveList.add(key)
                result[exclusiveItem] = exclusiveList
            }
        }
        return result
    }

    private fun buildExclusiveActionByAction() {
        val exclusions = HashMap<String, List<String>>()
        // After inversion, each side of both pairs blocks the other.
        exclusions[QUICK_COMMAND] = listOf(TEXT_COMMAND)
        exclusions[NOTIFICATION_TTS] = listOf(READ_NOTIFICATIONS)
        exclusiveActionByAction = invertMap(exclusions)
    }

    private fun buildExclusiveConditionByCondition() {
        val exclusions = HashMap<String, List<String>>()
        // trigger condition with one condition should excludeAll the other conditions
        exclusions[TIME] = listOf(MANUAL, SPECIFIC_TIME)
        exclusions[SPECIFIC_TIME] =
            listOf(MANUAL, TIME, NFC_TAG, MESSAGE_RECEIVED, CONDITION_NOTIFICATION, CALLING)
        // MANUAL excludes every condition the DAO returned, and after inversion each of those
        // excludes MANUAL.
        exclusions[MANUAL] = routineConditions.map { it.packageName + "/" + it.tag }
        val triggerConditionKeys =
            routineConditions.filter { RoutineItemAttributeUtils.isTriggerCondition(it) }
                .map { it.packageName + "/" + it.tag }
        // Each trigger condition lists every trigger key, its own included. This loop replaces any
        // earlier entry, such as TIME or SPECIFIC_TIME, whenever that key is also a trigger.
        for (key in triggerConditionKeys) {
            exclusions[key] = triggerConditionKeys
        }
        exclusiveConditionByCondition = invertMap(exclusions)
    }

    private fun buildExclusiveActionByCondition() {
        val exclusions = HashMap<String, List<String>>()
        // Keys are conditions and lists hold actions. After inversion the same map also answers
        // action-to-condition lookups, which getActionConditionExclusions and
        // findConflictingConditionForAction rely on.
        exclusions[FOLD_STATE] = listOf(SCREEN_LAYOUT_ZOOM, LEGACY_SCREEN_ZOOM)
        exclusions[LAUNCH_APP] = listOf(VIDEO_ENHANCER)
        exclusions[CALLING] =
            listOf(QUICK_DECLINE_COMMAND, NOTIFICATION_TTS, READ_NOTIFICATIONS)
        exclusiveActionByCondition = invertMap(exclusions)
    }

    private fun buildExclusiveMustReversedActionByEventCondition() {
        val exclusions = HashMap<String, List<String>>()
        // trigger condition which has only On state must have it's actions toggled ON>>OFF, OFF>>ON
        val faceUnlockReversedConditionKeys =
            routineConditions.filter { RoutineItemAttributeUtils.isNonToggleableTrigger(it) }
                .map { it.packageName + "/" + it.tag }
        exclusions[NOTIFICATION_TTS] =
            faceUnlockReversedConditionKeys.toMutableList().apply { remove(CONDITION_NOTIFICATION) }
        exclusions[QUICK_DECLINE_COMMAND] = faceUnlockReversedConditionKeys
        exclusions[TRUST_LOCK] = faceUnlockReversedConditionKeys
        exclusions[READ_NOTIFICATIONS] =
            faceUnlockReversedConditionKeys.toMutableList().apply { remove(CONDITION_NOTIFICATION) }
        exclusiveMustReversedActionByEventCondition = invertMap(exclusions)
    }

    fun getActionExclusions(action: RoutineAction): List<String> {
        val key: String = action.packageName + "/" + action.tag
        // An action with no entry gets an empty list, never null.
        return exclusiveActionByAction[key] ?: return emptyList()
    }

    fun getConditionExclusions(condition: RoutineCondition): List<String> {
        val overallConditionExclusions: MutableList<String> = ArrayList()
        val key: String = condition.packageName + "/" + condition.tag
        // Joins both condition-to-action maps, with plain conflicts first. The result repeats a
        // key if both maps list it, and it is empty when the condition is in neither map.
        exclusiveActionByCondition[key]?.run { overallConditionExclusions.addAll(this) }
        exclusiveMustReversedActionByEventCondition[key]?.run {
            overallConditionExclusions.addAll(this)
        }
        return overallConditionExclusions
    }

    fun getActionConditionExclusions(action: RoutineAction): List<String> {
        val overallActionExclusions: MutableList<String> = ArrayList()
        val key: String = action.packageName + "/" + action.tag
        // Uses the same two maps as getConditionExclusions but keyed by an action, so the inverted
        // entries make the result hold condition keys.
        exclusiveActionByCondition[key]?.run { overallActionExclusions.addAll(this) }
        exclusiveMustReversedActionByEventCondition[key]?.run {
            overallActionExclusions.addAll(
                this
            )
        }
        return overallActionExclusions
    }

    fun getConditionByConditionExclusions(condition: RoutineCondition): List<String> {
        val key: String = condition.packageName + "/" + condition.tag
        // The list may repeat a key because of inversion. Unknown conditions get an empty list.
        return exclusiveConditionByCondition[key] ?: return emptyList()
    }

    fun findConflictingActionForAction(
        currActions: List<RoutineAction>,
        toAddAction: RoutineAction
    ): RoutineAction? {
        val toAddKey: String = toAddAction.packageName + "/" + toAddAction.tag
        val actionActionExclusions = exclusiveActionByAction[toAddKey]
        // When several current actions clash, the order of the exclusion list decides which one is
        // reported. A null here flows into findActionByKey, which then returns null.
        val conflictingActionKey =
            actionActionExclusions?.firstOrNull { currActionKey: String? ->
                containsKey(
                    currActions,
                    currActionKey
                )
            }
        return findActionByKey(currActions, conflictingActionKey)
    }

    fun findConflictingActionForCondition(
        currActions: List<RoutineAction>,
        toAddCondition: RoutineCondition
    ): RoutineAction? {
        val toAddKey: String =
            toAddCondition.packageName + "/" + toAddCondition.tag
        val conditionExclusions = exclusiveActionByCondition[toAddKey]
        val conflictingActionKey =
            conditionExclusions?.firstOrNull { currActionKey: String? ->
                containsKey(
                    currActions,
                    currActionKey
                )
            }
        // Plain action conflicts take priority. The must-reversed map is checked only when none is
        // found, so at most one action is returned.
        return conflictingActionKey?.run { findActionByKey(currActions, conflictingActionKey) }
            ?: run {
                val faceKeys = exclusiveMustReversedActionByEventCondition[toAddKey]
                val conflictingFaceActionKey =
                    faceKeys?.firstOrNull { currActionKey: String? ->
                        containsKey(
                            currActions,
                            currActionKey
                        )
                    }
                findActionByKey(currActions, conflictingFaceActionKey)
            }
    }

    fun findConflictingConditionForAction(
        currConditions: List<RoutineCondition>,
        toAddAction: RoutineAction
    ): RoutineCondition? {
        val toAddKey: String = toAddAction.packageName + "/" + toAddAction.tag
        val conditionExclusions = exclusiveActionByCondition[toAddKey]
        val conflictingConditionKey =
            conditionExclusions?.firstOrNull { currActionKey: String? ->
                containsKey(
                    currConditions,
                    currActionKey
                )
            }
        // Runs the same two-stage search as findConflictingActionForCondition, from the action
        // side: plain condition conflicts first, then the non-toggleable trigger conditions.
        return conflictingConditionKey?.run {
            findConditionByKey(
                currConditions,
                conflictingConditionKey
            )
        } ?: run {
            val faceActionExclusions = exclusiveMustReversedActionByEventCondition[toAddKey]
            val conflictingFaceConditionKey =
                faceActionExclusions?.firstOrNull { currActionKey: String? ->
                    containsKey(
                        currConditions,
                        currActionKey
                    )
                }
            findConditionByKey(currConditions, conflictingFaceConditionKey)
        }
    }

    fun findConflictingConditionForCondition(
        currConditions: List<RoutineCondition>,
        toAddCondition: RoutineCondition
    ): RoutineCondition? {
        val toAddKey: String =
            toAddCondition.packageName + "/" + toAddCondition.tag
        // Consults only the condition-to-condition map. A trigger condition's list contains its
        // own key, so adding a trigger that is already present returns the existing instance.
        val conditionExclusions = exclusiveConditionByCondition[toAddKey]
        val conflictingConditionKey =
            conditionExclusions?.firstOrNull { currActionKey: String? ->
                containsKey(
                    currConditions,
                    currActionKey
                )
            }
        return findConditionByKey(currConditions, conflictingConditionKey)
    }

    companion object {
        /**
         * These constants use the same package-slash-tag form the methods build, so they compare
         * directly with item keys.
         */
        private const val CALLING = "com.samsung.android.app.routines/calling"
        private const val LAUNCH_APP = "com.samsung.android.app.routines/launch_app"
        private const val TIME = "com.samsung.android.app.routines/time"
        private const val SPECIFIC_TIME =
            "com.samsung.android.app.routines/specific_time"
        private const val MANUAL = "com.samsung.android.app.routines/manual_execute"
        private const val NFC_TAG = "com.samsung.android.app.routines/nfc_tagged"
        private const val MESSAGE_RECEIVED =
            "com.samsung.android.app.routines/message_received"
        private const val CONDITION_NOTIFICATION =
            "com.samsung.android.app.routines/notification_with_keyword"
        private const val FOLD_STATE = "com.samsung.android.app.routines/fold_state"
        private const val QUICK_DECLINE_COMMAND =
            "com.samsung.android.app.routines/quick_decline_message"
        private const val NOTIFICATION_TTS =
            "com.samsung.android.app.routines/notification_tts"
        private const val READ_NOTIFICATIONS =
            "com.samsung.android.app.routines/read_notifications"
        private const val QUICK_COMMAND = "com.samsung.android.app.routines/welnetix_quick_command"
        private const val TEXT_COMMAND = "com.samsung.android.app.routines/welnetix_text_command"
        private const val SCREEN_LAYOUT_ZOOM =
            "com.samsung.android.app.routines/screen_layout_and_zoom"
        private const val LEGACY_SCREEN_ZOOM = "com.samsung.android.app.routines/screen_zoom"
        private const val VIDEO_ENHANCER = "com.samsung.android.app.routines/video_enhancer"
        private const val TRUST_LOCK = "com.samsung.android.app.routines/trust_lock"
    }
}
