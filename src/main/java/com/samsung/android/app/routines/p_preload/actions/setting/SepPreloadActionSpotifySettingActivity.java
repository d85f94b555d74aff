/*
 * Lets the user pick one playlist from a music app's media browser service as a routine action,
 * and returns it to the caller. On create it connects a MediaBrowser and subscribes to a fixed
 * root id. Each browsable child becomes a category and is subscribed to in turn, and playable
 * children are collected under their category. Every load reschedules a handler message, so the
 * expandable list is built one second after loads stop arriving. Once the list exists, the search
 * box filters categories and items, and an AsyncTask reloads item icons. Done returns a label and
 * a semicolon-joined parameter string, which getLabel later parses.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;
import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.util.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

/**
 * Dialog-style picker activity; the list data lives in the activity fields, and the inner adapter
 * reads those same collections.
 */
public class SepPreloadActionSpotifySettingActivity extends SepPreloadDialogActivity {



    private static final String TAG = SepPreloadActionSpotifySettingActivity.class.getSimpleName();
    /**
     * Handler message that builds the list view from the data collected so far.
     */
    private static final int MSG_INIT_SPOTIFY_ITEM = 0;
    /**
     * Handler message that starts the background icon reload; it is sent only after the list has
     * been built.
     */
    private static final int MSG_LOAD_SPOTIFY_ITEM_ICON = 1;
    /**
     * Root media id subscribed first on connection; its browsable children become the categories.
     */
    private static final String SPOTIFY_BROWSE_PARENT_ID = "com.samsung.android.app.routines---com.spotify.browse";
    /**
     * Upper bound on categories taken from a single load.
     */
    private static final int MAX_NUM_CATEGORY = 10;
    /**
     * Upper bound on playable items kept per category load.
     */
    private static final int MAX_NUM_CATEGORY_ITEM = 5;

    private ExpandableListView mSpotifyListView;
    private ViewGroup mRootView;
    private SearchView mSearchView;

    private ApplicationListAdapter mSpotifyListAdapter;

