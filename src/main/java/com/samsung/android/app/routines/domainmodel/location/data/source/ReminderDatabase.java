/*
 * Holds one process-wide Room database stored in reminder.db and exposes its search history DAO.
 * getInstance locks on the class, so concurrent first calls build the database only once. It uses
 * the application context, so the singleton keeps no shorter-lived context alive. The callback it
 * adds only passes onOpen on to the default handling.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDao;

public abstract class ReminderDatabase extends RoomDatabase {

    public abstract SearchHistoryDao reminderDao();

    private static ReminderDatabase instance = null;

    public static ReminderDatabase getInstance(Context context) {

        synchronized (ReminderDatabase.class) {
            if (instance == null) {
                RoomDatabase.Builder<ReminderDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), ReminderDatabase.class, "reminder.db");
                builder.addCallback(new Callback() {
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {

                        super.onOpen(db);
                    }
                });


                instance = builder.build();
            }
            return instance;
        }
    }
}
