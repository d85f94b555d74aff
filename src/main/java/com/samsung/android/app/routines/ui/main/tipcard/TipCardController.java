package com.samsung.android.app.routines.ui.main.tipcard;

import android.content.Context;
import android.util.SparseArray;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.ui.StringResourceIds;

import java.util.ArrayList;

/**
 * Controller class for tip cards to be displayed in the tip card view
 */

public class TipCardController {
    private final Context context;
    /**
     * Cards are keyed by fixed numbers, and SparseArray keeps its keys sorted. The enable-routine
     * card (0) therefore comes before the custom-service card (30); the adapter shows only the
     * first card.
     */
    private final SparseArray<TipCard> tipCards = new SparseArray<>();

    public TipCardController (Context context) {
        this.context = context;
    }

    /**
     * Returns a Tip card message to ask user wants to be agreed to use Customization Service
     * The description differs on tablets
     */
    private TipCard createCustomServiceCard() {
        TipCard card = new TipCard("tip_custom_service");
        card.setTitle(context.getString(StringResourceIds.routine_tip_customization_service_title));
        if (DeviceUtils.isTablet()) {
            card.setDescription(context.getString(StringResourceIds.routine_tip_customization_service_description_tablet));
        } else {
            card.setDescription(context.getString(StringResourceIds.routine_tip_customization_service_description));
        }
        card.setButtonText(context.getString(StringResourceIds.routine_tip_customization_service_button_text));
        return card;
    }

    /**
     * Returns a Tip card message to notify users that routines are disabled
     */
    private TipCard createEnableRoutineCard() {
        TipCard card = new TipCard("tip_enable_routine");
        card.setTitle(context.getString(StringResourceIds.routine_tip_enable_routines_title));
        card.setDescription(context.getString(StringResourceIds.routine_tip_enable_routines_description));
        card.setButtonText(context.getString(StringResourceIds.turn_on));
        card.setCloseButtonVisible(false);
        return card;
    }

    /*
    Reads boolean value from pref, return true if pref is null
     */
    private boolean readBooleanPref(String key) {
        // A missing pref reads as true, so a card shows until its pref is written. Any stored
        // value other than "true" (case-insensitive) reads as false.
        String strBoolean = Pref.getSharedPrefsData(context, key);
        if (strBoolean != null) {
            return Boolean.parseBoolean(strBoolean);
        }
        return true;
    }

    /*
    Removes pref with a given key
     */
    private void removePref(final String key) {
        // Removes the pref only when a value exists.
        String value = Pref.getSharedPrefsData(context, key);
        if (value != null) {
            Pref.removeSharedPrefsData(context, key);
        }
    }

    /**
     * Gets current available tip cards
     * @return array of tip cards
     */
    public ArrayList<TipCard> getTipCards() {
        // Builds a new list in key order, so changing the returned list leaves the controller's
        // cards untouched.
        ArrayList<TipCard> tipCardList = new ArrayList<>(tipCards.size());
        for (int i = 0; i < tipCards.size(); i++) {
            tipCardList.add(tipCards.valueAt(i));
        }

        return tipCardList;
    }

    /**
     * Checks available card for Customization Service TipCard, and adds it in TipCard List
     * If the tip card already exists in a list, do nothing
     * If it should not show cards, then removes them or null operation
     */
    public void updateCustomServiceTip(boolean isOneUiVersionSupported) {
        boolean isCusServiceTipVisible = readBooleanPref("tip_card_preftip_custom_service");

        // The card shows only when its pref allows it, the version is supported, and the service
        // is enabled but not agreed to. An existing card is kept rather than replaced.
        if (isCusServiceTipVisible && isOneUiVersionSupported && RunestoneServiceStatus.isServiceEnabledButNotAgreed(context)) {
            if (tipCards.get(30) == null) {
                tipCards.put(30, createCustomServiceCard());
            } else {
                RoutineLog.debug("TipCardController", "loadTipCard: TipCard for tag (tip_custom_service) is already in the list.");
            }
        } else {
            // Otherwise the card is dropped. Once the service is agreed to, the visibility pref is
            // removed, so it reads as true again, while the agreement check keeps the card hidden.
            tipCards.delete(30);
            if (isOneUiVersionSupported && RunestoneServiceStatus.isCustomizationServiceAgreed(context)) {
                removePref("tip_card_preftip_custom_service");
            }
        }
    }

    /**
     * Adds tip card notifying that the routine is disabled, and adds it in TipCard List
     * If the tip card already exists in a list, do nothing
     * If it should not show cards, then removes them
     */
    public void updateEnableRoutineTip() {
        // The card is present exactly while routines are disabled. Its close button is hidden, so
        // the user cannot dismiss it.
        boolean isRoutineEnabled = ServiceStatus.isRoutineEnabled(context);

        if (!isRoutineEnabled) {
            if (tipCards.get(0) == null) {
                tipCards.put(0, createEnableRoutineCard());
            } else {
                RoutineLog.debug("TipCardController", "loadTipCard: TipCard for tag (tip_enable_routine) is already in the list.");
            }
        } else {
            tipCards.delete(0);
        }
    }
}
