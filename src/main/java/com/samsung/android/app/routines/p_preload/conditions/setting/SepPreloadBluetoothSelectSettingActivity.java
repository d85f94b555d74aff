/*
 * Lets the user pick one Bluetooth device and returns its name and address to the caller as the
 * activity result. Bluetooth broadcasts arrive in mBluetoothEventReceiver, which turns each one
 * into a message that mHandler handles on the main looper. The handler updates the on/off header
 * and the device list. The list is an expandable list whose adapter holds up to two groups, bonded
 * devices and devices found while scanning, in the order they were added; the groups are saved and
 * restored across recreation as parcelable items. A newly found device is first announced to an
 * add/delete list animator, and the animator's onAdd callback then puts it into the adapter.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SemExpandableListView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.animation.SemAddDeleteListAnimator;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadBluetoothSelectSettingActivity extends Activity {

    private static final String TAG = SepPreloadBluetoothSelectSettingActivity.class.getSimpleName();
    /**
     * Bundle keys that carry the adapter state and the found device from mBluetoothEventReceiver
     * to mHandler.
     */
    private static final String BLUETOOTH_STATE = "bluetooth_state";
    private static final String BLUETOOTH_DEVICE = "bluetooth_device";
    /**
     * Message codes for mHandler; the receiver maps each broadcast action it handles to exactly
     * one of these.
     */
    private static final int MESSAGE_ACTION_BLUETOOTH_FOUND = 1;
    private static final int MESSAGE_ACTION_BLUETOOTH_DISCOVERY_FINISHED = 2;
    private static final int MESSAGE_ACTION_BLUETOOTH_STATE_CHANGED = 3;
    private static final int MESSAGE_ACTION_BLUETOOTH_CONNECTION_STATE_CHANGED = 4;
    /**
     * Group ids stored in each BluetoothDeviceGroupItem. GROUP_NOT_EXIST is the not-found result
     * of getGroupPosition, and when passed as a group id to isDeviceExist it makes that method
     * search every group.
     */
    private static final int GROUP_PAIRED_DEVICES = 0;
    private static final int GROUP_AVAILABLE_DEVICES = 1;
    private static final int GROUP_NOT_EXIST = -1;
    private BluetoothAdapter mBluetoothAdapter;
    private RelativeLayout mHeaderLayout;
    private Switch mBluetoothOnOffSwitch;
    private TextView mBluetoothOnOffTextView;
    private TextView mStatusTextView;
    private ProgressBar mProgressBar;
    private SemExpandableListView mListView;
    private BluetoothDeviceExpandableListAdapter mAdapter;
    private SemAddDeleteListAnimator mAddDeleteListAnimator;
    /**
     * The device waiting to be inserted. It is set when a scan result is accepted and read by the
     * animator's onAdd callback, so only the most recent accepted device is held here.
     */
    private BluetoothDevice mNewDevice;
    /**
     * Keeps registerBluetoothEventReceiver from registering twice; onPause clears it after
     * unregistering.
     */
    private boolean mReceiverRegistered;
    /**
     * Bound to the main looper, so every list and view change happens on the UI thread; each
     * message carries its payload in a Bundle built by the receiver.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int message = msg.what;

            RoutineLog.d(TAG, "handleMessage: message.what = " + message);
            switch (message) {
                case MESSAGE_ACTION_BLUETOOTH_FOUND:
                    // The device was put in the bundle by the receiver; a null here only ends this
                    // case.
                    BluetoothDevice device = msg.getData().getParcelable(BLUETOOTH_DEVICE);
                    if (device == null) {
                        break;
                    } else {

                        ArrayList<Integer> newList = new ArrayList<>();

                        // A scan result for a device already present in any group, bonded or found
                        // earlier, is dropped. Passing GROUP_NOT_EXIST makes isDeviceExist look
                        // through all groups.
                        if (!mAdapter.isDeviceExist(GROUP_NOT_EXIST, device)) {
                            mNewDevice = device;

                            // A scan can report devices while the available group is missing, for
                            // example after clear(), so the group is created and expanded on
                            // demand.
                            if (mAdapter.getGroupPosition(GROUP_AVAILABLE_DEVICES) == GROUP_NOT_EXIST) {
                                mAdapter.addGroup(GROUP_AVAILABLE_DEVICES);
                                mListView.expandGroup(mAdapter.getGroupPosition(GROUP_AVAILABLE_DEVICES));
                            }

                            // The insert position is counted in rows of the flattened list. With
                            // no paired group and 3 found devices, inflateChildPos is 3 and
                            // position 4 goes to setInsert. With 2 paired and 3 found devices, it
                            // is 2 + 3 + 1 = 6, so position 7 is passed.
                            int inflateChildPos = -1;
                            if (mAdapter.getGroupPosition(GROUP_PAIRED_DEVICES) == GROUP_NOT_EXIST) {
                                inflateChildPos = mAdapter.getChildrenCount(
                                        mAdapter.getGroupPosition(GROUP_AVAILABLE_DEVICES));
                            } else {
                                inflateChildPos = mAdapter.getChildrenCount(
                                        mAdapter.getGroupPosition(GROUP_PAIRED_DEVICES)) +
                                        mAdapter.getChildrenCount(mAdapter.getGroupPosition(GROUP_AVAILABLE_DEVICES)) + 1;

                            }
                            newList.add(inflateChildPos + 1);
                            // setInsert does not touch the adapter; the device only enters the
                            // list when the listener's onAdd runs insertChild with mNewDevice.
                            mAddDeleteListAnimator.setInsert(newList);

                        }
                    }
                    break;
                case MESSAGE_ACTION_BLUETOOTH_DISCOVERY_FINISHED:
                    // The scan is over, so the spinner that startBluetoothScan showed is hidden.
                    mProgressBar.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_ACTION_BLUETOOTH_STATE_CHANGED:
                    // The header is refreshed from the adapter's live state, while the state extra
                    // in the message decides how the list changes.
                    updateBluetoothOnOffLayout();

                    switch (msg.getData().getInt(BLUETOOTH_STATE)) {

                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            // Turning off removes both groups entirely, which is why the STATE_ON
                            // branch rebuilds them from scratch.
                            mAdapter.clear();
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // The paired group is added before the available group. This keeps
                            // bonded devices at position 0 when there are any; with none, the
                            // available group takes position 0.
                            if (mBluetoothAdapter.getBondedDevices().size() > 0) {
                                mAdapter.setChildren(GROUP_PAIRED_DEVICES,
                                        new ArrayList<>(mBluetoothAdapter.getBondedDevices()));

                                mListView.expandGroup(mAdapter.getGroupPosition(GROUP_PAIRED_DEVICES));
                            }
                            mAdapter.addGroup(GROUP_AVAILABLE_DEVICES);
                            mListView.expandGroup(mAdapter.getGroupPosition(GROUP_AVAILABLE_DEVICES));

                            // startBluetoothScan checks the adapter state again and scans only if
                            // it still reports STATE_ON.
                            startBluetoothScan();

                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                        default:
                            break;

                    }
                    break;
                case MESSAGE_ACTION_BLUETOOTH_CONNECTION_STATE_CHANGED:
                    // Each row reads its connection status when it is drawn, so a redraw is enough
                    // to recolor the rows.
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Works in two steps: the action string picks a message code, then the code decides which
     * payload is copied from the intent. ACTION_DISCOVERY_STARTED is in the filter but maps to no
     * code, so it falls through both switches and has no effect.
     */
    private final BroadcastReceiver mBluetoothEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int actionEvent = -1;
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // This fires when BT state is changed.
                    // - Turning off
                    // - Turning on
                    // - Enabled/Disabled
                    actionEvent = MESSAGE_ACTION_BLUETOOTH_STATE_CHANGED;
                    break;
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    // This fires when BT device connection state is changed.
                    // - Connecting/Connected/Disconnecting/Disconnected
                    actionEvent = MESSAGE_ACTION_BLUETOOTH_CONNECTION_STATE_CHANGED;
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    // This fires when BT device is found from BT scanning
                    actionEvent = MESSAGE_ACTION_BLUETOOTH_FOUND;
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    // This fires when BT scanning is finished
                    actionEvent = MESSAGE_ACTION_BLUETOOTH_DISCOVERY_FINISHED;
                    break;
                default:
                    // Do nothing.
                    break;
            }

            switch (actionEvent) {
                case MESSAGE_ACTION_BLUETOOTH_STATE_CHANGED:
                    Message message = mHandler.obtainMessage(MESSAGE_ACTION_BLUETOOTH_STATE_CHANGED);
                    Bundle bundle = new Bundle();
                    // A missing EXTRA_STATE is read as STATE_OFF, which makes the handler clear
                    // the list.
                    bundle.putInt(BLUETOOTH_STATE, intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
                    message.setData(bundle);
                    message.sendToTarget();
                    break;
                case MESSAGE_ACTION_BLUETOOTH_CONNECTION_STATE_CHANGED:
                    mHandler.obtainMessage(MESSAGE_ACTION_BLUETOOTH_CONNECTION_STATE_CHANGED).sendToTarget();
                    break;
                case MESSAGE_ACTION_BLUETOOTH_FOUND:
                    BluetoothDevice deviceExtra = intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE);
                    // A found broadcast with no device extra is logged and dropped, and no message
                    // is sent.
                    if (deviceExtra == null) {
                        RoutineLog.d(TAG, "onReceive: device is null.");
                        return;

                    }
                    // The device is forwarded as a Parcelable in the message bundle, and the
                    // handler reads it back under the same key.
                    Message msgFound = mHandler.obtainMessage(MESSAGE_ACTION_BLUETOOTH_FOUND);
                    Bundle bundleFound = new Bundle();

                    bundleFound.putParcelable(BLUETOOTH_DEVICE, deviceExtra);
                    msgFound.setData(bundleFound);
                    msgFound.sendToTarget();
                    break;
                case MESSAGE_ACTION_BLUETOOTH_DISCOVERY_FINISHED:
                    mHandler.obtainMessage(MESSAGE_ACTION_BLUETOOTH_DISCOVERY_FINISHED).sendToTarget();
                    break;
                default:
                    // Do nothing;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.preload_bluetooth_select_setting_main);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        initView();
        // On a fresh start the header is set, the receiver is registered and a scan begins. On
        // recreation the groups come back through onRestoreInstanceState and no scan is started
        // here, while onResume still registers the receiver.
        if (savedInstanceState == null) {
            updateBluetoothOnOffLayout();
            registerBluetoothEventReceiver();
            startBluetoothScan();
        }

    }

    private void initView() {
        mProgressBar = findViewById(R.id.progress);
        mHeaderLayout = findViewById(R.id.bluetooth_device_select_header_layout);
        // The header and the list get the same rounded-corner settings and background color.
        ViewShapes.setRoundedCorners(mHeaderLayout, 15);
        ViewShapes.setRoundedCornerColor(mHeaderLayout, 15,
                getColor(R.color.sec_widget_round_and_bgcolor));
        // A click only asks the adapter to enable or disable Bluetooth. The switch and texts
        // change later, when the resulting ACTION_STATE_CHANGED broadcast reaches
        // updateBluetoothOnOffLayout. mBluetoothOnOffSwitch is assigned further down, but it is
        // only read when a click happens.
        mHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBluetoothOnOffSwitch.isChecked()) {
                    mBluetoothAdapter.disable();
                } else {
                    mBluetoothAdapter.enable();
                }
            }
        });
        mBluetoothOnOffSwitch = findViewById(R.id.bluetooth_on_off_switch);
        // The initial check state comes from isBluetoothOn, so an adapter that is still TURNING_ON
        // already shows as checked.
        mBluetoothOnOffSwitch.setChecked(isBluetoothOn());
        mBluetoothOnOffTextView = findViewById(R.id.bluetooth_on_off_text);
        mStatusTextView = findViewById(R.id.status_text_view);

        // The adapter starts with no groups; which groups exist depends on the Bluetooth state
        // checked just below.
        mAdapter = new BluetoothDeviceExpandableListAdapter(getApplicationContext());
        mListView = findViewById(R.id.bluetooth_device_list_view);

        ViewShapes.setRoundedCorners(mListView, 15);
        ViewShapes.setRoundedCornerColor(mListView, 15,
                getColor(R.color.sec_widget_round_and_bgcolor));
        mListView.setAdapter(mAdapter);

        // Same group setup as the STATE_ON handler: the paired group first if there are bonded
        // devices, then an empty available group. When Bluetooth is not on, the list has no
        // groups.
        if (isBluetoothOn()) {
            if (mBluetoothAdapter.getBondedDevices().size() > 0) {
                mAdapter.setChildren(GROUP_PAIRED_DEVICES,
                        new ArrayList<>(mBluetoothAdapter.getBondedDevices()));
                mListView.expandGroup(mAdapter.getGroupPosition(GROUP_PAIRED_DEVICES));
            }
            mAdapter.addGroup(GROUP_AVAILABLE_DEVICES);
            mListView.expandGroup(mAdapter.getGroupPosition(GROUP_AVAILABLE_DEVICES));
        }

        mListView.setOnChildClickListener(new SemExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(SemExpandableListView semExpandableListView,
                                        View view, int group, int child, long id) {
                // The group and child positions from the list view index mGroups and that group's
                // device list as they stand at the moment of the click.
                BluetoothDevice selectedDevice = mAdapter.getChild(group, child);

                // Discovery is cancelled because a device has been chosen and the activity is
                // about to finish.
                mBluetoothAdapter.cancelDiscovery();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("class_type", 2);
                // The label is the device alias when it is non-empty, otherwise the hardware
                // address; the address itself is always sent as intent_params.
                returnIntent.putExtra("label_params",
                        TextUtils.isEmpty(SemApiWrapper.getBluetoothAliasName(selectedDevice)) ?
                                selectedDevice.getAddress() : SemApiWrapper.getBluetoothAliasName(selectedDevice));
                returnIntent.putExtra("intent_params", selectedDevice.getAddress());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                return true;
            }
        });

        // The animator is bound to mListView. onAdd is the only callback that does work: it
        // appends mNewDevice to the available group through insertChild, which also creates the
        // group if it is missing.
        mAddDeleteListAnimator = new SemAddDeleteListAnimator(this, mListView);
        mAddDeleteListAnimator.setOnAddDeleteListener(new SemAddDeleteListAnimator.OnAddDeleteListener() {
            public void onAdd() {
                mAdapter.insertChild(GROUP_AVAILABLE_DEVICES, mNewDevice);
            }

            public void onDelete() {
            }

            @Override
            public void onAnimationStart(boolean b) {

            }

            @Override
            public void onAnimationEnd(boolean b) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Registration is guarded by mReceiverRegistered, so this does nothing right after
        // onCreate has registered. The header refresh picks up state changes made while the
        // activity was paused.
        registerBluetoothEventReceiver();
        updateBluetoothOnOffLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered, so the call is wrapped. The
        // flag is reset either way, which lets onResume register again.
        try {
            unregisterReceiver(mBluetoothEventReceiver);
        } catch (Exception e) {
            RoutineLog.e(TAG, "onPause : " + e.getMessage());
        }
        mReceiverRegistered = false;

        // onResume does not call startBluetoothScan, so a scan cancelled here stays off until the
        // next STATE_ON broadcast starts a new one.
        if (isBluetoothOn()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the groups and their devices as parcelable items under the adapter's own key,
        // before the framework saves its own state.
        mAdapter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored groups replace whatever initView built during onCreate, and the list is
        // then redrawn.
        mAdapter.onRestoreInstanceState(savedInstanceState);
        mAdapter.notifyDataSetChanged();
    }

    private void registerBluetoothEventReceiver() {
        if (mReceiverRegistered) {
            return;
        }
        // The filter covers scan results, scan start and end, adapter on/off changes and device
        // connection changes.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        registerReceiver(mBluetoothEventReceiver, filter);
        mReceiverRegistered = true;
    }

    private void startBluetoothScan() {
        // Only a fully on adapter is scanned. The progress bar is shown whenever startDiscovery is
        // called and is hidden again by the discovery-finished message.
        if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            mBluetoothAdapter.startDiscovery();
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button closes the activity without calling setResult, so the caller gets no
        // device.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps the adapter's current state to the header, switch, list and status text. ON and OFF
     * leave the switch and header usable, while the two transitional states disable both and hide
     * the list behind a status message. For example, STATE_TURNING_ON leaves the switch checked
     * but disabled and shows the turning-on notice. Any other value is only logged.
     */
    private void updateBluetoothOnOffLayout() {
        int state = mBluetoothAdapter.getState();

        switch (state) {
            case BluetoothAdapter.STATE_ON:
                // The switch is only set when its state differs from the target state.
                if (!mBluetoothOnOffSwitch.isChecked()) {
                    mBluetoothOnOffSwitch.setChecked(true);
                }
                mHeaderLayout.setBackgroundColor(getColor(
                        R.color.routine_global_switch_layout_enabled_color));
                mBluetoothOnOffTextView.setText(getString(R.string.settings_subappbar_switch_on));
                mBluetoothOnOffTextView.setTextColor(getColor(
                        R.color.routine_global_switch_text_color));
                mBluetoothOnOffSwitch.setEnabled(true);
                mHeaderLayout.setClickable(true);
                mListView.setVisibility(View.VISIBLE);
                mStatusTextView.setVisibility(View.GONE);
                break;
            case BluetoothAdapter.STATE_OFF:
                if (mBluetoothOnOffSwitch.isChecked()) {
                    mBluetoothOnOffSwitch.setChecked(false);
                }
                mHeaderLayout.setBackgroundColor(getColor(
                        R.color.routine_global_switch_layout_disabled_color));
                mBluetoothOnOffTextView.setText(getString(R.string.settings_subappbar_switch_off));
                mBluetoothOnOffTextView.setTextColor(getColor(
                        R.color.routine_global_switch_text_disable_color));
                mBluetoothOnOffSwitch.setEnabled(true);
                mHeaderLayout.setClickable(true);
                mListView.setVisibility(View.GONE);
                mStatusTextView.setText(getString(R.string.turn_on_bluetooth));
                mStatusTextView.setVisibility(View.VISIBLE);
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                if (!mBluetoothOnOffSwitch.isChecked()) {
                    mBluetoothOnOffSwitch.setChecked(true);
                }
                mHeaderLayout.setBackgroundColor(getColor(
                        R.color.routine_global_switch_layout_enabled_color));
                mBluetoothOnOffTextView.setText(getString(R.string.settings_subappbar_switch_on));
                mBluetoothOnOffTextView.setTextColor(getColor(
                        R.color.bluetooth_status_changing_text_color));
                mBluetoothOnOffSwitch.setEnabled(false);
                mHeaderLayout.setClickable(false);
                mListView.setVisibility(View.GONE);
                mStatusTextView.setText(getString(R.string.notice_message_turn_on_bluetooth));
                mStatusTextView.setVisibility(View.VISIBLE);
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                if (mBluetoothOnOffSwitch.isChecked()) {
                    mBluetoothOnOffSwitch.setChecked(false);
                }
                mHeaderLayout.setBackgroundColor(getColor(
                        R.color.routine_global_switch_layout_disabled_color));
                mBluetoothOnOffTextView.setText(getString(R.string.settings_subappbar_switch_off));
                mBluetoothOnOffTextView.setTextColor(getColor(
                        R.color.bluetooth_status_changing_text_color));
                mBluetoothOnOffSwitch.setEnabled(false);
                mHeaderLayout.setClickable(false);
                mListView.setVisibility(View.GONE);
                mStatusTextView.setText(getString(R.string.turning_off_bluetooth));
                mStatusTextView.setVisibility(View.VISIBLE);
                break;
            default:
                RoutineLog.d(TAG, "updateBluetoothOnOffSwitchLayout: state = " + state);
                break;
        }

    }

    /**
     * Treats the adapter as on while it is ON or TURNING_ON, or when getState returns
     * STATE_CONNECTED; TURNING_OFF and OFF give false.
     */
    private boolean isBluetoothOn() {
        boolean isOn = false;
        int state = mBluetoothAdapter.getState();

        if (state == BluetoothAdapter.STATE_ON ||
                state == BluetoothAdapter.STATE_TURNING_ON ||
                state == BluetoothAdapter.STATE_CONNECTED) {
            isOn = true;
        }
        return isOn;
    }

    /**
     * One list group, holding its title, group id and devices. The Parcel is written and read in
     * the same order, title, id, then list, so writeToParcel and the Parcel constructor must
     * change together.
     */
    static class BluetoothDeviceGroupItem implements Parcelable {
        String mTitle;
        /**
         * Stored as a long and compared against int group ids in getGroupPosition.
         */
        long mGroupId;
        List<BluetoothDevice> mDeviceList;

        public BluetoothDeviceGroupItem(String title, long groupId) {
            mDeviceList = new ArrayList<>();
            mTitle = title;
            mGroupId = groupId;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeString(mTitle);
            out.writeLong(mGroupId);
            out.writeList(mDeviceList);
        }

        public BluetoothDeviceGroupItem(Parcel in) {
            mDeviceList = new ArrayList<>();
            mTitle = in.readString();
            mGroupId = in.readLong();
            // BluetoothDevice's class loader is passed so that readList can rebuild the Parcelable
            // device entries.
            in.readList(mDeviceList, BluetoothDevice.class.getClassLoader());
        }

        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<BluetoothDeviceGroupItem> CREATOR
                = new Parcelable.Creator<BluetoothDeviceGroupItem>() {
            public BluetoothDeviceGroupItem createFromParcel(Parcel in) {
                return new BluetoothDeviceGroupItem(in);
            }

            public BluetoothDeviceGroupItem[] newArray(int size) {
                return new BluetoothDeviceGroupItem[size];
            }
        };
    }

    /**
     * Backs mListView with mGroups, a list of group items in the order they were added. Group and
     * child positions are indexes into mGroups and into each group's device list.
     */
    private static class BluetoothDeviceExpandableListAdapter extends BaseExpandableListAdapter {

        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private ArrayList<BluetoothDeviceGroupItem> mGroups;
        private static final String TAG = BluetoothDeviceExpandableListAdapter.class.getSimpleName();

        BluetoothDeviceExpandableListAdapter(Context context) {
            mGroups = new ArrayList<>();
            mContext = context;
            mLayoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        public void onSaveInstanceState(Bundle outState) {
            outState.putParcelableArrayList("GROUPS", mGroups);
        }

        public void onRestoreInstanceState(Bundle savedInstanceState) {
            // Reads the key written by onSaveInstanceState and swaps in the restored list as the
            // new mGroups.
            mGroups = savedInstanceState.getParcelableArrayList("GROUPS");
        }

        @Override
        public BluetoothDevice getChild(int groupPosition, int childPosition) {
            return (mGroups.get(groupPosition)).mDeviceList.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids and group ids are simply their positions.
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Out-of-range positions, including GROUP_NOT_EXIST (-1), count as zero children
            // instead of throwing.
            if (groupPosition >= 0 && groupPosition < mGroups.size()) {
                return (mGroups.get(groupPosition)).mDeviceList.size();
            }
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View view, ViewGroup parent) {
            // Recycled rows are reused, and only a null view is inflated. For that reason every
            // text, color and visibility below is set on both branches.
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.bluetooth_device_list_item,
                        parent, false);
            }
            // The device at this position is read straight from the group's device list.
            final BluetoothDevice device = (mGroups.get(groupPosition)).mDeviceList.get(childPosition);
            TextView name = (TextView) view.findViewById(R.id.device_name);
            // The alias is shown when it is non-empty, otherwise the hardware address, the same
            // rule used for the result label.
            if (!TextUtils.isEmpty(SemApiWrapper.getBluetoothAliasName(device))) {
                name.setText(SemApiWrapper.getBluetoothAliasName(device));
            } else {
                name.setText(device.getAddress());
            }

            // isConnected is called reflectively
            boolean isDeviceConnected;
            try {
                // isConnected is looked up and called by reflection. Any failure, including a
                // missing method, is logged and treated as disconnected, which selects the default
                // text color.
                isDeviceConnected = (boolean) device.getClass().getMethod("isConnected", (Class<?>[]) null)
                        .invoke(device, (Object[]) null);
            } catch (Exception e) {
                RoutineLog.e(TAG, e.getMessage());
                isDeviceConnected = false;
            }
            if (isDeviceConnected) {
                name.setTextColor(mContext.getColor(
                        R.color.routine_dialog_text_color_blue));
            } else {
                name.setTextColor(mContext.getColor(
                        R.color.routine_menu_setting_title_text_color));
            }

            View divider = view.findViewById(R.id.divider);
            // The last child in a group hides its divider; every other row shows it, since
            // recycled views may carry either state.
            if (isLastChild) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            return view;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.bluetooth_device_group_item,
                        parent, false);
            }

            TextView titleTextView = (TextView) view.findViewById(R.id.header_title);
            // The title comes from getGroupTitle and can be null for an unknown id.
            titleTextView.setText((mGroups.get(groupPosition)).mTitle);
            // setOnClickListener also marks the view clickable, so the group row takes taps itself
            // and does nothing with them.
            view.setOnClickListener(null);

            return view;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Creates the group when it is missing, then makes the passed list the group's device
         * list, so later changes to that list show in the group. An empty list still replaces the
         * old one, but without a redraw.
         */
        public void setChildren(int groupId, ArrayList<BluetoothDevice> deviceList) {
            if (getGroupPosition(groupId) == GROUP_NOT_EXIST) {
                BluetoothDeviceGroupItem group = new BluetoothDeviceGroupItem(getGroupTitle(groupId), groupId);
                mGroups.add(group);
            }
            (mGroups.get(getGroupPosition(groupId))).mDeviceList = deviceList;
            if (deviceList.size() > 0) {
                notifyDataSetChanged();
            }
        }

        /**
         * Checks every group and keeps the index of the last one whose id matches, or returns
         * GROUP_NOT_EXIST if none does. addGroup, setChildren and insertChild only create a group
         * when no match exists, so ids stay unique and at most one group matches.
         */
        public int getGroupPosition(int groupId) {
            int groupPosition = GROUP_NOT_EXIST;
            for (BluetoothDeviceGroupItem group : mGroups) {
                if (group.mGroupId == groupId) {
                    groupPosition = mGroups.indexOf(group);
                }
            }
            return groupPosition;
        }

        /**
         * A second call with an existing id leaves mGroups unchanged and does not redraw.
         */
        public void addGroup(int groupId) {
            if (getGroupPosition(groupId) == GROUP_NOT_EXIST) {
                BluetoothDeviceGroupItem group = new BluetoothDeviceGroupItem(getGroupTitle(groupId), groupId);
                mGroups.add(group);
            }
        }

        /**
         * Appends the device at the end of the group, creating the group first if needed, and then
         * redraws.
         */
        public void insertChild(int groupId, BluetoothDevice device) {
            if (getGroupPosition(groupId) == GROUP_NOT_EXIST) {
                BluetoothDeviceGroupItem group = new BluetoothDeviceGroupItem(getGroupTitle(groupId), groupId);
                mGroups.add(group);
            }

            (mGroups.get(getGroupPosition(groupId))).mDeviceList.add(device);
            notifyDataSetChanged();
        }

        /**
         * Takes a group position, not a group id, and does not redraw the list.
         */
        public void removeChild(int groupPosition, BluetoothDevice device) {
            (mGroups.get(groupPosition)).mDeviceList.remove(device);
        }

        /**
         * Empties each device list and then removes every group, so getGroupPosition returns
         * GROUP_NOT_EXIST for both ids until they are added again.
         */
        public void clear() {
            for (BluetoothDeviceGroupItem group : mGroups) {
                group.mDeviceList.clear();
            }
            mGroups.clear();
            notifyDataSetChanged();
        }

        /**
         * With GROUP_NOT_EXIST, or any id that has no group, every group is searched; otherwise
         * only the matching group is searched. Devices are compared with BluetoothDevice.equals,
         * which compares addresses, and each list is copied before iterating. For example, a
         * bonded device shown in the paired group is reported as present when a scan finds it
         * again.
         */
        public boolean isDeviceExist(int groupId, BluetoothDevice deviceToCheck) {
            ArrayList<BluetoothDevice> deviceList;
            int groupPosition = getGroupPosition(groupId);
            if (groupPosition == GROUP_NOT_EXIST) {
                for (int i = 0; i < mGroups.size(); i++) {
                    deviceList = new ArrayList<>((mGroups.get(i)).mDeviceList);
                    if (deviceList.size() > 0) {
                        for (BluetoothDevice device : deviceList) {
                            if (device.equals(deviceToCheck)) {
                                RoutineLog.d(TAG, "Same device already on the list: " + SemApiWrapper.getBluetoothAliasName(device));
                                return true;
                            }
                        }
                    }
                }

            } else {
                deviceList = new ArrayList<>((mGroups.get(groupPosition)).mDeviceList);
                if (deviceList.size() > 0) {
                    for (BluetoothDevice device : deviceList) {
                        if (device.equals(deviceToCheck)) {
                            RoutineLog.d(TAG, "Same device already on the list: " + SemApiWrapper.getBluetoothAliasName(device));
                            return true;
                        }
                    }
                }

            }
            return false;
        }

        /**
         * Returns null for any id other than the two known groups, which leaves such a group
         * without a title.
         */
        private String getGroupTitle(int groupId) {
            String groupTitle = null;
            switch (groupId) {
                case GROUP_PAIRED_DEVICES:
                    groupTitle = mContext.getString(
                            R.string.specify_bluetooth_connected_condition_config_group_paired_title);
                    break;
                case GROUP_AVAILABLE_DEVICES:
                    groupTitle = mContext.getString(
                            R.string.specify_bluetooth_connected_condition_config_group_available_title);
                    break;
                default:
                    break;
            }
            return groupTitle;
        }

    }
}
