/*
 * Builds a MetadataCollection of raw conditions and actions from one of two source kinds, chosen
 * by constructor: provider meta items parsed through ProviderMetaParser, or list items parsed
 * through InstalledAppMetaParser. Each load method runs one parser's parseAll over the matching
 * item and flattens the per-source lists into one list. createCollection then adds conditions
 * before actions for whichever item pair was supplied.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.xml;

import android.content.Context;

import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollector;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ActionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ConditionsMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item.ProviderMetaParser;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ActionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ConditionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.InstalledAppMetaParser;

import java.util.ArrayList;
import java.util.List;

public class RoutineMetaLoader implements MetadataCollector {
    /**
     * Each constructor sets one pair of these fields and leaves the other null; createCollection's
     * null checks pick the path from that.
     */
    private final ConditionsMetaItem conditionsItem;
    private final ActionsMetaItem actionsItem;
    private final ConditionListMetaItem legacyConditionsItem;
    private final ActionListMetaItem legacyActionsItem;

    public RoutineMetaLoader(ConditionsMetaItem conditionsItem, ActionsMetaItem actionsItem) {
        this.conditionsItem = conditionsItem;
        this.actionsItem = actionsItem;

        this.legacyActionsItem = null;
        this.legacyConditionsItem = null;
    }

    public RoutineMetaLoader(ConditionListMetaItem conditionsItem, ActionListMetaItem actionsItem) {
        this.legacyConditionsItem = conditionsItem;
        this.legacyActionsItem = actionsItem;

        this.conditionsItem = null;
        this.actionsItem = null;
    }


    /**
     * Queries providers for the action-update intent and reads each one's meta-data under the
     * item's getMetaAction() name. Results are concatenated in query order, e.g. providers giving
     * [a1, a2] and [a3] produce [a1, a2, a3].
     */
    private List<RawAction> loadActions(Context context, String packageName, ActionsMetaItem actions) {
        String act = "com.samsung.android.SDK.routine.ROUTINE_ACTION_UPDATE";
        ProviderMetaParser<ActionsMetaItem, List<RawAction>> p = new ProviderMetaParser<>(context, actions.getMetaAction(), packageName, act);
        List<List<RawAction>> result = p.parseAll(actions);

        List<RawAction> collection = new ArrayList<>();
        for (List<RawAction> element : result) {
            collection.addAll(element);
        }

        return collection;
    }

    /**
     * Same flattening as loadActions, but the parser is keyed by the item's action tag name and
     * takes no intent action.
     */
    private List<RawAction> loadLegacyActions(Context context, String packageName, ActionListMetaItem acts) {
        InstalledAppMetaParser<ActionListMetaItem, List<RawAction>> p = new InstalledAppMetaParser<>(context, acts.getActionTagName(), packageName);
        List<List<RawAction>> result = p.parseAll(acts);

        List<RawAction> collection = new ArrayList<>();
        for (List<RawAction> element : result) {
            collection.addAll(element);
        }

        return collection;
    }


    /**
     * Mirrors loadActions, with the condition-update intent and the conditions item's meta-data
     * name.
     */
    private List<RawCondition> loadConditions(Context context, String packageName, ConditionsMetaItem conditions) {
        String act = "com.samsung.android.SDK.routine.ROUTINE_CONDITION_UPDATE";
        ProviderMetaParser<ConditionsMetaItem, List<RawCondition>> p = new ProviderMetaParser<>(context, conditions.getMetaAction(), packageName, act);
        List<List<RawCondition>> result = p.parseAll(conditions);

        List<RawCondition> collection = new ArrayList<>();
        for (List<RawCondition> element : result) {
            collection.addAll(element);
        }

        return collection;
    }

    /**
     * Mirrors loadLegacyActions, with the parser keyed by the condition tag name.
     */
    private List<RawCondition> loadLegacyConditions(Context context, String packageName, ConditionListMetaItem conditions) {
        InstalledAppMetaParser<ConditionListMetaItem, List<RawCondition>> p = new InstalledAppMetaParser<>(context, conditions.getConditionTagName(), packageName);
        List<List<RawCondition>> result = p.parseAll(conditions);

        List<RawCondition> collection = new ArrayList<>();
        for (List<RawCondition> element : result) {
            collection.addAll(element);
        }

        return collection;
    }


    @Override
    public MetadataCollection createCollection(Context context, String packageName) {
        MetadataCollection collection = new MetadataCollection();

        if (conditionsItem != null) {
            List<RawCondition> conditions = loadConditions(context, packageName, conditionsItem);
            collection.addConditions(conditions);
        }

        if (actionsItem != null) {
            List<RawAction> actions = loadActions(context, packageName, actionsItem);
            collection.addActions(actions);
        }

        if (legacyConditionsItem != null) {
            List<RawCondition> conditions = loadLegacyConditions(context, packageName, legacyConditionsItem);
            collection.addConditions(conditions);
        }

        if (legacyActionsItem != null) {
            List<RawAction> actions = loadLegacyActions(context, packageName, legacyActionsItem);
            collection.addActions(actions);
        }

        return collection;
    }
}
