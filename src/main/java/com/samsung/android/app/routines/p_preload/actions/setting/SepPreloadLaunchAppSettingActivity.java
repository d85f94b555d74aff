/*
 * Lists every launcher activity and app shortcut grouped by package in an expandable list with a
 * search box, lets the user pick one entry, and returns that pick as an encoded result string.
 * onCreate builds the views and starts ApplicationLoadTask, which fills a package list, a
 * package-to-items map and a package-to-title map in the background. On the UI thread it then
 * restores any earlier pick, builds ApplicationListAdapter, expands every group and only then
 * enables search. Search text runs the adapter's SearchFilter, and mFilterListener re-expands the
 * filtered groups. The Done button writes "0;component" or "1;shortcutId;package", the same format
 * the static getLabel and initPrevSetting parse back.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.icu.text.Collator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import com.samsung.android.app.SemExecutableManager;
import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.reflection.app.RefSemExecutableManager;
import com.samsung.android.app.routines.reflection.app.RefShortcutQuery;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

/**
 * The result string built by the Done button, the parsing in getLabel and the parsing in
 * initPrevSetting share one format, so a change to one of them must be made in all three.
 */
public class SepPreloadLaunchAppSettingActivity extends SepPreloadDialogActivity {

    private static final String TAG = SepPreloadLaunchAppSettingActivity.class.getSimpleName();
    private ExpandableListView mApplicationListView;
    private ViewGroup mRootView;
    private SearchView mSearchView;
    /**
     * Stays null until ApplicationLoadTask.onPostExecute runs; the query text listener checks for
     * null before filtering.
     */
    private ApplicationListAdapter mApplicationListAdapter;

    /**
     * Passed to every filter call: filtering can change how many groups there are and which ones
     * exist, so every group in the new filtered list is expanded before the refresh, or matches
     * would sit inside collapsed headers.
     */
    Filter.FilterListener mFilterListener = new Filter.FilterListener() {
        @Override
        public void onFilterComplete(int i) {
            for (int groupPosition = 0; groupPosition < mApplicationListAdapter.getGroupCount(); groupPosition++) {
                mApplicationListView.expandGroup(groupPosition);
            }
            mApplicationListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Views are set up first so the search box starts disabled; the icon tray and icon theme
     * checks run before the task starts, so they happen before any icon is loaded in the
     * background.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_launch_app_select_setting_main);
        initView();
        Utils.checkIconTrayEnabled(getBaseContext());
        Utils.checkIconThemeEnabled(getBaseContext());
        new ApplicationLoadTask().execute();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Turns a stored params string back into a display label, for example "0;com.example/.Main"
     * gives the launcher label plus ": " and the open string, and "1;id42;com.example" gives
     * "AppName: ShortcutLabel". It falls back to defaultUserLabel when the string is empty, has
     * fewer than two fields, starts with a non-number, lacks the package for a shortcut, or
     * nothing resolves.
     */
    public static String getLabel(Context context, String params, String defaultUserLabel) {
        // Check start param : 0 = application select  1 = shortcut select
        if (TextUtils.isEmpty(params)) {
            Log.d(TAG, "param is empty");
            return defaultUserLabel;
        }

        // Split on ';' into the type flag, then the component, or the shortcut id followed by the
        // package.
        String[] cn = params.split(";");
        if (cn == null || cn.length < 2) {
            Log.d(TAG, "getLabel: invalid param length " + cn.length);
            return defaultUserLabel;
        }

        if (!Utils.isNumber(cn[0])) {
            Log.d(TAG, "getLabel: invalid param start " + cn[0]);
            return defaultUserLabel;
        }

        // Any number other than 1 takes the application branch, so "2;pkg/.Main" is treated like
        // "0;pkg/.Main".
        int nStart = Integer.parseInt(cn[0]);
        String applicationName = null;
        if (nStart == 1) {
            if (cn.length < 3) {
                return defaultUserLabel;
            }
            // The package is the third field and the id the second, matching the "1;id;package"
            // order the Done button writes.
            String label = getShortcutLabel(context, cn[2], cn[1]);
            if (label == null) {
                return defaultUserLabel;
            }
            applicationName = label;
        } else {
            String label = getApplicationLabel(context, cn[1]);
            if (label != null) {
                // Application labels get the localized open string appended, which shortcut labels
                // do not.
                label = label + ": " + context.getString(R.string.open);
            } else {
                return defaultUserLabel;
            }
            applicationName = label;
        }
        return applicationName;
    }

    /**
     * Builds a shortcut query through the reflection wrappers, limited to one package and one id,
     * and runs it for the owner user. The first returned shortcut gives the result "AppName:
     * ShortLabel", where AppName comes from the shortcut's target activity. Returns null when no
     * shortcut comes back.
     */
    private static String getShortcutLabel(Context context, String packageName, String shortcutId) {
        SemExecutableManager executableManager =
                (SemExecutableManager) SemApiWrapper.getSystemService(context, "execute");

        Object shortcutQueryInstance = RefShortcutQuery.getInstance().createInstance();
        RefShortcutQuery.getInstance().setQueryFlags(shortcutQueryInstance, 9);
        RefShortcutQuery.getInstance().setPackage(shortcutQueryInstance, packageName);
        ArrayList<String> shortcutIds = new ArrayList<>();
        shortcutIds.add(shortcutId);
        RefShortcutQuery.getInstance().setShortcutIds(shortcutQueryInstance, shortcutIds);

        List<ShortcutInfo> shortcutInfoList =
                RefSemExecutableManager.getInstance().getShortcuts(executableManager, shortcutQueryInstance,
                        SemApiWrapper.getOwnerUserHandle());
        if (shortcutInfoList == null || shortcutInfoList.isEmpty()) {
            return null;
        }
        ShortcutInfo shortcutInfo = shortcutInfoList.get(0);
        String shortcutName = shortcutInfo.getShortLabel().toString();
        ComponentName component = shortcutInfo.getActivity();
        String appName = Utils.getAppName(context, component).toString();
        return appName + ": " + shortcutName;
    }

    /**
     * Resolves a flattened component such as "com.example/.Main" as an explicit launcher intent
     * and returns the label of the first match. Returns null if the activity is not found, so a
     * removed app makes getLabel fall back to the default label.
     */
    private static String getApplicationLabel(Context context, String cn) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent();
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        mainIntent.setComponent(ComponentName.unflattenFromString(cn));
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        if (apps.size() > 0) {
            return apps.get(0).activityInfo.loadLabel(pm).toString();
        }
        return null;
    }

