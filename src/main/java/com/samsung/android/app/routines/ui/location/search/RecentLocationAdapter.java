/*
 * Adapter for the recent-locations list. It keeps its own copy of the items plus the search
 * keyword. getView picks a layout, icon and delete button from each item's type and category,
 * highlights the keyword in the title, and hides the divider after the last row. Delete buttons
 * carry their row position as a tag and share one click listener that the owner supplies.
 */
package com.samsung.android.app.routines.ui.location.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;

import java.util.ArrayList;
import com.samsung.android.app.routines.platform.ViewShapes;

public class RecentLocationAdapter extends BaseAdapter{
	/**
	 * Stays null until the first setItems call; getCount reports 0 until then.
	 */
	private ArrayList<LocationResultItem> items;

	private View.OnClickListener deleteListener;
	/**
	 * The keyword to highlight, taken from the last setItems call that had a non-null list; it may
	 * be null.
	 */
	private String query;

	private final Context context;
	private final LayoutInflater inflater;

	public RecentLocationAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// categories: 1 home, 2 work, 3 car, 5 school
	private String buildLabel(int category, String name, String subtitle) {

		// Other categories keep the name as the label. A suffix in parentheses follows: the name
		// for a car, otherwise the subtitle when it is non-empty. For example, category 1 with
		// subtitle "Main St" gives the home string followed by "(Main St)".
		String result = name;

		if (category == 1) {
			result = context.getString(StringResourceIds.string_home);
		} else if (category == 2) {
			result = context.getString(StringResourceIds.string_work);
		} else if(category == 5){
			result = context.getString(StringResourceIds.string_school);
		} else if (category == 3) {
			result = context.getString(StringResourceIds.string_car);
		}

		if(category == 3 && !TextUtils.isEmpty(name)) {
			result += ("(" + name + ")");
		} else if(!TextUtils.isEmpty(subtitle)){
			result += ("(" + subtitle + ")");
		}

		return result;
	}

	public void setDeleteClickListener(View.OnClickListener onClickListener){
		deleteListener = onClickListener;
	}
	
	public void setItems(ArrayList<LocationResultItem> items, String query){
		// The list is created once and then refilled, so the adapter never holds the caller's list
		// object.
		if(this.items == null){
			this.items = new ArrayList<>();
		}
		
		// A null list changes neither the items nor the query. Callers still need
		// notifyDataSetChanged to redraw.
		if(items != null){
			this.items.clear();
			this.items.addAll(items);
			
			this.query = query;
		}
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null instead of throwing.
		if(position >= items.size()){
			return null;
		}
		
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocationResultItem item = items.get(position);
		
		if (item == null) {
			return convertView;
		}

		// type -1 is the row holding the clear button
		if(item.getType() == -1){
			// This view is inflated fresh and gets no tag, so when it is recycled the check below
			// sees a null tag and inflates a new item layout.
			convertView = inflater.inflate(LayoutResources.layout_location_result_clear_btn, parent, false);
		} else{

			ViewHolder holder = null;
			// A recycled view without a holder tag cannot be reused as an item row.
			if (convertView == null || convertView.getTag() == null) {
				convertView = inflater.inflate(LayoutResources.layout_location_result_item, parent, false);
				holder = new ViewHolder();
				holder.titleView = (TextView) convertView.findViewById(ViewIds.location_result_textview);
				holder.iconView = (ImageView) convertView.findViewById(ViewIds.location_prefix_icon);
				holder.deleteView = (ImageView) convertView.findViewById(ViewIds.location_recent_delete);
				ViewShapes.setHoverPopupType(holder.deleteView, 1);
				ViewUtils.enableMarquee(holder.titleView);
				convertView.setTag(holder);
			}

			holder = (ViewHolder) convertView.getTag();
			final String name = item.getName();
			final String macAddress = item.getMacAddress();
			final int type = item.getType();
			final int category = item.getCategory();

			// The icon's visibility and color filter are reset first because a recycled row may
			// still carry a different row type's state.
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.clearColorFilter();

			if (type == 0) {
				if (name != null) {
					// The MAC address is passed as the subtitle, so a named place that is not a
					// car shows it in parentheses when it is set.
					holder.titleView.setText(buildLabel(category, name, macAddress));

					if(category == 3) {
						holder.iconView.setImageResource(DrawableResources.reminder_ic_search_car);
						holder.iconView.setColorFilter(context.getResources().getColor(ColorResources.light_theme_text_opacity_100, null));
					} else {
						holder.iconView.setImageResource(DrawableResources.routines_ic_place_fav);
					}
					holder.deleteView.setVisibility(View.GONE);
				} else {
					// an entry without a name prompts to add a place
					switch (category) {
						case 0:
							holder.titleView.setText(StringResourceIds.string_add_place);
							break;
						case 1:
							holder.titleView.setText(StringResourceIds.string_add_home);
							break;
						case 2:
							holder.titleView.setText(StringResourceIds.string_add_workplace);
							break;
						default:
							RoutineLog.error("LocationVenueHistoryAdapter", "invalid category for add place");
							break;
					}
					holder.iconView.setImageResource(DrawableResources.routines_ic_place_add);
					holder.iconView.setColorFilter(context.getResources().getColor(ColorResources.light_theme_text_opacity_100, null));
					holder.deleteView.setVisibility(View.GONE);
				}
			} else if(type == 2) {
				// Type 2 rows show the name with the address, for example
				// "Speaker(AA:BB:CC:DD:EE:FF)", and have no delete button.
				holder.titleView.setText(name + "(" + macAddress + ")");
				holder.iconView.setImageResource(DrawableResources.routines_ic_place_fav);
				holder.deleteView.setVisibility(View.GONE);
			} else if(type == 100){
				// The address is added only when it is present and not already part of the name,
				// so it never appears twice; name must be non-null here.
				if (!TextUtils.isEmpty(macAddress) && !name.contains(macAddress))
					holder.titleView.setText(name + "(" + macAddress + ")");
				else
					holder.titleView.setText(name);
				holder.iconView.setImageResource(DrawableResources.reminder_ic_search_location);
				holder.iconView.setColorFilter(context.getResources().getColor(ColorResources.light_theme_text_opacity_100, null));
				
				holder.deleteView.setImageResource(DrawableResources.reminder_ic_search_delete);
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.deleteView.setOnClickListener(deleteListener);
				holder.deleteView.setColorFilter(context.getResources().getColor(ColorResources.light_theme_text_opacity_100, null));
				// The controller's click handler reads this position tag to know which row to
				// delete.
				holder.deleteView.setTag(position);
			} else  {
				holder.titleView.setText(name);
				holder.iconView.setImageResource(DrawableResources.reminder_search_ic_recent);
				
				holder.deleteView.setImageResource(DrawableResources.reminder_ic_search_delete);
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.deleteView.setOnClickListener(deleteListener);
				holder.deleteView.setColorFilter(context.getResources().getColor(ColorResources.light_theme_text_opacity_100, null));
				holder.deleteView.setTag(position);
			}

			// Highlighting runs after the title is set, so it applies to the final text.
			if (this.query != null){
				GuiUtil.highlightKeywords(this.context, false, this.query, holder.titleView);
			}
			
			View dividerView = convertView.findViewById(ViewIds.location_result_list_divider);
			if (dividerView != null) {
				// Only the last row hides its divider; with 4 items, that is position 3.
				dividerView.setVisibility(position == (items.size() - 1) ? View.GONE : View.VISIBLE);
			}
		}

		return convertView;
	}
	
	private static class ViewHolder{
		private TextView titleView;
		private ImageView iconView;
		private ImageView deleteView;
	}
}
