/*
 * Decides which tip cards to show and keeps them in one tag-keyed map that lasts across calls.
 * Each load method checks its own conditions through TipCardPolicy, preferences and static
 * helpers. When the conditions fail it removes its tag; when they pass it inserts a TipCard with
 * the matching order, or only logs if the tag is already present. loadAllTips runs them in one
 * pass, reads the background-policy flag once, and skips the five location tips when the routine
 * feature is enabled.
 */
package com.samsung.android.app.routines.ui.main.tipcard2

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.aod.RegionUtils
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus

class TipCardLoader(private val tipCardPolicy: TipCardPolicy) {
    /**
     * The map is the same instance on every call, so cards persist between passes; it keeps no
     * order itself, and each card carries its own order value.
     */
    private var tipCards: HashMap<String, TipCard> = HashMap()

    fun loadAddPlaceTip(context: Context, hasCustomServiceConsent: Boolean) {
        // The card shows only when the preference is on, consent is true and isDataPolicyAllowed
        // is false; e.g. preference on, consent true and data policy true removes it. loadAllTips
        // passes the background flag as consent.
        if (!tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_ADD_PLACE)
            || !hasCustomServiceConsent
            || tipCardPolicy.isDataPolicyAllowed(context)
        ) {
            tipCards.remove(TipCard.TIP_CARD_TAG_ADD_PLACE)
            return
        }

