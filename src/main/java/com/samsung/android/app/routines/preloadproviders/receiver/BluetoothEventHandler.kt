/*
 * Keeps a stored list of Bluetooth addresses under the preference key pref_key_specify_bt_address,
 * and decides whether a specify_bluetooth event should be reported as a condition change. The
 * intent's action_origin extra names the original Bluetooth broadcast. Profile connection events
 * on an encrypted link add the device address and then start an asynchronous A2DP priority check.
 * ACL disconnects remove the address, and A2DP connection events record the connected status
 * through BluetoothManager. The relevance check and the event handling switch on the same
 * action_origin values, so a new origin must be added to both when expressions.
 */
package com.samsung.android.app.routines.preloadproviders.receiver

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager
import com.samsung.android.app.routines.preload.PreloadConditionSupport
import com.samsung.android.app.routines.resources.reflection.system.BluetoothPanHelper
import java.util.function.Predicate
import com.samsung.android.app.routines.platform.SemApiWrapper

/**
 * Holds no state. Each call reads extras from the given intent and persists through
 * BluetoothManager, so a fresh instance per broadcast is enough.
 */
class BluetoothEventHandler {

    private fun launchTag(context: Context, tag: String) {
        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, tag)
    }

    /**
     * Appends the address only when it is absent, so repeated connect events leave one entry. The
     * list is written back even when nothing changed.
     */
    fun addSpecifiedBtAddress(context: Context, newBtAddress: String) {
        val btList = BluetoothManager.getStoredList(context, "pref_key_specify_bt_address")
        if (!btList.contains(newBtAddress)) {
            btList.add(newBtAddress)
        }
        BluetoothManager.saveList(context, btList, "pref_key_specify_bt_address")
    }

    // Notifies the tag once the audio sink device turns out to have no A2DP priority.
    fun checkA2dpPriority(context: Context, intent: Intent) {
        RoutineLog.info(TAG, "checkBluetoothA2dpPriority")

        val btDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        if (!BluetoothManager.isAudioSink(btDevice)) {
            RoutineLog.info(TAG, "checkBluetoothA2dpPriority - isAudioSinkBtdevice false")
            return
        }
        val btAdapter = BluetoothAdapter.getDefaultAdapter()
        // The proxy arrives asynchronously, so any tag notification happens after this method has
        // returned. Profiles other than A2DP are ignored by the listener.
        btAdapter.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, btProfile: BluetoothProfile) {
                if (profile == BluetoothProfile.A2DP) {
                    val a2dp = btProfile as BluetoothA2dp
                    val priority = SemApiWrapper.getA2dpPriority(a2dp, btDevice)
                    RoutineLog.info(TAG, "checkBluetoothA2dpPriority - a2dp.semGetPriority($priority)")

                    // A priority of 0 or any negative value triggers the notification. A positive
                    // value only closes the proxy.
                    if (priority <= 0) {
                        // The tag extra must be present here; a missing tag throws inside the
                        // callback.
                        val tag = intent.getStringExtra("tag")!!
                        launchTag(context, tag)
                    }
                    btAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dp)
                }
            }

            override fun onServiceDisconnected(profile: Int) {}
        }, BluetoothProfile.A2DP)
    }

    /**
     * Any state other than STATE_CONNECTED is stored as not connected, including connecting,
     * disconnecting or a missing extra. Events without a device are dropped.
     */
    fun handleA2dpConnectionState(context: Context, intent: Intent) {
        val btState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
        RoutineLog.info(TAG, "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : $btState")

        val btDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        btDevice?.let {
            val isConnected = btState == BluetoothProfile.STATE_CONNECTED
            val btAddress = it.address
            BluetoothManager.setA2dpStatus(context, btAddress, isConnected)
        }
    }

    /**
     * Once the address is removed, the next encrypted profile connection for that device adds it
     * again.
     */
    fun handleAclDisconnected(context: Context, intent: Intent) {
        val btDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        if (btDevice == null) {
            RoutineLog.info(TAG, "btDevice is null. Cannot identify bluetooth connection.")
            return
        }

        val connectedBtAddress = btDevice.address
        removeSpecifiedBtAddress(context, connectedBtAddress)
    }

    /**
     * Only encrypted connection intents pass; the state extra is logged but plays no part in the
     * decision. After the address is added, the priority check runs on the same intent and may
     * notify the tag for audio sink devices.
     */
    fun handleProfileConnectionStateChanged(context: Context, intent: Intent) {
        val btState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
        RoutineLog.info(TAG, "BluetoothProfile.ACTION_CONNECTION_STATE_CHANGED : $btState")

        if (!BluetoothManager.getInstance(context).isEncryptedConnectionIntent(intent)) {
            RoutineLog.info(TAG, "handleBtProfileConnectionStateChanged - isBluetoothDeviceStateConnected false")
            return
        }

        val btDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        btDevice?.let { device ->
            val connectedBtAddress = device.address
            addSpecifiedBtAddress(context, connectedBtAddress)
        }
        checkA2dpPriority(context, intent)
    }

    /**
     * Routes on the original broadcast action rather than intent.action. Origins not listed here,
     * such as the adapter state change, fall through with no effect.
     */
    fun handleSpecificBluetoothConnected(context: Context, intent: Intent) {
        val actionOrigin = intent.getStringExtra("action_origin")
        RoutineLog.info(TAG, "handleSpecificBluetoothConnected - $actionOrigin")
        when (actionOrigin) {
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> handleAclDisconnected(context, intent)
            "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED", "com.samsung.bluetooth.action.GEAR_CONNECTION_STATE_CHANGED", BluetoothPanHelper.getInstance().connectionStateAction,
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> handleProfileConnectionStateChanged(context, intent)
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> handleA2dpConnectionState(context, intent)
        }
    }

    /**
     * Tells the receiver whether to notify the tag itself. For an audio sink, a profile event
     * returns false here because checkA2dpPriority does the notifying, so each event reaches the
     * condition through one path. A missing or unknown origin returns false.
     */
    fun isBluetoothEventRelevant(context: Context, intent: Intent): Boolean {
        return when (intent.getStringExtra("action_origin")) {
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> hasBluetoothDevice(intent)
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> isA2dpConnectionEvent(context, intent)
            // A missing state extra defaults to ERROR and so never counts as turned off.
            BluetoothAdapter.ACTION_STATE_CHANGED -> isAdapterTurnedOff(intent)
            "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED", "com.samsung.bluetooth.action.GEAR_CONNECTION_STATE_CHANGED",
            BluetoothPanHelper.getInstance().connectionStateAction, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED ->
                isNonAudioSinkDeviceEvent(context, intent)
            else -> false
        }
    }

    fun isAdapterTurnedOff(intent: Intent): Boolean {
        val adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        return adapterState == BluetoothAdapter.STATE_OFF
    }

    fun hasBluetoothDevice(intent: Intent): Boolean {
        return intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) != null
    }

    /**
     * Every A2DP connection state event counts as relevant, whatever its state or device.
     */
    fun isA2dpConnectionEvent(context: Context, intent: Intent) = true

    /**
     * The intent must first pass the encrypted connection check. After that, the result is true
     * only when BluetoothManager does not report the device as an audio sink.
     */
    fun isNonAudioSinkDeviceEvent(context: Context, intent: Intent): Boolean {
        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
        if (!BluetoothManager.getInstance(context).isEncryptedConnectionIntent(intent)) return false

        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        return !BluetoothManager.isAudioSink(device)
    }

    /**
     * Drops every entry equal to the address, so duplicates are cleared as well, and then saves
     * the list.
     */
    fun removeSpecifiedBtAddress(context: Context, connectedBtAddress: String) {
        val btList = BluetoothManager.getStoredList(context, "pref_key_specify_bt_address")
        btList.removeIf(AddressMatchPredicate<String>(connectedBtAddress))
        BluetoothManager.saveList(context, btList, "pref_key_specify_bt_address")
    }

    /**
     * Matches by exact, case-sensitive string equality, so an address stored in another letter
     * case stays in the list.
     */
    private class AddressMatchPredicate<T>(private val mBtAddress: String) : Predicate<String> {
        override fun test(t: String) = t == mBtAddress
    }

    companion object {
        private const val TAG = "SepUnionBluetoothEventHandler"
    }
}
