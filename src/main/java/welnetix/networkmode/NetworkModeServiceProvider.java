/*
 * Gives callers a single NetworkModeApi instance that starts the remote network-settings service,
 * binds to it and forwards calls to its Binder proxy. getServiceApi starts the service if it is
 * not listed as running, then creates the singleton, whose constructor binds through
 * ServiceBindHelper. Binding is asynchronous, so each API call goes through ensureServiceBound,
 * which rebinds when no helper exists or the helper has gone idle, and uses whatever proxy is
 * connected at that moment. On connection the helper registers a callback stub whose results reach
 * sResultListener unless suppressed. A message 0 on mCloseHandler undoes all of this: it unbinds,
 * stops the service and clears the static state.
 */
package welnetix.networkmode;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

public class NetworkModeServiceProvider implements NetworkModeApi {

    /**
     * Singleton returned by getServiceApi; the close handler clears it so the next request builds
     * a new one.
     */
    private static volatile NetworkModeServiceProvider sInstance;
    /**
     * Current binding helper, replaced when it goes idle and cleared on close; volatile so the
     * unlocked check in needsBinding sees writes made by other threads.
     */
    private static volatile ServiceBindHelper sServiceHelper;
    /**
     * Application context saved by getServiceApi and used for binding, unbinding and stopping, so
     * getServiceApi must run before any of those.
     */
    private static Context sAppContext;

    private static final Uri AUTHORITY_URI =
            Uri.parse("content://com.samsung.android.app.telephonyui.internal");

    /**
     * Receives results delivered through the callback stub; it is called only when non-null.
     */
    private static ResultListener sResultListener = null;
    /**
     * Set on close and cleared in onServiceConnected, so results that arrive between a close and
     * the next connection are dropped.
     */
    private static boolean mCallBackSuppressed = false;
    /**
     * Handles the close request; getServiceApi removes any pending message 0, so a new request
     * made before the close runs cancels it.
     */
    private static Handler mCloseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // close request for the network mode service
                case 0:

                    Log.d("WelnetixRoutineNetworkModeServiceProvider", "WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE");
                    try {
                        Log.d("WelnetixRoutineNetworkModeServiceProvider", "WelnetixRoutineNetworkModeService has closed!");

                        // The listener is cleared first so no result reaches it during teardown.
                        sResultListener = null;

                        // Unbinding comes before stopService so the callback is unregistered while
                        // the proxy is still connected; if no helper exists, this throws and the
                        // catch skips the remaining steps.
                        sServiceHelper.unbindService(sAppContext);

                        Intent serviceStop = new Intent();
                        serviceStop.setClassName("com.samsung.android.app.telephonyui", "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkSetService");
                        serviceStop.setPackage("com.samsung.android.app.telephonyui");
                        sAppContext.stopService(serviceStop);
                        // Status 0 is set on the dropped helper, then both statics are cleared so
                        // the next getServiceApi rebuilds the instance and the binding.
                        sServiceHelper.setServiceStatus(0);
                        sServiceHelper = null;
                        sInstance = null;
                        mCallBackSuppressed = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mCloseHandler != null) {
                        // Drops any further queued close requests so teardown does not run again
                        // on the already cleared statics.
                        mCloseHandler.removeMessages(0);
                    }
                    break;

