/*
 * Lets the user choose an app widget and returns the choice to the caller as a "widget_id" string
 * extra in the activity result. A background task takes the provider list from WidgetManager and
 * skips blocked providers. It groups the rest into lists keyed by package name, may add a
 * synthetic "runestone_recommended_apps" entry, and sorts groups by app name and each group by
 * label with a locale collator. One adapter class drives both the main grid and a folder grid.
 * Tapping a multi-widget group fills the folder grid; tapping a single widget binds a new id and
 * may run its configure activity first, with results returning through onActivityResult or a
 * preference observer.
 */
package com.samsung.android.app.routines.settings;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.pluswidget.RecommendedAppWidgetProvider;
import com.samsung.android.app.routines.pluswidget.WidgetManager;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.settings.item.PreviewWidget;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import com.samsung.android.app.routines.platform.CurrentUserHandle;
import com.samsung.android.app.routines.platform.ViewShapes;

public class RoutineSettingsWidgetAddActivity extends Activity {

    private static final String TAG = RoutineSettingsWidgetAddActivity.class.getSimpleName();

    /**
     * Request code for the widget configure activity; the preference observer also reuses it when
     * the configure step ran in a separate task.
     */
    static final int REQUEST_CREATE_APPWIDGET = 1;
    private static final int REQUEST_BIND_APPWIDGET = 11;
    private GridView mWidgetPreviewFolderGridView;

    /**
     * Adapter used for both the main grid and the folder grid. Each value list in mItems is one
     * cell, and its position is its index in insertion order. The cell type is worked out from the
     * list each time it is needed, not stored.
     */
    public class WidgetPreviewListAdapter extends BaseAdapter implements View.OnClickListener {

        private Context mContext;
        /**
         * Insertion order defines cell positions. Keys are package names in the main grid,
         * provider class names in the folder grid, or the fixed runestone key.
         */
        private LinkedHashMap<String, ArrayList<PreviewWidget>> mItems = new LinkedHashMap<>();
        private LayoutInflater mInflater;
        private PackageManager mPackageManager;
        private int mDensityDpi = 0;
        private int mItemHeight = 0;

        private final int SINGLE_WIDGET_TYPE = 0;
        private final int FOLDER_WIDGET_TYPE = 1;
        private final int RUNESTONE_FAVORITE_APP_TYPE = 2;

        public WidgetPreviewListAdapter(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mPackageManager = mContext.getPackageManager();
            mDensityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
            // Every cell is 24.2% of the activity height; for example, a 2000 px activity gives
            // cells int(484.0) = 484 px tall.
            mItemHeight = (int) (Utils.getActualActivityHeight(mContext) * 0.242);
        }

        @Override
        public int getCount() {
            // The map values are copied into a new list on every call so they can be indexed by
            // position, so each call costs time proportional to the number of groups.
            ArrayList<ArrayList<PreviewWidget>> previewWidgetsList = new ArrayList<>(mItems.values());
            return previewWidgetsList.size();
        }

