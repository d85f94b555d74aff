package com.samsung.android.app.routines.preload;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.factory.SepPreloadFactory;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the built-in conditions share: the registry installed as Routine installs it,
 * the SDK v2 calls that the engine makes to the conditions' provider, and the change notifications
 * that the conditions send to the engine.
 */
public class ConditionTestSupport {
    public static final String AUTHORITY = "com.samsung.android.app.routines.p_preload.condition.provider";
    private static final Uri PROVIDER = Uri.parse("content://" + AUTHORITY);

    private final Context context;
    private final List<String> notified = new ArrayList<>();

    public ConditionTestSupport(Context context) {
        this.context = context;
        PreloadInteractions.setFactory(new SepPreloadFactory());
        context.getContentResolver().registerContentObserver(PROVIDER, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        notified.add(uri.getLastPathSegment());
                    }
                });
    }

    /**
     * An enabled routine on the condition (as the builder saves it, with the condition that the
     * metadata offers); returns the condition instance's id.
     */
    public int storeRoutine(String name, String tag, String param) {
        if (DaoProvider.getConditionDao().getConditionByTag(context, context.getPackageName(), tag) == null) {
            RawCondition offered = new RawCondition();
            offered.setTag(tag);
            offered.setPackageName(context.getPackageName());
            offered.setComponentName("com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineConditionProvider");
            context.getContentResolver().insert(RawCondition.CONTENT_URI, offered.makeContentValue());
        }
        Routine routine = new Routine();
        routine.setName(name);
        routine.setEnabled(true);
        RoutineCondition condition = DaoProvider.getConditionDao().getConditionByTag(context, context.getPackageName(), tag);
        ConditionInstance instance = new ConditionInstance();
        instance.updateParams(null, param);
        condition.setInstance(instance);
        routine.addCondition(condition);
        int id = DaoProvider.getRoutineDao().insertRoutine(context, routine);
        return DaoProvider.getRoutineDao().getRoutineByRowId(context, id).getConditions().get(0).getInstance().getId();
    }

    private int instanceId = 1;

    public void enable(String tag, String param, int instanceId) {
        this.instanceId = instanceId;
        enable(tag, param);
    }

    private Bundle call(String method, String tag, String param, boolean negative) {
        Bundle extras = new Bundle();
        extras.putString("tag", tag);
        extras.putString("param", param);
        extras.putBoolean("is_negative", negative);
        Bundle data = new Bundle();
        data.putInt("condition_instance_id", instanceId);
        extras.putBundle("data", data);
        Bundle result = context.getContentResolver().call(PROVIDER, method, null, extras);
        idle();
        return result;
    }

    public void enable(String tag, String param) {
        call("onEnabled", tag, param, false);
    }

    public void disable(String tag, String param) {
        call("onDisabled", tag, param, false);
    }

    public boolean isSatisfied(String tag, String param, boolean negative) {
        return call("isSatisfied", tag, param, negative).getBoolean("return");
    }

    public boolean isSatisfied(String tag, String param) {
        return isSatisfied(tag, param, false);
    }

    public int validity(String tag, String param) {
        return Integer.parseInt(call("isValid", tag, param, false).getString("return"));
    }

    public String label(String tag, String param, boolean negative) {
        return call("getLabelParam", tag, param, negative).getString("label_params");
    }

    /** The tags whose change the conditions have reported since the last call, then forgets them. */
    public List<String> takeNotified() {
        idle();
        List<String> tags = new ArrayList<>(notified);
        notified.clear();
        return tags;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
