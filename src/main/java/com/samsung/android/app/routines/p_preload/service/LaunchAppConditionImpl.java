/*
 * Turns the enabled "launch app" conditions into a live watch on the foreground app, and signals a
 * content provider when a watched app comes to the front or leaves it. Each enable or disable
 * stores that instance's component list by condition id, saves the whole map to shared
 * preferences, and posts a message to the inner manager's handler. The handler rebuilds a
 * package-to-id map, then registers or drops the usage-stats watcher and the cover listener.
 * Resume, pause and cover events are posted 1200 ms late, and each new one replaces any pending
 * usage event, so only the last event in a burst reaches the trigger logic. That logic keeps a
 * trigger state and calls notifyChange on a fixed condition URI.
 */
package com.samsung.android.app.routines.p_preload.service;

import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.samsung.android.app.routines.util.EventDump;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;
import com.samsung.lib.routine.frameworkreflector.UsageStatsWatcherReflector;

import java.util.HashMap;

public class LaunchAppConditionImpl implements IConditionImpl {
    private static final String CONDITION_TAG = "launch_app";
    private static final String COVER_PACKAGE_NAME = "cover";
    private static final String TAG = LaunchAppConditionImpl.class.getSimpleName();

    private final UsageWatcherManager mUsageWatcherManager = new UsageWatcherManager();
    /**
     * True while any condition parameter is stored. It is set as soon as the message is posted, so
     * it can be true before the handler has registered the watcher.
     */
    private boolean isRunning = false;

    public LaunchAppConditionImpl() {
    }

