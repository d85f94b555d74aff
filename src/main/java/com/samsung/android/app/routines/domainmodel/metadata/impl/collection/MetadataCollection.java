/*
 * Accumulates raw conditions and actions in insertion-ordered sets, so adding or merging an item
 * equal to one already held keeps the first copy and its position. Collectors fill it through
 * addConditions and addActions, and several collections can be combined with merge.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.collection;

import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MetadataCollection {
    private final Set<RawCondition> conditions = new LinkedHashSet<>();
    private final Set<RawAction> actions = new LinkedHashSet<>();

    public void addActions(Collection<RawAction> collection) {
        this.actions.addAll(collection);
    }

    public void merge(MetadataCollection src) {
        conditions.addAll(src.getConditions());
        actions.addAll(src.getActions());
    }

    public void addConditions(Collection<RawCondition> collection) {
        this.conditions.addAll(collection);
    }

    /**
     * Returns the backing set itself, so changes made through it alter this collection.
     */
    public Collection<RawAction> getActions() {
        return actions;
    }

    public Collection<RawCondition> getConditions() {
        return conditions;
    }

    /**
     * Collects the distinct package names of all actions and conditions into a set with no
     * ordering guarantee.
     */
    public Collection<String> getPackageNames() {
        return Stream.concat(
                actions.stream().map(RawAction::getPackageName),
                conditions.stream().map(RawCondition::getPackageName))
                .collect(Collectors.toSet());
    }

    public boolean isEmpty() {
        return actions.isEmpty() && conditions.isEmpty();
    }

    @Override
    public String toString() {
        return "MetadataCollection{" +
                "rawConditions=" + conditions +
                ", rawActions=" + actions +
                '}';
    }
}
