/*
 * Builds the four cards of the discover list (tip cards, a suggested routine, preset groups and
 * quick tutorials) and keeps a per-tag ignore count in shared preferences that decides whether the
 * suggestion badge still shows. Each fetch method wraps its work in a Single that only runs when
 * subscribed, on the io scheduler. `categories` holds the current card for each slot, and
 * `resetCategory` puts back the empty default. The ignore-count helpers read and write the keys
 * that `getBadgeTags` checks. A tag stops being suggested once its count reaches 3.
 */
package com.samsung.android.app.routines.ui.main.discover

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.account.SamsungAccount
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.recommend.RecommendCategoryOrder
import com.samsung.android.app.routines.domainmodel.recommend.RecommendDisplay
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialHolder
import com.samsung.android.app.routines.ui.main.discover.preset.CompositePresetItem
import com.samsung.android.app.routines.ui.main.discover.preset.PresetItem
import com.samsung.android.app.routines.ui.main.tipcard.TipCardController
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Objects

/**
 * DiscoverModel is behavior class for DiscoverFragment
 **/
class DiscoverModel {

    /**
     * Slot order is tip card, suggestion, preset, tutorial. `resetCategory` indexes this list, so
     * an index must be 0 to 3.
     */
    private val defaultCategories = listOf<DiscoverItem>(
        DiscoverItem.TipCardItem(emptyList()),
        DiscoverItem.SuggestionItem(Routine()),
        DiscoverItem.PresetItem(emptyList()),
        DiscoverItem.TutorialItem(emptyList())
    )

    /**
     * This list is a separate mutable list, so replacing a slot here never changes
     * `defaultCategories`.
     */
    val categories = mutableListOf<DiscoverItem>().apply {
        addAll(defaultCategories)
    }

    /**
     * A missing or empty preference counts as 0. A stored value that is not a number makes `toInt`
     * throw NumberFormatException.
     */
    private fun getIgnoreCount(context: Context, tag: String): Int {
        val key = "suggestion_ignore_count_" + tag
        val count = Pref.getSharedPrefsData(context, key) ?: ""
        return if (TextUtils.isEmpty(count)) {
            0
        } else {
            Objects.requireNonNull(count).toInt()
        }
    }

    /**
     * The `SHOW_BADGE` preference holds the tag currently badged. Forcing the limit writes 4 for
     * it, so `getBadgeTags` drops it and the badge is cleared.
     */
    fun hideBadge(context: Context) {
        Pref.getSharedPrefsData(context, "SHOW_BADGE")?.also {
            incrementIgnoreCount(context, it, true)
        }
    }

