/*
 * Loads the devices chosen for a routine action and publishes them as SmartThingsDevice rows
 * through devicesLiveData. Construction starts loadDevices, which zips a location query with a
 * device query, drops unusable devices, queries their rooms and then calls initializeDevices.
 * initializeDevices merges each device with its row string from deviceIds. The location,
 * roomsById, devices, smartThingsDevices and the parsed row map are shared between the query
 * callback and the public update and remove methods. Those methods edit smartThingsDevices in
 * place and republish the same list with setValue, so they must run on the main thread.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.smartthings.SmartThingsUtils
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice.PowerState
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice.SupportState
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDeviceExtension
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsLocation
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsRoom
import com.samsung.android.sdk.smartthings.companionservice.DeviceQuery
import com.samsung.android.sdk.smartthings.companionservice.LocationQuery
import com.samsung.android.sdk.smartthings.companionservice.RoomQuery
import com.samsung.android.sdk.smartthings.companionservice.entity.Device
import com.samsung.android.sdk.smartthings.companionservice.entity.Location
import com.samsung.android.sdk.smartthings.companionservice.entity.Room
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * deviceIds is encoded row data that SmartThingsUtils.parseStringMap turns into a map from device
 * id to row string; its keys also choose which devices are queried.
 */
class SmartThingsControlDevicesViewModel(context: Context, private val locationId : String, deviceIds : String) : ViewModel() {


    /**
     * A timeout or thrown error in the query chain ends here, so initializeDevices does not run
     * for that load and devicesLiveData gets no new value; a null message is logged as "null".
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            RoutineLog.error(TAG, e.message.toString())
        }
    }

    private class RoomIdsToRoomsMapper(context: Context) : Function<List<String>, Single<RoomQuery.Result>>{

        private val context = context

        override fun apply(roomIds: List<String>): Single<RoomQuery.Result> {
            // With no room ids the rooms query is skipped and an empty Result is emitted, so the
            // chain still reaches the subscriber.
            return if(roomIds.isNotEmpty()) {
                SmartThingsUtils.getRoomQuery(context, roomIds)
            } else {
                Single.just(RoomQuery.Result())
            }
        }
    }

    private val disposables : CompositeDisposable = CompositeDisposable()

    private var location = Location()
    /**
     * Starts with one entry for the empty id, which lasts only until a rooms result with at least
     * one room clears the map.
     */
    private val roomsById = mutableMapOf<String?, Room?>("" to Room())
    private val devices: ArrayList<Device> = ArrayList()
    private val smartThingsDevices: ArrayList<SmartThingsDevice> = ArrayList()

    /**
     * Values are either "true"/"false" for power or a channel#volume#mute tag string; removeDevice
     * deletes entries from this map.
     */
    private val deviceRowStrings = SmartThingsUtils.parseStringMap(deviceIds)

    private val mutableDevicesLiveData : MutableLiveData<List<SmartThingsDevice>> = MutableLiveData()

    val devicesLiveData : LiveData<List<SmartThingsDevice>>
        get() = mutableDevicesLiveData

    init {
        loadDevices(context)
    }

    // Row data format: "<channel>#<volume>#<mute>"
    private fun parseExtension(tagsAsString : String): SmartThingsDeviceExtension {
        // Expects at least three #-separated fields; each one is matched against the enum tags,
        // and anything unmatched becomes NOT_SET.
        val settings = tagsAsString.split("#")
        val channelString = settings[0]
        val volString = settings[1]
        val muteString = settings[2]
        return SmartThingsDeviceExtension(
                when(channelString) {
                    SmartThingsDeviceExtension.Channel.UP.tag -> SmartThingsDeviceExtension.Channel.UP
                    SmartThingsDeviceExtension.Channel.DOWN.tag -> SmartThingsDeviceExtension.Channel.DOWN
                    else -> SmartThingsDeviceExtension.Channel.NOT_SET
                },
                when(volString) {
                    SmartThingsDeviceExtension.Volume.UP.tag -> SmartThingsDeviceExtension.Volume.UP
                    SmartThingsDeviceExtension.Volume.DOWN.tag -> SmartThingsDeviceExtension.Volume.DOWN
                    else -> SmartThingsDeviceExtension.Volume.NOT_SET
                },
                when(muteString) {
                    SmartThingsDeviceExtension.Mute.ON.tag -> SmartThingsDeviceExtension.Mute.ON
                    SmartThingsDeviceExtension.Mute.OFF.tag -> SmartThingsDeviceExtension.Mute.OFF
                    else -> SmartThingsDeviceExtension.Mute.NOT_SET
                }
        )
    }

