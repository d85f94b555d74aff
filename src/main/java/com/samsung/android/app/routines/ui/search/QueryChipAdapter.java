/*
 * Renders a list of query strings as chips, each with a title and a remove icon. setItems copies
 * the strings and notifies observers. getView reuses or inflates a chip view, fills in its text
 * and spoken label, and wires the chip to the click listener and the icon to the remove listener.
 * Both listeners receive the string at that position.
 */
package com.samsung.android.app.routines.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QueryChipAdapter extends BaseAdapter {

  private final List<String> items;
  private final Context context;
  private OnChipRemoveListener removeListener;
  private OnChipClickListener chipClickListener;

  public QueryChipAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList<>();
  }

  @Override public String getItem(int position) {
    // Returns null for a position past the end instead of throwing.
    return items.size() > position ? items.get(position) : null;
  }

  public void setRemoveListener(OnChipRemoveListener listener) {
    this.removeListener = listener;
  }

  public void setChipClickListener(OnChipClickListener listener) {
    this.chipClickListener = listener;
  }

  public void setItems(CopyOnWriteArrayList<String> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(LayoutResources.sec_query_chip_layout, parent, false);
    }

    String queryItem = getItem(position);
    // For a null item, the inflated or recycled view is returned without its text or listeners
    // being reset.
    if (queryItem != null) {
      TextView historyTextView = convertView.findViewById(ViewIds.chip_title);
      historyTextView.setText(queryItem);

      View removeIcon = convertView.findViewById(ViewIds.remove_icon);
      if (removeIcon != null) {
        // The icon's spoken description includes the query text through the format string.
        removeIcon.setContentDescription(context.getString(StringResourceIds.delete_history_item_tts, queryItem));
        // Listeners are reattached on every bind, so a recycled view always reports the position
        // it now shows.
        removeIcon.setOnClickListener(view -> {
          view.setTag(queryItem);
          removeListener.onRemove(view, getItem(position));
        });
      }

      convertView.setOnClickListener(view -> chipClickListener.onChipClick(view, getItem(position)));
    }

    return convertView;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  public interface OnChipRemoveListener {
    void onRemove(View view, String item);
  }

  public interface OnChipClickListener {
    void onChipClick(View view, String item);
  }
}
