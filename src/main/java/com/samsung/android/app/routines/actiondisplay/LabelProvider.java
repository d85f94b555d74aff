/*
 * Looks up icons and titles for routine actions and conditions, reading drawables and strings from
 * other packages through PackageUtils. For tags that are command URIs, icons come from the package
 * named by the tag once its command suffix is removed, and titles come from the preload store or
 * query registered for that tag. Other items use their own package and resource ids. Action titles
 * then get device- and feature-specific string overrides.
 */
package com.samsung.android.app.routines.actiondisplay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.command.CommandUriKt;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.preload.PreloadStore;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

public class LabelProvider {



    // Icon comes from the command's package for command URIs, otherwise from the action's package
    public static Drawable getActionIcon(Context context, RoutineAction action) {
        // A zero or negative resource id means there is no icon, so the method returns null
        // without loading any package.
        if (action.getIconResourceId() <= 0) {
            return null;
        }

        // A command URI tag names its package in the tag itself, so the tag with its suffix
        // stripped replaces getPackageName.
        if (CommandUriKt.isCommandUri(action.getTag())) {
            String packageName = CommandUriKt.removeCommandSuffix(action.getTag());
            return PackageUtils.getDrawableFromAnotherPackage(context, packageName, action.getIconResourceId());
        }

        return PackageUtils.getDrawableFromAnotherPackage(context, action.getPackageName(), action.getIconResourceId());
    }

    public static Drawable getConditionIcon(Context context, RoutineCondition condition) {
        Drawable iconDrawable;

        // Same rule as getActionIcon: a non-positive resource id yields null.
        if (condition.getIconResourceId() <= 0) {
            return null;
        }

        if (CommandUriKt.isCommandUri(condition.getTag())) {
            String packageName = CommandUriKt.removeCommandSuffix(condition.getTag());
            iconDrawable = PackageUtils.getDrawableFromAnotherPackage(context, packageName,
                    condition.getIconResourceId());
        } else {
            iconDrawable = PackageUtils.getDrawableFromAnotherPackage(context, condition.getPackageName(),
                    condition.getIconResourceId());
        }

        return iconDrawable;
    }

    // Action title, with command URI support.
    public static String getActionText(Context context, RoutineAction action) {
        String title;

        // Command URI titles never reach the overrides below. A missing store, or a null title
        // from the store, returns an empty string.
        if (CommandUriKt.isCommandUri(action.getTag())) {
            PreloadStore m_stringStore = PreloadFactoryHolder.getFactory().getStore(action.getTag());

            if (m_stringStore != null) {
                String result = m_stringStore.getTitle(context, action.getTag());

                if (result != null) {
                    return result;
                }
            }

            return "";
        } else {
            title = PackageUtils.getStringFromAnotherPackage(context, action.getPackageName(),
                    action.getLabelResourceId());
        }

        // The overrides run after the resource lookup, so a matching tag replaces whatever the
        // package string was.
        if (DeviceUtils.isTablet() && "trust_lock".equals(action.getTag())) {
            title = context.getString(StringRes.trust_action_label_tablet);
        }

        // The keyboard overrides apply only when isGalaxyBrandReplaced is true and the tag matches
        // exactly.
        if (FeatureUtils.isGalaxyBrandReplaced()) {

            if ("keyboard_sound".equals(action.getTag())) {
                title = context.getString(StringRes.keyboard_sound_action_label_galaxy);

            } else if ("keyboard_vibration".equals(action.getTag())) {
                title = context.getString(StringRes.keyboard_vibration_action_label_galaxy);
            }
        }

        return title;
    }

    // Condition title, with command URI support.
    public static String getConditionText(Context context, RoutineCondition condition) {
        String title;

        if (CommandUriKt.isCommandUri(condition.getTag())) {
            PreloadQuery query = PreloadFactoryHolder.getFactory().getQuery(condition.getTag());
            // Unlike actions, a title from the query is returned as it comes, null included, and
            // no overrides are applied.
            return query != null ? query.getTitle(context, condition.getTag()) : "";
        } else {
            title = PackageUtils.getStringFromAnotherPackage(context, condition.getPackageName(),
                    condition.getLabelResourceId());
        }

        return title;
    }
}
