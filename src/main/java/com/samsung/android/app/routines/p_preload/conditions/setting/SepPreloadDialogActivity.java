/*
 * Base for these preload dialogs: onCreate pins the window to the screen bottom, and onResume
 * reapplies the width through Utils each time the activity resumes.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;

import com.samsung.android.app.routines.util.Utils;

public class SepPreloadDialogActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Utils.setDialogWidth(getWindow());
    }
}
