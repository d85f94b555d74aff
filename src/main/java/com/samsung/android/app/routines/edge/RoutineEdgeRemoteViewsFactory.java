/*
 * Supplies the rows of the edge panel list. It keeps a snapshot of the routine list in mItem,
 * loaded in onCreate and reloaded in onDataSetChanged, which the provider triggers after each
 * handled tap. getViewAt builds one row from the snapshot: the title, a description made of the
 * condition lines then the action lines, on/off styling, and a fill-in intent whose extras merge
 * into the provider's click template.
 */
package com.samsung.android.app.routines.edge;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.text.SpannableStringBuilder;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RoutineEdgeRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

  private final String TAG = RoutineEdgeRemoteViewsFactory.class.getSimpleName();
  private Context mContext;
  /**
   * Row source for getCount and getViewAt; replaced in place on each reload.
   */
  private ArrayList<Routine> mItem = new ArrayList<>();

  public RoutineEdgeRemoteViewsFactory(Context context, Intent intent) {
    mContext = context.getApplicationContext();
  }

  @Override
  public void onCreate() {
    /* Load the routine list into mItem */
    updateItems();
  }

  @Override
  public void onDataSetChanged() {
    /* Reload the routine list into mItem */
    updateItems();
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public int getCount() {
    return mItem == null ? 0 : mItem.size();
  }

  @Override
  public RemoteViews getViewAt(int position) {
    // Position is expected within getCount, i.e. the current snapshot size.
    Routine item = mItem.get(position);

    if (null == item) {
      return null;
    }

    RoutineLog.d(TAG, "getViewAt() position=" + position + ", routineId=" + item.getId());

    RemoteViews rv = new RemoteViews(mContext.getPackageName(),
        R.layout.routine_edge_item_view);

    // A null action or condition list falls back to a fixed phrase built from the routine name.
    String actionsDesc = item.getActions() != null ? composeActionsText(item.getActions()) : "action of " + item.getName();
    String conditionsDesc = item.getConditions() != null ? composeConditionsText(item.getConditions()) : "condition of " + item.getName();

    rv.setTextViewText(R.id.edge_item_title, item.getName());
    rv.setTextViewText(R.id.edge_item_description, conditionsDesc + " " + actionsDesc);

    // With 7 or more rows, only the first row gets extra top padding equal to the dummy-height
    // dimension; every other row, and all rows of shorter lists, get zero padding.
    if (position == 0 && mItem.size() >= 7) {
      rv.setViewPadding(R.id.edge_item_root, 0, mContext.getResources().getDimensionPixelSize(R.dimen.routine_edge_item_dummy_height),
          0, 0);
    } else {
      rv.setViewPadding(R.id.edge_item_root, 0, 0, 0, 0);
    }

    // The toggle state is read live for each row, not taken from the snapshot.
    boolean originToggleOn = Utils.isRoutineToggleOn(mContext, item.getId());

    boolean isAirCommandEnable = Utils.isRoutineServiceEnable(mContext);
    boolean enable = item.getEnable();
    // Three looks: enabled with the service on and toggled on shows "on"; enabled with the service
    // on but toggled off shows "off"; otherwise the disabled colors and background with "off".
    if (enable && isAirCommandEnable) {
      if (originToggleOn) {
        rv.setTextViewText(R.id.edge_item_condition, mContext.getResources().getText(R.string.on));
        rv.setTextColor(R.id.edge_item_condition,
            mContext.getResources().getColor(R.color.routine_edge_on_color, null));
        rv.setImageViewResource(R.id.edge_item_image, R.drawable.edge_item_on_bg);
      } else {
        rv.setTextViewText(R.id.edge_item_condition, mContext.getResources().getText(R.string.off));
        rv.setTextColor(R.id.edge_item_condition,
            mContext.getResources().getColor(R.color.routine_edge_off_color, null));
        rv.setImageViewResource(R.id.edge_item_image, R.drawable.edge_item_off_bg);
      }
      rv.setTextColor(R.id.edge_item_title,
          mContext.getResources().getColor(R.color.routine_edge_text_color, null));
      rv.setTextColor(R.id.edge_item_description,
          mContext.getResources().getColor(R.color.routine_edge_text_color, null));
    } else {
      rv.setTextViewText(R.id.edge_item_condition, mContext.getResources().getText(R.string.off));
      rv.setTextColor(R.id.edge_item_condition,
          mContext.getResources().getColor(R.color.routine_edge_disable_off_color, null));
      rv.setTextColor(R.id.edge_item_title, mContext.getResources()
          .getColor(R.color.routine_edge_disable_text_color, null));
      rv.setTextColor(R.id.edge_item_description, mContext.getResources()
          .getColor(R.color.routine_edge_disable_text_color, null));
      rv.setImageViewResource(R.id.edge_item_image, R.drawable.edge_item_disable_bg);
    }
    Intent fillInIntent = new Intent();
    fillInIntent.putExtra(RoutineEdgeProvider.EXTRAS_ROUTINE_ID, item.getId());
    // The combined flag, not the routine's own enable, decides whether the provider toggles the
    // routine or shows the disable toast.
    fillInIntent.putExtra(RoutineEdgeProvider.EXTRAS_ROUTINE_ENABLE, enable && isAirCommandEnable);
    fillInIntent.putExtra(RoutineEdgeProvider.EXTRAS_ROUTINE_NAME, item.getName());

    // Only taps on the item container carry this row's extras.
    rv.setOnClickFillInIntent(R.id.edge_item_container, fillInIntent);

    return rv;
  }

  @Override
  public RemoteViews getLoadingView() {
    /* Null uses the default loading view */
    return null;
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public long getItemId(int i) {
    // The id equals the position, so ids follow list order.
    return i;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  /**
   * Joins one line per condition. Each label is a string resource from the condition's own
   * package, formatted with the instance's label params when an instance exists; two conditions
   * give "A\nB", and an empty list gives "".
   */
  private String composeConditionsText(ArrayList<RoutineCondition> conditions) {
    String instanceLabel;
    SpannableStringBuilder conditionText = new SpannableStringBuilder();

    for (RoutineCondition condition : conditions) {
      if (conditionText.length() != 0) {
        conditionText.append("\n");
      }

      instanceLabel = Utils
          .getStringFromAnotherPackage(mContext, condition.getPackage(),
              condition.getDisplayLabelRsrcId());
      String instanceLabelParam = null;
      if (condition.getInstance() != null)
        instanceLabelParam = condition.getInstance().getLabelParams();
      conditionText.append(
          RoutineString.format(mContext, condition.getPackage(), instanceLabel, instanceLabelParam));
    }
    return conditionText.toString();
  }

  /**
   * Builds the action lines the same way as the condition lines.
   */
  private String composeActionsText(ArrayList<RoutineAction> actions) {
    String instanceLabel;
    SpannableStringBuilder actionText = new SpannableStringBuilder();

    for (RoutineAction action : actions) {
      if (actionText.length() != 0) {
        actionText.append("\n");
      }

      instanceLabel = Utils
          .getStringFromAnotherPackage(mContext, action.getPackage(),
              action.getDisplayLabelRsrcId());
      String instanceLabelParam = null;
      if (action.getInstance() != null)
        instanceLabelParam = action.getInstance().getLabelParams();
      actionText.append(
          RoutineString.format(mContext, action.getPackage(), instanceLabel, instanceLabelParam));
    }
    return actionText.toString();
  }

  private void updateItems() {
    /* Query the routines under this app's own identity rather than the caller's */
    long token = Binder.clearCallingIdentity();
    RoutineManager routineMgr = RoutineManager.getInstance(mContext);
    List<Routine> list = routineMgr.getRoutineList(mContext, false, true);
    // Restores the caller identity right after the query so the rest of this thread runs as
    // before.
    Binder.restoreCallingIdentity(token);

    // Clearing first keeps the snapshot equal to the latest query, with no stale rows.
    mItem.clear();
    for (Routine rt : list) {
      mItem.add(rt);
    }
  }

}
