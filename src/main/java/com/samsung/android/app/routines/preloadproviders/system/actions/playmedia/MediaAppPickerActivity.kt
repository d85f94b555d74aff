/*
 * Shows a dialog where the user picks one media app from a searchable list and returns the choice
 * to the caller as the activity result. onCreate builds and shows the dialog, observes the view
 * model's loaded flag and starts the load. Each change of that flag runs updateViews, which
 * switches the progress bar, the Done button and the list. Tapping a row's radio button stores its
 * package in the view model and refreshes the rows. Done writes the result before dismissing, and
 * any dismissal finishes the activity.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.playmedia

import android.app.AlertDialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SeslProgressBar
import androidx.apppickerview.widget.AppPickerView
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.SeslApiWrapper
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.resources3.R
import com.samsung.android.app.routines.windowinput.WindowSoftInputHelper

class MediaAppPickerActivity : BaseBottomDialogActivity() {

    private lateinit var appPickerView: AppPickerView
    private lateinit var noResultView: TextView
    private lateinit var searchView: SearchView
    private lateinit var progressBar: SeslProgressBar
    private lateinit var positiveButton: Button
    private lateinit var alertDialog: AlertDialog

    private val viewModel: AppPickerViewModel by viewModels { AppPickerViewModelFactory() }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The soft input mode depends on orientation, so it is applied again after each
        // configuration change.
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, alertDialog.window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info(TAG, "onCreate")

        super.onCreate(savedInstanceState)

        val content = layoutInflater.inflate(R.layout.activity_app_picker, null)
        searchView = content.findViewById(R.id.search_view)
        progressBar = content.findViewById(R.id.apps_loading_progress)
        noResultView = content.findViewById(R.id.no_result)
        appPickerView = content.findViewById(R.id.app_picker_view)
        appPickerView.isNestedScrollingEnabled = false

        setupSearchView()

        // Done sets the result before dismissing. The dismiss listener finishes the activity, so
        // Done, Cancel and any other dismissal all end it, and the result is already in place when
        // finish runs.
        alertDialog =
            AlertDialog.Builder(this)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(
                    R.string.done,
                ) { dialog, _ ->
                    sendConfigurationResult()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, CancelClickListener)
                .setOnDismissListener { finish() }
                .create()

        // Apply the soft input mode to the dialog window
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, alertDialog.window)
        alertDialog.show()
        // AlertDialog only creates its buttons when it is shown, so this lookup has to come after
        // show().
        positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // The flag starts with the value false, so this first runs with the progress bar visible,
        // the list hidden and Done disabled.
        viewModel.getLoaded().observe(this, { _ -> updateViews() })

        // The package chosen earlier is stored before loading starts. When the map fills,
        // selectedAppInfo resolves to it, its row is checked and Done is enabled.
        val previousConfiguredApp = intent.getStringExtra("intent_params")
        if (previousConfiguredApp != null) {
            viewModel.setSelectedPackage(previousConfiguredApp)
        }
        viewModel.loadAppInfos(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The query is copied into the search view without submitting it. That triggers
        // onQueryTextChange, which stores the query and applies the filter.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query: String? = intent.getStringExtra(SearchManager.QUERY)
            searchView.setQuery(query, false)
            AnalyticsLogger.insertEventLog("1300", "BRE2001", "from", "action_play_media")
        }
    }

    /**
     * If no selected package matches a loaded app, no result is set and the caller gets the
     * default RESULT_CANCELED. Otherwise the result carries class type 3, the package and its
     * label.
     */
    private fun sendConfigurationResult() {
        val appInfo = viewModel.selectedAppInfo
        if (appInfo != null) {
            val result =
                Intent().apply {
                    putExtra("class_type", 3)
                    putExtra("intent_params", appInfo.packageName)
                    putExtra("label_params", appInfo.label)
                }
            setResult(RESULT_OK, result)
        } else {
            RoutineLog.error(TAG, "sendConfigurationResult - SelectedAppInfo is null")
        }
    }

    private fun setupSearchView() {
        searchView.setIconified(false)

        // The searchable configuration is attached only when isRoutinesForeground returns true;
        // the search view still filters the list without it.
        if (isRoutinesForeground(searchView.context)) {
            val searchManager =
                searchView.context.getSystemService(SEARCH_SERVICE) as SearchManager
            val componentName = componentName
            if (componentName != null) {
                val searchableInfo = searchManager.getSearchableInfo(componentName)
                searchView.setSearchableInfo(searchableInfo)
            }
        }

        searchView.setIconifiedByDefault(false)
        SeslApiWrapper.setSearchViewUpButtonVisibility(searchView, View.GONE)
        searchView.background = searchView.context.getDrawable(R.drawable.expandable_search_bg)
        searchView.clearFocus()
        searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(searchView, this))
        searchView.setOnQueryTextListener(SearchQueryListener(searchView, this))
    }

    private fun updateAppList() {
        // Until loading finishes, the list stays hidden and the method returns early.
        val canUpdate = viewModel.getLoaded().value == true
        if (!canUpdate) {
            appPickerView.visibility = View.GONE
            return
        }

        appPickerView.setAppPickerView(
            4,
            viewModel.appInfos.values.map { it.packageName },
            0
        )
        appPickerView.setIndexScrollEnabled(false)
        appPickerView.setOnBindListener(AppBindListener(appPickerView, this))

        // The view model keeps the query across activity recreation. Setting it again here, after
        // the list is populated, fires onQueryTextChange so the old filter is applied to the new
        // list.
        if (!viewModel.query.isNullOrEmpty()) {
            searchView.setQuery(viewModel.query, false)
        }
        appPickerView.visibility = View.VISIBLE
    }

    private fun updateViews() {
        if (viewModel.getLoaded().value != true) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }

        // Done is enabled only when the selected package maps to a loaded app, so it stays off
        // until loading ends even if a package was passed in.
        positiveButton.isEnabled = viewModel.hasSelectedApp()

        updateAppList()
    }

    private object CancelClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private class SearchFocusListener(
        private val searchView: SearchView,
        private val activity: MediaAppPickerActivity,
    ) : View.OnFocusChangeListener {

        override fun onFocusChange(view: View, gotFocus: Boolean) {
            if (gotFocus) {
                searchView.setBackgroundColor(activity.getColor(R.color.color_transparent))
                AnalyticsLogger.insertEventLog("1300", "BRE2000", "from", "action_play_media")
            } else {
                searchView.setBackgroundColor(Color.TRANSPARENT)
                searchView.background =
                    activity.getDrawable(R.drawable.expandable_search_bg)
            }
        }
    }

    private class SearchQueryListener(
        private val searchView: SearchView,
        private val activity: MediaAppPickerActivity,
    ) : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(query: String?): Boolean {
            activity.viewModel.query = query

            // Before the list is populated there is no adapter, so filtering is skipped. The query
            // is still stored and applied later by updateAppList. A filter result of zero rows
            // shows the no-result text.
            if (activity.appPickerView.adapter != null) {
                activity.appPickerView.setSearchFilter(query) { count ->
                    activity.noResultView.visibility = if (count == 0) View.VISIBLE else View.GONE
                }
            }

            // Returning false leaves SearchView's default handling in place.
            return false
        }

        /**
         * Submitting only hides the keyboard and restores the unfocused background. Returning
         * false still lets SearchView run its default submit action.
         */
        override fun onQueryTextSubmit(query: String?): Boolean {
            CommonUiUtils.hideSoftInput(searchView.context, searchView)
            searchView.clearFocus()
            searchView.setBackgroundColor(Color.TRANSPARENT)
            searchView.background =
                activity.getDrawable(R.drawable.expandable_search_bg)

            return false
        }
    }

    private class AppBindListener(
        private val view: AppPickerView,
        private val activity: MediaAppPickerActivity
    ) : AppPickerView.OnBindListener {

        override fun onBindViewHolder(holder: AppPickerView.ViewHolder, position: Int, label: String?) {
            // The listener is cleared before isChecked is set. Otherwise setting the state on a
            // recycled holder would fire the old listener and change the selection.
            holder.radioButton.setOnCheckedChangeListener(null)

            // A row is checked only if it matches the selected package. With no resolved
            // selection, every row is unchecked.
            activity.viewModel.selectedAppInfo?.let { selectedAppInfo ->
                view.getAppLabelInfo(position)?.let {
                    holder.radioButton.isChecked = selectedAppInfo.packageName == it.packageName
                } ?: null
            } ?: holder.radioButton.let {
                it.isChecked = false
            }

            // Any change to a row's check state selects that row's package and enables Done.
            // refresh rebinds the rows, so the previously checked row is unchecked by the matching
            // logic above.
            holder.radioButton
                .setOnCheckedChangeListener(
                    CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        view.getAppLabelInfo(position)?.let {
                            activity.viewModel.setSelectedPackage(it.packageName)
                            activity.positiveButton.setEnabled(true)
                            view.refresh()
                        }
                    }
                )
        }
    }

    companion object {
        private const val TAG = "MediaAppPickerActivity"

        @JvmStatic
        fun getReceiverLabel(context: Context, packageName: String?): String {
            var label = ""
            val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
            val resolvers =
                context.packageManager.queryBroadcastReceivers(mediaButtonIntent, 0)
            if (packageName != null) {
                for (resolver in resolvers) {
                    if (packageName == resolver.activityInfo.packageName) {
                        label =
                            resolver.activityInfo.loadLabel(context.packageManager).toString()
                    }
                }
            }
            if (label.isEmpty()) {
                label = context.getString(R.string.not_assigned)
            }
            return label
        }
    }
}
