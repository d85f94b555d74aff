/*
 * Fragment view for a location search screen: a search field drives either a list of recent places
 * and search history or a list of search results, and a list mode decides which one is shown.
 * Typing filters the presenter's recent list. Submitting runs a place search, after a one-time
 * privacy consent dialog in some regions. Tapping a row either resubmits it, clears history, or
 * selects a location and notifies the hosting activity. The presenter holds the shared state
 * (current coordinates, search field text, selected location) and pushes lists back through
 * setDataList.
 */
package com.samsung.android.app.locationsetting.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.SAUtils;
import com.samsung.android.app.locationsetting.common.utils.FeatureUtils;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.location.listview.LocationData;
import com.samsung.android.app.locationsetting.location.listview.LocationRecentView;
import com.samsung.android.app.locationsetting.location.listview.LocationSearchResultView;
import com.samsung.android.app.locationsetting.location.listview.VenueHistoryData;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

import java.util.ArrayList;

/**
 * Implements both list views' listeners, so row taps and remove buttons from either list go
 * through the same handlers below.
 */
public class LocationListFragment extends Fragment implements LocationContract.View, LocationRecentView.OnLocationRecentListener, LocationSearchResultView.OnSearchResultListener {
    private static final String TAG = "LocationListFragment";
    private LocationContract.Presenter mPresenter;

    private FrameLayout mCurrentLocationLayout;
    private View mRoot;
    private SearchView mLocationSearchView;
    private ImageView mCloseBtn;
    private EditText mSearchText;
    private LocationRecentView mLocationRecentView;
    private LocationSearchResultView mLocationSearchResultView;
    private LocationContract.Activity mCallBackListener;
    private ImageView mBackButton;
    private Configuration layoutParmam;
    private String mPreviousSearchText;

    /**
     * Static reference set by newInstance; it keeps pointing at the most recently created
     * instance.
     */
    public static LocationListFragment sInstance;
    /**
     * Current list mode: 0 shows the recent list and 4 the search result list; other values are
     * stored but change no visibility.
     */
    private int mListMode = 0;
    /**
     * The consent flag is kept in this private preferences file under FOURSQUARE_GDPR_CHECK; once
     * it is true, the consent dialog is skipped.
     */
    public static final String SHARED_PREFERENCES_FOURSQUARE = "Shared_Preference_Foursquare";
    public static final String FOURSQUARE_GDPR_CHECK = "Foursquare_gdpr_check";

    /**
     * A single listener that setListMode reattaches, so query handling is the same whichever list
     * is shown.
     */
    private SearchView.OnQueryTextListener mVenueQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            getString(R.string.location_near_me);
            // Without current coordinates there is nothing to search around, so submission is
            // rejected until the presenter has a location.
            if (mPresenter.getCurrentLatLng() == null) {
                Logger.e(TAG, "does not have location info to set list");
                return false;
            }
            Logger.d(TAG, "onQueryTextSubmit");
            // collapse runs of whitespace into single spaces
            String replaceString = s.replaceAll("\\s+", " ");
            // Whitespace-only input such as "   " collapses to " " and trims to empty, so no
            // search or history entry is made.
            if (TextUtils.isEmpty(replaceString.trim())) {
                Logger.d(TAG, "empty location to search");
                return false;
            }

