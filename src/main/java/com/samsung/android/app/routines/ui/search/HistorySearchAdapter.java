/*
 * Shows a list of history strings in a RecyclerView, followed by one footer row. Positions 0 to
 * size-1 are history rows (view type 0), and the extra last position is the footer (view type 1).
 * Each row's background and ripple are chosen by position so the list reads as one rounded card. A
 * click on a history row passes its displayed text to the item listener, and a click on the footer
 * goes to the clear listener. Both listeners must be set before any row is clicked, because the
 * holders call them directly.
 */
package com.samsung.android.app.routines.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class HistorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * These listeners belong to this adapter and serve the holders that it creates.
   */
  private OnHistoryClickListener sItemClickListener;
  private OnClearClickListener sClearListener;

  /**
   * This is the adapter's own copy of the items. setItems replaces its contents without notifying,
   * so callers must call notifyDataSetChanged afterwards.
   */
  private final ArrayList<String> historyItems;
  private final Context context;

  public HistorySearchAdapter(Context context) {
    this.context = context;
    this.historyItems = new ArrayList<>();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      View view = LayoutInflater.from(context)
          .inflate(LayoutResources.routine_settings_search_history_layout, parent, false);
      return new HistoryViewHolder(view);
    } else {
      View view = LayoutInflater.from(context)
          .inflate(LayoutResources.routine_settings_search_history_footer, parent, false);
      return new FooterViewHolder(view);
    }
  }

  public void setOnClearListener(OnClearClickListener clickListener) {
    sClearListener = clickListener;
  }

  public void setOnItemClickListener(OnHistoryClickListener clickListener) {
    sItemClickListener = clickListener;
  }

  public void setItems(CopyOnWriteArrayList<String> items) {
    historyItems.clear();
    historyItems.addAll(items);
  }

  @Override public int getItemCount() {
    // One extra position holds the footer, so an empty list still yields a count of 1.
    return historyItems.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    // The footer sits at index size; for example, with 3 items, positions 0 to 2 are history rows
    // and position 3 is the footer.
    if (position == historyItems.size()) {
      return 1;
    }
    return 0;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof HistoryViewHolder && !historyItems.isEmpty()) {
      ((HistoryViewHolder)holder).historyText.setText(historyItems.get(position));
    }

    if (holder instanceof FooterViewHolder) {
      // The footer is hidden when there is no history, since there is nothing to clear.
      holder.itemView.setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // Corners are chosen by position: the first row gets rounded top corners, the last row (always
    // the footer) gets rounded bottom corners, and rows between get square corners. With one item,
    // position 0 is the history row and position 1 is the footer.
    if (position == 0) {
      holder.itemView.setBackground(context.getDrawable(
          DrawableResources.expandable_child_item_round_stroke_corner_top_left_right));
      holder.itemView.setForeground(context.getDrawable(
          DrawableResources.routine_ripple_effect_top));
    } else if (position == getItemCount() - 1) {
      holder.itemView.setBackground(context.getDrawable(
          DrawableResources.expandable_child_item_round_stroke_corner_bottom_left_right));
      holder.itemView.setForeground(context.getDrawable(
          DrawableResources.routine_ripple_effect_bottom));
    } else {
      holder.itemView.setBackground(context.getDrawable(
          DrawableResources.expandable_child_item_round_stroke_corner_none));
      holder.itemView.setForeground(context.getDrawable(
          DrawableResources.routine_ripple_effect));
    }
  }

  protected class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView historyText;

    public HistoryViewHolder(View view) {
      super(view);
      historyText = view.findViewById(ViewIds.search_history_text);
      view.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
      // Sends the text currently shown in this row, which is the item last bound to this holder.
      sItemClickListener.onHistoryClick(view, historyText.getText().toString());
    }
  }

  protected class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public FooterViewHolder(View view) {
      super(view);
      view.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
      sClearListener.onClick(view);
    }
  }

  public interface OnHistoryClickListener {
    void onHistoryClick(View view, String item);
  }

  public interface OnClearClickListener {
    void onClick(View view);
  }
}
