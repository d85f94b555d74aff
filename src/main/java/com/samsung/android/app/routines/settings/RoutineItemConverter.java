/*
 * Converts routines, routine conditions and routine actions to and from Intent extras so they can
 * travel between components as flat key/value data. Each encode method writes a class-type marker
 * plus fixed keys. The matching decode method checks that marker first, returns null if the intent
 * is null or the marker differs, and otherwise rebuilds the object through its setters. The update
 * methods overwrite only the per-instance parameters and the negation flag of an object that
 * already exists. The last two methods wrap a condition or an action in an expandable list child
 * item.
 */
package com.samsung.android.app.routines.settings;

import android.content.Intent;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.settings.item.RoutineExpandableListViewChildItem;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class RoutineItemConverter {

    private static final String TAG = "RoutineItemConverter";

    /* Item classification ID
    /  Used as a kind of Bundle key in encode/decode functions */
    public static final String CLASS_TYPE_TAG = "class_type";
    /**
     * The decoders read the marker with a default of -1, so an intent that carries no marker never
     * matches any of these three values.
     */
    public static final int CLASS_TYPE_ROUTINE = 1;
    public static final int CLASS_TYPE_ROUTINE_CONDITION = 2;
    public static final int CLASS_TYPE_ROUTINE_ACTION = 3;

    /* Default value for missing int extras */
    public static final int INVALID = -1;

    /* Bundle Key things for encoder/decoder */
    public static final String ID = "id";
    /**
     * Conditions and actions store their tag under this key, while routines store their name under
     * NAME instead.
     */
    public static final String ITEM_TAG = "tag";
    public static final String NAME = "name";
    /**
     * Only conditions write and read a description resource id; the action encoder and decoder
     * skip this key.
     */
    public static final String DESC_RSRC = "description_id";

    public static final String PACKAGE = "package";
    public static final String LABEL_RSRC = "label_rsrc_id";
    public static final String ENABLED_LABEL_RSRC = "enabled_label_rsrc_id";
    public static final String ICON_RSRC = "icon_rsrc_id";
    public static final String NEG_ENABLED_LABEL_RSRC = "neg_enabled_label_rsrc_id";
    /**
     * Stored as an int, not a boolean; a missing value decodes to -1.
     */
    public static final String IS_SUPPORT_NEGATIVE = "is_support_negative";
    public static final String CONFIG_ACTIVITY = "config_activity";

    /**
     * These two instance keys are written only when the source object has an instance, and they
     * are read back as null when absent.
     */
    public static final String INSTANCE_LABEL_PARAM = "label_params";
    public static final String INSTANCE_INTENT_PARAM = "intent_params";
    /**
     * IS_ENABLED is the only boolean extra and is used only by the routine encoder and decoder.
     */
    public static final String IS_ENABLED = "is_enabled";
    public static final String IS_NEGATIVE = "is_negative";

    /**
     * The default parameters are always encoded, and decoding falls back to them when neither
     * instance parameter is present.
     */
    public static final String DEFAULT_INTENT_PARAM = "default_intent_param";
    public static final String DEFAULT_LABEL_PARAM = "default_label_param";

    public static final int NEGATIVE_SUPPORTED = 1;

    public RoutineItemConverter() {
    }

    /*
      ************************
      *   Decode functions   *
      ************************
     */

    /**
     * decodeRoutineCondition
     * This function returns an RoutineCondition object with an Intent data of Bundle
     *
     * @param intent Intent data with Bundle data
     * @return RoutineCondition RoutineCondition object
     *         Please refer to decoder function
     */
    public static RoutineCondition decodeRoutineCondition(Intent intent) {
        RoutineCondition condition = null;
        int classType = CLASS_TYPE_ROUTINE_CONDITION;

        // A null intent or a marker other than 2 yields null; for example, an intent filled by
        // encodeRoutineAction carries 3 and is rejected here.
        if (intent != null && intent.getIntExtra(CLASS_TYPE_TAG, -1) == classType) {
            // Basic tag
            String tag = intent.getStringExtra(ITEM_TAG);

            // Detail Info
            String packageName = intent.getStringExtra(PACKAGE);
            String configActivity = intent.getStringExtra(CONFIG_ACTIVITY);

            // Every missing int extra becomes -1, so a decoded object cannot tell a missing field
            // from one that was stored as -1.
            int id = intent.getIntExtra(ID, -1);
            int labelResourceId = intent.getIntExtra(LABEL_RSRC, -1);
            int enabledLabelRsrcId = intent.getIntExtra(ENABLED_LABEL_RSRC, -1);
            int negEnabledLabelRsrcId = intent.getIntExtra(NEG_ENABLED_LABEL_RSRC, -1);
            int isSupportNegative = intent.getIntExtra(IS_SUPPORT_NEGATIVE, -1);
            int iconResourceId = intent.getIntExtra(ICON_RSRC, -1);
            int descResourceId = intent.getIntExtra(DESC_RSRC, -1);

            String data = intent.getStringExtra(INSTANCE_LABEL_PARAM);
            String uri = intent.getStringExtra(INSTANCE_INTENT_PARAM);
            String defaultUri = intent.getStringExtra(DEFAULT_INTENT_PARAM);
            String defaultData = intent.getStringExtra(DEFAULT_LABEL_PARAM);

            int isNegative = intent.getIntExtra(IS_NEGATIVE, -1);

            condition = new RoutineCondition();

            condition.setTag(tag);
            condition.setPackage(packageName);
            condition.setConfigActivity(configActivity);

            condition.setId(id);
            condition.setLabelResourceId(labelResourceId);
            condition.setEnabledLabelRsrcId(enabledLabelRsrcId);
            condition.setNegativeEnabledLabelRsrcId(negEnabledLabelRsrcId);
            condition.setIsSupportNegative(isSupportNegative);
            condition.setIconResourceId(iconResourceId);
            condition.setDescriptionResourceId(descResourceId);
            condition.setDefaultIntentParam(defaultUri);
            condition.setDefaultLabelParam(defaultData);

            // The defaults are used only when both instance parameters are missing. If only the
            // label is present, the uri stays null and the default uri is not used.
            if (uri == null && data == null) {
                uri = condition.getDefaultIntentParam();
                data = condition.getDefaultLabelParam();
            }

            RoutineCondition.ConditionInstance instance = new RoutineCondition.ConditionInstance();
            instance.setIsNegative(isNegative);

            // Parameters are set and the instance enabled when at least one parameter exists, or
            // when there is no config activity, in which case both params may be null. With a
            // config activity and no parameters or defaults, the instance is attached without
            // params and without enabling.
            if ((uri != null || data != null) || configActivity == null) {
                instance.setParams(data, uri);
                instance.setEnable(1);
            }

            // The instance is attached in every branch, so a decoded condition always has one.
            condition.setConditionInstance(instance);

        }

        return condition;
    }

    /**
     * decodeRoutineAction
     * This function returns an RoutineAction object with an Intent data of Bundle
     *
     * @param intent Intent data with Bundle data
     * @return RoutineAction RoutineAction object
     *         Please refer to decoder function
     */
    public static RoutineAction decodeRoutineAction(Intent intent) {
        RoutineAction action = null;
        int classType = CLASS_TYPE_ROUTINE_ACTION;

        // Same marker rule as for conditions, with 3 as the expected value.
        if (intent != null && intent.getIntExtra(CLASS_TYPE_TAG, -1) == classType) {
            // Basic tag
            String tag = intent.getStringExtra(ITEM_TAG);

            String packageName = intent.getStringExtra(PACKAGE);
            String configActivity = intent.getStringExtra(CONFIG_ACTIVITY);

            int id = intent.getIntExtra(ID, -1);
            int labelResourceId = intent.getIntExtra(LABEL_RSRC, -1);
            int enabledLabelRsrcId = intent.getIntExtra(ENABLED_LABEL_RSRC, -1);
            int iconResourceId = intent.getIntExtra(ICON_RSRC, -1);
            int negEnabledLabelRsrcId = intent.getIntExtra(NEG_ENABLED_LABEL_RSRC, -1);
            int isSupportNegative = intent.getIntExtra(IS_SUPPORT_NEGATIVE, -1);

            String data = intent.getStringExtra(INSTANCE_LABEL_PARAM);
            String uri = intent.getStringExtra(INSTANCE_INTENT_PARAM);
            String defaultUri = intent.getStringExtra(DEFAULT_INTENT_PARAM);
            String defaultData = intent.getStringExtra(DEFAULT_LABEL_PARAM);

            int isNegative = intent.getIntExtra(IS_NEGATIVE, -1);

            action = new RoutineAction();

            action.setTag(tag);
            action.setPackage(packageName);
            action.setId(id);
            action.setLabelRsrcId(labelResourceId);
            action.setIconResourceId(iconResourceId);
            action.setConfigActivityClass(configActivity);
            action.setEnabledLabelResourceId(enabledLabelRsrcId);
            action.setNegativeEnabledLabelRsrcId(negEnabledLabelRsrcId);
            action.setIsSupportNegative(isSupportNegative);
            action.setDefaultIntentParam(defaultUri);
            action.setDefaultLabelParam(defaultData);

            if (uri == null && data == null) {
                uri = action.getDefaultIntentParam();
                data = action.getDefaultLabelParam();
            }

            // The instance is attached before its params are set; because the same object is
            // changed afterwards, this order does not change the result. Unlike the condition
            // decoder, this one never calls setEnable.
            RoutineAction.ActionInstance instance = new RoutineAction.ActionInstance();
            instance.setIsNegative(isNegative);
            action.setActionInstance(instance);

            // Same rule as for conditions: params are set when any parameter or default exists, or
            // when no config activity is given.
            if ((uri != null || data != null) || configActivity == null) {
                instance.setParams(data, uri);
            }

            // Label and uri are logged joined without a separator, and either may print as "null".
            RoutineLog.d(TAG, "decodeRoutineAction: " + data + uri);

        }

        return action;
    }


    /**
     * updateRoutineActionInstance
     * This function updates the RoutineAction instance data with Intent
     * Note : This function does not replace RoutineAction default data object. Just changes Instance data.
     *
     * @param routineAction Data for update
     * @param intent Intent data with Bundle data
     */
    public static void updateRoutineActionInstance(RoutineAction routineAction, Intent intent) {
        // A null action makes this a no-op. The intent is used without a null check, so callers
        // must pass a non-null intent.
        if (routineAction == null) {
            return;
        }

        RoutineAction.ActionInstance instance = routineAction.getInstance();

        // An action without an instance gets a new one, which is attached at the end.
        if (instance == null) {
            instance = new RoutineAction.ActionInstance();
        }

        // Both parameters are overwritten with whatever the intent carries, including null for a
        // missing key; unlike decoding, there is no fallback to the defaults here.
        instance.setParams(intent.getStringExtra(INSTANCE_LABEL_PARAM),
                intent.getStringExtra(INSTANCE_INTENT_PARAM));

        // A missing negation flag overwrites the old value with -1.
        instance.setIsNegative(intent.getIntExtra(IS_NEGATIVE, -1));

        routineAction.setActionInstance(instance);
    }


    /**
     * Same steps as updateRoutineActionInstance, for conditions; like that method, it never calls
     * setEnable on the instance.
     */
    public static void updateRoutineConditionInstance(RoutineCondition routineCondition, Intent intent) {
        if (routineCondition == null) {
            return;
        }

        RoutineCondition.ConditionInstance instance = routineCondition.getInstance();

        if (instance == null) {
            instance = new RoutineCondition.ConditionInstance();
        }

        instance.setParams(intent.getStringExtra(INSTANCE_LABEL_PARAM),
                intent.getStringExtra(INSTANCE_INTENT_PARAM));
        instance.setIsNegative(intent.getIntExtra(IS_NEGATIVE, -1));

        routineCondition.setConditionInstance(instance);
    }


    /**
     * decodeRoutine
     * This function returns an Routine object with an Intent data of Bundle
     *
     * @param intent Intent data with Bundle data
     * @return Routine Routine object
     *         intent.get<Type>Extra(<KEY>) are used to decode data
     *         The format of KEY or CLASS TYPE TAG, check Item Converter Class member
     */
    public static Routine decodeRoutine(Intent intent) {
        Routine routine = null;
        int classType = CLASS_TYPE_ROUTINE;

        // Expects marker 1. The name is read from NAME, a missing enabled flag becomes false, and
        // a missing id becomes -1.
        if (intent != null && intent.getIntExtra(CLASS_TYPE_TAG, -1) == classType) {
            String tag = intent.getStringExtra(NAME);
            boolean isEnabled = intent.getBooleanExtra(IS_ENABLED, false);
            int id = intent.getIntExtra(ID, -1);

            routine = new Routine();

            routine.setName(tag);
            routine.setEnable(isEnabled);
            routine.setId(id);
        }

        return routine;
    }


    /*
      ************************
      *   Encode functions   *
      ************************
     */


    /**
     * encodeRoutineCondition
     * This function returns an Intent data with an RoutineCondition object
     *
     * @param src RoutineCondition object for src
     * @return Intent RoutineCondition object is used to set data for Bundle
     *         Please refer to decoder function
     * @param dest Intent data for dest
     */
    public static Intent encodeRoutineCondition(Intent dest, RoutineCondition src) {
        // A null dest comes back as null, and a null src leaves dest untouched with no marker
        // written, so decoding that intent later returns null.
        if (dest == null || src == null) {
            return dest;
        }

        int id = src.getId();

        String tagType = src.getTag();
        String packageName = src.getPackage();
        int labelResourceId = src.getLabelRsrcId();
        int enabledLabelRsrcId = src.getEnabledLabelRsrcId();
        int negEnabledLabelRsrcId = src.getNegativeEnabledLabelRsrcId();
        int isSupportNegative = src.getIsSupportNegative();
        int iconResourceId = src.getIconRsrcId();
        int descResId = src.getDescriptionRsrcId();

        String configActivity = src.getConfigActivity();
        String defaultIntent = src.getDefaultIntentParam();
        String defaultLabel = src.getDefaultLabelParam();

        // The marker is what decodeRoutineCondition checks first; without it the encoded data is
        // rejected on decode.
        dest.putExtra(CLASS_TYPE_TAG, CLASS_TYPE_ROUTINE_CONDITION);

        dest.putExtra(ID, id);
        dest.putExtra(ITEM_TAG, tagType);
        dest.putExtra(PACKAGE, packageName);
        dest.putExtra(LABEL_RSRC, labelResourceId);
        dest.putExtra(ENABLED_LABEL_RSRC, enabledLabelRsrcId);
        dest.putExtra(NEG_ENABLED_LABEL_RSRC, negEnabledLabelRsrcId);

        dest.putExtra(IS_SUPPORT_NEGATIVE, isSupportNegative);
        dest.putExtra(ICON_RSRC, iconResourceId);
        dest.putExtra(DESC_RSRC, descResId);

        // Null strings are stored as extras holding null and read back as null, which triggers the
        // decode-time fallback to the defaults.
        dest.putExtra(CONFIG_ACTIVITY, configActivity);
        dest.putExtra(DEFAULT_INTENT_PARAM, defaultIntent);
        dest.putExtra(DEFAULT_LABEL_PARAM, defaultLabel);

        // Instance keys are written only when an instance exists. Because putExtra does not clear
        // keys, a reused dest keeps any instance extras it already held. The instance enable flag
        // is never encoded; decoding works it out again.
        if (src.getInstance() != null) {
            RoutineCondition.ConditionInstance instance = src.getInstance();
            String setParam = instance.getLabelParams();
            String setIntentParam = instance.getParam();
            int isNegative = instance.getIsNegative();

            dest.putExtra(INSTANCE_LABEL_PARAM, setParam);
            dest.putExtra(INSTANCE_INTENT_PARAM, setIntentParam);
            dest.putExtra(IS_NEGATIVE, isNegative);
        }

        return dest;
    }


    /**
     * encodeRoutineAction
     * This function returns an Intent data with an RoutineAction object
     *
     * @param src RoutineAction object for src
     * @return Intent RoutineAction object is used to set data for Bundle
     *         Please refer to decoder function
     * @param dest Intent data with Bundle data
     */
    public static Intent encodeRoutineAction(Intent dest, RoutineAction src) {
        // Same layout as encodeRoutineCondition, with marker 3 and no description resource id.
        if (dest == null || src == null) {
            return dest;
        }

        int id = src.getId();

        String tagType = src.getTag();
        String packageName = src.getPackage();
        int labelResourceId = src.getLabelRsrcId();
        int enabledLabelRsrcId = src.getEnabledLabelRsrcId();
        int negEnabledLabelRsrcId = src.getNegativeEnabledLabelRsrcId();
        int isSupportNegative = src.getIsSupportNegative();
        int iconResourceId = src.getIconResourceId();

        String configActivity = src.getConfigActivity();
        String defaultIntent = src.getDefaultIntentParam();
        String defaultLabel = src.getDefaultLabelParam();

        dest.putExtra(CLASS_TYPE_TAG, CLASS_TYPE_ROUTINE_ACTION);

        dest.putExtra(ID, id);
        dest.putExtra(ITEM_TAG, tagType);
        dest.putExtra(PACKAGE, packageName);
        dest.putExtra(LABEL_RSRC, labelResourceId);
        dest.putExtra(ENABLED_LABEL_RSRC, enabledLabelRsrcId);
        dest.putExtra(NEG_ENABLED_LABEL_RSRC, negEnabledLabelRsrcId);

        dest.putExtra(IS_SUPPORT_NEGATIVE, isSupportNegative);
        dest.putExtra(ICON_RSRC, iconResourceId);

        dest.putExtra(CONFIG_ACTIVITY, configActivity);
        dest.putExtra(DEFAULT_INTENT_PARAM, defaultIntent);
        dest.putExtra(DEFAULT_LABEL_PARAM, defaultLabel);

        // As with conditions, a missing instance writes no instance keys, so decoding gets null
        // params and -1 for the negation flag.
        if (src.getInstance() != null) {
            RoutineAction.ActionInstance instance = src.getInstance();
            String setParam = instance.getLabelParams();
            String setIntentParam = instance.getParam();
            int isNegative = instance.getIsNegative();

            dest.putExtra(INSTANCE_LABEL_PARAM, setParam);
            dest.putExtra(INSTANCE_INTENT_PARAM, setIntentParam);

            dest.putExtra(IS_NEGATIVE, isNegative);
        }

        return dest;
    }


    /**
     * encodeRoutine
     * This function returns an Intent data with an Routine object
     *
     * @param src Routine for src
     * @return Intent Routine object is used to set data for Bundle
     *         Please refer to decoder function
     * @param dest Intent data with Bundle data
     */
    public static Intent encodeRoutine(Intent dest, Routine src) {
        // Only the name, id and enabled flag are encoded; nothing else in Routine is written.
        if (dest == null || src == null) {
            return dest;
        }

        String name = src.getName();
        int id = src.getId();

        dest.putExtra(CLASS_TYPE_TAG, CLASS_TYPE_ROUTINE);
        dest.putExtra(NAME, name);
        dest.putExtra(ID, id);
        dest.putExtra(IS_ENABLED, src.isEnabled());

        return dest;
    }



    //////////////////////////////////////////////////////////
    ///////         Constructs child list items      /////////
    //////////////////////////////////////////////////////////
    public static RoutineExpandableListViewChildItem routineConditionToChildItem(RoutineCondition src) {

        // Relies on the constructor overload that takes a condition; no data is copied here.
        return new RoutineExpandableListViewChildItem(src);

    }

    public static RoutineExpandableListViewChildItem routineActionToChildItem(RoutineAction src) {

        // Same wrapping, using the overload that takes an action.
        return new RoutineExpandableListViewChildItem(src);

    }




}
