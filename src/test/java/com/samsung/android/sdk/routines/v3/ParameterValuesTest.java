package com.samsung.android.sdk.routines.v3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.sdk.routines.v3.data.ParameterValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host stores an instance's parameter values as ParameterValues JSON and hands them back to
 * the handlers and configuration screens, so each type must come back as it went in.
 */
@RunWith(RobolectricTestRunner.class)
public class ParameterValuesTest {

    @Test
    public void jsonRoundTripKeepsEveryTypeAndTheSubActions() {
        ParameterValues values = ParameterValues.newInstance();
        values.putString("contacts", "[{\"name\":\"Zoë \\\"Z\\\"\"}]");
        values.putStringArray("keywords", new String[]{"late", "", "a;b"});
        values.putBoolean("toggle_value", true);
        values.putFloat("cover_screen_brightness", 71.9f);
        values.putFloat("delay_time", 0f);
        values.setSubActions("[{\"action_tag\":\"wifi_on_sdk3\"}]");

        String json = values.toJsonString();
        ParameterValues read = ParameterValues.fromJsonString(json);

        assertEquals("[{\"name\":\"Zoë \\\"Z\\\"\"}]", read.getString("contacts", ""));
        assertArrayEquals(new String[]{"late", "", "a;b"}, read.getStringArray("keywords"));
        assertTrue(read.getBoolean("toggle_value", false));
        assertEquals(71.9f, read.getFloat("cover_screen_brightness", -1f), 0f);
        assertEquals(0f, read.getFloat("delay_time", -1f), 0f);
        assertEquals("[{\"action_tag\":\"wifi_on_sdk3\"}]", read.getSubActions());
        assertEquals(json, read.toJsonString());
    }

    @Test
    public void getterAnswersItsDefaultForAMissingKeyOrAnotherType() {
        ParameterValues values = ParameterValues.newInstance();
        values.putBoolean("toggle_value", true);
        values.putString("sender_type", "2");
        values.putString("sender_type", null);
        ParameterValues read = ParameterValues.fromJsonString(values.toJsonString());

        assertEquals(-1f, read.getFloat("toggle_value", -1f), 0f);
        assertEquals("", read.getString("toggle_value", ""));
        assertEquals(0, read.getStringArray("toggle_value").length);
        assertEquals("1", read.getString("sender_type", "1"));
        assertNull(read.getSubActions());

        // A put replaces a value of another type under the same key.
        read.putFloat("toggle_value", 1f);
        assertFalse(read.getBoolean("toggle_value", false));
        assertEquals(1f, read.getFloat("toggle_value", -1f), 0f);
    }

    @Test
    public void unreadableJsonGivesEmptyValuesAndUnknownTypesAreSkipped() {
        assertEquals("{\"values\":{}}", ParameterValues.fromJsonString("").toJsonString());
        assertEquals("{\"values\":{}}", ParameterValues.fromJsonString(null).toJsonString());
        assertEquals("{\"values\":{}}", ParameterValues.fromJsonString("toggle_value=true").toJsonString());
        assertEquals("{\"values\":{}}",
                ParameterValues.fromJsonString("{\"values\":{\"a\":{\"type\":\"boolean\",\"value\":\"maybe\"}}}").toJsonString());

        ParameterValues read = ParameterValues.fromJsonString(
                "{\"values\":{\"volume\":{\"type\":\"int\",\"value\":3},\"url_key\":{\"type\":\"string\",\"value\":\"http://a\"}}}");
        assertEquals("http://a", read.getString("url_key", ""));
        assertFalse(read.toJsonString().contains("volume"));
    }
}
