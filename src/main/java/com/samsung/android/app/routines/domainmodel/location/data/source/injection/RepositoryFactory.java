/*
 * Builds the location reminder repository by taking the database singleton, creating a new
 * AppExecutors, and passing both the executors and the database's reminderDao to
 * ReminderRepository.getInstance. The result is then wrapped by
 * LocationReminderRepository.getInstance.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source.injection;

import android.content.Context;

import com.samsung.android.app.routines.domainmodel.location.data.source.ReminderDatabase;
import com.samsung.android.app.routines.domainmodel.location.data.source.ReminderRepository;
import com.samsung.android.app.routines.domainmodel.location.data.source.repository.LocationReminderRepository;
import com.samsung.android.app.routines.resources.executor.AppExecutors;

public class RepositoryFactory {
    public static LocationReminderRepository create(Context context) {
        ReminderDatabase database = ReminderDatabase.getInstance(context);
        AppExecutors appExecutors = new AppExecutors();

        // Once the LocationReminderRepository singleton exists, the data source built on this call
        // is ignored.
        return LocationReminderRepository.getInstance(
                ReminderRepository.getInstance(appExecutors,
                        database.reminderDao()));
    }
}
