/*
 * Hosts the place picker that produces a location result for its caller. onCreate first rebuilds
 * intent extras from any saved state. For China-region devices without agreement, it then runs
 * LocationProvideAgreementActivity; otherwise it opens the category picker when no intent_params
 * are given and a place is already stored, and builds the views in every other case. initViews
 * creates the LocationPresenter and asks for fine location permission, and only a grant leads to
 * setupFragments, which stacks a map fragment and a list fragment that share that presenter.
 * showFragment and presenter.setResultView switch between the two fragments together, and
 * saveLocation turns the selected place into the returned extras.
 */
package com.samsung.android.app.routines.ui.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.app.locationsetting.common.permission.PermissionActivity;
import com.samsung.android.app.locationsetting.common.permission.Permissions;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.location.PlaceLocation;
import com.samsung.android.app.routines.location.address.MapUtils;
import com.samsung.android.app.routines.domainmodel.location.data.source.injection.RepositoryFactory;
import com.samsung.android.app.routines.domainmodel.runestone.place.PlaceCache;
import com.samsung.android.app.routines.domainmodel.runestone.place.PlacePatternDataBroker;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.MenuResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.category.SepPreloadPickLocationCategoryActivity;
import com.samsung.android.app.routines.ui.location.model.PlaceInfo;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class LocationActivity extends PermissionActivity implements LocationFragmentHost {
    Button negativeButton;
    Button positiveButton;
    LocationPresenter presenter;
    private Toolbar toolbar;
    private LinearLayout toolbarButtonLayout;
    LocationMapFragment mapFragment;
    LocationListFragment listFragment;
    /**
     * Set by onPlaceChosen; it stops onPause from cancelling a share-launched picker once a place
     * has been chosen.
     */
    private boolean finishing;
    /**
     * Captured in onCreateOptionsMenu and null until then, a case applyTextColor checks for.
     */
    Menu optionsMenu;
    /**
     * Returns true as soon as the pattern broker reports at least one place; otherwise it counts
     * the rows at LocationUris.locationUri and treats a null cursor as none. The
     * try-with-resources closes a non-null cursor on every path, including the early return.
     */
    private static boolean hasSavedLocations(Context context) {
        if (PlacePatternDataBroker.getPlaceCount(context) > 0) {
            return true;
        }
        ContentResolver contentResolver = context.getContentResolver();
        try (Cursor cursor = contentResolver.query(LocationUris.locationUri, null, null, null, null)) {
            if (cursor != null) {
                int snsCount = cursor.getCount();
                if (snsCount > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasRunestoneLocation(Context context) {
        PlaceCache cache = PlacePatternDataBroker.getPlacePatternData(context);
        // True if the cached pattern data has either a home or a work place.
        return PlacePatternDataBroker.getHomeLocation(cache) != null
                || PlacePatternDataBroker.getWorkLocation(cache) != null;
    }

    private static boolean hasLocation(Context context) {
        return hasSavedLocations(context) || hasRunestoneLocation(context);
    }

    /**
     * Picks the leaving format string when isNegative is true and the arriving-at string
     * otherwise, substituting the address into either one.
     */
    private String buildLabel(Context context, String address, boolean isNegative) {
        if (isNegative) {
            return context.getString(StringResourceIds.location_label_leaving, address);
        } else {
            return context.getString(StringResourceIds.location_label_arriving_at, address);
        }
    }

    @SuppressLint({"SourceLockedOrientationActivity"})
    private void lockOrientation() {
        if (FeatureUtils.isFoldableFold()) {
            // Portrait on a folded foldable, otherwise the sensor decides.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Must run before setupFragments, because it sets the content view that holds the fragment
     * frames and creates the presenter that setupFragments wires up. Fragments are set up only
     * after ACCESS_FINE_LOCATION is granted; a rejection finishes the activity.
     */
    private void initViews() {
        lockOrientation();
        setContentView(LayoutResources.location_act);
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Created here, so presenter stays null until initViews runs; onSaveInstanceState checks
        // for that.
        this.presenter = new LocationPresenter(this, RepositoryFactory.create(this));

        toolbarButtonLayout = (LinearLayout) findViewById(ViewIds.location_toolbar_button_layout);
        toolbarButtonLayout.setVisibility(View.VISIBLE);
        positiveButton = findViewById(ViewIds.actionbar_top_menu_positive);
        negativeButton = findViewById(ViewIds.actionbar_top_menu_negative);
        positiveButton.setText(StringResourceIds.detail_view_done);
        // Both toolbar buttons share buttonClickListener, which dispatches by view id to cancel or
        // saveLocation.
        negativeButton.setOnClickListener(buttonClickListener);
        positiveButton.setOnClickListener(buttonClickListener);
        SemApiWrapper.setTextViewButtonShape(negativeButton, true);
        SemApiWrapper.setTextViewButtonShape(positiveButton, true);


        Permissions.Builder permBuilder = Permissions.build(this);
        permBuilder.addCheck(Manifest.permission.ACCESS_FINE_LOCATION);
        permBuilder.onGranted(() -> setupFragments());
        permBuilder.onRejected(deniedPermissions -> finish());
        permBuilder.request();
    }

    /**
     * Copies intent_params from the category picker's result into this activity's own intent and
     * resets is_negative to 0 before building the views, so mapFragment.parseArguments later reads
     * the picked place from getIntent().
     */
    private void applyIntentParams(Intent intent) {
        Intent myIntent = getIntent();
        myIntent.putExtra("intent_params", intent.getStringExtra("intent_params"));
        myIntent.putExtra("is_negative", 0);
        initViews();
    }

    /**
     * Goes straight to the views when intent_params are present or no place is stored anywhere;
     * only an empty intent_params combined with a stored place sends the user to the category
     * picker.
     */
    private void loadOrPickLocation() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("intent_params"))
                && hasLocation(LocationActivity.this)) {
            launchCategoryPicker();
        } else {
            initViews();
        }
    }

    private void launchCategoryPicker() {
        Intent intent = new Intent();
        intent.setClass(LocationActivity.this, SepPreloadPickLocationCategoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        // Request code 0 routes the picker's result to the first case in onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void launchAgreement() {
        RoutineLog.info("LocationActivity", "launchLocationProvideAgreementActivity");
        Intent intent = new Intent();
        intent.setClass(LocationActivity.this, LocationProvideAgreementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 routes the agreement result to onActivityResult, where RESULT_OK resumes
        // loadOrPickLocation and any other result finishes the activity.
        startActivityForResult(intent, 1);
    }

    /**
     * Treats any big-screen layout as portrait whatever its orientation, so updateLayout uses the
     * portrait toolbar arrangement there.
     */
    private boolean isPortrait(Configuration config) {
        return config.orientation == Configuration.ORIENTATION_PORTRAIT
                || ScreenLayoutChecker.getLayoutType(getResources()).isBigScreen();
    }

    /**
     * Recolors each options menu item title by wrapping it in a full-length ForegroundColorSpan,
     * then recolors the toolbar title; the items are skipped while optionsMenu is still null.
     */
    private void applyTextColor(int color) {
        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                MenuItem menuItem = optionsMenu.getItem(i);
                SpannableString mNewTitle = new SpannableString(optionsMenu.getItem(i).getTitle().toString());
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                mNewTitle.setSpan(span, 0, mNewTitle.length(), 0);
                menuItem.setTitle(mNewTitle);
            }
        }
        toolbar.setTitleTextColor(color);
    }

    /**
     * Reuses fragments the FragmentManager already holds; otherwise it adds two new ones with the
     * list hidden. Each commit uses commitAllowingStateLoss, so it does not throw if the state has
     * already been saved.
     */
    private void setupFragments() {
        Intent intent = getIntent();
        boolean isSearching = intent.getBooleanExtra("intent_is_searching", false);

        // These lookups return null when the frames are still empty, which selects the branch that
        // creates both fragments.
        mapFragment = (LocationMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.location_mapFrame);
        listFragment = (LocationListFragment) getSupportFragmentManager().findFragmentById(ViewIds.location_listFrame);

        if (mapFragment == null) {
            mapFragment = new LocationMapFragment();
            mapFragment.parseArguments(getIntent());

            listFragment = new LocationListFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(ViewIds.location_mapFrame, mapFragment);
            transaction.add(ViewIds.location_listFrame, listFragment);
            transaction.hide(listFragment);
            transaction.commitAllowingStateLoss();


        } else {
            // isSearching was read before this call, so even though showFragment resets the extra
            // to false, a stored search state still reopens the list at the end of this method.
            mapFragment.parseArguments(getIntent());
            showFragment(listFragment, mapFragment);
        }


        // The presenter now reports results to the map fragment, and both fragments share this one
        // presenter.
        presenter.setResultView(mapFragment);
        mapFragment.setMapModel(presenter);
        listFragment.setPresenter(presenter);

        // Done is enabled only with internet capability and a selected place that has a non-empty
        // address; when offline, for example, it is disabled and dimmed to 0.4 alpha.
        onSearchVisibilityChanged(DeviceUtils.hasInternetCapability(this)
                && presenter.getSelectedLocation() != null
                && !TextUtils.isEmpty(presenter.getSelectedLocation().getAddress()));

        // Passing true for forceShowSearch keeps the toolbar buttons visible in portrait before
        // the map fragment reports itself visible.
        updateLayout(getResources().getConfiguration(), true);

        if (isSearching) {
            onListLoaded();
        }
    }

    // Hides one fragment, shows the other and remembers whether the list is the one shown.
    private void showFragment(Fragment hidden, Fragment shown) {
        // setupFragments reads this flag from the intent to decide whether to reopen the list.
        if (shown instanceof LocationListFragment) {
            getIntent().putExtra("intent_is_searching", true);
        } else if (shown instanceof LocationMapFragment) {
            getIntent().putExtra("intent_is_searching", false);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(shown);
        transaction.hide(hidden);
        transaction.commitAllowingStateLoss();


        // The Handler uses the current thread's looper, so updateLayout runs on a later message,
        // after the queued transaction, when isVisible reflects the newly shown fragment.
        new Handler().post(new Runnable() {
            @Override()
            public void run() {
                updateLayout(getResources().getConfiguration(), false);
            }
        });
    }

    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == ViewIds.actionbar_top_menu_negative) {
                cancel();
            } else if (id == ViewIds.actionbar_top_menu_positive) {
                saveLocation();
            }
        }
    };

    /**
     * With the list visible, list mode 6 only sets the panel state to 4; any other mode returns to
     * the map, refreshes its search text and makes it the presenter's result view. With the list
     * hidden and list mode 4, back reopens the list; only in the remaining case does the activity
     * handle back normally.
     */
    @Override
    public void onBackPressed() {
        if (listFragment.isVisible()) {
            if (listFragment.getListMode() == 6) {
                listFragment.setPanelState(4);
            } else {
                listFragment.setPanelState(0);
                mapFragment.updateSearchText();
                showFragment(listFragment, mapFragment);
                presenter.setResultView(mapFragment);
            }
        } else if (listFragment.getListMode() == 4) {
            showFragment(mapFragment, listFragment);
            presenter.setResultView(listFragment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Does nothing until initViews has found the toolbar views.
        updateLayout(newConfig, false);
        lockOrientation();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.skipAddIcon();

        super.onCreate(savedInstanceState);

        // Restores a saved place from location_result into the launch intent, so the later steps
        // read it like incoming extras; a missing latitude or longitude reads as 0.0.
        if (savedInstanceState != null) {
            Bundle savedBundle = savedInstanceState.getBundle("location_result");

            if (savedBundle != null) {
                Intent intent = getIntent();
                double lat = savedBundle.getDouble("latitude");
                double lng = savedBundle.getDouble("longitude");
                String address = savedBundle.getString("address");
                int destinationTransition = savedBundle.getInt("transition");

                intent.putExtra("latitude", lat);
                intent.putExtra("longitude", lng);
                intent.putExtra("address", address);
                intent.putExtra("transition", destinationTransition);

                // A transition of 1 gives is_negative 0 and direction 0; any other value, for
                // example 2, gives is_negative 1 and direction 1.
                boolean isNegative = !(destinationTransition == 1);

                PlaceLocation pl = new PlaceLocation();
                pl.latitude = lat;
                pl.longitude = lng;
                pl.direction = destinationTransition == 1 ? 0 : 1;
                // The rebuilt intent_params are non-empty, so loadOrPickLocation skips the
                // category picker and calls initViews.
                intent.putExtra("intent_params", pl.toJson());
                intent.putExtra("is_negative", isNegative ? 1 : 0);
            }
        }

        // The agreement check runs before any location lookup, and its result comes back with
        // request code 1.
        if (RegionUtils.isChina() && !LocationProvideAgreementActivity.isAgreed(this)) {
            launchAgreement();
        } else {
            loadOrPickLocation();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.menu_location, menu);
        optionsMenu = menu;
        // Menu titles get the enabled search-text color once the menu exists; updateLayout may
        // apply the color again later.
        applyTextColor(getResources().getColor(ColorResources.search_view_text_enable_color, null));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu's cancel and save items do the same as the toolbar's negative and positive
        // buttons.
        if (id == ViewIds.action_cancel_reminder) {
            cancel();
            return true;
        } else if (id == ViewIds.action_save_reminder) {
            saveLocation();
            return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // An activity started with isShareActivity cancels itself when paused, unless
        // onPlaceChosen ran first.
        if (getIntent().getBooleanExtra("isShareActivity", false)
                && !finishing) {
            cancel();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.insertScreenLog("1504");
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // presenter is null until initViews runs, for example while the agreement or category
        // picker is on top, and nothing of the picker is saved then. An IllegalStateException
        // thrown while saving, including one from super, is logged and not rethrown.
        try{
            if (presenter != null) {
                if (presenter.getSelectedLocation() != null) {
                    // onCreate reads this bundle back and rebuilds the intent extras from it.
                    savedInstanceState.putBundle("location_result", presenter.getSelectedLocation().toBundle());
                }

                savedInstanceState.putString("intent_searching_text", presenter.searchQuery);
            }

            super.onSaveInstanceState(savedInstanceState);
        } catch (IllegalStateException e) {
            RoutineLog.debug("LocationActivity", "onSaveInstanceState: fail to save map state");
        }
    }

    @Override
    public void onPlaceChosen() {
        finishing = true;
    }

    void cancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    void saveLocation() {
        PlaceInfo place = presenter.getSelectedLocation();

        // Rejects a missing place, a zero latitude, or an empty address. Done
        // stays disabled until onSearchVisibilityChanged enables it again.
        if (place == null || place.getLatLng().latitude == 0.0 || TextUtils.isEmpty(place.getAddress())) {
            Toast.makeText(this, StringResourceIds.location_picker_address_empty, Toast.LENGTH_SHORT).show();
            positiveButton.setEnabled(false);
        } else {
            Intent intent = new Intent();
            intent.putExtra("location_result", place.toBundle());

            // Stores the temporary radius as the saved radius; the value then read back by
            // getSavedRadius becomes pl.radius.
            MapUtils.saveRadius(getBaseContext(), MapUtils.getTempRadius(getBaseContext()));

            // The same transition rule as the restore path in onCreate: 1 gives is_negative 0 and
            // direction 0, and anything else gives 1 and 1.
            boolean isNegative = place.getTransition() != 1;

            intent.putExtra("class_type", 2);
            intent.putExtra("is_negative", isNegative ? 1 : 0);

            PlaceLocation pl = new PlaceLocation();
            pl.direction = isNegative ? 1 : 0;
            pl.placeType = place.getKind();
            pl.latitude = place.getLatLng().latitude;
            pl.longitude = place.getLatLng().longitude;
            pl.radius = MapUtils.getSavedRadius(getBaseContext());

            // With a POI the address reads, for example, Cafe(Main St 1); without one only the
            // address is used, and that same text goes into the label.
            if(place.getPoi() == null) {
                pl.address = place.getAddress();
            } else {
                pl.address = place.getPoi() + "(" + place.getAddress() + ")";
            }

            // Place identifiers are copied only when the presenter has a map controller; otherwise
            // ssid and bssid keep the PlaceLocation defaults.
            if (presenter.getMapController() != null) {
                pl.ssid = presenter.getMapController().getPlaceId();
                pl.setBssid(presenter.getMapController().getPlaceIds());
            }


            intent.putExtra("intent_params", pl.toJson());
            intent.putExtra("label_params", buildLabel(this, pl.address, isNegative));

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onListLoaded() {
        // Without internet capability only a toast is shown and the map stays. Otherwise the list
        // gets its saved search text back, is shown, becomes the presenter's result view, and
        // history is reloaded.
        if (DeviceUtils.hasInternetCapability(this) == false) {
            Toast.makeText(this, getString(StringResourceIds.string_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            listFragment.restoreSearchText();
            showFragment(mapFragment, listFragment);
            presenter.setResultView(listFragment);
            presenter.loadHistory();
        }
    }

    @Override
    public void onListCleared() {
        presenter.loadHistory();
    }

    @Override
    public void onSearchVisibilityChanged(boolean visible) {
        // The enabled state and the alpha change together, so a disabled Done button is drawn at
        // 0.4 opacity.
        positiveButton.setEnabled(visible);
        positiveButton.setAlpha(visible ? 1.0f : 0.4f);
    }

    @Override
    public void onItemChanged() {
        // After an item changes, refreshes the map location, switches back to the map and makes it
        // the result target again.
        mapFragment.refreshMapLocation();
        showFragment(listFragment, mapFragment);
        presenter.setResultView(mapFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 match launchCategoryPicker and launchAgreement; a result other than
        // RESULT_OK from either one finishes the activity with no transition animation.
        switch (requestCode) {
            case 0: { // category picker
                if (resultCode == RESULT_OK) {
                    applyIntentParams(data);
                } else {
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;
            }

            case 1: { // location provide agreement
                if (resultCode == RESULT_OK) {
                    loadOrPickLocation();
                } else {
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;
            }

            // A result for request code 4, whatever its result code, only reloads the presenter's
            // history.
            case 4:
                presenter.loadHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early until initViews has found the toolbar views. In portrait or on a big screen,
     * the title toolbar is hidden and the button row shows only while the map is visible or
     * forceShowSearch is set. In landscape, the button row is hidden and the toolbar shows, with
     * its background chosen by that same condition. Any other orientation changes nothing.
     */
    public void updateLayout(Configuration newConfig, boolean forceShowSearch) {
        if (toolbar == null || toolbarButtonLayout == null) {
            RoutineLog.info("LocationActivity", "layouts not ready.");
            return;
        }

        if (isPortrait(newConfig)) {
            if ((mapFragment != null && mapFragment.isVisible()) || forceShowSearch) {
                toolbarButtonLayout.setVisibility(View.VISIBLE);
            } else {
                toolbarButtonLayout.setVisibility(View.GONE);
            }
            toolbar.setVisibility(View.GONE);
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                toolbarButtonLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);

                if ((mapFragment != null && mapFragment.isVisible()) || forceShowSearch) {
                    toolbar.setBackgroundColor(getResources().getColor(ColorResources.search_view_container_bg_color, null));
                    applyTextColor(getResources().getColor(ColorResources.search_view_text_enable_color, null));
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(ColorResources.opentheme_background_color, null));
                    applyTextColor(getResources().getColor(ColorResources.search_view_text_enable_color, null));
                }
            }
        }
    }

}