    /**
     * Runs on the main thread, so list building and icon-task start happen on the UI thread even
     * though the media browser callbacks trigger them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_INIT_SPOTIFY_ITEM:
                    initSpotifyItemView();
                    break;
                case MSG_LOAD_SPOTIFY_ITEM_ICON:
                    new SpotifyIconLoadingTask().execute();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs after a filter pass is published: re-expands every visible group, because the filtered
     * group list can differ from the one last expanded, then redraws.
     */
    Filter.FilterListener mFilterListener = new Filter.FilterListener() {
        @Override
        public void onFilterComplete(int count) {
            for (int i = 0; i < mSpotifyListAdapter.getGroupCount(); i++)
                mSpotifyListView.expandGroup(i);
            mSpotifyListAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(getLayoutResourceId());
        initView();

        Utils.checkIconTrayEnabled(getBaseContext());
        Utils.checkIconThemeEnabled(getBaseContext());
        // Starts the asynchronous chain that eventually fills the list; until then the progress
        // view stays shown and search stays disabled.
        connectMSB();
    }

    private int getLayoutResourceId() {
        return R.layout.preload_launch_app_select_setting_main;
    }

    /**
     * No extra handling; the override only defers to the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initView() {

        mSpotifyListView = (ExpandableListView) findViewById(R.id.launch_apps_container);
        // The search box is disabled here and enabled only in initSearchView, once there is an
        // adapter for its queries to filter.
        ViewShapes.setGoToTop(mSpotifyListView, true, 0);

        mRootView = (ViewGroup) findViewById(R.id.root_view);
        mSearchView = (SearchView) findViewById(R.id.search_view);

        enableSearchView(mSearchView, false);

        mSpotifyListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //hide keyboard
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {}
        });

        TextView cancelTextView = (TextView) findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelTextView, true);
        DPUtils.limitFontLarge(cancelTextView);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TextView doneTextView = (TextView) findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneTextView, true);
        DPUtils.limitFontLarge(doneTextView);
        doneTextView.setEnabled(false);
        // Done starts disabled and is enabled only when an item becomes checked (in getChildView
        // or the adapter's onClick), so mCheckedItem is expected to be set when this runs.
        doneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvailableSpotifyItem item = mSpotifyListAdapter.mCheckedItem;

                Intent resultIntent = new Intent();

                StringBuilder label = new StringBuilder();
                StringBuilder params = new StringBuilder();

                // Display label is "group: item". For example, group "Mood" and item "Chill" give
                // "Mood: Chill".
                label.append(item.group)
                        .append(": ")
                        .append(item.label);

                // Parameter string is "categoryId;playlistId;label". With category "c1" and
                // playlist "p9" this gives "c1;p9;Mood: Chill". initPrevSetting reads tokens 0 and
                // 1 back, and getLabel reads token 2.
                params.append(item.categoryId)
                        .append(";")
                        .append(item.playlistId)
                        .append(";")
                        .append(label.toString());

                // The result is set only when both strings are non-empty; otherwise the activity
                // finishes with the default canceled result.
                if (!TextUtils.isEmpty(label.toString()) && !TextUtils.isEmpty(params.toString())) {
                    // class_type 3 is passed through unchanged for the receiver to interpret.
                    resultIntent.putExtra("class_type", 3);
                    resultIntent.putExtra("label_params", label.toString());
                    resultIntent.putExtra("intent_params", params.toString());

                    SepPreloadActionSpotifySettingActivity.this.setResult(RESULT_OK, resultIntent);
                }

                SepPreloadActionSpotifySettingActivity.this.finish();
            }
        });

    }

    /**
     * Called once the adapter exists. It enables the search view and wires its query changes to
     * the adapter filter.
     */
    private void initSearchView() {
        enableSearchView(mSearchView, true);
        SearchManager sm = (SearchManager)getSystemService(SEARCH_SERVICE);
        mSearchView.onActionViewExpanded();
        // Lets system search deliver ACTION_SEARCH intents, which onNewIntent handles.
        mSearchView.setSearchableInfo(sm.getSearchableInfo(getComponentName()));

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Utils.hideKeyboard(SepPreloadActionSpotifySettingActivity.this.getApplicationContext(), mSearchView);
                mSearchView.clearFocus();
                // Returning false keeps the SearchView's default submit handling after the
                // keyboard is hidden.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mSpotifyListAdapter != null) {
                    mSpotifyListAdapter.getFilter().filter(newText, mFilterListener);
                }
                return false;
            }
        });

        mSearchView.clearFocus();
    }

    /**
     * Recursively sets the enabled state on the view and all its descendants, so the inner text
     * field and buttons of the SearchView change together.
     */
    private void enableSearchView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableSearchView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Extracts the display label from a stored parameter string. An empty param returns old_label
     * unchanged, fewer than three tokens returns null, and otherwise the third token is returned.
     * For example, "c1;p9;Mood: Chill" gives "Mood: Chill".
     */
    public static String getLabel(Context context, String param, String old_label) {
        // split_token : ";"

        String label;
        String params = param;

        if (TextUtils.isEmpty(params)) {
            Log.d(TAG, "param is empty");
            return old_label;
        }

        String[] paramToken = params.split(";");

        if(paramToken.length < 3) {
            return null;
        }

        label = paramToken[2];

        return label;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Search intents from the system search UI copy the query into the box without submitting
        // it, then run the same filter as typing does.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            mSearchView.setQuery(query, false);
            mSpotifyListAdapter.getFilter().filter(query, mFilterListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending list-build or icon-load message so neither runs against a destroyed
        // activity, then releases the media browser connection.
        mHandler.removeCallbacksAndMessages(null);
        if (mBrowser != null) {
            mBrowser.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Category media ids in the order their parent loads reported them; this is the unfiltered
     * group order shown in the list.
     */
    private ArrayList<String> mGroupList = new ArrayList<>();
    /**
     * Playable items per category id. Each category load replaces its entry, and the icon task
     * iterates this map off the main thread.
     */
    private ConcurrentHashMap<String, ArrayList<AvailableSpotifyItem>> mChildHashMap = new ConcurrentHashMap<>();
    /**
     * Category media id to display title. Filled when a category is discovered, and read later
     * when its children arrive.
     */
    private HashMap<String, String> mGroupTitleMap = new HashMap<>();
    private MediaBrowser mBrowser = null;

    /**
     * Finds the target package's media browser service and connects to it. If the package has no
     * launcher activity it logs and returns, leaving the list in its loading state.
     */
    private void connectMSB() {

        PackageManager pm = getBaseContext().getPackageManager();
        String packageName = "com.spotify.music";

        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        String intentAction = MediaBrowserService.SERVICE_INTERFACE;

        ResolveInfo launchActivity = pm.resolveActivity(intent, 0);
        if (launchActivity != null && launchActivity.activityInfo != null) {
            List<ResolveInfo> servicesResolveInfos =
                    pm.queryIntentServices(new Intent(
                                    intentAction),
                            PackageManager.GET_RESOLVED_FILTER);

            // Falls back to the launcher activity's component if no MediaBrowserService from the
            // package is found below.
            ComponentName serviceComponenet = new ComponentName(
                    packageName,
                    launchActivity.activityInfo.name);


            // Scans all MediaBrowserService implementations on the device and keeps one from the
            // target package; if several match, the last one wins.
            for (ResolveInfo info : servicesResolveInfos) {
                if (info != null) {
                    if (info.serviceInfo.packageName.equals(packageName)) {
                        serviceComponenet = new ComponentName(info.serviceInfo.packageName,
                                info.serviceInfo.name);
                    }
                }
            }
            mBrowser = new MediaBrowser(getApplicationContext(),
                    serviceComponenet,
                    mCallback,
                    null);

            // Connection is asynchronous; mCallback.onConnected triggers the first subscription.
            mBrowser.connect();
        } else {
            Log.e(TAG, "activityInfo is null, package not installed");
        }
    }

    /**
     * Receives the children of every subscribed id, including the root and each category, and
     * hands them to updateMediaItem with their parent id.
     */
    final MediaBrowser.SubscriptionCallback mSubscriptionCallback = new MediaBrowser.SubscriptionCallback() {
        @Override
        public void onChildrenLoaded(@NonNull String parentId, @NonNull List<MediaBrowser.MediaItem> children) {
            super.onChildrenLoaded(parentId, children);
            updateMediaItem(parentId, children);
        }

        @Override
        public void onError(@NonNull String parentId) {
            super.onError(parentId);
            Log.d(TAG, "SubscriptionCallback onError : " + parentId);
        }
    };

    MediaBrowser.ConnectionCallback mCallback = new MediaBrowser.ConnectionCallback() {
        @Override
        public void onConnected() {
            super.onConnected();
            // Subscribing to the root starts discovery; categories are subscribed from
            // updateMediaItem as they are found.
            mBrowser.subscribe(SPOTIFY_BROWSE_PARENT_ID, mSubscriptionCallback);
        }

        @Override
        public void onConnectionSuspended() {
            Log.d(TAG, "onConnectionSuspended");
            super.onConnectionSuspended();
        }

        @Override
        public void onConnectionFailed() {
            Log.d(TAG, "onConnectionSuspended");
            super.onConnectionFailed();
        }
    };

    /**
     * Handles one parent's children. Browsable, non-playable children (up to ten) are recorded as
     * categories and subscribed. Playable, non-browsable children (up to five) become items under
     * categoryId. Children that are both browsable and playable match neither test and are
     * skipped.
     */
    private void updateMediaItem(@NonNull String categoryId, @NonNull List<MediaBrowser.MediaItem> children) {

        ArrayList<AvailableSpotifyItem> childArrayList = new ArrayList<>();
        // separate counters for categories and items
        int count = 0;
        int itemCount = 0;
        for (MediaBrowser.MediaItem item : children) {
            if (item.isBrowsable() && !item.isPlayable() && count < MAX_NUM_CATEGORY) {
                // add to category list
                mGroupList.add(item.getMediaId());
                mGroupTitleMap.put(item.getMediaId(), item.getDescription().getTitle().toString());
                mBrowser.subscribe(item.getMediaId(), mSubscriptionCallback);

                count++;
            }

            if (item.isPlayable() && !item.isBrowsable() && itemCount < MAX_NUM_CATEGORY_ITEM) {
                // add to child list
                AvailableSpotifyItem availableSpotifyItem = new AvailableSpotifyItem();
                availableSpotifyItem.categoryId = categoryId;
                // The group title comes from the map filled when this category was discovered. For
                // items loaded directly under the root id, no title has been recorded, so group is
                // null.
                availableSpotifyItem.group = mGroupTitleMap.get(categoryId);
                availableSpotifyItem.iconUri = item.getDescription().getIconUri();
                // Starts with whatever bitmap the description carries; the icon task may replace
                // it later with one loaded from iconUri.
                availableSpotifyItem.icon = item.getDescription().getIconBitmap();
                availableSpotifyItem.playlistId = item.getMediaId();
                availableSpotifyItem.label = item.getDescription().getTitle().toString();
                childArrayList.add(availableSpotifyItem);

                itemCount++;
            }
        }

        // Replaces any earlier list for this category, so a repeated load does not append
        // duplicates.
        mChildHashMap.put(categoryId, childArrayList);

        // Debounce: each load cancels the pending build and reposts it one second later. If loads
        // arrive at 0 ms, 400 ms and 900 ms, the list is built once, at about 1900 ms. A load that
        // arrives after the build triggers another rebuild.
        if (mHandler.hasMessages(MSG_INIT_SPOTIFY_ITEM)) {
            mHandler.removeMessages(MSG_INIT_SPOTIFY_ITEM);
        }

        mHandler.sendEmptyMessageDelayed(MSG_INIT_SPOTIFY_ITEM, 1000);
    }

    private void initSpotifyItemView() {
        // Marks the previously saved item before the adapter exists, so getChildView sees
        // isSelected and re-checks it and enables Done.
        initPrevSetting();

        // The adapter is given the activity's own collections rather than copies, so later data
        // changes are visible to it.
        mSpotifyListAdapter = new ApplicationListAdapter(getApplicationContext(), mGroupList, mChildHashMap, mGroupTitleMap);
        mSpotifyListView.setAdapter(mSpotifyListAdapter);
        mSpotifyListView.setTextFilterEnabled(false);


        for (int i = 0; i < mSpotifyListAdapter.getGroupCount(); i++)
            mSpotifyListView.expandGroup(i);

        mSpotifyListAdapter.notifyDataSetChanged();

        // Swaps the progress indicator for the list now that data is available.
        mSpotifyListView.setVisibility(View.VISIBLE);
        findViewById(R.id.apps_load_progress).setVisibility(View.GONE);

        TextView emptyTxt = (TextView) findViewById(R.id.no_result);
        mSpotifyListView.setEmptyView(emptyTxt);

        initSearchView();

        // Ensures only one icon reload is queued even if the list is rebuilt repeatedly.
        if (mHandler.hasMessages(MSG_LOAD_SPOTIFY_ITEM_ICON)) {
            mHandler.removeMessages(MSG_LOAD_SPOTIFY_ITEM_ICON);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SPOTIFY_ITEM_ICON);
    }

    /**
     * Loads a full bitmap for every item from its iconUri on a background thread, then redraws the
     * list on the UI thread.
     */
    private class SpotifyIconLoadingTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... empty) {

            for (String key : mChildHashMap.keySet()) {
                ArrayList<AvailableSpotifyItem> itemList = mChildHashMap.get(key);
                for (AvailableSpotifyItem item : itemList) {
                    try {
                        // On any failure the error is logged and the item keeps its previous icon,
                        // so one bad URI does not stop the rest.
                        item.icon = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                item.iconUri);
                    } catch (FileNotFoundException e) {
                        Log.e(TAG, e.getMessage());
                    } catch (IOException e) {
                        Log.e(TAG, e.getMessage());
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread after the icons are loaded and refreshes the list adapter.
         */
        @Override
        protected void onPostExecute(Void arg) {
            super.onPostExecute(arg);

            if (mSpotifyListAdapter != null) {
                mSpotifyListAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Expandable list of categories and their items with single-choice radio selection and text
     * filtering. Row data always comes from the filtered group list and child map, which point at
     * the full data while no filter is active.
     */
    private class ApplicationListAdapter extends BaseExpandableListAdapter implements View.OnClickListener, Filterable {

        /**
         * Application context passed in by the activity, used for inflating rows and resolving
         * colors.
         */
        private Context mContext;
        private ArrayList<String> mGroupList;
        private ArrayList<String> mFilteredGroupList;
        private ConcurrentHashMap<String, ArrayList<AvailableSpotifyItem>> mChildHashMap;
        private ConcurrentHashMap<String, ArrayList<AvailableSpotifyItem>> mFilteredChildHashMap;

        private HashMap<String, String> mGroupTitleMap;

        /**
         * Last published filter text, used to highlight matches; empty or null means no
         * highlighting.
         */
        private String mFilterWord;
        private SearchFilter mSearchFilter;

        /**
         * Holder of the row currently being bound; it is reassigned on every getGroupView and
         * getChildView call.
         */
        private ViewHolder mViewHolder = null;
        /**
         * Holder and item of the single checked row; both are null when nothing is checked.
         */
        private ViewHolder mCheckedViewHolder;
        private AvailableSpotifyItem mCheckedItem;

        public ApplicationListAdapter(Context context, ArrayList<String> groupList,
                                      ConcurrentHashMap<String, ArrayList<AvailableSpotifyItem>> itemHashMap,
                                      HashMap<String, String> groupTitleMap) {

            this.mContext = context;
            this.mGroupList = groupList;
            // With no filter applied, the filtered fields alias the full list and map.
            this.mFilteredGroupList = groupList;
            this.mChildHashMap = itemHashMap;
            this.mFilteredChildHashMap = itemHashMap;
            this.mGroupTitleMap = groupTitleMap;

            // Creates the filter instance up front.
            getFilter();
        }

        @Override
        public int getGroupCount() {
            return (mFilteredGroupList != null) ? mFilteredGroupList.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up the children through the filtered group key at this position; a category
            // with no loaded children counts as zero.
            if (mFilteredChildHashMap == null || mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)) == null)
                return 0;
            else
                return mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return (mFilteredGroupList != null) ? mFilteredGroupList.get(groupPosition) : null;
        }

        @Override
        public AvailableSpotifyItem getChild(int groupPosition, int childPosition) {
            if (mFilteredChildHashMap == null || mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)) == null)
                return null;
            else
                return mFilteredChildHashMap.get(mFilteredGroupList.get(groupPosition)).get(childPosition);
        }

        /**
         * Ids are plain positions and change when filtering reorders rows, which is why
         * hasStableIds reports false.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.preload_launch_app_title, parent, false);

                mViewHolder = new ViewHolder();

                mViewHolder.groupTitleTextView = (TextView) convertView.findViewById(R.id.group_title);

                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // Group titles are highlighted with the current filter word, just like item labels.
            highlightFilterWord(mGroupTitleMap.get(mFilteredGroupList.get(groupPosition)), mViewHolder.groupTitleTextView);

            convertView.setOnClickListener(null);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.preload_launch_app_select_item, parent, false);
                mViewHolder.childDescriptionTextView = (TextView) convertView.findViewById(R.id.label);
                mViewHolder.childIconView = (ImageView) convertView.findViewById(R.id.image);
                mViewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_btn);

                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // Resolves the item defensively. If the category key is empty or the position is past
            // the end of its list, item stays null and the row is left without bound text.
            AvailableSpotifyItem item = null;
            String subCategory = mFilteredGroupList.get(groupPosition);
            if (!TextUtils.isEmpty(subCategory)) {
                ArrayList<AvailableSpotifyItem> childItems = mFilteredChildHashMap.get(subCategory);
                if (childItems != null && childItems.size() > childPosition) {
                    item = childItems.get(childPosition);
                }
            }

            if (item != null) {

                highlightFilterWord(item.label, mViewHolder.childDescriptionTextView);
                mViewHolder.childIconView.setImageBitmap(item.icon);

                // Rebinding a selected item records it as the checked one and enables Done. This
                // is how a selection restored by initPrevSetting, or one scrolled back into view,
                // is reconnected.
                if (item.isSelected) {
                    mViewHolder.radioButton.setChecked(true);
                    mCheckedViewHolder = mViewHolder;
                    mCheckedItem = item;
                    SepPreloadActionSpotifySettingActivity.this.findViewById(R.id.btn_done).setEnabled(true);
                } else {
                    mViewHolder.radioButton.setChecked(false);
                }
            }

            // The holder keeps the bound item so onClick can find which item a tapped row shows.
            mViewHolder.item = item;
            convertView.setOnClickListener(this);

            return convertView;
        }


        private LayoutInflater getLayoutInflater() {
            return LayoutInflater.from(mContext);
        }

        /**
         * Enforces a single selection across all groups. The previously checked item is cleared
         * first. Tapping a different item checks it; tapping the checked item again leaves nothing
         * selected. For example, with A checked, tapping B unchecks A and checks B, while tapping
         * A again unchecks A and disables Done.
         */
        @Override
        public void onClick(View v) {
            ViewHolder mHolder = (ViewHolder) v.getTag();

            if (mHolder != null && mHolder.item != null) {
                // Deselect
                if (mCheckedViewHolder != null) {
                    mCheckedItem.isSelected = false;
                    mCheckedViewHolder.radioButton.setChecked(false);
                }

                if (mHolder.item != mCheckedItem) {
                    // The previous selection was just cleared, so toggling here normally sets the
                    // new item to selected.
                    mHolder.item.isSelected = !mHolder.item.isSelected;
                    mHolder.radioButton.setChecked(mHolder.item.isSelected);
                    mCheckedViewHolder = mHolder;
                    mCheckedItem = mHolder.item;
                    SepPreloadActionSpotifySettingActivity.this.findViewById(R.id.btn_done).setEnabled(true);
                } else {
                    mCheckedViewHolder = null;
                    mCheckedItem = null;
                    SepPreloadActionSpotifySettingActivity.this.findViewById(R.id.btn_done).setEnabled(false);
                }
            }
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        @Override
        public Filter getFilter() {

            if (mSearchFilter == null) {
                mSearchFilter = new SearchFilter();
            }
            return mSearchFilter;

        }

        /**
         * Filtering runs on the Filter's worker thread, and the results are swapped in on the UI
         * thread in publishResults.
         */
        private class SearchFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<String> filteredGroupList = new ArrayList<>();
                ConcurrentHashMap<String, ArrayList<AvailableSpotifyItem>> filteredChildHashMap = new ConcurrentHashMap<>();

                // Matching is a case-insensitive substring test. A category whose title matches
                // keeps all its items, as a copied list. Otherwise the category is kept only if
                // some item labels match, and only those items are kept. For example, "rock" keeps
                // "Rock Classics" whole, but keeps "Workout" only with its "Rock Anthems" item.
                if (constraint != null && constraint.length() > 0) {

                    for (String key : mGroupList) {

                        if (mGroupTitleMap.get(key).toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredGroupList.add(key);

                            ArrayList<AvailableSpotifyItem> childItems = mChildHashMap.get(key);
                            ArrayList<AvailableSpotifyItem> filteredChildItems = new ArrayList<>();
                            if (childItems != null) {
                                filteredChildItems.addAll(childItems);
                            }
                            filteredChildHashMap.put(key, filteredChildItems);

                        } else {
                            ArrayList<AvailableSpotifyItem> childItems = mChildHashMap.get(key);
                            ArrayList<AvailableSpotifyItem> filteredChildItems = new ArrayList<>();
                            if (childItems == null) {
                                continue;
                            }
                            boolean isMatched = false;
                            for (AvailableSpotifyItem item : childItems) {
                                if (item.label.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    filteredChildItems.add(item);
                                    isMatched = true;
                                }
                            }

                            if (isMatched) {
                                filteredChildHashMap.put(key, filteredChildItems);
                                filteredGroupList.add(key);
                            }
                        }
                    }

                    results.count = filteredGroupList.size();
                    results.values = new Pair<>(filteredGroupList, filteredChildHashMap);

                } else {
                    results.count = mGroupList.size();
                    results.values = new Pair<>(mGroupList, mChildHashMap);
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Stores the query for highlighting; the listener then expands groups and calls
                // notifyDataSetChanged.
                mFilterWord = constraint.toString();
                Pair<ArrayList<String>, ConcurrentHashMap<String, ArrayList<AvailableSpotifyItem>>> values =
                        (Pair<ArrayList<String>, ConcurrentHashMap<String, ArrayList<AvailableSpotifyItem>>>) results.values;
                mFilteredGroupList = values.first;
                mFilteredChildHashMap = values.second;
            }
        }


        /**
         * Colors only the first case-insensitive occurrence of the filter word. For example, text
         * "Rock Classics" with filter "cla" gives begin 5 and colors characters 5 to 8. With no
         * filter, the plain text is set.
         */
        private void highlightFilterWord(String text, TextView textView) {
            if (!TextUtils.isEmpty(mFilterWord)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                int begin = text.toLowerCase().indexOf(mFilterWord.toLowerCase());
                if (begin >= 0) {

                    builder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.alarm_repeat_toggle_btn_text_color_select)), begin, begin + mFilterWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(builder);
            } else {
                textView.setText(text);
            }
        }
    }


    /**
     * Restores the earlier choice from the launching intent's intent_params, in the same
     * "categoryId;playlistId;label" format that Done writes. Every item in that category with the
     * matching playlist id is marked selected.
     */
    private void initPrevSetting() {
        Intent intent = getIntent();

        String params = intent.getStringExtra("intent_params");
        String[] paramToken;
        String category_id;
        String playlist_id;

        if(params != null && !TextUtils.isEmpty(params)) {
            paramToken = params.split(";");
            category_id = paramToken[0];
            playlist_id = paramToken[1];
            // Only categories that have already loaded can be matched; if the saved category is
            // absent, nothing is preselected.
            ArrayList<AvailableSpotifyItem> findArrayList = mChildHashMap.get(category_id);
            if (findArrayList != null && findArrayList.size() > 0) {
                for (AvailableSpotifyItem item : findArrayList) {
                    if (item.playlistId.equals(playlist_id)) {
                        item.isSelected = true;
                    }
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up button closes the picker without setting a result.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Per-row view references cached in the row's tag. Group rows fill only groupTitleTextView;
     * item rows fill the other fields.
     */
    static class ViewHolder {
        public TextView groupTitleTextView;
        public TextView childDescriptionTextView;
        public ImageView childIconView;
        public RadioButton radioButton;
        public AvailableSpotifyItem item;
    }

    /**
     * One selectable item. categoryId and playlistId form the saved parameters, group and label
     * form the display text, and isSelected is the radio state shared between initPrevSetting, the
     * adapter and onClick.
     */
    static class AvailableSpotifyItem {

        String label = null;
        String playlistId = null;
        String categoryId = null;
        String group = null;
        Uri iconUri = null;
        Bitmap icon = null;
        boolean isSelected = false;
    }
}
