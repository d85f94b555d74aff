/*
 * Stand-in for the smart-home app's resources, as another app reads them through
 * PackageManager.getResourcesForApplication: the device icons that the companion service names
 * ("com.samsung.android.oneconnect:drawable/<type>_<state>"). Each is a plain solid circle whose
 * colour tells the state (on, off, disconnected).
 */
package com.samsung.android.oneconnect.companionservice;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeResources extends Resources {
    private static final String[] STATES = {"on", "off", "disconnected"};
    private static final int[] STATE_COLORS = {0xff2e7d32, 0xff9e9e9e, 0xffc62828};
    /** Ids of the icons, from the top of the smart-home app's own package id space. */
    private static final int FIRST_ID = 0x7e080000;

    private final List<String> icons = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public SmartHomeResources(Resources host) {
        super(host.getAssets(), host.getDisplayMetrics(), host.getConfiguration());
        for (String type : new String[] {"light", "tv", "smartplug", "robotcleaner"}) {
            for (String state : STATES) {
                icons.add(type + "_" + state);
            }
        }
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int index = icons.indexOf(name);
        if (index < 0 || !"drawable".equals(defType)
                || !SmartHomeCompanionService.PACKAGE.equals(defPackage)) {
            return 0;
        }
        return FIRST_ID + index;
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) {
        int index = id - FIRST_ID;
        if (index < 0 || index >= icons.size()) {
            throw new NotFoundException("Resource ID #0x" + Integer.toHexString(id));
        }
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(STATE_COLORS[index % STATES.length]);
        int size = Math.round(36 * getDisplayMetrics().density);
        icon.setSize(size, size);
        return icon;
    }
}
