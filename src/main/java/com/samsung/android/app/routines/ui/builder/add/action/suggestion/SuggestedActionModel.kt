/*
 * Suggests up to two actions to add to a routine, based on its current conditions and actions.
 * suggestActions reads a table that maps each condition tag to suggested tags from the
 * suggested_actions.csv asset. rankSuggestions picks at most two tags through the addSuggestion
 * helpers. Each picked tag is then resolved to a RoutineAction from the action DAO under the app's
 * own package. Every candidate must pass canAddSuggestion, which also caps the shared
 * rankedSuggestions list at two entries.
 */
package com.samsung.android.app.routines.ui.builder.add.action.suggestion

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import java.io.IOException
import java.io.InputStream

class SuggestedActionModel {

    /**
     * Shared by the availability checks and the final tag-to-action lookups.
     */
    private val actionRepository = DaoProvider.getActionDao()

    /**
     * The method checks if the action for tag is available in action repository.
     * @param tag String containing the routine action tag.
     */
    private fun isActionAvailable(context: Context, tag: String): Boolean {
        // Looks the tag up only under the app's own package, so tags registered under other
        // packages count as unavailable.
        return actionRepository.getActionByTag(context, context.packageName, tag) != null
    }

    /**
     * The method iterates over the given suggestions to generate suggestions list.
     * @param suggestions List of Strings containing the suggested action tags.
     * @param isFirst Boolean to determine adding first suggestion or all suggestions.
     */
    private fun addSuggestionsFromMap(
        context: Context,
        suggestions: List<String>,
        rankedSuggestions: MutableList<String>,
        actionList: List<String>,
        isFirst: Boolean
    ) {
        // With isFirst, the loop stops after the first suggestion that is actually added; rejected
        // ones are skipped and the search goes on.
        for (suggestion in suggestions) {
            if (!canAddSuggestion(context, rankedSuggestions, actionList, suggestion)) {
                continue
            }
            rankedSuggestions.add(suggestion)
            if (isFirst) {
                break
            }
        }
    }

    private fun addSuggestionForItems(
        context: Context,
        suggestedActions: MutableMap<String, List<String>>,
        rankedSuggestions: MutableList<String>,
        current: List<String>,
        actionList: List<String>,
        isFirst: Boolean
    ) {
        // Conditions are visited in list order, so earlier conditions get their picks first;
        // conditions with no table entry are ignored.
        for (i in current.indices) {
            suggestedActions[current[i]]?.run {
                addSuggestionsFromMap(
                    context,
                    this,
                    rankedSuggestions,
                    actionList,
                    isFirst
                )
            }

        }
    }

    private fun addSuggestionForFirst(
        context: Context,
        suggestedActions: MutableMap<String, List<String>>,
        rankedSuggestions: MutableList<String>,
        current: List<String>,
        actionList: List<String>
    ) {
        // Reached only when current has exactly one element and that element is a table key, so
        // current[0] exists.
        suggestedActions[current[0]]?.run {
            addSuggestionsFromMap(
                context,
                this,
                rankedSuggestions,
                actionList,
                false
            )
        }
    }

    /**
     * The method reads suggested_actions.csv and generates suggestedActions map.
     * @param context: used to access asset folder file
     * @return MutableMap<String, List<String>> mapping each tag to a list of other tag strings
     */
    private fun loadSuggestedActions(context: Context): MutableMap<String, List<String>> {
        val suggestedActions: MutableMap<String, List<String>> = mutableMapOf()

        try {
            // Each line is read as "condition,tag1;tag2": the second comma-separated field is
            // trimmed and split on semicolons. A later line with the same key replaces an earlier
            // one.
            val inputStream: InputStream = context.assets.open("suggested_actions.csv")
            val buffer = inputStream.use { stream ->
                ByteArray(stream.available()).also { bytes -> stream.read(bytes) }
            }
            val lines = String(buffer).split("\n")
            for (line in lines) {
                val lineList = line.split(",")
                suggestedActions[lineList[0]] = lineList[1].trim().split(";")
            }
            RoutineLog.debug("SuggestedActionModel", "suggested actions: $suggestedActions")
        } catch (e: IOException) {
            // The exception comes from opening or reading the asset, before any line is parsed, so
            // the empty map is returned and no suggestion follows.
            RoutineLog.error(TAG, e.message)
        }
        return suggestedActions
    }

