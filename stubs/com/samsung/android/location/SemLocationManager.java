/*
 * Stand-in for the phone firmware's com.samsung.android.location.SemLocationManager (the
 * "sec_location" service), its geofences: the caller's PendingIntent is sent with "transition"
 * (1 enter, 2 exit) and "location" each time the device moves into or out of a circle. Here the
 * plain Android way: this process listens to LocationManager's fixes and measures the distance to
 * each circle. Geofences belong to the calling app (its application context).
 */
package com.samsung.android.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SemLocationManager {
    private static final String TAG = "SemLocationManager";

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = -1;
    public static final int RESULT_ALREADY_STARTED = -5;

    private static final int TRANSITION_ENTER = 1;
    private static final int TRANSITION_EXIT = 2;

    private static final List<Fence> sFences = new ArrayList<>();
    private static final List<Watcher> sWatchers = new ArrayList<>();
    private static int sNextId = 1;

    private final Context mContext;

    public SemLocationManager(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    /** Adds and starts watching a geofence under its own id. */
    public int addGeofence(SemGeopointGeofence geofence, PendingIntent operation) {
        synchronized (sFences) {
            Fence fence = find(geofence.id);
            if (fence != null && fence.operation != null) {
                return RESULT_ALREADY_STARTED;
            }
            if (fence == null) {
                fence = new Fence(mContext, geofence.id, geofence);
                sFences.add(fence);
            }
            return start(fence, operation);
        }
    }

    /** Adds a geofence that is watched once startGeofenceMonitoring is called; returns its id. */
    public int addGeofence(SemGeofence geofence, String packageName) {
        synchronized (sFences) {
            int id = sNextId++;
            sFences.add(new Fence(mContext, String.valueOf(id), geofence));
            return id;
        }
    }

    public int startGeofenceMonitoring(int id, PendingIntent operation) {
        synchronized (sFences) {
            Fence fence = find(String.valueOf(id));
            return fence == null ? RESULT_FAILURE : start(fence, operation);
        }
    }

    public List<Integer> getGeofenceIdList(String packageName) {
        List<Integer> ids = new ArrayList<>();
        synchronized (sFences) {
            for (Fence fence : sFences) {
                if (fence.context == mContext) {
                    try {
                        ids.add(Integer.parseInt(fence.id));
                    } catch (NumberFormatException ignored) {
                        // only the numbered geofences of addGeofence(SemGeofence, String) are listed
                    }
                }
            }
        }
        return ids;
    }

    public boolean removeGeofence(String id) {
        synchronized (sFences) {
            Fence fence = find(id);
            if (fence == null) {
                return false;
            }
            sFences.remove(fence);
            updateWatcher();
            return true;
        }
    }

    public void removeGeofence(int id, String packageName) {
        removeGeofence(String.valueOf(id));
    }

    private Fence find(String id) {
        for (Fence fence : sFences) {
            if (fence.context == mContext && fence.id.equals(id)) {
                return fence;
            }
        }
        return null;
    }

    private int start(Fence fence, PendingIntent operation) {
        fence.operation = operation;
        fence.transition = 0;
        try {
            updateWatcher();
        } catch (SecurityException e) {
            Log.w(TAG, "no location permission: " + e);
            sFences.remove(fence);
            return RESULT_FAILURE;
        }
        return RESULT_SUCCESS;
    }

    /** Listens to the location fixes while this app has a started geofence. */
    private void updateWatcher() {
        boolean needed = false;
        for (Fence fence : sFences) {
            needed |= fence.context == mContext && fence.operation != null;
        }
        Watcher watcher = null;
        for (Watcher w : sWatchers) {
            if (w.context == mContext) {
                watcher = w;
            }
        }
        LocationManager locationManager = mContext.getSystemService(LocationManager.class);
        if (needed && watcher == null) {
            watcher = new Watcher(mContext);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, 0L, 0f, watcher, Looper.getMainLooper());
                }
            }
            sWatchers.add(watcher);
        } else if (!needed && watcher != null) {
            locationManager.removeUpdates(watcher);
            sWatchers.remove(watcher);
        }
    }

    private static final class Watcher implements LocationListener {
        final Context context;

        Watcher(Context context) {
            this.context = context;
        }

        @Override
        public void onLocationChanged(Location location) {
            List<Fence> changed = new ArrayList<>();
            synchronized (sFences) {
                for (Fence fence : sFences) {
                    if (fence.context != context || fence.operation == null) {
                        continue;
                    }
                    float[] distance = new float[1];
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            fence.geofence.latitude, fence.geofence.longitude, distance);
                    int transition = distance[0] <= fence.geofence.radius ? TRANSITION_ENTER : TRANSITION_EXIT;
                    if (transition != fence.transition) {
                        fence.transition = transition;
                        changed.add(fence);
                    }
                }
            }
            for (Fence fence : changed) {
                Intent fillIn = new Intent()
                        .putExtra("transition", fence.transition)
                        .putExtra("location", location);
                try {
                    fence.operation.send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    Log.w(TAG, "the caller's PendingIntent was cancelled: " + fence.id);
                }
            }
        }
    }

    private static final class Fence {
        final Context context;
        final String id;
        final SemGeofence geofence;
        PendingIntent operation;
        int transition;

        Fence(Context context, String id, SemGeofence geofence) {
            this.context = context;
            this.id = id;
            this.geofence = geofence;
        }
    }
}
