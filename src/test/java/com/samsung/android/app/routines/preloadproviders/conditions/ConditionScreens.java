package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.samsung.android.app.routines.configui.ConfigUiLauncher;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ConditionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ProviderMetaParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Opens a built-in condition's setup screen the way the program does: the metadata loader reads
 * the condition (with its setup screen) from the app's condition provider, and ConfigUiLauncher
 * starts that screen for the saved condition.
 */
final class ConditionScreens {
    private ConditionScreens() {
    }

    /** The condition as the metadata loader reads it from the app's condition provider. */
    private static RawCondition raw(String tag) {
        Context context = RuntimeEnvironment.getApplication();
        ConditionsMetaItem item = new ConditionsMetaItem();
        List<List<RawCondition>> found = new ProviderMetaParser<ConditionsMetaItem, List<RawCondition>>(context,
                item.getMetaAction(), context.getPackageName(),
                "com.samsung.android.SDK.routine.ROUTINE_CONDITION_UPDATE").parseAll(item);
        for (List<RawCondition> conditions : found) {
            for (RawCondition raw : conditions) {
                if (tag.equals(raw.getTag())) {
                    return raw;
                }
            }
        }
        throw new AssertionError("no condition declared for " + tag);
    }

    /** The declared condition stored, as the metadata loader stores what it finds. */
    static void offer(String tag) {
        RuntimeEnvironment.getApplication().getContentResolver().insert(RawCondition.CONTENT_URI, raw(tag).makeContentValue());
    }

    /** The condition as the metadata loader declares it, saved with the given parameter. */
    static RoutineCondition declared(String tag, String param) {
        RawCondition raw = raw(tag);
        RoutineCondition condition = new RoutineCondition();
        condition.setTag(tag);
        condition.setPackageName(RuntimeEnvironment.getApplication().getPackageName());
        condition.setComponentName(raw.getComponentName());
        condition.setConfigActivity(raw.getConfigActivity());
        if (param != null) {
            ConditionInstance instance = new ConditionInstance();
            instance.updateParams(null, param);
            condition.setInstance(instance);
        }
        return condition;
    }

    /** The setup screen that ConfigUiLauncher starts for the declared condition, opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String tag, String param) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigUiLauncher.launchConfigUi(host, declared(tag, param), 3, true);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no setup screen started for " + tag, started);
        try {
            Class<T> cls = (Class<T>) Class.forName(started.intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(cls, started.intent).setup().get();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's answer: OK with its result intent. */
    static Intent result(Activity screen) {
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /** Hands the screen the result of the picker it started. */
    static void answer(Activity screen, Intent data) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", picker);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
