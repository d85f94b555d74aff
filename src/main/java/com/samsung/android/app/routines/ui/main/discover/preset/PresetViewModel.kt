/*
 * Loads preset groups for the discover screen and reorders each group's items around the user's
 * existing routines and enabled condition keys. loadPresets runs on the io scheduler and emits
 * twice: first the cached data, then freshly filtered data, which is then written back to the
 * cache. Both emissions pass through sortPresetItems, which replaces each group's items list in
 * place.
 */
package com.samsung.android.app.routines.ui.main.discover.preset

import android.content.Context
import android.text.TextUtils


import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData.Group
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData.Item
import com.samsung.android.app.routines.domainmodel.recommend.data.RecommendData.Condition
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.dao.provider.DaoProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.ViewModel

class PresetViewModel : ViewModel() {
    fun loadPresets(context: Context): Flowable<List<Group>> {
        // Cached data is emitted first so the screen can show something before filtering finishes;
        // BUFFER keeps both lists for a slow subscriber.
        return Flowable.create<List<Group>>({
            val cached = PresetRepository.getCachedPresetData(context)
            sortPresetItems(context, cached)
            it.onNext(cached)
            val filtered = PresetRepository.getFilteredPresetData(context)
            sortPresetItems(context, filtered)
            it.onNext(filtered)
            PresetRepository.cachePresetData(context, filtered)
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
    }

    fun getRoutineTags(context: Context): List<String> {
        // Null tags are dropped by mapNotNull and empty strings by the filter, so only real tags
        // can match.
        return getRoutines(context).mapNotNull { it.tag }.filter { !TextUtils.isEmpty(it) }
    }

    fun getValidConditionTags(context: Context): List<String> {
        return RunestoneHelper.getEnabledKeys(context)
    }

    private fun hasMatchingCondition(tags: List<String>, conds: List<Condition>): Boolean {
        // Only the first condition is checked.
        val first = conds.firstOrNull() ?: return false
        return tags.contains(first.tag)
    }

    private fun containsTag(tags: List<String>, routineTag: String?): Boolean {
        return tags.contains(routineTag)
    }

    fun getRoutines(context: Context) : List<Routine> = DaoProvider.getRoutineDao().getRoutines(context, false, true)

    fun isPresetCoverTag(tag: String): Boolean =
        when (tag) {
            "recommend_before_bed;preset_cover_screen_portrait_view" -> true
            else -> false
        }

    fun sortPresetItems(
        context: Context,
        presetData: List<Group>
    ) {
        // Both tag lists are fetched once per call and shared by all groups.
        val routineTags = getRoutineTags(context)
        val conditionTags = getValidConditionTags(context)

        presetData.forEach { group ->
            val sorted = mutableListOf<Item>()
            var numExisted = 0
            // Items are partitioned into three zones: condition or cover matches at the front,
            // unmatched items in the middle and items with existing routines at the end. For
            // example, with A existing, B matching a condition, C unmatched and D existing, the
            // result is [B, C, A, D].
            group.items.forEach { item ->
                if (containsTag(routineTags, item.tag)) {
                    sorted.add(item)
                    numExisted++
                } else if (hasMatchingCondition(conditionTags, item.conditions)) {
                    // Each front insertion goes to index 0, so later condition or cover matches
                    // come before earlier ones.
                    sorted.add(0, item)
                } else if (isPresetCoverTag(item.tag)) {
                    sorted.add(0, item)
                } else {
                    // Inserting at size minus numExisted places the item just before the
                    // existing-routine zone, keeping unmatched items in their original order. In
                    // the example, C goes in at index 2 - 1 = 1.
                    sorted.add(sorted.size - numExisted, item)
                }
            }
            group.items = sorted
        }
    }
}
