/*
 * Shows the fixed palette from GuiUtil.colorItems as a RecyclerView of icons and tracks one chosen
 * entry by its drawable resource id. The list is filled once in the constructor. Each bound row
 * gets a check-mark foreground when its id equals the selection and showSelection is on, and a
 * borderless ripple otherwise. A tap stores that row's id, calls the optional external click
 * listener, then rebinds every row so the check mark moves.
 */
package com.samsung.android.app.routines.ui.builder.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.ArrayList;

class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /**
     * Copied from GuiUtil.colorItems at construction; its order defines the adapter positions.
     */
    private final ArrayList<ColorItem> items = new ArrayList<>();
    /**
     * Holds an item's drawable resource id (iconRes), not a color value, and is matched against
     * iconRes by plain equality.
     */
    private int selectedColor;
    /**
     * When false, no row shows the check mark, not even the selected one.
     */
    private boolean showSelection = true;
    private View.OnClickListener itemClickListener = null;
    Context context;

    public ColorAdapter(Context context) {
        this.context = context;
        loadColors();
    }

    private void loadColors() {
        items.clear();
        for (GuiUtil.ColorItem item : GuiUtil.colorItems) {
            ColorItem i = new ColorItem(item.getColorRes(), item.getNameRes());
            items.add(i);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Returns the position of the first item whose iconRes equals the selection, or -1 when none
     * does, for example when the selection was never set to an id from the palette.
     */
    public int findSelectedPosition() {
        for (ColorItem item : items) {
            if (item.iconRes == selectedColor) return items.indexOf(item);
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        ColorItem item = items.get(position);

        final int color = item.iconRes;

        holder.icon.setForeground((color == selectedColor && showSelection)
                ? context.getDrawable(DrawableResources.ic_bg_color_ic_check)
                : context.getDrawable(DrawableResources.ripple_background_borderless));
        holder.icon.setImageDrawable(context.getDrawable(item.iconRes));
        // The selection is stored before the external listener runs, so that listener can already
        // read the new value through getSelectedColor. notifyDataSetChanged then rebinds all rows,
        // so the previously selected row loses its check mark.
        holder.icon.setOnClickListener(view -> {
            setSelectedColor(color);
            if (itemClickListener != null) {
                itemClickListener.onClick(view);
            }
            notifyDataSetChanged();
        });

        holder.icon.setContentDescription(context.getString(item.labelRes));
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(LayoutResources.routine_icon_bg_color_list_item, parent, false);
        return new ColorViewHolder(item);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    /**
     * Only stores the value. When the selection changes outside a row click, the caller must
     * refresh the list for the change to show.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.background_color_image);
        }
    }

    public static class ColorItem {
        int iconRes;
        int labelRes;

        ColorItem(int iconRes, int labelRes) {
            this.iconRes = iconRes;
            this.labelRes = labelRes;
        }
    }
}
