/*
 * Connects to a network-mode service in another package and exposes it through
 * WelnetixRoutineNetworkModeService. getService starts the remote service if it is not listed as
 * running, creates the singleton and cancels any pending close. Each interface method reaches the
 * binder through getServiceApi, which rebinds with a new ServiceBindHelper when there is none or
 * it reports disconnected. Results of set requests arrive on a binder stub and go to the one
 * registered callback. closeService posts a message that later unbinds and stops the service and
 * clears the static state that all callers share.
 */
package com.samsung.android.app.telephonyui.netsettings.ui.preference.service;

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

import androidx.annotation.Nullable;

import java.util.List;

import welnetix.networkmode.NetworkModeServiceInterface;
import welnetix.networkmode.ResultCallback;

public class WelnetixRoutineNetworkModeServiceProvider implements WelnetixRoutineNetworkModeService {

    private static final String TAG = "WelnetixRoutineNetworkModeServiceProvider";
    private static final Uri INTERNAL_URI = Uri.parse("content://com.samsung.android.app.telephonyui.internal");
    private static final String PACKAGE_NAME = "com.samsung.android.app.telephonyui";
    private static final String SERVICE_NAME = "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkSetService";
    private static final String KEY_ERROR = "error";
    private static final String KEY_RESULT = "result";
    private static final String KEY_SUCCESS = "success";

    /**
     * This is the current binding. It is replaced when it reports disconnected and set to null
     * when the close message is handled.
     */
    private static volatile ServiceBindHelper sServiceBindHelper;
    private static volatile WelnetixRoutineNetworkModeServiceProvider sInstance;
    /**
     * This is a single slot, so a later registration replaces an earlier one.
     */
    private static WelnetixRoutineNetworkModeServiceCallback sWelnetixRoutineNetworkModeServiceCallback = null;
    /**
     * getService stores the application context here. getServiceApi and the close handler read it,
     * so getService must run before any other call.
     */
    private static Context mContext;

    private static final int WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE = 0;
    /**
     * 60 * 1000 gives a delay of 60,000 ms.
     */
    private static final int WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE_DELAY_TIME = 60 * 1000;
    /**
     * Set to true when the close message is handled and back to false on connect. While it is
     * true, the stub drops incoming results.
     */
    private static boolean mIsClosed = false;
    /**
     * Set to true after a set request succeeds and cleared by getService or by close. While it is
     * true, closing waits the full delay and unregistering keeps the callback.
     */
    private static boolean mIsRemainCallbackCall = false;
    private static int INVALID_VARIABLE = -1;

    /**
     * Binding completes asynchronously, so calls made right after construction may still find no
     * binder.
     */
    private WelnetixRoutineNetworkModeServiceProvider() {
        getServiceApi();
    }

    private static boolean needToReconnect() {
        return sServiceBindHelper == null || sServiceBindHelper.isServiceDisconnected();
    }

    /**
     * Uses double-checked locking: the volatile helper is tested, then tested again under the
     * class lock. Any old helper is unbound before a new one is created. The method returns null
     * until onServiceConnected has stored the binder.
     */
    private static NetworkModeServiceInterface getServiceApi() {
        if (needToReconnect()) {
            synchronized (WelnetixRoutineNetworkModeServiceProvider.class) {
                if (needToReconnect()) {
                    if (sServiceBindHelper != null) {
                        sServiceBindHelper.unbindService(mContext);
                    }
                    sServiceBindHelper = new ServiceBindHelper(mContext);
                }
            }
        }
        return sServiceBindHelper.getServiceApi();
    }

    public static WelnetixRoutineNetworkModeService getService(Context context) {
        mContext = context.getApplicationContext();

        // start service
        if (!isServiceRunningCheck(mContext)) {
            Intent service = new Intent();
            service.setClassName(PACKAGE_NAME, SERVICE_NAME);
            service.setPackage(PACKAGE_NAME);
            Log.d(TAG, "getServiceApi - startService");
            try {
                if (mContext.startService(service) == null) {
                    Log.d(TAG, "getServiceApi - startService Fail");
                    return null;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (sInstance == null) {
            synchronized (WelnetixRoutineNetworkModeServiceProvider.class) {
                if (sInstance == null) {
                    sInstance = new WelnetixRoutineNetworkModeServiceProvider();
                }
            }
        }
        // Cancel any pending close request
        if (mHandler != null) {
            // Cancelling a queued close keeps this caller's binding alive. Clearing the flag lets
            // a later close run without the delay.
            mHandler.removeMessages(WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE);
            mIsRemainCallbackCall = false;
        }

        return sInstance;
    }

    public static WelnetixRoutineNetworkModeService closeService() {

        // schedule unbinding and stopping of the service
        if (sServiceBindHelper != null && isServiceRunningCheck(mContext)) {
            // Example: with no set request since the last getService, the delay is 0 and the close
            // runs on the next loop. After a set request, it runs 60,000 ms later.
            int delayTime = 0;

            // Delay closing while callback calls remain.
            if (mIsRemainCallbackCall) {
                delayTime = WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE_DELAY_TIME;
            }
            if (mHandler != null) {
                Log.d(TAG, "CloseService : mIsRemainCallbackCall= " + mIsRemainCallbackCall + " , delayTime= " + delayTime);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE), delayTime);
            }
        }
        return null;
    }

    /**
     * Matches running services by class name alone, across every running service the
     * ActivityManager returns.
     */
    public static boolean isServiceRunningCheck(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (SERVICE_NAME.equals(service.service.getClassName())) {
                Log.d(TAG, "WelnetixRoutineNetworkSetService running already");
                return true;
            }
        }
        return false;
    }

