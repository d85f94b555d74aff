/*
 * Connects app-widget clicks to a caller-supplied OnClickHandler, either for a newly built
 * AppWidgetHost or for one AppWidgetHostView. Each interaction handler takes the fill-in intent
 * from the RemoteResponse's launch options and asks the caller's handler first. Only when that
 * returns true does it launch the PendingIntent through the static onClickHandler, and the launch
 * result becomes the interaction's result.
 */
package com.samsung.lib.routine.frameworkreflector;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;

public class RemoteViewsReflector {

    /**
     * The return value decides whether the click goes ahead: true lets the wrapper launch the
     * pending intent, false drops it and reports the interaction as unhandled.
     */
    public interface OnClickHandler {
        public boolean onClickHandler(View view, PendingIntent pendingIntent, Intent fillInIntent);
    }
    private final static String TAG = RemoteViewsReflector.class.getSimpleName();
    /**
     * Private because every member is static.
     */
    private RemoteViewsReflector() {
    }
    public static AppWidgetHost createAppWidgetHost(final Context context, int hostId, final OnClickHandler myHandler, Looper workerLooper) {
        return new AppWidgetHost(context, hostId, new RemoteViews.InteractionHandler() {
            @Override
            public boolean onInteraction(final View view, final PendingIntent pendingIntent, final RemoteViews.RemoteResponse response) {
                // Only the Intent half of the pair is passed on; the ActivityOptions half is not
                // used.
                Pair<Intent, ActivityOptions> options = response.getLaunchOptions(view);
                return myHandler.onClickHandler(view, pendingIntent, options.first) ? RemoteViewsReflector.onClickHandler(view, pendingIntent, options.first) : false;
            }
        }, workerLooper);
    }
    // Starts the pending intent's sender in a new task.
    public static boolean onClickHandler(final View view, final PendingIntent pendingIntent, final Intent fillInIntent) {
        try {
            // flagsMask and flagsValues are both NEW_TASK, so that one flag is forced on in the
            // filled-in intent; no extra flags and no options bundle are given.
            view.getContext().startIntentSender(pendingIntent.getIntentSender(), fillInIntent,
                                                 Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_NEW_TASK, 0, null);
            return true;
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Cannot send pending intent: ", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Cannot send pending intent due to unknown exception: ", e);
            return false;
        }
    }
    /**
     * Replaces this one view's interaction handler, so only its clicks go through myHandler.
     */
    public static void setOnClickHandler(AppWidgetHostView view, final OnClickHandler myHandler) {
        view.setInteractionHandler(new RemoteViews.InteractionHandler() {
            public boolean onInteraction(final View view, final PendingIntent pendingIntent, final RemoteViews.RemoteResponse response) {
                Pair<Intent, ActivityOptions> options = response.getLaunchOptions(view);
                return myHandler.onClickHandler(view, pendingIntent, options.first) ? RemoteViewsReflector.onClickHandler(view, pendingIntent, options.first) : false;
            }
        });
    }
}
