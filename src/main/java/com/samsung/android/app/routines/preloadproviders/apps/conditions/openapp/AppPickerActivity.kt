/*
 * Shows a dialog listing apps with checkboxes and a search field, and returns the checked
 * selection as an activity result. onCreate checks usage-stats access, inflates the layout, builds
 * and shows the dialog, then observes the view model's loaded flag and starts loading with the
 * entries passed in the intent. Each change of that flag runs refreshViews, which toggles the
 * progress bar and Done button and rebinds the list. Checked state lives in the view model, not in
 * the rows, so each bind reads it back and each toggle writes it. Done stores the result and
 * dismisses, and every dismissal finishes the activity.
 */
package com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp

import android.Manifest
import android.app.AlertDialog
import android.app.SearchManager
import android.content.ComponentName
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.platform.FloatingFeatures
import com.samsung.android.app.routines.platform.SeslApiWrapper
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.DrawableRes
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.windowinput.WindowSoftInputHelper

open class AppPickerActivity : BaseBottomDialogActivity() {

    /**
     * Created lazily on first access through the overridable factory, so subclasses can supply
     * their own view model setup.
     */
    private val pickerViewModel: AppPickerViewModel by viewModels { createViewModelFactory() }
    private lateinit var rootView: View
    private lateinit var searchView: SearchView
    private lateinit var appPickerView: AppPickerView
    private lateinit var progressBar: SeslProgressBar
    private lateinit var noResultView: TextView
    private lateinit var alertDialog: AlertDialog
    private lateinit var positiveButton: Button

    /**
     * Sent as the "from" value of the search analytics events; subclasses override it to tell
     * their picker apart.
     */
    protected open val conditionTag: String = "condition_launch_app"

    protected fun getViewModel(): AppPickerViewModel = pickerViewModel

    /**
     * Dismissing is enough to close the activity, because the dialog's dismiss listener calls
     * finish().
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) { di.dismiss() }
    }

    /**
     * The secure folder package list is passed to the view model factory here, so overriding
     * getSecureFolderPackages changes what the factory receives.
     */
    protected open fun createViewModelFactory(): ViewModelProvider.Factory =
        AppPickerViewModelFactory(getSecureFolderPackages())

    protected open fun getSecureFolderPackages(): List<String> = listOf(
        "com.sec.knox.securefolder",
        "com.samsung.knox.securefolder"
    )

    protected fun getRootView(): View = rootView

    protected open fun getRootViewLayoutId(): Int = Layout.activity_app_picker

    /**
     * Reads the preselected entries from the caller, separated by semicolons: "a;b" gives [a, b].
     */
    protected open fun parseIntentParams(): List<String> {
        val params = intent.getStringExtra("intent_params").orEmpty()
        // Without the empty check, splitting an empty or missing extra would give [""] instead of
        // an empty list.
        return if (params.isEmpty()) emptyList() else params.split(";")
    }

    /**
     * Returns true when usage access is missing; in that case it has already shown the permission
     * dialog and finished, so the caller must stop setting up.
     */
    protected open fun checkUsageStatsPermission(): Boolean {
        val checker = SpecialPermissionChecker(this, Manifest.permission.PACKAGE_USAGE_STATS)
        return if (!checker.isAllPermissionsAllowed()) {
            checker.showPermissionDialog(checker.getFirstNotAllowedPermission())
            finish()
            true
        } else false
    }

    // --- Search view ---

