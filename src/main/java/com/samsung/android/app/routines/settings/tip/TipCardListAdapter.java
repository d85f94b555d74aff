/*
 * Binds TipCard objects to rows inflated from routine_tip_card_layout. getView fills each row's
 * text and stores the card's tag on both buttons. The two listener interfaces then receive that
 * tag on click. getCount reports at most one row, so the ListView shows only the first card of the
 * list. The enable flag given at construction dims the card and disables its buttons.
 * setDimTipCard toggles the overlay of the row bound most recently.
 */
package com.samsung.android.app.routines.settings.tip;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.app.routines.R;

import java.util.List;
import com.samsung.android.app.routines.platform.ViewShapes;

public class TipCardListAdapter extends ArrayAdapter<TipCard> {

    private Context context = null;
    /**
     * The list reference passed in, also given to ArrayAdapter; getCount, getItem, getView and
     * getItemByTag read this reference, so changes made to that list are seen here.
     */
    private List<TipCard> list = null;
    private boolean mTipCardEnable;

    /**
     * Listeners are read at click time, so they may be set before or after rows are bound; while
     * null, clicks are ignored.
     */
    private TipcardCloseButtonClickListener sCloseButtonClickListener;
    private TipcardSettingButtonClickListener sSettingButtonClickListener;
    /**
     * Overlay from the row last bound in getView; null until then, so setDimTipCard before the
     * first bind does nothing.
     */
    private LinearLayout mTipCardDimLayout;

    public TipCardListAdapter(@NonNull Context context, @LayoutRes int resource,
                              @NonNull List<TipCard> objects, boolean tipcardEnable) {
        super(context, resource, objects);

        this.context = context;
        this.list = objects;
        this.mTipCardEnable = tipcardEnable;
    }

    public void setOnSettingButtonClickListener(TipcardSettingButtonClickListener listener) {
        sSettingButtonClickListener = listener;
    }

    public void setOnCloseButton(TipcardCloseButtonClickListener listener) {
        sCloseButtonClickListener = listener;
    }

    public void setDimTipCard(boolean dim) {
        if (mTipCardDimLayout != null) {
            mTipCardDimLayout.setVisibility(dim ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused, and every view state below is set again on each bind so no tag
        // or visibility from a previous card carries over.
        if(convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.routine_tip_card_layout, parent, false);
        }

        RelativeLayout cardContainterView = (RelativeLayout) convertView.findViewById(R.id.routine_tip_card_container);
        TextView titleView = (TextView) convertView.findViewById(R.id.tip_title);
        TextView descriptionView = (TextView) convertView.findViewById(R.id.tip_description);
        TextView settingButtonView = (TextView) convertView.findViewById(R.id.tip_setting_button);
        ImageView closeButton = (ImageView) convertView.findViewById(R.id.tip_close_button);
        mTipCardDimLayout = (LinearLayout) convertView.findViewById(R.id.routine_tip_card_list_dim);

        closeButton.setColorFilter(context.getColor(R.color.tip_close_button_color), PorterDuff.Mode.SRC_ATOP);

        TipCard infoTipCard = list.get(position);
        // A disabled adapter draws the card at 60% opacity.
        cardContainterView.setAlpha(mTipCardEnable? 1 : (float)0.6);
        titleView.setText(infoTipCard.getTitle());
        descriptionView.setText(infoTipCard.getDescription());
        settingButtonView.setText(infoTipCard.getButtonTitle());
        // Keeping the tag on the view lets the click handlers report the card without capturing
        // its position.
        settingButtonView.setTag(infoTipCard.getTag());
        closeButton.setTag(infoTipCard.getTag());

        ViewShapes.setButtonShape(settingButtonView, true, context.getColor(R.color.tip_card_bg_color));

        settingButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sSettingButtonClickListener != null) {
                    String tipCardTag = (String) v.getTag();
                    sSettingButtonClickListener.onClick(tipCardTag);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sCloseButtonClickListener != null) {
                    String tipCardTag = (String) v.getTag();
                    sCloseButtonClickListener.onClick(tipCardTag);
                }
            }
        });

        // Set in both branches because a recycled row may come from a card with the other setting.
        if (!infoTipCard.isSupportCloseButton()) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        // Applied last so the enable flag overrides the clickable state the click listeners just
        // set.
        setTipCardEnable(convertView);

        return convertView;
    }

    @Override
    public int getCount() {
        if (list == null) return 0;
        // Any non-empty list reports one row, e.g. three cards still give a count of 1, so only
        // position 0 is bound.
        if (list.size() > 0) return 1;
        return 0;
    }

    @Nullable
    @Override
    public TipCard getItem(int position) {
        // A position past the end returns null instead of throwing.
        if (list != null && list.size() > position) {
            return list.get(position);
        } else return null;
    }

    /**
     * An empty or null tag returns null; the search covers the whole list, not only the one card
     * shown, and returns the first match.
     */
    public TipCard getItemByTag(String tag) {
        if (TextUtils.isEmpty(tag)) return null;
        if (list != null && list.size() > 0) {
            for (TipCard mTipcard : list) {
                if (mTipcard.getTag().equals(tag)) {
                    return mTipcard;
                }
            }
        }

        return null;
    }

    public interface TipcardCloseButtonClickListener {
        void onClick(String tipCardTag);
    }

    public interface TipcardSettingButtonClickListener {
        void onClick(String tipCardTag);
    }

    /**
     * Public so a caller can reapply the stored flag to a row; it sets the row and both buttons
     * from the same value.
     */
    public void setTipCardEnable(View convertView) {
        convertView.setEnabled(mTipCardEnable);
        convertView.findViewById(R.id.tip_setting_button).setClickable(mTipCardEnable);
        convertView.findViewById(R.id.tip_setting_button).setEnabled(mTipCardEnable);
        convertView.findViewById(R.id.tip_setting_button).setFocusable(mTipCardEnable);
        convertView.findViewById(R.id.tip_close_button).setClickable(mTipCardEnable);
        convertView.findViewById(R.id.tip_close_button).setFocusable(mTipCardEnable);
        convertView.findViewById(R.id.tip_close_button).setEnabled(mTipCardEnable);
    }
}
