/*
 * Collects action entries from an "actions" element and turns them into RawAction records,
 * dropping any that do not fit the running host or OS. The parser asks getChild for each nested
 * tag, and each matching tag gets a new ActionMetaItem appended to items, which that item then
 * fills from its attributes. getData runs later: it walks items in document order, applies the
 * version and test-only filters before building each one, and keeps only non-null results. clear
 * empties items so the same instance can take the next document.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Build;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.ValueHolder;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;
import com.samsung.android.app.routines.debugmode.api.FeatureGate;
import com.samsung.android.app.routines.debugmode.DebugFeature;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;

import java.util.ArrayList;
import java.util.List;

public class ActionListMetaItem implements MetaItem<List<RawAction>> {
    /**
     * Taken from a throwaway ActionMetaItem so the accepted child tag matches what that class
     * reports.
     */
    private final String childTag = new ActionMetaItem().getTagName();
    /**
     * Filled by getChild in tag order and read by getData; clear empties it between documents.
     */
    private List<ActionMetaItem> items = new ArrayList<>();

    @Override
    public MetaItem<?> getChild(String tagName) {
        // Every matching tag yields a fresh entry, so three action tags give three items; any
        // other tag returns null.
        if (childTag.equals(tagName)) {
            RoutineLog.debug("Sdk3ActionListMetaItem","return child item action tag = " + tagName);
            ActionMetaItem item = new ActionMetaItem();
            items.add(item);
            return item;
        }

        return null;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean parseElement(Context context, String tagName, XmlResourceParser parser) {
        RoutineLog.verbose("Sdk3ActionListMetaItem","parseAttribute");
        // The list element carries no attributes of its own, so returning true is all it does.
        return true;
    }

    @Override
    public List<RawAction> getData() {

        List<RawAction> list = new ArrayList<>();

        // The check only logs; filtering still proceeds and compares against whatever value is
        // held.
        if (ValueHolder.getValue() == 0) {
            RoutineLog.error("Sdk3ActionListMetaItem","Routines version code is not initialized!!!");
        }
        // Example: with a held host value of 300, an item with minimum 350 is skipped by the first
        // check, and an item needing OS level 30 is skipped on a level 29 device.
        for (ActionMetaItem item : items) {

            // skip action item if the host version is lower than required
            if (item.getMinHostVersion() > ValueHolder.getValue()) {
                RoutineLog.info("Sdk3ActionListMetaItem","skip action, required min version = " +
                        item.getMinHostVersion());
                continue;
            }
            // skip action item if the OS version is lower than required
            if (item.getMinOsVersion() > Build.VERSION.SDK_INT) {
                RoutineLog.info("Sdk3ActionListMetaItem","skip action, required min OS version = " +
                        item.getMinOsVersion());
                continue;
            }

            // skip action item if the version is above the max (0 means no max)
            int maxHostVersion = item.getMaxHostVersion();
            // A max of 0 means no upper bound; otherwise the bound is inclusive, so with a held
            // value of 300, max 250 skips the item while max 300 keeps it.
            if (maxHostVersion != 0 && maxHostVersion < ValueHolder.getValue()) {
                RoutineLog.info("Sdk3ActionListMetaItem","skip action, required max version = " +
                        maxHostVersion);
                continue;
            }

            int maxOsVersion = item.getMaxOsVersion();
            // Same rule for the OS level: max 33 on a level 34 device skips the item.
            if (maxOsVersion != 0 && maxOsVersion < Build.VERSION.SDK_INT) {
                RoutineLog.info("Sdk3ActionListMetaItem","skip action, required max OS version = " +
                        maxOsVersion);
                continue;
            }

            // All filters run before item.getData(), so skipped items are never built and never
            // logged as having an empty tag.
            if (shouldSkipDevOnly(item.isTestOnly())) continue;

            RawAction data = item.getData();
            // Null comes back when the action tag is empty, and such items are dropped here.
            if (data != null) {
                RoutineLog.debug("Sdk3ActionListMetaItem","action tag = " + data.getTag());
                list.add(data);
            }

        }

        return list;
    }

    private boolean shouldSkipDevOnly(boolean isTestOnly) {
        // The controller is fetched on each call; the result is true only for a test item while
        // the dev-items feature is off.
        FeatureGate featureGate = DebugModeProvider.getController();
        if (isTestOnly && !featureGate.isFeatureEnabled(DebugFeature.SDK3_DEV_ITEMS)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public String getTagName() {
        return "actions";
    }

    public String getActionTagName() {
        return "com.samsung.android.sdk.routines.v3.meta.ACTION";
    }
}