    @Override
    public void setOnStartListener(OnImplStartListener onStartListener) {
        mUsageWatcherManager.setOnImplStartListener(onStartListener);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        // The instance id keys every stored parameter. A Bundle without it gives 0 from getInt.
        int conditionInstanceId = data.getInt("condition_instance_id");
        Log.i(TAG, "onEnabled: " + conditionInstanceId + " extra=" + param);

        // Serializes onEnabled and onDisabled with each other. The handler's rebuild runs later
        // from its message queue, outside this lock.
        synchronized (mUsageWatcherManager) {
            // The application context is kept because the manager holds it for preferences, system
            // services and the content resolver long after this call returns.
            mUsageWatcherManager.setContext(context.getApplicationContext());
            mUsageWatcherManager.addCondition(conditionInstanceId, param);
            isRunning = !mUsageWatcherManager.isParamEmpty();
        }
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        int conditionInstanceId = data.getInt("condition_instance_id");
        Log.i(TAG, "onDisabled: " + conditionInstanceId + " extra=" + param);

        synchronized (mUsageWatcherManager) {
            mUsageWatcherManager.setContext(context.getApplicationContext());
            mUsageWatcherManager.removeCondition(conditionInstanceId, param);
            isRunning = !mUsageWatcherManager.isParamEmpty();
        }
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void reloadCondition(Context context) {
        // Used on a service restart with no intent. It rebuilds state from shared preferences and
        // registers or drops the watcher immediately, not through the handler.
        mUsageWatcherManager.reloadParam(context);
        isRunning = !mUsageWatcherManager.isParamEmpty();
    }


    /**
     * Owns all watch state. Its fields are touched by the public calls above, by handler messages
     * and by the cover callback.
     */
    private static class UsageWatcherManager {

        /**
         * Delay in milliseconds applied to every posted resume, pause and cover event.
         */
        private static final long MSG_FINISHED_USAGE_WATCHER_MAX_TIME= 1200;
        private static final int MSG_FINISHED_USAGE_WATCHER = 1;
        private static final int MSG_ADD_CONDITION = 2;
        private static final int MSG_REMOVE_CONDITION = 3;
        private static final int MSG_HANDLE_COVER_STATE_CHANGED = 4;

        /**
         * Starts at -1. It becomes 1 while a watched package was last reported in front and 0
         * otherwise. Only a drop from 1 lets an unwatched package cause a notification.
         */
        private int mTriggerState = -1;
        /**
         * The last real package reported in front. Cover events don't overwrite it, so a
         * switch-state-true event can replay it.
         */
        private String mLastResumedPackage;
        private Context mContext;
        private UsageStatsWatcherReflector mUageStatsWatcherReflector;
        private UsageStatsWatcherReflector.IUsageStatsWatcher mUsageStatusWatcherListener;
        /**
         * Maps a package name to the ids of the conditions watching it (values are always 1).
         * updateConditionInfo rebuilds it in full from mDataSourceMap.
         */
        private final HashMap<String, SparseArray<Integer>> mWatchingConditionIdMap = new HashMap<>();
        OnImplStartListener onImplStartListener;

        /**
         * Maps a condition instance id to its raw parameter, a ';'-separated list of flattened
         * component names. It is saved under condition_launch_app_all_param after every change.
         */
        private SparseArray<String> mDataSourceMap = new SparseArray();
        private boolean mIsCoverListenerRegistered = false;

        private final ScoverManager.StateListener mCoverStateListener = new ScoverManager.StateListener() {
            public void onCoverStateChanged(ScoverState coverState) {
                // A true switch state replays the last real package so its condition can fire
                // again. A false one posts the cover pseudo package, which drops a state of 1 to 0
                // unless some condition watches a package named cover.
                if (coverState.getSwitchState()) {
                    if (mIsCoverListenerRegistered && mLastResumedPackage != null) {
                        sendMessage(mLastResumedPackage);
                    }
                } else if (!coverState.getSwitchState() && mIsCoverListenerRegistered) {
                    sendMessage(COVER_PACKAGE_NAME);
                }
            }

            private void sendMessage(String packageName) {
                // Cancels a pending usage event so this cover event is the one processed. Pending
                // cover events are not removed here.
                if(mUsageWatcherHandler.hasMessages(MSG_FINISHED_USAGE_WATCHER)) {
                    mUsageWatcherHandler.removeMessages(MSG_FINISHED_USAGE_WATCHER);
                }
                mUsageWatcherHandler.sendMessageDelayed(mUsageWatcherHandler.obtainMessage(MSG_HANDLE_COVER_STATE_CHANGED, packageName), MSG_FINISHED_USAGE_WATCHER_MAX_TIME);
            }
        };

        public UsageWatcherManager() {
        }

        public void setContext(Context context) {
            // A different context is logged but still replaces the stored one.
            if(mContext != null && mContext != context) {
                Log.e(TAG, "setContext : wrong!, mContext=" + mContext + ",context=" + context);
            }
            this.mContext = context;
        }

        public void removeCondition(int instanceId, String param) {
            // Removal is unconditional, so even a null param drops the id. The posted message then
            // rebuilds everything from the updated map.
            mDataSourceMap.remove(instanceId);
            saveDataSourceMap(mContext);
            this.mUsageWatcherHandler.sendMessage(mUsageWatcherHandler.obtainMessage(MSG_REMOVE_CONDITION, instanceId, 0, param));
        }

        public void addCondition(int instanceId, String param) {
            // A null param is ignored entirely: nothing is stored or posted, and isRunning
            // reflects only earlier conditions.
            if(param == null) {
                return;
            }
            mDataSourceMap.put(instanceId, param);
            saveDataSourceMap(mContext);
            this.mUsageWatcherHandler.sendMessage(mUsageWatcherHandler.obtainMessage(MSG_ADD_CONDITION, instanceId, 0, param));
        }

        private void updateCoverListenerRegisterState(boolean registerCoverState) {
            // A new ScoverManager is built on every call. mIsCoverListenerRegistered is what
            // guards against registering twice.
            ScoverManager coverManager = new ScoverManager(mContext);
            if(registerCoverState) {
                if(!mIsCoverListenerRegistered) {
                    coverManager.registerListener(mCoverStateListener);
                    mIsCoverListenerRegistered = true;
                }
            } else if(mWatchingConditionIdMap.size() == 0){
                coverManager.unregisterListener(mCoverStateListener);
                mIsCoverListenerRegistered = false;
            }
        }

        private void setOnImplStartListener(OnImplStartListener onImplStartListener) {
            this.onImplStartListener = onImplStartListener;
        }

        private void updateUsageStateWatcher() {
            Log.d(TAG, "updateUsageStateWatcher: " + mWatchingConditionIdMap.size());
            // The watcher runs only while the routine service is enabled and at least one package
            // is watched. Otherwise it is dropped and the listener gets onEnd, which makes the
            // service stop itself.
            if(!Utils.isRoutineServiceEnable(mContext) || mWatchingConditionIdMap.isEmpty()) {
                unregisterUsageStatesWatcher();
                if (onImplStartListener != null) {
                    onImplStartListener.onEnd(CONDITION_TAG);
                }
            } else {
                // registerUsageStatesWatcher does nothing if a watcher already exists, but onStart
                // is still called each time.
                registerUsageStatesWatcher();
                if (onImplStartListener !=  null) {
                    onImplStartListener.onStart(CONDITION_TAG);
                }
            }
        }

        /**
         * conditionId only tags the log line. Example: {5: "a.b/.M;c.d/.X", 7: "a.b/.Y"} builds
         * {"a.b": {5,7}, "c.d": {5}} and logs "activeId: 5,7,".
         */
        private void updateConditionInfo(int conditionId) {
            StringBuffer logs = new StringBuffer("activeId: ");
            mWatchingConditionIdMap.clear();
            int length = mDataSourceMap.size();
            for(int i = 0; i < length; i++) {
                int id = mDataSourceMap.keyAt(i);
                String dataParam = mDataSourceMap.get(id);
                if(dataParam != null) {
                    String[] dataSplitSource = dataParam.split(";");
                    for(String adaptiveData : dataSplitSource) {
                        // Each piece must be a flattened component name such as pkg/.Activity.
                        // Only its package is watched, so any activity of that package matches.
                        ComponentName componentName = ComponentName.unflattenFromString(adaptiveData);
                        SparseArray<Integer> conditionIdMap = mWatchingConditionIdMap.get(componentName.getPackageName());
                        if(conditionIdMap == null) {
                            conditionIdMap = new SparseArray();
                        }
                        conditionIdMap.put(id, 1);
                        mWatchingConditionIdMap.put(componentName.getPackageName(), conditionIdMap);
                    }
                }
                logs.append(id);
                logs.append(",");
            }
            EventDump.getInstance().addConditionLog(conditionId, logs.toString());
        }

        private void finishedActivityLifeCycle(String componentName) {
            Log.i(TAG, "doProcess mCurResumedComponent=" + componentName + ",mLastResumedComponent=" + mLastResumedPackage);
            // A cover event keeps the previous real package so it can be replayed later. A null
            // pause event clears it.
            mLastResumedPackage = COVER_PACKAGE_NAME.equals(componentName) ? mLastResumedPackage : componentName;
            // The reported name is also kept in shared preferences. clearData resets it to an
            // empty string.
            storeCurrentResumePackageName(componentName);

            onPackageResumed(componentName);
            Log.i(TAG, "doProcess FINISH mCurResumedComponent=" + componentName + ",mLastResumedComponent=" + mLastResumedPackage);
        }

        private void storeCurrentResumePackageName(String lastSavedResumePackageName) {
            Utils.putSharedPrefsData(mContext, "condition_launch_app_data_resume_pkg", lastSavedResumePackageName);
        }

        private String getCurrentResumePackageName() {
            return Utils.getSharedPrefsData(mContext, "condition_launch_app_data_resume_pkg");
        }

        private void registerUsageStatesWatcher() {
            Log.i(TAG, "registerUsageStatesWatcher mUageStatsWatcherReflector="+mUageStatsWatcherReflector);
            if(mUageStatsWatcherReflector == null) {
                // Created once per registration. Resume and pause both go through the delayed,
                // replacing sendMessage below.
                mUsageStatusWatcherListener = new UsageStatsWatcherReflector.IUsageStatsWatcher() {

                    @Override
                    public void noteResumeComponent(ComponentName componentName, Intent intent) {
                        if(componentName == null) {
                            Log.i(TAG, "noteResumeComponent : componentName is null. ");
                            return;
                        }

                        Log.i(TAG, "noteResumeComponent : " + componentName.getPackageName());
                        sendMessage(componentName.getPackageName());
                    }

                    @Override
                    public void noteStopComponent(ComponentName componentName) {
                    }

                    @Override
                    public void notePauseComponent(ComponentName componentName) {
                        if(componentName == null) {
                            Log.i(TAG, "notePauseComponent : componentName is null. ");
                            return;
                        }

                        Log.i(TAG, "notePauseComponent : " + componentName.getPackageName());
                        // Report no foreground package; a resume within the delay replaces this pending message.
                        sendMessage(null);
                    }

                    private void sendMessage(String packageName) {
                        if(mUsageWatcherHandler.hasMessages(MSG_FINISHED_USAGE_WATCHER)) {
                            mUsageWatcherHandler.removeMessages(MSG_FINISHED_USAGE_WATCHER);
                        }
                        // Only the last event within 1200 ms is handled. For example, a resume at
                        // t=0 followed by a pause at t=300 delivers just the null pause, at
                        // t=1500.
                        mUsageWatcherHandler.sendMessageDelayed(mUsageWatcherHandler.obtainMessage(MSG_FINISHED_USAGE_WATCHER, packageName), MSG_FINISHED_USAGE_WATCHER_MAX_TIME);
                    }
                };
                UsageStatsManager usageStatsManager = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
                this.mUageStatsWatcherReflector = new UsageStatsWatcherReflector(usageStatsManager, mUsageStatusWatcherListener);
                this.mUageStatsWatcherReflector.register();
            }
        }

        private void unregisterUsageStatesWatcher() {
            Log.i(TAG, "unregisterUsageStatesWatcher mUageStatsWatcherReflector="+mUageStatsWatcherReflector);
            // Teardown runs only if a watcher exists. It clears the in-memory maps and the stored
            // resume package, but leaves the saved parameter preference unchanged.
            if(mUageStatsWatcherReflector != null) {
                mUageStatsWatcherReflector.unRegister();
                mUageStatsWatcherReflector = null;
                mUsageStatusWatcherListener = null;
                clearData();
            }
        }

        private void clearData() {
            mWatchingConditionIdMap.clear();
            mDataSourceMap.clear();
            storeCurrentResumePackageName("");
        }

        private void onPackageResumed(String packages) {
            // A null name comes from a pause and always reports 0. A watched package always
            // reports 1, even if the state is already 1. An unwatched package reports only when
            // the state leaves 1. Example: with the state at 1, an unwatched resume sets 0 and
            // notifies once, and a second unwatched resume does not notify.
            if(packages == null) {
                mTriggerState = 0;
                notifyConditionTriggered(mContext);
            }else if (mWatchingConditionIdMap.get(packages) != null) {
                mTriggerState = 1;
                notifyConditionTriggered(mContext);
            } else if(mTriggerState == 1) {
                mTriggerState = 0;
                notifyConditionTriggered(mContext);
            }

        }

        private void notifyConditionTriggered(Context context) {
            // Only a change notification is sent. mTriggerState is not carried by it.
            Uri watchUri = Uri.parse("content://com.samsung.android.app.routines.p_preload.condition.provider/" + CONDITION_TAG);
            context.getContentResolver().notifyChange(watchUri, null);
        }

        private void saveDataSourceMap(Context context) {
            // Writes the whole map every time. An empty map is stored as the null returned by
            // getPrefStringFromDataMap.
            Utils.putSharedPrefsData(context, "condition_launch_app_all_param", PreferenceUtils.getPrefStringFromDataMap(mDataSourceMap));
        }

        public void reloadParam(Context context) {
            setContext(context);
            // Replaces the in-memory map with the saved one. A missing or empty preference gives
            // an empty map.
            mDataSourceMap = PreferenceUtils
                    .getDataMapFromPrefString(Utils.getSharedPrefsData(context, "condition_launch_app_all_param"));
            // The 0 only labels the log line.
            updateConditionInfo(0);
            updateUsageStateWatcher();
        }

        public boolean isParamEmpty() {
            return mDataSourceMap == null || mDataSourceMap.size() == 0;
        }

        /**
         * Built with the no-argument constructor, so it runs on the looper of the thread that
         * creates the manager. All condition and usage updates are serialized through it.
         */
        private final Handler mUsageWatcherHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FINISHED_USAGE_WATCHER:
                        finishedActivityLifeCycle((String)msg.obj);
                        break;
                    // Add and remove take the same steps, because both rebuild from
                    // mDataSourceMap, which was changed before posting. The package map is rebuilt
                    // first so the watcher and cover decisions see the new set.
                    case MSG_ADD_CONDITION:
                        UsageWatcherManager.this.updateConditionInfo(msg.arg1);
                        UsageWatcherManager.this.updateUsageStateWatcher();
                        updateCoverListenerRegisterState(!isParamEmpty());
                        break;
                    case MSG_REMOVE_CONDITION:
                        UsageWatcherManager.this.updateConditionInfo(msg.arg1);
                        UsageWatcherManager.this.updateUsageStateWatcher();
                        updateCoverListenerRegisterState(!isParamEmpty());
                        break;
                    // Cover events share the same trigger path as usage events.
                    case MSG_HANDLE_COVER_STATE_CHANGED:
                        finishedActivityLifeCycle((String)msg.obj);
                        break;
                }
            }
        };
    }
}
