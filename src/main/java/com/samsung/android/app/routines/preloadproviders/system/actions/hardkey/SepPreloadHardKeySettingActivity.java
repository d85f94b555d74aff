/*
 * Shows a choice of three hardware keys (home, back, recent apps) as option key codes, supplies a
 * label for each, and preselects the code passed as a string in the "intent_params" extra. If that
 * extra is missing or invalid, home is preselected. The static getKeyName gives the same labels
 * for callers that hold a key code as a string and a Context.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.hardkey;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadHardKeySettingActivity extends PreloadBaseActivity {

    /**
     * Parses the string with Integer.parseInt, so a null or non-numeric string throws
     * NumberFormatException here. A code other than the three keys returns an empty string. For
     * example, "4" parses to KeyEvent.KEYCODE_BACK and returns the back label.
     */
    public static String getKeyName(Context context, String keyCode) {
        String ret = "";
        int code = Integer.parseInt(keyCode);
        switch (code) {
            case KeyEvent.KEYCODE_APP_SWITCH:
                ret = context.getString(StringRes.recent_key);
                break;
            case KeyEvent.KEYCODE_HOME:
                ret = context.getString(StringRes.home_key);
                break;
            case KeyEvent.KEYCODE_BACK:
                ret = context.getString(StringRes.back_key);
                break;
            default:
                break;

        }
        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up item closes the screen, but the event is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getOptionLabel(int keyCode) {
        String keyLabel = "";
        switch (keyCode) {
            case KeyEvent.KEYCODE_APP_SWITCH:
                keyLabel = getString(StringRes.recent_key);
                break;
            case KeyEvent.KEYCODE_HOME:
                keyLabel = getString(StringRes.home_key);
                break;
            case KeyEvent.KEYCODE_BACK:
                keyLabel = getString(StringRes.back_key);
                break;
        }

        return keyLabel;
    }

    @Override
    public void loadOptions() {
        List<Integer> options = new ArrayList<>();
        // The options go to setOptions in the order home, back, recent.
        options.add(KeyEvent.KEYCODE_HOME);
        options.add(KeyEvent.KEYCODE_BACK);
        options.add(KeyEvent.KEYCODE_APP_SWITCH);
        setOptions(options);
    }

    @Override
    public void loadCurrentValue() {
        // -1 marks "no value": a null intent, a missing extra and an unparseable extra all leave
        // it at -1, and so does an extra of "-1".
        int preSelectedKeyCode = -1;
        if (getIntent() != null) {
            String paramString;
            paramString = getIntent().getStringExtra("intent_params");
            if (paramString != null) {
                try {
                    preSelectedKeyCode = Integer.parseInt(paramString);
                } catch (NumberFormatException e) {
                    RoutineLog.e("SepPreloadHardKeySettingActivity", "NFE : " + e.toString());
                }
            }
        }

        if (preSelectedKeyCode == -1) {
            /* when there is no initial setting yet, hardkey options defaults to KEYCODE_HOME */
            preSelectedKeyCode = KeyEvent.KEYCODE_HOME;
        }

        // The parsed code is not checked against the option list, so any number, such as "24", is
        // passed on unchanged.
        setSelectedOption(preSelectedKeyCode);
    }
}
