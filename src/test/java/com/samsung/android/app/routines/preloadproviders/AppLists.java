package com.samsung.android.app.routines.preloadproviders;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.apppickerview.widget.AppPickerView;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The apps that the setup screens' app lists show: launcher apps installed on the phone, and the lists once loaded. */
public final class AppLists {
    private static int nextUid = 10100;

    private AppLists() {
    }

    /** An installed app with a launcher activity `pkg.Main` under this label. */
    public static void installLauncherApp(String pkg, String label) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = pkg;
        app.applicationInfo.uid = nextUid++;
        app.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = main.getClassName();
        info.nonLocalizedLabel = label;
        info.applicationInfo = app.applicationInfo;
        packages.installPackage(app);
        packages.addOrUpdateActivity(info);
        packages.setApplicationIcon(pkg, new ColorDrawable(Color.GRAY));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /** Waits for the apps to load off the main thread and the first list of this type to show at least this many rows. */
    public static <T extends RecyclerView> T loadedList(View root, Class<T> type, int rows) throws InterruptedException {
        T list = null;
        for (int i = 0; i < 50 && (list == null || list.getChildCount() < rows); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(root, type);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
        }
        return list;
    }

    private static <T extends RecyclerView> T findList(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findList(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The check box of the app picker's row with this label. */
    public static CheckBox checkBox(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            AppPickerView.ViewHolder holder = (AppPickerView.ViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.getAppLabel().getText().toString().equals(label)) {
                return holder.getCheckBox();
            }
        }
        throw new AssertionError("no row for " + label);
    }
}
