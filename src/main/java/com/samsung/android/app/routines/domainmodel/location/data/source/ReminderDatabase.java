package com.samsung.android.app.routines.domainmodel.location.data.source;

import android.content.Context;

import androidx.room.h_2;
import androidx.room.i;

import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDao;

public abstract class ReminderDatabase extends i {

    public abstract SearchHistoryDao reminderDao();

    private static ReminderDatabase instance = null;

    /**
     * There is one database per process, opened from "reminder.db", and the lock is taken on every
     * call. The application context keeps the singleton from holding a caller's Activity.
     */
    public static ReminderDatabase getInstance(Context context) {

        synchronized (ReminderDatabase.class) {
            if (instance == null) {
                i.a<ReminderDatabase> builder = h_2.a(context.getApplicationContext(), ReminderDatabase.class, "reminder.db");
                builder.a(new b_2() {
                    @Override
                    public void c(b.u.a.b_2 db) {

                        super.c(db);
                    }
                });


                instance = builder.d();
            }
            return instance;
        }
    }
}
