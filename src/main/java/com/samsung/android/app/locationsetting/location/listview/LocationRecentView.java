/*
 * Connects the recent-places ListView to a LocationRecentListAdapter and routes taps on its rows.
 * onCreateView must run before setList or setVisibility, because it looks up the list view,
 * creates the adapter and registers this object for both row taps and delete-icon taps. A row tap
 * starts place registration, opens the car list, or passes the entry to the caller's
 * OnLocationRecentListener. A delete tap passes the row position to that listener.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.SAUtils;
import com.samsung.android.app.locationsetting.location.car.CarListActivity;

import java.util.ArrayList;

public class LocationRecentView implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private static final String TAG = "LocationRecentView";

	private ListView mLocationRecentView;
	private LocationRecentListAdapter mRecentListAdapter;
	private Context mContext;
	private final Activity mActivity;

	/**
	 * Receives selected entries and remove requests. Both calls are made without a null check.
	 */
	private OnLocationRecentListener callBackListener;

	public interface OnLocationRecentListener {
		void onItemClick(VenueHistoryData venueHistoryData);

		void onRemoveBtnClick(int position);
	}

	/**
	 * Forwards the entries and redraws the list. A null list keeps the old rows, because the
	 * adapter ignores it.
	 */
	public void setList(ArrayList<VenueHistoryData> venueHistoryDataList, String searchField) {
		mRecentListAdapter.setList(venueHistoryDataList, searchField);
		mRecentListAdapter.notifyDataSetChanged();
	}

	public LocationRecentView(Context context, Activity activity,
			OnLocationRecentListener callBackListner) {
		mContext = context;
		mActivity = activity;
		callBackListener = callBackListner;
	}

	public void onCreateView(View view) {
		mLocationRecentView = (ListView) view
				.findViewById(R.id.location_recent_list);
		mLocationRecentView.setOnItemClickListener(this);
		mRecentListAdapter = new LocationRecentListAdapter(mContext);
		mLocationRecentView.setAdapter(mRecentListAdapter);
		mRecentListAdapter.registerRecentItemObserver(this);
	}

	@Override
	public void onClick(View v) {
		// Only the delete icon is handled. Its position tag was set by the adapter when the row
		// was drawn.
		if (v.getId() == R.id.location_recent_delete) {
			int positon = Integer.parseInt(v.getTag().toString());
			callBackListener.onRemoveBtnClick(positon);
			SAUtils.insertEventLog(
					"014",
					"0259",
					null, null);
		}
	}

	public void setVisibility(int visibility) {
		mLocationRecentView.setVisibility(visibility);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItem returns null for a position past the end, which ends the tap here.
		VenueHistoryData venueHistoryData = (VenueHistoryData) mRecentListAdapter
				.getItem(position);

		if (venueHistoryData == null) {
			return;
		}

		// type 0 without keyword: "add place" entry (category 0 all, 1 home, 2 work)
		if (venueHistoryData.getType() == 0
				&& venueHistoryData.getKeyword() == null) {
			// Category 1 and 2 register home or work with matching tags, and category 0 registers
			// a generic place. Any other category does nothing.
			switch (venueHistoryData.getCategory()) {
			case 1:
				LocationUtils.registPlaceInUnifiedProfile(mActivity,
						"home_suggest_done", 1);
				break;
			case 2:
				LocationUtils.registPlaceInUnifiedProfile(mActivity,
						"work_suggest_done", 2);
				break;
			case 0:
				LocationUtils.registPlaceInUnifiedProfile(mActivity, null,
						0);
				break;
			default:
				break;
			}
		} else if (venueHistoryData.getCategory() == 3) {
			// Category 3 rows open CarListActivity with request code 2. The stored address is
			// passed as the Bluetooth MAC and the keyword as the device name.
			Intent intent = new Intent(mContext, CarListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("bluetooth_mac_address",
					venueHistoryData.getAddress());
			intent.putExtra("bluetooth_name",
					venueHistoryData.getKeyword());
			mActivity.startActivityForResult(intent,
					2);
		} else
			callBackListener.onItemClick(venueHistoryData);
	}

}
