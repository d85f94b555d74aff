/*
 * Checks a remote endpoint for a newer version of this app and keeps the outcome in the
 * "update_routines" SharedPreferences file. startCheckUpdateAvailable runs fetchUpdateStatus on an
 * io thread. fetchUpdateStatus picks a connected network, builds a query URL, and calls getResult
 * to parse the XML reply. On the main thread the status is then written to preferences, mirrored
 * to a settings badge, and passed to the callback. Status 0 means an update is available, 1 means
 * none or the check failed, and 2 means no connection. Instances share one preferences file, but
 * the badge state and the disposables belong to each instance.
 */
package com.samsung.android.app.routines.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.aod.RegionUtils;


import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateChecker {
    private static final boolean debug = DebugFlags.DEBUG;
    private SharedPreferences preferences;
    private final Context context;
    /**
     * Starts at -1 so the first status of 0 or 1 always sends a badge broadcast.
     */
    private int lastBadgeState;
    /**
     * Holds each running check so dispose() can cancel it.
     */
    private final CompositeDisposable disposables;

    public UpdateChecker(Context context) {
        preferences = null;
        lastBadgeState = -1;
        disposables = new CompositeDisposable();

        this.context = context;
        this.preferences = context.getSharedPreferences("update_preference_routines",
                Context.MODE_PRIVATE);
    }

    // Returns 0 if an update is available, 1 if not, 2 if there is no connection.
    private int fetchUpdateStatus() {
        RoutineLog.debug("CheckForUpdates", "check: ");

        // Some model strings carry a "SAMSUNG-" prefix, and only its first occurrence is removed
        // before the name is sent as deviceId.
        String modelName = Build.MODEL;
        if (modelName.contains("SAMSUNG-")) {
            modelName = modelName.replaceFirst("SAMSUNG-", "");
        }

        String mccCode;
        String mncCode;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = null;
        NetworkInfo mobileNetwork = null;
        NetworkInfo bluetoothNetwork = null;

        // If several networks share a type, the last one listed wins. Entries whose NetworkInfo is
        // null are skipped.
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo == null) {
                if (debug) {
                    RoutineLog.info("CheckForUpdates", "Network info is null");
                }

                continue;
            } else if (debug) {
                RoutineLog.debug("CheckForUpdates",
                        "check: networkInfo.getType : " + networkInfo.getType());
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiNetwork = networkInfo;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                mobileNetwork = networkInfo;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                bluetoothNetwork = networkInfo;
            }
        }

        // Wi-Fi is checked first, then Bluetooth, then mobile. Only the mobile branch asks
        // RegionUtils for the real codes, and it falls back to "505"/"00". The other two always
        // send those fixed values.
        if ((wifiNetwork != null) && (wifiNetwork.isConnected())) {
            mccCode = "505";
            mncCode = "00";

            if (debug) {
                RoutineLog.info("CheckForUpdates", "check: Wifi connected MCC [" + mccCode + "] MNC [" + mncCode + "]");
            }
        } else if ((bluetoothNetwork != null) && (bluetoothNetwork.isConnected())) {
            mccCode = "505";
            mncCode = "00";

            if (debug) {
                RoutineLog.info("CheckForUpdates", "check: BT connected MCC [" + mccCode + "] MNC [" + mncCode + "]");
            }
        } else if ((mobileNetwork != null) && (mobileNetwork.isConnected())) {
            mccCode = RegionUtils.getMccOrDefault(context, "505");
            mncCode = RegionUtils.getMncOrDefault(context, "00");

            if (debug) {
                RoutineLog.info("CheckForUpdates", "check: Mobile network connected MCC [" + mccCode + "] MNC [" + mncCode + "]");
            }
        } else {
            RoutineLog.error("CheckForUpdates", "check: Connection failed");
            // Returns 2 before any request is made. The caller then changes neither update flag
            // but still records the check time.
            return 2;
        }

        if (RegionUtils.isFlagDisabled()) {
            // Only the MCC is overridden here, and the MNC chosen above is kept.
            mccCode = "000";
        }

        int result = 1;
        try {
            // The system property "routines.update.url" replaces the default endpoint when set.
            // getCurrentVersionCode can throw NameNotFoundException, which the catch below turns
            // into result 1.
            String url = String.format(
                    "%s?appId=%s&versionCode=%s&deviceId=%s&mcc=%s&mnc=%s&csc=%s&sdkVer=%s&systemId=%s&pd=%s",
                    System.getProperty("routines.update.url", "https://vas.samsungapps.com/stub/stubUpdateCheck.as"),
                    context.getPackageName(),
                    getCurrentVersionCode(), modelName, mccCode, mncCode,
                    RegionUtils.getSalesCode(), Build.VERSION.SDK_INT,
                    RegionUtils.getClockOffsetMillis(), RegionUtils.getFlagString());

            result = getResult(new URL(url));
            // The URL is logged only after getResult returns, and getResult catches its own
            // errors, so the log line still appears when parsing fails.
            RoutineLog.debug("CheckForUpdates", url);
        } catch (Exception e) {
            RoutineLog.error("CheckForUpdates", "check: " + e.toString());
        }

        RoutineLog.info("CheckForUpdates", "check: result - " + result);
        return result;
    }

    private int getResult(URL url) {
        // Any exception leaves result at 1, so network or parse failures look the same as "no
        // update".
        int result = 1;
        boolean appupdate = true;
        InputStream inputStream = null;

        try {
            // Allows 10 seconds to connect and 5 seconds per read. The parser walks the reply and
            // stops at END_DOCUMENT.
            XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(5000);

            inputStream = connection.getInputStream();

            xpp.setInput(inputStream, null);
            int eventType = xpp.getEventType();

            String value;
            String tag;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_TAG) {
                    tag = xpp.getName();
                    if ("appId".equals(tag)) {
                        // Each handled tag reads the next event, and its text is used only when
                        // that event is TEXT. The appId, resultMsg and versionName values are
                        // logged only in debug builds.
                        if ((xpp.next() == XmlPullParser.TEXT) && (debug)) {
                            value = xpp.getText();
                            RoutineLog.info("CheckForUpdates", "appid: " + value);
                        }
                    } else if ("resultCode".equals(tag)) {
                        if (xpp.next() == XmlPullParser.TEXT) {
                            value = xpp.getText();
                            RoutineLog.info("CheckForUpdates", "resultCode: " + value);
                            // resultCode "2" means a newer version is available
                            appupdate = !"2".equals(value);
                        }
                    } else if ("resultMsg".equals(tag)) {
                        if ((xpp.next() == XmlPullParser.TEXT) && (debug)) {
                            value = xpp.getText();
                            RoutineLog.info("CheckForUpdates", "resultMsg: " + value);
                        }
                    } else if ("versionCode".equals(tag)) {
                        if (xpp.next() == XmlPullParser.TEXT) {
                            value = xpp.getText();
                            RoutineLog.info("CheckForUpdates", "versionCode: " + value);
                        }
                    } else if ("versionName".equals(tag)) {
                        if ((xpp.next() == XmlPullParser.TEXT) && (debug)) {
                            value = xpp.getText();
                            RoutineLog.info("CheckForUpdates", "versionName: " + value);
                        }
                    }
                }
                eventType = xpp.next();
            }

            result = (appupdate ? 1 : 0);
        } catch (Exception e) {
            RoutineLog.error("CheckForUpdates", "getResult: " + e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    RoutineLog.error("CheckForUpdates", "getResult: " + e.toString());
                }
            }
        }

        return result;
    }

    /**
     * Opens this package's product page through a deep-link Uri. NEW_TASK lets a non-Activity
     * context start it. When no activity handles the Uri, the error is logged and nothing else
     * happens.
     */
    public static void jumpToSamsungApps(Context context, String serviceType) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("samsungapps://ProductDetail/" + context.getPackageName() + "/?source=Welnetix routines"));
        intent.putExtra("type", "cover");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            RoutineLog.debug("CheckForUpdates", "jumpToSamsungApps : " + activityNotFoundException);
        }
    }

    /**
     * Broadcasts only when the status changes. Status 0 sets the badge to 1 and status 1 clears it
     * to 0. Status 2 is stored as the last state but sends nothing, so a later 0 or 1 will
     * broadcast again.
     */
    private void updateSettingBadge(Context context, int status) {
        if (status != lastBadgeState) {
            lastBadgeState = status;
            if (status == 0) {
                sendBadgeCount(context, 1);
            } else if (status == 1) {
                sendBadgeCount(context, 0);
            }
        }
    }

    /**
     * Removing update_time makes isUpdateCheckNeeded return true on its next call.
     */
    public void resetUpdateState() {
        setUpdateAvailable(false);
        this.preferences.edit().remove("update_time").apply();
    }

    public boolean isDataTransConfirmed() {
        return this.preferences.getBoolean("data_trans_confirmed", false);
    }

    public int getCurrentVersionCode() throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionCode;
    }

    public boolean isUpdateCheckNeeded() {
        long lastUpdateTime = this.preferences.getLong("update_time", -1L);
        long currentTime = System.currentTimeMillis();

        // For example, a check saved 25 hours ago gives true and one saved 23 hours ago gives
        // false. A missing time is read as -1 and always gives true.
        return (lastUpdateTime == -1L) || (currentTime - lastUpdateTime > DateUtils.DAY_IN_MILLIS);
    }

    public boolean isUpdatePopupShown() {
        return preferences.getBoolean("update_popup_show", false);
    }

    public boolean isUpdateAvailable() {
        return preferences.getBoolean("update_available", false);
    }

    public void dispose() {
        // Cancels any check in flight so its result never reaches the callback. After this,
        // RxJava's CompositeDisposable disposes anything added later right away, so later checks
        // on this instance never deliver.
        disposables.dispose();
    }

    public void saveCurrentVersionCode() {
        try {
            // Errors are logged and the stored version_code is left unchanged.
            preferences.edit().putInt("version_code", getCurrentVersionCode()).apply();
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.error("CheckForUpdates", "setCurrentVersionCode: " + e.toString());
        }
    }

    public void setDataTransConfirmed() {
        preferences.edit().putBoolean("data_trans_confirmed", true).apply();
    }

    public void saveUpdateTime(long time) {
        this.preferences.edit().putLong("update_time", time).apply();
    }

    public void sendBadgeCount(Context context, int badgeCount) {
        // Sends two broadcasts. The first carries the count and the package and class whose badge
        // it sets. The second is a bare notice with no extras.
        Intent intent = new Intent("com.sec.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", "com.samsung.android.app.routines.settings");
        intent.putExtra("badge_count_class_name", "com.samsung.android.app.routines.ui.settings.about.RoutineCheckUpdateActivity");
        RoutineLog.debug("CheckForUpdates", "setSettingBadgeCount badge: " + badgeCount);
        intent.setFlags(268435456);
        context.sendBroadcast(intent);
        context.sendBroadcast(new Intent("com.samsung.settings.SETTINGS_BADGE_COUNT_UPDATE"));
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        preferences.edit().putBoolean("update_available", updateAvailable).apply();
    }

    public void setUpdatePopupShown(boolean updatePopupShown) {
        preferences.edit().putBoolean("update_popup_show", updatePopupShown).apply();
    }

    public void startCheckUpdateAvailable(UpdateChecker.UpdateCallback callback) {
        UpdateChecker checker = this;

        // fetchUpdateStatus does blocking network I/O, so it runs on the io scheduler. The
        // preference writes and the callback run on the main thread.
        Disposable disposable = Single.fromCallable(() -> checker.fetchUpdateStatus())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer status) -> {
                    RoutineLog.info("CheckForUpdates", "startCheckUpdateAvailable: " + String.valueOf(status));

                    // The time and version are saved for every status, including 2. The two flags
                    // are set together for 0 and cleared together for 1.
                    checker.saveUpdateTime(System.currentTimeMillis());
                    checker.saveCurrentVersionCode();

                    if (status == 0) {
                        checker.setUpdateAvailable(true);
                        checker.setUpdatePopupShown(true);
                    } else if (status == 1) {
                        checker.setUpdateAvailable(false);
                        checker.setUpdatePopupShown(false);
                    }

                    updateSettingBadge(context, status);
                    // The callback runs after the preferences are updated, so it can already read
                    // the new flags. Errors from the chain are only logged and the callback is not
                    // called.
                    callback.onResult(status);
                }, (Throwable throwable) -> RoutineLog.error("CheckForUpdates", "startCheckUpdateAvailable: " + throwable.getMessage()));

        disposables.add(disposable);
    }

    public interface UpdateCallback {
        void onResult(Integer status);
    }
}
