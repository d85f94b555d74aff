package com.samsung.android.settings.external;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provider base of the settings dynamic-menu library: the Settings app asks an app for its menu
 * entries ("get_menu_list"), their summary ("get_summary") and hands a switch change back
 * ("set_checked"). The app builds its entries in onCreateData and answers the switch in
 * onCheckedChanged.
 */
public abstract class ExternalSettingsProvider extends ContentProvider {
    private final Map<String, DynamicMenuData> menus = new LinkedHashMap<>();
    private DynamicSummaryData summary;

    protected abstract void onCreateData();

    protected abstract boolean onCheckedChanged(String key, boolean isChecked);

    protected void addMenuData(DynamicMenuData menuData) {
        menus.put(menuData.getKey(), menuData);
    }

    /**
     * Tells the Settings app that the entry under the key changed.
     */
    protected void reportDataChange(String key) {
        getContext().getContentResolver().notifyChange(
                new Uri.Builder().scheme("content").authority(authority).appendPath(key).build(), null);
    }

    protected void setMenuSummary(int value, int textResId) {
        summary = new DynamicSummaryData.DynamicSummaryDataBuilder()
                .setValue(value)
                .setText(getContext().getString(textResId))
                .build();
    }

    private String authority;

    @Override
    public void attachInfo(android.content.Context context, android.content.pm.ProviderInfo info) {
        super.attachInfo(context, info);
        authority = info.authority;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        switch (method) {
            case "get_menu_list":
                if (menus.isEmpty()) {
                    onCreateData();
                }
                result.putParcelableArrayList("menu_list", new ArrayList<>(menus.values()));
                return result;
            case "get_summary":
                if (summary == null) {
                    onCreateData();
                }
                result.putParcelable("summary", summary);
                return result;
            case "set_checked":
                result.putBoolean("result", onCheckedChanged(arg, extras != null && extras.getBoolean("checked")));
                return result;
            default:
                return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
