/*
 * Lists recommended routine actions, one row each, with a label, an icon, a subtitle describing
 * the action's setting and an add button. getRunningActionSubTitle resolves the subtitle through a
 * chain of fallbacks and stops at the first non-empty text. Tapping a row's add icon hands the
 * action and its position to the listener registered with setOnAddClickListener. It then shows a
 * short confirmation toast and records an event log entry. The listener must be set before any add
 * icon is tapped, because the click handler calls it without a check.
 */
package com.samsung.android.app.routines.settings.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class RoutineDashboardRecommendListViewAdapter extends BaseAdapter {
    private static final String TAG = RoutineDashboardRecommendListViewAdapter.class.getSimpleName();
    private Context mContext;
    private OnAddClickListener mAddClickListener;
    private ArrayList<RoutineAction> mActionList;

    public RoutineDashboardRecommendListViewAdapter(Context context,
            ArrayList<RoutineAction> actionList) {
        mContext = context;
        mActionList = actionList;
    }

    @Override
    public int getCount() {
        return mActionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mActionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int currentPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.routine_dashboard_recommend_action_list_item_layout, null);
        }

        TextView titleTv = convertView
                .findViewById(R.id.routine_dashboard_recommend_action_title_textview);
        TextView subtitleTv = convertView.findViewById(R.id
                .routine_dashboard_recommend_action_sub_textview);
        ImageView addIcon = convertView.findViewById(R.id.routine_dashboard_recommend_action_add_icon);
        ImageView actionIconIv = convertView
                .findViewById(R.id.routine_dashboard_recommend_action_icon);
        View dividerLine = convertView.findViewById(R.id.divider);

        // Declared final so the click listener below captures the action of this exact row.
        final RoutineAction action = mActionList.get(currentPosition);

        // A null action leaves the row's texts and icon from its previous use, but the divider and
        // add button are still bound.
        if (action != null) {
            String title = Utils.getStringFromAnotherPackage(mContext, action.getPackage(),
                    action.getLabelRsrcId());

            subtitleTv.setText(getRunningActionSubTitle(action));
            titleTv.setText(title);
            actionIconIv.setImageDrawable(
                    Utils.getDrawableFromAnotherPackage(mContext,
                            action.getPackage(), action.getIconResourceId()));
        }

        // Only the first row hides its divider, so dividers appear between rows and not above the
        // list.
        if (currentPosition > 0) {
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
        }

        // A new listener replaces any listener left on a recycled view, so a tap reports this
        // row's action and position.
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAddClickListener.onClick(action, currentPosition);
                Toast.makeText(mContext, R.string.suggested_actions_added, Toast.LENGTH_SHORT).show();
                SAUtils.insertEventLog("051", "0524", action.getTag(), null);
            }
        });

        return convertView;
    }

    private String getRunningActionSubTitle(RoutineAction action) {
        String runningActionSubtitle = "";
        // Returns an empty subtitle when there is no action or no instance.
        if (action == null || action.getInstance() == null) {
            RoutineLog.d(TAG, "action or actionInstance is null. Hence return");
            return runningActionSubtitle;
        }
        // An action whose tag maps to a preload action gets its text from that action first. The
        // instance's parameter is turned into recommend text and then wrapped into a label, with
        // negative flag 1 passed as true.
        SepPreloadAction preloadAction = SepPreloadFactory.getActionByTag(action.getTag());
        if (preloadAction != null) {
            runningActionSubtitle = preloadAction
                    .getRecommendParam(mContext, action.getInstance().getParam());
            runningActionSubtitle = preloadAction.getLabelParam(mContext, action.getTag(),
                    runningActionSubtitle, action.getInstance().getIsNegative() == 1);
        }
        // Falls back to the instance's cached label text when no preload action exists or the
        // preload step gave nothing.
        if (TextUtils.isEmpty(runningActionSubtitle)) {
            runningActionSubtitle = action.getInstance().getLabelParams();
        }
        // As a last resort, uses the negative or enabled label from the action's own package,
        // chosen by the same flag test.
        if (TextUtils.isEmpty(runningActionSubtitle)) {
            if (action.getInstance().getIsNegative() == 1) {
                runningActionSubtitle = Utils
                        .getStringFromAnotherPackage(mContext, action.getPackage(),
                                action.getNegativeEnabledLabelRsrcId());
            } else {
                runningActionSubtitle = Utils
                        .getStringFromAnotherPackage(mContext, action.getPackage(),
                                action.getEnabledLabelRsrcId());
            }
        }
        return runningActionSubtitle;
    }

    /**
     * Receives the tapped action and its row position.
     */
    public interface OnAddClickListener {
        void onClick(RoutineAction action, int position);
    }

    public void setOnAddClickListener(OnAddClickListener addClickListener) {
        mAddClickListener = addClickListener;
    }
}
