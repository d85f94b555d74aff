package com.samsung.android.app.routines.ui.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.history.RoutineHistoryActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The tips screen as the main screen's "how to use" menu opens it: six pages turned with the
 * arrows, the history tip's button opening history, and the buttons that need routines switched on
 * following the routines setting while the screen is open.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RoutineSettingsTipsActivity tips;
    private ViewPager pager;

    @Before
    public void setUp() {
        new OtherScreensHost(app);
    }

    private void start() {
        Intent intent = NavigationGuideHolder.getNavGuide().getEditorIntents().createEditorIntent(app);
        tips = Robolectric.buildActivity(RoutineSettingsTipsActivity.class, intent).setup().get();
        pager = tips.findViewById(ViewIds.tips_view_pager);
    }

    /** An arrow tap, and the frames that draw the pager's scroll to the next page. */
    private void tap(int arrow) {
        tips.findViewById(arrow).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The button of the built page that shows the tip of this title. */
    private View buttonOf(int title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (app.getString(title).contentEquals(((TextView) page.findViewById(ViewIds.tips_feature_title)).getText())) {
                return page.findViewById(ViewIds.tips_button);
            }
        }
        throw new AssertionError("no page " + app.getString(title));
    }

    private String pageCount() {
        return ((TextView) tips.findViewById(ViewIds.page_count)).getText().toString();
    }

    @Test
    public void theArrowsTurnTheSixPagesAndTheHistoryTipOpensHistory() {
        start();
        assertEquals("1/6", pageCount());
        for (int i = 0; i < 4; i++) {
            tap(ViewIds.next_page_button_layout);
        }
        assertEquals(4, pager.getCurrentItem());
        assertEquals("5/6", pageCount());
        tap(ViewIds.next_page_button_layout);
        assertEquals("6/6", pageCount());
        assertEquals(View.INVISIBLE, tips.findViewById(ViewIds.next_page_button_layout).getVisibility());
        tap(ViewIds.previous_page_button_layout);
        assertEquals("5/6", pageCount());

        buttonOf(StringResourceIds.routine_settings_tips_check_your_history_title).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RoutineHistoryActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withRoutinesOffTheHistoryTipIsDisabledUntilTheyAreTurnedOn() {
        Settings.Secure.putInt(app.getContentResolver(), "settings_secure_routine_enabled", 0);
        start();
        for (int i = 0; i < 4; i++) {
            tap(ViewIds.next_page_button_layout);
        }
        assertFalse(buttonOf(StringResourceIds.routine_settings_tips_check_your_history_title).isEnabled());

        Settings.Secure.putInt(app.getContentResolver(), "settings_secure_routine_enabled", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buttonOf(StringResourceIds.routine_settings_tips_check_your_history_title).isEnabled());
    }
}
