/*
 * Feeds an expandable list in which each group is a RoutineDashboardExpandableItem and each child
 * is one RoutineAction from that item's action list. The list passed to the constructor is held by
 * reference, so counts and lookups follow its current contents. Group rows are inflated from a
 * fixed layout and not bound to any data. Child rows show the action's label, a state text and an
 * icon, each read from the action's own package through Utils.
 */
package com.samsung.android.app.routines.settings.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class RoutineDashboardExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Every count and lookup below indexes straight into this list, so positions must match its
     * current order and size.
     */
    private ArrayList<RoutineDashboardExpandableItem> mList;

    public RoutineDashboardExpandableAdapter(Context context,
            ArrayList<RoutineDashboardExpandableItem> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable and every group and child reports id 0, so the list view cannot use
        // ids to track rows across data changes.
        return false;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the group's action list, so a group with an empty list shows
        // no children when expanded.
        return mList.get(groupPosition).getActionList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getActionList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled group view is returned as it is, and a new one is inflated only when none is
        // supplied.
        if (view == null) {
            view = mLayoutInflater.inflate(
                    R.layout.routine_dashboard_expandable_listview_parent_layout, null);
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
            ViewGroup parent) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.routine_dashboard_expandable_listview_child_layout,
                    null);
        }

        // Looks up the same action that getChild returns for this position.
        RoutineAction action = mList.get(groupPosition).getActionList()
                .get(childPosition);

        TextView titleTextview = view
                .findViewById(R.id.routine_dashboard_expandable_child_title);
        TextView subTextview = view.findViewById(R.id.routine_dashboard_expandable_child_sub);
        ImageView imageview = view.findViewById(R.id.routine_dashboard_expandable_child_imageview);

        // A null action leaves the recycled row's texts and icon as they were from its previous
        // use.
        if (action != null) {
            if (action.getInstance() != null) {
                String cachedValue = action.getInstance().getLabelParams();
                // A negative flag of exactly 1 selects the negative label resource, and any other
                // value uses the enabled label.
                if (action.getInstance().getIsNegative() == 1) {
                    titleTextview.setText(Utils.getStringFromAnotherPackage(mContext,
                            action.getPackage(), action.getNegativeEnabledLabelRsrcId()));
                } else {
                    titleTextview.setText(Utils.getStringFromAnotherPackage(mContext,
                            action.getPackage(), action.getEnabledLabelRsrcId()));
                }

                // When the instance has no cached label text, the state text falls back to a
                // literal word: flag 1 gives on, and anything else gives off.
                if (TextUtils.isEmpty(cachedValue)) {
                    if (action.getInstance().getIsNegative() == 1) {
                        cachedValue = "on";
                    } else {
                        cachedValue = "off";
                    }
                }
                subTextview.setText(cachedValue);
            } else {
                // Without an instance, the enabled label is used and the state line shows a fixed
                // diagnostic text.
                titleTextview.setText(Utils.getStringFromAnotherPackage(mContext, action.getPackage(),
                        action.getEnabledLabelRsrcId()));
                subTextview.setText("instance is null");
            }

            // The icon is set whether or not the action has an instance.
            imageview.setImageDrawable(Utils.getDrawableFromAnotherPackage(mContext,
                    action.getPackage(), action.getIconResourceId()));
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so taps on them are not delivered as child clicks.
        return false;
    }

}
