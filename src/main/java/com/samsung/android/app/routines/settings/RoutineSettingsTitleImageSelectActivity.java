/*
 * Shows a picker dialog where the user chooses a routine title icon and a background color from
 * two grids, and returns the choice to the caller as intent extras. onCreate fills parallel
 * resource lists and matches the incoming extras against them to find the starting indices. It
 * then binds one adapter per grid; the click listeners update the shared selected indices and
 * refresh the adapters. Picking a color refreshes both grids, because the icon grid tints its
 * selected cell with that color. Done, Cancel and onDestroy all build the result from the current
 * indices through setSelectionResult.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineIconConverter;

import java.util.ArrayList;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineSettingsTitleImageSelectActivity extends SepPreloadDialogActivity {
    /**
     * These keys are used both to read the caller's starting selection and to write the result, so
     * callers must use the constants: several string values differ from the field names.
     */
    public static final String BUNDLE_TAG_BG_COLOR = "BUNDLE_TAG_BG_COLOR";
    public static final String BUNDLE_TAG_ICON_RSC_ID = "BUNDLE_TAG_ICON";
    public static final String BUNDLE_TAG_ICON_LABEL_ID = "BUNDLE_TAG_ICON_LABEL";
    public static final String BUNDLE_TAG_PRESET_IMG_RSC_ID = "BUNDLE_TAG_PRESET_IMG";
    public static final String BUNDLE_TAG_PRESET_BG_START_COLOR = "BUNDLE_TAG_PRESET_BG_START_COLOR";
    public static final String BUNDLE_TAG_PRESET_BG_END_COLOR = "BUNDLE_TAG_PRESET_BG_END_COLOR";
    private static final String TAG = RoutineSettingsTitleImageSelectActivity.class.getSimpleName();
    private Context mContext;
    private GridView mIconGridView;
    private GridView mBackgroundColorGridView;
    /**
     * Icon and label lists share indices, as do the color and color-label lists. The preset image
     * list is read at the icon index, and the preset start and end color lists at the background
     * index.
     */
    private ArrayList<Integer> mIconRscArrayList;
    private ArrayList<Integer> mIconLabelArrayList;
    private ArrayList<Integer> mBackgroundColorArrayList;
    private ArrayList<Integer> mBackgroundColorLabelArrayList;
    private ArrayList<Integer> mPresetRscArrayList;
    private ArrayList<Integer> mPresetBgStartColorArrayList;
    private ArrayList<Integer> mPresetBgEndColorArrayList;

    private RoutineTitleIconGridViewAdapter mIconGridViewAdapter;
    private RoutineTitleIconGridViewAdapter mBackgroundColorGridViewAdapter;
    /**
     * The first-selected pair keeps the starting state so Cancel can restore it. A background
     * index of -1 means no color is chosen: the icon grid then uses the default color and the
     * result carries no color keys.
     */
    private int mFirstSelectedIconIndex = 0;
    private int mFirstSelectedIconBGIndex = -1;
    private int mSelectedIconIndex = 0;
    private int mSelectedIconBGIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view must be set before initActionButton and initIconGridView, because both
        // look up views by id.
        super.onCreate(savedInstanceState);
        mContext = this.getApplicationContext();

        this.setContentView(R.layout.routine_title_image_select_layout);

        initActionButton();
        initIconGridView();
    }

    private void initActionButton() {
        Button cancelBtn = this.findViewById(R.id.btn_cancel);
        Button doneBtn = this.findViewById(R.id.btn_done);

        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the starting indices but still reports RESULT_OK, so the caller
                // gets its original values back rather than a cancelled result. Done keeps the
                // current selection.
                if (v.getId() == R.id.btn_cancel) {
                    mSelectedIconIndex = mFirstSelectedIconIndex;
                    mSelectedIconBGIndex = mFirstSelectedIconBGIndex;
                }
                setSelectionResult();
                finish();
            }
        };

        // Both buttons get the platform button shape and a capped font scale.
        SemApiWrapper.setTextViewButtonShape(cancelBtn, true);
        cancelBtn.setOnClickListener(btnListener);
        DPUtils.limitFontLarge(cancelBtn);

        SemApiWrapper.setTextViewButtonShape(doneBtn, true);
        doneBtn.setOnClickListener(btnListener);
        DPUtils.limitFontLarge(doneBtn);
    }

    private void initIconGridView() {
        // The lists must be filled before the matching loops and adapters read them.
        initRscList();

        // To set selected iconIdx if there is one
        Bundle bundle = null;
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        }

        if (bundle != null) {
            // Matching is by value: the incoming icon resource id and color int are compared with
            // each list entry, and the first equal index wins. If nothing matches, the index keeps
            // its field default, icon 0 and background -1.
            int iconRsc = bundle.getInt(BUNDLE_TAG_ICON_RSC_ID, 0);
            int bgColor = bundle.getInt(BUNDLE_TAG_BG_COLOR, -1);

            for (int i = 0; i < mIconRscArrayList.size(); i++) {
                if (iconRsc == mIconRscArrayList.get(i)) {
                    mFirstSelectedIconIndex = i;
                    break;
                }
            }

            for (int i = 0; i < mBackgroundColorArrayList.size(); i++) {
                if (bgColor == mBackgroundColorArrayList.get(i)) {
                    mFirstSelectedIconBGIndex = i;
                    break;
                }
            }
        }

        // The selected indices start equal to the first ones, so pressing Done without clicking
        // anything returns the starting state.
        mSelectedIconIndex = mFirstSelectedIconIndex;
        mSelectedIconBGIndex = mFirstSelectedIconBGIndex;

        mIconGridView = findViewById(R.id.routine_create_title_image_gridview);
        mIconGridViewAdapter = new RoutineSettingsTitleImageSelectActivity.RoutineTitleIconGridViewAdapter(mContext,
                R.layout.routine_create_title_icon_gridview_item,
                mIconRscArrayList,
                mIconLabelArrayList, mSelectedIconIndex,
                RoutineTitleIconGridViewAdapter.TYPE_ICON);
        mIconGridViewAdapter.setClickListener(mIconClickListener);
        // The icon adapter needs a color before it binds, because its selected tray is tinted with
        // bgColor.
        if (mSelectedIconBGIndex != -1) {
            mIconGridViewAdapter.setBgColor(mBackgroundColorArrayList.get(mSelectedIconBGIndex));
        } else {
            mIconGridViewAdapter.setBgColor(this.getColor(R.color.routine_title_icon_bg_default_color));
        }
        mIconGridView.setAdapter(mIconGridViewAdapter);

        mBackgroundColorGridView = findViewById(R.id.routine_create_title_background_color_gridview);
        // The color grid may receive -1 as its selected index, and then no cell shows the check
        // mark.
        mBackgroundColorGridViewAdapter = new RoutineSettingsTitleImageSelectActivity.RoutineTitleIconGridViewAdapter(mContext,
                R.layout.routine_create_title_icon_gridview_item,
                mBackgroundColorArrayList,
                mBackgroundColorLabelArrayList,
                mSelectedIconBGIndex,
                RoutineTitleIconGridViewAdapter.TYPE_COLOR);
        mBackgroundColorGridViewAdapter.setClickListener(mBGIconClickListener);
        mBackgroundColorGridView.setAdapter(mBackgroundColorGridViewAdapter);
    }

    /**
     * The lists are created only when null and are never cleared, so each call appends further
     * entries.
     */
    private void initRscList() {
        if (mIconRscArrayList == null) {
            mIconRscArrayList = new ArrayList<>();
        }
        if (mIconLabelArrayList == null) {
            mIconLabelArrayList = new ArrayList<>();
        }
        if (mBackgroundColorArrayList == null) {
            mBackgroundColorArrayList = new ArrayList<>();
        }
        if (mBackgroundColorLabelArrayList == null) {
            mBackgroundColorLabelArrayList = new ArrayList<>();
        }
        if (mPresetRscArrayList == null) {
            mPresetRscArrayList = new ArrayList<>();
        }
        if (mPresetBgStartColorArrayList == null) {
            mPresetBgStartColorArrayList = new ArrayList<>();
        }
        if (mPresetBgEndColorArrayList == null) {
            mPresetBgEndColorArrayList = new ArrayList<>();
        }
        // Each TypedArray is copied into a list and recycled at the end. Values must not be read
        // from it after recycle.
        TypedArray iconRscArray = getResources().obtainTypedArray(R.array.routine_title_icon_list);
        TypedArray iconLabelArray = getResources().obtainTypedArray(R.array.routine_title_icon_label);
        TypedArray bgColorArray = getResources().obtainTypedArray(R.array.routine_title_icon_background_color_list);
        TypedArray bgColorLabelArray =
                getResources().obtainTypedArray(R.array.routine_title_icon_background_color_list_label);
        TypedArray presetRscArray = getResources().obtainTypedArray(R.array.routine_preset_image_list);
        TypedArray presetBgStartColorArray = getResources().
                obtainTypedArray(R.array.routine_preset_background_start_color_list);
        TypedArray presetBgEndColorArray = getResources().
                obtainTypedArray(R.array.routine_preset_background_end_color_list);

        for (int i = 0; i < iconRscArray.length(); i++) {
            mIconRscArrayList.add(iconRscArray.getResourceId(i, -1));
        }
        // This label loop is bounded by the icon array's length, so the label array must be at
        // least as long as the icon array. A missing entry yields the -1 default.
        for (int i = 0; i < iconRscArray.length(); i++) {
            mIconLabelArrayList.add(iconLabelArray.getResourceId(i, -1));
        }
        for (int i = 0; i < bgColorArray.length(); i++) {
            // Color resource ids are turned into ARGB ints here. The incoming BUNDLE_TAG_BG_COLOR
            // is therefore compared with actual color values, not resource ids.
            mBackgroundColorArrayList.add(mContext.getColor(bgColorArray.getResourceId(i, -1)));
        }
        for (int i = 0; i < bgColorArray.length(); i++) {
            // Bounded by the color array's length, so the color-label array must have at least as
            // many entries.
            mBackgroundColorLabelArrayList.add(bgColorLabelArray.getResourceId(i, -1));
        }
        for (int i = 0; i < presetRscArray.length(); i++) {
            mPresetRscArrayList.add(presetRscArray.getResourceId(i, -1));
        }
        for (int i = 0; i < presetBgStartColorArray.length(); i++) {
            mPresetBgStartColorArrayList.add(mContext.getColor(presetBgStartColorArray.getResourceId(i, -1)));
        }
        for (int i = 0; i < presetBgEndColorArray.length(); i++) {
            mPresetBgEndColorArrayList.add(mContext.getColor(presetBgEndColorArray.getResourceId(i, -1)));
        }
        iconRscArray.recycle();
        iconLabelArray.recycle();
        bgColorArray.recycle();
        bgColorLabelArray.recycle();
        presetRscArray.recycle();
        presetBgStartColorArray.recycle();
        presetBgEndColorArray.recycle();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Height and column count are read again from resources, whose values can depend on the
        // new configuration. Both grids use the same column-count integer.
        if (mIconGridView != null) {
            ViewGroup.LayoutParams scheduleGridParams = mIconGridView.getLayoutParams();
            scheduleGridParams.height =
                    getResources().getDimensionPixelSize(R.dimen.routine_title_icon_image_gridview_height);
            mIconGridView.setNumColumns(getResources().getInteger(R.integer.routine_title_icon_color_column_num));
            mIconGridView.setLayoutParams(scheduleGridParams);
        }
        if (mBackgroundColorGridView != null) {
            ViewGroup.LayoutParams selectedScheduleGridParams = mBackgroundColorGridView.getLayoutParams();
            selectedScheduleGridParams.height =
                    getResources().getDimensionPixelSize(R.dimen.routine_title_icon_color_gridview_height);
            mBackgroundColorGridView.setNumColumns(getResources()
                    .getInteger(R.integer.routine_title_icon_color_column_num));
            mBackgroundColorGridView.setLayoutParams(selectedScheduleGridParams);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Rebuilds the result from whatever indices are current when the activity is torn down,
        // after which finish is called.
        setSelectionResult();
        super.onDestroy();
        finish();
    }

    /**
     * Writes the result extras from the current indices. For example, with icon index 3 and
     * background index 2, the icon id, label and preset image come from entry 3 of their lists.
     * The background color and the preset start and end colors come from entry 2. This means each
     * preset list must be at least as long as its partner list. The preset image id is passed
     * through RoutineIconConverter.getPresetIcon before it is stored.
     */
    private void setSelectionResult() {
        RoutineLog.d(TAG, "onDestroy" + ", iconIdx : " + mSelectedIconIndex + ", bgIdx : " + mSelectedIconBGIndex);
        // A negative icon index is clamped to 0 so the list lookups below stay in range.
        if (mSelectedIconIndex < 0) {
            mSelectedIconIndex = 0;
        }
        Bundle bundle = new Bundle();
        // The color extras are written only when a background was chosen, so callers must handle
        // their absence.
        if (mSelectedIconBGIndex != -1) {
            bundle.putInt(BUNDLE_TAG_BG_COLOR, mBackgroundColorArrayList.get(mSelectedIconBGIndex));
            bundle.putInt(BUNDLE_TAG_PRESET_BG_START_COLOR, mPresetBgStartColorArrayList.get(mSelectedIconBGIndex));
            bundle.putInt(BUNDLE_TAG_PRESET_BG_END_COLOR, mPresetBgEndColorArrayList.get(mSelectedIconBGIndex));
        }
        bundle.putInt(BUNDLE_TAG_ICON_RSC_ID, mIconRscArrayList.get(mSelectedIconIndex));
        bundle.putInt(BUNDLE_TAG_ICON_LABEL_ID, mIconLabelArrayList.get(mSelectedIconIndex));
        bundle.putInt(BUNDLE_TAG_PRESET_IMG_RSC_ID, RoutineIconConverter
                .getPresetIcon(mPresetRscArrayList.get(mSelectedIconIndex)));

        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);

        setResult(RESULT_OK, resultIntent);
    }

    /**
     * A click on an icon cell updates the shared index and redraws the icon grid so the highlight
     * moves.
     */
    private ImageGridViewClickListener mIconClickListener = new ImageGridViewClickListener() {
        @Override
        public void onClick(View view, int pos) {
            mSelectedIconIndex = pos;
            synchronized (mIconGridViewAdapter) {
                mIconGridViewAdapter.setSelectedIndex(mSelectedIconIndex);
                mIconGridViewAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * A color click refreshes both grids. The color grid moves its check mark, and the icon grid
     * re-tints its selected tray with the new color.
     */
    private ImageGridViewClickListener mBGIconClickListener = new ImageGridViewClickListener() {
        @Override
        public void onClick(View view, int pos) {
            mSelectedIconBGIndex = pos;
            synchronized (mBackgroundColorGridViewAdapter) {
                mBackgroundColorGridViewAdapter.setSelectedIndex(mSelectedIconBGIndex);
                mBackgroundColorGridViewAdapter.notifyDataSetChanged();
            }
            synchronized (mIconGridViewAdapter) {
                mIconGridViewAdapter.setBgColor(mBackgroundColorArrayList.get(mSelectedIconBGIndex));
                mIconGridViewAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Callback that reports the clicked cell's adapter position, which is used directly as an
     * index into the activity's lists.
     */
    interface ImageGridViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * One adapter serves both grids. In TYPE_COLOR mode the items are color ints: every cell's
     * tray is filtered with its color, and the selected cell shows a white check. In TYPE_ICON
     * mode the items are drawable ids shown as rounded bitmaps; the selected tray is tinted with
     * bgColor and its icon turned white, while other cells use the normal colors.
     */
    private static class RoutineTitleIconGridViewAdapter extends ArrayAdapter<Integer> {
        public static final int TYPE_COLOR = 0;
        public static final int TYPE_ICON = 1;

        private int selectedIndex;
        private int bgColor;

        private int layoutRsc;
        private Context context;
        private ArrayList<Integer> rscList;
        private ArrayList<Integer> titleList;
        private ImageGridViewClickListener clickListener;
        private int type;

        public RoutineTitleIconGridViewAdapter(@NonNull Context context, @LayoutRes int resource,
                                        @NonNull List<Integer> objects, @NonNull List<Integer> labelObjects, int
                                                selectedIndex, int type) {
            super(context, resource, objects);
            this.context = context;
            this.layoutRsc = resource;
            this.selectedIndex = selectedIndex;

            // The casts require the caller to pass ArrayLists. The null checks only replace a null
            // argument with an empty list.
            rscList = (ArrayList<Integer>) objects;
            titleList = (ArrayList<Integer>) labelObjects;

            if (rscList == null) {
                rscList = new ArrayList<>();
            }
            if (titleList == null) {
                titleList = new ArrayList<>();
            }
            this.type = type;
        }

        @Override
        public int getCount() {
            // The count comes from rscList, which is the list given to the superclass, so both see
            // the same entries.
            return rscList.size();
        }

        @Nullable
        @Override
        public Integer getItem(int position) {
            return rscList.get(position);
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View gridView;
            // A recycled cell is reused, so every branch below must reset the visibility, drawable
            // and filters that an earlier position may have set.
            if (convertView == null) {
                gridView = LayoutInflater.from(context).inflate(layoutRsc, parent, false);
            } else {
                gridView = convertView;
            }
            RoutineLog.d(TAG, "getView" + ", pos : " + position);

            ImageView imageView = gridView.findViewById(R.id.routine_create_title_image_gridview_item);
            FrameLayout trayView = gridView.findViewById(R.id.routine_create_title_image_gridview_item_tray);
            Drawable trayIcon = trayView.getBackground();

            if (type == TYPE_COLOR) {
                if (selectedIndex == position) {
                    imageView.setImageDrawable(context.getDrawable(R.drawable.tw_list_icon_check_to_caller_id_mtrl));
                    imageView.setColorFilter(Color.WHITE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                // SCREEN blends the item's color over the tray background, so the cell shows that
                // color.
                trayIcon.setColorFilter(getItem(position), PorterDuff.Mode.SCREEN);
            } else {
                // Items in icon mode are drawable resource ids, converted to a bitmap and rounded
                // before display.
                Drawable icon = context.getDrawable(getItem(position));
                imageView.setImageDrawable(BitmapUtils.getRoundedBitmapDrawable(context,
                        BitmapUtils.getBitmap(context, icon)));

                if (selectedIndex == position) {

                    trayIcon.setTint(bgColor);
                    imageView.setColorFilter(Color.WHITE);
                } else {
                    trayIcon.setTint(context.getResources().
                            getColor(R.color.routine_create_title_icon_background_normal_color, null));
                    imageView.setColorFilter(context.getResources().
                            getColor(R.color.routine_create_title_icon_tint_color, null));
                }
            }
            //set listener
            final ImageGridViewClickListener listener = clickListener;
            // The listener is captured when the cell is bound, so setClickListener must be called
            // before the grid binds views, as initIconGridView does.
            trayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, position);
                }
            });

            // The content description comes from the label at the same position, so the label list
            // needs an entry for every item.
            trayView.setContentDescription(context.getResources().getString(titleList.get(position)));
            return gridView;
        }

        /**
         * This only stores the index; callers must call notifyDataSetChanged to redraw.
         */
        public void setSelectedIndex(int pos) {
            selectedIndex = pos;
        }

        public void setClickListener(ImageGridViewClickListener listener) {
            clickListener = listener;
        }

        /**
         * Used only in icon mode, to tint the selected tray; refresh the grid afterwards to apply
         * it.
         */
        public void setBgColor(int color) {
            bgColor = color;
        }
    }
}
