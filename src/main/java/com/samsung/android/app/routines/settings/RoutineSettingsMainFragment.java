/*
 * Shows the user's routines as a card grid where they can toggle a routine, open its details, or
 * pick several cards to delete or share. It also flags cards whose context conditions cannot
 * currently run. On every resume, initCardView rebuilds the item list from RoutineManager and the
 * three static exception flags are refreshed. ValidTPOCheckTask then reloads the static validity
 * map on a background thread and marks each item, redrawing the adapter when it finishes. A
 * ContentObserver on the preference URI rebuilds the whole list or redraws single cards when
 * toggle or action-state keys change. Delete-mode actions arrive from the host activity through
 * listener objects that initCardView registers.
 */
package com.samsung.android.app.routines.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.core.provider.recommand.utils.JSONUtils;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.settings.item.RoutineMainItem;
import com.samsung.android.app.routines.settings.policy.RoutineUIPolicy;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.AbsExceptionDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.ConditionChangeDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.CustomizationServiceLocationDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.IExceptionDialogCallback;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.RunestoneOnDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.SamsungAccountDialogBuilder;
import com.samsung.android.app.routines.sharevia.ShareViaExportTask;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.samsung.android.app.routines.platform.SeslApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class RoutineSettingsMainFragment extends Fragment {
    /**
     * Argument key holding the id of a routine to scroll to and briefly ripple in onResume; an
     * absent or negative value means no scroll.
     */
    public static final String FRAGMENT_ARG_SCROLL_TO_ROUTINE = "scroll_to_routine";
    private static final int SET_DELETE_MODE = 0x03;
    /**
     * Mode codes the host activity passes to mRoutineDeleteModeClickListener.onClick; any value
     * not matched there, such as SET_DELETE_MODE, falls through to the default branch, which
     * enters delete mode.
     */
    private static final int DELETE_MODE_SELECT_ALL = 0x01;
    private static final int DELETE_MODE_DELETE_BUTTON = 0x02;
    private static final int DELETE_MODE_SHARE_BUTTON = 0x04;
    /**
     * A RESULT_OK for this request sets mIsAddedNewRoutine, so the next initCardView does not
     * restore the saved scroll position.
     */
    private static final int REQUEST_CODE_UPDATE_CONDITION_INSTANCE = 1;
    /**
     * Preference key prefix followed by a routine id, for example routine_toggle_shared_prefs_12;
     * getToggledId reverses this to 12 from the observed URI's second path segment.
     */
    private static final String PREFS_NAME_PREFIX_ROUTINE_TOGGLE = "routine_toggle_shared_prefs_";
    /**
     * Same key scheme for action-state changes, decoded by getStateChangedId; a routine id under
     * this prefix triggers an action-view refresh instead of a plain redraw.
     */
    private static final String PREFS_NAME_PREFIX_ACTION_STATE_CHANGED = "routine_action_state_changed_";
    private static final String TAG = "RoutineSettingsMainFragment";
    /**
     * Maps a condition tag to whether it is still valid; ValidTPOCheckTask replaces it on a
     * background thread and isRunestoneConditionChanged reads it. A tag that is absent or mapped
     * to true counts as unchanged.
     */
    private static HashMap<String, Boolean> sValidTPOMap = new HashMap<>();
    /**
     * These static flags are shared by every instance and by ValidTPOCheckTask;
     * updateRuneStoneExceptionStatus refreshes them in onResume before the task starts, and
     * getRunestoneExceptionType reads them.
     */
    private static boolean sIsSamsungAccountSignedIn = false;
    private static boolean sIsCustomizationServiceOn = false;
    private static boolean sIsCustomizationServiceLocationOn = false;
    private Activity mActivity;
    private Context mContext;
    /**
     * True only between an OK result for REQUEST_CODE_UPDATE_CONDITION_INSTANCE and the next
     * initCardView, which clears it.
     */
    private boolean mIsAddedNewRoutine = false;
    private RoutineManager mRoutineManager;
    /**
     * Layout-manager scroll state captured in onSaveInstanceState and consumed once by
     * initCardView.
     */
    private Parcelable mRecyclerViewSaveInstance = null;
    private RecyclerView mRoutineRecyclerView;
    private RoutineMainItemAdapter mRoutineItemAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Mirrors the adapter's delete mode; setDeleteMode keeps the two in step, and click handling
     * branches on it.
     */
    private boolean mIsDeleteMode;
    /**
     * Holds the exception dialog currently shown from a card's valid-state image; each dialog
     * callback clears it.
     */
    private AlertDialog mExceptionDialog = null;
    private ValidTPOCheckTask mValidTPOCheckTask;
    private View mRootView;

    private RoutineMainItemAdapter.RoutineItemClickListener mRoutineItemClickListener =
            new RoutineMainItemAdapter.RoutineItemClickListener() {
                // Defers saving a switch change by 80 ms. what and arg2 carry the routine id and
                // arg1 carries 1 for enable or 0 for disable. Pending messages for the same id are
                // removed before a new one is sent, so rapid taps persist only the last state.
                Handler mItemSwitchHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        int routineEnable = msg.what;

                        boolean enable = msg.arg1 == 1;
                        int id = msg.arg2;
                        // The routine is reloaded from the manager rather than taken from the
                        // card, then enabled or disabled, saved and recorded in history.
                        Routine routine = getRoutineManager().getRoutineById(id);
                        routine.setEnable(enable);
                        getRoutineManager().update(routine);
                        getRoutineManager().updateRoutineHistory(routine.getId(), enable ? "[SwitchOn]" : "[SwitchOff]", enable);
                        // Posting the toggle key lets mRoutinesPreferenceListener redraw just this
                        // card. For id 7 the path segments are preference and
                        // routine_toggle_shared_prefs_7, and getToggledId returns 7.
                        mContext.getContentResolver().notifyChange(Uri.parse(
                                "content://com.samsung.android.app.routines.routineprovider/preference/"
                                        + PREFS_NAME_PREFIX_ROUTINE_TOGGLE + id), null); // notify changes to gui
                    }
                };

                @Override
                public void onClick(View v, Routine routine) {
                    if (routine == null) {
                        RoutineLog.d(TAG, "onClick, routine : null");
                        return;
                    }

                    RoutineLog.d(TAG, "onClick, routine : " + routine.getId());
                    // In delete mode a tap only recounts the checked items across the whole list.
                    // It updates the toolbar title and the select-all box, which counts as
                    // all-checked when the count equals the item count minus the tip-card offset.
                    // For example, 5 adapter items with the tip card shown and 4 checked gives 4
                    // == 5 - 1, so the box is checked.
                    if (mIsDeleteMode) {
                        int checkedCount = 0;
                        for (RoutineMainItem routineMainItem : mRoutineItemAdapter.getRoutineMainItemList()) {
                            if (routineMainItem.isCheckboxChecked()) {
                                checkedCount++;
                            }
                        }

                        RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
                        activity.setToolbarTitle(checkedCount);

                        boolean isAllChecked = (checkedCount == (mRoutineItemAdapter.getItemCount() - mRoutineItemAdapter.isShowTipCard()));
                        CheckBox selectAllCheckbox = (CheckBox) (activity.findViewById(R.id.select_all_checkbox));
                        selectAllCheckbox.setChecked(isAllChecked);
                    } else {
                        // Only the switch's button container toggles the routine; a tap on any
                        // other view opens its detail screen.
                        switch (v.getId()) {
                            case R.id.routine_main_card_view_button_container:
                                // Manual routines have no enable switch; their actions are run or
                                // stopped by inverting the current toggle. The toggle is read
                                // again after the call to choose the logged on or off value.
                                if (routine.isManualRoutine()) {
                                    RoutineManager.getInstance(v.getContext()).manualRunActionByRoutineId(routine.getId(),
                                            !Utils.isRoutineToggleOn(mContext, routine.getId()));
                                    mRoutineItemAdapter.notifyDataSetChanged();
                                    if (Utils.isRoutineToggleOn(mContext, routine.getId())) {
                                        SAUtils.insertEventLog("001", "0021", null, SAUtils.ON);
                                    } else {
                                        SAUtils.insertEventLog("001", "0021", null, SAUtils.OFF);
                                    }
                                } else {
                                    Switch enableSwitch = (Switch) v.findViewById(R.id.routine_enable_switch);
                                    boolean isSwitchChecked = enableSwitch.isChecked();

                                    // The switch change goes ahead only while the routine model
                                    // and the switch agree; if they differ, the tap is ignored.
                                    if (routine.isEnabled() != isSwitchChecked) {
                                        return;
                                    }

                                    // Turning a secure routine on flips the switch and starts the
                                    // secure activity, but it neither changes the routine nor
                                    // schedules a save here.
                                    if (!enableSwitch.isChecked() && Utils.isSecureItem(routine)) {
                                        enableSwitch.setChecked(!isSwitchChecked);
                                        Utils.startSecureDummyActivity(getContext(), routine);
                                    } else {
                                        // The switch and the in-memory routine flip at once for
                                        // immediate feedback, while saving waits for the delayed
                                        // handler message.
                                        enableSwitch.setChecked(!isSwitchChecked);
                                        routine.setEnable(!isSwitchChecked);

                                        RoutineLog.d(TAG, "onClick, routine : " + routine.getId());
                                        mItemSwitchHandler.removeMessages(routine.getId());
                                        Message msg = mItemSwitchHandler.obtainMessage(routine.getId(), !isSwitchChecked ? 1 : 0, routine.getId());
                                        mItemSwitchHandler.sendMessageDelayed(msg, 80);

                                        // The logged value is the new state: a switch that was
                                        // checked is now off.
                                        if (isSwitchChecked) {
                                            SAUtils.insertEventLog("001", "0016", null, SAUtils.OFF);
                                        } else {
                                            SAUtils.insertEventLog("001", "0016", null, SAUtils.ON);
                                        }
                                    }

                                }
                                break;
                            default:
                                SAUtils.insertEventLog("001", "0015", null, null);
                                runDetailActivity(routine);
                                break;
                        }
                    }
                }
            };

    /**
     * Opens the detail screen for the routine; a null routine, for example when getRoutineById
     * finds no match for a condition's routine id, is silently ignored.
     */
    private void runDetailActivity(Routine routine) {
        if (routine == null) {
            return;
        }

        Intent intent = new Intent(getContext(), RoutineSettingsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("DETAIL_START_TYPE", 1);
        bundle.putInt("ROUTINE_ID", routine.getId());
        bundle.putString("NAME", routine.getName());
        bundle.putString("ACTION", "action of " + routine.getName());
        bundle.putString("CONDITION", "condition of " + routine.getName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns early when the model already matches the new switch state. Turning a secure routine
     * on goes through the secure activity. Otherwise both the card's routine and the manager's
     * copy are updated, and the manager's copy is saved.
     */
    private RoutineMainItemAdapter.RoutineSwitchCheckedListener mRoutineSwitchCheckedChangeListener
            = new RoutineMainItemAdapter.RoutineSwitchCheckedListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, Routine routine) {
            RoutineLog.d(TAG, "RoutineSwitchCheckedListener-onCheckedChanged");
            if (routine == null) {
                return;
            }

            if (routine.isEnabled() == isChecked) {
                return;
            }

            if (isChecked && Utils.isSecureItem(routine)) {
                Utils.startSecureDummyActivity(getContext(), routine);
            } else {
                routine.setEnable(isChecked);
                Routine routineInManager = getRoutineManager().getRoutineById(routine.getId());
                routineInManager.setEnable(isChecked);
                getRoutineManager().update(routineInManager);
            }
        }
    };
    /**
     * Shows a dialog for the first context condition that getDialogBuilder can build one for. No
     * dialog appears when the routine has no conditions or when none of its context conditions has
     * an exception type.
     */
    private RoutineMainItemAdapter.RoutineValidImageClickListener mRoutineValidImgClickListener
            = new RoutineMainItemAdapter.RoutineValidImageClickListener() {

        @Override
        public void onClick(View view, Routine routine) {
            RoutineCondition routineCondition = null;
            ArrayList<RoutineCondition> conditions = routine.getConditions();
            if (conditions == null || conditions.isEmpty()) {
                RoutineLog.d(TAG, "RoutineValidImageClickListener-condition list is empty");
                return;
            }
            AbsExceptionDialogBuilder exceptionDialogBuilder = null;
            for (RoutineCondition condition : conditions) {
                if (RuneStoneUtils.isContextCondition(condition.getTag())) {
                    routineCondition = condition;
                    exceptionDialogBuilder = getDialogBuilder(routineCondition);
                    if (exceptionDialogBuilder != null) {
                        break;
                    }
                }
            }

            if (exceptionDialogBuilder != null) {
                mExceptionDialog = exceptionDialogBuilder.create();
                mExceptionDialog.show();
            }
        }
    };

    /**
     * A long press always enters delete mode. When exactly one routine card exists, the activity's
     * select-all box is also ticked.
     */
    private RoutineMainItemAdapter.RoutineItemLongClickListener mRoutineItemLongClickListener = new RoutineMainItemAdapter.RoutineItemLongClickListener() {
        @Override
        public void onLongClick(View v, Routine routine) {
            setDeleteMode(true);
            if ((mRoutineItemAdapter.getItemCount() - mRoutineItemAdapter.isShowTipCard()) == 1) {
                RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
                CheckBox checkBox = activity.findViewById(R.id.select_all_checkbox);
                checkBox.setChecked(true);
            }
        }
    };

    /**
     * Back in delete mode leaves the mode and unchecks every item; the size check keeps the loop
     * inside the list when the adapter count minus the tip card exceeds it.
     */
    RoutineSettingsMainTabActivity.OnKeyBackPressedListener
            mKeyBackPressed = new RoutineSettingsMainTabActivity.OnKeyBackPressedListener() {

        @Override
        public void onBackKey() {
            RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
            if (mIsDeleteMode) {
                setDeleteMode(false);

                int cnt = mRoutineItemAdapter.getItemCount() - mRoutineItemAdapter.isShowTipCard();
                for (int i = 0; i < cnt; i++) {
                    if (mRoutineItemAdapter.getRoutineMainItemList().size() > i) {
                        mRoutineItemAdapter.getRoutineMainItemList().get(i).setIsCheckboxChecked(false);
                    }
                }
            }
        }
    };

    RoutineSettingsMainTabActivity.RoutineDeleteModeClickListener mRoutineDeleteModeClickListener =
            new RoutineSettingsMainTabActivity.RoutineDeleteModeClickListener() {
                @Override
                public void onClick(int mode, boolean isAllChecked) {
                    switch (mode) {
                        // Removal animations finish once per removed card, and the counter lets
                        // only the first one post the exit from delete mode after 100 ms. On
                        // tablets, when no routines remain, the grid drops to a single span.
                        case DELETE_MODE_DELETE_BUTTON:
                            mRoutineRecyclerView.setItemAnimator(new DefaultItemAnimator() {
                                int count = 1;

                                @Override
                                public void onRemoveFinished(RecyclerView.ViewHolder item) {
                                    if (count == 1) {
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                setDeleteMode(false);
                                                if (Utils.isTabletModel() &&
                                                        getRoutineManager().getRoutineCount() == 0) {
                                                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                                                    mRoutineRecyclerView.setLayoutManager(layoutManager);
                                                }
                                            }
                                        }, 100);

                                    }

                                    count++;
                                }
                            });
                            //실제 삭제 처리
                            ArrayList<String> removeIdList = new ArrayList<>();
                            // The explicit iterator allows it.remove() during traversal. Each
                            // checked item's view position is taken and notified before the item
                            // leaves the list and is deleted from the manager. Tags of recommended
                            // routines are collected for the activity.
                            for (Iterator<RoutineMainItem> it = mRoutineItemAdapter.getRoutineMainItemList().iterator(); it.hasNext(); ) {
                                RoutineMainItem item = it.next();
                                if ((item != null) && (item.isCheckboxChecked())) {
                                    if (isRecommendRoutineMainItem(item)) {
                                        removeIdList.add(item.getRoutine().getTag());
                                    }
                                    int position = mRoutineItemAdapter.getRoutineViewPosition(item.getRoutine().getId());
                                    mRoutineItemAdapter.notifyItemRemoved(position);

                                    it.remove();
                                    mRoutineManager.delete(item.getRoutine());
                                }
                            }

                            // Only the tags of deleted recommended routines are reported to the
                            // activity; an empty list sends nothing.
                            notifyRemoveRoutine(removeIdList);
                            break;
                        // Checks or unchecks every routine item to match the activity's select-all
                        // box.
                        case DELETE_MODE_SELECT_ALL:
                            setSelectAll(isAllChecked);
                            break;
                        // Starts an export of the checked routines, then leaves delete mode at
                        // once without waiting for the export.
                        case DELETE_MODE_SHARE_BUTTON:
                            shareCheckedItem();
                            setDeleteMode(false);
                            break;
                        default:
                            setDeleteMode(true);
                            // Any other mode enters delete mode; with exactly one routine card,
                            // that card's check state follows isAllChecked.
                            int cnt1 = mRoutineItemAdapter.getItemCount() - mRoutineItemAdapter.isShowTipCard();

                            if (cnt1 == 1) {
                                setSelectAll(isAllChecked);
                            }
                            break;
                    }
                }

                // Null items are never treated as recommended routines.
                private boolean isRecommendRoutineMainItem(RoutineMainItem item) {
                    if (item == null) {
                        return false;
                    }
                    return RoutineUIPolicy.isRecommendRoutine(item.getRoutine());
                }

                private void notifyRemoveRoutine(ArrayList<String> recommendIds) {
                    if ((recommendIds != null) && !recommendIds.isEmpty()) {
                        RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
                        activity.notifyRemovedRoutine(recommendIds);
                    }
                }

                // Sets the check state on the first count items, where count is the adapter items
                // minus the tip card. The toolbar title shows count when checking and 0 when
                // clearing. The select-all box is set only when it differs, and the adapter is
                // refreshed and redrawn.
                private void setSelectAll(boolean isChecked) {
                    int cnt = mRoutineItemAdapter.getItemCount() - mRoutineItemAdapter.isShowTipCard();
                    for (int i = 0; i < cnt; i++) {
                        mRoutineItemAdapter.getRoutineMainItemList().get(i).setIsCheckboxChecked(isChecked);
                    }

                    RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
                    if (isChecked) {
                        activity.setToolbarTitle(cnt);
                    } else {
                        activity.setToolbarTitle(0);
                    }

                    CheckBox cb = activity.findViewById(R.id.select_all_checkbox);
                    if (cb != null) {
                        if (cb.isChecked() != isChecked) {
                            cb.setChecked(isChecked);
                        }
                    }
                    mRoutineItemAdapter.refresh();
                    mRoutineItemAdapter.notifyDataSetChanged();
                }
            };
    /**
     * Kept only for a non-null bundle, so setArguments(null) leaves earlier arguments in place;
     * onResume consumes the scroll key.
     */
    private Bundle mFragmentArgs = null;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);

        if (args != null) {
            mFragmentArgs = args;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-attach the adapter so the item views are rebuilt; it has to be set to null first.
        mRoutineRecyclerView.setAdapter(null);
        mRoutineRecyclerView.setAdapter(mRoutineItemAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext and mActivity are captured here because the listeners and the observer use them
        // after attachment.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoutineLog.d(TAG, "onCreate");
        JSONUtils.makeJson();
        // Registered with descendants enabled so per-routine keys under the preference URI reach
        // the observer; onDestroy unregisters it.
        getContext().getContentResolver().registerContentObserver(RoutineContentProvider.PREFENCE_URI, true, mRoutinesPreferenceListener);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.routine_settings_main_fragment, container, false);
        return mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        RoutineLog.d(TAG, "Count : " + getRoutineManager().getRoutineCount());
        // A non-OK result always clears the flag, while an OK result for any other request code
        // leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_UPDATE_CONDITION_INSTANCE:
                    mIsAddedNewRoutine = true;
                    break;
            }
        } else {
            mIsAddedNewRoutine = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card view must be rebuilt before the scroll lookup and before the check task, since
        // both use the adapter it creates.
        initCardView(mRootView);
        // The flags must be current before ValidTPOCheckTask starts, because the task classifies
        // conditions with them.
        updateRuneStoneExceptionStatus(mContext);
        if (mFragmentArgs != null) {
            int routineId = mFragmentArgs.getInt(FRAGMENT_ARG_SCROLL_TO_ROUTINE, -1);
            if (routineId >= 0) {
                // A negative position means the routine is not in the list, so the argument is
                // dropped, the check task is started and onResume returns early.
                final int scrollPosition = mRoutineItemAdapter.getRoutineViewPosition(routineId);
                if (scrollPosition < 0) {
                    RoutineLog.d(TAG, "onResume: invalid scroll index");
                    mFragmentArgs.remove(FRAGMENT_ARG_SCROLL_TO_ROUTINE);
                    mValidTPOCheckTask = new ValidTPOCheckTask(RoutineSettingsMainFragment.this, mRoutineItemAdapter);
                    mValidTPOCheckTask.execute();
                    return;
                }
                // The scroll runs after 400 ms and the ripple after 900 ms. Pressing and releasing
                // the card in one step plays a single ripple, and a card not yet laid out at that
                // position is only logged.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RoutineLog.d(TAG, "onResume: scroll to " + scrollPosition);
                        mRoutineRecyclerView.smoothScrollToPosition(scrollPosition);
                    }
                }, 400);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RoutineLog.d(TAG, "onResume: set press for ripple " + scrollPosition);
                        View view = mRoutineRecyclerView.getLayoutManager().findViewByPosition(scrollPosition);
                        if (view != null) {
                            view = view.findViewById(R.id.routine_main_item_card_view);
                            view.setPressed(true);
                            view.setPressed(false); // need to set false to stop ripple.
                        } else {
                            RoutineLog.d(TAG, "onResume: unable to ripple " + scrollPosition);
                        }
                    }
                }, 900);
            }

            // The scroll key is removed so that later resumes do not scroll again.
            mFragmentArgs.remove(FRAGMENT_ARG_SCROLL_TO_ROUTINE);
        }

        // The check task is started on every resume; onPause cancels it.
        mValidTPOCheckTask = new ValidTPOCheckTask(RoutineSettingsMainFragment.this, mRoutineItemAdapter);
        mValidTPOCheckTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The popup is dismissed and dropped so that it does not outlive the paused view.
        if( mPopupWindow != null ){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (mValidTPOCheckTask != null) {
            // cancel(false) lets a running doInBackground finish but, as with AsyncTask, skips
            // onPostExecute, so the adapter is not redrawn afterwards.
            mValidTPOCheckTask.cancel(false);
            mValidTPOCheckTask = null;
        }

        // These listeners are detached while paused; initCardView sets the click and long-click
        // listeners again on resume.
        mRoutineItemAdapter.setOnLongClickListener(null);
        mRoutineItemAdapter.setOnCheckedChangeListener(null);
        mRoutineItemAdapter.setOnClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().getContentResolver().unregisterContentObserver(mRoutinesPreferenceListener);
    }

    /**
     * Created lazily on first use and then reused for the fragment's lifetime.
     */
    private RoutineManager getRoutineManager() {
        if (mRoutineManager == null) {
            mRoutineManager = RoutineManager.getInstance(mContext);
        }
        return mRoutineManager;
    }

    /**
     * Runs on every resume. The decoration and adapter are created only on the first call, so
     * decorations do not pile up, while the listeners are set again each time because onPause
     * clears them.
     */
    private void initCardView(View rootView) {
        RoutineLog.d(TAG, "initCardView");

        mRoutineRecyclerView = (RecyclerView) rootView.findViewById(R.id.routine_recycler_view);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // This linear manager is replaced by the two-column grid further down in the same call.
        mRoutineRecyclerView.setLayoutManager(linearLayoutManager);

        SeslApiWrapper.setGoToTopEnabled(mRoutineRecyclerView, true);
        SeslApiWrapper.setOutlineStrokeEnabled(mRoutineRecyclerView, false);

        // 15: all four corners rounded
        ViewShapes.setRoundedCorners(mRoutineRecyclerView, 15);
        ViewShapes.setRoundedCornerColor(mRoutineRecyclerView, 15,
                getContext().getColor(R.color.sec_widget_round_and_bgcolor));

        if (mRoutineItemAdapter == null) {
            mRoutineRecyclerView.addItemDecoration(new Decoration());
            mRoutineItemAdapter = new RoutineMainItemAdapter(getContext());
            mRoutineRecyclerView.setAdapter(mRoutineItemAdapter);
        }
        mRoutineItemAdapter.setOnClickListener(mRoutineItemClickListener);
        mRoutineItemAdapter.setOnLongClickListener(mRoutineItemLongClickListener);
        mRoutineItemAdapter.setOnValidImgClickListener(mRoutineValidImgClickListener);

        RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
        activity.setOnClickListenerOfDeleteMode(mRoutineDeleteModeClickListener);
        activity.setOnKeyBackPressedListener(mKeyBackPressed);

        RoutineLog.d(TAG, "initCardView - routineCount [" + getRoutineManager().getRoutineCount() + "]");
        // Each routine is prepended, so the cards appear in the reverse of the manager's order. In
        // delete mode, an item's check state is copied from the old list at its view position
        // minus the tip-card offset; with the tip card shown, a routine at view position 3 reads
        // old index 2.
        List<Routine> routineArrayList = getRoutineManager().getRoutineList(getContext(), false,true);
        ArrayList<RoutineMainItem> routineMainItems = new ArrayList<>();
        for (Routine item : routineArrayList) {
            RoutineMainItem routineItem = new RoutineMainItem(item);

            int pos = mRoutineItemAdapter.getRoutineViewPosition(item.getId()) - mRoutineItemAdapter.isShowTipCard();
            if (mRoutineItemAdapter.getRoutineMainItemList().size() != 0 &&
                    mIsDeleteMode && pos >= 0) {
                routineItem.setIsCheckboxChecked(mRoutineItemAdapter.getRoutineMainItemList().get(pos).isCheckboxChecked());
            }
            routineMainItems.add(0, routineItem);
        }
        mRoutineItemAdapter.setRoutineMainItemList(routineMainItems);
        mRoutineItemAdapter.refresh();
        mRoutineItemAdapter.notifyDataSetChanged();

        // The tip card at position 0 spans both columns. When no routines exist, every item spans
        // both; otherwise each routine card takes one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int ret = 1; // if there are some card item -> 2 colums

                if (((mRoutineItemAdapter.isShowTipCard() == 1) && (position == 0))) {
                    ret = 2;
                } else if (getRoutineManager().getRoutineCount() == 0) {
                    ret = 2;
                }
                return ret;
            }
        });

        mRoutineRecyclerView.setLayoutManager(gridLayoutManager);
        // The saved scroll state is restored only when no routine was just added, and it is used
        // once. The added-routine flag is then reset regardless.
        if (!mIsAddedNewRoutine) {
            if (mRecyclerViewSaveInstance != null) {
                mRoutineRecyclerView.getLayoutManager().onRestoreInstanceState(mRecyclerViewSaveInstance);
                mRecyclerViewSaveInstance = null;
            }
        }

        mIsAddedNewRoutine = false;
    }

    /**
     * Runs on the main thread through the handler. It rebuilds the whole list when the master
     * switch no longer matches the adapter, and otherwise redraws only the card named in the
     * changed key.
     */
    private ContentObserver mRoutinesPreferenceListener = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            RoutineLog.d(TAG, "onChange: " + selfChange + " /// " + uri);
            if (mRoutineItemAdapter == null) {
                RoutineLog.d(TAG, "RoutinesPrefenceListener: adapter not initiated");
                return;
            }
            boolean masterOn = Utils.isRoutineServiceEnable(mContext);
            RoutineLog.d(TAG, "RoutinesPrefenceListener: " + masterOn);
            // A mismatch between the service master switch and the adapter's enabled state marks a
            // master change. The flag is set and cleared within this one call.
            if (!mIsMasterStateChanged && masterOn != mRoutineItemAdapter.isRoutineMainItemEnabled()) {
                mIsMasterStateChanged = true;
            }

            if (mIsMasterStateChanged) { // master toggle state changed.
                List<Routine> routineList = getRoutineManager().getRoutineList(mContext, false, false);
                ArrayList<RoutineMainItem> list = new ArrayList<>();
                for (Routine item : routineList) {
                    list.add(0, new RoutineMainItem(item));
                }
                mRoutineItemAdapter.setRoutineMainItemList(list);
                mRoutineItemAdapter.refresh();
                mIsMasterStateChanged = false;
                mRoutineItemAdapter.notifyDataSetChanged();
            } else { // per routine toggle or action state changed.
                // A toggle key only redraws the card. An action-state key also refreshes the
                // routine's action view and the item's action valid state, located by list
                // position but redrawn by view position. Keys matching neither prefix are ignored.
                int rid = getToggledId(uri);
                RoutineLog.d(TAG, "onChange rid=" + rid);
                if (rid >= 0) {
                    if(mRoutineItemAdapter.getRoutineViewPosition(rid)>=0) {
                        mRoutineItemAdapter.notifyItemChanged(mRoutineItemAdapter.getRoutineViewPosition(rid));
                    }
                } else {
                    rid = getStateChangedId(uri);
                    if (rid >= 0) {
                        int position = mRoutineItemAdapter.getRoutinePosition(rid);
                        if(position>=0) {
                            RoutineManager.getInstance(mContext).refreshActionView(mRoutineItemAdapter.getRoutineAt(position));
                            mRoutineItemAdapter.getRoutineMainItemAt(position).refreshActionValidState();
                            mRoutineItemAdapter.notifyItemChanged(mRoutineItemAdapter.getRoutineViewPosition(rid));
                        }
                    }
                }
            }

        }
    };
    /**
     * Set and cleared within a single onChange call.
     */
    private boolean mIsMasterStateChanged = false;

    /**
     * Reads the second path segment and returns the id after the toggle prefix. It returns -1 when
     * there are fewer than two segments or the prefix differs.
     */
    private int getToggledId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) return -1;
        String prefKey = segments.get(1);
        if (prefKey.startsWith(PREFS_NAME_PREFIX_ROUTINE_TOGGLE)) {
            return Integer.parseInt(prefKey.substring(PREFS_NAME_PREFIX_ROUTINE_TOGGLE.length()));
        }
        return -1;

    }

    /**
     * Same decoding as getToggledId, but for the action-state prefix; it returns -1 when the key
     * does not match.
     */
    private int getStateChangedId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) return -1;
        String prefKey = segments.get(1);
        if (prefKey.startsWith(PREFS_NAME_PREFIX_ACTION_STATE_CHANGED)) {
            return Integer.parseInt(prefKey.substring(PREFS_NAME_PREFIX_ACTION_STATE_CHANGED.length()));
        }
        return -1;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mRoutineRecyclerView != null) {
            // The state is kept in a field rather than in outState, so only this instance can
            // restore it in initCardView.
            mRecyclerViewSaveInstance = mRoutineRecyclerView.getLayoutManager().onSaveInstanceState();
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise the adapter, the activity and the
     * toolbar follow the new mode, with a title value of 0 on entering and -1 on leaving.
     */
    public void setDeleteMode(boolean isDeleteMode) {
        RoutineSettingsMainTabActivity activity = (RoutineSettingsMainTabActivity) getActivity();
        if(activity == null) {
            return;
        }
        mIsDeleteMode = isDeleteMode;
        mRoutineItemAdapter.setDeleteMode(isDeleteMode);

        activity.setDeleteMode(isDeleteMode);

        if (!isDeleteMode) {
            activity.setToolbarTitle(-1);
        } else {
            activity.setToolbarTitle(0);
        }

        mRoutineRecyclerView.refreshDrawableState();
    }

    /**
     * Adds 4 dp on one side of each card so that two neighbouring columns are separated by 8 dp.
     * The layout direction, 0 for left-to-right and 1 for right-to-left, is added to the position
     * to flip the parity in right-to-left layouts.
     */
    private class Decoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int lastItem = getResources().getConfiguration().getLayoutDirection();
            int itemPosition = parent.getChildAdapterPosition(view) + lastItem;

            // Without the tip card in left-to-right, position 0 is even and gets a right inset,
            // while position 1 gets a left inset. With the tip card, position 0 gets no inset and
            // position 1, being odd, gets a right inset.
            if ((mRoutineItemAdapter.isShowTipCard() == 1 && itemPosition % 2 == 1) ||
                    (mRoutineItemAdapter.isShowTipCard() == 0 && itemPosition % 2 == 0)) {
                //2column the divider is on the right fixed
                outRect.right = DPUtils.dpToPx(4);
            } else if (!((mRoutineItemAdapter.isShowTipCard() == 1) && (itemPosition == 0))) {
                outRect.left = DPUtils.dpToPx(4);
            }
        }
    }

    /**
     * Walks the routine items by index, reading the routine from the adapter and the check state
     * from the list, and collects the ids and names of checked items. The export starts even when
     * nothing is checked.
     */
    private void shareCheckedItem() {
        ArrayList<RoutineMainItem> list = mRoutineItemAdapter.getRoutineMainItemList();
        ArrayList<Integer> routineIds = new ArrayList<>();
        ArrayList<String> routineNames = new ArrayList<>();
        int cnt = mRoutineItemAdapter.getItemCount() - mRoutineItemAdapter.isShowTipCard();

        for (int i = 0; i < cnt; i++) {
            if ((mRoutineItemAdapter.getRoutineAt(i) != null) && (list.get(i).isCheckboxChecked())) {
                Routine routine = mRoutineItemAdapter.getRoutineAt(i);
                routineIds.add(routine.getId());
                routineNames.add(routine.getName());
            }
        }

        ShareViaExportTask shareViaExportTask = new ShareViaExportTask(getActivity(), routineIds, routineNames);
        shareViaExportTask.execute();
    }

    /**
     * Maps the condition's exception type to a dialog builder and returns null for type 0. Each
     * callback clears mExceptionDialog, and the condition-changed callback also opens the
     * routine's detail screen when the result is 1.
     */
    private AbsExceptionDialogBuilder getDialogBuilder(final RoutineCondition condition) {
        AbsExceptionDialogBuilder dialogBuilder = null;

        IExceptionDialogCallback callback = new IExceptionDialogCallback() {
            @Override
            public void onClick(int result) {
                mExceptionDialog = null;
            }
        };
        switch (getRunestoneExceptionType(condition)) {
            case 1: // Samsung account not signed in
                dialogBuilder =
                        new SamsungAccountDialogBuilder(mContext, R.style.CustomThemeForDialog, callback);
                break;
            case 2: // customization service off
                dialogBuilder =
                        new RunestoneOnDialogBuilder(mContext, R.style.CustomThemeForDialog, callback);
                break;
            case 3: // customization service location off
                dialogBuilder = new CustomizationServiceLocationDialogBuilder(mContext, R.style.CustomThemeForDialog, callback);
                break;
            case 4: // condition changed
                callback = new IExceptionDialogCallback() {
                    @Override
                    public void onClick(int result) {
                        if (result == 1) {
                            SAUtils.insertEventLog("001", "0015", null, null);
                            RoutineSettingsMainFragment.this.runDetailActivity(getRoutineManager().getRoutineById(condition.getInstance().getRoutineId()));
                        }
                        mExceptionDialog = null;
                    }
                };
                dialogBuilder = new ConditionChangeDialogBuilder(mContext, R.style.CustomThemeForDialog, callback);
                break;
        }

        return dialogBuilder;
    }

    /**
     * Checks in strict order: non-context conditions give 0, then no account sign-in gives 1,
     * service off gives 2, location consent off on a location condition gives 3, and a false
     * validity map entry gives 4. For example, with sign-in and service on, location off, and a
     * non-location context condition mapped false, the result is 4.
     */
    private static int getRunestoneExceptionType(RoutineCondition condition) {
        if (!RuneStoneUtils.isContextCondition(condition.getTag())) {
            return 0;
        }
        if (!sIsSamsungAccountSignedIn) {
            return 1;
        } else if (!sIsCustomizationServiceOn) {
            return 2;
        } else if (!sIsCustomizationServiceLocationOn &&
                RuneStoneUtils.isLocationContextCondition(condition.getTag())) {
            return 3;
        } else if (isRunestoneConditionChanged(condition)) {
            return 4;
        }
        return 0;
    }

    /**
     * Reads the current sign-in and consent states into the static flags, which
     * getRunestoneExceptionType uses.
     */
    private static void updateRuneStoneExceptionStatus(Context context) {
        sIsSamsungAccountSignedIn = TipCardUtils.checkSamsungAccountLoggedIn(context);
        sIsCustomizationServiceOn = TipCardUtils.isCustomizationServiceAgreed(context);
        sIsCustomizationServiceLocationOn = TipCardUtils.isCustomizationServiceLocationAgreed(context);
    }

    private static boolean isRunestoneConditionChanged(RoutineCondition condition) {
        // Tags missing from the map are treated as unchanged; only an explicit false counts as
        // changed.
        Boolean valid = sValidTPOMap.get(condition.getTag());
        return valid != null && !valid;
    }

    /**
     * Holds the fragment weakly but the adapter strongly. doInBackground reads the fragment's
     * context from the weak reference on each use.
     */
    public static class ValidTPOCheckTask extends AsyncTask<Void, Void, Void> {
        RoutineMainItemAdapter mRoutineItemAdapter;
        private WeakReference<RoutineSettingsMainFragment> mActivityReference;

        public ValidTPOCheckTask(RoutineSettingsMainFragment context, RoutineMainItemAdapter adapt) {
            mActivityReference = new WeakReference<>(context);
            mRoutineItemAdapter = adapt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mRoutineItemAdapter.notifyDataSetChanged();
        }

        @Override
        protected Void doInBackground(Void... params) {
            RuneStoneManager.getInstance(mActivityReference.get().getContext()).updateValidTpoMap();
            // The static map is replaced wholesale, so the valid-image dialogs read the freshly
            // loaded validity.
            sValidTPOMap = RuneStoneManager.getInstance(mActivityReference.get().getContext()).getValidTPOMap();

            // Iterates over a snapshot copy, so later changes to the adapter's list do not affect
            // this loop.
            List<RoutineMainItem> routineMainItemList = new CopyOnWriteArrayList<>(mRoutineItemAdapter.getRoutineMainItemList());
            for (RoutineMainItem routineMainItem : routineMainItemList) {
                List<RoutineCondition> checkList = routineMainItem.getRoutine().getConditions();
                boolean hasInvalidCondition = false;
                // Any condition with a non-zero exception type marks the routine invalid.
                // Conditions without one get their valid state updated through PolicyUtils, and
                // every condition's label is refreshed.
                for (RoutineCondition checkCondition : checkList) {
                    int exceptionType = getRunestoneExceptionType(checkCondition);
                    if (exceptionType != 0) {
                        hasInvalidCondition = true;
                        if (Constants.DEBUG)
                            RoutineLog.d("ValidTPOCheckTask", routineMainItem.getRoutine().getId() + " " +
                                    checkCondition.getTag() + " exceptionType : " + exceptionType);
                    } else {
                        PolicyUtils.updateValidState(mActivityReference.get().getContext(), checkCondition);
                    }

                    RoutineManager.getInstance(mActivityReference.get().getContext()).updateLabel(checkCondition);
                }
                routineMainItem.setHasInvalidCondition(hasInvalidCondition);
            }

            return null;
        }
    }
}
