/*
 * Shows a picker that lets the user choose a Wi-Fi network and returns the choice to the caller as
 * a result Intent. onCreate shows the picker only when READ_WIFI_CREDENTIAL is granted. Otherwise
 * it starts SepPreloadWifiSelectSettingActivity with request code 1 and passes that activity's
 * result straight back. In the picker, the header switch turns Wi-Fi on and off through
 * WifiManager. State-change broadcasts are collapsed by a Handler and then drawn by
 * updateWifiState. When Wi-Fi is enabled, loadWifiList fills the expandable list with up to three
 * groups: the current connection, saved configurations and nearby scanned networks. Tapping any
 * child finishes the activity with that network's SSID and BSSID.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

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
import android.text.TextUtils;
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
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import com.samsung.android.app.routines.platform.ViewShapes;

/**
 * The view fields and wifiManager are assigned only on the permission-granted path of onCreate, so
 * on the other path they stay null.
 */
public class SepPreloadSavedWifiSelectSettingActivity extends Activity {

    private Switch wifiSwitch;

    private RelativeLayout headerLayout;

    private TextView wifiOnOffText;

    private TextView statusText;

    private SemExpandableListView listView;

    private ProgressBar progressBar;

    private WifiListAdapter adapter;

    private WifiManager wifiManager;

    /**
     * Holds the saved networks built by loadWifiList. The adapter gets this same list object as
     * the saved group's children, so clearGroups empties it before each reload.
     */
    private ArrayList<WifiListAdapter.ApInfo> apList = new ArrayList<>();

    private SemAddDeleteListAnimator animator;

