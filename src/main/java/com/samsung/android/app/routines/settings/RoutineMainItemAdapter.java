/*
 * Shows the user's routines as a RecyclerView list of cards and sends taps, long presses and
 * switch changes back to listeners the screen registers. The screen hands over the item list, then
 * calls refresh() to read whether the routine service is on and redraw every row. Each card is
 * drawn by the static RoutineMainItemViewHolder.onBindViewHolder from three inputs: that service
 * flag, the delete-mode flag, and the routine's own state. The visible-row range and the animation
 * flag are static fields, so every adapter instance shares them. Delete-mode checkbox states are
 * stored on the list items themselves, so they survive row recycling.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.settings.item.RoutineMainItem;
import com.samsung.android.app.routines.settings.tip.TipCard;
import com.samsung.android.app.routines.settings.tip.TipCardController;
import com.samsung.android.app.routines.util.CropImageUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

/**
 * Adapter for the routine list. getItemViewType returns the card type for every position, so rows
 * are built by the default branch of onCreateViewHolder.
 */
public class RoutineMainItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Alpha for dimmed parts: the title of an off routine, and the switch and run button while the
     * routine service is off.
     */
    private static final float ROUTINE_OFF_ALPHA_VALUE = 0.4f;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_MY_ROUTINES = 1;

    /**
     * Static, so one value is shared by all adapter instances. It gates the enter-delete-mode
     * animations in the binder, and setDeleteMode(false) sets it back to true.
     */
    private static boolean mIsAnimation = true;
    private final String TAG = RoutineMainItemAdapter.class.getSimpleName() ;
    private Context mContext = null;
    private ArrayList<RoutineMainItem> mRoutineItemList = new ArrayList<>();
    /**
     * Cached result of Utils.isRoutineServiceEnable, updated only in refresh(). It decides whether
     * cards are drawn and enabled as on or off.
     */
    private boolean mIsRoutineEnabled;
    /**
     * Kept so onBindViewHolder can update the empty-list layout of the header holder it created.
     */
    private RoutineMainHeaderViewHolder mRoutineMainHeaderViewHolder = null;
    private RoutineItemClickListener mClickListener = null;
    private RoutineItemLongClickListener mLongClickListener = null;
    private RoutineSwitchCheckedListener mSwitchCheckListener = null;
    private RoutineValidImageClickListener mValidImgClickListener = null;
    private boolean mIsDeleteMode = false;
    /**
     * Inclusive range of rows on screen, set by setVisibleItemPosition. Delete-mode animations run
     * only for positions inside it, e.g. 2..6 animates row 4 but not row 9.
     */
    private static int mFirstVisibleItemPosition;
    private static int mLastVisibleItemPosition;
    private TipCardController mTipCardController;

    /**
     * Uses the routine id, widened to long, as the row id. It does no bounds check, so an invalid
     * position throws from the list.
     */
    public long getItemId(int position) {
        RoutineMainItem item = mRoutineItemList.get(position);
        return item.getRoutine().getId();
    }

    /**
     * Interface definition for a callback to be invoked when a view is clicked.
     */
    public interface RoutineItemClickListener {
        void onClick(View view, Routine routine);
    }

    /**
     * Interface definition for a callback to be invoked when a view is clicked.
     */
    public interface RoutineValidImageClickListener {
        void onClick(View view, Routine routine);
    }

    /**
     * Interface definition for a callback to be invoked when a view is checked.
     */
    public interface RoutineSwitchCheckedListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, Routine routine);
    }

    /**
     * Interface definition for a callback to be invoked when a view is long clicked.
     */
    public interface RoutineItemLongClickListener {
        void onLongClick(View view, Routine routine);
    }

    /**
     * Writes the static flag, so the change affects every adapter instance, not just this one.
     */
    public void setAnimation(boolean isAnimation) {
        mIsAnimation = isAnimation;
    }

    /**
     * The TipCardController is made here because onCreateViewHolder passes its tip card list to
     * the header holder.
     */
    public RoutineMainItemAdapter (Context context) {
        mContext = context;
        mTipCardController = new TipCardController(context);
    }

    /**
     * Requests a full rebind of every row. There is no per-item change notice.
     */
    private void refreshItemList() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder;

        RoutineLog.d(TAG, "onCreateViewHolder");
        switch(viewType) {
            case VIEW_TYPE_HEADER: {
                View viewMainHeader = LayoutInflater.from(mContext).inflate(R.layout.routine_settings_main_header, parent, false);
                mRoutineMainHeaderViewHolder = new RoutineMainHeaderViewHolder(viewMainHeader, mTipCardController.getTipcardList(), !mRoutineItemList.isEmpty(), !isDeleteMode());
                mViewHolder = mRoutineMainHeaderViewHolder;
                mRoutineMainHeaderViewHolder.setOnChnagedListener(new RoutineMainHeaderViewHolder.OnChangedListener() {
                    @Override
                    public void onEmpty() {
                    }
                });
                break;
            }
            default:
                View v = LayoutInflater.from(mContext).inflate(R.layout.routine_settings_main_card_layout, parent, false);
                mViewHolder = new RoutineMainItemViewHolder(v, this);
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoutineLog.d(TAG, "onBindViewHolder: " + position + ", list size : " + mRoutineItemList.size());
        if (holder instanceof RoutineMainHeaderViewHolder) {
            mRoutineMainHeaderViewHolder.updateNoItemLayout(!mRoutineItemList.isEmpty());
        } else {
            RoutineMainItemViewHolder.onBindViewHolder(mContext, mIsRoutineEnabled, mRoutineItemList, holder, position, isDeleteMode());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_MY_ROUTINES;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setting a null list shows no rows instead of crashing
        // here.
        return (mRoutineItemList != null) ? mRoutineItemList.size() : 0;
    }

    /**
     * Linear scan that returns the index of the first item whose routine id equals id, or -1 when
     * there is no match or no list. For example, ids [5, 9, 5] with id 5 give 0, and id 7 gives
     * -1.
     */
    public int getRoutineViewPosition(int id) {
        if (mRoutineItemList == null) {
            return -1;
        }

        int itemCount = mRoutineItemList.size();
        int position = -1; // do not match

        for (int i = 0; i < itemCount; i++) {
            // Match item by routine ID
            if (id == mRoutineItemList.get(i).getRoutine().getId()) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Same search as getRoutineViewPosition: first matching index, or -1.
     */
    public int getRoutinePosition(int id){
        if (mRoutineItemList == null) {
            return -1;
        }

        int itemCount = mRoutineItemList.size();
        int position = -1; // do not match

        for (int i = 0; i < itemCount; i++) {
            // Match item by routine ID
            if (id == mRoutineItemList.get(i).getRoutine().getId()) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Out-of-range positions, including -1 from the lookups above, give null instead of throwing.
     */
    public Routine getRoutineAt(int position) {
        return ((position < 0 || position >= mRoutineItemList.size())? null: mRoutineItemList.get(position).getRoutine());
    }

    /**
     * Same bounds rule as getRoutineAt, but returns the whole item so callers can read its
     * checkbox state.
     */
    public RoutineMainItem getRoutineMainItemAt(int position) {
        return ((position < 0 || position >= mRoutineItemList.size())? null: mRoutineItemList.get(position));
    }

    /**
     * Sets the list of routine items shown by this adapter.
     */
    public void setRoutineMainItemList(ArrayList<RoutineMainItem> routineItemList) {
        // Keeps the caller's list object itself rather than a copy. It does not notify the
        // RecyclerView, so the rows change only after refresh() or another data-set notice.
        RoutineLog.d(TAG, "setRoutineList - count [" + (routineItemList != null ? routineItemList.size() : Integer.toString(0)) + "]");

        synchronized (RoutineMainItemAdapter.this) {
            mRoutineItemList = routineItemList;
        }
    }

    public void refresh() {
        // Reads the service state before the full rebind so every card is drawn with the new flag.
        // Both steps run under the same lock used by setRoutineMainItemList.
        synchronized (RoutineMainItemAdapter.this) {
            mIsRoutineEnabled = Utils.isRoutineServiceEnable(mContext);
            refreshItemList();
        }
    }

    /**
     * Returns the live list. View holders write delete-mode checkbox state straight into its
     * items.
     */
    public ArrayList<RoutineMainItem> getRoutineMainItemList() {
        return mRoutineItemList;
    }

    public boolean isRoutineMainItemEnabled() {
        return mIsRoutineEnabled;
    }

    public void setOnClickListener(RoutineItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Register a callback to be invoked when a routine switch is checked.
     *
     * @param listener The callback that will run
     */
    public void setOnCheckedChangeListener(RoutineSwitchCheckedListener listener) {
        mSwitchCheckListener = listener;
    }


    public void setOnValidImgClickListener(RoutineValidImageClickListener listener) {
        mValidImgClickListener = listener;
    }

    public void setOnLongClickListener(RoutineItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * Rebinds all rows so each card switches between checkbox and button layouts. Leaving delete
     * mode turns animation back on for the next time delete mode is entered.
     */
    public void setDeleteMode(boolean mode) {
        mIsDeleteMode = mode;
        if (!mIsDeleteMode) setAnimation(true); // Leaving delete mode: re-enable item animation.
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return mIsDeleteMode;
    }

    /**
     * Both ends are inclusive and are stored statically. The binder compares each bound position
     * against them.
     */
    public void setVisibleItemPosition(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        mFirstVisibleItemPosition = firstVisibleItemPosition;
        mLastVisibleItemPosition = lastVisibleItemPosition;
    }

    /**
     * Header row that shows the no-routines layout when the list is empty and hides it otherwise.
     */
    private static class RoutineMainHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout mNoItemLayout = null;
        private Context mContext;
        private ArrayList<TipCard> mTipCardList = null;

        public interface OnChangedListener {
            void onEmpty();
        }
        /**
         * Stored by setOnChnagedListener; nothing in the shown header code calls it.
         */
        private OnChangedListener mOnChangedListener;

        /**
         * Sets the empty layout's first visibility from hasItems. The list and isAnimation
         * arguments are not read here.
         */
        public RoutineMainHeaderViewHolder(View itemView, ArrayList<TipCard> list, boolean hasItems, boolean isAnimation) {
            super(itemView);
            mContext = itemView.getContext();

            mNoItemLayout = (LinearLayout) itemView.findViewById(R.id.routine_no_item_layout);
            mNoItemLayout.setVisibility(hasItems? View.GONE: View.VISIBLE);
        }

        public void setOnChnagedListener(OnChangedListener listener) {
            mOnChangedListener = listener;
        }

        /**
         * Shows the empty layout when hasItems is false and hides it when true. If the layout was
         * not found, it does nothing.
         */
        public void updateNoItemLayout(boolean hasItems) {
            if (hasItems && mNoItemLayout != null) {
                mNoItemLayout.setVisibility(View.GONE);
            } else if(!hasItems && mNoItemLayout != null) {
                mNoItemLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Returns 0 no matter what the adapter holds.
     */
    public int isShowTipCard () {
        return 0;
    }
    /**
     * ViewHolder for an Routine Item.
     */
    public static class RoutineMainItemViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener{

        private static final String TAG = RoutineMainItemViewHolder.class.getSimpleName();
        /**
         * Routine bound by the last onBindViewHolder call. Every listener call passes this object.
         */
        private Routine mRoutine = null;

        private RelativeLayout mCardView = null;
        private TextView mTitleTextView = null;
        private Switch mEnableSwitch = null;
        private ImageView mPresetImage = null;
        private ImageView mPresetImageBg = null;
        private Context mContext = null;
        /**
         * Reads the adapter's listener at click time, so a listener registered after the row was
         * created still gets the tap on the warning icon.
         */
        private View.OnClickListener mValidImgClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRoutineMainItemAdapter.mValidImgClickListener != null) {
                    mRoutineMainItemAdapter.mValidImgClickListener.onClick(view, mRoutine);
                }
            }
        };
        private ImageView mValidTPOImg;
        private CheckBox mDeleteCheckBox;
        private ImageView mManualRunButton;
        private ViewGroup mButtonContainer;
        private RoutineMainItemAdapter mRoutineMainItemAdapter;
        private LinearLayout mMainTextLayout;

        /**
         * The card body and the button container both send clicks to this holder's onClick. Only
         * the card body also takes long presses. Each view is tagged with this holder.
         */
        public RoutineMainItemViewHolder(View itemView, RoutineMainItemAdapter adapter) {
            super(itemView);
            RoutineLog.d("ViewHolder", "RoutineMainItemViewHolder");
            mRoutineMainItemAdapter = adapter;
            mCardView = (RelativeLayout) itemView.findViewById(R.id.routine_main_item_card_view);
            mTitleTextView = (TextView) itemView.findViewById(R.id.routine_main_item_title);
            mMainTextLayout = (LinearLayout)itemView.findViewById(R.id.routine_main_item_layout);
            mEnableSwitch = (Switch) itemView.findViewById(R.id.routine_enable_switch);
            mPresetImage = (ImageView) itemView.findViewById(R.id.routine_preset_image);
            mPresetImageBg = (ImageView) itemView.findViewById(R.id.routine_preset_image_background);
            mManualRunButton = (ImageView) itemView.findViewById(R.id.routine_manual_run_button);
            mButtonContainer = (ViewGroup) itemView.findViewById(R.id.routine_main_card_view_button_container);
            mValidTPOImg = (ImageView) itemView.findViewById(R.id.routine_main_vaild_tpo_img);
            mDeleteCheckBox = (CheckBox) itemView.findViewById(R.id.routine_main_card_delete_checkbox);

            mContext = itemView.getContext();

            mCardView.setOnClickListener(this);
            mCardView.setOnLongClickListener(this);
            mCardView.setTag(this);
            mButtonContainer.setOnClickListener(this);
            mButtonContainer.setTag(this);
            mValidTPOImg.setOnClickListener(mValidImgClickListener);

            DPUtils.limitFontLarge(mTitleTextView);
        }

        /**
         * Static binder called by the adapter. It sets title, switch, image and warning icon from
         * the routine, then applies manual or toggled colours, then applies delete mode,
         * service-off or leaving-delete-mode layout. Last, it enables the card only while the
         * service is on.
         */
        public static void onBindViewHolder(Context context, boolean mIsRoutineEnabled, ArrayList<RoutineMainItem> routineItemList, RecyclerView.ViewHolder holder, int position, boolean isDeleteMode) {
            RoutineMainItemViewHolder mMainItemViewHolder = (RoutineMainItemViewHolder) holder;
            mMainItemViewHolder.itemView.setVisibility(View.VISIBLE);

            // Only an empty list skips binding. If position is past the end of a non-empty list,
            // get() throws.
            if(routineItemList.size() > 0) {
                RoutineMainItem routineItem = routineItemList.get(position);
                mMainItemViewHolder.mRoutine = routineItem.getRoutine();

                // With no routine, the row keeps whatever the recycled views last showed, and
                // mRoutine stays null for later listener calls.
                if (mMainItemViewHolder.mRoutine == null) {
                    // not expected, invalid routine item
                    return;
                }
                RoutineLog.d(TAG, "onBindViewHolder, routine : " + mMainItemViewHolder.mRoutine.getId() + "_" + mMainItemViewHolder.mRoutine.getName());
                mMainItemViewHolder.mTitleTextView.setText(mMainItemViewHolder.mRoutine.getName());
                mMainItemViewHolder.mTitleTextView.setTextColor(context.getColor(R.color.routine_custom_item_title_on_color));
                // The listener is removed before setChecked so that restoring the saved state
                // while rebinding does not report a user toggle to the adapter's switch listener.
                // It is then put back.
                mMainItemViewHolder.mEnableSwitch.setOnCheckedChangeListener(null);
                mMainItemViewHolder.mEnableSwitch.setChecked(mMainItemViewHolder.mRoutine.isEnabled());
                mMainItemViewHolder.mEnableSwitch.setOnCheckedChangeListener(mMainItemViewHolder);
                // preset image

                mMainItemViewHolder.mPresetImage.setImageDrawable(context.getDrawable(CropImageUtils.getFlowImage(mMainItemViewHolder.mRoutine.getId(), mMainItemViewHolder.mRoutine.getTag())));
                mMainItemViewHolder.mPresetImageBg.setBackgroundColor(context.getColor(CropImageUtils.getFlowBackgroundColor(mMainItemViewHolder.mRoutine.getId(), mMainItemViewHolder.mRoutine.getTag())));
                // The image's vertical offset comes from CropImageUtils, using the card height in
                // pixels, the image's current Y scale, and the routine id and tag.
                mMainItemViewHolder.mPresetImage.setTranslationY(CropImageUtils.getFlowTranslationY(context.getResources().getDimensionPixelSize(R.dimen.routine_main_card_height), mMainItemViewHolder.mPresetImage.getScaleY(),mMainItemViewHolder.mRoutine.getId(), mMainItemViewHolder.mRoutine.getTag()));

                // The warning icon is shown when conditions or actions are not in a valid state,
                // or when the routine has any unsupported condition or action.
                if (!(PolicyUtils.isConditionValidState(mMainItemViewHolder.mRoutine) && PolicyUtils.isActionValidState(mMainItemViewHolder.mRoutine))
                        || PolicyUtils.hasUnsupportCondition(mMainItemViewHolder.mRoutine)
                        || PolicyUtils.hasUnsupportAction(mMainItemViewHolder.mRoutine)) {
                    mMainItemViewHolder.mValidTPOImg.setVisibility(View.VISIBLE);
                } else {
                    mMainItemViewHolder.mValidTPOImg.setVisibility(View.GONE);
                }

                // Manual routines replace the switch with a run button. Service on and toggle on
                // draws on colours with the pause description. Service on and toggle off keeps on
                // colours but puts back the play icon and off button colour. Service off draws off
                // colours.
                if (mMainItemViewHolder.mRoutine.isManualRoutine()) {
                    // Manual Routine
                    mMainItemViewHolder.mEnableSwitch.setVisibility(View.GONE);
                    mMainItemViewHolder.mManualRunButton.setVisibility(View.VISIBLE);
                    // The play description is used whenever the service is off or this routine's
                    // toggle is not on.
                    if (!mIsRoutineEnabled || !Utils.isRoutineToggleOn(context, mMainItemViewHolder.mRoutine.getId())) {
                        if (mIsRoutineEnabled) {
                            setOnColor(context, mMainItemViewHolder, mMainItemViewHolder.mRoutine);
                            mMainItemViewHolder.mManualRunButton.setImageResource(R.drawable.routines_play_ic);
                            mMainItemViewHolder.mManualRunButton.getBackground().setColorFilter(context.getColor(R.color.routine_custom_item_manual_btn_off_color), PorterDuff.Mode.SRC_IN);
                        } else {
                            setOffColor(context, mMainItemViewHolder, mMainItemViewHolder.mRoutine, isDeleteMode);
                            // Resets the title to full alpha after setOffColor dims it, because
                            // the service-off branch below greys the title by colour instead.
                            mMainItemViewHolder.mTitleTextView.setAlpha(1.0f);
                        }
                        mMainItemViewHolder.mButtonContainer.setContentDescription(context.getString(R.string.manual_execute_play_button));
                    } else {
                        setOnColor(context, mMainItemViewHolder, mMainItemViewHolder.mRoutine);
                        mMainItemViewHolder.mButtonContainer.setContentDescription(context.getString(R.string.manual_execute_pause_button));
                    }
                } else {
                    // Not a manual routine
                    if (!mIsRoutineEnabled || !mMainItemViewHolder.mRoutine.isEnabled()) {
                        setOffColor(context, mMainItemViewHolder, mMainItemViewHolder.mRoutine, isDeleteMode);
                        if (!mIsRoutineEnabled)
                            mMainItemViewHolder.mTitleTextView.setAlpha(1.0f);
                    } else {
                        setOnColor(context, mMainItemViewHolder, mMainItemViewHolder.mRoutine);
                    }
                    mMainItemViewHolder.mEnableSwitch.setVisibility(View.VISIBLE);
                    mMainItemViewHolder.mManualRunButton.setVisibility(View.GONE);
                }

                // Recycled rows may still carry the 0.4 alpha set by the service-off branch below,
                // so it is undone here whenever the service is on.
                if (mIsRoutineEnabled) {
                    mMainItemViewHolder.mEnableSwitch.setAlpha(1.0f);
                    mMainItemViewHolder.mManualRunButton.setAlpha(1.0f);
                }

                // These layout params are changed in place and then set again, so the title's
                // start margin actually updates.
                LinearLayout.LayoutParams mTextLayoutParams = (LinearLayout.LayoutParams) mMainItemViewHolder.mTitleTextView.getLayoutParams();

                // Delete mode: grey title and background, no image, buttons hidden, and the
                // checkbox shown with the state saved on the item. This branch wins over the
                // service-off branch.
                if (isDeleteMode) {
                    Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
                    Animation itemAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_up);

                    mMainItemViewHolder.mTitleTextView.setAlpha(1.0f);

                    mMainItemViewHolder.mTitleTextView.setTextColor(context.getColor(R.color.routine_custom_item_title_off_color));
                    mMainItemViewHolder.mPresetImageBg.setBackgroundColor(context.getColor(R.color.routine_custom_item_bg_off_color));
                    mMainItemViewHolder.mPresetImage.setImageDrawable(null);

                    mMainItemViewHolder.mButtonContainer.setEnabled(false);
                    mMainItemViewHolder.mDeleteCheckBox.setEnabled(true);

                    mMainItemViewHolder.mButtonContainer.setVisibility(View.GONE);
                    mMainItemViewHolder.mDeleteCheckBox.setChecked(routineItem.isCheckboxChecked());
                    mMainItemViewHolder.mValidTPOImg.setVisibility(View.GONE);

                    mTextLayoutParams.setMarginStart(0);
                    mMainItemViewHolder.mTitleTextView.setLayoutParams(mTextLayoutParams);

                    // Entry animations run only for rows inside the stored visible range and only
                    // while the static animation flag is set. Rows bound later by scrolling appear
                    // without animation.
                    if (position >= mFirstVisibleItemPosition
                            && position <= mLastVisibleItemPosition
                            && mIsAnimation) {
                        mMainItemViewHolder.mMainTextLayout.setAnimation(fadeInAnimation);
                        mMainItemViewHolder.mDeleteCheckBox.setAnimation(itemAnimation);
                        mMainItemViewHolder.mButtonContainer.setAnimation(fadeOutAnimation);
                        mMainItemViewHolder.mValidTPOImg.setAnimation(fadeOutAnimation);
                    }

                    mMainItemViewHolder.mDeleteCheckBox.setVisibility(View.VISIBLE);

                } else if (!mIsRoutineEnabled) {
                    mMainItemViewHolder.mTitleTextView.setTextColor(context.getColor(R.color.routine_custom_item_title_off_color));
                    mMainItemViewHolder.mPresetImageBg.setBackgroundColor(context.getColor(R.color.routine_custom_item_bg_off_color));
                    mMainItemViewHolder.mPresetImage.setImageDrawable(null);

                    mMainItemViewHolder.mEnableSwitch.setThumbDrawable(context.getDrawable(R.drawable.routine_global_switch_off_thumb));
                    mMainItemViewHolder.mEnableSwitch.setTrackDrawable(context.getDrawable(R.drawable.routine_global_switch_off_track));
                    mMainItemViewHolder.mEnableSwitch.setAlpha(ROUTINE_OFF_ALPHA_VALUE);

                    mMainItemViewHolder.mManualRunButton.setAlpha(ROUTINE_OFF_ALPHA_VALUE);

                    mMainItemViewHolder.mDeleteCheckBox.setEnabled(false);
                    mMainItemViewHolder.mButtonContainer.setVisibility(View.VISIBLE);
                    mMainItemViewHolder.mDeleteCheckBox.setVisibility(View.GONE);
                    mTextLayoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.routine_custom_item_preset_image_margin_start));
                    mMainItemViewHolder.mTitleTextView.setLayoutParams(mTextLayoutParams);
                } else if (!isDeleteMode && mMainItemViewHolder.mDeleteCheckBox.getVisibility() == View.VISIBLE) {
                    Animation itemAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_out);
                    Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);

                    mMainItemViewHolder.mTitleTextView.setTextColor(context.getColor(R.color.routine_custom_item_title_on_color));
                    mMainItemViewHolder.mPresetImage.setImageDrawable(context.getDrawable(CropImageUtils.getFlowImage(mMainItemViewHolder.mRoutine.getId(), mMainItemViewHolder.mRoutine.getTag())));
                    mMainItemViewHolder.mPresetImageBg.setBackgroundColor(context.getColor(CropImageUtils.getFlowBackgroundColor(mMainItemViewHolder.mRoutine.getId(), mMainItemViewHolder.mRoutine.getTag())));

                    mMainItemViewHolder.mButtonContainer.setEnabled(true);
                    mMainItemViewHolder.mDeleteCheckBox.setEnabled(false);

                    mMainItemViewHolder.mButtonContainer.setVisibility(View.VISIBLE);
                    mMainItemViewHolder.mDeleteCheckBox.setVisibility(View.GONE);

                    // The warning icon was hidden by the delete-mode branch, so its visibility is
                    // worked out again with the same validity rule as above.
                    if (!(PolicyUtils.isConditionValidState(mMainItemViewHolder.mRoutine) && PolicyUtils.isActionValidState(mMainItemViewHolder.mRoutine))
                            || PolicyUtils.hasUnsupportCondition(mMainItemViewHolder.mRoutine)
                            || PolicyUtils.hasUnsupportAction(mMainItemViewHolder.mRoutine)) {
                        mMainItemViewHolder.mValidTPOImg.setVisibility(View.VISIBLE);
                    } else {
                        mMainItemViewHolder.mValidTPOImg.setVisibility(View.GONE);
                    }

                    mTextLayoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.routine_custom_item_preset_image_margin_start));
                    mMainItemViewHolder.mTitleTextView.setLayoutParams(mTextLayoutParams);

                    // Plays the exit animations only for rows inside the stored visible range.
                    if (position >= mFirstVisibleItemPosition
                            && position <= mLastVisibleItemPosition
                            && mMainItemViewHolder.mDeleteCheckBox.getVisibility() == View.GONE) {
                        mMainItemViewHolder.mDeleteCheckBox.setAnimation(fadeOutAnimation);
                        mMainItemViewHolder.mButtonContainer.setAnimation(itemAnimation);
                        mMainItemViewHolder.mMainTextLayout.setAnimation(fadeInAnimation);
                        mMainItemViewHolder.mValidTPOImg.setAnimation(itemAnimation);

                    }
                }

                // Outside delete mode, the checkbox view is cleared. The item's saved checked
                // state is left unchanged.
                if (!isDeleteMode)
                    mMainItemViewHolder.mDeleteCheckBox.setChecked(false);

                // Runs last, so it decides whether the card and button take input: only while the
                // routine service is on, in every branch above.
                mMainItemViewHolder.mCardView.setEnabled(mIsRoutineEnabled);
                mMainItemViewHolder.mButtonContainer.setEnabled(mIsRoutineEnabled);
            }

        }

        /**
         * On look: stop icon on the on-coloured button background, on-style switch drawables, no
         * dimming filter on the image background, and a full-alpha title.
         */
        private static void setOnColor(Context context, RoutineMainItemViewHolder holder, Routine routine) {
            holder.mManualRunButton.setImageResource(R.drawable.routines_stop_ic);
            holder.mManualRunButton.getBackground().setColorFilter(context.getColor(R.color.routine_custom_item_manual_btn_on_color), PorterDuff.Mode.SRC_IN);


            holder.mEnableSwitch.setThumbDrawable(context.getDrawable(R.drawable.routine_switch_on_thumb));
            holder.mEnableSwitch.setTrackDrawable(context.getDrawable(R.drawable.routine_switch_on_track));

            holder.mPresetImageBg.clearColorFilter();
            holder.mTitleTextView.setAlpha(1.0f);
        }

        /**
         * Off look: play icon on the off-coloured button, off-style switch drawables, the
         * background darkened by a colour filter, and the title at 0.4 alpha.
         */
        private static void setOffColor(Context context, RoutineMainItemViewHolder holder, Routine routine, boolean isDeleteMode) {
            holder.mManualRunButton.setImageResource(R.drawable.routines_play_ic);
            holder.mManualRunButton.getBackground().setColorFilter(context.getColor(R.color.routine_custom_item_manual_btn_off_color), PorterDuff.Mode.SRC_IN);


            holder.mEnableSwitch.setThumbDrawable(context.getDrawable(R.drawable.routine_switch_off_thumb));
            holder.mEnableSwitch.setTrackDrawable(context.getDrawable(R.drawable.routine_switch_off_track));

            holder.mPresetImageBg.setColorFilter(context.getColor(R.color.routine_main_item_card_off_colorfilter), PorterDuff.Mode.DARKEN);
            holder.mTitleTextView.setAlpha(ROUTINE_OFF_ALPHA_VALUE);
        }

        /**
         * Builds one line per condition from its label string, looked up in the condition's own
         * package, formatted with its instance's label parameters, or null when it has no
         * instance. An empty list gives an empty string, and a newline goes only between lines.
         */
        private static String composeConditionsText(Context context, ArrayList<RoutineCondition> list) {

            SpannableStringBuilder sb = new SpannableStringBuilder();

            for (RoutineCondition condition : list) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }

                String label = Utils.getStringFromAnotherPackage(context, condition.getPackage(), condition.getDisplayLabelRsrcId());

                String labelParams = condition.getInstance() != null ? condition.getInstance().getLabelParams() : null;

                sb.append(RoutineString.format(context, condition.getPackage(), label, labelParams));
            }
            return sb.toString();
        }

        /**
         * Same line-per-entry build as composeConditionsText, applied to actions.
         */
        private static String composeActionsText(Context context, ArrayList<RoutineAction> list) {

            SpannableStringBuilder sb = new SpannableStringBuilder();

            for (RoutineAction action : list) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }

                String label = Utils.getStringFromAnotherPackage(context, action.getPackage(), action.getDisplayLabelRsrcId());

                String labelParams = action.getInstance() != null ? action.getInstance().getLabelParams() : null;

                sb.append(RoutineString.format(context, action.getPackage(), label, labelParams));
            }
            return sb.toString();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            RoutineLog.d("ViewHolder", "onCheckedChanged, pos " + getAdapterPosition());
            if (mRoutineMainItemAdapter.mSwitchCheckListener != null && getAdapterPosition() >= 0) {
                mRoutineMainItemAdapter.mSwitchCheckListener.onCheckedChanged(buttonView, isChecked, mRoutine);
            }
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            RoutineLog.d("ViewHolder", "onClick, pos " + pos);

            if (mRoutineMainItemAdapter.isDeleteMode()) {
                boolean checked = !mDeleteCheckBox.isChecked();
                // At -1 the row has no position, so only the checkbox view changes and nothing is
                // saved to the list.
                if (pos >= 0)
                    mRoutineMainItemAdapter.getRoutineMainItemList().get(pos).setIsCheckboxChecked(checked);
                mDeleteCheckBox.setChecked(checked);
            }

            if (mRoutineMainItemAdapter.mClickListener != null && pos >= 0) {
                mRoutineMainItemAdapter.mClickListener.onClick(view, mRoutine);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int pos = getAdapterPosition();
            RoutineLog.d("ViewHolder", "onLongClick, pos " + pos);
            if (!mRoutineMainItemAdapter.isDeleteMode() && mRoutineMainItemAdapter.mLongClickListener != null && pos >= 0) {
                mRoutineMainItemAdapter.mLongClickListener.onLongClick(view, mRoutine);
                mRoutineMainItemAdapter.getRoutineMainItemList().get(pos).setIsCheckboxChecked(true);
            }

            return true;
        }
    }
}
