/*
 * Configures a condition for one specific Bluetooth device, with option 0 (enabled label) and
 * option 1 (negative label). loadCurrentValue builds BluetoothSettingData from the stored params.
 * setupViews adds a header that shows the chosen device and opens
 * SepPreloadBluetoothSelectSettingActivity when tapped. onActivityResult writes the picker's
 * params and label into that same selection object, and buildResultIntent packs it into the
 * result. setupViews, buildResultIntent and checkSelectionBeforeDone all dereference selection, so
 * loadCurrentValue must run before them.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

public class SepPreloadSpecificBluetoothSettingActivity extends PreloadBaseActivity {
    /**
     * Shared state for the chosen device: created in loadCurrentValue, updated by the picker
     * result and read when building the result.
     */
    BluetoothSettingData selection;


    @Override
    public Intent buildResultIntent() {
        // The chosen option index is stored in selection before its params and label are read, so
        // both are taken after the index is set.
        int selectedIndex = getSelectedIndex();
        selection.setSelectionType(selectedIndex);
        Intent intent = new Intent();

        String params = selection.getParams();
        String displayStr = selection.getLabel(SepPreloadSpecificBluetoothSettingActivity.this);
        intent.putExtra("class_type", 2);
        intent.putExtra("label_params", displayStr);
        intent.putExtra("intent_params", params);

        return intent;
    }

    @Override
    public String getOptionLabel(int option) {
        String displayLabel;
        // Any value other than 1 falls back to the enabled label.
        switch (option) {
            case 0:
                displayLabel = getString(StringRes.headset_connect_condition_enabled_label);
                break;
            case 1:
                displayLabel = getString(StringRes.headset_connect_condition_negative_enabled_label);
                break;
            default:
                displayLabel = getString(StringRes.headset_connect_condition_enabled_label);
                break;
        }
        return displayLabel;
    }

    @Override
    public void loadOptions() {
        List<Integer> optionlist = new ArrayList<>();
        optionlist.add(0);
        optionlist.add(1);
        setOptions(optionlist);
    }

    @Override
    public void loadCurrentValue() {
        Intent intent = getIntent();
        int currSelection = 0;
        // Empty-param placeholder so that selection is non-null even when there is no intent or
        // stored param.
        selection = new BluetoothSettingData(this, "");

        if (intent != null) {
            String params = intent.getStringExtra("intent_params");
            if (params != null) {
                selection = new BluetoothSettingData(this, params);
                // A non-empty stored selection preselects option 1; a missing or empty one leaves
                // option 0.
                currSelection = !selection.isEmpty() ? 1 : 0;
            }
        }
        setCurrentValue(currSelection);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        ViewGroup headerGroup = findViewById(ResourceIds.dialog_header_group);
        headerGroup.setVisibility(View.VISIBLE);

        View bluetoothSelectionView = View.inflate(this, Layout.preload_specific_bluetooth_configuration_layout, null);

        headerGroup.addView(bluetoothSelectionView);

        TextView labelText = findViewById(ResourceIds.label_text);
        TextView bubbleText = findViewById(ResourceIds.bubble_text);
        View doneButton = findViewById(ResourceIds.btn_done);

        labelText.setText(StringRes.condition_group_title_device_state);
        // With no device text the bubble shows not_assigned and Done starts disabled.
        String bluetoothDisplay = TextUtils.isEmpty(selection.getDisplayText()) ?
                getString(StringRes.not_assigned) : selection.getDisplayText();
        doneButton.setEnabled(!TextUtils.isEmpty(selection.getDisplayText()));
        bubbleText.setText(bluetoothDisplay);

        // Done is re-enabled or disabled whenever the bubble text changes, including when
        // onActivityResult rewrites it.
        bubbleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                findViewById(ResourceIds.btn_done).setEnabled(!TextUtils.isEmpty(s));
            }
        });

        // Request code 0 launches the device picker, whose RESULT_OK reply is handled in
        // onActivityResult.
        findViewById(ResourceIds.routine_add_item_text_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SepPreloadSpecificBluetoothSettingActivity.this, SepPreloadBluetoothSelectSettingActivity.class);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void checkSelectionBeforeDone() {
        // An unconfigured selection does not go on to the base done handling; the picker entry is
        // made visible instead.
        if (selection.isConfigured()) {
            super.checkSelectionBeforeDone();
        } else {
            findViewById(ResourceIds.routine_add_item_text_container).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates the selection; any other result keeps the previous device.
        if (resultCode == Activity.RESULT_OK) {
            String params = data.getStringExtra("intent_params");
            String labelParms = data.getStringExtra("label_params");

            // Both fields are overwritten even when the extras are missing, and the bubble then
            // falls back to not_assigned when the display text is empty.
            selection.setParams(params);
            selection.setLabel(labelParms);
            ((TextView)findViewById(ResourceIds.bubble_text)).setText(TextUtils.isEmpty(selection.getDisplayText()) ? getString(StringRes.not_assigned) : selection.getDisplayText());
        }
    }
}