    /**
     * The method ranks the tag strings or returns an empty list.
     * @param current List of Strings containing all the conditions in last time.
     * @param suggestedActions Map of String to List of String containing the suggestions from
     *        suggested_actions.csv
     */
    private fun rankSuggestions(
        context: Context,
        suggestedActions: MutableMap<String, List<String>>,
        current: List<String>,
        actionList: List<String>
    ): List<String> {
        val rankedSuggestions: MutableList<String> = mutableListOf()
        when {
            // Example: conditions [A] with A→[x,y,z], where x is already in actionList, yields
            // [y,z].
            current.size == 1 && suggestedActions.keys.contains(current[0]) ->
                addSuggestionForFirst(
                    context,
                    suggestedActions,
                    rankedSuggestions,
                    current,
                    actionList
                )
            current.size == 1 && !suggestedActions.keys.contains(current[0]) -> return emptyList()
            else -> {
                // Zero or several conditions land here; zero gives an empty result. A first pass
                // takes one usable tag per condition, so several conditions share the two slots.
                // Example: [A,B] with A→[x,y] and B→[z] gives [x,z]. If z is already an action,
                // the first pass gives [x] and the second pass adds y.
                addSuggestionForItems(
                    context,
                    suggestedActions,
                    rankedSuggestions,
                    current,
                    actionList,
                    true
                )
                // The second pass walks each condition's full list and runs only when fewer than
                // two tags were found.
                if(rankedSuggestions.size != 2) {
                    addSuggestionForItems(
                        context,
                        suggestedActions,
                        rankedSuggestions,
                        current,
                        actionList,
                        false
                    )
                }
            }
        }

        return rankedSuggestions
    }

    private fun canAddSuggestion(
        context: Context,
        rankedSuggestions: MutableList<String>,
        actionList: List<String>,
        suggestion: String
    ): Boolean {
        // The size check blocks any addition once two tags are ranked, which limits every ranking
        // path to two suggestions.
        return !actionList.contains(suggestion)
                && rankedSuggestions.size != 2
                && isActionAvailable(context, suggestion)
                && !rankedSuggestions.contains(suggestion)
    }

    fun suggestActions(
        context: Context,
        conditionList: List<String>,
        actionList: List<String>
    ): List<RoutineAction> {
        // The map is local and starts empty, so the asset is read again on every call.
        var suggestedActions: MutableMap<String, List<String>> = mutableMapOf()
        val routineActionList: MutableList<RoutineAction> = arrayListOf()

        if (suggestedActions.isEmpty()) {
            suggestedActions = loadSuggestedActions(context)
        }

        val topTwoSuggestions: List<String> =
            rankSuggestions(context, suggestedActions, conditionList, actionList)
        if (topTwoSuggestions.isEmpty()) {
            RoutineLog.debug(
                "SuggestedActionModel",
                "no suggestions for $conditionList "
            )
            return emptyList()
        }

        val firstActionTag: String = topTwoSuggestions[0]
        val firstAction = actionRepository.getActionByTag(
            context, context.packageName,
            firstActionTag
        )
        // A tag whose action is no longer found is dropped, so the result can hold fewer actions
        // than ranked tags.
        firstAction?.run {
            if (!actionList.contains(tag)) {
                routineActionList.add(this)
            }
        }

        if (topTwoSuggestions.size == 2) {
            val secondActionTag: String = topTwoSuggestions[1]

            val secondAction = actionRepository.getActionByTag(
                context, context.packageName,
                secondActionTag
            )
            secondAction?.run {
                if (!actionList.contains(tag)) {
                    routineActionList.add(this)
                }
            }
        }
        RoutineLog.debug(
            "SuggestedActionModel",
            "suggested actions for conditionList: " +
                    "$conditionList and actionList: $actionList are $routineActionList"
        )
        // Returns zero, one or two actions in ranking order.
        return routineActionList
    }

    companion object {
        private const val TAG = "SuggestedActionModel"
    }
}
