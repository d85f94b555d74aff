package com.samsung.android.app.routines.ui.debugmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.debugmode.api.DebugModePreference;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.FakeConditionTriggerActivity;
import com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.FakeContextManagerActivity;
import com.samsung.android.app.routines.ui.debugmode.settings.DebugModeActivity;
import com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.TimeConditionDebugModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug mode screen lists the features once switched on; each feature's screen opens. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void debugModeScreenListsTheFeaturesAndTheirScreensOpen() {
        DebugModeProvider.getController().initialize(app, new DebugModePreference() {
            @Override
            public String getString(Context context, String key) {
                return Pref.getSharedPrefsData(context, key);
            }

            @Override
            public void putString(Context context, String key, String value) {
                Pref.putSharedPrefsData(context, key, value);
            }
        });
        try {
            DebugModeActivity debug = Robolectric.buildActivity(DebugModeActivity.class,
                    new Intent(app, DebugModeActivity.class)).setup().get();
            RecyclerView list = debug.findViewById(ViewIds.debug_mode_recycler_view);
            assertEquals(View.GONE, list.getVisibility());
            ((Switch) debug.findViewById(ViewIds.debug_mode_enable_switch)).performClick();
            assertEquals(View.VISIBLE, list.getVisibility());
            assertTrue(list.getAdapter().getItemCount() > 0);

            assertNotNull(Robolectric.buildActivity(FakeConditionTriggerActivity.class).setup().get());
            assertNotNull(Robolectric.buildActivity(FakeContextManagerActivity.class).setup().get());
            assertNotNull(Robolectric.buildActivity(TimeConditionDebugModeActivity.class).setup().get());
        } finally {
            DebugModeProvider.getController().setDebugModeEnabled(false);
        }
    }
}