            Context mContext = getContext();
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREFERENCES_FOURSQUARE, Context.MODE_PRIVATE);
            // Consent is needed only when neither isKoreaMcc with isKoreaModel nor isChinaModel
            // holds and the flag has not been saved yet.
            boolean mRegion = FeatureUtils.isKoreaMcc() && FeatureUtils.isKoreaModel();
            boolean isChinaModel = FeatureUtils.isChinaModel();

            if (!mRegion && !isChinaModel && !mSharedPreferences.getBoolean(FOURSQUARE_GDPR_CHECK, false)) {
                // The dialog runs the search itself if the user accepts; dismissing it leaves the
                // query unsearched.
                showDialogToFoursquareGDPR(mContext, replaceString);
            } else {
                searchLocation(replaceString);
            }
            // Returning false lets the SearchView also run its default submit handling.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Remembers the raw text before branching, empty or null values included.
            setSearchText(s);
            if (s != null && s.length() > 0) {
                Bundle data = new Bundle();
                data.putString("query", s.trim());

                mCloseBtn.setVisibility(View.VISIBLE);
                // Non-empty text filters the recent list already loaded in the presenter, which
                // then calls back into setDataList.
                mPresenter.setRecentSearchDataList(s);
            } else {
                // Clearing the text returns to the unfiltered recent list, except in mode 6, where
                // the mode is left untouched.
                if (mListMode != 6) {
                    setListMode(0);
                    mPresenter.setRecentDataList();
                }
            }
            return true;
        }
    };

    /**
     * Each call creates a new fragment and overwrites sInstance.
     */
    public static LocationListFragment newInstance() {
        sInstance = new LocationListFragment();
        return sInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root must be inflated before setLayoutParams, which reads and rewrites its layout
        // params.
        mRoot = inflater.inflate(R.layout.location_list_frag, container, false);
        setLayoutParams(getResources().getConfiguration());
        initSearchView(mRoot);
        setBackButtonInSearchView();
        initRecentListView(mRoot);
        // The presenter is handed to the result view here, so setPresenter must be called before
        // the view is created; this step also resets the mode to 0.
        initSearchListView(mRoot);
        return mRoot;
    }

    private void setBackButtonInSearchView () {
        final int[] attrs = new int[] { android.R.attr.selectableItemBackgroundBorderless };
        TypedArray typedArray = getActivity().obtainStyledAttributes(attrs);
        typedArray.getDrawable(0);
        typedArray.recycle();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        // The activity callback is taken only when the host implements LocationContract.Activity,
        // and onDestroyView clears it again.
        if (activity instanceof LocationContract.Activity) {
            mCallBackListener = (LocationContract.Activity) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the recent list on return to the screen only while it is the visible list, so a
        // result list that is showing is not replaced.
        if (mListMode == 0) {
            mPresenter.setRecentDataList();
        }
    }

    @Override
    public void setPresenter(LocationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallBackListener = null;
    }

    @Override
    public void setListMode(int mode) {
        Logger.d(TAG, "setListMode: " + mode);
        mListMode = mode;
        // Modes 0 and 4 each show one list and hide the other.
        switch (mode) {
            case 0:
                mLocationRecentView.setVisibility(View.VISIBLE);
                mLocationSearchResultView.setVisibility(View.GONE);
                mLocationSearchView.setOnQueryTextListener(mVenueQueryTextListener);

                break;
            case 4:
                mLocationSearchResultView.setVisibility(View.VISIBLE);
                mLocationRecentView.setVisibility(View.GONE);
                mLocationSearchView.setOnQueryTextListener(mVenueQueryTextListener);

                break;
            default:
                break;
        }
    }

    public int getListMode() {
        Logger.d(TAG, "getListMode: " + mListMode);
        return mListMode;
    }

    private void initSearchView(View root) {
        View mSearchLayout = root.findViewById(R.id.search_view_layout);
        mLocationSearchView = mSearchLayout.findViewById(R.id.venue_search_field_view);
        mCurrentLocationLayout = mSearchLayout.findViewById(R.id.search_view_divider_layout);
        mCurrentLocationLayout.setVisibility(View.GONE);

        // The SearchView's inner text field and close button are looked up by their platform id
        // names so they can be driven directly.
        int searchSrcTextId = getResources().getIdentifier("android:id/search_src_text", null, null);
        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        mSearchText = mLocationSearchView.findViewById(searchSrcTextId);
        mCloseBtn = mLocationSearchView.findViewById(closeButtonId);

        // Replaces the default close behaviour: it clears the text, which triggers
        // onQueryTextChange with empty input, empties the result list and logs an event.
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchText.setText("");
                mLocationSearchResultView.clearList();
                SAUtils.insertEventLog("014", "0271", null, null);
            }
        });

        mLocationSearchView.setFocusable(false);
        mLocationSearchView.setOnQueryTextListener(mVenueQueryTextListener);

        // private IME option disabling image input
        mSearchText.setPrivateImeOptions("disableImage=true");
    }

    /**
     * Shows the consent dialog for a pending query; location is the query with whitespace
     * collapsed but not yet trimmed.
     */
    private void showDialogToFoursquareGDPR(Context context, String location) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the allow button saves consent and runs the search; cancelling does
                // neither, so the dialog appears again on the next submit.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    context.getSharedPreferences(SHARED_PREFERENCES_FOURSQUARE, Context.MODE_PRIVATE).edit().putBoolean(FOURSQUARE_GDPR_CHECK, true).apply();
                    searchLocation(location);
                }
            }
        };

        AlertDialog mFoursquareGDPRDialog = new AlertDialog.Builder(getContext(), R.style.searchDialog)
                .setTitle(R.string.string_foursquare_gdpr_title)
                .setMessage(Html.fromHtml(context.getString(R.string.string_foursquare_gdpr_description, "<a href=\"https://foursquare.com/legal/privacy\">", "</a>")))
                .setPositiveButton(R.string.string_foursquare_gdpr_allow_button, clickListener)
                .setCancelable(true)
                .create();
        mFoursquareGDPRDialog.show();

        // The message view exists only after show(), so the link movement method that makes the
        // link tappable is set afterwards.
        TextView messageTextView = mFoursquareGDPRDialog.findViewById(android.R.id.message);
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void searchLocation(String s) {
        // Trimming here keeps leading and trailing spaces out of both the saved history entry and
        // the searched text.
        s = s.trim();
        updateHistoryItem(s, SearchHistory.HistoryType.PLACE_HISTORY);
        // The recent list is hidden directly rather than through setListMode, so mListMode keeps
        // its value.
        mLocationSearchResultView.searchLocation(s);
        mLocationRecentView.setVisibility(View.GONE);
        mLocationSearchView.clearFocus();
    }

    public void updateHistoryItem(String field, SearchHistory.HistoryType historyType) {
        mPresenter.saveSearchHistory(field, historyType);
        mLocationSearchView.clearFocus();
    }

    @Override
    public void setSearchField() {
        // Fills the field from the presenter's search text; the cursor moves to the end only when
        // that text is non-empty and the field actually holds it.
        mSearchText.setText(mPresenter.getSearchField());
        if (mPresenter.getSearchField().length() != 0 && (TextUtils.equals(mPresenter.getSearchField(), mSearchText.getText()))) {
            mSearchText.setSelection(mPresenter.getSearchField().length());
        }

        // Hides the close button even when text is present, and expands the search view.
        mCloseBtn.setVisibility(View.GONE);
        mLocationSearchView.setIconified(false);
    }

    private void initRecentListView(View root) {
        mLocationRecentView = new LocationRecentView(getContext(), getActivity(), this);
        mLocationRecentView.onCreateView(root);
    }

    private void initSearchListView(View root) {
        mLocationSearchResultView = new LocationSearchResultView(getContext(), this);
        mLocationSearchResultView.onCreateView(root);
        mLocationSearchResultView.setPresenter(mPresenter);
        mListMode = 0;
    }

    @Override
    public void onItemClick(VenueHistoryData item) {
        // The shown address falls back to the keyword only when the row's address is null.
        String addr = item.getAddress() == null ? item.getKeyword() : item.getAddress();
        LocationInfo locationInfo = new LocationInfo(item.getLatitude(), item.getLongitude());
        LocationData venue = new LocationData(locationInfo, addr, item.getLocality());
        venue.setPOI(item.getKeyword());
        String keyword = item.getKeyword();
        // A row with keyword "Cafe" and address "12 Main St" is written into the field as "Cafe(12
        // Main St)".
        if (item.getAddress() != null && !item.getAddress().equals("")) {
            keyword = keyword + "(" + item.getAddress() + ")";
        }
        mSearchText.setText(keyword);

        // Result type 0 also records the keyword as the venue name.
        if (item.getResultType() == 0) {

            venue.setUPName(item.getKeyword());
        }

        // Row types come from the presenter's list: 1 marks a history keyword, which is searched
        // again, and -1 marks the row appended after the history, which clears all history.
        if (item.getType() == 1) {
            mVenueQueryTextListener.onQueryTextSubmit(item.getKeyword());
            SAUtils.insertEventLog("014", "0258", null, null);
        } else if (item.getType() == -1) {
            mPresenter.deleteAllSearchHistory(mListMode);
        } else {
            mPresenter.setSearchField(keyword);
            LocationData isLocationData = mPresenter.getLocationData();
            // The previous selection's transition type is carried over; with no previous selection
            // it defaults to 1.
            int transitionType = isLocationData != null? isLocationData.getTransitionType() : 1;
            venue.setTransitionType(transitionType);
            mPresenter.setLocationData(venue);

            // The presenter already holds the new location data and search text when the activity
            // is notified.
            mCallBackListener.onLocationItemClick();
            if (item.getType() == 0 || item.getType() == 2) {
                SAUtils.insertEventLog("014", "0256", null, null);
            }
        }

        // Category 3 also triggers the car callback, whichever branch ran above.
        if (item.getCategory() == 3) {
            mCallBackListener.onCarItemClick();
        }
    }

    @Override
    public void onRemoveBtnClick(int position) {
        // Position is the index in the displayed list; the presenter maps it back when a filtered
        // list is shown.
        mPresenter.deleteSearchHistory(getListMode(), position);
    }

    @Override
    public void setSearchText(String text) {
        mPreviousSearchText = text;
    }

    @Override
    public void setDataList(ArrayList<VenueHistoryData> list) {
        // Only a non-null empty list switches to mode 4; a null or non-empty list switches to mode
        // 0, and the recent view receives the list either way.
        if (list != null && list.size() == 0) {
            setListMode(4);
        } else {
            setListMode(0);
        }
        mLocationRecentView.setList(list, mPresenter.getSearchField());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The margin is adjusted before the superclass handles the change.
        setLayoutParams(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    public void setLayoutParams(Configuration newConfig) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRoot.getLayoutParams();
        // Portrait reserves room for the bottom bar and landscape removes the margin; any other
        // orientation leaves it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.bottomMargin = mRoot.getResources().getDimensionPixelOffset(R.dimen.add_bottom_bar_button_height);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.bottomMargin = 0;
        }
        mRoot.setLayoutParams(layoutParams);
    }
}
