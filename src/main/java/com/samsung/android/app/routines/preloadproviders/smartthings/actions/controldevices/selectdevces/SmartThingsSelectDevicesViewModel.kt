/*
 * Loads the SmartThings devices, then their locations and rooms, and keeps them in memory for a
 * device picker. loadDevices works once per instance. The device query fills devices and trims the
 * stored selection to the ids that are still present. A zipped location and room query then fills
 * locations and rooms. Loading ends by posting to selectedLocation: the stored location, the first
 * location, or an empty Location when a result is empty, failed or timed out, so observers of
 * getSelectedLocation learn when data is ready. The lookup methods filter the cached lists by
 * location and room id, and devices without a room are grouped under a synthetic NOT_ASSIGNED_ROOM
 * room.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.smartthings.SmartThingsUtils
import com.samsung.android.sdk.smartthings.companionservice.LocationQuery
import com.samsung.android.sdk.smartthings.companionservice.RoomQuery
import com.samsung.android.sdk.smartthings.companionservice.entity.Device
import com.samsung.android.sdk.smartthings.companionservice.entity.Location
import com.samsung.android.sdk.smartthings.companionservice.entity.Room
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SmartThingsSelectDevicesViewModel : ViewModel() {
    /**
     * Holds both query subscriptions so that onCleared can cancel any that are still pending.
     */
    private val disposables = CompositeDisposable()
    private val rooms: MutableList<Room> = mutableListOf()
    private val locations: MutableList<Location> = mutableListOf()
    private val devices: MutableList<Device> = mutableListOf()
    private var selectedLocation = MutableLiveData<Location>()
    /**
     * Maps device id to label. It is returned as the live mutable instance, so callers edit it
     * directly.
     */
    private val selectedDevicesMap: MutableMap<String, String> = mutableMapOf()
    /**
     * This is never reset, so a second call on the same instance does nothing, even after a failed
     * load.
     */
    private var loadRequested = false

    fun loadDevices(context: Context, storedLocationId: String, storedDevicesMap: Map<String, String>) {
        // Duplicate calls to update should be ignored
        if (loadRequested) return
        loadRequested = true
        // Rooms and locations are loaded in a second step,
        // started only when the device query succeeds.
        val disposable = SmartThingsUtils.getDeviceList(context)
                .subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe({
                    if (it.isSuccessful) {
                        devices.clear()
                        devices.addAll(filterVisibleDevices(it.devices))
                        if (devices.isEmpty()) {
                            RoutineLog.i(TAG, "loadDevices - onSuccess : devices is empty")
                            // An empty Location is still posted so that observers see loading
                            // finish.
                            selectedLocation.postValue(Location())
                            return@subscribe
                        }
                        // This must run after devices is refilled, because it filters by the ids
                        // now in devices.
                        updateSelectedDevices(storedDevicesMap)
                        val locationIds = getLocationIds(devices)
                        val roomIds = getRoomIds(devices)
                        loadLocationsAndRooms(context, locationIds, roomIds, storedLocationId)
                    } else {
                        RoutineLog.e(TAG, "loadDevices - onSuccess : DeviceQuery is failed")
                        selectedLocation.postValue(Location())
                    }
                }
                ) {
                    RoutineLog.e(TAG, "loadDevices - onError : ${it.message}")
                    selectedLocation.postValue(Location())
                }
        disposables.add(disposable)
    }

    /**
     * Keeps devices that are visible and of a supported type. It also changes the passed Device
     * objects by turning a null roomId into "", which getRoomIds then skips.
     */
    private fun filterVisibleDevices(items: Array<Device>): List<Device> {
        // Don't return invisible devices. but if device's room is null, we must set {roomId} as empty {String}
        return items.mapNotNull { device ->
            if (!device.isInvisible && SmartThingsUtils.isSupportedDeviceType(device, false)) {
                if (device.roomId == null) {
                    device.roomId = ""
                }
                device
            } else {
                null
            }
        }.toMutableList()
    }

    fun updateSelectedDevices(storedDevicesMap: Map<String, String>) {
        selectedDevicesMap.clear()
        // For example, stored {a:"Lamp", b:"Fan"} with loaded devices a and c gives {a:"Lamp"}.
        selectedDevicesMap.putAll(filterMapByKeys(storedDevicesMap, devices.map { it.id }))
    }

    fun getSelectedLocation(): LiveData<Location> {
        return selectedLocation
    }

    fun selectLocation(location: Location) {
        // setValue must be called on the main thread, unlike the postValue calls used by the
        // loaders.
        selectedLocation.setValue(location)
    }

    // Return a map of stored devices that are in the locations.
    fun getStoredDevicesInLocations(deviceIdMap: Map<String, String>): MutableMap<String, String> {
        // An id is kept if any loaded device with that id belongs to any loaded location. For
        // example, {a:"Lamp"} with device a in a location that was not loaded gives an empty map.
        val devicesInLocation = mutableMapOf<String, String>()
        for (location in locations) {
            for ((deviceId, deviceLabel) in deviceIdMap) {
                if (devices.any { deviceId == it.id && location.id == it.locationId }) {
                    devicesInLocation[deviceId] = deviceLabel
                }
            }
        }
        return devicesInLocation
    }

    fun getSelectedLocationId(): String {
        // This is "" before a location is posted, or when the posted Location has a null id.
        return getSelectedLocation().value?.id ?: ""
    }

    fun getLocations(): List<Location> {
        return locations
    }

    fun getSelectedDevicesMap(): MutableMap<String, String> {
        return selectedDevicesMap
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun getDevicesForLocationAndRoom(locationId: String, roomId: String): MutableList<Device> {
        val devicesForRoom = mutableListOf<Device>()
        for (device in devices.filter { it.locationId == locationId }) {
            // Devices with no room match only the synthetic NOT_ASSIGNED_ROOM_ID. Other devices
            // must match the room id exactly.
            if (if (device.roomId.isNullOrEmpty()) NOT_ASSIGNED_ROOM_ID == roomId
                    else device.roomId == roomId) {
                devicesForRoom.add(device)
            }
        }
        return devicesForRoom
    }

    private fun loadLocationsAndRooms(context: Context, locationIds: List<String>, roomIds: List<String>,
            storedLocationId: String) {
        // zip calls the BiFunction only after both queries emit. A throw inside it, or a failure
        // of either query, goes to the error handler below.
        val combine = Single.zip((SmartThingsUtils.getLocationQuery(context, locationIds)),
                (SmartThingsUtils.getRoomQuery(context, roomIds)),
                BiFunction<LocationQuery.Result, RoomQuery.Result, Boolean> { locationResult, roomResult ->
                    if (!locationResult.isSuccessful) throw Throwable("location result is failed")
                    locations.clear()
                    locations.addAll(locationResult.locations)
                    // When no device has a room, the room result is ignored, even if it failed.
                    if (roomIds.isEmpty()) {
                        rooms.clear()
                        return@BiFunction true
                    }
                    if (roomResult.isSuccessful) {
                        rooms.clear()
                        // The Boolean that addAll returns becomes the emitted value, which the
                        // subscriber does not use.
                        return@BiFunction rooms.addAll(roomResult.rooms)
                    } else {
                        throw Throwable("room result is failed")
                    }
                })
        val disposable = combine.subscribe({
            RoutineLog.i(TAG, "loadLocationsAndRooms - onSuccess")
            // The stored location wins if it was loaded. Otherwise the first loaded location is
            // selected.
            for (location in locations) {
                if (location.id == storedLocationId) {
                    selectedLocation.postValue(location)
                    return@subscribe
                }
            }
            // if there is not stored location, set the first one.
            selectedLocation.postValue(locations[0])
        }) {
            RoutineLog.e(TAG, "loadLocationsAndRooms - onError : ${it.message}")
            selectedLocation.postValue(Location())
        }
        disposables.add(disposable)
    }

    private fun getRoomIds(devices: List<Device>): List<String> {
        // The map keys remove duplicates and keep first-seen order. For example, devices in rooms
        // r1, r2, r1 give [r1, r2].
        val roomIdsMap = mutableMapOf<String, String?>()
        devices.forEach { device ->
            if (!device.roomId.isNullOrEmpty()) {
                roomIdsMap.put(device.roomId, null)
            }
        }
        return roomIdsMap.keys.toList()
    }

    private fun getLocationIds(devices: List<Device>): List<String> {
        // Empty and null location ids are skipped, and the remaining ids are deduplicated in
        // first-seen order.
        val locationIdsMap = mutableMapOf<String, String?>()
        for (device in devices) {
            if (!device.locationId.isNullOrEmpty()) {
                locationIdsMap.put(device.locationId, null)
            }
        }
        return locationIdsMap.keys.toList()
    }

    fun getRoomsForLocation(locationId: String): MutableList<Room> {
        val roomsFromLocation = rooms.filter { it.locationId == locationId }.toMutableList()
        val devicesFromLocation = devices.filter { it.locationId == locationId }
        // A synthetic room is added at the end only if some device in this location has no room.
        // It pairs with the NOT_ASSIGNED_ROOM_ID check in getDevicesForLocationAndRoom.
        if (devicesFromLocation.filter { it.roomId.isNullOrEmpty() }.isNotEmpty()) {
            roomsFromLocation.add(Room().apply {
                id = NOT_ASSIGNED_ROOM_ID
                this.locationId = locationId
            })
        }
        return roomsFromLocation
    }

    private fun filterMapByKeys(map: Map<String, String>, keys: List<String>): Map<String, String> {
        // Each entry does a linear search of keys.
        return map.filter { it.key in keys }
    }

    companion object {
        private const val TAG = "SmartThingsSelectDevicesViewModel"
        private const val NOT_ASSIGNED_ROOM_ID = "NOT_ASSIGNED_ROOM"
    }
}
