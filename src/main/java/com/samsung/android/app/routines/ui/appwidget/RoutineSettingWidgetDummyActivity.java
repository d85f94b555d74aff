/*
 * A headless activity that runs a widget's configuration activity for a pending widget id and
 * records the outcome. onCreate takes the appWidgetId and extra_component extras, checks the
 * component, and starts APPWIDGET_CONFIGURE for a result. onActivityResult saves the final widget
 * id, or -1 on cancel or a missing id, under pending_widget_id in shared preferences and then
 * finishes. pendingAddWidgetId carries the id from onCreate to onActivityResult and is reset to -1
 * once read.
 */
package com.samsung.android.app.routines.ui.appwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetHostManager;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.ui.StringResourceIds;

public class RoutineSettingWidgetDummyActivity extends AppCompatActivity {
    private static final String TAG = "RoutineSettingWidgetDummyActivity";
    /**
     * onActivityResult handles only this request code and ignores any other.
     */
    private static final int REQUEST_CONFIGURE_WIDGET = 1;
    /**
     * -1 means no widget is pending.
     */
    private int pendingAddWidgetId = -1;
    private void saveWidgetIdResult(int widgetId) {
        RoutineLog.debug(TAG, "setActivityResult = " + widgetId);
        // The id is stored as a string. -1 tells the reader that configuration failed or was
        // canceled.
        Pref.putSharedPrefsData(this, "pending_widget_id", Integer.toString(widgetId));
    }

    /**
     * A component is accepted when it is the configure activity declared in the provider info for
     * this widget id. Otherwise it is accepted only if it is an exported activity. A null or
     * unknown component gives false.
     */
    private boolean isConfigComponentAllowed(ComponentName component, int widgetId) {
        if (component == null) {
            return false;
        }
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId);
        if (info != null && component.equals(info.configure)) {
            return true;
        }
        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(component, 0);
            return activityInfo.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startWidgetConfigActivity(Activity activity, Intent intent,
                                           int requestCode) {
        // Both failures show the same toast. A SecurityException is also logged together with the
        // intent.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(activity, StringResourceIds.activity_not_found, Toast.LENGTH_SHORT).show();
            RoutineLog.errorWithThrowable(TAG, "Launcher does not have the permission to launch " +
                    intent + ". Make sure to create a MAIN intent-filter for the corresponding" +
                    " activity or use the exported attribute for this activity.", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CONFIGURE_WIDGET:
                // The id is read and then cleared, so a later result cannot reuse it. The error
                // log below therefore prints the cleared -1.
                int appWidgetId = pendingAddWidgetId;
                pendingAddWidgetId = -1;

                int returnedId = -1;
                if (data != null) {
                    returnedId = data.getIntExtra("appWidgetId", -1);
                }

                // A result with no id falls back to the pending one. For example, with no data and
                // a pending id of 42, returnedId becomes 42.
                if (returnedId < 0) {
                    returnedId = appWidgetId;
                }

                // On a cancel or with no usable id, the widget is deleted through
                // AppWidgetHostManager and -1 is saved.
                if (returnedId < 0 || resultCode == Activity.RESULT_CANCELED) {
                    RoutineLog.error(TAG, "Error: appWidgetId (EXTRA_APPWIDGET_ID) was not "
                            + "returned from the widget configuration activity. "
                            + "mPendingAddWidgetId=" + pendingAddWidgetId + ",appWidgetId="
                            + returnedId);
                    AppWidgetHostManager.getInstance(getBaseContext()).deleteWidget(returnedId);
                    saveWidgetIdResult(-1);
                } else {
                    saveWidgetIdResult(returnedId);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty View is set as the content, so nothing visible is drawn.
        setContentView(new View(this));
        Intent intent = getIntent();

        pendingAddWidgetId =
                intent.getIntExtra("appWidgetId", -1);
        String cnString = intent.getStringExtra("extra_component");

        RoutineLog.debug(TAG, "RoutineSettingWidgetDummyActivity mPendingAddWidgetId= " + pendingAddWidgetId);
        // Ids of 0 or below and an empty component string are rejected before anything is
        // launched.
        if (pendingAddWidgetId <= 0 || TextUtils.isEmpty(cnString)) {
            RoutineLog.error(TAG, "The param are wrong. widget = " + pendingAddWidgetId + ",cnString=" + cnString);
            finish();
            return;
        }

        // Use startActivityForResult so we can catch the appWidgetId and clean up if necessary
        ComponentName configComponent = ComponentName.unflattenFromString(cnString);
        // unflattenFromString returns null for a string without a "/" separator, and
        // isConfigComponentAllowed rejects null.
        if (!isConfigComponentAllowed(configComponent, pendingAddWidgetId)) {
            RoutineLog.error(TAG, "The param are wrong. widget = " + pendingAddWidgetId + ",cnString=" + cnString);
            finish();
            return;
        }
        // The action string equals AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.
        Intent configIntent = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE");
        configIntent.putExtra("appWidgetId", pendingAddWidgetId);
        configIntent.setComponent(configComponent);

        startWidgetConfigActivity(this, configIntent, REQUEST_CONFIGURE_WIDGET);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        int appWidgetId =
                intent.getIntExtra("appWidgetId", -1);

        // A new intent without a positive id finishes the activity. Any other new intent is
        // ignored, and pendingAddWidgetId does not change.
        if (appWidgetId <= 0) {
            finish();
        }
    }
}
