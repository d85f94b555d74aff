/*
 * Shows a full-screen translucent overlay that presents a routine dashboard in one of three
 * states: the single running routine with its applied and recommended actions, a list of toggled
 * routines, or an empty prompt. onStartCommand reads the intent extras, builds the views for the
 * chosen state and registers the listeners that close the overlay (broadcasts, call state, display
 * changes, a routine-toggle observer and a usage watcher). onAttachedToWindow then schedules the
 * fade-in. All timed work runs through one Handler keyed by message codes, and sendMessage drops
 * any pending message with the same code before it posts, so repeated close requests collapse into
 * one. Closing fades out, clears the blur and stops the service, and onDestroy releases the
 * listeners registered at start.
 */
package com.samsung.android.app.routines.settings.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.UserHandle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.SemUiSupportService;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.core.provider.recommand.data.RawRecommendItem;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.pluswidget.WidgetManager;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.settings.RoutineSettingsDetailActivity;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.settings.dashboard.clock_view.RoutineClockViewObserver;
import com.samsung.android.app.routines.settings.dashboard.clock_view.RoutineClockViewProvider;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.clockpack.plugins.clock.ClockView;

import java.util.ArrayList;
import java.util.Iterator;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * The service drives the single window it gets from its superclass through getWindow and
 * setContentView. Most view fields are assigned in initView and the init* methods, so nearly every
 * method assumes onStartCommand has already run.
 */
public class RoutineDashboardUIService extends SemUiSupportService {
    private static final String TAG = RoutineDashboardUIService.class.getSimpleName();

    /**
     * Message codes for mHandler. Each one is handled in its callback and sent through sendMessage
     * or updateWindowParam, both of which replace any pending message with the same code.
     */
    private static final int MSG_START_OPEN_ANIM = 1;
    private static final int MSG_START_CLOSE_ANIM = 2;
    private static final int MSG_UPDATE_WINDOW_PARAM = 3;
    private static final int MSG_STOP_ACTIVE_ROUTINE = 4;
    private static final int MSG_REGISTER_USAGEWATCHER = 5;
    private static final int MSG_SHOW_DASHBOARD_MAIN_ANIM = 6;
    private static final int MSG_GO_TO_DETAIL = 7;
    /**
     * Provider table queried by getRecommendActionList, with the selection built by makeQuery.
     */
    private static final Uri RECOMMEND_URI = RawRecommendItem.CONTENT_URI;
    /**
     * Static, so one receiver is shared by every instance of the service.
     * registerVisibilityReceiver registers only while this is null, and
     * unregisterVisibilityReceiver sets it back to null.
     */
    private static VisibilityReceiver mVisibilityReceiver;

    /**
     * Application context set in onCreate; system services, receivers and the content resolver are
     * all reached through it.
     */
    private Context mContext;
    private Window mWindow;

    private RoutineManager mRoutineManager;

    /**
     * The single animator shared by the open, close and state-switch animations. Each start
     * cancels the previous animator first, which fires that animator's cancel listener.
     */
    private ValueAnimator mAnim;
    private PhoneStateListener mPhoneStateListener;
    private DisplayManager.DisplayListener mDisplayListener;

    private LinearLayout mSeeAllLayout;
    private LinearLayout mRunningRoutineLayout;
    private LinearLayout mRecommendActionLayout;
    private LinearLayout mRunningRoutineAppliedActionListLayout;

    private RelativeLayout mRootView;
    private ViewGroup mRootContentsView;
    private ViewGroup mDashboardContainer;
    private ViewGroup mDashboardListContainer;
    private ViewGroup mDashboardEmptyContainer;
    private ContentObserver mRoutinesPreferenceListener;
    private LinearLayout mRoutineClockViewLayout = null;
    private LinearLayout mWidgetContainer;

    /**
     * Filled from the running routine's plus-widget ids in initRunningRoutines, and cleared first
     * so a repeated init does not duplicate entries.
     */
    private ArrayList<String> mWidgetIdList = new ArrayList<>();
    /**
     * Holds at most one item, built by fillRunningRoutines. The recommend add listener appends to
     * that item's action list at mCurrentRunningIndex.
     */
    private ArrayList<RoutineDashboardExpandableItem> mRunningRoutineList;
    /**
     * Set from the current routine's getActions() in fillRunningRoutines, and grown when a
     * recommendation is added. removeAlreadyAppliedAction filters recommendations against it by
     * tag.
     */
    private ArrayList<RoutineAction> mAppliedActionList;
    private ArrayList<RoutineAction> mRecommendActionList;

    private RoutineClockViewProvider mClockViewProvider;
    private RoutineClockViewObserver mClockViewObserver;

    private RoutineDashboardRecommendListViewAdapter mRecommendListViewAdapter;
    private RoutineDashboardWidgetListViewAdapter mWidgetListViewAdapter;
    private ListView mRecommendActionListView;
    private RoutineDashboardUsageStateWatcher mUsagesStatesWatcher;
    private DisplayManager mDisplayManager;
    private DashboardVisibilityReceiver mDashboardVisibilityReceiver;

    /**
     * Guards onStartCommand against running setup twice while a window exists. It is set true at
     * the end of onStartCommand and reset in onDetachedFromWindow.
     */
    private boolean mIsMainWindowCreated = false;
    /**
     * True after initDashboardContainer and false after initDashboardListContainer. Clicks on list
     * items are ignored while it is true.
     */
    private boolean mIsSingleDashboardInitiated = false;
    private Routine mCurrentRoutine = null;
    private TextView mRunningRoutineNameTextView;
    /**
     * Index into mRunningRoutineList that the recommend add listener uses to find the item to
     * extend.
     */
    private int mCurrentRunningIndex = 0;
    /**
     * A value of -1 means no routine was chosen. getCurrentRunningRoutine treats any id <= 0 as
     * "first toggled routine". The id is set from the ROUTINE_ID extra, by a list click, or by
     * fillRunningRoutines, and reset to -1 after a stop.
     */
    private int mCurrentRunningRoutineId = -1;
    private View mNavigationBg;
    private boolean mIsAppliedActionListExpanded = false;
    private ImageView mRunningRoutineIcon;
    private LinearLayout mStartDetailLayout;
    private ViewGroup mRunningRoutineStopIcon;

    private WindowManager mWindowManager;
    private boolean mIsSupportClockView = false;
    /**
     * Cleared when each animation starts and set by the cancel listeners. onAnimationEnd also
     * fires after cancel(), so the end listeners check this flag to skip applying the final state.
     */
    protected boolean mIsAnimCanceled;
    /**
     * Read from the is_need_to_hide_widget extra; it defaults to true.
     */
    private boolean mIsNeedToHide = true;
    // 1: single routine dashboard, 0: list of running routines, 2: empty
    private int mDashboardState = 1;
    /**
     * Read from the dashboard_from extra. A value of 1 delays the open animation by 700 ms and
     * logs an event. A value of 0 selects the alternative dim amounts in the animations and allows
     * isForcedRotation0 to return true.
     */
    private int mDashboardFrom = 0;
    /**
     * Set true when the open animation ends and false when the close animation ends. List item
     * clicks require it to be true, so taps during the fade-in are ignored.
     */
    private boolean mIsOpenAnimEndend = false;

    /**
     * Window type passed to LayoutParams in createLayoutParams.
     */
    public final int SEM_TYPE_EDGE_OVERLAY = 2226;
    /**
     * Window dimAmount that applyBlur sets once the open animation passes 80%.
     */
    public final float BLUR_AMOUNT = 0.15f;
    /**
     * Fraction of 255 used for the black background alpha when blur is supported. At full open,
     * 0.6 × 255 gives alpha 153.
     */
    public final float DIM_AMOUNT = 0.6f;
    /**
     * Background alpha fraction used when Feature.FEATURE_SUPPORT_BLUR is false, unless
     * mDashboardFrom is 0, in which case 0.75 replaces it.
     */
    public final float DIM_AMOUNT_NONE_BLUR = 0.95f;
    /**
     * Duration in ms passed as arg1 to the open and close messages. It is also the delay for
     * follow-up messages, so they run once the close fade has had time to finish.
     */
    public final int ANIM_DURATION = 330;

