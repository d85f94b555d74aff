/*
 * Shows the routines of one preset group taken from the launching intent: a list fragment on the
 * left and, only in dedicated multi-view, a detail fragment for the chosen routine on the right.
 * onCreate reads the group and sets up the toolbar, while onResume and each configuration change
 * rebuild the panes through updateFragments. Clicking a routine either puts new arguments into the
 * detail fragment and re-attaches it, or, in single-pane mode, starts the voice toggle intent with
 * request code 1 and finishes with RESULT_OK when that comes back OK.
 */
package com.samsung.android.app.routines.ui.main.discover.presetlist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.common.RoutineCreationSource;
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags;
import com.samsung.android.app.routines.ui.main.details.RoutineDetailFragment;

import java.util.Random;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * divides left and right area of listview(left) - detailview(right)
 */

public class PresetListActivity extends AppCompatActivity implements RoutineClickListener {

    private static final String TAG = "PresetListActivity";
    /**
     * Read from the intent extras in onCreate, which finishes the activity when it is null or has
     * no items; the toolbar and fragment methods use it without a null check.
     */
    private PresetData.Group presetGroup;

    /**
     * The tag lookup keeps an existing detail fragment, such as one the fragment manager restored,
     * from being added a second time.
     */
    private void addRightFragment(FragmentTransaction fragmentTransaction, Routine selectRoutine) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("RoutineSettingsDetailFragment");
        if (fragment == null) {
            fragmentTransaction.add(ViewIds.fragment_right_container, createDetailFragment(selectRoutine), "RoutineSettingsDetailFragment");
        }
    }

    private void addLeftFragment(FragmentTransaction fragmentTransaction, PresetData.Group presetGroup) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PresetListFragment");
        if (fragment == null) {
            fragmentTransaction.add(ViewIds.fragment_left_container, createPresetListFragment(presetGroup), "PresetListFragment");
        }
    }

    /**
     * Detaching and then re-attaching in two separate committed transactions makes the fragment
     * tear down and rebuild its view, so it reads the arguments just replaced by
     * getOrCreateDetailFragment.
     */
    private void showDetail(Routine routine) {
        final Fragment detailFragment = getOrCreateDetailFragment(routine);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.detach(detailFragment);
        ft.commit();
        // re-attach the fragment
        FragmentTransaction ft2 = fm.beginTransaction();
        ft2.attach(detailFragment);
        ft2.commit();
    }

    private Fragment getOrCreateDetailFragment(Routine routine) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("RoutineSettingsDetailFragment");
        if (fragment == null) {
            fragment = createDetailFragment(routine);
        }
        // Arguments are replaced even on an existing fragment, so its next view shows the newly
        // clicked routine.
        fragment.setArguments(createDetailArguments(routine));
        return fragment;
    }

    private Fragment createDetailFragment(Routine routine) {
        RoutineDetailFragment detailFragment = new RoutineDetailFragment();
        detailFragment.setArguments(createDetailArguments(routine));
        return detailFragment;
    }

    private Fragment createPresetListFragment(PresetData.Group presetGroup) {

        Fragment fragment = new PresetListFragment();

        Bundle args = new Bundle();
        args.putParcelable("PresetDataGroup", presetGroup);
        fragment.setArguments(args);
        return fragment;
    }

    private Bundle createDetailArguments(Routine routine) {
        Bundle args = new Bundle();
        // assign a random icon to a new routine that has none yet
        if (routine.getIconLayoutColor() < 0 && routine.getId() < 0 ) {
            routine.setIconLayoutColor(new Random().nextInt(7));
        }
        args.putParcelable("routine", routine.clone());
        RoutineOriginFlags flags = new RoutineOriginFlags(RoutineCreationSource.NEW, RoutineCreationSource.IMPORT,
                RoutineCreationSource.FROM_PRESET);
        args.putInt("DETAIL_START_TYPE", flags.getFlags());
        return args;
    }

    private void removeDetailFragment(FragmentTransaction ft) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("RoutineSettingsDetailFragment");
        if (fragment != null) {
            ft.remove(fragment);
        }
    }

    private void updateFragments(PresetData.Group presetGroup) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        addLeftFragment(ft, presetGroup);
        // In dedicated multi-view the right pane opens on the group's first routine. Otherwise any
        // detail fragment is removed and its container hidden, so leaving split view leaves only
        // the list.
        if (ScreenLayoutChecker.isInDedicatedMultiView(this)) {
            addRightFragment(ft, presetGroup.toRoutines(this).get(0));
            findViewById(ViewIds.fragment_right_container).setVisibility(View.VISIBLE);
        } else {
            removeDetailFragment(ft);
            findViewById(ViewIds.fragment_right_container).setVisibility(View.GONE);
        }
        // Because of the tag checks, repeated calls from onResume and onConfigurationChanged add
        // each fragment at most once.
        ft.commit();
    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);

            Configuration configuration = this.getResources().getConfiguration();
            // The title shows only in landscape on a screen that is not big. presetGroup must
            // already be set, so onCreate calls setupToolbar only after reading the extras.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    && !ScreenLayoutChecker.getLayoutType(this.getResources()).isBigScreen()) {
                // landscape mode for phone, display title.
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(presetGroup.getName(getApplicationContext()));
            } else {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public void onRoutineClicked(View view, Routine routine) {
        if (ScreenLayoutChecker.isInDedicatedMultiView(this)) {
            showDetail(routine);
        } else {
            // Request code 1 is the one onActivityResult checks before finishing this screen with
            // RESULT_OK.
            Context context= view.getContext();
            if(context != null) {
                startActivityForResult(NavigationGuideHolder.getNavGuide().getVoiceIntents().createToggleIntent(view.getContext(), routine, true), 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // While a detail fragment exists, results go to it and this activity does not finish here;
        // only without one does an OK result for request code 1 pass success back to the caller
        // and close.
        final Fragment f = getSupportFragmentManager().findFragmentByTag("RoutineSettingsDetailFragment");
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When this callback runs the activity was not recreated, so the orientation-dependent
        // title and pane layout are recomputed here.
        GuiUtil.updateFullScreen(this, getWindow());
        setupToolbar();
        updateFragments(presetGroup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(LayoutResources.routine_settings_recommend_category_list_layout);
        GuiUtil.updateFullScreen(this, getWindow());

        Bundle args = intent.getExtras();
        if (args != null) {
            presetGroup = args.getParcelable("PresetDataGroup");
        }

        if (presetGroup == null || presetGroup.getItems().isEmpty()) {
            RoutineLog.error(TAG, "onCreate: group is null or empty");
            finish();
            return;
        }

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateFragments(presetGroup);
    }
}
