/*
 * Connects the recent-locations ListView to a RecentLocationAdapter and routes user actions.
 * Delete-button clicks reach the listener with their row position; a row tap either starts place
 * registration, opens the car list, or passes the item to the listener. bindView must run before
 * showResults or setListVisibility, because both use the list and adapter it creates.
 */
package com.samsung.android.app.routines.ui.location.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;
import com.samsung.android.app.locationsetting.location.car.CarListActivity;

import java.util.ArrayList;

public class LocationResultController implements View.OnClickListener, AdapterView.OnItemClickListener{

	private final ResultListener listener;
	private RecentLocationAdapter adapter;
	private ListView listView;
	private final Context context;
	private final Activity activity;

	public interface ResultListener{
		void onDeleteRequested(int position);
		void onItemSelected(LocationResultItem item);
	}

	public LocationResultController(Context context, Activity activity, ResultListener listener) {
		this.context = context;
		this.activity = activity;
		this.listener = listener;
	}

	public void bindView(View view){
		listView = (ListView)view.findViewById(ViewIds.location_recent_list);
		listView.setOnItemClickListener(this);
		adapter = new RecentLocationAdapter(context);
		listView.setAdapter(adapter);
		// The controller handles the delete clicks itself, and the adapter attaches it to every
		// delete button it shows.
		adapter.setDeleteClickListener(this);
	}

	public void showResults(ArrayList<LocationResultItem> results, String keyword){
		adapter.setItems(results, keyword);
		adapter.notifyDataSetChanged();
	}

	public void setListVisibility(int visibility){
		listView.setVisibility(visibility);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() ==  ViewIds.location_recent_delete) {
			// the delete button carries its row position as tag
			int position = Integer.parseInt(view.getTag().toString());
			this.listener.onDeleteRequested(position);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItem returns null for a position past the end of the list, and such taps are ignored.
		LocationResultItem item = (LocationResultItem)adapter.getItem(position);
		if(item == null){
			return;
		}

		// Type 0 rows without a name are add-place prompts. Categories 1 and 2 pass their own code
		// with a done key, category 0 passes no key, and any other category does nothing.
		if(item.getType() == 0 &&
				item.getName() == null){
			switch (item.getCategory()) {
				case 0:
					LocationUtils.registerPlace(this.activity, null, 0);
					break;
				case 1:
					LocationUtils.registerPlace(this.activity, "home_suggest_done", 1);
					break;
				case 2:
					LocationUtils.registerPlace(this.activity, "work_suggest_done", 2);
					break;
			}
		} else if(item.getCategory() == 3){
			Intent intent = new Intent(context, CarListActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("bluetooth_mac_address", item.getMacAddress());
			intent.putExtra("bluetooth_name", item.getName());

			activity.startActivityForResult(intent, 2);
		} else {
			this.listener.onItemSelected(item);
		}
	}
}
