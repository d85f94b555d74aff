/*
 * Static helpers for the device-control actions. They build RxJava Single requests through the
 * companion-service SDK for all devices, or for devices, locations and rooms by id. They filter
 * returned devices to the types routines handle, choose display names and labels, read a scene
 * name from a content provider, and check, launch or open the market page for the
 * com.samsung.android.oneconnect package. String maps convert to and from JSON with Gson, and
 * parseStringMap keeps key order through LinkedHashMap. There is no mutable state beyond the
 * public constants.
 */
package com.samsung.android.app.routines.smartthings;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.features.SamsungExperienceChecker;
import com.samsung.android.sdk.smartthings.companionservice.DeviceQuery;
import com.samsung.android.sdk.smartthings.companionservice.LocationQuery;
import com.samsung.android.sdk.smartthings.companionservice.RoomQuery;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmartThingsUtils {
    private static final String TAG = "SmartThingsUtils";

    /**
     * This field is left at the int default of 0, so the status codes run 0 none, 1 on, 2 off, 3
     * error.
     */
    public static int STATUS_CODE_NONE;
    public static int STATUS_CODE_ON = 1;
    public static int STATUS_CODE_OFF = 2;
    public static int STATUS_CODE_ERROR = 3;

    /**
     * A device entry of the action parameter is "name&id&value": three fields, the id second and the
     * on/off or extension value third.
     */
    public static final int PARAM_LENGTH = 3;
    public static final int DEVICE_ID_INDEX = 1;
    public static final int DEVICE_EXT_INDEX = 2;

    public static String toJson(Map<String, String> src) {
        Gson gson = new Gson();
        return gson.toJson(src);
    }

    public static Single<DeviceQuery.Result> getDeviceList(Context context) {
        // The builder gets no id filter here, unlike getDeviceQuery, which narrows the query to
        // the given ids.
        return ObservableRequests.request(context, DeviceQuery.newBuilder().build());
    }

    public static Single<DeviceQuery.Result> getDeviceQuery(Context context, List<String> deviceIdList) {
        DeviceQuery.DeviceQueryBuilder builder = DeviceQuery.newBuilder();
        // toArray(new String[0]) sizes the array to the list, so an empty list sends an empty id
        // array and a null list throws NullPointerException.
        builder.setDeviceIds(deviceIdList.toArray(new String[0]));
        return ObservableRequests.request(context, builder.build());
    }

    public static Single<LocationQuery.Result> getLocationQuery(Context context, List<String> locationIdList) {
        LocationQuery.LocationQueryBuilder builder = LocationQuery.newBuilder();
        builder.setLocationIds(locationIdList.toArray(new String[0]));
        return ObservableRequests.request(context, builder.build());
    }

    public static Single<RoomQuery.Result> getRoomQuery(Context context, List<String> roomIdList) {
        RoomQuery.RoomQueryBuilder builder = RoomQuery.newBuilder();
        builder.setRoomIds(roomIdList.toArray(new String[0]));
        return ObservableRequests.request(context, builder.build());
    }

    public static String getControlLabel(Context context, boolean isControlOn) {
        String controlLabel;
        if (isControlOn) {
            controlLabel = context.getString(StringRes.smartthings_device_control_on);
        } else {
            controlLabel = context.getString(StringRes.smartthings_device_control_off);
        }
        return controlLabel;
    }

    /**
     * Uses the broader check with the action-only flag false, so blinds and smart plugs are kept.
     * Devices with no location id or no type are dropped.
     */
    public static List<Device> filterSupportedDevices(Device[] devices) {
        List<Device> list = new ArrayList<>();

        for (Device device : devices) {
            if (!isSupportedDeviceType(device, false)) {
                continue;
            }
            list.add(device);
        }
        return list;
    }

    public static String getDeviceName(Device item) {
        // nickName wins over displayName, and null and empty both count as missing. With neither
        // present the result is an empty string, never null.
        if (!TextUtils.isEmpty(item.nickName)) {
            return item.nickName;
        }

        if (!TextUtils.isEmpty(item.displayName)) {
            return item.displayName;
        }

        return "";
    }

    public static String getSmartThingsTitle(Context context) {
        int titleId = StringRes.action_group_title_smart_things;
        // The China title string replaces the default one, and either title is the format argument
        // of the invalid-app message, so the method returns that message and not a bare title.
        if (RegionUtils.isChina()) {
            titleId = StringRes.action_group_title_samsung_connect;
        }
        return context.getString(StringRes.device_control_dialog_invalid_smartthings, context.getString(titleId));
    }

    public static String getSceneName(Context context, String sceneId) {
        final String SCENE_PROVIDER_CONTENT_URI = "content://com.samsung.android.oneconnect.db.sceneprovider/scene";

        // The scene id becomes the last path segment; for example, id abc gives the scene URI
        // followed by /abc.
        String uriString = SCENE_PROVIDER_CONTENT_URI + "/" + sceneId;
        String sceneName = "";

        // try-with-resources closes the cursor and accepts a null one, which is what the resolver
        // gives when no provider answers. An UnsupportedOperationException is logged, and the name
        // stays empty in both cases.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(uriString), null, null, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the SCENE_NAME column of the first row is read, even when the cursor has
                // more rows.
                sceneName = cursor.getString(cursor.getColumnIndex("SCENE_NAME"));
            }
        } catch (UnsupportedOperationException e) {
            RoutineLog.i(TAG, "getLabelParam exception = " + e);
        }

        return sceneName;
    }

    public static boolean isRobotCleaner(Device item) {
        String deviceType = item.oicDeviceType;
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }

        // Only oic.d.robotcleaner returns true; every other listed type, any unlisted type and an
        // empty type all return false.
        switch (deviceType) {
            case "oic.d.robotcleaner":
                return true;
            case "oic.d.airconditioner":
                return false;
            case "oic.d.airpurifier":
                return false;
            case "oic.d.tv":
                return false;
            case "oic.d.networkaudio":
                return false;
            case "oic.d.switch":
                return false;
            case "oic.d.light":
                return false;
            default:
                break;
        }
        return false;
    }

    public static boolean isSmartThingsInstalled(Context context) {
        return PackageUtils.isPackageInstalled(context, "com.samsung.android.oneconnect");
    }

    public static boolean isSupportedDeviceType(Device item, boolean isActionOnlySupportedDeviceType) {
        // A device without a location id is rejected and logged before its type is checked.
        if (TextUtils.isEmpty(item.locationId)) {
            String id = item.id;
            RoutineLog.e(TAG, "isSupportDeviceType - device locaion id is null : " + id);
            return false;
        }
        String deviceType = item.oicDeviceType;
        String modelName = item.vendorId;
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }

        // Robot cleaner, air conditioner, air purifier, TV, network audio and switch are always
        // supported. Blind and smart plug count only when isActionOnlySupportedDeviceType is
        // false, and light unless vendorId equals ABL-LIGHT-Z-001. For example, a smart plug with
        // the flag true returns false.
        switch (deviceType) {
            case "oic.d.robotcleaner":
                return true;
            case "oic.d.airconditioner":
                return true;
            case "oic.d.airpurifier":
                return true;
            case "oic.d.tv":
                return true;
            case "oic.d.networkaudio":
                return true;
            case "oic.d.switch":
                return true;
            case "oic.d.blind":
                return !isActionOnlySupportedDeviceType;
            case "oic.d.light":
                return !TextUtils.equals(modelName, "ABL-LIGHT-Z-001");
            case "oic.d.smartplug":
                return !isActionOnlySupportedDeviceType;
            default:
                break;
        }
        return false;
    }

    public static boolean isSmartThingsAvailable(Context context) {
        // The experience check runs first, so below 110100 the method returns false without
        // looking up the package, even if it is installed.
        if (!SamsungExperienceChecker.isExperienceAtLeast(context, 110100)) {
            return false;
        }
        return isSmartThingsInstalled(context);
    }

    public static LinkedHashMap<String, String> parseStringMap(String statement) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a LinkedHashMap
        // in JSON key order. A null statement yields null.
        Type type = new TypeToken<LinkedHashMap<String, String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(statement, type);
    }

    public static void openSmartThingsMarket(Context context) {
        Uri smartThingsUri = Uri.parse("market://details?id=com.samsung.android.oneconnect");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(smartThingsUri);
        // Unlike launchSmartThings, no FLAG_ACTIVITY_NEW_TASK is added, so the market screen opens
        // in the caller's task.
        context.startActivity(intent);
    }

    public static void launchSmartThings(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.oneconnect");

        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, and then nothing happens. NEW_TASK lets a non-activity context start it.
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }

}
