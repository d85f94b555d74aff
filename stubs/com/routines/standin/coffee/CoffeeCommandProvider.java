/*
 * Stand-in for an app that publishes commands with the maker's command SDK: the coffee maker's
 * command provider (see CoffeeApp). "method_CREATE" lists its commands, "method_LOAD" gives one
 * with its current state, "method_ACTION" carries out a command's action: the warmer's on/off, or
 * the arming and disarming of the "brewed" trigger.
 */
package com.routines.standin.coffee;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.sdk.command.Command;
import com.samsung.android.sdk.command.action.BooleanAction;
import com.samsung.android.sdk.command.action.CommandAction;
import com.samsung.android.sdk.command.action.TriggerAction;
import com.samsung.android.sdk.command.template.ToggleTemplate;

import java.util.ArrayList;

public class CoffeeCommandProvider extends ContentProvider {

    /** What the command is and its state, as the SDK carries a command between apps. */
    private static Bundle describe(String commandId) {
        boolean warmer = CoffeeApp.WARMER.equals(commandId);
        Bundle data = new Command.StatefulBuilder(commandId)
                .setStatus(1)
                .setTemplate(new ToggleTemplate(warmer && CoffeeApp.isWarmerOn()))
                .build().toBundle();
        data.putString("title", warmer ? "Warmer" : "Coffee brewed");
        data.putString("name", warmer ? "routines.warmer" : "routines.brewed");
        data.putString("category", warmer ? "kitchen" : "kitchen.trigger.moment");
        data.putInt("availability", 1);
        Bundle parameters = new Bundle();
        parameters.putString("on", "boolean");
        data.putBundle("parameters", parameters);
        return data;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        switch (method) {
            case "method_CREATE": {
                ArrayList<Bundle> commands = new ArrayList<>();
                commands.add(describe(CoffeeApp.WARMER));
                commands.add(describe(CoffeeApp.BREWED));
                result.putParcelableArrayList("command_list", commands);
                return result;
            }
            case "method_LOAD":
                if (!CoffeeApp.WARMER.equals(arg) && !CoffeeApp.BREWED.equals(arg)) {
                    return null;
                }
                result.putBundle("command", describe(arg));
                return result;
            case "method_ACTION": {
                CommandAction action = extras == null ? null : CommandAction.fromBundle(extras.getBundle("action"));
                if (CoffeeApp.BREWED.equals(arg) && action instanceof TriggerAction) {
                    TriggerAction trigger = (TriggerAction) action;
                    boolean armed = trigger.getExtras() != null && trigger.getExtras().getBoolean("key_trigger_state");
                    CoffeeApp.armTrigger(Integer.parseInt(trigger.getActionId()), armed);
                    result.putInt("response_code", 1);
                    result.putString("response_message", armed ? "Armed" : "Disarmed");
                    return result;
                }
                if (!CoffeeApp.WARMER.equals(arg) || !(action instanceof BooleanAction)) {
                    result.putInt("response_code", 2);
                    result.putString("response_message", "Not supported");
                    return result;
                }
                CoffeeApp.setWarmerOn(((BooleanAction) action).getNewState());
                result.putInt("response_code", 1);
                result.putString("response_message", CoffeeApp.isWarmerOn() ? "Warmer on" : "Warmer off");
                result.putBundle("command", describe(arg));
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
