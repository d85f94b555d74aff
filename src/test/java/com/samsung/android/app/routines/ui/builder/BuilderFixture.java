package com.samsung.android.app.routines.ui.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.builtin.BuiltInActionHandler;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.builtin.BuiltInConditionHandler;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ActionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ConditionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.ContentSetter;
import com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate.SupportStateUpdater;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ActionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ConditionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.xml.RoutineMetaLoader;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;
import com.samsung.android.app.routines.ui.builder.add.condition.AddConditionActivity;
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionCategoryCatalog;
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorActivity;
import com.samsung.android.app.routines.ui.builder.profile.MyRoutineProfileActivity;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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
        store(context, new MetadataCollection());
    }

    /**
     * The app's items of both generations, as the metadata loader's job merges them: its SDK v2
     * providers' declarations too.
     */
    static void discoverAll(Context context) {
        store(context, new RoutineMetaLoader(new ConditionsMetaItem(), new ActionsMetaItem())
                .createCollection(context, context.getPackageName()));
    }

    private static void store(Context context, MetadataCollection collection) {
        PreloadInteractions.setFactory(new SepPreloadFactory());
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
        collection.merge(new RoutineMetaLoader(new ConditionListMetaItem(), new ActionListMetaItem())
                .createCollection(context, context.getPackageName()));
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

    /** The routine database can outlive a test in this JVM: the next test starts without routines. */
    static void deleteRoutines(Context context) {
        for (Routine routine : DaoProvider.getRoutineDao().getRoutines(context, false, false)) {
            DaoProvider.getRoutineDao().deleteRoutine(context, routine);
        }
    }

    /** The unlock action, as its provider offers it, on a phone with a secure lock. */
    static void offerUnlockAction(Context context) {
        RawAction unlock = new RawAction();
        unlock.setTag("trust_lock");
        unlock.setPackageName(context.getPackageName());
        unlock.setCategory("lock_screen");
        unlock.setLabelResourceId(StringResourceIds.trust_action_label);
        unlock.setSupportState(1);
        context.getContentResolver().insert(RawAction.CONTENT_URI, unlock.makeContentValue());
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
    }

    /** The editor as the main screen's add tab opens it, through the navigation guide. */
    static RoutineEditorActivity openEditor(Context context) {
        return start(RoutineEditorActivity.class, NavigationGuideHolder.getNavGuide().getRoutineIntents()
                .createRoutineIntent(context, Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** Taps the condition on the picker; its setup screen (through ConfigUiLauncher) is returned. */
    static Intent chooseCondition(Activity picker, String label) {
        waitForTaps();
        click(picker, label);
        return started(picker);
    }

    /** The message condition's setup screen returns the contact. */
    static void setUpMessage(Activity picker, Intent setup, String contact) {
        shadowOf(picker).receiveResult(setup, Activity.RESULT_OK, new Intent()
                .putExtra("label_params", "From " + contact)
                .putExtra("intent_params", "{\"contact\":\"" + contact + "\"}"));
        idle();
    }

    static void addMessageCondition(RoutineEditorActivity editor, String contact) {
        click(editor, "Add conditions");
        Intent add = started(editor);
        AddConditionActivity picker = start(AddConditionActivity.class, add);
        setUpMessage(picker, chooseCondition(picker, "Message received"), contact);
        deliver(editor, add, picker);
    }

    /**
     * The condition picker that the request opens, scrolled to the condition's row under its
     * category's title, and the row tapped. The picker is returned; what it started, if anything,
     * is its setup.
     */
    static AddConditionActivity pickCondition(Intent add, int category, int label) {
        AddConditionActivity picker = start(AddConditionActivity.class, add);
        RecyclerView list = list(picker.getWindow().getDecorView());
        String under = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            for (int title : ConditionCategoryCatalog.INSTANCE.getCategoryTitles().values()) {
                if (withText(row, picker.getString(title)) != null) {
                    under = picker.getString(title);
                }
            }
            View text = withText(row, picker.getString(label));
            if (text != null && picker.getString(category).equals(under)) {
                waitForTaps();
                while (!text.isClickable()) {
                    text = (View) text.getParent();
                }
                text.performClick();
                idle();
                return picker;
            }
        }
        throw new AssertionError(picker.getString(label) + " is not listed under " + picker.getString(category));
    }

    /** The first shown list under the view. */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The action picker that the request opens: the category, then the action in it (scrolled to). */
    static AddActionActivity pickAction(Intent add, String category, String label) {
        AddActionActivity picker = start(AddActionActivity.class, add);
        waitForTaps();
        click(picker, category);
        RecyclerView list = list(picker.getWindow().getDecorView());
        for (int i = 0; withText(list, label) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        waitForTaps();
        click(picker, label);
        return picker;
    }

    static void addAction(RoutineEditorActivity editor, String category, String label) {
        click(editor, "Add actions");
        Intent add = started(editor);
        deliver(editor, add, pickAction(add, category, label));
    }

    /** The save card at the bottom of the editor. */
    static View saveButton(RoutineEditorActivity editor) {
        return (View) withText(editor.findViewById(ViewIds.bottom_layout), editor.getString(StringResourceIds.save)).getParent();
    }

    /** The profile step that the editor's save opens. */
    static MyRoutineProfileActivity openProfile(RoutineEditorActivity editor) {
        saveButton(editor).performClick();
        idle();
        assertTrue("the save went no further: " + ShadowToast.getTextOfLatestToast(),
                shadowOf(editor).peekNextStartedActivity() != null);
        Intent request = started(editor);
        assertEquals(MyRoutineProfileActivity.class.getName(), request.getComponent().getClassName());
        return start(MyRoutineProfileActivity.class, request);
    }

    /** The profile step's done, its routine handed back to the editor. */
    static void finishProfile(RoutineEditorActivity editor, MyRoutineProfileActivity profile) {
        profile.findViewById(ViewIds.done_button).performClick();
        idle();
        deliver(editor, profile.getIntent(), profile);
    }

    /** The editor saves on an io thread and answers on the main thread. */
    static void awaitSave(Activity editor, String toast) {
        for (int i = 0; i < 100 && !editor.isFinishing() && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The routine named on the profile step and saved. */
    static void saveAs(RoutineEditorActivity editor, String name) {
        MyRoutineProfileActivity profile = openProfile(editor);
        ((EditText) profile.findViewById(ViewIds.edit_routine_name)).setText(name);
        finishProfile(editor, profile);
        awaitSave(editor, name + " saved.");
        assertTrue(ShadowToast.getTextOfLatestToast(), editor.isFinishing());
    }
}
