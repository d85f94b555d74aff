/*
 * Shows a searchable, checkable list of launcher activities and returns the chosen ones as one
 * semicolon-joined string of short component names, plus a readable label. onCreate starts a
 * background task that either queries the package manager or, after recreation, only reloads icons
 * for the restored list. When that task finishes it marks entries named in the "intent_params"
 * extra, then builds the list, buttons, search field and switch. mActivityList is shared by the
 * task, the adapter, the search filter and the check helpers. Filtered lists hold the same item
 * objects, so a check made while searching also changes the full list.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.icu.text.Collator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

/**
 * Subclasses can change three protected hooks: initSwitch (hides the switch by default),
 * getNotSupportedPackageList (excludes nothing by default) and initIntentParam (no prefix by
 * default).
 */
public class SepPreloadLaunchAppSettingActivity extends SepPreloadDialogActivity {

    private static final String TAG = SepPreloadLaunchAppSettingActivity.class.getSimpleName();

    /**
     * Bundle key under which mActivityList is saved and restored across recreation.
     */
    private static final String SAVE_INSTANCED_TAG = "saved";
    /**
     * Full list of selectable activities, sorted by label; each item's isChecked flag is the
     * selection state that Done reads.
     */
    protected ArrayList<AvailableApplicationItem> mActivityList = new ArrayList<>();
    protected Switch mSilentNotificationSwitch;
    private TextView mDoneButton;
    private ListView mApplicationListView;
    private ViewGroup mRootView;
    private SearchView mSearchView;
    private ApplicationListAdapter mApplicationListAdapter;

    /**
     * Rebuilds the label that Done produces, from a saved semicolon-joined string, without opening
     * the screen; entries that no longer resolve to an activity are skipped.
     */
    public static String getLabel(Context context, String value) {
        if (TextUtils.isEmpty(value)) return context.getString(R.string.none_selected);

        String[] entryValues = value.split(";");
        String notAssignedText = context.getString(R.string.not_assigned);
        PackageManager pmForLabel = context.getPackageManager();
        ArrayList<CharSequence> selectedLabelArrayList = new ArrayList<>();
        for (String entry : entryValues) {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(ComponentName.unflattenFromString(entry));
            List<ResolveInfo> infos = pmForLabel.queryIntentActivities(intent, 0);
            // Only the first resolved activity's label is used for each entry.
            if (infos.size() > 0) {
                String label = infos.get(0).activityInfo.loadLabel(pmForLabel).toString();
                selectedLabelArrayList.add(label);
            }
        }
        // An empty string or a string where no entry resolves both give the none-selected text.
        if (selectedLabelArrayList.size() == 0) {
            return context.getString(R.string.none_selected);
        } else if (selectedLabelArrayList.size() == 1) {
            return (String) selectedLabelArrayList.get(0);
        } else if (selectedLabelArrayList.size() == 2) {
            return context.getString(R.string.launch_app_enabled_label_two_apps,
                    selectedLabelArrayList.get(0), selectedLabelArrayList.get(1));
        } else {
            // With four resolvable entries the plural quantity is 2, and the arguments are the
            // first two labels followed by 2, the count of unnamed apps.
            return context.getResources().getQuantityString(R.plurals.plurals_routine_launch_app_text,
                    selectedLabelArrayList.size() - 2,
                    selectedLabelArrayList.get(0), selectedLabelArrayList.get(1), selectedLabelArrayList.size() - 2);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_condition_launch_app_select_setting_main);
        mRootView = findViewById(R.id.root_view);
        // Icons are not written to the parcel, so restored items come back with null icons; the
        // load task fills them in instead of querying all apps again.
        if (savedInstanceState != null) {
            ArrayList arrayList = savedInstanceState.getParcelableArrayList(SAVE_INSTANCED_TAG);
            if (arrayList != null) {
                mActivityList = arrayList;
            }
        }
        // Started after setContentView so the views exist when the task's onPostExecute builds the
        // screen.
        new ApplicationLoadTask().execute();
    }

    /**
     * Default hides the silent-notification switch; overriding this can show and wire it.
     */
    protected void initSwitch() {
        mSilentNotificationSwitch = findViewById(R.id.silent_notification_switch);
        mSilentNotificationSwitch.setVisibility(View.GONE);
    }

