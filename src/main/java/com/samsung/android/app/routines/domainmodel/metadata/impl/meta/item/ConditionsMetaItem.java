/*
 * Collects the conditions declared under a "conditions" element. A fresh child item is created for
 * each nested condition tag, and getData gathers what those children parsed.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class ConditionsMetaItem implements MetaItem<List<RawCondition>> {

    /**
     * Name of the nested condition tag, read from a ConditionMetaItem; it is not this item's own
     * "conditions" tag.
     */
    private final String tagName;
    private List<MetaItem<RawCondition>> items;

    public ConditionsMetaItem() {
        tagName = new ConditionMetaItem(new ActionRecord()).getTagName();
        items = new ArrayList<>();
    }

    @Override
    public MetaItem<?> getChild(String name) {
        if (this.tagName.equals(name)) {
            MetaItem<RawCondition> condition = new ConditionMetaItem(new ActionRecord());
            items.add(condition);

            return condition;
        }
        return null;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public List<RawCondition> getData() {
        List<RawCondition> collection = new ArrayList<>();

        for (MetaItem<RawCondition> item : items) {
            RawCondition condition = item.getData();
            if (condition != null) {
                collection.add(condition);
            }
        }

        return collection;
    }

    @Override
    public String getTagName() {
        return "conditions";
    }

    @Override
    public boolean parseElement(Context context, String packageName, XmlResourceParser parser) {
        return true;
    }

    /**
     * Meta-data name passed to the provider parser when loading conditions.
     */
    public String getMetaAction() {
        return "com.samsung.android.SDK.routine.meta.CONDITION";
    }
}
