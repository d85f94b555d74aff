/*
 * Holds the data of one tip card: its tag, title, description, button label and whether a close
 * button is shown. The static constants pair each card kind with an integer order and a string
 * tag. TipCardController uses the order as its SparseArray key, so the order decides the position
 * among cards. The tag, appended to TIP_CARD_PREF, forms the shared-preferences key read to decide
 * whether the card may still be shown. The tag is also set on the card's buttons by
 * TipCardListAdapter so clicks report which card they came from.
 */
package com.samsung.android.app.routines.settings.tip;

public class TipCard {

    // IMPORTANT : DO NOT CHANGE ORDER 8 -> 0 !!
    public static final int TIP_CARD_ORDER_ENABLE_ROUTINE = 0;
    /**
     * These values are the SparseArray keys in TipCardController, which returns cards in ascending
     * key order, so renumbering changes which card comes first and, since the adapter shows one
     * card, which card is visible.
     */
    public static final int TIP_CARD_ORDER_SAMSUNG_ACCOUNT = 1;
    public static final int TIP_CARD_ORDER_CUSTOMIZATION_SERVICE = 2;
    public static final int TIP_CARD_ORDER_LOCATION_ON = 3;

    public static final int TIP_CARD_ORDER_TURN_OFF_POWER_MODE = 4; // do not used anymore.
    public static final int TIP_CARD_ORDER_ADD_PLACE = 5;
    public static final int TIP_CARD_ORDER_IMPROVE_LOCATION_ACCURACY = 6;
    public static final int TIP_CARD_ORDER_TURN_ON_SCANNING_WIFI = 7;
    public static final int TIP_CARD_ORDER_ADD_ROUTINES_ICON = 8;

    /**
     * Each tag is both the identity passed to click listeners and the suffix of a preference key,
     * e.g. TIP_CARD_PREF + TIP_CARD_TAG_ADD_PLACE gives "tip_card_preftip_add_place".
     */
    public static final String TIP_CARD_TAG_ENABLE_ROUTINE =  "tip_enable_routine";
    public static final String TIP_CARD_TAG_SAMSUNG_ACCOUNT = "tip_samsung_account";
    public static final String TIP_CARD_TAG_CUSTOMIZATION_SERVICE = "tip_custom_service";
    public static final String TIP_CARD_TAG_LOCATION_ON = "tip_location_on";

    public static final String TIP_CARD_TAG_TURN_OFF_POWER_MODE = "tip_turn_off_psm"; // do not used anymore.
    public static final String TIP_CARD_TAG_ADD_PLACE = "tip_add_place";
    public static final String TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY = "tip_improve_location_accuracy";
    public static final String TIP_CARD_TAG_TURN_ON_SCANNING_WIFI = "tip_scanning_wifi";
    public static final String TIP_CARD_TAG_ADD_ROUTINES_ICON = "tip_add_routine_icon";

    // Tip card pref
    public static final String TIP_CARD_PREF = "tip_card_pref";

    /**
     * The text fields stay null until set; the one-argument constructor sets only the tag.
     */
    private String mTitle;
    private String mDescription;
    private String mButtonTitle;
    private String mTag;
    /**
     * Defaults to true; the routine-enable card built in TipCardController turns it off so that
     * card cannot be dismissed.
     */
    private boolean mIsSupportCloseButton = true;

    public TipCard(String tipTag) {
        mTag = tipTag;
    }

    public TipCard(String tipTag, String tipTitle, String tipDescription, String tipButtonTitle) {
        mTag = tipTag;
        mTitle = tipTitle;
        mDescription = tipDescription;
        mButtonTitle = tipButtonTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getButtonTitle() {
        return mButtonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        mButtonTitle = buttonTitle;
    }

    /**
     * Compared with equals in TipCardListAdapter.getItemByTag, so a card's tag should be non-null.
     */
    public String getTag() { return mTag; }

    public void setTag(String tag) { mTag = tag; }

    public boolean isSupportCloseButton() {
        return mIsSupportCloseButton;
    }

    public void setIsSupportCloseButton(boolean isSupportCloseButton) {
        mIsSupportCloseButton = isSupportCloseButton;
    }
}
