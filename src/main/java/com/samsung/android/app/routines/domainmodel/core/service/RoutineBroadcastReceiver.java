/*
 * Handles system and app broadcasts for the primary user only, and ignores intents with no action.
 * Boot and package replacement both reset non-manual running routines, prepare the service filter,
 * rebuild notification channels, and refresh the face widget and launcher icon. They then hand
 * further work to RoutineReceiverJobService. The other actions update channels, promote a
 * recommendation, or clear notifications on an emergency state change.
 */
package com.samsung.android.app.routines.domainmodel.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.app.routines.core.filter.factory.FilterFactory;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.state.api.RoutineState;
import com.samsung.android.app.routines.state.api.RoutineStateManager;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelManager;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService;
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils;
import com.samsung.android.app.routines.domainmodel.core.sepunion.SepSystemUnionReceiver;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendCategoryOrder;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendDisplay;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "RoutineBroadcastReceiver";
    private static final String RESET = "com.samsung.android.routine.reset";
    private static final String ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION = "com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION";
    private static final String ACTION_EMERGENCY_STATE_CHANGED = "com.samsung.intent.action.EMERGENCY_STATE_CHANGED";
    private static final String ACTION_UPDATE_ALL_WIDGET = "com.samsung.android.app.routines.intent.action.UPDATE_ALL_WIDGET";

    private static final String RECOMMEND_TAG = "recommend_tag";

    /**
     * Only non-manual routines whose state is RUNNING or STOPPED are reset: the stored state is
     * removed, the routine is written back, and each of its conditions is set to OFF. Manual
     * routines and routines in other states are left unchanged.
     */
    private void stopRunningRoutines(Context context) {
        RoutineDao dao = DaoProvider.getRoutineDao();
        RoutineConditionDao conditionDao = DaoProvider.getConditionDao();

        List<Routine> routines = dao.getRoutines(context, true, false);

        RoutineStateManager routineStateManager = RoutineStateManagerProvider.getRoutineStateManager();

        for (Routine routine : routines) {
            if (routine.isManualRoutine()) {
                continue;
            }

            RoutineState state = routineStateManager.getRoutineState(context, routine.getId());
            if (state == RoutineState.RUNNING || state == RoutineState.STOPPED) {
                routineStateManager.removeRoutineState(context, routine.getId());
                dao.updateRoutine(context, routine);
                // The trigger status is keyed by each condition's instance id.
                routine.getConditions().forEach(cond -> conditionDao.updateTriggerStatus(context, ConditionTriggerStatus.OFF, cond.getInstance().getId()));
            }
        }
    }

    /**
     * Returns true only when routines are enabled, the tag is non-empty, and RecommendDisplay
     * reports that it showed the recommendation. Every other case returns false.
     */
    private boolean shouldForceShowRecommend(Context context, String forRegisterRecommendTag) {
        if (!ServiceStatus.isRoutineEnabled(context)) {
            RoutineLog.info(TAG, "forcedShowPresetRecommend : Routine is off.");
            return false;
        }

        if (TextUtils.isEmpty(forRegisterRecommendTag)) {
            return false;
        }

        RecommendDisplay notiHandler = RecommendDisplay.getInstance(context);
        boolean executed = notiHandler.showRecommendRoutine(forRegisterRecommendTag);

        if (executed) {
            RoutineLog.info(TAG, "forcedShowSuggestedNotiForRecommendTag return true");
            return true;
        }
        return false;
    }

    /**
     * Schedules job 12289 with an empty bundle, tagged with the received action.
     */
    private void startReceiverJob(Context context, String action) {
        RoutineReceiverJobService.scheduleRoutineJob(context, 12289, new Bundle(), action);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        RoutineLog.info(TAG, "onReceive: " + action);

        if (TextUtils.isEmpty(action)) {
            RoutineLog.info(TAG, "onReceive finished(empty action)");
            return;
        }

        // Other users get no handling at all, so none of the cases below run for them.
        if (!PackageUtils.isPrimaryUser()) {
            RoutineLog.info(TAG, "onReceive finished(not owner uid package): " + action);
            return;
        }

        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
                // Boot also initializes the preload factory and registers the data-cleared
                // receiver, which the package-replaced path does not do.
                PreloadFactoryHolder.getFactory().init(context);
                stopRunningRoutines(context);
                FilterFactory.createServiceFilter().prepare(context);

                SepSystemUnionReceiver.registerDataClearedReceiver(context);

                NotificationChannelManager.deleteUnusedChannels(context);
                NotificationChannelManager.createChannels(context, true);

                FaceWidgetUtils.requestUpdateFaceWidget(context);
                // Boot schedules two jobs, both tagged with the boot action: 12288 with the boot
                // intent's extras, and 12289 through startReceiverJob with an empty bundle.
                RoutineReceiverJobService.scheduleRoutineJob(context, 12288, intent.getExtras(), action);
                startReceiverJob(context, action);

                AppWidgetBridge.refreshWidgets(context);
                CoreRoutineUtils.refreshAddIconAppScreen(context);

                RoutineAppWidgetService.startWidgetService(context, new Intent(ACTION_UPDATE_ALL_WIDGET));
                break;
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                stopRunningRoutines(context);
                // After a package update, every event delegation registered with the system
                // service is removed before the service filter is prepared again.
                SemEventDelegationManager eventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
                eventDelegationManager.unregisterAll();
                FilterFactory.createServiceFilter().prepare(context);

                NotificationChannelManager.deleteUnusedChannels(context);
                NotificationChannelManager.createChannels(context, true);

                FaceWidgetUtils.requestUpdateFaceWidget(context);

                CoreRoutineUtils.refreshAddIconAppScreen(context);
                startReceiverJob(context, action);

                break;
            // Nothing is done for this action beyond the closing log.
            case RESET:
                break;
            // A locale change recreates the channels and refreshes the face widget, without the
            // unused-channel cleanup done on boot.
            case Intent.ACTION_LOCALE_CHANGED:
                NotificationChannelManager.createChannels(context, true);
                FaceWidgetUtils.requestUpdateFaceWidget(context);
                break;
            // A null bundle or an empty tag skips both the display attempt and the category
            // reorder. Otherwise the category moves to the front whether or not the recommendation
            // was shown.
            case ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION:
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    RoutineLog.info(TAG, "ExtraBundle is null.");
                    break;
                }
                String forRegisterRecommendTag = extras.getString(RECOMMEND_TAG);
                if (TextUtils.isEmpty(forRegisterRecommendTag)) {
                    RoutineLog.info(TAG, "tag of request recommend is null or empty.");
                    break;
                }
                shouldForceShowRecommend(context, forRegisterRecommendTag);
                RecommendCategoryOrder.getInstance(context).moveCategoryToFront(forRegisterRecommendTag);
                break;
            case ACTION_EMERGENCY_STATE_CHANGED:
                int reason = intent.getIntExtra("reason", 0);
                RoutineLog.info(TAG, "EMERGENCY_STATE_CHANGED : reason = " + reason);

                // Only reason 2 removes all event listeners and clears notifications. Any other
                // reason is only logged, and a missing extra reads as 0.
                if (reason == 2) {
                    EventDelegation.removeAllListeners(context);
                    NotificationUpdateServiceUtils.clearNotifications(context);
                }
                break;
            default:
                break;
        }
        RoutineLog.info(TAG, "onReceive finished: " + action);
    }
}
