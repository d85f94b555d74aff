package com.samsung.android.app.routines.builtin;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ActionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ConditionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.InstalledAppMetaParser;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.ExtraKey;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The metadata loader finds the app's own SDK v3 items in its manifest, each with the setup screen
 * the builder opens for it; a tag with no built-in handler gets the fallback answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltInItemsTest {

    @Test
    public void theMetadataLoaderReadsTheBuiltInItemsAndTheirSetupScreens() {
        Context context = RuntimeEnvironment.getApplication();
        ActionListMetaItem actionList = new ActionListMetaItem();
        List<List<RawAction>> actions = new InstalledAppMetaParser<ActionListMetaItem, List<RawAction>>(
                context, actionList.getActionTagName(), context.getPackageName()).parseAll(actionList);
        Map<String, RawAction> byTag = new HashMap<>();
        for (RawAction action : actions.get(0)) {
            byTag.put(action.getTag(), action);
        }
        assertEquals(13, byTag.size());
        assertEquals("v3", byTag.get("delay_action").getComponentType());
        assertEquals("@template/TOGGLE", byTag.get("wifi_on_sdk3").getConfigActivity());
        assertEquals(".preloadproviders.v3.settings.actions.website.UrlActionConfigActivity",
                byTag.get("connect_url_sdk3").getConfigActivity());
        assertEquals("irreversible", byTag.get("sound_sdk3").getAttributes());

        ConditionListMetaItem conditionList = new ConditionListMetaItem();
        List<List<RawCondition>> conditions = new InstalledAppMetaParser<ConditionListMetaItem, List<RawCondition>>(
                context, conditionList.getConditionTagName(), context.getPackageName()).parseAll(conditionList);
        List<String> tags = new ArrayList<>();
        for (RawCondition condition : conditions.get(0)) {
            tags.add(condition.getTag());
        }
        assertEquals(List.of("wifi_on_sdk3", "message_received"), tags);
    }

    @Test
    public void anUnknownTagGetsTheFallbackAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
        EngineCalls unknownAction = EngineCalls.action(context, "no_such_action", 1L);
        assertEquals(SupportStatus.NOT_SUPPORTED.getValue(), unknownAction.result(CallMethod.IS_SUPPORT, EngineCalls.values()));
        assertEquals(ActionResult.ActionResultCode.FAIL_NOT_AVAILABLE.getValue(),
                unknownAction.result(CallMethod.PERFORM_ACTION, EngineCalls.values()));
        assertEquals(context.getString(StringIds.action_invalid_message_general_error), unknownAction.errorMessage(0));

        EngineCalls unknownCondition = EngineCalls.condition(context, "no_such_condition", 1L);
        assertEquals(ConditionSatisfaction.ERROR_UNDETERMINED.getValue(),
                unknownCondition.result(CallMethod.IS_SATISFIED, EngineCalls.values()));
        Bundle invalid = unknownCondition.call(CallMethod.IS_VALID, EngineCalls.values());
        assertEquals("Condition no_such_condition Not found!",
                unknownCondition.errorMessage(invalid.getInt(ExtraKey.RESULT_INT.getKey())));
    }
}
