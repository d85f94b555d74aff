/*
 * Builds the text shown for each app permission, keyed by the id of the TextView that should
 * display it. Each value joins a localized permission name and its description with a colon and a
 * space, so a name N and a description D give "N: D". Both permission screens call
 * getPermissionDescriptions and copy each entry into the view with the matching id.
 */
package com.samsung.android.app.routines.ui.settings.about

import android.content.Context
import com.samsung.android.app.routines.ui.R

object PermissionDescriptions {
    /**
     * Returns a new map with nine entries on every call. Strings are resolved through the given
     * context, so they follow that context's current resources. The map does not check whether a
     * layout contains these ids, so callers must skip ids they cannot find.
     */
    fun getPermissionDescriptions(context: Context): Map<Int, String> {
        val permissionMap = HashMap<Int, String>()
        permissionMap[R.id.location] = context.getString(R.string.permissions_location) +
                ": " + context.getString(R.string.permissions_location_description)

        permissionMap[R.id.storage] = context.getString(R.string.permissions_storage) +
                ": " + context.getString(R.string.permissions_storage_description)

        permissionMap[R.id.contacts] = context.getString(R.string.permissions_contacts) +
                ": " + context.getString(R.string.permissions_contacts_description)

        permissionMap[R.id.sms] = context.getString(R.string.permissions_sms) +
                ": " + context.getString(R.string.permissions_sms_description)

        permissionMap[R.id.call] = context.getString(R.string.permissions_call) +
                ": " + context.getString(R.string.permissions_call_description)

        permissionMap[R.id.camera] = context.getString(R.string.permissions_camera) +
                ": " + context.getString(R.string.permissions_camera_description)

        permissionMap[R.id.appusage] = context.getString(R.string.permissions_appusage) +
                ": " + context.getString(R.string.permissions_appusage_description)

        permissionMap[R.id.readnotification] = context.getString(R.string.permissions_readnotification) +
                ": " + context.getString(R.string.permissions_readnotification_description)

        permissionMap[R.id.appear_on_top] = context.getString(R.string.permissions_appear_on_top) +
                ": " + context.getString(R.string.permissions_appear_on_top_description)

        return permissionMap
    }
}
