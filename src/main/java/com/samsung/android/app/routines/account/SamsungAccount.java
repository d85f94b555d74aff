/*
 * Reads account and profile state through platform services and builds the intents that start
 * account sign-in and token requests. isSignedIn and getSamsungAccountId both look up accounts of
 * type com.osp.app.signin through AccountManager, and startSignIn calls isSignedIn first so it
 * only launches sign-in when no such account exists. hasUnifiedProfileLocationData queries a
 * content provider path built once in the static block. No state is kept beyond the two Uri
 * constants, so the methods can be called in any order.
 */
package com.samsung.android.app.routines.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SamsungAccount {
    private static final Uri unifiedProfileUri;
    private static final Uri locationUri;

    static {
        unifiedProfileUri = Uri.parse("content://com.samsung.android.unifiedprofile");
        // Appending "location" to the base content Uri gives the provider path that
        // hasUnifiedProfileLocationData queries.
        locationUri = SamsungAccount.unifiedProfileUri.buildUpon().appendPath("location").build();
    }

    public static boolean isSignedIn(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        try {
            // Any count above zero means signed in. A SecurityException, thrown when the caller
            // may not read accounts, is logged and reported as not signed in.
            return (accountManager.getAccountsByType("com.osp.app.signin").length > 0);
        } catch (SecurityException e) {
            RoutineLog.error("SamsungAccountManager", "SE on Check account");
        }

        return false;
    }

    public static String getSamsungAccountId(Context context) {
        String accountId = null;

        AccountManager accountManager = AccountManager.get(context);
        if (accountManager != null) {
            try {
                Account[] samsungAccount = accountManager.getAccountsByType("com.osp.app.signin");
                if (samsungAccount.length > 0) {
                    // Only the first matching account's name is used. The result stays null when
                    // there is no account, when AccountManager is null, or when a
                    // SecurityException is caught.
                    accountId = samsungAccount[0].name;
                }
            } catch (SecurityException e) {
                RoutineLog.error("SamsungAccountManager", "SecurityException on getSamsungAccountId");
            }
        }

        return accountId;
    }

    /**
     * Only builds the intent and never starts it. startSignIn adds a flag and launches it.
     */
    public static Intent createSignInIntent(Context context) {
        Intent intent = new Intent("com.osp.app.signin.action.ADD_SAMSUNG_ACCOUNT");
        intent.putExtra("OSP_VER", "OSP_02");
        intent.putExtra("MODE", "ADD_ACCOUNT");
        intent.putExtra("client_id", "YOUR_CLIENT_ID");
        intent.putExtra("mypackage", context.getPackageName());
        return intent;
    }

    public static boolean hasUnifiedProfileLocationData(Context context) {
        // try-with-resources closes the cursor on every path, and a null cursor is skipped rather
        // than closed. The selection keeps only rows whose category and location_type are in the
        // listed sets.
        try (Cursor cursor = context.getContentResolver().query(SamsungAccount.locationUri,
                (String[]) null,
                "category IN(1, 2, 4) AND location_type IN(1, 3, 5, 7)",
                null,
                null)) {

            // An empty result and any exception both give false, so callers cannot tell "no data"
            // from "query failed".
            if ((cursor != null) && (cursor.getCount() > 0)) {
                return true;
            }
        } catch (Exception e) {
            RoutineLog.info("SamsungAccountManager", "isUnifiedProfileLocationDataExists: can not get location data");
            return false;
        }
        return false;
    }

    public static void requestAccessToken(Activity activity, int requestCode) {
        Intent intent = new Intent("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN");
        intent.putExtra("client_id", "YOUR_CLIENT_ID");
        // The result comes back to the activity's onActivityResult under the caller's requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startSignIn(Context context) {
        if (!isSignedIn(context)) {
            Intent intent = createSignInIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both checks must pass: an activity must resolve the intent, and
            // startActivityForResult exists only on Activity. If either fails, nothing is launched
            // and nothing is logged. The result arrives with request code 5000.
            if ((intent.resolveActivity(context.getPackageManager()) != null) && (context instanceof Activity)) {
                try {
                    ((Activity) context).startActivityForResult(intent, 5000);
                } catch (ActivityNotFoundException e) {
                    RoutineLog.error("SamsungAccountManager", "enterSignIn : " + e.toString());
                }
            }

        }
    }
}
