/*
 * Adapts a list of RecoveryActionItem entries to ListView rows built from the detail card layout;
 * each row shows an icon, a label and an on/off switch. When a selection listener is given, the
 * switch is shown and a tap on the row reports the item id. Without a listener, the switch is
 * hidden and rows do not react to taps. After the caller changes a RoutineAction,
 * updateCheckedState copies its flag into the matching item and redraws the list.
 */
package com.samsung.android.app.routines.ui.builder.recovery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.LayoutResources;

import java.util.List;

class RecoveryActionAdapter extends ArrayAdapter<RecoveryActionItem> {
    private final List<RecoveryActionItem> items;
    private final ItemSelectionListener actionClickListener;

    public RecoveryActionAdapter(@NonNull Context context, List<RecoveryActionItem> items,
                                 ItemSelectionListener listener) {
        super(context, LayoutResources.routine_detail_card_layout, items);
        this.items = items;
        this.actionClickListener = listener;
    }

    @Override
    public RecoveryActionItem getItem(int position) {
        // A null list or an out-of-range position yields null, and getView then returns the row
        // without filling it.
        return (items != null && position >= 0 && items.size() > position) ? items.get(position) : null;
    }

    /**
     * Only an item and action whose ids both equal idToUpdate are changed. For example, with
     * idToUpdate 7 and an action 7 whose extra flag is true, item 7 becomes checked. The method
     * refreshes and returns after the first such match, so nothing happens when no item has that
     * id.
     */
    public void updateCheckedState(List<RoutineAction> actions, int idToUpdate) {
        for(int i = 0; i < actions.size(); i++) {
            for(int j = 0; j < items.size(); j++) {
                if(actions.get(i).getId() == items.get(j).getId() && actions.get(i).getId() == idToUpdate) {
                    items.get(j).setChecked(actions.get(i).getInstance().isExtraFlag());
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final Context context = parent.getContext();
        final RecoveryItemViewHolder holder;
        final View view;

        // Rows are recycled. A newly inflated view stores its holder in its tag, and a reused view
        // reads the holder back instead of looking up its children again.
        if (convertView == null) {
            view = LayoutInflater
                    .from(context)
                    .inflate(LayoutResources.routine_detail_card_layout, parent, false);
            holder = new RecoveryItemViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RecoveryItemViewHolder) view.getTag();
        }

        // Background and divider are reset on every bind because a recycled view may still carry
        // state set for another position, such as the hidden divider of the last row.
        if (holder.containerLayout != null) {
            holder.containerLayout.setBackground(null);
        }
        holder.divider.setVisibility(View.VISIBLE);

        final RecoveryActionItem item = getItem(position);

        if (item == null) return view;

        if(actionClickListener != null) {
            holder.onOffSwitch.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> actionClickListener.onItemSelected(item.getId()));
        } else {
            holder.onOffSwitch.setVisibility(View.GONE);
        }

        // The switch only mirrors the checked state; because it is not clickable, taps reach the
        // row's click listener instead.
        holder.onOffSwitch.setClickable(false);
        holder.onOffSwitch.setChecked(item.isChecked());

        final Drawable icon = item.getIcon();
        if (icon != null) {
            holder.iconView.setColorFilter(
                    context.getColor(ColorResources.add_item_icon_tint_color),
                    PorterDuff.Mode.SRC_IN
            );
            holder.iconView.setImageDrawable(icon);
        }

        final String text = item.getLabel();
        holder.tpoImageContainer.setVisibility(View.GONE);
        // The last row hides its divider, which was made visible above for all rows.
        if(position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        }

        holder.bubbleText.setVisibility(View.GONE);
        holder.labelText.setText(text);
        holder.labelText.setMaxLines(5);

        return view;
    }
}
