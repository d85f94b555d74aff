package com.samsung.android.app.routines.domainmodel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.AttributionSource;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The routine provider as the manifest registers it. */
@RunWith(RobolectricTestRunner.class)
public class RoutineContentProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    private Uri insertRoutine(String name) {
        RawRoutine routine = new RawRoutine();
        routine.setName(name);
        return resolver.insert(RawRoutine.CONTENT_URI, routine.createNewContentValue());
    }

    private String nameAt(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("name"));
        }
    }

    @Test
    public void rowUrisReadWriteAndDeleteOnlyTheirRow() {
        Uri first = insertRoutine("A");
        Uri second = insertRoutine("B");
        assertEquals("B", nameAt(second));

        ContentValues values = new ContentValues();
        values.put("name", "C");
        assertEquals(1, resolver.update(first, values, null, null));
        assertEquals("C", nameAt(first));
        assertEquals("B", nameAt(second));

        assertEquals(1, resolver.delete(first, null, null));
        try (Cursor cursor = resolver.query(RawRoutine.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void typesTellARowFromATable() {
        String item = "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.";
        String dir = "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.";
        assertEquals(item + "routine", resolver.getType(ContentUris.withAppendedId(RawRoutine.CONTENT_URI, 1)));
        assertEquals(dir + "routine", resolver.getType(RawRoutine.CONTENT_URI));
        assertEquals(item + "recommend", resolver.getType(ContentUris.withAppendedId(RecommendItem2.CONTENT_URI, 1)));
        assertEquals(dir + "recommend", resolver.getType(RecommendItem2.CONTENT_URI));
    }

    @Test
    public void aPreferenceKeepsOneRowWithItsLatestValue() {
        Pref.putSharedPrefsData(context, "facewidget_routine", "1");
        Pref.putSharedPrefsData(context, "facewidget_routine", "2");
        assertEquals("2", Pref.getSharedPrefsData(context, "facewidget_routine"));
        assertEquals("2", Pref.removeSharedPrefsData(context, "facewidget_routine"));
        assertNull(Pref.getSharedPrefsData(context, "facewidget_routine"));
    }

    private static void installRoutinesApp(Context context, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.samsung.android.app.routine2";
        info.versionName = versionName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void theOldRoutinesAppMayInsertOnlyFromVersion1305() throws Exception {
        ContentProvider provider = Robolectric.setupContentProvider(RoutineContentProvider.class);
        Method callingSource = ContentProvider.class.getDeclaredMethod("setCallingAttributionSource", AttributionSource.class);
        callingSource.setAccessible(true);
        callingSource.invoke(provider, new AttributionSource.Builder(Process.myUid())
                .setPackageName("com.samsung.android.app.routine2").build());
        RawRoutine routine = new RawRoutine();

        installRoutinesApp(context, "1.3.0.4");
        routine.setName("A");
        assertNull(provider.insert(RawRoutine.CONTENT_URI, routine.createNewContentValue()));

        installRoutinesApp(context, "1.3.0.5");
        routine.setName("B");
        assertNotNull(provider.insert(RawRoutine.CONTENT_URI, routine.createNewContentValue()));
    }
}
