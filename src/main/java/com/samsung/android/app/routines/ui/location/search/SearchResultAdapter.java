/*
 * Backs the place search list. setResults replaces the results it holds, and getView builds each
 * row from a title and a detail line made of address, detail and label.
 */
package com.samsung.android.app.routines.ui.location.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.android.app.routines.common.location.place.AddressResult;
import com.samsung.android.app.routines.common.location.place.PlaceInfo;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.ArrayList;

/**
 * Shows place search results in a single view type. Items are held as Object but getView casts
 * them to PlaceInfo, the type of both address results and venue results.
 */
public class SearchResultAdapter extends BaseAdapter{
	/**
	 * The list is final and is cleared rather than replaced, so getCount always reflects the last
	 * setResults call.
	 */
	private final ArrayList<Object> results = new ArrayList<>();
	private final LayoutInflater inflater;
	
	public SearchResultAdapter(Context context) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Clearing comes first, so null or empty input leaves the list empty instead of keeping old
	 * results.
	 */
	public void setResults(ArrayList<AddressResult> results){
		this.results.clear();
		if (results == null || results.size() == 0){
			return;
		}

		this.results.addAll(results);
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Only one view type exists, so every position reports 0 and getView always takes its
		// single branch.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		int viewType = getItemViewType(position);
		if (viewType == 0) {
			// A new row is inflated on every call, and convertView is not reused.
			convertView = inflater.inflate(LayoutResources.layout_location_result_item_second_text, parent, false);

			TextView titleTextView = (TextView) convertView.findViewById(ViewIds.location_result_item_title_text);
			TextView detailTextView = (TextView) convertView.findViewById(ViewIds.location_result_item_secondary_text);
			ViewUtils.enableMarquee(titleTextView);
			ViewUtils.enableMarquee(detailTextView);
			// A null entry leaves both texts as the layout defines them.
			if(results.get(position) != null) {
				PlaceInfo placeResult = (PlaceInfo) results.get(position);
				titleTextView.setText(placeResult.getTitle());

				// Address and detail are added only when non-empty, each followed by a space, and
				// the label always comes last; for example address "Seoul", no detail and label "1
				// Main St" give "Seoul 1 Main St".
				StringBuilder detailBuilder = new StringBuilder();
				if (placeResult.getAddress() != null && !TextUtils.isEmpty(placeResult.getAddress())) {
					detailBuilder.append(placeResult.getAddress());
					detailBuilder.append(" ");
				}

				if (placeResult.getDetail() != null && !TextUtils.isEmpty(placeResult.getDetail())) {
					detailBuilder.append(placeResult.getDetail());
					detailBuilder.append(" ");
				}
				detailBuilder.append(placeResult.getLabel());

				detailTextView.setText(detailBuilder.toString());
			}
		}

		return convertView;
	}
}