                default:
                    // Any code other than 0 is only logged.
                    Log.d("WelnetixRoutineNetworkModeServiceProvider", "MESSAGE EMPTY");
                    break;
            }
        }
    };

    /**
     * Creating the singleton also requests the connection.
     */
    private NetworkModeServiceProvider() {
        ensureServiceBound();
    }

    /**
     * Returns null only when startService returns null; a SecurityException from startService is
     * printed and the method still goes on. An existing instance is reused without rebinding here;
     * rebinding happens lazily in each API call.
     */
    public static NetworkModeApi getServiceApi(Context context) {
        sAppContext = context.getApplicationContext();

        if (!isServiceRunning(sAppContext)) {
            Intent serviceIntent = new Intent();
            serviceIntent.setClassName("com.samsung.android.app.telephonyui", "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkSetService");
            serviceIntent.setPackage("com.samsung.android.app.telephonyui");

            Log.d("WelnetixRoutineNetworkModeServiceProvider", "getServiceApi - startService");

            try {
                ComponentName startedComponentName = sAppContext.startService(serviceIntent);
                if (startedComponentName == null) {
                    Log.d("WelnetixRoutineNetworkModeServiceProvider", "getServiceApi - startService Fail");
                    return null;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        // Double-checked creation: the volatile field lets the unlocked check skip the lock once
        // the instance is set, and the locked check stops two threads from building two instances.
        if (sInstance == null) {
            synchronized (NetworkModeServiceProvider.class) {
                if (sInstance == null) {
                    sInstance = new NetworkModeServiceProvider();
                }
            }
        }

        // Cancels a pending close so the instance about to be returned is not torn down.
        if (mCloseHandler != null) {
            mCloseHandler.removeMessages(0);
        }

        return sInstance;
    }

    /**
     * Returns the connected proxy, or null while binding is still pending; the API methods catch
     * the NullPointerException that a null proxy causes.
     */
    private static NetworkModeServiceInterface ensureServiceBound() {
        if (needsBinding()) {
            synchronized (NetworkModeServiceProvider.class) {
                if (needsBinding()) {
                    // An idle helper is unbound before it is replaced so its connection is
                    // released.
                    if (sServiceHelper != null) {
                        sServiceHelper.unbindService(sAppContext);
                    }
                    sServiceHelper = new ServiceBindHelper(sAppContext);
                }
            }
        }
        // Read after the lock; while the status is 1 (binding), no new helper is made and this
        // returns null until onServiceConnected sets the proxy.
        return sServiceHelper.getServiceApi();
    }

    /**
     * Matches by class name alone across all listed running services; Integer.MAX_VALUE asks for
     * the whole list.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if ("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkSetService".equals(
                    service.service.getClassName())) {
                Log.d("WelnetixRoutineNetworkModeServiceProvider", "WelnetixRoutineNetworkSetService running already");
                return true;
            }
        }
        return false;
    }

    private static boolean needsBinding() {
        // Status 1 (binding) and status 2 (connected) both count as bound, so calls made while a
        // bind is pending do not start another.
        return sServiceHelper == null || sServiceHelper.isIdle();
    }

    @Override
    public void setPreferredNetworkMode(int preferredNetworkMode) {
        // Right after binding starts, ensureServiceBound can return null; the NullPointerException
        // is then caught and the mode is not set.
        try {
            ensureServiceBound().setPreferredNetworkMode(preferredNetworkMode);
            Log.d("WelnetixRoutineNetworkModeServiceProvider", "putPreferredNetworkModeValue: " + preferredNetworkMode);
        } catch (RemoteException remoteException) {
            Log.e("WelnetixRoutineNetworkModeServiceProvider", "getPreferredNetworkModeValue: RemoteException");
        } catch (NullPointerException e) {
            Log.e("WelnetixRoutineNetworkModeServiceProvider", "getPreferredNetworkModeValue service is not running");
        }
    }

    @Override
    public int[] getPreferredNetworkModes() {
        try {
            // Returns null on a remote failure or when no proxy is connected yet.
            int[] preferredNetworkModes = ensureServiceBound().getPreferredNetworkModes();
            Log.d("WelnetixRoutineNetworkModeServiceProvider", "putPreferredNetworkModeValue");
            return preferredNetworkModes;
        } catch (RemoteException remoteException) {
            Log.e("WelnetixRoutineNetworkModeServiceProvider", "getPreferredNetworkModeValue: RemoteException");
            return null;
        } catch (NullPointerException e) {
            Log.e("WelnetixRoutineNetworkModeServiceProvider", "getPreferredNetworkModeValue service is not running");
            return null;
        }
    }

    @Override
    public List<String> getNetworkModeEntries() {
        try {
            // Failures are handled as in the other calls: null on a remote exception or when no
            // proxy is connected.
            List<String> networkModeEntries = ensureServiceBound().getNetworkModeEntries();
            Log.d("WelnetixRoutineNetworkModeServiceProvider", "getNetworkModeEntries");
            return networkModeEntries;
        } catch (RemoteException remoteException) {
            Log.e("WelnetixRoutineNetworkModeServiceProvider", "getPreferredNetworkModeValue: RemoteException");
            return null;
        } catch (NullPointerException e) {
            Log.e("WelnetixRoutineNetworkModeServiceProvider", "getPreferredNetworkModeValue service is not running");
            return null;
        }
    }

    /**
     * Owns one bind attempt: the constructor binds at once, and the ServiceConnection updates the
     * status, the proxy and the callback registration.
     */
    private static final class ServiceBindHelper {

        // 0 = idle, 1 = binding, 2 = connected
        private volatile int serviceStatus = 0;
        /**
         * Static, so one flag is shared by every helper; set when binding and cleared on
         * disconnect or unbind.
         */
        private static boolean bound;
        /**
         * Proxy set in onServiceConnected and cleared on disconnect; null until connected.
         */
        private NetworkModeServiceInterface service;
        /**
         * Stub registered with the service, kept so unbindService can unregister the same binder.
         */
        ResultCallback.ResultCallbackStub callback;

        private final ServiceConnection connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "Service connected");
                // A fresh connection lifts the suppression left by an earlier close.
                mCallBackSuppressed = false;
                setServiceStatus(2);
                // asInterface wraps the binder in a proxy, or returns the local object if the
                // service runs in this process.
                service = NetworkModeServiceInterface.NetworkModeServiceStub.asInterface(iBinder);
                try {
                    // The stub is created once per helper. A reconnect through the same
                    // helper registers the earlier stub with the new service instance.
                    service.registerCallback(callback != null ? callback : createCallback());
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "Service disconnected");
                service = null;
                setServiceStatus(0);
                // The helper is now idle, which makes the next ensureServiceBound replace it.
                bound = false;
            }
        };

        ServiceBindHelper(Context context) {
            bindService(context);
        }

        /**
         * Status 1 is set before bindService so needsBinding reports bound while the request is
         * pending; a SecurityException is only printed and the status stays at 1.
         */
        private void bindService(Context context) {
            setServiceStatus(1);
            bound = true;
            Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "bindService: WelnetixRoutineNetworkSetService");
            Intent bindingIntent = new Intent();
            bindingIntent.setClassName("com.samsung.android.app.telephonyui", "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkSetService");
            bindingIntent.setPackage("com.samsung.android.app.telephonyui");
            try {
                // BIND_AUTO_CREATE creates the service if needed; the result arrives later through
                // connection.
                context.bindService(bindingIntent, connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the stub in callback before returning it, so reconnects through this helper and
         * unbindService reuse the same stub.
         */
        private ResultCallback.ResultCallbackStub createCallback() {
            ResultCallback.ResultCallbackStub resultCallbackStub = new ResultCallback.ResultCallbackStub() {
                @Override
                public void onResult(String result, boolean isSuccess) {
                    Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "IWelnetixRoutineNetworkModeServiceCallback: request action: " + result + " success: " + isSuccess);
                    // Results are dropped when no listener is set or when callbacks are suppressed
                    // after a close.
                    if (sResultListener != null && !mCallBackSuppressed) {
                        sResultListener.onResult(result, isSuccess);
                    }
                }
            };
            callback = resultCallbackStub;
            return resultCallbackStub;
        }

        /**
         * True only for status 0, which is the start value and is set again on disconnect and on
         * close.
         */
        private boolean isIdle() {
            return serviceStatus == 0;
        }

        private void setServiceStatus(int serviceStatus) {
            // Logs the old and new status, e.g. "serviceStatus: 1-> 2" on connect.
            Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "serviceStatus: " + this.serviceStatus + "-> " + serviceStatus);
            this.serviceStatus = serviceStatus;
        }

        /**
         * Every failure, including unbinding a connection that was never registered, is caught and
         * logged.
         */
        private void unbindService(Context context) {
            try {
                if (bound) {
                    // Unregistering happens only while connected, but bound is cleared and the
                    // connection is unbound either way.
                    if (service != null && connection != null) {
                        if (callback != null) {
                            try {
                                // getServiceApi returns the same proxy as service, which was
                                // checked non-null just above.
                                getServiceApi().unregisterCallback(callback);
                                // Cleared so a later connection through this helper creates a new
                                // stub.
                                callback = null;
                                Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "unbindService : mWelnetixRoutineNetworkModeServiceCallback is unregistered");
                            } catch (RemoteException remoteException) {
                                remoteException.printStackTrace();
                            }
                        }
                    }
                    bound = false;
                }
                Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "unbindService: WelnetixRoutineNetworkSetService");
                context.unbindService(connection);
            } catch (Exception e) {
                Log.e("WelnetixRoutineNetworkModeService$ServiceBindHelper", "Catch exception");
            }
        }

        /**
         * Logs whether the proxy is set and returns it; the result is null before connection and
         * after disconnect.
         */
        NetworkModeServiceInterface getServiceApi() {
            Log.d("WelnetixRoutineNetworkModeService$ServiceBindHelper", "getServiceApi : " + (this.service != null));
            return this.service;
        }
    }
}
