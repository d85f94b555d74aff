/*
 * Wires the search data layer. It opens the shared ReminderDatabase, takes its SearchDao, and
 * wraps that in a SearchLocalDataSource with a new AppExecutors. It hands the result to the
 * SearchRepository singleton, which ignores it once an instance already exists.
 */
package com.samsung.android.app.locationsetting.data.source.injection;

import android.content.Context;
import androidx.annotation.NonNull;

import com.samsung.android.app.routines.resources.executor.AppExecutors;
import com.samsung.android.app.locationsetting.data.source.ReminderDatabase;
import com.samsung.android.app.locationsetting.data.source.SearchLocalDataSource;
import com.samsung.android.app.locationsetting.data.source.repository.SearchRepository;

public class Injection {

    public static SearchRepository provideSearchRepository(@NonNull Context context) {
        ReminderDatabase database = ReminderDatabase.getInstance(context);
        return SearchRepository.getInstance(SearchLocalDataSource.getInstance(
                new AppExecutors(), database.searchDao()));
    }
}
