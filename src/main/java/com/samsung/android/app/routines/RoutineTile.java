/*
 * Quick-settings tile that shows and toggles whether routines are running, plus optional vendor
 * detail-view methods. The tile state comes from ServiceStatus.isRoutineEnabled: an active tile
 * means enabled. onClick and semSetToggleButtonChecked first check a device settings-restriction
 * policy. When the device is locked, the wanted value goes into a broadcast that the keyguard
 * sends after unlock. When it is unlocked, the value is applied at once through setRoutineEnabled.
 * The broadcast is handled by tileClickReceiver, which is registered in onCreate and unregistered
 * in onDestroy, so a click is handled after unlock only while the service is alive.
 */
package com.samsung.android.app.routines;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.ui.RoutineSecureDummyActivity;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineTile extends TileService {
    /**
     * Tracks whether tileClickReceiver is currently registered. unregisterTileReceiver uses it so
     * it never unregisters a receiver that was not registered, which would throw
     * IllegalArgumentException.
     */
    private boolean isRegistered = false;
    private final BroadcastReceiver tileClickReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    RoutineLog.info("RoutineTile", "RoutineTileDataChangedReceiver: " + action);
                    if (action == null) {
                        return;
                    }

                    if ("com.samsung.android.app.routine.TILE_CLICK".equals(action)) {
                        // Even after unlock, the restriction policy is checked again before
                        // anything is applied. A blocked change shows the toast and leaves the
                        // routine state as it is.
                        if (checkSettingsChangeBlocked(getApplicationContext())) return;
                        // A missing extra defaults to true (enable). Unlike setRoutineEnabled,
                        // this path applies the value directly, without the trust-lock check or
                        // clearing the calling identity.
                        boolean isEnabled = intent.getBooleanExtra("is_enabled", true);
                        applyRoutineEnabled(isEnabled);
                        refreshTileState();
                        AnalyticsLogger.insertEventLogWithValue(
                                "1103",
                                "11021",
                                null,
                                isEnabled ?
                                        AnalyticsLogger.LONG_ONE
                                        : AnalyticsLogger.LONG_ZERO
                        );
                    }
                }
            };

    /**
     * Returns true and shows a long toast when changes are restricted. Callers return early on
     * true, so no state change and no analytics event happens.
     */
    private boolean checkSettingsChangeBlocked(Context context) {
        RoutineLog.info("RoutineTile", "checkSettingsChangeBlocked()");
        if (isSettingsChangeRestricted(context)) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.cannot_use_app_toast, getString(R.string.app_name)), Toast.LENGTH_LONG).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Queries a restriction-policy content provider, passing the column name as the selection and
     * arg as the selection arguments. It returns 1 when the first row's column reads "true", 0 for
     * any other non-null string, and -1 when the query returns no cursor. If reading the row
     * throws, the cursor is closed and the exception is rethrown.
     */
    private static int queryIsSettingsChangesAllowed(Context context, String[] arg) {
        Uri uri = Uri.parse("content://com.sec.knox.provider/RestrictionPolicy3");
        final String QUERY_SETTINGS_CHANGES_ALLOWED = "isSettingsChangesAllowed";
        int allowed = -1;

        Cursor policySettingsChangesAllowed =
                context.getContentResolver().query(uri,
                        null,
                        QUERY_SETTINGS_CHANGES_ALLOWED,
                        arg,
                        null);

        if (policySettingsChangesAllowed != null) {
            try {
                policySettingsChangesAllowed.moveToFirst();
                allowed = policySettingsChangesAllowed
                        .getString(policySettingsChangesAllowed.getColumnIndex(QUERY_SETTINGS_CHANGES_ALLOWED))
                        .equals("true") ? 1 : 0;
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    if (policySettingsChangesAllowed != null) {
                        try {
                            policySettingsChangesAllowed.close();
                        } catch (Throwable throwable2) {
                            throwable.addSuppressed(throwable2);
                        }
                    }
                }
            }
        }

        // On the normal path the cursor is closed here after the value has been read.
        if (policySettingsChangesAllowed != null) {
            policySettingsChangesAllowed.close();
        }

        return allowed;
    }

    /**
     * Maps the enabled flag to Tile.STATE_ACTIVE (2) or Tile.STATE_INACTIVE (1); onClick compares
     * against 2 to pick the opposite value.
     */
    private int getTileState() {
        RoutineLog.info("RoutineTile", "getTileState()");
        return ServiceStatus.isRoutineEnabled(getApplicationContext()) ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE;
    }

    /**
     * getQsTile returns null outside the listening window, so both this method and
     * refreshTileState skip the update instead of failing. updateTile pushes the icon, label and
     * state to the system UI.
     */
    private void initTile() {
        RoutineLog.info("RoutineTile", "initTile()");
        Tile tile = getQsTile();
        if (tile == null) {
            RoutineLog.info("RoutineTile", "initTile : getQsTile() is null.");
            return;
        }
        tile.setIcon(Icon.createWithResource(this, R.drawable.quick_panel_icon_routines));
        tile.setLabel(getResources().getText(R.string.app_name_tile));
        tile.setState(getTileState());
        tile.updateTile();
    }

    private static boolean isSettingsChangeRestricted(Context context) {
        // Only an explicit 0 counts as restricted. A -1 from a missing provider or cursor leaves
        // changes allowed.
        return queryIsSettingsChangesAllowed(context, new String[]{"false"}) == 0;
    }

    private void refreshTileState() {
        RoutineLog.info("RoutineTile", "refreshState()");
        Tile tile = getQsTile();
        if (tile == null) {
            RoutineLog.info("RoutineTile", "refreshState : getQsTile() is null.");
            return;
        }
        tile.setState(getTileState());
        tile.updateTile();
    }

    private void registerTileReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.app.routine.TILE_CLICK");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. That covers the
        // PendingIntent built in sendKeyguardPendingIntent, which targets this package.
        registerReceiver(tileClickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        isRegistered = true;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its is_enabled
     * extra. If the tile is tapped twice while locked, only the last wanted value is delivered
     * after unlock.
     */
    private void sendKeyguardPendingIntent(boolean is_enabled) {
        RoutineLog.info("RoutineTile", "sendKeyguardPendingIntent() : " + is_enabled);
        KeyguardManager manager = (KeyguardManager) getApplicationContext().getSystemService("keyguard");

        Intent intent = new Intent("com.samsung.android.app.routine.TILE_CLICK");
        intent.setPackage("com.samsung.android.app.routines");
        intent.putExtra("is_enabled", is_enabled);
        SemApiWrapper.setPendingIntentAfterUnlock(manager, PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT), intent);
    }

    private void setRoutineEnabled(boolean isEnabled) {
        RoutineLog.info("RoutineTile", "setRoutineEnable() : " + isEnabled);
        // The calling identity is cleared so the work below runs under this app's identity rather
        // than the binder caller's. It is restored before the analytics call.
        long timeStart = Binder.clearCallingIdentity();
        // Enabling while a trust lock is active does not apply the change here. The secure
        // activity is started instead, and the tile is refreshed so it keeps showing the unchanged
        // state.
        if (isEnabled && CoreRoutineUtils.hasActiveTrustLock(getApplicationContext())) {
            RoutineSecureDummyActivity.start(getApplicationContext());
            refreshTileState();
        } else {
            applyRoutineEnabled(isEnabled);
        }
        Binder.restoreCallingIdentity(timeStart);
        // The event records the requested value, even when the trust-lock branch above did not
        // apply it.
        AnalyticsLogger.insertEventLogWithValue(
                "1103",
                "11021",
                null,
                isEnabled ?
                        AnalyticsLogger.LONG_ONE
                        : AnalyticsLogger.LONG_ZERO
        );
    }

    private void unregisterTileReceiver() {
        if (isRegistered) {
            unregisterReceiver(tileClickReceiver);
            isRegistered = false;
        }
    }

    /**
     * Forwards the new value to the running listener from ExecutionFactory; the tile reads the
     * result back through ServiceStatus on its next refresh.
     */
    private void applyRoutineEnabled(boolean isEnabled) {
        ExecutionFactory.provideRunningListener(getApplicationContext()).onRunningChanged(isEnabled);
    }

    @Override
    public IBinder onBind(Intent intent) {
        RoutineLog.info("RoutineTile", "onBind()");
        return super.onBind(intent);
    }

    @Override
    public void onClick() {
        RoutineLog.info("RoutineTile", "onClick()");
        if (checkSettingsChangeBlocked(getApplicationContext())) {
            return;
        }
        int tileState = getTileState();
        boolean isDeviceLocked = ((KeyguardManager) getApplicationContext().getSystemService("keyguard")).isDeviceLocked();

        if (isDeviceLocked) {
            // Toggle: an active tile (state 2) requests false, an inactive one requests true. For
            // example, an inactive tile, state 1, gives 1 != 2, which is true, so enabling is
            // requested.
            sendKeyguardPendingIntent(tileState != 2);
        } else {
            setRoutineEnabled(tileState != 2);
        }
    }

    @Override
    public void onCreate() {
        RoutineLog.info("RoutineTile", "onCreate()");
        // The receiver is registered for the service's whole life, not only while listening, so a
        // broadcast sent after unlock can still arrive when the tile panel is closed.
        registerTileReceiver();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        RoutineLog.info("RoutineTile", "onDestroy()");
        unregisterTileReceiver();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Another component can start this service with ACTION_UPDATE_TILE_STATE to make the tile
        // show the current enabled state; any other intent only reaches the superclass.
        if (intent != null && intent.getAction() != null &&
                "com.samsung.android.app.routines.ACTION_UPDATE_TILE_STATE".equals(intent.getAction())) {
            refreshTileState();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStartListening() {
        RoutineLog.info("RoutineTile", "onStartListening");
        super.onStartListening();
        // The tile is fully initialised on each start of listening, because getQsTile is only
        // valid while listening.
        initTile();
    }

    @Override
    public void onStopListening() {
        RoutineLog.info("RoutineTile", "onStopListening()");
        super.onStopListening();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        RoutineLog.info("RoutineTile", "onUnbind()");
        // The service stops itself once the system unbinds, so it does not stay running between
        // tile interactions.
        stopSelf();
        return super.onUnbind(intent);
    }

    public RemoteViews semGetDetailView() {
        RoutineLog.info("RoutineTile", "semGetDetailView()");
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.routine_tile_detail_view);
        // The description colour comes from a per-user system setting for the current user and
        // falls back to black when the setting is absent.
        remoteViews.setTextColor(R.id.routine_quick_panel_description,
                SemApiWrapper.getSystemIntForUser(getContentResolver(), "qs_detail_content_secondary_text_color", Color.BLACK, SemApiWrapper.getCurrentUser()));
        return remoteViews;
    }

    public CharSequence semGetDetailViewTitle() {
        RoutineLog.info("RoutineTile", "semGetDetailViewTitle()");
        return getResources().getText(R.string.app_name);
    }

    public Intent semGetSettingsIntent() {
        RoutineLog.info("RoutineTile", "semGetSettingsIntent");
        return new Intent(this, RoutineSettingsMainTabActivity.class);
    }

    public boolean semIsToggleButtonChecked() {
        RoutineLog.info("RoutineTile", "semIsToggleButtonChecked");
        return ServiceStatus.isRoutineEnabled(getApplicationContext());
    }

    /**
     * Same flow as onClick, except the value comes from the caller. The detail view is refreshed
     * only on the unlocked path; on the locked path the change waits for the broadcast after
     * unlock.
     */
    public void semSetToggleButtonChecked(boolean checked) {
        RoutineLog.info("RoutineTile", "semSetToggleButtonChecked checked=" + checked);
        if (checkSettingsChangeBlocked(getApplicationContext())) {
            return;
        }
        boolean isDeviceLocked = ((KeyguardManager) getApplicationContext()
                .getSystemService("keyguard")).isDeviceLocked();

        if (isDeviceLocked) {
            sendKeyguardPendingIntent(checked);
        }
        else {
            setRoutineEnabled(checked);
            SemApiWrapper.updateTileDetailView(this);
        }
    }
}
