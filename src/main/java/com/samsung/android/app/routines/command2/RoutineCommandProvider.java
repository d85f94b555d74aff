package com.samsung.android.app.routines.command2;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.common.summary.ApValue;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.sdk.command.provider.b_2;

import c.e.a.f.d.e.d_2;

import java.util.ArrayList;
import java.util.List;

public class RoutineCommandProvider implements b_2 {
    private static final String KEY_COMMAND_ROUTINES_SETTING = "key_dynamic_routines_setting";
    private final Context context;

    public RoutineCommandProvider(Context context) {
        this.context = context;
    }

    private String buildCommandUri(String subPath) {
        return new Uri.Builder()
                .scheme("command")
                .authority(context.getPackageName() + ".command")
                .appendPath(subPath)
                .build().toString();
    }

    @Override
    public c.e.a.f.d.a b(String commandUri) {
        c.e.a.f.d.a actionCommand = null;
        // Matching is by suffix only, so any URI ending in the key is accepted. Every other URI
        // yields null.
        if (commandUri.endsWith(KEY_COMMAND_ROUTINES_SETTING)) {
            // Reads the current state on each call, so the returned command reflects whatever
            // setEnabled last stored.
            boolean isRunning = ApValue.isRoutineEnabled(context);

            c.e.a.f.d.a.b_2 builder = new c.e.a.f.d.a.b_2(commandUri);
            builder.c(1);
            builder.b(new d_2(isRunning));
            actionCommand = builder.a();
        }
        return actionCommand;
    }

    @Override
    public List<c.e.a.f.d.a> c() {
        // Exactly one command is exposed, and its URI is the one that b and d match by suffix.
        List<c.e.a.f.d.a> commands = new ArrayList<>();

        c.e.a.f.d.a.c_2 builder = new c.e.a.f.d.a.c_2(buildCommandUri(KEY_COMMAND_ROUTINES_SETTING));
        builder.c(context.getString(StringRes.app_name_routines));
        builder.b(0);
        commands.add(builder.a());
        return commands;
    }

    @Override
    public void d(String commandUri, c.e.a.f.d.d.b_2 param, com.samsung.android.sdk.command.provider.a result) {
        // The cast below depends on this check: it is only reached when param.d() is 1.
        if (commandUri.endsWith(KEY_COMMAND_ROUTINES_SETTING)
                && param.d() == 1) {
            boolean enable = ((c.e.a.f.d.d.a) param).g();
            ExecutionFactory.provideRunningListener(context).setEnabled(enable);

            // b is called after setEnabled, so the reply carries the state read back after the
            // change. Moving this above the update would report the old state.
            result.a(1,
                    null,
                    b(commandUri));
        } else {
            // Every other URI or parameter kind is answered with no command.
            result.a(2, null, null);
        }
    }
}
