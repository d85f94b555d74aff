/*
 * Drives the routine list on the edge panel: builds the panel views, and handles taps on list rows
 * by running or stopping the tapped routine and showing a toast. getRemoteViews shows either an
 * empty-state container that opens the settings screen, or a list filled by
 * RoutineEdgeRemoteViewsService. Each row's fill-in intent adds the routine id, effective enable
 * flag and name to one broadcast template aimed back at this provider. A tap on a locked secure
 * device is handed to the keyguard with a new action and re-delivered here after unlock. After
 * each handled tap, every panel instance is rebuilt and told its list data changed.
 */
package com.samsung.android.app.routines.edge;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineEdgeProvider extends SlookCocktailProvider {

  /**
   * Set as the list's click-template action in getRemoteViews, so every row tap arrives here with
   * this action.
   */
  static final String ACTION_WIDGET_CLICKED = "com.samsung.android.app.routines.widget_clicked";
  /**
   * Action for a deferred tap; it is handled without re-checking the lock, because it is only
   * queued while locked.
   */
  static final String ACTION_UNLOCK_WIDGET_CLICKED =
      "com.samsung.android.app.routines.unlock_widget_clicked";
  /**
   * These three keys are written by the factory's fill-in intents and read back in updateState.
   */
  static final String EXTRAS_ROUTINE_ID = "routine_id";
  static final String EXTRAS_ROUTINE_ENABLE = "routine_enable";
  static final String EXTRAS_ROUTINE_NAME = "routine_name";

  private final String TAG = RoutineEdgeProvider.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
    String action = intent.getAction();

    if (ACTION_WIDGET_CLICKED.equals(action)) {
      KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
      // Deferral needs the keyguard both locked and secure; a locked but insecure keyguard runs
      // the tap at once.
      if (km != null && km.isKeyguardLocked() && km.isKeyguardSecure()) {
        /* Defer the click until the user has unlocked the device */
        intent.setAction(ACTION_UNLOCK_WIDGET_CLICKED);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Wraps the same intent, now with the unlock action and still holding the row's extras;
        // FLAG_UPDATE_CURRENT with request code 0 replaces earlier extras, so the latest deferred
        // tap wins.
        PendingIntent afterUnlockPendingIntent = PendingIntent
            .getBroadcast(context.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Intent newIntent = new Intent();
        // Passes the keyguard manager, the deferred broadcast and an empty intent to the wrapper,
        // which takes the after-unlock step; nothing runs here.
        SemApiWrapper.setPendingIntentAfterUnlock(km, afterUnlockPendingIntent, newIntent);
        RoutineLog.d(TAG, "onReceive: send to keyguard");
      } else {
        runClickedEdgeItem(context, intent);
      }
    } else if (ACTION_UNLOCK_WIDGET_CLICKED.equals(action)) {
      runClickedEdgeItem(context, intent);
    }
  }

  /**
   * State changes before the redraw so rebuilt rows read the new toggle state.
   */
  private void runClickedEdgeItem(Context context, Intent intent) {
    updateState(context, intent);
    updateCocktail(context);
  }

  @Override
  public void onUpdate(Context context, SlookCocktailManager cocktailManager, int[] cocktailIds) {
    // Views are rebuilt for each id, so the routine list is queried once per panel instance.
    for (int cocktailId : cocktailIds) {
      cocktailManager.updateCocktail(cocktailId, getRemoteViews(context), getRemoteHelpView(context));
    }
    super.onUpdate(context, cocktailManager, cocktailIds);
  }

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);
  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);
  }

  @Override
  public void onVisibilityChanged(Context context, int cocktailId, int visibility) {
    super.onVisibilityChanged(context, cocktailId, visibility);
    // Refreshes only when the panel becomes shown; other visibility changes just go to the
    // superclass.
    if (SlookCocktailManager.COCKTAIL_VISIBILITY_SHOW == visibility) {
      updateCocktail(context);
    }
  }

  private RemoteViews getRemoteViews(Context context) {
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.routine_edge_layout);

    RoutineManager routineMgr = RoutineManager.getInstance(context);
    List<Routine> list = routineMgr.getRoutineList(context, false, true);

    // Empty list: hide the list and show a container whose tap opens the settings activity.
    if (list.isEmpty()) {
      remoteViews.setViewVisibility(R.id.list_view, View.GONE);
      remoteViews.setViewVisibility(R.id.edge_no_item_container, View.VISIBLE);

      Intent intent = new Intent();
      intent.setComponent(new ComponentName(context, RoutineSettingsMainTabActivity.class));
      remoteViews.setOnClickPendingIntent(R.id.edge_no_item_container, PendingIntent
          .getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    } else {
      remoteViews.setViewVisibility(R.id.edge_no_item_container, View.GONE);
      remoteViews.setViewVisibility(R.id.list_view, View.VISIBLE);

      // Row views come from the service's factory rather than being built here.
      Intent intent = new Intent(context,
          RoutineEdgeRemoteViewsService.class);
      remoteViews.setRemoteAdapter(R.id.list_view, intent);

      // Explicit broadcast to this provider; each row's fill-in intent merges its extras into this
      // template when tapped.
      Intent edgeIntent = new Intent(
          context.getApplicationContext(),
          RoutineEdgeProvider.class);
      edgeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      edgeIntent.setAction(ACTION_WIDGET_CLICKED);
      PendingIntent edgePendingIntent = PendingIntent.getBroadcast(
          context.getApplicationContext(), 0, edgeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      /* Set the PendingIntent template for the item that is not separated by the PendingIntent */
      remoteViews.setPendingIntentTemplate(R.id.list_view,
          edgePendingIntent);
    }

    return remoteViews;
  }

  private RemoteViews getRemoteHelpView(Context context) {
    return new RemoteViews(context.getPackageName(),
        R.layout.routine_edge_help_layout);
  }

  /**
   * Toggles the tapped routine and toasts the result. Example: enabled routine, toggle off, so
   * toggleOn is true; on success the run_routine text is shown. A missing extras bundle, a
   * disabled routine or a failed manual run all fall back to the disable_routine text.
   */
  private void updateState(Context context, Intent intent) {
    String msg = null;

    Bundle extras = intent.getExtras();
    String routineName = "";

    if (extras != null) {
      // Missing keys read as 0 and false, so a bundle without the enable flag takes the disable
      // path.
      int routineId = extras.getInt(EXTRAS_ROUTINE_ID);
      boolean routineEnable = extras.getBoolean(EXTRAS_ROUTINE_ENABLE);
      routineName = extras.getString(EXTRAS_ROUTINE_NAME);

      RoutineLog.d(TAG, "updatePanelView() routineId=" + routineId + ", enable=" + routineEnable);

      if (routineEnable) {
        boolean originToggleOn = Utils.isRoutineToggleOn(context, routineId);
        boolean toggleOn = !originToggleOn;
        boolean success =
            RoutineManager.getInstance(context).manualRunActionByRoutineId(routineId, toggleOn);
        if (success) {
          if (toggleOn) {
            msg = context.getResources().getString(R.string.run_routine, routineName);
          } else {
            msg = context.getResources().getString(R.string.stop_routine, routineName);
          }
        }
      }
    }

    if (msg == null) {
      msg = context.getResources().getString(R.string.disable_routine, routineName);
    }
    Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    toast.show();
  }

  /**
   * Covers every panel instance of this component, not only the one tapped.
   */
  private void updateCocktail(Context context) {
    ComponentName edge = new ComponentName(context, RoutineEdgeProvider.class);
    SlookCocktailManager edgeRoutineManager = SlookCocktailManager.getInstance(context);
    int[] edgeIds = edgeRoutineManager.getCocktailIds(edge);

    for (int id : edgeIds) {
      edgeRoutineManager.updateCocktail(id, getRemoteViews(context),
          getRemoteHelpView(context));
      /* Calls the RemoteViewsFactory.onDataSetChanged() */
      edgeRoutineManager.notifyCocktailViewDataChanged(id, R.id.list_view);
    }
  }
}
