/*
 * Shows venue search results in a two-line row, with the display name as the title and the city,
 * street and address joined by spaces below. setList replaces the owned contents with the caller's
 * results. Every non-null entry must be a VenueResult, because getView casts to that type. The
 * caller has to trigger a redraw after setList.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.DPUtils;

import java.util.ArrayList;

public class LocationSearchResultListAdapter extends BaseAdapter {

	private static final int TYPE_ITEM_VENUE = 0;

	private static final int TYPE_COUNT = TYPE_ITEM_VENUE + 1;

	private LayoutInflater mInflater;
	
	/**
	 * Owned list, never null. It is cleared on every setList.
	 */
	private ArrayList<Object> mList = new ArrayList<Object>();

	public LocationSearchResultListAdapter(Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(ArrayList<LocationResult> list) {
		mList.clear();
		// A null or empty input leaves the list empty, so the view shows no rows.
		if (list == null || list.size() == 0) {
			return;
		}
		mList.addAll(list);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		return TYPE_ITEM_VENUE;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		int type = getItemViewType(position);

		switch (type) {
		case TYPE_ITEM_VENUE:
			// Inflated on every call without reusing convertView, so nothing from an earlier row
			// needs resetting.
			view = mInflater.inflate(
					R.layout.layout_location_result_item_second_text, parent,
					false);
			TextView titleText = (TextView) view.findViewById(R.id.location_result_item_title_text);
			TextView secondaryText = (TextView) view.findViewById(R.id.location_result_item_secondary_text);
			DPUtils.limitFontLarge(titleText);
			DPUtils.limitFontLarge(secondaryText);
			if (mList.get(position) != null) {
				VenueResult venueResult = (VenueResult) mList.get(position);
				titleText.setText(venueResult.getDisplayResult());

				// Empty parts are skipped, each followed by a space, and the address always goes
				// last. For example, city "Seoul", street "Sejong-ro" and address "1" give "Seoul
				// Sejong-ro 1". With an empty city the result is "Sejong-ro 1".
				StringBuilder textValue = new StringBuilder();
				if (venueResult.getCity() != null && !TextUtils.isEmpty(venueResult.getCity())) {
					textValue.append(venueResult.getCity());
					textValue.append(" ");
				}
				if (venueResult.getStreet() != null && !TextUtils.isEmpty(venueResult.getStreet())) {
					textValue.append(venueResult.getStreet());
					textValue.append(" ");
				}
				textValue.append(venueResult.getAddress());
				secondaryText.setText(textValue.toString());
			}
			break;
		default:
			break;
		}
		return view;
	}
}
