/*
 * Shows a list of items, each with an image, label and radio button, and tracks a single selection
 * that can also be cleared. Each item's own checked flag drives its radio button in bindView, and
 * selectedPosition records which item holds the flag. A click updates both, tells the
 * SelectionListener the new position (or -1), and redraws the list. Images load through the Glide
 * RequestManager passed in, with a placeholder and a cross-fade.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;

import java.util.ArrayList;

class RadioImageAdapter extends ArrayAdapter<AvailableSpotifyItem> {
    private final RequestManager requestManager;
    private final SelectionListener selectionListener;
    /**
     * -1 means nothing is selected; any other value is the index of the one item whose checked
     * flag is true.
     */
    private int selectedPosition = -1;

    interface SelectionListener {
        void onSelectionChanged(int selectedPosition);
    }

    private static class ItemHolder {
        ImageView image;
        RadioButton radio;
        TextView label;
        /**
         * Rewritten on every bind, so a recycled row's click maps to the item it currently shows,
         * not the one it was first inflated for.
         */
        int position;
    }

    public RadioImageAdapter(Context context, ArrayList<AvailableSpotifyItem> items, RequestManager requestManager, SelectionListener listener) {
        super(context, Layout.config_ui_list_item_with_image_text, items);

        this.requestManager = requestManager;
        this.selectionListener = listener;
    }

    // Toggles the clicked item; clicking the selected item clears the selection
    private void onItemClicked(View view) {
        ItemHolder holder = (ItemHolder) view.getTag();
        int position = holder.position;
        // Example: if row 2 is selected and row 2 is clicked, isChecked is false; if row 3 is
        // clicked instead, isChecked is true.
        boolean isChecked = position != selectedPosition;

        RadioButton radioButton = view.findViewById(ResourceIds.radio_btn);
        radioButton.setChecked(isChecked);

        // The old item is cleared before the new one is set. In the same-row case both calls hit
        // one item and it ends unchecked, so at most one item stays checked.
        if (selectedPosition != -1) {
            getItem(selectedPosition).setChecked(false);
        }
        getItem(position).setChecked(isChecked);

        // Continuing the example: clicking row 2 again gives -1, clicking row 3 gives 3, and the
        // listener receives that value.
        selectedPosition = isChecked ? position : -1;
        selectionListener.onSelectionChanged(selectedPosition);
        // Only the clicked row's radio was set directly; the redraw lets bindView update the
        // previously selected row from its cleared flag.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ItemHolder holder;

        View mainView = contentView;
        if (contentView == null) {
            holder = new ItemHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            mainView = inflater.inflate(Layout.config_ui_list_item_with_image_text, parent, false);

            holder.image = mainView.findViewById(ResourceIds.image);
            holder.label = mainView.findViewById(ResourceIds.label);
            holder.radio = mainView.findViewById(ResourceIds.radio_btn);
            mainView.setTag(holder);
        } else {
            holder = (ItemHolder) contentView.getTag();
        }

        holder.position = position;
        bindView(holder, position);
        mainView.setOnClickListener(view -> onItemClicked(view));

        return mainView;
    }

    private void bindView(ItemHolder holder, int position) {
        AvailableSpotifyItem item = getItem(position);

        // A null item leaves the row's views as they are.
        if (item == null) {
            return;
        }

        holder.radio.setChecked(item.isChecked());

        holder.label.setText(item.getLabel());

        RequestOptions options = new RequestOptions()
                .placeholder(DrawableRes.routine_spotify_action_place_holder);

        // The placeholder drawable shows until the icon loads, after which the image cross-fades
        // in.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(item.getIcon()).apply(options);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(holder.image);

        ((ViewGroup.MarginLayoutParams) holder.image.getLayoutParams()).setMarginStart(0);
    }

    /**
     * Returns null when selectedPosition is -1, otherwise the item at that index.
     */
    public AvailableSpotifyItem getSelectedItem() {
        return selectedPosition == -1 ? null : getItem(selectedPosition);
    }
}
