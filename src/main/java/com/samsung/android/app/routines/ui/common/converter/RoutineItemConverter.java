/*
 * Carries routine actions and conditions in Intent extras and rebuilds them from those extras. The
 * encode methods write class_type (3 for an action, 2 for a condition), id, tag and package, plus
 * label_params, intent_params and is_negative when an instance is attached. The decode methods
 * check class_type and look the item up by package and tag through DaoProvider. They then attach a
 * fresh instance built from the extras, or from the item's defaults. The apply methods copy the
 * same three extras into an item's existing instance, and both decode and apply fill a missing
 * label through LabelParamUpdater.
 */
package com.samsung.android.app.routines.ui.common.converter;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater;
import com.samsung.android.app.routines.dao.provider.DaoProvider;

public class RoutineItemConverter {

    /**
     * Returns an empty RoutineAction, not null, when the intent is null, when class_type is not 3,
     * or when no action matches the tag and package, so a failed decode is never signalled by
     * null.
     */
    public static RoutineAction decodeRoutineAction(Context context, Intent intent) {
        if (intent == null || intent.getIntExtra("class_type", -1) != 3) {
            RoutineLog.error("RoutineItemConverter", "decodeRoutineAction: failed (intent is null or invalid type)");
            return new RoutineAction();
        }
        String action_tag = intent.getStringExtra("tag");
        String action_pkg = intent.getStringExtra("package");
        RoutineAction action = DaoProvider.getActionDao().getActionByTag(context, action_pkg, action_tag);
        if (action == null) {
            RoutineLog.error("RoutineItemConverter", "decodeRoutineAction: failed (action is null)");
            return new RoutineAction();
        }
        String labelParam = intent.getStringExtra("label_params");
        String intentParam = intent.getStringExtra("intent_params");
        // A missing is_negative extra yields -1.
        int isNegative = intent.getIntExtra("is_negative", -1);
        // Defaults are used only when both param extras are absent. If just one is present, the
        // other stays null and no default fills it.
        if (intentParam == null && labelParam == null) {
            intentParam = action.getDefaultIntentParam();
            labelParam = action.getDefaultLabelParam();
        }
        ActionInstance instance = new ActionInstance();
        instance.setNegative(isNegative);
        action.setInstance(instance);
        // Params are written when at least one is non-null, or when the action has no config
        // activity even if both are null. Example: if both extras and both defaults are null and a
        // config activity is set, the params are left untouched and the label stays null, which
        // the next step handles.
        if ((intentParam != null || labelParam != null) || action.getConfigActivity() == null) {
            instance.updateParams(labelParam, intentParam);
        }
        // A label that is still null is generated by LabelParamUpdater using the context.
        if (action.getInstance().getLabel() == null) {
            LabelParamUpdater.updateActionLabel(context, action);
        }
        RoutineLog.debug("RoutineItemConverter", "decodeRoutineAction: " + labelParam + intentParam);
        return action;
    }

    /**
     * Unlike the action decoder, this returns null on a null intent, on a class_type other than 2,
     * or on a failed lookup. Only the failed lookup is logged.
     */
    public static RoutineCondition decodeRoutineCondition(Context context, Intent intent) {
        if (intent == null || intent.getIntExtra("class_type", -1) != 2) {
            return null;
        }
        String condition_tag = intent.getStringExtra("tag");
        String condition_pkg = intent.getStringExtra("package");
        RoutineCondition condition = DaoProvider.getConditionDao().getConditionByTag(context, condition_pkg, condition_tag);
        if (condition == null) {
            RoutineLog.error("RoutineItemConverter", "condition is null " + condition_pkg + " " + condition_tag);
            return null;
        }
        String labelParam = intent.getStringExtra("label_params");
        String intentParam = intent.getStringExtra("intent_params");
        int isNegative = intent.getIntExtra("is_negative", -1);
        if (intentParam == null && labelParam == null) {
            intentParam = condition.getDefaultIntentParam();
            labelParam = condition.getDefaultLabelParam();
        }
        ConditionInstance instance = new ConditionInstance();
        instance.setNegative(isNegative);
        // Follows the same rule as for actions, with one addition: a condition whose params are
        // written is also given the EVENT trigger status, while one left unwritten gets no trigger
        // status here.
        if ((intentParam != null || labelParam != null) || condition.getConfigActivity() == null) {
            instance.updateParams(labelParam, intentParam);
            instance.setTriggerStatus(ConditionTriggerStatus.EVENT);
        }
        // The instance is attached only after it is filled, so the getInstance call below reads
        // this same object.
        condition.setInstance(instance);
        if (condition.getInstance().getLabel() == null) {
            LabelParamUpdater.updateConditionLabel(context, condition);
        }
        return condition;
    }

