/*
 * Builds an implicit intent for the interim page and restricts it with setPackage to the calling
 * context's own package. There are two entry points: a home launch marked as coming from a widget,
 * and a search launch that carries the target package, the action id and the keyword.
 */
package com.samsung.android.app.routines.ui.interim;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.intent.webview.WebIntentFactory;

public class InterimIntentFactory implements WebIntentFactory {
    /**
     * One Intent is created per factory, and both methods write into and return it, so extras and
     * flags from an earlier call stay on it unless overwritten.
     */
    private final Intent interimIntent = new Intent("com.samsung.android.app.routines.START_INTERIM_PAGE");

    @Override // com.samsung.android.app.routines.intent.webview.WebIntentFactory
    public Intent createHomeIntent(Context context) {
        // setFlags replaces any flags already present, leaving only CLEAR_TOP; createUrlIntent
        // sets no flags of its own.
        this.interimIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.interimIntent.setPackage(context.getPackageName());
        this.interimIntent.putExtra("source", "widget");
        this.interimIntent.putExtra("keyword", "manual");
        return this.interimIntent;
    }

    @Override // com.samsung.android.app.routines.intent.webview.WebIntentFactory
    public Intent createUrlIntent(Context context, String packageName, String actionId, String keyword) {
        this.interimIntent.setPackage(context.getPackageName());
        this.interimIntent.putExtra("package_name", packageName);
        this.interimIntent.putExtra("action_tag", actionId);
        this.interimIntent.putExtra("keyword", keyword);
        this.interimIntent.putExtra("source", "search");
        return this.interimIntent;
    }
}
