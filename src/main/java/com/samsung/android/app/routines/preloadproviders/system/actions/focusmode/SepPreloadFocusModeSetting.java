/*
 * Lets the user pick one of the device's focus modes as a routine action; each option is a mode id
 * and its label is the mode's name. setupViews fills focusModes from FocusModeHelper. When that
 * list is empty, it shows a dialog instead of the base UI. loadOptions, getOptionLabel and
 * loadCurrentValue all iterate focusModes, which only setupViews assigns.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.focusmode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.samsung.android.app.locationsetting.common.utils.CollectionUtils;
import com.samsung.android.app.routines.aod.FocusModeHelper;
import com.samsung.android.app.routines.aod.FocusModeHelper.FocusMode;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;

public class SepPreloadFocusModeSetting extends PreloadBaseActivity {

    /**
     * Mode list from FocusModeHelper, in the order it returns them; assigned in setupViews.
     */
    private ArrayList<FocusMode> focusModes;
    /**
     * Holds the no-mode dialog this code tracks; an earlier one is dismissed before a new one is
     * built.
     */
    private AlertDialog wellbeingDialog = null;

    private void showNoFocusModeDialog() {
        // The result is set before the dialog appears, so every way of closing it finishes with
        // that result.
        setResult(1);

        if (wellbeingDialog != null) {
            wellbeingDialog.dismiss();
            wellbeingDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringRes.focus_mode_action_message_no_focus_mode);

        // The positive button opens Wellbeing and then closes this screen.
        builder.setPositiveButton(StringRes.focus_mode_action_open_wellbeing,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        FocusModeHelper.openWellbeing(SepPreloadFocusModeSetting.this);
                        finish();
                    }
                });

        builder.setNegativeButton(StringRes.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        // Any dismissal, by a button or otherwise, finishes the activity, so the screen never
        // stays open without modes.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public String getOptionLabel(int optionValue) {
        // Linear search by mode id; an id not in the list gives an empty label.
        for (FocusMode focusMode : focusModes) {
            if (optionValue == focusMode.getModeId()) {
                return focusMode.getName();
            }
        }
        return "";
    }

    @Override
    public void loadOptions() {
        ArrayList<Integer> list = new ArrayList<>();
        for (FocusMode focusMode : focusModes) {
            list.add(focusMode.getModeId());
        }
        setOptions(list);
    }

    @Override
    public void loadCurrentValue() {
        Intent intent = getIntent();
        // -1 stands for "no usable id", whether the param is absent or non-numeric.
        int focusModeId = -1;

        if (intent != null) {
            String params = intent.getStringExtra("intent_params");
            if (params != null) {
                try {
                    focusModeId = Integer.parseInt(params);
                } catch (NumberFormatException e) {
                    focusModeId = -1;
                }
            }
        }

        // default current value
        if (focusModeId == -1 && CollectionUtils.size(focusModes) > 0) {
            focusModeId = focusModes.get(0).getModeId();
        }
        setSelectedOption(focusModeId);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        focusModes = FocusModeHelper.getFocusModes(this);
        // With no modes, the base setup is skipped entirely and only the dialog is shown.
        if (focusModes.isEmpty()) {
            showNoFocusModeDialog();
            /*Finish this Activity if we show dialog*/
        } else {
            super.setupViews(savedInstanceState);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen, and the item is still passed to the base handler afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
