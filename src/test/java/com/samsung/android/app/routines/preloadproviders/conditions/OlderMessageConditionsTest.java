package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.samsung.android.app.routines.core.migration.RoutineDataMigrator;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.MessageConditionHandler;
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Routines made with the older message conditions (from someone, including words), whose tags no
 * condition of this version serves: once restored, the program migrates them to the message
 * condition with their senders and words, and a text with one of the words makes it hold.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMessageConditionsTest {

    @Test
    public void olderMessageConditionsBecomeTheMessageConditionWithTheirSendersAndWords() {
        Context context = RuntimeEnvironment.getApplication();
        ConditionTestSupport stored = new ConditionTestSupport(context);
        stored.storeRoutine("Running late", "message_include_keyword", "dinner;late");
        // As the older sender screen (a contact screen) saved it: the contacts as a JSON text.
        JsonObject fromAnn = new JsonObject();
        fromAnn.addProperty("type", "2");
        fromAnn.addProperty("contacts", "[{\"id\":\"7\",\"number\":\"+15550100\",\"name\":\"Ann\"}]");
        stored.storeRoutine("From Ann", "message_from_someone", fromAnn.toString());

        // As the backup restore does once the routines are written.
        new RoutineDataMigrator().migrate(context);
        String pkg = context.getPackageName();
        assertTrue(DaoProvider.getConditionDao().getRawConditionInstances(context, "message_include_keyword", pkg).isEmpty());
        List<RawConditionInstance> migrated =
                DaoProvider.getConditionDao().getRawConditionInstances(context, "message_received", pkg);
        assertEquals(2, migrated.size());
        ParameterValues words = null;
        ParameterValues ann = null;
        for (RawConditionInstance instance : migrated) {
            ParameterValues values = ParameterValues.fromJsonString(instance.getIntentParam());
            if ("1".equals(values.getString("sender_type", null))) {
                words = values;
            } else {
                ann = values;
            }
        }
        assertArrayEquals(new String[] {"dinner", "late"}, words.getStringArray("keywords"));
        assertEquals("2", ann.getString("sender_type", null));
        assertEquals("[{\"id\":\"7\",\"number\":\"+15550100\",\"name\":\"Ann\"}]", ann.getString("contacts", null));

        // The message that the receivers keep: a text from anyone with one of the words holds.
        Pref.putSharedPrefsData(context, "pref_key_message_number", "+15550199");
        Pref.putSharedPrefsData(context, "pref_key_message_display_name", "+15550199");
        Pref.putSharedPrefsData(context, "pref_key_message_body", "Running late, sorry");
        List<ConditionSatisfaction> answers = new ArrayList<>();
        new MessageConditionHandler().isSatisfied(context, "message_received", words, migrated.get(0).getUuid(), answers::add);
        assertEquals(List.of(ConditionSatisfaction.SATISFIED), answers);
    }
}
