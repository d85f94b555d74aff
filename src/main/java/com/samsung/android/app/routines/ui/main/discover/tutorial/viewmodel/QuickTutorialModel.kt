/*
 * Holds the editable state of a quick tutorial for one category: conditions and per-stage actions
 * are built from the parsed tutorial steps, kept as untouched originals, and copied into mutable
 * working lists that the UI edits. getConditions and getActions do the conversion and also drop
 * entries that cannot be converted from the parsed step lists. resetTag rebuilds a stage's working
 * list from clones of the originals. The companion functions write picked apps, shortcuts and
 * intent results into single items. updateParamsAsync refreshes condition labels and tracks that
 * work in a container that clearDisposables empties.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.resources.collection.ArrayUtil
import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.task.DisposableContainer
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialData
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.QuickTutorialParser
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.createQuickTutorialAction
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.createQuickTutorialCondition
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.isPreselectedCondition
import io.reactivex.functions.Action

class QuickTutorialModel(applicationContext: Context, private val category: String) {
    private val disposableContainer = DisposableContainer()
    val tutorialData = QuickTutorialParser.findByCategory(applicationContext, category)
    /**
     * Declared before the fields that call getConditions, so its null initializer runs first. The
     * first preselected condition found while building originalConditions is kept here. The later
     * call that fills conditions leaves it unchanged because it is no longer null, so it is the
     * instance from originalConditions.
     */
    var preselectedCondition: RoutineCondition? = null

    /**
     * Each getConditions or getActions call converts the steps afresh, so the originals and the
     * working lists hold separate instances. The second calls see step lists already pruned of
     * unconvertible entries.
     */
    private val originalConditions = getConditions(applicationContext, tutorialData)
    private val originalActions = getActions(applicationContext, tutorialData)

    /**
     * Replaced as a whole by resetTag, so callers should not keep a reference to the old list.
     */
    var conditions = getConditions(applicationContext, tutorialData).toMutableList()
        private set

    // map tag to list of actions
    var actions = getActions(applicationContext, tutorialData).mapValues { entry -> entry.value.toMutableList() }.toMutableMap()
        private set

    companion object {
        fun applyActionIntent(context: Context, action: RoutineAction, data: Intent) {
            // Support state is refreshed before the intent result is applied to the action.
            PolicyUtils.updateActionSupportState(context, action)
            RoutineItemConverter.applyActionIntent(context, action, data)
        }

        /**
         * A null component clears the params. For play_media only the package part of the
         * unflattened component is stored. For launch_app, "com.x/.Main" becomes the APPLICATION
         * type value followed by ";com.x/.Main". Any other tag is left untouched.
         */
        fun updateAppActionParams(action: RoutineAction, paramName: String?, flattenedComponent: String?) {
            if (flattenedComponent == null) {
                action.instance?.updateParams(null, null)
            } else if (action.tag == "play_media") {
                val componentName = ComponentName.unflattenFromString(flattenedComponent)
                action.instance?.updateParams(paramName, componentName?.packageName)
            } else if (action.tag == "launch_app") {
                // concat AppInfoType and flattenedComponent
                val paramAppInfo = AppInfo.AppInfoType.APPLICATION.value.toString() + ";" + flattenedComponent
                action.instance?.updateParams(paramName, paramAppInfo)
            }
        }

        fun updateShortcutActionParams(action: RoutineAction, paramName: String?, shortcutPackage: String?, shortcutId: String?) {
            // Builds "type;package;id"; for example, package p and id s give the static-shortcut
            // type value followed by ";p;s".
            val paramAppInfo = AppInfo.AppInfoType.STATIC_SHORTCUT.value.toString() + ";" + shortcutPackage + ";" + shortcutId
            action.instance?.updateParams(paramName, paramAppInfo)
        }

        fun applyConditionIntent(context: Context, condition: RoutineCondition, data: Intent) {
            PolicyUtils.updateConditionSupportState(context, condition)
            RoutineItemConverter.applyConditionIntent(context, condition, data)
        }

        // Logs the app or shortcut picked in a step; the analytics service stands in as the log.
        fun report(vararg values: Any?) {
            RoutineLog.i("QuickTutorialModel", "report: " + values.joinToString())
        }
    }

    private fun copyConditions(): List<RoutineCondition> {
        // Clones, so edits to the working list never reach the originals.
        return originalConditions.map { it.clone() }
    }

    private fun getActions(context: Context, data: QuickTutorialData): Map<Int, List<RoutineAction>> {
        val map: MutableMap<Int, List<RoutineAction>> = mutableMapOf()
        // Only the three action-editing stages are kept, and each one is stored under its stage
        // tag.
        val validSteps = data.steps.filter {
            ArrayUtil.contains(
                it.key, *arrayOf(
                    TutorialStage.EDIT_FIRST_ACTIONS,
                    TutorialStage.EDIT_SECOND_ACTIONS,
                    TutorialStage.EDIT_THIRD_ACTIONS
                )
            )
        }
        for (step in validSteps) {
            // A step with no action list gets no map entry, so lookups for its tag return null.
            val actionInfoList = step.actions ?: continue
            val actions: MutableList<RoutineAction> = mutableListOf()
            // entries that cannot be converted are dropped from the step itself
            val iterator = actionInfoList.iterator()
            while (iterator.hasNext()) {
                val action = iterator.next().createQuickTutorialAction(context)
                if (action != null) {
                    actions.add(action)
                } else {
                    iterator.remove()
                }
            }
            // Policy pruning applies only to the returned list; the step's own list was pruned
            // only of unconvertible entries.
            RoutineUIPolicy.removeUnsupportedActions(context, actions)
            map[step.key.tag] = actions
        }
        return map
    }

    private fun getConditions(context: Context, data: QuickTutorialData): List<RoutineCondition> {
        // Only the first EDIT_CONDITION step is used; without one, or without conditions in it,
        // the list is empty.
        val conditionStep = data.steps.find {
            it.key == TutorialStage.EDIT_CONDITION
        } ?: return emptyList()

        val validConditions = conditionStep.conditions ?: return emptyList()
        val conditions: MutableList<RoutineCondition> = mutableListOf()
        // entries that cannot be converted are dropped from the step itself
        val iterator = validConditions.iterator()
        while (iterator.hasNext()) {
            val condition = iterator.next().createQuickTutorialCondition(context)
            if (condition != null) {
                if (preselectedCondition == null && condition.isPreselectedCondition()) {
                    preselectedCondition = condition
                }
                conditions.add(condition)
            } else {
                iterator.remove()
            }
        }
        return conditions
    }

    private fun isActionRemovable(context: Context, action: RoutineAction): Boolean {
        // An action counts as removable when its params are filled but it still fails validation.
        return !RoutineActionValidator.isActionValid(context, action) && RoutineActionValidator.isParamFilled(context, action)
    }

    fun clearDisposables() = disposableContainer.clear()

    fun getOriginalActions(tag: Int): List<RoutineAction> {
        // Returns fresh clones on each call; an unknown tag logs a warning and yields an empty
        // list.
        return originalActions[tag]?.map { it.clone() } ?: run {
            RoutineLog.warn("QuickTutorialModel", "getOriginalActions: originalActions[$tag] is null")
            listOf()
        }
    }

    fun isActionValid(tag: Int, action: RoutineAction): Boolean {
        // Matches by id, so a clone of an action in the working list also counts as valid.
        return actions[tag]?.any { it.id == action.id } == true
    }

    fun getRemovableActions(context: Context): List<RoutineAction> {
        // Checks actions across every tag, not just one stage.
        return actions.flatMap { it.value }.filter { isActionRemovable(context, it) }
    }

    fun getPreselectedConditions(): List<RoutineCondition> {
        return preselectedCondition?.let {
            listOf(it)
        } ?: listOf()
    }

    fun getIconResId(context: Context): Int {
        return tutorialData.getIconResId(context)
    }

    fun getDisplayName(context: Context): String {
        return tutorialData.getDisplayName(context)
    }

    fun removeAction(tag: Int, action: RoutineAction): Boolean {
        val actions = actions[tag]
        // Keeps at least one action per stage. A missing tag skips this check and falls through to
        // the false result below.
        if (actions != null && actions.size < 2) {
            RoutineLog.error("QuickTutorialModel", "removeAction: not removable")
            return false
        }

        return actions?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val act = iterator.next()
                // Only the first action with a matching id is removed; for example, a list of
                // three becomes a list of two.
                if (act.id == action.id) {
                    iterator.remove()
                    return true
                }
            }
            false
        } ?: false
    }

    fun resetTag(tag: Int) {
        if (tag == TutorialStage.EDIT_CONDITION.tag) {
            // The condition stage is keyed by its own tag value, while every other tag is treated
            // as an action stage.
            conditions = copyConditions().toMutableList()
        } else {
            // For an unknown tag this stores an empty list under that tag.
            actions[tag] = getOriginalActions(tag).toMutableList()
        }
    }

    fun updateParamsAsync(context: Context, onComplete: Action) {
        // Only the working conditions are relabeled. A null result means nothing is tracked, so
        // clearDisposables has nothing to cancel for this call.
        LabelParamUpdater.updateParamsAsync(context, conditions, onComplete)?.let {
            disposableContainer.add(it)
        }
    }
}
