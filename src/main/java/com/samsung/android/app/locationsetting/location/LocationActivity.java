/*
 * Hosts a location picker that produces a routine condition. Once the fine-location permission is
 * granted, it stacks a map fragment and a list fragment and switches between them by showing one
 * and hiding the other. A LocationPresenter, given this activity as its callback target, holds the
 * chosen location and is told which fragment is active after each switch. Done, or a car result
 * from a child activity, packs the choice into a result intent with a label, an is_negative flag
 * and a semicolon-separated parameter string, then finishes. Visibility of the toolbar and the
 * two-button bar follows the orientation and which fragment is showing.
 */
package com.samsung.android.app.locationsetting.location;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.SAUtils;
import com.samsung.android.app.locationsetting.common.permission.PermissionActivity;
import com.samsung.android.app.locationsetting.common.permission.Permissions;
import com.samsung.android.app.locationsetting.common.utils.FeatureUtils;
import com.samsung.android.app.locationsetting.common.utils.SystemUtils;
import com.samsung.android.app.locationsetting.data.source.injection.Injection;
import com.samsung.android.app.locationsetting.location.Utils.MapUtils;
import com.samsung.android.app.locationsetting.location.listview.LocationUtils;

import java.util.Collection;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class LocationActivity extends PermissionActivity implements LocationContract.Activity {

    /**
     * Values sent under CLASS_TYPE_TAG. Both result paths here send CLASS_TYPE_ROUTINE_CONDITION.
     */
    public static final int CLASS_TYPE_ROUTINE = 0x1;
    public static final int CLASS_TYPE_ROUTINE_CONDITION = 0x2;
    public static final int CLASS_TYPE_ROUTINE_ACTION = 0x3;
    public static final String CLASS_TYPE_TAG = "class_type";

    public static final String INSTANCE_LABEL_PARAM = "label_params";
    public static final String INSTANCE_INTENT_PARAM = "intent_params";
    public static final String IS_NEGATIVE = "is_negative";

    private static final String TAG = "LocationActivity";

    public static final String HOME = "HOME";
    public static final String WORK = "WORK";
    public static final String CAR = "CAR";
    public static final String SCHOOL = "SCHOOL";
    /**
     * Written in place of latitude and longitude in the car result string.
     */
    public static final int INVALID = -1;

    private Toolbar mToolbar;
    private LinearLayout mTwoButtonLayout;
    Button mDoneBtn, mCancelBtn;

    LocationPresenter mPresenter;
    LocationMapFragment locationMapFragment;
    LocationListFragment locationListFragment;
    Menu mMenu;
    /**
     * Set by onCarItemClick and checked in onPause, so that after a car item click, going to the
     * background does not cancel the picker.
     */
    private boolean isCarItemClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        skipAddIcon();
        super.onCreate(savedInstanceState);

        // Copies a location saved by onSaveInstanceState back into the launch intent. A map
        // fragment newly built from that intent in showView then starts from the restored
        // location.
        if (savedInstanceState != null) {
            Bundle previousInstance = savedInstanceState.getBundle("location_result");
            if (previousInstance != null) {
                Intent intent = getIntent();
                intent.putExtra("latitude", previousInstance.getDouble("latitude"));
                intent.putExtra("longitude", previousInstance.getDouble("longitude"));
                intent.putExtra("address", previousInstance.getString("address"));
                intent.putExtra("transition", previousInstance.getInt("transition"));
            }
        }

        FeatureUtils.setMcc(this.getBaseContext());
        setContentView(R.layout.location_act);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The presenter is created before the permission request, because showView and the click
        // handlers use it.
        mPresenter = new LocationPresenter(this, Injection.provideSearchRepository(this));
        getWindow().setStatusBarColor(getResources().getColor(R.color.search_view_status_bar_color, null));

        mTwoButtonLayout = findViewById(R.id.location_toolbar_button_layout);
        mTwoButtonLayout.setVisibility(View.VISIBLE);
        mDoneBtn = findViewById(R.id.actionbar_topmenu_positive);
        mCancelBtn = findViewById(R.id.actionbar_topmenu_negative);

        mDoneBtn.setText(R.string.detail_view_done);
        mCancelBtn.setOnClickListener(mOnActionBarClickListener);
        mDoneBtn.setOnClickListener(mOnActionBarClickListener);

        SemApiWrapper.setTextViewButtonShape(mCancelBtn, true);
        SemApiWrapper.setTextViewButtonShape(mDoneBtn, true);

        // The fragments are built only after the permission is granted. Refusing it finishes the
        // activity without setting a result.
        Permissions.build(this)
                .addCheck(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(new Permissions.OnGrantedListener() {
                    @Override
                    public void onGranted() {
                        showView();
                    }
                })
                .onRejected(new Permissions.OnRejectedListener() {
                    @Override
                    public void onRejected(Collection<String> rejectedPermissions) {
                        finish();
                    }
                })
                .request();

        LocationUtils.showLocationUserGuideDialog(this);
    }

    View.OnClickListener mOnActionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons log an event after their action. Done may only show a toast instead of
            // finishing.
            switch (v.getId()) {
                case R.id.actionbar_topmenu_negative:
                    onCancel();
                    SAUtils.insertEventLog("014", "0254", null, null);
                    break;
                case R.id.actionbar_topmenu_positive:
                    onDone();
                    SAUtils.insertEventLog("014", "0255", null, null);
                    break;
                default:
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        SAUtils.insertScreenLog("014");
    }

    @Override
    public void onCarItemClick() {
        isCarItemClicked = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Intent intent = getIntent();
        // When started with isShareActivity, leaving the foreground cancels the picker unless a
        // car item was clicked first.
        if (intent.getBooleanExtra("isShareActivity", false) && !isCarItemClicked) {
            onCancel();
        }
    }

    private void showView() {
        Intent intent = getIntent();
        // Fragments found by id exist only after a recreation, and the map is then shown again.
        // Otherwise both are created here, with the list hidden behind the map.
        locationMapFragment = (LocationMapFragment) getFragmentManager()
                .findFragmentById(R.id.location_mapFrame);
        locationListFragment = (LocationListFragment) getFragmentManager()
                .findFragmentById(R.id.location_listFrame);

        if (locationMapFragment == null) {
            locationMapFragment = LocationMapFragment.newInstance(intent);
            locationListFragment = LocationListFragment.newInstance();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.location_mapFrame, locationMapFragment);
            ft.add(R.id.location_listFrame, locationListFragment);
            ft.hide(locationListFragment);
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once
            // state has been saved.
            ft.commitAllowingStateLoss();
        } else{
            transiteFragment(locationListFragment, locationMapFragment);
        }
        // The presenter must know the active fragment, and both fragments need the presenter,
        // before any user interaction.
        mPresenter.setViewFragment(locationMapFragment);
        locationMapFragment.setPresenter(mPresenter);
        locationListFragment.setPresenter(mPresenter);

        // Done starts enabled only when the network is available and the presenter already holds a
        // non-empty address, for example one restored in onCreate.
        updateDoneBtn(SystemUtils.isNetworkAvailable(this) && mPresenter.getLocationData() != null && !TextUtils.isEmpty(mPresenter.getLocationData().getAddress()));
        setEditAppBar(getResources().getConfiguration(), true);
    }

    @Override
    public void updateDoneBtn(boolean enable) {
        mDoneBtn.setEnabled(enable);
        mDoneBtn.setTextColor(getColor(enable ? R.color.search_view_text_enable_color : R.color.search_view_text_disable_color));
    }

    @Override
    public void transiteFragment() {
        // Opening the list needs the network. Without it a toast is shown and the map stays
        // visible.
        if(!SystemUtils.isNetworkAvailable(this)){
            Toast.makeText(this, getString(R.string.string_no_network_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        // Fills the list's search field, shows the list, points the presenter at it, and only then
        // reloads the recent entries so they reach the list.
        locationListFragment.setSearchField();
        transiteFragment(locationMapFragment, locationListFragment);
        mPresenter.setViewFragment(locationListFragment);
        mPresenter.setRecentDataList();
    }

    @Override
    public void onUpdateMyLocation() {
        mPresenter.setRecentDataList();
    }

    @Override
    public void onLocationItemClick() {
        locationMapFragment.setSelectedItemInfo();
        transiteFragment(locationListFragment, locationMapFragment);
        mPresenter.setViewFragment(locationMapFragment);
    }

    @Override
    public void setActionBarVisible(int visible) {
        // The two-button bar can only appear in portrait. In landscape it stays hidden whatever is
        // requested, and the toolbar menu offers the same cancel and save actions.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTwoButtonLayout.setVisibility(visible);
        } else { // Landscape Mode case
            mTwoButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // List mode 6 drops to mode 4 and the list stays visible. Any other visible mode is reset
        // to 0, and the map is brought back with its search field refreshed. With the list hidden
        // but still in mode 4, back shows the list again. Only in the remaining case does the
        // activity close.
        if(locationListFragment.isVisible()) {
            if(locationListFragment.getListMode() == 6){
                locationListFragment.setListMode(4);
            }else {
                locationListFragment.setListMode(0);
                locationMapFragment.setSearchField();

                transiteFragment(locationListFragment, locationMapFragment);
                mPresenter.setViewFragment(locationMapFragment);
            }
        }else if(locationListFragment.getListMode() == 4){
            transiteFragment(locationMapFragment, locationListFragment);
            mPresenter.setViewFragment(locationListFragment);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Shows one fragment and hides the other in one transaction, then colours the status bar for
     * the list or the map.
     */
    private void transiteFragment(Fragment hideFragment, Fragment showFragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.show(showFragment);
        ft.hide(hideFragment);
        ft.commitAllowingStateLoss();
        if(showFragment instanceof  LocationListFragment){
            int color = getResources().getColor(R.color.add_status_bar, getTheme());
            getWindow().setStatusBarColor(color);
        }else{
            getWindow().setStatusBarColor(getResources().getColor(R.color.search_view_status_bar_color, null));
        }
        // Posted so it runs after the asynchronous transaction has applied, since setEditAppBar
        // checks whether the map fragment is visible.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setEditAppBar(LocationActivity.this.getResources().getConfiguration(), false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent resultIntent;
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns a car choice. Cancelling it goes back to the map; otherwise the result
        // finishes this activity. Request 4 only reloads the recent entries.
        switch(requestCode){
            case 2:
                if (resultCode == RESULT_CANCELED) {
                    transiteFragment(locationListFragment, locationMapFragment);
                    mPresenter.setViewFragment(locationMapFragment);
                }
                else {
                    resultIntent = new Intent();
                    Bundle resultBundle = data.getBundleExtra("occasion_result");
                    resultIntent.putExtra("occasion_result", data.getBundleExtra("occasion_result"));
                    // Copies the temporary radius into the saved radius, so the parameter string
                    // below uses the radius just chosen.
                    MapUtils.setMapRadius(getBaseContext(), MapUtils.getMapRadiusTemp(getBaseContext()));

                    resultBundle.getString("car_bt_name");
                    // An occasion_transition of 2 means leaving the car (isNegative 1). Any other
                    // value, including the default of 1, means getting in.
                    int isNegative = (resultBundle.getInt("occasion_transition", 1) == 2)? 1 : 0;

                    String label;
                    if (isNegative == 1) {
                        label = getString(R.string.location_get_out_of_the_car);
                    } else {
                        label = getString(R.string.location_get_in_the_car);
                    }

                    resultIntent.putExtra(CLASS_TYPE_TAG, CLASS_TYPE_ROUTINE_CONDITION);
                    resultIntent.putExtra(INSTANCE_LABEL_PARAM, label);
                    resultIntent.putExtra(IS_NEGATIVE, isNegative);
                    // Five fields with no coordinates. Example: leaving the car gives
                    // "1;-1;-1;<radius>;CAR".
                    StringBuffer strBuilder = new StringBuffer()
                            .append(isNegative).append(";")
                            .append(INVALID).append(";")
                            .append(INVALID).append(";")
                            .append(MapUtils.getMapRadius(getBaseContext())).append(";")
                            .append(CAR);
                    resultIntent.putExtra(INSTANCE_INTENT_PARAM, strBuilder.toString());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case 4:
                mPresenter.setRecentDataList();
                break;
            default:
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves under "location_result", the key onCreate reads back. An IllegalStateException is
        // only logged.
        try{
            if(mPresenter!=null && mPresenter.getLocationData()!=null){
                outState.putBundle("location_result",mPresenter.getLocationData().toBundle());
            }
            super.onSaveInstanceState(outState);
        }catch(IllegalStateException ise) {
            Log.d(TAG, "onSaveInstanceState: fail to save map state");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the bar layout for the new orientation. The activity handles this change
        // itself.
        setEditAppBar(newConfig, false);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * In portrait, the two-button bar shows while the map is visible or during the first layout,
     * and the toolbar is hidden. In landscape, the bar is hidden, and the toolbar shows with a
     * background that depends on map visibility. Other orientations change nothing.
     */
    public void setEditAppBar(Configuration config, boolean isInit) {
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if((locationMapFragment != null && locationMapFragment.isVisible())|| isInit){
                mTwoButtonLayout.setVisibility(View.VISIBLE);
            }else
                mTwoButtonLayout.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTwoButtonLayout.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);

            if((locationMapFragment != null && locationMapFragment.isVisible())|| isInit){
                mToolbar.setBackgroundColor(getResources().getColor(R.color.search_view_container_bg_color, null));
                setMenuTextColor(getResources().getColor(R.color.search_view_text_enable_color, null));
            }
            else{
                mToolbar.setBackgroundColor(getResources().getColor(R.color.opentheme_background_color, null));
                setMenuTextColor(getResources().getColor(R.color.search_view_text_enable_color, null));
            }
        }
    }

    /**
     * Gives each menu title a colour span over its full length. Before onCreateOptionsMenu, mMenu
     * is null and only the toolbar title colour is set.
     */
    private void setMenuTextColor(int color){
        if(mMenu != null){
            for (int i=0; i<mMenu.size(); i++){
                MenuItem menuItem = mMenu.getItem(i);
                SpannableString spannableString = new SpannableString(mMenu.getItem(i).getTitle().toString());
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
                menuItem.setTitle(spannableString);
            }
        }
        mToolbar.setTitleTextColor(color);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_location, menu);
        // Kept so setEditAppBar can recolour the items later.
        mMenu = menu;
        setMenuTextColor(getResources().getColor(R.color.search_view_text_enable_color, null));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu items repeat the two buttons' actions for landscape.
        switch (item.getItemId()) {
            case R.id.action_cancel_reminder:
                onCancel();
                return true;
            case R.id.action_save_reminder:
                onDone();
                return true;
            default:
        }
        return false;
    }

    void onCancel() {
        // Sends an empty intent with RESULT_CANCELED, so the caller gets no location.
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    void onDone() {
        // Refuses to finish without a location, with a latitude of exactly 0, or with an empty
        // address. It shows a toast and disables Done until updateDoneBtn enables it again.
        if (mPresenter.getLocationData() == null || mPresenter.getLocationData().getLatLng().latitude == 0 || TextUtils.isEmpty(mPresenter.getLocationData().getAddress())) {
            Toast.makeText(LocationActivity.this, R.string.location_picker_address_empty, Toast.LENGTH_SHORT).show();
            mDoneBtn.setEnabled(false);
            return;
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("location_result", mPresenter.getLocationData().toBundle());
        MapUtils.setMapRadius(getBaseContext(), MapUtils.getMapRadiusTemp(getBaseContext()));

        String label;
        // The label prefers the name from getUPName and uses the address when that name is null.
        String address = (mPresenter.getLocationData().getUPName() != null)? mPresenter.getLocationData().getUPName() : mPresenter.getLocationData().getAddress();
        // A transition type of 1 gives an arriving label (isNegative 0). Any other type gives
        // leaving (isNegative 1).
        int isNegative = (mPresenter.getLocationData().getTransitionType() == 1)? 0 : 1;

        if (isNegative == 1) {
            label = getString(R.string.location_label_leaving, address);
        }else {
            label = getString(R.string.location_label_arriving, address);
        }

        resultIntent.putExtra(CLASS_TYPE_TAG, CLASS_TYPE_ROUTINE_CONDITION);
        resultIntent.putExtra(INSTANCE_LABEL_PARAM, label);
        resultIntent.putExtra(IS_NEGATIVE, isNegative);
        // Four fields, with no trailing type. Example: arriving at 37.5, 127.0 with radius 200
        // gives "0;37.5;127.0;200".
        StringBuffer strBuilder = new StringBuffer()
                .append(isNegative).append(";")
                .append(mPresenter.getLocationData().getLatLng().latitude).append(";")
                .append(mPresenter.getLocationData().getLatLng().longitude).append(";")
                .append(MapUtils.getMapRadius(getBaseContext()));
        resultIntent.putExtra(INSTANCE_INTENT_PARAM, strBuilder.toString());
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
