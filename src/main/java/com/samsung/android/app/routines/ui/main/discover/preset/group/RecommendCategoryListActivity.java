/*
 * Shows the routines of a preset group passed as a parcelable extra, with a list pane on the left.
 * In dedicated multi view it also shows a detail pane on the right. refreshPanes builds or removes
 * the panes on every resume and configuration change, and tags let it reuse fragments that already
 * exist instead of adding duplicates. A click on a routine either rebuilds the detail pane for
 * that routine or starts the intent returned by createToggleIntent. The group field is set once in
 * onCreate and read by the later callbacks.
 */
package com.samsung.android.app.routines.ui.main.discover.preset.group;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.windowinput.WindowSoftInputHelper;
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.common.RoutineCreationSource;
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags;
import com.samsung.android.app.routines.ui.main.details.RoutineDetailFragment;
import com.samsung.android.app.routines.ui.main.discover.presetlist.PresetListFragment;
import com.samsung.android.app.routines.ui.main.discover.presetlist.RoutineClickListener;

import java.util.Random;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;

public class RecommendCategoryListActivity extends AppCompatActivity implements RoutineClickListener {
    /**
     * This tag is how each method finds the detail fragment: adding, replacing arguments, removing
     * and forwarding results.
     */
    private static final String DETAIL_FRAGMENT_TAG = "RoutineSettingsDetailFragment";
    private static final String KEY_GROUP = "PresetDataGroup";
    private static final String TAG = "RecommendCategoryListActivity";
    private PresetData.Group group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(LayoutResources.routine_settings_recommend_category_list_layout);
        // Applied here and again on every configuration change.
        WindowSoftInputHelper.setSoftInputModeForOrientation(getResources(), getWindow());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            this.group = (PresetData.Group) extras.getParcelable(KEY_GROUP);
        }
        // A missing or empty group finishes the activity before the toolbar is set up, because
        // refreshPanes and setupToolbar read the group.
        if (this.group == null || this.group.getItems().isEmpty()) {
            RoutineLog.e(TAG, "onCreate: group is null or empty");
            finish();
            return;
        }
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the one item id checked here finishes the activity and consumes the event; every
        // other item goes to the base handler.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPanes(this.group);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the detail pane when it exists, before the base handling.
        Fragment detailFragment = getSupportFragmentManager().findFragmentByTag(DETAIL_FRAGMENT_TAG);
        if (detailFragment != null) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRoutineClicked(View view, Routine routine) {
        // In multi view the right pane is refreshed in place; otherwise the routine is handed to
        // createToggleIntent and that intent is started.
        if (ScreenLayoutChecker.isInDedicatedMultiView(this)) {
            showDetailPane(routine);
        } else if (view.getContext() != null) {
            startActivity(NavigationGuideHolder.getNavGuide().getVoiceIntents().createToggleIntent(view.getContext(), routine, true));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WindowSoftInputHelper.setSoftInputModeForOrientation(getResources(), getWindow());
        // The toolbar subtitle depends on orientation and layout size, so it is recomputed here.
        setupToolbar();
        refreshPanes(this.group);
    }

    private void addGroupFragment(FragmentTransaction transaction, PresetData.Group group) {
        // The tag check keeps each refresh from adding a second list fragment.
        if (getSupportFragmentManager().findFragmentByTag("RecommendCategoryListFragment") == null) {
            transaction.add(R.id.fragment_left_container, createGroupFragment(group), "RecommendCategoryListFragment");
        }
    }

    private void addDetailFragment(FragmentTransaction transaction, Routine routine) {
        if (getSupportFragmentManager().findFragmentByTag(DETAIL_FRAGMENT_TAG) == null) {
            transaction.add(R.id.fragment_right_container, createDetailFragment(routine), DETAIL_FRAGMENT_TAG);
        }
    }

    // Re-attaches the detail fragment so it is rebuilt with the newly selected routine.
    private void showDetailPane(Routine routine) {
        Fragment detailFragment = findOrCreateDetailFragment(routine);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // findOrCreateDetailFragment has already replaced the arguments, so detaching and
        // reattaching in two commits rebuilds the fragment's view from the new routine.
        transaction.detach(detailFragment);
        transaction.commit();
        FragmentTransaction transaction2 = fm.beginTransaction();
        transaction2.attach(detailFragment);
        transaction2.commit();
    }

    private Fragment createGroupFragment(PresetData.Group group) {
        Fragment f = new PresetListFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_GROUP, group);
        f.setArguments(args);
        return f;
    }

    private Fragment findOrCreateDetailFragment(Routine routine) {
        Fragment detailFragment = getSupportFragmentManager().findFragmentByTag(DETAIL_FRAGMENT_TAG);
        if (detailFragment == null) {
            detailFragment = createDetailFragment(routine);
        }
        // Arguments are replaced even on an existing fragment, so the next rebuild uses this
        // routine.
        detailFragment.setArguments(buildDetailArguments(routine));
        return detailFragment;
    }

    private Fragment createDetailFragment(Routine routine) {
        Fragment f = new RoutineDetailFragment();
        f.setArguments(buildDetailArguments(routine));
        return f;
    }

    private Bundle buildDetailArguments(Routine routine) {
        Bundle args = new Bundle();
        // A color is assigned only when both the color and the id are negative, and it is drawn
        // from 0 to 6. It is set before the clone, so the original and the copy share it.
        if (routine.getIconLayoutColor() < 0 && routine.getId() < 0) {
            routine.setIconLayoutColor(new Random().nextInt(7));
        }
        // The fragment receives a clone rather than the routine instance itself.
        args.putParcelable("routine", routine.clone());
        // The start type combines NEW, IMPORT and FROM_PRESET flags.
        args.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.NEW, RoutineCreationSource.IMPORT, RoutineCreationSource.FROM_PRESET).getFlags());
        return args;
    }

    private void removeDetailFragment(FragmentTransaction transaction) {
        // Removal happens only if the detail fragment is present, so single-pane refreshes without
        // one do nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DETAIL_FRAGMENT_TAG);
        if (fragment != null) {
            transaction.remove(fragment);
        }
    }

    // In two-pane mode the first routine of the group is shown beside the list.
    private void refreshPanes(PresetData.Group group) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        addGroupFragment(transaction, group);
        if (ScreenLayoutChecker.isInDedicatedMultiView(this)) {
            // The first routine is always available, because onCreate rejects an empty group. The
            // right container's visibility changes together with the detail fragment.
            addDetailFragment(transaction, group.toRoutines(this).get(0));
            findViewById(R.id.fragment_right_container).setVisibility(0);
        } else {
            removeDetailFragment(transaction);
            findViewById(R.id.fragment_right_container).setVisibility(8);
        }
        transaction.commit();
    }

    private void setupToolbar() {
        // The toolbar is re-registered on each call, because this also runs after configuration
        // changes.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            // The group name goes to the action bar only in landscape on a non-compact size.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !ScreenLayoutChecker.getLayoutType(getResources()).isCompact()) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setSubtitle(this.group.getName(getApplicationContext()));
                return;
            }
            actionBar.setDisplayShowCustomEnabled(false);
        }
    }
}
