package com.samsung.android.app.routines;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource table that aapt built keeps the literal ids of the id holders. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
    @Test
    public void literalIdsOfTheHoldersNameTheResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, StringResourceIds.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(StringResourceIds.app_name));
        assertEquals(context.getString(R.string.app_name), context.getString(StringResourceIds.app_name));
        assertEquals(R.id.app_name, ViewIds.app_name);
    }
}