    /**
     * Writes into the given intent and returns it. If either argument is null, the intent comes
     * back unchanged, and it may itself be null.
     */
    public static Intent encodeRoutineAction(Intent intent, RoutineAction action) {
        if (intent == null || action == null) {
            return intent;
        }
        int action_id = action.getId();
        String action_tag = action.getTag();
        String action_pkg = action.getPackageName();
        intent.putExtra("class_type", 3);
        intent.putExtra("id", action_id);
        intent.putExtra("tag", action_tag);
        intent.putExtra("package", action_pkg);
        // Without an instance, only the identity extras are written, so decoding such an intent
        // falls back to the item's defaults.
        if (action.getInstance() != null) {
            ActionInstance instance = action.getInstance();
            String labelParams = instance.getLabel();
            String intentParams = instance.getParam();
            // The getPosition() value is what gets stored as is_negative; decodeRoutineAction
            // reads it back through setNegative.
            int isNegative = instance.getPosition();
            intent.putExtra("label_params", labelParams);
            intent.putExtra("intent_params", intentParams);
            intent.putExtra("is_negative", isNegative);
        }
        return intent;
    }

    /**
     * Mirrors encodeRoutineAction but writes class_type 2, which matches the check in
     * decodeRoutineCondition.
     */
    public static Intent encodeRoutineCondition(Intent intent, RoutineCondition condition) {
        if (intent == null || condition == null) {
            return intent;
        }
        int condition_id = condition.getId();
        String condition_tag = condition.getTag();
        String condition_pkg = condition.getPackageName();
        intent.putExtra("class_type", 2);
        intent.putExtra("id", condition_id);
        intent.putExtra("tag", condition_tag);
        intent.putExtra("package", condition_pkg);
        if (condition.getInstance() != null) {
            ConditionInstance instance = condition.getInstance();
            String labelParams = instance.getLabel();
            String intentParams = instance.getParam();
            int isNegative = instance.getPosition();
            intent.putExtra("label_params", labelParams);
            intent.putExtra("intent_params", intentParams);
            intent.putExtra("is_negative", isNegative);
        }
        return intent;
    }

    /**
     * Copies label_params, intent_params and is_negative from the intent into the action's
     * instance, creating the instance if absent, and does nothing for a null action. The intent is
     * read without a null check. Unlike decoding, both params are applied even when null, with no
     * fallback to defaults.
     */
    public static void applyActionIntent(Context context, RoutineAction action, Intent intent) {
        if (action == null) {
            return;
        }
        ActionInstance instance = action.getInstance();
        if (instance == null) {
            instance = new ActionInstance();
        }
        instance.updateParams(intent.getStringExtra("label_params"), intent.getStringExtra("intent_params"));
        instance.setNegative(intent.getIntExtra("is_negative", -1));
        action.setInstance(instance);
        // When the config activity returned no label, a label is generated instead.
        if (action.getInstance().getLabel() == null) {
            RoutineLog.info("RoutineItemConverter", "action label param from config activity is null");
            LabelParamUpdater.updateActionLabel(context, action);
        }
    }

    /**
     * Condition counterpart of applyActionIntent. It sets no trigger status.
     */
    public static void applyConditionIntent(Context context, RoutineCondition condition, Intent intent) {
        if (condition == null) {
            return;
        }
        ConditionInstance instance = condition.getInstance();
        if (instance == null) {
            instance = new ConditionInstance();
        }
        instance.updateParams(intent.getStringExtra("label_params"), intent.getStringExtra("intent_params"));
        instance.setNegative(intent.getIntExtra("is_negative", -1));
        condition.setInstance(instance);
        if (condition.getInstance().getLabel() == null) {
            RoutineLog.info("RoutineItemConverter", "condition label param from config activity is null");
            LabelParamUpdater.updateConditionLabel(context, condition);
        }
    }
}
