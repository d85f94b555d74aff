/*
 * Answers network and lock screen questions from system services and dismisses the keyguard for an
 * activity. The network checks differ: one needs only a connected active network, the other also
 * needs internet capability. displayHideContentView combines the device lock state with a stored
 * preference read through PreferencesManager.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import androidx.annotation.NonNull;
import android.view.WindowManager;

public class SystemUtils {
    private static final String TAG = "SystemUtils";

    public static boolean isNetWorkConnected(Context context) {
        NetworkInfo activeNetworkInfo;

        // A null context is reported as not connected.
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Assigns the active network info inside the condition; no active network gives false.
        return (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null &&
                activeNetworkInfo.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // Capabilities are read for the currently active network.
        NetworkCapabilities networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

        // Without capabilities the network counts as unavailable.
        if (networkCapabilities == null) {
            return false;
        }

        boolean isNetworkCapabilityAvailable =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        
        // Needs a connected active network that also reports internet capability.
        return activeNetInfo != null && activeNetInfo.isConnected() && isNetworkCapabilityAvailable;
    }

    public static boolean displayHideContentView(Context context) {
        // A null context means content is hidden.
        if (context == null) {
            return true;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Hides content when the device is locked and "preferences_hide_content" is true, which is
        // the default when the key is unset.
        return keyguardManager.isDeviceLocked() &&
                PreferencesManager.getSharedPreferences(context).getBoolean("preferences_hide_content", true);
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Unlike isDeviceLocked, this reports any showing keyguard, secure or not.
        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
            Logger.d(TAG, "isKeyguardLocked");
            return true;
        }
        return false;
    }

    public static void dismissKeyguard(@NonNull Activity activity) {
        // Before API 26 a window flag asks to dismiss the keyguard; from API 26
        // requestDismissKeyguard is used with an empty callback, so its result is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } else {
            KeyguardManager keyguardManager =
                    (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {});
        }
    }
}