        @Override
        public Object getItem(int position) {
            ArrayList<ArrayList<PreviewWidget>> previewWidgetsList = new ArrayList<>(mItems.values());
            return previewWidgetsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            Holder holder = null;
            int widgetType = getItemViewType(position);
            if (view == null) {
                switch (widgetType) {
                    case RUNESTONE_FAVORITE_APP_TYPE:
                    case SINGLE_WIDGET_TYPE:
                        // Inflated without a parent, so layout params from the XML root are not
                        // applied; the explicit LayoutParams below give every cell the same fixed
                        // height.
                        view = mInflater.inflate(R.layout.widget_preview_list_item, null);
                        holder = new SinglePreviewHolder(view);
                        break;
                    case FOLDER_WIDGET_TYPE:
                        view = mInflater.inflate(R.layout.widget_preview_list_folder_item, null);
                        holder = new FolderPreviewHolder(view);
                        break;
                }
                ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
                view.setLayoutParams(param);
                // The adapter itself is the click listener for every cell and finds the tapped
                // cell again through the holder stored as the tag.
                view.setOnClickListener(this);
                view.setTag(holder);
            } else {
                // getViewTypeCount reports three types, so GridView only hands back a recycled
                // view of the same type. The holder cast therefore matches the layout that was
                // inflated for it.
                holder = (Holder) view.getTag();
            }

            PreviewWidget item;
            switch (widgetType) {
                case RUNESTONE_FAVORITE_APP_TYPE:
                    SinglePreviewHolder runestoneHolder = (SinglePreviewHolder) holder;
                    ArrayList<ArrayList<PreviewWidget>> previewWidgetsList = new ArrayList<>(mItems.values());
                    item = previewWidgetsList.get(position).get(0);
                    // The position is rewritten on every bind because a recycled view may now show
                    // a different cell, and onClick relies on it.
                    runestoneHolder.position = position;

                    // The recommended-apps cell takes its preview from
                    // RecommendedAppWidgetProvider rather than from the PreviewWidget. The image
                    // is only set when a drawable comes back.
                    Drawable bitmap = RecommendedAppWidgetProvider.getPreview(mContext);
                    if (bitmap != null) {
                        runestoneHolder.preview.setImageDrawable(bitmap);
                    }
                    runestoneHolder.title.setText(item.getLabel());
                    // Shows the grid footprint as columns then rows; for the recommended-apps
                    // entry that is 4 and 1, as set in addRunestoneWidget.
                    runestoneHolder.size.setText(getString(R.string.widget_dims_format, item.getCol(), item.getRow()));
                    break;
                case SINGLE_WIDGET_TYPE:
                    SinglePreviewHolder singleHolder = (SinglePreviewHolder) holder;
                    previewWidgetsList = new ArrayList<>(mItems.values());
                    item = previewWidgetsList.get(position).get(0);

                    singleHolder.position = position;
                    singleHolder.preview.setImageDrawable(item.getPreviewImg(mDensityDpi, mContext, mPackageManager));
                    singleHolder.title.setText(item.getLabel());
                    singleHolder.size.setText(getString(R.string.widget_dims_format, item.getCol(), item.getRow()));
                    break;
                case FOLDER_WIDGET_TYPE:
                    FolderPreviewHolder folderHolder = (FolderPreviewHolder) holder;
                    ArrayList<ArrayList<PreviewWidget>> previewWidgets = new ArrayList<>(mItems.values());
                    ArrayList<PreviewWidget> items = previewWidgets.get(position);

                    folderHolder.position = position;
                    // A folder cell shows the preview and app name of its first widget, plus the
                    // number of widgets in the group.
                    folderHolder.preview.setImageDrawable(items.get(0).getPreviewImg(mDensityDpi, mContext, mPackageManager));
                    folderHolder.title.setText(items.get(0).getAppName());
                    folderHolder.number.setText(String.valueOf(items.size()));
                    break;
            }

            return view;
        }

        @Override
        public void onClick(View view) {
            Holder holder = (Holder) view.getTag();

            // The type is computed again from the stored position at click time, so it follows the
            // data currently set on this adapter.
            int widgetType = getItemViewType(holder.position);
            switch (widgetType) {
                case RUNESTONE_FAVORITE_APP_TYPE:
                    onClickRunestoneAppType(holder);
                    break;
                case SINGLE_WIDGET_TYPE:
                    onClickSingleWidget(holder);
                    break;
                case FOLDER_WIDGET_TYPE:
                    onClickFolderWidget(holder);
                    break;
            }
        }

        /**
         * A list with more than one widget is a folder. A one-widget list with property type 1
         * (set only by addRunestoneWidget) is the recommended-apps cell. Every list built by
         * addWidgetPreview and addRunestoneWidget holds at least one widget, so get(0) has an
         * element.
         */
        @Override
        public int getItemViewType(int position) {
            ArrayList<ArrayList<PreviewWidget>> previewWidgetsList = new ArrayList<>(mItems.values());
            ArrayList<PreviewWidget> item = previewWidgetsList.get(position);

            if (item.size() > 1) {
                return FOLDER_WIDGET_TYPE;
            }

            int type = item.get(0).getPropertyType();
            if (type == 1) {
                return RUNESTONE_FAVORITE_APP_TYPE;
            }
            return SINGLE_WIDGET_TYPE;
        }

        @Override
        public int getViewTypeCount() {
            // Must stay equal to the number of distinct type constants returned by
            // getItemViewType, which GridView uses to size its recycle pools.
            return 3;
        }

