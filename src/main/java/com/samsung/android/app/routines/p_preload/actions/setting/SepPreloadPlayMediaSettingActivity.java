/*
 * Lets the user pick an app that receives media-button broadcasts for a play-media routine action,
 * and returns the choice to the caller. onCreate starts a background task that queries the package
 * manager into mActivityList. When the task completes, back on the UI thread, the saved selection
 * from the launching intent is marked, and then the list, adapter and Done/Cancel buttons are set
 * up. The adapter uses mActivityList as its backing list, keeps a full copy for search filtering,
 * and lets one row be checked at a time. Done joins the checked items into a display label and a
 * ';'-separated package list in the result intent, while the static getLabel turns a saved package
 * name back into its label.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.icu.text.Collator;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadPlayMediaSettingActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadPlayMediaSettingActivity.class.getSimpleName();

    private ListView mApplicationListView;
    private ViewGroup mRootView;
    private SearchView mSearchView;
    private ApplicationListAdapter mApplicationListAdapter;
    /**
     * Loaded app entries; filled on the worker thread, then used as the adapter's backing list, so
     * filter() rewrites it in place and Done scans only the items it currently holds.
     */
    private ArrayList<AvailableApplicationItem> mActivityList = new ArrayList<>();

    private final String PACKAGE_NAME_CHROME = "com.android.chrome";
    private final String PACKAGE_NAME_ONE_DRIVE = "com.microsoft.skydrive";
    private final String PACKAGE_NAME_FLIPBOARD_BRIEF = "flipboard.boxer.app";
    private final String PACKAGE_NAME_VZ_CLOUD = "com.vcast.mediamanager";
    private final String PACKAGE_NAME_NAVER_MAP = "com.nhn.android.nmap";
    private final String PACKAGE_NAME_YOUTUBE = "com.google.android.youtube";
    private final String PACKAGE_NAME_YOUTUBE_MUSIC = "com.google.android.apps.youtube.music";
    private final String PACKAGE_NAME_VIDEO_EDITOR = "com.sec.android.app.vepreload";
    /**
     * Receivers from these packages are left out of the picker by getApplicationList; getLabel
     * does not consult this list.
     */
    private final ArrayList<String> mPlayMediaBlackList = new ArrayList<>(Arrays.asList(
            PACKAGE_NAME_CHROME,
            PACKAGE_NAME_ONE_DRIVE,
            PACKAGE_NAME_FLIPBOARD_BRIEF,
            PACKAGE_NAME_VZ_CLOUD,
            PACKAGE_NAME_NAVER_MAP,
            PACKAGE_NAME_YOUTUBE,
            PACKAGE_NAME_YOUTUBE_MUSIC,
            PACKAGE_NAME_VIDEO_EDITOR
    ));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_condition_launch_app_select_setting_main);

        mRootView = findViewById(R.id.root_view);
        mSearchView = findViewById(R.id.search_view);
        mSearchView.setOnQueryTextListener(mQueryTextListener);

        // Loading runs off the UI thread; the list and buttons are only wired up in onPostExecute.
        new ApplicationLoadTask().execute();
    }

    /**
     * Compares the argument as a whole string with each media-button receiver's package and
     * returns the first match's label; for null or no match it returns the not_assigned string.
     */
    public static String getLabel(Context context, String pkgNameList) {
        StringBuilder label = new StringBuilder();
        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> resolveInfoList = pm.queryBroadcastReceivers(
                new Intent(Intent.ACTION_MEDIA_BUTTON), 0);

        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (pkgNameList == null) continue;
            if (pkgNameList.equals(resolveInfo.activityInfo.packageName)) {
                label.append(resolveInfo.activityInfo.loadLabel(pm).toString());
                break;
            }
        }

        if (TextUtils.isEmpty(label)) {
            label.append(context.getString(R.string.not_assigned));
        }

        return label.toString();
    }

    /**
     * doInBackground fills mActivityList; onPostExecute runs on the UI thread and must mark the
     * saved selection before initView, because the adapter constructor reads isChecked to find the
     * selected item.
     */
    private class ApplicationLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getApplicationList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            initPrevSetting();
            initView();
        }
    }

    private void initPrevSetting() {
        // Saved packages arrive joined by ';', in the form the Done handler writes them.
        String pkgItems = getIntent().getStringExtra("intent_params");

        // Done stays disabled unless at least one saved package matches a loaded item, so an empty
        // or stale saved value leaves nothing to confirm.
        findViewById(R.id.btn_done).setEnabled(false);
        if (pkgItems == null || pkgItems.isEmpty())  return;

        String[] pkgName = pkgItems.split(";");
        for (int i = 0; i < pkgName.length; i++) {
            // Each saved package checks at most one entry; with several saved packages, several
            // rows can start checked.
            for (AvailableApplicationItem avai : mActivityList) {
                if (avai.pkg.equals(pkgName[i])) {
                    avai.isChecked = true;
                    findViewById(R.id.btn_done).setEnabled(true);
                    break;
                }
            }
        }
    }

    private void initView() {
        mApplicationListView = findViewById(R.id.launch_apps_container);
        mApplicationListView.setVisibility(View.VISIBLE);
        // mActivityList is passed as the backing list, not a copy, which is what lets filter()
        // change the visible rows by editing that list.
        mApplicationListAdapter = new ApplicationListAdapter(getBaseContext(),
                R.layout.preload_launch_app_select_item, mActivityList);
        mApplicationListView.setAdapter(mApplicationListAdapter);

        ViewShapes.setGoToTop(mApplicationListView, true, 0);

        findViewById(R.id.apps_load_progress).setVisibility(View.GONE);

        TextView donePickButton = findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(donePickButton, true);
        DPUtils.limitFontLarge(donePickButton);
        donePickButton.setVisibility(View.VISIBLE);
        donePickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer displayLabelBuf = null;
                StringBuffer cnBuf = null;
                // Joins checked items in list order, labels with ", " and packages with ";"; e.g.
                // items A (a.pkg) and B (b.pkg) give label "A, B" and intent_params "a.pkg;b.pkg".
                for (AvailableApplicationItem avai : mActivityList) {
                    if (avai.isChecked) {
                        if (displayLabelBuf == null) {
                            displayLabelBuf = new StringBuffer();
                            cnBuf = new StringBuffer();
                        } else {
                            displayLabelBuf.append(", ");
                            cnBuf.append(";");
                        }
                        displayLabelBuf.append(avai.label);
                        cnBuf.append(avai.pkg);
                    }
                }

                // With nothing checked, the activity closes without setting a result.
                if (displayLabelBuf == null || cnBuf == null) {
                    finish();
                    return;
                }

                String label = null;
                String cn = null;
                if (displayLabelBuf != null) {
                    label = displayLabelBuf.toString();
                }
                if (cnBuf != null) {
                    cn = cnBuf.toString();
                }

                if (label != null && cn != null) {

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("class_type", 3);
                    // label_params carries the display text, and intent_params carries the value
                    // that initPrevSetting later reads back.
                    returnIntent.putExtra("label_params", label);
                    returnIntent.putExtra("intent_params", cn);
                    Log.d(TAG, "label=" + label + ", cn=" + cn);
                    setResult(RESULT_OK, returnIntent);
                }
                finish();
            }
        });

        TextView cancelButton = findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each ACTION_MEDIA_BUTTON receiver becomes one entry unless its package is excluded, already
     * listed (a package with several receivers keeps its first), or has no icon, in which case
     * NameNotFoundException drops it; the result is then sorted by label.
     */
    private void getApplicationList() {
        PackageManager pm = getPackageManager();

        List<ResolveInfo> resolveInfoList = pm.queryBroadcastReceivers(
                new Intent(Intent.ACTION_MEDIA_BUTTON), 0);

        if (resolveInfoList != null) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                AvailableApplicationItem avai = new AvailableApplicationItem();

                if (mPlayMediaBlackList.contains(resolveInfo.activityInfo.packageName)) continue;

                ComponentName componentName = new ComponentName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name
                );

                avai.pkg = resolveInfo.activityInfo.packageName;
                avai.cn = componentName.flattenToString();
                avai.label = resolveInfo.activityInfo.loadLabel(pm).toString();

                boolean duplicateCheck = false;
                for (AvailableApplicationItem l : mActivityList) {
                    if (l.pkg.equals(avai.pkg))
                        duplicateCheck = true;
                }
                if (duplicateCheck) {
                    continue;
                }

                try {
                    avai.icon = pm.getApplicationIcon(resolveInfo.activityInfo.packageName);
                    mActivityList.add(avai);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, "icon build failed");
                }
            }

            // Sorting happens only when the query returned a list; the adapter's snapshot copies
            // this sorted order.
            Collections.sort(mActivityList, new ActivityComparator());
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuId = menuItem.getItemId();
        switch (menuId) {
            // The home (up) button closes the picker, and the event is still passed to super.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * pkg is the value that gets saved, cn holds the receiver's flattened "package/class"
     * component name, and isChecked is the selection flag shared by the adapter and the Done
     * handler.
     */
    private static class AvailableApplicationItem {
        String pkg = null;
        String cn = null;
        String label = null;
        Drawable icon = null;
        boolean isChecked = false;
    }

    /**
     * PRIMARY strength compares base letters only, so case and accents don't change the order;
     * e.g. "apple" and "Apple" compare equal.
     */
    private static class ActivityComparator implements Comparator<AvailableApplicationItem> {

        @Override
        public int compare(AvailableApplicationItem lhs, AvailableApplicationItem rhs) {
            Collator collator = Collator.getInstance(Locale.getDefault());
            collator.setStrength(Collator.PRIMARY);
            return collator.compare(lhs.label, rhs.label);
        }
    }

    static class ViewHolder {
        public ImageView image;
        public TextView label;
        public RadioButton checkBox;
    }

    private class ApplicationListAdapter extends ArrayAdapter<AvailableApplicationItem> implements View.OnClickListener {
        int layoutId;
        /**
         * Snapshot of the full list taken at construction; filter() rebuilds mActivityList from
         * it, so the adapter must be built after loading finishes.
         */
        ArrayList<AvailableApplicationItem> mOriginalList = new ArrayList<>();
        private RadioButton mSelectedCheckbox;
        /**
         * The one entry treated as selected; onClick clears its flag when another row is chosen,
         * which gives single choice.
         */
        private AvailableApplicationItem mSelectedApplicationItem;
        /**
         * Last query, lower-cased, used to highlight matches; null until the first query.
         */
        private String mSearchText;

        public ApplicationListAdapter(Context context, int layoutId, ArrayList<AvailableApplicationItem> list) {
            super(context, layoutId, list);
            this.layoutId = layoutId;
            this.mOriginalList.addAll(mActivityList);

            // If several entries start checked, the last one becomes the selected item.
            for (AvailableApplicationItem avai : list) {
                if (avai.isChecked) {
                    mSelectedApplicationItem = avai;
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            Log.d(TAG, "getView pos=" + position);
            if (v == null) {
                LayoutInflater vi = LayoutInflater.from(getContext());
                v = vi.inflate(layoutId, parent, false);
            }

            // A new holder is built on every call; the row's tag holds the item, not the holder.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.image = v.findViewById(R.id.image);
            viewHolder.label = v.findViewById(R.id.label);
            viewHolder.checkBox = v.findViewById(R.id.radio_btn);

            // Selection is handled by the row's click listener, not the radio button
            viewHolder.checkBox.setClickable(false);

            AvailableApplicationItem p = getItem(position);

            if (p != null) {
                if (viewHolder.label != null) {
                    highLightText(viewHolder.label, p.label, mSearchText);
                }
                if (viewHolder.image != null) {
                    viewHolder.image.setImageDrawable(p.icon);
                }
                if (viewHolder.checkBox != null) {
                    viewHolder.checkBox.setChecked(p.isChecked);
                    // Rendering a checked row makes it the tracked selection, which keeps the
                    // selection fields in step after filtering or scrolling.
                    if (viewHolder.checkBox.isChecked()) {
                        mSelectedCheckbox = viewHolder.checkBox;
                        mSelectedApplicationItem = p;
                    }
                }
            }

            // The row carries its item as the tag, so onClick can find the item without a
            // position.
            v.setOnClickListener(this);
            v.setTag(p);
            Log.d(TAG, "label=" + p.label + ",icon=" + p.icon + ", cn=" + p.cn);

            return v;
        }

        @Override
        public void onClick(View view) {
            RadioButton cb = view.findViewById(R.id.radio_btn);
            AvailableApplicationItem applicationItem = (AvailableApplicationItem) view.getTag();
            // Tapping the checked row unchecks it and disables Done; tapping another row checks
            // it, clears the previous selection's flag and enables Done.
            if (applicationItem.isChecked) {
                cb.setChecked(false);
                applicationItem.isChecked = false;
                findViewById(R.id.btn_done).setEnabled(false);
                mSelectedCheckbox = null;
                if (mSelectedApplicationItem!= null) {
                    mSelectedApplicationItem.isChecked = false;
                    mSelectedApplicationItem = null;
                }
            } else {
                cb.setChecked(true);
                applicationItem.isChecked = true;
                findViewById(R.id.btn_done).setEnabled(true);
                if (mSelectedApplicationItem!= null) {
                    mSelectedApplicationItem.isChecked = false;
                }
                mSelectedCheckbox = cb;
                mSelectedApplicationItem = applicationItem;
            }
            // Redraws every row so the previously selected one shows as unchecked.
            notifyDataSetChanged();
        }

        /**
         * Empty text restores the full list; otherwise it keeps, in sorted order, the items whose
         * label contains the text regardless of case, e.g. "mu" keeps "Music" but not "Radio".
         */
        public void filter(String filterText) {
            mSearchText = filterText;
            mSearchText = mSearchText.toLowerCase(Locale.getDefault());

            mActivityList.clear();
            if (mSearchText.length() == 0) {
                mActivityList.addAll(mOriginalList);
            } else {
                for (AvailableApplicationItem item : mOriginalList) {
                    if (item.label.toLowerCase(Locale.US).contains(filterText.toLowerCase(Locale.US))) {
                        mActivityList.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        private void highLightText(TextView t, String originText, String searchText) {
            if (originText == null) return;
            if (searchText == null || searchText.isEmpty()) {
                t.setText(originText);
                return;
            }

            // Highlights only the first case-insensitive match: label "Music Player" with search
            // "pl" gives start 6 and end 8, coloring "Pl".
            int searchTextPos = originText.toLowerCase(Locale.US).indexOf(searchText.toLowerCase(Locale.US));
            int searchTextEndPos = searchTextPos + searchText.length();

            if (searchTextPos != -1) {
                Spannable highlightedText = new SpannableString(originText);
                // A single empty state set means the color applies in every view state.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{new int[]{}}, new int[]{ContextCompat.getColor(getContext(), R.color.routine_preset1_bg_start_color)}
                );
                highlightedText.setSpan(
                        new TextAppearanceSpan(null, Typeface.NORMAL, -1, colorStateList, null),
                        searchTextPos,
                        searchTextEndPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                t.setText(highlightedText);
            } else {
                t.setText(originText);
            }
        }
    }

    SearchView.OnQueryTextListener mQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String s) {
            // The adapter only exists after loading, so queries typed before then are not applied.
            if (mApplicationListAdapter != null) {
                mApplicationListAdapter.filter(s);
            }
            // Returning false leaves the SearchView's default handling in place.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }
    };
}
