/*
 * Backs a RecyclerView of preset routines, wrapping each routine in a PresetListItem and binding
 * it through PresetViewHolder, which reports clicks back through updateSelection. In single-select
 * mode a click clears every selected item, marks the clicked one and redraws both the old and the
 * new row.
 */
package com.samsung.android.app.routines.ui.main.discover.presetlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.ui.LayoutResources;

import java.util.ArrayList;
import java.util.List;

class PresetListAdapter extends RecyclerView.Adapter<PresetViewHolder> {

    private final RoutineClickListener listener;
    private List<PresetListItem> items = new ArrayList<>();
    private final boolean singleSelect;

    PresetListAdapter(RoutineClickListener listener, boolean singleSelect) {
        this.listener = listener;
        this.singleSelect = singleSelect;
    }

    private void updateSelection(int selectedPosition) {
        if (singleSelect) {
            // prePosition keeps -1 when no item was selected before.
            int prePosition = -1;
            for (int i = 0; i < items.size(); i++) {
                PresetListItem item = items.get(i);
                if (item.isSelected()) {
                    item.setSelected(false);
                    prePosition = i;
                }
            }
            PresetListItem presetListItem = items.get(selectedPosition);
            presetListItem.setSelected(true);

            notifyItemChanged(prePosition); // notify to adapter the deselected item
        }
        // Without single-select the item's selection flag is left alone and only its row is
        // rebound.
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(PresetViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(LayoutResources.routine_settings_recommend_expandable_child_layout, viewGroup, false);
        // The single-select flag is passed in as the holder's tablet flag, so the selection
        // highlight and the tablet styling switch on together.
        return new PresetViewHolder(itemView, listener,this::updateSelection, singleSelect);
    }

    void setRoutines(List<Routine> routines) {
        // Replaces the list with new items built from the routines and redraws every row.
        items = PresetListItem.createItems(routines);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
