/*
 * Lets the user pick a Wi-Fi network, either the current connection or a saved configuration, and
 * returns it to the caller as a result with "ssid;bssid" in intent_params, class type 2 and the
 * SSID as label. Without the credential permission it launches SepPreloadWifiSelectSettingActivity
 * instead and relays that screen's result. A header switch turns Wi-Fi on or off, and
 * onWifiStateChanged maps each Wi-Fi state onto the header, status text and list. While resumed, a
 * broadcast receiver feeds it through a 500 ms debounced handler message, and in the enabled state
 * updateAccessPointItem rebuilds the two-group adapter.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SemExpandableListView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.animation.SemAddDeleteListAnimator;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadSavedWifiSelectSettingActivity extends Activity {
    private final String TAG = SepPreloadSavedWifiSelectSettingActivity.class.getSimpleName();
    /**
     * Request code for the fallback screen; onActivityResult relays only results that carry this
     * code.
     */
    public static final int REQUEST_CODE_WIFI_SELECT = 1;
    /**
     * Number of signal buckets passed to calculateSignalLevel, which then yields 0 to 4; it is
     * also stored as the level of saved networks absent from the scan, one above that range.
     */
    public static final int RSSI_LEVELS = 5;

    private WifiManager mWifiManager;
    private static final int MSG_WIFI_STATE_CHANGED = 0;

    private final static int GROUP_CURRENT_NETWORK = 0;
    private final static int GROUP_SAVED_NETWORKS = 1;
    private final static int GROUP_PASSPOINT_NETWORK = 2;
    private final static int GROUP_NOT_EXIST = -1;

    private RelativeLayout mHeaderLayout;
    private Switch mWifiSwitch;
    private TextView mWifiSwitchTextView;
    private TextView mStatusTextView;
    private ProgressBar mProgressBar;
    private SemExpandableListView mListView;
    private WifiSelectExpandableListAdapter mAdapter;
    private SemAddDeleteListAnimator mAddDeleteListAnimator;
    /**
     * Children of the saved-networks group. setChildren stores this list object itself in the
     * adapter, so the adapter's clear() empties it too at the start of each rebuild.
     */
    private ArrayList<WifiSelectExpandableListAdapter.WifiAccessPointItem> mSavedList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_WIFI_SELECT) {
            // Passes the fallback screen's result code and data straight through to this
            // activity's caller, then closes, so the caller gets one result whichever screen the
            // user picked in.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the credential permission, fall back to the plain Wi-Fi select screen.
        if (checkSelfPermission("android.permission.READ_WIFI_CREDENTIAL")
                    != PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setClass(this, SepPreloadWifiSelectSettingActivity.class);
            startActivityForResult(intent, REQUEST_CODE_WIFI_SELECT);
            // Returns before setContentView, so this instance has no views and mWifiManager stays
            // null while it waits for the fallback result.
            return;
        }
        setContentView(R.layout.preload_wifi_select_setting_main);

        mWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Broadcasts are observed only between resume and pause; the receiver is registered on the
        // application context, so it must be unregistered through that same context.
        registerWifiStateReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // An exception while unregistering, such as when no registration is active, is printed
            // rather than crashing the pause.
            unregisterWifiStateReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item closes the screen; no result is set here, so the caller gets
        // RESULT_CANCELED unless one was set earlier.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void initView() {
        mProgressBar = findViewById(R.id.progress);
        mHeaderLayout = findViewById(R.id.wifi_select_header_layout);
        // Both the header and the list get radius-15 rounded corners in the same
        // round-and-background color.
        ViewShapes.setRoundedCorners(mHeaderLayout, 15);
        ViewShapes.setRoundedCornerColor(mHeaderLayout, 15,
                this.getColor(R.color.sec_widget_round_and_bgcolor));
        // setup header
        mHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the header flips the switch, which then runs the switch
                // listener below; mWifiSwitch is assigned only after this listener is created, but
                // it is read only when a click happens.
                boolean chk = mWifiSwitch.isChecked();
                mWifiSwitch.setChecked(!chk);
            }
        });
        // setup switch
        mWifiSwitch = findViewById(R.id.wifi_switch);
        // The initial checked state comes from the global setting and is applied before the
        // listener is attached, so this first setChecked cannot call setWifiEnabled.
        boolean chk = isWifiEnabled();
        mWifiSwitch.setChecked(chk);
        mWifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
                WifiManager wifiManager =
                        (WifiManager) getSystemService(Context.WIFI_SERVICE);
                int wifiState = wifiManager.getWifiState();
                // Acts only when the request differs from a settled state: unchecked while
                // ENABLED, or checked while DISABLED or UNKNOWN. Programmatic setChecked calls
                // from onWifiStateChanged land here too; e.g. in the ENABLED state with the switch
                // unchecked it calls setChecked(true), the state is ENABLED and isChecked is true,
                // so nothing is sent. While ENABLING or DISABLING, toggles are ignored.
                if ((wifiState == WifiManager.WIFI_STATE_ENABLED && !isChecked)
                        || ((wifiState == WifiManager.WIFI_STATE_DISABLED
                        || wifiState == WifiManager.WIFI_STATE_UNKNOWN) && isChecked)) {
                    // On success the UI moves to the transitional state at once; the settled state
                    // arrives later through the broadcast and handler. On failure only a log line
                    // is written, and the switch keeps the user's position.
                    if (wifiManager.setWifiEnabled(isChecked)) {
                        if (isChecked == true) {
                            onWifiStateChanged(WifiManager.WIFI_STATE_ENABLING);
                        } else {
                            onWifiStateChanged(WifiManager.WIFI_STATE_DISABLING);
                        }
                    } else {
                        RoutineLog.i(TAG, " onCheckedChanged wifi enable error ");
                    }
                    RoutineLog.i(TAG, " onCheckedChanged " + isChecked + " wifi state : " + wifiState);
                }
            }
        });
        mWifiSwitchTextView = findViewById(R.id.wifi_on_off_text);
        mStatusTextView = findViewById(R.id.status_text_view);
        // setup listview
        mAdapter = new WifiSelectExpandableListAdapter(getApplicationContext());
        mListView = findViewById(R.id.wifi_select_list_view);
        ViewShapes.setRoundedCorners(mListView, 15);
        ViewShapes.setRoundedCornerColor(mListView, 15,
                this.getColor(R.color.sec_widget_round_and_bgcolor));
        mListView.setAdapter(mAdapter);

        // Must run after the adapter and list are set, because the ENABLED branch fills the
        // adapter and shows the list.
        if(isWifiEnabled()){
            onWifiStateChanged(WifiManager.WIFI_STATE_ENABLED);
        } else {
            onWifiStateChanged(WifiManager.WIFI_STATE_DISABLED);
        }

        mListView.setOnChildClickListener(new SemExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(SemExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // getChild indexes without range checks; the positions come from the list's own
                // click.
                WifiSelectExpandableListAdapter.WifiAccessPointItem item =
                        (WifiSelectExpandableListAdapter.WifiAccessPointItem) mAdapter.getChild(groupPosition,
                        childPosition);
                Intent i = new Intent();
                String ssid = item.mSSid;
                String bssid = item.mBSSid;
                if (Constants.DEBUG) {
                    RoutineLog.d(TAG, "onActivityResult: selected AP ssid=" + ssid + ";" + bssid);
                }
                // intent_params is the SSID and the BSSID joined by ';'. For a saved network whose
                // configuration has no BSSID, the BSSID is the merged scan value, so access points
                // A, B and C sharing SSID Home give "Home;A;B;C".
                i.putExtra("intent_params", ssid + ";" + bssid);
                i.putExtra("class_type", 2);
                i.putExtra("label_params", ssid);
                setResult(Activity.RESULT_OK, i);
                finish();
                return true;
            }
        });
        // setup animator
        mAddDeleteListAnimator = new SemAddDeleteListAnimator(this, mListView);
        // All four animator callbacks are empty, so animations trigger no extra work here.
        mAddDeleteListAnimator.setOnAddDeleteListener(new SemAddDeleteListAnimator.OnAddDeleteListener() {

            @Override
            public void onAnimationStart(boolean isDelete) {
            }

            @Override
            public void onAnimationEnd(boolean isDelete) {
            }

            @Override
            public void onAdd() {
            }

            @Override
            public void onDelete() {
            }
        });
    }


    /**
     * Reads Settings.Global.WIFI_ON; the values 1 and 2 count as on and anything else as off. If
     * the setting is missing, the exception is printed and the default 0 yields false.
     */
    private boolean isWifiEnabled() {
        int wifiApState = 0;
        try {
            wifiApState = Settings.Global.getInt(getApplicationContext()
                    .getContentResolver(), Settings.Global.WIFI_ON);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return (wifiApState == 1 || wifiApState == 2);
    }

    private void setProgressBarVisible(boolean visible) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps a WifiManager state onto the whole screen. The transitional states show the progress
     * bar, disable the switch and header clicks, and hide the list behind a status message, so no
     * second toggle is issued mid-change. DISABLED shows the off notice, and ENABLED re-enables
     * input, rebuilds the list and shows it. Any other value, such as WIFI_STATE_UNKNOWN, leaves
     * the screen unchanged.
     */
    private void onWifiStateChanged(int state) {
        RoutineLog.d(TAG, "onWifiStateChanged: state = " + state);
        switch (state) {
            case WifiManager.WIFI_STATE_ENABLING:
                // setChecked is called only when needed. The switch listener still sees the
                // change, but its state check makes it a no-op; e.g. ENABLING with the switch
                // unchecked fails both listener conditions.
                if (!mWifiSwitch.isChecked()) {
                    mWifiSwitch.setChecked(true);
                }
                setProgressBarVisible(true);
                mHeaderLayout.setBackgroundColor(getColor(R.color.routine_global_switch_layout_enabled_color));
                mWifiSwitchTextView.setText(getString(R.string.settings_subappbar_switch_on));
                mWifiSwitchTextView.setTextColor(getColor(R.color.bluetooth_status_changing_text_color));
                // The switch and header stay disabled until a settled state arrives through the
                // handler.
                mWifiSwitch.setEnabled(false);
                mHeaderLayout.setClickable(false);
                mListView.setVisibility(View.GONE);
                mStatusTextView.setText(getString(R.string.turning_on_wifi));
                mStatusTextView.setVisibility(View.VISIBLE);
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                if (mWifiSwitch.isChecked()) {
                    mWifiSwitch.setChecked(false);
                }
                setProgressBarVisible(true);
                mHeaderLayout.setBackgroundColor(getColor(R.color.routine_global_switch_layout_disabled_color));
                mWifiSwitchTextView.setText(getString(R.string.settings_subappbar_switch_off));
                mWifiSwitchTextView.setTextColor(getColor(R.color.bluetooth_status_changing_text_color));
                mWifiSwitch.setEnabled(false);
                mHeaderLayout.setClickable(false);
                mListView.setVisibility(View.GONE);
                mStatusTextView.setText(getString(R.string.turning_off_wifi));
                mStatusTextView.setVisibility(View.VISIBLE);
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                if (mWifiSwitch.isChecked()) {
                    mWifiSwitch.setChecked(false);
                }
                setProgressBarVisible(false);
                mHeaderLayout.setBackgroundColor(getColor(R.color.routine_global_switch_layout_disabled_color));
                mWifiSwitchTextView.setText(getString(R.string.settings_subappbar_switch_off));
                mWifiSwitchTextView.setTextColor(getColor(R.color.routine_global_switch_text_disable_color));
                mWifiSwitch.setEnabled(true);
                mHeaderLayout.setClickable(true);
                mListView.setVisibility(View.GONE);
                mStatusTextView.setText(getString(R.string.notice_turn_off_wifi));
                mStatusTextView.setVisibility(View.VISIBLE);
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                if (!mWifiSwitch.isChecked()) {
                    mWifiSwitch.setChecked(true);
                }
                setProgressBarVisible(false);
                mHeaderLayout.setBackgroundColor(getColor(R.color.routine_global_switch_layout_enabled_color));
                mWifiSwitchTextView.setText(getString(R.string.settings_subappbar_switch_on));
                mWifiSwitchTextView.setTextColor(getColor(R.color.routine_global_switch_text_color));
                mWifiSwitch.setEnabled(true);
                mHeaderLayout.setClickable(true);
                // The groups are rebuilt before the list is shown and notified, so the view
                // reflects the fresh scan.
                updateAccessPointItem();
                mListView.setVisibility(View.VISIBLE);
                mStatusTextView.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Two-level adapter in which each group holds a title, an id and its access-point list. Group
     * positions follow insertion order, so ids and positions can differ; e.g. with no current
     * connection, the saved group sits at position 0.
     */
    private static class WifiSelectExpandableListAdapter extends BaseExpandableListAdapter {
        private static final String TAG = "WifiSelectExpandableListAdapter";
        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private ArrayList<WifiAccessPointGroupItem> mGroups = new ArrayList<>();

        public WifiSelectExpandableListAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Only this accessor range-checks; getGroup, getChild and the view builders index
            // directly and throw on a bad position.
            if (groupPosition >= 0 && groupPosition < mGroups.size())
                return mGroups.get(groupPosition).mWifiAPList.size();
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mGroups.get(groupPosition).mWifiAPList.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, because groups and children are
            // rebuilt on each refresh.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.settings_list_group_header_layout, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.header_title);
            textView.setText(mGroups.get(groupPosition).mTitle);
            convertView.setOnClickListener(null);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.wifi_select_list_item, parent, false);
            }
            WifiAccessPointItem item = mGroups.get(groupPosition).mWifiAPList.get(childPosition);
            ImageView signal = convertView.findViewById(R.id.signal_icon);
            TextView ssid = convertView.findViewById(R.id.ap_name);
            ssid.setText(item.mSSid);
            // The connected network's row is colored blue; rows of any other group use the
            // settings title color.
            if (mGroups.get(groupPosition).mGroupId == GROUP_CURRENT_NETWORK) {
                ssid.setTextColor(mContext.getColor(R.color.routine_dialog_text_color_blue));
            } else {
                ssid.setTextColor(mContext.getColor(R.color.routine_menu_setting_title_text_color));
            }
            // The same drawable sits over a background chosen by security: the enabled lock
            // variant for secured networks, or the disabled plain variant otherwise. setImageLevel
            // then passes the item's level, 0 to 4, or 5 for saved networks absent from the scan.
            signal.setImageResource(R.drawable.wifi_signal);
            if (item.isSecurity) {
                signal.setBackgroundResource(R.drawable.wifi_ic_lock_signal_0);
                signal.setEnabled(true);
            } else {
                signal.setBackgroundResource(R.drawable.wifi_ic_signal_0);
                signal.setEnabled(false);
            }
            signal.setImageLevel(item.level);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Linear search by id that returns the list index, or GROUP_NOT_EXIST (-1) if the id is
         * absent. It keeps the last match, though addGroup, setChildren and insertChild each check
         * first and so never add a second group with the same id.
         */
        public int getGroupPosition(int id) {
            int ret = GROUP_NOT_EXIST;
            for (WifiAccessPointGroupItem item : mGroups) {
                if (item.mGroupId == id) {
                    ret = mGroups.indexOf(item);
                }
            }
            return ret;
        }

        /**
         * Creates an empty titled group only if the id is not present yet; repeated calls do
         * nothing.
         */
        public void addGroup(int id) {
            if (getGroupPosition(id) == GROUP_NOT_EXIST) {
                WifiAccessPointGroupItem item = new WifiAccessPointGroupItem(getGroupTitle(id), id);
                mGroups.add(item);
            }
        }

        /**
         * Replaces the group's list with the caller's list object itself, creating the group first
         * if needed. Listeners are notified only for a non-empty list, so an empty list leaves the
         * view unchanged until the next notify.
         */
        public void setChildren(int id, ArrayList<WifiAccessPointItem> items) {
            if (getGroupPosition(id) == GROUP_NOT_EXIST) {
                WifiAccessPointGroupItem item = new WifiAccessPointGroupItem(getGroupTitle(id), id);
                mGroups.add(item);
            }
            mGroups.get(getGroupPosition(id)).mWifiAPList = items;
            if (items.size() > 0) {
                notifyDataSetChanged();
            }
        }

        /**
         * Appends to the group, creating it if needed, and always notifies.
         */
        public void insertChild(int id, WifiAccessPointItem item) {
            if (getGroupPosition(id) == GROUP_NOT_EXIST) {
                WifiAccessPointGroupItem groupItem = new WifiAccessPointGroupItem(getGroupTitle(id), id);
                mGroups.add(groupItem);
            }
            mGroups.get(getGroupPosition(id)).mWifiAPList.add(item);
            notifyDataSetChanged();
        }

        /**
         * Clears one group's children by position but keeps the group.
         */
        public void clear(int groupPosition) {
            mGroups.get(groupPosition).mWifiAPList.clear();
            notifyDataSetChanged();
        }

        /**
         * Empties each group's list before dropping the groups; because setChildren stored the
         * caller's list, this also empties that list, e.g. mSavedList.
         */
        public void clear() {
            for (WifiAccessPointGroupItem item : mGroups) {
                item.mWifiAPList.clear();
            }
            mGroups.clear();
            notifyDataSetChanged();
        }

        /**
         * Only the current and saved ids have titles; any other id, GROUP_PASSPOINT_NETWORK
         * included, gets a null title.
         */
        private String getGroupTitle(int groupId) {
            String title = null;
            switch (groupId) {
                case GROUP_CURRENT_NETWORK:
                    title = mContext.getString(R.string.current_network);
                    break;
                case GROUP_SAVED_NETWORKS:
                    title = mContext.getString(R.string.saved_networks);
                    break;
                default:
                    break;
            }
            return title;
        }

        static class WifiAccessPointGroupItem {
            List<WifiAccessPointItem> mWifiAPList = new ArrayList<>();
            String mTitle;
            /**
             * Stored as a long and compared against the int group constants.
             */
            long mGroupId;

            public WifiAccessPointGroupItem(String title, long id) {
                mTitle = title;
                mGroupId = id;
            }
        }

        static class WifiAccessPointItem {
            String mSSid;
            String mBSSid;
            int level;
            /**
             * True when the matching scan result advertises WEP, PSK or EAP; false when no scan
             * result matched.
             */
            boolean isSecurity;
        }
    }

    /**
     * Rebuilds the adapter. It merges scan results per SSID, adds the connected network as the
     * first group, then adds each saved configuration except the connected SSID as the saved
     * group, expanding both groups.
     */
    private void updateAccessPointItem(){
        HashMap<String, ScanResult> scanResultHashMap=new HashMap<>();
        for(ScanResult scanResult: mWifiManager.getScanResults()){
            // Scan results are keyed by SSID. A later result with a known SSID has the stored
            // BSSID prefixed to its own, then replaces the entry; e.g. A, B and C seen for Home
            // leave C's result with BSSID "A;B;C" and C's level and capabilities. This changes the
            // ScanResult objects returned by getScanResults.
            if(!scanResultHashMap.containsKey(scanResult.SSID)){
                scanResultHashMap.put(scanResult.SSID, scanResult);
            } else {
                // Join two BSSIDs into one
                scanResult.BSSID = (scanResultHashMap.get(scanResult.SSID)).BSSID+ ";" + scanResult.BSSID;
                RoutineLog.i(TAG, "  : already has ssid. So it makes multi bssid.: " + " " + scanResult);
                scanResultHashMap.put(scanResult.SSID, scanResult);
            }
        }

        // Clearing the adapter also empties mSavedList through the shared list reference, so the
        // saved items from the previous rebuild are not repeated.
        mAdapter.clear();
        WifiSelectExpandableListAdapter.WifiAccessPointItem currentNetworkItem = null;
        WifiInfo connectedWifi = mWifiManager.getConnectionInfo();
        // Only a fully associated connection (SupplicantState.COMPLETED) counts as current. Its
        // quotes are stripped so it matches the unquoted scan SSIDs, and its level comes from the
        // live RSSI rather than the scan.
        if (connectedWifi != null && connectedWifi.getSupplicantState() == SupplicantState.COMPLETED) {
            currentNetworkItem = new WifiSelectExpandableListAdapter.WifiAccessPointItem();
            currentNetworkItem.mSSid = connectedWifi.getSSID().replace("\"","");
            currentNetworkItem.mBSSid = connectedWifi.getBSSID();
            currentNetworkItem.level = WifiManager.calculateSignalLevel(connectedWifi.getRssi(), RSSI_LEVELS);
            ScanResult result = scanResultHashMap.get(currentNetworkItem.mSSid);

            // With no scan result under that SSID, isSecurity stays false.
            if (result != null) {
                currentNetworkItem.isSecurity = isSecurity(result);
            }

            // Id 0 is GROUP_CURRENT_NETWORK; because the adapter was just cleared, this group
            // lands at position 0.
            mAdapter.addGroup(0);
            mAdapter.insertChild(GROUP_CURRENT_NETWORK, currentNetworkItem);
            mListView.expandGroup(mAdapter.getGroupPosition(GROUP_CURRENT_NETWORK));
        }

        // Saved configurations come through SemApiWrapper, and each SSID is unquoted the same way
        // as the current one.
        for (WifiConfiguration config : SemApiWrapper.getPrivilegedConfiguredNetworks(mWifiManager)) {
            String ssid = config.SSID.replace("\"","");
            // The connected network appears only in the current group.
            if (currentNetworkItem != null && currentNetworkItem.mSSid.equals(ssid)) {
                continue;
            }
            WifiSelectExpandableListAdapter.WifiAccessPointItem item = new WifiSelectExpandableListAdapter.WifiAccessPointItem();
            item.mSSid = ssid;
            item.mBSSid = config.BSSID;
            // A saved network seen in the scan takes its security, its signal bucket and, when the
            // configuration has no BSSID, its merged BSSID string. An unseen one keeps isSecurity
            // false and gets level RSSI_LEVELS.
            if (scanResultHashMap.containsKey(item.mSSid)) {
                ScanResult result = scanResultHashMap.get(item.mSSid);
                if (item.mBSSid == null) {
                    item.mBSSid = result.BSSID;
                }
                item.isSecurity = isSecurity(result);
                item.level = WifiManager.calculateSignalLevel(result.level, RSSI_LEVELS);
            } else {
                item.level = RSSI_LEVELS;
            }
            mSavedList.add(item);
        }

        // The saved group is added only when at least one saved network remains, so no empty
        // header is shown.
        if (mSavedList.size() > 0) {
            mAdapter.addGroup(1);
            mAdapter.setChildren(GROUP_SAVED_NETWORKS, mSavedList);
            mListView.expandGroup(mAdapter.getGroupPosition(GROUP_SAVED_NETWORKS));
        }
        // The empty view is set again on each rebuild and is shown when the adapter has no groups.
        TextView emptyView = (TextView)findViewById(R.id.empty_view);
        mListView.setEmptyView(emptyView);
    }

    private boolean isSecurity(ScanResult result) {
        // Substring checks on the capabilities text: e.g. "[WPA2-PSK-CCMP][ESS]" contains PSK and
        // counts as secured, while "[ESS]" contains none of the three and does not.
        if (result.capabilities.contains("WEP")) {
            return true;
        } else if (result.capabilities.contains("PSK")) {
            return true;
        }else if (result.capabilities.contains("EAP")) {
            return true;
        }
        return false;
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            // Each state or network broadcast restarts the single pending message, so a burst of
            // broadcasts collapses into one refresh 500 ms after the last one.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)
                    || WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                if (mHandler.hasMessages(MSG_WIFI_STATE_CHANGED))
                    mHandler.removeMessages(MSG_WIFI_STATE_CHANGED);
                mHandler.sendEmptyMessageDelayed(MSG_WIFI_STATE_CHANGED, 500);
            }
        }
    };

    /**
     * Bound to the main looper, so onWifiStateChanged always updates views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WIFI_STATE_CHANGED:
                    // mWifiManager is null when onCreate took the fallback path and built no
                    // views; this check keeps the handler from touching them.
                    if (mWifiManager != null) {
                        onWifiStateChanged(mWifiManager.getWifiState());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void registerWifiStateReceiver() {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered on the application context, which unregisterWifiStateReceiver also uses.
        getApplicationContext().registerReceiver(mReceiver, filter);
    }

    private void unregisterWifiStateReceiver() {
        try {
            getApplicationContext().unregisterReceiver(mReceiver);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
