/*
 * Lets the user pick several launcher apps from a searchable, checkable list and returns them. The
 * result holds a summary label in "label_params" and the semicolon-joined component names in
 * "intent_params". onCreate restores any saved list and query, then builds the adapter over the
 * shared appItems list and starts LoadAppsTask. The task loads apps in the background only when
 * that list is empty. It then applies the preselection from the intent unless the items were
 * restored, and wires up the list, search and buttons. Selection lives in each item's selected
 * flag on the shared list, which the adapter, filter, select-all row and done button all read.
 */
package com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.common.search.util.NameSearchHelper;
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialAccessPermission;
import com.samsung.android.app.routines.domainmodel.support.apps.AppLabelComparator;
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationItem;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadSettingActivity;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.resources3.StringResources;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.ui.style.window.WindowStyler;
import com.samsung.android.app.routines.util.feature.FloatingFeatures;
import com.samsung.android.app.routines.util.text.TextViewStyler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadLaunchAppSettingActivity extends PreloadSettingActivity {
    private static final String CONTACTS_COMPONENT_ORIGIN = "com.samsung.android.contacts/com.samsung.android.contacts.contactslist.PeopleActivity";
    /**
     * The same contacts activity class, placed under the package name read from the device feature
     * configuration.
     */
    private static final String CONTACTS_COMPONENT = (FloatingFeatures.getFloatingString("SEC_FLOATING_FEATURE_CONTACTS_CONFIG_PACKAGE_NAME") + "/com.samsung.android.contacts.contactslist.PeopleActivity");
    private static final String TAG = "SepPreloadLaunchAppSettingActivity";
    private AppListAdapter adapter;
    protected ArrayList<AvailableApplicationItem> appItems = new ArrayList<>();
    private TextView doneButton;
    /**
     * Flips the tapped item's selected flag and its row checkbox, then keeps the select-all
     * checkbox in step with the whole list. The done button is enabled only while at least one app
     * is selected. The position indexes the adapter's current, possibly filtered, list, whose
     * entries are the same objects held in appItems.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.iconview_checkbox);
            AvailableApplicationItem item = SepPreloadLaunchAppSettingActivity.this.adapter.getItem(position);
            if (item != null) {
                if (item.selected) {
                    checkBox.setChecked(false);
                    item.selected = false;
                    if (!SepPreloadLaunchAppSettingActivity.this.allSelected()) {
                        ((CheckBox) SepPreloadLaunchAppSettingActivity.this.findViewById(R.id.select_all_checkbox)).setChecked(false);
                    }
                } else {
                    checkBox.setChecked(true);
                    item.selected = true;
                    if (SepPreloadLaunchAppSettingActivity.this.allSelected()) {
                        ((CheckBox) SepPreloadLaunchAppSettingActivity.this.findViewById(R.id.select_all_checkbox)).setChecked(true);
                    }
                }
            }
            SepPreloadLaunchAppSettingActivity sepPreloadLaunchAppSettingActivity = SepPreloadLaunchAppSettingActivity.this;
            sepPreloadLaunchAppSettingActivity.doneButton.setEnabled(sepPreloadLaunchAppSettingActivity.anySelected());
        }
    };
    private ListView listView;
    private String queryText;
    /**
     * True when the items came from saved state, so their flags already hold the user's picks. The
     * task resets it to false whenever it has to load apps anew.
     */
    private boolean restored;
    private SearchView searchView;
    protected Switch silentNotificationSwitch;

    // Replaces the default contacts component with the one of the configured contacts package.
    public static String fixContactsComponent(String componentName) {
        if (componentName == null) {
            return componentName;
        }
        // A null name is returned as is; otherwise every occurrence of the default component
        // string is replaced.
        return componentName.replace(CONTACTS_COMPONENT_ORIGIN, CONTACTS_COMPONENT);
    }

    /**
     * Loads the app list off the main thread and finishes the screen setup on it. If the activity
     * was recreated with a saved list, appItems is not empty, so nothing is reloaded. If no list
     * was saved, appItems is empty, and the apps are loaded and then preselected from the intent.
     */
    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        private LoadAppsTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (SepPreloadLaunchAppSettingActivity.this.appItems.isEmpty()) {
                SepPreloadLaunchAppSettingActivity.this.loadInstalledApps();
                SepPreloadLaunchAppSettingActivity.this.restored = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The activity can be destroyed while loading runs, and setting up its views after
            // that is skipped.
            if (!SepPreloadLaunchAppSettingActivity.this.isDestroyed()) {
                // Selection from "intent_params" is applied only when the apps were loaded anew;
                // restored items already carry their own selected flags.
                if (!SepPreloadLaunchAppSettingActivity.this.restored) {
                    SepPreloadLaunchAppSettingActivity.this.restoreSelection();
                }
                SepPreloadLaunchAppSettingActivity.this.setupListView();
                SepPreloadLaunchAppSettingActivity.this.setupSearchView();
                SepPreloadLaunchAppSettingActivity.this.hideSilentSwitch();
            }
        }
    }

    private void setSelectAllVisible(boolean visibility) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        findViewById(R.id.select_all_layout).setVisibility(visibility ? 0 : 8);
    }

    /**
     * Builds a summary from a semicolon-separated list of component names, resolving each one
     * through the package manager to an installed launcher activity. At most three labels are
     * resolved. For example, with "a;b;c;d;e" all installed, it stops after c, so actualSize is 5
     * and the plural gets quantity 3 with labels a and b. If b is missing, it checks a, b, c and
     * d, so notLoaded is 1, actualSize is 4 and the quantity is 2.
     */
    public static String buildAppLabelSummary(Context context, String appListStr) {
        if (TextUtils.isEmpty(appListStr)) {
            return context.getString(StringRes.not_assigned);
        }
        String[] apps = appListStr.split(";");
        String result = context.getString(StringRes.not_assigned);
        PackageManager pm = context.getPackageManager();
        ArrayList<String> loadedApps = new ArrayList<>();
        int notLoaded = 0;
        int totalAppRequiredInName = apps.length;
        // At most three labels are needed for the summary text.
        for (int i = 0; loadedApps.size() < 3 && i < totalAppRequiredInName; i++) {
            String app = apps[i];
            Intent intent = new Intent();
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setComponent(ComponentName.unflattenFromString(app));
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            if (list.size() > 0) {
                loadedApps.add(list.get(0).activityInfo.loadLabel(pm).toString());
            } else {
                notLoaded++;
            }
        }
        // Entries past the point where the loop stopped are never checked, so they count as
        // installed here.
        int actualSize = totalAppRequiredInName - notLoaded;
        int count = loadedApps.size();
        if (count == 0) {
            result = context.getString(StringRes.not_assigned);
        } else if (count == 1) {
            return loadedApps.get(0);
        } else {
            if (count == 2) {
                return context.getString(StringRes.launch_app_enabled_label_two_apps, loadedApps.get(0), loadedApps.get(1));
            }
            Resources resources = context.getResources();
            int pluralsResId = StringResources.plurals_routine_launch_app_text;
            result = resources.getQuantityString(pluralsResId, actualSize - 2, loadedApps.get(0), loadedApps.get(1), Integer.valueOf(actualSize - 2));
        }
        return result;
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private final ImageView icon;
        private final TextView label;
        private final CheckBox mCheckBox;

        private ViewHolder(View view) {
            this.icon = (ImageView) view.findViewById(R.id.image);
            this.label = (TextView) view.findViewById(R.id.label);
            this.mCheckBox = (CheckBox) view.findViewById(R.id.iconview_checkbox);
        }
    }

    /**
     * Overrides getItem and getCount to read its own items field instead of ArrayAdapter's
     * internal list. That field starts as the activity's appItems list and is replaced by each
     * filter result. filterText holds the last query and is used to highlight matches in row
     * labels.
     */
    class AppListAdapter extends ArrayAdapter<AvailableApplicationItem> implements Filterable {
        private String filterText;
        private AppFilter filter;
        int layoutResId;
        private ArrayList<AvailableApplicationItem> items;

        public AppListAdapter(Context context, int layoutResourceId, ArrayList<AvailableApplicationItem> items2) {
            super(context, layoutResourceId, items2);
            this.layoutResId = layoutResourceId;
            this.items = items2;
        }

        @Override
        public AvailableApplicationItem getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public int getCount() {
            ArrayList<AvailableApplicationItem> arrayList = this.items;
            if (arrayList != null) {
                return arrayList.size();
            }
            return 0;
        }

        @Override
        public Filter getFilter() {
            if (this.filter == null) {
                this.filter = new AppFilter();
            }
            return this.filter;
        }

        /**
         * Inflates and styles a row only when none is recycled; otherwise it reuses the cached
         * holder and rebinds the label, icon and checked state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RoutineLog.debug(SepPreloadLaunchAppSettingActivity.TAG, "getView pos=" + position);
            View view = convertView;
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
                TextViewStyler.apply((TextView) view.findViewById(R.id.label));
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            AvailableApplicationItem item = getItem(position);
            if (item != null) {
                if (holder.label != null) {
                    GuiUtil.highlightTitle(getContext(), item.label, this.filterText, holder.label);
                }
                if (holder.icon != null) {
                    holder.icon.setImageDrawable(item.icon);
                }
                if (holder.mCheckBox != null) {
                    // The box is not clickable, so a tap reaches the row and is handled by
                    // itemClickListener.
                    holder.mCheckBox.setClickable(false);
                    holder.mCheckBox.setChecked(item.selected);
                }
                RoutineLog.debug(SepPreloadLaunchAppSettingActivity.TAG, "label=" + item.label + ",icon=" + item.icon + ", cn=" + item.componentName);
            }
            return view;
        }

        private class AppFilter extends Filter {
            private AppFilter() {
            }

            // Keeps apps whose label contains the text or is among the names found by the name search.
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                ArrayList<AvailableApplicationItem> items = new ArrayList<>();
                if (constraint == null || constraint.length() <= 0) {
                    filterResults.count = SepPreloadLaunchAppSettingActivity.this.appItems.size();
                    filterResults.values = SepPreloadLaunchAppSettingActivity.this.appItems;
                } else {
                    LinkedHashMap<String, String> matchedNames = NameSearchHelper.findMatchingNames(AppListAdapter.this.getContext(), constraint.toString());
                    Iterator it = SepPreloadLaunchAppSettingActivity.this.appItems.iterator();
                    while (it.hasNext()) {
                        AvailableApplicationItem app = (AvailableApplicationItem) it.next();
                        if (app.label.toLowerCase().contains(constraint.toString().toLowerCase()) || matchedNames.containsValue(app.label)) {
                            items.add(app);
                        }
                    }
                    filterResults.count = items.size();
                    filterResults.values = items;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                RoutineLog.debug(SepPreloadLaunchAppSettingActivity.TAG, " publishResults : " + ((Object) constraint) + " size : " + filterResults.count);
                // Stored so that getView highlights the query inside each label.
                AppListAdapter.this.filterText = constraint.toString();
                AppListAdapter.this.items = (ArrayList) filterResults.values;
                SepPreloadLaunchAppSettingActivity sepPreloadLaunchAppSettingActivity = SepPreloadLaunchAppSettingActivity.this;
                // The select-all row only shows while the query is empty, since select-all acts on
                // every item, not just the filtered ones.
                sepPreloadLaunchAppSettingActivity.setSelectAllVisible(sepPreloadLaunchAppSettingActivity.searchView.getQuery().length() == 0);
                AppListAdapter.this.notifyDataSetChanged();
            }
        }
    }

    private void setupSearchView() {
        // The search field drops its rounded background while focused and gets it back when focus
        // leaves.
        this.searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                this.searchView.setBackgroundColor(getColor(android.R.color.transparent));
            } else {
                this.searchView.setBackground(getDrawable(DrawableResources.expandable_search_bg));
            }
        });
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String text) {
                // Kept so the query can be saved and reapplied after recreation. Returning false
                // leaves SearchView's default handling in place.
                SepPreloadLaunchAppSettingActivity.this.queryText = text;
                SepPreloadLaunchAppSettingActivity.this.adapter.getFilter().filter(text);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                CommonUiUtils.hideSoftInput(SepPreloadLaunchAppSettingActivity.this.getApplicationContext(), SepPreloadLaunchAppSettingActivity.this.searchView);
                SepPreloadLaunchAppSettingActivity.this.searchView.clearFocus();
                return false;
            }
        });
        this.searchView.clearFocus();
    }

    /**
     * Runs once, after loading, because the done button, the select-all state and the reapplied
     * query all depend on the final appItems. It shows the list, hides the progress indicator and
     * wires the cancel, done and select-all controls.
     */
    private void setupListView() {
        this.listView = (ListView) findViewById(R.id.launch_apps_container);
        this.listView.setVisibility(0);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
        ViewShapes.setGoToTop(this.listView, true, 0);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 1 is SCROLL_STATE_TOUCH_SCROLL: the keyboard is hidden as soon as the user
                // starts dragging the list.
                if (scrollState == 1) {
                    ((InputMethodManager) SepPreloadLaunchAppSettingActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(SepPreloadLaunchAppSettingActivity.this.searchView.getWindowToken(), 0);
                }
            }
        });
        findViewById(R.id.apps_load_progress).setVisibility(8);
        TextView emptyView = (TextView) findViewById(R.id.no_result);
        this.listView.setEmptyView(emptyView);
        setCancelButton(R.id.btn_cancel);
        this.doneButton = (TextView) findViewById(R.id.btn_done);
        this.doneButton.setEnabled(anySelected());
        // Gathers selected items from the full appItems list, not the filtered view, so picks
        // hidden by a search are still returned. Labels: none selected gives "not assigned", one
        // gives its label, and two use the two-app string. More than two use the plural with
        // quantity n-2; for example, A, B, C and D selected gives quantity 2 with A and B.
        setDoneButton(R.id.btn_done, view -> {
            Intent resultIntent = new Intent();
            int appItemCount = this.appItems.size();
            ArrayList<AvailableApplicationItem> selectedItems = new ArrayList<>();
            for (int i = 0; i < appItemCount; i++) {
                if (this.appItems.get(i).selected) {
                    selectedItems.add(this.appItems.get(i));
                }
            }
            // With the default null buffer, the first component starts a new buffer and each later
            // one is preceded by ";". A buffer from an override gets a ";" before the first
            // component too.
            StringBuffer params = getIntentParamsBuffer();
            String labels = selectedItems.size() != 0 ? selectedItems.size() != 1 ? selectedItems.size() != 2 ? getResources().getQuantityString(getResultPluralsRes(), selectedItems.size() - 2, selectedItems.get(0).label, selectedItems.get(1).label, Integer.valueOf(selectedItems.size() - 2)) : getString(StringRes.launch_app_enabled_label_two_apps, selectedItems.get(0).label, selectedItems.get(1).label) : selectedItems.get(0).label : getString(StringRes.not_assigned);
            int index = 0;
            int size = selectedItems.size();
            while (index < size) {
                AvailableApplicationItem item = selectedItems.get(index);
                if (params == null) {
                    params = new StringBuffer();
                } else {
                    params.append(";");
                }
                params.append(item.componentName);
                index++;
            }
            if (TextUtils.isEmpty(labels)) {
                params = null;
            }
            // -1 is RESULT_OK. "intent_params" is null when no app is selected and the buffer
            // stayed null.
            resultIntent.putExtra("class_type", 2);
            resultIntent.putExtra("label_params", labels);
            resultIntent.putExtra("intent_params", params != null ? params.toString() : null);
            setResult(-1, resultIntent);
            finish();
        });
        findViewById(R.id.divider).setVisibility(0);
        View list_checkbox_categorys = findViewById(R.id.select_all_layout);
        list_checkbox_categorys.setVisibility(0);
        list_checkbox_categorys.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox select_all_checkbox = (CheckBox) SepPreloadLaunchAppSettingActivity.this.findViewById(R.id.select_all_checkbox);
                // Toggles every item's flag. Setting the adapter again redraws the visible rows
                // with the new checkbox states.
                if (SepPreloadLaunchAppSettingActivity.this.allSelected()) {
                    select_all_checkbox.setChecked(false);
                    SepPreloadLaunchAppSettingActivity.this.setAllSelected(false);
                    SepPreloadLaunchAppSettingActivity.this.listView.setAdapter(SepPreloadLaunchAppSettingActivity.this.adapter);
                } else {
                    select_all_checkbox.setChecked(true);
                    SepPreloadLaunchAppSettingActivity.this.setAllSelected(true);
                    SepPreloadLaunchAppSettingActivity.this.listView.setAdapter(SepPreloadLaunchAppSettingActivity.this.adapter);
                }
                SepPreloadLaunchAppSettingActivity sepPreloadLaunchAppSettingActivity = SepPreloadLaunchAppSettingActivity.this;
                sepPreloadLaunchAppSettingActivity.doneButton.setEnabled(sepPreloadLaunchAppSettingActivity.anySelected());
            }
        });
        // Starts the select-all box in line with the preselected or restored flags.
        if (allSelected()) {
            ((CheckBox) findViewById(R.id.select_all_checkbox)).setChecked(true);
        } else {
            ((CheckBox) findViewById(R.id.select_all_checkbox)).setChecked(false);
        }
        // A query restored from saved state is applied again now that the list exists.
        if (!TextUtils.isEmpty(this.queryText)) {
            this.adapter.getFilter().filter(this.queryText);
        }
    }

    /**
     * An empty list counts as not all selected, so the select-all box stays unchecked when there
     * are no apps.
     */
    private boolean allSelected() {
        if (this.appItems.isEmpty()) {
            return false;
        }
        Iterator<AvailableApplicationItem> it = this.appItems.iterator();
        while (it.hasNext()) {
            if (!it.next().selected) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty list counts as nothing selected, which keeps the done button disabled.
     */
    private boolean anySelected() {
        if (this.appItems.isEmpty()) {
            return false;
        }
        Iterator<AvailableApplicationItem> it = this.appItems.iterator();
        while (it.hasNext()) {
            if (it.next().selected) {
                return true;
            }
        }
        return false;
    }

    protected void checkUsageStatsPermission() {
        // Without usage access, this starts the request for it and finishes this activity.
        SpecialAccessPermission permission = new SpecialAccessPermission(this, "android.permission.PACKAGE_USAGE_STATS");
        if (!permission.isGranted()) {
            permission.startRequest(permission.createRequestIntent());
            finish();
        }
    }

    protected void setAllSelected(boolean allChecked) {
        Iterator<AvailableApplicationItem> it = this.appItems.iterator();
        while (it.hasNext()) {
            it.next().selected = allChecked;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WindowStyler.applyStyle(getResources(), getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RoutineLog.debug(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        WindowStyler.applyStyle(getResources(), getWindow());
        String tag = getIntent().getStringExtra("tag");
        // Callers passing the "notification_with_keyword" tag skip the usage-access check and get
        // a fixed title instead.
        if (TextUtils.isEmpty(tag) || !tag.equals("notification_with_keyword")) {
            checkUsageStatsPermission();
        } else {
            setTitle(StringRes.app_selection_title);
        }
        setContentView(LayoutResources.preload_condition_launch_app_select_setting_main);
        ViewGroup rootView = (ViewGroup) findViewById(R.id.root_view);
        if (savedInstanceState != null) {
            this.restored = true;
            // The list is missing if state was saved before the list view was set up. appItems
            // then stays empty and the task loads the apps.
            ArrayList<AvailableApplicationItem> savedList = savedInstanceState.getParcelableArrayList("saved");
            if (savedList != null) {
                this.appItems = savedList;
            }
            this.queryText = savedInstanceState.getString("QUERY_TEXT");
        } else {
            this.restored = false;
        }
        findViewById(R.id.item_divider).setVisibility(8);
        // Created after appItems may have been replaced from saved state, so the adapter shares
        // the list the rest of the activity uses.
        this.adapter = new AppListAdapter(getBaseContext(), LayoutResources.preload_condition_launch_app_select_item, this.appItems);
        SearchManager searchManager = (SearchManager) getSystemService("search");
        this.searchView = (SearchView) findViewById(R.id.search_view);
        this.searchView.setIconified(false);
        this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        this.searchView.setBackground(getDrawable(DrawableResources.expandable_search_bg));
        this.searchView.clearFocus();
        // Started last because onPostExecute needs the adapter and search view built above.
        new LoadAppsTask().execute(new Void[0]);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A search intent sends its query into the search field and refilters the list.
        if ("android.intent.action.SEARCH".equals(intent.getAction())) {
            String string = intent.getStringExtra("query");
            RoutineLog.debug(TAG, "onNewIntent " + string);
            this.searchView.setQuery(string, false);
            this.adapter.getFilter().filter(string);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Items are saved with their selected flags so that selection survives recreation.
        // The list view is set up only after loading has finished, so a partial list is not saved.
        if (this.listView != null) {
            outState.putParcelableArrayList("saved", this.appItems);
        }
        // The query is saved even when the item list is not.
        outState.putString("QUERY_TEXT", this.queryText);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs on the background thread and appends straight to appItems. Launcher activities with
     * empty labels, from excluded packages, or whose icon cannot be built are skipped. The rest
     * are sorted by AppLabelComparator.
     */
    protected void loadInstalledApps() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        if (apps != null) {
            ArrayList<String> excludedPackages = getExcludedPackages();
            for (ResolveInfo info : apps) {
                String label = info.activityInfo.loadLabel(pm).toString();
                if (TextUtils.isEmpty(label)) {
                    RoutineLog.debug(TAG, "getApplicationList: no label - " + info.activityInfo.packageName);
                } else if (!excludedPackages.contains(info.activityInfo.packageName)) {
                    AvailableApplicationItem item = new AvailableApplicationItem();
                    ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                    // The short flattened form is what restoreSelection and the result's
                    // "intent_params" compare and carry.
                    item.componentName = cn.flattenToShortString();
                    item.label = label;
                    try {
                        item.icon = SemApiWrapper.getActivityIconForIconTray(pm, cn, 1);
                        this.appItems.add(item);
                    } catch (PackageManager.NameNotFoundException e) {
                        RoutineLog.error(TAG, "icon build failed");
                    }
                }
            }
            this.appItems.sort(new AppLabelComparator());
        }
    }

    /**
     * Can be overridden. Here, two fixed package names are left out of the list.
     */
    protected ArrayList<String> getExcludedPackages() {
        ArrayList<String> excludedPackages = new ArrayList<>();
        excludedPackages.add("com.sec.knox.securefolder");
        excludedPackages.add("com.samsung.knox.securefolder");
        return excludedPackages;
    }

    /**
     * Can be overridden. The plural gets the two leading labels and the count of the remaining
     * apps.
     */
    protected int getResultPluralsRes() {
        return StringResources.plurals_routine_launch_app_text;
    }

    // Marks the apps passed in "intent_params" as selected.
    protected void restoreSelection() {
        String extra = getIntent().getStringExtra("intent_params");
        if (extra != null && !extra.isEmpty()) {
            // Matches by exact string against each item's short component name. Entries with no
            // matching app are ignored, and repeated entries have no further effect.
            for (String originalPackage : extra.split(";")) {
                for (AvailableApplicationItem item : this.appItems) {
                    if (item.componentName.equals(originalPackage)) {
                        item.selected = true;
                    }
                }
            }
        }
    }

    protected void hideSilentSwitch() {
        // Assigns the protected silentNotificationSwitch field before hiding the switch.
        this.silentNotificationSwitch = (Switch) findViewById(R.id.silent_notification_switch);
        this.silentNotificationSwitch.setVisibility(8);
    }

    /**
     * Can be overridden. With the default null, "intent_params" holds only the selected component
     * names.
     */
    protected StringBuffer getIntentParamsBuffer() {
        return null;
    }
}
