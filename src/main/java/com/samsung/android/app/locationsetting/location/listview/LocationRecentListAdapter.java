/*
 * Fills a list view with venue history rows built from VenueHistoryData, each drawn in a style
 * chosen by its type and category. setList copies the caller's entries into a list this adapter
 * owns and stores the search text. getView then picks a layout, reuses a tagged holder where it
 * can, and fills in the text and icons. On removable rows the delete icon carries its row position
 * as a tag, plus the listener given to registerRecentItemObserver; rows drawn before that call get
 * a null listener. The search text is highlighted after each row's text is set.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.data.source.utils.SearchUtils;

import java.util.ArrayList;
import com.samsung.android.app.routines.platform.ViewShapes;

public class LocationRecentListAdapter extends BaseAdapter {

	private static final String TAG = "LocationVenueHistoryAdapter";

	private Context mContext;

	private LayoutInflater mInflater;

	/**
	 * Owned copy of the entries. It stays null until the first setList, and getCount reports zero
	 * until then.
	 */
	private ArrayList<VenueHistoryData> mVenueHistoryDataList;

	private View.OnClickListener mOnClickListener;

    /**
     * Text highlighted in every item row. It changes only when setList receives a non-null list.
     */
    private String mSearchField;

	/**
	 * Cached in the row view's tag so that a recycled row skips the findViewById lookups.
	 */
	private static class VenueViewHolder {
		private TextView text;
		private ImageView prefixImage;
		private ImageView removeImage;
	}

	public LocationRecentListAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * A null list leaves both the old rows and the old search text in place. Otherwise the rows
	 * are replaced by a copy, so later edits to the caller's list do not show. The caller still
	 * has to call notifyDataSetChanged.
	 */
	public void setList(ArrayList<VenueHistoryData> venueHistoryDataList, String searchField) {
		if (mVenueHistoryDataList == null) {
			mVenueHistoryDataList = new ArrayList<VenueHistoryData>();
		}

		if (venueHistoryDataList != null) {
			mVenueHistoryDataList.clear();
			mVenueHistoryDataList.addAll(venueHistoryDataList);
			mSearchField = searchField;
		}
	}

	@Override
	public int getCount() {
		if (mVenueHistoryDataList == null) {
			return 0;
		}
		return mVenueHistoryDataList.size();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so clicks have to be identified by position.
		return 0;
	}
	
	@Override
	public Object getItem(int position) {
         // A position past the end returns null, which LocationRecentView.onItemClick treats as a
         // tap that does nothing.
         if(position >= mVenueHistoryDataList.size())  {
            return null;
        }
		return mVenueHistoryDataList.get(position);
	}

	public void registerRecentItemObserver(View.OnClickListener listener) {
		mOnClickListener = listener;
	}

	// category: 1 home, 2 work, 5 school, 3 car
	private String getPOI(int category, String keyword, String address) {
		// Starts from the keyword; categories 1, 2, 5 and 3 replace it with a localized label.
		// Category 3 appends the keyword in brackets, and any other case appends a non-empty
		// address. For example, category 1 with address "A" gives the home label followed by
		// "(A)". Category 7 with keyword "Gym" and address "A" gives "Gym(A)".
		String poiValue = keyword;

		if (category == 1) {
			poiValue = mContext.getString(R.string.string_home);
		} else if (category == 2) {
			poiValue = mContext.getString(R.string.string_work);
		} else if (category == 5) {
			poiValue = mContext.getString(R.string.string_school);
		} else if (category == 3) {
			poiValue = mContext.getString(R.string.string_car);
		}

		// this data is from bluetooth
		if ((category == 3)
				&& (!TextUtils.isEmpty(keyword))) {
			poiValue += ("(" + keyword + ")");
		} else if (!TextUtils.isEmpty(address)) {
			poiValue += ("(" + address + ")");
		}

		return poiValue;
	}

	/**
	 * Clear-button rows (type -1) are inflated fresh every time and get no holder. A null entry
	 * returns convertView unchanged.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		VenueViewHolder holder = null;

		VenueHistoryData venueHistoryData = mVenueHistoryDataList.get(position);
		if (venueHistoryData != null) {

			int type = venueHistoryData.getType();
			// type -1 is the clear button item
			if (type == -1) {
				view = mInflater.inflate(
						R.layout.layout_location_result_clear_btn, parent,
						false);
			} else {
				// A recycled view without a holder tag cannot be reused for an item row, so the
				// item layout is inflated and a new holder is attached.
				if (view == null || (holder = (VenueViewHolder) view.getTag()) == null) {
					view = mInflater.inflate(
							R.layout.layout_location_result_item, parent, false);
					holder = new VenueViewHolder();
					holder.text = (TextView) view.findViewById(R.id.location_result_textview);
					holder.prefixImage = (ImageView) view.findViewById(R.id.location_prefix_icon);
					holder.removeImage = (ImageView) view.findViewById(R.id.location_recent_delete);
					ViewShapes.setHoverPopupType(holder.removeImage, 1);
					DPUtils.limitFontLarge((TextView) holder.text);
					view.setTag(holder);
				} else {
					holder = (VenueViewHolder) view.getTag();
				}

				String keyword = venueHistoryData.getKeyword();
				String address = venueHistoryData.getAddress();
				int category = venueHistoryData.getCategory();

				// A recycled row keeps the icon state of the row it last showed, so visibility and
				// tint are reset before each branch sets its own values.
				holder.prefixImage.setVisibility(View.VISIBLE);
				holder.prefixImage.clearColorFilter();

				// A type 0 row with a keyword is a saved place. With a null keyword it is an "add
				// place" prompt whose text depends on the category.
				if (type == 0) {
					if (keyword != null) {
						holder.text.setText(getPOI(category, keyword, address));
						if (category == 3) {
							holder.prefixImage
									.setImageResource(R.drawable.reminder_ic_search_car);
							holder.prefixImage.setColorFilter(mContext.getResources()
							.getColor(R.color.light_theme_text_opacity_100, null));
						} else {
							holder.prefixImage.setImageResource(R.drawable.routines_ic_place_fav);
						}
						// Saved places and add prompts cannot be deleted, so any delete icon left
						// over from a recycled history row is hidden.
						holder.removeImage.setVisibility(View.GONE);
					} else {
						switch (category) {
						case 1:
							holder.text.setText(R.string.string_add_home);
							break;
						case 2:
							holder.text.setText(R.string.string_add_workplace);
							break;
						case 0:
							holder.text.setText(R.string.string_add_place);
							break;
						default:
							Logger.e(TAG, "invalid category for add place");
							break;
						}

						holder.prefixImage.setImageResource(R.drawable.routines_ic_place_add);
						holder.prefixImage.setColorFilter(mContext.getResources()
					                .getColor(R.color.light_theme_text_opacity_100, null));
						holder.removeImage.setVisibility(View.GONE);
					}
				} else if (type == 2) {
					// Type 2 rows always show the address in brackets after the keyword and have
					// no delete icon.
					holder.text.setText(keyword + "(" + address + ")");

					holder.prefixImage.setImageResource(R.drawable.routines_ic_place_fav);
					holder.removeImage.setVisibility(View.GONE);
				} else {
					// All other types are removable history rows. Type 100 appends the address
					// unless it is empty or already inside the keyword. For example, keyword "Main
					// St 5" with address "Main St" shows just "Main St 5".
					if (type == 100) {
						if (!TextUtils.isEmpty(address) && !keyword.contains(address)) {
							holder.text.setText(keyword + "(" + address + ")");
						} else {
							holder.text.setText(keyword);
						}
						holder.prefixImage.setImageResource(R.drawable.reminder_ic_search_location);
						holder.prefixImage.setColorFilter(mContext.getResources()
				                .getColor(R.color.light_theme_text_opacity_100, null));
					} else {
						holder.text.setText(keyword);
						// The plain recent icon stays untinted because the filter was cleared
						// above.
						holder.prefixImage.setImageResource(R.drawable.reminder_search_ic_recent);
					}

					holder.removeImage.setImageResource(R.drawable.reminder_ic_search_delete);
					holder.removeImage.setVisibility(View.VISIBLE);
					holder.removeImage.setOnClickListener(mOnClickListener);
					holder.removeImage.setColorFilter(mContext.getResources()
			                .getColor(R.color.light_theme_text_opacity_100, null));
					// LocationRecentView.onClick reads this tag back with Integer.parseInt to find
					// which entry to remove.
					holder.removeImage.setTag(Integer.valueOf(position));
				}

				// Runs last so the highlight applies to the text this row has just been given.
				if (mSearchField != null) {
                    SearchUtils.highlightKeyword(mContext, false, mSearchField, holder.text);
                }
			}
		}
		return view;
	}
}
