/*
 * Offers two navigation styles, buttons and gestures, identified by the int option ids 0 and 1
 * held in the nested NavbarComponentNames. The current choice is read from the "intent_params"
 * extra and falls back to buttons. NavbarComponentNames also maps an option id, plus an optional
 * index from 0 to 3, to a fixed system UI navbar component name string. Those static lookups don't
 * depend on the activity instance.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.navigationbutton;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadNavigationBarTypeSettingActivity extends PreloadBaseActivity {
    private static final String TAG = "SepPreloadNavigationBarTypeSettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only delegates to the superclass; unlike the hard key screen, the home item does not
        // call finish here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getOptionLabel(int keyCode) {
        String keyLabel = "";
        switch (keyCode) {
            case NavbarComponentNames.BUTTON_OPTION:
                keyLabel = getString(StringIds.navigation_type_action_buttons_label);
                break;

            case NavbarComponentNames.GESTURE_OPTION:
                keyLabel = getString(StringIds.navigation_type_action_gestures_label);
                break;
        }

        return keyLabel;
    }

    @Override
    public void loadOptions() {
        List<Integer> options = new ArrayList<>();
        options.add(NavbarComponentNames.BUTTON_OPTION);
        options.add(NavbarComponentNames.GESTURE_OPTION);
        setOptions(options);
    }

    @Override
    public void loadCurrentValue() {
        // A null or empty extra keeps BUTTON_OPTION, and so does a non-numeric one after logging.
        // A number other than 0 or 1 is passed to setSelectedOption as it is.
        String paramString = getIntent().getStringExtra("intent_params");
        int selectedOptionId = NavbarComponentNames.BUTTON_OPTION;
        try {
            if (!TextUtils.isEmpty(paramString)) {
                selectedOptionId = Integer.parseInt(paramString);
            }
        } catch (NumberFormatException e) {
            RoutineLog.d(TAG, "NumberFormatException, hence set to button type");
        }
        setSelectedOption(selectedOptionId);
    }

    public static class NavbarComponentNames {
        public static final int BUTTON_OPTION = 0;
        public static final int GESTURE_OPTION = 1;

        /**
         * This array and aospNavbarComponents are parallel, with four entries at indexes 0 to 3.
         * Index 1 of each also serves as the fallback for an out-of-range index.
         */
        private static final String[] samsungNavbarComponents = new String[]{
                "com.samsung.internal.systemui.navbar.gestural_no_hint_narrow_back",
                "com.samsung.internal.systemui.navbar.gestural_no_hint",
                "com.samsung.internal.systemui.navbar.gestural_no_hint_wide_back",
                "com.samsung.internal.systemui.navbar.gestural_no_hint_extra_wide_back",
        };

        private static final String[] aospNavbarComponents = new String[]{
                "com.android.internal.systemui.navbar.gestural_narrow_back",
                "com.android.internal.systemui.navbar.gestural",
                "com.android.internal.systemui.navbar.gestural_wide_back",
                "com.android.internal.systemui.navbar.gestural_extra_wide_back"
        };

        /**
         * BUTTON_OPTION selects the samsung array and any other optionId selects the aosp array.
         * An index outside 0 to 3 returns the same string as index 1. For example, (0, 2) gives
         * the samsung wide_back entry, and (1, 7) gives the aosp "gestural" entry.
         */
        public static String getNavbarComponent(int optionId, int navbarComponentId) {
            String componentName;

            if (optionId == BUTTON_OPTION) {
                componentName = (navbarComponentId < 0 || navbarComponentId > 3)
                        ? "com.samsung.internal.systemui.navbar.gestural_no_hint" : samsungNavbarComponents[navbarComponentId];
            } else {
                componentName = (navbarComponentId < 0 || navbarComponentId > 3)
                        ? "com.android.internal.systemui.navbar.gestural" : aospNavbarComponents[navbarComponentId];
            }
            return componentName;
        }

        /**
         * Takes no index: BUTTON_OPTION maps to the sec_gestural_no_hint name and every other id
         * to sec_gestural.
         */
        public static String getSecNavbarComponent(int optionId) {
            String componentName;

            if (optionId == BUTTON_OPTION) {
                componentName = "com.samsung.internal.systemui.navbar.sec_gestural_no_hint";
            } else {
                componentName = "com.samsung.internal.systemui.navbar.sec_gestural";
            }

            return componentName;
        }
    }
}