        /**
         * Stores the given map itself without copying. Callers must call notifyDataSetChanged
         * afterwards for the grid to redraw.
         */
        public void setItems(LinkedHashMap<String, ArrayList<PreviewWidget>> items) {
            mItems = items;
        }

        public LinkedHashMap<String, ArrayList<PreviewWidget>> getItems() {
            return mItems;
        }

        private void onClickSingleWidget(Holder holder) {
            ArrayList<ArrayList<PreviewWidget>> previewWidgetsList = new ArrayList<>(mItems.values());
            PreviewWidget previewWidget = previewWidgetsList.get(holder.position).get(0);
            AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) previewWidget.getInfo();
            // A fresh id is allocated before binding. If the bind is refused, the same id is
            // handed to the system bind request instead.
            int appWidgetId = WidgetManager.getInstance(getBaseContext()).allocateAppWidgetId();

            if (WidgetManager.getInstance(getBaseContext()).bindAppWidgetIdIfAllowed(appWidgetId,
                    appWidgetProviderInfo, getDefaultOptionsForWidget(mContext, appWidgetProviderInfo, previewWidget))) {
                if (appWidgetProviderInfo.configure != null) {
                    // Remembered so getAppWidgetId can fall back to it when the configure activity
                    // returns no id extra.
                    mPendingAddWidgetId = appWidgetId;
                    startConfigActivity(appWidgetProviderInfo, appWidgetId,
                            RoutineSettingsWidgetAddActivity.this, REQUEST_CREATE_APPWIDGET);
                } else {
                    // With no configure activity, the bound id is returned straight away and the
                    // picker closes.
                    setActivityResult(appWidgetId);
                    finish();
                }
            } else {
                // The bind was not allowed directly, so the user is asked through
                // ACTION_APPWIDGET_BIND. Its outcome arrives in onActivityResult as
                // REQUEST_BIND_APPWIDGET.
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, appWidgetProviderInfo.provider);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, CurrentUserHandle.getCurrentUserHandle());

