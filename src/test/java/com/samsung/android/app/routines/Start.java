package com.samsung.android.app.routines;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.samsung.android.app.routines.engine.Host;
import com.samsung.android.oneconnect.companionservice.SmartHomeAppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host, the way the phone starts it: Robolectric creates the manifest's
 * Application, then opens the launcher activity, or the activity that -Dcomponent names with the
 * -Daction, -Ddata and -Dextras (key=value,key=value) given. An activity that starts another and
 * finishes hands on to it, as on the phone. Prints the texts that the last screen shows and draws it
 * to -Dshot (target/start.png by default).
 *
 * Run on demand only: mvn test -Dtest=Start [-Dcomponent=ui.main.RoutineLaunchActivity] ...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        OtherApps.install(context);
        SmartHomeAppHost.install(RuntimeEnvironment.getApplication());
        Intent intent = startIntent(context);
        Activity activity = null;
        for (int hops = 0; intent != null && hops < 5; hops++) {
            System.out.println("Starting " + intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    activityClass(intent), intent).setup();
            // A screen that hands on finishes a moment later (the launcher waits 500 ms).
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            activity = controller.get();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            intent = next != null && next.getComponent() != null ? next : null;
            if (intent != null && !activity.isFinishing()) {
                break;
            }
        }
        if (activity == null) {
            return;
        }
        // The system runs the jobs that the app scheduled as it started (the meta-data loader's).
        Host system = new Host(RuntimeEnvironment.getApplication());
        for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            System.out.println("Running job " + job.getId() + " " + job.getService().getShortClassName());
            system.runJob(job.getId());
        }
        // The screen loads its lists on the app's worker threads: let them land, as a user would wait.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        shoot(decor, new File(System.getProperty("shot", "target/start.png")));
    }

    private static Intent startIntent(Context context) {
        String component = System.getProperty("component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
        } else {
            String name = component.startsWith(".") || !component.contains(".") ? component
                    : component.startsWith("com.") ? component : "." + component;
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            }
            intent = new Intent().setComponent(new ComponentName(context.getPackageName(), name));
        }
        String action = System.getProperty("action", "");
        if (!action.isEmpty()) {
            intent.setAction(action);
        }
        String data = System.getProperty("data", "");
        if (!data.isEmpty()) {
            intent.setData(Uri.parse(data));
        }
        for (String pair : System.getProperty("extras", "").split(",")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                intent.putExtra(pair.substring(0, at), pair.substring(at + 1));
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = intent.getComponent().getClassName();
        android.content.pm.ActivityInfo info = context.getPackageManager().getActivityInfo(
                intent.getComponent(), 0);
        if (info.targetActivity != null) {
            name = info.targetActivity;
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void shoot(View decor, File file) throws Exception {
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 2220;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
