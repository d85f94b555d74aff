package com.samsung.android.clockpack.plugins.clock;

import android.os.Bundle;

import com.samsung.android.clockpack.plugins.Plugin;
import com.samsung.android.clockpack.plugins.exception.CategoryException;
import com.samsung.android.clockpack.plugins.exception.NoSuchClockException;
import com.samsung.android.clockpack.plugins.exception.PluginException;

public interface ClockProvider extends Plugin {

    String ACTION = "com.samsung.android.clockpack.action.PLUGIN_CLOCK";
    int VERSION = 1;

    int CATEGORY_AOD = 1;
    int CATEGORY_LOCK_SCREEN = 2;
    int CATEGORY_CLEAR_COVER = 4;

    /**
     * Default Clock Type of given category
     *
     * @return Clock Type
     * @see ClockType
     */
    int getDefaultClockType(int category) throws PluginException, CategoryException;

    /**
     * Name for Clock
     *
     * @return Clock name
     * @see ClockType
     */
    String getClockName(int category, int clockType) throws PluginException, CategoryException;

    /**
     * Clock group of given clock type
     *
     * @see ClockGroup
     * @return Clock Group
     */
    int getClockGroup(int category, int clockType)  throws PluginException, CategoryException;

    /**
     * Get Custom Data container Bundle
     *
     * @param data - bundle which contains original data
     * @param category - category
     * @return Bundle data container
     */
    Bundle getExtraData(Bundle data, int category) throws PluginException, CategoryException;

    /**
     * Build clock view of given category and clock type
     *
     * @param category - category
     * @param clockType - clock type
     * @see ClockType
     * @return Built clock view
     */
    ClockView getClockView(int category, int clockType)
            throws PluginException, NoSuchClockException, CategoryException;
}
