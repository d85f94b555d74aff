/*
 * Gathers condition entries under a "conditions" element and yields RawCondition records for those
 * that fit the current host value and OS level. Each matching child tag passed to getChild creates
 * a ConditionMetaItem and appends it to items, where it then parses its own attributes. getData
 * later walks those items in order. It discards items outside their min and max bounds, and
 * test-only items while the dev-items feature is off, then keeps the non-null built conditions.
 * clear resets the list for reuse.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Build;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.ValueHolder;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;
import com.samsung.android.app.routines.debugmode.api.FeatureGate;
import com.samsung.android.app.routines.debugmode.DebugFeature;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;

import java.util.ArrayList;
import java.util.List;

public class ConditionListMetaItem implements MetaItem<List<RawCondition>> {

    /**
     * The child tag name comes from a throwaway ConditionMetaItem, which keeps the two classes in
     * step.
     */
    private final String childTag = new ConditionMetaItem().getTagName();
    private List<ConditionMetaItem> items = new ArrayList<>();

    @Override
    public MetaItem<?> getChild(String tagName) {
        // Each matching tag appends a new item; unknown tags give null.
        if (childTag.equals(tagName)) {
            ConditionMetaItem item = new ConditionMetaItem();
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
        RoutineLog.verbose("Sdk3ConditionListMetaItem","parseAttribute");
        // Nothing is read from the list element itself, so it just reports success.
        return true;
    }

    @Override
    public List<RawCondition> getData() {
        List<RawCondition> list = new ArrayList<>();
        // Logged only; the loop still runs and compares against the held value.
        if (ValueHolder.getValue() == 0) {
            RoutineLog.error("Sdk3ConditionListMetaItem","Routines version code is not initialized!!!");
        }
        // Example: a held value of 300 with a minimum of 310 skips the item, and an item needing
        // OS level 30 is skipped on a level 29 device.
        for (ConditionMetaItem item : items) {
            // skip condition item if the host version is lower than required
            if (item.getMinHostVersion() > ValueHolder.getValue()) {
                RoutineLog.info("Sdk3ConditionListMetaItem","skip condition, required min version = " +
                        item.getMinHostVersion());
                continue;
            }
            // skip condition item if the OS version is lower than required
            if (item.getMinOsVersion() > Build.VERSION.SDK_INT) {
                RoutineLog.info("Sdk3ConditionListMetaItem","skip condition, required min OS version = " +
                        item.getMinOsVersion());
                continue;
            }

            int maxHostVersion = item.getMaxHostVersion();
            // A max of 0 means unbounded; otherwise the bound is inclusive, so max 300 with a held
            // value of 300 keeps the item.
            if (maxHostVersion != 0 && maxHostVersion < ValueHolder.getValue()) {
                RoutineLog.info("Sdk3ConditionListMetaItem","skip condition, required max version = " +
                        maxHostVersion);
                continue;
            }

            int maxOsVersion = item.getMaxOsVersion();
            // Same rule for the OS level: max 33 on a level 34 device skips the item.
            if (maxOsVersion != 0 && maxOsVersion < Build.VERSION.SDK_INT) {
                RoutineLog.info("Sdk3ConditionListMetaItem","skip condition, required max OS version = " +
                        maxOsVersion);
                continue;
            }

            // The bound and test checks come before getData, so excluded items are never built.
            if (shouldSkipDevOnly(item.isTestOnly())) continue;

            RawCondition data = item.getData();
            // Conditions with an empty tag come back null and are left out.
            if (data != null) {
                RoutineLog.debug("Sdk3ConditionListMetaItem","condition tag = " + data.getTag());
                list.add(data);
            }
        }
        return list;
    }

    private boolean shouldSkipDevOnly(boolean isTestOnly) {
        // Looks up the controller each time; it skips only test items while SDK3_DEV_ITEMS is
        // disabled.
        FeatureGate featureGate = DebugModeProvider.getController();
        if (isTestOnly && !featureGate.isFeatureEnabled(DebugFeature.SDK3_DEV_ITEMS)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getTagName() {
        return "conditions";
    }

    public String getConditionTagName() {
        return "com.samsung.android.sdk.routines.v3.meta.CONDITION";
    }
}
