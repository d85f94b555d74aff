/*
 * Radio-group setting screen for picking a focus mode for the action. initView loads the mode list
 * once into infoArrayList, and initList, initValue and convertValueToString then read that shared
 * list. When no modes exist, the base list is never built; a dialog offers to open the focus mode
 * app, and every way of closing it ends the activity.
 */
package com.samsung.android.app.routines.p_preload.actions.wellbeing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadRadioGroupDialogActity;

import java.util.ArrayList;

public class SepPreloadFocusModeSetting extends SepPreloadRadioGroupDialogActity {
    private static final String TAG = SepPreloadFocusModeSetting.class.getSimpleName();

    /**
     * Filled in initView before the base class builds the list, so the later callbacks can rely on
     * it.
     */
    private ArrayList<FocusModeProviderWrapper.FocusModeInfo> infoArrayList;
    private AlertDialog mGotoWellBeingDialog = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        // getAllModes returns an empty list rather than null, so size() here is safe to call.
        infoArrayList = FocusModeProviderWrapper.getAllModes(this);
        if (infoArrayList.size() == 0) {
            showGotoWellBeingDialog();
        } else {
            super.initView(savedInstanceState);
        }
    }

    private void showGotoWellBeingDialog() {
        // requestWindowFeature has to be called before any content is set, which holds on this
        // path because super.initView is skipped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Dismisses a dialog left from an earlier call so that only one is shown.
        if (mGotoWellBeingDialog != null) {
            mGotoWellBeingDialog.dismiss();
            mGotoWellBeingDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeForDialog);
        builder.setMessage(R.string.focus_mode_action_message_no_focus_mode);
        builder.setPositiveButton(R.string.focus_mode_action_open_wellbeing,
                (dialog, which) -> {
                    FocusModeProviderWrapper.startActivity(SepPreloadFocusModeSetting.this);
                    finish();
                });
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                    finish();
                });
        // Back press or touching outside also dismisses the dialog, and this listener finishes the
        // activity in those cases too.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SepPreloadFocusModeSetting.this.finish();
            }
        });
        builder.create();
        builder.show();

    }

    @Override
    public void initList() {
        // The radio values are the mode ids, in the provider's row order.
        ArrayList<Integer> valueList = new ArrayList<>();
        for (FocusModeProviderWrapper.FocusModeInfo info : infoArrayList) {
            valueList.add(info.getModeId());
        }
        setValueList(valueList);
    }

    @Override
    public void initValue() {
        Intent intent = getIntent();
        int initValue = -1;
        if (intent != null) {
            String initStr = intent.getStringExtra("intent_params");
            if (initStr != null) {
                // intent_params holds the saved mode id as a string; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                initValue = Integer.parseInt(initStr);
            }
        }
        // With no saved id, the first listed mode is preselected; for example, ids [4, 7] give 4.
        if (initValue == -1 && !ArrayUtils.isEmpty(infoArrayList)) {
            initValue = infoArrayList.get(0).getModeId();
        }
        setInitValue(initValue);
    }

    /**
     * Maps a radio value back to its mode name; an id not in the list gives an empty string.
     */
    @Override
    public String convertValueToString(int value) {
        for (FocusModeProviderWrapper.FocusModeInfo info : infoArrayList) {
            if (value == info.getModeId()) {
                return info.getModeName();
            }
        }
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