    /**
     * The search view stays disabled until initSearchView runs after loading. Cancel finishes
     * without setting a result, and Done starts disabled because no item is checked yet.
     */
    private void initView() {
        mApplicationListView = findViewById(R.id.launch_apps_container);
        ViewShapes.setGoToTop(mApplicationListView, true, 0);
        mRootView = findViewById(R.id.root_view);
        mSearchView = findViewById(R.id.search_view);
        enableSearchView(mSearchView, false);

        mApplicationListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll hides the keyboard; flings and idle states leave it
                // as it is.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        TextView cancelButton = findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView doneButton = findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneButton, true);
        DPUtils.limitFontLarge(doneButton);
        // Enabled later either by getChildView, when it binds an item restored as selected, or by
        // the adapter's onClick.
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done is enabled only while the adapter holds a checked item, because each place
                // that sets mCheckedItem enables the button and the place that clears it disables
                // the button.
                AvailableApplicationItem item =
                        mApplicationListAdapter.mCheckedItem;

                Intent intent = new Intent();
                StringBuilder label = new StringBuilder();
                StringBuilder cnStr = new StringBuilder();
                // The label is "group: label", where group is the app label stored at load time,
                // for example "Camera: " followed by the child row text.
                label.append(item.group).append(": ").append(item.label);
                if (item.shortcutInfoItem == null) {
                    // Application entries encode as "0;component" and shortcut entries as
                    // "1;shortcutId;package". The shortcutInfoItem null check is what tells the
                    // two apart.
                    cnStr.append(0).append(";").append(item.cn);
                } else {
                    cnStr.append(1).append(";")
                            .append(item.shortcutInfoItem.getShortcutId())
                            .append(";")
                            .append(item.shortcutInfoItem.getPkgName());
                }

                if (!TextUtils.isEmpty(label.toString()) && !TextUtils.isEmpty(cnStr.toString())) {
                    // The result carries a fixed class_type, the display label and the encoded
                    // params; the params are what getLabel and initPrevSetting read later.
                    intent.putExtra("class_type", 3);
                    intent.putExtra("label_params", label.toString());
                    intent.putExtra("intent_params", cnStr.toString());
                    Log.d(TAG, "label=" + label.toString() + ", cn=" + cnStr.toString());
                    // When no result is set, the caller receives the default cancelled result;
                    // finish runs in both cases.
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    /**
     * Called only from onPostExecute, once the adapter exists. Each text change runs the adapter
     * filter with mFilterListener. Submitting only hides the keyboard, because filtering has
     * already happened as the user typed.
     */
    private void initSearchView() {
        enableSearchView(mSearchView, true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.onActionViewExpanded();
        mSearchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Utils.hideKeyboard(getApplicationContext(), mSearchView);
                mSearchView.clearFocus();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mApplicationListAdapter != null) {
                    mApplicationListAdapter.getFilter().filter(newText, mFilterListener);
                }
                return false;
            }
        };

        mSearchView.setOnQueryTextListener(queryTextListener);
        mSearchView.clearFocus();
    }

