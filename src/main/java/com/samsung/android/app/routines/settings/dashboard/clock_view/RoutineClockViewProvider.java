/*
 * Finds the AOD service's clock plugin service through PackageManager and loads its APK with a
 * PathClassLoader. It instantiates the named ClockProvider class by reflection and then asks that
 * provider for lock-screen clock views. Loading happens once, in the constructor. If loading
 * fails, mProvider is null and every getClockView call returns null. The plugin's class loader has
 * a filtering parent, and its context is wrapped so the plugin's classes and the layouts it
 * inflates resolve through that same loader.
 */
package com.samsung.android.app.routines.settings.dashboard.clock_view;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.clockpack.plugins.clock.ClockProvider;
import com.samsung.android.clockpack.plugins.clock.ClockView;
import com.samsung.android.clockpack.plugins.exception.CategoryException;
import com.samsung.android.clockpack.plugins.exception.NoSuchClockException;
import com.samsung.android.clockpack.plugins.exception.PluginException;

import dalvik.system.PathClassLoader;

import java.util.List;

public class RoutineClockViewProvider {

    static private final String TAG = RoutineClockViewProvider.class.getSimpleName();

    /**
     * Prefix of class names that ClassLoaderFilter hands to this app's own class loader.
     */
    private static final String PLUGIN_PACKAGE_NAME = "com.samsung.android.clockpack.plugins";
    private static final String CLOCKPACK_PACKAGE_NAME = "com.samsung.android.app.clockpack";
    private static final String AOD_PACKAGE_NAME = "com.samsung.android.app.aodservice";

    private PackageManager mPm;
    private Context mContext;
    private ClockProvider mProvider;
    private ClassLoaderFilter mParentClassLoader;

    public RoutineClockViewProvider(Context context) {
        mContext = context;
        mPm = mContext.getPackageManager();
        // Loading runs eagerly here, and any failure is logged and leaves mProvider null rather
        // than throwing.
        mProvider = queryPlugin(AOD_PACKAGE_NAME, "com.samsung.android.clockpack.action.PLUGIN_CLOCK");
    }

    /**
     * Uses the two-argument overload with touchable set to true.
     */
    public View getClockView(int clockID) {
        return getClockView(clockID, true);
    }

    public ClockView getClockView(int clockType, boolean touchable) {
        ClockView clockView = null;
        RoutineLog.d(TAG, "getClockView, clockType : " + clockType);
        if (mProvider != null) {
            try {
                // Plugin, missing-clock and category exceptions are caught here, so an unknown
                // clockType yields null.
                clockView = mProvider.getClockView(ClockProvider.CATEGORY_LOCK_SCREEN, clockType);
            } catch (PluginException | NoSuchClockException | CategoryException e) {
                e.printStackTrace();
            }
        }

        if (clockView == null) {
            RoutineLog.w(TAG, "getClockView returns null");
        }
        return clockView;
    }

    private ClockProvider queryPlugin(String pkg, String action) {
        Intent i = new Intent(action);
        if (pkg != null) i.setPackage(pkg);
        List<ResolveInfo> providers = mPm.queryIntentServices(i, 512);
        // When several services match, only the first result is used.
        if (providers.size() > 0) {
            ResolveInfo info = providers.get(0);
            ComponentName cn = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            return loadPlugin(cn);
        } else {
            RoutineLog.d(TAG, "queryPlugin() failed");
        }
        return null;
    }

    /**
     * Builds a PathClassLoader over the plugin APK's sourceDir and wraps the plugin package's
     * context with that loader. It instantiates className through its no-argument constructor and
     * calls onCreate with both the host and plugin contexts. Any Throwable, including a failed
     * cast, is logged and turned into null.
     */
    private ClockProvider loadPlugin(ComponentName componentName) {
        String pkg = componentName.getPackageName();
        String className = componentName.getClassName();
        try {
            ApplicationInfo info = mPm.getApplicationInfo(pkg, 0);
            PathClassLoader pathCL = new PathClassLoader(info.sourceDir, getParentClassLoader());
            PluginContextWrapper pluginContext =
                    new PluginContextWrapper(mContext.createPackageContext(pkg, 0), pathCL);
            // Passing true runs the class's static initializers now, inside the catch.
            ClockProvider plugin = (ClockProvider)Class.forName(className, true, pathCL).newInstance();
            plugin.onCreate(mContext, pluginContext);
            return plugin;
        } catch (Throwable t) {
            RoutineLog.w(TAG, "Couldn't load plugin: " + pkg, t);
            return null;
        }
    }

    /**
     * The filter is created on first use and reused for later loads.
     */
    private ClassLoader getParentClassLoader() {
        if (mParentClassLoader == null) {
            mParentClassLoader = new ClassLoaderFilter(
                    getClass().getClassLoader(), PLUGIN_PACKAGE_NAME);
        }
        return mParentClassLoader;
    }

    /**
     * Uses the system class loader as its parent. For names outside mPackage, loadClass first asks
     * that parent, which throws ClassNotFoundException if it cannot find the class. The class
     * actually returned always comes from mBase.
     */
    private static class ClassLoaderFilter extends ClassLoader {
        private final ClassLoader mBase;
        private final String mPackage;

        ClassLoaderFilter(ClassLoader base, String pkg) {
            super(ClassLoader.getSystemClassLoader());
            mBase = base;
            mPackage = pkg;
        }

        @Override
        protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
            if (!className.startsWith(mPackage)) {
                super.loadClass(className, resolve);
            }
            return mBase.loadClass(className);
        }
    }

    /**
     * Exposes the plugin's class loader from getClassLoader and serves a layout inflater bound to
     * this wrapper, so views the plugin inflates use the plugin's classes.
     */
    public static class PluginContextWrapper extends ContextWrapper {
        private LayoutInflater mInflater;
        private final ClassLoader mClassLoader;
        public PluginContextWrapper(Context base, ClassLoader classLoader) {
            super(base);
            mClassLoader = classLoader;
        }

        @Override
        public ClassLoader getClassLoader() {
            return mClassLoader;
        }

        @Override
        public Object getSystemService(String name) {
            if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                if (mInflater == null) {
                    // The inflater is cloned once, lazily, so later requests return the same
                    // instance. All other service names go straight to the base context.
                    mInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                }
                return mInflater;
            }
            return getBaseContext().getSystemService(name);
        }
    }
}
