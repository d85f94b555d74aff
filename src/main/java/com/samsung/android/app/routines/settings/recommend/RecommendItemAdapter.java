/*
 * Feeds recommended-routine cards to a RecyclerView. onCreateViewHolder inflates a card and reads
 * the routine service state into mIsRoutineEnabled. onBindViewHolder fills the card's icon, title,
 * hint, colours and flow illustration from the Routine at the given position, applies hint
 * overrides for certain tags, and greys the card when the service is off. Each view holder sends
 * card taps to the click listener together with its bound Routine, and long presses together with
 * its adapter position. addRoutineItem and removeRoutineItem change the list under the adapter's
 * monitor and then call notifyDataSetChanged. setRoutineList only swaps the list and does not
 * notify.
 */
package com.samsung.android.app.routines.settings.recommend;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.util.CropImageUtils;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class RecommendItemAdapter extends RecyclerView.Adapter<RecommendItemAdapter.RoutineMainItemViewHolder> {

    private final String TAG = RecommendItemAdapter.class.getSimpleName();

    private Context mContext = null;
    /**
     * Holds only the most recently created holder, because every onCreateViewHolder overwrites it.
     */
    private RoutineMainItemViewHolder mItemViewHolder = null;
    private ArrayList<Routine> mRoutineList = new ArrayList<Routine>();
    /**
     * This listener and the long-click listener below belong to the adapter and are shared by all
     * holders. Each holder reads them when the click happens.
     */
    private RoutineItemClickListener sClickListener;
    private RoutineItemLongClickListener sLongClickListener;
    private RoutineManager mRoutineManager = null;

    /**
     * Controls the title colour and whether the card view is enabled. It is written both by
     * setIsRoutineEnabled and by every onCreateViewHolder, so whichever ran last decides its
     * value.
     */
    private boolean mIsRoutineEnabled = true;

    public interface RoutineItemClickListener {
        void onClick(Routine routine);
    }

    public interface RoutineItemLongClickListener {
        void onLongClick(View view, int position);
    }

    public interface RoutineSwitchCheckedListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
    }

    public RecommendItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RoutineMainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoutineLog.d(TAG, "onCreateViewHolder");

        // attachToRoot is false because RecyclerView attaches the item itself. The parent is
        // passed only so it can supply layout parameters.
        View routineItemView = LayoutInflater.from(mContext).inflate(R.layout.routine_settings_recommand_card_layout,
                parent, false);

        mItemViewHolder = new RoutineMainItemViewHolder(routineItemView);

        // Replaces any value set earlier through setIsRoutineEnabled each time a new holder is
        // created.
        mIsRoutineEnabled = Utils.isRoutineServiceEnable(mContext);

        return mItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendItemAdapter.RoutineMainItemViewHolder viewHolder, int position) {
        RoutineLog.d(TAG, "onBindViewHolder");
        // An empty list leaves the holder untouched. For a non-empty list, position must still be
        // smaller than its size.
        if (mRoutineList.size() > 0) {
            Routine routine = mRoutineList.get(position);

            RoutineLog.d(TAG, "onBindViewHolder, routine : " + routine.getId());

            // set routine icon
            viewHolder.mIconImageView.setImageBitmap(BitmapUtils.getBitmap(mContext, mContext.getDrawable(
                    RoutineIconConverter.getIconRsrcId(routine.getIcon()))));
            viewHolder.mIconImageView.setColorFilter(Color.WHITE);

            viewHolder.mTitleTextView.setText(routine.getName());

            // The holder keeps the Routine so that a tap can report the object itself rather than
            // an index.
            viewHolder.setRoutine(routine);

            // For the "go_to_bed" tag on devices without the hardware blue-light filter, the hint
            // depends on the reading mode. Modes 0 and 1 keep the routine's own hint; any other
            // mode, such as 2, shows the alternative hint string.
            if ("go_to_bed".equals(routine.getTag()) && !Utils.isSupportHWBlueLightFilter()) {
                int mode = Utils.getBLFReadingMode();
                if (mode != 0 && mode != 1) {
                    viewHolder.mHintTextView.setText(R.string.recommand_name_go_to_bed_hint_no_bluelight_filter);
                } else {
                    viewHolder.mHintTextView.setText(routine.getHint());
                }
            } else {
                viewHolder.mHintTextView.setText(routine.getHint());
            }

            // The title colour here comes from the cached flag. The block below replaces it when
            // the live service check reports the service is off.
            if (!mIsRoutineEnabled) {
                viewHolder.mTitleTextView.setTextColor(mContext.getColor(R.color.routine_menu_icon_disable_color));
            } else {
                viewHolder.mTitleTextView.setTextColor(
                        mContext.getColor(R.color.routine_recommend_item_title_text_color));
            }

            // Checks the service state live instead of using mIsRoutineEnabled, so the two can
            // disagree after setIsRoutineEnabled. When the service is off, the illustration is
            // cleared, and the background, hint, title and icon all switch to their off colours.
            if (!Utils.isRoutineServiceEnable(mContext)) {
                viewHolder.mFlowImageView.setBackgroundColor(mContext.getColor(
                        R.color.routine_custom_item_bg_off_color));
                viewHolder.mFlowImageView.setImageDrawable(null);
                viewHolder.mHintTextView.setTextColor(mContext.getColor(
                        R.color.routine_recommand_item_sub_text_color_global_off));
                viewHolder.mTitleTextView.setTextColor(mContext.getColor(
                        R.color.routine_recommand_item_title_text_color_global_off));
                viewHolder.mIconImageView.setColorFilter(mContext.getColor(
                        R.color.routine_recommand_item_title_text_color_global_off));
            } else {
                // Chooses the illustration, its background colour and its vertical offset from
                // CropImageUtils, keyed by the routine's id and tag. The offset also depends on
                // the card height and the image's current scaleY.
                viewHolder.mFlowImageView.setImageDrawable(
                        mContext.getDrawable(CropImageUtils.getFlowImage(routine.getId(), routine.getTag())));
                viewHolder.mFlowImageView.setBackgroundColor(
                        mContext.getColor(
                                CropImageUtils.getFlowBackgroundColor(routine.getId(), routine.getTag())));
                viewHolder.mFlowImageView.setTranslationY(
                        CropImageUtils.getFlowTranslationY(
                                mContext.getResources().getDimensionPixelSize(
                                        R.dimen.routine_recommand_card_height),
                                viewHolder.mFlowImageView.getScaleY(),
                                routine.getId(),
                                routine.getTag()));
                viewHolder.mFlowImageView.setTranslationX(
                        mContext.getResources().getDimension(
                                R.dimen.routine_preset_flow_recommend_image_translation_x));
            }

            // These tag-specific hint overrides run after the general hint logic, so they replace
            // whatever hint was set above.
            if ("preset_heading_home".equals(routine.getTag()) && Utils.isTabletModel()) {
                viewHolder.mHintTextView.setText(R.string.preset_heading_home_hint_tablet);
            }

            // Shows a different hint for the "preset_aircommand" tag when the brand-replacement
            // feature check returns true.
            if (Feature.isNeedToReplaceBrandAsGalaxy() && "preset_aircommand".equals(routine.getTag())) {
                viewHolder.mHintTextView.setText(R.string.preset_aircommand_hint_galaxy);
            }

            // A disabled view does not dispatch its click or long-click listeners, so holder
            // callbacks stop while routines are marked disabled.
            viewHolder.mCardView.setEnabled(mIsRoutineEnabled);
        }
    }

    /**
     * Builds one line per action: the label is loaded from the action's package and formatted with
     * its instance's label parameters, or null when there is no instance. The lines are joined by
     * newlines with no trailing one.
     */
    private String composeActionsText(ArrayList<RoutineAction> actions) {
        SpannableStringBuilder componentText = new SpannableStringBuilder();
        for (RoutineAction action : actions) {
            if (componentText.length() != 0) {
                componentText.append("\n");
            }
            String actionText = Utils.getStringFromAnotherPackage(mContext, action.getPackage(),
                    action.getEnabledLabelRsrcId());
            String params = action.getInstance() != null ? action.getInstance().getLabelParams() : null;
            componentText.append(RoutineString.format(mContext, action.getPackage(), actionText, params));
        }
        return componentText.toString();
    }

    /**
     * Same joining as for actions, but it appends a final newline, so an empty list gives "\n".
     */
    private String composeConditionsText(ArrayList<RoutineCondition> conditions) {
        SpannableStringBuilder componentText = new SpannableStringBuilder();
        for (RoutineCondition condition : conditions) {
            if (componentText.length() != 0) {
                componentText.append("\n");
            }
            String ConditionText = Utils.getStringFromAnotherPackage(mContext, condition.getPackage(),
                    condition.getEnabledLabelRsrcId());
            String params = condition.getInstance() != null ? condition.getInstance().getLabelParams() : null;
            componentText.append(RoutineString.format(mContext, condition.getPackage(), ConditionText, params));
        }
        componentText.append("\n");
        return componentText.toString();
    }

    @Override
    public int getItemCount() {
        // setRoutineList can store null, so the item count falls back to 0 in that case.
        return (mRoutineList != null) ? mRoutineList.size() : 0;
    }

    /**
     * Only changes the flag. It takes effect on the next bind, and the next onCreateViewHolder
     * overwrites it.
     */
    public void setIsRoutineEnabled(boolean isEnable) {
        mIsRoutineEnabled = isEnable;
    }

    /**
     * Appends while holding the adapter's monitor, then requests a full refresh outside the lock
     * instead of an insert notification.
     */
    public void addRoutineItem(Routine routine) {
        RoutineLog.d(TAG, "addRoutineItem - name [" + routine.getName() + "]");
        synchronized (this) {
            mRoutineList.add(routine);
        }

        notifyDataSetChanged();
    }

    /**
     * The name is logged before the lock is taken, so an invalid position throws here. Removing an
     * item shifts every later item down by one.
     */
    public void removeRoutineItem(int position) {
        RoutineLog.d(TAG, "removeRoutineItem - name [" + mRoutineList.get(position).getName() + "]");
        synchronized (this) {
            mRoutineList.remove(position);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns null for a position out of range instead of throwing.
     */
    public Routine getItemAt(int position) {
        if (position < 0 || position >= mRoutineList.size()) {
            return null;
        }
        return mRoutineList.get(position);
    }

    /**
     * Stores the caller's list object itself, which may be null, and does not notify. The caller
     * must call notifyDataSetChanged to redraw.
     */
    public void setRoutineList(ArrayList<Routine> routinList) {
        RoutineLog.d(TAG, "setRoutineList - count [" + ((routinList != null) ? routinList.size() : Integer.toString(0)) + "]");
        synchronized (this) {
            mRoutineList = routinList;
        }
    }

    public void setOnClickListener(RoutineItemClickListener listener) {
        sClickListener = listener;
    }

    public void setOnLongClickListener(RoutineItemLongClickListener listener) {
        sLongClickListener = listener;
    }

    public class RoutineMainItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private ImageView mIconImageView = null;
        private TextView mTitleTextView = null;
        private TextView mHintTextView = null;
        private TextView mTagTextView = null;
        private LinearLayout mCardView = null;
        private ImageView mFlowImageView = null;

        /**
         * Taken from the item view, and inside this class it hides the adapter's own mContext.
         */
        private Context mContext = null;
        private Routine mRoutine;

        public RoutineMainItemViewHolder(View view) {
            super(view);
            RoutineLog.d("ViewHolder", "RoutineMainItemViewHolder");

            mIconImageView = view.findViewById(R.id.routine_main_item_image);
            mTitleTextView = view.findViewById(R.id.routine_main_item_title);
            mHintTextView = view.findViewById(R.id.routine_main_item_hint);
            mTagTextView = view.findViewById(R.id.routine_main_recommend_context_tag_text);

            mCardView = view.findViewById(R.id.routine_main_item_card_view);
            mFlowImageView = view.findViewById(R.id.recommend_routine_preset_image);

            // The listeners are set on the inner card layout, not on the root item view, so only
            // touches on the card reach these handlers.
            mCardView.setOnClickListener(this);
            mCardView.setOnLongClickListener(this);

            mContext = view.getContext();

            // Applied once when the holder is created, so it covers every routine later bound to
            // this holder.
            DPUtils.limitFontLarge(mHintTextView);
            DPUtils.limitFontLarge(mTitleTextView);
        }

        @Override
        public void onClick(View view) {
            RoutineLog.d("ViewHolder", "onClick");
            // mRoutine stays null until the first bind, so a tap before that is ignored.
            if (sClickListener != null && mRoutine != null) {
                sClickListener.onClick(mRoutine);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (sLongClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
                // pending or after the item has been removed.
                sLongClickListener.onLongClick(view, getAdapterPosition());
            }

            // Returning false marks the long press as not consumed, so the framework may go on
            // with its default long-press handling.
            return false;
        }

        public void setRoutine(Routine routine) {
            mRoutine = routine;
        }
    }
}