    @Override
    public List<String> getNetworkModeEntries() {
        try {
            // If the connection is still pending, getServiceApi returns null and this call throws
            // the NullPointerException caught below, so the method returns null.
            List<String> networkModeEntries = getServiceApi().getNetworkModeEntries();
            Log.d(TAG, "getNetworkModeEntries");
            return networkModeEntries;
        } catch (RemoteException e) {
            Log.e(TAG, "getPreferredNetworkModeValue: RemoteException");
        } catch (NullPointerException e) {
            Log.e(TAG, "getPreferredNetworkModeValue service is not running");
        }
        return null;
    }

    @Override
    public int[] getNetworkModeEntryValues() {
        try {
            // The values come from the remote getPreferredNetworkModes.
            int[] networkModeEntryValues = getServiceApi().getPreferredNetworkModes();
            Log.d(TAG, "putPreferredNetworkModeValue");
            return networkModeEntryValues;
        } catch (RemoteException e) {
            Log.e(TAG, "getPreferredNetworkModeValue: RemoteException");
        } catch (NullPointerException e) {
            Log.e(TAG, "getPreferredNetworkModeValue service is not running");
        }
        return null;
    }

    @Override
    public void putPreferredNetworkModeValue(int networkMode) {
        try {
            getServiceApi().setPreferredNetworkMode(networkMode);
            // The flag is set only after the remote call returns without throwing, so closing
            // waits for the result only when a request actually went out.
            mIsRemainCallbackCall = true;
            Log.d(TAG, "putPreferredNetworkModeValue: " + networkMode);
        } catch (RemoteException e) {
            Log.e(TAG, "getPreferredNetworkModeValue: RemoteException");
        } catch (NullPointerException e) {
            Log.e(TAG, "getPreferredNetworkModeValue service is not running");
        }
    }

    @Override
    public int getPreferredNetworkModeValue() {
        try {
            int preferredNetworkModeValue = getServiceApi().getPreferredNetworkModeValue();
            Log.d(TAG, "getPreferredNetworkModeValue: " + preferredNetworkModeValue);
            return preferredNetworkModeValue;
        } catch (RemoteException e) {
            Log.e(TAG, "getPreferredNetworkModeValue: RemoteException");
        } catch (NullPointerException e) {
            Log.e(TAG, "getPreferredNetworkModeValue service is not running");
        }
        // Returns -1 on failure.
        return INVALID_VARIABLE;
    }

    @Override
    public boolean registerWelnetixRoutineNetworkModeServiceCallback(WelnetixRoutineNetworkModeServiceCallback callback) {
        // Always succeeds and overwrites any earlier callback.
        sWelnetixRoutineNetworkModeServiceCallback = callback;
        return true;
    }

    @Override
    public boolean unregisterWelnetixRoutineNetworkModeServiceCallback(WelnetixRoutineNetworkModeServiceCallback callback) {
        // While a set result is pending, the callback is kept so the result can still reach it;
        // the close handler clears it later.
        if (!mIsRemainCallbackCall) {
            sWelnetixRoutineNetworkModeServiceCallback = null;
        }
        return true;
    }

    public static WelnetixRoutineNetworkModeServiceCallback getWelnetixRoutineNetworkModeServiceCallback() {
        return sWelnetixRoutineNetworkModeServiceCallback;
    }

    /**
     * The no-argument Handler constructor uses the looper of the thread that first initializes
     * this class, so close messages are handled on that thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE:
                    Log.d(TAG, "WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE");
                    try {
                        Log.d(TAG, "WelnetixRoutineNetworkModeService has closed!");
                        // Teardown order: clear the listener, unbind (which also unregisters the
                        // stub), stop the service, and mark the helper disconnected. It then drops
                        // the helper and the singleton so the next getService builds both again,
                        // and mIsClosed blocks late results.
                        sWelnetixRoutineNetworkModeServiceCallback = null;
                        sServiceBindHelper.unbindService(mContext);
                        Intent service = new Intent();
                        service.setClassName(PACKAGE_NAME, SERVICE_NAME);
                        service.setPackage(PACKAGE_NAME);
                        mContext.stopService(service);
                        sServiceBindHelper.setServiceStatus(ServiceBindHelper.STATUS_DISCONNECTED);
                        sServiceBindHelper = null;
                        sInstance = null;
                        mIsClosed = true;
                        mIsRemainCallbackCall = false;
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    if (mHandler != null) {
                        // Removes any further close messages that repeated closeService calls may
                        // have queued.
                        mHandler.removeMessages(WELNETIX_ROUTINE_NETWORK_MODE_SERVICE_CLOSE);
                    }
                    break;
                default:
                    Log.d(TAG, "MESSAGE EMPTY");
                    break;
            }
        }
    };

    /**
     * Owns one bind attempt and its binder. The status moves to CONNECTING on bind, to CONNECTED
     * on connect, and back to DISCONNECTED on disconnect or close.
     */
    private static final class ServiceBindHelper {

