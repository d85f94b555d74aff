/*
 * Shows the user's routines as two card grids, running and not running, below a list of tip cards,
 * and keeps both grids in step with routine state changes. Every onResume runs init, which creates
 * the state holder, loads routines into RoutineMainItem objects, splits and sorts them into the
 * two lists, wires the adapters and views, and restores a saved delete mode. It then starts
 * ValidTPOCheckTask to flag items with unusable conditions. A ContentObserver turns preference
 * changes into mHandler messages, which move one item between the grids with animations. The host
 * RoutineSettingsMainTabActivity drives the delete, select-all and share actions through listeners
 * registered here, and its back key leaves delete mode.
 */
package com.samsung.android.app.routines.settings;

import android.app.Activity;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateYAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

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
import com.samsung.android.app.routines.settings.tip.ScrollingDisableListView;
import com.samsung.android.app.routines.settings.tip.TipCard;
import com.samsung.android.app.routines.settings.tip.TipCardController;
import com.samsung.android.app.routines.settings.tip.TipCardListAdapter;
import com.samsung.android.app.routines.sharevia.ShareViaExportTask;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyRoutineSettingsFragment extends Fragment {
    private static final String TAG = MyRoutineSettingsFragment.class.getSimpleName();
    private static final int REQUEST_CODE_UPDATE_CONDITION_INSTANCE = 1;

    /**
     * State codes that the host activity passes to mRoutineDeleteModeClickListener.onClick.
     * SET_DELETE_MODE shares the default branch, so an unknown code also enters delete mode.
     */
    private static final int DELETE_MODE_SELECT_ALL = 1;
    private static final int DELETE_MODE_DELETE_BUTTON = 2;
    private static final int SET_DELETE_MODE = 3;
    private static final int DELETE_MODE_SHARE_BUTTON = 4;

    public static final String FRAGMENT_ARG_SCROLL_TO_ROUTINE = "scroll_to_routine";

    /** RunStone Exception */
    private static HashMap<String, Boolean> sValidTPOMap = new HashMap<>();
    /**
     * These three static flags are refreshed by updateRuneStoneExceptionStatus in onResume.
     * getRunestoneExceptionType reads them from the background thread of ValidTPOCheckTask.
     * Because they are static, every instance of this fragment shares them.
     */
    private static boolean sIsSamsungAccountSignedIn = false;
    private static boolean sIsCustomizationServiceOn = false;
    private static boolean sIsCustomizationServiceLocationOn = false;

    /**
     * Rebuilt by updateTipCardList whenever tips exist. removeTipCard looks cards up in it by tag,
     * so it must be set before any tip button can be pressed.
     */
    private TipCardListAdapter mTipCardAdapter;

    /**
     * Message codes for mHandler. MSG_UPDATE_RUNNING_STATE carries the routine id in its data
     * bundle under "ROUTINE_ID". MSG_UPDATE_LAYOUT_VISIBILITY carries it in arg1. The duration, in
     * milliseconds, is shared by the section slide and the header fade.
     */
    private final int MSG_UPDATE_RUNNING_STATE = 1;
    private final int MSG_UPDATE_ROUTINE_SERVICE_ENABLED_STATE = 2;
    private final int MSG_UPDATE_LAYOUT_VISIBILITY = 3;
    private final int DURATION_RUNNING_STATE_CHANGE_ANIMATION = 200;

    /**
     * Restored in onCreate from the state written by onSaveInstanceState and consumed by
     * initDeleteMode. Each checked list holds one entry per adapter position: 1 for checked and 0
     * for unchecked.
     */
    private boolean mInitDeleteMode;
    private ArrayList<Integer> mRunningItemCheckedList;
    private ArrayList<Integer> mNotRunningItemCheckedList;

    /**
     * Created in onResume and cancelled in onPause. cancel(false) does not interrupt a
     * doInBackground that is already running, but AsyncTask then skips onPostExecute.
     */
    private ValidTPOCheckTask mValidTPOCheckTask;

    /**
     * Holds the delete-mode flag and the last seen routine-service enabled value. initState
     * creates it only once, so both values survive later onResume calls. updateRoutineEnableState
     * compares the enabled value against the current setting to detect a change.
     */
    private class RoutineFragmentState {
        private boolean mIsRoutineServiceEnabled;
        private boolean mIsDeleteMode;

        public RoutineFragmentState(boolean isDeleteMode, boolean isRoutineServiceEnabled) {
            mIsDeleteMode = isDeleteMode;
            mIsRoutineServiceEnabled = isRoutineServiceEnabled;
        }

        public boolean isDeleteMode() {
            return mIsDeleteMode;
        }

        public boolean isRoutineServiceEnabled() {
            return mIsRoutineServiceEnabled;
        }

        public void setDeleteMode(boolean isDeleteMode) {
            this.mIsDeleteMode = isDeleteMode;
        }

        public void setRoutineEnabledState(boolean isRoutineServiceEnabled) {
            this.mIsRoutineServiceEnabled = isRoutineServiceEnabled;
        }
    }

    private RoutineFragmentState mRoutineFragmentState;

    private RoutineManager mRoutineManager;
    private Context mContext;
    private Activity mActivity;
    private View mRootView;
    private ArrayList<TipCard> mTipCardList;
    private ScrollingDisableListView mTipCardListView;
    private NestedScrollView mScrollView;
    private RoutineMainItemAdapter mNotRunningRoutineItemAdapter;
    private RelativeLayout mHeaderLayout;
    private TipCardController mTipCardController;
    private LinearLayout mRunningItemLayout;
    private LinearLayout mRunningItemCategoryLayout;
    private LinearLayout mNotRunningItemLayout;
    private LinearLayout mNoItemLayout;
    private RecyclerView mRunningItemRecyclerView;
    private RecyclerView mNotRunningItemRecyclerView;
    /**
     * Filled in initRecyclerView before setCardViewWidth runs. The column count and
     * RoutineMainItemDecoration both read it to get the screen width in dp as widthPixels /
     * density.
     */
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;
    private TextView mNotRunningCategoryTextView;
    private RoutineMainItemAdapter mRunningRoutineItemAdapter;
    private Bundle mFragmentArgs = null;
    /**
     * Holds every item, rebuilt in place by convertRoutinesToRoutineMainItems. The running and
     * not-running lists below partition it and are handed to the two adapters in initAdapter.
     * updateRoutineRunningState moves items between those two lists; deletion removes items from
     * this list as well.
     */
    private List<RoutineMainItem> mRoutineMainItemList = new ArrayList<>();

    private List<RoutineMainItem> mRunningRoutineMainItemList = new ArrayList<>();
    private List<RoutineMainItem> mNotRunningRoutineMainItemList = new ArrayList<>();
    private RoutineMainRecyclerViewDefaultItemAnimator mRunningAnimator;
    private RoutineMainRecyclerViewDefaultItemAnimator mNotRunningAnimator;

    /**
     * Runs the list updates on the fragment's handler instead of inside the observer callback. A
     * running-state message moves one item between grids. A service-enabled message refreshes
     * section visibility and rebuilds the tip cards. A layout-visibility message arrives after a
     * move animation ends, or after a failed one, and updates visibility before fading the section
     * headers.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_RUNNING_STATE:
                    Bundle data = msg.getData();
                    // The id stays -1 when no bundle is attached, and updateRoutineRunningState
                    // rejects negative ids.
                    int id = -1;
                    if (data != null) {
                        id = data.getInt("ROUTINE_ID");
                    }
                    updateRoutineRunningState(id);
                    break;
                case MSG_UPDATE_ROUTINE_SERVICE_ENABLED_STATE:
                    updateLayoutVisible();
                    updateTipCardList(true);
                    break;
                case MSG_UPDATE_LAYOUT_VISIBILITY:
                    // arg1 is set to the routine id by handleRunningStateChangeAnimation or by the
                    // animation error paths in updateRoutineRunningState.
                    int id2 = msg.arg1;
                    updateLayoutVisible();
                    startLayoutAnimation(id2);
                    break;
                default:
                    break;
            }
        }
    };

    public MyRoutineSettingsFragment() {
        super();
    }

    private View.OnClickListener mGoToTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            scrollToTop();
        }
    };

    private Button mGoToTop;
    /**
     * Fades the go-to-top button in once the scroll view moves past 1 pixel, and fades it out at 0
     * or 1. The current visibility is checked first, so each fade plays only on a transition and
     * not on every scroll event.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangeListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mGoToTop.getVisibility() == View.GONE && mScrollView.getScrollY() > 1) {
                mGoToTop.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));
                mGoToTop.setVisibility(View.VISIBLE);
            } else if (mGoToTop.getVisibility() == View.VISIBLE && mScrollView.getScrollY() <= 1) {
                mGoToTop.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out));
                mGoToTop.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Stores "false" under the key "tip_card_pref" plus the tag; for example, tag "tip_add_place"
     * gives "tip_card_pref" + "tip_add_place". The card is then removed and the tag is logged.
     */
    private TipCardListAdapter.TipcardCloseButtonClickListener mTipCardCloseButtonListener = new TipCardListAdapter
            .TipcardCloseButtonClickListener() {
        @Override
        public void onClick(String tag) {
            Utils.putSharedPrefsData(mContext, "tip_card_pref" + tag, Boolean.toString(false));
            removeTipCard(tag);
            SAUtils.insertEventLog("001", "0031", tag, null);
        }
    };

    /**
     * Each known tag opens its matching settings screen or applies its action. Every case,
     * including unknown tags, falls through to removeTipCard, so the tapped card leaves the list.
     */
    private TipCardListAdapter.TipcardSettingButtonClickListener mTipCardSettingButtonListener = new TipCardListAdapter
            .TipcardSettingButtonClickListener() {
        @Override
        public void onClick(String tag) {
            switch (tag) {
                case "tip_samsung_account":
                    TipCardUtils.startSamsungAccountLogin(mContext);
                    SAUtils.insertEventLog("001", "0032", null, null);
                    break;
                case "tip_custom_service":
                    RuneStoneUtils.startCSActivity(mContext);
                    SAUtils.insertEventLog("001", "0035", null, null);
                    break;
                case "tip_location_on":
                    TipCardUtils.startLocationSetting(mContext);
                    SAUtils.insertEventLog("001", "0036", null, null);
                    break;
                case "tip_add_place":
                    TipCardUtils.startAddPlaceSetting(mContext);
                    SAUtils.insertEventLog("001", "0037", null, null);
                    break;
                case "tip_enable_routine":
                    Utils.setRoutineEnable(mContext, true);
                    break;
                // Besides enabling the home icon, this records "true" under "add_icon_app_screen"
                // and shows a toast built around the app name.
                case "tip_add_routine_icon":
                    Utils.setEnableRoutineHomeIcon(mContext, true);
                    Utils.putSharedPrefsData(
                            mContext,
                            "add_icon_app_screen",
                            Boolean.toString(true));
                    Toast.makeText(mContext, mContext.getString(R.string.routine_tip_add_routines_icon_toast_text,
                            mContext.getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
                    SAUtils.insertEventLog("001", "0033", null, null);
                    break;
                case "tip_scanning_wifi":
                    TipCardUtils.startImproveAccuracySetting(mContext);
                    break;
                case "tip_improve_location_accuracy":
                    TipCardUtils.startGoogleLocationAccuracySetting(mContext);
                    break;
                case "tip_turn_off_psm":
                    TipCardUtils.startPSMModeSetting(mContext);
                    break;
                default:
                    break;
            }
            removeTipCard(tag);
        }
    };

    /**
     * Registered in onCreate on RoutineContentProvider.PREFENCE_URI with descendants included, and
     * unregistered in onDestroy. Callbacks arrive on a Handler created when the fragment is
     * constructed.
     */
    private ContentObserver mRoutinesPreferenceListener = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (Constants.DEBUG) {
                RoutineLog.d(TAG, "onChange: " + selfChange + " /// " + uri);
            }
            // A null URI returns before updateRoutineEnableState, so it does not trigger the
            // enabled-state check either.
            if (uri == null) {
                return;
            }

            // Check Adapter
            if (mRunningRoutineItemAdapter == null || mNotRunningRoutineItemAdapter == null) {
                RoutineLog.d(TAG, "RoutinesPrefenceListener: adapter not initiated");
                return;
            }

            // makeUriKey reduces the last path segment to its prefix. For example,
            // ".../preference/routine_toggle_shared_prefs_12" gives the key
            // "routine_toggle_shared_prefs_", and getToggledId then gives 12.
            String key = makeUriKey(uri);

            switch (key) {
                case "routine_toggle_shared_prefs_":
                    int id = getToggledId(uri);
                    sendRunningStateChangedMsg(id);
                    break;
                case "routine_action_state_changed_":
                    // An action-state change refreshes the item's action view and validity, then
                    // goes through the same running-state message, so the item may also move
                    // between grids.
                    int idOfStateChanged = getStateChangedId(uri);
                    RoutineMainItem mainItem = getMainItemByRoutineId(mRoutineMainItemList, idOfStateChanged);

                    if (mainItem != null) {
                        RoutineManager.getInstance(mContext).refreshActionView(mainItem.getRoutine());
                        mainItem.refreshActionValidState();
                        sendRunningStateChangedMsg(idOfStateChanged);
                    }
                    break;
                default:
                    break;
            }
            // Runs for every non-null URI once the adapters exist, including unmatched keys. Any
            // preference change therefore rechecks the routine service setting.
            updateRoutineEnableState();
        }

        // Posts a message only when the setting differs from the stored value. Repeated
        // notifications with the same value cause no redraw.
        private void updateRoutineEnableState() {
            boolean isRoutineServiceEnabled = Utils.isRoutineServiceEnable(mContext);

            if (mRoutineFragmentState.isRoutineServiceEnabled() != isRoutineServiceEnabled) {
                RoutineLog.d(TAG, "RoutinesPrefenceListener: " + isRoutineServiceEnabled);
                mRoutineFragmentState.setRoutineEnabledState(isRoutineServiceEnabled);
                sendRoutineEnabledStateChangedMsg();
            }
        }
    };

    /**
     * Reloads the tips from the controller on every call and builds a fresh adapter wired to both
     * button listeners. initOn is passed straight to the adapter. An empty or null list hides both
     * the header and the list view.
     */
    public void updateTipCardList(boolean initOn) {
        initTipCardList();

        if (mTipCardList != null && mTipCardList.size() > 0) {
            mHeaderLayout.setVisibility(View.VISIBLE);
            mTipCardAdapter = new TipCardListAdapter(
                    mContext, R.layout.routine_tip_card_layout, mTipCardList, initOn);
            mTipCardAdapter.setOnSettingButtonClickListener(mTipCardSettingButtonListener);
            mTipCardAdapter.setOnCloseButton(mTipCardCloseButtonListener);
            mTipCardListView.setAdapter(mTipCardAdapter);
            mTipCardListView.setVisibility(View.VISIBLE);

        } else {
            mTipCardListView.setVisibility(View.GONE);
            mHeaderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the last non-null bundle in mFragmentArgs; a null argument leaves the earlier value in
     * place.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mFragmentArgs = args;
        }
    }

    /**
     * Keeps the context and host activity, then pads the bottom of the no-item layout to follow
     * the app bar collapse. The padding is totalScrollRange + verticalOffset. For example, with a
     * range of 300 px and an offset of -100, the padding is 200; fully collapsed at -300, it is 0.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        final AppBarLayout mAppBarLayout = mActivity.findViewById(R.id.app_bar);

        // When the host layout has no app_bar view, no listener is added and the no-item padding
        // never changes.
        if (mAppBarLayout == null) {
            RoutineLog.d(TAG, "onAttach: appbar is null");
            return;
        }

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mNoItemLayout != null) {
                    if (mNoItemLayout.getVisibility() == View.VISIBLE) {
                        mNoItemLayout.setPadding(0, 0, 0, appBarLayout.getTotalScrollRange() + verticalOffset);
                    }
                }
            }
        });
    }

    /**
     * Restores the delete-mode flag and both checked lists saved by onSaveInstanceState. They are
     * applied later by initDeleteMode, once the adapters hold items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoutineLog.d(TAG, "onCreate");

        JSONUtils.makeJson();

        if (savedInstanceState != null) {
            mInitDeleteMode = savedInstanceState.getBoolean("is_delete_mode", false);
            mRunningItemCheckedList = savedInstanceState.getIntegerArrayList("running_item_checked_list");
            mNotRunningItemCheckedList = savedInstanceState
                    .getIntegerArrayList("not_running_item_checked_list");
        }
        // Registered here so that it pairs with the unregister call in onDestroy, and so it keeps
        // receiving changes while the fragment is paused.
        getContext().getContentResolver().registerContentObserver(
                RoutineContentProvider.PREFENCE_URI, true, mRoutinesPreferenceListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.my_routine_settings_fragment_layout, container, false);
        return mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RoutineLog.d(TAG, "Count : " + getRoutineManager().getRoutineCount());
    }

    /**
     * Writes nothing unless delete mode is active, so on restore getBoolean falls back to false
     * and delete mode stays off. Otherwise each adapter's items are recorded by position; for
     * example, running items [checked, unchecked, checked] become [1, 0, 1].
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        ArrayList<Integer> runningItemCheckedList = new ArrayList<>();
        ArrayList<Integer> notRunningItemCheckedList = new ArrayList<>();
        if (mRoutineFragmentState == null || !mRoutineFragmentState.isDeleteMode()) {
            return;
        }

        for (RoutineMainItem item : mRunningRoutineItemAdapter.getRoutineMainItemList()) {
            RoutineLog.d(TAG, "onSaveInstanceState : item.isCheckboxChecked()" + item.isCheckboxChecked());
            runningItemCheckedList.add(item.isCheckboxChecked() ? 1 : 0);
        }

        for (RoutineMainItem item : mNotRunningRoutineItemAdapter.getRoutineMainItemList()) {
            RoutineLog.d(TAG, "onSaveInstanceState : item.isCheckboxChecked()" + item.isCheckboxChecked());
            notRunningItemCheckedList.add(item.isCheckboxChecked() ? 1 : 0);
        }
        outState.putBoolean("is_delete_mode", mRoutineFragmentState.isDeleteMode());
        outState.putIntegerArrayList("running_item_checked_list", runningItemCheckedList);
        outState.putIntegerArrayList("not_running_item_checked_list", notRunningItemCheckedList);
    }

    /**
     * Rebuilds the whole screen on every resume. The static flags are refreshed before the task
     * starts because the task's doInBackground reads them through getRunestoneExceptionType.
     */
    @Override
    public void onResume() {
        super.onResume();
        init();
        // Must run on the main thread before execute(); doInBackground only reads these flags.
        updateRuneStoneExceptionStatus(mContext);
        mValidTPOCheckTask = new ValidTPOCheckTask(
                MyRoutineSettingsFragment.this, mRunningRoutineItemAdapter);
        mValidTPOCheckTask.execute();
    }

    /**
     * Cancels the check so a paused fragment gets no adapter refresh from onPostExecute. A fresh
     * task starts on the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mValidTPOCheckTask != null) {
            mValidTPOCheckTask.cancel(false);
            mValidTPOCheckTask = null;
        }
    }

    /**
     * Detaches the go-to-top click and scroll listeners set up in initView, and unregisters the
     * observer added in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGoToTop != null) {
            mGoToTop.setOnClickListener(null);
        }
        if (mScrollView != null) {
            mScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangeListener);
        }
        getContext().getContentResolver().unregisterContentObserver(mRoutinesPreferenceListener);
    }

    /**
     * Caches the RoutineManager singleton. The delete branch of mRoutineDeleteModeClickListener
     * uses mRoutineManager directly, relying on initRoutineList having called this first.
     */
    private RoutineManager getRoutineManager() {
        if (mRoutineManager == null) {
            mRoutineManager = RoutineManager.getInstance(mContext);
        }
        return mRoutineManager;
    }

    /**
     * Order matters here. The state must exist before convertRoutinesToRoutineMainItems reads
     * delete mode. The routine and tip lists must be loaded before initAdapter hands them out. The
     * views need the adapters. The delete-mode restore comes last because it checks boxes on
     * populated adapters.
     */
    private void init() {
        initState();
        initRoutineList();
        initTipCardList();
        initAdapter();
        initView();
        initDeleteMode();
    }

    /**
     * Created once with delete mode off. On the first resume, convertRoutinesToRoutineMainItems
     * therefore skips its delete-mode branch, which needs adapters that do not exist yet.
     */
    private void initState() {
        if (mRoutineFragmentState == null) {
            mRoutineFragmentState = new RoutineFragmentState(
                    false,
                    Utils.isRoutineServiceEnable(mContext));
        }
    }

    /**
     * initLayout and initOtherView must set the section and tip views before updateTipCardList and
     * updateLayoutVisible change their visibility.
     */
    private void initView() {
        initLayout();
        initRecyclerView();
        initOtherView();
        initGoToTop();
        updateTipCardList(true);
        updateLayoutVisible();
    }

    /**
     * Acts only when the saved state had delete mode on and the host activity still reports delete
     * mode. It reapplies the saved checks, then enters delete mode through SET_DELETE_MODE with
     * isCheck true, which ticks select-all only when exactly one item exists.
     */
    private void initDeleteMode() {
        if (!mInitDeleteMode) {
            RoutineLog.d(TAG, "initDeleteMode: skipped.");
            return;
        }

        RoutineSettingsMainTabActivity parentTapActivity = ((RoutineSettingsMainTabActivity) getActivity());

        if (parentTapActivity == null) {
            return;
        }

        if (!parentTapActivity.getDeleteMode()) {
            return;
        }

        setCheckBox(mRunningItemCheckedList, mRunningRoutineItemAdapter);
        setCheckBox(mNotRunningItemCheckedList, mNotRunningRoutineItemAdapter);
        mRoutineDeleteModeClickListener.onClick(SET_DELETE_MODE, true);
    }

    /**
     * Applies saved 1/0 flags to the adapter items by position. Null arguments and empty lists do
     * nothing.
     */
    private void setCheckBox(ArrayList<Integer> checkBoxList, RoutineMainItemAdapter itemAdapter) {
        if (checkBoxList == null || itemAdapter == null) {
            RoutineLog.d(TAG, "setCheckBox: parameter is null.");
            return;
        }

        if (checkBoxList.isEmpty()) {
            return;
        }

        // nextIndex is read before next() so the saved flag and the adapter item line up. The loop
        // stops once the saved list is longer than the adapter list. For example, saved [1, 0, 1]
        // against two items checks item 0, unchecks item 1 and ignores the third flag. A shorter
        // saved list leaves the remaining items untouched.
        for (ListIterator<Integer> listIterator = checkBoxList.listIterator(); listIterator.hasNext(); ) {
            int nextIndex = listIterator.nextIndex();
            if (nextIndex >= itemAdapter.getRoutineMainItemList().size()) {
                break;
            }

            RoutineMainItem currentRoutineItem = (RoutineMainItem) itemAdapter.getRoutineMainItemList().get(nextIndex);
            currentRoutineItem.setIsCheckboxChecked((int) listIterator.next() == 1);
        }
    }

    /**
     * Collects the scroll view, header, tip list, empty-state and category views, then registers
     * this fragment's listeners with the host activity.
     */
    private void initOtherView() {
        mScrollView = mRootView.findViewById(R.id.routine_recycler_view);
        // initView runs on every resume and configuration change, so the listener is removed
        // before it is added to keep a single registration.
        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangeListener);
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangeListener);
        mHeaderLayout = mRootView.findViewById(R.id.routine_settings_main_fragment_header_layout);
        mTipCardListView = mRootView.findViewById(R.id.routine_tip_card_list);
        mNoItemLayout = mRootView.findViewById(R.id.routine_no_item_layout);
        mNotRunningCategoryTextView = mRootView
                .findViewById(R.id.routine_settings_main_fragment_not_running_textview);
        mRunningItemCategoryLayout = mRootView.findViewById(R.id.routine_main_running_category_layout);
        initParentTapActivity();
    }

    /**
     * Picks the light or dark go-to-top background from the night-mode setting each time the view
     * is set up.
     */
    private void initGoToTop() {
        mGoToTop = mRootView.findViewById(R.id.go_to_top);
        mGoToTop.setOnClickListener(mGoToTopClickListener);
        if (!Utils.isNightMode(mContext)) {
            mGoToTop.setBackground(getResources().getDrawable(R.drawable.sem_go_to_top_light));
        } else {
            mGoToTop.setBackground(getResources().getDrawable(R.drawable.sem_go_to_top_dark));
        }
    }

    /**
     * Hands the delete-mode and back-key listeners to the host. It does nothing when the fragment
     * has no activity. The cast assumes the host is RoutineSettingsMainTabActivity.
     */
    private void initParentTapActivity() {
        RoutineSettingsMainTabActivity parentTapActivity = ((RoutineSettingsMainTabActivity) getActivity());
        if (parentTapActivity == null) {
            return;
        }

        parentTapActivity.setOnClickListenerOfDeleteMode(mRoutineDeleteModeClickListener);
        parentTapActivity.setOnKeyBackPressedListener(mKeyBackPressed);
    }

    /**
     * Posted to the scroll view's queue so it runs after pending layout work. It calls fling(0)
     * and then smoothScrollTo back to the top.
     */
    public void scrollToTop() {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fling(0);
                mScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    public int getRoutineMainItemCount() {
        return mRoutineMainItemList.size();
    }

    public int getRunningRoutineMainItemCount() {
        return mRunningRoutineMainItemList.size();
    }

    public int getNotRunningRoutineMainItemCount() {
        return mNotRunningRoutineMainItemList.size();
    }

    /**
     * Returns an empty string when no routine is running; otherwise it returns the name of the
     * first item in the sorted running list.
     */
    public String getFirstRunningRoutineName() {
        if (!mRunningRoutineMainItemList.isEmpty()) {
            return mRunningRoutineMainItemList.get(0).getRoutine().getName();
        }
        return "";
    }

    /**
     * Called from updateLayoutVisible on every refresh. It needs mActivity, which onAttach sets.
     */
    public void setBigToolbarTitle() {
        ((RoutineSettingsMainTabActivity) mActivity).setBigToolbarTitle();
    }

    /**
     * Runs after the lists have been updated, with id naming the moved routine. If the routine now
     * sits in the running list and is its only entry, both headers fade in. An empty running list
     * fades its header out. The not-running header fades out when that list is empty, or fades in
     * when the moved item is its only entry. For example, one routine starting while three are
     * idle leaves running 1 and idle 2, so both headers fade in.
     */
    private void startLayoutAnimation(int id) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.my_routine_category_fade_in);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.my_routine_category_fade_out);

        boolean isOneDecreasedToRunningList = false;
        boolean isOneIncreasedToNotRunningList = false;
        RoutineMainItem movedToNotRunningMainItem = getMainItemByRoutineId(mRunningRoutineMainItemList, id);
        if (movedToNotRunningMainItem != null) {
            isOneDecreasedToRunningList = mRunningRoutineMainItemList.size() == 1;
        } else {
            RoutineMainItem movedToRunningMainItem = getMainItemByRoutineId(mNotRunningRoutineMainItemList, id);
            if (movedToRunningMainItem != null) {
                isOneIncreasedToNotRunningList = mNotRunningRoutineMainItemList.size() == 1;
            }
        }

        // Both checks read sizes after the move, so a size of 0 means the last item just left that
        // section.
        if (mRunningRoutineMainItemList.size() == 0) {
            mRunningItemCategoryLayout.startAnimation(fadeOutAnimation);
            mNotRunningCategoryTextView.startAnimation(fadeInAnimation);
        } else if (isOneDecreasedToRunningList) {
            mRunningItemCategoryLayout.startAnimation(fadeInAnimation);
            mNotRunningCategoryTextView.startAnimation(fadeInAnimation);
        }

        if (mNotRunningRoutineMainItemList.size() == 0) {
            mNotRunningCategoryTextView.startAnimation(fadeOutAnimation);
        } else if (isOneIncreasedToNotRunningList) {
            mNotRunningCategoryTextView.startAnimation(fadeInAnimation);
        }
    }

    /**
     * Hides each section when its list is empty and shows the no-item layout only when both are
     * empty. It then updates the toolbar title and refreshes both adapters, so it needs all three
     * layouts and both adapters set up.
     */
    private void updateLayoutVisible() {
        if (mRunningRoutineMainItemList.size() == 0) {
            mRunningItemLayout.setVisibility(View.GONE);
        } else {
            mRunningItemLayout.setVisibility(View.VISIBLE);
        }

        if (mNotRunningRoutineMainItemList.size() == 0) {
            mNotRunningItemLayout.setVisibility(View.GONE);
        } else {
            mNotRunningItemLayout.setVisibility(View.VISIBLE);
        }

        // Both lists empty is the only case that shows the no-item layout; one non-empty list
        // hides it.
        if (mRunningRoutineMainItemList.size() == 0 && mNotRunningRoutineMainItemList.size() == 0) {
            mNoItemLayout.setVisibility(View.VISIBLE);
        } else {
            mNoItemLayout.setVisibility(View.GONE);
        }

        setBigToolbarTitle();

        mRunningRoutineItemAdapter.refresh();
        mNotRunningRoutineItemAdapter.refresh();
        mRunningRoutineItemAdapter.notifyDataSetChanged();
        mNotRunningRoutineItemAdapter.notifyDataSetChanged();
    }

    private void initLayout() {
        mRunningItemLayout = mRootView.findViewById(R.id.routine_settings_main_fragment_running_layout);
        mNotRunningItemLayout = mRootView.findViewById(R.id.routine_settings_main_fragment_not_running_layout);

        View rootChunkContainer = mRootView.findViewById(R.id.root_chunk_container);
        Utils.setRoundedCornerNColor(mContext, rootChunkContainer, 15);
    }

    /**
     * Uses one column below 250 dp of screen width and two otherwise. For example, 1080 px at
     * density 3 is 360 dp, giving two columns; 720 px at density 3 is 240 dp, giving one. In the
     * two-column path, a decoration at index 0 is removed before a new one is added, so repeated
     * calls do not stack spacing. The one-column path leaves existing decorations alone.
     */
    private void setCardViewWidth() {

        int spanCount;
        // The float cast keeps the fractional dp width, so 749 px at density 3 gives 249.67 dp and
        // still selects one column.
        if ((((float) displayMetrics.widthPixels) / displayMetrics.density < 250)) {
            spanCount = 1;
        } else {
            spanCount = 2;
            if (mRunningItemRecyclerView.getItemDecorationCount() > 0) {
                mRunningItemRecyclerView.removeItemDecorationAt(0);
            }

            if (mNotRunningItemRecyclerView.getItemDecorationCount() > 0) {
                mNotRunningItemRecyclerView.removeItemDecorationAt(0);
            }
            mRunningItemRecyclerView.addItemDecoration(new RoutineMainItemDecoration(mRunningRoutineItemAdapter));
            mNotRunningItemRecyclerView.addItemDecoration(new RoutineMainItemDecoration(mNotRunningRoutineItemAdapter));
        }

        mRunningItemRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        mNotRunningItemRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
    }

    /**
     * Rebuilds the adapters and views so the column count and go-to-top theme follow the new
     * configuration. The routine lists are not reloaded here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        initAdapter();
        initView();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reads the display metrics before setCardViewWidth needs them, then attaches both adapters
     * and new item animators. This runs on every resume and configuration change.
     */
    private void initRecyclerView() {

        displayMetrics = new DisplayMetrics();
        windowManager = (WindowManager) mContext.getSystemService(Activity.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        mRunningItemRecyclerView = mRootView.findViewById(R.id.routine_settings_main_fragment_running_recycler_view);
        mNotRunningItemRecyclerView = mRootView.findViewById(R.id.routine_settings_main_fragment_not_running_recycler_view);

        setCardViewWidth();

        // RecyclerView.Adapter throws when stable ids are changed while observers are registered.
        // After the first attach, the adapter already has observers, so the flag is set only
        // before that.
        if (!mRunningRoutineItemAdapter.hasObservers()) {
            mRunningRoutineItemAdapter.setHasStableIds(true);
        }
        if (!mNotRunningRoutineItemAdapter.hasObservers()) {
            mNotRunningRoutineItemAdapter.setHasStableIds(true);
        }
        mRunningItemRecyclerView.setAdapter(mRunningRoutineItemAdapter);
        mNotRunningItemRecyclerView.setAdapter(mNotRunningRoutineItemAdapter);

        mRunningAnimator = new RoutineMainRecyclerViewDefaultItemAnimator(mContext);
        mNotRunningAnimator = new RoutineMainRecyclerViewDefaultItemAnimator(mContext);
        mRunningItemRecyclerView.setItemAnimator(mRunningAnimator);
        mNotRunningItemRecyclerView.setItemAnimator(mNotRunningAnimator);
    }

    /**
     * The controller is created once; each call reloads it and takes its current tip list.
     */
    private void initTipCardList() {
        if (mTipCardController == null) {
            mTipCardController = new TipCardController(mContext);
        }

        mTipCardController.loadTipCard();
        mTipCardList = mTipCardController.getTipcardList();
    }

    /**
     * Removes the card from the current list, then calls updateTipCardList, which reloads
     * mTipCardList from the controller. Whether the card stays hidden therefore depends on what
     * loadTipCard returns.
     */
    private void removeTipCard(String tag) {
        TipCard tipCard = mTipCardAdapter.getItemByTag(tag);
        mTipCardList.remove(tipCard);
        mTipCardAdapter.notifyDataSetChanged();
        updateTipCardList(true);
    }

    /**
     * Loads the routine list, turns it into items, then partitions and sorts those items into the
     * running and not-running lists.
     */
    private void initRoutineList() {
        getRoutineManager();
        convertRoutinesToRoutineMainItems(RoutineManager.getRoutineList(getContext(), false, true), mRoutineMainItemList);
        initMainItemLists(mRoutineMainItemList);
    }

    /**
     * The adapters are created once and reused. The item lists and click listeners are reassigned
     * on every call, so a rebuilt list reaches the adapters on each resume or configuration
     * change. A tip adapter is created here only if updateTipCardList has not made one.
     */
    private void initAdapter() {
        if (mRunningRoutineItemAdapter == null) {
            mRunningRoutineItemAdapter = new RoutineMainItemAdapter(mContext);
        }
        if (mNotRunningRoutineItemAdapter == null) {
            mNotRunningRoutineItemAdapter = new RoutineMainItemAdapter(mContext);
        }
        if (mTipCardAdapter == null) {
            mTipCardAdapter = new TipCardListAdapter(
                    mContext, R.layout.routine_tip_card_layout, mTipCardList, true);
        }
        mRunningRoutineItemAdapter.setRoutineMainItemList((ArrayList) mRunningRoutineMainItemList);
        mNotRunningRoutineItemAdapter.setRoutineMainItemList((ArrayList) mNotRunningRoutineMainItemList);
        mRunningRoutineItemAdapter.setOnClickListener(mRoutineItemClickListener);
        mRunningRoutineItemAdapter.setOnLongClickListener(mRoutineItemLongClickListener);

        mNotRunningRoutineItemAdapter.setOnClickListener(mRoutineItemClickListener);
        mNotRunningRoutineItemAdapter.setOnLongClickListener(mRoutineItemLongClickListener);
        mRunningRoutineItemAdapter.refresh();
        mRunningRoutineItemAdapter.notifyDataSetChanged();
        mNotRunningRoutineItemAdapter.refresh();
        mNotRunningRoutineItemAdapter.notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list objects rather than replacing them, so the adapters
     * that were given these lists see the new content. Items with a null routine are skipped.
     * Running state is read from Routine.isRunning at the time of the call.
     */
    private void initMainItemLists(List<RoutineMainItem> mainItems) {
        RoutineLog.d(TAG, "initMainItemLists");
        if (mRunningRoutineMainItemList == null) {
            mRunningRoutineMainItemList = new ArrayList<>();
        }
        if (mNotRunningRoutineMainItemList == null) {
            mNotRunningRoutineMainItemList = new ArrayList<>();
        }
        mRunningRoutineMainItemList.clear();
        mNotRunningRoutineMainItemList.clear();

        // Each item goes into exactly one of the two lists based on isRunning.
        for (RoutineMainItem item : mainItems) {

            if (item == null || item.getRoutine() == null) {
                continue;
            }

            if (item.getRoutine().isRunning(mContext)) {
                mRunningRoutineMainItemList.add(item);
            } else {
                mNotRunningRoutineMainItemList.add(item);
            }
        }
        // Not-running items are ordered manual first, then enabled, then disabled, each by
        // descending id. Running items are ordered by most recent toggle time.
        Collections.sort(mNotRunningRoutineMainItemList, mNotRunningItemComparator);
        Collections.sort(mRunningRoutineMainItemList, mRunningItemComparator);
    }

    /**
     * Each new item is inserted at index 0, which reverses the input order: [A, B, C] becomes [C,
     * B, A]. The caller passes mRoutineMainItemList, which is cleared and refilled in place.
     */
    private void convertRoutinesToRoutineMainItems(List<Routine> oldRoutineList,
                                                   List<RoutineMainItem> routineMainItemList) {
        if (routineMainItemList == null) {
            routineMainItemList = new ArrayList<>();
        } else {
            routineMainItemList.clear();
        }

        for (int i = 0; i < oldRoutineList.size(); i++) {
            Routine routine = oldRoutineList.get(i);
            RoutineMainItem item = new RoutineMainItem(routine);
            // In delete mode, each routine keeps the checkbox state it had in the adapter that
            // shows it, found by routine id, and adapter animation is turned off. A routine that
            // adapter does not show starts unchecked.
            if (mRoutineFragmentState.isDeleteMode()) {
                mRunningRoutineItemAdapter.setAnimation(false);
                mNotRunningRoutineItemAdapter.setAnimation(false);
                RoutineMainItemAdapter adapter;
                if (item.getRoutine().isRunning(mContext)) {
                    adapter = mRunningRoutineItemAdapter;
                } else {
                    adapter = mNotRunningRoutineItemAdapter;
                }
                int position = adapter.getRoutineViewPosition(routine.getId());
                if (position < 0) {
                    RoutineLog.d(TAG, "convertRoutinesToRoutineMainItems - routineId : " + routine.getId());
                } else {
                    item.setIsCheckboxChecked(((RoutineMainItem) adapter.getRoutineMainItemList().get(position)).isCheckboxChecked());
                }
            }
            // Inserting at the head is what reverses the order; the later sorts decide the final
            // display order.
            routineMainItemList.add(0, item);
        }
    }


    /**
     * Reduces a URI to one of two known prefixes, or to an empty string, which the observer's
     * switch ignores. The check uses contains, so the prefix may appear anywhere in the last path
     * segment.
     */
    private String makeUriKey(Uri uri) {
        String key = "";
        if (uri == null || uri.getLastPathSegment() == null) {
            return key;
        }
        // The toggle prefix is tested first, so a segment containing both prefixes maps to the
        // toggle key.
        if (uri.getLastPathSegment().contains("routine_toggle_shared_prefs_")) {
            key = "routine_toggle_shared_prefs_";
        } else if (uri.getLastPathSegment().contains("routine_action_state_changed_")) {
            key = "routine_action_state_changed_";
        }
        return key;
    }

    /**
     * Enters delete mode and sets the toolbar count to 1. When both adapters together hold exactly
     * one item, select-all is also ticked.
     */
    private RoutineMainItemAdapter.RoutineItemLongClickListener mRoutineItemLongClickListener =
            new RoutineMainItemAdapter.RoutineItemLongClickListener() {
                @Override
                public void onLongClick(View view, Routine item) {
                    setDeleteMode(true);
                    RoutineSettingsMainTabActivity parentTapActivity = ((RoutineSettingsMainTabActivity) getActivity());
                    if (mRunningRoutineItemAdapter.getItemCount() + mNotRunningRoutineItemAdapter.getItemCount() == 1) {
                        ((CheckBox) parentTapActivity.findViewById(R.id.select_all_checkbox)).setChecked(true);
                    }
                    parentTapActivity.setToolbarTitle(1);
                }
            };

    /**
     * Opens the detail screen with start type 1, the routine id and name, and placeholder ACTION
     * and CONDITION strings built from the name. A null routine does nothing.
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
     * Counts checked items across both adapters, skipping null entries. The toolbar title and the
     * select-all checkbox both use this count.
     */
    private int getSelectCount() {
        int selectCount = 0;
        for (RoutineMainItem item : mRunningRoutineItemAdapter.getRoutineMainItemList()) {
            if (item != null && item.isCheckboxChecked()) {
                selectCount++;
            }
        }
        for (RoutineMainItem item : mNotRunningRoutineItemAdapter.getRoutineMainItemList()) {
            if (item != null && item.isCheckboxChecked()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * Tells the host the new mode and dims the tip cards. It sets the toolbar to the current
     * selection count, or -1 when leaving delete mode. The fragment state is updated before the
     * adapters switch mode. It does nothing when the fragment has no activity.
     */
    private void setDeleteMode(boolean isDeleteMode) {
        RoutineSettingsMainTabActivity parentTapActivity = ((RoutineSettingsMainTabActivity) getActivity());

        if (parentTapActivity == null) {
            return;
        }

        parentTapActivity.setDeleteMode(isDeleteMode);
        if (mTipCardAdapter != null) {
            mTipCardAdapter.setDimTipCard(isDeleteMode);
            mTipCardAdapter.notifyDataSetChanged();
        }

        if (isDeleteMode) {
            parentTapActivity.setToolbarTitle(getSelectCount());
        } else {
            parentTapActivity.setToolbarTitle(-1);
        }

        // Passes each grid's first and last visible positions, offset by the adapter's
        // isShowTipCard value, to the adapter before its mode changes.
        mRunningRoutineItemAdapter.setVisibleItemPosition(
                mRunningItemRecyclerView.findFirstVisibleItemPosition() - mRunningRoutineItemAdapter.isShowTipCard(),
                mRunningItemRecyclerView.findLastVisibleItemPosition() - mRunningRoutineItemAdapter.isShowTipCard());
        mNotRunningRoutineItemAdapter.setVisibleItemPosition(
                mNotRunningItemRecyclerView.findFirstVisibleItemPosition() - mNotRunningRoutineItemAdapter.isShowTipCard(),
                mNotRunningItemRecyclerView.findLastVisibleItemPosition() - mNotRunningRoutineItemAdapter.isShowTipCard());

        // mRoutineFragmentState is what the click and back-key listeners read to decide whether
        // delete mode is active.
        mRoutineFragmentState.setDeleteMode(isDeleteMode);
        mRunningRoutineItemAdapter.setDeleteMode(isDeleteMode);
        mNotRunningRoutineItemAdapter.setDeleteMode(isDeleteMode);
    }

    /**
     * Handles taps on routine cards. In delete mode, a tap only updates the selection count.
     * Otherwise, a tap on the card opens the detail screen, and a tap on the button area either
     * runs a manual routine or flips the enable switch.
     */
    private RoutineMainItemAdapter.RoutineItemClickListener mRoutineItemClickListener =
            new RoutineMainItemAdapter.RoutineItemClickListener() {
                // Applies a switch flip 80 ms after the tap. msg.what and arg2 carry the routine
                // id, and arg1 is 1 for enable. It saves the routine, records history, and then
                // notifies the toggle URI for that id. That notification returns through the
                // observer as a running-state message; for example, id 7 notifies
                // ".../routine_toggle_shared_prefs_7".
                Handler mItemSwitchHandler = new Handler() {
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        int state = msg.what;
                        boolean isEnable = msg.arg1 == 1;
                        int routineId = msg.arg2;
                        Routine routine = getRoutineManager().getRoutineById(routineId);
                        routine.setEnable(isEnable);
                        getRoutineManager().update(routine);
                        getRoutineManager().updateRoutineHistory(
                                routine.getId(),
                                isEnable ? "[SwitchOn]" : "[SwitchOff]",
                                isEnable);
                        mContext.getContentResolver().notifyChange(
                                Uri.parse("content://com.samsung.android.app.routines.routineprovider/preference/routine_toggle_shared_prefs_"
                                        + routineId), null);
                        mRunningRoutineItemAdapter.notifyDataSetChanged();
                        mNotRunningRoutineItemAdapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onClick(View view, Routine routine) {
                    if (routine == null) {
                        RoutineLog.d(TAG, "onClick, routine : null");
                        return;
                    } else {
                        RoutineLog.d(TAG, "onClick, routine : " + routine.getId());
                    }

                    // In delete mode, a tap only recounts the selection. Select-all is checked
                    // exactly when every item in both adapters is checked; for example, 3 of 3
                    // checks it and 2 of 3 clears it.
                    if (mRoutineFragmentState.isDeleteMode()) {
                        int selectCount = getSelectCount();
                        RoutineSettingsMainTabActivity parentTapActivity = ((RoutineSettingsMainTabActivity) getActivity());
                        parentTapActivity.setToolbarTitle(selectCount);
                        if (selectCount == mRunningRoutineItemAdapter.getItemCount() + mNotRunningRoutineItemAdapter.getItemCount()) {
                            ((CheckBox) parentTapActivity.findViewById(R.id.select_all_checkbox)).setChecked(true);
                        } else {
                            ((CheckBox) parentTapActivity.findViewById(R.id.select_all_checkbox)).setChecked(false);
                        }
                        return;
                    }

                    // Any view other than the button container opens the detail screen.
                    if (view.getId() != R.id.routine_main_card_view_button_container) {
                        SAUtils.insertEventLog("001", "0015", null, null);
                        runDetailActivity(routine);
                    } else if (routine.isManualRoutine()) {
                        // A manual routine is run with the inverse of its current toggle. The
                        // toggle is then read again for logging, and a stop toast appears when it
                        // ended up off.
                        RoutineManager.getInstance(view.getContext())
                                .manualRunActionByRoutineId(routine.getId(),
                                        !Utils.isRoutineToggleOn(mContext, routine.getId()));
                        if (Utils.isRoutineToggleOn(mContext, routine.getId())) {
                            SAUtils.insertEventLog("001", "0021", null,
                                    SAUtils.ON);
                        } else {
                            SAUtils.insertEventLog("001", "0021", null,
                                    SAUtils.OFF);
                        }
                        if (!Utils.isRoutineToggleOn(mContext, routine.getId())) {
                            Toast.makeText(mContext,
                                    mContext.getString(R.string.stop_routine, routine.getName()),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // isRunning here is the switch's state at the time of the tap, not the
                        // routine's running state.
                        Switch routineEnableSwitch = view.findViewById(R.id.routine_enable_switch);
                        boolean isRunning = routineEnableSwitch.isChecked();

                        // Acts only when the switch and the routine's enabled flag agree. Turning
                        // on an item that Utils.isSecureItem reports flips the switch and opens
                        // Utils.startSecureDummyActivity, without updating the routine or posting
                        // a message.
                        if (routine.isEnabled() == isRunning) {
                            if (!routineEnableSwitch.isChecked() && Utils.isSecureItem(routine)) {
                                routineEnableSwitch.setChecked(!isRunning);
                                Utils.startSecureDummyActivity(getContext(), routine);
                            } else {
                                routineEnableSwitch.setChecked(!isRunning);
                                routine.setEnable(!isRunning);
                                RoutineLog.d(TAG, "onClick, routine-switch : " + routine.getId());

                                // Removing pending messages for this id means rapid taps within 80
                                // ms collapse into a single update carrying the last value.
                                mItemSwitchHandler.removeMessages(routine.getId());
                                Message msg = mItemSwitchHandler.obtainMessage(routine.getId(), (!isRunning ? 1 : 0),
                                        routine.getId());
                                mItemSwitchHandler.sendMessageDelayed(msg, 80);

                                if (isRunning) {
                                    SAUtils.insertEventLog("001", "0016",
                                            null, SAUtils.OFF);
                                } else {
                                    SAUtils.insertEventLog("001", "0016",
                                            null, SAUtils.ON);
                                }
                            }
                        }
                    }
                }
            };

    /**
     * Does anything only in delete mode. It leaves the mode, clears every checkbox in both
     * adapters and resets the toolbar title to -1.
     */
    RoutineSettingsMainTabActivity.OnKeyBackPressedListener mKeyBackPressed =
            new RoutineSettingsMainTabActivity.OnKeyBackPressedListener() {
        @Override
        public void onBackKey() {
            // Outside delete mode the back key does nothing here.
            if (mRoutineFragmentState.isDeleteMode()) {
                setDeleteMode(false);

                for (RoutineMainItem item : mRunningRoutineItemAdapter.getRoutineMainItemList()) {
                    item.setIsCheckboxChecked(false);
                }

                for (RoutineMainItem item : mNotRunningRoutineItemAdapter.getRoutineMainItemList()) {
                    item.setIsCheckboxChecked(false);
                }

                RoutineSettingsMainTabActivity parentTapActivity = ((RoutineSettingsMainTabActivity) getActivity());
                parentTapActivity.setToolbarTitle(-1);
            }
        }
    };

    /**
     * Receives the host toolbar's select-all, delete, share and enter-delete-mode actions.
     */
    RoutineSettingsMainTabActivity.RoutineDeleteModeClickListener mRoutineDeleteModeClickListener =
            new RoutineSettingsMainTabActivity.RoutineDeleteModeClickListener() {
                @Override
                public void onClick(int state, boolean isCheck) {
                    switch (state) {
                        case DELETE_MODE_SELECT_ALL:
                            setSelectAll(isCheck);
                            break;
                        // Walks both adapter lists with iterators and, for each checked item,
                        // removes it from the adapter list, deletes the routine and removes it
                        // from mRoutineMainItemList. The tags of recommended routines are
                        // collected and reported to the host. Visibility is then refreshed and
                        // delete mode ends.
                        case DELETE_MODE_DELETE_BUTTON:
                            ArrayList<String> listDeleteRecommendTag = new ArrayList<String>();
                            // Removing through the iterator lets items leave the list during the
                            // walk without disturbing the loop.
                            for (Iterator<RoutineMainItem> iterator = mRunningRoutineItemAdapter.getRoutineMainItemList().iterator(); iterator.hasNext(); ) {
                                RoutineMainItem item = iterator.next();
                                if (item != null && item.isCheckboxChecked()) {
                                    if (isRecommendRoutineMainItem(item)) {
                                        listDeleteRecommendTag.add(item.getRoutine().getTag());
                                    }

                                    mRunningRoutineItemAdapter.getRoutinePosition(item.getRoutine().getId());
                                    iterator.remove();
                                    mRoutineManager.delete(item.getRoutine());
                                    removeMainItemByRoutineId(mRoutineMainItemList, item.getRoutine().getId());
                                }
                            }
                            for (Iterator<RoutineMainItem> iterator = mNotRunningRoutineItemAdapter.getRoutineMainItemList().iterator(); iterator.hasNext(); ) {
                                RoutineMainItem item = iterator.next();
                                if (item != null && item.isCheckboxChecked()) {
                                    if (isRecommendRoutineMainItem(item)) {
                                        listDeleteRecommendTag.add(item.getRoutine().getTag());
                                    }

                                    mRunningRoutineItemAdapter.getRoutinePosition(item.getRoutine().getId());
                                    iterator.remove();
                                    mRoutineManager.delete(item.getRoutine());
                                    removeMainItemByRoutineId(mRoutineMainItemList, item.getRoutine().getId());
                                }
                            }
                            mRunningRoutineItemAdapter.notifyDataSetChanged();
                            mNotRunningRoutineItemAdapter.notifyDataSetChanged();
                            notifyRemoveRoutine(listDeleteRecommendTag);
                            updateLayoutVisible();
                            setDeleteMode(false);
                            break;
                        // The share task gets the checked ids before setDeleteMode(false) runs;
                        // the checkbox flags are left as they were.
                        case DELETE_MODE_SHARE_BUTTON:
                            shareCheckedItem();
                            setDeleteMode(false);
                            break;
                        // Enters delete mode; isCheck is applied through setSelectAll only when
                        // both adapters together hold exactly one item.
                        case SET_DELETE_MODE:
                        default:
                            setDeleteMode(true);
                            if (mRunningRoutineItemAdapter.getItemCount() + mNotRunningRoutineItemAdapter.getItemCount() == 1) {
                                setSelectAll(isCheck);
                            }
                            break;
                    }
                }

                // Collects the ids and names of checked items, running ones first, into two lists
                // that stay index-aligned, then hands them to ShareViaExportTask.
                private void shareCheckedItem() {
                    ArrayList<Integer> idsForShare = new ArrayList<Integer>();
                    ArrayList<String> namesForShare = new ArrayList<String>();

                    for (RoutineMainItem item : mRunningRoutineItemAdapter.getRoutineMainItemList()) {
                        if (item != null && item.isCheckboxChecked()) {
                            Routine routine = item.getRoutine();
                            idsForShare.add(routine.getId());
                            namesForShare.add(routine.getName());
                        }
                    }

                    for (RoutineMainItem item : mNotRunningRoutineItemAdapter.getRoutineMainItemList()) {
                        if (item != null && item.isCheckboxChecked()) {
                            Routine routine = item.getRoutine();
                            idsForShare.add(routine.getId());
                            namesForShare.add(routine.getName());
                        }
                    }

                    // getActivity() is read at this point, so the task gets whichever activity
                    // hosts the fragment when the share is pressed.
                    new ShareViaExportTask(getActivity(), idsForShare, namesForShare).execute();
                }

                // A null item counts as not recommended; otherwise RoutineUIPolicy decides from
                // the routine.
                private boolean isRecommendRoutineMainItem(RoutineMainItem target) {
                    if (target == null) {
                        return false;
                    }
                    return RoutineUIPolicy.isRecommendRoutine(target.getRoutine());
                }

                // Skips the host call when no recommended routine was deleted.
                private void notifyRemoveRoutine(ArrayList<String> listDeleteRecommendTag) {
                    if (listDeleteRecommendTag == null || listDeleteRecommendTag.isEmpty()) {
                        return;
                    }

                    ((RoutineSettingsMainTabActivity) getActivity()).notifyRemovedRoutine(listDeleteRecommendTag);
                }

                // Sets every item in both adapters to isCheck. The toolbar shows the selection
                // count when checking, or 0 when clearing.
                private void setSelectAll(boolean isCheck) {
                    for (RoutineMainItem item : mRunningRoutineItemAdapter.getRoutineMainItemList()) {
                        item.setIsCheckboxChecked(isCheck);
                    }

                    for (RoutineMainItem item : mNotRunningRoutineItemAdapter.getRoutineMainItemList()) {
                        item.setIsCheckboxChecked(isCheck);
                    }

                    RoutineSettingsMainTabActivity parentTapActivity = ((RoutineSettingsMainTabActivity) getActivity());
                    if (isCheck) {
                        parentTapActivity.setToolbarTitle(getSelectCount());
                    } else {
                        parentTapActivity.setToolbarTitle(0);
                    }
                    CheckBox selectAllCheckbox = parentTapActivity.findViewById(R.id.select_all_checkbox);
                    // The checkbox is changed only when it disagrees with isCheck, so a call that
                    // already matches leaves it untouched.
                    if (selectAllCheckbox != null && selectAllCheckbox.isChecked() != isCheck) {
                        selectAllCheckbox.setChecked(isCheck);
                    }
                    // Both adapters are refreshed, then their animation is turned off.
                    mRunningRoutineItemAdapter.refresh();
                    mRunningRoutineItemAdapter.notifyDataSetChanged();
                    mRunningRoutineItemAdapter.setAnimation(false);
                    mNotRunningRoutineItemAdapter.refresh();
                    mNotRunningRoutineItemAdapter.notifyDataSetChanged();
                    mNotRunningRoutineItemAdapter.setAnimation(false);
                }
            };

    /**
     * Adds spacing to the routine grid. In two-column layouts, a 4 dp gap goes on the inner side
     * of each card, and every row after the first gets an 18 dp top margin.
     */
    private class RoutineMainItemDecoration
            extends RecyclerView.ItemDecoration {

        private int mColumnSpace;
        private RoutineMainItemAdapter mAdapter;

        public RoutineMainItemDecoration(RoutineMainItemAdapter adapter) {
            this(adapter, 0);
        }

        public RoutineMainItemDecoration(RoutineMainItemAdapter adapater, int columnSpace) {
            this.mAdapter = adapater;
            this.mColumnSpace = columnSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The column parity and first-row test below both use this adapter position.
            int itemPosition = parent.getChildAdapterPosition(view);
            if ((((float) displayMetrics.widthPixels) / displayMetrics.density >= 250)) {

                // Even positions form the left column in left-to-right layouts, so they get the
                // right gap and odd positions get the left gap. Right-to-left layouts mirror this.
                // For example, position 3 in a left-to-right, two-column grid gets left 4 dp and
                // top 18 dp.
                boolean lastRight = (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? true : false;

                if (itemPosition % 2 == 0) {
                    if (!lastRight) {
                        outRect.right = DPUtils.dpToPx(4);
                    } else {
                        outRect.left = DPUtils.dpToPx(4);
                    }
                } else {
                    if (!lastRight) {
                        outRect.left = DPUtils.dpToPx(4);
                    } else {
                        outRect.right = DPUtils.dpToPx(4);
                    }
                }
            }
            // The first row is positions 0 and 1 with two columns, but only position 0 with one
            // column; every later position gets the top margin.
            if ((((float) displayMetrics.widthPixels) / displayMetrics.density >= 250
                    && itemPosition >= 2)
                    || (((float) displayMetrics.widthPixels) / displayMetrics.density < 250
                    && itemPosition >= 1)) {
                outRect.top = DPUtils.dpToPx(18);
            }
        }
    }

    /**
     * Orders not-running items: manual routines first, then enabled, then disabled, with higher
     * ids first within each group. For example, manual 5, enabled 9, disabled 12 and manual 8 sort
     * to [8, 5, 9, 12]. findPosition mirrors this order when it inserts one item.
     */
    private Comparator<RoutineMainItem> mNotRunningItemComparator = new Comparator<RoutineMainItem>() {
        @Override
        public int compare(RoutineMainItem item1, RoutineMainItem item2) {
            Routine routine1 = item1.getRoutine();
            Routine routine2 = item2.getRoutine();

            if (routine1.isManualRoutine() && !routine2.isManualRoutine()) {
                return -1;
            } else if (!routine1.isManualRoutine() && routine2.isManualRoutine()) {
                return 1;
            }

            if (routine1.isManualRoutine() && routine2.isManualRoutine()) {
                return compareRoutineId(routine1, routine2);
            }

            if (routine1.isEnabled() && !routine2.isEnabled()) {
                return -1;
            } else if (!routine1.isEnabled() && routine2.isEnabled()) {
                return 1;
            }

            if (routine1.isEnabled() && routine2.isEnabled()) {
                return compareRoutineId(routine1, routine2);
            }

            return compareRoutineId(routine1, routine2);
        }
    };

    /**
     * Orders running items by most recent toggle time first; equal times fall back to higher id
     * first.
     */
    private Comparator<RoutineMainItem> mRunningItemComparator = new Comparator<RoutineMainItem>() {
        @Override
        public int compare(RoutineMainItem item1, RoutineMainItem item2) {
            Routine routine1 = item1.getRoutine();
            Routine routine2 = item2.getRoutine();

            if (routine1.getToggleTime() > routine2.getToggleTime()) {
                return -1;
            } else if (routine1.getToggleTime() < routine2.getToggleTime()) {
                return 1;
            }

            return compareRoutineId(routine1, routine2);
        }
    };

    /**
     * Orders by descending id: 9 against 4 returns -1, so 9 sorts first. Equal ids return 0.
     */
    private int compareRoutineId(Routine routine1, Routine routine2) {
        if (routine1.getId() > routine2.getId()) {
            return -1;
        } else if (routine1.getId() < routine2.getId()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Refreshes the valid TPO map and marks the routines whose conditions cannot be used.
     */
    public static class ValidTPOCheckTask extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the fragment weakly, so the fragment can be collected while the task runs. The
         * running adapter is held directly.
         */
        private WeakReference<MyRoutineSettingsFragment> mActivityReference;
        /**
         * The running adapter is passed in at construction; the not-running adapter is reached
         * through the fragment.
         */
        RoutineMainItemAdapter mRoutineItemAdapter;

        public ValidTPOCheckTask(MyRoutineSettingsFragment context,
                                 RoutineMainItemAdapter routineItemAdapter) {
            mActivityReference = new WeakReference<>(context);
            mRoutineItemAdapter = routineItemAdapter;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread after doInBackground. The running adapter is always refreshed,
         * while the not-running adapter is refreshed only when the fragment still exists.
         */
        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            mRoutineItemAdapter.notifyDataSetChanged();
            MyRoutineSettingsFragment fragment = mActivityReference.get();
            if (fragment != null) {
                fragment.mNotRunningRoutineItemAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Refreshes the RuneStone valid map and copies it into sValidTPOMap. It then checks every
         * condition of every item in both grids and sets each item's invalid flag.
         */
        @Override
        protected Void doInBackground(Void... params) {

            RuneStoneManager.getInstance(
                    mActivityReference.get().getContext()).updateValidTpoMap();

            sValidTPOMap = RuneStoneManager.getInstance(mActivityReference.get().getContext())
                    .getValidTPOMap();

            // Iteration runs over a CopyOnWriteArrayList built from both adapter lists, so the
            // loop works on a snapshot taken here.
            CopyOnWriteArrayList<RoutineMainItem> routineMainItems = new CopyOnWriteArrayList<>(mRoutineItemAdapter
                    .getRoutineMainItemList());
            routineMainItems.addAll(mActivityReference.get().mNotRunningRoutineItemAdapter.getRoutineMainItemList());
            for (RoutineMainItem routineMainItem : routineMainItems) {

                boolean hasInvalidCondition = false;
                // A non-zero exception type marks the item invalid; a zero type lets PolicyUtils
                // update the condition's validity instead. Every condition gets its label updated
                // either way. One failing condition is enough to make the item invalid.
                for (RoutineCondition condition : routineMainItem.getRoutine().getConditions()) {
                    int exceptionType = getRunestoneExceptionType(condition);

                    if (exceptionType != 0) {
                        hasInvalidCondition = true;
                        if (Constants.DEBUG) {
                            RoutineLog.d("ValidTPOCheckTask",
                                    routineMainItem.getRoutine().getId() + " " + condition.getTag()
                                            + " exceptionType : " + exceptionType);
                        }
                    } else {
                        PolicyUtils.updateValidState(mActivityReference.get().getContext(), condition);
                    }

                    RoutineManager.getInstance(mActivityReference.get().getContext()).updateLabel(condition);
                }
                // The flag is set once per item, after all its conditions have been checked, so an
                // earlier invalid result is never cleared by a later valid one.
                routineMainItem.setHasInvalidCondition(hasInvalidCondition);
            }
            return null;
        }
    }

    /**
     * Reads the routine id from the second path segment, returning -1 when there are fewer than
     * two segments or the prefix does not match. For example,
     * "/preference/routine_toggle_shared_prefs_12" has segments [preference,
     * routine_toggle_shared_prefs_12].
     */
    private int getToggledId(Uri uri) {
        List<String> uriPieces = uri.getPathSegments();
        int id = -1;
        if (uriPieces.size() < 2) {
            return id;
        }

        String pieces = uriPieces.get(1);

        String text = "routine_toggle_shared_prefs_";
        // The prefix is 28 characters long, so substring(28) keeps only the id, "12" in the
        // example. A non-numeric remainder makes parseInt throw NumberFormatException.
        if (pieces.startsWith(text)) {
            id = Integer.parseInt(pieces.substring(28));
        }

        return id;
    }

    /**
     * Same parsing as getToggledId for the action-state prefix, returning -1 when the segment
     * count or prefix does not match.
     */
    private int getStateChangedId(Uri uri) {
        List<String> uriPieces = uri.getPathSegments();
        int id = -1;
        if (uriPieces.size() < 2) {
            return id;
        }

        String pieces = uriPieces.get(1);
        String text = "routine_action_state_changed_";
        if (pieces.startsWith(text)) {
            // This prefix is 29 characters, so ".../routine_action_state_changed_5" yields 5.
            id = Integer.parseInt(pieces.substring(29));
        }
        return id;
    }

    /**
     * Moves one routine's item between the two lists to match its current running state, after
     * starting a removal animation on its card. The lists change right away; the animation
     * listener later slides the section and posts the layout refresh.
     */
    private void updateRoutineRunningState(int routineId) {
        RoutineLog.d(TAG, "updateRoutineRunningState");

        if (routineId < 0) {
            RoutineLog.d(TAG, "updateRoutineRunningState - invalid routine id");
            return;
        }

        // Looks the routine up in the full list; ids it does not hold are ignored.
        RoutineMainItem routineMainItem = getMainItemByRoutineId(mRoutineMainItemList, routineId);
        if (routineMainItem == null) {
            RoutineLog.d(TAG, "updateRoutineRunningState - invalid routineMainItem");
            return;
        }

        // Running state is read fresh from the routine, not taken from the list the item was in.
        boolean isRunning = routineMainItem.getRoutine().isRunning(mContext);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.routine_main_item_remove_anim);

        // A routine that is now running animates out of the not-running grid and goes to the head
        // of the running list. The contains check keeps an item already in the running list from
        // being added twice.
        if (isRunning) {
            try {
                animation.setAnimationListener(getAnimationListener(
                        mNotRunningItemRecyclerView.findViewHolderForAdapterPosition(
                                mNotRunningRoutineItemAdapter.getRoutineViewPosition(routineId)),
                        routineId,
                        isRunning));
                mNotRunningItemRecyclerView
                        .findViewHolderForAdapterPosition(
                                mNotRunningRoutineItemAdapter.getRoutineViewPosition(routineId))
                        .itemView
                        .startAnimation(animation);
            } catch (Exception e) {
                // When the card has no view holder, for example because it is off screen, an
                // exception lands here. The layout refresh is then posted directly, without the
                // slide animation.
                RoutineLog.e(TAG, "Not running animation error," + e.toString());
                e.printStackTrace();
                mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_LAYOUT_VISIBILITY, routineId, 0));
            }

            // The lists are updated whether or not the animation started.
            removeMainItemByRoutineId(mNotRunningRoutineMainItemList, routineId);
            if (!isContainedRoutineItem(mRunningRoutineMainItemList, routineId)) {
                mRunningRoutineMainItemList.add(0, routineMainItem);
            }
        } else {
            try {
                animation.setAnimationListener(getAnimationListener(
                        mRunningItemRecyclerView.findViewHolderForAdapterPosition(
                                mRunningRoutineItemAdapter.getRoutineViewPosition(routineId)),
                        routineId,
                        isRunning));
                mRunningItemRecyclerView
                        .findViewHolderForAdapterPosition(
                                mRunningRoutineItemAdapter.getRoutineViewPosition(routineId))
                        .itemView
                        .startAnimation(animation);
            } catch (Exception e) {
                RoutineLog.e(TAG, "Running animation error, " + e.toString());
                e.printStackTrace();
                mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_LAYOUT_VISIBILITY, routineId, 0));
            }

            // A routine that stopped running leaves the running list and returns to the
            // not-running list at its sorted position.
            removeMainItemByRoutineId(mRunningRoutineMainItemList, routineId);
            // The item is not re-added when it is already there, or when it is no longer in the
            // full list because it has been deleted.
            if (!isContainedRoutineItem(mNotRunningRoutineMainItemList, routineId) &&
                    !isRemovedRoutineItem(mRoutineMainItemList, routineId)) {
                int position = findPosition(routineMainItem);
                mNotRunningRoutineMainItemList.add(position, routineMainItem);
            }
        }
    }

    /**
     * Builds the listener that runs when a card's removal animation ends. It chooses how far the
     * not-running section should slide, then hides the card and starts that slide.
     */
    private Animation.AnimationListener getAnimationListener(RecyclerView.ViewHolder viewHolder,
                                                             int routineId, boolean isRunning) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int direction;

                // The lists were updated before this listener fires. A routine that became the
                // only running one, with idle routines remaining, gives direction 1, which slides
                // down. For example, 0 running and 3 idle become 1 and 2. A routine that left an
                // empty running section, with more than one idle routine, gives -1, which slides
                // up. All other cases give 0.
                if (isRunning) {
                    if (mRunningRoutineMainItemList.size() == 1 && mNotRunningRoutineMainItemList.size() != 0) {
                        direction = 1;
                    } else {
                        direction = 0;
                    }
                } else {
                    if (mRunningRoutineMainItemList.size() == 0 && mNotRunningRoutineMainItemList.size() > 1) {
                        direction = -1;
                    } else {
                        direction = 0;
                    }
                }

                // The card is hidden, not removed; the adapter refresh that follows the slide
                // redraws it.
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                handleRunningStateChangeAnimation(direction, routineId);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    /**
     * Slides the not-running section, then posts MSG_UPDATE_LAYOUT_VISIBILITY with the routine id
     * when the slide ends. Section visibility and adapter contents therefore change only after the
     * motion.
     */
    private void handleRunningStateChangeAnimation(int direction, int routineId) {
        RoutineLog.d(TAG, "handleRunningStateChangeAnimation");

        // Direction 0 gives a zero-length, zero-duration slide, which still reaches onAnimationEnd
        // and posts the refresh.
        Animation outAnimation = makeLayoutTranslateAnimation(direction);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Message msg = new Message();
                msg.what = MSG_UPDATE_LAYOUT_VISIBILITY;
                msg.arg1 = routineId;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Moving up means the running section is disappearing, so its header fades out over the
        // same 200 ms.
        if (direction == -1) {
            RoutineLog.d(TAG, "handleRunningStateChangeAnimation, dir : " + direction);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.my_routine_category_fade_out);
            animation.setDuration(DURATION_RUNNING_STATE_CHANGE_ANIMATION);
            mRunningItemCategoryLayout.startAnimation(animation);
        }
        // The slide is always started, so the refresh message is always posted.
        mNotRunningItemLayout.startAnimation(outAnimation);
    }

    /**
     * Slides by the running section's height: down for a positive direction, up for a negative
     * one, with no motion for 0. For example, a height of 480 px with direction -1 animates from 0
     * to -480 over 200 ms.
     */
    private Animation makeLayoutTranslateAnimation(int direction) {
        long duration = DURATION_RUNNING_STATE_CHANGE_ANIMATION;
        float moveValue = mRunningItemLayout.getHeight();

        // Only the sign of direction is used, so any negative value slides up by the full height.
        if (direction < 0) {
            moveValue *= -1;
        } else if (direction == 0) {
            duration = 0;
            moveValue = 0;
        }

        Animation animation = new TranslateYAnimation(0, moveValue);
        animation.setDuration(duration);
        animation.setInterpolator(mContext, R.anim.sine_in_out_60);

        return animation;
    }

    /**
     * Finds where an item belongs in the not-running adapter, following the
     * mNotRunningItemComparator order. It returns the index of the first entry the item should
     * precede, or the item count to append. For example, inserting disabled 5 into [manual 8,
     * enabled 9, disabled 12, disabled 3] skips indexes 0 to 2 and returns 3.
     */
    private int findPosition(RoutineMainItem item) {
        int resultPos = mNotRunningRoutineItemAdapter.getItemCount();
        Routine itemRoutine = item.getRoutine();
        boolean isThisManualRoutine = itemRoutine.isManualRoutine();
        boolean isThisRoutineEnabled = itemRoutine.isEnabled();
        Routine adapterRoutine;

        for (int i = 0; i < mNotRunningRoutineItemAdapter.getItemCount(); i++) {
            adapterRoutine = mNotRunningRoutineItemAdapter.getRoutineAt(i);

            // A manual item goes before the first non-manual entry or the first manual entry with
            // a smaller id. An enabled item passes the manual entries and stops at the first
            // disabled entry or the first enabled entry with a smaller id. A disabled item stops
            // at the first disabled entry with a smaller id.
            if (isThisManualRoutine) {
                if (!adapterRoutine.isManualRoutine() ||
                        compareRoutineId(itemRoutine, adapterRoutine) < 0) {
                    resultPos = i;
                    break;
                }
            } else if (isThisRoutineEnabled) {
                if (!adapterRoutine.isManualRoutine() &&
                        (!adapterRoutine.isEnabled() || compareRoutineId(itemRoutine, adapterRoutine) < 0)) {
                    resultPos = i;
                    break;
                }
            } else {
                if (!adapterRoutine.isManualRoutine() &&
                        !adapterRoutine.isEnabled() && compareRoutineId(itemRoutine, adapterRoutine) < 0) {
                    resultPos = i;
                    break;
                }
            }
        }
        return resultPos;
    }

    /**
     * Returns true when no item with this id remains in the list. Items with a null routine are
     * skipped. updateRoutineRunningState uses this to avoid re-adding a routine that was deleted.
     */
    private boolean isRemovedRoutineItem(List<RoutineMainItem> list, int routineId) {
        for (RoutineMainItem item : list) {
            if (item.getRoutine() != null && item.getRoutine().getId() == routineId) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true on the first item whose routine id matches. Unlike isRemovedRoutineItem, it
     * does not skip null routines.
     */
    private boolean isContainedRoutineItem(List<RoutineMainItem> list, int routineId) {
        for (RoutineMainItem item : list) {
            if (item.getRoutine().getId() == routineId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first item with a matching id and returns it, or returns null when there is
     * no match or the list is null.
     */
    private RoutineMainItem removeMainItemByRoutineId(List<RoutineMainItem> itemList, int routineId) {
        if (itemList == null) {
            RoutineLog.d(TAG, "getMainItemByRoutineId - MainItemList is not initiated.");
            return null;
        }

        RoutineMainItem retVal = null;
        for (Iterator<RoutineMainItem> iterator = itemList.iterator(); iterator.hasNext(); ) {
            RoutineMainItem item = iterator.next();
            if (item.getRoutine().getId() == routineId) {
                iterator.remove();
                retVal = item;
                break;
            }
        }
        return retVal;
    }

    /**
     * Returns the first item with a matching id, or null when there is no match or the list is
     * null.
     */
    private RoutineMainItem getMainItemByRoutineId(List<RoutineMainItem> itemList, int routineId) {
        if (itemList == null) {
            RoutineLog.d(TAG, "getMainItemByRoutineId - MainItemList is not initiated.");
            return null;
        }

        RoutineMainItem retVal = null;
        for (RoutineMainItem item : itemList) {
            if (item.getRoutine().getId() == routineId) {
                retVal = item;
                break;
            }
        }
        return retVal;
    }

    /**
     * The id travels in the data bundle under "ROUTINE_ID", where mHandler reads it.
     */
    private void sendRunningStateChangedMsg(int routineId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ROUTINE_ID", routineId);
        Message msg = new Message();
        msg.what = MSG_UPDATE_RUNNING_STATE;
        msg.setData(bundle);

        mHandler.sendMessage(msg);
    }

    /**
     * The bundle is empty; mHandler only looks at what for this message.
     */
    private void sendRoutineEnabledStateChangedMsg() {
        Bundle bundle = new Bundle();
        Message msg = new Message();
        msg.what = MSG_UPDATE_ROUTINE_SERVICE_ENABLED_STATE;
        msg.setData(bundle);

        mHandler.sendMessage(msg);
    }

    // 1: not signed in, 2: customization service off, 3: location agreement off, 4: TPO no longer valid
    private static int getRunestoneExceptionType(RoutineCondition condition) {
        // A return of 0 means the condition is usable. Tags that are not context conditions return
        // 0 without reading the static flags. The checks run in order, so the first failure wins:
        // type 1 is reported even when the customization service is also off. Type 3 applies only
        // to location and car context tags.
        int exceptionType = 0;
        if (!RuneStoneUtils.isContextCondition(condition.getTag())) {
            return exceptionType;
        }

        if (!sIsSamsungAccountSignedIn) {
            exceptionType = 1;
        } else if (!sIsCustomizationServiceOn) {
            exceptionType = 2;
        } else if (!sIsCustomizationServiceLocationOn &&
                (RuneStoneUtils.isLocationContextCondition(condition.getTag())
                        || RuneStoneUtils.isCarContextCondition(condition.getTag()))) {
            exceptionType = 3;
        } else if (isRunestoneConditionChanged(condition)) {
            exceptionType = 4;
        }

        return exceptionType;
    }

    /**
     * Called from onResume before ValidTPOCheckTask starts, so the task sees the current sign-in
     * and agreement state.
     */
    private static void updateRuneStoneExceptionStatus(Context context) {
        sIsSamsungAccountSignedIn = TipCardUtils.checkSamsungAccountLoggedIn(context);
        sIsCustomizationServiceOn = TipCardUtils.isCustomizationServiceAgreed(context);
        sIsCustomizationServiceLocationOn = TipCardUtils.isCustomizationServiceLocationAgreed(context);
    }

    /**
     * A tag missing from the map counts as unchanged; only an explicit false marks the condition
     * as changed.
     */
    private static boolean isRunestoneConditionChanged(RoutineCondition condition) {
        Boolean valid = sValidTPOMap.get(condition.getTag());
        if (valid == null) {
            return false;
        } else {
            return !valid;
        }
    }
}
