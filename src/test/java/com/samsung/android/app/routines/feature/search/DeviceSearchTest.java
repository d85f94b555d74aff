package com.samsung.android.app.routines.feature.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.feature.SavedRoutines;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's search app finds routines by name; the Settings search gets an action suggestion. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSearchTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aSearchFindsTheSavedRoutineByItsName() {
        SavedRoutines.save(context, "Morning jog", false);
        SavedRoutines.save(context, "Evening walk", true);
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.samsung.android.app.routines.search/search?query=jog"), null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Morning jog", cursor.getString(cursor.getColumnIndexOrThrow("title")));
            assertNotNull(cursor.getString(cursor.getColumnIndexOrThrow("icon_uri")));
            assertEquals(1, cursor.getExtras().getInt("total_count"));
        }
    }

    @Test
    public void aSettingsSearchForASettingSuggestsItsActionOnlyWhenTheActionIsThere() {
        Uri suggestions = Uri.parse("content://com.samsung.android.app.routines.settingsuggestion");
        assertNull(context.getContentResolver().call(suggestions, "method_LOAD_SUGGESTION", "Dark mode settings", null));

        RawAction darkMode = new RawAction();
        darkMode.setTag("night_mode");
        darkMode.setPackageName(context.getPackageName());
        darkMode.setLabelResourceId(R.string.night_mode_action_label);
        context.getContentResolver().insert(RawAction.CONTENT_URI, darkMode.makeContentValue());
        Bundle suggestion = context.getContentResolver().call(suggestions, "method_LOAD_SUGGESTION", "Dark mode settings", null);
        assertEquals("Change \"Dark mode\" automatically with a routine", suggestion.getString("title"));
        assertNotNull(suggestion.getParcelable("intent"));
    }
}