    /**
     * Created on the thread that constructs the service, so every message below is handled on that
     * thread's looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_START_OPEN_ANIM:
                    // arg1 carries the animation duration in ms for both open and close.
                    openAnim(message.arg1);
                    break;
                case MSG_START_CLOSE_ANIM:
                    closeAnim(message.arg1);
                    break;
                case MSG_UPDATE_WINDOW_PARAM:
                    // obj carries the LayoutParams posted by updateWindowParam.
                    handleUpdateWindowParam((WindowManager.LayoutParams) message.obj);
                    break;
                case MSG_STOP_ACTIVE_ROUTINE:
                    // The stop runs only when an id >= 0 is held. The id is then reset to -1, so a
                    // second stop message does nothing.
                    int routineId = getCurrentRunningRoutineId();
                    if (routineId >= 0) {
                        mRoutineManager.runActionByRoutineId(routineId, 2);
                        mCurrentRunningRoutineId = -1;
                    }
                    break;
                case MSG_REGISTER_USAGEWATCHER:
                    if (mUsagesStatesWatcher != null) {
                        mUsagesStatesWatcher.registerUsageStatesWatcher();
                    }
                    break;
                case MSG_SHOW_DASHBOARD_MAIN_ANIM:
                    // Rebuilds the container for the newly chosen mDashboardState before
                    // cross-fading. State 2 gets no rebuild, and the animation changes no alpha
                    // for it.
                    if (mDashboardState == 1) {
                        initDashboardContainer();
                    } else if (mDashboardState == 0) {
                        initDashboardListContainer();
                    }
                    showDashboardMainAnim();
                    break;
                case MSG_GO_TO_DETAIL:
                    // arg1 is the routine id to open in the detail screen.
                    startDetailActivity(message.arg1);
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run after this callback.
            return false;
        }
    });


    /**
     * Runs when the add button of the recommendation at pos is tapped. The order is: extend the
     * running item's action list, drop the row from the recommendation list and remeasure it, add
     * the action to the routine without running it, show it as an applied row, then run it by the
     * returned instance id. pos must be a valid index in mRecommendActionList.
     */
    private RoutineDashboardRecommendListViewAdapter.OnAddClickListener mRecommendAddClickListener = new RoutineDashboardRecommendListViewAdapter.OnAddClickListener() {
        @Override
        public void onClick(RoutineAction routineAction, int pos) {
            // The routine is resolved again from the id on every tap and may be null. The "Current
            // Routine" fallback below is used only for the log line.
            Routine currentRoutine = getCurrentRunningRoutine(getCurrentRunningRoutineId());
            // The list is empty when fillRunningRoutines found no routine or actions, so the item
            // is only touched when one exists.
            if (mRunningRoutineList.size() > 0) {
                RoutineDashboardExpandableItem item = mRunningRoutineList.get(mCurrentRunningIndex);
                item.getActionList().add(routineAction);
            }
            String routineName = currentRoutine != null ? currentRoutine.getName() : "Current Routine";
            RoutineLog.d(TAG, "AddButtonClick, routineName = " + routineName);
            // The adapter was constructed over this same list at initRecommendActions, so removing
            // here and then notifying keeps the rows in step.
            mRecommendActionList.remove(pos);
            mRecommendListViewAdapter.notifyDataSetChanged();
            // The list height is pinned to the sum of its rows, so it must be recomputed after a
            // row disappears.
            setListViewHeightBasedOnChildren(mRecommendActionListView);

            // The action is added first so that its returned instance id can be used to run it a
            // few lines below.
            int instanceId = mRoutineManager.addActionWithoutRunning(currentRoutine, routineAction);
            mAppliedActionList.add(routineAction);
            // The applied-actions section may be GONE when the routine had no valid actions, so it
            // is shown before the new row is added.
            findViewById(R.id.dashboard_activated_actions_layout).setVisibility(View.VISIBLE);
            addRunningRoutineActionView(routineAction);
            mRoutineManager.runActionByActionInstanceId(instanceId, true);
            Toast.makeText(RoutineDashboardUIService.this, getResources().getString(R.string.added), Toast.LENGTH_SHORT).show();
            // Hides the whole recommendation section once its last entry has been consumed.
            if (mRecommendActionList.size() <= 0) {
                mRecommendActionLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Shared by the detail layout and the stop icon of the running-routine card; it is attached
     * only when initRunningRoutines found a routine. Each branch starts the close fade immediately
     * and posts its follow-up delayed by ANIM_DURATION.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RoutineLog.d(TAG, "dashboard onclick=" + Integer.toHexString(v.getId()));
            int id = v.getId();
            if (id == R.id.routine_dashboard_go_to_detail_layout) {
                RoutineLog.d(TAG, "setting icon is clicked");
                sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                // Argument order is (what, delay, arg1): the message waits 330 ms and carries the
                // routine id.
                sendMessage(MSG_GO_TO_DETAIL, ANIM_DURATION, mCurrentRoutine.getId());
                SAUtils.insertEventLog("051", "0521", null, null);
            } else if (id == R.id.routine_dashboard_running_routine_stop_icon) {
                sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                sendMessage(MSG_STOP_ACTIVE_ROUTINE, ANIM_DURATION, 0);
                // The toast reads the routine name now, before the delayed stop resets
                // mCurrentRunningRoutineId.
                Toast.makeText(mContext, mContext.getString(R.string.stop_routine, getCurrentRunningRoutine(getCurrentRunningRoutineId()).getName()), Toast.LENGTH_SHORT).show();
                SAUtils.insertEventLog("051", "0522", null, null);
            }
        }
    };

//////////////////////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////  OVERRIDE /////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate() {
        // The layout is loaded into the superclass window. Every decor child is then told not to
        // fit system windows, so the content can extend under the bars; setNavigationPadding and
        // setCutoutInset add the padding back by hand.
        super.onCreate();
        RoutineLog.d(TAG, "onCreate");

        setContentView(R.layout.routine_dashboard_main_layout);
        ViewGroup fullView = (ViewGroup) getWindow().getDecorView();

        int childCount = fullView.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            fullView.getChildAt(i).setFitsSystemWindows(false);
        }
        // Cached here because the receivers, observers and system-service lookups used later all
        // rely on it.
        mContext = getApplicationContext();
        mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        mRoutineManager = RoutineManager.getInstance(mContext);
        mWindow = getWindow();
    }

    /**
     * A null intent, as a sticky restart can deliver, returns before any setup. A start that
     * arrives while the window already exists is also ignored, so views and listeners are not
     * doubled. When a bundle is present, dashboard_state defaults to 0 (list). The field default
     * of 1 only survives when there are no extras at all.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RoutineLog.d(TAG, "onStartCommand");
        if (intent == null) {
            RoutineLog.d(TAG, "onStartCommand, intent is null");
            return START_NOT_STICKY;
        }
        if (mIsMainWindowCreated) {
            RoutineLog.d(TAG, "onStartCommand: window already added");
            return START_NOT_STICKY;
        }
        Bundle tmpBundle = intent.getExtras();
        if (tmpBundle != null) {
            mCurrentRunningRoutineId = tmpBundle.getInt("ROUTINE_ID", -1);
            mDashboardState = tmpBundle.getInt("dashboard_state", 0);
            mDashboardFrom = tmpBundle.getInt("dashboard_from", 0);
            mIsNeedToHide = tmpBundle.getBoolean("is_need_to_hide_widget", true);

            if (mDashboardFrom == 1) {
                SAUtils.insertEventLog("055", "0546", null, null);
            }
        }

        // initView must run first: it finds the three containers that the init*Container calls
        // show, and hides them all at alpha 0.
        initView();
        if (mDashboardState == 1) {
            initDashboardContainer();
        } else if (mDashboardState == 0) {
            initDashboardListContainer();
        } else if (mDashboardState == 2) {
            initDashboardEmptyContainer();
        }

        // Listeners are registered after the containers are built. This lets
        // registerRoutineChangeListener see the mCurrentRoutine that fillRunningRoutines sets on
        // the state 1 path. On the other paths it is still null here, so no observer is added.
        WidgetManager.getInstance(getBaseContext()).startListening();
        registerVisibilityReceiver(this);
        registerDashboardVisibilityBroadcastReceiver();
        registerDisplayListener();
        registerRoutineChangeListener();
        // The watcher is created once, and its callback closes the overlay. Its registration is
        // deferred by 1000 ms through MSG_REGISTER_USAGEWATCHER, and onDestroy cancels that
        // message if it is still pending.
        if (mUsagesStatesWatcher == null) {
            mUsagesStatesWatcher = new RoutineDashboardUsageStateWatcher(mContext, new RoutineDashboardUsageStateWatcher.OnUsagesStatesListener() {
                @Override
                public void onResumeComponent() {
                    sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                }
            });
        }

        sendMessage(MSG_REGISTER_USAGEWATCHER, 1000, 0);
        // mIsMainWindowCreated is always false at this point because of the early return above, so
        // the superclass start command runs on every call that gets here.
        if (!mIsMainWindowCreated) {
            super.onStartCommand(intent, flags, startId);
        } else {
            RoutineLog.d(TAG, "onStartCommand: window already added");
        }
        mIsMainWindowCreated = true;
        // START_STICKY lets the system restart the service, which then receives the null intent
        // handled at the top.
        return START_STICKY;
    }

    /**
     * Clearing the flag lets the next start command rebuild the dashboard.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RoutineLog.d(TAG, "onDetachedFromWindow");
        mIsMainWindowCreated = false;
    }


    /**
     * A start with mDashboardFrom 1 waits 700 ms before fading in, and any other value fades in at
     * once; both use a 330 ms duration. The hide-navigation flag is OR-ed into the current
     * visibility so the flags already set are kept.
     */
    @Override
    public void onAttachedToWindow() {
        RoutineLog.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        if (mDashboardFrom == 1) {
            sendMessage(MSG_START_OPEN_ANIM, 700, ANIM_DURATION);
        } else {
            sendMessage(MSG_START_OPEN_ANIM, 0, ANIM_DURATION);
        }
        mWindow.getDecorView().setSystemUiVisibility(mWindow.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Child views are cleared first, then every listener registered in onStartCommand is released.
     * unregisterVisibilityReceiver also drops a pending usage-watcher registration, so it cannot
     * register after destroy.
     */
    @Override
    public void onDestroy() {
        if (mRunningRoutineAppliedActionListLayout != null) {
            mRunningRoutineAppliedActionListLayout.removeAllViews();
        }
        if (mWidgetContainer != null) {
            mWidgetContainer.removeAllViews();
        }
        if (mRoutineClockViewLayout != null) {
            mRoutineClockViewLayout.removeAllViews();
        }

        WidgetManager.getInstance(getBaseContext()).stopListening();
        unregisterVisibilityReceiver();
        unregisterDashboardVisibilityBroadcastReceiver();
        unregisterDisplayListener();
        unregisterRoutineChangeListener();
        if (mUsagesStatesWatcher != null) {
            mUsagesStatesWatcher.unregisterUsageStatesWatcher();
        }

        super.onDestroy();
    }

    /**
     * Builds a translucent, full-screen, hardware-accelerated overlay window of type
     * SEM_TYPE_EDGE_OVERLAY that lays out into short-edge display cutouts. setCutoutInset then
     * pads the content away from the cutout.
     */
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(SEM_TYPE_EDGE_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        lp.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        return lp;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        RoutineLog.d(TAG, "onWindowFocusChanged");
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Every back key event is consumed, because true is returned for both down and up. The close
     * starts only on an uncanceled up, so one press gives one close. All other keys return false.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (!event.isCanceled()) {
                    sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                }
            }
        }
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    /**
     * The mRootView check skips configuration changes that arrive before initView. The labels are
     * re-read from resources and the navigation padding is recomputed for the new rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRootView != null) {
            refreshTextView();
            setNavigationPadding();
        }
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////// CUSTOM METHOD //////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////////////////////////////

    private void initView() {
        // All three containers start hidden and fully transparent. One init*Container call then
        // makes a single container visible, and the open animation raises its alpha from 0.
        RoutineLog.d(TAG, "initView");

        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //running routine layout
        mRunningRoutineLayout = findViewById(R.id.routine_dashboard_running_routine_layout);
        mRecommendActionLayout = findViewById(R.id.routine_dashboard_recommend_action_layout);
        mRecommendActionListView = findViewById(R.id.routine_dashboard_recommend_action_listview);
        mRootView = findViewById(R.id.root_view);
        mRootContentsView = findViewById(R.id.root_contents_view);
        mDashboardContainer = findViewById(R.id.dashboard_container);
        mDashboardListContainer = findViewById(R.id.dashboard_list_container);
        mDashboardEmptyContainer = findViewById(R.id.dashboard_empty_container);
        // The root background starts fully transparent; the open animation raises its black alpha
        // to the dim amount.
        mRootView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        mDashboardContainer.setVisibility(View.GONE);
        mDashboardListContainer.setVisibility(View.GONE);
        mDashboardEmptyContainer.setVisibility(View.GONE);
        mDashboardContainer.setAlpha(0);
        mDashboardListContainer.setAlpha(0);
        mDashboardEmptyContainer.setAlpha(0);
        setNavigationPadding();
        setCutoutInset();
    }


    /**
     * Order matters here. initRunningRoutines sets mCurrentRoutine and mAppliedActionList,
     * initRecommendActions then needs the routine's conditions to build its query and the applied
     * list to filter it, and the see-all button comes last. Alpha is set to 0 first so the
     * caller's animation can fade the container in.
     */
    private void initDashboardContainer() {
        mDashboardContainer.setAlpha(0);
        mDashboardContainer.setVisibility(View.VISIBLE);
        initClockView();
        initRunningRoutines();
        initRecommendActions();
        initSeeAllLayout();
        mIsSingleDashboardInitiated = true;
    }

    /**
     * The button appears only when more than one routine is toggled; a null list or one with at
     * most one entry hides it. A click switches to state 0 and, after 100 ms, rebuilds the list
     * container and cross-fades to it.
     */
    private void initSeeAllLayout() {
        mSeeAllLayout = (LinearLayout) findViewById(R.id.routine_dashboard_see_all_routines_layout);
        ArrayList<Routine> routineList = mRoutineManager.getToggledRoutineList();
        if (routineList != null && routineList.size() > 1) {
            mSeeAllLayout.setVisibility(View.VISIBLE);
            Button allRoutineButton = findViewById(R.id.routine_dashboard_see_all_routines_button);
            allRoutineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDashboardState = 0;
                    sendMessage(MSG_SHOW_DASHBOARD_MAIN_ANIM, 100, 0);
                }
            });
        } else {
            mSeeAllLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter over the current toggled routines each time. A click acts only when
     * the item is non-null, the single dashboard is not active and the open fade has finished. It
     * then stores the routine, fades out, and opens the detail screen 330 ms later.
     */
    private void initDashboardListContainer() {
        mIsSingleDashboardInitiated = false;
        mDashboardListContainer.setVisibility(View.VISIBLE);
        ArrayList<Routine> toggleRoutineList = mRoutineManager.getToggledRoutineList();
        ListView listView = (ListView) findViewById(R.id.dashboard_running_routine_list);
        RoutineDashboardListAdapter adapter = new RoutineDashboardListAdapter(this);
        adapter.setData(toggleRoutineList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (adapter.getItem(pos) != null && !mIsSingleDashboardInitiated && mIsOpenAnimEndend) {
                    int routineId = ((Routine) adapter.getItem(pos)).getId();
                    mCurrentRunningRoutineId = routineId;
                    mCurrentRoutine = getCurrentRunningRoutine(mCurrentRunningRoutineId);
                    sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                    sendMessage(MSG_GO_TO_DETAIL, ANIM_DURATION, mCurrentRunningRoutineId);
                    SAUtils.insertEventLog("041", "0505", null, null);
                }
            }
        });
    }

    /**
     * With no non-system routines, it shows the two-part "no routines" text and an add button.
     * Otherwise it says none is active and offers to open the app. The click opens the main tab
     * activity in a new task, which is required when starting from a service context. While the
     * keyguard is locked, it hands over a PendingIntent to run after unlock. It then stops the
     * service right away, without the close fade.
     */
    private void initDashboardEmptyContainer() {
        mDashboardEmptyContainer.setVisibility(View.VISIBLE);
        int count = RoutineManager.getNonSystemRoutineCount(mContext);
        TextView dashboardHeaderTitle = findViewById(R.id.empty_routine_text);
        TextView addButton = findViewById(R.id.add_routine_button);

        if (count == 0) {
            dashboardHeaderTitle.setText(getString(R.string.no_routines_desc_1) + "\n\n" + getString(R.string.no_routines_desc_2));
            addButton.setText(getString(R.string.add_routine));
        } else {
            dashboardHeaderTitle.setText(getString(R.string.facewidget_no_routine_activated));
            addButton.setText(getString(R.string.open_appname, getString(R.string.app_name)));
        }

        findViewById(R.id.add_routine_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoutineLog.d(TAG, "initDashboardEmptyContainer: click add");
                Intent tmpIntent = new Intent(RoutineDashboardUIService.this, RoutineSettingsMainTabActivity.class);
                tmpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tmpIntent.putExtra("dismissIfInsecure", true);
                Context context = view.getContext();
                KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguard.isKeyguardLocked()) {
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, tmpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    SemApiWrapper.setPendingIntentAfterUnlock(keyguard, pendingIntent, tmpIntent);
                } else {
                    startActivity(tmpIntent);
                }
                stopSelf();
                SAUtils.insertEventLog("041", "0502", null, null);
            }
        });
    }

    /**
     * Returns immediately unless mIsSupportClockView is set. The provided clock view is centered
     * inside its frame. A scalable view is given a scale mode; otherwise the hosting layout is
     * shrunk to 80% in both axes.
     */
    private void initClockView() {
        if (!mIsSupportClockView) {
            return;
        }
        mClockViewObserver = new RoutineClockViewObserver(mContext, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                RoutineLog.d(TAG, "handleMessage what : " + msg.what);
                if (bundle == null) {
                    RoutineLog.d(TAG, "handleMessage data is null");
                    return false;
                }
                int what = msg.what;
                return false;
            }
        }));

        mClockViewProvider = new RoutineClockViewProvider(mContext);
        mRoutineClockViewLayout = findViewById(R.id.routine_dashboard_clock_layout);
        mRoutineClockViewLayout.setVisibility(View.VISIBLE);
        View clockView = mClockViewProvider.getClockView(8);
        if (clockView != null) {
            ClockView view = (ClockView) clockView;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
            params.gravity = Gravity.CENTER;
            view.setParentType(1);
            view.getChildAt(0).setLayoutParams(params);
            if (view.isScalable()) {
                view.setScaleMode(4);
            } else {
                RoutineLog.d(TAG, "ClockView doesn't support Scale, hence setCaleXY from Layout");
                mRoutineClockViewLayout.setScaleX(0.8f);
                mRoutineClockViewLayout.setScaleY(0.8f);
            }
            mRoutineClockViewLayout.addView(clockView);
        } else {
            RoutineLog.d(TAG, "View is null");
        }
    }

    /**
     * fillRunningRoutines runs first, so the id read next is already resolved; an initial -1 has
     * become the first toggled routine's id. If no routine is found, the card is hidden. Otherwise
     * the card views are wired, stale rows are cleared, and one row is added per valid action.
     */
    private void initRunningRoutines() {
        fillRunningRoutines();
        int id = getCurrentRunningRoutineId();
        Routine runningRoutine = getCurrentRunningRoutine(id);
        if (runningRoutine == null) {
            RoutineLog.d(TAG, "initRunningRoutines: routine for id " + id + " is null!");
            mRunningRoutineLayout.setVisibility(View.GONE);
        } else {
            mRunningRoutineLayout.setVisibility(View.VISIBLE);
            mRunningRoutineNameTextView = findViewById(R.id.routine_dashboard_running_routine_name_textview);
            mRunningRoutineStopIcon = findViewById(R.id.routine_dashboard_running_routine_stop_icon);
            mStartDetailLayout = findViewById(R.id.routine_dashboard_go_to_detail_layout);
            mRunningRoutineIcon = findViewById(R.id.routine_dashboard_running_routine_icon);
            mRunningRoutineAppliedActionListLayout = findViewById(R.id.routine_dashboard_running_routine_applied_action_list_layout);
            RelativeLayout iconTray = findViewById(R.id.routine_dashboard_running_routine_icon_tray);

            // Clearing first stops a repeated call from stacking a second copy of the action rows.
            clearAllViews();
            mStartDetailLayout.setOnClickListener(mOnClickListener);
            mRunningRoutineStopIcon.setOnClickListener(mOnClickListener);

            String title = runningRoutine.getName();
            String subTitle = getString(R.string.routine_voice_assistant_detail_view);
            mRunningRoutineStopIcon.setContentDescription(title + ", " + subTitle);

            int colorCode = getColor(R.color.routine_title_icon_bg_default_color);
            // A routine icon color of -1 means none is set, so the default color resource is kept.
            if (runningRoutine.getIconLayoutColor() != -1) {
                colorCode = runningRoutine.getIconLayoutColor();
            }
            mRunningRoutineIcon.setImageResource(RoutineIconConverter.getIconRsrcId(runningRoutine.getIcon()));
            iconTray.getBackground().setTint(colorCode);
            // The icon tray is hidden, and the name is aligned to the parent start so it takes the
            // tray's place.
            iconTray.setVisibility(View.GONE);


            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRunningRoutineNameTextView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            mRunningRoutineNameTextView.setLayoutParams(params);

            mRunningRoutineNameTextView.setText(runningRoutine.getName());


            // Filters the list returned by getActions() in place, dropping actions whose instance
            // is marked invalid.
            ArrayList<RoutineAction> sortedActionList = getValidRunningAction(runningRoutine.getActions());

            // ArrayUtils.isEmpty is true for both null and an empty list, and either case hides
            // the section.
            if (ArrayUtils.isEmpty(sortedActionList)) {
                findViewById(R.id.dashboard_activated_actions_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.dashboard_activated_actions_layout).setVisibility(View.VISIBLE);
                for (RoutineAction action : sortedActionList) {
                    addRunningRoutineActionView(action);
                }
            }
            mWidgetIdList.clear();
            for (String widgetId : runningRoutine.getPlusWidgetIds()) {
                mWidgetIdList.add(widgetId);
            }
        }
    }

    /**
     * Removes the applied-action rows. The widget container is only touched when it holds more
     * than its subheader, and the subheader child is skipped.
     */
    private void clearAllViews() {
        if (mRunningRoutineAppliedActionListLayout != null) {
            mRunningRoutineAppliedActionListLayout.removeAllViews();
        }
        if (mWidgetContainer != null && mWidgetContainer.getChildCount() > 1) {
            for (int i = 0; i < mWidgetContainer.getChildCount(); i++) {
                if (mWidgetContainer.getChildAt(i).getId() == R.id.dashboard_widget_subheader) {
                    continue;
                }
                mWidgetContainer.removeViewAt(i);
            }
        }
    }

    /**
     * Mutates the given list through its iterator and returns the same object. Every action must
     * carry a non-null instance, because getInstance() is dereferenced without a check. For
     * example, [A, B(state -2), C] becomes [A, C].
     */
    private ArrayList<RoutineAction> getValidRunningAction(ArrayList<RoutineAction> actionList) {
        RoutineLog.d(TAG, "getValidRunningAction: s=" + actionList.size());
        Iterator<RoutineAction> iterator = actionList.iterator();
        while (iterator.hasNext()) {
            RoutineAction action = iterator.next();
            if (action.getInstance().getValidState() == -2) {
                RoutineLog.d(TAG, "getValidRunningAction: removed " + action.getTag());
                iterator.remove();
            }
        }
        return actionList;
    }


    /**
     * Returns an empty bundle when mCurrentRoutine is null, so the detail screen then gets no
     * ROUTINE_ID. Otherwise it uses the id parameter, not mCurrentRoutine's id.
     */
    private Bundle getRoutineInfoBundle(int routineId) {
        Bundle bundle = new Bundle();

        if (mCurrentRoutine == null) {
            return bundle;
        }
        bundle.putInt("ROUTINE_ID", routineId);
        bundle.putInt("DETAIL_START_TYPE", 1);
        bundle.putInt("DETAIL_START_OBJECT", 1);
        return bundle;
    }

    /**
     * Reuses the recommendation row layout, inflated with no parent. The label and icon are loaded
     * from the action's own package, and the add icon is hidden because the action is already
     * applied. The divider appears on every row except the first. The applied-action layout must
     * already have been found by initRunningRoutines.
     */
    private void addRunningRoutineActionView(RoutineAction action) {
        if (action == null) {
            return;
        }
        RelativeLayout appliedActionLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.routine_dashboard_recommend_action_list_item_layout, null);
        TextView title = appliedActionLayout.findViewById(R.id.routine_dashboard_recommend_action_title_textview);
        TextView subTitle = appliedActionLayout.findViewById(R.id.routine_dashboard_recommend_action_sub_textview);
        ImageView iconImage = appliedActionLayout.findViewById(R.id.routine_dashboard_recommend_action_icon);
        ImageView addIcon = appliedActionLayout.findViewById(R.id.routine_dashboard_recommend_action_add_icon);
        String titleText = Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getLabelRsrcId());
        subTitle.setText(getRunningActionSubTitle(action));
        title.setText(titleText);
        iconImage.setImageDrawable(Utils.getDrawableFromAnotherPackage(mContext, action.getPackage(), action.getIconResourceId()));
        addIcon.setVisibility(View.GONE);
        if (mRunningRoutineAppliedActionListLayout.getChildCount() > 0) {
            appliedActionLayout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        mRunningRoutineAppliedActionListLayout.addView(appliedActionLayout);
    }

    /**
     * Returns true only when mDashboardFrom is 0 and the current user's lock_screen_allow_rotation
     * setting is not 1; the setting defaults to 0 when unset. For example, from 0 with setting 0
     * gives true, while from 1 gives false whatever the setting.
     */
    private boolean isForcedRotation0() {
        boolean isForcedRotation0 = false;
        int mLockScreenScreeenRotation = SemApiWrapper.getSystemIntForUser(mContext.getContentResolver(), "lock_screen_allow_rotation", 0, UserHandle.USER_CURRENT);
        RoutineLog.d(TAG, "isForcedRotation0 - state : " + mLockScreenScreeenRotation + ", From : " + mDashboardFrom);
        if (mDashboardFrom != 0 || mLockScreenScreeenRotation == 1) {
            isForcedRotation0 = false;
        } else {
            isForcedRotation0 = true;
        }

        return isForcedRotation0;
    }

    /**
     * Pads the content on the side the navigation bar occupies and sizes the background strip to
     * match: bottom for rotation 0 or when forced, right for 90, and left for 270. Rotation 180
     * changes neither, but the params are still re-applied. It runs from initView,
     * onConfigurationChanged and display changes.
     */
    private void setNavigationPadding() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int angle = display.getRotation();
        if (mRootView != null) {

            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) mNavigationBg.getLayoutParams();

            // When rotation-0 layout is forced, the bottom layout is used even if the display
            // reports 90 or 270.
            if (isForcedRotation0() || angle == 0) {
                mRootContentsView.setPadding(0, 0, 0, Utils.getNavigationBarHeight(getBaseContext()));

                // RelativeLayout rules persist across calls, so the rules for the other sides are
                // removed before this side's rule is added.
                bgLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bgLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                bgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bgLayoutParams.height = Utils.getNavigationBarHeight(getBaseContext());
                bgLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (angle == Surface.ROTATION_90) {
                mRootContentsView.setPadding(0, 0, Utils.getNavigationBarHeight(getBaseContext()), 0);

                bgLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bgLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                bgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bgLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bgLayoutParams.width = Utils.getNavigationBarHeight(getBaseContext());

            } else if (angle == Surface.ROTATION_270) {
                mRootContentsView.setPadding(Utils.getNavigationBarHeight(getBaseContext()), 0, 0, 0);

                bgLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bgLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                bgLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bgLayoutParams.width = Utils.getNavigationBarHeight(getBaseContext());

            }

            mNavigationBg.setLayoutParams(bgLayoutParams);
        }


    }

    /**
     * Each inset pass pads the root by the cutout's safe insets, then hands on insets carrying the
     * same system-window values, so none are consumed.
     */
    private void setCutoutInset() {
        mRootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                DisplayCutout cutout = insets.getDisplayCutout();

                if (cutout != null && mRootView != null) {
                    mRootView.setPadding(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                            cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
                return insets.replaceSystemWindowInsets(
                        insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            }
        });
    }

    /**
     * Re-reads the strings for the labels in all three containers whatever the current state, and
     * repeats the empty-state branching of initDashboardEmptyContainer for its text and button.
     */
    private void refreshTextView() {
        TextView routinesRunningTextView = findViewById(R.id.dashboard_these_routines_running);
        routinesRunningTextView.setText(getString(R.string.routines_running));
        TextView isOnTextView = findViewById(R.id.routine_dashboard_is_activated_textview);
        isOnTextView.setText(getString(R.string.routine_dashboard_detail));
        TextView appliedActionTextView = findViewById(R.id.dashboard_activated_actions);
        appliedActionTextView.setText(getString(R.string.dashboard_activated_actions));
        TextView emptyTitleTextView = findViewById(R.id.dashboard_empty_title);
        emptyTitleTextView.setText(getString(R.string.app_name));
        TextView emptyTitleDescTextView = findViewById(R.id.empty_routine_text);
        TextView addRoutineButton = findViewById(R.id.add_routine_button);
        if (RoutineManager.getNonSystemRoutineCount(mContext) == 0) {
            emptyTitleDescTextView.setText(getString(R.string.no_routines_desc_1) + "\n\n" + getString(R.string.no_routines_desc_2));
            addRoutineButton.setText(getString(R.string.add_routine));
        } else {
            emptyTitleDescTextView.setText(getString(R.string.facewidget_no_routine_activated));
            addRoutineButton.setText(getString(R.string.open_appname, getString(R.string.app_name)));
        }
        Button seeAllRoutinesButton = findViewById(R.id.routine_dashboard_see_all_routines_button);
        seeAllRoutinesButton.setText(getString(R.string.routine_dashboard_see_all_routines));
    }

    /**
     * Walks a fallback chain and stops at the first non-empty text. Pended actions get the
     * screen-off guide. Next comes the preload action's label built from the tag, param and
     * negative flag. Then the instance's stored label params. Last, the enabled or
     * negative-enabled label from the action's package. A null action or instance returns "".
     */
    private String getRunningActionSubTitle(RoutineAction action) {
        String subTitle = "";
        if (action == null || action.getInstance() == null) {
            RoutineLog.d(TAG, "action or actionInstance is null. Hence return");
            return subTitle;
        }

        if (PolicyUtils.isPendedAction(mContext, action)) {
            return mContext.getString(R.string.dashboard_sub_text_screen_off_pending_guide);
        }

        SepPreloadAction tmpObject = SepPreloadFactory.getActionByTag(action.getTag());
        if (tmpObject != null) {
            subTitle = tmpObject.getLabelParam(mContext, action.getTag(), action.getInstance().getParam(), action.getInstance().getIsNegative() == 1);
        }
        if (TextUtils.isEmpty(subTitle)) {
            subTitle = action.getInstance().getLabelParams();
        }
        if (TextUtils.isEmpty(subTitle)) {
            if (action.getInstance().getIsNegative() == 1) {
                subTitle = Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getNegativeEnabledLabelRsrcId());
            } else {
                subTitle = Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getEnabledLabelRsrcId());
            }
        }

        return subTitle;
    }

    private void makeDynamic() {
        LinearLayout ll = findViewById(R.id.routine_dashboard_running_routine_applied_action_list_layout);
        RelativeLayout runningActionItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.routine_dashboard_recommend_action_list_item_layout, null);

        TextView title = runningActionItem.findViewById(R.id.routine_dashboard_recommend_action_title_textview);
        TextView subTitle = runningActionItem.findViewById(R.id.routine_dashboard_recommend_action_sub_textview);

        title.setText("test title");
        subTitle.setText("test sub title");
        ll.addView(runningActionItem);
    }


    /**
     * Both lists are replaced on every call. They stay empty when the routine or its actions are
     * null. Otherwise the resolved id is stored back; for example, id -1 with toggled routines [5,
     * 9] yields routine 5 and id 5. The actions are then wrapped in one item with a description
     * such as "3 actions will be applied".
     */
    private void fillRunningRoutines() {
        mCurrentRoutine = getCurrentRunningRoutine(getCurrentRunningRoutineId());
        mRunningRoutineList = new ArrayList<>();
        mAppliedActionList = new ArrayList<>();
        if (mCurrentRoutine == null || mCurrentRoutine.getActions() == null) {
            return;
        }
        mCurrentRunningRoutineId = mCurrentRoutine.getId();
        mAppliedActionList = mCurrentRoutine.getActions();
        String description = mAppliedActionList.size() + " actions will be applied";
        RoutineDashboardExpandableItem item = new RoutineDashboardExpandableItem(description, "Actions", mAppliedActionList);
        mRunningRoutineList.add(item);
    }


    /**
     * The adapter is attached before the height pass, because setListViewHeightBasedOnChildren
     * measures rows through the adapter and returns early without one.
     */
    private void initRecommendActions() {
        fillRecommendActionList();
        //init adapter
        mRecommendListViewAdapter = new RoutineDashboardRecommendListViewAdapter(mContext, mRecommendActionList);
        mRecommendListViewAdapter.setOnAddClickListener(mRecommendAddClickListener);
        mRecommendActionListView.setAdapter(mRecommendListViewAdapter);

        if (mRecommendActionList.size() <= 0) {
            mRecommendActionLayout.setVisibility(View.GONE);
        } else {
            mRecommendActionLayout.setVisibility(View.VISIBLE);
        }
        setListViewHeightBasedOnChildren(mRecommendActionListView);
    }


    /**
     * A null result, from no routine or no conditions, becomes an empty list, so later size()
     * calls and iteration always have a list.
     */
    private void fillRecommendActionList() {
        mRecommendActionList = getRecommendActionList();
        if (mRecommendActionList == null) {
            mRecommendActionList = new ArrayList<>();
        }
        removeAlreadyAppliedAction();
    }

    /**
     * Removes each recommendation whose tag equals the tag of any applied action; the break stops
     * the inner scan after the first match. For example, recommended [A, B] with applied [B]
     * becomes [A].
     */
    private void removeAlreadyAppliedAction() {
        Iterator<RoutineAction> recommendIterator = mRecommendActionList.iterator();
        while (recommendIterator.hasNext()) {
            RoutineAction curAction = recommendIterator.next();
            for (RoutineAction curAppliedAction : mAppliedActionList) {
                if (curAction.getTag().equals(curAppliedAction.getTag())) {
                    recommendIterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Each provider row's action_tag is matched against the manager's full action list, and the
     * first match gets an instance if it lacks one. The row's negative flag and param are written
     * onto that object, which is then added. Rows with no matching tag are skipped. The cursor is
     * closed in finally even if a read throws.
     */
    private ArrayList<RoutineAction> getRecommendActionList() {
        ArrayList<RoutineAction> tmpRoutineActionList = (ArrayList<RoutineAction>) mRoutineManager.getActionList();
        ArrayList<RoutineAction> res = new ArrayList<>();
        String mQuery = makeQuery();

        if (mQuery == null) {

            RoutineLog.d(TAG, "getRecommendActionList: null selection ");

            return null;
        }

        Cursor mDBCursor = mContext.getContentResolver().query(
                RECOMMEND_URI,
                null,
                mQuery, //selection
                null, //selectionArgs
                null //sortOrders
        );

        if (mDBCursor != null) {

            try {
                while (mDBCursor.moveToNext()) {
                    String tag = mDBCursor.getString(mDBCursor.getColumnIndex("action_tag"));
                    String actionParam = mDBCursor.getString(mDBCursor.getColumnIndex("action_intent_param"));
                    int isNegative = mDBCursor.getInt(mDBCursor.getColumnIndex("action_is_negative"));
                    for (RoutineAction action : tmpRoutineActionList) {
                        if (action.getTag().equals(tag)) {
                            if (action.getInstance() == null) {
                                RoutineAction.ActionInstance tmpInstance = new RoutineAction.ActionInstance();
                                action.setActionInstance(tmpInstance);
                            }
                            action.getInstance().setIsNegative(isNegative);
                            action.getInstance().setParams(actionParam, actionParam);
                            res.add(action);
                            break;
                        }
                    }

                }
            } finally {
                if (mDBCursor != null) {
                    mDBCursor.close();
                }
            }

        }
        return res;
    }

    /**
     * Builds a selection such as "condition_tag" IN("A", "B") from the current routine's condition
     * tags. An empty list returns null because the loop would otherwise never append the closing
     * parenthesis.
     */
    private String makeQuery() {
        StringBuilder res = new StringBuilder();
        if (mCurrentRoutine == null) {
            RoutineLog.d(TAG, "makeQuery: current routine is null");
            return null;
        }
        ArrayList<RoutineCondition> conditionList = mCurrentRoutine.getConditions();
        if (conditionList.isEmpty()) {
            RoutineLog.d(TAG, "makeQuery: current routine has no conditions");
            return null;
        }
        //first, make tag query
        res.append("\"");
        res.append("condition_tag");
        res.append("\" IN(");
        for (int i = 0; i < conditionList.size(); i++) {
            res.append("\"");
            res.append(conditionList.get(i).getTag());
            res.append("\"");
            if (i == conditionList.size() - 1) {
                res.append(")");
            } else {
                res.append(", ");
            }
        }
        return res.toString();
    }


    /**
     * Animates 0 to 1 over the given duration. Each frame sets the background alpha to dim × 255 ×
     * value and all three container alphas to value. The dim is 0.6 with blur (0.1 when from is 0
     * on a white lock wallpaper) and 0.95 without blur (0.75 when from is 0). For example, from 0
     * without blur at value 0.5 gives (int)(95.6) = 95. The blur is applied once, when value first
     * exceeds 0.8.
     */
    private void openAnim(int duration) {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
        mIsAnimCanceled = false;
        mAnim = ValueAnimator.ofFloat(0f, 1f);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean setBlur = false;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();

                if (animValue > 0.8f && !setBlur) {
                    applyBlur(BLUR_AMOUNT);
                    setBlur = true;
                }
                float dimAmount = Feature.FEATURE_SUPPORT_BLUR ? DIM_AMOUNT : DIM_AMOUNT_NONE_BLUR;
                if (mDashboardFrom == 0) {
                    if (Feature.FEATURE_SUPPORT_BLUR) {
                        if (Utils.isLockScreenWhiteWallpaper(mContext)) {
                            dimAmount = 0.1f;
                        }
                    } else {
                        dimAmount = 0.75f;
                    }
                }
                mRootView.setBackgroundColor(
                        Color.argb(
                                (int) (dimAmount * 255 * animValue), Color.red(Color.BLACK),
                                Color.green(Color.BLACK), Color.blue(Color.BLACK))
                );
                mDashboardListContainer.setAlpha(animValue);
                mDashboardContainer.setAlpha(animValue);
                mDashboardEmptyContainer.setAlpha(animValue);
            }
        });

        mAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mIsAnimCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Set even after a cancel, so list clicks are accepted once the fade stops by
                // either route.
                mIsOpenAnimEndend = true;
                // Only a finished fade snaps to the exact final dim and alpha, which frame
                // rounding may not have reached.
                if (!mIsAnimCanceled) {
                    applyBlur(BLUR_AMOUNT);
                    float dimAmount = Feature.FEATURE_SUPPORT_BLUR ? DIM_AMOUNT : DIM_AMOUNT_NONE_BLUR;
                    if (mDashboardFrom == 0) {
                        if (Feature.FEATURE_SUPPORT_BLUR) {
                            if (Utils.isLockScreenWhiteWallpaper(mContext)) {
                                dimAmount = 0.1f;
                            }
                        } else {
                            dimAmount = 0.75f;
                        }
                    }
                    mRootView.setBackgroundColor(
                            Color.argb((int) (dimAmount * 255),
                                    Color.red(Color.BLACK),
                                    Color.green(Color.BLACK),
                                    Color.blue(Color.BLACK)));
                    mDashboardListContainer.setAlpha(1);
                    mDashboardContainer.setAlpha(1);
                    mDashboardEmptyContainer.setAlpha(1);
                }
            }
        });

        mAnim.setDuration(duration);
        mAnim.setInterpolator(new PathInterpolator(0.33f, 0, 0.67f, 1));
        mAnim.start();
    }

    /**
     * Animates 1 to 0 with the same dim choice as openAnim. The blur is cleared once, on the first
     * frame below 0.5. Both a cancel and a normal end stop the service; only the normal end first
     * resets the blur, alphas and background to fully transparent.
     */
    private void closeAnim(int duration) {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
        mIsAnimCanceled = false;
        mAnim = ValueAnimator.ofFloat(1f, 0f);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean setBlur = false;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();

                if (animValue < 0.5f && !setBlur) {
                    applyBlur(0);
                    setBlur = true;
                }
                mDashboardListContainer.setAlpha(animValue);
                mDashboardContainer.setAlpha(animValue);
                mDashboardEmptyContainer.setAlpha(animValue);
                float dimAmount = Feature.FEATURE_SUPPORT_BLUR ? DIM_AMOUNT : DIM_AMOUNT_NONE_BLUR;
                if (mDashboardFrom == 0) {
                    if (Feature.FEATURE_SUPPORT_BLUR) {
                        if (Utils.isLockScreenWhiteWallpaper(mContext)) {
                            dimAmount = 0.1f;
                        }
                    } else {
                        dimAmount = 0.75f;
                    }
                }
                mRootView.setBackgroundColor(
                        Color.argb((int) (dimAmount * 255 * animValue), Color.red(Color.BLACK),
                                Color.green(Color.BLACK), Color.blue(Color.BLACK))
                );

            }
        });
        mAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mIsAnimCanceled = true;
                stopSelf();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                mIsOpenAnimEndend = false;
                if (!mIsAnimCanceled) {
                    applyBlur(0);
                    mDashboardListContainer.setAlpha(0f);
                    mDashboardContainer.setAlpha(0f);
                    mDashboardEmptyContainer.setAlpha(0f);
                    mRootView.setBackgroundColor(Color.argb(0,
                            Color.red(Color.BLACK),
                            Color.green(Color.BLACK),
                            Color.blue(Color.BLACK)));
                    stopSelf();
                }
            }
        });
        mAnim.setDuration(duration);
        mAnim.setInterpolator(new PathInterpolator(0.33f, 0, 0.67f, 1));
        mAnim.start();
    }

    /**
     * Cross-fades over 400 ms between the single and list containers, according to
     * mDashboardState. At a normal end, the faded-out container is set GONE so it no longer takes
     * touches; state 2 matches neither branch.
     */
    private void showDashboardMainAnim() {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
        mIsAnimCanceled = false;
        mAnim = ValueAnimator.ofFloat(0f, 1f);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();

                if (mDashboardState == 1) {
                    mDashboardListContainer.setAlpha(1 - animValue);
                    mDashboardContainer.setAlpha(animValue);
                } else if (mDashboardState == 0) {
                    mDashboardListContainer.setAlpha(animValue);
                    mDashboardContainer.setAlpha(1 - animValue);
                }
            }
        });
        mAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mIsAnimCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (!mIsAnimCanceled) {
                    if (mDashboardState == 1) {
                        mDashboardListContainer.setAlpha(0f);
                        mDashboardContainer.setAlpha(1f);
                        mDashboardListContainer.setVisibility(View.GONE);
                        mDashboardContainer.setVisibility(View.VISIBLE);
                    } else if (mDashboardState == 0) {
                        mDashboardListContainer.setAlpha(1f);
                        mDashboardContainer.setAlpha(0f);
                        mDashboardListContainer.setVisibility(View.VISIBLE);
                        mDashboardContainer.setVisibility(View.GONE);
                    }

                }
            }
        });
        mAnim.setDuration(400);
        mAnim.setInterpolator(new PathInterpolator(0.33f, 0, 0.67f, 1));
        mAnim.start();
    }

    /**
     * Starts the detail activity in a cleared new task, with the routine bundle and
     * dashboard_from. While the keyguard is locked, a PendingIntent with request code 0 and
     * FLAG_UPDATE_CURRENT is set to run after unlock. Otherwise it starts directly with a custom
     * enter animation and no exit animation.
     */
    private void startDetailActivity(int id) {
        Intent intent = new Intent(this, RoutineSettingsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(getRoutineInfoBundle(id));
        intent.putExtra("dashboard_from", mDashboardFrom);
        intent.putExtra("dismissIfInsecure", true);
        KeyguardManager keyguard = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard.isKeyguardLocked()) {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            SemApiWrapper.setPendingIntentAfterUnlock(keyguard, pendingIntent, intent);
        } else {
            startActivity(intent, ActivityOptions.makeCustomAnimation(mContext, R.anim.activity_open_enter, 0).toBundle());
        }
    }

    /**
     * The parameter order is (what, delay, arg1), so a call like sendMessage(MSG_START_CLOSE_ANIM,
     * 0, ANIM_DURATION) means no delay and a 330 ms duration. Any pending message with the same
     * code is removed first, so only the latest request runs. Even a zero delay is posted, not run
     * inline.
     */
    private void sendMessage(int what, int delay, int arg1) {
        if (mHandler.hasMessages(what)) {
            mHandler.removeMessages(what);
        }
        Message msg = mHandler.obtainMessage(what);
        msg.arg1 = arg1;
        mHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * Writes ratio into the window's dimAmount and returns early when it is already equal, so the
     * repeated per-frame calls cost nothing. A non-zero ratio sets FLAG_DIM_BEHIND and the
     * extension flag; zero clears both. The window manager is updated only while the decor view is
     * attached, but a layout is requested either way.
     */
    private void applyBlur(float ratio) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        if (lp.dimAmount == ratio) {
            return;
        }
        lp.dimAmount = ratio;
        if (ratio != 0) {
            lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            SemApiWrapper.addWindowExtensionFlags(lp, 64);

            // keep the screen on for 10 seconds while the keyguard is locked
            KeyguardManager keyguard = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguard.isKeyguardLocked()) {
                RoutineLog.d(TAG, "applyBlur: set screen time out");
                SemApiWrapper.setWindowScreenTimeout(lp, 10000L);
            }
        } else {
            lp.flags = lp.flags & (~WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            SemApiWrapper.clearWindowExtensionFlags(lp, 64);
        }
        mWindow.setAttributes(lp);
        WindowManager wmManager = mWindow.getWindowManager();
        if (wmManager == null) {
            RoutineLog.d(TAG, "handleUpdateWindowParam: WindowManager is null " + lp);
            return;
        }
        View decorView = mWindow.getDecorView();
        if (decorView != null && decorView.isAttachedToWindow()) {
            wmManager.updateViewLayout(mWindow.getDecorView(), lp);
        } else {
            RoutineLog.d(TAG, "handleUpdateWindowParam: decorview is not attached yet");
        }
        mWindow.getDecorView().requestLayout();
    }


    private int getCurrentRunningRoutineId() {
        return mCurrentRunningRoutineId;
    }

    /**
     * An id <= 0 returns the first toggled routine, or null when none is toggled, so both 0 and -1
     * mean "first toggled". The toggled list is dereferenced without a null check. A positive id
     * is looked up directly.
     */
    private Routine getCurrentRunningRoutine(int id) {

        RoutineLog.d(TAG, "getCurrentRunningRoutine, id : " + id);
        Routine runningRoutine;
        if (id <= 0) {
            ArrayList<Routine> activeRoutineList = mRoutineManager.getToggledRoutineList();
            if (activeRoutineList.size() > 0) {
                runningRoutine = activeRoutineList.get(0);
            } else {
                runningRoutine = null;
            }
        } else {
            runningRoutine = mRoutineManager.getRoutineById(id);
        }
        return runningRoutine;
    }


    /**
     * Measures every row through the adapter, reusing the previous row view as convertView, and
     * pins the list height to the sum. The divider term is divider × (count − 1) × 2. For example,
     * three 100 px rows with 2 px dividers give 300 + 8 = 308.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            RoutineLog.d(TAG, "Adatper is null");
            return;
        }
        int totalHeight = 0;
        View listItem = null;
        int minWidthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                // need to set layout params, because layout params of listview may not assign yet. (-2 means wrap content)
                listItem.setLayoutParams(new ViewGroup.LayoutParams(minWidthSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(minWidthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) * 2;
        listView.setLayoutParams(params);
    }

    /**
     * Registers the static receiver for close-system-dialogs and keyguard updates, plus a
     * call-state listener that closes the overlay on any non-idle state, such as ringing or
     * off-hook. Each registration is guarded by a null check, so repeated calls add nothing.
     */
    private void registerVisibilityReceiver(Context context) {
        if (mVisibilityReceiver == null) {
            mVisibilityReceiver = new VisibilityReceiver();
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            intentFilter.addAction("com.samsung.keyguard.KEYGUARD_STATE_UPDATE");
            mContext.registerReceiver(mVisibilityReceiver, intentFilter);
            RoutineLog.d(TAG, "registerVisibilityReceiver");
        }

        if (mPhoneStateListener == null) {
            mPhoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    RoutineLog.d(TAG, "onCallStateChanged: " + state);
                    if (TelephonyManager.CALL_STATE_IDLE != state) {
                        sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * First drops a pending usage-watcher registration. An IllegalArgumentException from
     * unregisterReceiver, which is thrown for a receiver not registered on this context, is
     * logged, and the field is cleared regardless. The call listener is stopped with LISTEN_NONE.
     */
    private void unregisterVisibilityReceiver() {

        if (mHandler.hasMessages(MSG_REGISTER_USAGEWATCHER)) {
            mHandler.removeMessages(MSG_REGISTER_USAGEWATCHER);
        }

        if (mVisibilityReceiver != null) {
            try {
                mContext.unregisterReceiver(mVisibilityReceiver);
            } catch (IllegalArgumentException e) {
                RoutineLog.e(TAG, "unregisterVisibilityReceiver: unable to unregister Receiver=" + mVisibilityReceiver);
                e.printStackTrace();
            }
            mVisibilityReceiver = null;
            RoutineLog.d(TAG, "unregisterVisibilityReceiver");
        }
        if (mPhoneStateListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mPhoneStateListener = null;
        }
    }

    /**
     * Registered on the application context with the filter from the receiver itself; the null
     * check prevents a second registration.
     */
    private void registerDashboardVisibilityBroadcastReceiver() {
        if (mDashboardVisibilityReceiver == null) {
            mDashboardVisibilityReceiver = new DashboardVisibilityReceiver();
            mContext.registerReceiver(mDashboardVisibilityReceiver, mDashboardVisibilityReceiver.getIntentFilter());
        }
    }

    /**
     * Unregisters only when a receiver was registered, then clears the field so a later register
     * call works again.
     */
    private void unregisterDashboardVisibilityBroadcastReceiver() {
        if (mDashboardVisibilityReceiver != null) {
            mContext.unregisterReceiver(mDashboardVisibilityReceiver);
            mDashboardVisibilityReceiver = null;
        }
    }

    private void updateWindowParam(WindowManager.LayoutParams lp) {
        if (mHandler.hasMessages(MSG_UPDATE_WINDOW_PARAM)) {
            mHandler.removeMessages(MSG_UPDATE_WINDOW_PARAM);
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_WINDOW_PARAM, lp));
    }


    /**
     * Closes the overlay when the status-bar animating broadcast arrives. Its filter holds only
     * that action, so the default branch is not reached for filtered broadcasts.
     */
    private class DashboardVisibilityReceiver extends BroadcastReceiver {

        private static final String ACTION_STATUSBAR_ANIMATION = "com.samsung.systemui.statusbar.ANIMATING";

        public DashboardVisibilityReceiver() {
            super();
        }

        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_STATUSBAR_ANIMATION);
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            RoutineLog.i(TAG, "DashboardVisibilityReceiver action :" + action);
            switch (action) {
                case ACTION_STATUSBAR_ANIMATION:
                    sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes the overlay on the close-system-dialogs broadcast, and on a keyguard update whose
     * "showing" extra is true. A false or missing extra leaves the overlay open.
     */
    private class VisibilityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            RoutineLog.d(TAG, "CloseSystemDialogReceiver: tray visibility set false");
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
            } else if ("com.samsung.keyguard.KEYGUARD_STATE_UPDATE".equals(intent.getAction())) {
                boolean keyguardShow = intent.getBooleanExtra("showing", false);
                if (keyguardShow) {
                    sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                }
            }
        }
    }

    /**
     * Applies the posted params to the window. The window manager layout is updated only when the
     * decor view is attached, and a layout is requested either way.
     */
    private void handleUpdateWindowParam(WindowManager.LayoutParams lp) {
        RoutineLog.e(TAG, "apply blur");
        mWindow.setAttributes(lp);
        WindowManager wmManager = mWindow.getWindowManager();
        if (wmManager == null) {
            RoutineLog.d(TAG, "handleUpdateWindowParam: WindowManager is null " + lp);
            return;
        }
        View decorView = mWindow.getDecorView();
        if (decorView != null && decorView.isAttachedToWindow()) {
            wmManager.updateViewLayout(mWindow.getDecorView(), lp);
        } else {
            RoutineLog.d(TAG, "handleUpdateWindowParam: decorview is not attached yet");
        }
        mWindow.getDecorView().requestLayout();
    }

    /**
     * Display changes, rotation among them, recompute the navigation padding. A null handler means
     * callbacks arrive on the calling thread's looper.
     */
    private void registerDisplayListener() {
        if (mDisplayListener == null) {
            mDisplayListener = new DisplayManager.DisplayListener() {
                @Override
                public void onDisplayAdded(int displayId) {
                }

                @Override
                public void onDisplayChanged(int displayId) {
                    setNavigationPadding();
                }

                @Override
                public void onDisplayRemoved(int displayId) {
                }
            };
            mDisplayManager.registerDisplayListener(mDisplayListener, null);
        }
    }

    /**
     * Releases the listener only if one was registered, and clears the field so
     * registerDisplayListener can add it again.
     */
    public void unregisterDisplayListener() {
        if (mDisplayListener != null) {
            RoutineLog.d(TAG, "unregisterDisplayListener");
            mDisplayManager.unregisterDisplayListener(mDisplayListener);
            mDisplayListener = null;
        }
    }

    /**
     * Does nothing without a current routine. Otherwise it observes that routine's toggle
     * preference URI and its descendants; for routine 12, the suffix is
     * routine_toggle_shared_prefs_12. Any change closes the overlay if the routine is no longer
     * running.
     */
    public void registerRoutineChangeListener() {
        if (mCurrentRoutine == null) {
            return;
        }
        if (mRoutinesPreferenceListener == null) {
            mRoutinesPreferenceListener = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    if (mCurrentRoutine != null && !mCurrentRoutine.isRunning(getBaseContext())) {
                        sendMessage(MSG_START_CLOSE_ANIM, 0, ANIM_DURATION);
                    }
                }
            };
            getBaseContext().getContentResolver().registerContentObserver(
                    Uri.parse(RoutineContentProvider.PREFENCE_URI
                            + "/routine_toggle_shared_prefs_" + mCurrentRoutine.getId()),
                    true, mRoutinesPreferenceListener
            );
        }
    }

    /**
     * Unregisters the observer only if one exists, then clears the field so a later register call
     * can add a new one.
     */
    public void unregisterRoutineChangeListener() {
        if (mRoutinesPreferenceListener != null) {
            getBaseContext().getContentResolver().unregisterContentObserver(mRoutinesPreferenceListener);
            mRoutinesPreferenceListener = null;
        }
    }
}