    /**
     * Walks the whole view tree, because setEnabled on a ViewGroup does not reach its children,
     * and the search box's inner text field and buttons must change too.
     */
    private void enableSearchView(View view, boolean enable) {
        view.setEnabled(enable);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableSearchView(group.getChildAt(idx), enable);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A search intent delivered to this running activity puts the query into the box without
        // submitting it, and then applies the same filter that typing would.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            mSearchView.setQuery(query, false);
            mApplicationListAdapter.getFilter().filter(query, mFilterListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by group and child rows: group rows fill only the title, and child rows fill the
     * label, icon, radio button and item. onClick reads the item back from the view's tag.
     */
    static class ViewHolder {
        public TextView groupTitleTextView;
        public TextView childDescriptionTextView;
        public ImageView childIconView;
        public RadioButton radioButton;
        public AvailableApplicationItem item;
    }

    /**
     * Fills three collections on a worker thread and hands them to the adapter on the UI thread:
     * package names in group order, a package-to-items map, and a package-to-display-title map.
     */
    private class ApplicationLoadTask extends AsyncTask<Void, Void, Void> {
        private ArrayList<String> mGroupList;
        private LinkedHashMap<String, ArrayList<AvailableApplicationItem>> mChildHashMap;
        private HashMap<String, String> mGroupTitleMap;

        ApplicationLoadTask() {
            mGroupList = new ArrayList<>();
            mChildHashMap = new LinkedHashMap<>();
            mGroupTitleMap = new HashMap<>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getApplicationList(mGroupList, mChildHashMap, mGroupTitleMap);
            getShortcutInfoItemList(mGroupList, mChildHashMap, mGroupTitleMap);
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
            initPrevSetting();
            mApplicationListAdapter = new ApplicationListAdapter(getBaseContext(), mGroupList, mChildHashMap,
                    mGroupTitleMap);
            mApplicationListView.setAdapter(mApplicationListAdapter);
            mApplicationListView.setTextFilterEnabled(false);
            for (int groupPosition = 0; groupPosition < mApplicationListAdapter.getGroupCount(); groupPosition++) {
                mApplicationListView.expandGroup(groupPosition);
            }
            mApplicationListAdapter.notifyDataSetChanged();

            mApplicationListView.setVisibility(View.VISIBLE);
            findViewById(R.id.apps_load_progress).setVisibility(View.GONE);

            TextView emptyView = findViewById(R.id.no_result);
            mApplicationListView.setEmptyView(emptyView);
            initSearchView();
        }

        /**
         * Queries ACTION_MAIN with the LAUNCHER category, sorts by label, and makes one item per
         * activity, grouped by package. The first activity of a package creates its group, gives
         * the group its title and gets the open_appname text as its own row label; later
         * activities of that package keep their plain label. For example, a package with sorted
         * activities "Contacts" and "Phone" gets the group title "Contacts", the first row
         * "open_appname(Contacts)" and the second row "Phone".
         */
        private void getApplicationList(ArrayList<String> groupList,
                LinkedHashMap<String, ArrayList<AvailableApplicationItem>> childHashMap,
                HashMap<String, String> groupTitleMap) {
            PackageManager pm = getBaseContext().getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

            if (apps == null) {
                return;
            }
            Collections.sort(apps, new ActivityNameComparator());
            for (ResolveInfo info : apps) {
                AvailableApplicationItem item = new AvailableApplicationItem();
                ComponentName componentName = new ComponentName(
                        info.activityInfo.packageName,
                        info.activityInfo.name);
                String packageName = info.activityInfo.packageName;
                item.cn = componentName.flattenToShortString();
                item.label = info.activityInfo.loadLabel(pm).toString();
                // group is captured before the label may be replaced, so the Done result label
                // uses the plain activity label.
                item.group = item.label;

                try {
                    // When the icon cannot be built the item keeps a null icon, and its row shows
                    // no image.
                    item.icon = SemApiWrapper.getActivityIconForIconTray(pm, componentName, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, "icon build failed");
                }

                ArrayList<AvailableApplicationItem> childList;
                if (childHashMap.containsKey(packageName)) {
                    childList = childHashMap.get(packageName);
                } else {
                    groupList.add(packageName);
                    childList = new ArrayList<>();
                    childHashMap.put(packageName, childList);
                    groupTitleMap.put(packageName, item.label);
                    item.label = getBaseContext().getString(R.string.open_appname, item.group);
                }
                childList.add(item);
            }
        }

        /**
         * Queries shortcuts for the owner user with no package limit and skips any shortcut
         * without a package or short label. Each one is wrapped and built as a ShortcutInfoItem,
         * and its cn is the shortcut's target activity. A package that has no launcher activity
         * gets a new group at the end, titled with its first shortcut's label.
         */
        private ArrayList<AvailableApplicationItem> getShortcutInfoItemList(ArrayList<String> groupList,
                LinkedHashMap<String, ArrayList<AvailableApplicationItem>> childHashMap,
                HashMap<String, String> groupTitleMap) {
            Log.i(TAG, "getShortcutInfoItemList");

            SemExecutableManager executableManager =
                    (SemExecutableManager) SemApiWrapper.getSystemService(SepPreloadLaunchAppSettingActivity.this, "execute");

            Object shortcutQueryInstance = RefShortcutQuery.getInstance().createInstance();
            RefShortcutQuery.getInstance().setQueryFlags(shortcutQueryInstance, 9);
            List<ShortcutInfo> shortcutInfoList =
                    RefSemExecutableManager.getInstance().getShortcuts(executableManager, shortcutQueryInstance,
                            SemApiWrapper.getOwnerUserHandle());
            ArrayList<AvailableApplicationItem> shortcutInfoItemArrayList = null;
            if (shortcutInfoList != null) {
                for (ShortcutInfo shortcutInfo : shortcutInfoList) {
                    if (shortcutInfo.getPackage() == null || shortcutInfo.getShortLabel() == null) {
                        continue;
                    }
                    AvailableApplicationItem item = new AvailableApplicationItem();
                    String packageName = shortcutInfo.getPackage();

                    ShortcutInfoItem shortcutInfoItem =
                            new ShortcutInfoItem(getBaseContext(), shortcutInfo.getId(), packageName);
                    shortcutInfoItem.setShortcutInfo(shortcutInfo);
                    shortcutInfoItem.build();
                    item.shortcutInfoItem = shortcutInfoItem;

                    item.label = shortcutInfoItem.getLabel();
                    item.cn = shortcutInfo.getActivity().flattenToShortString();
                    item.icon = shortcutInfoItem.getLargeIcon();
                    // Null when the package had no launcher activity, because the title map had no
                    // entry at this point.
                    item.group = groupTitleMap.get(packageName);

                    if (childHashMap.containsKey(packageName)) {
                        shortcutInfoItemArrayList = childHashMap.get(packageName);
                    } else {
                        shortcutInfoItemArrayList = new ArrayList<>();
                        childHashMap.put(packageName, shortcutInfoItemArrayList);
                        groupList.add(packageName);
                        groupTitleMap.put(packageName, item.label);
                    }
                    shortcutInfoItemArrayList.add(item);

                    if (Constants.DEBUG) {
                        Log.d(TAG, "package=" + shortcutInfo.getPackage());
                    }
                    Log.d(TAG, "id=" + shortcutInfo.getId() + " label=" + shortcutInfo.getShortLabel());
                }
            }
            return shortcutInfoItemArrayList;
        }

        /**
         * Restores the pick passed in the "intent_params" extra, in the format the Done button
         * writes. A non-numeric flag, or a flag other than 0 or 1, leaves nothing selected.
         */
        private void initPrevSetting() {
            Intent intent = getIntent();
            String cn = intent.getStringExtra("intent_params");
            if (cn == null || TextUtils.isEmpty(cn)) {
                return;
            }
            // For example, "1;abc;com.example" splits into ["1", "abc", "com.example"].
            ArrayList<String> cnArrayList = new ArrayList<>(Arrays.asList(cn.split(";")));
            if (Utils.isNumber(cnArrayList.get(0))) {
                int nStart = Integer.parseInt(cnArrayList.get(0));
                switch (nStart) {
                    case 0:
                        prevApplication(cnArrayList);
                        break;
                    case 1:
                        prevShortcut(cnArrayList);
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * The third field picks the package group and the second field is the shortcut id. Only
         * the first shortcut item with a matching id is marked; app items are skipped because they
         * have no shortcutInfoItem.
         */
        private void prevShortcut(ArrayList<String> cnArrayList) {
            if (cnArrayList.size() < 3) {
                return;
            }
            ArrayList<AvailableApplicationItem> tempList =
                    mChildHashMap.get(cnArrayList.get(2));
            if (tempList != null && tempList.size() > 0) {
                for (AvailableApplicationItem item : tempList) {
                    if (item.shortcutInfoItem == null || item.shortcutInfoItem.getShortcutId() == null) {
                        continue;
                    }
                    if (item.shortcutInfoItem.getShortcutId().equals(cnArrayList.get(1))) {
                        item.isSelected = true;
                        break;
                    }
                }
            }
        }

        /**
         * Compares ComponentName objects rather than strings, so the short and long forms of one
         * class match, for example "pkg/.Main" and "pkg/pkg.Main". Only application items can
         * match.
         */
        private void prevApplication(ArrayList<String> cnArrayList) {
            if (cnArrayList.size() < 2) {
                return;
            }
            ComponentName componentName = ComponentName.unflattenFromString(cnArrayList.get(1));
            if (componentName == null) {
                return;
            }
            String packageName = componentName.getPackageName();
            ArrayList<AvailableApplicationItem> tempList = mChildHashMap.get(packageName);
            if (tempList != null && tempList.size() > 0) {
                for (AvailableApplicationItem item : tempList) {
                    if (item.shortcutInfoItem == null
                            && componentName.equals(ComponentName.unflattenFromString(item.cn))) {
                        item.isSelected = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * One selectable row. The item objects are shared between the full and filtered lists, so
     * isSelected set on one list is seen through the other.
     */
    static class AvailableApplicationItem {
        String cn = null;
        String label = null;
        String group = null;
        Drawable icon = null;
        ShortcutInfoItem shortcutInfoItem = null;
        boolean isSelected = false;
    }

    /**
     * Holds the full data and a filtered view of it; the two are the same objects until the first
     * filter. Single choice is tracked by mCheckedItem, mCheckedViewHolder and the items'
     * isSelected flags together.
     */
    private class ApplicationListAdapter extends BaseExpandableListAdapter
            implements View.OnClickListener,
            Filterable {
        private LinkedHashMap<String, ArrayList<AvailableApplicationItem>> mFilteredChildHashMap;
        private ArrayList<String> mGroupList;
        private ArrayList<String> mFilteredGroupList;
        private LinkedHashMap<String, ArrayList<AvailableApplicationItem>> mChildHashMap;
        private HashMap<String, String> mGroupTitleMap;
        private Context mContext;
        private String mFilterWord;
        private SearchFilter mSearchFilter;

        /**
         * The holder that last displayed the checked item; onClick unchecks its radio button when
         * the selection moves.
         */
        private ViewHolder mCheckedViewHolder;
        private AvailableApplicationItem mCheckedItem;
        /**
         * Scratch holder reused by both view methods on each call.
         */
        private ViewHolder mViewHolder = null;

        ApplicationListAdapter(Context context,
                ArrayList<String> groupList, LinkedHashMap<String, ArrayList<AvailableApplicationItem>> childHashMap,
                HashMap<String, String> groupTitleMap) {
            this.mContext = context;
            this.mGroupList = groupList;
            this.mFilteredGroupList = groupList;
            this.mChildHashMap = childHashMap;
            this.mFilteredChildHashMap = childHashMap;
            this.mGroupTitleMap = groupTitleMap;
            // Creates the filter up front so the same SearchFilter instance serves every query.
            getFilter();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public int getGroupCount() {
            return mFilteredGroupList != null ? mFilteredGroupList.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up the package at this filtered position; a missing list counts as zero
            // children.
            return mFilteredChildHashMap != null
                    && mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)) != null
                    ? mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)).size()
                    : 0;
        }

        @Override
        public String getGroup(int groupPosition) {
            return mFilteredGroupList != null ? mFilteredGroupList.get(groupPosition) : null;
        }

        @Override
        public AvailableApplicationItem getChild(int groupPosition, int childPosition) {
            return mFilteredChildHashMap != null
                    && mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)) != null
                    ? mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)).get(childPosition)
                    : null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are only positions, which hasStableIds returning false allows.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int chlidPosition) {
            return chlidPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.preload_launch_app_title, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.groupTitleTextView = convertView.findViewById(R.id.group_title);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            String groupTitle = mGroupTitleMap.get(mFilteredGroupList.get(groupPosition));

            highlightFilterWord(groupTitle, mViewHolder.groupTitleTextView);

            // Clears any listener left on the view so header views never call the adapter's
            // onClick.
            convertView.setOnClickListener(null);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean b, View convertView,
                ViewGroup viewGroup) {
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.preload_launch_app_select_item,
                        viewGroup, false);
                mViewHolder.childDescriptionTextView = convertView.findViewById(R.id.label);
                mViewHolder.childIconView = convertView.findViewById(R.id.image);
                mViewHolder.radioButton = convertView.findViewById(R.id.radio_btn);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // The value here is the package key used by the child map, not the display title.
            String groupTitle = mFilteredGroupList.get(groupPosition);
            AvailableApplicationItem item = null;

            if (!TextUtils.isEmpty(groupTitle)) {
                ArrayList<AvailableApplicationItem> childList = mFilteredChildHashMap.get(groupTitle);
                if (childList != null && childList.size() > childPosition) {
                    item = childList.get(childPosition);
                }
            }

            if (item != null) {
                highlightFilterWord(item.label, mViewHolder.childDescriptionTextView);
                mViewHolder.childIconView.setImageDrawable(item.icon);
                if (item.isSelected) {
                    mViewHolder.radioButton.setChecked(true);
                    mCheckedViewHolder = mViewHolder;
                    mCheckedItem = item;
                    findViewById(R.id.btn_done).setEnabled(true);
                } else {
                    mViewHolder.radioButton.setChecked(false);
                }
            }
            mViewHolder.item = item;
            convertView.setOnClickListener(this);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private LayoutInflater getLayoutInflater() {
            return LayoutInflater.from(mContext);
        }

        @Override
        public Filter getFilter() {
            if (mSearchFilter == null) {
                mSearchFilter = new SearchFilter();
            }

            return mSearchFilter;
        }

        /**
         * Colors the first case-insensitive match of the filter word. For example, label "Camera"
         * with filter "mer" gives start 2 and a span over characters 2 to 5. With no filter word
         * the plain label is set.
         */
        private void highlightFilterWord(String label, TextView targetTextView) {
            if (!TextUtils.isEmpty(mFilterWord)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);
                int start = label.toLowerCase().indexOf(mFilterWord.toLowerCase());
                if (start >= 0) {
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(mContext.getColor(R.color.alarm_repeat_toggle_btn_text_color_select)),
                            start, start + mFilterWord.length(), 33);
                }
                targetTextView.setText(spannableStringBuilder);
            } else {
                targetTextView.setText(label);
            }
        }

        /**
         * Toggles single choice. With nothing checked, tapping A selects A and enables Done.
         * Tapping B then clears A and selects B. Tapping B again clears B in the first block and
         * then takes the else branch, leaving nothing checked and Done disabled.
         */
        @Override
        public void onClick(View v) {
            ViewHolder targetViewHolder = (ViewHolder) v.getTag();
            if (targetViewHolder == null || targetViewHolder.item == null) {
                return;
            }

            if (mCheckedViewHolder != null) {
                mCheckedItem.isSelected = false;
                mCheckedViewHolder.radioButton.setChecked(false);
            }

            if (targetViewHolder.item != mCheckedItem) {
                // The item was already cleared or was never checked, so this toggle sets
                // isSelected to true.
                targetViewHolder.item.isSelected = !targetViewHolder.item.isSelected;
                targetViewHolder.radioButton.setChecked(targetViewHolder.item.isSelected);
                mCheckedViewHolder = targetViewHolder;
                mCheckedItem = targetViewHolder.item;
                findViewById(R.id.btn_done).setEnabled(true);
            } else {
                mCheckedViewHolder = null;
                mCheckedItem = null;
                findViewById(R.id.btn_done).setEnabled(false);
            }
        }

        /**
         * Runs off the UI thread. Matching is a case-insensitive substring test. A group whose
         * title matches keeps a copy of all its children. Any other group keeps only the children
         * whose label matches, and is dropped if none do. For example, "cam" keeps every row under
         * "Camera" and only a "Camera roll" shortcut under "Gallery". An empty query returns the
         * full lists themselves.
         */
        private class SearchFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<String> filteredGroupList = new ArrayList<>();
                LinkedHashMap<String, ArrayList<AvailableApplicationItem>> filteredChildHashMap =
                        new LinkedHashMap<>();

                if (constraint != null && constraint.length() > 0) {
                    for (String group : mGroupList) {
                        String groupTitle = mGroupTitleMap.get(group);
                        if (groupTitle.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredGroupList.add(group);
                            ArrayList<AvailableApplicationItem> allChild = mChildHashMap.get(group);
                            ArrayList<AvailableApplicationItem> tempChildList = new ArrayList<>();
                            tempChildList.addAll(allChild);
                            filteredChildHashMap.put(group, tempChildList);
                        } else {
                            ArrayList<AvailableApplicationItem> allChild = mChildHashMap.get(group);
                            boolean isMatch = false;
                            ArrayList<AvailableApplicationItem> tempChildList = new ArrayList<>();
                            for (AvailableApplicationItem item : allChild) {
                                if (item.label.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    isMatch = true;
                                    tempChildList.add(item);
                                }
                            }
                            if (isMatch) {
                                filteredChildHashMap.put(group, tempChildList);
                                filteredGroupList.add(group);
                            }
                        }
                    }

                    filterResults.count = filteredGroupList.size();
                    filterResults.values = new Pair<>(filteredGroupList, filteredChildHashMap);
                } else {
                    filterResults.count = mGroupList.size();
                    filterResults.values = new Pair<>(mGroupList, mChildHashMap);
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. It stores the query for highlighting and swaps in the
                // filtered lists; mFilterListener then expands the groups and refreshes the list.
                mFilterWord = constraint.toString();
                Pair<ArrayList<String>, LinkedHashMap<String, ArrayList<AvailableApplicationItem>>> filtered =
                        (Pair<ArrayList<String>, LinkedHashMap<String, ArrayList<AvailableApplicationItem>>>)
                                results.values;
                mFilteredGroupList = filtered.first;
                mFilteredChildHashMap = filtered.second;
            }
        }
    }

    /**
     * Compares launcher labels with a collator for the default locale at primary strength, so case
     * and accent differences are ignored, for example "apple" and "Apple" compare equal. Labels
     * are loaded again on each comparison.
     */
    private class ActivityNameComparator implements Comparator<ResolveInfo> {
        Collator mCollator;
        PackageManager mPackageManager;

        ActivityNameComparator() {
            mCollator = Collator.getInstance(Locale.getDefault());
            mCollator.setStrength(Collator.PRIMARY);
            mPackageManager = getBaseContext().getPackageManager();
        }

        @Override
        public final int compare(ResolveInfo a, ResolveInfo b) {
            String labelA = a.activityInfo.loadLabel(mPackageManager).toString();
            String labelB = b.activityInfo.loadLabel(mPackageManager).toString();
            return mCollator.compare(labelA, labelB);
        }
    }
};
