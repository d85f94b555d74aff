/*
 * Shows a bottom dialog where the user picks a Wi-Fi signal level from 1 to 4 as radio rows with
 * icons, listing the highest level first. Row index i stands for level 4 - i, and selectedIndex
 * always holds the row index, never the level. onCreate turns the incoming intent_params into a
 * row index, builds the rows and checks the matching one. The done button turns the index back
 * into a level and returns it with its plural label. The index is kept across recreation through
 * the saved instance state.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringResources;

public class SepPreloadWifiRssiLevelConfigActivity extends BaseBottomDialogActivity {
    /**
     * The array length (4) sets how many levels exist and how rows map to levels; row 0 shows the
     * first icon with the level-4 label.
     */
    private static int[] signalIcons = new int[]{
            DrawableRes.ic_routines_ic_wifi_type1,
            DrawableRes.ic_routines_ic_wifi_type2,
            DrawableRes.ic_routines_ic_wifi_type3,
            DrawableRes.ic_routines_ic_wifi_type4
    };
    /**
     * Set in onCreate; getLevelFromParam uses it, so it must be assigned before that runs.
     */
    private Context hostContext;
    private RadioGroup radioGroup;
    private int selectedIndex = 0;

    /**
     * Values above 4 are treated as a ratio and converted to a bar level; 0 or less becomes 1,
     * e.g. "2" gives 2 and "0" gives 1.
     */
    private int getLevelFromParam(final String param) {
        int level = NumberUtils.parseInteger(param, 0);
        if (level > signalIcons.length) {
            int rssi = WifiSignalUtil.levelToRssi(level, 100);
            return WifiSignalUtil.getSignalLevel(hostContext, rssi);
        }
        return level > 0 ? level : 1;
    }

    /**
     * Inverse of getLevelForIndex, e.g. level 4 gives row 0 and level 1 gives row 3.
     */
    private static int getIndexFromLevel(int level) {
        // The highest level is listed first; levels of 0 or less map to the last item
        return (signalIcons.length - level) < 4 ? signalIcons.length - level : signalIcons.length - 1;
    }

    /**
     * Same conversion as the condition: ratios above 4 become a bar level and results of 0 or less
     * become 1; the level is then used both as the plural quantity and as the number in the text.
     */
    public static String getLevelLabel(Context context, final String param) {
        int level = NumberUtils.parseInteger(param, 1);
        if (level > 4) {
            int rssi = WifiSignalUtil.levelToRssi(level, 100);
            level = WifiSignalUtil.getSignalLevel(context, rssi);
        }
        if (level <= 0) {
            level = 1;
        }
        return context.getResources().getQuantityString(StringResources.plurals_wifi_rssi_condition_level, level, level);
    }

    /**
     * For example, row 3 is level 1.
     */
    private static int getLevelForIndex(int index) {
        // Item index 0 holds the highest level
        return signalIcons.length - index;
    }

    /**
     * Views are cleared first, so calling this again does not add rows twice.
     */
    private void buildRadioItems(int initValue) {
        radioGroup = findViewById(ResourceIds.wifi_rssi_radio_group);
        radioGroup.removeAllViews();
        // Row indexes are passed to check() as ids, so the value received here is the row index;
        // the rows are not direct RadioButton children of the group, so unchecking the other
        // buttons is done by updateCheckedState.
        radioGroup.setOnCheckedChangeListener((RadioGroup radioGroup, int value) -> {
            updateCheckedState(value);
            selectedIndex = value;
        });
        for (int i = 0; i < signalIcons.length; i++) {
            int level = getLevelForIndex(i);
            // Inflate the item layout
            View item = getLayoutInflater().inflate(Layout.preload_wifi_rssi_condition_item_layout, null);
            LinearLayout itemLayout = item.findViewById(ResourceIds.wifi_rssi_condition_item_layout);
            TextView itemTitle = item.findViewById(ResourceIds.wifi_rssi_condition_item_title);
            ImageView itemIcon = item.findViewById(ResourceIds.wifi_rssi_condition_item_image);
            RadioButton radioButton = item.findViewById(ResourceIds.wifi_rssi_condition_item_radio_button);
            itemTitle.setText((getResources().getQuantityString(StringResources.plurals_wifi_rssi_condition_level, level, level)));
            itemIcon.setBackground(getDrawable(signalIcons[i]));
            // The row index is stored as a string tag and parsed back by both click listeners.
            radioButton.setTag(Integer.toString(i));
            radioButton.setChecked(initValue == i);
            radioButton.setOnClickListener((View view) -> {
                radioGroup.check(Integer.parseInt((String) view.getTag()));
            });
            // Makes the whole row select its radio button, not only the button itself.
            itemLayout.setOnClickListener((View view) -> {
                radioGroup.check(Integer.parseInt((String) radioButton.getTag()));
            });
            // Adding at position i keeps child order equal to row index, which updateCheckedState
            // relies on.
            radioGroup.addView(item, i);
        }
    }

    /**
     * An empty param, or one that parses to -1, selects row 0 (level 4); otherwise e.g. "2" gives
     * level 2 and row 2.
     */
    private void initSelectedIndex(final String param) {
        if (TextUtils.isEmpty(param) || NumberUtils.parseInteger(param, -1) == -1) {
            selectedIndex = 0;
        } else {
            int level = getLevelFromParam(param);
            selectedIndex = getIndexFromLevel(level);
        }
    }

    private void setupViews(int initialIndex) {
        bindShapedButton(ResourceIds.btn_done, v -> {
            // Converts the row back to a level, e.g. row 1 returns "3" as intent_params.
            final String strLevel = Integer.toString(getLevelForIndex(selectedIndex));
            Intent intent = new Intent();
            intent.putExtra("class_type", 3);
            intent.putExtra("label_params", getLevelLabel(hostContext, strLevel));
            intent.putExtra("intent_params", strLevel);
            setResult(RESULT_OK, intent);
            finish();
        });
        bindCloseButton(ResourceIds.btn_cancel);
        buildRadioItems(initialIndex);
    }

    /**
     * Expects each child of the group to be a LinearLayout whose first child is the RadioButton;
     * the casts fail for any other row layout.
     */
    private void updateCheckedState(int checkedIndex) {
        if (radioGroup == null) {
            RoutineLog.debug("SepPreloadWifiRssiLevelConfigActivity", "updateCheckedState. RadioGroup is not init");
            return;
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) radioGroup.getChildAt(i);
            RadioButton radio = (RadioButton) layout.getChildAt(0);
            boolean isChecked = (checkedIndex == i) ? true : false;
            radio.setChecked(isChecked);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.preload_wifi_rssi_configuration_layout);
        // Must come before initSelectedIndex, which reaches getLevelFromParam and its use of
        // hostContext.
        hostContext = this;
        Intent intent = getIntent();
        // With no intent the param is empty, which selects row 0.
        final String paramText = (intent != null) ? intent.getStringExtra("intent_params") : "";
        initSelectedIndex(paramText);
        setupViews(selectedIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Runs after onCreate, so the rows already exist and the saved index replaces the one
        // taken from the intent.
        selectedIndex = state.getInt("key_current_index", 0);
        updateCheckedState(selectedIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so it is part of the bundle being saved.
        outState.putInt("key_current_index", selectedIndex);
        super.onSaveInstanceState(outState);
    }
}