    private fun loadDevices(context : Context) {
        // Without a location id an empty result is used instead of a query, so location keeps its
        // current value.
        val locationQuerySingle = if (locationId.isNotEmpty()) {
            SmartThingsUtils.getLocationQuery(context, listOf(locationId))
        } else {
            Single.just(LocationQuery.Result())
        }

        val devicesQuerySingle = SmartThingsUtils.getDeviceQuery(context, deviceRowStrings.keys.toList())

        // Query location and devices together, then the rooms of the usable devices
        val zippedDisposable = Single.zip(locationQuerySingle, devicesQuerySingle, BiFunction<LocationQuery.Result, DeviceQuery.Result, List<String>> { locationResult, devicesResult ->
            if(!locationResult.isSuccessful){
                RoutineLog.error(TAG, "failed location query")
            }

            // A failed device query yields no room ids and leaves devices as it was, so
            // initializeDevices rebuilds from the earlier list (empty on the first load).
            if(!devicesResult.isSuccessful) {
                RoutineLog.error(TAG, "failed devices query")
                return@BiFunction listOf()
            }

            // A failed or empty location result leaves the previous location in place; only the
            // first location returned is used.
            if(locationResult.locations.isNotEmpty()) {
                location = locationResult.locations[0]
            }

            // Keeps only visible, connected devices whose main action is available; a null
            // actionAvailable counts as unavailable.
            val validDevices = devicesResult.devices.filterNot { device -> device.isInvisible || (!device.isConnected) || (device.mainAction.actionAvailable != true) }
            devices.clear()
            devices.addAll(validDevices)

            val roomIds : ArrayList<String> = ArrayList()
            validDevices.forEach {
                // Each room id is kept once in first-seen order, and null or empty ids are
                // skipped; devices in rooms A, A, none and B give [A, B].
                if(!it.roomId.isNullOrEmpty() && !roomIds.contains(it.roomId)) {
                    roomIds.add(it.roomId)
                }
            }
            roomIds
        })   .flatMap(RoomIdsToRoomsMapper(context))
                .subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(Consumer<RoomQuery.Result> { result ->
                    if(!result.isSuccessful){
                        RoutineLog.error(TAG, "failed rooms query")
                    }

                    // The map is replaced only when rooms come back, so a failed or empty rooms
                    // query keeps the earlier map.
                    if(result.rooms.isNotEmpty()) {
                        roomsById.clear()
                        result.rooms.forEach {
                            roomsById[it.id] = it
                        }
                    }
                    // This callback can run off the main thread, so initializeDevices checks the
                    // looper before publishing.
                    initializeDevices(context)
                }, ErrorLogger)

        // Held so onCleared can dispose the pending chain.
        disposables.add(zippedDisposable)
    }

