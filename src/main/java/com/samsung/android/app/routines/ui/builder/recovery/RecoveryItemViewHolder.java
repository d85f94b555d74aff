/*
 * Caches the child views of one recovery list row, looked up once by id when the row is inflated.
 * RecoveryActionAdapter can then rebind a recycled row without searching its view tree again.
 */
package com.samsung.android.app.routines.ui.builder.recovery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.app.routines.ui.ViewIds;

class RecoveryItemViewHolder {
    /**
     * The adapter checks this field for null before using it; it uses the other fields directly.
     */
    final LinearLayout containerLayout;
    final TextView labelText;
    final TextView bubbleText;
    final SwitchCompat onOffSwitch;
    final ImageView iconView;
    final View divider;
    final ViewGroup tpoImageContainer;

    public RecoveryItemViewHolder(View view) {
        containerLayout = view.findViewById(ViewIds.routine_add_item_text_container);
        labelText = view.findViewById(ViewIds.label_text);
        bubbleText = view.findViewById(ViewIds.bubble_text);
        iconView = view.findViewById(ViewIds.icon_image_view);
        tpoImageContainer = view.findViewById(ViewIds.routine_main_vaild_tpo_img_container);
        divider = view.findViewById(ViewIds.item_divider);
        onOffSwitch = view.findViewById(ViewIds.on_off_switch);
    }
}
