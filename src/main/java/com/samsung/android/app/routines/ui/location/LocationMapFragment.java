/*
 * Lets the user pick a place on a map with a radius, an arrive or leave choice and an optional
 * Wi-Fi network, and keeps the result in the LocationPresenterContract given to setMapModel.
 * parseArguments fills the fields from an Intent, and onCreateView reads them to set up the search
 * field, the MapStrategy, the radius bar and the two buttons, so they only take effect if set
 * before it. Device fixes, map taps and strategy callbacks all go through updateMapLocation. That
 * method draws the circle and writes an address into the presenter, directly or after a background
 * lookup. Dialogs raised along the way share one queue so that only one is on screen at a time.
 */
package com.samsung.android.app.routines.ui.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.aod.WifiScanKt;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.PlaceLocation;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.routines.location.address.MapUtils;
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.DimenResIds;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.UiStringResources;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.map.AMapStrategy;
import com.samsung.android.app.routines.ui.location.map.GoogleMapStrategy;
import com.samsung.android.app.routines.ui.location.map.KakaoStrategy;
import com.samsung.android.app.routines.ui.location.map.MapStrategy;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;
import com.samsung.android.app.routines.ui.location.model.PlaceInfo;
import com.samsung.android.app.routines.ui.location.model.PlaceSelection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import com.samsung.android.app.routines.platform.ViewShapes;

public class LocationMapFragment extends Fragment implements LocationResultView {

    /**
     * Log tag shared by every RoutineLog call in this fragment, including those made from the
     * lookup task and the map listener.
     */
    private static final String TAG = "LocationMapFragment";

    /**
     * Only the latest minimum-radius warning is kept here, so that showRadiusWarningPopup and
     * onDestroyView can dismiss it.
     */
    private androidx.appcompat.app.AlertDialog radiusGuideDialog;

    /**
     * Chosen by createMapStrategy in initMap and set to null in onDestroyView; updateMapLocation
     * checks it for null before using it.
     */
    private MapStrategy mapStrategy;

    private LinearLayout searchLayoutBackground;

    private LocationManager locationManager;

    /**
     * Wi-Fi selection from the intent; parseArguments replaces it with the parsed place's list
     * when intent_params can be parsed, and initMap turns it into the presenter's map controller.
     */
    private ArrayList<String> wifiBssids;
    private String ssid;
    /**
     * Address from the intent; when non-empty it is used as-is by updateMapLocation instead of a
     * lookup, unless the call asks for a POI search.
     */
    private String address;
    /**
     * -999.0 when the intent had no coordinate; see parseArguments.
     */
    private double latitude;
    private double longitude;
    /**
     * 1 selects the arrive button and 2 the depart button, matching the values the two click
     * listeners store in the selected place.
     */
    private int transition;
    /**
     * Read only by initRadiusSeekBar; values below the minimum radius fall back to the saved
     * fallback radius there, and onPause resets it to that fallback.
     */
    private int radiusProgress;
    /**
     * Taken from the parsed place's placeType and passed as the place kind when the intent address
     * is applied.
     */
    private int mapZoom;
    private SeekBar radiusSeekBar;
    private TextView radiusText;
    private EditText searchField;
    private ImageView searchCloseButton;
    private Button arriveButton;
    private Button departButton;
    private androidx.appcompat.app.AlertDialog wifiDialog = null;
    private View rootView;
    /**
     * Set when the warning popup is raised and cleared once the radius is back at or above the
     * default, so the popup shows once per dip below it.
     */
    private boolean radiusWarningShown = false;
    /**
     * Presenter state that the fragment reads and writes: selected place, search query, current
     * location and map controller. Most paths assume it was set through setMapModel.
     */
    private LocationPresenterContract mapModel;
    /**
     * Set in onActivityCreated only when the host activity implements LocationFragmentHost,
     * otherwise it stays null.
     */
    private LocationFragmentHost callback;
    /**
     * True when LocationUtils reports the guide as not hidden; requestMyLocation shows the guide
     * once and then clears it.
     */
    private boolean guideNeeded = false;

    /**
     * Set just before the scanning-off dialog is queued, so that dialog is offered at most once
     * per fragment instance.
     */
    private boolean wifiScanDialogShown = false;

