/*
 * Lets the user pick one media app from a searchable list. The app list is loaded on a background
 * task, and the selection is restored from saved state or the "intent_params" extra. On Done, the
 * screen returns the app's label and package name as its result. The search box filters the list
 * through the adapter, from text changes and from ACTION_SEARCH intents delivered to onNewIntent.
 * The static getMediaButtonReceiverLabel turns a saved package into the label of its media button
 * receiver.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.playmedia;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.common.ui.adapter.AppListAdapter;
import com.samsung.android.app.routines.common.ui.util.WindowThemeHelper;
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationItem;
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationLoader;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadListBaseActivity;

import java.util.ArrayList;
import java.util.List;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadPlayMediaSettingActivity extends PreloadListBaseActivity {
    /**
     * Replaced as a whole by the background load. The adapter is then built on this same list, so
     * the selected flags set by restoreSelection reach it.
     */
    private List<AvailableApplicationItem> appItems = new ArrayList<>();
    private ListView appListView;
    private AppListAdapter appAdapter;
    private TextView noResultView;
    private SearchView searchView;

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The window theme is applied again after a configuration change.
        WindowThemeHelper.applyTheme(getResources(), getWindow());
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        WindowThemeHelper.applyTheme(getResources(), getWindow());
        setContentView(R.layout.preload_action_play_music_select_setting_main);

        searchView = findViewById(R.id.search_view);
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = findViewById(R.id.search_view);
        searchView.setIconified(false);
        // The searchable info comes from this activity's own component, so search submissions come
        // back as ACTION_SEARCH intents handled in onNewIntent.
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        searchView.setBackground(getDrawable(DrawableRes.expandable_search_bg));
        searchView.clearFocus();
        noResultView = findViewById(R.id.no_result);

        // A package saved by onSaveInstanceState takes priority over the intent extra; on a fresh
        // start it is null and restoreSelection falls back to the extra.
        final String paramString = b != null ? b.getString("SAVED_INTENT_PARAM") : null;
        new LoadAppsTask(paramString).execute();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            RoutineLog.d("SepPreloadPlayMediaSettingActivity", "onNewIntent " + query);
            searchView.setQuery(query, false);
            // Before the load finishes there is no adapter, so only the search text is set and no
            // filtering happens.
            if (appAdapter != null) {
                appAdapter.getFilter().filter(query);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle args) {
        // Only the package name of the selected item is saved, not its component, which is why
        // restoreSelection matches items by package.
        AvailableApplicationItem item = appAdapter != null ? appAdapter.getSelectedItem() : null;
        if (item == null) {
            super.onSaveInstanceState(args);
            return;
        }
        ComponentName cn = ComponentName.unflattenFromString(item.componentName);
        args.putString("SAVED_INTENT_PARAM", cn.getPackageName());
        super.onSaveInstanceState(args);
    }

    /**
     * Looks through the ACTION_MEDIA_BUTTON receivers for the first one in the given package and
     * uses its label. A null package or no match returns "not assigned".
     */
    public static String getMediaButtonReceiverLabel(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON), 0);
        String label = "";
        if (pkg != null){
            for (ResolveInfo info : receivers) {
                if (pkg.equals(info.activityInfo.packageName)){
                    // label is still empty at this point, so the append just takes the receiver's
                    // label.
                    label += info.activityInfo.loadLabel(pm).toString();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(label)) {
            label = context.getString(StringRes.not_assigned);
        }

        return label;
    }

    /**
     * Loads the app list off the main thread, then builds the UI in onPostExecute on the main
     * thread. That step is skipped if the activity was destroyed meanwhile, so no views of a dead
     * activity are touched.
     */
    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        private final String savedPackage;

        public LoadAppsTask(String savedPackage) {
            this.savedPackage = savedPackage;
        }

        @Override
        protected Void doInBackground(Void... params) {
            appItems = AvailableApplicationLoader.load(SepPreloadPlayMediaSettingActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (isDestroyed()) {
                return;
            }
            // Selection must be restored before setupListView, because the adapter is built from
            // the items and their selected flags.
            restoreSelection(savedPackage);
            setupListView();
            setupSearchView();
        }
    }

    /**
     * Done starts disabled and is enabled only if some package matches. For each ";"-separated
     * package, the first item from that package is selected. For example, "a;b" can select one
     * item from a and one from b.
     */
    private void restoreSelection(String packageName) {
        String paramString = packageName;
        if (paramString == null) {
            paramString = getIntent().getStringExtra("intent_params");
        }
        findViewById(R.id.btn_done).setEnabled(false);
        if (paramString != null && !paramString.isEmpty()) {
            String[] packageNames = paramString.split(";");
            for (String pkg : packageNames) {
                for (AvailableApplicationItem item : appItems) {
                    ComponentName cn = ComponentName.unflattenFromString(item.componentName);
                    if (cn.getPackageName().equals(pkg)) {
                        item.selected = true;
                        findViewById(R.id.btn_done).setEnabled(true);
                        break;
                    }
                }
            }
        }
    }

    private void setupSearchView() {
        // While focused, the search box drops its background drawable for a transparent color, and
        // it gets the drawable back when focus leaves.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchView.setBackgroundColor(getColor(android.R.color.transparent));
            } else {
                searchView.setBackground(getDrawable(DrawableRes.expandable_search_bg));
            }
        });

        // One callback filters the list, the other hides the keyboard and drops focus
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (appAdapter != null) {
                    appAdapter.getFilter().filter(query);
                }
                // Returning false from either callback leaves the SearchView's default handling in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                // Hides the keyboard and drops focus once a query is submitted.
                CommonUiUtils.hideSoftInput(getApplicationContext(), searchView);
                searchView.clearFocus();
                return false;
            }
        });
        searchView.clearFocus();
    }

    private void setupListView() {
        appListView = findViewById(R.id.launch_apps_container);
        appListView.setVisibility(View.VISIBLE);

        appAdapter = new AppListAdapter(getBaseContext(), R.layout.config_ui_list_item_with_image_text, appItems);
        // Done follows the check state of the last item changed.
        appAdapter.setOnItemCheckListener((item, checked) -> {
            findViewById(R.id.btn_done).setEnabled(checked);
        });
        appListView.setAdapter(appAdapter);
        ViewShapes.setGoToTop(appListView, true, 0);
        appListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL ) {
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // When no apps were loaded at all, the empty view says there are no items and the search
        // box is hidden. Otherwise the same view is kept for a filter that matches nothing.
        if (appItems.size() <= 0) {
            noResultView.setText(StringRes.no_items);
            searchView.setVisibility(View.GONE);
        } else {
            noResultView.setText(StringRes.string_no_results_found);
            searchView.setVisibility(View.VISIBLE);
        }
        appListView.setEmptyView(noResultView);
        findViewById(R.id.apps_load_progress).setVisibility(View.GONE);

        setButtonListener(R.id.btn_done, view -> {
            Intent i = new Intent();

            StringBuffer labelBuffer = new StringBuffer();
            StringBuffer intentBuffer = new StringBuffer();

            // With nothing selected, Done does nothing and the screen stays open.
            AvailableApplicationItem item = appAdapter.getSelectedItem();
            if (item == null) {
                return;
            }
            labelBuffer.append(item.label);
            ComponentName cn = ComponentName.unflattenFromString(item.componentName);
            // Only the package name is returned, which matches how restoreSelection and
            // getMediaButtonReceiverLabel read it.
            intentBuffer.append(cn.getPackageName());

            // If the label or the package is empty, the screen closes without setting a result.
            if (!TextUtils.isEmpty(labelBuffer) && !TextUtils.isEmpty(intentBuffer)) {
                i.putExtra("class_type", 3);
                i.putExtra("label_params", labelBuffer.toString());
                i.putExtra("intent_params", intentBuffer.toString());
                RoutineLog.d("SepPreloadPlayMediaSettingActivity",
                        "label="+labelBuffer.toString() + ", cn=" + intentBuffer.toString());

                setResult(RESULT_OK, i);
                finish();
            } else {
                finish();
            }
        });
        setupButton(R.id.btn_cancel);
    }
}
