/*
 * Invisible activity that opens a widget's configuration screen for a pending widget id and
 * records the outcome in shared preferences. onCreate reads the widget id and the provider
 * component from the launching intent and starts ACTION_APPWIDGET_CONFIGURE for a result, or
 * finishes at once if either is missing. onActivityResult stores the resulting id, or stores -1
 * after deleting the widget id when configuration fails or is cancelled, and then finishes.
 * onNewIntent finishes only when the new intent lacks a positive id.
 */
package com.samsung.android.app.routines.settings;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.samsung.android.app.routines.pluswidget.WidgetManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class RoutineSettingWidgetDummyActivity extends Activity {
    private static final String TAG = RoutineSettingWidgetDummyActivity.class.getSimpleName();

    private static final int REQUEST_CODE_CONFIG = 1;

    public static final String PREF_KEY_PENDING_WIDGET_ID = "pending_widget_id";
    public static final String INTENT_EXTRA_COMPONENT = "extra_component";

    /**
     * Holds -1 while nothing is pending; it is reset to -1 as soon as the configuration result
     * arrives.
     */
    private int mPendingAddWidgetId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Empty content view
        setContentView(new View(this));

        Intent requestIntent = getIntent();
        mPendingAddWidgetId = requestIntent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        String cnString = requestIntent.getStringExtra(INTENT_EXTRA_COMPONENT);

        RoutineLog.d(TAG, "RoutineSettingWidgetDummyActivity mPendingAddWidgetId= "
                + mPendingAddWidgetId);

        // Both an id greater than 0 (so 0 is rejected too) and a non-empty component string are
        // required; the string must be in the flattened "package/class" form that
        // unflattenFromString parses.
        if (mPendingAddWidgetId > 0 && !TextUtils.isEmpty(cnString)) {
            Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mPendingAddWidgetId);
            i.setComponent(ComponentName.unflattenFromString(cnString));
            Utils.startActivityForResultSafely(RoutineSettingWidgetDummyActivity.this, i, REQUEST_CODE_CONFIG);
        } else {
            RoutineLog.e(TAG, "The param are wrong. widget = " + mPendingAddWidgetId + ",cnString="
                    + cnString);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // A new intent with a missing or non-positive id ends the activity; a positive id keeps it
        // running and does not change mPendingAddWidgetId.
        if (appWidgetId <= 0) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONFIG) {
            // The pending id is copied before the field is reset, so it can still serve as the
            // fallback below.
            int oldMPending = mPendingAddWidgetId;
            int appWidgetId = mPendingAddWidgetId;
            mPendingAddWidgetId = -1;
            if (data != null) {
                // When result data is present, its id replaces the pending one, and a missing
                // extra yields -1.
                appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            }
            // For example, with pending id 12 and data that lacks the extra, appWidgetId is -1 and
            // the result is 12; data carrying 15 gives 15.
            int appWidgetIdRes =
                    appWidgetId >= 0 ? appWidgetId
                            : oldMPending;
            // Success needs a non-negative id and a result other than RESULT_CANCELED; for
            // example, RESULT_OK with id 12 stores "12".
            if (appWidgetIdRes >= 0
                    && resultCode != Activity.RESULT_CANCELED) {
                setActivityResult(appWidgetIdRes);
            } else {
                RoutineLog.e(TAG, "Error: appWidgetId (EXTRA_APPWIDGET_ID) was not returned from the"
                        + " widget configuration activity. mPendingAddWidgetId=" + mPendingAddWidgetId
                        + ",appWidgetId=" + appWidgetIdRes);
                // release the pending widget id
                WidgetManager.getInstance(getBaseContext()).deleteWidgetId(appWidgetIdRes);
                // After the widget id is deleted, -1 is stored so that whatever reads the
                // preference sees the failure.
                setActivityResult(-1);
            }
            finish();
        }

    }

    private void setActivityResult(int appWidgetId) {
        RoutineLog.d(TAG, "setActivityResult = " + appWidgetId);
        // The id is saved as a string under PREF_KEY_PENDING_WIDGET_ID; this method does not call
        // setResult, so the outcome is passed on only through the preference.
        Utils.putSharedPrefsData(this, PREF_KEY_PENDING_WIDGET_ID, Integer.toString(appWidgetId));
    }

}
