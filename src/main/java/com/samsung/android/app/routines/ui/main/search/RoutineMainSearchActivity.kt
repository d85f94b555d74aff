package com.samsung.android.app.routines.ui.main.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Search over the user's routines (the search variant of the my-routines list, on top) and the
 * preset routines of Discover (below). A preset opens in the detail screen; a routine saved from
 * there is handed back to the main screen, which scrolls to it.
 */
class RoutineMainSearchActivity : AppCompatActivity() {

    private lateinit var searchView: SearchView
    private lateinit var discoverLayout: View
    private lateinit var noResultView: View
    private lateinit var myRoutineFragment: SearchMyRoutineFragment
    private val recommendAdapter by lazy { SearchRecommendItemAdapter(this) }
    private var presetDisposable: Disposable? = null
    private var query = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.routine_main_search_layout)

        myRoutineFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_MY_ROUTINE) as? SearchMyRoutineFragment
            ?: SearchMyRoutineFragment().also {
                supportFragmentManager.beginTransaction()
                    .add(ViewIds.search_my_routines_top_layout, it, FRAGMENT_MY_ROUTINE)
                    .commitNow()
            }

        discoverLayout = findViewById(ViewIds.search_discover_layout)
        noResultView = findViewById(ViewIds.no_result)
        findViewById<RecyclerView>(ViewIds.search_discover_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@RoutineMainSearchActivity)
            adapter = recommendAdapter
        }
        recommendAdapter.setItemClickListener { position ->
            recommendAdapter.getRoutine(position)?.let { openPreset(it) }
        }
        recommendAdapter.setDataChangeListener {
            recommendAdapter.notifyDataSetChanged()
            updateResultViews()
        }
        myRoutineFragment.allRoutineAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateResultViews()
            }
        })

        searchView = findViewById<SearchView>(ViewIds.search_view).apply {
            isIconified = false
            queryHint = getString(StringResourceIds.search_menu_title)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(text: String): Boolean {
                    search(text)
                    clearFocus()
                    return true
                }

                override fun onQueryTextChange(text: String): Boolean {
                    search(text)
                    return true
                }
            })
        }

        loadPresets()
        updateResultViews()
    }

    override fun onDestroy() {
        presetDisposable?.dispose()
        super.onDestroy()
    }

    private fun loadPresets() {
        // The preset list is read and filtered for this phone off the main thread; a query typed
        // meanwhile is applied once it arrives.
        presetDisposable = Single.fromCallable { ArrayList(PresetRepository.getFilteredRecommendRoutines(applicationContext)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ routines ->
                recommendAdapter.setRoutineList(routines)
                search(query)
            }, { e ->
                RoutineLog.e(TAG, "loadPresets: ${e.message}")
            })
    }

    private fun search(text: String) {
        query = text.trim()
        myRoutineFragment.search(query)
        recommendAdapter.filter.filter(query)
        updateResultViews()
    }

    /**
     * Results show only for a query; "no results" shows when neither list has a match.
     */
    private fun updateResultViews() {
        val hasQuery = query.isNotEmpty()
        val hasPresets = recommendAdapter.itemCount > 0
        val hasRoutines = myRoutineFragment.allRoutineAdapter.itemCount > 0
        discoverLayout.visibility = if (hasQuery && hasPresets) View.VISIBLE else View.GONE
        noResultView.visibility = if (hasQuery && !hasPresets && !hasRoutines) View.VISIBLE else View.GONE
    }

    private fun openPreset(routine: Routine) {
        val intent = NavigationGuideHolder.navGuide.getVoiceIntents().createToggleIntent(this, routine, true)
        startActivityForResult(intent, REQ_CODE_OPEN_PRESET)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_OPEN_PRESET && resultCode == Activity.RESULT_OK) {
            // The saved routine's id goes back to the main screen as the detail screen gave it.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        private const val TAG = "RoutineMainSearchActivity"
        private const val FRAGMENT_MY_ROUTINE = "SearchMyRoutineFragment"
        private const val REQ_CODE_OPEN_PRESET = 1
    }
}