    private void initSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView = findViewById(R.id.search_view);
        // Binds the field to this activity's searchable configuration, so search intents arrive
        // through onNewIntent.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because filtering already happened as the
                // text changed; returning false keeps the SearchView's default handling.
                Utils.hideKeyboard(getApplicationContext(), mSearchView);
                mSearchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Refilters on each keystroke; this relies on the adapter already existing, which
                // holds because initSearchView runs after initView.
                mApplicationListAdapter.getFilter().filter(newText);
                return false;
            }
        });
        mSearchView.clearFocus();
    }

    /**
     * Mirrors a delivered search query into the field without submitting it and refilters; it
     * expects the load task to have finished, since mSearchView and the adapter are created only
     * then.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            RoutineLog.i(TAG, "onNewIntent " + query);
            mSearchView.setQuery(query, false);
            mApplicationListAdapter.getFilter().filter(query);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves labels and checked flags so a recreated screen keeps the user's choices and skips
        // the full package query.
        outState.putParcelableArrayList(SAVE_INSTANCED_TAG, mActivityList);
    }

    /**
     * For an extra like "com.a/.Main;com.b/.Main", both matching items get checked. Names not in
     * the list are ignored. Matching is an exact string compare, so saved names must use the same
     * short flattened form that getApplicationList produces.
     */
    protected void initPrevSetting() {
        String intentParamStr = getIntent().getStringExtra("intent_params");
        if (intentParamStr != null && !intentParamStr.isEmpty()) {
            String[] intentArr = intentParamStr.split(";");
            for (String item : intentArr) {
                for (AvailableApplicationItem activityItem : mActivityList) {
                    if (activityItem.cn.equals(item)) {
                        activityItem.isChecked = true;
                    }
                }
            }
        }
    }

    private void initView() {
        mApplicationListView = findViewById(R.id.launch_apps_container);
        mApplicationListView.setVisibility(View.VISIBLE);
        // The adapter wraps mActivityList itself, not a copy, so later filtering only swaps which
        // list the adapter reads from.
        mApplicationListAdapter = new ApplicationListAdapter(getBaseContext(),
                R.layout.preload_condition_launch_app_select_item, mActivityList);
        mApplicationListView.setAdapter(mApplicationListAdapter);
        mApplicationListView.setOnItemClickListener(mListItemClickListener);
        ViewShapes.setGoToTop(mApplicationListView, true, 0);
        mApplicationListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Hides the soft keyboard as soon as the user starts dragging the list.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        (findViewById(R.id.apps_load_progress)).setVisibility(View.GONE);
        TextView noResultView = findViewById(R.id.no_result);
        // The no-result view appears whenever the current filter leaves zero rows.
        mApplicationListView.setEmptyView(noResultView);

        mDoneButton = findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(mDoneButton, true);
        DPUtils.limitFontLarge(mDoneButton);
        mDoneButton.setVisibility(View.VISIBLE);
        // Done is enabled only if some item in the full list is checked, including items hidden by
        // the current search.
        mDoneButton.setEnabled(isCheckedItemExist());
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                // Walks the full list, not the filtered one, so checked items hidden by a search
                // are still returned.
                int size = mActivityList.size();
                ArrayList<AvailableApplicationItem> checkedActivityList = new ArrayList<>();
                for (int pos = 0; pos < size; pos++) {
                    if (mActivityList.get(pos).isChecked)
                        checkedActivityList.add(mActivityList.get(pos));
                }

                // Getting label and intentParams
                String label;
                // With the default null prefix, checked A and B give "A;B". If a subclass returns
                // a non-null buffer "X", the loop adds a separator before the first name, giving
                // "X;A;B".
                StringBuffer intentParams = initIntentParam();
                int checkedItemsNum = checkedActivityList.size();
                // Same label format as getLabel, but built from labels already loaded, so no
                // package lookups are needed.
                if (checkedItemsNum == 0) {
                    label = getString(R.string.none_selected);
                } else if (checkedItemsNum == 1) {
                    label = checkedActivityList.get(0).label;
                } else if (checkedItemsNum == 2) {
                    label = getString(R.string.launch_app_enabled_label_two_apps,
                            checkedActivityList.get(0).label, checkedActivityList.get(1).label);
                } else {
                    label = getResources().getQuantityString(R.plurals.plurals_routine_launch_app_text,
                            checkedActivityList.size() - 2,
                            checkedActivityList.get(0).label, checkedActivityList.get(1).label,
                            checkedActivityList.size() - 2);
                }
                for (int i = 0; i < checkedActivityList.size(); i++) {
                    AvailableApplicationItem item = checkedActivityList.get(i);
                    if (intentParams == null) {
                        intentParams = new StringBuffer();
                    } else {
                        intentParams.append(";");
                    }
                    intentParams.append(item.cn);
                }
                // An empty label blanks the parameters, so the result never carries names without
                // a label.
                if (TextUtils.isEmpty(label)) {
                    intentParams = null;
                }

                // The caller reads these three extras; a null intent_params means nothing was
                // selected and no prefix was supplied.
                result.putExtra("class_type", 2);
                result.putExtra("label_params", label);
                result.putExtra("intent_params", intentParams != null ? intentParams.toString() : null);

                setResult(RESULT_OK, result);
                finish();
            }
        });

        // cancel button
        (findViewById(R.id.divider)).setVisibility(View.VISIBLE);
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // check all
        View selectAllView = findViewById(R.id.select_all_layout);
        selectAllView.setVisibility(View.VISIBLE);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cbSelectAll = (CheckBox) findViewById(R.id.select_all_checkbox);
                // Select-all toggles only the rows currently visible. For example, if a search
                // shows three checked items, tapping unchecks just those three. Setting the
                // adapter again makes every visible row rebind its checkbox.
                if (isAllChecked()) {
                    cbSelectAll.setChecked(false);
                    setCheckAll(false);
                    mApplicationListView.setAdapter(mApplicationListAdapter);
                } else {
                    cbSelectAll.setChecked(true);
                    setCheckAll(true);
                    mApplicationListView.setAdapter(mApplicationListAdapter);
                }
                mDoneButton.setEnabled(isCheckedItemExist());
            }
        });

        // Syncs the select-all box with the selection restored by initPrevSetting before any user
        // input.
        if (isAllChecked()) {
            ((CheckBox) findViewById(R.id.select_all_checkbox)).setChecked(true);
        } else {
            ((CheckBox) findViewById(R.id.select_all_checkbox)).setChecked(false);
        }
    }

    /**
     * Uses the adapter's filtered list once the adapter exists, so hidden items keep their state.
     * Before that, it acts on the full list.
     */
    protected void setCheckAll(boolean isCheck) {
        Iterator<AvailableApplicationItem> it = (mApplicationListAdapter != null
                ? mApplicationListAdapter.mFilterList : mActivityList).iterator();
        while (it.hasNext()) {
            it.next().isChecked = isCheck;
        }
    }

    private boolean isCheckedItemExist() {
        if (mActivityList.isEmpty()) return false;
        for (AvailableApplicationItem sepAppData : mActivityList) {
            if (sepAppData.isChecked) return true;
        }
        return false;
    }

    /**
     * Checks the same list setCheckAll would change. An empty list counts as not all checked, so
     * select-all stays unchecked when a search matches nothing.
     */
    private boolean isAllChecked() {
        ArrayList<AvailableApplicationItem> list = mApplicationListAdapter != null
                ? mApplicationListAdapter.mFilterList : mActivityList;
        if (list.isEmpty()) return false;
        for (AvailableApplicationItem sepAppData : list) {
            if (!sepAppData.isChecked) return false;
        }
        return true;
    }

    /**
     * Called from publishResults to hide the select-all row when a search has no matches.
     */
    private void setCheckAllLayoutVisible(boolean visible) {
        findViewById(R.id.select_all_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Runs on the background thread and fills mActivityList directly. An activity whose icon
     * lookup throws NameNotFoundException is left out entirely, not added without an icon.
     */
    protected void getApplicationList() {
        final PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> installedList = packageManager.queryIntentActivities(intent, 0);
        if (installedList != null) {
            ArrayList<String> notSupportedPackageList = getNotSupportedPackageList();
            for (ResolveInfo i : installedList) {
                // Exclusion is by package name, so every launcher activity of an excluded package
                // is dropped.
                if (!notSupportedPackageList.contains(i.activityInfo.packageName)) {
                    AvailableApplicationItem item = new AvailableApplicationItem();
                    ComponentName cn = new ComponentName(i.activityInfo.packageName, i.activityInfo.name);
                    item.cn = cn.flattenToShortString();
                    item.label = i.activityInfo.loadLabel(packageManager).toString();
                    try {
                        item.icon = SemApiWrapper.getActivityIconForIconTray(packageManager, cn, 1);
                        mActivityList.add(item);
                    } catch (PackageManager.NameNotFoundException e) {
                        RoutineLog.e(TAG, "icon build failed");
                    }
                }
            }
            // Sorting happens once after loading; restored lists keep the order they were saved
            // in.
            Collections.sort(mActivityList, new ActivityComparator());
        }
    }

    /**
     * Default excludes nothing; overriding it removes whole packages from the list.
     */
    protected ArrayList<String> getNotSupportedPackageList() {
        return new ArrayList<>();
    }

    private class ApplicationLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // An empty list means a fresh start. A non-empty one was restored from the bundle and
            // only lacks icons.
            if (mActivityList.isEmpty()) {
                getApplicationList();
            } else {
                PackageManager packageManager = getPackageManager();
                for (AvailableApplicationItem item : mActivityList) {
                    if (item.icon == null) {
                        try {
                            // Restored names are parsed back with unflattenFromString, the inverse
                            // of the flattenToShortString used when loading.
                            item.icon = SemApiWrapper.getActivityIconForIconTray(packageManager,
                                    ComponentName.unflattenFromString(item.cn), 1);
                        } catch (PackageManager.NameNotFoundException e) {
                            RoutineLog.e(TAG, "icon build failed");
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Order matters: preselection must happen before initView reads the checked state for
            // Done and select-all, and initSearchView needs the adapter that initView creates.
            initPrevSetting();
            initView();
            initSearchView();
            initSwitch();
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

        switch (item.getItemId()) {
            // Home finishes the screen, then also goes to the superclass handling.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Default returns null, so the result holds only the checked names. A non-null buffer is used
     * as a prefix.
     */
    protected StringBuffer initIntentParam() {
        return null;
    }

    /**
     * The row's tag holds the item that getView bound to it. The flag and checkbox are flipped in
     * place without notifying the adapter, then select-all and Done are brought back in line with
     * the new state.
     */
    AdapterView.OnItemClickListener mListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            CheckBox cb = view.findViewById(R.id.iconview_checkbox);
            AvailableApplicationItem item = (AvailableApplicationItem) view.getTag();
            if (item.isChecked) {
                cb.setChecked(false);
                item.isChecked = false;
                // Unchecking one item means not all are checked, so the select-all box is cleared
                // right away.
                if (!isAllChecked()) {
                    ((CheckBox) findViewById(R.id.select_all_checkbox)).setChecked(false);
                }
            } else {
                cb.setChecked(true);
                item.isChecked = true;
                if (isAllChecked()) {
                    ((CheckBox) findViewById(R.id.select_all_checkbox)).setChecked(true);
                }
            }
            mDoneButton.setEnabled(isCheckedItemExist());
        }
    };

    class ApplicationListAdapter extends ArrayAdapter<AvailableApplicationItem> implements Filterable {

        /**
         * Rows currently shown. It starts as the same object as mActivityList and is replaced by
         * each filter result.
         */
        private ArrayList<AvailableApplicationItem> mFilterList;
        /**
         * Last query published, used to highlight matches; empty means no highlight.
         */
        private String mFilterWord;
        int layoutId;
        private SearchFilter mSearchFilter;

        public ApplicationListAdapter(Context context, int textViewResourceId, ArrayList<AvailableApplicationItem> appList) {
            super(context, textViewResourceId, appList);
            layoutId = textViewResourceId;
            // getCount and getItem read mFilterList instead of ArrayAdapter's own storage, so
            // swapping this reference changes the visible rows.
            mFilterList = appList;
        }

        @Override
        public int getCount() {
            if (mFilterList == null) return 0;
            return mFilterList.size();
        }

        @Nullable
        @Override
        public AvailableApplicationItem getItem(int position) {
            return mFilterList.get(position);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            RoutineLog.d(TAG, "getView pos=" + position);
            if (v == null) {
                // Font limiting is applied only when a row is first inflated; recycled rows
                // already have it.
                v = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
                TextView textView = v.findViewById(R.id.label);
                DPUtils.limitFontLarge(textView);
            }

            // The holder is rebuilt on every call and never stored on the view, so views are
            // looked up each time.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) v.findViewById(R.id.image);
            viewHolder.label = (TextView) v.findViewById(R.id.label);
            viewHolder.checkBox = (CheckBox) v.findViewById(R.id.iconview_checkbox);
            // The checkbox ignores taps so that touches reach the list's item click listener,
            // which owns the toggle logic.
            viewHolder.checkBox.setClickable(false);
            AvailableApplicationItem item = getItem(position);
            if (item != null) {

                if (viewHolder.label != null) {
                    String text = "";
                    if (!TextUtils.isEmpty(mFilterWord)) {
                        SpannableStringBuilder style;
                        text = item.label;
                        style = new SpannableStringBuilder(text);
                        // Matches ignore case. For label "Camera" and query "me", the start index
                        // is 2, so characters 2 to 4 are colored. Only the first match is
                        // highlighted.
                        int start = item.label.toLowerCase().indexOf(mFilterWord.toLowerCase());
                        RoutineLog.i(TAG, " label : " + item.label + " filter : " + mFilterWord + "  start index : " + start);
                        if (start >= 0) {
                            style.setSpan(new ForegroundColorSpan(getColor(R.color.alarm_repeat_toggle_btn_text_color_select)), start, start + mFilterWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        viewHolder.label.setText(style);
                    } else {
                        viewHolder.label.setText(item.label);
                    }
                }
                if (viewHolder.image != null) {
                    viewHolder.image.setImageDrawable(item.icon);
                }
                if (viewHolder.checkBox != null) {
                    viewHolder.checkBox.setChecked(item.isChecked);
                }
            }
            // The click listener reads this tag to find which item a tapped row shows.
            v.setTag(item);
            RoutineLog.d(TAG, "label=" + item.label + ",icon=" + item.icon + ", cn=" + item.cn);
            return v;
        }

        @NonNull
        @Override
        public Filter getFilter() {
            // Created lazily and reused, so all queries go through one Filter instance.
            if (mSearchFilter == null) {
                mSearchFilter = new SearchFilter();
            }
            return mSearchFilter;
        }

        private class SearchFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence typed) {
                FilterResults filterResults = new FilterResults();
                ArrayList<AvailableApplicationItem> tmpList = new ArrayList<>();
                if (typed != null && typed.length() > 0) {
                    for (AvailableApplicationItem item : mActivityList) {
                        if (item.label.toLowerCase().contains(typed.toString().toLowerCase())) {
                            tmpList.add(item);
                        }
                    }
                    filterResults.count = tmpList.size();
                    filterResults.values = tmpList;
                } else {
                    // An empty query returns mActivityList itself rather than a copy, so
                    // select-all then acts on the real full list.
                    filterResults.count = mActivityList.size();
                    filterResults.values = mActivityList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence typed, FilterResults filterResults) {
                RoutineLog.i(TAG, " publishResults : " + typed + " size : " + filterResults.count);
                mFilterWord = typed.toString();
                mFilterList = (ArrayList<AvailableApplicationItem>) filterResults.values;
                setCheckAllLayoutVisible(filterResults.count != 0);
                notifyDataSetChanged();
            }
        }
    }

    static class ViewHolder {
        ImageView image;
        TextView label;
        CheckBox checkBox;
    }

    /**
     * Parcels cn, label and isChecked in that order; the Parcel constructor must read them in the
     * same order. The icon is not parceled.
     */
    public static class AvailableApplicationItem implements Parcelable {
        public String cn = null;
        public String label = null;
        public Drawable icon = null;
        public boolean isChecked = false;

        public AvailableApplicationItem() {
        }

        protected AvailableApplicationItem(Parcel in) {
            cn = in.readString();
            label = in.readString();
            // The checked flag is stored as one byte, 1 for checked and 0 for not, as
            // writeToParcel writes it.
            isChecked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cn);
            dest.writeString(label);
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AvailableApplicationItem> CREATOR = new Creator<AvailableApplicationItem>() {
            @Override
            public AvailableApplicationItem createFromParcel(Parcel in) {
                return new AvailableApplicationItem(in);
            }

            @Override
            public AvailableApplicationItem[] newArray(int size) {
                return new AvailableApplicationItem[size];
            }
        };
    }

    /**
     * Uses a collator for the default locale at primary strength, so case and accents are ignored:
     * "Éclair" and "eclair" compare equal. A new collator is made for each comparison.
     */
    public static class ActivityComparator implements Comparator<AvailableApplicationItem> {

        @Override
        public int compare(AvailableApplicationItem o1, AvailableApplicationItem o2) {
            Collator instance = Collator.getInstance(Locale.getDefault());
            instance.setStrength(Collator.PRIMARY);
            return instance.compare(o1.label, o2.label);
        }
    }
}
