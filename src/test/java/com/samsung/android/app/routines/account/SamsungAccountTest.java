package com.samsung.android.app.routines.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host has no account of the maker's account app: the app is signed out. */
@RunWith(RobolectricTestRunner.class)
public class SamsungAccountTest {
    @Test
    public void signedOutAndSignInOpensNothingWithoutTheAccountApp() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(SamsungAccount.isSignedIn(context));
        assertNull(SamsungAccount.getSamsungAccountId(context));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SamsungAccount.startSignIn(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
