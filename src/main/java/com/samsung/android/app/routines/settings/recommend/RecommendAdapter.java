/*
 * Turns a list of routines into swipeable cards for a ViewPager. instantiateItem inflates a card
 * for one position, fills in its title, hint, badge, icon background and icon from the Routine at
 * that index, and adds the card to the container. The card view is also the page key, which is how
 * isViewFromObject matches pages and how destroyItem removes them. getItemPosition answers
 * POSITION_NONE, so a data change rebuilds every page from mData. Taps on a card report that
 * card's position to the listener set through setItemOnClickListener.
 */
package com.samsung.android.app.routines.settings.recommend;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.recommend.RecommendDisplay;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class RecommendAdapter extends PagerAdapter {
    /**
     * The list is shared by reference with callers of setData and getData. getCount reads its
     * size, so it must not be null.
     */
    private ArrayList<Routine> mData = new ArrayList<>();
    private Context mContext;
    /**
     * This listener is optional. While it is null, taps on cards do nothing.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public RecommendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself and does not call notifyDataSetChanged. The caller
     * must notify for the pager to redraw.
     */
    public void setData(ArrayList<Routine> list) {
        mData = list;
    }

    public ArrayList<Routine> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works as an identity check because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys all
        // pages and instantiates them again from the current mData, including cards that did not
        // change.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With a null root, the layout parameters of the layout's root element are not applied.
        // The view is attached to the container by hand below.
        View v = LayoutInflater.from(mContext).inflate(R.layout.routine_settings_recommand_card_layout, null);
        // Throws IndexOutOfBoundsException if position is not a valid index in mData.
        Routine routine = mData.get(position);

        TextView textViewTitle = v.findViewById(R.id.routine_main_item_title);
        TextView textViewDescription = v.findViewById(R.id.routine_main_item_hint);
        ImageView imageView = v.findViewById(R.id.routine_main_item_icon);
        FrameLayout iconLayout = v.findViewById(R.id.routine_main_item_icon_layout);
        TextView preloadTagTextView = v.findViewById(R.id.routine_main_recommend_context_tag_text);

        // The pager needs the page attached to the container before it is returned. destroyItem
        // removes this same view later.
        container.addView(v);

        textViewTitle.setText(routine.getName());
        textViewDescription.setText(routine.getHint());

        /* Display Tag */
        if (RecommendDisplay.getInstacne(mContext).isShowBadge(routine.getTag())) {
            preloadTagTextView.setVisibility(View.VISIBLE);
        } else {
            preloadTagTextView.setVisibility(View.GONE);
        } /* Display Background */
        // A value of -1 means no colour is stored. In that case the default colour is applied and
        // also written back into the Routine, so the objects in mData are changed as a side effect
        // of drawing them.
        if (routine.getIconLayoutColor() != -1) {
            iconLayout.getBackground().setTint(routine.getIconLayoutColor());
        } else {
            iconLayout.getBackground().setTint(mContext.getColor(R.color.routine_title_icon_bg_color_1));
            routine.setIconLayoutColor(mContext.getColor(R.color.routine_title_icon_bg_color_1));
        } /* Display Icon */
        // A value of -1 means no icon. Otherwise the stored icon id is mapped to a drawable
        // resource, turned into a rounded bitmap and tinted white.
        if (routine.getIcon() != -1) {
            imageView.setImageDrawable(
                    BitmapUtils.getRoundedBitmapDrawable(mContext,
                            BitmapUtils.getBitmap(mContext, mContext.getDrawable(
                                    RoutineIconConverter.getIconRsrcId(routine.getIcon())))));
            imageView.setColorFilter(Color.WHITE);
        } else {
            imageView.setImageDrawable(
                    BitmapUtils.getRoundedBitmapDrawable(mContext,
                            BitmapUtils.getBitmap(mContext, mContext.getDrawable(
                                    R.drawable.routines_ic_recommended_01))));
            // Writes the id of the default drawable back into the routine, so later reads of
            // getIcon no longer return -1.
            routine.setIcon(RoutineIconConverter.getIcon(R.drawable.routines_ic_recommended_01));
        }

        // The click handler captures the position at the time the page is built. It matches the
        // list index only while pages are rebuilt after each data change.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it can be set after the pages
                // already exist.
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Builds one line per action: the label is loaded from the action's own package and formatted
     * with its instance's label parameters, or null when there is no instance. There is no
     * trailing newline, so actions "A" and "B" give "A\nB".
     */
    private String composeActionsText(ArrayList<RoutineAction> actions) {
        SpannableStringBuilder componentText = new SpannableStringBuilder();
        for (RoutineAction action : actions) {
            if (componentText.length() != 0) {
                componentText.append("\n");
            }
            String actionText = Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getEnabledLabelRsrcId());
            String params = action.getInstance() != null ? action.getInstance().getLabelParams() : null;
            componentText.append(RoutineString.format(mContext, action.getPackage(), actionText, params));
        }
        return componentText.toString();
    }

    private String composeConditionsText(ArrayList<RoutineCondition> conditions) {
        SpannableStringBuilder componentText = new SpannableStringBuilder();
        for (RoutineCondition condition : conditions) {
            if (componentText.length() != 0) {
                componentText.append("\n");
            }
            String ConditionText = Utils.getStringFromAnotherPackage(mContext, condition.getPackage(), condition.getEnabledLabelRsrcId());
            String params = condition.getInstance() != null ? condition.getInstance().getLabelParams() : null;
            componentText.append(RoutineString.format(mContext, condition.getPackage(), ConditionText, params));
        }
        // Unlike the action text, this ends with a newline: conditions "C1" and "C2" give
        // "C1\nC2\n", and an empty list gives "\n".
        componentText.append("\n");
        return componentText.toString();
    }
}