    /**
     * Must run after setContentView. It also needs wifiManager to be set, because the
     * WIFI_STATE_ENABLED branch of updateWifiState at the end calls loadWifiList.
     */
    private void initViews() {
        progressBar = findViewById(ResourceIds.progress);
        headerLayout = findViewById(ResourceIds.wifi_select_header_layout);
        ViewShapes.setRoundedCorners(headerLayout, 15);
        ViewShapes.setRoundedCornerColor(headerLayout, 15, getColor(ColorIds.sec_widget_round_and_bgcolor));

        // A tap anywhere on the header flips the switch, so the change goes through the switch
        // listener below. This runs only on a later click, by which time wifiSwitch has been
        // assigned.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiSwitch.setChecked(!wifiSwitch.isChecked());
            }
        });

        wifiSwitch = findViewById(ResourceIds.wifi_switch);
        // The initial state is set before the listener is attached, so opening the screen never
        // calls setWifiEnabled.
        wifiSwitch.setChecked(isWifiEnabled());
        wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                int originWifiState = wifiManager.getWifiState();
                // Acts only when the requested position differs from the real radio state: enabled
                // but unchecked, or disabled/unknown but checked. This also stops
                // updateWifiState's own setChecked calls from looping back into setWifiEnabled.
                // For example, during WIFI_STATE_DISABLING, setChecked(false) sees neither
                // condition true and does nothing.
                if (((originWifiState == WifiManager.WIFI_STATE_ENABLED) && (!isChecked)) || ((originWifiState == WifiManager.WIFI_STATE_DISABLED || originWifiState == WifiManager.WIFI_STATE_UNKNOWN) && (isChecked))) {
                    // On success the screen shows the in-progress state right away. The final
                    // ENABLED or DISABLED state arrives later through wifiStateReceiver.
                    if (wifiManager.setWifiEnabled(isChecked)) {
                        if (isChecked) {
                            updateWifiState(WifiManager.WIFI_STATE_ENABLING);
                        } else {
                            updateWifiState(WifiManager.WIFI_STATE_DISABLING);
                        }
                    } else {
                        RoutineLog.info("SepPreloadSavedWifiSelectSettingActivity", " onCheckedChanged wifi enable error ");
                    }
                    RoutineLog.info("SepPreloadSavedWifiSelectSettingActivity", " onCheckedChanged " + isChecked + " wifi state : " + originWifiState);
                }
            }
        });

        wifiOnOffText = findViewById(ResourceIds.wifi_on_off_text);
        statusText = findViewById(ResourceIds.status_text_view);
        adapter = new WifiListAdapter(getApplicationContext());
        listView = findViewById(ResourceIds.wifi_select_list_view);
        ViewShapes.setRoundedCorners(listView, 15);
        ViewShapes.setRoundedCornerColor(listView, 15, getColor(ColorIds.sec_widget_round_and_bgcolor));
        listView.setAdapter(adapter);
        // Runs after setAdapter because the ENABLED branch loads the scan list into the adapter
        // and expands groups on listView.
        if (isWifiEnabled()) {
            updateWifiState(WifiManager.WIFI_STATE_ENABLED);
        } else {
            updateWifiState(WifiManager.WIFI_STATE_DISABLED);
        }

        listView.setOnChildClickListener(new SemExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(SemExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions come from the adapter's group order. That order depends on which
                // groups loadWifiList added, so group 0 is not always the current network.
                WifiListAdapter.ApInfo selected = (WifiListAdapter.ApInfo) adapter.getChild(groupPosition, childPosition);
                Intent result = new Intent();

                String ssid = selected.ssid;
                String bssid = selected.bssid;
                if (DebugFlags.DEBUG) {
                    RoutineLog.info("SepPreloadSavedWifiSelectSettingActivity", "onActivityResult: selected AP ssid=" + ssid + ";" + bssid);

                }

                // The result is packed as "ssid;bssid", for example "Home;b1". For the current
                // network and scanned networks the BSSID is a single value. For saved networks it
                // is whatever the stored configuration holds, which may be null.
                result.putExtra("intent_params", ssid + ";" + bssid);
                result.putExtra("class_type", 2);
                result.putExtra("label_params", ssid);
                setResult(RESULT_OK, result);
                finish();
                return true;
            }
        });

        animator = new SemAddDeleteListAnimator(this, listView);
        animator.setOnAddDeleteListener(new SemAddDeleteListAnimator.OnAddDeleteListener() {
            @Override
            public void onAdd() {

            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onAnimationStart(boolean in) {

            }

            @Override
            public void onAnimationEnd(boolean in) {

            }
        });

    }

    /**
     * Treats a network as secured when its capabilities string contains WEP, PSK or EAP anywhere.
     * Any other capabilities string counts as open.
     */
    private boolean isSecured(ScanResult result) {
        if (result.capabilities.contains("WEP")) {
            return true;
        }

        if (result.capabilities.contains("PSK")) {
            return true;
        }

        if (result.capabilities.contains("EAP")) {
            return true;
        }

        return false;
    }

    /**
     * Reads the global "wifi_on" setting rather than WifiManager. If the setting is missing, state
     * stays 0 and the method returns false. Only the values 1 and 2 count as on.
     */
    private boolean isWifiEnabled() {
        int state = 0;
        try {
            state = Settings.Global.getInt(getApplicationContext().getContentResolver(), "wifi_on");
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.error("SepPreloadSavedWifiSelectSettingActivity", "isWifiEnabled: " + e.toString());
        }
        return (state == 1) || (state == 2);
    }

    /**
     * Redraws the header for one WifiManager state. The two in-progress states show the progress
     * bar and make the switch and header non-clickable so the user cannot toggle mid-change. The
     * two final states make them clickable again. Only ENABLED reloads the network list and hides
     * the status text. Any other state, such as UNKNOWN, matches no case and leaves the screen
     * unchanged.
     */
    private void updateWifiState(int wifiState) {
        RoutineLog.info("SepPreloadSavedWifiSelectSettingActivity", "onWifiStateChanged: state = " + wifiState);
        switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLING:
                if (wifiSwitch.isChecked()) {
                    wifiSwitch.setChecked(false);
                }
                setProgressVisible(true);
                headerLayout.setBackgroundColor(getColor(ColorIds.routine_global_switch_layout_disabled_color));
                wifiOnOffText.setText(getString(StringIds.settings_subappbar_switch_off));
                wifiOnOffText.setTextColor(getColor(ColorIds.bluetooth_status_changing_text_color));
                wifiSwitch.setEnabled(false);
                headerLayout.setClickable(false);

                statusText.setText(getString(StringIds.turning_off_wifi));
                statusText.setVisibility(View.VISIBLE);
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                if (wifiSwitch.isChecked()) {
                    wifiSwitch.setChecked(false);
                }
                setProgressVisible(false);
                headerLayout.setBackgroundColor(getColor(ColorIds.routine_global_switch_layout_disabled_color));
                wifiOnOffText.setText(getString(StringIds.settings_subappbar_switch_off));
                wifiOnOffText.setTextColor(getColor(ColorIds.routine_global_switch_text_disable_color));
                wifiSwitch.setEnabled(true);
                headerLayout.setClickable(true);

                statusText.setText(getString(StringIds.notice_turn_off_wifi));
                statusText.setVisibility(View.VISIBLE);
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                if (!wifiSwitch.isChecked()) {
                    wifiSwitch.setChecked(true);
                }
                setProgressVisible(true);
                headerLayout.setBackgroundColor(getColor(ColorIds.routine_global_switch_layout_enabled_color));
                wifiOnOffText.setText(getString(StringIds.settings_subappbar_switch_on));
                wifiOnOffText.setTextColor(getColor(ColorIds.bluetooth_status_changing_text_color));
                wifiSwitch.setEnabled(false);
                headerLayout.setClickable(false);

                statusText.setText(getString(StringIds.turning_on_wifi));
                statusText.setVisibility(View.VISIBLE);
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                if (!wifiSwitch.isChecked()) {
                    wifiSwitch.setChecked(true);
                }
                setProgressVisible(false);
                headerLayout.setBackgroundColor(getColor(ColorIds.routine_global_switch_layout_enabled_color));
                wifiOnOffText.setText(getString(StringIds.settings_subappbar_switch_on));
                wifiOnOffText.setTextColor(getColor(ColorIds.routine_global_switch_text_color));
                wifiSwitch.setEnabled(true);
                headerLayout.setClickable(true);

                // loadWifiList rebuilds every group from scratch, so each ENABLED update replaces
                // the previous list instead of adding to it.
                loadWifiList();
                listView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Runs on the main looper so updateWifiState touches views on the UI thread. It rereads the
     * live state instead of trusting the broadcast's extras. The wifiManager check keeps it idle
     * when the permission-denied path left the field null.
     */
    private Handler wifiStateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && wifiManager != null) {
                updateWifiState(wifiManager.getWifiState());
            }
        }
    };

    private final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Drops any pending refresh before posting a new one 500 ms later. A burst of
                // state broadcasts therefore produces a single redraw, taken 500 ms after the last
                // one.
                if (wifiStateHandler.hasMessages(0)) {
                    wifiStateHandler.removeMessages(0);
                }
                wifiStateHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    /**
     * The two permission checks only feed the debug log; their results gate nothing.
     */
    private void registerWifiReceiver() {
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, statusFilter);
        int result = checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
        int result1 = checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE");
        RoutineLog.debug("SepPreloadSavedWifiSelectSettingActivity", "reg br" + result + result1);
    }

    private void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * unregisterReceiver throws if the receiver is not currently registered, so the exception is
     * caught and logged rather than crashing onPause.
     */
    private void unregisterWifiReceiver() {
        try {
            int result = checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
            int result1 = checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE");
            RoutineLog.debug("SepPreloadSavedWifiSelectSettingActivity", "unreg br" + result + result1);
            unregisterReceiver(wifiStateReceiver);
        } catch (Exception e) {
            RoutineLog.error("SepPreloadSavedWifiSelectSettingActivity", "unregisterWifiStateReceiver: " + e.toString());
        }
    }

    /**
     * Builds the adapter groups in a fixed order: current connection, saved networks, then all
     * scanned SSIDs. Each group is added only when it has at least one entry.
     */
    private void loadWifiList() {
        // ssidMap keeps one ScanResult per SSID, the last one seen. It is used only to look up
        // security and signal strength by SSID.
        HashMap<String, ScanResult> ssidMap = new HashMap<>(); //duplication  ignore
        List<ScanResult> scanResults = wifiManager.getScanResults();

        for (ScanResult result : scanResults) {
            // The BSSID of the ScanResult object itself is rewritten in place. For three results
            // with SSID "Home" and BSSIDs b1, b2, b3, the second becomes "b1;b2" and the third
            // "b1;b2;b3". The map ends up holding the third.
            if (ssidMap.containsKey(result.SSID)) {
                     /*
                    So it makes multi bssid. (ex>bssid1;bssid2;bssid3...)
                     */
                result.BSSID = ssidMap.get(result.SSID).BSSID + ";" + result.BSSID;
                RoutineLog.info("SepPreloadSavedWifiSelectSettingActivity", "  : already has ssid. So it makes multi bssid.  " + (DebugFlags.DEBUG ? " result=" + result : ""));
            }

            ssidMap.put(result.SSID, result);
        }

        adapter.clearGroups();

        WifiInfo currentConnection = wifiManager.getConnectionInfo();

        WifiListAdapter.ApInfo currentSelect = null;
        // Only a fully completed supplicant association counts as the current network. Any other
        // supplicant state leaves currentSelect null, so no current group is added.
        if (currentConnection != null && currentConnection.getSupplicantState() == SupplicantState.COMPLETED) {
            currentSelect = new WifiListAdapter.ApInfo();
            // getSSID returns the name wrapped in quotes, so they are stripped to match the
            // unquoted keys in ssidMap. Saved configuration SSIDs below are stripped the same way.
            currentSelect.ssid = currentConnection.getSSID().replace("\"", "");

            currentSelect.bssid = currentConnection.getBSSID();
            // calculateSignalLevel with 5 levels yields 0 to 4. secured stays false when the
            // current SSID is absent from the scan results.
            currentSelect.signalLevel = WifiManager.calculateSignalLevel(currentConnection.getRssi(), 5);

            ScanResult currentNetwork = ssidMap.get(currentSelect.ssid);
            if (currentNetwork != null) {
                currentSelect.secured = isSecured(currentNetwork);
            }

            adapter.addGroup(WifiListAdapter.CURRENT_NETWORK);
            adapter.addChild(WifiListAdapter.CURRENT_NETWORK, currentSelect);
            listView.expandGroup(adapter.findGroupIndex(WifiListAdapter.CURRENT_NETWORK));
        }

        List<WifiConfiguration> savedConfig = wifiManager.getConfiguredNetworks();

        for (WifiConfiguration config : savedConfig) {
            String savedSsid = config.SSID.replace("\"", "");
            // The connected network already appears in the current group, so its saved
            // configuration is skipped to avoid listing it twice.
            if (currentSelect != null && currentSelect.ssid.equals(savedSsid)) {
                continue;
            }

            WifiListAdapter.ApInfo ap = new WifiListAdapter.ApInfo();
            ap.ssid = savedSsid;
            ap.bssid = config.BSSID;
            WifiListAdapter.ApInfo finalAp = ap;
            if (ssidMap.containsKey(ap.ssid)) {
                ScanResult saved = ssidMap.get(finalAp.ssid);
                finalAp.secured = isSecured(saved);
                finalAp.signalLevel = WifiManager.calculateSignalLevel(saved.level, 5);
            } else {
                // A saved network not found in the scan gets level 5, one above the highest
                // computed level of 4. secured stays false for it.
                finalAp.signalLevel = 5;
            }

            apList.add(finalAp);
        }

        if (apList.size() > 0) {
            adapter.addGroup(WifiListAdapter.SAVED_NETWORKS);
            adapter.setChildren(WifiListAdapter.SAVED_NETWORKS, apList);
            listView.expandGroup(adapter.findGroupIndex(WifiListAdapter.SAVED_NETWORKS));
        }

        // Unlike ssidMap, this grouping drops results with an empty SSID. Each list keeps scan
        // order, so get(0) below is the first occurrence, whose BSSID was never rewritten above.
        Map<String, List<ScanResult>> groupingResults = scanResults.stream().filter(result -> !TextUtils.isEmpty(result.SSID)).collect(Collectors.groupingBy(result -> result.SSID));

        List<WifiListAdapter.ApInfo> allApInfo = groupingResults.entrySet().stream().map(scanResult -> {
            // Security and level come from the first result only. In the "Home" example that is b1
            // with its own signal level, not the strongest of the three.
            ScanResult firstResult = scanResult.getValue().get(0);
            WifiListAdapter.ApInfo ap = new WifiListAdapter.ApInfo();
            ap.ssid = scanResult.getKey();
            ap.bssid = firstResult.BSSID;
            ap.secured = isSecured(firstResult);
            ap.signalLevel = WifiManager.calculateSignalLevel(firstResult.level, 5);

            return ap;
        }).sorted((o1, o2) -> (o2.signalLevel - o1.signalLevel)).collect(Collectors.toList());

        if (!allApInfo.isEmpty()) {
            adapter.addGroup(WifiListAdapter.ALL_REGISTERED_NETWORKS);
            adapter.setChildren(WifiListAdapter.ALL_REGISTERED_NETWORKS, allApInfo);
            listView.expandGroup(adapter.findGroupIndex(WifiListAdapter.ALL_REGISTERED_NETWORKS));
        }
        // The empty view is attached only after a list load, so it takes effect only once Wi-Fi
        // has reached the enabled state.
        TextView emptyView = findViewById(ResourceIds.empty_view);
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the fallback picker started from onCreate. Its result code and data
        // are passed through unchanged.
        switch (requestCode) {
            case 1:
                setResult(resultCode, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without READ_WIFI_CREDENTIAL this activity sets no layout and only hosts the fallback
        // picker until that picker returns.
        if (checkSelfPermission("android.permission.READ_WIFI_CREDENTIAL") == PackageManager.PERMISSION_GRANTED) {
            setContentView(Layout.preload_wifi_select_setting_main);
            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            initViews();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, SepPreloadWifiSelectSettingActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        try {
            // unregisterWifiReceiver already catches its own exceptions. This outer catch guards
            // the lifecycle callback as well.
            unregisterWifiReceiver();
        } catch (Exception e) {
            RoutineLog.error("SepPreloadSavedWifiSelectSettingActivity", "onPause: " + e.toString());
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered even on the permission-denied path. The Handler's null check
        // on wifiManager keeps those broadcasts from touching views that do not exist.
        registerWifiReceiver();
    }

    /**
     * Backs the expandable list with an ordered list of Group objects. Each Group is keyed by one
     * of the id constants below, and its position in the list is its group position.
     */
    private static class WifiListAdapter extends BaseExpandableListAdapter {
        static final int CURRENT_NETWORK = 0;
        static final int SAVED_NETWORKS = 1;
        /**
         * These ids are lookup keys only; they are not positions. Group positions follow the order
         * in which groups are added.
         */
        static final int ALL_REGISTERED_NETWORKS = 3;

        private ArrayList<Group> groups = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public WifiListAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        private String getGroupTitle(int groupId) {
            switch (groupId) {
                case CURRENT_NETWORK:
                    return context.getString(StringIds.current_network);

                case SAVED_NETWORKS:
                    return context.getString(StringIds.saved_networks);

                case ALL_REGISTERED_NETWORKS:
                    return context.getString(StringIds.wifi_select_condition_config_sub_title);
            }
            // An unknown id gives the group a null title.
            return null;
        }

        /**
         * Adds nothing if a group with this id already exists, so a second call for the same id is
         * harmless.
         */
        public void addGroup(int groupId) {
            if (findGroupIndex(groupId) == -1) {
                Group group = new Group(getGroupTitle(groupId), groupId);
                groups.add(group);
            }
        }

        /**
         * Each group's children list is emptied before the groups are dropped. Because setChildren
         * stores the caller's list object, this also empties lists held elsewhere, such as apList.
         */
        public void clearGroups() {
            for (Group group : groups) {
                group.children.clear();
            }
            groups.clear();
            notifyDataSetChanged();
        }

        /**
         * Linear scan that returns the index of the last group with a matching id, or -1 if there
         * is none. Because addGroup prevents duplicates, there is at most one match.
         */
        public int findGroupIndex(int groupId) {
            int foundIndex = -1;
            for (Group group : groups) {
                if (group.groupId == groupId) {
                    foundIndex = groups.indexOf(group);
                }
            }
            return foundIndex;
        }

        /**
         * Creates the group on first use, then appends the child and refreshes the list.
         */
        public void addChild(int groupId, ApInfo child) {
            if (findGroupIndex(groupId) == -1) {
                Group group = new Group(getGroupTitle(groupId), groupId);
                groups.add(group);
            }
            int foundGroupIndex = findGroupIndex(groupId);
            groups.get(foundGroupIndex).children.add(child);
            notifyDataSetChanged();
        }

        /**
         * Stores childList itself, not a copy, so later changes to that list show up in the
         * adapter. The list is refreshed only when the new list is non-empty.
         */
        public void setChildren(int groupId, List<ApInfo> childList) {
            if (findGroupIndex(groupId) == -1) {
                Group group = new Group(getGroupTitle(groupId), groupId);
                groups.add(group);
            }
            int foundGroupIndex = findGroupIndex(groupId);
            groups.get(foundGroupIndex).children = childList;

            if (childList.size() > 0) {
                notifyDataSetChanged();
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            Group group = groups.get(groupPosition);
            return group.children.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which is consistent with hasStableIds returning false.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ApViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(Layout.wifi_select_list_item, parent, false);
                holder = new ApViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ApViewHolder) convertView.getTag();
            }

            ApInfo ap = groups.get(groupPosition).children.get(childPosition);

            holder.apName.setText(ap.ssid);
            // The current-network entry is drawn in a different text colour from entries in the
            // other groups.
            if (groups.get(groupPosition).groupId == CURRENT_NETWORK) {
                holder.apName.setTextColor(context.getColor(ColorIds.routine_dialog_text_color_blue));
            } else {
                holder.apName.setTextColor(context.getColor(ColorIds.routine_menu_setting_title_text_color));
            }

            holder.signalIcon.setImageResource(DrawableRes.wifi_signal);
            // The background picks a lock or plain base icon, and the enabled state mirrors
            // secured so the drawable can style itself by that state.
            if (ap.secured) {
                holder.signalIcon.setBackgroundResource(DrawableRes.wifi_ic_lock_signal_0);
                holder.signalIcon.setEnabled(true);
            } else {
                holder.signalIcon.setBackgroundResource(DrawableRes.wifi_ic_signal_0);
                holder.signalIcon.setEnabled(false);
            }

            // The signal drawable is chosen by image level, so values 0 to 4 and the out-of-range
            // 5 for unscanned saved networks each map to a level of that resource.
            holder.signalIcon.setImageLevel(ap.signalLevel);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Out-of-range positions report zero children instead of throwing.
            if (groupPosition < 0 || groupPosition >= groups.size()) {
                return 0;
            }

            return groups.get(groupPosition).children.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(Layout.settings_list_group_header_layout, parent, false);
                holder = new HeaderViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            Group g = groups.get(groupPosition);
            holder.headerTitle.setText(g.title);

            // Clears any listener left on a recycled header view before it is returned.
            convertView.setOnClickListener(null);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        /**
         * groupId is stored as a long, but it is compared against the int constants through
         * widening.
         */
        static class Group {
            String title;
            long groupId;
            List<ApInfo> children = new ArrayList<>();

            public Group(String title, long groupId) {
                this.title = title;
                this.groupId = groupId;
            }
        }

        /**
         * Plain data for one list row. signalLevel feeds the icon's image level, and secured
         * chooses the lock background.
         */
        static class ApInfo {
            String ssid;
            String bssid;
            boolean secured;
            int signalLevel;
        }
    }

    /**
     * Caches the row's child views in the view tag so a recycled row skips findViewById lookups.
     */
    private static class ApViewHolder {
        private final ImageView signalIcon;
        private final TextView apName;

        public ApViewHolder(View rootView) {
            signalIcon = rootView.findViewById(ResourceIds.signal_icon);
            apName = rootView.findViewById(ResourceIds.ap_name);
        }
    }

    private static class HeaderViewHolder {
        private final TextView headerTitle;

        public HeaderViewHolder(View rootView) {
            headerTitle = rootView.findViewById(ResourceIds.header_title);
        }
    }
}