    private fun initializeDevices(context: Context) {

        // Checked once per rebuild; the result gates extension support for every device.
        val signatureForPreInstalledPackageSupported = isCompanionServiceSupported(context)

        smartThingsDevices.clear()
        val deviceList = devices.map {
            // A device qualifies only if the companion service check passed and it is a TV with
            // sub actions.
            val containExtensionFeature = signatureForPreInstalledPackageSupported && isExtensionSupported(it)

            var supportState = if(containExtensionFeature) {
                SupportState.SUPPORTED
            } else {
                SupportState.NOT_SUPPORTED
            }

            var deviceExtension: SmartThingsDeviceExtension? = if (containExtensionFeature) {
                SmartThingsDeviceExtension()
            } else {
                null
            }

            val powerStateStringRaw = deviceRowStrings[it.id]
            if(powerStateStringRaw != null) {
                // Lowercasing lets "TRUE" or "False" match, and also lowercases extension tags
                // before parseExtension.
                val powerStateString = powerStateStringRaw.lowercase(Locale.getDefault())
                val powerState = when(powerStateString) {
                    "true" -> PowerState.ON
                    "false" -> PowerState.OFF
                    else -> {
                        // Any other row string is read as extension settings, even when
                        // supportState is NOT_SUPPORTED, and power stays NOT_SET; "true" and
                        // "false" keep the default or null extension chosen above.
                        deviceExtension = parseExtension(powerStateString)
                        PowerState.NOT_SET
                    }
                }

                val smartThingsRoom: SmartThingsRoom?
                if (!it.roomId.isNullOrEmpty()) {
                    // The room name falls back to empty when roomsById lacks this id, for example
                    // after a failed rooms query.
                    smartThingsRoom = SmartThingsRoom(it.roomId, location.id ?: "", roomsById[it.roomId]?.name
                            ?: "")
                } else {
                    smartThingsRoom = null
                }

                SmartThingsDevice(
                        it.id,
                        it.displayName ?: "",
                        it.nickName ?: "",
                        it.oicDeviceType,
                        it.cloudDeviceState,
                        it.iconActivated,
                        it.iconInActivated,
                        it.iconDisconnected,
                        SmartThingsLocation(location.id ?: "", location.nickName ?: ""),
                        smartThingsRoom,
                        powerState,
                        supportState,
                        deviceExtension
                )
            } else {
                RoutineLog.error(TAG, "initializeDevices: cannot find row data [${it.id}]")
                // Because map is inline, this return leaves initializeDevices itself;
                // smartThingsDevices was already cleared, so nothing is published for this load.
                return
            }
        }

        smartThingsDevices.addAll(deviceList)
        // setValue is allowed only on the main thread, so other threads use postValue.
        if (Looper.getMainLooper().isCurrentThread) {
            mutableDevicesLiveData.value = smartThingsDevices
        } else {
            mutableDevicesLiveData.postValue(smartThingsDevices)
        }

    }

    private fun isCompanionServiceSupported(context: Context) : Boolean {
        val applicationInfo = context.packageManager.getApplicationInfo("com.samsung.android.oneconnect", PackageManager.GET_META_DATA)
        applicationInfo.metaData?.let {
            // A missing key reads as -1, so it fails the check like any version below 9.
            val version = it.getInt("com.samsung.android.oneconnect.companion_service.version", -1)
            RoutineLog.debug(TAG, "isSupportedExtensionCompanionServiceVersion - version : $version")
            if (version < 9) {
                RoutineLog.info(TAG, "isSupportedExtensionCompanionServiceVersion - not supported version : $version")
                return false
            }
        } ?: run {
            // Null metadata also reports no support.
            RoutineLog.error(TAG, "isSupportedExtensionCompanionServiceVersion - smartthings metadata is null")
            return false
        }
        return true
    }

    // Only TVs with sub actions support the extension controls
    private fun isExtensionSupported(device: Device) : Boolean {

        if (device.oicDeviceType != "oic.d.tv") {
            return false
        }

        val availableSubActions = device.subAction
        return availableSubActions.isNotEmpty()
    }

    override fun onCleared() {
        // Disposing stops pending queries, so their callback cannot rebuild the lists after the
        // ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun updateDeviceExtension(deviceId : String, deviceExtension : SmartThingsDeviceExtension) {

        for (device in smartThingsDevices) {
            if(device.deviceId == deviceId) {
                // Power and extension settings are exclusive, as in initializeDevices: setting an
                // extension clears power to NOT_SET.
                device.power = PowerState.NOT_SET
                device.deviceExtension = deviceExtension
                break
            }
        }
        // Sets the same list instance again, so observers see the in-place edit even when no id
        // matched.
        mutableDevicesLiveData.value = smartThingsDevices
    }

    fun updateDevicePower(deviceId : String, power : PowerState) {
        for (device in smartThingsDevices) {
            if(device.deviceId == deviceId) {
                    device.power = power
                    // Choosing a power state resets the extension to its default settings.
                    device.deviceExtension = SmartThingsDeviceExtension()
                break
            }
        }
        mutableDevicesLiveData.value = smartThingsDevices
    }

    fun removeDevice(deviceId : String) {
        // Dropping the row keeps the map in step with the lists below.
        deviceRowStrings.remove(deviceId)
        for (device in devices) {
            if(device.id == deviceId) {
                // Breaking right after remove ends the loop before the iterator touches the
                // modified list.
                devices.remove(device)
                break
            }
        }
        for (device in smartThingsDevices) {
            if(device.deviceId == deviceId) {
                smartThingsDevices.remove(device)
                break
            }
        }
        // Republishes the shortened list; a later rebuild would not restore the device because
        // devices no longer holds it.
        mutableDevicesLiveData.value = smartThingsDevices
    }
    companion object {
        private const val TAG = "SmartThingControlDevicesViewModel"
    }

}
