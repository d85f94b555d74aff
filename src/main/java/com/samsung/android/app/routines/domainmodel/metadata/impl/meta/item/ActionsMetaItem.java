/*
 * Collects the actions declared under an "actions" element. Each nested action tag gets a fresh
 * child item that parses it, and getData gathers their results once parsing ends.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class ActionsMetaItem implements MetaItem<List<RawAction>> {

    /**
     * Tag name of the child element, taken from ActionMetaItem; it differs from this item's own
     * "actions" tag.
     */
    private final String tagName;
    private List<MetaItem<RawAction>> items;

    public ActionsMetaItem() {
        tagName = new ActionMetaItem(new ActionRecord()).getTagName();
        items = new ArrayList<>();
    }

    @Override
    public MetaItem<?> getChild(String name) {
        if (this.tagName.equals(name)) {
            MetaItem<RawAction> action = new ActionMetaItem(new ActionRecord());
            items.add(action);

            return action;
        }
        return null;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public List<RawAction> getData() {
        List<RawAction> collection = new ArrayList<>();

        for (MetaItem<RawAction> item : items) {
            RawAction action = item.getData();
            if (action != null) {
                collection.add(action);
            }
        }

        return collection;
    }

    @Override
    public String getTagName() {
        return "actions";
    }

    @Override
    public boolean parseElement(Context context, String packageName, XmlResourceParser parser) {
        return true;
    }

    /**
     * Used by the loader as the meta-data name under which each provider's XML is looked up.
     */
    public String getMetaAction() {
        return "com.samsung.android.SDK.routine.meta.ACTION";
    }
}