    /**
     * Head of the queue is the dialog on screen; the rest wait until it is dismissed (see
     * enqueueDialog).
     */
    private final Queue<Dialog> dialogQueue = new LinkedList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.location_map_frag, container, false);
        searchLayoutBackground = rootView.findViewById(ViewIds.search_view_layout_background);

        radiusSeekBar = rootView.findViewById(ViewIds.location_radius_seekbar);
        radiusText = rootView.findViewById(ViewIds.location_radius_textview);

        View improveAccuracy = rootView.findViewById(ViewIds.improve_accuracy_view);
        // With no Wi-Fi selection yet, the picker opens directly; otherwise the user is first
        // offered a choice between removing the selection and picking another.
        improveAccuracy.setOnClickListener(l -> {
            AnalyticsLogger.insertEventLogWithValue("1504", "15041", null, null);

            if (mapModel.getMapController() == null) {
                launchWifiPicker();
            } else {
                showWifiNetworkDialog();
            }
        });

        if (DeviceUtils.isTablet()) {
            TextView wifiSubtitle = improveAccuracy.findViewById(ViewIds.wifi_sub_text);
            wifiSubtitle.setText(StringResourceIds.place_condition_wifi_network_description_tablet);
        }

        // Order matters: initSearchView creates searchField and searchCloseButton, and
        // initArriveDepartButtons creates the buttons, all of which updateLayoutForConfiguration
        // and later map callbacks use.
        initSearchView(rootView);
        initMap();
        initRadiusSeekBar();
        initArriveDepartButtons(rootView, transition);

        updateLayoutForConfiguration(getResources().getConfiguration());

        // Read after the views are built; requestMyLocation consults it the first time location is
        // on.
        guideNeeded = !LocationUtils.isGuideHidden(getContext());

        return rootView;
    }

    /**
     * Hides the soft keyboard via the window token of whichever view in the activity holds focus;
     * with no focused view it does nothing.
     */
    public void hideSearchKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            RoutineLog.error(TAG, "onHideSearchViewImm, activity is null");
            return;
        }

        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the strategy makes updateMapLocation and updateMyLocation return early from
        // here on; its location requests still waiting for a fix are stopped first.
        if (mapStrategy != null) {
            mapStrategy.release();
        }
        mapStrategy = null;

        if (radiusGuideDialog != null) {
            if (radiusGuideDialog.isShowing()) {
                radiusGuideDialog.dismiss();
            }

            radiusGuideDialog = null;
        }
    }

    /**
     * Resets the place fields from the extras, then, if intent_params parses into a PlaceLocation,
     * overwrites them all with that place's values.
     */
    void parseArguments(Intent intent) {

        // -999.0 marks a missing extra. It lies outside every valid latitude (-90..90) and
        // longitude (-180..180), so the "> -999.0" checks in onMapReady and onResume accept any real
        // value.
        latitude = intent.getDoubleExtra("latitude", -999.0);
        longitude = intent.getDoubleExtra("longitude", -999.0);
        address = intent.getStringExtra("address");
        transition = intent.getIntExtra("transition", 1);
        ssid = null;
        wifiBssids = new ArrayList<>();

        // Starts as the empty string; a null from getStringExtra is also caught by the isEmpty
        // check below.
        String intentParams = "";
        try {
            intentParams = intent.getStringExtra("intent_params");
            // is_negative decides the transition: 1 gives 2 (depart), any other value including
            // the -1 default gives 1 (arrive).
            int negative = intent.getIntExtra("is_negative", -1);
            transition = (negative == 1) ? 2 : 1;
        } catch (RuntimeException e) {
            RoutineLog.error(TAG, "newInstance-RuntimeException");
        }

        if (!TextUtils.isEmpty(intentParams)) {
            RoutineLog.debug(TAG, "newInstance");
            PlaceLocation location = PlaceLocation.parseLocation(getContext(), intentParams);
            if (location != null) {
                // Same mapping as is_negative: direction 1 gives transition 2, anything else gives
                // 1.
                transition = (location.direction == 1) ? 2 : 1;
                latitude = location.latitude;
                longitude = location.longitude;
                // Also sets the radius, Wi-Fi data and kind, which the extras path leaves at their
                // previous values or defaults.
                radiusProgress = location.radius;
                ssid = location.ssid;
                wifiBssids = location.bssid;
                mapZoom = location.placeType;
                address = location.address;
            }
        }
    }

    /**
     * Re-applies margins and button heights for the given configuration; called from onCreateView
     * and again from onConfigurationChanged.
     */
    public void updateLayoutForConfiguration(Configuration configuration) {
        // On big screens the root view gets equal side margins from the pane width computed for
        // the current screen width in dp, converted to pixels.
        if (ScreenLayoutChecker.getLayoutType(getResources()).isBigScreen()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            int paneWidthDp = ActivityFrameDelegate.computePaneWidth(configuration.screenWidthDp);
            params.leftMargin = ViewUtils.dpToPx(paneWidthDp);
            params.rightMargin = ViewUtils.dpToPx(paneWidthDp);
            rootView.setLayoutParams(params);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchLayoutBackground
                .getLayoutParams();

        // Landscape pushes the search bar down by the bottom-bar button height; portrait removes
        // that margin; other orientation values keep whatever margin was there.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.topMargin = searchLayoutBackground.getResources().getDimensionPixelOffset(
                    DimenResIds.add_bottom_bar_button_height);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.topMargin = 0;
        }

        searchLayoutBackground.setLayoutParams(params);
        // Both button heights are reset from the same dimension resource on every call.
        ViewGroup.LayoutParams paramsBtnA = arriveButton.getLayoutParams();
        paramsBtnA.height = arriveButton.getResources().getDimensionPixelOffset(
                DimenResIds.location_transition_btn_height);
        arriveButton.setLayoutParams(paramsBtnA);

        ViewGroup.LayoutParams paramsBtnD = departButton.getLayoutParams();
        paramsBtnD.height = departButton.getResources().getDimensionPixelOffset(
                DimenResIds.location_transition_btn_height);
        departButton.setLayoutParams(paramsBtnD);
    }

    public void setMapModel(LocationPresenterContract model) {
        mapModel = model;
    }

    /**
     * Copies the presenter's query into the field and puts the caret at its end; setSelection is
     * skipped for an empty query.
     */
    public void updateSearchText() {
        searchField.setText(mapModel.getSearchQuery());
        if (mapModel.getSearchQuery().length() != 0) {
            searchField.setSelection(mapModel.getSearchQuery().length());
        }
        searchCloseButton.setVisibility(View.GONE);
    }

    /**
     * Recenters the map on the presenter's selected place; searchPoi is false, so a non-empty
     * intent address is reused instead of a fresh lookup.
     */
    public void refreshMapLocation() {
        if (mapModel.getSelectedLocation() == null) {
            RoutineLog.debug(TAG, "location data not set, hence return");
            return;
        }

        PlaceInfo selectedLocation = mapModel.getSelectedLocation();
        LocationInfo coord = new LocationInfo(selectedLocation.getLatLng().latitude,
                selectedLocation.getLatLng().longitude);
        updateMapLocation(coord, true, false);
    }

    /**
     * Shows the selection's place id when a map controller is set, and otherwise the hint text.
     */
    private void updateWifiRow() {
        TextView wifiTitle = rootView.findViewById(ViewIds.wifi_title);
        TextView wifiTextView = rootView.findViewById(ViewIds.wifi_sub_text);
        TextView wifiSSIDView = rootView.findViewById(ViewIds.wifi_selected_text);
        wifiTitle.setText(getString(StringResourceIds.place_condition_wifi_network));
        if (mapModel.getMapController() != null) {
            wifiSSIDView.setText(mapModel.getMapController().getPlaceId());
            wifiSSIDView.setVisibility(View.VISIBLE);
            wifiTextView.setVisibility(View.GONE);
        } else {
            wifiSSIDView.setText("");
            wifiSSIDView.setVisibility(View.GONE);
            wifiTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a coordinate into an address off the UI thread and applies it in onPostExecute; the
     * coordinate is kept in a field so onPostExecute can use it.
     */
    private class AddressLookupTask extends AsyncTask<LocationInfo, Void, String> {
        LocationInfo location = null;

        @Override
        protected String doInBackground(LocationInfo... info) {
            location = info[0];
            return LocationUtils.queryAddress(getContext(), location);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The task can finish after the fragment or its activity has gone, so the result is
            // dropped then.
            if (isDetached()) {
                return;
            }

            Activity activity = getActivity();
            if (activity == null || activity.isDestroyed()) {
                return;
            }

            if (result == null) {
                RoutineLog.error(TAG, "address is null on UpdateAddressTask");
                // Locale.US keeps the decimal point a dot. Example: 37.56654, 126.97797 becomes
                // "37.5665,126.9780".
                result = String.format(Locale.US, "%.4f", location.latitude) + ","
                        + String.format(Locale.US, "%.4f", location.longitude);
            }

            // Keeps the arrive or depart choice already made for the selected place; the
            // fragment's own transition is used only when no place is selected yet.
            int locationTransition = transition;
            if (mapModel.getSelectedLocation() != null) {
                locationTransition = mapModel.getSelectedLocation().getTransition();
            }

            // Kind 0 is passed for every looked-up address.
            applyLocation(location, result, locationTransition, 0);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Centers on the device, or on coord when given. If location is off it shows the settings
     * dialog instead, and it may first raise the Wi-Fi scanning and guide dialogs.
     */
    private void requestMyLocation(boolean initMap,
                                   boolean animatingCamera,
                                   LocationInfo coord) {
        Context context = getContext();
        if (context == null) {
            RoutineLog.error(TAG, "requestMyLocation, context is null");
            return;
        }

        if (WifiScanKt.isWifiScanAlwaysDisabled(context) && !wifiScanDialogShown) {
            showWifiScanningOffDialog(context);
        }

        boolean gpsEnabled = LocationUtils.isLocationEnabled(context);

        if (gpsEnabled) {
            if (guideNeeded) {
                showLocationGuidePopup(context);
                guideNeeded = false;
            }

            Location lastLocation = findLastKnownLocation();
            // A fix is old when missing or more than 120 * 1000 ms, that is 2 minutes, older than
            // now.
            boolean old =
                    lastLocation == null ||
                            (System.currentTimeMillis() - lastLocation.getTime()) > 120 * 1000;

            // With no coordinate to use and no recent fix, the strategy is asked to show the
            // device location itself and nothing else is updated here.
            if (coord == null && old) {
                RoutineLog.debug(TAG, "too old and info is null!");
                mapStrategy.showMyLocation(initMap);
                return;
            }

            // lastLocation is non-null here, since an old or missing fix with a null coord already
            // returned above.
            if (coord == null) {
                coord = new LocationInfo(lastLocation.getLatitude(), lastLocation.getLongitude());
            }

            // Clears the selected POI so updateMapLocation does not put the old POI name back into
            // the search field.
            if (mapModel != null && mapModel.getSelectedLocation() != null &&
                    mapModel.getSelectedLocation().getPoi() != null) {
                mapModel.getSelectedLocation().setPoi(null);
            }

            updateMyLocation(coord);
            // animatingCamera is also passed as searchPoi, so a user-started locate (true) always
            // does a fresh address lookup.
            updateMapLocation(coord, animatingCamera, animatingCamera);
            hideSearchKeyboard();
        } else {
            showLocationSettingsDialog(context);
        }
    }

    /**
     * Replaces the selected place with a new PlaceInfo, which drops any POI it had, and mirrors
     * the address into the search field and query. Address must not be null because its length
     * sets the caret.
     */
    private void applyLocation(LocationInfo coord,
                               String address,
                               int transition,
                               int kind) {
        mapModel.setSelectedLocation(new PlaceInfo(coord, address, LocationUtils.getCachedAreaName(), kind));
        mapModel.getSelectedLocation().setTransition(transition);
        searchField.setText(address);
        searchField.setSelection(address.length());
        mapModel.setSearchQuery(address);
        searchCloseButton.setVisibility(View.GONE);
        // callback must be set by onActivityCreated before any address is applied.
        callback.onSearchVisibilityChanged(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupGestureDetector() {
        // The search field is not focusable (see initSearchView), so a confirmed single tap is
        // what opens the list: through the host when location is on, through the settings dialog
        // otherwise.
        final GestureDetector gestureDetector =
                new GestureDetector(
                        requireContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (callback != null && getContext() != null) {
                            if (LocationUtils.isLocationEnabled(getContext())) {
                                callback.onListLoaded();
                            } else {
                                showLocationSettingsDialog(getContext());
                            }
                        }

                        // Returning false leaves the tap unconsumed by this listener.
                        return false;
                    }
                });
        searchField.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
    }

    /**
     * Shows the dialog only when no other queued dialog is on screen. Each dismiss removes its
     * dialog and shows the new head. Example: A is shown and B is queued; dismissing A removes it
     * and shows B.
     */
    private void enqueueDialog(final Dialog dialog) {
        if (dialogQueue.isEmpty()) {
            dialog.show();
        }

        dialogQueue.offer(dialog);
        // Replaces any dismiss listener already set on the dialog, so queued dialogs must not rely
        // on one of their own.
        dialog.setOnDismissListener(dialogInterface -> {
            dialogQueue.remove(dialog);
            if (!dialogQueue.isEmpty()) {
                Dialog showingDialog = dialogQueue.peek();
                if (showingDialog != null) {
                    showingDialog.show();
                }
            }
        });
    }

    private void showLocationSettingsDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringResourceIds.tip_gps_title);
        builder.setMessage(StringResourceIds.location_picker_enable_location_description);
        builder.setPositiveButton(StringResourceIds.settings_caps,
                (dialog, which) -> {
                    Intent callGPSSettingIntent =
                            new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings screen is opened as a new task with CLEAR_TASK, as the flags
                    // require when the context may not be an activity.
                    callGPSSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(callGPSSettingIntent);
                });
        builder.setNegativeButton(StringResourceIds.string_cancel, (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();

        enqueueDialog(dialog);
    }

    private void showLocationGuidePopup(Context context) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View messageView =
                inflater.inflate(LayoutResources.location_guide_popup_layout, null);

        // First paragraph is shared; the second depends on whether Kakao geocoding is available,
        // the same test createMapStrategy uses.
        String textMsg = context.getString(StringResourceIds.location_guide_popup_text1) +
                "\n\n";
        if (LocationUtils.isKakaoGeocodingAvailable(context) == true) {
            textMsg += context.getString(StringResourceIds.location_guide_popup_text2_kakao);
        } else {
            textMsg += context.getString(StringResourceIds.location_guide_popup_text2);
        }

        TextView messageText = messageView.findViewById(ViewIds.message);
        messageText.setText(textMsg);

        builder.setView(messageView);

        DialogInterface.OnClickListener popupListener = (dialog, which) -> {
            CheckBox skipDialog = messageView.findViewById(ViewIds.skip_dialog);
            // The opt-out is stored only when OK is pressed with the box checked; closing the
            // dialog another way stores nothing.
            if (skipDialog.isChecked()) {
                SharedPreferences preference = context.getSharedPreferences(
                        "location_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putInt("guide_do_not_show_again", 1);
                editor.apply();
            }
            dialog.dismiss();
        };

        builder.setPositiveButton(StringResourceIds.reminder_icon_added_button_ok, popupListener);

        final Dialog dialog = builder.create();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims the screen behind the popup more in night mode (0.65) than in day mode (0.35); the
        // other dialogs use the same values.
        dialog.getWindow().setDimAmount(
                SettingsWrapper.isNightMode(context) ? 0.65f : 0.35f);

        enqueueDialog(dialog);
    }

    private void showRadiusWarningPopup(Context context) {
        // A previous warning is dismissed first; its queue listener then removes it and may show
        // the next queued dialog.
        if (radiusGuideDialog != null) {
            if (radiusGuideDialog.isShowing()) {
                radiusGuideDialog.dismiss();
            }

            radiusGuideDialog = null;
        }

        // The default radius is used both to pick the plural form and as the number in the
        // message.
        int minimumRadius = MapUtils.getDefaultRadius(context);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        if (DeviceUtils.isTablet()) {
            builder.setMessage(getResources().getQuantityString(
                    UiStringResources.location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_tablet,
                    minimumRadius, minimumRadius));
        } else {
            builder.setMessage(getResources().getQuantityString(
                    UiStringResources.location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_phone,
                    minimumRadius, minimumRadius));
        }
        builder.setPositiveButton(getString(StringResourceIds.reminder_icon_added_button_ok),
                (dialog, which) -> radiusGuideDialog = null);
        radiusGuideDialog = builder.create();

        enqueueDialog(radiusGuideDialog);
    }

    private void showWifiNetworkDialog() {
        if (wifiDialog != null) {
            wifiDialog.dismiss();
            wifiDialog = null;
        }

        // Item 0 removes the current selection, naming its place id or the generic network label;
        // item 1 opens the picker again.
        String[] items = new String[2];
        items[0] = getString(StringResourceIds.remove_current_network,
                mapModel.getMapController() != null
                        ? mapModel.getMapController().getPlaceId()
                        : getString(StringResourceIds.place_condition_wifi_network));
        items[1] = getString(StringResourceIds.wifi_settings);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setItems(items, (dialog, which) -> {
            if (which == 0) {
                AnalyticsLogger.insertEventLogWithValue("1504", "15042", null, null);
                // Clearing the map controller makes the next tap on the accuracy row open the
                // picker directly.
                mapModel.setMapController(null);
                updateWifiRow();
                dialog.dismiss();
            } else if (which == 1) {
                AnalyticsLogger.insertEventLogWithValue("1504", "15043", null, null);
                launchWifiPicker();
            }
        });
        wifiDialog = builder.create();
        // Requested after create() but before the dialog is first shown, while the window can
        // still accept features.
        wifiDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        wifiDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wifiDialog.getWindow().setDimAmount(
                SettingsWrapper.isNightMode(getContext()) ? 0.65f : 0.35f);

        enqueueDialog(wifiDialog);
    }

    private void showWifiScanningOffDialog(Context context) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(context.getString(StringResourceIds.routine_tip_turn_on_wifi_scanning_description));
        builder.setPositiveButton(context.getString(StringResourceIds.turn_on), (dialog, which) -> {
            WifiScanKt.setWifiScanAlwaysEnabled(context);
            dialog.dismiss();
        });
        builder.setNegativeButton(context.getString(StringResourceIds.not_now),
                (dialog, which) -> dialog.dismiss());
        builder.setTitle(context.getString(StringResourceIds.routine_tip_turn_on_wifi_scanning_title));
        final Dialog dialog = builder.create();

        // Without a window no dim can be set and nothing is queued, and the shown flag stays false
        // so a later requestMyLocation can try again.
        if (dialog.getWindow() == null) {
            RoutineLog.error(TAG, "showWifiScanningOffDialog, window is null");
            return;
        }

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(
                SettingsWrapper.isNightMode(context) ? 0.65f : 0.35f);

        wifiScanDialogShown = true;
        enqueueDialog(dialog);
    }

    /**
     * The request code here must match the one checked in onActivityResult for the result to be
     * used.
     */
    private void launchWifiPicker() {
        Intent intent = new Intent("com.samsung.android.net.wifi.PICK_WIFI_NETWORK_RESULT");
        startActivityForResult(intent, 10097);
    }

    private void initArriveDepartButtons(View view, final int transition) {
        arriveButton = view.findViewById(ViewIds.arrive_button);
        // A blank class name stops accessibility services from announcing the view's class; the
        // content descriptions below carry the button role and on/off state instead.
        arriveButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(" ");
            }
        });

        departButton = view.findViewById(ViewIds.depart_button);
        departButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(" ");
            }
        });

        arriveButton.setContentDescription(getString(StringResourceIds.location_picker_when_i_arrive) +
                " " + getString(StringResourceIds.button) + " " + getString(StringResourceIds.location_on));
        departButton.setContentDescription(getString(StringResourceIds.location_picker_when_i_leave)  +
                " " + getString(StringResourceIds.button)  + " " + getString(StringResourceIds.location_off));

        arriveButton.setOnClickListener(v -> {
            if (mapModel.getSelectedLocation() == null) {
                String message = getContext().getString(StringResourceIds.location_picker_unable_to_find_location);
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                mapModel.getSelectedLocation().setTransition(1);
                updateArriveDepartState();
            }
        });

        departButton.setOnClickListener(v -> {
            if (mapModel.getSelectedLocation() == null) {
                String message = getContext().getString(StringResourceIds.location_picker_unable_to_find_location);
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                mapModel.getSelectedLocation().setTransition(2);
                updateArriveDepartState();
            }
        });

        // 1 selects arrive and 2 selects depart; for any other value depart is selected, unless
        // either button is already selected.
        if (transition == 1) {
            arriveButton.setSelected(true);
        } else if (transition == 2) {
            departButton.setSelected(true);
        } else if (!arriveButton.isSelected() && !departButton.isSelected()) {
            arriveButton.setSelected(false);
            departButton.setSelected(true);
        }

        //To disable Hover pop ups
        ViewShapes.setHoverPopupType(arriveButton, 0);
        ViewShapes.setHoverPopupType(departButton, 0);

        ViewUtils.setHoverDisabled(arriveButton);
        ViewUtils.setHoverDisabled(departButton);
    }

    /**
     * Selected place must be non-null; both click listeners check it before calling. The content
     * descriptions are rebuilt so the on/off word follows the selection.
     */
    private void updateArriveDepartState() {
        if (mapModel.getSelectedLocation().getTransition() == 1) {
            arriveButton.setSelected(true);
            departButton.setSelected(false);
            //altered for talkback option
            arriveButton.setContentDescription(getString(StringResourceIds.location_picker_when_i_arrive) + " " + getString(StringResourceIds.button) + " " + getString(StringResourceIds.location_on));
            departButton.setContentDescription(getString(StringResourceIds.location_picker_when_i_leave) + " " + getString(StringResourceIds.button) + " " + getString(StringResourceIds.location_off));
        } else {
            arriveButton.setSelected(false);
            departButton.setSelected(true);
            //altered for talkback option
            arriveButton.setContentDescription(getString(StringResourceIds.location_picker_when_i_arrive) + " " + getString(StringResourceIds.button) + " " + getString(StringResourceIds.location_off));
            departButton.setContentDescription(getString(StringResourceIds.location_picker_when_i_leave) + " " + getString(StringResourceIds.button) + " " + getString(StringResourceIds.location_on));
        }
    }

    /**
     * Moves the circle and camera to coord and then picks the search text: the POI (with address),
     * else the intent address when not searching for a POI, else an async address lookup.
     */
    private void updateMapLocation(LocationInfo coord,
                                   boolean animatingCamera,
                                   boolean searchPoi) {
        // Also reached after onDestroyView, when the strategy is null, so late callbacks do
        // nothing.
        if (mapStrategy == null || mapStrategy.isMapUnavailable()) {
            return;
        }

        updateMapMarker(coord, animatingCamera);
        PlaceInfo selectedLocation = mapModel.getSelectedLocation();
        if (selectedLocation != null && selectedLocation.getPoi() != null) {
            String poi = selectedLocation.getPoi();
            String addr;
            // The address is appended in parentheses only when it exists and differs from the POI.
            // Example: POI "Cafe" and address "Main St 5" give "Cafe(Main St 5)".
            if (selectedLocation.getAddress() != null &&
                    poi.equals(selectedLocation.getAddress()) == false) {
                addr = poi + "(" + selectedLocation.getAddress() + ")";
            } else {
                addr = poi;
            }
            searchField.setText(addr);
            searchField.setSelection(addr.length());
        } else if (!TextUtils.isEmpty(address) && !searchPoi) {
            int locationTransition = transition;
            // Kind and transition come from the selected place when one exists, and otherwise from
            // the intent values.
            int mapKind = mapZoom;
            String tempAddress = address;
            if (mapModel.getSelectedLocation() != null) {
                locationTransition = mapModel.getSelectedLocation().getTransition();
                mapKind = mapModel.getSelectedLocation().getKind();
            }
            applyLocation(coord, tempAddress, locationTransition, mapKind);
        } else {
            new AddressLookupTask().execute(coord);
        }

        searchCloseButton.setVisibility(View.GONE);
    }

    /**
     * Radius in metres comes from the seek bar, or from the saved radius before the bar exists.
     * The coordinate is converted by the strategy once and used for both circle and camera.
     */
    private void updateMapMarker(LocationInfo coord, boolean animatingCamera) {
        int radius;
        if (radiusSeekBar != null) {
            radius = radiusSeekBar.getProgress();
        } else {
            radius = MapUtils.getSavedRadius(getContext());
        }

        LocationInfo transformedCoordinate = mapStrategy.convertCoordinate(coord);

        mapStrategy.updateCircle(radius, transformedCoordinate.latitude, transformedCoordinate.longitude);
        mapStrategy.moveCamera(transformedCoordinate.latitude, transformedCoordinate.longitude, radius, animatingCamera);
    }

    /**
     * Moves the strategy to the device fix, calls release() on it as onDestroyView does, stores
     * the fix as the presenter's current location and tells the host to clear its list.
     */
    private void updateMyLocation(LocationInfo coord) {
        if (mapStrategy != null) {
            RoutineLog.debug(TAG, "update My location");
            mapStrategy.onMapMoved(coord.latitude, coord.longitude);
            mapStrategy.release();
            mapModel.setCurrentLocation(coord);
            callback.onListCleared();
        }
    }

    /**
     * Warns once when the radius first drops below the default, then re-arms after it returns to
     * or above the default. Example: with a default of 200, dragging to 150 warns and dragging on
     * to 120 does not.
     */
    private void updateRadiusLabel(Context context, int progress) {
        if (progress < MapUtils.getDefaultRadius(context)) {
            if (!radiusWarningShown) {
                radiusWarningShown = true;
                showRadiusWarningPopup(context);
            }
        } else {
            radiusWarningShown = false;
        }

        radiusText.setText(
                getString(StringResourceIds.radius, radiusSeekBar.getProgress() + "m"));
    }

    /**
     * Region decides first: China gets AMapStrategy, then Kakao when its geocoding is available,
     * and everything else gets GoogleMapStrategy.
     */
    private static MapStrategy createMapStrategy(Context context, View rootView) {
        MapStrategy mapStrategy;
        if (RegionUtils.isChina()) {
            RoutineLog.info(TAG, "AMapStrategy");
            mapStrategy = new AMapStrategy(context, rootView);
        } else if (LocationUtils.isKakaoGeocodingAvailable(context)) {
            RoutineLog.info(TAG, "KakaoStrategy");
            mapStrategy = new KakaoStrategy(context, rootView);
        } else {
            RoutineLog.info(TAG, "GoogleMapStrategy");
            mapStrategy = new GoogleMapStrategy(context, rootView);
        }

        return mapStrategy;
    }

    /**
     * Gate before requestMyLocation. Without fine location permission it returns silently, and
     * without internet it only shows a toast.
     */
    private void getCurrentLocation(boolean initMap,
                                    boolean animatingCamera,
                                    LocationInfo info) {
        Context context = getContext();
        if (context == null) {
            RoutineLog.error(TAG, "getCurrentLocation, context is null");
            return;
        }

        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (DeviceUtils.hasInternetCapability(context)) {
            requestMyLocation(initMap, animatingCamera, info);
        } else {
            Toast.makeText(context, StringResourceIds.location_picker_cant_detect_current_location,
                    Toast.LENGTH_SHORT).show();
            RoutineLog.error(TAG, "client is not connected for autocomplete query.");
        }
    }

    /**
     * Returns the better of the network and GPS last-known fixes as judged by
     * LocationUtils.isBetterLocation. Returns null without coarse or fine permission, or when
     * neither provider is enabled or readable.
     */
    private Location findLastKnownLocation() {

        // Get current location
        Location networkLocation = null, gpsLocation = null;
        boolean networkProvider = false, gpsProvider = false;

        // Each provider is read in its own try block, so a failure on one still lets the other be
        // used.
        try {
            if (getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED &&
                    getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                return null;
            }

            networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (networkProvider) {
                networkLocation =
                        locationManager.getLastKnownLocation(
                                LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            networkProvider = false;
            networkLocation = null;
        }

        try {
            gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gpsProvider) {
                gpsLocation =
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception e) {
            gpsProvider = false;
            gpsLocation = null;
        }

        Location bestLocation = networkLocation;
        // The network fix is kept unless isBetterLocation rejects it against the GPS fix.
        if (!LocationUtils.isBetterLocation(networkLocation, gpsLocation)) {
            bestLocation = gpsLocation;
        }

        // Checked after the choice, so both providers being off or failing yields null even if a
        // stale fix was read.
        if (!networkProvider && !gpsProvider) {
            RoutineLog.debug(TAG, "Can not use location service!!!");
            return null;
        }

        return bestLocation;
    }

    /**
     * Collects the BSSID of every current scan result whose SSID equals ssid. Returns null when
     * ssid is empty or nothing matches. Example: two access points broadcasting "Home" give a list
     * of their two BSSIDs.
     */
    private ArrayList<String> getWifiBssids(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }

        WifiManager wifiManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> wifiScanList = wifiManager.getScanResults();
        ArrayList<String> wifiBssids = null;

        for (ScanResult scanResult : wifiScanList) {
            if (ssid.equals(scanResult.SSID)) {
                if (wifiBssids == null) {
                    wifiBssids = new ArrayList<>();
                }
                wifiBssids.add(scanResult.BSSID);
            }
        }

        return wifiBssids;
    }

    /**
     * Callbacks from the strategy. A map tap picks a point, map readiness starts the first locate,
     * and location results update the current location.
     */
    MapStrategy.Listener mapListener = new MapStrategy.Listener() {
        @Override
        public void onLocationPicked(LocationInfo latLng) {
            // Without a network only a toast is shown; handling goes on.
            if (!DeviceUtils.hasInternetCapability(getContext())) {
                Toast.makeText(getContext(), StringResourceIds.string_no_network_connection,
                        Toast.LENGTH_SHORT).show();
            }

            if (mapModel.getSelectedLocation() == null) {
                RoutineLog.debug(TAG, "location data not set, hence return");
                return;
            }

            RoutineLog.debug(TAG, "map clicked event!");

            // Clearing the POI, together with searchPoi true, sends the tapped point to the
            // address lookup.
            if (mapModel.getSelectedLocation().getPoi() != null) {
                mapModel.getSelectedLocation().setPoi(null);
            }

            updateMapLocation(latLng, true, true);
        }

        @Override
        public void onMapReady() {
            RoutineLog.debug(TAG, "location mapReady");

            LocationInfo coord;
            // Uses the intent coordinate only when both values are above the -999.0 "missing"
            // marker.
            if ((latitude > -999.0) &&
                    (longitude > -999.0)) {
                coord = new LocationInfo(latitude, longitude);
                getCurrentLocation(false, false, coord);
            } else {
                RoutineLog.debug(TAG, "mapReady , info is null");
                getCurrentLocation(false, false, null);
            }
            // The map is made visible after the locate request, whichever branch ran.
            mapStrategy.setMapVisible(true);
        }

        @Override
        public void onLocationResult(boolean init, LocationInfo coord) {
            RoutineLog.debug(TAG, "location updateLocationChanged called " + init);
            updateMyLocation(coord);
            // For an initial result only the current location is updated; later results also move
            // the map and look up the address.
            if (!init) {
                updateMapLocation(coord, false, true);
            }
        }
    };

    /**
     * Listener is set before initMap so callbacks raised during map setup are not lost.
     */
    private void initMap() {
        mapStrategy = createMapStrategy(getContext(), rootView);
        mapStrategy.setListener(mapListener);
        mapStrategy.initMap();

        locationManager = (LocationManager)getContext().getSystemService(Context.LOCATION_SERVICE);

        // Copy values from intent when settings are not saved
        if (mapModel != null && mapModel.getMapController() == null) {
            mapModel.setMapController(PlaceSelection.create(ssid, wifiBssids));
            updateWifiRow();
        }
    }

    private void initRadiusSeekBar() {
        final Context context = getContext();
        if (context == null) {
            RoutineLog.error(TAG, "initRadiusLayout, context is null");
            return;
        }

        // Max is set before min.
        radiusSeekBar.setMax(MapUtils.getMaxRadius());
        radiusSeekBar.setMin(MapUtils.getMinRadius());
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateRadiusLabel(context, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the end of a drag updates the map circle and saves the radius; each
                // intermediate change only relabels.
                mapStrategy.updateRadius(seekBar.getProgress());
                MapUtils.saveTempRadius(context, seekBar.getProgress());
            }
        });

        // A missing or too-small radius from the intent, such as the default 0, falls back to the
        // saved fallback radius. It is saved as the temp radius before it is shown.
        int progress = (radiusProgress < MapUtils.getMinRadius()) ?
                MapUtils.getFallbackRadius(context) : radiusProgress;
        MapUtils.saveTempRadius(context, progress);
        radiusSeekBar.setProgress(progress);
        updateRadiusLabel(context, progress);
    }

    private void initSearchView(View rootView) {
        final View view = rootView.findViewById(ViewIds.search_view_layout);
        final SearchView searchView = view.findViewById(ViewIds.venue_search_field_view);

        final RelativeLayout geoLocationButton =
                view.findViewById(ViewIds.current_location_button);
        ViewShapes.setHoverPopupType(geoLocationButton, 1);

        // The text field and close button are the support SearchView's own child views, looked up
        // by its library ids.
        searchField = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchCloseButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchView.setIconified(false);
        searchField.setText("");
        // Not focusable, so a tap does not bring up the keyboard for typing; the gesture detector
        // handles the tap instead.
        searchField.setFocusable(false);
        searchField.clearFocus();

        setupGestureDetector();

        // Only the intent address is known at this point; later it is replaced by applyLocation or
        // updateSearchText.
        if (address != null) {
            searchField.setText(address);
            searchField.setSelection(address.length());
        }

        searchField.setHint(StringResourceIds.string_search);

        // The locate button animates the camera and always starts from the device position, never
        // the intent coordinate.
        geoLocationButton.setOnClickListener(v ->
                getCurrentLocation(false, true, null));
        geoLocationButton.setFocusedByDefault(true);
        searchCloseButton.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Later onCreateView passes start the seek bar from the fallback radius rather than the
        // intent radius.
        radiusProgress = MapUtils.getFallbackRadius(getContext());

    }

    @Override
    public void onResume() {
        super.onResume();

        // A locate is started on resume only while the presenter has no current location and
        // location is on, so it stops once updateMyLocation stores a fix.
        if (mapModel != null && getContext() != null && mapModel.getCurrentLocation() == null) {
            if (LocationUtils.isLocationEnabled(getContext()) &&
                    mapModel.getCurrentLocation() == null) {
                LocationInfo coord = null;
                if ((latitude > -999.0) &&
                        (longitude > -999.0)) {
                    coord = new LocationInfo(latitude, longitude);
                    getCurrentLocation(false, false, coord);
                } else {
                    getCurrentLocation(false, false, coord);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Layout is adjusted before super is called.
        updateLayoutForConfiguration(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof LocationFragmentHost) {
            callback = (LocationFragmentHost) getActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the Wi-Fi picker request is handled. BSSIDs are taken from
        // the current scan results for the returned SSID and may be null.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 10097) {
            String ssid = data.getStringExtra("ssid");
            ArrayList<String> bssids = getWifiBssids(getContext(), ssid);

            mapModel.setMapController(PlaceSelection.create(ssid, bssids));
            updateWifiRow();
        }
    }

    /**
     * Result lists are not shown by this fragment.
     */
    @Override
    public void showLocationList(ArrayList<LocationResultItem> result) {
        // Do nothing
    }
}
