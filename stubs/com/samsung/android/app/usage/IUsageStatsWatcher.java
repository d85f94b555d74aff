/*
 * Stand-in for the phone firmware's binder interface com.samsung.android.app.usage.IUsageStatsWatcher:
 * the callback that the firmware's UsageStatsManager.registerUsageStatsWatcher calls each time an
 * activity of any app resumes, pauses or stops.
 */
package com.samsung.android.app.usage;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUsageStatsWatcher extends IInterface {

    void notePauseComponent(ComponentName componentName) throws RemoteException;

    void noteResumeComponent(ComponentName componentName, Intent intent) throws RemoteException;

    void noteStopComponent(ComponentName componentName) throws RemoteException;

    /** The watcher's local side, handed to registerUsageStatsWatcher. */
    abstract class Stub extends Binder implements IUsageStatsWatcher {
        private static final String DESCRIPTOR = "com.samsung.android.app.usage.IUsageStatsWatcher";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
