package com.samsung.android.app.routines.debugmode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.android.app.routines.debugmode.api.DebugModeController;
import com.samsung.android.app.routines.debugmode.api.DebugModePreference;
import com.samsung.android.app.routines.debugmode.api.FeatureData;
import com.samsung.android.app.routines.debugmode.api.FeatureGate;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The debug-mode gate that the Application reads for its fake-context source. */
@RunWith(RobolectricTestRunner.class)
public class DebugModeTest {
    private final Map<String, String> store = new HashMap<>();
    private final DebugModePreference preference = new DebugModePreference() {
        @Override
        public String getString(Context context, String key) {
            return store.get(key);
        }

        @Override
        public void putString(Context context, String key, String value) {
            store.put(key, value);
        }
    };
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DebugModeProvider.getController().initialize(context, preference);
    }

    @Test
    public void aFeatureIsOnOnlyWhileDebugModeIsOnAndTheChoiceOutlivesARestart() {
        DebugModeController controller = DebugModeProvider.getController();
        FeatureGate gate = DebugModeProvider.getGate();
        assertFalse(gate.isFeatureEnabled(DebugFeature.FAKE_CONTEXT_MANAGER));

        controller.setFeatureEnabled(DebugFeature.FAKE_CONTEXT_MANAGER, true);
        assertFalse(gate.isFeatureEnabled(DebugFeature.FAKE_CONTEXT_MANAGER));

        controller.setDebugModeEnabled(true);
        assertTrue(gate.isFeatureEnabled(DebugFeature.FAKE_CONTEXT_MANAGER));
        assertFalse(gate.isFeatureEnabled(DebugFeature.FAKE_CONDITION_TRIGGER));

        // A new process initializes again over the same store: the choices stay.
        store.put("debug_mode_features", store.get("debug_mode_features").replace("}", ",\"gone-feature\":true}"));
        DebugModeProvider.getController().initialize(context, preference);
        assertTrue(gate.isFeatureEnabled(DebugFeature.FAKE_CONTEXT_MANAGER));
        assertFalse(store.get("debug_mode_features").contains("gone-feature"));
    }

    @Test
    public void developerFeaturesStayOffAndUnlistedWithoutTheDebugFlags() {
        DebugModeController controller = DebugModeProvider.getController();
        controller.setDebugModeEnabled(true);
        controller.setFeatureEnabled(DebugFeature.SHARE_VIA_LINK, true);

        assertFalse(DebugModeProvider.getGate().isFeatureEnabled(DebugFeature.SHARE_VIA_LINK));
        boolean listed = false;
        for (FeatureData data : controller.getAllFeatureList()) {
            listed |= data.getFeature() == DebugFeature.SHARE_VIA_LINK;
        }
        assertFalse(listed);
    }
}
