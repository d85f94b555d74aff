package com.samsung.android.app.routines.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.datamodel.data.Routine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The details' share request registers the routine with the share server (after
 * the account app hands over a token) and offers its link; the stop-sharing request deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRequestTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        OtherApps.install(context);
        shadowOf(AccountManager.get(context)).addAccount(new Account("user@example.com", "com.osp.app.signin"));
    }

    private static Intent request(Context context, ShareRequestStartType type, Bundle extras) {
        Bundle bundle = new Bundle(extras);
        bundle.putSerializable("start_type", type);
        return new Intent(context, RoutineShareRequestActivity.class).putExtras(bundle);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private String share(Routine routine) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putParcelable("share_routine_object", routine);
        Activity activity = Robolectric.buildActivity(RoutineShareRequestActivity.class,
                request(context, ShareRequestStartType.REGISTER, extras)).setup().get();
        Intent tokenRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN", tokenRequest.getAction());
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(tokenRequest, Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1"));

        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no link offered: " + ShadowToast.getTextOfLatestToast(), chooser[0]);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        String text = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        String prefix = OtherApps.shareServer().getUrl() + "routine/";
        assertTrue(text, text.contains(prefix));
        return text.substring(text.indexOf(prefix) + prefix.length()).trim();
    }

    private Activity stopSharing(String guid) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("share_routine_guid", guid);
        Activity activity = Robolectric.buildActivity(RoutineShareRequestActivity.class,
                request(context, ShareRequestStartType.DELETE, extras)).setup().get();
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void registersTheRoutineThenDeletesItsLink() throws Exception {
        Routine routine = new Routine();
        routine.setName("Evening");
        routine.setManualRoutine(true);

        String guid = share(routine);
        assertTrue(OtherApps.shareServer().getSharedGuids().contains(guid));

        assertTrue(stopSharing(guid).isFinishing());
        assertEquals(context.getString(com.samsung.android.app.routines.ui.R.string.share_request_deleted),
                ShadowToast.getTextOfLatestToast());
        assertFalse(OtherApps.shareServer().getSharedGuids().contains(guid));
    }

    @Test
    public void deletingALinkTheServerDoesNotKnowReportsItsCode() throws Exception {
        Routine routine = new Routine();
        routine.setName("Morning");
        share(routine);

        stopSharing("no-such-link");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("40001"));
    }

    @Test
    public void withoutAnAccountNothingIsSent() {
        shadowOf(AccountManager.get(context)).removeAllAccounts();
        Bundle extras = new Bundle();
        extras.putParcelable("share_routine_object", new Routine());
        Activity activity = Robolectric.buildActivity(RoutineShareRequestActivity.class,
                request(context, ShareRequestStartType.REGISTER, extras)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(com.samsung.android.app.routines.ui.R.string.share_request_sign_in),
                ShadowToast.getTextOfLatestToast());
    }
}
