package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ActionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ProviderMetaParser;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preloadproviders.commandprovider.actions.PreloadCommandProviderAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's actions as the metadata loader finds them on its provider, each served by the
 * registry; a tag the registry does not know is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionRegistryTest {

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
    }

    private static List<RawAction> declaredActions() {
        ProviderMetaParser<ActionsMetaItem, List<RawAction>> parser = new ProviderMetaParser<>(context(),
                new ActionsMetaItem().getMetaAction(), context().getPackageName(),
                "com.samsung.android.SDK.routine.ROUTINE_ACTION_UPDATE");
        List<RawAction> actions = new ArrayList<>();
        for (List<RawAction> list : parser.parseAll(new ActionsMetaItem())) {
            actions.addAll(list);
        }
        return actions;
    }

    @Test
    public void everyDeclaredActionIsServedByTheRegistry() {
        List<RawAction> actions = declaredActions();
        assertTrue(actions.size() > 50);
        for (RawAction declared : actions) {
            AbstractAction action = (AbstractAction) PreloadFactoryHolder.getFactory().getStore(declared.getTag());
            assertNotNull(declared.getTag(), action);
            // Each setup screen that the metadata names is a class of the app.
            if (declared.getConfigActivity() != null) {
                try {
                    Class.forName(context().getPackageName() + declared.getConfigActivity());
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(declared.getTag() + ": " + declared.getConfigActivity());
                }
            }
        }
        RawAction wifi = actions.stream().filter(a -> a.getTag().equals("wifi_on")).findFirst().get();
        assertEquals(1, wifi.getSupportNegative());
        assertEquals("connection_setting", wifi.getCategory());
    }

    @Test
    public void unknownTagsAreRefused() {
        assertNull(PreloadFactoryHolder.getFactory().getStore("no_such_action"));
        assertNull(PreloadFactoryHolder.getFactory().getStore(""));
        // The provider reports no current value, and the engine gets no result for a run.
        assertEquals("", current("no_such_action"));
        assertEquals(ExecutionResult.ResultCode.RESULT_UNKNOWN,
                PreloadActions.perform(action("no_such_action", "1", false)));
        // Command URIs that no entry names go to the command providers' action.
        assertTrue(PreloadFactoryHolder.getFactory().getStore("command://com.example.lights/on")
                instanceof PreloadCommandProviderAction);
    }
}
