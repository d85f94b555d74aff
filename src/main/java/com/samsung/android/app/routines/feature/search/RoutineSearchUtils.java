/*
 * Text helpers for routine search: normalize lowercases text and strips space separators and
 * dashes. The matchers compare normalized routine names, hints and condition or action labels by
 * substring containment. The same class resolves labels through a resource map and deletes a
 * routine's cached search icon.
 */
package com.samsung.android.app.routines.feature.search;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

import java.io.File;
import java.util.HashMap;

public class RoutineSearchUtils {
    public static boolean isLabelMatched(Context context, Routine routine, CharSequence key) {
        return findMatchedLabel(context, routine, key, new StringBuffer());
    }

    // Appends the first condition or action label that contains the key to the buffer.
    public static boolean findMatchedLabel(Context context, Routine routine, CharSequence key, StringBuffer label) {
        // Conditions are scanned before actions, and the first hit ends the search. The buffer
        // gets the label as read, not its normalized form, and is appended to, so callers pass an
        // empty one.
        final String keyNormalized = normalize(key.toString());
        for (RoutineCondition condition : routine.getConditions()) {
            final String itemLabel = PackageUtils.getStringFromAnotherPackage(context, condition.getPackageName(),condition.getLabelResourceId());
            final String itemLabelNormalized = normalize(itemLabel);
            if (itemLabelNormalized.contains(keyNormalized)) {
                label.append(itemLabel);
                return true;
            }
        }

        for (RoutineAction action : routine.getActions()) {
            final String itemLabel = PackageUtils.getStringFromAnotherPackage(context, action.getPackageName(),action.getLabelResourceId());
            final String itemLabelNormalized = normalize(itemLabel);
            if (itemLabelNormalized.contains(keyNormalized)) {
                label.append(itemLabel);
                return true;
            }
        }

        return false;
    }

    /**
     * Only the id-named file is removed; icons cached under a tag name stay.
     */
    public static void deleteIconCache(Context context, int routineId) {
        // Cleanup the related icon content
        final File iconsPath = new File(context.getExternalCacheDir(), "icons/");
        File iconFileName = new File(iconsPath, routineId + ".png");
        if (iconFileName.exists()) {
            iconFileName.delete();
        }
    }

    public static String resolveLabel(Context context, HashMap<String, Integer> labelMap, final String key) {
        Integer id = labelMap.get(key);
        // A key with no resource id is used as its own label, then normalized like any other.
        final String label = id != null ? context.getString(id.intValue()) : key;
        return normalize(label);
    }

    public static boolean isNameOrHintMatched(Routine routine, CharSequence key) {
        final String keyNormalized = normalize(key.toString());
        final String routineNameNormalized = normalize(routine.getName());
        final String routineHintNormalized = normalize(routine.getHint());

        // An empty normalized key, such as a query of only spaces, is contained in every string,
        // so every routine matches.
        return routineNameNormalized.contains(keyNormalized) || routineHintNormalized.contains(keyNormalized);
    }

    public static String normalize(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        // ignore case
        plain = plain.toLowerCase();
        // 1. remove all space characters
        // 2. remove all dashes
        plain = plain.replaceAll("\\p{Z}", "").replaceAll("\\p{Pd}", "");

        // For example "Good Night-Mode" becomes "goodnightmode"; toLowerCase uses the default
        // locale.
        return plain;
    }
}