    private fun setupSearchView() {
        searchView.apply {
            setIconified(false)
            // Searchable info is attached only while the app is in the foreground; otherwise the
            // field still filters but has no searchable configuration.
            if (isRoutinesForeground(context)) {
                val searchManager = context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
                componentName?.let { setSearchableInfo(searchManager.getSearchableInfo(it)) }
            }
            setIconifiedByDefault(false)
            SeslApiWrapper.setSearchViewUpButtonVisibility(this, View.GONE)
            background = context.getDrawable(DrawableRes.expandable_search_bg)
            clearFocus()
            setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // Focus swaps the rounded search background for a flat transparent color, and
                    // losing focus restores the drawable.
                    if (hasFocus) {
                        this@apply.setBackgroundColor(getColor(ColorIds.color_transparent))
                        AnalyticsLogger.insertEventLog("1104", "BRE2000", "from", conditionTag)
                    } else {
                        this@apply.setBackgroundColor(Color.TRANSPARENT)
                        this@apply.background = getDrawable(DrawableRes.expandable_search_bg)
                    }
                }
            })
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(s: String?): Boolean {
                    // The query text is kept on the view model so updateAppList can put it back
                    // into the field after the list is rebound.
                    pickerViewModel.callingPackage = s
                    // The adapter exists only after setAppPickerView has run in updateAppList, so
                    // typing before loading finishes only records the query.
                    if (appPickerView.adapter != null) {
                        appPickerView.setSearchFilter(s, object : AppPickerView.OnSearchFilterListener {
                            override fun onSearchFilterCompleted(count: Int) {
                                // The "no result" text appears only when the filter matches zero
                                // apps.
                                noResultView.visibility =
                                    if (count == 0) View.VISIBLE else View.GONE
                            }
                        })
                    }
                    // Returning false leaves the default SearchView handling in place.
                    return false
                }

                // Submitting only closes the keyboard and resets the look; filtering has already
                // happened on each text change.
                override fun onQueryTextSubmit(s: String?): Boolean {
                    CommonUiUtils.hideSoftInput(this@apply.context, this@apply)
                    this@apply.clearFocus()
                    this@apply.setBackgroundColor(Color.TRANSPARENT)
                    this@apply.background = getDrawable(DrawableRes.expandable_search_bg)
                    return false
                }
            })
        }
    }

    // --- App list ---

    private fun updateAppList() {
        // Until loading finishes the list stays hidden, and refreshViews shows the progress bar
        // instead.
        val loaded = pickerViewModel.loaded.value == true
        if (!loaded) {
            appPickerView.visibility = View.GONE
            return
        }

        val view = appPickerView
        // A componentName string that cannot be unflattened yields null in this list.
        val appInfos = pickerViewModel.appInfoMap.values.map {
            ComponentName.unflattenFromString(it.componentName)
        }

        view.setAppPickerView(3, 0, appInfos)
        view.setIndexScrollEnabled(false)
        // Rows are recycled, so each bind has to restate the checkbox from the view model rather
        // than trust what the row showed before.
        view.setOnBindListener(object : AppPickerView.OnBindListener {
            override fun onBindViewHolder(holder: AppPickerView.ViewHolder, position: Int, packageName: String?) {
                // The old listener is removed first so that setting isChecked below does not fire
                // a change callback and write stale state back to the view model.
                holder.checkBox.setOnCheckedChangeListener(null)

                // The "select all" row has no app behind it; its box is checked only when every
                // app is checked.
                if (holder is AppPickerView.AllAppsViewHolder) {
                    holder.appLabel.text = this@AppPickerActivity.getText(StringIds.select_all)
                    holder.checkBox.isChecked = pickerViewModel.areAllChecked()
                } else view.getAppLabelInfo(position)?.let { item ->
                    holder.checkBox.isChecked = pickerViewModel.isChecked(item.packageName, item.activityName)
                }

                // Both branches write to the view model, which is the only place checked state is
                // kept.
                holder.checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                        if (holder is AppPickerView.AllAppsViewHolder) {
                            pickerViewModel.setAllChecked(isChecked)
                        } else {
                            view.getAppLabelInfo(position)?.let { item ->
                                pickerViewModel.setChecked(item.packageName, item.activityName, holder.checkBox.isChecked)
                            }
                        }
                        // Done is usable only while at least one app is checked.
                        positiveButton.isEnabled = pickerViewModel.isAnyChecked()
                        // Refreshing redraws the other rows, so toggling one app updates the
                        // "select all" box and vice versa.
                        view.refresh()
                    }
                })
            }
        })

        // Puts back a query typed before this rebind; setQuery triggers onQueryTextChange, which
        // applies the filter to the new adapter.
        val callingPkg = pickerViewModel.callingPackage
        if (!callingPkg.isNullOrEmpty()) {
            searchView.setQuery(pickerViewModel.callingPackage, false)
        }
        view.visibility = View.VISIBLE
    }

    private fun refreshViews() {
        // Any value other than true, including null before the first emission, counts as still
        // loading.
        progressBar.visibility = if (pickerViewModel.loaded.value != true) View.VISIBLE else View.GONE
        positiveButton.isEnabled = pickerViewModel.isAnyChecked()
        updateAppList()
    }

    /**
     * The result is set just before dismissal; cancelling skips this, so the caller gets no data.
     */
    protected open fun returnResult() {
        val data = Intent()
        data.putExtra("class_type", 2)
        // The same checked-packages string is stored raw and also turned into a readable label for
        // display.
        val paramsString = pickerViewModel.getCheckedPackages()
        data.putExtra("intent_params", paramsString)
        data.putExtra("label_params", formatLabel(applicationContext, paramsString))
        setResult(RESULT_OK, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the soft input mode is updated on rotation; the dialog is not rebuilt.
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, alertDialog.window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info("AppPickerActivity", "onCreate")
        super.onCreate(savedInstanceState)

        // Callers from the keyword-notification flow get their own title and skip the usage-access
        // check.
        if (intent.getStringExtra("tag") == "notification_with_keyword") {
            setTitle(getText(StringIds.app_selection_title))
        } else if (checkUsageStatsPermission()) {
            // Leaving here means none of the lateinit views or the dialog are created, because
            // checkUsageStatsPermission has already called finish().
            return
        }

        rootView = layoutInflater.inflate(getRootViewLayoutId(), null)
        searchView = rootView.findViewById(ResourceIds.search_view)
        progressBar = rootView.findViewById(ResourceIds.apps_loading_progress)
        noResultView = rootView.findViewById(ResourceIds.no_result)
        appPickerView = rootView.findViewById(ResourceIds.app_picker_view)
        appPickerView.setNestedScrollingEnabled(false)

        // The search view has to be set up before the dialog is shown, because the dialog reuses
        // rootView as its content.
        setupSearchView()

        alertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setView(rootView)
            .setPositiveButton(StringIds.done, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    returnResult()
                    di.dismiss()
                }
            })
            .setNegativeButton(StringIds.cancel, DismissClickListener)
            .setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) { finish() }
            })
            .create()

        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, alertDialog.window)
        alertDialog.show()
        // The button is read only after show(), because the dialog's buttons are not available
        // before then.
        positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // The observer is attached after positiveButton is assigned, because refreshViews reads
        // that button.
        pickerViewModel.loaded.observe(this, object : Observer<Boolean> {
            override fun onChanged(loaded: Boolean?) { refreshViews() }
        })
        // Loading starts last, so its completion is always seen by the observer registered above.
        pickerViewModel.loadAppInfos(this, parseIntentParams())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A search intent delivered to this activity fills the field, which in turn filters the
        // list through onQueryTextChange.
        if (intent.action == "android.intent.action.SEARCH") {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchView.setQuery(query, false)
            AnalyticsLogger.insertEventLog("1104", "BRE2001", "from", conditionTag)
        }
    }

    companion object {
        /**
         * Built once per process from the device's configured contacts package and the fixed
         * activity class name.
         */
        private val peopleActivity = FloatingFeatures.getFloatingString(
            "SEC_FLOATING_FEATURE_CONTACTS_CONFIG_PACKAGE_NAME"
        ) + "/com.samsung.android.contacts.contactslist.PeopleActivity"

        // Points the default contacts component at the contacts package configured on this device.
        @JvmStatic
        fun replaceContactsActivity(param: String?): String? =
            param?.replace(
                "com.samsung.android.contacts/com.samsung.android.contacts.contactslist.PeopleActivity",
                peopleActivity
            )

        /**
         * Shared with callers outside the activity so stored selections get the same label as
         * returnResult produces.
         */
        @JvmStatic
        fun formatLabel(context: Context, label: String?): String =
            AppPickerViewModel.LabelFormatter.buildLabel(context, label)
    }
}
