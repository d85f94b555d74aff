/*
 * Asks a remote update-check endpoint whether a newer build of this app exists, and keeps the
 * outcome in private shared preferences. startCheckUpdateAvailable runs check on a pool thread
 * through UpdateTask. check picks MCC and MNC from the connected network type, builds a query URL,
 * and getResult parses the XML reply into 0 (update available) or 1 (no update or error); check
 * itself returns 2 when there is no connection. On the main thread the task stores the check time
 * and version code, sets the availability and popup flags, may broadcast a badge change and tells
 * the listener. needToCheckAppUpdate gates new checks on the store package being installed, a
 * version change or one day passing.
 */
package com.samsung.android.app.routines.settings;

import android.annotation.SuppressLint;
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
import android.os.AsyncTask;
import android.os.Build;

import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CheckForUpdates {
    private static final String TAG = CheckForUpdates.class.getSimpleName();
    private static final boolean DEBUG = Constants.DEBUG;

    private static final String SAMSUNG_APPS_PACKAGE_NAME = "com.sec.android.app.samsungapps";

    /**
     * The endpoint can be overridden with the routines.update.url system property; otherwise the
     * built-in default is used.
     */
    private static final String STUB_UPDATE_CHECK_URL = System.getProperty("routines.update.url", "https://vas.samsungapps.com/stub/stubUpdateCheck.as");
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000); isOverTime compares the time since the last
     * stored check against it.
     */
    private static final long UPDATE_CONDITION = 86400000; // 1day

    private static final String XML_TAG_APP_ID = "appId";
    private static final String XML_TAG_RESULT_CODE = "resultCode";
    private static final String XML_TAG_RESULT_MSG = "resultMsg";
    private static final String XML_TAG_VERSION_CODE = "versionCode";
    private static final String XML_TAG_VERSION_NAME = "versionName";
    /**
     * The resultCode text that getResult maps to 0; any other value, or no resultCode tag at all,
     * maps to 1.
     */
    private static final String RESULT_CODE_UPDATE_AVAILABLE = "2";
    /**
     * Sent on Wi-Fi or Bluetooth and used as fallbacks when the mobile network gives no codes;
     * DEFAULT_MCC_PD replaces the MCC whenever RegionUtils.isFlagDisabled() holds.
     */
    private static final String DEFAULT_MNC = "00";
    private static final String DEFAULT_MCC = "505";
    private static final String DEFAULT_MCC_PD = "000";

    private static final String DATA_TRANS_CONFIRMED = "data_trans_confirmed";

    private Context mContext;
    private SharedPreferences mUpdatePreference = null;
    /**
     * Holds the most recent task so cancelCheckAppUpdate can stop it; replaced on each start.
     */
    private AsyncTask<Void, Void, Integer> mUpdateTask = null;
    private OnCheckUpdateListener mOnCheckListener = null;
    /**
     * Last result that went through updateSettingsTipCardIfNeeded; starting at -1 makes the first
     * 0 or 1 result always broadcast.
     */
    private int mLastUptRes = -1;

    public CheckForUpdates(Context context) {
        mContext = context;
        mUpdatePreference = mContext.getSharedPreferences("update_preference_routines", Context.MODE_PRIVATE);
    }

    /**
     * True only when the store package is installed; a missing package is caught and logged rather
     * than thrown.
     */
    public boolean hasSamsungApps() {
        boolean hasSamsungApps = false;
        try {
            hasSamsungApps = (mContext.getPackageManager().getApplicationInfo(SAMSUNG_APPS_PACKAGE_NAME, 0) != null);
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.e(TAG, "SamsungApps is not installed");
        }
        return hasSamsungApps;
    }

    /**
     * Cancels a running check first, then starts a new task on the shared thread pool rather than
     * the serial executor.
     */
    public void startCheckUpdateAvailable(OnCheckUpdateListener listener) {
        cancelCheckAppUpdate();
        mOnCheckListener = listener;
        mUpdateTask = new CheckForUpdates.UpdateTask();
        mUpdateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Only a task in the RUNNING state is cancelled; a pending or finished task is left alone and
     * the listener is not told. cancel(true) may interrupt the worker thread, and onCancelCheck
     * fires synchronously here.
     */
    public void cancelCheckAppUpdate() {
        if (mUpdateTask != null && mUpdateTask.getStatus() == AsyncTask.Status.RUNNING) {
            RoutineLog.i(TAG, "mUpdateTask try to be canceled. OnPause ");
            mUpdateTask.cancel(true);
            mUpdateTask = null;
            if (mOnCheckListener != null) {
                mOnCheckListener.onCancelCheck();
            }
        }
    }

    /**
     * Runs on the worker thread. Returns 2 when no Wi-Fi, Bluetooth or mobile network is
     * connected; otherwise it returns getResult's 0 or 1, or 1 if building the query or URL
     * throws.
     */
    public int check(String appId) {
        String deviceId = Build.MODEL;
        String mcc = null;
        String mnc = null;
        // Removes the first occurrence of the vendor prefix from the model name, so the bare model
        // is sent as deviceId.
        if (deviceId.contains("SAMSUNG-")) {
            deviceId = deviceId.replaceFirst("SAMSUNG-", "");
        }

        ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connManager.getAllNetworks();
        NetworkInfo wifiNetwork = null;
        NetworkInfo btNetwork = null;
        NetworkInfo mobileNetwork = null;
        // Keeps the last seen NetworkInfo of each of the three types; other types and null infos
        // are ignored.
        for (Network network : networks) {
            NetworkInfo mNetworkInfo = connManager.getNetworkInfo(network);
            if (mNetworkInfo != null) {
                if (DEBUG) {
                    RoutineLog.d(TAG, "networkInfo.getType : " + mNetworkInfo.getType());
                }
                if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifiNetwork = mNetworkInfo;
                } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobileNetwork = mNetworkInfo;
                } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                    btNetwork = mNetworkInfo;
                }
            } else {
                if (DEBUG) {
                    RoutineLog.i(TAG, "Network info is null");
                }
            }
        }

        // Wi-Fi is preferred over Bluetooth, and Bluetooth over mobile; only the mobile path reads
        // carrier codes, the others send the defaults.
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            mcc = DEFAULT_MCC;
            mnc = DEFAULT_MNC;
            if (DEBUG) {
                RoutineLog.i(TAG, "Wifi connected MCC [" + mcc + "] MNC [" + mnc + "]");
            }
        } else if (btNetwork != null && btNetwork.isConnected()) {
            mcc = DEFAULT_MCC;
            mnc = DEFAULT_MNC;
            if (DEBUG) {
                RoutineLog.i(TAG, "BT connected MCC [" + mcc + "] MNC [" + mnc + "]");
            }
        } else {
            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                // RegionUtils supplies MCC and MNC and falls back to the defaults passed here.
                mcc = RegionUtils.getMccOrDefault(mContext, DEFAULT_MCC);
                mnc = RegionUtils.getMncOrDefault(mContext,DEFAULT_MNC);
                if (DEBUG) {
                    RoutineLog.i(TAG, "Mobile network connected MCC [" + mcc + "] MNC [" + mnc + "]");
                }
            } else {
                RoutineLog.e(TAG,"Connection failed");
                return 2;
            }
        }

        // Applied after network selection, so it overrides the MCC chosen on any of the three
        // paths.
        mcc = RegionUtils.isFlagDisabled() ? DEFAULT_MCC_PD : mcc;
        int result = 1;
        try {
            // The query carries the app id, the installed version code, the model, MCC, MNC, sales
            // code, SDK level, and RegionUtils values for systemId and pd. getVersionCode can
            // throw NameNotFoundException, which the catch below turns into result 1.
            String queryUrl = String.format("%s?appId=%s&versionCode=%s&deviceId=%s&mcc=%s&mnc=%s&csc=%s&sdkVer=%s&systemId=%s&pd=%s", STUB_UPDATE_CHECK_URL, appId, String.valueOf(this.getVersionCode()), deviceId, mcc, mnc, RegionUtils.getSalesCode(), String.valueOf(Build.VERSION.SDK_INT), RegionUtils.getClockOffsetMillis(), RegionUtils.getFlagString());
            URL url = new URL(queryUrl);
            // The URL is logged only after getResult returns, so an exception thrown earlier skips
            // the log.
            result = getResult(url);
            RoutineLog.d(TAG, queryUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Opens the connection with a 10 s connect timeout and a 5 s read timeout, then pulls XML
     * events until END_DOCUMENT. Any exception, including a timeout or malformed XML, leaves the
     * result at 1, and finally closes the stream whenever it was opened.
     */
    private int getResult(URL url) {
        int result = 1;
        InputStream in = null;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(5000);
            in = connection.getInputStream();
            // A null encoding lets the parser detect the encoding from the stream.
            parser.setInput(in, (String) null);
            int xmlState = parser.getEventType();
            String resultCode = null;

            while(true) {
                // Event numbers follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG, 4 is
                // TEXT.
                while(xmlState != 1) {
                    String decoded;
                    if (xmlState == 2) {
                        decoded = parser.getName();
                        if ("appId".equals(decoded)) {
                            // Each known tag advances once to read its text; the trailing next()
                            // at the bottom of the loop then moves on from that event.
                            xmlState = parser.next();
                            if (xmlState == 4 && DEBUG) {
                                RoutineLog.i(TAG, "appid: " + parser.getText());
                            }
                        } else if ("resultCode".equals(decoded)) {
                            xmlState = parser.next();
                            if (xmlState == 4) {
                                // Only this value affects the result; if the tag appears more than
                                // once, the last text wins.
                                resultCode = parser.getText();
                                RoutineLog.i(TAG, "resultCode: " + resultCode);
                            }
                        } else if ("resultMsg".equals(decoded)) {
                            xmlState = parser.next();
                            if (xmlState == 4 && DEBUG) {
                                RoutineLog.i(TAG, "resultMsg: " + parser.getText());
                            }
                        } else if ("versionCode".equals(decoded)) {
                            xmlState = parser.next();
                            if (xmlState == 4) {
                                RoutineLog.i(TAG, "versionCode: " + parser.getText());
                            }
                        } else if ("versionName".equals(decoded)) {
                            xmlState = parser.next();
                            if (xmlState == 4 && DEBUG) {
                                RoutineLog.i(TAG, "versionName: " + parser.getText());
                            }
                        }
                    }

                    xmlState = parser.next();
                }

                // Example: a resultCode of 2 gives 0, while a resultCode of 0 or 1, or no such
                // tag, gives 1.
                result = RESULT_CODE_UPDATE_AVAILABLE.equals(resultCode) ? 0 : 1;
                // The outer loop runs a single pass and exits here once the inner loop reaches
                // END_DOCUMENT.
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * Reads the installed versionCode of this app's own package and lets the lookup exception
     * propagate to callers.
     */
    public int getVersionCode() throws PackageManager.NameNotFoundException {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
        return packageInfo.versionCode;
    }

    /**
     * Opens the store's product page for this package in a new task; if no activity handles the
     * URI, the exception is logged and nothing else happens.
     */
    public static void jumpToSamsungApps(Context context, String from) {
        Intent mIntent = new Intent();
        mIntent.setData(Uri.parse("samsungapps://ProductDetail/" + context.getPackageName() + "/?source=" + "Welnetix routines"));
        mIntent.putExtra("type", "cover");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        try {
            context.startActivity(mIntent);
        } catch (ActivityNotFoundException anfe) {
            RoutineLog.d(TAG, "jumpToSamsungApps : " + anfe);
        }
    }

    /**
     * Broadcasts only when the result differs from the last one seen by this instance: 0 sets
     * badge 1, 1 sets badge 0, and 2 is recorded without a broadcast. For example, results 0, 0,
     * 2, 0 send badge 1 once, record 2, then send badge 1 again.
     */
    private void updateSettingsTipCardIfNeeded(Context context, int result) {
        if (result != mLastUptRes) {
            mLastUptRes = result;
            if (result == 0) {
                setSettingBadgeCount(context, 1);
            } else if (result == 1) {
                setSettingBadgeCount(context, 0);
            }
        }
    }

    /**
     * Sends two broadcasts: the first carries the count and names the settings check-update
     * activity, the second is a bare notice that the settings badge changed.
     */
    public void setSettingBadgeCount(Context context, int count) {
        Intent badgeIntent = new Intent("com.sec.intent.action.BADGE_COUNT_UPDATE");
        badgeIntent.putExtra("badge_count", count);
        badgeIntent.putExtra("badge_count_package_name", "com.samsung.android.app.routines.settings");
        badgeIntent.putExtra("badge_count_class_name", "com.samsung.android.app.routines.settings.RoutineCheckUpdateActivity");
        RoutineLog.d(TAG, "setSettingBadgeCount badge: " + count);
        badgeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.sendBroadcast(badgeIntent);

        Intent i = new Intent("com.samsung.settings.SETTINGS_BADGE_COUNT_UPDATE");
        context.sendBroadcast(i);
    }

    public void setNewTime(long nNewTime) {
        mUpdatePreference.edit().putLong("update_time", nNewTime).apply();
    }

    /**
     * Clears the availability flag and removes the time stamp, so isOverTime returns true on its
     * next call.
     */
    public void cleanUpTimeAndBadge() {
        setUpdateAvailability(false);
        mUpdatePreference.edit().remove("update_time").apply();
    }

    /**
     * True when no check time is stored (-1) or more than a day has passed. Example: a last check
     * at 1,000 ms and now at 86,401,001 ms give a gap of 86,400,001, which is over the limit. A
     * clock set back gives a negative gap and false.
     */
    public boolean isOverTime() {
        long last = mUpdatePreference.getLong("update_time", -1);
        long now = System.currentTimeMillis();
        boolean isOver = (last == -1 || now - last > UPDATE_CONDITION);
        return isOver;
    }

    /**
     * Order of rules: without the store package it returns false. A stored version code that
     * differs from the installed one, including 0 before any check saved one, clears the
     * availability flag and returns true. Otherwise the one-day rule decides, and a failed version
     * lookup also falls through to it.
     */
    public boolean needToCheckAppUpdate() {
        if (!hasSamsungApps()) {
            RoutineLog.d(TAG, "needToCheckAppUpdate : SamsungApps is not installed");
            return false;
        }
        try {
            if (getRestoredVersionCode() != this.getVersionCode()) {
                setUpdateAvailability(false);
                return true;
            }
        } catch (PackageManager.NameNotFoundException ne) {
            ne.printStackTrace();
        }

        return isOverTime();
    }

    public void setUpdateAvailability(boolean ret) {
        mUpdatePreference.edit().putBoolean("update_available", ret).apply();
    }

    public void setUpdatePopupShowState(boolean show) {
        mUpdatePreference.edit().putBoolean("update_popup_show", show).apply();
    }

    public boolean isShowUpdatePopup() {
        return mUpdatePreference.getBoolean("update_popup_show", false);
    }

    public boolean isUpdateAvailable() {
        return mUpdatePreference.getBoolean("update_available", false);
    }

    /**
     * Returns 0 until setCurrentVersionCode first stores a value.
     */
    public int getRestoredVersionCode() {
        return mUpdatePreference.getInt("version_code", 0);
    }

    public void setCurrentVersionCode() {
        try {
            mUpdatePreference.edit().putInt("version_code", this.getVersionCode()).apply();
        } catch (PackageManager.NameNotFoundException nne) {
            nne.printStackTrace();
        }
    }

    public void setDataTransConfirmed() {
        mUpdatePreference.edit().putBoolean(DATA_TRANS_CONFIRMED, true).apply();
    }

    public boolean getDataTransConfirmed() {
        return mUpdatePreference.getBoolean(DATA_TRANS_CONFIRMED, false);
    }

    /**
     * A non-static inner class, so it can reach the outer instance's preferences, context and
     * listener.
     */
    @SuppressLint("StaticFieldLeak")
    private class UpdateTask extends AsyncTask<Void, Void, Integer> {
        private UpdateTask() {
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // The app's own package name serves as the appId.
            return CheckForUpdates.this.check(CheckForUpdates.this.mContext.getPackageName());
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            RoutineLog.i(TAG, this.isCancelled() + " " + integer + " 0");
            // Time and version are stored for every result, including 2, so a failed check still
            // waits a day unless the version changes.
            CheckForUpdates.this.setNewTime(System.currentTimeMillis());
            CheckForUpdates.this.setCurrentVersionCode();
            // A result of 0 sets both flags only when the task is not cancelled; 1 clears them,
            // and 2 leaves them unchanged.
            if (!isCancelled() && integer == 0) {
                CheckForUpdates.this.setUpdateAvailability(true);
                CheckForUpdates.this.setUpdatePopupShowState(true);
            } else if (integer == 1) {
                CheckForUpdates.this.setUpdateAvailability(false);
                CheckForUpdates.this.setUpdatePopupShowState(false);
            }

            // Badge updates are skipped for a cancelled task, but the listener below is still
            // told, along with the cancelled flag.
            if (!isCancelled()) {
                CheckForUpdates.this.updateSettingsTipCardIfNeeded(CheckForUpdates.this.mContext, integer);
            }

            if (mOnCheckListener != null) {
                mOnCheckListener.onFinishCheck(integer, isCancelled());
            }

        }
    }

    /**
     * onFinishCheck receives the 0, 1 or 2 from check; onCancelCheck is called from
     * cancelCheckAppUpdate.
     */
    public interface OnCheckUpdateListener {
        void onFinishCheck(Integer result, boolean isCancelled);

        void onCancelCheck();
    }
}
