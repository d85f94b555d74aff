/*
 * Lets the user pick one launchable activity from a searchable radio list and returns it to the
 * caller. onCreate reads a title, a preselected component and an excluded component from the
 * intent. An AsyncTask then queries the package manager on a background thread, fills
 * mActivityList and sorts it by label. Only afterward, on the UI thread, does initView build the
 * adapter, so the copy taken in its constructor sees the full list. mActivityList is the visible
 * list that filter rewrites, and the adapter's own copy is the unfiltered source. Done returns the
 * selected item's label and a "package/class" string with RESULT_OK.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.icu.text.Collator;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadLockScreenShortcutSelectAppSettingActivity extends SepPreloadDialogActivity {

    private static final String TAG =
            SepPreloadLockScreenShortcutSelectAppSettingActivity.class.getSimpleName();
    private ListView mApplicationListView;
    private ApplicationListAdapter mApplicationListAdapter;
    /**
     * Backing list of the adapter: filled by the background task, then cleared and refilled by
     * filter, so after initView it holds only rows matching the current search.
     */
    protected ArrayList<AvailableApplicationItem> mActivityList = new ArrayList<>();

    /**
     * Component to leave out of the list, in the same "package/class" form as the match key built
     * in getApplicationList.
     */
    private String mOtherSideComponentName = "";
    /**
     * Component to show as already selected, in "package/class" form.
     */
    private String mComponentName = "";

    private ViewGroup mRootView;
    private SearchView mSearchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String label = intent.getStringExtra("label");
        mOtherSideComponentName = intent.getStringExtra("other_side_component");
        // A missing extra leaves the field null; getApplicationList calls
        // componentName.equals(field), which is then false, so nothing is preselected or excluded.
        mComponentName = intent.getStringExtra("package_name");

        setContentView(R.layout.preload_action_select_app_setting_main);
        mRootView = findViewById(R.id.root_view);
        mSearchView = findViewById(R.id.search_view);
        mSearchView.setOnQueryTextListener(mQueryTextListener);
        setTitle(label);

        // Views and adapter are set up only in onPostExecute, so until loading ends the search
        // listener sees a null adapter and ignores typing.
        new ApplicationLoadTask().execute();
    }

    /**
     * Runs on the UI thread after the list is loaded: binds the adapter, hides the progress view
     * and wires Cancel and Done.
     */
    private void initView() {
        mApplicationListView = (ListView)findViewById(R.id.select_apps_container);
        mApplicationListView.setVisibility(View.VISIBLE);

        mApplicationListAdapter = new ApplicationListAdapter(getBaseContext(),
                R.layout.preload_launch_app_select_item, mActivityList);
        mApplicationListView.setAdapter(mApplicationListAdapter);
        ViewShapes.setGoToTop(mApplicationListView, true, 0);

        View appListProgress = findViewById(R.id.apps_load_progress);
        appListProgress.setVisibility(View.GONE);

        TextView cancel = (TextView) findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancel, true);
        DPUtils.limitFontLarge(cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        TextView done = (TextView) findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(done, true);
        DPUtils.limitFontLarge(done);
        done.setVisibility(View.VISIBLE);
        // Done starts enabled only if the constructor found a checked item; getView and onClick
        // enable or disable it later.
        done.setEnabled(mApplicationListAdapter.mSelectedApplicationItem != null);
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Relies on Done being enabled only while an item is selected.
                AvailableApplicationItem item = mApplicationListAdapter.mSelectedApplicationItem;
                Intent data = new Intent();
                data.putExtra("label", item.label);
                // Same encoding as the match key in getApplicationList, e.g. package
                // com.example.app with class com.example.app.Main gives
                // "com.example.app/com.example.app.Main".
                data.putExtra("component_name", (item.cn.getPackageName() + "/" + item.cn.getClassName()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    class ViewHolder {
        TextView label;
        ImageView image;
        RadioButton checkBox;
    }

    /**
     * Shows mActivityList with one radio per row, keeps at most one item selected through
     * mSelectedApplicationItem, and serves as the click listener of every row.
     */
    class ApplicationListAdapter extends ArrayAdapter<AvailableApplicationItem> implements View.OnClickListener {
        int layoutId;
        /**
         * Unfiltered copy taken once at construction; filter rebuilds the visible list from it.
         */
        ArrayList<AvailableApplicationItem> mOriginalList = new ArrayList<>();
        private AvailableApplicationItem mSelectedApplicationItem;
        private String mSearchText;

        public ApplicationListAdapter(Context context, int resId, ArrayList<AvailableApplicationItem> list) {
            super(context, resId, list);
            layoutId = resId;
            // Copies mActivityList, not list; the only caller passes mActivityList, so both are
            // the same here.
            mOriginalList.addAll(mActivityList);

            // If more than one item is checked, the last one becomes the selection.
            for (AvailableApplicationItem item : list) {
                if (item.isChecked) {
                    mSelectedApplicationItem = item;
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder viewHolder_h;

            if (v == null) {
                LayoutInflater vi = LayoutInflater.from(getContext());
                v = vi.inflate(layoutId, parent, false);
            }

            // A new holder is built and the views looked up on every bind; it is never stored,
            // because the row's tag holds the item instead.
            viewHolder_h = new ViewHolder();
            viewHolder_h.image = (ImageView) v.findViewById(R.id.image);
            viewHolder_h.label = (TextView) v.findViewById(R.id.label);
            viewHolder_h.checkBox = (RadioButton) v.findViewById(R.id.radio_btn);

            AvailableApplicationItem p = getItem(position);

            if (p != null) {
                if (viewHolder_h.label != null) {
                    viewHolder_h.label.setText(p.label);
                    highLightText(viewHolder_h.label, p.label, mSearchText);
                }
                if (viewHolder_h.image != null) {
                    viewHolder_h.image.setImageDrawable(p.icon);
                }
                if (viewHolder_h.checkBox != null) {
                    viewHolder_h.checkBox.setChecked(p.isChecked);
                    // Binding a checked row reasserts the selection and enables Done, for example
                    // when a filter brings the row back.
                    if (viewHolder_h.checkBox.isChecked()) {
                        mSelectedApplicationItem = p;
                        findViewById(R.id.btn_done).setEnabled(true);
                    }
                }
            }

            // Assumes each row layout has the image view; its start margin is reset to zero on
            // every bind.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder_h.image.getLayoutParams();
            layoutParams.setMarginStart(0);
            v.setOnClickListener(this);
            // onClick reads the item back from this tag.
            v.setTag(p);

            return v;
        }

        /**
         * Toggles the tapped row. With A selected, tapping B unchecks A, checks B and enables
         * Done. Tapping B again clears the selection and disables Done.
         */
        @Override
        public void onClick(View view) {
            RadioButton checkBtn = view.findViewById(R.id.radio_btn);

            AvailableApplicationItem clickedItem = (AvailableApplicationItem) view.getTag();
            // A row bound with no item closes the screen.
            if (clickedItem == null) {
                finish();
                return;
            }

            if (clickedItem.isChecked) {
                checkBtn.setChecked(false);
                clickedItem.isChecked = false;
                findViewById(R.id.btn_done).setEnabled(false);
                if (mSelectedApplicationItem != null) {
                    mSelectedApplicationItem.isChecked = false;
                    mSelectedApplicationItem = null;
                }
            } else {
                checkBtn.setChecked(true);
                clickedItem.isChecked = true;
                findViewById(R.id.btn_done).setEnabled(true);
                if (mSelectedApplicationItem != null) {
                    mSelectedApplicationItem.isChecked = false;
                }
                mSelectedApplicationItem = clickedItem;
            }
            // Redraws all rows so the radio of the previously selected item, which may be on
            // another row, shows its cleared flag.
            notifyDataSetChanged();
        }

        /**
         * Rebuilds mActivityList from the unfiltered copy. An empty query restores every item;
         * otherwise only labels containing the query regardless of case are kept, e.g. "cam" keeps
         * "Camera". mSearchText is kept for highlighting in getView.
         */
        public void filter(String text) {
            mSearchText = text;
            mSearchText = mSearchText.toLowerCase(Locale.getDefault());
            mActivityList.clear();

            if (mSearchText.length() == 0) {
                mActivityList.addAll(mOriginalList);
            } else {
                for (AvailableApplicationItem item : mOriginalList) {
                    if (item.label.toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US))) {
                        mActivityList.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Colors the first case-insensitive occurrence of filterText in the label. Label "Camera"
         * and filter "me" give start 2 and end 4, so "me" is colored; with no filter or no match
         * the plain label is shown.
         */
        private void highLightText(TextView view, String originalText, String filterText) {
            if (originalText != null) {
                if (filterText != null && !filterText.isEmpty()) {
                    String lowOrigin = originalText.toLowerCase(Locale.US);
                    String lowFilter = filterText.toLowerCase(Locale.US);
                    int start = lowOrigin.indexOf(lowFilter);
                    int end = start + filterText.length();
                    if (start != -1) {
                        Spannable spannable = new SpannableString(originalText);
                        // One empty state set applies this color in every view state.
                        ColorStateList highlight = new ColorStateList(new int[][]{new int[] {}}, new int[] {
                                ContextCompat.getColor(getContext(), R.color.routine_preset1_bg_start_color)});
                        // Sets only the text color: null family, style 0 and size -1 leave the
                        // rest of the text appearance unchanged.
                        TextAppearanceSpan span = new TextAppearanceSpan(null, 0, -1, highlight, null);
                        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        view.setText(spannable);
                    } else {
                        view.setText(originalText);
                    }
                } else {
                    view.setText(originalText);
                }
            }
        }
    }

    /**
     * Filters on every text change; returning false from submit leaves it to the SearchView's
     * default handling.
     */
    SearchView.OnQueryTextListener mQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // The adapter exists only after loading finishes, so anything typed earlier is
            // dropped.
            if (mApplicationListAdapter == null) {
                return false;
            }
            mApplicationListAdapter.filter(s);
            return false;
        }
    };

    /**
     * Runs on the background thread. It lists every MAIN/LAUNCHER activity and builds one item
     * each, checking the preselected component and skipping the excluded one. Items whose icon
     * lookup throws NameNotFoundException are dropped, and the rest are sorted by label.
     */
    protected void getApplicationList() {
        PackageManager pm = getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> allApps = pm.queryIntentActivities(i, 0);

        if (allApps != null) {
            for (ResolveInfo ri : allApps) {
                AvailableApplicationItem item = new AvailableApplicationItem();
                ComponentName ca = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
                item.cn = ca;
                item.label = ri.activityInfo.loadLabel(pm).toString();

                String componentName = item.cn.getPackageName() + "/" + item.cn.getClassName();
                // The preselected test runs first, so if both extras name the same component it is
                // kept and checked rather than skipped.
                if (componentName.equals(mComponentName)) {
                    item.isChecked = true;
                } else if (componentName.equals(mOtherSideComponentName)) {
                        continue;
                }

                try {
                    item.icon = SemApiWrapper.getActivityIconForIconTray(pm, ca, 1);
                    mActivityList.add(item);
                } catch (PackageManager.NameNotFoundException ex) {
                    RoutineLog.e(TAG, "icon build failed");
                }
            }
            Collections.sort(mActivityList, new ActivityComparator());
        }
    }

    /**
     * One row: the launcher component, its label, its icon and whether its radio is checked; the
     * adapter changes isChecked in place.
     */
    public static class AvailableApplicationItem {
        public ComponentName cn = null;
        public String label = null;
        public Drawable icon = null;
        public boolean isChecked = false;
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
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the list off the UI thread, then builds views on it; mActivityList is written here
     * before initView creates the adapter.
     */
    private class ApplicationLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            getApplicationList();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            initView();
        }
    }

    /**
     * Orders items by label with a collator for the default locale at primary strength, so case
     * and accents are ignored, e.g. "apple" and "Apple" compare equal. A new collator is created
     * for each comparison.
     */
    public static class ActivityComparator implements java.util.Comparator<AvailableApplicationItem> {
        @Override
        public int compare(AvailableApplicationItem lhs, AvailableApplicationItem rhs) {
            Collator localCollator = Collator.getInstance(Locale.getDefault());
            localCollator.setStrength(Collator.PRIMARY);
            return localCollator.compare(lhs.label, rhs.label);
        }
    }
}
