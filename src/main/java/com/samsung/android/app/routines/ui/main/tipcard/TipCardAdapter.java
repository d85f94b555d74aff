/*
 * Feeds tip cards to a list but reports at most one row, so only the first card in the list is
 * drawn. Each bind fills the row from its TipCard and stores the card's tag on both buttons, so
 * the click listeners can report which card was tapped. It also applies the enabled flag fixed at
 * construction to the text and buttons. Listeners are read when a button is clicked, so they may
 * be set before or after views exist.
 */
package com.samsung.android.app.routines.ui.main.tipcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.samsung.android.app.routines.platform.ViewShapes;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DimenResIds;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.List;

/**
 * Adapter class to bind data from array of TipCard and Draw view from them
 */

public class TipCardAdapter extends ArrayAdapter<TipCard> {
    private OnSettingClickListener settingClickListener = null;
    private OnCloseClickListener closeClickListener = null;
    private final Context context;
    private final List<TipCard> tipCards;
    /**
     * Set only in the constructor; every bound row is enabled or disabled as a whole by this one
     * value.
     */
    private boolean enabled;

    public interface OnSettingClickListener {
        void onSettingClick(String tag);
    }

    public interface OnCloseClickListener {
        void onClose(String tag);
    }

    public TipCardAdapter(Context context, int resource, List<TipCard> tipCards, boolean enabled) {
        super(context, resource, tipCards);

        this.context = context;
        this.tipCards = tipCards;
        this.enabled = enabled;
    }

    @Override
    public TipCard getItem(int position) {
        // Positions past the end return null rather than throwing.
        if (tipCards != null && tipCards.size() > position) {
            return tipCards.get(position);
        }
        return null;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeClickListener = listener;
    }

    public void setOnSettingClickListener(OnSettingClickListener listener) {
        settingClickListener = listener;
    }

    /**
     * Applies the adapter-wide enabled flag to the row and to the click, focus and enabled states
     * of both buttons.
     */
    public void setViewsEnabled(View view) {
        view.setEnabled(enabled);
        view.findViewById(ViewIds.tip_setting_button).setClickable(enabled);
        view.findViewById(ViewIds.tip_setting_button).setEnabled(enabled);
        view.findViewById(ViewIds.tip_setting_button).setFocusable(enabled);
        view.findViewById(ViewIds.tip_close_button).setClickable(enabled);
        view.findViewById(ViewIds.tip_close_button).setFocusable(enabled);
        view.findViewById(ViewIds.tip_close_button).setEnabled(enabled);
    }

    // Only the first tip card is shown
    @Override
    public int getCount() {
        if (tipCards == null) {
            return 0;
        }
        return (tipCards.size() > 0) ? 1 : 0;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(LayoutResources.routine_tip_card_layout, parent, false);
        }

        TextView titleView = view.findViewById(ViewIds.tip_title);
        TextView descriptionView = view.findViewById(ViewIds.tip_description);
        // The description's original padding is saved in its tag on the first bind, because the
        // no-title branch overwrites it and a recycled row must be able to restore it. For
        // example, a row bound without a title gets padding (0, 0, side, 0) and regains the saved
        // values when later bound with one.
        if (descriptionView.getTag() == null) {
            descriptionView.setTag(new int[] {descriptionView.getPaddingLeft(), descriptionView.getPaddingTop(),
                    descriptionView.getPaddingRight(), descriptionView.getPaddingBottom()});
        }
        TextView settingButton = view.findViewById(ViewIds.tip_setting_button);
        TextView closeButton = view.findViewById(ViewIds.tip_close_button);

        // getCount is at most 1, so position is 0 here.
        TipCard tipCard = tipCards.get(position);
        String title = tipCard.getTitle();

        titleView.setEnabled(enabled);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            descriptionView.setPadding(0, 0, context.getResources().getDimensionPixelSize(DimenResIds.tip_card_layout_padding_side), 0);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(tipCard.getTitle());
            int[] padding = (int[]) descriptionView.getTag();
            descriptionView.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }

        descriptionView.setText(tipCard.getDescription());
        descriptionView.setEnabled(enabled);

        settingButton.setText(tipCard.getButtonText());
        settingButton.setTag(tipCard.getTag());
        closeButton.setTag(tipCard.getTag());

        ViewShapes.setButtonShape(settingButton, true, context.getColor(ColorResources.tip_card_bg_color));
        // Listeners are reset on every bind, and the tag is read from the clicked view, so a
        // recycled row reports the card it now shows.
        settingButton.setOnClickListener((View v) -> {
            if (settingClickListener != null) {
                String tag = (String) v.getTag();
                settingClickListener.onSettingClick(tag);
            }
        });

        closeButton.setOnClickListener((View v) -> {
            if (closeClickListener != null) {
                String tag = (String) v.getTag();
                closeClickListener.onClose(tag);
            }
        });

        // Both visibilities are set because a recycled row may carry the other state.
        if (!tipCard.isCloseButtonVisible()) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        // Runs last so the enabled flag overrides any enabled state set above.
        setViewsEnabled(view);

        return view;
    }
}
