/*
 * Builds or edits a single routine on a two-page pager. Page 0 holds its conditions and page 1 its
 * actions, and RoutineAddPagerAdapter draws the cards from the activity's own mConditionList and
 * mActionList. Every add, configure and icon change is a startActivityForResult round trip keyed
 * by a REQUEST_CODE_* value; onActivityResult merges each reply into those lists, then refreshes
 * the bottom buttons and the swipe lock. Saving runs from the Done button through the name dialog
 * into saveRoutine, which copies the lists into mRoutine and validates the name, condition-set
 * uniqueness, filled parameters and the 50-routine cap. It then either asks for device credentials
 * first (routines flagged by Utils.isSecureItem) or commits at once through updateResult.
 * mFinishCase, mIsUpdatedResult and mIsShowedSaveDialog keep saves and save prompts from
 * repeating, and in-progress state survives recreation in a nested "on_going" bundle.
 */
package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity;

import com.samsung.android.app.routines.ui.builder.add.condition.AddConditionActivity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.locationsetting.common.utils.ActivityUtils;
import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.lockscreen.RoutineFaceWidgetUtils;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadTwoOptionSettingConfigActivity;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.util.CropImageUtils;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineActionDecorator;
import com.samsung.android.app.routines.util.RoutineConditionDecorator;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * Registers mRoutineServiceEnabledListener in onCreate and removes it in onDestroy, so a change to
 * the routine service setting can flip the Done button while this screen exists.
 */
public class RoutineSettingsAddActivity extends Activity {
    private static final String TAG = RoutineSettingsAddActivity.class.getSimpleName();
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so they must
     * stay distinct. Only REQUEST_CODE_VERIFY_SECURE is processed when its OK result comes back
     * without a data Intent.
     */
    private static final int REQUEST_CODE_NEW_CONDITION = 0;
    private static final int REQUEST_CODE_NEW_ACTION = 1;
    private static final int REQUEST_CODE_UPDATE_CONDITION_INSTANCE = 2;
    private static final int REQUEST_CODE_UPDATE_ACTION_INSTANCE = 3;
    private static final int REQUEST_CODE_VERIFY_SECURE = 4;
    private static final int REQUEST_CODE_MAKE_ICON = 5;
    /**
     * Default SharedPreferences key; once stored as true, showDataConnectionConfirmDialog skips
     * its prompt and launches the target activity directly.
     */
    private static final String KEY_DATA_CONNECTION_DIALOG = "key_amap_data_connection";

    /**
     * Alpha given to the icon button and its tray for a routine that carries a tag, where the icon
     * picker is also disabled.
     */
    private static final float RECOMMENDED_ICON_ALPHA_VALUE = 0.4f;

    /**
     * Guide popup currently on screen; showGuidePopup dismisses it before building a new one, so
     * only one is shown.
     */
    private AlertDialog mDialog;

    private Context mContext;

    private ImageView mAddIconButton;
    private RelativeLayout mAddIconTray;

    private EditText mNameEditText = null;
    private Button mNameEditTextDoneButton = null;
    private Button mNameEditTextCancelButton = null;

    private RoutineAddViewPager mRoutineAddViewPager;
    private RoutineAddPagerAdapter mRoutineAddPagerAdapter;

    private Button mPreviousButton;
    private Button mNextButton;
    private Button mDoneButton;

    /**
     * Created lazily by getRoutineManager; read it through that method rather than directly.
     */
    private RoutineManager mRoutineManager;

    /**
     * Name the routine had when the name dialog opened, either its stored name or one made by
     * setNameText. saveRoutine compares against it to log a rename, and makeRoutineNameIfNotExist
     * falls back to it when the field is empty.
     */
    private String mRoutineName;

    /**
     * Snapshot of all routines, reloaded on each Done tap before the name dialog opens. Name
     * checks, auto-naming and the duplicate condition-set check all read it, so it must be loaded
     * before any of them run.
     */
    private List<Routine> mRoutineList = null;

    /**
     * Read from the DETAIL_START_TYPE extra before initView. 1 loads a stored routine by
     * ROUTINE_ID, 2, 3 and 4 take a routine parcel from the extras, and anything else starts
     * empty. It also changes how Done is enabled, how a cancelled edit is handled and what
     * saveRoutine does.
     */
    private int mStartType = 0;

    /**
     * Routine being built; null after init means the extras held nothing usable, and initView then
     * finishes the activity.
     */
    private Routine mRoutine = null;
    /**
     * Item whose configuration activity is open. While non-null, a second launchParamSetting of
     * the same kind returns at once; the matching result handler or onResultCancel clears it.
     */
    private RoutineCondition mEditingCondition;
    private RoutineAction mEditingAction;

    /**
     * Working lists shown by the adapter. For stored or parcelled routines they are whatever
     * mRoutine.getConditions() and getActions() return, and putInConditionsResult and
     * putInActionsResult copy them back into mRoutine on save.
     */
    private ArrayList<RoutineCondition> mConditionList = null;
    private ArrayList<RoutineAction> mActionList = null;

    /**
     * Snapshot taken by clonePrimaryData at the end of initView; isNeedToShowSaveDialog compares
     * the working lists against it to tell whether the user changed anything.
     */
    private ArrayList<RoutineCondition> mPrimaryConditionList;
    private ArrayList<RoutineAction> mPrimaryActionList;

    /**
     * Resolved color from CropImageUtils.getFlowBackgroundColor, passed to the adapter cards and
     * to the add screens as ICON_LAYOUT_COLOR.
     */
    private int mIconLayoutColor;
    /**
     * True while the routine has not been committed. updateResult inserts it with commit and then
     * sets this to false, so a later save in the same session updates instead of inserting again.
     */
    private boolean mIsNewItem = true;
    /**
     * Set by updateIsConditionContainWidget just before the commit; when still true after an
     * update, updateResult broadcasts a widget refresh for the routine.
     */
    private boolean mIsNeedToUpdateWidgetIcon = false;
    /**
     * Notification setting copied into mRoutine on save; -1 until init sets it, 1 for a brand-new
     * routine.
     */
    private int mIsShowNotification = -1;

    /**
     * Condition tag from the delete_condition_tag extra; onStart removes every condition with this
     * tag when the screen edits a stored routine.
     */
    private String mInvalidConditionTag;
    /**
     * Set once updateResult finishes without an exception; saveRoutine returns early afterwards,
     * so a second tap cannot commit again.
     */
    private boolean mIsUpdatedResult = false;
    /**
     * Guards the Done path. FINISH_CASE_SAVE makes further taps return until onResume, the name
     * dialog's dismissal or a refused credential check moves it to another value.
     */
    private int mFinishCase = FINISH_CASE_INVALID;

    private static final int FINISH_CASE_INVALID = 0;
    private static final int FINISH_CASE_SAVE = 1;
    private static final int FINISH_CASE_DISCARD = 2;
    private static final int FINISH_CASE_ENTER_ADD_ACTIVITY = 3;

    /**
     * Non-null while the remove confirmation is showing, so repeated remove taps do not stack
     * dialogs; its dismiss listener clears it.
     */
    private AlertDialog mRemoveConfirmDialog = null;

    private interface RemoveClickListener {
        void onClick(Object condition, int position);
    }

    /**
     * Makes onBackPressed show the save prompt only once. Adding or editing an item, changing the
     * icon or typing a valid name resets it, so the next back press prompts again.
     */
    private boolean mIsShowedSaveDialog = false;

    private RoutineAddPagerAdapter.OnRemoveButtonClickListener mRemoveButtonClickListener = new RoutineAddPagerAdapter.OnRemoveButtonClickListener() {
        // Removes a card's item. A condition is removed by position from mConditionList and by
        // object from the adapter, so position must index that list; a stale position lands in the
        // catch below, which only logs the list size.
        @Override
        public void onRemoveButtonClick(Object condition, int position) {
            RoutineLog.d(TAG, "onRemoveClickListener, " + position);

            if (condition == null || position < 0) {
                return;
            }

            try {
                if (condition instanceof RoutineCondition) {
                    // Removing the only secure-capable condition while a trust_lock action exists
                    // goes through a confirmation that also drops that action. The add screen
                    // offers trust_lock only when such a condition is present.
                    if (isSecureActionContained() && getSettedSecureConditionCount() == 1 && isConditionForSecure((RoutineCondition) condition)) {
                        showRemoveConfirmDialog((RoutineCondition) condition, position);
                    } else {
                        mConditionList.remove(position);
                        mRoutineAddPagerAdapter.removeCondition((RoutineCondition) condition);
                        mRoutineAddPagerAdapter.notifyDataSetChanged();
                    }
                } else if (condition instanceof RoutineAction) {
                    mActionList.remove(position);
                    mRoutineAddPagerAdapter.removeAction((RoutineAction) condition);
                    mRoutineAddPagerAdapter.notifyDataSetChanged();
                }

                // A removal can change whether all conditions and actions are filled, so Next,
                // Done and swiping are re-evaluated.
                updateBottomButton(mRoutineAddViewPager.getCurrentItem());
                updatePagingEnable();
            } catch (IndexOutOfBoundsException e) {
                if (condition instanceof RoutineCondition) {
                    RoutineLog.e(TAG, "IndexOutOfBoundsException: Size of mConditionList = " + mConditionList.size());
                } else if (condition instanceof RoutineAction) {
                    RoutineLog.e(TAG, "IndexOutOfBoundsException: Size of mActionList = " + mActionList.size());
                } else {
                    RoutineLog.e(TAG, "IndexOutOfBoundsException: " + e.getMessage());
                }
            }
        }
    };

