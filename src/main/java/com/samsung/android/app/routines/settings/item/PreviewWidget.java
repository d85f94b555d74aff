/*
 * Describes one entry in a widget preview list. It is either an app widget, built from its
 * provider info with a grid span and an app name, or another item built from raw values. The kind
 * of info object decides the kind of entry: isShortCut and getPreviewImg both branch on whether it
 * is a ResolveInfo or an AppWidgetProviderInfo.
 */
package com.samsung.android.app.routines.settings.item;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.samsung.android.app.routines.pluswidget.WidgetManager;
import com.samsung.android.app.routines.util.Utils;

public class PreviewWidget {
    public static final int PROPERTY_TYPE_APP_WIDGET = 0;
    public static final int PROPERTY_TYPE_RUNESTONE_APPS = 1;

    /**
     * Starts as PROPERTY_TYPE_APP_WIDGET and neither constructor changes it, so only
     * setPropertyType gives another type.
     */
    private int propertyType = PROPERTY_TYPE_APP_WIDGET;
    private String label;
    /**
     * Holds an AppWidgetProviderInfo or a ResolveInfo; getPreviewImg treats anything that is not
     * the first as the second.
     */
    private Object info;
    private int col;
    private int row;
    private String appName;

    public PreviewWidget(Context context, AppWidgetProviderInfo info) {
        // getSpan turns the provider's minimum width and height into a column count and a row
        // count, read from spans[0] and spans[1].
        int[] spans = WidgetManager.getInstance(context).getSpan(info.minWidth, info.minHeight, false);
        this.col = spans[0];
        this.row = spans[1];
        this.info = info;
        this.label = info.loadLabel(context.getPackageManager());
        CharSequence appLabel = Utils.getAppName(context, info.provider);
        // When the provider's app name is null or empty, the widget's own label is used as the app
        // name.
        if (appLabel == null || TextUtils.isEmpty(appLabel)) {
            this.appName = this.label;
        } else {
            this.appName = appLabel.toString();
        }
    }

    public PreviewWidget(Object info, String label, int col, int rows) {
        this.info = info;
        this.label = label;
        this.col = col;
        this.row = rows;
        // Items built this way get an empty app name and keep the default property type.
        this.appName = "";
    }

    public boolean isShortCut() {
        return info instanceof ResolveInfo;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return this.appName;
    }

    /**
     * Get WidgetPreview Image. AppWidgetProviderInfo has preview image. When there is no preview image,
     * loadIcon() method loads the App icon.
     */
    public Drawable getPreviewImg(int iconDpi, Context context, PackageManager pm) {
        if (info instanceof AppWidgetProviderInfo) {
            AppWidgetProviderInfo info = (AppWidgetProviderInfo) this.info;
            Drawable image = info.loadPreviewImage(context, iconDpi);
            if (image == null) {
                image = info.loadIcon(context, iconDpi);
            }
            return image;
        } else {
            // Any info that is not an AppWidgetProviderInfo is cast to ResolveInfo, so info must
            // be one of the two or the cast throws ClassCastException.
            return ((ResolveInfo) info).loadIcon(pm);
        }
    }

    @Override
    public String toString() {
        return ("PreviewWidget label=" + this.label + ", appName=" + this.appName
                + ", col=" + this.col + ", row=" + this.row + ", propertyType=" + this.propertyType);
    }
}
