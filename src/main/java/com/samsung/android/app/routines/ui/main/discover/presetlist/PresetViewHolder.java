/*
 * Binds one preset item into a list row: name and hint text, background and ripple, divider, a new
 * badge and a click handler. A click goes first to the RoutineClickListener with the routine, then
 * to the OnSelectListener with the bound position, which the adapter uses to update selection and
 * rebind rows. In tablet mode rows get a rounded background tinted by selection plus 12 dp side
 * margins and padding; otherwise every row shares one background and only the last row hides its
 * divider.
 */
package com.samsung.android.app.routines.ui.main.discover.presetlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.ViewIds;

public class PresetViewHolder extends RecyclerView.ViewHolder {

    private final RoutineClickListener listener;
    private final OnSelectListener callback;
    private final boolean isTablet;

    public PresetViewHolder(View itemView, RoutineClickListener listener, OnSelectListener callback, boolean isTablet) {
        super(itemView);
        this.listener = listener;
        this.callback = callback;
        this.isTablet = isTablet;
    }

    /**
     * Only in tablet mode does the selection state change the tint; the phone background ignores
     * isSelected.
     */
    private Drawable getItemBackground(Context context, boolean isTablet, boolean isSelected) {
        Drawable drawable;
        if (isTablet) {
            drawable = context.getDrawable(DrawableResources.category_child_item_table_round_stroke_conter_all);
            if (isSelected) {
                drawable.setTint(context.getColor(ColorResources.ripple_effect_color));
            } else {
                drawable.setTint(context.getColor(ColorResources.activity_bg));
            }
        } else {
            drawable = context.getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_none);
            drawable.setTint(context.getColor(ColorResources.light_theme_default_background_color));
        }
        return drawable;
    }

    private Drawable getRippleDrawable(Context context) {
        return context.getDrawable(DrawableResources.routine_ripple_effect);
    }

    public void bind(PresetListItem item, int position) {
        final Context context = this.itemView.getContext();
        if (context == null) {
            return;
        }

        final Routine routine = item.getRoutine();
        final TextView title = this.itemView.findViewById(ViewIds.expandable_child_title);
        final TextView desc = this.itemView.findViewById(ViewIds.expandable_child_description);
        final View divider = this.itemView.findViewById(ViewIds.expandable_child_divider);

        title.setText(routine.getName());
        desc.setText(routine.getHint());
        // = for ripple effect
        this.itemView.setBackgroundColor(context.getColor(ColorResources.color_transparent));
        this.itemView.setBackground(getItemBackground(context, isTablet, item.isSelected()));
        this.itemView.setForeground(getRippleDrawable(context));
        divider.setVisibility((item.isLastItem() || isTablet) ? View.GONE : View.VISIBLE);

        TextView newBadge = this.itemView.findViewById(ViewIds.new_badge);
        if (NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET).isSupportedTag(routine.getTag())) {
            newBadge.setVisibility(View.VISIBLE);
        } else {
            newBadge.setVisibility(View.GONE);
        }

        // set click listener for each item
        this.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRoutineClicked(this.itemView, routine);
            }
            // callback is used without a null check; the adapter passes its updateSelection
            // method.
            callback.onSelected(position);
        });

        // = for post-adjust view
        if (isTablet) {
            // The cast relies on the row having been inflated with the RecyclerView as parent, as
            // the adapter does, so its params are RecyclerView.LayoutParams; the top and bottom
            // padding are kept as they were.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            lp.setMarginStart(ViewUtils.dpToPx(12));
            lp.setMarginEnd(ViewUtils.dpToPx(12));

            View textView = this.itemView.findViewById(ViewIds.expandable_child_contents_layout);
            textView.setPadding(ViewUtils.dpToPx(12), textView.getPaddingTop(), ViewUtils.dpToPx(12), textView.getPaddingBottom());
        }
    }

    /**
     * Implemented by the adapter's updateSelection, which receives the clicked row's position.
     */
    interface OnSelectListener {
        void onSelected(int position);
    }
}