        // An entry already present is kept as it is, so repeated loads never duplicate or reset a
        // card.
        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_ADD_PLACE)) {
            RoutineLog.info(TAG, "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_ADD_PLACE}) is already in the list.")
        } else {
            tipCards[TipCard.TIP_CARD_TAG_ADD_PLACE] = TipCard(TipCard.TIP_CARD_TAG_ADD_PLACE, TipCard.TIP_CARD_ORDER_ADD_PLACE)
        }
    }

    fun loadAddRoutineIconTip(context: Context) {
        // The card shows while its preference is on and the add-icon app screen is not enabled.
        if (!tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON) ||
            tipCardPolicy.isAddIconAppScreenEnabled(context)
        ) {
            tipCards.remove(TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON)
            return
        }

        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON)) {
            RoutineLog.info(
                TAG,
                "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON}) is already in the list."
            )
        } else {
            tipCards[TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON] = TipCard(TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON, TipCard.TIP_CARD_ORDER_ADD_ROUTINES_ICON)
        }
    }

    fun loadCustomServiceTip(context: Context, backgroundUsagePolicyAllowed: Boolean) {
        // The card needs its preference on, background use allowed, and a service that is enabled
        // but not agreed to; any one failing removes it.
        if (!tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE) ||
            !backgroundUsagePolicyAllowed ||
            !RunestoneServiceStatus.isServiceEnabledButNotAgreed(context)
        ) {
            tipCards.remove(TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE)
            return
        }

        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE)) {
            RoutineLog.info(
                TAG,
                "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE}) is already in the list."
            )
        } else {
            tipCards[TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE] =
                TipCard(TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE, TipCard.TIP_CARD_ORDER_CUSTOMIZATION_SERVICE)
        }
    }

    fun loadImproveLocationTip(context: Context) {
        // Returns before touching the map, so on such devices this tip is neither added nor
        // removed and any earlier entry stays.
        if (tipCardPolicy.isDeviceSupported()) {
            RoutineLog.info(TAG, "when model is chinamodel, do not show improve location accuracy tip card")
            return
        }

        if (!tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY) ||
            !tipCardPolicy.shouldShowGoogleAccuracyTip(context)
        ) {
            tipCards.remove(TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY)
            return
        }

        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY)) {
            RoutineLog.info(
                TAG,
                "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY}) is already in the list."
            )
        } else {
            tipCards[TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY] =
                TipCard(TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY, TipCard.TIP_CARD_ORDER_IMPROVE_LOCATION_ACCURACY)
        }
    }

    fun loadLocationOnTip(context: Context) {
        // The card shows only while location mode is off and its preference is on.
        if (!tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_LOCATION_ON) ||
            tipCardPolicy.isLocationModeOn(context)
        ) {
            tipCards.remove(TipCard.TIP_CARD_TAG_LOCATION_ON)
            return
        }

        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_LOCATION_ON)) {
            RoutineLog.info(
                TAG,
                "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_LOCATION_ON}) is already in the list."
            )
        } else {
            tipCards[TipCard.TIP_CARD_TAG_LOCATION_ON] =
                TipCard(TipCard.TIP_CARD_TAG_LOCATION_ON, TipCard.TIP_CARD_ORDER_LOCATION_ON)
        }
    }

    fun loadLocationPermissionTip(context: Context) {
        // The region check runs first, so outside that region the preference and GPS plugin state
        // are never read and the card is removed.
        if (!RegionUtils.isAustralia() ||
            !tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_LOCATION_PERMISSION) ||
            !tipCardPolicy.isGpsPluginDisabled(context)
        ) {
            tipCards.remove(TipCard.TIP_CARD_TAG_LOCATION_PERMISSION)
            return
        }

        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_LOCATION_PERMISSION)) {
            RoutineLog.info(
                TAG,
                "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_LOCATION_PERMISSION}) is already in the list."
            )
        } else {
            tipCards[TipCard.TIP_CARD_TAG_LOCATION_PERMISSION] =
                TipCard(TipCard.TIP_CARD_TAG_LOCATION_PERMISSION, TipCard.TIP_CARD_ORDER_LOCATION_PERMISSION)
        }
    }

    fun loadEnableRoutineTip(context: Context) {
        // No preference check applies: the card shows whenever isPolicyActive is false and is
        // removed once it is true.
        if (tipCardPolicy.isPolicyActive(context)) {
            tipCards.remove(TipCard.TIP_CARD_TAG_ENABLE_ROUTINE)
            return
        }

        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_ENABLE_ROUTINE)) {
            RoutineLog.info(
                TAG,
                "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_ENABLE_ROUTINE}) is already in the list."
            )
        } else {
            tipCards[TipCard.TIP_CARD_TAG_ENABLE_ROUTINE] =
                TipCard(TipCard.TIP_CARD_TAG_ENABLE_ROUTINE, TipCard.TIP_CARD_ORDER_ENABLE_ROUTINE)
        }
    }

    fun loadSamsungAccountTip(context: Context, backgroundUsagePolicyAllowed: Boolean) {
        // The layout is reversed: it adds when the preference is on and background use is not
        // allowed, otherwise it removes. The custom-service tip needs background use allowed, so
        // after a loadAllTips pass the two never coexist.
        if (tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT) &&
            !backgroundUsagePolicyAllowed
        ) {
            if (tipCards.containsKey(TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT)) {
                RoutineLog.info(
                    TAG,
                    "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT}) is already in the list."
                )
            } else {
                tipCards[TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT] =
                    TipCard(TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT, TipCard.TIP_CARD_ORDER_SAMSUNG_ACCOUNT)
            }
            return
        }

        tipCards.remove(TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT)
    }

    /**
     * A null context returns the map unchanged. Each call touches its own key, so the order of the
     * calls does not change the result.
     */
    fun loadAllTips(context: Context?): HashMap<String, TipCard> {
        if (context != null) {
            // Read once, so the account, custom-service and add-place tips see the same value
            // within a pass.
            val backgroundAllowed = tipCardPolicy.isBackgroundPolicyAllowed(context)
            loadEnableRoutineTip(context)
            loadSamsungAccountTip(context, backgroundAllowed)
            loadCustomServiceTip(context, backgroundAllowed)

            // When the feature is enabled, these five are not run, so their entries from an
            // earlier pass are neither added nor removed.
            if (!tipCardPolicy.isRoutineFeatureEnabled(context)) {
                loadLocationOnTip(context)
                loadAddPlaceTip(context, backgroundAllowed)
                loadImproveLocationTip(context)
                loadScanningWifiTip(context)
                loadLocationPermissionTip(context)
            }

            loadAddRoutineIconTip(context)
        }

        // Returns the live field rather than a copy, so later loads change the map that callers
        // hold.
        return tipCards
    }

    fun loadScanningWifiTip(context: Context) {
        // The card shows while its preference is on and the policy says the Wi-Fi scan tip is due.
        if (!tipCardPolicy.isPrefEnabled(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI) ||
            !tipCardPolicy.shouldShowWifiScanTip(context)
        ) {
            tipCards.remove(TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI)
            return
        }

        if (tipCards.containsKey(TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI)) {
            RoutineLog.info(
                TAG,
                "loadTipCard: TipCard for tag (${TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI}) is already in the list."
            )
        } else {
            tipCards[TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI] =
                TipCard(TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI, TipCard.TIP_CARD_ORDER_TURN_ON_SCANNING_WIFI)
        }
    }

    companion object {
        private const val TAG = "TipCardLoader"
    }
}
