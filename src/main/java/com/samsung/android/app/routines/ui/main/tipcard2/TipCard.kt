/*
 * A tip card is a tag plus an order value. The companion holds every tag and order; TipCardLoader
 * uses the tags as map keys and appends them to TIP_CARD_PREF to form preference keys, e.g.
 * "tip_card_pref" + "tip_add_place" gives "tip_card_preftip_add_place".
 */
package com.samsung.android.app.routines.ui.main.tipcard2

data class TipCard(val tag: String, val order: Int) {
    companion object {
        val TIP_CARD_TAG_ENABLE_ROUTINE = "tip_enable_routine"
        val TIP_CARD_TAG_SAMSUNG_ACCOUNT = "tip_samsung_account"
        val TIP_CARD_TAG_CUSTOMIZATION_SERVICE = "tip_custom_service"
        val TIP_CARD_TAG_LOCATION_ON = "tip_location_on"
        val TIP_CARD_TAG_TURN_OFF_PSM = "tip_turn_off_psm"
        val TIP_CARD_TAG_ADD_PLACE = "tip_add_place"
        val TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY = "tip_improve_location_accuracy"
        val TIP_CARD_TAG_TURN_ON_SCANNING_WIFI = "tip_scanning_wifi"
        val TIP_CARD_TAG_ADD_ROUTINES_ICON = "tip_add_routine_icon"
        val TIP_CARD_TAG_LOCATION_PERMISSION = "tip_location_permission"

        // 팁 카드 환경설정 키의 접두사
        val TIP_CARD_PREF = "tip_card_pref"

        /**
         * Orders step by ten from 0, leaving gaps between cards; the enable-routine tip has the
         * lowest value.
         */
        val TIP_CARD_ORDER_ENABLE_ROUTINE = 0

        val TIP_CARD_ORDER_ADD_ROUTINES_ICON = 10
        val TIP_CARD_ORDER_LOCATION_PERMISSION = 20
        val TIP_CARD_ORDER_LOCATION_ON = 30
        val TIP_CARD_ORDER_IMPROVE_LOCATION_ACCURACY = 40
        val TIP_CARD_ORDER_TURN_ON_SCANNING_WIFI = 50
        val TIP_CARD_ORDER_SAMSUNG_ACCOUNT = 60
        val TIP_CARD_ORDER_CUSTOMIZATION_SERVICE = 70
        val TIP_CARD_ORDER_ADD_PLACE = 90
    }
}
