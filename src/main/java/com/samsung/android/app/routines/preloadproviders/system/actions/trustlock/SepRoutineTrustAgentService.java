/*
 * Acts as a trust agent that keeps the device trusted while a routine has asked for it. Static
 * helpers record that request in shared preferences (PREF_GRANT_REQUIRED), add or remove this
 * component from the enabled trust agents through reflection on LockPatternUtils, and start the
 * service with a grant intent. onStartCommand grants trust for GRANT_TIME only if the request is
 * still recorded. onCreate, onConfigure, onTrustTimeout and onDeviceUnlocked go through
 * refreshGrantTrust, which either resends the grant or revokes trust, disables the agent and stops
 * the service. PREF_TRUST_AGENT is set to TRUE by sendGrantTrust and reset to FALSE at every
 * onStartCommand, so a service created while it is still TRUE resends the grant.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.trustlock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.service.trust.TrustAgentService;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.task.NumberUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepRoutineTrustAgentService extends TrustAgentService {
    private static final String ACTION_GRANT_TRUST = "action.sample_trust_agent.grant_trust";
    private static final String ACTION_REVOKE_TRUST = "action.sample_trust_agent.revoke_trust";
    private static final String ACTION_THEME_APPLY = "action.sample_trust_agent.theme_apply";
    private static final String EXTRA_MESSAGE = "extra.message";
    private static final String EXTRA_INITIATED_BY_USER = "extra.init_by_user";
    private static final String EXTRA_DISMISS_KEYGUARD = "extra.dismiss_keyguard";

    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, which still fits in an int.
     */
    private static final int GRANT_TIME = 4 * 60 * 60 * 1000; // 4hours

    private static final String TRUE = "1";
    private static final String FALSE = "0";

    /**
     * Only the presence of PREF_GRANT_REQUIRED matters: every check uses TextUtils.isEmpty, never
     * the stored text.
     */
    private static final String PREF_GRANT_REQUIRED = "grant_required";
    private static final String PREF_TRUST_AGENT = "routine_trust_agent_service_key";
    private static final String PREF_BOOT_TIME = "boot_time";

    private static final String TAG = SepRoutineTrustAgentService.class.getSimpleName();

    /**
     * Disables the agent before the service runs. onStartCommand then re-enables it and grants
     * trust only if the request is still recorded. The intent keeps the grant intent's message and
     * extras, and only its action is replaced.
     */
    public static void onThemeApplied(Context context) {
        setTrustAgentEnabled(context, false);
        Intent serviceIntent = getGrantTrustIntent(context);
        serviceIntent.setAction(ACTION_THEME_APPLY);
        context.startService(serviceIntent);
    }

    @Override public void onCreate() {
        super.onCreate();
        RoutineLog.d(TAG, "onCreate");
        // grantTrust throws IllegalStateException unless the agent manages trust, so this is set
        // before any grant request can arrive.
        setManagingTrust(true);

        String isCalling = Pref.getSharedPrefsData(getApplicationContext(), PREF_TRUST_AGENT);
        RoutineLog.d(TAG, "isCallingBefore : " + isCalling);
        if (TRUE.equals(isCalling)) {
            refreshGrantTrust(this, "isCallingBefore");
        }
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        String action = intent.getAction();
        RoutineLog.d(TAG, "onStartCommand - action : " + action);
        // Clears the pending mark for every action, since a command has now been delivered.
        Pref.putSharedPrefsData(getApplicationContext(), PREF_TRUST_AGENT, FALSE);
        if (ACTION_GRANT_TRUST.equals(action)) {
            // If the request was withdrawn after the grant intent was sent, the service tears
            // itself down instead of granting.
            if (TextUtils.isEmpty(Pref.getSharedPrefsData(this, PREF_GRANT_REQUIRED))) {
                RoutineLog.d(TAG, "onStartCommand: grant required empty");
                revokeTrust();
                setTrustAgentEnabled(this, false);
                stopSelf();
                return START_NOT_STICKY;
            }
            boolean initByUser = intent.getBooleanExtra(EXTRA_INITIATED_BY_USER, false);
            boolean dismissKeyguard = intent.getBooleanExtra(EXTRA_DISMISS_KEYGUARD, false);
            // Intents built by getGrantTrustIntent carry initByUser false and no dismiss extra, so
            // the flag is 0 for them. Both extras true gives both flag bits OR-ed together.
            int flag = initByUser ? FLAG_GRANT_TRUST_INITIATED_BY_USER : 0;
            flag = dismissKeyguard ? flag | FLAG_GRANT_TRUST_DISMISS_KEYGUARD : flag;
            try {
                grantTrust(intent.getStringExtra(EXTRA_MESSAGE), GRANT_TIME, flag);
                RoutineLog.d(TAG, "grantTrust:duration-" + GRANT_TIME);
            } catch (IllegalStateException e) {
                RoutineLog.d(TAG, "grantTrust:failed: " + e.toString());
            }
        }else if (ACTION_REVOKE_TRUST.equals(action)) {
            revokeTrust();
        } else if (ACTION_THEME_APPLY.equals(action)) {
            String shouldGrant = Pref.getSharedPrefsData(this, PREF_GRANT_REQUIRED);
            RoutineLog.d(TAG, "onStartCommand: theme apply shouldGrant=" + shouldGrant);
            if (!TextUtils.isEmpty(shouldGrant)) {
                setTrustAgentEnabled(this, true);
                sendGrantTrust(this);
            } else {
                revokeTrust();
                setTrustAgentEnabled(this, false);
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    @Override public boolean onUnbind(Intent rootIntent) {
        RoutineLog.d(TAG, "onUnbind");
        return super.onUnbind(rootIntent);
    }

    @Override public void onRebind(Intent intent) {
        RoutineLog.d(TAG, "onRebind");
        super.onRebind(intent);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * True is stored as the text "true", while false removes the key, so later isEmpty checks see
     * no request.
     */
    public static void setShouldGrantTrust(Context context, boolean grantRequired) {
        RoutineLog.d(TAG, "setShouldGrantTrust: " + grantRequired);
        if(grantRequired) {
            Pref.putSharedPrefsData(context, PREF_GRANT_REQUIRED, String.valueOf(grantRequired));
        } else {
            Pref.removeSharedPrefsData(context, PREF_GRANT_REQUIRED);
        }
    }

    @Override public boolean onConfigure(List<PersistableBundle> options) {
        refreshGrantTrust(this, "onConfigure");
        return super.onConfigure(options);
    }

    /**
     * Called when a granted trust period ends, so the grant is renewed in steps of GRANT_TIME for
     * as long as refreshGrantTrust's conditions hold.
     */
    @Override public void onTrustTimeout() {
        super.onTrustTimeout();
        refreshGrantTrust(this, "onTrustTimeout");
    }

    @Override public void onDeviceLocked() {
        super.onDeviceLocked();
        RoutineLog.d(TAG, "onDeviceLocked");
    }

    @Override public void onDeviceUnlocked() {
        super.onDeviceUnlocked();
        refreshGrantTrust(this, "onDeviceUnlocked");
    }

    private void refreshGrantTrust(Context context, String where) {
        boolean isBootCompleted = isBootCompleted(context);
        boolean isRoutineEnabled = ServiceStatus.isRoutineEnabled(context);
        String shouldGrant = Pref.getSharedPrefsData(context, PREF_GRANT_REQUIRED);
        RoutineLog.d(TAG, "refreshGrantTrust: required=" + shouldGrant + " " + where + " boot=" + isBootCompleted
                + isRoutineEnabled);
        // All three must hold: routines enabled, the boot time matching the stored one, and a
        // recorded request.
        if (isRoutineEnabled && isBootCompleted && !TextUtils.isEmpty(shouldGrant)) {
            sendGrantTrust(context);
        } else {
            // Revokes trust before removing the component from the enabled agents and stopping, so
            // no grant remains active after the service stops.
            revokeTrust();
            setTrustAgentEnabled(context, false);
            stopSelf();
        }
    }

    private boolean isBootCompleted(Context context) {
        // Wall-clock time minus time since boot gives the instant of the current boot in ms.
        // Example: 1,000,000 against a stored 1,000,250 differs by 250, which is within 300, so
        // the result is true. A missing stored value is passed 0 as fallback and gives a large
        // difference and false, as does a wall-clock change since the value was stored.
        long curBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        long lastBootTime = NumberUtils.parseLong(Pref.getSharedPrefsData(context, PREF_BOOT_TIME), 0);
        if (Math.abs(curBootTime - lastBootTime) > 300) {
            RoutineLog.d(TAG, "isBootCompleted: cur=" + curBootTime + " routine=" + lastBootTime);
            return false;
        } else {
            return true;
        }
    }

    public static void sendGrantTrust(Context context) {
        // Marks a grant as pending before starting the service, so onCreate can resend it if the
        // service is created before the command arrives.
        Pref.putSharedPrefsData(context, PREF_TRUST_AGENT, TRUE);
        Intent grantService = getGrantTrustIntent(context);
        RoutineLog.d(TAG, "sendGrantTrust:Action-" + ACTION_GRANT_TRUST);
        context.startService(grantService);
    }

    private static Intent getGrantTrustIntent(Context context) {
        Intent intent = new Intent(ACTION_GRANT_TRUST);
        intent.setClass(context, SepRoutineTrustAgentService.class);
        intent.putExtra(EXTRA_MESSAGE, "routineAgent");
        intent.putExtra(EXTRA_INITIATED_BY_USER, false);
        return intent;
    }

    /**
     * Works through reflection on LockPatternUtils for the current user. Any reflection or
     * invocation failure is only logged.
     */
    public static void setTrustAgentEnabled(Context context, boolean isEnable) {
        try {
            RoutineLog.d(TAG, "isEnable : " + isEnable);
            Class<?> clsLockPatternUtils = Class.forName("com.android.internal.widget.LockPatternUtils");
            Object objLockPatternUtils = clsLockPatternUtils.getConstructor(Context.class).newInstance(context);
            Method getEnabledTrustAgents = clsLockPatternUtils.getMethod("getEnabledTrustAgents", int.class);
            Method setEnabledTrustAgents = clsLockPatternUtils.getMethod("setEnabledTrustAgents", Collection.class, int.class);

            Collection<ComponentName> trustAgents = (Collection<ComponentName>) getEnabledTrustAgents
                    .invoke(objLockPatternUtils, SemApiWrapper.getMyUserId());
            RoutineLog.d(TAG, "colletion : " + trustAgents);
            // A null list from the platform is replaced by an empty one, so enabling still writes
            // a list containing this component.
            if (trustAgents == null) {
                trustAgents = new ArrayList<ComponentName>();
            }
            ComponentName component = new ComponentName(context, SepRoutineTrustAgentService.class);
            // Every existing entry for this component is removed through the iterator before at
            // most one is added back, so the list never holds duplicates.
            for (Iterator<ComponentName> i = trustAgents.iterator(); i.hasNext(); ) {
                if (i.next().equals(component)) {
                    i.remove();
                }
            }
            if (isEnable) {
                trustAgents.add(component);
            }
            setEnabledTrustAgents.invoke(objLockPatternUtils, trustAgents, SemApiWrapper.getMyUserId());
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | InstantiationException
                | IllegalAccessException e) {
            RoutineLog.e(TAG, "addToTrustedAgent:" + e.getMessage());
        }
    }

    /**
     * Forgets whether trust should be granted and whether it was being granted.
     */
    public static void clearTrustData(Context context) {
        // The stored boot time is left in place, and only the two trust flags are removed.
        Pref.removeSharedPrefsData(context, PREF_GRANT_REQUIRED);
        Pref.removeSharedPrefsData(context, PREF_TRUST_AGENT);
    }

    @Override public void onUnlockAttempt(boolean successful) {
        super.onUnlockAttempt(successful);
        RoutineLog.d(TAG, "onUnlockAttempt " + successful);
    }
}
