package com.samsung.android.app.routines.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.ui.R;
import com.samsung.android.app.routines.ui.main.details.DetailActivity;
import com.samsung.android.app.routines.ui.main.details.DetailIntentFactory;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 3 of issue 6: the details screen shows a stored routine and acts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineDetailTest {
    private Application app;
    private OtherScreensHost host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new OtherScreensHost(app);
        // As Routine.onCreate sets it.
        PreloadInteractions.setFactory(new SepPreloadFactory());
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void detailsShowTheRoutineAndFavouriteIt() throws Exception {
        Routine routine = host.saveManualRoutine("Morning");
        Intent intent = new DetailIntentFactory().createEditIntent(app, routine);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        DetailActivity activity = controller.get();
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Morning"));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_favorite));
        for (int i = 0; i < 100 && !DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).isFavoriteRoutine(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).isFavoriteRoutine());
    }
}
