package com.samsung.android.app.routines.ui.builder;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.app.routines.builtin.BuiltInActionHandler;
import com.samsung.android.app.routines.builtin.BuiltInConditionHandler;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.ContentSetter;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.SupportStateUpdater;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ActionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ConditionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.xml.RoutineMetaLoader;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.robolectric.Robolectric;

/** What the builder's tests share: the app's items as discovery finds them, and the screens' hand-offs. */
final class BuilderFixture {
    private BuilderFixture() {
    }

    /**
     * The app's own conditions and actions, as discovery stores them: read from the app's metadata,
     * written to the routine provider and given the support state their handlers answer (the
     * handlers and the preload factory registered as the Application registers them).
     */
    static void discover(Context context) {
        PreloadInteractions.setFactory(new SepPreloadFactory());
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
        MetadataCollection collection = new RoutineMetaLoader(new ConditionListMetaItem(), new ActionListMetaItem())
                .createCollection(context, context.getPackageName());
        new ContentSetter().updateRoutineItems(context, collection, context.getPackageName());
        new SupportStateUpdater().updateSupportStates(context, collection);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list row takes taps 350 ms (of wall-clock time) after it is made and after its last tap. */
    static void waitForTaps() {
        idle();
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that the activity started last, as the system would hand it on. */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The started screen's result, delivered back to the activity that asked for it. */
    static void deliver(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** The shown view whose text is the given one, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that shows the text (the clickable view around it). */
    static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
