package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.RequestSpecialPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Setup screens of the context conditions (a usual place, a usual time of day) and of the
 * game-opened condition, opened as the program opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextAndGameSetupScreensTest {

    private static Intent pick(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
        return ConditionScreens.result(screen);
    }

    @Test
    public void contextScreensReturnThePickedPlaceOrTimeOfDay() {
        Activity place = ConditionScreens.open("runestone_current_place", null);
        assertEquals(4, ((ListView) place.findViewById(R.id.list)).getCount());
        Intent result = pick(place, 1);
        assertEquals("WORK", result.getStringExtra("intent_params"));
        assertEquals(place.getString(R.string.runestone_place_work), result.getStringExtra("label_params"));

        Activity time = ConditionScreens.open("runestone_time_occasion", null);
        result = pick(time, 0);
        assertEquals("COMMUTING_TO_WORK", result.getStringExtra("intent_params"));
        assertEquals("Commuting to work", result.getStringExtra("label_params"));
    }

    @Test
    public void gameScreenAsksForUsageAccessFirstThenAccepts() {
        // Before usage access was ever asked for, the screen opens the request and returns nothing.
        Activity game = ConditionScreens.open("launch_game", null);
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getResultIntent());
        Intent request;
        do {
            request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (request != null
                && !RequestSpecialPermissionActivity.class.getName().equals(request.getComponent().getClassName()));
        assertNotNull("usage access not asked for", request);

        // Once asked (and not refused), the game condition is accepted as it is.
        game = ConditionScreens.open("launch_game", null);
        assertEquals(2, ConditionScreens.result(game).getIntExtra("class_type", -1));
    }
}