                Utils.startActivityForResultSafely(RoutineSettingsWidgetAddActivity.this, intent, REQUEST_BIND_APPWIDGET);
            }
        }

        private void onClickRunestoneAppType(Holder holder) {
            Intent resultValue = new Intent();
            // No widget id is allocated for this entry; the caller receives the fixed key string
            // instead of a number.
            resultValue.putExtra("widget_id", "runestone_recommended_apps");
            setResult(Activity.RESULT_OK, resultValue);
            finish();
        }

        private void onClickFolderWidget(Holder holder) {
            ArrayList<ArrayList<PreviewWidget>> itemsList = new ArrayList<>(mItems.values());
            ArrayList<PreviewWidget> widgetPreviews = itemsList.get(holder.position);

            // Each widget of the group gets its own one-element list keyed by provider class name,
            // so in the folder grid each one is a separate cell rather than another folder.
            LinkedHashMap<String, ArrayList<PreviewWidget>> folderlist = new LinkedHashMap<>();
            for (PreviewWidget previewWidget : widgetPreviews) {
                AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) previewWidget.getInfo();
                ArrayList<PreviewWidget> items = new ArrayList<>();
                items.add(previewWidget);
                folderlist.put(appWidgetProviderInfo.provider.getClassName(), items);
            }

            // The folder grid has its own adapter instance, but its clicks go through the same
            // onClick. Tapping a widget inside the folder therefore follows the single-widget
            // path.
            mWidgetPreviewFolderListAdapter.setItems(folderlist);
            mWidgetPreviewFolderListAdapter.notifyDataSetChanged();
            mPreviewFolderTitle.setText(widgetPreviews.get(0).getAppName());
            // Opening a folder swaps the grids. onBackPressed and the home option swap them back
            // before leaving the activity.
            mWidgetFolderContainer.setVisibility(View.VISIBLE);
            mWidgetPreviewGridView.setVisibility(View.GONE);
        }

        /**
         * Base holder shared by both layouts; the subclasses add the size or count label that only
         * their layout contains.
         */
        private class Holder {
            public View parent;
            public ImageView preview;

            public TextView title;
            public int position;

            public Holder(View parent) {
                this.parent = parent;
                preview = (ImageView) parent.findViewById(R.id.widget_preview_img);
                title = (TextView) parent.findViewById(R.id.widget_preview_title);
            }
        }

        private class SinglePreviewHolder extends Holder {
            public TextView size;

            public SinglePreviewHolder(View parent) {
                super(parent);
                size = (TextView) parent.findViewById(R.id.widget_preview_size);
            }
        }

        private class FolderPreviewHolder extends Holder {
            public TextView number;

            public FolderPreviewHolder(View parent) {
                super(parent);
                number = (TextView) parent.findViewById(R.id.widget_preview_number);
            }
        }
    }

    /**
     * Holds the loading task started in init.
     */
    private WidgetPreviewLoadingTask mWidgetPreviewLoadingTask;
    private ViewGroup mWidgetFolderContainer;
    private TextView mPreviewFolderTitle;
    private GridView mWidgetPreviewGridView;
    private WidgetPreviewListAdapter mWidgetPreviewListAdapter;
    private WidgetPreviewListAdapter mWidgetPreviewFolderListAdapter;
    private ContentObserver mPrefContentObserver;
    /**
     * -1 means no widget is waiting for its configure activity; it is set just before that
     * activity starts and cleared when the result is read.
     */
    private int mPendingAddWidgetId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_settings_widget_add_layout);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the preference observer if one is still registered, so it does not outlive the
        // activity.
        unRegistgerContentObserver();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button first closes an open folder and only finishes the activity from the main
        // grid. The superclass is called in both cases.
        if (menuItem.getItemId() == android.R.id.home) {
            if (mWidgetFolderContainer.getVisibility() == View.VISIBLE) {
                mWidgetFolderContainer.setVisibility(View.GONE);
                mWidgetPreviewGridView.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open folder first; only from the main grid does it fall through to the
        // default behaviour.
        if (mWidgetFolderContainer.getVisibility() == View.VISIBLE) {
            mWidgetFolderContainer.setVisibility(View.GONE);
            mWidgetPreviewGridView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the sorted group map off the main thread. onPreExecute and onPostExecute run on the
     * main thread and are the only steps that touch the adapter and grid.
     */
    private class WidgetPreviewLoadingTask
            extends AsyncTask<Void, Void, LinkedHashMap<String, ArrayList<PreviewWidget>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Empties the grid and hides it while loading. INVISIBLE keeps its layout space, so
            // the screen does not reflow when results arrive.
            mWidgetPreviewListAdapter.setItems(new LinkedHashMap<String, ArrayList<PreviewWidget>>());
            mWidgetPreviewListAdapter.notifyDataSetChanged();
            mWidgetPreviewGridView.setVisibility(View.INVISIBLE);
        }

        @Override
        protected LinkedHashMap<String, ArrayList<PreviewWidget>> doInBackground(Void... params) {
            LinkedHashMap<String, ArrayList<PreviewWidget>> widgetPreviews = new LinkedHashMap<>();
            List<AppWidgetProviderInfo> appWidgetProviderInfos = WidgetManager.getInstance(getBaseContext()).getWidgetInfoList();

            // The recommended-apps entry is only added when RuneStoneManager reports ready and
            // returns a non-empty list when asked with 5. Like every other entry, its final place
            // is set by the sort below.
            if (RuneStoneManager.getInstance(RoutineSettingsWidgetAddActivity.this).isReadyTPOFavoriteApps()) {
                ArrayList<String> favoriteTPOList = RuneStoneManager.getInstance(RoutineSettingsWidgetAddActivity.this).getFavoriteAppsAllTPO(5);
                if (favoriteTPOList != null && !favoriteTPOList.isEmpty()) {
                    addRunestoneWidget(widgetPreviews);
                }
            }

            for (AppWidgetProviderInfo widgetInfo : appWidgetProviderInfos) {
                // Blocked providers never reach the map, so they get no cell.
                if (WidgetManager.isBlockedWidget(widgetInfo.provider)) {
                    continue;
                }
                addWidgetPreview(widgetPreviews, widgetInfo);
            }

            // Sort Apps
            final Map<String, String> appNames = new HashMap<>();
            // Collects each group key with the app name of its first widget; these names alone
            // decide the order of the groups.
            Set<Map.Entry<String, ArrayList<PreviewWidget>>> set = widgetPreviews.entrySet();
            Iterator<Map.Entry<String, ArrayList<PreviewWidget>>> it = set.iterator();

            Entry<String, ArrayList<PreviewWidget>> me;
            while (it.hasNext()) {
                me = it.next();
                ArrayList<PreviewWidget> list = me.getValue();
                // A key whose list is empty gets no name here, and getSortedByPackage then leaves
                // it out of the result.
                if (list.size() > 0) {
                    appNames.put(me.getKey(), list.get(0).getAppName());
                }
            }

            // Orders the keys by app name with the default-locale collator; see sortByValues.
            Map<String, String> sortedAppNames = sortByValues(appNames);

            // Rebuilds the map in that order and sorts each group's widgets by label.
            LinkedHashMap<String, ArrayList<PreviewWidget>> sortedWidgetPreviews = getSortedByPackage(sortedAppNames, widgetPreviews);

            return sortedWidgetPreviews;
        }

        @Override
        protected void onPostExecute(LinkedHashMap<String, ArrayList<PreviewWidget>> result) {
            super.onPostExecute(result);

            // Replaces the empty map set in onPreExecute with the sorted result, then shows the
            // grid again.
            mWidgetPreviewListAdapter.setItems(result);
            mWidgetPreviewListAdapter.notifyDataSetChanged();
            mWidgetPreviewGridView.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = Utils.getActualActivityHeight(getBaseContext());

        final ViewGroup rootView = (ViewGroup) findViewById(R.id.root_view);
        // Both the root view and the folder container get rounded corners with radius 15 and the
        // same colour.
        ViewShapes.setRoundedCorners(rootView, 15);
        ViewShapes.setRoundedCornerColor(rootView, 15, getColor(R.color.sec_widget_round_and_bgcolor));

        // widget preview grid view
        mWidgetPreviewGridView = (GridView) findViewById(R.id.widget_preview_list);
        // Spacing scales with the screen. For a 1080 px wide, 2000 px tall screen, int(47.52) = 47
        // px horizontally, int(70.0) = 70 px vertically, and int(148.0) = 148 px top and bottom
        // padding.
        mWidgetPreviewGridView.setHorizontalSpacing((int) (screenWidth * 0.044));
        mWidgetPreviewGridView.setVerticalSpacing((int) (screenHeight * 0.035));
        mWidgetPreviewGridView.setPadding(0, (int) (screenHeight * 0.074), 0, (int) (screenHeight * 0.074));

        // Two separate adapter instances are made, one per grid, so opening a folder never changes
        // the main grid's data.
        mWidgetPreviewListAdapter = new WidgetPreviewListAdapter(getBaseContext());
        mWidgetPreviewGridView.setAdapter(mWidgetPreviewListAdapter);

        // widget preview folder container
        mWidgetFolderContainer = (ViewGroup) findViewById(R.id.widget_preview_folder_container);
        ViewShapes.setRoundedCorners(mWidgetFolderContainer, 15);
        ViewShapes.setRoundedCornerColor(mWidgetFolderContainer, 15, getColor(R.color.sec_widget_round_and_bgcolor));

        // widget preview folder grid view
        mWidgetPreviewFolderGridView = (GridView) mWidgetFolderContainer.findViewById(R.id.widget_preview_folder_list);
        mWidgetPreviewFolderGridView.setHorizontalSpacing((int) (screenWidth * 0.044));
        mWidgetPreviewFolderGridView.setVerticalSpacing((int) (screenHeight * 0.035));

        mPreviewFolderTitle = (TextView) findViewById(R.id.widget_preview_folder_title);
        mWidgetPreviewFolderListAdapter = new WidgetPreviewListAdapter(getBaseContext());
        mWidgetPreviewFolderGridView.setAdapter(mWidgetPreviewFolderListAdapter);

        mWidgetPreviewLoadingTask = new WidgetPreviewLoadingTask();
        // Started only after both adapters and grids exist, because onPreExecute uses the main
        // adapter and grid.
        mWidgetPreviewLoadingTask.execute();

        // The go-to-top call may be missing on some platforms; the NoSuchMethodError is caught so
        // the screen still opens and only a debug line is logged.
        try {
            ViewShapes.setGoToTop(mWidgetPreviewGridView, true, 0);
        } catch (NoSuchMethodError e) {
            RoutineLog.d(TAG, "onCreate: semSetGoToTopEnabled no available");
        }
    }

    /**
     * Turns a widget id into the activity result. Positive ids are returned as a string extra with
     * RESULT_OK; any other id gives RESULT_CANCELED.
     */
    private void setActivityResult(int appWidgetId) {
        RoutineLog.d(TAG, String.valueOf(appWidgetId));
        Intent resultValue = new Intent();

        if (appWidgetId > 0) {
            resultValue.putExtra("widget_id", String.valueOf(appWidgetId));
            setResult(Activity.RESULT_OK, resultValue);
        } else {
            setResult(Activity.RESULT_CANCELED, resultValue);
        }
    }

    private void addRunestoneWidget(LinkedHashMap<String, ArrayList<PreviewWidget>> widgetPreviews) {
        String label = getString(R.string.recommended_apps);
        String key = "runestone_recommended_apps";
        ArrayList<PreviewWidget> widgetList = new ArrayList<>();
        // The recommended-apps entry is a 4 by 1 preview keyed by the same string that
        // onClickRunestoneAppType returns as widget_id.
        PreviewWidget previewWidget = new PreviewWidget(key, label, 4, 1);
        // Property type 1 is what getItemViewType checks to show this entry with the
        // recommended-apps preview.
        previewWidget.setPropertyType(1);
        widgetList.add(previewWidget);
        widgetPreviews.put(key, widgetList);
    }

    private void addWidgetPreview(LinkedHashMap<String, ArrayList<PreviewWidget>> widgetPreviews,
                                  AppWidgetProviderInfo widgetInfo) {
        // Groups providers by package. The first provider of a package creates its list, and later
        // ones append in provider-list order until the group sort runs.
        ArrayList<PreviewWidget> lists = widgetPreviews.get(widgetInfo.provider.getPackageName());
        PreviewWidget previweWidget = new PreviewWidget(getBaseContext(), widgetInfo);

        if (lists != null) {
            lists.add(previweWidget);
        } else {
            ArrayList<PreviewWidget> list = new ArrayList<>();
            list.add(previweWidget);
            widgetPreviews.put(widgetInfo.provider.getPackageName(), list);
        }

        RoutineLog.d(TAG, previweWidget.toString() + " minWidth=" + widgetInfo.minWidth
                + ",minResizeWidth=" + widgetInfo.minResizeWidth
                + ",minHeight=" + widgetInfo.minHeight
                + ",minResizeHeight=" + widgetInfo.minResizeHeight
                + ", comp=" + widgetInfo.provider);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Calling this again while an observer is registered does nothing, so at most one observer
     * exists at a time.
     */
    private void registerContentObserver() {
        if (mPrefContentObserver != null) {
            return;
        }

        mPrefContentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // The separate-task configure flow reports its result by writing
                // "pending_widget_id" to preferences, and this callback reads it back.
                String strWidget = Utils.getSharedPrefsData(RoutineSettingsWidgetAddActivity.this,
                        "pending_widget_id");
                // Unregistering first makes the observer one-shot, so later preference changes are
                // ignored.
                unRegistgerContentObserver();
                if (!TextUtils.isEmpty(strWidget)) {
                    RoutineLog.e(TAG, "ContentObserver : strWidget : " + strWidget);
                    // The stored value must be a decimal integer; any other non-empty text makes
                    // parseInt throw.
                    int appWidgetId = Integer.parseInt(strWidget);
                    if (appWidgetId >= 0) {
                        // The stored value is reset to "-1" so the same id is not picked up twice.
                        Utils.putSharedPrefsData(RoutineSettingsWidgetAddActivity.this,
                                "pending_widget_id", "-1");
                        // A resultCode of -1 is the value of Activity.RESULT_OK, so any id of 0 or
                        // more takes the success path.
                        requestCreateOrPickAppWidget(REQUEST_CREATE_APPWIDGET, -1, appWidgetId);
                        Handler handler = new Handler();
                        // After 300 ms the dummy activity is started again from this activity's
                        // context.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(RoutineSettingsWidgetAddActivity.this,
                                        RoutineSettingWidgetDummyActivity.class));
                                startActivity(intent);
                            }
                        }, 300);
                    }
                }
            }
        };

        getContentResolver().registerContentObserver(RoutineContentProvider.PREFENCE_URI, true, mPrefContentObserver);
    }

    private void unRegistgerContentObserver() {
        if (mPrefContentObserver != null) {
            getContentResolver().unregisterContentObserver(mPrefContentObserver);
            mPrefContentObserver = null;
        }
    }

    private void startConfigActivity(AppWidgetProviderInfo appWidget, int widgetId,
                                     Activity activity, int requestCode) {
        // Whether the configure activity must run in its own task is decided by its component name
        // alone.
        boolean isSperatedTask = isSperateTask(appWidget.configure);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        intent.setComponent(appWidget.configure);
        RoutineLog.d(TAG, "startConfigActivity isSperated= " + isSperatedTask);
        // In the separate-task path the configure result cannot come back through
        // onActivityResult. The dummy activity is started in a new task with the flattened
        // configure component, and the preference observer is registered first to pick up the
        // outcome.
        if (isSperatedTask) {
            registerContentObserver();
            Intent taskIntent = new Intent();
            taskIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            taskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            taskIntent.putExtra("extra_component", appWidget.configure.flattenToString());
            taskIntent.setComponent(new ComponentName(this, RoutineSettingWidgetDummyActivity.class));
            startActivity(taskIntent);
        } else {
            // Otherwise the ACTION_APPWIDGET_CONFIGURE intent runs for a result, which arrives in
            // onActivityResult with the given request code.
            Utils.startActivityForResultSafely(activity, intent, requestCode);
        }
    }


    private boolean isSperateTask(ComponentName configCN) {
        String[] ConfigArray = new String[]{
                "com.google.android.gm/.ui.MailboxSelectionActivityGmail"
        };

        // The short form writes the class as ".Name" when it lies inside the package, so list
        // entries must use that same form to match.
        String configString = configCN.flattenToShortString();
        RoutineLog.d(TAG, "isSperateTask configCN = " + configString);


        // Only an exact string match with the single hard-coded entry returns true.
        if (Arrays.asList(ConfigArray).contains(configString)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than the create and bind codes are ignored.
        switch (requestCode) {
            case REQUEST_CREATE_APPWIDGET:
                int appWidgetId = getAppWidgetId(data);
                requestCreateOrPickAppWidget(requestCode, resultCode, appWidgetId);
                break;
            case REQUEST_BIND_APPWIDGET:
                requestBindAppWidget(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Reads and clears the pending id in one step. The id extra from the result is preferred; when
     * it is missing or negative, the pending id is used. For example, with null data and a pending
     * id of 42, the result is 42, and mPendingAddWidgetId is reset to -1.
     */
    private int getAppWidgetId(Intent data) {
        int appWidgetId;
        int pendingAddWidgetId = mPendingAddWidgetId;
        mPendingAddWidgetId = -1;
        if (data != null) {
            appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        } else {
            appWidgetId = -1;
        }
        if (appWidgetId < 0) {
            appWidgetId = pendingAddWidgetId;
        }

        return appWidgetId;
    }

    private void requestCreateOrPickAppWidget(int requestCode, int resultCode, int appWidgetId) {
        // Success needs a non-negative id and a result other than RESULT_CANCELED. Otherwise the
        // allocated id is deleted and the picker stays open.
        if (appWidgetId >= 0 && resultCode != Activity.RESULT_CANCELED) {
            setActivityResult(appWidgetId);
            finish();
        } else {
            RoutineLog.e(TAG, "Error: appWidgetId (EXTRA_APPWIDGET_ID) was not returned from " +
                    "the widget configuration activity.");
            WidgetManager.getInstance(getBaseContext()).deleteWidgetId(appWidgetId);
        }
    }

    /**
     * Clears any pending id, then reads the id returned by the bind request, or -1 when there is
     * no data.
     */
    private void requestBindAppWidget(int requestCode, int resultCode, Intent data) {
        mPendingAddWidgetId = -1;

        int appWidgetId;
        if (data != null) {
            appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        } else {
            appWidgetId = -1;
        }

        // On RESULT_CANCELED the id goes through setActivityResult and the picker closes. On
        // RESULT_OK the id is deleted and the picker stays open. Other codes do nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            setActivityResult(appWidgetId);
            finish();
        } else if (resultCode == Activity.RESULT_OK) {
            WidgetManager.getInstance(getBaseContext()).deleteWidgetId(appWidgetId);
        }
    }

    /**
     * Returns a new LinkedHashMap whose iteration order follows the values as ordered by the
     * default-locale collator. Collator.compare on Objects casts to String, so values must be
     * Strings. Null values sort first, and two nulls count as equal. The sort is stable, so equal
     * names keep their input order. Example: "Clock", null, "alarm" come out as null, "alarm",
     * "Clock".
     */
    public static <K extends Comparable, V extends Comparable> Map<K, V> sortByValues(final Map<K, V> map) {
        List<Entry<K, V>> entries = new LinkedList<Entry<K, V>>(map.entrySet());
        final Collator mCollator =
                Collator.getInstance(Locale.getDefault());
        Collections.sort(entries, new Comparator<Entry<K, V>>() {
            @Override
            public int compare(Entry<K, V> entry1, Entry<K, V> entry2) {
                int compare = 0;
                if (entry1.getValue() != null && entry2.getValue() != null) {
                    compare = mCollator.compare(entry1.getValue(), entry2.getValue());
                } else if (entry1.getValue() != entry2.getValue()) {
                    compare = entry1.getValue() == null ? -1 : 1;
                }
                return compare;
            }
        });

        Map<K, V> sortedMap = new LinkedHashMap<K, V>();

        for (Entry<K, V> entry : entries) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Walks the keys in sorted order and copies each group into a new map. Groups with more than
     * one widget are sorted by label in place, which also changes the lists in the input map.
     * Every key comes from that input map, so get never returns null here.
     */
    private LinkedHashMap<String, ArrayList<PreviewWidget>> getSortedByPackage(Map<String, String> sortedAppNames, LinkedHashMap<String, ArrayList<PreviewWidget>> mItems) {
        final Collator collator = Collator.getInstance(Locale.getDefault());

        LinkedHashMap<String, ArrayList<PreviewWidget>> sortedmLists = new LinkedHashMap<String, ArrayList<PreviewWidget>>();
        Iterator<Entry<String, String>> mindex_iterator = sortedAppNames.entrySet().iterator();

        Entry<String, String> sortedValue;
        ArrayList<PreviewWidget> value;

        while (mindex_iterator.hasNext()) {
            sortedValue = mindex_iterator.next();
            String key = sortedValue.getKey();

            value = mItems.get(key);
            if (value.size() > 1) {
                Collections.sort(value, new Comparator<PreviewWidget>() {
                    @Override
                    public int compare(PreviewWidget o1, PreviewWidget o2) {
                        return collator.compare(o1.getLabel(), o2.getLabel());
                    }
                });
            }
            sortedmLists.put(key, value);
        }
        return sortedmLists;
    }

    /**
     * Converts the widget's grid size into the dp sizes expected for bind options, with minimum
     * and maximum equal. Example: 4 columns, a 300 px cell width and density 3 give 4*300/3 = 400
     * dp. A left plus right padding of 24 px gives 8 dp, so both width options become 392. With a
     * null info the padding stays zero.
     */
    public static Bundle getDefaultOptionsForWidget(Context context,
                                                    AppWidgetProviderInfo info,
                                                    PreviewWidget previewWidget) {
        float density = context.getResources().getDisplayMetrics().density;

        int minWidth = (int) ((previewWidget.getCol() * context.getResources().getDimensionPixelSize(R.dimen.ged_home_cellwidth)) / density);
        int minHeight = (int) ((previewWidget.getRow() * context.getResources().getDimensionPixelSize(R.dimen.ged_home_cellheight)) / density);
        int maxWidth = minWidth;
        int maxHeight = minHeight;

        // The Rect only carries the four values: left and top hold the minimum width and height,
        // right and bottom the maximum.
        Rect rect = new Rect(minWidth, minHeight, maxWidth, maxHeight);
        Rect mWidgetPadding = new Rect(0, 0, 0, 0);

        if (info != null) {
            mWidgetPadding = AppWidgetHostView.getDefaultPaddingForWidget(context,
                    info.provider, mWidgetPadding);
        }

        int wPadding = (int) ((mWidgetPadding.left + mWidgetPadding.right) / density);
        int hPadding = (int) ((mWidgetPadding.top + mWidgetPadding.bottom) / density);

        Bundle widgetOptions = new Bundle();
        widgetOptions.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, rect.left - wPadding);
        widgetOptions.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, rect.top - hPadding);
        widgetOptions.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, rect.right - wPadding);
        widgetOptions.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, rect.bottom - hPadding);
        return widgetOptions;
    }
}