        private static final int STATUS_DISCONNECTED = 0;
        private static final int STATUS_CONNECTING = 1;
        private static final int STATUS_CONNECTED = 2;
        private static final String TAG = "WelnetixRoutineNetworkModeService$ServiceBindHelper";
        /**
         * Because this field is static, it is shared by every helper instance, not held per
         * connection.
         */
        private static boolean mIsBound = false;

        private NetworkModeServiceInterface mWelnetixRoutineNetworkModeService;
        /**
         * The stub is kept so a reconnect through the same helper can register it again and unbind
         * can unregister it.
         */
        ResultCallback.ResultCallbackStub mWelnetixRoutineNetworkModeServiceCallback;
        /**
         * The field is volatile because needToReconnect reads it outside the class lock.
         */
        private volatile int mServiceStatus = STATUS_DISCONNECTED;

        ServiceBindHelper(Context context) {
            bindService(context);
        }

        @Nullable
        NetworkModeServiceInterface getServiceApi() {
            Log.d(TAG, "getServiceApi : " + (mWelnetixRoutineNetworkModeService != null));
            return mWelnetixRoutineNetworkModeService;
        }

        private void bindService(Context context) {
            // Marking CONNECTING before binding stops needToReconnect from starting a second bind
            // while this one is pending.
            setServiceStatus(STATUS_CONNECTING);
            mIsBound = true;
            Log.d(TAG, "bindService: WelnetixRoutineNetworkSetService");
            Intent service = new Intent();
            service.setClassName(PACKAGE_NAME, SERVICE_NAME);
            service.setPackage(PACKAGE_NAME);
            try {
                context.bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        private void unbindService(Context context) {
            try {
                // Returns early when nothing is bound.
                if (mIsBound == false) {
                    return;
                }
                if (mServiceConnection != null) {
                    if (mWelnetixRoutineNetworkModeService != null && mWelnetixRoutineNetworkModeServiceCallback != null) {
                        try {
                            // The stub is unregistered while the binder is still present, before
                            // the connection is released.
                            getServiceApi().unregisterCallback(mWelnetixRoutineNetworkModeServiceCallback);
                            mWelnetixRoutineNetworkModeServiceCallback = null;
                            Log.d(TAG, "unbindService : mWelnetixRoutineNetworkModeServiceCallback is unregistered");
                        } catch (RemoteException re) {
                            re.printStackTrace();
                        }
                    }
                    Log.d(TAG, "unbindService: WelnetixRoutineNetworkSetService");
                    context.unbindService(mServiceConnection);
                }
                // This line is reached only when no exception was thrown above.
                mIsBound = false;
            } catch (Exception e){
                Log.e(TAG, "Catch exception");
            }
        }

        private final ServiceConnection mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG, "Service connected");
                // Clearing mIsClosed lets results flow to the listener again after a close.
                mIsClosed = false;
                setServiceStatus(STATUS_CONNECTED);
                mWelnetixRoutineNetworkModeService = NetworkModeServiceInterface.NetworkModeServiceStub.asInterface(service);

                try {
                    // A reconnect through the same helper registers the earlier stub with the new
                    // service instance.
                    mWelnetixRoutineNetworkModeService.registerCallback(mWelnetixRoutineNetworkModeServiceCallback != null
                            ? mWelnetixRoutineNetworkModeServiceCallback : createWelnetixRoutineNetworkModeServiceCallback());
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "Service disconnected");
                // Clearing the binder and marking DISCONNECTED makes the next getServiceApi build
                // a new helper.
                mWelnetixRoutineNetworkModeService = null;
                setServiceStatus(STATUS_DISCONNECTED);
            }
        };

        private ResultCallback.ResultCallbackStub createWelnetixRoutineNetworkModeServiceCallback() {
            // The stub is stored in the field so later reconnects and unbindService use this same
            // instance. Results are forwarded only while a listener is registered and the service
            // is not closed.
            mWelnetixRoutineNetworkModeServiceCallback = new ResultCallback.ResultCallbackStub() {
                @Override
                public void onResult(String action, boolean success) {
                    Log.d(TAG, "IWelnetixRoutineNetworkModeServiceCallback: request action: " + action + " success: " + success);
                    if (sWelnetixRoutineNetworkModeServiceCallback != null && !mIsClosed) {
                        sWelnetixRoutineNetworkModeServiceCallback.requestResult(action, success);
                    }
                }
            };
            return mWelnetixRoutineNetworkModeServiceCallback;
        }

        private boolean isServiceDisconnected() {
            return (mServiceStatus == STATUS_DISCONNECTED);
        }

        private void setServiceStatus(int status) {
            Log.d(TAG, "serviceStatus: " + mServiceStatus + "-> " + status);
            mServiceStatus = status;
        }
    }
}
