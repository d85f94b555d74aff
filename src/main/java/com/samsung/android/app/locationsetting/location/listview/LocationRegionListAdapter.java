/*
 * Shows region results from a list the caller supplies; the adapter keeps the caller's reference
 * instead of copying it. setList swaps the list and redraws it. In recent mode each row's text
 * highlights the keyword given to setKeyValue. Every row except the first also gets a location
 * icon and a delete icon tagged with its position. A row whose display result is null is drawn as
 * the clear button. getView inflates a new view on every call and ignores convertView.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.DPUtils;

import java.util.ArrayList;

public class LocationRegionListAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Stored by reference, so later changes the caller makes to this list appear on the next
     * redraw.
     */
    private ArrayList<LocationResult> mProvinceList;

    private View.OnClickListener mOnClickListener;

    /**
     * Turns on keyword highlighting and the icon and delete controls.
     */
    private boolean isRecentData;

    /**
     * Does not refresh the list; the new keyword appears the next time rows are drawn.
     */
    public void setKeyValue(String keyword) {
        mKeyword = keyword;
    }

    private String mKeyword = null;

    public LocationRegionListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list makes getCount return zero.
     */
    public void setList(ArrayList<LocationResult> provinceList, boolean isRecentData) {
        mProvinceList = provinceList;
        this.isRecentData = isRecentData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mProvinceList == null) {
            return 0;
        }
        return mProvinceList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * There is only one view type, which matches getViewTypeCount returning 1.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
    	// A position past the end returns null instead of throwing.
    	if(position >= mProvinceList.size()){
    		return null;
    	}
            return mProvinceList.get(position);
    }

    public void registerRecentItemObserver(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int type = getItemViewType(position);

        // A null display result marks the clear-button row, which has no text or icons.
        if (mProvinceList.get(position).getDisplayResult() == null) {
            view = mInflater.inflate(R.layout.layout_location_result_clear_btn,
                    parent, false);
            return view;
        }
        // Rows are never recycled here, so no state can carry over from an earlier row.
        view = mInflater.inflate(R.layout.layout_location_result_item, parent,
                false);
        switch (type) {
            default:
                TextView text = (TextView) view
                        .findViewById(R.id.location_result_textview);
                DPUtils.limitFontLarge(text);
                if (mProvinceList.get(position) != null) {

                    if (isRecentData) {
                        text.setText(makeSpanString(mContext,mKeyword,mProvinceList.get(position).getDisplayResult()));
                    } else {
                        text.setText(mProvinceList.get(position)
                                .getDisplayResult());
                    }
                    // Position 0 is excluded, so the first recent row gets no icon and cannot be
                    // deleted.
                    if (isRecentData && position != 0) {
                        ImageView prefixImage = (ImageView) view
                                .findViewById(R.id.location_prefix_icon);
                        ImageView removeImage = (ImageView) view
                                .findViewById(R.id.location_recent_delete);

                        prefixImage.setImageResource(R.drawable.reminder_ic_search_location);
                        prefixImage.setVisibility(View.VISIBLE);
                        prefixImage.setColorFilter(mContext.getResources()
				                .getColor(R.color.light_theme_text_opacity_100, null));

                        removeImage.setImageResource(R.drawable.reminder_ic_search_delete);
                        removeImage.setVisibility(View.VISIBLE);
                        removeImage.setOnClickListener(mOnClickListener);
                        removeImage.setColorFilter(mContext.getResources()
				                .getColor(R.color.light_theme_text_opacity_100, null));
                        // The click listener uses this tag to find which row's delete icon was
                        // tapped.
                        removeImage.setTag(Integer.valueOf(position));
                    }

                }
                break;
        }
        return view;
    }

    /**
     * method of making span-string to set color for search keyword
     *
     */
    private SpannableString makeSpanString(Context context, String keyword, String string){
        // A null string gives an empty span, so the row shows no text.
        if (string == null) {
            return new SpannableString("");
        }

        SpannableString span = new SpannableString(string);
        int highlightColor = context.getColor(R.color.search_suggestion_keyword_highlight_color_light);
        int startIndex;
        if (keyword == null || keyword.isEmpty()) {
            startIndex = -1;
        } else {
            // Matching ignores case and finds only the first occurrence. For example, "Seoul
            // Station" with keyword "sta" gives index 6 and highlights characters 6 to 9, which
            // read "Sta".
            startIndex = string.toLowerCase().indexOf(keyword.toLowerCase());
        }

        // Without a match, or with an empty keyword, the text is returned unstyled.
        if(startIndex !=-1) {
            span.setSpan(new ForegroundColorSpan(highlightColor),
                    startIndex, keyword.length() + startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
