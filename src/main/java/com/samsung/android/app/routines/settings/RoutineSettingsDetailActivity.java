package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.lockscreen.RoutineFaceWidgetUtils;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadUPSMAction;
import com.samsung.android.app.routines.recommend.RecommendRoutines;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.settings.dashboard.RoutineDashboardUIService;
import com.samsung.android.app.routines.settings.item.RoutineUiObject;
import com.samsung.android.app.routines.settings.policy.ActionInvalidDialogBuilder;
import com.samsung.android.app.routines.settings.policy.RoutineUIPolicy;
import com.samsung.android.app.routines.settings.policy.UnsupportConditionInvalidDialog;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.AbsExceptionDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.AdaptivePowerSavingTurnOffDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.ConditionChangeDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.CustomizationServiceLocationDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.IExceptionDialogCallback;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.RunestoneOnDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.SamsungAccountDialogBuilder;
import com.samsung.android.app.routines.sharevia.ShareViaExportTask;
import com.samsung.android.app.routines.util.AddressUtils;
import com.samsung.android.app.routines.util.CropImageUtils;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineActionDecorator;
import com.samsung.android.app.routines.util.RoutineConditionDecorator;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class RoutineSettingsDetailActivity extends AppCompatActivity {
    private static final String TAG = RoutineSettingsDetailActivity.class.getSimpleName();

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * whether the result updates a condition, updates an action, completes credential verification
     * or closes after the add screen.
     */
    private static final int REQUEST_CODE_UPDATE_CONDITION_INSTANCE = 2;
    private static final int REQUEST_CODE_UPDATE_ACTION_INSTANCE = 3;
    private static final int REQUEST_CODE_VERIFY_SECURE = 4;
    private static final int REQUEST_CODE_ADD_ACTIVITY = 5;
    /**
     * Set to this at the start of onCreate, before any helper runs, because the helpers and the
     * observers use it as their Context.
     */
    private Context mContext;

    /**
     * The routine shown here, resolved by updateRoutineInfo and replaced by the committed copy in
     * updateResult; every observer and handler returns early or is skipped while it is null.
     */
    private Routine mRoutine = null;
    /**
     * Working lists taken from mRoutine.getConditions() and getActions(), and taken again whenever
     * the routine is reloaded or an edited item is written back; index 0 of the condition list is
     * the slot the save path checks, replaces and restores.
     */
    private ArrayList<RoutineCondition> mConditionList = null;
    private ArrayList<RoutineAction> mActionList = null;
    /**
     * Set true only when the add-condition dialog's positive button launches a config activity, so
     * that dialog's dismiss listener leaves the save button unclickable; each onActivityResult
     * resets it to false.
     */
    private boolean mIsSavingStart = false;
    private DetailItemAdapter mConditionAdapter = null;
    private DetailItemAdapter mActionAdapter = null;
    /**
     * Dialog handles kept so that opening a new dialog of the same kind first dismisses the old
     * one; the dismiss and click listeners set them back to null.
     */
    private AlertDialog mDialog;
    private AlertDialog mAddConditionConfirmDialog = null;
    private AlertDialog mReplaceConditionDialog = null;
    private AlertDialog mUniqueNameDialog = null;
    private AlertDialog mExceptionDialog = null;

    private Button mSaveButton;
    private Button mEditButton;

    private ListView mConditionListView;
    private ListView mActionListView;
    private ScrollView mScrollView;

    /**
     * Value of the DETAIL_START_TYPE extra. 2 and 4 mean the routine came as a parcel: the save
     * button is shown, delete and rename are hidden, and updateResult commits instead of updating.
     * startRoutineAddActivity turns 0 into 1.
     */
    private int mStartType = 0;
    /**
     * Value of DETAIL_START_OBJECT; 1 and 2 make back, home and a successful save reopen the main
     * tab activity instead of only closing this one.
     */
    private int mCallingObject = 0;
    /**
     * Set when a save succeeds or the add screen returns OK.
     */
    private boolean mIsUpdatedResult = false;
    private boolean mIsRoutineServiceEnabled = true;
    /**
     * Set by the rename dialog's Done button, so that saveRoutine also requests a face-widget
     * update for routines not opened with start type 2 or 4.
     */
    private boolean mIsRenamedRoutine = false;
    /**
     * Value of dashboard_from, default 1; passed on to the dashboard service, and value 2 makes
     * back always reopen the main tab activity.
     */
    private int mStartFrom = 1;

    /**
     * Snapshots of the account and customization consent states, refreshed in every onResume by
     * updateRuneStoneExceptionStatus and read by the adapter's getRunestoneExceptionType to choose
     * which warning a context condition shows.
     */
    private boolean mIsSamsungAccountSignedIn = false;
    private boolean mIsCustomizationServiceOn = false;
    private boolean mIsCustomizationServiceLocationOn = false;

    private RoutineManager mRoutineManager;
    /**
     * The item handed to a config activity, kept so onActivityResult knows which object receives
     * the returned instance; a null value there aborts the update.
     */
    private RoutineCondition mEditingCondition;
    private RoutineAction mEditingAction;
    /**
     * trust_lock action whose exception dialog was confirmed; after credential verification
     * updateUnlockActionIntanceExtra clears its instance extra and resets this to null.
     */
    private RoutineAction mInvalidUnlockAciton;
    /**
     * First condition as it was when save was pressed; if a child activity is cancelled it goes
     * back into slot 0, which undoes any replaceRunestoneCondition swap made along the way.
     */
    private RoutineCondition mOriginCondition;
    /**
     * Tint for item icons, chosen from the routine's id and tag in initView; getView applies it to
     * action and condition icons but not to widget icons.
     */
    private int mIconLayoutColor;

    /**
     * Fires on any change under the provider's preference URI. It re-reads whether the routine
     * service is enabled and re-applies the enabled and disabled look of the buttons, switch and
     * menu.
     */
    private ContentObserver mRoutinesPreferenceListener = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            mIsRoutineServiceEnabled = Utils.isRoutineServiceEnable(mContext);
            updateDisableLayout();
        }
    };

    private ContentObserver mToggleObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            RoutineLog.d(TAG, "mToggleObserver: " + uri.toString());
            if (mRoutine == null) {
                RoutineLog.d(TAG, "ContentChanged: invalid routine ");
                return;
            }
        }
    };

    /**
     * Watches this routine's routine_action_state_changed_<id> preference path and rebuilds the
     * action cards after the manager refreshes the actions' valid states.
     */
    private ContentObserver mActionValidStateObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            RoutineLog.d(TAG, "ActionValidStateObserver: " + uri.toString());

            if (mRoutine == null) {
                RoutineLog.d(TAG, "ContentChanged: invalid routine ");
                return;
            }

            // Any non-negative parsed id triggers the refresh; paths that don't carry the prefix
            // give -1 and are ignored.
            int id = getStateChangedId(uri);
            if (id >= 0) {
                RoutineManager.getInstance(mContext).refreshActionView(mRoutine);
                mActionList = mRoutine.getActions();
                ArrayList<RoutineUiObject> actionItems = RoutineUiObject.
                        covertToObjectList(mContext, mActionList);
                mActionAdapter.setItems(actionItems);
                mActionAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Registered in onStart and unregistered in onStop, so changes made while the activity is in
     * the background are not seen until the next change after it restarts.
     */
    private ContentObserver mRoutineContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            if (mRoutine == null) {
                RoutineLog.d(TAG, "ContentChanged: invalid routine ");
                return;
            }

            Routine routine = RoutineManager.getInstance(RoutineSettingsDetailActivity.this).
                    getRoutineById(mRoutine.getId());

            if (routine == null) {
                RoutineLog.d(TAG, "ContentChanged: invalid id " + mRoutine.getId());
                return;
            }

            RoutineLog.d(TAG, "ContentChanged: " + mRoutine.isEnabled() + routine.isEnabled());
            // Only a change in the enabled flag rebuilds the screen. initView then creates new
            // adapters from the reloaded lists, so any edits not yet saved are replaced by the
            // stored routine.
            if (mRoutine.isEnabled() !=  routine.isEnabled()) {
                mRoutine = routine;
                initWithExistRoutine();
                initView();
            }
        }
    };

    private AlertDialog mEditRoutineNameDialog = null;
    private EditText mNameEditText = null;
    private TextInputLayout textInputLayout = null;
    private Button mNameEditTextDoneButton = null;
    private Button mNameEditTextCancelButton = null;

    /**
     * Name length limit checked by the rename dialog. Reaching it shows the error text; only going
     * past it disables Done.
     */
    private int ROUTINE_NAME_MAX_LENGTH = 250;

    /**
     * Snapshot of the saved routines used for name uniqueness. It is taken when save or rename is
     * pressed, and isAvailableName fetches one if none has been taken yet.
     */
    private List<Routine> mRoutineList = null;

    /**
     * Layout must be set before updateRoutineInfo, because a null routine makes that method start
     * the main activity and finish while this method keeps running.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_settings_detail_activity);
        mContext = this;

        // Without extras there is nothing to resolve the routine from, so the activity closes
        // before touching any view.
        if (getIntent() == null || getIntent().getExtras() == null) {
            RoutineLog.d(TAG, "intent or getExtra is null. intent : " + getIntent());
            finish();
            return;
        }

        // If the routine can't be resolved, finish() has already been requested.
        // initWithExistRoutine and initView return early on null, and the observer block below is
        // skipped.
        updateRoutineInfo(getIntent().getExtras());
        initWithExistRoutine();

        initView();
        if (mRoutine != null) {
            // Per-routine preference URI, so only toggle data for this routine's id is observed.
            Uri TOGGLE_DATA_CHANGED_URI = Uri.parse(
                    "content://com.samsung.android.app.routines.routineprovider/preference/"
                            + "routine_toggle_shared_prefs_" + mRoutine.getId());
            getContentResolver().registerContentObserver(TOGGLE_DATA_CHANGED_URI, true,
                    mToggleObserver);
            getContentResolver().registerContentObserver(RoutineContentProvider.PREFENCE_URI, true,
                    mRoutinesPreferenceListener);

            // For routine id 7 the path is preference/routine_action_state_changed_7, which is the
            // second segment getStateChangedId parses back to 7.
            Uri uri = Uri.parse(
                    "content://com.samsung.android.app.routines" +
                            ".routineprovider/preference/routine_action_state_changed_" +
                            mRoutine.getId());
            getContentResolver().registerContentObserver(uri, true, mActionValidStateObserver);
        }

        // A non-zero weight goes to each side pane and the rest to the content. For example,
        // weight 0.1 gives both side panes 0.1 and the content 0.9.
        float weight = Utils.getMeasureContentFrame(mContext);
        if (weight != 0) {
            LinearLayout contentStartpaneLayout = (LinearLayout) findViewById(R.id.content_start_pane);
            LinearLayout contentEndpaneLayout = (LinearLayout) findViewById(R.id.content_end_pane);
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.activity_container);

            LinearLayout.LayoutParams startPaneParams =
                    (LinearLayout.LayoutParams) contentStartpaneLayout.getLayoutParams();
            LinearLayout.LayoutParams endPaneParams =
                    (LinearLayout.LayoutParams) contentEndpaneLayout.getLayoutParams();

            startPaneParams.weight = weight;
            endPaneParams.weight = weight;
            contentStartpaneLayout.setLayoutParams(startPaneParams);
            contentEndpaneLayout.setLayoutParams(endPaneParams);

            LinearLayout.LayoutParams contentParams =
                    (LinearLayout.LayoutParams) contentLayout.getLayoutParams();

            contentParams.weight = 1.0f - weight;
            contentLayout.setLayoutParams(contentParams);
        }
    }

    /**
     * A screen log is recorded on every resume, with a code chosen by whether the start type is 2.
     * The consent flags are then refreshed before the condition list is redrawn, so warning icons
     * match settings the user may have changed in another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mStartType == 2) {
            SAUtils.insertScreenLog("004");
        } else {
            SAUtils.insertScreenLog("005");
        }

        updateRuneStoneExceptionStatus();
        updateRuneStoneCondition();
    }

    /**
     * Unlike onCreate, this recomputes the pane weights on tablet or foldable devices even when
     * the weight is 0, in which case the side panes collapse and the content takes weight 1.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        float weight = Utils.getMeasureContentFrame(mContext);
        if (Utils.isTabletModel() || Feature.isFoldableDevice()) {
            LinearLayout contentStartpaneLayout = (LinearLayout) findViewById(R.id.content_start_pane);
            LinearLayout contentEndpaneLayout = (LinearLayout) findViewById(R.id.content_end_pane);
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.activity_container);

            LinearLayout.LayoutParams startPaneParams =
                    (LinearLayout.LayoutParams) contentStartpaneLayout.getLayoutParams();
            LinearLayout.LayoutParams endPaneParams =
                    (LinearLayout.LayoutParams) contentEndpaneLayout.getLayoutParams();

            startPaneParams.weight = weight;
            endPaneParams.weight = weight;
            contentStartpaneLayout.setLayoutParams(startPaneParams);
            contentEndpaneLayout.setLayoutParams(endPaneParams);

            LinearLayout.LayoutParams contentParams =
                    (LinearLayout.LayoutParams) contentLayout.getLayoutParams();

            contentParams.weight = 1.0f - weight;
            contentLayout.setLayoutParams(contentParams);
        }
    }

    /**
     * Unregisters every observer registered in onCreate and onStart.
     */
    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(mToggleObserver);
        getContentResolver().unregisterContentObserver(mRoutineContentObserver);
        getContentResolver().unregisterContentObserver(mRoutinesPreferenceListener);
        getContentResolver().unregisterContentObserver(mActionValidStateObserver);
        super.onDestroy();
    }

    /**
     * Redraws the condition cards only when a context condition is present, so the warning icon
     * and label in getView pick up the consent flags refreshed in onResume.
     */
    private void updateRuneStoneCondition() {
        int index = getContextConditionIndex();
        if (index < 0) {
            return;
        }

        RoutineCondition condition = mConditionList.get(index);
        if (condition == null) {
            return;
        }

        String tag = condition.getTag();
        if (RuneStoneUtils.isContextCondition(tag)) {
            mConditionAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the index of the first condition whose tag RuneStoneUtils treats as a context
     * condition, or -1 if none is.
     */
    private int getContextConditionIndex() {
        for (int i = 0; i < mConditionList.size(); i++) {
            String tag = mConditionList.get(i).getTag();
            if (RuneStoneUtils.isContextCondition(tag)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Parses the routine id from a path like preference/routine_action_state_changed_12, giving
     * 12. Fewer than two segments or a different prefix gives -1, and a non-numeric suffix makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int getStateChangedId(Uri uri) {
        List<String> parsed = uri.getPathSegments();
        if (parsed.size() < 2) {
            return -1;
        }

        String id = parsed.get(1);
        if (!id.startsWith("routine_action_state_changed_")) {
            return -1;
        }
        return Integer.parseInt(id.substring("routine_action_state_changed_".length()));
    }

    /**
     * Paired with onStop, so the routine table is only observed while the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getContentResolver().registerContentObserver
                (RoutineContentProvider.ROUTINE_URI, true, mRoutineContentObserver);
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onStop() {
        getContentResolver().unregisterContentObserver(mRoutineContentObserver);
        super.onStop();
    }

    /**
     * Fills the start parameters and the routine from the extras. Start types 2 and 4 take the
     * routine from the "routine" parcel and prune it. Any other start type loads the stored
     * routine by ROUTINE_ID, where a missing key reads as 0.
     */
    private void updateRoutineInfo(Bundle bundle) {
        mStartType = bundle.getInt("DETAIL_START_TYPE", 0);
        mCallingObject = bundle.getInt("DETAIL_START_OBJECT", 0);
        mStartFrom = bundle.getInt("dashboard_from", 1);
        mIsRoutineServiceEnabled = Utils.isRoutineServiceEnable(mContext);

        // For parcel routines, dynamic params are filled first so the later removal policies and
        // the TPO check see the final parameters.
        if (mStartType == 2 || mStartType == 4) {
            mRoutine = (Routine) bundle.getParcelable("routine");

            if (mRoutine != null) {
                RecommendRoutines.fillDynamicParam(this, mRoutine);
                mConditionList = mRoutine.getConditions();
                mActionList = mRoutine.getActions();

                // Unsupported, param-less and other filtered actions are removed from the working
                // action list before the views are built, so they never appear as cards and are
                // never committed.
                RoutineUIPolicy.removeUnsupportedAction(mContext, mActionList, mRoutine);

                if (mStartType == 2) {
                    getRoutineManager().fillLabelParam(this, mRoutine);
                }

                RoutineUIPolicy.removeNoParamAction(mContext, mActionList);
                RoutineUIPolicy.removeWelnetixVoiceAction(mContext, mRoutine);
                RoutineUIPolicy.removeSmartThingAction(mRoutine, mStartType);
                // If the first condition's TPO tag is reported invalid and has no account address,
                // it is swapped for its replacement condition before the user sees the list.
                replaceNotInitiatedRunestoneCondition();
                boolean isPromotionNoti = bundle
                        .getBoolean("TAG_RECOMMEND_ITEM_FROM_PROMOTION_NOTI", false);
                if (isPromotionNoti) {
                    SAUtils.insertEventLog("052", "0541",
                            mRoutine.getTag(), null);
                }
            }
        } else {
            mRoutine = getRoutineManager().getRoutineById(bundle.getInt("ROUTINE_ID"));
            if (mRoutine != null) {
                mConditionList = mRoutine.getConditions();
                mActionList = mRoutine.getActions();
            }
        }

        // A routine that can't be resolved sends the user back to the main tab activity.
        if (mRoutine == null) {
            RoutineLog.d(TAG, "updateRoutineInfo : Routine is null, hence finish Activity");
            startRoutineSettingsMainActivity();
            finish();
        }
    }

    /**
     * Needs mSaveButton, which initView assigns. It relies on the observer that calls it being
     * registered only after initView has run.
     */
    private void updateDisableLayout() {
        invalidateOptionsMenu();
        mSaveButton.setEnabled(mIsRoutineServiceEnabled);
        Switch ongoingSwitch = (Switch) findViewById(R.id.setting_item_switch);
        ViewGroup ongoingLayout = (ViewGroup) findViewById(R.id.running_notification_layout);
        // A disabled service tints the switch track with the off color through a SRC_IN filter;
        // re-enabling clears the filter rather than setting another color.
        if (mIsRoutineServiceEnabled) {
            mSaveButton.setTextColor(getColor(R.color.routine_add_bottom_bar_text_color));
            ongoingSwitch.getTrackDrawable().clearColorFilter();
        } else {
            mSaveButton.setTextColor(getColor(R.color.routine_menu_icon_disable_color));
            ongoingSwitch.getTrackDrawable().setColorFilter(mContext.getColor(
                    R.color.routine_custom_item_switch_off_track_color), PorterDuff.Mode.SRC_IN);
        }
        ongoingSwitch.setEnabled(mIsRoutineServiceEnabled);
        ongoingLayout.setEnabled(mIsRoutineServiceEnabled);
    }

    /**
     * Re-reads both working lists from mRoutine, which the routine observer needs after it
     * replaces mRoutine.
     */
    private void initWithExistRoutine() {
        if (mRoutine == null) {
            RoutineLog.d(TAG, "initWithExistRoutine : Routine is null");
            return;
        }

        mConditionList = mRoutine.getConditions();
        mActionList = mRoutine.getActions();
    }

    /**
     * Turns a code from getRecommendSaveExceptionCode into UI. Code 4 opens the replace-condition
     * dialog, which manages its own handle. Code 6 builds the power-saving dialog, whose dismiss
     * re-enables save. Any other code shows nothing.
     */
    private void showRecommendExceptionDialog(int savePolicyCode) {
        AbsExceptionDialogBuilder builder = null;
        IExceptionDialogCallback callback = new IExceptionDialogCallback() {
            @Override public void onClick(int code) {
                mExceptionDialog = null;
            }
        };

        switch (savePolicyCode){
            case 4:
                showReplaceConditionDialog();
                break;
            case 6:
                builder = new AdaptivePowerSavingTurnOffDialogBuilder(mContext,
                        R.style.CustomThemeForDialog, callback);
                break;
            default:
                break;
        }

        if (builder != null) {
            // The save click made the button unclickable before calling here, so dismissing this
            // dialog is what lets the user try again.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    enableSaveButton(true);
                    mExceptionDialog = null;
                }
            });
            mExceptionDialog = builder.create();
            mExceptionDialog.show();
        }
    }

    /**
     * Checks in order, so a routine that needs both the power-saving popup and a condition
     * replacement gets code 6 first. 0 means save can proceed to the param checks.
     */
    private int getRecommendSaveExceptionCode() {
        if (isNeedToShowPowerSavingPopup()) {
            return 6;
        }

        if (!isTPOTagInitiated()) {
            return 4;
        }

        return 0;
    }

    /**
     * Only the batter_saving_at_sleeping routine, on a device where the PSM API is supported and
     * AI power saving is already on, needs the popup.
     */
    private boolean isNeedToShowPowerSavingPopup() {
        if (!"batter_saving_at_sleeping".equals(mRoutine.getTag())) {
            return false;
        }

        if (!SepPreloadUPSMAction.isPSMApiSupported(mContext)) {
            return false;
        }

        return SepPreloadUPSMAction.isAIPowerSavingOn(mContext);
    }

    /**
     * Looks only at the first condition. It counts as not initiated only when the TPO map holds an
     * explicit false for its tag and no account address exists. A tag missing from the map reads
     * as null and counts as initiated.
     */
    private boolean isTPOTagInitiated() {
        boolean isInitiated = true;
        HashMap<String, Boolean> TPOMap = RuneStoneManager.getInstance(mContext).getValidTPOMap();
        RoutineCondition condition = mConditionList.get(0);

        if (condition == null) {
            RoutineLog.d(TAG, "isTPOTagInitiated: no conditions " + mConditionList.size());
            return true;
        }

        Boolean valid = TPOMap.get(condition.getTag());

        boolean existAccount = isExistAccountProfile(condition.getTag());
        if (valid != null && !valid && !existAccount) {
            isInitiated = false;
            RoutineLog.d(TAG, "isTPOTagInitiated : not initiated : " + condition.getTag());
        }

        return isInitiated;
    }

    /**
     * Home, work and school tags are checked for an account address. An empty or null address
     * counts as no profile, and every other tag returns false without a lookup.
     */
    private boolean isExistAccountProfile(String tag) {

        // Only home, work and school places can have an address in the account profile
        if (!"runestone_time_occasion/context_home_place".equals(tag)
                && !"runestone_time_occasion/context_work_place".equals(tag)
                && !"runestone_time_occasion/context_school_place".equals(tag)) {
            return false;
        }

        String address = RuneStoneManager.getInstance(mContext).getAddressFromAccount(tag);
        return !TextUtils.isEmpty(address);
    }

    /**
     * Maps the first condition's tag to a TPO name and then to a replacement tag. It takes the
     * first manager condition with that tag and puts it in slot 0. If none matches, the list is
     * left unchanged and a log line is written.
     */
    private void replaceRunestoneCondition() {
        RoutineCondition condition = mConditionList.get(0);
        String replaceConditionTag = RuneStoneUtils.getConditionToBeReplaced(
                RuneStoneUtils.getTPONameByTag(condition.getTag()));
        ArrayList<RoutineCondition> conditionArrayList =
                (ArrayList<RoutineCondition>) getRoutineManager().getConditionList();

        RoutineCondition replaceCondition = null;
        for (RoutineCondition item : conditionArrayList) {
            if (item.getTag().equals(replaceConditionTag)) {
                replaceCondition = item;
                break;
            }
        }

        if (replaceCondition != null) {
            mConditionList.set(0, replaceCondition);
        } else {
            RoutineLog.d(TAG, "replaceRunestoneCondition: replacing fail for " + condition.getTag());
        }
    }

    private void replaceNotInitiatedRunestoneCondition() {
        if (!isTPOTagInitiated()) {
            replaceRunestoneCondition();
        }
    }

    /**
     * Created lazily so the singleton is fetched with mContext already set.
     */
    private RoutineManager getRoutineManager() {
        if (mRoutineManager == null) {
            mRoutineManager = RoutineManager.getInstance(mContext);
        }

        return mRoutineManager;
    }

    /**
     * Builds the toolbar, the two card lists and the buttons. Routine observers call it again,
     * which re-creates the adapters and re-attaches all listeners from the current lists.
     */
    private void initView() {
        if (mRoutine == null) {
            return;
        }

        mIconLayoutColor = getColor(CropImageUtils.getFlowBackgroundColor(mRoutine.getId(),
                mRoutine.getTag()));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_app_bar);
        layout.setTitle(mRoutine.getName());
        toolbar.setTitle(mRoutine.getName());

        // The corner radius is passed as 15 to both the shape and its color.
        ViewShapes.setRoundedCorners(findViewById(R.id.chunk_container), 15);
        ViewShapes.setRoundedCornerColor(findViewById(R.id.chunk_container), 15,
                mContext.getColor(R.color.sec_widget_round_and_bgcolor));

        mConditionListView = (ListView) findViewById(R.id.routine_detail_condition_list);
        mActionListView = (ListView) findViewById(R.id.routine_detail_action_list);
        mScrollView = (ScrollView) findViewById(R.id.routine_detail_scroll_view);
        ViewShapes.setGoToTop(mScrollView, true, 0);

        // Both lists use the same card layout; the adapter tells conditions, actions and widget
        // infos apart by the type of each item's mObject.
        ArrayList<RoutineUiObject> conditionItems = RoutineUiObject.
                covertToObjectList(mContext, mConditionList);
        ArrayList<RoutineUiObject> actionItems = RoutineUiObject.
                covertToObjectList(mContext, mActionList);

        mConditionAdapter = new DetailItemAdapter(mContext, R.layout.routine_detail_card_layout,
                conditionItems);
        mActionAdapter = new DetailItemAdapter(mContext, R.layout.routine_detail_card_layout,
                actionItems);
        mConditionListView.setAdapter(mConditionAdapter);
        mActionListView.setAdapter(mActionAdapter);

        // Tapping a condition opens the add screen without a page index, while tapping an action
        // sends page index 1.
        mConditionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startRoutineAddActivity(false, "");
            }
        });

        mActionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startRoutineAddActivity(false, "", 1);
            }
        });

        mEditButton = (Button) findViewById(R.id.routine_detail_edit);
        SemApiWrapper.setTextViewButtonShape(mEditButton, true);

        // With the service disabled the edit button gets no click listener at all, so enabling it
        // later needs initView to run again.
        if (!mIsRoutineServiceEnabled) {
            mEditButton.setEnabled(false);
        } else {
            mEditButton.setEnabled(true);
            mEditButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startRoutineAddActivity(false, "");

                        if (mStartType == 2) {
                            SAUtils.insertEventLog("004", "0063", null, null);
                        } else {
                            SAUtils.insertEventLog("005", "0061", null, null);
                        }
                    }
                }
            );
        }

        mSaveButton = (Button) findViewById(R.id.routine_detail_recommend_save_button);
        SemApiWrapper.setTextViewButtonShape(mSaveButton, true);
        // Set clickable first; the click handler below makes it unclickable as soon as a save
        // attempt starts.
        enableSaveButton(true);
        // Only routines passed as a parcel can be saved from here; for stored routines the button
        // keeps whatever visibility the layout gives it.
        if (mStartType == 2 || mStartType == 4) {
            mSaveButton.setVisibility(View.VISIBLE);

            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mConditionList == null || mConditionList.size() <= 0) {
                        RoutineLog.d(TAG, "Recommend save fail.");
                        return;
                    }
                    // Fresh snapshot, so the name check inside saveRoutine sees routines saved
                    // since the activity opened.
                    mRoutineList = RoutineManager.getRoutineList(mContext, false, true);
                    enableSaveButton(false);
                    mOriginCondition = mConditionList.get(0);

                    // Chain in priority order: exception dialog, then an unfilled condition param,
                    // then a missing action, then an unfilled action param, then the save itself.
                    // Each branch except the save hands control to a dialog or to a child activity
                    // whose result re-enters saveRoutine.
                    int exceptiontCode = getRecommendSaveExceptionCode();

                    if (exceptiontCode != 0) {
                        showRecommendExceptionDialog(exceptiontCode);
                    } else if (!isMatchConditionParam()) {
                        showAddConditionConfirmDialog();
                    } else if (mActionList == null || mActionList.isEmpty()) {
                        // Add Action
                        startRoutineAddActivity(false, "", 1);
                    } else if (!isMatchActionParam()) {
                        // Only the first action is handled here
                        RoutineAction zerothAction = mActionList.get(0);
                        // Checked after get(0) has already succeeded; the branch is reached only
                        // when the list is non-empty, because an empty list takes the add-action
                        // branch above.
                        if (!ArrayUtils.isEmpty(mActionList)) {
                            launchParamSetting(zerothAction, 0, false);
                        }
                    } else {
                        saveRoutine();
                    }

                    SAUtils.insertEventLog("004", "0064", null, null);
                }
            });
        }

        // The row and the switch inside it both flip the notification flag. The row sets the
        // switch from the old flag and then flips the flag: 1 becomes 0, and any other value
        // becomes 1.
        ViewGroup ongoingLayout = (ViewGroup) findViewById(R.id.running_notification_layout);

        ongoingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoutine != null) {
                    Switch ongoingSwitch = (Switch) v.findViewById(R.id.setting_item_switch);
                    ongoingSwitch.setChecked(mRoutine.getIsShowNotification() != 1);

                    mRoutine.setIsShowNotification(mRoutine.getIsShowNotification() != 1 ? 1 : 0);

                    getRoutineManager().updateRoutine(v.getContext().getContentResolver(), mRoutine);

                    // The event is logged with the new state after the flip; the running
                    // notification is refreshed only for an enabled routine.
                    if (mRoutine.getIsShowNotification() != 1) {
                        SAUtils.insertEventLog("005", "0067",
                                null, SAUtils.OFF);
                    } else {
                        SAUtils.insertEventLog("005", "0067",
                                null, SAUtils.ON);
                    }

                    if (mRoutine.isEnabled()) {
                        NotificationUpdateServiceUtils.requestUpdateNotification(mContext);
                    }
                }
            }
        });

        Switch onGoingSwitch = (Switch) findViewById(R.id.setting_item_switch);
        // Initial switch state, true only when the flag is exactly 1.
        onGoingSwitch.setChecked(mRoutine.getIsShowNotification() == 1);

        // By the time the click arrives the switch has already toggled itself, so the flag flip
        // and the logged state follow the switch's new checked value.
        onGoingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRoutine.setIsShowNotification(mRoutine.getIsShowNotification() == 1 ? 0 : 1);
                getRoutineManager().updateRoutine(v.getContext().getContentResolver(), mRoutine);

                if (onGoingSwitch.isChecked()) {
                    SAUtils.insertEventLog("005", "0067",
                            null, SAUtils.ON);
                } else {
                    SAUtils.insertEventLog("005", "0067",
                            null, SAUtils.OFF);
                }

                if (mRoutine.isEnabled()) {
                    NotificationUpdateServiceUtils.requestUpdateNotification(mContext);
                }
            }
        });
    }

    /**
     * Changes only clickability, not enabled state, so the button keeps its look while a save
     * attempt is in progress. It does nothing before initView has assigned the button.
     */
    private void enableSaveButton(boolean clickable) {
        if (mSaveButton != null) {
            mSaveButton.setClickable(clickable);
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.routine_detail_action_bar_menu, menu);
        return true;
    }

    /**
     * Share is always hidden. Delete and rename are shown only for stored routines, because
     * routines opened with start type 2 or 4 are not saved yet; renameItem is assumed present
     * whenever deleteItem is.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem shareIem = menu.findItem(R.id.action_share);
        if (shareIem != null) {
            shareIem.setVisible(false);
        }

        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        MenuItem renameItem = menu.findItem(R.id.action_rename);
        if (deleteItem != null) {
            if (mStartType == 2 || mStartType == 4) {
                deleteItem.setVisible(false);
                renameItem.setVisible(false);
            } else {
                deleteItem.setVisible(true);
                renameItem.setVisible(true);
                deleteItem.setEnabled(mIsRoutineServiceEnabled);
                renameItem.setEnabled(mIsRoutineServiceEnabled);
            }
        }

        // Add to home is offered for manual routines unless the start type is 4, and it is greyed
        // out while the service is disabled.
        MenuItem mAddToHomeMItem = menu.findItem(R.id.action_add_to_home_screen);
        if (mAddToHomeMItem != null) {
            if (mRoutine != null && mRoutine.isManualRoutine() &&
                    (mStartType != 4)) {
                mAddToHomeMItem.setVisible(true);
                mAddToHomeMItem.setEnabled(mIsRoutineServiceEnabled);
            } else {
                mAddToHomeMItem.setVisible(false);
            }
        }

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_to_home_screen:
                if (mRoutine.isManualRoutine()) {
                    //[Detail] add to home icon onclick handler.
                    RoutineManager rMM = RoutineManager.getInstance(RoutineSettingsDetailActivity.this);
                    rMM.makeWidget(mRoutine);
                }
                break;
            // Closes first, then reopens the main tab activity for calling objects 1 and 2, as
            // back does for object 2.
            case android.R.id.home:
                finish();
                if (mCallingObject == 1 || mCallingObject == 2) {
                    startRoutineSettingsMainActivity();
                }
                break;
            case R.id.action_rename:
                // The name list is refreshed before the dialog opens, so its live uniqueness check
                // sees current names.
                mRoutineList = RoutineManager.getRoutineList(mContext, false, true);
                showEditRoutineNameDialog();
                break;
            // The toast is built from the name before the routine is deleted. The activity
            // finishes before the delete call, but the call still runs in this handler.
            case R.id.action_delete:
                Toast.makeText(this, String.format(
                        getResources().getString(R.string.target_deleted), mRoutine.getName()),
                        Toast.LENGTH_SHORT).show();

                finish();
                mRoutineManager.delete(mRoutine);
                RoutineFaceWidgetUtils.requestUpdateFaceWidget(mContext);

                SAUtils.insertEventLog("005", "0062", null, null);

                break;
            case R.id.action_share:
                shareRoutine(mRoutine);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any earlier instance is dismissed and replaced, so a second open through the duplicate-name
     * dialog doesn't stack two dialogs.
     */
    private void showEditRoutineNameDialog() {
        if (mEditRoutineNameDialog != null) {
            mEditRoutineNameDialog.dismiss();
            mEditRoutineNameDialog = null;
        }

        View parent = View.inflate(mContext, R.layout.set_routine_name_dialog, null);

        mEditRoutineNameDialog = new AlertDialog.Builder(mContext, R.style.CustomThemeForDialog)
                .setTitle(R.string.edit_routine_name)
                .setView(parent)
                .create();

        // Hides the soft keyboard however the dialog closes.
        mEditRoutineNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                Utils.hideKeyboard(mContext, mNameEditText);
            }
        });

        mNameEditText = (EditText) parent.findViewById(R.id.name_edit);
        textInputLayout = (TextInputLayout) parent.findViewById(R.id.text_input_layout);

        mNameEditTextDoneButton = (Button) parent.findViewById(R.id.btn_done);
        DPUtils.limitFontLarge(mNameEditTextDoneButton);
        mNameEditTextDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Sets the new name on mRoutine before saving, so saveRoutine's name check uses
                // it; if the check fails the name stays changed in memory and the duplicate-name
                // dialog opens.
                mRoutine.setName(mNameEditText.getText().toString());
                mIsRenamedRoutine = true;
                saveRoutine();
            }
        });

        mNameEditTextCancelButton = (Button) parent.findViewById(R.id.btn_cancel);
        DPUtils.limitFontLarge(mNameEditTextCancelButton);
        mNameEditTextCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mEditRoutineNameDialog.dismiss();
            }
        });

        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Rules in order: length, uniqueness, blank, valid. At exactly 250 characters the
            // error shows but Done keeps its previous state; at 251 it is disabled. Duplicate or
            // blank names disable Done, and only a valid name clears the error.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    if (editable.length() >= ROUTINE_NAME_MAX_LENGTH) {
                        textInputLayout.setErrorEnabled(true);
                        textInputLayout.setError(
                                mContext.getString(R.string.routine_max_length_over_toast, ROUTINE_NAME_MAX_LENGTH));
                        if (editable.length() > ROUTINE_NAME_MAX_LENGTH) {
                            mNameEditTextDoneButton.setEnabled(false);
                        }
                    } else if (!checkRoutineNameUniqueness(editable.toString(), mRoutineList)) {
                        textInputLayout.setErrorEnabled(true);
                        textInputLayout.setError(
                                mContext.getString(R.string.routine_detail_activity_name_already_in_use));
                        mNameEditTextDoneButton.setEnabled(false);
                    } else if (TextUtils.isEmpty(editable.toString()) || (editable.toString().trim().length() <= 0)) {
                        mNameEditTextDoneButton.setEnabled(false);
                    } else {
                        textInputLayout.setErrorEnabled(false);
                        mNameEditTextDoneButton.setEnabled(true);
                    }
                }
            }
        });

        // Setting the current name runs the watcher once, so Done starts enabled or disabled
        // according to the same rules.
        mNameEditText.setText(mRoutine.getName());

        mEditRoutineNameDialog.show();
    }

    /**
     * The non-OK path re-enables save and puts mOriginCondition back in slot 0. An empty list gets
     * it appended instead, so a cancelled config or verify screen can't leave a swapped condition
     * behind.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mIsSavingStart = false;

        if (resultCode != Activity.RESULT_OK) {
            enableSaveButton(true);

            if (mOriginCondition != null) {
                if (mConditionList.isEmpty()) {
                    mConditionList.add(mOriginCondition);
                } else {
                    mConditionList.set(0, mOriginCondition);
                }
            }

            return;
        } else {
            // Any OK result keeps save unclickable, because each request code below goes on to
            // save, finish or both.
            enableSaveButton(false);
        }

        switch (requestCode) {
            case REQUEST_CODE_UPDATE_CONDITION_INSTANCE:
                if (mEditingCondition == null) {
                    RoutineLog.d(TAG, "onActivityResult: fail to update condition");
                    return;
                }

                // The returned extras are written into the remembered condition, which is then
                // stored at index 0. Only the first condition is ever edited through this path.
                RoutineItemConverter.updateRoutineConditionInstance(mEditingCondition, data);
                mRoutine.getConditions().set(0, mEditingCondition);
                mConditionList = mRoutine.getConditions();
                mConditionAdapter.setItems(RoutineUiObject.covertToObjectList(mContext, mConditionList));
                mConditionAdapter.notifyDataSetChanged();

                saveRoutine();
                break;
            case REQUEST_CODE_UPDATE_ACTION_INSTANCE:
                if (mEditingAction == null) {
                    RoutineLog.d(TAG, "onActivityResult: fail to update action");
                    return;
                }

                RoutineItemConverter.updateRoutineActionInstance(mEditingAction, data);
                // If the edited action is no longer found in the list, indexOf gives -1 and the
                // result is written to index 0 instead.
                int editingIndex = mRoutine.getActions().indexOf(mEditingAction);
                mRoutine.getActions().set(editingIndex >= 0 ? editingIndex : 0, mEditingAction);
                mActionList = mRoutine.getActions();
                mActionAdapter.setItems(RoutineUiObject.covertToObjectList(mContext, mActionList));
                mActionAdapter.notifyDataSetChanged();

                saveRoutine();

                break;
            // The trust_lock extra is cleared first, then the routine is committed, then the
            // activity closes. Committing before clearing would store the action still marked with
            // the extra.
            case REQUEST_CODE_VERIFY_SECURE:
                updateUnlockActionIntanceExtra();
                onVerifySecure();
                finish();
                break;
            // The add screen already handled the routine, so this one just passes OK back to its
            // caller and closes.
            case REQUEST_CODE_ADD_ACTIVITY:
                mIsUpdatedResult = true;
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * For calling object 1, the main tab activity is opened when it came from dashboard 2 or the
     * routine is not running. The dashboard service is started, which only happens for a running
     * routine, and the activity closes.
     */
    @Override public void onBackPressed() {
        if (mCallingObject == 1) {
            if (mStartFrom == 2
                    || !mRoutine.isRunning(mContext)) {
                startRoutineSettingsMainActivity();
            }
            startRoutineDashboardUIService();
            finish();
        } else if (mCallingObject == 2) {
            startRoutineSettingsMainActivity();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts the dashboard UI service for this routine with dashboard_state 0 and the original
     * dashboard_from, and only while the routine is running.
     */
    private void startRoutineDashboardUIService () {
        if (!mRoutine.isRunning(mContext)) {
            return;
        }
        SAUtils.insertEventLog("005", "0022",
                null, null);

        Bundle bundle = new Bundle();
        bundle.putInt("ROUTINE_ID", mRoutine.getId());
        bundle.putInt("dashboard_state", 0);
        bundle.putInt("dashboard_from", mStartFrom);

        Intent intent = new Intent();
        intent.setClass(mContext, RoutineDashboardUIService.class);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * REORDER_TO_FRONT brings an existing main tab instance forward instead of stacking a new one.
     */
    private void startRoutineSettingsMainActivity () {
        Intent intent = new Intent();
        intent.setClass(mContext, RoutineSettingsMainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Maps isAvailableName's codes to UI. 1 opens the duplicate-name dialog and 2 shows the
     * blank-name toast; both stop the save, and any other code lets it go on.
     */
    private boolean checkIsAvailableName() {
        int errorCode = isAvailableName();
        if (errorCode == 1) {
            RoutineLog.d(TAG, "Save: routine name not unique. " + mRoutine.getName());
            showUniqueNameDialog();
            return false;
        } else if (errorCode == 2) {
            RoutineLog.d(TAG, "Save: routine name don't contain letter. " + mRoutine.getName());
            Toast.makeText(mContext,
                    R.string.routine_detail_activity_name_only_space, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * True when another non-manual routine in the list has exactly the same conditions. Sizes must
     * match, and each of its conditions removes one matching item from a clone of mConditionList.
     * For example, [time, wifi] against [wifi, time] empties the clone and returns true.
     */
    private boolean isAlreadyExistedConditionSet(List<Routine> sameTagList) {
        if (mRoutine.isManualRoutine()) {
            return false;
        }

        for (Routine existRoutine : sameTagList) {
            if (mRoutine.getId() == existRoutine.getId()) {
                continue;
            }

            if (mConditionList.size() != existRoutine.getConditions().size()) {
                continue;
            }

            ArrayList<RoutineCondition> cloneCondition = (ArrayList<RoutineCondition>)
                    mConditionList.clone();
            for (RoutineCondition existCondition : existRoutine.getConditions()) {
                Iterator<RoutineCondition> citer = cloneCondition.iterator();

                int count = cloneCondition.size();
                while (citer.hasNext()) {
                    RoutineCondition condition = citer.next();
                    if (Utils.isSameCondition(condition, existCondition)) {
                        citer.remove();
                        break;
                    }
                }

                // An existing condition that matched nothing proves the sets differ, so the
                // remaining conditions of that routine are skipped.
                if (cloneCondition.size() == count) {
                    break;
                }
            }

            if (cloneCondition.size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order is fixed: name check, manual flag, duplicate condition set, then either secure
     * verification or the commit. The manual flag must be set before the duplicate check, which
     * skips manual routines.
     */
    private void saveRoutine() {
        if (mRoutine == null) {
            RoutineLog.d(TAG, "mRoutine is null. Hence return.");
            enableSaveButton(true);
            return;
        }

        if (!checkIsAvailableName()) {
            return;
        }

        // The routine becomes manual exactly when its first condition is manual_execute, so the
        // flag follows a condition replaced during editing.
        boolean isManualExecute = mConditionList != null && mConditionList.size() > 0 &&
                mConditionList.get(0) != null &&
                "manual_execute".equals(mConditionList.get(0).getTag());
        mRoutine.setIsManualRoutine(isManualExecute);

        if (isAlreadyExistedConditionSet(RoutineManager.getRoutineList(mContext, false, true))) {
            RoutineLog.d(TAG, "Save : Same condition set exist");
            // The wording depends on whether the routine has one condition or several.
            if (mConditionList.size() == 1) {
                Toast.makeText(mContext,
                        R.string.routine_detail_activity_same_conditionset_in_use_one, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext,
                        R.string.routine_detail_activity_same_conditionset_in_use_many, Toast.LENGTH_SHORT).show();
            }
            enableSaveButton(true);
            return;
        }

        // Secure items are not committed here. Verification runs onVerifySecure via
        // REQUEST_CODE_VERIFY_SECURE, or a guide lists the trust conditions, and save is
        // re-enabled for another try.
        if (Utils.isSecureItem(mRoutine)) {
            if (isSecureConditionSatisfied()) {
                startVerifyActivity();
            } else {
                showGuidePopup(mContext, Utils.getTrustConditionLabels(mContext));
            }

            enableSaveButton(true);
        } else {
            // Face widgets are refreshed for newly committed or renamed routines, and a manual
            // routine gets a home widget if it has none.
            if (updateResult()) {
                if (mStartType == 2 ||
                        mStartType == 4 ||
                        mIsRenamedRoutine) {
                    RoutineFaceWidgetUtils.requestUpdateFaceWidget(mContext);
                }

                if (mCallingObject == 2) {
                    startRoutineSettingsMainActivity();
                }

                if (mRoutine.isManualRoutine()
                        && !mRoutine.isHaveHomeWidget(RoutineSettingsDetailActivity.this)) {
                    RoutineManager rMM = RoutineManager.getInstance(RoutineSettingsDetailActivity.this);
                    rMM.makeWidget(mRoutine);
                }
            }

            // Closes even when the commit failed, so a failed save is reported only by the missing
            // saved toast.
            finish();
        }
    }

    /**
     * Same follow-up as saveRoutine's non-secure branch after credential verification, except that
     * a rename alone does not trigger the face-widget refresh.
     */
    private void onVerifySecure() {
        if (updateResult()) {
            if (mStartType == 2 || mStartType == 4) {
                RoutineFaceWidgetUtils.requestUpdateFaceWidget(mContext);
            }

            if (mCallingObject == 2) {
                startRoutineSettingsMainActivity();
            }

            if (mRoutine.isManualRoutine()
                    && !mRoutine.isHaveHomeWidget(RoutineSettingsDetailActivity.this)) {
                RoutineManager rMM = RoutineManager.getInstance(RoutineSettingsDetailActivity.this);
                rMM.makeWidget(mRoutine);
            }
        }
    }

    /**
     * The second setMessage replaces the first, so the dialog shows the trust-condition guide text
     * above the bullet labels.
     */
    private void showGuidePopup(final Context context,
            final ArrayList<String> list) {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.alert_non_harmonic_dialog_message));
        builder.setView(createGuideContentView(context, list));
        builder.setTitle(R.string.warning);
        builder.setMessage(this.getString(R.string.alert_trust_condition_not_satisfied_guilde));
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }
        });
        mDialog = builder.show();
    }

    /**
     * The bullet container is taken out of its inflated root and returned as the dialog view; each
     * label becomes one plain TextView.
     */
    private View createGuideContentView(Context context, ArrayList<String> list) {
        ViewGroup viewContainer = (ViewGroup) LayoutInflater
                .from(context)
                .inflate(R.layout.alert_non_harmonic_tag_dialog, null)
                .findViewById(R.id.description_container);
        for (String tagLabel : list) {
            TextView bulletText = new TextView(context);
            bulletText.setText(tagLabel);
            viewContainer.addView(bulletText);
        }

        return viewContainer;
    }

    /**
     * Without a secure lock screen, a toast explains that unlock can't be used. With one but a
     * null credential intent, nothing happens and no result arrives.
     */
    private void startVerifyActivity() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        Intent credential = km.createConfirmDeviceCredentialIntent(null, null);
        if (km.isKeyguardSecure()) {
            if (credential != null) {
                startActivityForResult(credential, REQUEST_CODE_VERIFY_SECURE);
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.trust_action_unlock_error_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True if any condition has one of the listed tags; these are the conditions that let a secure
     * routine proceed to credential verification.
     */
    private boolean isSecureConditionSatisfied() {
        for (RoutineCondition condition : mConditionList) {
            if ("specify_wifi".equals(condition.getTag())
                    || "specify_bluetooth".equals(condition.getTag())
                    || "home_screen_widget_button_condition".equals(condition.getTag())
                    || "plugin_gps_location".equals(condition.getTag())
                    || "runestone_time_occasion/context_car_place".equals(condition.getTag())
                    || "runestone_time_occasion/context_home_place".equals(condition.getTag())
                    || "runestone_time_occasion/context_work_place".equals(condition.getTag())
                    || "manual_execute".equals(condition.getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 1 for a name used by another routine and 2 for a blank name, otherwise 0. Uniqueness
     * is checked first, so a blank duplicate reports 1.
     */
    private int isAvailableName() {
        if (mRoutineList == null) {
            mRoutineList = RoutineManager.getRoutineList(mContext, false, false);
        }

        if (!checkRoutineNameUniqueness(mRoutine.getName(), mRoutineList)) {
            return 1;
        }

        if (mRoutine.getName().trim().length() <= 0) {
            return 2;
        }

        return 0;
    }

    /**
     * Exact, case-sensitive match; the routine's own entry is ignored by id, so keeping the
     * current name still passes.
     */
    private boolean checkRoutineNameUniqueness(String routineName, List<Routine> routineList) {
        for (Routine routine : routineList) {
            if (routineName.equals(routine.getName())) {
                if (mRoutine.getId() != routine.getId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends the condition's tag and instance data to the config activity chosen by page index, and
     * remembers the condition for onActivityResult. With no config activity, or an unresolvable
     * one, the save button stays unclickable.
     */
    private void launchParamSetting(final RoutineCondition condition, int pageIndex) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName component = getConfigComponentNameAt(condition.getPackage(),
                condition.getConfigActivity(), pageIndex);
        intent.putExtra("tag", condition.getTag());
        if (condition.getInstance() != null) {
            intent.putExtra("intent_params", condition.getInstance().getParam());
            intent.putExtra("label_params", condition.getInstance().getLabelParams());
            intent.putExtra("is_negative", condition.getInstance().getIsNegative());
        }

        if (component != null) {
            intent.setComponent(component);
            mEditingCondition = condition;
            try {
                startActivityForResult(intent, REQUEST_CODE_UPDATE_CONDITION_INSTANCE);
            } catch (ActivityNotFoundException e) {
                RoutineLog.e(TAG, "launchParamSetting: activity not exist " + component);
            }
        } else {
            RoutineLog.d(TAG, "launchParamSetting invaild config " + pageIndex + component);
        }
    }

    /**
     * Same as the condition overload, but valid_state is added for invalid actions, and a missing
     * activity re-enables the save button.
     */
    private void launchParamSetting(final RoutineAction action, int pageIndex,
            boolean isInvalidAction) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName component = getConfigComponentNameAt(action.getPackage(),
                action.getConfigActivity(), pageIndex);
        intent.putExtra("tag", action.getTag());
        if (action.getInstance() != null) {
            intent.putExtra("intent_params", action.getInstance().getParam());
            intent.putExtra("label_params", action.getInstance().getLabelParams());
            intent.putExtra("is_negative", action.getInstance().getIsNegative());
            if (isInvalidAction) {
                intent.putExtra("valid_state", action.getInstance().getValidState());
            }
        }

        if (component != null) {
            intent.setComponent(component);
            mEditingAction = action;
            try {
                startActivityForResult(intent, REQUEST_CODE_UPDATE_ACTION_INSTANCE);
            } catch (ActivityNotFoundException e) {
                RoutineLog.e(TAG, "launchParamSetting: activity not exist " + component);
                enableSaveButton(true);
            }
        } else {
            RoutineLog.d(TAG, "launchParamSetting invaild config " + pageIndex + component);
        }
    }

    /**
     * configComponents is a semicolon-separated list. "a;b" with page 1 gives b, and with page 3
     * falls back to a; an empty string gives null.
     */
    private ComponentName getConfigComponentNameAt(String packageName, String configComponents,
            int pageIndex) {
        if (TextUtils.isEmpty(configComponents)) {
            RoutineLog.w(TAG, "getConfigComponentNameAt configActivity is null");
            return null;
        }
        String[] componentList = configComponents.split(";");
        String componentName =
                (componentList.length > pageIndex) ? componentList[pageIndex] : componentList[0];
        return Utils.makeComponent(packageName, componentName);
    }

    /**
     * An empty list counts as unmatched, so the save path asks for a condition rather than saving
     * without one.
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
     * Same rule for actions; an empty list fails, though the save click handles that case first by
     * opening the add screen.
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
     * Commit returns the stored copy, which replaces mRoutine and carries the new id, while update
     * writes in place. Any exception or a null result makes it return false without a toast or
     * result.
     */
    private boolean updateResult() {
        try {
            if (mStartType == 2 || mStartType == 4) {
                mRoutine = getRoutineManager().commit(mRoutine);
            } else {
                getRoutineManager().update(mRoutine);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (mRoutine == null) {
            RoutineLog.e(TAG, "updateResult : mRoutine is null");
            return false;
        }

        Toast.makeText(this, String.format(getResources().getString(R.string.target_saved),
                mRoutine.getName()), Toast.LENGTH_SHORT).show();
        Intent i = new Intent();
        i.putExtra("routine_id", mRoutine.getId());
        // The saved routine id goes back to the caller with RESULT_OK.
        setResult(Activity.RESULT_OK, i);

        mIsUpdatedResult = true;
        return true;
    }

    /**
     * Opens the add screen without a page_index extra.
     */
    private void startRoutineAddActivity(boolean isRecommendNameAlreadyUsed, String tag) {
        startRoutineAddActivity(isRecommendNameAlreadyUsed, tag, -1);
    }

    /**
     * Opens the add screen with the whole routine and its descriptive strings. CLEAR_TOP removes
     * activities above an existing add screen, and the result comes back as
     * REQUEST_CODE_ADD_ACTIVITY.
     */
    private void startRoutineAddActivity(boolean isRecommendNameAlreadyUsed, String tag,
            int targetTap) {
        Intent intent = new Intent(this, RoutineSettingsAddActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();

        // 0 is turned into 1 before it is passed on; the field keeps the new value, so later
        // checks here see 1 as well.
        mStartType = mStartType == 0 ? 1 : mStartType;
        bundle.putInt("DETAIL_START_TYPE", mStartType);
        bundle.putInt("ROUTINE_ID", mRoutine.getId());
        bundle.putString("NAME", mRoutine.getName());
        bundle.putString("ACTION", "action of " + mRoutine.getName());
        bundle.putString("CONDITION", "condition of " + mRoutine.getName());
        bundle.putString("delete_condition_tag", tag);
        bundle.putParcelable("routine", mRoutine);
        bundle.putBoolean("RECOMMEND_ITEM_NAME_ALREADY_USED", isRecommendNameAlreadyUsed);
        if (targetTap >= 0) {
            bundle.putInt("page_index", targetTap);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_ADD_ACTIVITY);
    }

    /**
     * Asks to fill in the first condition, with wording chosen by its tag. The positive button
     * marks a save in progress and opens that condition's config activity, and the dismiss
     * listener re-enables save only if it was not used.
     */
    private void showAddConditionConfirmDialog() {
        if (mAddConditionConfirmDialog != null) {
            mAddConditionConfirmDialog.dismiss();
            mAddConditionConfirmDialog = null;
        }

        String strContent;
        String conditionTag = mConditionList.get(0).getTag();

        switch (conditionTag) {
            case "time":
                strContent = getString(R.string.routine_detail_replace_condition_dialog_content_time);
                break;
            case "plugin_gps_location":
                strContent = getString(R.string.routine_detail_replace_condition_dialog_content_place);
                break;
            case "specify_bluetooth":
                strContent = getString(R.string.routine_detail_replace_condition_dialog_content_bluetooth);
                break;
            default:
                strContent = getString(R.string.routine_detail_activity_at_least_condition);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomThemeForDialog);
        builder.setMessage(strContent);
        builder.setPositiveButton(getString(R.string.routine_detail_replace_condition_dialog_add_button),
                new DialogInterface.OnClickListener() {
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
        // The listener is set after show(); it still runs, because dismissal happens after this
        // method returns.
        mAddConditionConfirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAddConditionConfirmDialog = null;
                if (!mIsSavingStart) {
                    enableSaveButton(true);
                }
            }
        });
    }

    /**
     * Shown for exception code 4, with wording by the first condition's tag. The positive button
     * swaps in the replacement condition if it is still not initiated, then saves or opens its
     * config screen.
     */
    private void showReplaceConditionDialog() {
        if (mReplaceConditionDialog != null) {
            mReplaceConditionDialog.dismiss();
            mReplaceConditionDialog = null;
        }

        String strContent;
        String conditionTag = mConditionList.get(0).getTag();

        switch (conditionTag) {

            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_probably_asleep":
                strContent = getString(R.string.routine_detail_replace_condition_dialog_content_time);
                break;
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_home_place":
                strContent = getString(R.string.routine_detail_replace_condition_dialog_content_place);
                break;
            default :
                strContent = getString(R.string.routine_detail_replace_condition_dialog_content_bluetooth);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomThemeForDialog);
        builder.setMessage(strContent);
        builder.setPositiveButton(getString(R.string.routine_detail_replace_condition_dialog_add_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        replaceNotInitiatedRunestoneCondition();

                        // The replacement can come without parameters, so a filled condition saves
                        // directly and an unfilled one sends the user to its config screen.
                        if (isMatchConditionParam()) {
                            saveRoutine();
                        } else {
                            if (!ArrayUtils.isEmpty(mConditionList)) {
                                launchParamSetting(mConditionList.get(0), 0);
                            }
                        }

                        mReplaceConditionDialog = null;
                        SAUtils.insertEventLog("005", "0068", null, null);
                    }
                });
        builder.setNegativeButton(R.string.cancel,  new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                SAUtils.insertEventLog("005", "0069", null, null);
            }
        });

        mReplaceConditionDialog = builder.create();
        mReplaceConditionDialog.show();
        // Every dismiss re-enables save, including after the positive button started saving or a
        // config activity.
        mReplaceConditionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                mReplaceConditionDialog = null;
                enableSaveButton(true);
            }
        });
    }

    /**
     * Shown when the name already exists. Edit reopens the rename dialog and cancel just closes;
     * dismissal re-enables save either way.
     */
    private void showUniqueNameDialog() {
        if (mUniqueNameDialog != null) {
            mUniqueNameDialog.dismiss();
            mUniqueNameDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomThemeForDialog);
        builder.setMessage(getString(R.string.routine_detail_activity_name_already_in_used,
                mRoutine.getName()));
        builder.setPositiveButton(getString(R.string.edit_name),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showEditRoutineNameDialog();
                        mUniqueNameDialog = null;
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mUniqueNameDialog = null;
                    }
                });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                enableSaveButton(true);
                mUniqueNameDialog = null;
            }
        });

        mUniqueNameDialog = builder.create();
        mUniqueNameDialog.show();
    }

    /**
     * Exports a single routine through ShareViaExportTask, passing parallel id and name lists of
     * one entry each.
     */
    private void shareRoutine(Routine routine) {
        if (routine == null) {
            RoutineLog.d(TAG, "shareRoutine: routine is null");
            return;
        }

        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ids.add(routine.getId());
        names.add(routine.getName());

        new ShareViaExportTask(this, ids, names).execute();
    }

    /**
     * The three flags are read together, so getRunestoneExceptionType sees one consistent set per
     * resume.
     */
    private void updateRuneStoneExceptionStatus() {
        mIsSamsungAccountSignedIn = TipCardUtils.checkSamsungAccountLoggedIn(mContext);
        mIsCustomizationServiceOn = TipCardUtils.isCustomizationServiceAgreed(mContext);
        mIsCustomizationServiceLocationOn = TipCardUtils.isCustomizationServiceLocationAgreed(mContext);
    }

    /*
    * Clears the instance extra of the pending trust_lock action after secure verification.
    * */
    private void updateUnlockActionIntanceExtra() {
        if (mInvalidUnlockAciton == null) {
            return;
        }

        if ("trust_lock".equals(mInvalidUnlockAciton.getTag())) {
            RoutineLog.d(TAG, "updateUnlockActionIntanceExtra");
            getRoutineManager().updateActionInstanceExtra(mContext, mInvalidUnlockAciton, null);
            mInvalidUnlockAciton = null;

            // Only a non-manual routine is re-enabled after the unlock extra is cleared.
            if (!mRoutine.isManualRoutine()){
                RoutineManager.getInstance(mContext).setEnableRoutine(mRoutine, true);
            }
        }
    }

    /**
     * Builds one card per condition, action or widget info, with the ripple shape set by position
     * and a warning icon that opens the matching exception dialog. Its list is swapped through
     * setItems rather than the ArrayAdapter's own storage.
     */
    private class DetailItemAdapter extends ArrayAdapter<RoutineUiObject> {
        private Context context = null;
        private List<RoutineUiObject> list = null;
        private int mLayoutId;
        HashMap<String, Boolean> mValidTPOMap;

        public DetailItemAdapter(@NonNull Context context, @LayoutRes int resource,
                @NonNull List<RoutineUiObject> objects) {
            super(context, resource, objects);
            this.context = context;
            this.list = objects;
            mLayoutId = resource;
            // TPO validity is read once at construction, so a new adapter, built in initView, is
            // needed to see later validity changes.
            mValidTPOMap = RuneStoneManager.getInstance(context).getValidTPOMap();
        }

        @NonNull @Override
        public View getView(int position, @Nullable View v, @NonNull ViewGroup parent) {
            View view;
            if (v == null) {
                LayoutInflater mLi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mLi.inflate(mLayoutId, parent, false);
            } else {
                view = v;
            }

            // Recycled views can carry a previous row's drawables, so they are cleared before the
            // position-based ripple is chosen.
            view.setForeground(null);
            view.setBackground(null);
            // A single row gets the all-corners ripple, the first row the top one, the last row
            // the bottom one and the rest the middle one.
            if (position == 0 && getCount() == 1) {
                view.setForeground(getDrawable(R.drawable.routine_ripple_effect_all));
            } else if (position == 0) {
                view.setForeground(getDrawable(R.drawable.routine_ripple_effect_top));
            } else if (position == getCount() - 1) {
                view.setForeground(getDrawable(R.drawable.routine_ripple_effect_bottom));
            } else {
                view.setForeground(getDrawable(R.drawable.routine_ripple_effect));
            }

            LinearLayout labelContainer = (LinearLayout) view.findViewById(R.id.routine_add_item_text_container);
            if (labelContainer != null) {
                labelContainer.setBackground(null);
            }

            TextView labelText = (TextView) view.findViewById(R.id.label_text);
            TextView bubbleText = (TextView) view.findViewById(R.id.bubble_text);
            ImageView iconView = (ImageView) view.findViewById(R.id.icon_image_view);
            ViewGroup validTpoImgContainer =
                    (ViewGroup) view.findViewById(R.id.routine_main_vaild_tpo_img_container);
            String actionTag = "";

            View divLine = view.findViewById(R.id.item_divider);
            divLine.setVisibility(View.VISIBLE);

            // An empty list returns the card with only the shared resets applied.
            if (list == null || list.size() <= 0) {
                return view;
            }

            RoutineUiObject item = list.get(position);

            if (item == null) {
                return view;
            }

            String label = "";
            Spannable params = null;
            // Action cards use the SepPreload label for the tag when it yields text, and otherwise
            // the item's enable label; a missing instance counts as empty params and not negated.
            if (item.mObject instanceof RoutineAction) {
                Drawable drawableIcon = item.mIcon;

                if (drawableIcon != null) {
                    iconView.setColorFilter(mIconLayoutColor,
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    iconView.setImageDrawable(drawableIcon);
                }

                label = item.mLabelText;
                actionTag = ((RoutineAction) item.mObject).getTag();
                String intentParams;
                int isNegative;
                String labelParams = "";
                if (((RoutineAction) item.mObject).getInstance() != null) {
                    intentParams = ((RoutineAction) item.mObject).getInstance().getParam();
                    isNegative = ((RoutineAction) item.mObject).getInstance().getIsNegative();
                } else {
                    intentParams = "";
                    isNegative = -1;
                }

                SepPreloadAction action = SepPreloadFactory.getActionByTag(actionTag);
                if (action != null) {
                    labelParams = action.getLabelParam(context, actionTag, intentParams, isNegative == 1);
                }

                if (!TextUtils.isEmpty(labelParams)) {
                    params = new SpannableStringBuilder(labelParams);
                } else {
                    params = item.mEnableLabel;
                }

                // A missing instance counts as valid state 0. The warning icon appears for a
                // negative state or an unsupported action.
                int validState = ((RoutineAction) item.mObject).getInstance() != null
                        ? ((RoutineAction) item.mObject).getInstance().getValidState() : 0;
                boolean isActionUnsupport = PolicyUtils.isUnsupportAction((RoutineAction) item.mObject);
                if (validState >= 0 && !isActionUnsupport) {
                    validTpoImgContainer.setVisibility(View.GONE);
                } else {
                    validTpoImgContainer.setVisibility(View.VISIBLE);
                }

                // The clicked object is stored as the view tag, so the shared listener can tell
                // conditions from actions.
                validTpoImgContainer.setOnClickListener(mValidTPOClickListener);
                validTpoImgContainer.setTag(item.mObject);

                if (position == list.size() - 1) {
                    divLine.setVisibility(View.GONE);
                }
            } else if (item.mObject instanceof RoutineCondition) {
                RoutineCondition condition = (RoutineCondition) item.mObject;
                Drawable drawableIcon = item.mIcon;

                if (drawableIcon != null) {
                    iconView.setColorFilter(mIconLayoutColor,
                            android.graphics.PorterDuff.Mode.SRC_IN);
                    iconView.setImageDrawable(drawableIcon);
                }

                label = item.mLabelText;

                actionTag = ((RoutineCondition) item.mObject).getTag();
                String intentParams;
                String labelParams = "";
                int isNegative;
                if (((RoutineCondition) item.mObject).getInstance() != null) {
                    intentParams = ((RoutineCondition) item.mObject).getInstance().getParam();
                    isNegative = ((RoutineCondition) item.mObject).getInstance().getIsNegative();
                } else {
                    intentParams = "";
                    isNegative = -1;
                }
                SepPreloadCondition conditionFactory =
                        SepPreloadFactory.getConditionByTag(((RoutineCondition) item.mObject).getTag());

                if (conditionFactory != null) {
                    labelParams = conditionFactory.getLabelParam(context, ((RoutineCondition) item.mObject).getTag(),
                            intentParams, isNegative == 1);
                }

                if (!TextUtils.isEmpty(labelParams)) {
                    params = new SpannableStringBuilder(labelParams);
                } else {
                    params = item.mEnableLabel;
                }

                if (condition.getTag().equals("runestone_time_occasion/context_work_place")
                        || condition.getTag().equals("runestone_time_occasion/context_home_place")
                        || condition.getTag().equals("runestone_time_occasion/context_school_place")) {
                    if ((TextUtils.isEmpty(params) || (params.toString().equals(getString(R.string.not_assigned)))
                            || params.toString().equals(getString(R.string.none_selected)))
                    ) {
                        item.mEnableLabel = new SpannableStringBuilder(
                                mContext.getString(R.string.context_condition_enabled_lable_automatic));
                        params = item.mEnableLabel;
                        final String sourceAddress =
                                RuneStoneManager.getInstance(mContext).getAddressFromAccount(((RoutineCondition) item.mObject).getTag());
                        if (!TextUtils.isEmpty(sourceAddress)) {
                            params = new SpannableStringBuilder(sourceAddress);
                            item.mEnableLabel = params;
                        } else {
                            // The lookup answers later. The listener rewrites the item's label and
                            // text, and after the next layout grows or shrinks the list height by
                            // the change in the bubble height, since the list is sized to its
                            // rows.
                            AddressUtils addressUtils = AddressUtils.getInstance(mContext);
                            addressUtils.setAddressResultListener(new AddressUtils.AddressResultListener() {
                                @Override
                                public void onResponse(final String address) {
                                    item.mEnableLabel = new SpannableStringBuilder(address);
                                    final int prevItemHeight = bubbleText.getHeight();
                                    final int prevTextLineCount = bubbleText.getLineCount();
                                    bubbleText.setText(address);

                                    bubbleText.getViewTreeObserver()
                                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override public void onGlobalLayout() {
                                                    bubbleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                    // If the line count didn't change, the list height
                                                    // is left alone. For example, a bubble going from 40
                                                    // to 80 pixels adds 40 to the list height.
                                                    if (prevTextLineCount == bubbleText.getLineCount()) {
                                                        return;
                                                    }

                                                    ViewGroup.LayoutParams layoutParams =
                                                            mConditionListView.getLayoutParams();

                                                    layoutParams.height = mConditionListView.getHeight()
                                                            + bubbleText.getHeight() - prevItemHeight;

                                                    mConditionListView.setLayoutParams(layoutParams);
                                                    mConditionListView.requestLayout();
                                                }
                                            });
                                }
                            });

                            addressUtils.getAddressFromLocation(((RoutineCondition) item.mObject).getTag());
                        }

                    } else if (!context.getString(R.string.context_condition_enabled_lable_automatic).equals(params.toString())) {
                        params = new SpannableStringBuilder
                                (context.getString(R.string.context_condition_enabled_label_im_at, params.toString()));
                    }
                }

                // A consent or validity problem shows the warning before an unsupported condition
                // is considered; otherwise the icon is hidden.
                if (getRunestoneExceptionType(condition) != 0) {
                    validTpoImgContainer.setVisibility(View.VISIBLE);
                } else if (PolicyUtils.isUnsupportConditon((RoutineCondition) item.mObject)) {
                    validTpoImgContainer.setVisibility(View.VISIBLE);
                } else {
                    validTpoImgContainer.setVisibility(View.GONE);
                }

                validTpoImgContainer.setOnClickListener(mValidTPOClickListener);
                validTpoImgContainer.setTag(condition);

                if (position == list.size() - 1) {
                    divLine.setVisibility(View.GONE);
                }
            } else if (item.mObject instanceof AppWidgetProviderInfo) {
                label = item.mLabelText;
                Drawable drawableIcon = item.mIcon;
                ImageView removeIcon = (ImageView) view.findViewById(R.id.remove_image_view);

                if (removeIcon != null) {
                    removeIcon.setVisibility(View.GONE);
                }

                if (drawableIcon != null) {
                    iconView.setImageDrawable(drawableIcon);
                }

                if (position == list.size() - 1) {
                    divLine.setVisibility(View.GONE);
                }
            }

            // For media_volume on tablets a tablet speaker label replaces the item's own label.
            if (bubbleText != null) {
                bubbleText.setText(params);
            }
            if ("media_volume".equals(actionTag) && Utils.isTabletModel()) {
                labelText.setText(mContext.getString(R.string.media_volume_on_tablet_speaker_action_label));
            } else {
                labelText.setText(label);
            }

            return view;
        }

        @Override
        public int getCount() {
            // Reads the adapter's own list so counts follow setItems.
            return (list != null) ? list.size() : 0;
        }

        @Nullable
        @Override
        public RoutineUiObject getItem(int position) {
            if (list != null && list.size() > position) {
                return list.get(position);
            }

            return null;
        }

        /**
         * Only swaps the list; callers must call notifyDataSetChanged for the cards to change.
         */
        public void setItems(ArrayList<RoutineUiObject> list) {
            this.list = list;
        }

        /**
         * For conditions the matching exception dialog is shown. An action with valid state -1
         * opens its config directly; for any other state a dialog is tried, and its config opens
         * with valid_state only if no dialog applies.
         */
        View.OnClickListener mValidTPOClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof RoutineCondition) {
                    RoutineCondition condition = (RoutineCondition) v.getTag();
                    showExceptionDialog(condition);
                } else if (v.getTag() instanceof RoutineAction) {
                    RoutineAction action = (RoutineAction) v.getTag();

                    if (action.getInstance().getValidState() == -1) {
                        launchParamSetting(action, 0, false);
                    } else {
                        if (!showExceptionDialog(action)) {
                            launchParamSetting(action, 0, true);
                        }
                    }
                }
            }
        };

        /**
         * Returns false when ActionInvalidDialogBuilder gives no builder. Only for trust_lock does
         * confirm code 1 remember the action and start credential verification.
         */
        private boolean showExceptionDialog(final RoutineAction action) {
            IExceptionDialogCallback callback;
            AbsExceptionDialogBuilder dialogBuilder = null;

            if (mExceptionDialog != null) {
                mExceptionDialog.dismiss();
                mExceptionDialog = null;
            }

            callback = new IExceptionDialogCallback() {
                @Override
                public void onClick(int code) {
                    if ("trust_lock".equals(action.getTag())) {
                        if (code == 1) {
                            mInvalidUnlockAciton = action;
                            startVerifyActivity();
                        }
                    }
                    mExceptionDialog = null;
                }
            };

            dialogBuilder = ActionInvalidDialogBuilder.getInvalidDialogBuilder(mContext, action,
                    callback);

            if (dialogBuilder != null) {
                mExceptionDialog = dialogBuilder.create();
                mExceptionDialog.show();
                return true;
            }

            return false;
        }

        /**
         * Shows the dialog picked by getDialogBuilder, replacing any open exception dialog; no
         * builder means no dialog.
         */
        private void showExceptionDialog(final RoutineCondition condition) {
            if (mExceptionDialog != null) {
                mExceptionDialog.dismiss();
                mExceptionDialog = null;
            }

            AbsExceptionDialogBuilder dialogBuilder = getDialogBuilder(condition);
            if (dialogBuilder != null) {
                mExceptionDialog = dialogBuilder.create();
                mExceptionDialog.show();
            }
        }

        private AbsExceptionDialogBuilder getDialogBuilder(final RoutineCondition condition) {
            AbsExceptionDialogBuilder dialogBuilder;
            IExceptionDialogCallback callback = new IExceptionDialogCallback() {
                @Override
                public void onClick(int code) {
                    mExceptionDialog = null;
                }
            };

            int runestoneType = getRunestoneExceptionType(condition);

            // An unsupported condition always gets the unsupported dialog, ahead of any consent
            // problem.
            if (PolicyUtils.isUnsupportConditon(condition)) {
                    dialogBuilder = new UnsupportConditionInvalidDialog(mContext,
                            R.style.CustomThemeForDialog, callback);
                    return dialogBuilder;
            }
            switch (runestoneType) {
                case 1:
                    dialogBuilder =
                            new SamsungAccountDialogBuilder(mContext, R.style.CustomThemeForDialog,
                                    callback);
                    break;
                case 2:
                    dialogBuilder =
                            new RunestoneOnDialogBuilder(mContext, R.style.CustomThemeForDialog,
                                    callback);
                    break;
                case 3:
                    dialogBuilder =
                            new CustomizationServiceLocationDialogBuilder(mContext,
                                    R.style.CustomThemeForDialog, callback);
                    break;
                // For code 4, confirm sends location conditions to the account location setup.
                // Others are replaced in slot 0 and the cards rebuilt.
                case 4:
                    IExceptionDialogCallback conditionCallback = new IExceptionDialogCallback() {
                        @Override public void onClick(int code) {
                            if (code == 1) {
                                if (RuneStoneUtils.isLocationContextCondition(condition.getTag())) {
                                    TipCardUtils.startSamsungAccountSetLocation(mContext,
                                            condition.getTag());
                                } else {
                                    replaceRunestoneCondition();
                                    mConditionAdapter.setItems(RoutineUiObject.
                                            covertToObjectList(mContext, mConditionList));
                                    mConditionAdapter.notifyDataSetChanged();
                                }
                            }
                            mExceptionDialog = null;
                        }
                    };

                    dialogBuilder =
                            new ConditionChangeDialogBuilder(mContext, R.style.CustomThemeForDialog,
                                    conditionCallback);
                    break;
                default:
                    dialogBuilder = null;
                    break;
            }

            return dialogBuilder;
        }

        /**
         * Returns 0 for non-context conditions. Otherwise: 1 if not signed in, 2 if customization
         * is off, 3 for location or car conditions without location consent, 4 for an invalid TPO
         * tag, and 0 otherwise.
         */
        private int getRunestoneExceptionType(RoutineCondition condition) {
            boolean isToAddContextCondition = RuneStoneUtils.isContextCondition(condition.getTag());
            if (!isToAddContextCondition) {
                return 0;
            }

            if (!mIsSamsungAccountSignedIn) {
                return 1;
            }

            if (!mIsCustomizationServiceOn) {
                return 2;
            }

            if (!mIsCustomizationServiceLocationOn
                    && (RuneStoneUtils.isLocationContextCondition(condition.getTag())
                    || RuneStoneUtils.isCarContextCondition(condition.getTag()))) {
                return 3;
            }

            if (isRunestoneConditionChanged(condition)) {
                return 4;
            }

            return 0;
        }

        /**
         * Only an explicit false in the TPO map counts; a tag absent from the map is not treated
         * as changed.
         */
        private boolean isRunestoneConditionChanged(RoutineCondition condition) {
            Boolean isValid = mValidTPOMap.get(condition.getTag());
            if (isValid != null && !isValid) {
                return true;
            }

            return false;
        }
    }
}
