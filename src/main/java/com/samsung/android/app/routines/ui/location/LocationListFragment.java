/*
 * Fragment showing a search box above a list of place history and suggestions, with a separate
 * search-result area. Typing goes through the query listener to LocationPresenterContract, which
 * filters or reloads history and calls back showLocationList. Submitting saves the query to
 * history and starts a search in LocationSearchResultView, after a consent dialog that keeps
 * appearing until it is accepted once. Tapping a row builds a PlaceInfo, stores it in the
 * presenter and notifies the hosting activity. setPresenter must be called before onCreateView,
 * because the presenter is handed to the search-result view there.
 */
package com.samsung.android.app.routines.ui.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.PlaceLocation;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DimenResIds;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.search.LocationResultController;
import com.samsung.android.app.routines.ui.location.search.LocationSearchResultView;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;
import com.samsung.android.app.routines.ui.location.model.PlaceInfo;

import java.util.ArrayList;

public class LocationListFragment extends Fragment implements LocationResultView,
        LocationResultController.ResultListener, LocationSearchResultView.LocationSearchListener {
    private static final String TAG = "LocationListFragment";
    /**
     * Panel modes handled by setPanelState: 0 shows the history list and 4 shows the search-result
     * area; any other value is only recorded.
     */
    private static final int PLACE_BOOK_MODE = 0;
    private static final int COMPLETE_MODE = 4;
    private View rootView;
    private LocationPresenterContract presenter;
    private LocationFragmentHost host;
    private LocationResultController resultController;
    private LocationSearchResultView searchResultView;
    private SearchView searchView;
    private EditText searchEditText;
    /**
     * Current panel mode; onResume refreshes history only while it is PLACE_BOOK_MODE.
     */
    private int listMode = PLACE_BOOK_MODE;

    /**
     * Detached in onDestroyView and attached again by every setPanelState call with a handled
     * mode.
     */
    private SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            // Every edit is recorded as the presenter's search query, including setText calls made
            // by this fragment itself.
            if (presenter != null) {
                presenter.setSearchQuery(newText);
            }

            // Clearing the text returns to the history panel and reloads history, except when
            // listMode is 6, where the mode is left as it is.
            if (newText == null || newText.length() <= 0) {
                if (listMode != 6) {
                    setPanelState(PLACE_BOOK_MODE);
                    if (presenter != null) {
                        presenter.loadHistory();
                    }
                }

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("query", newText.trim());
                // The close button is shown for non-empty text; restoreSearchText hides it again
                // after restoring.
                searchCloseButton.setVisibility(View.VISIBLE);

                if (presenter != null) {
                    presenter.filterHistory(newText);
                }
            }
            // Returning true tells SearchView the change was handled.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // A search needs a known current location; without one the submit is refused.
            if (presenter.getCurrentLocation() == null) {
                RoutineLog.error(TAG, "does not have location info to set list");
                return false;
            }
            RoutineLog.debug(TAG, "onQueryTextSubmit");

            // Runs of whitespace collapse to one space, so "a   b" becomes "a b"; whitespace-only
            // input then trims to empty and is rejected below.
            String newText = query.replaceAll("\\s+", " ");
            if (TextUtils.isEmpty(newText.trim())) {
                RoutineLog.debug(TAG, "empty location to search");
                return false;
            }

            SharedPreferences prefs;
            prefs = getContext().getSharedPreferences("Shared_Preference_Foursquare", Context.MODE_PRIVATE);
            boolean isRegionChina = RegionUtils.isChina();
            // The Foursquare consent dialog is shown until the user has allowed it once
            if (!LocationUtils.isKakaoGeocodingAvailable(getContext())
                    && !isRegionChina
                    && !prefs.getBoolean("Foursquare_gdpr_check", false)) {
                showGdprDialog(getContext(), newText);
            } else {
                searchLocation(newText);
            }
            // Returns false on every path, so SearchView still performs its default submit action.
            return false;
        }
    };

    /**
     * Close button inside the SearchView, looked up in initSearchView.
     */
    private ImageView searchCloseButton;

    private void initListAdapter(final View view) {
        // The controller reports row taps and delete requests back through this fragment's
        // ResultListener methods.
        resultController = new LocationResultController(getContext(), getActivity(), this);
        resultController.bindView(view);
    }

    private void initHistoryView(View view) {
        searchResultView = new LocationSearchResultView(getContext(), this);
        searchResultView.initViews(view);
        // Receives the current presenter, which is still null if setPresenter was not called
        // before onCreateView.
        searchResultView.setLocationSource(presenter);

        listMode = PLACE_BOOK_MODE;
    }

    private void initSearchView(View view) {
        View searchLayout = view.findViewById(ViewIds.search_view_layout);
        searchView = searchLayout.findViewById(ViewIds.venue_search_field_view);
        searchView.setBackgroundColor(view.getContext().getColor(android.R.color.transparent));

        // The card behind the field turns transparent while the field has focus and gets its
        // normal background color back when focus leaves.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            CardView containerView = view.findViewById(ViewIds.venue_search_card);
            if (hasFocus) {
                containerView.setCardBackgroundColor(view.getContext().getColor(android.R.color.transparent));
            } else {
                containerView.setCardBackgroundColor(view.getContext()
                        .getColor(ColorResources.search_view_bg_color));
            }
        });

        searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources()
                .getColor(ColorResources.search_text_color_dark, getContext().getTheme()));

        searchCloseButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // Clearing the text fires onQueryTextChange with an empty string, which reloads history;
        // the result area is emptied as well.
        searchCloseButton.setOnClickListener((v) -> {
            searchEditText.setText("");
            searchResultView.clearResults();
        });

        searchView.setFocusable(false);
        searchView.setOnQueryTextListener(queryListener);
        searchEditText.setPrivateImeOptions("disableImage=true");
    }

    /**
     * Trims the query, saves it to place history through requestSearch, runs the search in the
     * result view and hides the history list.
     */
    private void searchLocation(String query) {
        String newText = query.trim();
        requestSearch(newText, SearchHistory.HistoryType.PLACE_HISTORY);
        searchResultView.search(newText);

        resultController.setListVisibility(View.GONE);
        searchView.clearFocus();
    }

    private void initRippleBackground() {
        int[] attr = new int[] { android.R.attr.selectableItemBackgroundBorderless };
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.obtainStyledAttributes(attr).recycle();
    }

    /**
     * Only the positive button stores the consent flag and continues with the search; cancelling
     * leaves the flag unset, so the dialog appears again on the next submit.
     */
    private void showGdprDialog(final Context context, String query) {

        final String locationQuery = query;

        DialogInterface.OnClickListener gdprListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE.
                if (which == -1) {
                    context.getSharedPreferences("Shared_Preference_Foursquare", Context.MODE_PRIVATE).edit()
                            .putBoolean("Foursquare_gdpr_check", true).apply();
                    searchLocation(locationQuery);
                }
            }
        };
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(StringResourceIds.string_foursquare_gdpr_title);
        // The two extra format arguments are an opening and a closing anchor tag, placed into the
        // message string so part of it becomes a link.
        dialogBuilder.setMessage(
                Html.fromHtml(context.getString(
                        StringResourceIds.string_foursquare_gdpr_description,
                        "<a href=\"https://foursquare.com/legal/privacy\">",
                        "</a>")));
        dialogBuilder.setPositiveButton(StringResourceIds.string_foursquare_gdpr_allow_button, gdprListener);
        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        // The message view is looked up after show(), once the dialog content exists;
        // LinkMovementMethod makes the embedded link clickable.
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        // rootView must exist before updateBottomMargin, which reads its layout params; with a
        // null container those params are null and the margin is left unchanged.
        rootView = inflater.inflate(LayoutResources.location_list_frag, container, false);

        updateBottomMargin(getResources().getConfiguration());

        GuiUtil.applySearchBarPadding(rootView.findViewById(ViewIds.container), getContext());
        // The search view is set up before the history view, but the close button uses
        // searchResultView only when clicked, by which time it exists.
        initSearchView(rootView);
        initRippleBackground();
        initListAdapter(rootView);
        initHistoryView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        host = null;
        // Detaching the query listener keeps text changes during teardown from reaching the
        // presenter.
        searchView.setOnQueryTextListener(null);
    }

    @Override
    public void onPause() {
        // Pending address and keyword searches are cancelled while the fragment is paused.
        searchResultView.cancelAddressSearch();
        searchResultView.cancelKeywordSearch();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter == null) {
            return;
        }
        // In the history panel, an existing query is applied again as a filter; otherwise the full
        // history is reloaded.
        if (listMode == PLACE_BOOK_MODE) {
            if (searchView != null && !TextUtils.isEmpty(searchView.getQuery())) {
                presenter.filterHistory(searchView.getQuery().toString());
            } else {
                presenter.loadHistory();
            }
        }
    }

    @Override
    public void onItemSelected(LocationResultItem item) {
        // A non-null getMacAddress value replaces the name as the place name, while the name is
        // still kept as the POI.
        String name = item.getMacAddress() == null ? item.getName() : item.getMacAddress();
        LocationInfo coordinate = new LocationInfo(item.getLatitude(), item.getLongitude());

        PlaceInfo place = new PlaceInfo(coordinate,
                name, item.getSubtitle(), PlaceLocation.normalizePlaceTypeCode(item.getCategory()));
        place.setPoi(item.getName());

        String poi = item.getName();
        // The display text adds a non-empty getMacAddress value in brackets, e.g. name "Office"
        // with "A1" gives "Office(A1)".
        if (item.getMacAddress() != null && !item.getMacAddress().equals("")) {
            poi += "(" + item.getMacAddress() + ")";
        }

        // Setting the text fires onQueryTextChange, so history is filtered by this text before the
        // branch below runs.
        searchEditText.setText(poi);

        if (item.getSelection() == 0) {
            place.setUpName(item.getName());
        }

        if (item.getType() == 1) {
            queryListener.onQueryTextSubmit(item.getName());
        } else if (item.getType() == -1) {
            presenter.onListModeChanged(listMode);
        } else {
            presenter.setSearchQuery(poi);
            final PlaceInfo oldLocation = presenter.getSelectedLocation();
            // The new place keeps the transition of the previous selection, or 1 when there was
            // none.
            place.setTransition(oldLocation != null ? oldLocation.getTransition() : 1);
            if (oldLocation != null) {
                // The previous PlaceInfo object has its address overwritten before it is replaced.
                oldLocation.setAddress(poi);
            }
            presenter.setSelectedLocation(place);
            host.onItemChanged();
        }

        // Category 3 also triggers onPlaceChosen, whatever the row type above.
        if (item.getCategory() == 3) {
            host.onPlaceChosen();
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {

    }

    @Override
    public void onDeleteRequested(int position) {
        // position indexes the list currently shown; the presenter maps it back to its full
        // history.
        presenter.removeHistory(getListMode(), position);
    }

    public int getListMode() {
        RoutineLog.debug(TAG, "getListMode: " + listMode);
        return listMode;
    }

    @Override
    public void showLocationList(ArrayList<LocationResultItem> items) {
        // Rows are shown together with the presenter's current query.
        resultController.showResults(items, presenter.getSearchQuery());
    }

    @Override
    public void setPanelState(int newMode) {
        RoutineLog.debug(TAG, "setListMode: " + newMode);
        listMode = newMode;

        switch (listMode) {
            case PLACE_BOOK_MODE:
                resultController.setListVisibility(View.VISIBLE);
                searchResultView.setResultAreaVisibility(View.GONE);
                searchView.setOnQueryTextListener(queryListener);
                break;

            case COMPLETE_MODE:
                searchView.setOnQueryTextListener(queryListener);
                searchResultView.setResultAreaVisibility(View.VISIBLE);
                resultController.setListVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Portrait reserves the bottom bar height below the fragment and landscape uses no margin; any
     * other orientation keeps the current margin.
     */
    public void updateBottomMargin(Configuration newConfig) {
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) rootView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.bottomMargin =
                    rootView.getResources().getDimensionPixelOffset(DimenResIds.add_bottom_bar_button_height);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.bottomMargin = 0;
        }
        rootView.setLayoutParams(layoutParams);
    }

    public void setPresenter(LocationPresenterContract presenter) {
        this.presenter = presenter;
    }

    /**
     * Puts the presenter's query back into the field and moves the cursor to its end when it is
     * non-empty, then hides the close button and expands the search view.
     */
    public void restoreSearchText() {
        if (searchEditText == null) {
            return;
        }

        searchEditText.setText(presenter.getSearchQuery());
        if (presenter.getSearchQuery().length() != 0 && TextUtils.equals(
                presenter.getSearchQuery(), searchEditText.getText())) {
            searchEditText.setSelection(presenter.getSearchQuery().length());
        }

        searchCloseButton.setVisibility(View.GONE);
        searchView.setIconified(false);
    }

    /**
     * Saves the query as a history entry through the presenter; the search itself is run by
     * searchLocation.
     */
    public void requestSearch(String searchQuery, SearchHistory.HistoryType historyType) {
        presenter.searchPlace(searchQuery, historyType);
        searchView.clearFocus();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Margin and search bar padding are recomputed for the new configuration.
        updateBottomMargin(newConfig);
        GuiUtil.applySearchBarPadding(rootView.findViewById(ViewIds.container), getContext());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // host stays null if the activity does not implement LocationFragmentHost.
        if (getActivity() instanceof LocationFragmentHost) {
            host = (LocationFragmentHost) getActivity();
        }
    }
}
