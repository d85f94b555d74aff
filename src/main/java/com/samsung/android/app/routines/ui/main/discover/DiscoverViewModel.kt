/*
 * Holds the discover screen's sections in model.categories, one slot per fixed index, and
 * republishes the whole list through liveItems after every change. Each update method subscribes
 * to a Single from the model, moves the result to the main thread, writes it into its own slot and
 * posts the list again. Subscriptions end with the given LifecycleOwner. Errors only log, leaving
 * the slot as it was. The sections fill in independently and in whatever order their fetches
 * finish.
 */
package com.samsung.android.app.routines.ui.main.discover

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

private const val TAG = "DiscoverFragmentViewModel"

// Fixed positions of the sections inside the category list
private const val TIP_CARD_INDEX = 0
/**
 * Slots are written by index, so model.categories must already hold an entry at each of these
 * positions before an update arrives.
 */
private const val SUGGESTION_INDEX = 1
private const val PRESET_INDEX = 2
private const val QUICK_TUTORIAL_INDEX = 3

class DiscoverViewModel : ViewModel() {

    private val model: DiscoverModel = DiscoverModel()
    /**
     * Every change posts model.categories again, so observers always receive the full section list
     * rather than only the slot that changed.
     */
    private val _liveItems = MutableLiveData<List<DiscoverItem>>()
    val liveItems: LiveData<List<DiscoverItem>>
        get() = _liveItems

    fun init(context: Context) {
        model.hideBadge(context)
    }

    /**
     * Resets the model for the chosen tab and publishes at once; LiveData.value may only be set on
     * the main thread.
     */
    fun selectTab(tabIndex: Int) {
        model.resetCategory(tabIndex)
        _liveItems.value = model.categories
    }

    /**
     * Uses the first TipCardItem found in categories and rebuilds it without the cards carrying
     * this tag. Example: tags [a, b, a] with tag a leaves [b]. If no TipCardItem exists, nothing
     * changes and nothing is published.
     */
    fun removeTipByTag(tag: String) {
        model.categories
            .filterIsInstance<DiscoverItem.TipCardItem>()
            .firstOrNull()?.let { tipCardItem ->
                val tipCards = model.categories
                val tipList = tipCardItem.tipCards.toMutableList()
                // removeIf drops every match, so duplicate tags all go; an unknown tag leaves the
                // list as it was, but the slot is still replaced and republished.
                tipList.removeIf { it.tag == tag }
                // A new TipCardItem is stored rather than the old one being changed, so observers
                // comparing items see a different value.
                tipCards[TIP_CARD_INDEX] = DiscoverItem.TipCardItem(tipList)
                _liveItems.value = model.categories
            }
    }

    fun isSuggestionItemExists(): Boolean {
        // The cast throws ClassCastException if the suggestion slot holds something other than a
        // DiscoverItem.
        val suggestions = model.categories[SUGGESTION_INDEX] as DiscoverItem
        RoutineLog.info(TAG, "suggestionItemExists() exist? : ${!suggestions.isEmpty()}")
        return !suggestions.isEmpty()
    }


//    region Fetch and update
    fun updateTipCards(context: Context, lifecycleOwner: LifecycleOwner,  onLoaded: ((DiscoverItem.TipCardItem) -> Unit)? = null) {
        // Errors are only logged, so the slot keeps its previous content. The subscription is
        // disposed with lifecycleOwner. LiveData.value is set on the main thread, where the result
        // is delivered.
        model.fetchTipCards(context).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { result ->
                RoutineLog.info(TAG, "updateTipCards.onSuccess")
                // Publishing happens before onLoaded runs, so the callback already sees the
                // updated list in liveItems.
                model.categories[TIP_CARD_INDEX] = result
                _liveItems.value = model.categories
                onLoaded?.invoke(result)
            },
            TipCardErrorLogger
        ).bindToLifecycle(lifecycleOwner)
    }

    /**
     * Fills the suggestion slot with the model's first matching routine for these groups; on error
     * the slot keeps its old content.
     */
    fun updateSuggestionItems(context: Context, groups: List<PresetData.Group>, lifecycleOwner: LifecycleOwner) {
        model.fetchFirstMatchingRoutine(context, groups)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    RoutineLog.info(TAG, "updateSuggestionItems.onSuccess ")
                    model.categories[SUGGESTION_INDEX] = result
                    _liveItems.value = model.categories
                },
                SuggestionErrorLogger
            ).bindToLifecycle(lifecycleOwner)
    }

    /**
     * Needs no Context; the tutorial holders are turned into a single item for the tutorial slot.
     */
    fun updateQuickTutorialCards(quickTutorialItemList: List<QuickTutorialHolder>, lifecycleOwner: LifecycleOwner) {
        model.fetchTutorialItems(quickTutorialItemList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    RoutineLog.info(TAG, "updateQuickTutorialCards.onSuccess")
                    model.categories[QUICK_TUTORIAL_INDEX] = result
                    _liveItems.value = model.categories
                },
                QuickTutorialErrorLogger
            ).bindToLifecycle(lifecycleOwner)
    }

    /**
     * When the preset slot is still empty, a fetch with false is run first and the normal fetch
     * second. Example: an empty slot gives two Singles, so the slot is written twice. A filled
     * slot, or one that is not a PresetItem, gives one fetch.
     */
    fun updatePresetItems(context: Context, groups: List<PresetData.Group>, lifecycleOwner: LifecycleOwner) {
        val currentItem = model.categories[PRESET_INDEX] as? DiscoverItem.PresetItem
        val singes = mutableListOf<Single<DiscoverItem.PresetItem>>()
        // The `== true` comparison makes a null or non-PresetItem slot count as not empty.
        if (currentItem?.isEmpty() == true) {
            singes.add(model.fetchPresetItems(context, groups, false))
        }
        singes.add(model.fetchPresetItems(context, groups))
        // concat subscribes to the Singles one after another and emits each result in order. The
        // slot can therefore be written twice, and the last one in the list wins.
        Single.concat(singes).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { result ->
                RoutineLog.info(TAG, "updatePresetItems.onSuccess")
                model.categories[PRESET_INDEX] = result
                _liveItems.value = model.categories
            },
            PresetErrorLogger
        ).bindToLifecycle(lifecycleOwner)
    }

    /**
     * Only records the toggle in the model; liveItems is not republished here.
     */
    fun setTagEnabled(context: Context, tag: String, enabled: Boolean) {
        model.incrementIgnoreCount(context, tag, enabled)
    }
//    endregion

//  region Error handler
    private object TipCardErrorLogger : Consumer<Throwable> {
        /**
         * Each logger is a stateless object shared by every subscription, and it logs only the
         * error message.
         */
        override fun accept(error: Throwable) {
            RoutineLog.info(TAG, "updateTipCards.onError: ${error.message}")
        }
    }

    private object SuggestionErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            RoutineLog.info(TAG, "updateSuggestionItems.onError: ${error.message}")
        }
    }

    private object QuickTutorialErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            RoutineLog.info(TAG, "updateQuickTutorialCards.onError: ${t.message}")
        }
    }

    private object PresetErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            RoutineLog.info(TAG, "updatePresetItems.onError: ${t.message}")
        }
    }
//    endregion
}
