/*
 * Converts a Command into the raw action or condition records of the routines app. Both kinds take
 * the command ID as tag, the routines package as package name, the command icon and parameter
 * count, and the same settings activity. They differ only in the provider class named in the
 * component and in the condition's attribute.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.commandsdk;

import android.content.ComponentName;
import android.content.Context;

import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;

import com.samsung.android.sdk.command.Command;

public class CommandSdkItemBuilder {

    public RawAction toRawAction(Context context, Command command) {
        RawAction.Builder builder = new RawAction.Builder();
        builder.setTag(command.getCommandId());
        builder.setPackageName("com.samsung.android.app.routines");
        // A ComponentName built with the context takes the context's package; flattenToShortString
        // abbreviates the class name when it starts with that package.
        builder.setComponentName(new ComponentName(context,
                "com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineActionProvider")
                .flattenToShortString());
        builder.setSupportNegative(command.getParameterCount());
        builder.setIconResourceId(command.getIcon());
        builder.setConfigActivity("com.samsung.android.app.routines.preloadproviders.commandprovider.actions.SepPreloadCommandProviderSetting");
        return builder.build();
    }

    public RawCondition toRawCondition(Context context, Command command) {
        RawCondition.Builder builder = new RawCondition.Builder();
        builder.setTag(command.getCommandId());
        builder.setPackageName("com.samsung.android.app.routines");
        builder.setComponentName(new ComponentName(context,
                "com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineConditionProvider")
                .flattenToShortString());
        builder.setSupportNegative(command.getParameterCount());
        builder.setIconResourceId(command.getIcon());
        // A category containing "moment" marks the condition with the "moment_trigger" attribute;
        // any other category gives an empty attribute.
        builder.setAttributes(command.getCategory().contains("moment") ? "moment_trigger" : "");
        builder.setConfigActivity("com.samsung.android.app.routines.preloadproviders.commandprovider.actions.SepPreloadCommandProviderSetting");
        return builder.build();
    }
}
