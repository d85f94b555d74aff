/*
 * Applies the conflict items of the preload store that each given action's tag maps to, skipping
 * actions whose tag has no store. Each item is a semicolon-separated string, and its first two
 * fields are passed to the store.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preload.PreloadStore;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;

import java.util.Collection;

public class ConflictItemConverter {

    void applyConflictItems(Context context, PreloadStore converter) {
        converter.getConflictItems(context).forEach(data -> {
            // For an item "a;b;c", "a" and "b" are applied. Empty items and items with fewer than
            // two fields, such as "a", are skipped.
            String[] datauris = data.split(";");

            if (TextUtils.isEmpty(data) || datauris.length < 2) {
                return;
            }

            converter.applyConflictItem(context, datauris[0], datauris[1]);
        });
    }

    public void convertConflictActions(Context context, Collection<RawAction> actions) {
        RoutineLog.info("ConflictItemConverter", "convertConflictActions - " + actions.size());
        actions.forEach(action -> {
            PreloadStore converter = getConverter(action.getTag());
            if (converter != null) {
                applyConflictItems(context, converter);
            }
        });
    }

    PreloadStore getConverter(String tag) {
        return PreloadFactoryHolder.getFactory().getStore(tag);
    }
}
