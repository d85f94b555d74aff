/*
 * Decides, when a routine action is switched on or off, which setting value to keep as its restore
 * point and whether to put that value back. On activation, runActionByActionView reads the
 * provider's current value for the action tag. It stores that value as the instance's previous
 * param when there is no history, or when the setting moved since the routine last applied it, and
 * then notifies. On deactivation, restoreActionToPrevParam restores only when the instance is the
 * newest in the tag's history; otherwise it hands the restore point to the next newer entry. All
 * reads and writes go through InfoRequestor, and history lists are treated newest-first with index
 * 0 as latest.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ComponentName;
import android.text.TextUtils;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class ContentParamHistoryManager {

    /**
     * The three results of isMatchLatestApplyValue, which restoreActionToPrevParam switches on.
     */
    private final int IS_MATCHED = 1;
    private final int IS_NOT_MATCHED = 0;
    private final int IS_MATCHED_UNKNOWN = -1;
    private final static String TAG = ContentParamHistoryManager.class.getSimpleName();
    /**
     * Supplied once through the constructor; every provider query, DB write and notification in
     * this class goes through it.
     */
    private InfoRequestor mInfoRequestor;

    /**
     * Callback surface the owner implements: reading and writing the provider's current param,
     * reading a tag's instance history, and deprecating history per instance or per tag.
     */
    public interface InfoRequestor {
        void notifyOnAction(RawActionView action);
        String getProviderCurrentActionParam(String tag, ComponentName componentName);
        void updateActionPrevParamToDB(int instanceId, String prevParam, long timestamp);
        void deprecateInstanceHistory(int actionIntanceId);
        ArrayList<RawActionInstance> getActionInstanceList(String actionTag);
        void setProviderCurrentActionParam(RawActionView actionView, boolean isFallback);
        void deprecateTagHistory(String actionTag);
        void clearValidState(RawActionView actionView);
    }

    public ContentParamHistoryManager(InfoRequestor infoRequestor) {
        mInfoRequestor = infoRequestor;
    }

    /**
     * Entry point for both directions: isOn records a restore point and notifies, while !isOn
     * delegates to restoreActionToPrevParam without notifying.
     */
    public void runActionByActionView(RawActionView actionView, boolean isOn) {
        // Package and tag are both needed to build the component and to look up history, so an
        // incomplete view is dropped without notifying.
        if (TextUtils.isEmpty(actionView.getPackage()) || TextUtils.isEmpty(actionView.getActionTag())) {
            RoutineLog.d(TAG, "runActionByActionView: invalid action view " + actionView.getActionInstanceId());
            return;
        }
        if (isOn) {
            // Read before any DB write, so it holds the setting value as it was before this action
            // applies.
            String param = mInfoRequestor.getProviderCurrentActionParam(actionView.getActionTag(), Utils.makeComponent(actionView.getPackage(), actionView.getComponent()));
            // An empty previous param marks the instance as not yet holding a restore point, so
            // the current value becomes it with no history check.
            if (TextUtils.isEmpty(actionView.getPrevParam())) {
                updateActionPrevParam(actionView.getActionInstanceId(), param);
                mInfoRequestor.notifyOnAction(actionView);
            } else {
                int actionInstanceId = actionView.getActionInstanceId();
                // history check
                ArrayList<RawActionInstance> instanceList = mInfoRequestor.getActionInstanceList(actionView.getActionTag());
                // No history exists for the tag, so nothing can be linked and the current value is
                // simply recorded.
                if (ArrayUtils.isEmpty(instanceList)) {
                    updateActionPrevParam(actionView.getActionInstanceId(), param);
                    mInfoRequestor.notifyOnAction(actionView);
                    return;
                }

                if (!isForcedRecoverAction(actionView)) {// if it's not an ForcedRecoverAction, There should be history
                    // If param is different from last info, update prevVal of last history
                    RawActionInstance instance = instanceList.get(0);
                    // Falls back to the correct param when the latest instance carries no intent
                    // param.
                    String latestActionParam = instance.getIntentParam() != null ? instance.getIntentParam() : actionView.getCorrectParam();     // correct param is sure
                    // Example: the routine last applied "1" but the setting now reads "0", so the
                    // user changed it; the whole tag history is dropped and "0" becomes this
                    // instance's restore point.
                    if (!TextUtils.equals(param, latestActionParam)) {
                        if (Constants.DEBUG) {
                            RoutineLog.d(TAG, "runActionByActionView: clear history for user updated " + actionView.getActionTag() + param + " " + latestActionParam);
                        } else {
                            RoutineLog.d(TAG, "runActionByActionView: clear history for user updated " + actionView.getActionTag());
                        }
                        mInfoRequestor.deprecateTagHistory(actionView.getActionTag());
                        updateActionPrevParam(actionView.getActionInstanceId(), param);
                    }
                }

                // if the current Action is not last Action, updatePrevParam
                if (instanceList.get(0).getId() != actionInstanceId) {
                    // Runs before the fresh write so that the list's old previous param of this
                    // instance is handed to the next newer entry before being replaced.
                    removeLinkedStoreValue(instanceList, actionInstanceId);
                    updateActionPrevParam(actionView.getActionInstanceId(), param);
                }
                mInfoRequestor.notifyOnAction(actionView);
            }
        } else {
            restoreActionToPrevParam(actionView);
        }
    }

    /**
     * True when the attribute string contains the forced-recover marker; null or empty attributes
     * count as false.
     */
    private boolean isForcedRecoverAction(RawActionView action) {
        String attribute = action.getAttribute();
        if (TextUtils.isEmpty(attribute)) return false;
        if (attribute.contains(RoutineAction.ATTRIBUTE_FORCED_RECOVER)) {
            return true;
        }
        return false;
    }

    /**
     * Stamps the write with the current wall-clock time, unlike removeLinkedStoreValue, which
     * passes -1.
     */
    private void updateActionPrevParam(int instanceId, String param) {
        mInfoRequestor.updateActionPrevParamToDB(instanceId, param, System.currentTimeMillis());
    }

    /**
     * Deactivation path: it restores only when this instance is the latest for its tag, and it
     * deprecates history so that old entries are not restored again.
     */
    private void restoreActionToPrevParam(RawActionView actionView) {
        String prevParam = actionView.getPrevParam();
        String tag = actionView.getActionTag();
        String componentName = actionView.getComponent();
        int currActionId = actionView.getActionInstanceId();
        String correctParam = actionView.getCorrectParam();

        ArrayList<RawActionInstance> list = mInfoRequestor.getActionInstanceList(tag);

        // With no history there is no restore point, so nothing is changed.
        if (ArrayUtils.isEmpty(list)) return;       // This function should not call by History empty status..

        RawActionInstance latestInstance = list.get(0);     // get latest history instance, set instanceId by rawActionView Instance
        int instanceId = latestInstance.getId();
        StringBuffer buffer = new StringBuffer("restoreActionToPrevParam: size = ").append(list.size()).
                append(", tag = ").append(tag).append(", instanceId = ").append(currActionId).
                append(", latestInstanceId = ").append(instanceId).append(", timeStamp = ").append(latestInstance.getTimestamp());
        RoutineLog.d(TAG, buffer.toString());
        String currParam = mInfoRequestor.getProviderCurrentActionParam(tag, Utils.makeComponent(actionView.getPackage(), componentName));

        // The provider reports no current value, so the previous value is pushed as a fallback and
        // the whole tag history is dropped.
        if (null == currParam || currParam.isEmpty()) {       // If no param?? don't go futher. just restore to prevParam
            mInfoRequestor.setProviderCurrentActionParam(actionView, true);
            mInfoRequestor.deprecateTagHistory(tag);
            return;
        }

        if (latestInstance.getTimestamp() <= 0) {           // 저장된 이력이 없어서 toggle 이 바뀌는 수는 없다.
            RoutineLog.d(TAG, "restoreActionToPrevParam:  no valid history " + tag);
            return;
        }
        // An older instance ending does not change the setting, because a newer routine still owns
        // it; its restore point is only handed along the chain.
        if (currActionId != instanceId) {       // If the deactivated action is not latest

            // Find linked stored value to update prevParam
            removeLinkedStoreValue(list, currActionId);
        } else {
            // The negative flag is 1 for a negative action and any other value is treated as
            // positive.
            int matchIntentParam = isMatchLatestApplyValue(currParam, actionView.getIntentParam(), correctParam, actionView.getIsNegative() == 1 ? true : false);
            switch (matchIntentParam) {
                // The setting no longer matches what the routine applied; a forced-recover action
                // restores anyway and drops only its own entry, while others keep the user's
                // value, drop the tag history and clear the valid state.
                case IS_NOT_MATCHED: // control setting change
                    if (isForcedRecoverAction(actionView)) {
                        mInfoRequestor.setProviderCurrentActionParam(actionView, false);
                        mInfoRequestor.deprecateInstanceHistory(currActionId);
                    } else {
                        mInfoRequestor.deprecateTagHistory(tag);
                        mInfoRequestor.clearValidState(actionView);
                    }
                    break;
                // The value is still the routine's, so it is restored and only this instance is
                // deprecated, which keeps older entries linked.
                case IS_MATCHED: // setting change came from routine action.
                    mInfoRequestor.setProviderCurrentActionParam(actionView, false);
                    mInfoRequestor.deprecateInstanceHistory(currActionId);
                    break;
                // No basis for comparison, so it restores as a fallback and resets the whole tag
                // history.
                case IS_MATCHED_UNKNOWN: // unknown
                    mInfoRequestor.setProviderCurrentActionParam(actionView, true);
                    mInfoRequestor.deprecateTagHistory(tag);
                    break;
            }
        }
    }

    /**
     * Priority: a non-empty bundle param is compared directly; otherwise the correct param is
     * used, inverted for negative actions; otherwise the result is unknown. Example: negative
     * action, correct "1", current "1" gives IS_NOT_MATCHED.
     */
    private int isMatchLatestApplyValue(String currActionParam, String lastActionBundleParam, String lastActionParam, boolean isNegative) {
        if (currActionParam == null) {
            return IS_MATCHED_UNKNOWN;
        }
        if (!TextUtils.isEmpty(lastActionBundleParam)) {
            return lastActionBundleParam.equals(currActionParam) ? IS_MATCHED : IS_NOT_MATCHED;
        } else if (!TextUtils.isEmpty(lastActionParam)) {
            if (isNegative) {   // negative action
                return lastActionParam.equals(currActionParam) ? IS_NOT_MATCHED : IS_MATCHED;
            }
            return lastActionParam.equals(currActionParam) ? IS_MATCHED : IS_NOT_MATCHED;
        } else {
            android.util.Log.d(TAG, "isMatchLatestApplyValue: no matching info");
            return IS_MATCHED_UNKNOWN;
        }
    }

    /**
     * Hands the removed instance's previous param to the entry just before it in the list, the
     * next newer one. Example: ids [7,5,3], removing 5 copies 5's previous param to 7 with
     * timestamp -1, then deprecates 5.
     */
    private void removeLinkedStoreValue(ArrayList<RawActionInstance> list, int currActionId) {
        int idx = -1;
        String currentPrevParam = "";
        // Scanning from the end, the last assignment wins, so idx ends at the lowest matching
        // index; if no id matches, idx stays -1 and currentPrevParam stays empty.
        for (int i = list.size() - 1; i >= 0; i--) {
            RawActionInstance isn = list.get(i);
            if (isn.getId() == currActionId) {
                currentPrevParam = isn.getPrevParam();
                idx = i;
            }
        }

        idx--;
        // Also covers an id that is absent from the list, so in that case nothing is written or
        // deprecated.
        if (TextUtils.isEmpty(currentPrevParam)) {
            android.util.Log.d(TAG, "removeLinkedStoreValue: prev is empty");
            return;
        }
        // When idx was 0 the removed instance was the newest, so no entry inherits the value, but
        // it is still deprecated.
        if (idx >= 0) {
            RawActionInstance latestInstance = list.get(idx);
            int latestInstanceId = latestInstance.getId();
            mInfoRequestor.updateActionPrevParamToDB(latestInstanceId, currentPrevParam, -1);
        } else {
            android.util.Log.d(TAG, "removeLinkedStoreValue: no latest history");
        }
        mInfoRequestor.deprecateInstanceHistory(currActionId);
    }
}
