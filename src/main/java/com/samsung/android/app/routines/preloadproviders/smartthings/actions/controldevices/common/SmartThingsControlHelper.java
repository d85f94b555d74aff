/*
 * Converts SmartThings device-control settings between their stored string form and what the user
 * sees, and builds the view for the supported-device-type dialog. A stored devices param is parsed
 * into a map of device id to extension param. An extension param is either a true/false flag or
 * channel, volume and mute tags joined by '#'. getDeviceExtensionParam builds that form from a
 * device, extensionParamToLabel turns it into a localized label, and getDeviceExtensionLabel
 * chains the two. All members are static and keep no state.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDeviceExtension;
import com.samsung.android.app.routines.resources3.ArrayResources;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;

import java.util.HashMap;
import java.util.Map;

public class SmartThingsControlHelper {
    // Entries are separated by ';', the fields of an entry by '&'.
    public static Map<String, String> parseDevicesParam(String devicesParam) {
        Map<String, String> deviceMap = new HashMap<>();
        String[] regDevicesParam = devicesParam.split(";");
        for (String regDeviceParam : regDevicesParam) {
            String[] params = regDeviceParam.split("&");
            // Any entry whose '&' split does not give exactly PARAM_LENGTH fields is skipped, so a
            // malformed entry drops only itself. devicesParam must be non-null or split throws.
            if (params.length == SmartThingsUtils.PARAM_LENGTH) {
                String deviceId = params[SmartThingsUtils.DEVICE_ID_INDEX];
                String deviceExtension = params[SmartThingsUtils.DEVICE_EXT_INDEX];

                // When an id repeats, the later entry's extension wins. Both branches leave the
                // same map contents and differ only in the log line.
                if (!deviceMap.containsKey(deviceId)) {
                    RoutineLog.i("SmartThingsPreloadHelper",
                            "convertDevicesParamToMap: add to mCheckedDeviceIdMap: " + deviceId + "." + deviceExtension);
                    deviceMap.put(deviceId, deviceExtension);
                } else {
                    RoutineLog.i("SmartThingsPreloadHelper",
                            "convertDevicesParamToMap: replace mCheckedDeviceIdMap: " + deviceId + "." + deviceExtension);
                    deviceMap.replace(deviceId, deviceExtension);
                }
            }
        }
        return deviceMap;
    }

    public static String getDialogMessage(Context context) {
        String appName = context.getString(com.samsung.android.app.routines.resources3.StringIds.app_name);
        // The app's own name is passed as the format argument of the control-devices message.
        return context.getString(StringIds.device_control_dialog_message_control_devices, appName);
    }

    // The param is either "true"/"false" or "channel#volume#mute".
    public static String extensionParamToLabel(Context context, String extensionParam) {
        // A plain flag, matched ignoring case, returns the shared on/off control label before any
        // '#' splitting.
        if (extensionParam.equalsIgnoreCase("true")) {
            return SmartThingsUtils.getControlLabel(context,true);
        } else if (extensionParam.equalsIgnoreCase("false")) {
            return SmartThingsUtils.getControlLabel(context,false);
        }

        // isFirst records whether any part has been written, so ", " goes only between parts. A
        // field matching neither tag adds nothing, and if no field matches the result is empty.
        boolean isFirst = true;
        StringBuilder ext = new StringBuilder();
        // Index 0 is channel, 1 is volume and 2 is mute, the order getDeviceExtensionParam writes.
        // A non-flag param must split into at least three fields.
        String[] extensions = extensionParam.split("#");
        if (SmartThingsDeviceExtension.Channel.UP.getTag().equalsIgnoreCase(extensions[0])) {
            ext.append(context.getText(StringIds.smartthings_control_channel_up));
            isFirst = false;
        } else if (SmartThingsDeviceExtension.Channel.DOWN.getTag().equalsIgnoreCase(extensions[0])) {
            ext.append(context.getText(StringIds.smartthings_control_channel_down));
            isFirst = false;
        }
        if (SmartThingsDeviceExtension.Volume.UP.getTag().equalsIgnoreCase(extensions[1])) {
            if (!isFirst) {
                ext.append(", ");
            }
            ext.append(context.getText(StringIds.smartthings_control_adjust_tv_volume_up));
            isFirst = false;
        } else if (SmartThingsDeviceExtension.Volume.DOWN.getTag().equalsIgnoreCase(extensions[1])) {
            if (!isFirst) {
                ext.append(", ");
            }
            ext.append(context.getText(StringIds.smartthings_control_adjust_tv_volume_down));
            isFirst = false;
        }

        // Example: channel UP, an unmatched volume and mute ON give the channel-up text, then ",
        // ", then the mute text, a space and the on text. isFirst is not updated here because
        // nothing follows.
        if (SmartThingsDeviceExtension.Mute.ON.getTag().equalsIgnoreCase(extensions[2])) {
            if (!isFirst) {
                ext.append(", ");
            }
            ext.append(context.getText(StringIds.smartthings_control_mute))
                    .append(" ").append(context.getText(StringIds.smartthings_device_control_on));
        } else if (SmartThingsDeviceExtension.Mute.OFF.getTag().equalsIgnoreCase(extensions[2])) {
            if (!isFirst) {
                ext.append(", ");
            }
            ext.append(context.getText(StringIds.smartthings_control_mute))
                    .append(" ").append(context.getText(StringIds.smartthings_device_control_off));
        }

        return ext.toString();
    }

    /**
     * Returns an empty string, after an error log, for a device with no extension.
     */
    public static String getDeviceExtensionParam(SmartThingsDevice device) {
        if (device.getDeviceExtension() == null) {
            RoutineLog.e("SmartThingsPreloadHelper", "getDeviceExtensionParam: not supported extension");
            return "";
        }

        return device.getDeviceExtension().getChannel().getTag() + "#" +
                device.getDeviceExtension().getVolume().getTag() + "#" +
                device.getDeviceExtension().getMute().getTag();
    }

    public static View createDeviceTypeDialogView(Context context, String header, String footer) {
        // With a null parent the layout root comes back unattached, ready to be handed to a
        // dialog.
        View view = LayoutInflater.from(context).inflate(Layout.preload_device_control_type_dialog, null);
        TextView headerView = view.findViewById(ResourceIds.dialog_header);
        // A null or empty header or footer hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(header)) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setText(header);
        }

        TextView bodyView = view.findViewById(ResourceIds.dialog_body);
        StringBuilder bodyText = new StringBuilder();
        // index counts the entries written, so a newline goes between bullets but not after the
        // last one. Three types A, B and C give "• A\n• B\n• C", and an empty array leaves the
        // body empty.
        int index = 0;
        String[] deviceTypes = context.getResources().getStringArray(ArrayResources.device_control_type_list);
        for (String type : deviceTypes) {
            bodyText.append("\u2022 " + type);

            index++;
            if (index != deviceTypes.length) {
                bodyText.append("\n");
            }
        }
        bodyView.setText(bodyText.toString());

        TextView footerView = view.findViewById(ResourceIds.dialog_footer);
        if (TextUtils.isEmpty(footer)) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setText(footer);
        }

        return view;
    }

    public static String getDeviceExtensionLabel(Context context, SmartThingsDevice device) {
        // The early return matters: an empty param would split into one field, and
        // extensionParamToLabel reads index 1.
        if (device.getDeviceExtension() == null) {
            RoutineLog.d("SmartThingsPreloadHelper", "getDeviceExtensionLabel: not supported extension");
            return "";
        }

        return SmartThingsControlHelper.extensionParamToLabel(context, SmartThingsControlHelper.getDeviceExtensionParam(device));
    }
}
