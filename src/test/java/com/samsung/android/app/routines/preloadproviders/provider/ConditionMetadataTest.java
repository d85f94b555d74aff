package com.samsung.android.app.routines.preloadproviders.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ConditionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ProviderMetaParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The metadata loader finds the app's conditions on its SDK v2 condition provider (the provider
 * that answers for them), each with the setup screen the builder opens: the place condition the
 * place picker, the time condition its time screen; those without one, such as manual run and the
 * contexts, come with what they need.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionMetadataTest {

    @Test
    public void theLoaderFindsThePlaceAndTimeConditionsWithTheirScreens() {
        Context context = RuntimeEnvironment.getApplication();
        ConditionsMetaItem item = new ConditionsMetaItem();
        List<List<RawCondition>> found = new ProviderMetaParser<ConditionsMetaItem, List<RawCondition>>(context,
                item.getMetaAction(), context.getPackageName(),
                "com.samsung.android.SDK.routine.ROUTINE_CONDITION_UPDATE").parseAll(item);
        Map<String, RawCondition> byTag = new HashMap<>();
        for (List<RawCondition> conditions : found) {
            for (RawCondition condition : conditions) {
                byTag.put(condition.getTag(), condition);
            }
        }
        RawCondition place = byTag.get("plugin_gps_location");
        assertNotNull(place);
        assertEquals("place", place.getCategory());
        assertEquals(".ui.location.LocationActivity", place.getConfigActivity());
        assertEquals(R.string.location_condition_label, place.getLabelResourceId());
        assertEquals(".preloadproviders.system.conditions.time.SepPreloadTimeSettingActivity",
                byTag.get("time").getConfigActivity());
        // Conditions without a setup screen are offered as they are; a context names its context.
        assertEquals("manual_execution", byTag.get("manual_execute").getCategory());
        assertNull(byTag.get("manual_execute").getConfigActivity());
        assertEquals("PROBABLY_ASLEEP", byTag.get("runestone_time_occasion/context_probably_asleep").getCorrectParam());
    }
}