    /**
     * Closes the screen with RESULT_CANCELED and an empty Intent, without touching mRoutine or the
     * routine store.
     */
    private View.OnClickListener mCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent data = new Intent();
            setResult(Activity.RESULT_CANCELED, data);
            finish();
        }
    };

    /**
     * Done button handler; the save prompt's Save button calls it too.
     */
    private View.OnClickListener mSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RoutineLog.d(TAG, "Save - FinishCase :" + mFinishCase);
            // A save already under way (name dialog open or commit pending) ignores further taps.
            if (mFinishCase == FINISH_CASE_SAVE) {
                return;
            }
            mFinishCase = FINISH_CASE_SAVE;
            // Reload every routine so the name dialog validates against current data.
            mRoutineList = RoutineManager.getRoutineList(mContext, false, true);
            showEditRoutineNameDialog();
        }
    };
    /**
     * Results of isAvailableName; 0 means the name can be used.
     */
    private final int ERR_ROUTINE_NAME_NOT_UNIQUE = 1;

    private final int ERR_ROUTINE_NAME_IS_EMPTY = 2;

    private final int ERR_ROUTINE_NAME_OVER_MAX_LENGTH = 3;

    /**
     * isAvailableName rejects a length of 250 or more, so the longest accepted name has 249
     * characters.
     */
    private static final int ROUTINE_NAME_MAX_LENGTH = 250;
    private TextInputLayout textInputLayout = null;

    private TextWatcher mNameTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // Validates the name on every edit and drives the dialog's Done button and error text.
        @Override
        public void afterTextChanged(Editable s) {
            String nameText = s.toString();

            // Checks run in the order isAvailableName uses, so an empty name never reaches the
            // uniqueness check.
            switch (isAvailableName(nameText, mRoutineList)) {
                case ERR_ROUTINE_NAME_NOT_UNIQUE:
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(
                            mContext.getString(
                                    R.string.routine_detail_activity_name_already_in_use));
                    mNameEditTextDoneButton.setEnabled(false);
                    break;
                // Only disables Done; the error display is left as it was.
                case ERR_ROUTINE_NAME_IS_EMPTY:
                    mNameEditTextDoneButton.setEnabled(false);
                    break;
                // Error text shows from 250 characters, but Done is disabled only above 250. At
                // exactly 250 it keeps the state it already had.
                case ERR_ROUTINE_NAME_OVER_MAX_LENGTH:
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(
                            mContext.getString(
                                    R.string.routine_max_length_over_toast, ROUTINE_NAME_MAX_LENGTH));
                    if (nameText.length() > ROUTINE_NAME_MAX_LENGTH) {
                        mNameEditTextDoneButton.setEnabled(false);
                    }
                    break;
                // The name is valid: clear the error, allow Done, and let back press prompt again
                // since the name changed.
                default:
                    textInputLayout.setErrorEnabled(false);
                    mNameEditTextDoneButton.setEnabled(true);
                    mIsShowedSaveDialog = false;
            }
        }
    };

    /**
     * Copies the notification setting into mRoutine; saveRoutine calls it right before setting the
     * name.
     */
    private void updateIsShowNotification() {
        mRoutine.setIsShowNotification(mIsShowNotification);
    }

    /**
     * Reports whether another routine already has the same multiset of conditions, compared with
     * Utils.isSameCondition; manual routines never conflict. Each candidate gets a fresh clone of
     * mConditionList, and each of its conditions removes one match from the clone. The first
     * condition with no match abandons the candidate. Example: ours [A, B] against theirs [B, A]
     * empties the clone and returns true; against [A, C] B is left over and the loop moves on.
     */
    private boolean isAlreadyExistedConditionSet(List<Routine> routineList) {
        if (mRoutine.isManualRoutine()) {
            return false;
        }

        for (Routine routine : routineList) {
            // Skip the routine being edited, which appears in the list under its own id.
            if (mRoutine.getId() == routine.getId()) {
                continue;
            }

            // Different counts can never be the same set, so skip without matching.
            if (mConditionList.size() != routine.getConditions().size()) {
                continue;
            }

            // Copy so that matched items can be removed without touching the working list.
            ArrayList<RoutineCondition> indiConditionList = (ArrayList<RoutineCondition>) mConditionList
                    .clone();

            for (RoutineCondition condition : routine.getConditions()) {
                Iterator<RoutineCondition> newConditionListIter = indiConditionList.iterator();
                int lastSize = indiConditionList.size();
                while (newConditionListIter.hasNext()) {
                    RoutineCondition newCondition = newConditionListIter.next();
                    if (Utils.isSameCondition(newCondition, condition)) {
                        newConditionListIter.remove();
                        // Remove exactly one match, so duplicate conditions must be matched one
                        // for one.
                        break;
                    }
                }

                // If it is a same condition set,
                // the size of indiConditionList is 0
                if (indiConditionList.size() == lastSize) {
                    break;
                }
            }
            // Every condition of the candidate matched one of ours and the counts are equal, so
            // the sets are equal.
            if (indiConditionList.size() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when any action has the trust_lock tag; false for a null or empty list.
     */
    private boolean isSecureActionContained() {
        if (mActionList == null || mActionList.size() == 0) {
            return false;
        }

        for (RoutineAction action : mActionList) {
            if ("trust_lock".equals(action.getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records whether the routine already has a home widget; after an update, updateResult uses it
     * to broadcast an icon refresh.
     */
    private void updateIsConditionContainWidget() {
        if (mRoutine.isHaveHomeWidget(mContext)) {
            mIsNeedToUpdateWidgetIcon = true;
        } else {
            mIsNeedToUpdateWidgetIcon = false;
        }
    }

    /**
     * Tags whose presence allows a trust_lock action. getSettedSecureConditionCount repeats the
     * same list, so the two must change together. A null or empty tag never counts.
     */
    private boolean isConditionForSecure(RoutineCondition condition) {
        if (TextUtils.isEmpty(condition.getTag())) {
            return false;
        }

        switch (condition.getTag()) {
            case "specify_bluetooth":
            case "home_screen_widget_button_condition":
            case "plugin_gps_location":
            case "manual_execute":
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_work_place":
            case "specify_wifi":
                return true;
            default:
                return false;
        }
    }

    /**
     * Counts conditions in mConditionList carrying one of the secure-capable tags. Example:
     * [specify_wifi, time, manual_execute] gives 2. The count++ falls into default, whose break
     * only leaves the switch.
     */
    private int getSettedSecureConditionCount() {
        int count = 0;
        for (RoutineCondition condition : mConditionList) {
            if (TextUtils.isEmpty(condition.getTag())) {
                continue;
            }

            switch (condition.getTag()) {
                case "specify_bluetooth":
                case "home_screen_widget_button_condition":
                case "plugin_gps_location":
                case "manual_execute":
                case "runestone_time_occasion/context_car_place":
                case "runestone_time_occasion/context_home_place":
                case "runestone_time_occasion/context_work_place":
                case "specify_wifi":
                    count++;
                default:
                    break;
            }
        }

        return count;
    }

    /**
     * True when at least one secure-capable condition is set; gates both the trust_lock action and
     * the credential step in saveRoutine.
     */
    private boolean isSecureConditionSatisfied() {
        return getSettedSecureConditionCount() > 0;
    }

    /**
     * Asks for the device credential before a secure routine is saved; when it returns OK,
     * onActivityResult runs onVerifySecure even without data. With no secure lock screen, the save
     * is refused with a toast and mFinishCase is reset so Done works again. If the keyguard is
     * secure but gives no intent, nothing is launched.
     */
    private void startVerifyActivity() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        Intent credentialIntent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (keyguardManager.isKeyguardSecure()) {
            if (credentialIntent != null) {
                startActivityForResult(credentialIntent, REQUEST_CODE_VERIFY_SECURE);
            }
        } else {
            mFinishCase = FINISH_CASE_INVALID;
            Toast.makeText(getApplicationContext(),
                    getString(R.string.trust_action_unlock_error_toast), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Makes mRoutine's actions match mActionList. It first drops saved actions not in the list,
     * then appends listed ones it lacks, both judged by equals, so kept actions keep their order
     * and new ones go at the end. Example: saved [a, b] with list [b, c] becomes [b, c].
     */
    private void putInActionsResult() {
        if (mRoutine.getActions() != null && mRoutine.getActions().size() > 0) {
            Iterator<RoutineAction> actionIterator = mRoutine.getActions().iterator();
            while (actionIterator.hasNext()) {
                RoutineAction savedAction = actionIterator.next();

                if (!mActionList.contains(savedAction)) {
                    actionIterator.remove();
                }
            }

            for (RoutineAction newAction : mActionList) {
                if (!mRoutine.getActions().contains(newAction)) {
                    mRoutine.addAction(newAction);
                }
            }
        } else {
            /* just add all new action */
            for (RoutineAction action : mActionList) {
                mRoutine.addAction(action);
            }
        }
    }

    /**
     * Same merge for conditions. Order follows the saved list, not the working list. Example:
     * saved [x, y] with list [y, z, x] removes nothing and appends z, giving [x, y, z].
     */
    private void putInConditionsResult() {
        if (mRoutine.getConditions() != null && mRoutine.getConditions().size() > 0) {
            Iterator<RoutineCondition> conditionIterator = mRoutine.getConditions().iterator();
            while (conditionIterator.hasNext()) {
                RoutineCondition savedCondition = conditionIterator.next();

                if (!mConditionList.contains(savedCondition)) {
                    conditionIterator.remove();
                }
            }

            for (RoutineCondition newCondition : mConditionList) {
                if (!mRoutine.getConditions().contains(newCondition)) {
                    mRoutine.addCondition(newCondition);
                }
            }
        } else {
            /* just add all new condition */
            for (RoutineCondition condition : mConditionList) {
                mRoutine.addCondition(condition);
            }
        }
    }

    /**
     * Name to save: the dialog text when it holds at least one character, otherwise mRoutineName.
     * It also returns mRoutineName when no dialog has been created yet.
     */
    private String makeRoutineNameIfNotExist() {
        if (mNameEditText == null) {
            return mRoutineName;
        }

        if (mNameEditText.getText() != null
                && mNameEditText.getText().length() > 0) {
            return mNameEditText.getText().toString();
        } else {
            return mRoutineName;
        }
    }

    /**
     * Returns 0 when the name is usable, otherwise the first failing check. The checks are: blank
     * or whitespace-only, then a length of 250 or more, then a name used by another routine.
     * Example: "  " gives ERR_ROUTINE_NAME_IS_EMPTY even though its length is 2.
     */
    private int isAvailableName(String nameText, List<Routine> routineList) {
        if (TextUtils.isEmpty(nameText) || nameText.trim().length() <= 0) {
            return ERR_ROUTINE_NAME_IS_EMPTY;
        } else if (nameText.length() >= ROUTINE_NAME_MAX_LENGTH) {
            return ERR_ROUTINE_NAME_OVER_MAX_LENGTH;
        } else if (!checkRoutineNameUniqueness(nameText, routineList)) {
            return ERR_ROUTINE_NAME_NOT_UNIQUE;
        } else {
            return 0;
        }
    }

    /**
     * Exact, case-sensitive comparison. A match with the same id as mRoutine is the routine itself
     * and does not count, so keeping one's own name passes.
     */
    private boolean checkRoutineNameUniqueness(String nameText, List<Routine> routineList) {
        boolean isUnique = true;
        for (Routine r : routineList) {
            if (nameText.equals(r.getName())) {
                if (mRoutine.getId() != r.getId()) {
                    isUnique = false;
                    break;
                }
            }
        }
        return isUnique;
    }

    /**
     * Writes mRoutine to the store and sets the activity result. A new routine is inserted with
     * commit, whose return value replaces mRoutine and carries the id used below. An existing one
     * is updated after clearing its stored toggle preference, if that was on. Any exception is
     * printed, clears the widget flag and returns without a result or mIsUpdatedResult, so the
     * user can try again.
     */
    private void updateResult() {
        try {
            if (mIsNewItem) {
                mRoutine = getRoutineManager().commit(mRoutine);
                mIsNewItem = false;
                // A freshly inserted routine skips the widget refresh broadcast below.
                mIsNeedToUpdateWidgetIcon = false;
            } else {
                if (Utils.isRoutineToggleOn(mContext, mRoutine.getId())) {
                    Utils.clearPrefRoutineToggleOnOff(mContext, mRoutine.getId());
                }
                getRoutineManager().update(mRoutine);
            }
            Utils.hideKeyboard(mContext, mNameEditText);
            Toast.makeText(this,
                    String.format(getResources().getString(R.string.target_saved), mRoutine.getName()), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            mIsNeedToUpdateWidgetIcon = false;
            return;
        }

        // The same Intent is broadcast to RoutineAppWidgetProvider when needed and then reused as
        // the activity result, so the result can also carry that class and action.
        Intent intent = new Intent();
        if (mIsNeedToUpdateWidgetIcon) {
            intent.setClass(mContext, RoutineAppWidgetProvider.class);
            intent.setAction("com.samsung.android.app.routines.update_widget");
            intent.putExtra("routine_id", mRoutine.getId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendBroadcast(intent);
        }

        intent.putExtra("routine_id", mRoutine.getId());
        setResult(RESULT_OK, intent);

        // Marks the commit as done so saveRoutine refuses a second one.
        mIsUpdatedResult = true;
    }

    /**
     * False when there are no conditions or when any condition's decorator reports unfilled
     * parameters; drives Next, Done and swiping.
     */
    private boolean isMatchConditionParam() {
        if (ArrayUtils.isEmpty(mConditionList)) {
            RoutineLog.d(TAG, "isMatchConditionParam: empty condition");
            return false;
        }

        for (RoutineCondition condition : mConditionList) {
            if (!new RoutineConditionDecorator(condition).isParamFilled(this)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Label-based action check. An action with a configuration activity counts as unset when its
     * label text is missing or contains the not_assigned or none_selected strings. Null actions
     * are skipped.
     */
    private boolean isMatchActionParamCount() {
        for (RoutineAction routineAction : mActionList) {
            if (routineAction != null) {
                String configActivity = routineAction.getConfigActivity();

                String labelParams = null;
                if (routineAction.getInstance() != null) {
                    labelParams = routineAction.getInstance().getLabelParams();
                }
                RoutineLog.d(TAG, "isMatchParamCount: displayLabelParams=" + labelParams);
                if (configActivity != null && (labelParams == null
                        || labelParams.contains(getString(R.string.not_assigned))
                        || labelParams.contains(getString(R.string.none_selected)))) {
                    RoutineLog.d(TAG, "isMatchParamCount: action not set=" + routineAction.getTag());
                    return false;
                }
            } else {
                RoutineLog.d(TAG,
                        "isMatchParmCount: action is null. Skipping null action.");
            }
        }

        return true;
    }

    /**
     * False when there are no actions or when any action's decorator reports unfilled parameters.
     */
    private boolean isMatchActionParam() {
        if (ArrayUtils.isEmpty(mActionList)) {
            RoutineLog.d(TAG, "isMatchActionParam: empty action");
            return false;
        }

        for (RoutineAction action : mActionList) {
            if (!new RoutineActionDecorator(action).isParamFilled(mContext)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both checks always run before being combined; the result is true only when every condition
     * and every action is filled.
     */
    private boolean isMatchParamCount() {
        boolean conditionParam = isMatchConditionParam();
        boolean actionParam = isMatchActionParam();

        return conditionParam && actionParam;
    }

    /**
     * Save instance data to avoid Activity killed
     *
     * @param outState the data will store
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nests everything under "on_going"; the keys must match initWithSavedState and
        // onRestoreInstanceState. The primary snapshots are not stored: on recreation, onCreate
        // rebuilds them from the launch extras before this state is restored, so change detection
        // still compares against the launch state.
        Bundle onGoingBundle = new Bundle();
        onGoingBundle.putInt("DETAIL_START_TYPE", mStartType);
        onGoingBundle.putParcelable("routine", mRoutine);
        onGoingBundle.putParcelable("editing_condition", mEditingCondition);
        onGoingBundle.putParcelable("editing_action", mEditingAction);
        onGoingBundle.putParcelableArrayList("conditions", mConditionList);
        onGoingBundle.putParcelableArrayList("actions", mActionList);
        onGoingBundle.putBoolean("is_new", mIsNewItem);
        onGoingBundle.putBoolean("is_updated", mIsUpdatedResult);
        onGoingBundle.putBoolean("update_widget_icon",
                mIsNeedToUpdateWidgetIcon);

        onGoingBundle.putInt("page_index",
                mRoutineAddViewPager.getCurrentItem());
        onGoingBundle.putInt("ongoing_noti", mIsShowNotification);

        outState.putBundle("on_going", onGoingBundle);

        super.onSaveInstanceState(outState);
    }

    /**
     * Reads back the values written by onSaveInstanceState from the nested bundle;
     * onRestoreInstanceState reads the page index separately.
     */
    private void initWithSavedState(Bundle savedInstanceState) {
        mStartType = savedInstanceState
                .getInt("DETAIL_START_TYPE", 0);
        mRoutine = savedInstanceState.getParcelable("routine");
        mEditingCondition = savedInstanceState.getParcelable("editing_condition");
        mEditingAction = savedInstanceState.getParcelable("editing_action");
        mConditionList = savedInstanceState.getParcelableArrayList("conditions");
        mActionList = savedInstanceState.getParcelableArrayList("actions");
        mIsNewItem = savedInstanceState.getBoolean("is_new");
        mIsUpdatedResult = savedInstanceState.getBoolean("is_updated");
        mIsNeedToUpdateWidgetIcon = savedInstanceState
                .getBoolean("update_widget_icon");
        mIsShowNotification = savedInstanceState
                .getInt("ongoing_noti");
    }

    /**
     * Applied saved data to avoid Activity killed
     *
     * @param savedInstanceState the data will restore
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate has built the views from the launch extras, then overwrites the
        // routine and lists with the saved ones. Icon and color are refreshed before refreshList
        // so the adapter receives the restored color; then the saved page, buttons and swipe lock
        // are reapplied.
        super.onRestoreInstanceState(savedInstanceState);

        Bundle onGoingBundle = savedInstanceState.getBundle("on_going");
        if (onGoingBundle != null) {
            initWithSavedState(onGoingBundle);
            refreshIconAndColor();
            refreshList();
            int currentItem = onGoingBundle
                    .getInt("page_index", 0);
            mRoutineAddViewPager.setCurrentItem(currentItem);
            updateBottomLayout(currentItem);

            updatePagingEnable();
        }
    }

    /**
     * Override OnCreate method. Initialize view.
     *
     * @param savedInstanceState the data will restore
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mStartType is read first because initView switches on it. initView may finish the
        // activity when no routine can be built; the observer is still registered and is removed
        // in onDestroy.
        super.onCreate(savedInstanceState);

        mContext = this;

        setContentView(R.layout.routine_settings_add_activity);
        if (getIntent().getExtras() != null) {
            mStartType = getIntent().getExtras().getInt("DETAIL_START_TYPE",
                    0);
        }
        RoutineLog.d(TAG, "onCreate: " + mStartType);

        initView(getIntent().getExtras());

        getContentResolver()
                .registerContentObserver(Settings.Secure.getUriFor("settings_secure_routine_enabled"),
                        false, mRoutineServiceEnabledListener);

        // Keep the keyboard hidden on entry; the name field lives in a dialog that requests the
        // keyboard itself.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * For a stored routine, drop conditions flagged by the delete_condition_tag extra. This runs
     * on every start because the tag is kept.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Delete invalid condition
        if (mStartType == 1) {
            if (mInvalidConditionTag != null && !TextUtils.isEmpty(mInvalidConditionTag)) {
                deleteInvalidCondition();
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any save attempt that left the screen is over, so Done may be tapped again; also
        // re-attaches the card listeners detached while an add screen was opening.
        mFinishCase = FINISH_CASE_INVALID;
        unlockAddPagerAdapterButtons();
        SAUtils.insertScreenLog("0011");
        // When a context condition is present, the adapter is told its data changed, so the cards
        // redraw on every resume.
        updateRuneStoneCondition();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        RoutineLog.d(TAG, "onDestroy: " + mIsNewItem + mIsUpdatedResult);
        getContentResolver().unregisterContentObserver(mRoutineServiceEnabledListener);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * getRoutineManager
     *
     * @return RoutineManager
     */
    private RoutineManager getRoutineManager() {
        // Lazily fetches the RoutineManager instance for this context.
        if (mRoutineManager == null) {
            mRoutineManager = RoutineManager.getInstance(mContext);
        }
        return mRoutineManager;
    }

    /**
     * Notifies the adapter when a condition recognised by RuneStoneUtils.isContextCondition
     * exists; without one nothing happens.
     */
    private void updateRuneStoneCondition() {
        int index = getContextConditionIndex();
        if (index >= 0) {
            RoutineCondition condition = mConditionList.get(index);
            if (condition != null) {
                if (RuneStoneUtils.isContextCondition(condition.getTag())) {
                    mRoutineAddPagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Index of the first such condition in mConditionList, or -1 when there is none.
     */
    private int getContextConditionIndex() {
        int index = -1;
        for (int i = 0; i < mConditionList.size(); i++) {
            RoutineCondition condition = mConditionList.get(i);
            if (RuneStoneUtils.isContextCondition(condition.getTag())) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * A routine with a non-empty tag; initView disables the icon picker for it.
     */
    private boolean isRecommendRoutine() {
        return mRoutine != null && !TextUtils.isEmpty(mRoutine.getTag());
    }

    /**
     * Re-installs the adapter with the current lists after they were replaced or filtered, which
     * makes the pager rebuild its pages. An adapter is created only if none exists; its click
     * listeners are attached in initView and onResume, not here.
     */
    private void refreshList() {
        if (mRoutineAddPagerAdapter == null) {
            mRoutineAddPagerAdapter = new RoutineAddPagerAdapter(mContext);
        }

        mRoutineAddPagerAdapter.setStartType(mStartType);
        mRoutineAddPagerAdapter.setConditionList(mConditionList);
        mRoutineAddPagerAdapter.setActionList(mActionList);
        mRoutineAddViewPager.setAdapter(mRoutineAddPagerAdapter);
        mRoutineAddPagerAdapter.setIconBackgroundColor(mIconLayoutColor);
    }

    /**
     * Sets mIconLayoutColor from the routine id and tag, shows the routine's icon and tints the
     * tray. An icon of -1 means none was chosen: the default icon is shown and written into
     * mRoutine together with the default preset image, so a save stores it.
     */
    private void refreshIconAndColor() {
        int defaultColor = CropImageUtils.getFlowBackgroundColor(mRoutine.getId(), mRoutine.getTag());
        mIconLayoutColor = getColor(defaultColor);

        if (mRoutine.getIcon() != -1) {
            mAddIconButton.setImageDrawable(BitmapUtils.getRoundedBitmapDrawable(mContext,
                    BitmapUtils.getBitmap(mContext, getDrawable(RoutineIconConverter.getIconRsrcId(mRoutine.getIcon())))));
            mAddIconButton.setContentDescription(getString(RoutineIconConverter.getLabelRsrcId(mRoutine.getIcon())));
        } else {
            mAddIconButton.setImageDrawable(BitmapUtils.getRoundedBitmapDrawable(mContext,
                    BitmapUtils.getBitmap(mContext, getDrawable(R.drawable.routines_ic_routines))));
            mAddIconButton.setContentDescription(getString(R.string.routine_icon_routines));

            mRoutine.setIcon(RoutineIconConverter.getIcon(R.drawable.routines_ic_routines));
            mRoutine.setPresetImage(RoutineIconConverter.getPresetIcon(R.drawable.routines_ic_main_routines));
        }

        // Icons are drawn white on the tinted tray.
        mAddIconButton.setColorFilter(Color.WHITE);
        mAddIconButton.setTooltipText(getString(R.string.routine_icon_routines));

        mAddIconTray.getBackground()
                .setTint(mIconLayoutColor);
    }

    private void initView(Bundle extras) {
        mAddIconTray = (RelativeLayout) findViewById(R.id.routine_add_item_icon_layout);
        mAddIconButton = (ImageView) findViewById(R.id.routine_add_item_icon);
        // Opens the icon picker seeded with the current icon, label and background color; its
        // reply arrives as REQUEST_CODE_MAKE_ICON. Without a routine, or with icon -1, the
        // defaults stay; a background color of -1 becomes the first preset color.
        mAddIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutineLog.d(TAG, "onClick, AddIconButton");
                Intent bIntent = new Intent();
                bIntent.setClass(mContext, RoutineSettingsTitleImageSelectActivity.class);
                bIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Bundle data = new Bundle();

                int iconValue = R.drawable.routines_ic_default;
                int iconLabelResId = R.string.routine_icon_routines;
                int bgColor = Color.WHITE;

                if (mRoutine != null) {
                    if (mRoutine.getIcon() != -1) {
                        iconValue = RoutineIconConverter.getIconRsrcId(mRoutine.getIcon());
                    }

                    if (mRoutine.getIcon() != -1) {
                        iconLabelResId = RoutineIconConverter.getLabelRsrcId(mRoutine.getIcon());
                    }

                    if (mRoutine.getIconLayoutColor() != -1) {
                        bgColor = mRoutine.getIconLayoutColor();
                    } else {
                        bgColor = mContext.getColor(R.color.routine_title_icon_bg_color_1);
                    }
                }

                data.putInt("BUNDLE_TAG_ICON", iconValue);
                data.putInt("BUNDLE_TAG_ICON_LABEL", iconLabelResId);
                data.putInt("BUNDLE_TAG_BG_COLOR", bgColor);
                bIntent.putExtras(data);
                startActivityForResult(bIntent, REQUEST_CODE_MAKE_ICON);

                SAUtils.insertEventLog("0011", "0101", null, null);
            }
        });

        // Empty lists that the init methods below may replace; a new routine keeps these.
        mConditionList = new ArrayList<>();
        mActionList = new ArrayList<>();

        // Page to open, from the page_index extra; -1 falls through to page 0.
        int index = -1;
        if (extras != null) {
            index = extras.getInt("page_index", -1);

            // A missing ROUTINE_ID reads as 0, so start type 1 without it loads nothing and the
            // activity finishes below.
            int routineId = extras.getInt("ROUTINE_ID");

            RoutineLog.d(TAG, "initView: startType=" + mStartType);
            switch (mStartType) {
                case 1:
                    if (routineId > 0) {
                        initWithDBRoutine(extras);
                    }
                    break;

                case 3:
                    initWithBundleRoutine(extras);
                    break;

                case 2:
                case 4:
                    initWithBundleRoutine(extras);
                    // When RECOMMEND_ITEM_NAME_ALREADY_USED is set, a visible keyboard is
                    // requested; onCreate sets the soft input mode again after initView returns.
                    if (extras.getBoolean("RECOMMEND_ITEM_NAME_ALREADY_USED", false)) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }
                    break;

                default:
                    initWithNewRoutine();
                    break;
            }
        } else {
            initWithNewRoutine();
        }

        // Every later step reads mRoutine, so stop here when no routine could be built.
        if (mRoutine == null) {
            finish();
            return;
        }

        if (isRecommendRoutine()) {
            mAddIconButton.setEnabled(false);
            mAddIconButton.setAlpha(RECOMMENDED_ICON_ALPHA_VALUE);
            mAddIconTray.setAlpha(RECOMMENDED_ICON_ALPHA_VALUE);
        }

        refreshIconAndColor();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Tablets and foldables keep the keyboard from switching to full-screen text entry. Phones
        // in landscape multi-window hide the action bar and pan the window instead.
        if (Utils.isTabletModel() || Feature.isFoldableDevice()) {
            if (mNameEditText != null) {
                mNameEditText.setImeOptions(mNameEditText.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            }
        } else if (isInMultiWindowMode() && ActivityUtils.isLandscape(mContext)) {

            if (actionBar != null) {
                actionBar.hide();
            }

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        getWindow().setStatusBarColor(getColor(R.color.sec_widget_round_and_bgcolor));

        mRoutineAddViewPager = (RoutineAddViewPager) findViewById(R.id.add_routine_pager);
        mRoutineAddViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.routine_recommend_viewpager_page_margin));

        if (mRoutineAddPagerAdapter == null) {
            mRoutineAddPagerAdapter = new RoutineAddPagerAdapter(mContext);
        }

        // The adapter shares the working lists. These three listeners are the ones
        // lockAddPagerAdapterButtons removes and onResume restores.
        mRoutineAddPagerAdapter.setStartType(mStartType);
        mRoutineAddPagerAdapter.setConditionList(mConditionList);
        mRoutineAddPagerAdapter.setActionList(mActionList);
        mRoutineAddPagerAdapter.setAddButtonClickListener(mRoutineAddButtonClickListener);
        mRoutineAddPagerAdapter.setParamSettingClickListener(mParamSettingClickListener);
        mRoutineAddPagerAdapter.setRemoveButtonClickListener(mRemoveButtonClickListener);
        // Only actions can be reordered. The list is cleared and refilled in place with the
        // adapter's order, keeping the same ArrayList object.
        mRoutineAddPagerAdapter.setReorderedListener(new RoutineAddPagerAdapter.OnReorderedListener() {
            @Override
            public void onReordered(ArrayList<Object> routineList) {
                mActionList.clear();
                for (Object action : routineList) {
                    mActionList.add((RoutineAction) action);
                }
            }
        });
        mRoutineAddPagerAdapter.setIconBackgroundColor(mIconLayoutColor);

        mRoutineAddViewPager.setAdapter(mRoutineAddPagerAdapter);

        mRoutineAddViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scales each page by its distance from the scroll position, 20% per page. Example:
            // position 0 with offset 0.25 gives page 0 a scale of 0.95 and page 1 a scale of 0.85.
            // Views come from the adapter by index, while the count comes from the pager's
            // children.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int size = mRoutineAddViewPager.getChildCount();
                for (int i = 0; i < size; i++) {
                    float scaleAmount = Math.abs(i - (position + positionOffset)) * 0.2f; // 20% shrink per one step
                    View v = mRoutineAddPagerAdapter.getViewAt(i);

                    if (v != null) {
                        v.setScaleX(1 - scaleAmount / 1);
                        v.setScaleY(1 - scaleAmount / 1);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Switch the bottom buttons to the new page and re-evaluate whether leaving it is
                // allowed.
                updateBottomLayout(position);
                updatePagingEnable();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once scrolling stops, every child returns to full size, undoing any scale left
                // by the last scroll frame.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int size = mRoutineAddViewPager.getChildCount();
                    for (int i = 0; i < size; i++) {
                        View v = mRoutineAddViewPager.getChildAt(i);
                        if (v != null) {
                            v.setScaleX(1);
                            v.setScaleY(1);
                        }
                    }
                }
            }
        });

        mNextButton = (Button) findViewById(R.id.routine_add_next);
        mPreviousButton = (Button) findViewById(R.id.routine_add_previous);
        mDoneButton = (Button) findViewById(R.id.routine_add_done);

        // Next and Previous move one page with smooth scrolling and log the tap.
        View.OnClickListener navigationClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == mNextButton.getId()) {
                    mRoutineAddViewPager.setCurrentItem(mRoutineAddViewPager.getCurrentItem() + 1, true);
                    SAUtils.insertEventLog("0011", "0113", null, null);
                } else if (v.getId() == mPreviousButton.getId()) {
                    mRoutineAddViewPager.setCurrentItem(mRoutineAddViewPager.getCurrentItem() - 1, true);
                    SAUtils.insertEventLog("0011", "0155", null, null);
                }
            }
        };

        SemApiWrapper.setTextViewButtonShape(mNextButton, true);
        DPUtils.limitFontLarge(mNextButton);
        mNextButton.setOnClickListener(navigationClickListener);

        SemApiWrapper.setTextViewButtonShape(mPreviousButton, true);
        DPUtils.limitFontLarge(mPreviousButton);
        mPreviousButton.setOnClickListener(navigationClickListener);

        SemApiWrapper.setTextViewButtonShape(mDoneButton, true);
        DPUtils.limitFontLarge(mDoneButton);
        mDoneButton.setOnClickListener(mSaveClickListener);

        // Open the page from the extras, otherwise page 0; both paths set the matching button
        // state.
        if (index >= 0) {
            mRoutineAddViewPager.setCurrentItem(index);
            updateBottomLayout(index);
        } else {
            updateBottomLayout(0);
        }

        updatePagingEnable();


        // Snapshot taken after all init and filtering, so isNeedToShowSaveDialog sees only the
        // user's own changes.
        clonePrimaryData();

        // Three-pane weights: the start and end panes each get the fraction and the middle pane
        // gets the rest. Example: 0.1 gives 0.1, 0.8 and 0.1. A value of 0 leaves the layout's own
        // weights.
        float measureContentFrame = Utils.getMeasureContentFrame(mContext);
        if (measureContentFrame != 0) {
            LinearLayout iconPane = (LinearLayout) findViewById(R.id.content_start_pane);
            LinearLayout tipCardPane = (LinearLayout) findViewById(R.id.content_end_pane);
            LinearLayout fragmentPane = (LinearLayout) findViewById(R.id.activity_container);

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconPane.getLayoutParams();
            LinearLayout.LayoutParams tipCardParams = (LinearLayout.LayoutParams) tipCardPane.getLayoutParams();

            iconParams.weight = measureContentFrame;
            tipCardParams.weight = measureContentFrame;
            iconPane.setLayoutParams(iconParams);
            tipCardPane.setLayoutParams(tipCardParams);

            LinearLayout.LayoutParams fragmentParams = (LinearLayout.LayoutParams) fragmentPane.getLayoutParams();

            fragmentParams.weight = 1 - measureContentFrame;
            fragmentPane.setLayoutParams(fragmentParams);
        }
    }

    /**
     * Re-applies the three-pane weights after a configuration change, only on tablets and
     * foldables, and without the zero check used in initView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        float measureContentFrame = Utils.getMeasureContentFrame(mContext);

        if (Utils.isTabletModel() || Feature.isFoldableDevice()) {
            LinearLayout iconPane = (LinearLayout) findViewById(R.id.content_start_pane);
            LinearLayout tipCardPane = (LinearLayout) findViewById(R.id.content_end_pane);
            LinearLayout fragmentPane = (LinearLayout) findViewById(R.id.activity_container);

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconPane.getLayoutParams();
            LinearLayout.LayoutParams tipCardParams = (LinearLayout.LayoutParams) tipCardPane.getLayoutParams();

            iconParams.weight = measureContentFrame;
            tipCardParams.weight = measureContentFrame;
            iconPane.setLayoutParams(iconParams);
            tipCardPane.setLayoutParams(tipCardParams);

            LinearLayout.LayoutParams fragmentParams = (LinearLayout.LayoutParams) fragmentPane.getLayoutParams();

            fragmentParams.weight = 1 - measureContentFrame;
            fragmentPane.setLayoutParams(fragmentParams);
        }
    }

    /**
     * Detaches the card listeners so taps are ignored while an add screen is opening; onResume
     * re-attaches them.
     */
    private void lockAddPagerAdapterButtons() {
        if (mRoutineAddPagerAdapter != null) {
            mRoutineAddPagerAdapter.setAddButtonClickListener(null);
            mRoutineAddPagerAdapter.setRemoveButtonClickListener(null);
            mRoutineAddPagerAdapter.setParamSettingClickListener(null);
        }
    }

    private void unlockAddPagerAdapterButtons() {
        if (mRoutineAddPagerAdapter != null) {
            mRoutineAddPagerAdapter.setAddButtonClickListener(mRoutineAddButtonClickListener);
            mRoutineAddPagerAdapter.setRemoveButtonClickListener(mRemoveButtonClickListener);
            mRoutineAddPagerAdapter.setParamSettingClickListener(mParamSettingClickListener);
        }
    }

    /**
     * Actions are copied by reference and conditions are cloned. An action edited in place is
     * therefore the same object in both lists, while an edited condition can differ from its
     * clone. A null condition is logged and left out; a CloneNotSupportedException stops the loop
     * with a partial snapshot.
     */
    private void clonePrimaryData() {
        mPrimaryActionList = new ArrayList<>();
        mPrimaryConditionList = new ArrayList<>();
        try {
            if (mActionList != null) {
                mPrimaryActionList.addAll(mActionList);
            }

            if (mConditionList != null) {
                for (RoutineCondition condition : mConditionList) {
                    if (condition != null) {
                        mPrimaryConditionList.add(condition.clone());
                    } else {
                        RoutineLog.e(TAG, "clonePrimaryData: A condition form mConditionList is null.");
                    }
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Apply the swipe lock from isSwipeEnable; call it after anything that changes the lists or
     * the page.
     */
    private void updatePagingEnable() {
        mRoutineAddViewPager.setPagingEnabled(isSwipeEnable());
    }

    /**
     * Swiping is blocked only on page 0 while conditions are empty or not all filled; from page 1,
     * swiping back is always allowed.
     */
    private boolean isSwipeEnable() {
        return !(mRoutineAddViewPager.getCurrentItem() == 0 && (mConditionList.isEmpty() || !isMatchConditionParam()));
    }

    /**
     * Takes the routine parcel and its lists. It counts as new, so saving inserts it; a missing
     * parcel leaves mRoutine null.
     */
    private void initWithBundleRoutine(Bundle extras) {
        mRoutine = extras.getParcelable("routine");
        if (mRoutine == null) return;

        mConditionList = mRoutine.getConditions();
        mActionList = mRoutine.getActions();
        mIsShowNotification = mRoutine.getIsShowNotification();
        mIsNewItem = true;
    }

    /**
     * Loads the stored routine, marks it existing so saving updates it, and removes conditions and
     * actions that PolicyUtils reports as unsupported. An unknown id leaves mRoutine null.
     */
    private void initWithDBRoutine(Bundle extras) {
        mRoutine = getRoutineManager().getRoutineById(extras.getInt("ROUTINE_ID"));
        if (mRoutine == null) return;

        mConditionList = mRoutine.getConditions();

        mActionList = mRoutine.getActions();
        mIsShowNotification = mRoutine.getIsShowNotification();
        mIsNewItem = false;

        mInvalidConditionTag = extras.getString("delete_condition_tag");


        // Removing through the iterator keeps the walk valid while deleting from the same list.
        Iterator<RoutineCondition> conditionIterator = mConditionList.iterator();
        while (conditionIterator.hasNext()) {
            if (PolicyUtils.isUnsupportConditon(conditionIterator.next())) {
                conditionIterator.remove();
            }

        }

        Iterator<RoutineAction> actionIterator = mActionList.iterator();
        while (actionIterator.hasNext()) {
            if (PolicyUtils.isUnsupportAction(actionIterator.next())) {
                actionIterator.remove();
            }
        }
    }

    /**
     * A new routine starts enabled, with notification setting 1 and empty lists.
     */
    private void initWithNewRoutine() {
        mRoutine = getRoutineManager().makeRoutine();
        mRoutine.setEnable(true);
        mIsShowNotification = 1;
        mIsNewItem = true;
    }

    /**
     * Removes every condition whose tag equals mInvalidConditionTag, then re-installs the adapter
     * and refreshes buttons and swiping to match.
     */
    private void deleteInvalidCondition() {

        Iterator<RoutineCondition> conditionIterator = mConditionList.iterator();
        while (conditionIterator.hasNext()) {
            RoutineCondition condition = conditionIterator.next();
            if (condition.getTag() != null && condition.getTag().equals(mInvalidConditionTag)) {
                conditionIterator.remove();
            }
        }


        refreshList();

        updateBottomButton(mRoutineAddViewPager.getCurrentItem());
        updatePagingEnable();

    }

    /**
     * OK results without data are ignored, except the credential check, which returns none. Each
     * OK is dispatched by request code, and the configuration replies clear the editing item
     * afterwards. Any other result code goes to onResultCancel. Buttons and the swipe lock are
     * refreshed after every result that passes the first check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RoutineLog.d(TAG, "onActivityResult : req=" + requestCode + " result=" + resultCode);

        if (resultCode == RESULT_OK) {
            if (data == null && requestCode != REQUEST_CODE_VERIFY_SECURE) {
                RoutineLog.d(TAG, "onActivityResult - data is null");
                return;
            }

            switch (requestCode) {
                case REQUEST_CODE_NEW_CONDITION:
                    onResultNewCondition(data);
                    break;
                case REQUEST_CODE_NEW_ACTION:
                    // action_result_type defaults to 1, and only that type adds an action.
                    if (data.getIntExtra("action_result_type", 1) == 1) {
                        onResultNewAction(data);
                    }
                    break;
                case REQUEST_CODE_UPDATE_CONDITION_INSTANCE:
                    onResultUpdateConditionInstance(data);
                    mEditingCondition = null;
                    break;
                case REQUEST_CODE_UPDATE_ACTION_INSTANCE:
                    onResultUpdateActionInstance(data);
                    mEditingAction = null;
                    break;
                case REQUEST_CODE_VERIFY_SECURE:
                    onVerifySecure();
                    break;
                case REQUEST_CODE_MAKE_ICON:
                    onUpdateTitleIcon(data);
                    updateLayoutColor();
                    break;
                default:
                    break;
            }
        } else {
            RoutineLog.d(TAG, "onActivityResult - RESULT_FAIL");
            onResultCancel(data);
        }

        updateBottomButton(mRoutineAddViewPager.getCurrentItem());
        updatePagingEnable();
    }

    /**
     * For start types other than 2 and 4, a cancelled configuration without data removes the item
     * being edited if it still has no instance, meaning it was never configured. The action is
     * checked before the condition. Both editing fields are cleared in every case.
     */
    private void onResultCancel(Intent data) {
        switch (mStartType) {
            case 2:
            case 4:
                break;
            default:
                if (mEditingAction != null) {
                    if (data == null) {
                        if (mEditingAction.getInstance() == null) {
                            mActionList.remove(mEditingAction);
                            mRoutineAddPagerAdapter.removeAction(mEditingAction);
                            mRoutineAddPagerAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (mEditingCondition != null) {
                    if (data == null) {
                        if (mEditingCondition.getInstance() == null) {
                            mConditionList.remove(mEditingCondition);
                            mRoutineAddPagerAdapter.removeCondition(mEditingCondition);
                            mRoutineAddPagerAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
        mEditingCondition = null;
        mEditingAction = null;
    }

    /**
     * Applies the icon picker's reply. Icon, label, background color, preset image and gradient
     * colors, each with a default when absent, are written to mRoutine and shown on the icon
     * button and tray.
     */
    private void onUpdateTitleIcon(Intent data) {
        if (data == null) {
            RoutineLog.d(TAG, "onUpdateTitleIcon, intent is null");
        }

        Bundle bundle = data.getExtras();

        int icon = bundle.getInt("BUNDLE_TAG_ICON",
                R.drawable.routines_ic_default);
        int iconLabel = bundle.getInt("BUNDLE_TAG_ICON_LABEL",
                R.string.routine_icon_routines);
        int bgColor = bundle.getInt("BUNDLE_TAG_BG_COLOR",
                R.color.routine_title_icon_bg_default_color);

        int presetImage = bundle.getInt("BUNDLE_TAG_PRESET_IMG",
                RoutineIconConverter.getPresetIconRsrcId(R.drawable.routines_ic_main_routines));
        int fromColor = bundle.getInt("BUNDLE_TAG_PRESET_BG_START_COLOR",
                R.color.routine_preset_default_bg_start_color);
        int toColor = bundle.getInt("BUNDLE_TAG_PRESET_BG_END_COLOR",
                R.color.routine_preset_default_bg_end_color);

        mRoutine.setIcon(RoutineIconConverter.getIcon(icon));

        mRoutine.setIconLayoutColor(bgColor);
        mRoutine.setPresetImage(presetImage);
        mRoutine.setPresetBgStartColor(fromColor);
        mRoutine.setPresetBgEndColor(toColor);

        mAddIconTray.getBackground()
                .setTint(bgColor);

        mAddIconButton.setImageDrawable(BitmapUtils.getRoundedBitmapDrawable(mContext,
                BitmapUtils.getBitmap(mContext, getDrawable(icon))));
        mAddIconButton.setContentDescription(getString(iconLabel));
        mAddIconButton.setColorFilter(Color.WHITE);

        mIsShowedSaveDialog = false;

    }


    /**
     * Recomputes mIconLayoutColor from the routine id and tag and pushes it to the cards.
     */
    private void updateLayoutColor() {
        int defaultColor = CropImageUtils.getFlowBackgroundColor(mRoutine.getId(), mRoutine.getTag());

        mIconLayoutColor = getColor(defaultColor);
        mRoutineAddPagerAdapter.setIconBackgroundColor(mIconLayoutColor);
        mRoutineAddPagerAdapter.notifyDataSetChanged();
    }

    /**
     * The credential check passed. A manual routine is enabled and, if already stored, its actions
     * run at once. mIsNewItem is captured first because updateResult clears it, and it decides
     * whether the face widget is refreshed. A manual routine without a home widget gets one, and
     * then the screen closes.
     */
    private void onVerifySecure() {
        if (mRoutine.isManualRoutine()) {
            mRoutine.setEnable(true);
            if (mRoutine.getId() > 0) {
                getRoutineManager().manualRunActionByRoutineId(mRoutine.getId(), false);
            }
        }

        boolean isNewItem = mIsNewItem;
        updateResult();
        if (isNewItem) {
            RoutineFaceWidgetUtils.requestUpdateFaceWidget(mContext);
        }

        if (mRoutine.isManualRoutine() && !mRoutine.isHaveHomeWidget(this)) {
            RoutineManager.getInstance(this).makeWidget(mRoutine);
        }

        finish();
    }

    /**
     * Writes the configuration reply into the edited action in place and hands it to the adapter
     * again; the save prompt may show once more since content changed.
     */
    private void onResultUpdateActionInstance(Intent data) {
        RoutineItemConverter.updateRoutineActionInstance(mEditingAction, data);
        mRoutineAddPagerAdapter.addAction(mEditingAction);
        mRoutineAddPagerAdapter.notifyDataSetChanged();
        mIsShowedSaveDialog = false;
    }

    /**
     * Same as the action case, for the edited condition.
     */
    private void onResultUpdateConditionInstance(Intent data) {
        RoutineItemConverter.updateRoutineConditionInstance(mEditingCondition, data);
        mRoutineAddPagerAdapter.addCondition(mEditingCondition);
        mRoutineAddPagerAdapter.notifyDataSetChanged();
        mIsShowedSaveDialog = false;
    }

    /**
     * First working condition with the same package and tag, or null. Each list item's package and
     * tag must be non-null for the comparison.
     */
    private RoutineCondition getContainedCondition(RoutineCondition condition) {
        for (RoutineCondition c : mConditionList) {
            boolean isSamePackage = c.getPackage().equals(condition.getPackage());
            boolean isSameTag = c.getTag().equals(condition.getTag());

            if (isSamePackage && isSameTag)
                return c;
        }

        return null;
    }

    /**
     * Decodes a newly picked action and appends it to both the list and the adapter; a decode
     * failure adds nothing. A run_a_scene action also shows an information popup.
     */
    private void onResultNewAction(Intent data) {
        RoutineAction action = RoutineItemConverter.decodeRoutineAction(data);

        if (mActionList == null) {
            mActionList = new ArrayList<>();
        }

        if (action == null) {
            RoutineLog.d(TAG, "onResultNewAction: decode fail");
            return;
        }
        mActionList.add(action);
        mRoutineAddPagerAdapter.addAction(action);
        mRoutineAddPagerAdapter.notifyDataSetChanged();

        if ("run_a_scene".equals(action.getTag())) {
            showScenePopup(mContext);
        }

        mIsShowedSaveDialog = false;
    }

    /**
     * Decodes a newly picked condition and appends it to both the list and the adapter; a decode
     * failure adds nothing.
     */
    private void onResultNewCondition(Intent data) {
        RoutineCondition condition = RoutineItemConverter.decodeRoutineCondition(data);

        if (mConditionList == null) {
            mConditionList = new ArrayList<>();
        }

        if (condition == null) {
            // DATA decodeRoutineCondition fail
            RoutineLog.e(TAG, "onResultNewCondition: decode fail ");
            return;
        }

        mConditionList.add(condition);
        mRoutineAddPagerAdapter.addCondition(condition);
        mRoutineAddPagerAdapter.notifyDataSetChanged();
        mIsShowedSaveDialog = false;
    }

    /**
     * Opens the configuration screen for a condition card. It passes the tag and, when an instance
     * exists, the current parameters, labels and negative flag (-1 when negation is unsupported).
     * Only one edit runs at a time. Without a configuration component, negatable conditions use
     * the built-in two-option screen; other conditions are only logged.
     */
    private void launchParamSetting(RoutineCondition condition, int index) {
        if (mEditingCondition != null) {
            RoutineLog.d(TAG, "launchParamSetting: is on " + index + "_" + condition.getTag());
            return;
        }

        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = getConfigComponentNameAt(condition, index);
        intent.putExtra("tag", condition.getTag());

        if (condition.getInstance() != null) {
            intent.putExtra("intent_params", condition.getInstance().getParam());
            intent.putExtra("label_params", condition.getInstance().getLabelParams());

            if (condition.getIsSupportNegative() == 1) {
                intent.putExtra("is_negative", condition.getInstance().getIsNegative());
            } else {
                intent.putExtra("is_negative", -1);
            }
        }

        // Place and car context conditions go to an account check and location setup instead. They
        // return without setting mEditingCondition, so no result is awaited for them.
        if (RuneStoneUtils.isCarContextCondition(condition.getTag()) || RuneStoneUtils.isLocationContextCondition(condition.getTag())) {
            if (!TipCardUtils.checkSamsungAccountLoggedIn(mContext)) {
                TipCardUtils.showSamsungAccountDialog(mContext);
                return;
            }
            TipCardUtils.startSamsungAccountSetLocation(mContext, condition.getTag());
            return;
        }

        if (cn != null) {
            intent.setComponent(cn);
            mEditingCondition = condition;
            try {
                startActivityForResult(intent, REQUEST_CODE_UPDATE_CONDITION_INSTANCE);
            } catch (ActivityNotFoundException e) {
                RoutineLog.e(TAG, "launchParamSetting: activity not exist " + cn);
            }
        } else {
            if (condition.getIsSupportNegative() == 1) {
                mEditingCondition = condition;
                intent.setClassName(getPackageName(), SepPreloadTwoOptionSettingConfigActivity.class.getName());

                // The three labels are resource ids in the condition's package, resolved to text
                // here through that package.
                intent.putExtra("label_rsrc_id", Utils.getStringFromAnotherPackage(mContext, condition.getPackage(), condition.getLabelRsrcId()));
                intent.putExtra("enabled_label_rsrc_id", Utils.getStringFromAnotherPackage(mContext, condition.getPackage(), condition.getEnabledLabelRsrcId()));
                intent.putExtra("neg_enabled_label_rsrc_id", Utils.getStringFromAnotherPackage(mContext, condition.getPackage(), condition.getNegativeEnabledLabelRsrcId()));
                startActivityForResult(intent, REQUEST_CODE_UPDATE_CONDITION_INSTANCE);
            } else {
                RoutineLog.d(TAG, "launchParamSetting invaild config " + index + cn);
            }
        }
    }

    /**
     * Action counterpart of the condition launcher, with the same intent layout and fallbacks but
     * no context-condition branch.
     */
    private void launchParamSetting(RoutineAction action, int index) {

        if (mEditingAction != null) {
            RoutineLog.d(TAG, "launchParamSetting: is on " + index + "_" + action.getTag());
            return;
        }

        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = getConfigComponentNameAt(action, index);
        intent.putExtra("tag", action.getTag());

        if (action.getInstance() != null) {
            intent.putExtra("intent_params", action.getInstance().getParam());
            intent.putExtra("label_params", action.getInstance().getLabelParams());

            if (action.getIsSupportNegative() == 1) {
                intent.putExtra("is_negative", action.getInstance().getIsNegative());
            } else {
                intent.putExtra("is_negative", -1);
            }
        }

        if (cn != null) {
            intent.setComponent(cn);
            try {
                mEditingAction = action;
                startActivityForResult(intent, REQUEST_CODE_UPDATE_ACTION_INSTANCE);
            } catch (ActivityNotFoundException e) {
                RoutineLog.e(TAG, "launchParamSetting: activity not exist " + cn);
            }
        } else {
            if (action.getIsSupportNegative() == 1) {
                mEditingAction = action;
                intent.setClassName(getPackageName(), SepPreloadTwoOptionSettingConfigActivity.class.getName());
                intent.putExtra("label_rsrc_id", Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getLabelRsrcId()));
                intent.putExtra("enabled_label_rsrc_id", Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getEnabledLabelRsrcId()));
                intent.putExtra("neg_enabled_label_rsrc_id", Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getNegativeEnabledLabelRsrcId()));
                startActivityForResult(intent, REQUEST_CODE_UPDATE_ACTION_INSTANCE);
            } else {
                RoutineLog.d(TAG, "launchParamSetting invaild config " + index + cn);
            }
        }
    }

    /**
     * configActivity holds ";"-separated class names, one per card position; an index past the end
     * falls back to the first. Example: "A;B" gives B for index 1 and A for index 3. An empty
     * configActivity returns null.
     */
    private ComponentName getConfigComponentNameAt(RoutineCondition condition, int index) {
        String configs = condition.getConfigActivity();
        if (TextUtils.isEmpty(configs)) {
            RoutineLog.w(TAG, "getConfigComponentNameAt condition's configActivity is null");
            return null;
        }
        String[] configList = configs.split(";");
        String config;
        if (configList.length <= index) {
            config = configList[0];
        } else {
            config = configList[index];
        }
        return Utils.makeComponent(condition.getPackage(), config);
    }

    /**
     * Same lookup for an action's configActivity.
     */
    private ComponentName getConfigComponentNameAt(RoutineAction action, int index) {
        String configs = action.getConfigActivity();
        if (TextUtils.isEmpty(configs)) {
            RoutineLog.w(TAG, "getConfigComponentNameAt action's configActivity is null");
            return null;
        }
        String[] configList = configs.split(";");
        String config;
        if (configList.length <= index) {
            config = configList[0];
        } else {
            config = configList[index];
        }
        return Utils.makeComponent(action.getPackage(), config);
    }

    /**
     * Fills an empty name field with the first condition's hint, adding " 2", " 3" and so on until
     * no routine in mRoutineList has that name. Example: hint "Charging" with "Charging" and
     * "Charging 2" taken gives "Charging 3". Text already present is left alone. The result goes
     * into mRoutineName and Done is enabled.
     */
    private void setNameText() {
        if (mNameEditText.getText() != null && mNameEditText.getText().length() > 0) {

            return;
        }
        StringBuilder builder = null;
        boolean isDuplicated = true;
        int index = 1;
        while (isDuplicated) {
            builder = new StringBuilder();
            builder.append(getFirstConditionNameHint());
            if (index != 1) {
                builder.append(" ").append(index);
            }
            isDuplicated = false;
            for (Routine r : mRoutineList) {
                if (builder.toString().equals(r.getName())) {
                    isDuplicated = true;
                    break;
                }
            }

            index++;
        }

        mRoutineName = builder.toString();
        mNameEditText.setText(mRoutineName);
        mNameEditTextDoneButton.setEnabled(true);
    }

    /**
     * Default name from the first condition. Location, headset, Wi-Fi and charging tags pick one
     * of two strings by isNegative: 0 picks the first, anything else picks the second, including
     * -1 when there is no instance. Example: plugged_battery with isNegative 0 gives
     * routine_default_name_charging. launch_app uses the instance's label text, other tags resolve
     * the condition's label id through this app's getString, and an empty list gives "".
     */
    private String getFirstConditionNameHint() {
        if (mConditionList.size() > 0 && mConditionList.get(0) != null) {

            RoutineCondition.ConditionInstance instance = mConditionList.get(0).getInstance();

            int isNegative = -1;
            int conditionType;
            String labelText = "";

            if (instance != null) {
                isNegative = mConditionList.get(0).getInstance().getIsNegative();
            }

            switch (mConditionList.get(0).getTag()) {
                case "plugin_gps_location":
                    conditionType = 0;
                    break;
                case "connected_headset":
                    conditionType = 1;
                    break;
                case "wifi_on":
                    conditionType = 2;
                    break;
                case "plugged_battery":
                    conditionType = 3;
                    break;
                case "launch_app":
                    conditionType = 4;
                    break;

                default:
                    conditionType = -1;
                    break;
            }

            switch (conditionType) {
                case 0:
                    labelText = getString(isNegative == 0 ? R.string.routine_default_name_arriving
                            : R.string.routine_default_name_leaving);
                    break;
                case 1:
                    labelText = getString(isNegative == 0 ? R.string.routine_default_name_wired_headphones_connected
                            : R.string.routine_default_name_wired_headphones_disconnected);
                    break;
                case 2:
                    labelText = getString(isNegative == 0 ? R.string.routine_default_name_wifi_on
                            : R.string.routine_default_name_wifi_off);
                    break;
                case 3:
                    labelText = getString(isNegative == 0 ? R.string.routine_default_name_charging
                            : R.string.routine_default_name_not_charging);
                    break;
                case 4:
                    if (instance != null) {
                        labelText = instance.getLabelParams();
                    }
                    break;
                default:
                    labelText = getString(mConditionList.get(0).getLabelRsrcId());
                    break;
            }

            return labelText;
        }
        RoutineLog.d(TAG, "ConditionSize : " + mConditionList.size());
        return "";
    }

    /**
     * Before leaving, prompts once to save when anything changed and both lists are non-empty.
     * Otherwise back uses the default behaviour while the save prompt shows, moves from page 1 to
     * page 0, or leaves.
     */
    @Override
    public void onBackPressed() {

        if (isNeedToShowSaveDialog()) {
            if (mConditionList != null && mConditionList.size() > 0) {
                if (mActionList != null && mActionList.size() > 0) {
                    if (!mIsShowedSaveDialog) {
                        showSaveDialog();
                        mIsShowedSaveDialog = true;
                        return;
                    }
                }
            }
        }

        if (mSaveDialog != null && mSaveDialog.isShowing()) {
            super.onBackPressed();
        } else if (mRoutineAddViewPager.getCurrentItem() == 1) {
            mRoutineAddViewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Adds one TextView per label to the description container of the inflated layout and returns
     * that container.
     */
    private View createGuideContentView(Context context, ArrayList<String> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_non_harmonic_tag_dialog, null);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.description_container);

        for (String labelName : list) {
            TextView textView = new TextView(context);
            textView.setTextColor(context.getColor(R.color.routine_add_button_text_color));
            textView.setText(labelName);
            container.addView(textView);
        }
        return container;
    }


    /**
     * Warning listing the given labels. The second setMessage replaces the first, so the trust
     * guidance text is the one shown. OK dismisses through mDialog.
     */
    private void showGuidePopup(Context context, ArrayList<String> list) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(context.getString(R.string.alert_non_harmonic_dialog_message));
        builder.setView(createGuideContentView(context, list));
        builder.setTitle(R.string.warning);
        builder.setMessage(getString(R.string.alert_trust_condition_not_satisfied_guilde));
        builder.setPositiveButton(context.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mDialog.dismiss();
                    }
                });
        mDialog = builder.show();
    }

    /**
     * Information-only dialog whose OK button just closes it.
     */
    private void showScenePopup(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeForDialog);
        String msg = getString(R.string.run_a_scene_dialog_message);
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.ok), null);
        builder.show();
    }

    /**
     * Launches the given configuration intent for REQUEST_CODE_UPDATE_CONDITION_INSTANCE. It asks
     * first unless the user earlier ticked the remember checkbox and pressed OK. Cancel launches
     * nothing.
     */
    private void showDataConnectionConfirmDialog(Intent intent) {
        View dataConnectionDialogView = LayoutInflater.from(mContext).inflate(R.layout.data_connection_dialog, null);
        final CheckBox checkboxView = (CheckBox) dataConnectionDialogView.findViewById(R.id.remember_selection_checkbox);
        final TextView connectMsg = (TextView) dataConnectionDialogView.findViewById(R.id.message);
        connectMsg.setText(String.format(getResources().getString(R.string.new_connect_alert), getResources().getString(R.string.amap_app_name)));

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final SharedPreferences.Editor edit = prefs.edit();
        if (!prefs.getBoolean(KEY_DATA_CONNECTION_DIALOG, false)) {
            AlertDialog.Builder dataConnectionDialogBuilder = new AlertDialog.Builder(mContext);

            dataConnectionDialogBuilder
                    .setView(dataConnectionDialogView)
                    .setTitle(
                            getResources().getString(
                                    R.string.data_network_help_title))
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    // The choice is remembered only when the box is ticked and OK
                                    // pressed.
                                    if (checkboxView.isChecked()) {
                                        edit.putBoolean(KEY_DATA_CONNECTION_DIALOG, true);
                                        edit.apply();
                                    }
                                    try {
                                        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_UPDATE_CONDITION_INSTANCE);
                                    } catch (ActivityNotFoundException e) {
                                        RoutineLog.d(TAG, "Activity Not Found");
                                    }
                                }
                            })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            }).show();
        } else {
            try {
                ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_UPDATE_CONDITION_INSTANCE);
            } catch (ActivityNotFoundException e) {
                RoutineLog.d(TAG, "Activity Not Found");
            }
        }
    }

    /**
     * Triggered when users click a button in ViewPager
     */
    RoutineAddPagerAdapter.OnAddButtonClickListener mRoutineAddButtonClickListener = new RoutineAddPagerAdapter.OnAddButtonClickListener() {
        // Opens the add screen for the card's page: index 0 for conditions, 1 for actions. Both
        // send the used items as "package/tag" strings, a banned list in the same format and the
        // icon color, then lock the cards until onResume.
        @Override
        public void onAddButtonClick(View view, int index) {
            Bundle data = new Bundle();
            // Leaving for an add screen; onResume resets this.
            mFinishCase = FINISH_CASE_ENTER_ADD_ACTIVITY;
            if (index == 0) {
                RoutineLog.d(TAG, "Condition Button");
                Intent intent = new Intent(RoutineSettingsAddActivity.this,
                        AddConditionActivity.class);

                // Conditions banned by current actions and current conditions, plus tags
                // Utils.getUnsupportConditionTags reports, all prefixed with this app's package.
                ArrayList<String> bannedList = new ArrayList<String>();
                for (RoutineAction action : mActionList) {
                    bannedList.addAll(getBannedConditionTagListByAction(action));
                }

                for (RoutineCondition condition : mConditionList) {
                    bannedList.addAll(getBannedConditionTagListByCondition(condition));
                }

                ArrayList<String> usedTagList = new ArrayList<>();
                for (RoutineCondition condition : mConditionList) {
                    usedTagList.add(condition.getPackage() + "/" + condition.getTag());
                }

                for (String tag : Utils.getUnsupportConditionTags(mContext)) {
                    bannedList.add("com.samsung.android.app.routines/" + tag);
                }

                intent.putStringArrayListExtra("BANNED_PACKAGE_TAG", bannedList);
                intent.putStringArrayListExtra("PACKAGE_TAG", usedTagList);
                intent.putExtra("ICON_LAYOUT_COLOR", mIconLayoutColor);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivityForResult(intent, REQUEST_CODE_NEW_CONDITION, data);
                // Keep add buttons in the ViewPager unclickable
                // until this activity resumes.
                lockAddPagerAdapterButtons();

            } else if (index == 1) {
                RoutineLog.d(TAG, "Action Button");
                Intent intent = new Intent(RoutineSettingsAddActivity.this,
                        AddActionActivity.class);

                ArrayList<String> usedTagList = new ArrayList<>();
                ArrayList<String> bannedList = new ArrayList<>();

                // trust_lock is offered only when a secure-capable condition is already set.
                if (!isSecureConditionSatisfied()) {
                    bannedList.add("com.samsung.android.app.routines/trust_lock");
                }

                for (RoutineCondition condition : mConditionList) {
                    bannedList.addAll(getBannedActionTagListByCondition(condition));
                }

                for (RoutineAction action : mActionList) {
                    usedTagList.add(action.getPackage() + "/" + action.getTag());
                    bannedList.addAll(getBannedActionTagListByAction(action));
                }

                for (String tag : Utils.getUnsupportActionTags(mContext)) {
                    bannedList.add("com.samsung.android.app.routines/" + tag);
                }


                intent.putStringArrayListExtra("PACKAGE_TAG", usedTagList);
                intent.putStringArrayListExtra("BANNED_PACKAGE_TAG", bannedList);
                intent.putExtra("ICON_LAYOUT_COLOR", mIconLayoutColor);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivityForResult(intent, REQUEST_CODE_NEW_ACTION, data);
                // Keep add buttons in the ViewPager unclickable
                // until this activity resumes.
                lockAddPagerAdapterButtons();

            }
        }
    };

    /**
     * Triggered when users click a parameter setting in ViewPager
     */

    RoutineAddPagerAdapter.OnParamSettingClickListener mParamSettingClickListener = new RoutineAddPagerAdapter.OnParamSettingClickListener() {
        // A card reports either a condition or an action; the condition wins if both are set. The
        // position selects the configActivity entry.
        @Override
        public void onParamSettingClick(RoutineCondition condition, RoutineAction action,
                                        int position) {
            if (condition != null) {
                launchParamSetting(condition, position);
            } else if (action != null) {
                launchParamSetting(action, position);
            }
        }
    };

    /**
     * Actions that cannot share a routine with the given action, as "package/tag" strings matching
     * the used-tag format. Pairs are mostly listed from both sides, for example wifi_on bans
     * hotspot_on and hotspot_on bans wifi_on. Null, empty or unlisted tags give an empty list.
     */
    private ArrayList<String> getBannedActionTagListByAction(RoutineAction action) {
        ArrayList<String> bannedList = new ArrayList<String>();
        if (action == null || TextUtils.isEmpty(action.getTag())) {
            return bannedList;
        }

        switch (action.getTag()) {
            case "sound":
                bannedList.add("com.samsung.android.app.routines/zen_mode_on");
                break;
            case "vibration":
                bannedList.add("com.samsung.android.app.routines/zen_mode_on");
                break;
            case "volume":
                bannedList.add("com.samsung.android.app.routines/zen_mode_on");
                break;

            case "zen_mode_on":
                bannedList.add("com.samsung.android.app.routines/sound");
                bannedList.add("com.samsung.android.app.routines/vibration");
                bannedList.add("com.samsung.android.app.routines/volume");
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;

            case "airplane_mode_on":
                bannedList.add("com.samsung.android.app.routines/zen_mode_on");
                bannedList.add("com.samsung.android.app.routines/mobile_data_on");
                bannedList.add("com.samsung.android.app.routines/wifi_on");
                bannedList.add("com.samsung.android.app.routines/bluetooth_on");
                bannedList.add("com.samsung.android.app.routines/hotspot_on");
                bannedList.add("com.samsung.android.app.routines/mobile_data_only_app");
                break;

            case "wifi_on":
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                bannedList.add("com.samsung.android.app.routines/hotspot_on");
                break;

            case "hotspot_on":
                bannedList.add("com.samsung.android.app.routines/wifi_on");
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;

            case "bluetooth_on":
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;

            case "mobile_data_on":
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;
            case "mobile_data_only_app":
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;

            case "dolby":
                bannedList.add("com.samsung.android.app.routines/dolby_atmos");
                break;

            case "dolby_atmos":
                bannedList.add("com.sec.android.app.soundalive/dolby");
                break;

            case "aod_on":
                bannedList.add("com.samsung.android.app.routines/upsm_on");
                break;

            case "upsm_on":
                bannedList.add("com.samsung.android.app.routines/aod_on");
                break;

            default:
                break;
        }

        return bannedList;
    }

    /**
     * Conditions that cannot be combined with the given action. For example, airplane_mode_on and
     * gps_on ban the location and context conditions, and wifi_on bans the Wi-Fi conditions.
     */
    private ArrayList<String> getBannedConditionTagListByAction(RoutineAction action) {
        ArrayList<String> bannedList = new ArrayList<String>();
        if (action == null || TextUtils.isEmpty(action.getTag())) {
            return bannedList;
        }

        switch (action.getTag()) {
            case "quick_decline_message":
                bannedList.add("com.samsung.android.app.routines/calling");
                break;

            case "wifi_on":
                bannedList.add("com.samsung.android.app.routines/wifi_on");
                bannedList.add("com.samsung.android.app.routines/wifi_rssi");
                bannedList.add("com.samsung.android.app.routines/specify_wifi");
                break;

            case "airplane_mode_on":
                bannedList.add("com.samsung.android.app.routines/wifi_on");
                bannedList.add("com.samsung.android.app.routines/wifi_rssi");
                bannedList.add("com.samsung.android.app.routines/specify_wifi");
                bannedList.add("com.samsung.android.app.routines/plugin_gps_location");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_foreign_country_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_car_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_probably_asleep");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_before_bed_time");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_home_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_work_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_wake_up");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_commuting_to_home");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_commuting_to_school");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_commuting_to_work");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_finish_driving");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_school_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_studying");
                bannedList.add("com.samsung.android.app.routines/calling");
                break;

            case "hotspot_on":
                bannedList.add("com.samsung.android.app.routines/wifi_on");
                bannedList.add("com.samsung.android.app.routines/wifi_rssi");
                bannedList.add("com.samsung.android.app.routines/specify_wifi");
                break;

            case "bluetooth_on":
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_car_place");
                bannedList.add("com.samsung.android.app.routines/specify_bluetooth");
                break;

            case "gps_on":
                bannedList.add("com.samsung.android.app.routines/plugin_gps_location");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_foreign_country_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_car_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_probably_asleep");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_before_bed_time");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_home_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_work_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_wake_up");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_commuting_to_home");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_commuting_to_school");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_commuting_to_work");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_finish_driving");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_school_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_studying");
                break;

            case "volume":
                bannedList.add("com.samsung.android.app.routines/ringer_mode");
                break;

            case "lockscreen_shortcut":
                bannedList.add("com.samsung.android.app.routines/launch_app");
                break;

            default:
                break;
        }

        return bannedList;
    }

    /**
     * Actions barred by an existing condition, the reverse direction of
     * getBannedConditionTagListByAction; for example specify_bluetooth bars bluetooth_on, matching
     * bluetooth_on banning specify_bluetooth.
     */
    private ArrayList<String> getBannedActionTagListByCondition(RoutineCondition condition) {
        ArrayList<String> bannedList = new ArrayList<String>();
        if (condition == null || TextUtils.isEmpty(condition.getTag())) {
            return bannedList;
        }

        switch (condition.getTag()) {
            case "calling":
                bannedList.add("com.samsung.android.app.routines/quick_decline_message");
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;

            case "wifi_on":
            case "wifi_rssi":
            case "specify_wifi":
                bannedList.add("com.samsung.android.app.routines/wifi_on");
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                bannedList.add("com.samsung.android.app.routines/hotspot_on");
                break;

            case "specify_bluetooth":
                bannedList.add("com.samsung.android.app.routines/bluetooth_on");
                break;

            case "runestone_time_occasion/context_car_place":
                bannedList.add("com.samsung.android.app.routines/bluetooth_on");
                bannedList.add("com.samsung.android.app.routines/gps_on");
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;

            case "plugin_gps_location":
            case "runestone_time_occasion/context_probably_asleep":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_commuting_to_home":
            case "runestone_time_occasion/context_commuting_to_school":
            case "runestone_time_occasion/context_commuting_to_work":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_foreign_country_place":
            case "runestone_time_occasion/context_finish_driving":
            case "runestone_time_occasion/context_school_place":
            case "runestone_time_occasion/context_studying":
            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_work_place":
                bannedList.add("com.samsung.android.app.routines/gps_on");
                bannedList.add("com.samsung.android.app.routines/airplane_mode_on");
                break;

            case "ringer_mode":
                bannedList.add("com.samsung.android.app.routines/volume");
                bannedList.add("com.samsung.android.app.routines/lockscreen_shortcut");
                break;

            case "launch_app":
                bannedList.add("com.samsung.android.app.routines/lockscreen_shortcut");
                break;

            default:
                break;
        }

        return bannedList;
    }

    /**
     * Conditions that cannot sit next to the given condition. plugin_gps_location excludes the
     * home, work and school context places, and each of those excludes it. Car place and
     * specify_bluetooth exclude each other, as do wifi_on and wifi_rssi.
     */
    private ArrayList<String> getBannedConditionTagListByCondition(RoutineCondition condition) {
        ArrayList<String> bannedList = new ArrayList<String>();
        if (condition == null || TextUtils.isEmpty(condition.getTag())) {
            return bannedList;
        }

        switch (condition.getTag()) {
            case "plugin_gps_location":
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_home_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_work_place");
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_school_place");
                break;

            case "runestone_time_occasion/context_home_place":
                bannedList.add("com.samsung.android.app.routines/plugin_gps_location");
                break;

            case "runestone_time_occasion/context_work_place":
                bannedList.add("com.samsung.android.app.routines/plugin_gps_location");
                break;

            case "runestone_time_occasion/context_school_place":
                bannedList.add("com.samsung.android.app.routines/plugin_gps_location");
                break;

            case "runestone_time_occasion/context_car_place":
                bannedList.add("com.samsung.android.app.routines/specify_bluetooth");
                break;

            case "specify_bluetooth":
                bannedList.add("com.samsung.android.app.routines/runestone_time_occasion/context_car_place");
                break;

            case "wifi_on":
                bannedList.add("com.samsung.android.app.routines/wifi_rssi");
                break;

            case "wifi_rssi":
                bannedList.add("com.samsung.android.app.routines/wifi_on");
                break;

            default:
                break;
        }

        return bannedList;
    }

    /**
     * Next needs every condition filled. Done also needs every action filled, except for start
     * types 2 and 4, where only actions count because saveRoutine prompts for unfilled conditions
     * itself.
     */
    private void updateBottomButton(int index) {
        boolean conditionMatched = isMatchConditionParam();
        boolean actionMatched = isMatchActionParam();

        mNextButton.setEnabled(conditionMatched);
        if (mStartType != 2 && mStartType != 4) {
            mDoneButton.setEnabled(conditionMatched && actionMatched);
        } else {
            mDoneButton.setEnabled(actionMatched);
        }
    }

    /**
     * Check the routine is satisfied to save with minimum condition/action list size
     *
     * @return true if the list size is larger than 0
     */
    private boolean isSatisfiedMakeRoutine() {
        return !(mConditionList.size() <= 0 || mActionList.size() <= 0);
    }

    /**
     * Update the bottom buttons for the given page
     *
     * @param index page index
     */
    private void updateBottomLayout(int index) {
        // Page 0 shows only Next, with Previous INVISIBLE so it still takes its space while Done
        // is GONE; page 1 shows Previous and Done. Other indices leave visibility alone; enabling
        // is refreshed either way.
        switch (index) {
            case 0:
                mNextButton.setVisibility(View.VISIBLE);
                mPreviousButton.setVisibility(View.INVISIBLE);
                mDoneButton.setVisibility(View.GONE);
                break;
            case 1:
                mNextButton.setVisibility(View.GONE);
                mPreviousButton.setVisibility(View.VISIBLE);
                mDoneButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        updateBottomButton(index);
    }

    /**
     * Confirms removing the last secure-capable condition. Remove drops the first trust_lock
     * action and the condition at the captured position, then refreshes. A dialog already open
     * blocks a new one until its dismiss listener clears the field. The second setMessage replaces
     * the first.
     */
    private void showRemoveConfirmDialog(final RoutineCondition condition, final int position) {
        if (mRemoveConfirmDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomThemeForDialog);
            String msg = mContext.getString(R.string.alert_non_harmonic_dialog_message);
            builder.setMessage(msg);
            builder.setView(createGuideContentView(mContext, Utils.getTrustConditionLabels(mContext)));
            builder.setTitle(R.string.routine_add_activity_remove_confirm_dialog_title);
            builder.setMessage(getString(R.string.routine_add_activity_remove_confirm_dialog_message));
            builder.setNegativeButton(mContext.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            builder.setPositiveButton(mContext.getString(R.string.remove),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Only the first trust_lock action is removed; setActionList then
                            // gives the list to the adapter again.
                            Iterator<RoutineAction> iterator = mActionList.iterator();
                            while (iterator.hasNext()) {
                                RoutineAction action = iterator.next();
                                if ("trust_lock".equals(action.getTag())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            mRoutineAddPagerAdapter.setActionList(mActionList);

                            mConditionList.remove(position);
                            mRoutineAddPagerAdapter.removeCondition(condition);
                            mRoutineAddPagerAdapter.notifyDataSetChanged();
                            updateBottomButton(mRoutineAddViewPager.getCurrentItem());
                            updatePagingEnable();
                        }
                    });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mRemoveConfirmDialog = null;
                }
            });

            mRemoveConfirmDialog = builder.create();
            mRemoveConfirmDialog.show();

        }
    }

    private AlertDialog mAddConditionConfirmDialog = null;

    /**
     * Shown from saveRoutine when a start type 2 or 4 routine has unfilled conditions. The message
     * depends on the first condition's tag, and the add button opens that condition's
     * configuration at card position 0. An empty list shows nothing.
     */
    private void showAddConditionConfirmDialog() {
        if (mAddConditionConfirmDialog != null) {
            mAddConditionConfirmDialog.dismiss();
            mAddConditionConfirmDialog = null;
        }

        if (mConditionList == null || mConditionList.isEmpty()) {
            RoutineLog.d(TAG, "showAddConditionConfirmDialog: mConditionList is null or empty.");
            return;
        }

        String tag = mConditionList.get(0).getTag();
        String msg;

        switch (tag) {
            case "specify_bluetooth":
                msg = getString(R.string.routine_detail_replace_condition_dialog_content_bluetooth);
                break;
            case "plugin_gps_location":
                msg = getString(R.string.routine_detail_replace_condition_dialog_content_place);
                break;
            case "time":
                msg = getString(R.string.routine_detail_replace_condition_dialog_content_time);
                break;
            default:
                msg = getString(R.string.routine_detail_activity_at_least_condition);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                R.style.CustomThemeForDialog);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.routine_detail_replace_condition_dialog_add_button), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mIsSavingStart = true;
                launchParamSetting(mConditionList.get(0), 0);
                mAddConditionConfirmDialog = null;
            }
        });

        builder.setNegativeButton(R.string.cancel, null);
        mAddConditionConfirmDialog = builder.create();
        mAddConditionConfirmDialog.show();

    }

    private boolean mIsSavingStart = false;

    private AlertDialog mSaveDialog = null;

    /**
     * show save dialog
     */
    private void showSaveDialog() {

        // Save runs the Done path. Discard sets FINISH_CASE_DISCARD and closes without saving, and
        // Cancel just closes the dialog. The Save button is disabled when some item is unfilled;
        // getButton is called after show because AlertDialog creates its buttons then.
        if (mSaveDialog != null) {
            mSaveDialog.dismiss();
            mSaveDialog = null;
        }

        mSaveDialog = new AlertDialog.Builder(mContext, R.style.CustomThemeForDialog)
                .setMessage(R.string.routine_save_dialog_message)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSaveClickListener.onClick(mDoneButton);
                        mSaveDialog = null;
                    }
                })
                .setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mFinishCase = FINISH_CASE_DISCARD;
                        mSaveDialog = null;
                        finish();
                    }
                })
                .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSaveDialog = null;
                    }
                }).create();

        mSaveDialog.show();

        if (!isMatchParamCount()){
            mSaveDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    /**
     * Runs when the name dialog's Done is tapped. It merges the lists and name into mRoutine
     * first, then stops at the first failing check: already committed, duplicate condition set,
     * unfilled items, or 50 routines reached for a new one. A secure routine continues through
     * credentials; any other is committed here and the screen closes. A stop leaves the merged
     * values in mRoutine uncommitted.
     */
    private void saveRoutine() {
        if (mConditionList != null && mConditionList.size() > 0) {
            // A first condition of manual_execute makes this a manual routine; the flag is set
            // even before the double-tap guard.
            if ("manual_execute".equals(mConditionList.get(0)
                    .getTag())) {
                mRoutine.setIsManualRoutine(true);
            } else {
                mRoutine.setIsManualRoutine(false);
            }
        } else {
            mRoutine.setIsManualRoutine(false);
        }

        // Prevent double tap
        if (mIsUpdatedResult) {
            RoutineLog.d(TAG, "Save: result already updated");
            return;
        }

        putInConditionsResult(); // add all new condition
        putInActionsResult(); // add all new action
        updateIsConditionContainWidget(); // check whether original condition contains widget
        updateIsShowNotification();

        final String routineName = makeRoutineNameIfNotExist();
        // Only a rename is logged; mRoutineName holds the name the dialog opened with.
        if (!mRoutineName.equals(routineName)) {
            SAUtils.insertEventLog("0011", "0118", null, null);
        }
        mRoutine.setName(routineName);

        if (isAlreadyExistedConditionSet(mRoutineList)) {
            RoutineLog.d(TAG, "Save : Same condition set exist");
            if (mConditionList.size() == 1) {
                Toast.makeText(mContext,
                        R.string.routine_detail_activity_same_conditionset_in_use_one,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext,
                        R.string.routine_detail_activity_same_conditionset_in_use_many,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Start types 2 and 4 lead the user to the first unfilled item instead of stopping
        // silently.
        if (mStartType == 2 || mStartType == 4) {
            if (!isMatchConditionParam()) {
                showAddConditionConfirmDialog();
                return;
            } else if (!isMatchActionParam()) {
                if (!ArrayUtils.isEmpty(mActionList)) {
                    launchParamSetting(mActionList.get(0), 0);
                }
                return;
            }
        }

        // Any other unfilled item stops the save without a message.
        if (!isMatchParamCount()) {
            return;
        }

        // The cap of 50 applies only to inserting; existing routines can still be saved when the
        // store is full.
        if (getRoutineManager().getRoutineCount() >= 50) {
            if (mIsNewItem) {
                RoutineLog.d(TAG, "Save: Maximum number of routines(50) reached!");
                Toast.makeText(mContext,
                        mContext.getString(R.string.max_number_of_routines_reached,
                                50), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }

        // A secure routine needs a secure-capable condition and the device credential; without the
        // condition, the guide popup lists the conditions that qualify.
        if (Utils.isSecureItem(mRoutine)) {
            if (isSecureConditionSatisfied()) {
                startVerifyActivity();
            } else {
                showGuidePopup(mContext, Utils.getTrustConditionLabels(mContext));
            }
        } else {
            // A manual routine is enabled and, if already stored, its actions run immediately.
            boolean manualRoutine = mRoutine.isManualRoutine();
            if (manualRoutine) {
                mRoutine.setEnable(true);
                if (mRoutine.getId() > 0) {
                    getRoutineManager().manualRunActionByRoutineId(mRoutine.getId(), false);
                }
            }

            // Only a newly inserted routine triggers a face widget refresh.
            if (mIsNewItem) {
                updateResult();
                RoutineFaceWidgetUtils.requestUpdateFaceWidget(mContext);
            } else {
                updateResult();
            }


            // Start type 3 replaces the result with a plain Intent holding only routine_id; other
            // types create a home widget for a manual routine that has none.
            if (mStartType == 3) {

                Intent intent = new Intent();
                intent.putExtra("routine_id", mRoutine.getId());
                setResult(RESULT_OK, intent);

            } else {
                if (manualRoutine && !mRoutine.isHaveHomeWidget(this)) {
                    RoutineManager.getInstance(this).makeWidget(mRoutine);
                }
            }

            finish();
        }

        // Reached after either branch, including when the credential screen or the guide popup was
        // shown.
        SAUtils.insertEventLog("0011", "0165", null, (long) mStartType);
    }

    private AlertDialog mEditRoutineNameDialog = null;

    /**
     * Builds a fresh name dialog each time, and dismissing it sets FINISH_CASE_DISCARD so the main
     * Done works again. The watcher is attached before the initial text is set, so that text is
     * validated at once and Done's state and error text match it.
     */
    private void showEditRoutineNameDialog() {
        if (mEditRoutineNameDialog != null) {
            mEditRoutineNameDialog.dismiss();
            mEditRoutineNameDialog = null;
        }
        View dialogView = View.inflate(mContext, R.layout.set_routine_name_dialog, null);
        mEditRoutineNameDialog = new AlertDialog.Builder(mContext, R.style.PreloadConfigurationDialog)
                .setTitle(R.string.edit_routine_name)
                .setView(dialogView)
                .create();

        mEditRoutineNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mFinishCase = FINISH_CASE_DISCARD;
                Utils.hideKeyboard(mContext, mNameEditText);
            }
        });

        mNameEditText = (EditText) dialogView.findViewById(R.id.name_edit);

        // Posted so focus and the keyboard request happen once the view is attached.
        mNameEditText.post(new Runnable() {
            @Override
            public void run() {
                mNameEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getBaseContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mNameEditText, 5);
            }
        });

        textInputLayout = (TextInputLayout) dialogView.findViewById(R.id.text_input_layout);
        mNameEditTextDoneButton = (Button) dialogView.findViewById(R.id.btn_done);
        DPUtils.limitFontLarge(mNameEditTextDoneButton);

        mNameEditTextDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRoutine();
            }
        });
        mNameEditTextCancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        DPUtils.limitFontLarge(mNameEditTextCancelButton);

        mNameEditTextCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mEditRoutineNameDialog.dismiss();
            }
        });

        mNameEditText.addTextChangedListener(mNameTextWatcher);

        // Use the stored name, else a generated one; either way mRoutineName is set.
        if (!TextUtils.isEmpty(mRoutine.getName())) {
            mRoutineName = mRoutine.getName();
            mNameEditText.setText(mRoutine.getName());
        } else {
            setNameText();
        }

        mEditRoutineNameDialog.show();
    }

    /**
     * True when the name dialog was never opened, when the typed name differs from the routine's,
     * or when either list differs from its snapshot. onBackPressed still needs both lists
     * non-empty before prompting.
     */
    private boolean isNeedToShowSaveDialog() {
        if (mRoutine == null) {
            return false;
        }

        return (mNameEditText == null || (mRoutine.getName() == null && !TextUtils.isEmpty(mNameEditText.getText())) ||
                (mRoutine.getName() != null && !mRoutine.getName().equals(mNameEditText.getText().toString())) ||
                !isSameConditionSet(mConditionList, mPrimaryConditionList)) || !isSameActionSet(mActionList, mPrimaryActionList);
    }

    /**
     * Order-sensitive comparison by equals. Two nulls match; one null or different sizes do not.
     * Example: [A, B] and [B, A] differ.
     */
    private boolean isSameConditionSet(ArrayList<RoutineCondition> primaryConditionList,
                                       ArrayList<RoutineCondition> conditionList) {
        if (primaryConditionList == null && conditionList == null) {
            return true;
        }

        if ((primaryConditionList == null && conditionList != null) ||
                (conditionList == null && primaryConditionList != null) ||
                (primaryConditionList.size() != conditionList.size())) {
            return false;
        }

        for (int i = 0; i < primaryConditionList.size(); i++) {
            if (!primaryConditionList.get(i).equals(conditionList.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same order-sensitive comparison for action lists.
     */
    private boolean isSameActionSet(ArrayList<RoutineAction> primaryActionList,
                                    ArrayList<RoutineAction> actionList) {
        if (primaryActionList == null && actionList == null) {
            return true;
        }

        if ((primaryActionList == null && actionList != null) ||
                (actionList == null && primaryActionList != null) ||
                (primaryActionList.size() != actionList.size())) {
            return false;
        }

        for (int i = 0; i < primaryActionList.size(); i++) {
            if (!primaryActionList.get(i).equals(actionList.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Watches the routine-enabled secure setting and enables Done only while
     * Utils.isRoutineServiceEnable reports the service on. The Handler is made while the activity
     * is constructed, so onChange runs on that thread's looper.
     */
    private ContentObserver mRoutineServiceEnabledListener = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            RoutineLog.d(TAG, "onChange: " + selfChange + " /// " + uri);
            boolean enable = Utils.isRoutineServiceEnable(mContext);
            RoutineLog.d(TAG, "RoutinesPrefenceListener: " + enable);
            mDoneButton.setEnabled(enable);
        }
    };


}