    /**
     * Groups come out in the order of `RecommendCategoryOrder`. A group whose category is not in
     * that order is dropped, and for a duplicated category only the first group is used. Nothing
     * runs until the Single is subscribed.
     */
    fun fetchPresetItems(
        context: Context,
        groups: List<PresetData.Group>,
        filterUsable: Boolean = true
    ): Single<DiscoverItem.PresetItem> {
        return Single.fromCallable {
            RoutineUIPolicy.refreshUnsupportedTags(context)
            val presetItems = mutableListOf<CompositePresetItem>()

            // sort
            val sortedGroups = RecommendCategoryOrder.getInstance(context)
                .categoryOrder
                .mapNotNull { category -> groups.firstOrNull { category == it.category } }

            // This single value from `ServiceStatus.isRoutineEnabled` is passed to every
            // `CompositePresetItem`.
            val hasUnsupportedTags = ServiceStatus.isRoutineEnabled(context)
            for (group in sortedGroups) {
                var items = group.items
                // Emptiness is checked before filtering, so a group whose items are all filtered
                // out is still added, with no children.
                if (items.isEmpty()) {
                    RoutineLog.warn("DiscoverFragmentModel", "fetchPresetItems: category=${group.category}, no child")
                    continue
                }

                // filter
                if (filterUsable) {
                    items = items.filter { validatePreset(context, it) }
                }
                RoutineLog.debug("DiscoverFragmentModel", "fetchPresetItems: category=${group.category}, child size=${items.size}")

                // Only the first added group is flagged first. At most three children are shown. A
                // Tail is added when more than three remain: with 5 items there are 3 children
                // plus a Tail. The last-child flag is true only when the list has three or fewer
                // items, because it compares against the full size.
                presetItems.add(
                    CompositePresetItem(
                        PresetItem.Group(group, presetItems.size == 0),
                        items.asSequence().take(3)
                            .mapIndexed { i, item ->
                                PresetItem.Child(item, i + 1 == items.size)
                            }.toList(),
                        if (items.size > 3) PresetItem.Tail(group) else null, hasUnsupportedTags
                    )
                )
            }
            DiscoverItem.PresetItem(presetItems)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The list passed in is only wrapped, on the io scheduler, so the result has the same shape as
     * the other fetch methods.
     */
    fun fetchTutorialItems(quickTutorialItemList: List<QuickTutorialHolder>): Single<DiscoverItem.TutorialItem> {
        return Single.fromCallable {
            DiscoverItem.TutorialItem(quickTutorialItemList)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * `getBadgeTags` returns at most one tag, so this finds the first preset item whose tag is
     * badged and returns it as a Routine. With no match it returns a blank Routine, the same as
     * the default suggestion slot.
     */
    fun fetchFirstMatchingRoutine(context: Context, groups: List<PresetData.Group>): Single<DiscoverItem.SuggestionItem> {
        return Single.fromCallable {
            val presetGroups = mutableListOf<Routine>()
            val badgeTags = getBadgeTags(context)
            for (group in groups) {
                val items = group.items
                for (item in items) {
                    if (badgeTags.contains(item.tag)) {
                        presetGroups.add(item.toRoutine(context))
                    }
                }
            }
            if (presetGroups.size > 0) {
                DiscoverItem.SuggestionItem(presetGroups[0])
            } else {
                DiscoverItem.SuggestionItem(Routine())
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A new `TipCardController` is built on each call. Its tips are updated for the
     * routine-enabled state and for whether the account is signed in, then its cards are taken.
     */
    fun fetchTipCards(context: Context): Single<DiscoverItem.TipCardItem> {
        return Single.fromCallable {
            val tipCardController = TipCardController(context)
            tipCardController.updateEnableRoutineTip()
            tipCardController.updateCustomServiceTip(SamsungAccount.isSignedIn(context))
            DiscoverItem.TipCardItem(tipCardController.tipCards)
        }.subscribeOn(Schedulers.io())
    }

    private fun getBadgeTags(context: Context): List<String> {
        val tag = Pref.getSharedPrefsData(context, "SHOW_BADGE") ?: ""
        val result = arrayListOf<String>()

        // Example: a count of 2 keeps the tag, while a count of 3 or more drops it, giving an
        // empty list.
        if (!TextUtils.isEmpty(tag) && getIgnoreCount(context, tag) < 3) {
            result.add(tag)
        }
        return result
    }

    /**
     * The routine built here is only a scratch copy. After the policy replaces or removes what is
     * unsupported, the preset is usable only if at least one action and at least one condition
     * remain.
     */
    private fun validatePreset(context: Context, item: PresetData.Item): Boolean {
        val routine = item.toRoutine(context)
        RoutineUIPolicy.replaceUnavailableActions(context, routine.actions, routine)
        RoutineUIPolicy.removeUnsupportedConditions(context, routine.conditions)
        return routine.actions.isNotEmpty() && routine.conditions.isNotEmpty()
    }

    fun resetCategory(index: Int) {
        categories[index] = defaultCategories[index]
    }

    fun incrementIgnoreCount(context: Context, tag: String, forceLimit: Boolean) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        // Example: a stored count of 1 writes 2 and keeps the badge. A count of 2 writes 3 and
        // clears the badge. With `forceLimit` the count is treated as 3, so it writes 4 and always
        // clears.
        var ignoreCount = if (forceLimit) 3 else getIgnoreCount(context, tag)
        Pref.putSharedPrefsData(context, "suggestion_ignore_count_" + tag, (ignoreCount + 1).toString())
        if (ignoreCount + 1 >= 3) {
            RecommendDisplay.getInstance(context).clearBadge()
        }
    }
}
