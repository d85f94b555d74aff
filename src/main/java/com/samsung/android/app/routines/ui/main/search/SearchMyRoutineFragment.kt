/*
 * Search variant of the routine list fragment that swaps in filtering adapters and a view model
 * whose tips refresh does nothing. The all-routines adapter keeps the full list it receives and
 * shows only the rows that match the last published query. search() feeds text into its filter.
 * The filter's worker step matches routines through an AI search index when a stored preference
 * marks the index ready, and otherwise by name, hint and label. Results are published back on the
 * UI thread, replacing the shown rows and storing the query that each bound row receives.
 */
package com.samsung.android.app.routines.ui.main.search

import android.content.Context
import android.text.TextUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper
import com.samsung.android.app.routines.feature.aisearch.WelnetixSearchManager
import com.samsung.android.app.routines.feature.search.RoutineSearchUtils
import androidx.fragment.app.createViewModelLazy
import com.samsung.android.app.routines.ui.main.filter.MyRoutineFragment
import com.samsung.android.app.routines.ui.main.filter.MyRoutineViewModel
import com.samsung.android.app.routines.ui.main.listener.RoutineEventListener
import com.samsung.android.app.routines.ui.main.routinelist.MyRoutineAdapter
import com.samsung.android.app.routines.ui.main.routinelist.RoutineViewHolder
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType
import com.samsung.android.app.routines.ui.main.model.RoutineItem2

class SearchMyRoutineFragment : MyRoutineFragment() {

    /**
     * Created lazily because requireContext needs the fragment to be attached.
     */
    private val allRoutinesAdapter: SearchMyRoutineAdapter by lazy {
        SearchMyRoutineAdapter(
            requireContext(),
            RoutineListType.ALL_ROUTINE,
            itemEventListener
        )
    }

    private val favoriteRoutinesAdapter: SearchMyRoutineAdapter by lazy {
        SearchMyRoutineAdapter(
            requireContext(),
            RoutineListType.FAVORITE_ROUTINE,
            itemEventListener
        )
    }

    override val allRoutineAdapter: SearchMyRoutineAdapter
        get() = allRoutinesAdapter

    /**
     * Drag and edit mode are disabled here; only tab selection and opening a routine have any
     * effect.
     */
    override val itemEventListener: RoutineEventListener = object : RoutineEventListener {
        override fun onTabSelected(position: Int) {
            RoutineLog.debug("SearchMyRoutineFragment", "onManualButtonClick")
            val context = context
            if (context != null) {
                // viewLifecycleOwner throws when no view exists, so this call is only valid while
                // the fragment's view is alive.
                viewModel.init(context, position, viewLifecycleOwner)
            } else {
                RoutineLog.error(
                    "SearchMyRoutineFragment",
                    "itemClickEvent.onManualButtonClick: context is null"
                )
            }
        }

        override fun onRoutineClicked(item: RoutineItem2) {
            openRoutine(item.routine)
        }

        override fun onEditModeChanged(enabled: Boolean) {
            // no-op
        }

        override fun canStartDrag(type: RoutineListType?, viewHolder: RecyclerView.ViewHolder?): Boolean {
            return false
        }

        override fun onItemDropped(position: Int, type: RoutineListType, viewHolder: RecyclerView.ViewHolder): Boolean {
            return false
        }

        override fun onItemMoved(position: Int, viewHolder: RecyclerView.ViewHolder) {

        }
    }

    override val favoriteAdapter: SearchMyRoutineAdapter
        get() = favoriteRoutinesAdapter

    /**
     * Scoped to this fragment's own store with the default factory, so the search screen gets its
     * own instance.
     */
    override val viewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        { viewModelStore },
        null
    )

    class SearchMyRoutineAdapter(
        private val context: Context,
        type: RoutineListType,
        clickCallback: RoutineEventListener
    ) : MyRoutineAdapter(type, clickCallback), Filterable {

        // Null when the helper provides no manager, in which case indexed search yields no
        // results.
        private val aiSearch: WelnetixSearchManager? by lazy {
            AiSearchHelper.getSearchManager(context)
        }

        // routines holds the unfiltered list. The shown rows live in the base adapter's items and
        // are rewritten through mutableItems.
        private var routines = listOf<RoutineItem2>()
        private var currentQuery: String = ""

        private val searchFilter: SearchFilter by lazy {
            SearchFilter()
        }

        override fun getFilter(): Filter = searchFilter

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: RoutineViewHolder, position: Int) {
            viewHolder.bind(items[position], false, true, currentQuery)
        }

        override fun setItems(list: List<RoutineItem2>) {
            // The favorite adapter ignores new data, so it never receives rows through this path.
            if (routineType == RoutineListType.FAVORITE_ROUTINE) return
            routines = list
            // New data is filtered again right away with the last query; a blank one shows it
            // all.
            filter.filter(currentQuery)
        }

        inner class SearchFilter : Filter() {
            /**
             * Android runs this step on a worker thread and then hands the results to
             * publishResults on the UI thread.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()

                if (TextUtils.isEmpty(constraint)) {
                    filterResults.values = routines
                    filterResults.count = routines.size
                } else {
                    val indexState = Pref.getSharedPrefsData(context,
                        "SEARCH_INDEX_STATE")

                    // The index is used only when the stored state equals exactly "2". A null,
                    // empty or different value falls back to text matching.
                    val isIndexReady = indexState?.isNotEmpty() == true &&
                            indexState == "2"

                    val result = mutableListOf<RoutineItem2>()
                    if (isIndexReady) {
                        // Ids that don't parse as integers are dropped, duplicates are kept once,
                        // and ids with no loaded routine are skipped. The order follows the search
                        // results. For example, "7","x","7" with routine 7 loaded gives [routine
                        // 7].
                        aiSearch?.searchRoutines(constraint.trim().toString())?.mapNotNull {
                            it.routineId.toIntOrNull()
                        }?.distinct()?.mapNotNullTo(result) { id ->
                            routines.find { it.routineId == id }
                        }
                    } else {
                        val routineMatches = mutableListOf<RoutineItem2>()
                        // Name or hint matches go first and label-only matches follow, each group
                        // in list order. For example, if A matches only by label and B matches by
                        // name, the result is [B, A].
                        for (item in routines) {
                            if (RoutineSearchUtils.isNameOrHintMatched(item.routine, constraint)) {
                                result.add(item)
                                continue
                            }
                            if (RoutineSearchUtils.isLabelMatched(context, item.routine, constraint)) {
                                routineMatches.add(item)
                            }
                        }
                        result.addAll(routineMatches)
                    }

                    filterResults.values = result
                    filterResults.count = result.size
                }

                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                RoutineLog.debug("SearchMyRoutineAdapter", " publishResults : $constraint size : ${results.count}")
                // The query is stored only when results are published, so setItems refilters with
                // the last published query rather than one still in flight.
                currentQuery = constraint.toString()
                mutableItems.clear()
                // A missing or non-list value clears the shown rows.
                mutableItems.addAll((results.values as? List<RoutineItem2>) ?: emptyList())
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Only the all-routines adapter is filtered; the favorite adapter is left as is.
     */
    fun search(searchText: String) {
        allRoutineAdapter.filter.filter(searchText)
    }

    class SearchViewModel : MyRoutineViewModel() {
        override fun refreshTips(context: Context) {
            // no-op
        }

        /**
         * Each access returns a new empty LiveData, so observers never receive a value.
         */
        override val allCards: LiveData<List<RoutineItem2>?>
            get() = MutableLiveData()
    }
}
