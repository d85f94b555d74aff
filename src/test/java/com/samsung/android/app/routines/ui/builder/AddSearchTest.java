package com.samsung.android.app.routines.ui.builder;

import static com.samsung.android.app.routines.ui.builder.BuilderFixture.chooseCondition;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.click;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.deliver;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.discover;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.idle;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.setUpMessage;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.start;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.started;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.waitForTaps;
import static com.samsung.android.app.routines.ui.builder.BuilderFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.feature.search.RecentSearchStore;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;
import com.samsung.android.app.routines.ui.builder.add.condition.AddConditionActivity;
import com.samsung.android.app.routines.ui.builder.add.common.search.AddSearchActivity;
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter;
import com.samsung.android.app.routines.ui.search.HistoryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The action picker's search finds actions by keyword and returns the chosen
 * one; the searches are kept as recent chips, and the recent-search screen lists and clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSearchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AddActionActivity picker;
    private Intent searchRequest;

    @Before
    public void setUp() {
        discover(context);
        picker = start(AddActionActivity.class, new Intent(context, AddActionActivity.class)
                .putStringArrayListExtra("ADDED_CONDITION_TAGS", new ArrayList<>())
                .putStringArrayListExtra("ADDED_ACTION_TAGS", new ArrayList<>()));
    }

    private AddSearchActivity openSearch() {
        waitForTaps();
        picker.findViewById(ViewIds.search_view_container).performClick();
        idle();
        searchRequest = started(picker);
        return start(AddSearchActivity.class, searchRequest);
    }

    private static void submit(Activity search, String keyword) {
        ((SearchView) search.findViewById(ViewIds.search_view)).setQuery(keyword, true);
        waitForTaps();
    }

    @Test
    public void aKeywordFindsTheActionWhichGoesBackThroughThePicker() {
        AddSearchActivity search = openSearch();
        submit(search, "flash");
        String flashlight = context.getString(R.string.builtin_turn_on_flash_label);
        assertNotNull(withText(search.getWindow().getDecorView(), flashlight));
        assertNull(withText(search.getWindow().getDecorView(), context.getString(StringResourceIds.connect_url)));

        click(search, flashlight);
        assertTrue(search.isFinishing());
        deliver(picker, searchRequest, search);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("turn_on_flash_sdk3",
                RoutineItemConverter.decodeRoutineAction(context, shadowOf(picker).getResultIntent()).getTag());
    }

    @Test
    public void recentSearchesShowAsChipsAndTheRecentSearchScreenClearsThem() {
        AddSearchActivity search = openSearch();
        List<String> keywords = List.of("wifi", "sound", "flash", "notifications", "brightness", "website");
        for (String keyword : keywords) {
            submit(search, keyword);
        }
        search.finish();

        // Five chips and the more button, which opens every recent search.
        search = openSearch();
        assertNotNull(withText(search.findViewById(ViewIds.search_chip_group), "website"));
        assertNull(withText(search.findViewById(ViewIds.search_chip_group), "wifi"));
        click(search, context.getString(StringResourceIds.more));
        ShadowActivity.IntentForResult detailRequest = shadowOf(search).getNextStartedActivityForResult();
        HistoryDetailActivity detail = start(HistoryDetailActivity.class, detailRequest.intent);
        for (String keyword : keywords) {
            assertNotNull(keyword, withText(detail.getWindow().getDecorView(), keyword));
        }

        click(detail, context.getString(StringResourceIds.string_clear_all));
        assertTrue(detail.isFinishing());
        shadowOf(search).callOnActivityResult(detailRequest.requestCode, shadowOf(detail).getResultCode(),
                shadowOf(detail).getResultIntent());
        idle();
        assertEquals(0, RecentSearchStore.getSortedEntries(context, "routine_search_history_add_action").size());
        assertNull(withText(search.findViewById(ViewIds.search_chip_group), "website"));
        assertNotNull(withText(search.getWindow().getDecorView(), context.getString(StringResourceIds.no_recent_searches)));
    }

    /** The condition picker's search: the found condition is set up and goes back through the picker. */
    @Test
    public void aKeywordFindsTheConditionWhoseSetupGoesBackThroughThePicker() {
        AddConditionActivity conditions = start(AddConditionActivity.class, new Intent(context, AddConditionActivity.class));
        waitForTaps();
        conditions.findViewById(ViewIds.search_view_container).performClick();
        idle();
        Intent request = started(conditions);
        AddSearchActivity search = start(AddSearchActivity.class, request);
        submit(search, "batt");
        submit(search, "qzxv");
        // Clearing the field shows both saved searches in the recent-searches card.
        ((SearchView) search.findViewById(ViewIds.search_view)).setQuery("", false);
        idle();
        assertNotNull(withText(search.findViewById(ViewIds.recent_searches_card_view), "batt"));
        assertNotNull(withText(search.findViewById(ViewIds.recent_searches_card_view), "qzxv"));
        assertNull(withText(search.getWindow().getDecorView(), context.getString(StringResourceIds.no_recent_searches)));
        submit(search, "message");
        assertNull(withText(search.getWindow().getDecorView(), "Wi-Fi"));

        setUpMessage(search, chooseCondition(search, "Message received"), "Anna");
        assertTrue(search.isFinishing());
        deliver(conditions, request, search);
        assertEquals(Activity.RESULT_OK, shadowOf(conditions).getResultCode());
        RoutineCondition chosen = RoutineItemConverter.decodeRoutineCondition(context, shadowOf(conditions).getResultIntent());
        assertEquals("From Anna", chosen.getInstance().getLabel());
    }
}
