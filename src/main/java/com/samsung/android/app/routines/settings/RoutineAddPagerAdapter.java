/*
 * Supplies the two pages of a routine editor's pager: conditions on page 0 and actions on page 1.
 * Each page is an ExpandableListView with a single header group whose children are condition or
 * action cards. The outer adapter owns the condition and action lists and registers each under a
 * fixed group key in a map read by an inner RoutineObjectAdapter, so add, remove and set calls
 * change a list and then ask the inner adapter to redraw. Cards and headers report add, remove,
 * parameter and reorder taps to listeners set from outside. Only the action page gets a
 * drag-and-drop animator, whose drops reorder the action list.
 */
package com.samsung.android.app.routines.settings;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.animation.SemAbsDragAndDropAnimator;
import com.samsung.android.animation.SemDragAndDropListAnimator;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineActionDecorator;
import com.samsung.android.app.routines.util.RoutineConditionDecorator;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.graphics.spr.SemPathRenderingDrawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class RoutineAddPagerAdapter extends PagerAdapter {
    private static final String TAG = RoutineAddPagerAdapter.class.getSimpleName();
    /**
     * Matches the two page constants below; getCount reports it, so the pager never asks for a
     * third page.
     */
    private static final int PAGE_COUNT = 2;
    /**
     * Applied to the condition header's add button together with setEnabled(false) when the sole
     * condition is tagged manual_execute.
     */
    private static final float ADD_BUTTON_DISABLE_ALPHA = 0.4f;
    private static final float ADD_BUTTON_ENABLE_ALPHA = 1.0f;
    private Context mContext;
    /**
     * Both lists hold Object so the inner adapter can treat both pages alike. Each list object is
     * also the value in the matching map below, so in-place changes reach the inner adapter
     * without copying.
     */
    private ArrayList<Object> mConditionList = new ArrayList<>();
    private ArrayList<Object> mActionList = new ArrayList<>();
    /**
     * Moved in step with the action list by dropDone, by the same child indices, whenever both
     * indices fall within its size.
     */
    private ArrayList<AppWidgetProviderInfo> mAppWidgetProviderInfoList = new ArrayList<>();
    /**
     * Each group list holds exactly one key, so each page shows one header; the LinkedHashMap
     * keeps the key order that group positions follow.
     */
    private ArrayList<String> mConditionGroupList = new ArrayList<>();
    private LinkedHashMap<String, ArrayList<Object>> mConditionHashMap = new LinkedHashMap<>();
    private ArrayList<String> mActionWidgetGroupList = new ArrayList<>();
    private LinkedHashMap<String, ArrayList<Object>> mActionWidgetHashMap = new LinkedHashMap<>();
    /**
     * Both inner adapters share the group lists and maps above by reference. They are built once
     * in the constructor and reused every time a page is instantiated.
     */
    private RoutineObjectAdapter mConditionAdapter;

    private RoutineObjectAdapter mActionWidgetAdapter;
    /**
     * Created anew each time the action page is instantiated and bound to that page's list view;
     * the condition page has none, so its rows cannot be dragged.
     */
    private SemDragAndDropListAnimator mDndListAnimator;

    /**
     * Page indexes, also passed to OnAddButtonClickListener so the listener knows which list the
     * add came from.
     */
    public static final int CONDITION_ADD_PAGE = 0;
    public static final int ACTION_WIDGET_ADD_PAGE = 1;

    /**
     * Keys naming the only group on each page; getGroupView and getChildView compare against them
     * to choose the layout to inflate and the texts to show.
     */
    private static final String CONDITION_GROUP = "condition_group";
    private static final String ACTION_GROUP = "action_group";

    private OnAddButtonClickListener mAddButtonClickListener;
    private OnRemoveButtonClickListener mRemoveButtonClickListener;
    private OnParamSettingClickListener mParamSettingClickListener;
    private OnReorderedListener mReorderedListener;
    /**
     * Tint for card icons and the bubble text colour when parameters are filled; stays 0 until
     * setIconBackgroundColor is called.
     */
    private int mIconLayoutColor;
    private RoutineManager mRoutineManager = null;
    private boolean mIsManualConditionEnable = false;
    /**
     * Overwritten by every instantiateItem call, so it refers to the empty-state button of
     * whichever page was instantiated last.
     */
    private  ImageView mRoutineAddButton;
    /**
     * Keyed by page position and read by getViewAt. destroyItem does not remove entries, so an
     * entry stays until the same position is instantiated again.
     */
    private final SparseArray<View> mPageViewArray = new SparseArray<>();
    /**
     * Read when binding condition headers and cards: value 3 hides the condition add and remove
     * buttons, and any other value leaves them visible.
     */
    private int mStartType = 0;

    /**
     * Links each list into its map under the group key and lists that key as the only group before
     * creating the inner adapters, so both adapters start with one header and an empty child list.
     */
    public RoutineAddPagerAdapter(Context context) {
        mContext = context;
        mConditionHashMap.put(CONDITION_GROUP, mConditionList);
        mActionWidgetHashMap.put(ACTION_GROUP, mActionList);
        mConditionGroupList.add(CONDITION_GROUP);
        mActionWidgetGroupList.add(ACTION_GROUP);
        mConditionAdapter = new RoutineObjectAdapter(mContext, mConditionGroupList, mConditionHashMap);
        mActionWidgetAdapter = new RoutineObjectAdapter(mContext, mActionWidgetGroupList, mActionWidgetHashMap);
    }

    public void setStartType(int type) {
        mStartType = type;
    }

    /**
     * Builds a fresh page view on every call. Because getItemPosition returns POSITION_NONE, the
     * pager calls this again for every page after a pager-level notifyDataSetChanged.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View pageView = inflater.inflate(R.layout.routine_add_view_pager_item_layout, null);
        ExpandableListView itemList = pageView.findViewById(R.id.routine_add_item_list);

        // The centred add button is visible only while the page's list is empty. Its click passes
        // the page position (0 or 1) straight to the add listener, so that listener has to be set
        // before the user can tap.
        mRoutineAddButton = pageView.findViewById(R.id.routine_no_item_add_buttons);
        mRoutineAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddButtonClickListener.onAddButtonClick(v, position);
            }
        });
        // Page 0 shows conditions. Every group is expanded up front because the header is the only
        // group and the cards are its children; a collapsed group would hide all cards.
        if (position == 0) {
            itemList.setAdapter(mConditionAdapter);
            int count = mConditionAdapter.getGroupCount();
            for (int i = 0; i < count; i++) {
                itemList.expandGroup(i);
            }
            mRoutineAddButton.setContentDescription(mContext.getString(R.string.routine_add_condition_item_button_text));
            if (mConditionList.isEmpty()) {
                mRoutineAddButton.setVisibility(View.VISIBLE);
            } else {
                mRoutineAddButton.setVisibility(View.GONE);
            }
        } else if (ACTION_WIDGET_ADD_PAGE == position) {

            // Drag handles sit at the end of each row; the inner adapter acts as the controller
            // that decides which rows can move and applies the drops.
            mDndListAnimator = new SemDragAndDropListAnimator(mContext, itemList);
            mDndListAnimator.setDragAndDropController(mActionWidgetAdapter);
            mDndListAnimator.setDraggable(true);
            mDndListAnimator.setDragGrabHandlePositionGravity(Gravity.END);

            // The reorder icon is cast to a path-rendering drawable so its bitmap can be taken and
            // scaled, without filtering, to a square the size of the remove icon. The new drawable
            // is mutated before tinting so the colour filter applies only to it.
            Drawable icon = mContext.getDrawable(R.drawable.tw_list_icon_reorder);
            int iconSize = mContext.getResources().getDimensionPixelSize(R.dimen.routine_detail_card_remove_icon_size);
            Bitmap iconBitmap = ((SemPathRenderingDrawable) icon).getBitmap();
            Bitmap reorderIconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, false);

            Drawable reorderIcon = new BitmapDrawable(mContext.getResources(), reorderIconBitmap);
            reorderIcon.mutate();
            reorderIcon.setColorFilter(mContext.getColor(R.color.routine_add_page_handler_color), PorterDuff.Mode.SRC_IN);
            mDndListAnimator.setDragGrabHandleDrawable(reorderIcon);

            // The handle offset is card end padding plus remove-icon size plus reorder margin. For
            // example, 16 + 24 + 8 = 48 px becomes -48 in a left-to-right locale and stays +48
            // when the first character of the default locale's display name is right-to-left.
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.routine_detail_card_padding_end)
                    + mContext.getResources().getDimensionPixelSize(R.dimen.routine_detail_card_remove_icon_size)
                    + mContext.getResources().getDimensionPixelSize(R.dimen.routine_detail_card_reorder_icon_margin_end);

            // Direction is taken from the first character of the locale's display name, not from
            // the view's layout direction.
            char locale = Locale.getDefault().getDisplayName().charAt(0);
            if (Character.getDirectionality(locale) != Character.DIRECTIONALITY_RIGHT_TO_LEFT) {
                padding = -padding;
            }
            mDndListAnimator.setDragGrabHandlePadding(0, 0, padding, 0);
            itemList.setAdapter(mActionWidgetAdapter);
            int count = mActionWidgetAdapter.getGroupCount();
            for (int i = 0; i < count; i++) {
                itemList.expandGroup(i);
            }
            mRoutineAddButton.setContentDescription(mContext.getString(R.string.routine_add_action_item_button_text));
            if (mActionList.isEmpty()) {
                mRoutineAddButton.setVisibility(View.VISIBLE);
            } else {
                mRoutineAddButton.setVisibility(View.GONE);
            }
        }
        // The page view itself is the key object, which isViewFromObject compares by identity.
        container.addView(pageView);
        mPageViewArray.put(position, pageView);
        return pageView;
    }

    /**
     * Returns the last view built for the position, or null if that page was never instantiated.
     */
    public View getViewAt(int position) {
        return mPageViewArray.get(position);
    }

    /**
     * Only detaches the view from the pager; its entry in mPageViewArray stays.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setAddButtonClickListener(OnAddButtonClickListener listener) {
        mAddButtonClickListener = listener;
    }

    public interface OnAddButtonClickListener {
        void onAddButtonClick(View v, int position);
    }

    public void setParamSettingClickListener(OnParamSettingClickListener listener) {
        mParamSettingClickListener = listener;
    }

    /**
     * Exactly one of the first two arguments is non-null: condition cards pass the condition and
     * null, and action cards pass null and the action. Position is the child index in that page's
     * list.
     */
    public interface OnParamSettingClickListener {
        void onParamSettingClick(RoutineCondition routineCondition, RoutineAction routineAction, int position);
    }

    public void setRemoveButtonClickListener(OnRemoveButtonClickListener listener) {
        mRemoveButtonClickListener = listener;
    }

    public interface OnRemoveButtonClickListener {
        /**
         * Receives the card's RoutineCondition or RoutineAction and its child index. The card
         * click handlers do not change the lists themselves; removal from this adapter happens
         * through removeCondition or removeAction.
         */
        void onRemoveButtonClick(Object object, int position);
    }

    public void setReorderedListener(OnReorderedListener listener) {
        mReorderedListener = listener;
    }

    public interface OnReorderedListener {
        /**
         * Given the live action list in its new order after a drop, not a copy.
         */
        void onReordered(ArrayList<Object> routineList);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Returning POSITION_NONE for every page makes the pager destroy and rebuild all pages when
     * this adapter is notified, so header buttons and empty-state buttons are recomputed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Creates the manager on first call and caches it for later calls.
     */
    private RoutineManager getRoutineManager() {
        if (null == mRoutineManager) {
            mRoutineManager = RoutineManager.getInstance(mContext);
        }
        return mRoutineManager;
    }

    /**
     * The colour is read each time a card or header is bound, so changing it affects only views
     * bound afterwards.
     */
    public void setIconBackgroundColor(int color) {
        mIconLayoutColor = color;
    }

    /**
     * One instance serves each page. Group rows are headers keyed by CONDITION_GROUP or
     * ACTION_GROUP, and child rows are cards built from the list stored under that key. Drag
     * callbacks use flat list positions in which each header takes one row.
     */
    private class RoutineObjectAdapter extends BaseExpandableListAdapter implements SemAbsDragAndDropAnimator.DragAndDropController {
        private Context mContext;
        private ArrayList<String> mGroupList;
        private LinkedHashMap<String, ArrayList<Object>> mChildHashMap;

        public RoutineObjectAdapter(Context mContext, ArrayList<String> mGroupList, LinkedHashMap<String, ArrayList<Object>> mChildHashMap) {
            this.mContext = mContext;
            this.mGroupList = mGroupList;
            this.mChildHashMap = mChildHashMap;
        }

        @Override
        public int getGroupCount() {
            return mGroupList != null ? mGroupList.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null map or a key with no list counts as zero children instead of failing.
            return mChildHashMap != null && mChildHashMap.get(mGroupList.get(groupPosition)) != null ? mChildHashMap.get(mGroupList.get(groupPosition)).size() : 0;
        }

        @Override
        public String getGroup(int groupPosition) {
            return mGroupList != null ? mGroupList.get(groupPosition) : null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mChildHashMap != null && mChildHashMap.get(mGroupList.get(groupPosition)) != null ? mChildHashMap.get(mGroupList.get(groupPosition)).get(childPosition) : null;
        }

        /**
         * Ids are plain positions and hasStableIds returns false, so the list does not track rows
         * across a reorder and rebinds them by position.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Inflates a new header for either known key instead of reusing the given view, so state
         * such as a disabled add button never carries over from an earlier bind.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, final ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (mGroupList.get(groupPosition).equals(ACTION_GROUP) || mGroupList.get(groupPosition).equals(CONDITION_GROUP)) {
                view = inflater.inflate(R.layout.add_view_pager_item_header, null);
            }
            if (mGroupList.get(groupPosition).equals(CONDITION_GROUP) || mGroupList.get(groupPosition).equals(ACTION_GROUP)) {
                final TextView itemTitle = view.findViewById(R.id.routine_add_item_title);
                final TextView itemSubTitle = view.findViewById(R.id.routine_add_item_sub_title);
                final ImageView itemButton = view.findViewById(R.id.routine_add_item_button);
                if (mGroupList.get(groupPosition).equals(CONDITION_GROUP)) {
                    itemTitle.setText(mContext.getString(R.string.routine_add_condition_item_title_text));
                    itemSubTitle.setText(mContext.getString(R.string.routine_add_condition_item_subtitle_text));
                    String tooltip = mContext.getString(R.string.routine_add_condition_item_button_text);
                    itemButton.setContentDescription(tooltip);
                    itemButton.setTooltipText(tooltip);
                    // start type 3: opened from the condition list
                    if (mStartType == 3) {
                        itemButton.setVisibility(View.GONE);
                    } else {
                        itemButton.setVisibility(View.VISIBLE);
                    }
                    // When the only condition is the manual-execute one, the add button is dimmed
                    // and disabled, so nothing can be added beside it. The cast relies on the
                    // condition list holding RoutineCondition objects.
                    if (mConditionList.size() == 1 && "manual_execute".equals(((RoutineCondition) mConditionList.get(0)).getTag())) {
                        itemButton.setAlpha(ADD_BUTTON_DISABLE_ALPHA);
                        itemButton.setEnabled(false);
                    }
                } else if (mGroupList.get(groupPosition).equals(ACTION_GROUP)) {
                    itemTitle.setText(mContext.getString(R.string.routine_add_action_item_title_text));
                    itemSubTitle.setText(mContext.getString(R.string.routine_add_action_item_subtitle_text));
                    String tooltip = mContext.getString(R.string.routine_add_action_item_button_text);
                    itemButton.setContentDescription(tooltip);
                    itemButton.setTooltipText(tooltip);

                }
                // Outside the hidden case, this overrides the earlier visibility: the button shows
                // only when the groups hold at least one child. For example, an action header with
                // 2 actions shows it, while an empty page hides it and leaves adding to the page's
                // centred button.
                if (mGroupList.get(groupPosition).equals(CONDITION_GROUP) && mStartType == 3) {
                    // hide + button if it opens from condition list.
                } else {
                    int itemCount = 0;
                    for (int j = 0; j < getGroupCount(); j++) {
                        itemCount = itemCount + getChildrenCount(j);
                    }
                    if (itemCount > 0) {
                        itemButton.setVisibility(View.VISIBLE);
                    } else {
                        itemButton.setVisibility(View.GONE);
                    }
                }

                // Maps the header's group key back to a page constant and logs a group-specific
                // event before calling the add listener. With a null listener the tap does
                // nothing, not even the log.
                itemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mAddButtonClickListener != null) {
                            int pos = 0;
                            if (mGroupList.get(groupPosition).equals(CONDITION_GROUP)) {
                                pos = CONDITION_ADD_PAGE;
                                SAUtils.insertEventLog("0011", "0102", null, null);
                            } else if (mGroupList.get(groupPosition).equals(ACTION_GROUP)) {
                                pos = ACTION_WIDGET_ADD_PAGE;
                                SAUtils.insertEventLog("0011", "0131", null, null);
                            }
                            mAddButtonClickListener.onAddButtonClick(view, pos);
                        }
                    }
                });
            }

            // A null listener still marks the header clickable, so the header takes the tap
            // itself.
            view.setOnClickListener(null);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

            // Reads the item straight from the map, so the child position has to lie within that
            // group's list.
            final Object object = mChildHashMap.get(mGroupList.get(groupPosition)).get(childPosition);
            final LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (mGroupList.get(groupPosition).equals(ACTION_GROUP) || mGroupList.get(groupPosition).equals(CONDITION_GROUP)) {
                // Inflates a fresh card for the known groups, using the parent only for layout
                // parameters without attaching to it.
                view = layoutInflater.inflate(R.layout.routine_add_view_pager_card_layout, viewGroup, false);
            }

            // Binding is chosen by the object's runtime type; an object of neither type leaves the
            // card with its layout defaults.
            if (object instanceof RoutineCondition) {
                setConditionItemView(view, object, groupPosition, childPosition);
            } else if (object instanceof RoutineAction) {
                setActionItemView(view, object, groupPosition, childPosition);
            }
            // Disables only the card root; the remove button and text container keep their own
            // click listeners.
            view.setEnabled(false);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Decides drag and drop eligibility from a flat position. Headers (child index -1) never
         * qualify, and a card qualifies only if it holds a RoutineAction and its group has more
         * than one child. For example, with one header and one action, flat 1 is not draggable;
         * with three actions, flats 1 to 3 are.
         */
        private boolean isAvailableDragPosition(int flatPosition) {
            int group = getGroupPosition(flatPosition);
            int child = getChildPosition(flatPosition);
            if (child < 0) {
                return false;
            }
            boolean isDragPosition = false;
            final Object item = getChild(group, child);
            if (item instanceof RoutineAction) {
                isDragPosition = (getChildrenCount(group) > 1);
            }
            return isDragPosition;
        }

        /**
         * Draggable exactly where isAvailableDragPosition allows.
         */
        @Override
        public boolean canDrag(int position) {
            if (!isAvailableDragPosition(position)) {
                return false;
            }
            return true;
        }

        /**
         * Both ends must be action cards in a group of two or more, so a card cannot be dropped
         * onto a header row.
         */
        @Override
        public boolean canDrop(int from, int to) {
            return isAvailableDragPosition(from) && isAvailableDragPosition(to);
        }

        @Override
        public void dropDone(int from, int to) {
            SAUtils.insertEventLog("0011", "0162", null, null);
            if (from == to) {
                return;
            }
            if (isAvailableDragPosition(from) && isAvailableDragPosition(to)) {
                int groupPosFrom = getGroupPosition(from);
                int childPosFrom = getChildPosition(from);
                int groupPosTo = getGroupPosition(to);
                int childPosTo = getChildPosition(to);

                // With one group per page the groups always match; this guard stops a move across
                // groups.
                if (groupPosFrom != groupPosTo) {
                    return;
                }
                // remove(Object) drops the first element equal to the item, and add then inserts
                // it at the target index of the shortened list. For example, [A,B,C] moving child
                // 0 to child 2 becomes [B,C] and then [B,C,A].
                Object item = getChild(groupPosFrom, childPosFrom);
                mChildHashMap.get(mGroupList.get((groupPosFrom))).remove(item);
                mChildHashMap.get(mGroupList.get((groupPosFrom))).add(childPosTo, item);

                // The widget info list is moved by the same indices only when both fall inside it,
                // which keeps it aligned with the action list whenever it holds entries.
                if (childPosFrom < mAppWidgetProviderInfoList.size() && childPosTo < mAppWidgetProviderInfoList.size()) {
                    AppWidgetProviderInfo itemWidget = mAppWidgetProviderInfoList.get(childPosFrom);
                    mAppWidgetProviderInfoList.remove(itemWidget);
                    mAppWidgetProviderInfoList.add(childPosTo, itemWidget);
                }
                // The listener gets the live list object, and the inner adapter then redraws in
                // the new order.
                mReorderedListener.onReordered(mChildHashMap.get(mGroupList.get((groupPosFrom))));
                notifyDataSetChanged();
            }
        }

        /**
         * Walks the groups, adding each group's children plus one header row, and returns the
         * first group whose running total passes the flat position; past the end it returns the
         * group count. For example, one group with 3 children covers flats 0 to 3, so flat 2 gives
         * group 0.
         */
        private int getGroupPosition(int flatPosition) {
            int position = 0;
            int group;
            for (group = 0; group < getGroupCount(); ++group) {
                position = position + (getChildrenCount(group) + 1);
                if (position > flatPosition) {
                    return group;
                }
            }
            return group;
        }

        /**
         * Returns the child index inside its group, or -1 for a header row or a position past the
         * end. With one group of 3 children (4 rows), flat 2 gives 2 - (4 - 3) = 1, and flat 0
         * gives 0 - 1 = -1, the header.
         */
        private int getChildPosition(int flatPosition) {
            int position = 0;
            for (int group = 0; group < getGroupCount(); ++group) {
                position = position + (getChildrenCount(group) + 1);
                if (position > flatPosition) {
                    return (flatPosition - (position - getChildrenCount(group)));
                } else if (position == flatPosition) {
                    return -1;
                }
            }
            return -1;
        }

        /**
         * Fills a condition card. Icon and labels come from the condition's own package resources,
         * the remove button reports the condition and its index, and the tap area and bubble text
         * depend on how the condition can be configured.
         */
        private void setConditionItemView(View v, Object object, int groupPosition, int childPosition) {
            TextView labelText = v.findViewById(R.id.label_text);
            ImageView removeImageView = v.findViewById(R.id.remove_image_view);
            ImageView iconImageView = v.findViewById(R.id.icon_image_view);
            TextView bubbleText = v.findViewById(R.id.bubble_text);
            LinearLayout itemTextContainer = v.findViewById(R.id.routine_add_item_text_container);

            // The remove button is hidden when the editor was opened from the condition list, in
            // line with the hidden header add button.
            if (mStartType == 3) {
                removeImageView.setVisibility(View.GONE);
            } else {
                removeImageView.setVisibility(View.VISIBLE);
            }
            final RoutineCondition routineCondition = (RoutineCondition) object;

            // The icon is set only for a positive resource id; otherwise the layout's own icon
            // remains.
            if (routineCondition.getIconRsrcId() > 0) {
                iconImageView.setColorFilter(mIconLayoutColor, PorterDuff.Mode.SRC_IN);
                iconImageView.setImageDrawable(
                        Utils.getDrawableFromAnotherPackage(mContext, routineCondition.getPackage(), routineCondition.getIconRsrcId()));
            }
            final String conditionLabel = Utils.getStringFromAnotherPackage(mContext, routineCondition.getPackage(), routineCondition.getLabelRsrcId());
            labelText.setText(conditionLabel);

            removeImageView.setContentDescription(mContext.getString(R.string.routine_add_condition_item_remove, conditionLabel));
            removeImageView.setTooltipText(mContext.getString(R.string.routine_add_condition_item_remove, conditionLabel));
            removeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRemoveButtonClickListener != null) {
                        mRemoveButtonClickListener.onRemoveButtonClick(routineCondition, childPosition);
                    }
                    SAUtils.insertEventLog("0011", "0103", routineCondition.getTag(), null);
                }
            });
            final String conditionDisplayLabel = Utils.getStringFromAnotherPackage(mContext, routineCondition.getPackage(), routineCondition.getDisplayLabelRsrcId());
            // Label parameters come from the condition's instance when one exists; otherwise null
            // is handed to the formatter.
            String conditionDisplayLabelParam = routineCondition.getInstance() != null ? routineCondition.getInstance().getLabelParams() : null;
            bubbleText.setVisibility(View.VISIBLE);
            itemTextContainer.setBackgroundResource(R.drawable.rectangle_ripple_bg);

            // Three tap cases. A condition with a config activity or negative support opens
            // parameter settings. An auto-context condition keeps its bubble, but only the place
            // ones are tappable. Any other condition loses its ripple and its bubble text.
            if (null != routineCondition.getConfigActivity() || routineCondition.getIsSupportNegative() == 1) {
                itemTextContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mParamSettingClickListener != null) {
                            mParamSettingClickListener.onParamSettingClick(routineCondition, null, childPosition);
                        }
                    }
                });

            } else if (isAutoContextCondition(routineCondition)) {
                bubbleText.setTextColor(mContext.getColor(R.color.routine_tile_routine_param_text_color));
                if (isPlaceAutoContextCondition(routineCondition)) {
                    itemTextContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mParamSettingClickListener != null) {
                                mParamSettingClickListener.onParamSettingClick(routineCondition, null, childPosition);
                            }
                        }
                    });
                } else {
                    itemTextContainer.setBackground(null);
                }
            } else {
                itemTextContainer.setBackground(null);
                bubbleText.setVisibility(View.GONE);
            }

            // Defaults are an empty param and -1 for the negative flag, so a condition without an
            // instance reaches the preload plugin as not negated.
            String labelParam = "";
            int isNegative = -1;
            if (routineCondition.getInstance() != null) {
                labelParam = routineCondition.getInstance().getParam();
                isNegative = routineCondition.getInstance().getIsNegative();
            }
            String pluginSettingLabelParam = null;
            // A preload plugin registered for the tag can supply its own label, and its text wins
            // over the formatted display label whenever it is non-empty.
            if (SepPreloadFactory.getConditionByTag(routineCondition.getTag()) != null) {
                pluginSettingLabelParam = SepPreloadFactory.getConditionByTag(routineCondition.getTag()).
                        getLabelParam(mContext, routineCondition.getTag(), labelParam, isNegative == 1);
            }

            Spannable displayLabelParams;
            if (TextUtils.isEmpty(pluginSettingLabelParam)) {
                displayLabelParams = RoutineString.format(mContext, routineCondition.getPackage(),
                        conditionDisplayLabel, conditionDisplayLabelParam);
            } else {
                displayLabelParams = new SpannableStringBuilder(pluginSettingLabelParam);
            }
            // Home, work and school place conditions show the automatic label when there is no
            // text. Any other text is wrapped in the at-place string unless it already equals the
            // automatic label. Car place is not in this set, although it is tappable above.
            boolean isContextCondition = routineCondition.getTag().equals("runestone_time_occasion/context_work_place") ||
                    routineCondition.getTag().equals("runestone_time_occasion/context_home_place") ||
                    routineCondition.getTag().equals("runestone_time_occasion/context_school_place");
            if (isContextCondition) {
                String placeLabel = mContext.getString(R.string.context_condition_enabled_lable_automatic);
                if (TextUtils.isEmpty(displayLabelParams)) {
                    displayLabelParams = new SpannableStringBuilder(placeLabel);
                } else if (!(placeLabel.equals(displayLabelParams.toString()))) {
                    displayLabelParams = new SpannableStringBuilder(mContext.
                            getString(R.string.context_condition_enabled_label_im_at, displayLabelParams.toString()));
                }
            }
            RoutineConditionDecorator routineConditionDecorator = new RoutineConditionDecorator(routineCondition);
            // The bubble colour marks completeness: the icon colour when the decorator reports
            // filled parameters, red otherwise.
            if (routineConditionDecorator.isParamFilled(mContext)) {
                bubbleText.setTextColor(mIconLayoutColor);
            } else {
                bubbleText.setTextColor(Color.RED);
            }
            bubbleText.setText(displayLabelParams);

        }

        /**
         * Binds an action card like a condition card, but actions have no auto-context case, keep
         * the remove button for every start type, and get a tablet-specific label for media
         * volume.
         */
        private void setActionItemView(View v, Object object, int groupPosition, int childPosition) {
            TextView labelText = v.findViewById(R.id.label_text);
            ImageView removeImageView = v.findViewById(R.id.remove_image_view);
            ImageView iconImageView = v.findViewById(R.id.icon_image_view);
            TextView bubbleText = v.findViewById(R.id.bubble_text);
            LinearLayout itemTextContainer = v.findViewById(R.id.routine_add_item_text_container);

            final RoutineAction routineAction = (RoutineAction) object;

            if (routineAction.getIconResourceId() > 0) {
                iconImageView.setColorFilter(mIconLayoutColor, PorterDuff.Mode.SRC_IN);
                iconImageView.setImageDrawable(
                        Utils.getDrawableFromAnotherPackage(mContext,
                                routineAction.getPackage(),
                                routineAction.getIconResourceId()));
            }
            final String actionLabel = Utils.getStringFromAnotherPackage(mContext, routineAction.getPackage(), routineAction.getLabelRsrcId());
            // On tablets the media volume action shows a dedicated label; the remove button text
            // still uses the package label.
            if ("media_volume".equals(routineAction.getTag()) && Utils.isTabletModel()) {
                labelText.setText(mContext.getString(R.string.media_volume_on_tablet_speaker_action_label));
            } else {
                labelText.setText(actionLabel);
            }

            removeImageView.setContentDescription(mContext.getString(R.string.routine_add_action_item_remove, actionLabel));
            removeImageView.setTooltipText(mContext.getString(R.string.routine_add_action_item_remove, actionLabel));

            removeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The adapter redraws after the listener runs, so a listener that removes the
                    // action sees the card disappear; with no listener set, no redraw happens.
                    if (mRemoveButtonClickListener != null) {
                        mRemoveButtonClickListener.onRemoveButtonClick(routineAction, childPosition);
                        notifyDataSetChanged();
                    }
                    SAUtils.insertEventLog("0011", "0132", routineAction.getTag(), null);
                }
            });
            final String actionDisplayLabel = Utils.getStringFromAnotherPackage(mContext, routineAction.getPackage(), routineAction.getDisplayLabelRsrcId());
            String actionDisplayLabelParam = routineAction.getInstance() != null ? routineAction.getInstance().getLabelParams() : null;
            bubbleText.setVisibility(View.VISIBLE);
            itemTextContainer.setBackgroundResource(R.drawable.rectangle_ripple_bg);
            // Only actions with a config activity or negative support get a tap target and a
            // bubble; other actions lose both.
            if (null != routineAction.getConfigActivity() || routineAction.getIsSupportNegative() == 1) {
                itemTextContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mParamSettingClickListener != null) {
                            mParamSettingClickListener.onParamSettingClick(null, routineAction, childPosition);
                        }
                    }
                });
            } else {
                itemTextContainer.setBackground(null);
                bubbleText.setVisibility(View.GONE);
            }

            String labelParam = "";
            int isNegative = -1;
            if (routineAction.getInstance() != null) {
                labelParam = routineAction.getInstance().getParam();
                isNegative = routineAction.getInstance().getIsNegative();
            }
            String pluginSettingLabelParam = null;
            if (SepPreloadFactory.getActionByTag(routineAction.getTag()) != null) {
                pluginSettingLabelParam = SepPreloadFactory.getActionByTag(routineAction.getTag()).
                        getLabelParam(mContext, routineAction.getTag(), labelParam, isNegative == 1);
            }


            // Plugin text overrides the formatted display label whenever it is non-empty.
            Spannable displayLabelParams = TextUtils.isEmpty(pluginSettingLabelParam) ?
                    RoutineString.format(mContext, routineAction.getPackage(),
                            actionDisplayLabel, actionDisplayLabelParam) :
                    new SpannableStringBuilder(pluginSettingLabelParam);

            bubbleText.setText(displayLabelParams);
            RoutineActionDecorator routineActionDecorator = new RoutineActionDecorator(routineAction);
            if (routineActionDecorator.isParamFilled(mContext)) {
                bubbleText.setTextColor(mIconLayoutColor);
            } else {
                bubbleText.setTextColor(Color.RED);
            }
        }

        /**
         * Place conditions whose cards stay tappable for parameter settings even without a config
         * activity.
         */
        private boolean isPlaceAutoContextCondition(RoutineCondition routineCondition) {
            switch (routineCondition.getTag()) {
                case "runestone_time_occasion/context_home_place":
                case "runestone_time_occasion/context_work_place":
                case "runestone_time_occasion/context_school_place":
                case "runestone_time_occasion/context_car_place":
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Tags treated as automatic context conditions: their bubble text stays visible and gets
         * the param text colour before the completeness check.
         */
        private boolean isAutoContextCondition(RoutineCondition routineCondition) {
            switch (routineCondition.getTag()) {
                case "runestone_time_occasion/context_home_place":
                case "runestone_time_occasion/context_work_place":
                case "runestone_time_occasion/context_school_place":
                case "runestone_time_occasion/context_foreign_country_place":
                case "runestone_time_occasion/context_car_place":
                case "runestone_time_occasion/context_studying":
                case "runestone_time_occasion/context_wake_up":
                case "runestone_time_occasion/context_probably_asleep":
                case "runestone_time_occasion/context_before_bed_time":
                case "runestone_time_occasion/context_commuting_to_work":
                case "runestone_time_occasion/context_commuting_to_home":
                case "runestone_time_occasion/context_commuting_to_school":
                case "runestone_time_occasion/context_finish_driving":
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Removes the first equal condition, if any, and redraws the condition page's list; a
     * condition not in the list leaves it unchanged.
     */
    public void removeCondition(RoutineCondition condition) {
        if (condition != null) {
            mConditionList.remove(condition);
            mConditionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as removeCondition, for the action page.
     */
    public void removeAction(RoutineAction action) {
        if (mActionList != null && action != null) {
            mActionList.remove(action);
            mActionWidgetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates or appends by equals. An equal condition already present is replaced at its index;
     * otherwise the new one is appended. For example, [A,B] plus B2 equal to B gives [A,B2], while
     * adding C gives [A,B,C].
     */
    public void addCondition(RoutineCondition condition) {
        if (condition != null) {
            if (mConditionList.contains(condition)) {
                int index = mConditionList.indexOf(condition);
                mConditionList.set(index, condition);
            } else {
                mConditionList.add(condition);
            }
            mConditionAdapter.notifyDataSetChanged();
        } else {
            RoutineLog.d(TAG, "addCondition: null condition");
        }
    }

    /**
     * Same upsert as addCondition, applied to the action list.
     */
    public void addAction(RoutineAction action) {
        if (action != null) {
            if (mActionList.contains(action)) {
                int index = mActionList.indexOf(action);
                mActionList.set(index, action);
            } else {
                mActionList.add(action);
            }
            mActionWidgetAdapter.notifyDataSetChanged();
        } else {
            RoutineLog.d(TAG, "addAction: null condition");
        }
    }

    /**
     * Replaces the list object with a copy, so later changes to the caller's list are not seen.
     * The map entry has to be put again because the inner adapter reads lists only through the
     * map.
     */
    public void setActionList(ArrayList<RoutineAction> actionList) {
        mActionList = covertToObjectList(actionList);
        mActionWidgetHashMap.put(ACTION_GROUP, mActionList);
        mActionWidgetAdapter.notifyDataSetChanged();
    }

    /**
     * Re-registers the list the same way as setActionList but does not notify the inner adapter,
     * so the new conditions appear at the next redraw or page rebuild.
     */
    public void setConditionList(ArrayList<RoutineCondition> conditionList) {
        mConditionList = covertToObjectList(conditionList);
        mConditionHashMap.put(CONDITION_GROUP, mConditionList);
    }

    /**
     * Copies into a new Object list; a null input gives an empty list rather than null.
     */
    private ArrayList<Object> covertToObjectList(ArrayList<?> inputList) {
        ArrayList<Object> outputList = new ArrayList<>();
        if (inputList != null) {
            outputList.addAll(inputList);
        }
        return outputList;
    }
}
