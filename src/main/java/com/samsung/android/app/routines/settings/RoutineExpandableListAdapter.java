/*
 * Feeds an ExpandableListView from a list of group keys and a map from each key to its child
 * items. Group headers take their title from a resource map or fall back to the raw key, and a
 * group without children renders as an empty FrameLayout. Each child row shows its label, with any
 * search match highlighted, and a tinted icon, and gets a background shape that depends on its
 * position in the group. Items whose "package/tag" key is on the banned list are greyed and ignore
 * clicks; other rows forward clicks to the registered ChildClickListener. A search swaps in a new
 * child map and search text, then redraws.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.settings.item.RoutineExpandableListViewChildItem;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class RoutineExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * set log tag
     */
    private final String TAG = RoutineExpandableListAdapter.class.getSimpleName();
    private Context mContext = null;

    private ArrayList<String> mGroupList = null;
    /**
     * Holds "package/tag" keys compared against each item's action or condition; starts empty and
     * setBannedTagList never replaces it with null.
     */
    private ArrayList<String> mBanedTagList = null;
    /**
     * Keyed by the strings in mGroupList; a key absent from the map, or mapped to null, counts as
     * a group with zero children.
     */
    private LinkedHashMap<String, ArrayList<RoutineExpandableListViewChildItem>> mChildHashMap = null;
    private HashMap<String, Integer> mGroupTitleResourceMap = null;
    private int mIconLayoutColor;
    private String mSearchText;

    /**
     * One holder field reused by every bind; each getGroupView or getChildView call sets it from
     * the row's tag before use.
     */
    private ViewHolder mViewHolder = null;

    static class ViewHolder {
        public TextView childDescriptionTextView;
        public ImageView childIconView;
        public TextView groupTitleTextView;
        public View childDividerView;
    }

    public RoutineExpandableListAdapter(
            Context context,
            ArrayList<String> groupList,
            HashMap<String, Integer> groupTitleResourceMap,
            LinkedHashMap<String, ArrayList<RoutineExpandableListViewChildItem>> childHashMap,
            int iconLayoutColor) {
        mContext = context;
        mGroupList = groupList;
        mGroupTitleResourceMap = groupTitleResourceMap;
        mChildHashMap = childHashMap;
        mIconLayoutColor = iconLayoutColor;
        mBanedTagList = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return mGroupList != null ? mGroupList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: if group 2's key maps to a list of 4 items the result is 4; if the key is
        // absent the result is 0.
        return mChildHashMap != null && mChildHashMap.get(mGroupList.get(groupPosition)) != null
                ? mChildHashMap.get(mGroupList.get(groupPosition)).size() : 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        return mGroupList != null ? mGroupList.get(groupPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds() reports false.
        return groupPosition;
    }

    @Override
    public RoutineExpandableListViewChildItem getChild(int groupPosition, int childPosition) {
        return mChildHashMap != null && mChildHashMap.get(mGroupList.get(groupPosition)) != null
                ? mChildHashMap.get(mGroupList.get(groupPosition)).get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // An empty group gets a bare FrameLayout, so no header is drawn for it.
        if (getChildrenCount(groupPosition) == 0) {
            return new FrameLayout(mContext);
        }
        // A recycled FrameLayout from an empty group has no holder tag, so it must be inflated
        // again rather than reused.
        if (convertView == null || convertView instanceof FrameLayout) {
            convertView = getLayoutInflater().inflate(R.layout.routine_settings_expandable_group_layout, parent, false);

            mViewHolder = new ViewHolder();
            mViewHolder.groupTitleTextView = (TextView) convertView.findViewById(R.id.expandable_group_title);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Prefers the mapped string resource and falls back to showing the group key itself.
        Integer resId = mGroupTitleResourceMap.get(mGroupList.get(groupPosition));
        if (resId != null) {
            mViewHolder.groupTitleTextView.setText(mContext.getResources().getString(resId));
        } else {
            mViewHolder.groupTitleTextView.setText(mGroupList.get(groupPosition));
        }

        // Clears any click listener a recycled header view may carry.
        convertView.setOnClickListener(null);

        return convertView;
    }

    @Override
    public View getChildView(
            final int groupPosition,
            final int childPosition,
            boolean isLastChild,
            View convertView,
            final ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.routine_settings_expandable_child_layout, parent, false);
            mViewHolder.childDescriptionTextView = (TextView) convertView.findViewById(R.id.expandable_child_description);
            mViewHolder.childIconView = (ImageView) convertView.findViewById(R.id.expandable_child_icon);
            mViewHolder.childDividerView = convertView.findViewById(R.id.expandable_child_divider);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        RoutineExpandableListViewChildItem item = mChildHashMap.get(mGroupList.get(groupPosition)).get(childPosition);
        String childDescription = item.getLabel(mContext);

        if (null == mSearchText || mSearchText.isEmpty()) {
            mViewHolder.childDescriptionTextView.setText(childDescription);
        } else {
            // Case-insensitive match using Locale.US; only the first occurrence is highlighted.
            // Example: label "Wi-Fi on" with search "fi" gives index 3 and end 5, so "Fi" is
            // coloured.
            int index = childDescription.toLowerCase(Locale.US).indexOf(mSearchText.toLowerCase(Locale.US));
            int indexEnd = index + mSearchText.length();
            if(index != -1) {
                Spannable spanText = new SpannableString(childDescription);
                // A single empty state set matches every view state, so the highlight colour
                // applies whether the row is pressed or not.
                ColorStateList highlightedTextColorStateList = new ColorStateList(
                        new int[][] { new int[] {} },
                        new int[] { ContextCompat.getColor(mContext, R.color.routine_preset1_bg_start_color) });
                // Null family, style 0 and size -1 leave the TextView's own font and size, so only
                // the colour changes.
                TextAppearanceSpan span = new TextAppearanceSpan(null, 0, -1, highlightedTextColorStateList, null);
                spanText.setSpan(span, index, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mViewHolder.childDescriptionTextView.setText(spanText);
            }
            else {
                mViewHolder.childDescriptionTextView.setText(childDescription);
            }
        }

        // On tablets this replaces the phone-speaker label, overwriting any highlight set above.
        if (mContext.getString(R.string.media_volume_on_phone_speaker_action_label).equals(item.getLabel(mContext))
                && Utils.isTabletModel()) {
            mViewHolder.childDescriptionTextView.setText(mContext.getString(R.string.media_volume_on_tablet_speaker_action_label));
        }

        Drawable drawable = item.getIcon(mContext);
        if (drawable != null) {
            mViewHolder.childIconView.setImageDrawable(drawable);
            mViewHolder.childIconView.setColorFilter(mIconLayoutColor);
        } else {
            // Clears the image on a recycled row so an earlier item's icon does not stay.
            mViewHolder.childIconView.setImageBitmap(null);
        }

        // The shape follows the row's position. An only child is rounded on all corners with no
        // divider; the last is rounded at the bottom, the first at the top, and middle rows not at
        // all. Example: in a group of 3, rows 0, 1 and 2 get top, none and bottom, and only row 2
        // hides its divider.
        if (childPosition == 0 && childPosition == getChildrenCount(groupPosition) - 1){
            convertView.setBackground(mContext.getDrawable(R.drawable.expandable_child_item_round_stroke_corner_all));
            convertView.setForeground(mContext.getDrawable(R.drawable.routine_ripple_effect_all));
            mViewHolder.childDividerView.setVisibility(View.GONE);
        }
        else if (childPosition == getChildrenCount(groupPosition) - 1){
            convertView.setBackground(mContext.getDrawable(R.drawable.expandable_child_item_round_stroke_corner_bottom_left_right));
            convertView.setForeground(mContext.getDrawable(R.drawable.routine_ripple_effect_bottom));
            mViewHolder.childDividerView.setVisibility(View.GONE);
        }
        else if (childPosition == 0) {
            convertView.setBackground(mContext.getDrawable(R.drawable.expandable_child_item_round_stroke_corner_top_left_right));
            convertView.setForeground(mContext.getDrawable(R.drawable.routine_ripple_effect_top));
            mViewHolder.childDividerView.setVisibility(View.VISIBLE);
        }
        else {
            convertView.setBackground(mContext.getDrawable(R.drawable.expandable_child_item_round_stroke_corner_none));
            convertView.setForeground(mContext.getDrawable(R.drawable.routine_ripple_effect));
            mViewHolder.childDividerView.setVisibility(View.VISIBLE);
        }

        // Banned rows lose their listener and use the disabled text colour. Other rows pass the
        // parent, cast to ExpandableListView, and both positions to mChildClickListener.
        if (isBannedItem(item)) {
            convertView.setOnClickListener(null);

            mViewHolder.childDescriptionTextView.setTextColor(mContext.getResources().getColor(R.color.routine_expandable_child_description_disabled_text_color, null));
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mChildClickListener != null) {
                        mChildClickListener.onClick((ExpandableListView) parent, groupPosition, childPosition);
                    }
                }
            });

            mViewHolder.childDescriptionTextView.setTextColor(mContext.getResources().getColor(R.color.routine_add_item_label_text_color, null));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private boolean isBannedItem(RoutineExpandableListViewChildItem item) {
        // A null item is treated as banned, so it is greyed and not clickable.
        if (item == null) return true;

        // The action is checked first; an item with both an action and a condition is matched only
        // by its action's key.
        if (item.getRoutineAction() != null) {
            String pkgClz = item.getRoutineAction().getPackage() + "/" + item.getRoutineAction().getTag();

            for (String tag : mBanedTagList) {
                if (tag.equals(pkgClz)) {
                    return true;
                }
            }
        } else if (item.getRoutineCondition() != null) {
            String pkgClz = item.getRoutineCondition().getPackage() + "/" + item.getRoutineCondition().getTag();

            for (String tag : mBanedTagList) {
                if (tag.equals(pkgClz)) {
                    return true;
                }
            }
        }

        return false;
    }

    private LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    /**
     * Replaces only the child map and search text; the group list stays, so a group missing from
     * the new map renders as an empty frame.
     */
    public void updateChildHasMapBySearch(LinkedHashMap<String, ArrayList<RoutineExpandableListViewChildItem>> childHashMap, String searchText) {
        mChildHashMap = childHashMap;
        mSearchText = searchText;
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current one. No redraw is triggered, so rows pick up the change the
     * next time they are bound.
     */
    public void setBannedTagList(ArrayList<String> tagList) {
        if (tagList != null) {
            mBanedTagList = tagList;
        }
    }

    public interface ChildClickListener {
        boolean onClick(ExpandableListView parent, int groupPosition, int childPosition);
    }

    /**
     * While this is null, clicks on non-banned rows do nothing.
     */
    private ChildClickListener mChildClickListener = null;

    public void setOnChildClickListener(ChildClickListener listener) {
        mChildClickListener = listener;
    }
}
