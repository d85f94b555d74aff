/*
 * Describes a fixed set of nine tip cards as a sealed hierarchy, in which each data class fills
 * the five abstract properties with default string resource ids, a close-button flag and a tag
 * taken from TipCard constants. The defaults are constructor parameters, so a caller may override
 * any of them per instance. A few defaults call FeatureUtils or DeviceUtils, so their value
 * depends on device state at the moment the object is built. Being sealed, a when over TipCard2
 * can cover all nine cards exhaustively.
 */
package com.samsung.android.app.routines.ui.main.tipcard2

import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.ui.StringResourceIds

sealed class TipCard2 {
    /**
     * Every subclass defaults this to its own TipCard constant; data-class equality also compares
     * it along with the other four properties.
     */
    abstract val tipCardTag: String
    /**
     * Holds a string resource id, except in LocationPermissionTipCard, whose default of -1 is not
     * a real resource id, so readers of this value cannot assume it always resolves.
     */
    abstract val titleResource: Int
    abstract val descriptionResource: Int
    abstract val buttonTitleResource: Int
    /**
     * Only RoutineEnableTipCard defaults this to false; the other eight cards default to true.
     */
    abstract val isSupportCloseButton: Boolean

    /**
     * This is the one card without a close button by default, and it shares the turn_on button
     * text with ImproveLocationAccuracyTipCard and ScanningWifiTipCard.
     */
    data class RoutineEnableTipCard(
        override val titleResource: Int = StringResourceIds.routine_tip_enable_routines_title,
        override val descriptionResource: Int = StringResourceIds.routine_tip_enable_routines_description,
        override val buttonTitleResource: Int = StringResourceIds.turn_on,
        override val isSupportCloseButton: Boolean = false,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_ENABLE_ROUTINE
    ) : TipCard2()

    /**
     * Title and description each call isGalaxyBrandReplaced on their own whenever the default is
     * used, so two instances built under different flag values hold different ids and are not
     * equal; the button text stays the same in both cases.
     */
    data class SamsungAccountTipCard(
        override val titleResource: Int =
            if (FeatureUtils.isGalaxyBrandReplaced()) StringResourceIds.routine_tip_galaxy_account_title
            else StringResourceIds.routine_tip_samsung_account_title,
        override val descriptionResource: Int =
            if (FeatureUtils.isGalaxyBrandReplaced()) StringResourceIds.routine_tip_galaxy_account_description
            else StringResourceIds.routine_tip_samsung_account_description,
        override val buttonTitleResource: Int = StringResourceIds.routine_tip_samsung_account_button_text,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT
    ) : TipCard2()

    /**
     * Only the description depends on DeviceUtils.isTablet; the title and button text are the same
     * on every device.
     */
    data class CustomizationServiceTipCard(
        override val titleResource: Int = StringResourceIds.routine_tip_customization_service_title,
        override val descriptionResource: Int =
            if (DeviceUtils.isTablet()) StringResourceIds.routine_tip_customization_service_description_tablet
            else StringResourceIds.routine_tip_customization_service_description,
        override val buttonTitleResource: Int = StringResourceIds.routine_tip_customization_service_button_text,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE
    ) : TipCard2()

    data class LocationOnTipCard(
        override val titleResource: Int = StringResourceIds.routine_tip_turn_on_location_title,
        override val descriptionResource: Int = StringResourceIds.routine_tip_turn_on_location_description,
        override val buttonTitleResource: Int = StringResourceIds.routine_tip_turn_on_location_button_text,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_LOCATION_ON
    ) : TipCard2()

    data class AddPlaceTipCard(
        override val titleResource: Int = StringResourceIds.routine_tip_add_place_title,
        override val descriptionResource: Int = StringResourceIds.routine_tip_add_place_description,
        override val buttonTitleResource: Int = StringResourceIds.routine_tip_add_place_button_text,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_ADD_PLACE
    ) : TipCard2()

    /**
     * Uses the shared turn_on text for its button rather than a card-specific string.
     */
    data class ImproveLocationAccuracyTipCard(
        override val titleResource: Int = StringResourceIds.routine_tip_improve_location_accuracy_title,
        override val descriptionResource: Int = StringResourceIds.routine_tip_improve_location_accuracy_description,
        override val buttonTitleResource: Int = StringResourceIds.turn_on,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY
    ) : TipCard2()

    /**
     * Like ImproveLocationAccuracyTipCard, this card uses the shared turn_on button text.
     */
    data class ScanningWifiTipCard(
        override val titleResource: Int = StringResourceIds.routine_tip_turn_on_wifi_scanning_title,
        override val descriptionResource: Int = StringResourceIds.routine_tip_turn_on_wifi_scanning_description,
        override val buttonTitleResource: Int = StringResourceIds.turn_on,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI
    ) : TipCard2()

    data class AddRoutineIconTipCard(
        override val titleResource: Int = StringResourceIds.routine_tip_add_routines_icon_title,
        override val descriptionResource: Int = StringResourceIds.routine_tip_add_routines_icon_description,
        override val buttonTitleResource: Int = StringResourceIds.routine_tip_add_routines_icon_button_text,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON
    ) : TipCard2()

    /**
     * This card has no title resource, marked by -1, and uses the generic ok text for its button.
     */
    data class LocationPermissionTipCard(
        override val titleResource: Int = -1,
        override val descriptionResource: Int = StringResourceIds.routine_tip_location_permission_description,
        override val buttonTitleResource: Int = StringResourceIds.ok,
        override val isSupportCloseButton: Boolean = true,
        override val tipCardTag: String = TipCard.TIP_CARD_TAG_LOCATION_PERMISSION
    ) : TipCard2()
}
