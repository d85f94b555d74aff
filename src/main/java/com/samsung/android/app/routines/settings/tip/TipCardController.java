/*
 * Decides which tip cards the routine settings screen shows, from device settings, account state
 * and stored preferences. loadTipCard runs the per-card loaders, each of which either adds its
 * card under its TIP_CARD_ORDER key if that key is empty or deletes the key. Repeated calls
 * therefore refresh the set without duplicates and keep existing card objects. A card's shown or
 * dismissed state is read from shared preferences under TIP_CARD_PREF plus its tag, where a
 * missing value means show. getTipcardList then copies the cards out in ascending order key.
 */
package com.samsung.android.app.routines.settings.tip;

import android.content.Context;
import android.provider.Settings;
import android.util.SparseArray;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class TipCardController {
    private final String TAG = TipCardController.class.getSimpleName();
    /**
     * Keyed by TIP_CARD_ORDER values; SparseArray keeps keys sorted, so valueAt(i) walks cards
     * from lowest to highest order, and each key holds at most one card.
     */
    private SparseArray<TipCard> mTipCardList = new SparseArray<>();
    private Context mContext;

    public TipCardController(Context context) {
        mContext = context;
    }

    /**
     * Returns a new ArrayList on each call, so later loads do not change a list already handed
     * out, though the TipCard objects themselves are shared.
     */
    public ArrayList<TipCard> getTipcardList() {
        ArrayList<TipCard> cardList = new ArrayList<>(mTipCardList.size());

        for (int i = 0; i < mTipCardList.size(); i++) {
            cardList.add(mTipCardList.valueAt(i));
        }

        return cardList;
    }

    /**
     * Public so callers can refresh only this card; it is present exactly while the routine
     * service is disabled. An existing card is kept rather than rebuilt, so its strings are not
     * reloaded.
     */
    public void loadRoutineEnableTipCard() {
        if (!Utils.isRoutineServiceEnable(mContext)) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_ENABLE_ROUTINE) == null) {
                TipCard enableRoutineTipCard = getRoutineEnableTipCard();
                int key = TipCard.TIP_CARD_ORDER_ENABLE_ROUTINE;
                mTipCardList.put(key, enableRoutineTipCard);
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_ENABLE_ROUTINE + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_ENABLE_ROUTINE);
        }
    }

    /**
     * isSignedIn is read once and handed to three loaders so they agree on account state. Call
     * order here does not affect display order, which the keys decide. On tablets the account,
     * customization and add-place loaders are skipped, so their entries are neither added nor
     * removed.
     */
    public void loadTipCard() {
        // Load Tip Card
        boolean isSignedIn = TipCardUtils.checkSamsungAccountLoggedIn(mContext);
        loadRoutineEnableTipCard();

        if (!Utils.isTabletModel()) {
            loadSamsungAccountTipCard(isSignedIn);
            loadCustomizationServiceOnTipCard(isSignedIn);
        }

        loadLocationOnTipCard();

        if (!Utils.isTabletModel()) {
            loadAddPlaceTipCard(isSignedIn);
        }
        loadAddRoutineIconTipCard();
        loadTurnOnWifiScanningTipCard();
        loadImproveLocationAccuracy();
    }

    /**
     * The card is kept only when not dismissed, power saving is on and a location-type condition
     * exists; the early return protects it, and every other path falls through to the delete.
     */
    private void loadTurnOffPowerModeTipCard() {
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_TURN_OFF_POWER_MODE)) {
            if (isPSMMode()) {
                if (isExitLocationCondition()) {

                    if (mTipCardList.get(TipCard.TIP_CARD_ORDER_TURN_OFF_POWER_MODE) == null) {
                        TipCard PSMTipCard = getTurnOffPowerModeTipCard();
                        int key = TipCard.TIP_CARD_ORDER_TURN_OFF_POWER_MODE;
                        mTipCardList.put(key, PSMTipCard);
                    } else {
                        RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_TURN_OFF_POWER_MODE + ") is already in the list.");
                    }

                    return;
                }
            }
        }

        mTipCardList.delete(TipCard.TIP_CARD_ORDER_TURN_OFF_POWER_MODE);
    }

    /**
     * True if any of three condition tags under the app's package has an instance in
     * RoutineManager.
     */
    private boolean isExitLocationCondition() {
        RoutineManager rm = RoutineManager.getInstance(mContext);
        return rm.isExistConditionInstanceByTag("com.samsung.android.app.routines",
                "plugin_gps_location") ||
                rm.isExistConditionInstanceByTag("com.samsung.android.app.routines",
                        "runestone_time_occasion/context_home_place") ||
                rm.isExistConditionInstanceByTag("com.samsung.android.app.routines",
                        "runestone_time_occasion/context_work_place");
    }

    private boolean isPSMMode() {
        // Reads Settings.Global "low_power"; the -1 default means a missing setting counts as off,
        // and only the value 1 counts as on.
        return Settings.Global.getInt(mContext.getContentResolver(), "low_power", -1) == 1;
    }

    private void loadSamsungAccountTipCard(boolean isSignedIn) {
        // Shown while not dismissed and signed out.
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT) && !isSignedIn) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_SAMSUNG_ACCOUNT) == null) {
                mTipCardList.put(TipCard.TIP_CARD_ORDER_SAMSUNG_ACCOUNT, getSamsungAccountTipCard());
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_SAMSUNG_ACCOUNT);
        }
    }

    private void loadCustomizationServiceOnTipCard(boolean isSignedIn) {
        // Needs a signed-in account, so it can never appear together with the account card, which
        // needs signed out; it also needs the customization service not yet agreed.
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE) && isSignedIn
                && !TipCardUtils.isCustomizationServiceAgreed(mContext)) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_CUSTOMIZATION_SERVICE) == null) {
                mTipCardList.put(TipCard.TIP_CARD_ORDER_CUSTOMIZATION_SERVICE, getCustomizationServiceTipCard());
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_CUSTOMIZATION_SERVICE);
        }
    }

    private void loadLocationOnTipCard() {
        // Shown while not dismissed and location mode is off.
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_LOCATION_ON) && !isGpsActivated()) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_LOCATION_ON) == null) {
                mTipCardList.put(TipCard.TIP_CARD_ORDER_LOCATION_ON, getLocationOnTipCard());
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_LOCATION_ON + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_LOCATION_ON);
        }
    }

    private void loadAddPlaceTipCard(boolean isSignedIn) {
        // Needs a signed-in account and no stored place data.
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_ADD_PLACE) && isSignedIn
                && !TipCardUtils.isUnifiedProfileLocationDataExists(mContext)) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_ADD_PLACE) == null) {
                mTipCardList.put(TipCard.TIP_CARD_ORDER_ADD_PLACE, getAddPlaceTipCard());
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_ADD_PLACE + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_ADD_PLACE);
        }
    }

    private void loadAddRoutineIconTipCard() {
        // Shown until the routines icon is recorded as added.
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON) && !isRoutineIconAdded()) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_ADD_ROUTINES_ICON) == null) {
                mTipCardList.put(TipCard.TIP_CARD_ORDER_ADD_ROUTINES_ICON, getRoutinesIconTipCard());
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_ADD_ROUTINES_ICON);
        }
    }

    private void loadTurnOnWifiScanningTipCard() {
        // Shown while not dismissed and TipCardUtils reports Wi-Fi scanning needs turning on.
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI)
                && TipCardUtils.isNeedToTurnOnWifiScanning(mContext)) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_TURN_ON_SCANNING_WIFI) == null) {
                mTipCardList.put(TipCard.TIP_CARD_ORDER_TURN_ON_SCANNING_WIFI, getWifiScanningTipCard());
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_TURN_ON_SCANNING_WIFI);
        }
    }

    private void loadImproveLocationAccuracy() {
        // Shown while not dismissed and TipCardUtils reports location accuracy needs improving.
        if (isShouldShowTipCard(TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY)
                && TipCardUtils.isNeedToImproveLocationAccuracy(mContext)) {
            if (mTipCardList.get(TipCard.TIP_CARD_ORDER_IMPROVE_LOCATION_ACCURACY) == null) {
                mTipCardList.put(TipCard.TIP_CARD_ORDER_IMPROVE_LOCATION_ACCURACY, getLocationAccuracyTipCard());
            } else {
                RoutineLog.d(TAG, "loadTipCard: TipCard for tag (" + TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY + ") is already in the list.");
            }
        } else {
            mTipCardList.delete(TipCard.TIP_CARD_ORDER_IMPROVE_LOCATION_ACCURACY);
        }
    }

    /**
     * This is the one card that takes no preference check, so it disappears only when the routine
     * service is enabled.
     */
    private TipCard getRoutineEnableTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_ENABLE_ROUTINE);
        card.setTitle(mContext.getString(R.string.routine_tip_enable_routines_title));
        card.setDescription(mContext.getString(R.string.routine_tip_enable_routines_description));
        card.setButtonTitle(mContext.getString(R.string.turn_on));
        // disable a close button.
        card.setIsSupportCloseButton(false);
        return card;
    }

    private TipCard getWifiScanningTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI);
        card.setTitle(mContext.getString(R.string.routine_tip_turn_on_wifi_scanning_title));
        card.setDescription(mContext.getString(R.string.routine_tip_turn_on_wifi_scanning_description));
        card.setButtonTitle(mContext.getString(R.string.turn_on));
        return card;
    }

    private TipCard getLocationAccuracyTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY);
        card.setTitle(mContext.getString(R.string.routine_tip_improve_location_accuracy_title));
        card.setDescription(mContext.getString(R.string.routine_tip_improve_location_accuracy_description));
        card.setButtonTitle(mContext.getString(R.string.turn_on));
        return card;
    }

    /**
     * A brand feature flag picks which title and description pair is used; the button text is the
     * same either way.
     */
    private TipCard getSamsungAccountTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT);

        if (Feature.isNeedToReplaceBrandAsGalaxy()) {
            card.setTitle(mContext.getString(R.string.routine_tip_galaxy_account_title));
            card.setDescription(mContext.getString(R.string.routine_tip_galaxy_account_description));
        } else {
            card.setTitle(mContext.getString(R.string.routine_tip_samsung_account_title));
            card.setDescription(mContext.getString(R.string.routine_tip_samsung_account_description));
        }

        card.setButtonTitle(mContext.getString(R.string.routine_tip_samsung_account_button_text));
        return card;
    }

    private TipCard getRoutinesIconTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON);
        card.setTitle(mContext.getString(R.string.routine_tip_add_routines_icon_title));
        card.setDescription(mContext.getString(R.string.routine_tip_add_routines_icon_description));
        card.setButtonTitle(mContext.getString(R.string.routine_tip_add_routines_icon_button_text));
        return card;
    }

    private TipCard getCustomizationServiceTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE);

        card.setTitle(mContext.getString(R.string.routine_tip_customization_service_title));
        if (Utils.isTabletModel()) {
            card.setDescription(mContext.getString(R.string.routine_tip_customization_service_description_tablet));
        } else {
            card.setDescription(mContext.getString(R.string.routine_tip_customization_service_description));
        }
        card.setButtonTitle(mContext.getString(R.string.routine_tip_customization_service_button_text));
        return card;
    }

    private TipCard getLocationOnTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_LOCATION_ON);
        card.setTitle(mContext.getString(R.string.routine_tip_turn_on_location_title));
        card.setDescription(mContext.getString(R.string.routine_tip_turn_on_location_description));
        card.setButtonTitle(mContext.getString(R.string.routine_tip_turn_on_location_button_text));
        return card;
    }

    /**
     * No title is set, so getTitle returns null for this card.
     */
    private TipCard getTurnOffPowerModeTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_TURN_OFF_POWER_MODE);
        card.setDescription(mContext.getString(R.string.routine_tip_turn_off_power_mode_description));
        card.setButtonTitle(mContext.getString(R.string.routine_tip_turn_off_power_mode_button_text));
        return card;
    }

    private TipCard getAddPlaceTipCard() {
        TipCard card = new TipCard(TipCard.TIP_CARD_TAG_ADD_PLACE);
        card.setTitle(mContext.getString(R.string.routine_tip_add_place_title));
        card.setDescription(mContext.getString(R.string.routine_tip_add_place_description));
        card.setButtonTitle(mContext.getString(R.string.routine_tip_add_place_button_text));
        return card;
    }

    /**
     * Example: key "tip_card_preftip_location_on" never stored returns true; stored "false"
     * returns false. Boolean.parseBoolean is true only for "true" ignoring case, so any other
     * stored text also hides the card.
     */
    private boolean isShouldShowTipCard(String key) {
        String saveValue = Utils.getSharedPrefsData(mContext, key);
        if (saveValue != null) {
            return Boolean.parseBoolean(saveValue);
        } else {
            return true;
        }
    }

    /**
     * A missing "add_icon_app_screen" value counts as not added, so the icon card shows by
     * default.
     */
    private boolean isRoutineIconAdded() {
        String saveValue = Utils.getSharedPrefsData(mContext, "add_icon_app_screen");
        if (saveValue != null) {
            return Boolean.parseBoolean(saveValue);
        } else {
            return false;
        }
    }

    /**
     * The LOCATION_MODE_OFF default makes a missing setting read as off; any other mode counts as
     * active.
     */
    private boolean isGpsActivated() {
        return Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF;
    }
}
