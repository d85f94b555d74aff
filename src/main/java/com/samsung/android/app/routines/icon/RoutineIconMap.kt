/*
 * Turns integer icon ids and condition tag strings into Android resource ids, and falls back to
 * icon 127 whenever a lookup misses. The main table, entriesById, is built from a drawable id and,
 * for most entries, a string resource. getIconRes and getTtsRes read different fields of one entry
 * by id. getIdForIconRes searches the same table in reverse. getIconResForTag first maps a tag to
 * an id through idsByTag and then resolves that id through getIconRes. The state is two read-only
 * maps built when the companion is initialized, so every call is a pure read and no call order is
 * required.
 */
package com.samsung.android.app.routines.icon

import com.samsung.android.app.routines.resources2.DrawableIds
import com.samsung.android.app.routines.resources2.StringRes

class RoutineIconMap {

    companion object Lookup {

        /**
         * The keys are not contiguous: 1 to 41 with 29, 32 and 33 absent, then 101 to 130, then
         * 201 to 227, and getIconRes and getTtsRes fall back for any absent id. Entries 201 to 221
         * pass only a drawable, so their other field comes from whatever ResourcePair supplies by
         * default. mapOf keeps insertion order, and getIdForIconRes relies on that: when several
         * entries share a labelRes, the key listed first wins. For example, 224 and 41 are both
         * built from ic_routines_ic_buds_pro, so if that value is what labelRes holds, the search
         * returns 224.
         */
        private val entriesById: Map<Int, ResourcePair> = mapOf(
            224 to ResourcePair(
                DrawableIds.ic_routines_ic_buds_pro,
                StringRes.galaxy_buds_tts
            ),
            225 to ResourcePair(
                DrawableIds.ic_routines_ic_always_get_key_notifications,
                StringRes.message_with_quotation_tts
            ),
            222 to ResourcePair(
                DrawableIds.ic_routines_ic_during_call,
                StringRes.phone_symbol_tts
            ),
            226 to ResourcePair(
                DrawableIds.ic_routines_ic_theater_mode,
                StringRes.movie_clapperboard_tts
            ),
            227 to ResourcePair(
                DrawableIds.ic_routines_ic_galaxy_watch,
                StringRes.galaxy_watch_tts
            ),
            223 to ResourcePair(
                DrawableIds.ic_routines_ic_notification_received_with_keyword,
                StringRes.notification_received_with_keyword_tts
            ),
            1 to ResourcePair(
                DrawableIds.ic_routines_ic_morning,
                StringRes.sun_tts
            ),
            2 to ResourcePair(
                DrawableIds.ic_routines_ic_music_icon,
                StringRes.music_note_tts
            ),
            3 to ResourcePair(
                DrawableIds.ic_routines_ic_automation,
                StringRes.smart_things_logo_tts
            ),
            4 to ResourcePair(
                DrawableIds.ic_routines_ic_going_out,
                StringRes.house_and_building_tts
            ),
            5 to ResourcePair(
                DrawableIds.ic_routines_ic_secure,
                StringRes.shield_with_person_on_it_tts
            ),
            6 to ResourcePair(
                DrawableIds.ic_routines_ic_going_work,
                StringRes.person_holding_subway_strap_tts
            ),
            7 to ResourcePair(
                DrawableIds.ic_routines_ic_heading_home,
                StringRes.house_with_an_arrow_inside_tts
            ),
            8 to ResourcePair(
                DrawableIds.ic_routines_ic_navigate,
                StringRes.navigation_pin_tts
            ),
            9 to ResourcePair(
                DrawableIds.ic_routines_ic_driving,
                StringRes.car_tts
            ),
            10 to ResourcePair(
                DrawableIds.ic_routines_ic_work,
                StringRes.office_building_tts
            ),
            11 to ResourcePair(
                DrawableIds.ic_routines_ic_meeting,
                StringRes.three_people_tts
            ),
            12 to ResourcePair(
                DrawableIds.ic_routines_ic_school,
                StringRes.school_building_tts
            ),
            13 to ResourcePair(
                DrawableIds.ic_routines_ic_streaming,
                StringRes.play_button_in_box_tts
            ),
            14 to ResourcePair(
                DrawableIds.ic_routines_ic_read_book,
                StringRes.open_book_tts
            ),
            15 to ResourcePair(
                DrawableIds.ic_routines_ic_air_command,
                StringRes.s_pen_symbol
            ),
            16 to ResourcePair(
                DrawableIds.ic_routines_ic_rotate,
                StringRes.auto_rotate_symbol_tts
            ),
            17 to ResourcePair(
                DrawableIds.ic_routines_ic_playlist,
                StringRes.headphones_tts
            ),
            18 to ResourcePair(
                DrawableIds.ic_routines_ic_sound,
                StringRes.media_volume_symbol_tts
            ),
            19 to ResourcePair(
                DrawableIds.ic_routines_ic_workout,
                StringRes.person_working_out_tts
            ),
            20 to ResourcePair(
                DrawableIds.ic_routines_ic_health,
                StringRes.samsung_health_tracking_tts
            ),
            21 to ResourcePair(
                DrawableIds.ic_routines_ic_cycling,
                StringRes.bicycle_tts
            ),
            22 to ResourcePair(
                DrawableIds.ic_routines_ic_home,
                StringRes.house_tts
            ),
            23 to ResourcePair(
                DrawableIds.ic_routines_ic_dark,
                StringRes.crescent_moon_tts
            ),
            24 to ResourcePair(
                DrawableIds.ic_routines_ic_bed,
                StringRes.bed_tts
            ),
            25 to ResourcePair(
                DrawableIds.ic_routines_ic_disturb,
                StringRes.do_not_disturb_symbol_tts
            ),
            26 to ResourcePair(
                DrawableIds.ic_routines_ic_travel,
                StringRes.rolling_suitcase_tts
            ),
            27 to ResourcePair(
                DrawableIds.ic_routines_ic_connection,
                StringRes.wifi_symbol_tts
            ),
            28 to ResourcePair(
                DrawableIds.ic_routines_ic_app_open,
                StringRes.circle_square_arrangement_tts
            ),
            30 to ResourcePair(
                DrawableIds.ic_routines_ic_battery_icon,
                StringRes.battery_tts
            ),
            31 to ResourcePair(
                DrawableIds.ic_routines_ic_charging,
                StringRes.battery_charging_symbol_tts
            ),
            34 to ResourcePair(
                DrawableIds.ic_routines_ic_samsung_dex,
                StringRes.samsung_dex_tts
            ),
            35 to ResourcePair(
                DrawableIds.ic_routines_ic_buds,
                StringRes.galaxy_buds_plus_tts
            ),
            36 to ResourcePair(
                DrawableIds.ic_routines_ic_buds_live,
                StringRes.galaxy_buds_live_tts
            ),
            41 to ResourcePair(
                DrawableIds.ic_routines_ic_buds_pro,
                StringRes.galaxy_buds_pro_tts
            ),
            37 to ResourcePair(
                DrawableIds.ic_routines_ic_display_icon,
                StringRes.screen_brightness_symbol_tts
            ),
            38 to ResourcePair(
                DrawableIds.ic_routines_ic_read,
                StringRes.palette_tts
            ),
            39 to ResourcePair(
                DrawableIds.ic_routines_ic_mute,
                StringRes.mute_symbol_tts
            ),
            40 to ResourcePair(
                DrawableIds.ic_routines_ic_hear,
                StringRes.ear_and_sound_waves_tts
            ),
            101 to ResourcePair(
                DrawableIds.ic_routines_ic_star,
                StringRes.star_tts
            ),
            102 to ResourcePair(
                DrawableIds.ic_routines_ic_hart,
                StringRes.heart_tts
            ),
            103 to ResourcePair(
                DrawableIds.ic_routines_ic_benefit,
                StringRes.diamond_tts
            ),
            104 to ResourcePair(
                DrawableIds.ic_routines_ic_animals,
                StringRes.animal_face_tts
            ),
            105 to ResourcePair(
                DrawableIds.ic_routines_ic_cat,
                StringRes.cat_face_tts
            ),
            106 to ResourcePair(
                DrawableIds.ic_routines_ic_dog,
                StringRes.dog_face_tts
            ),
            107 to ResourcePair(
                DrawableIds.ic_routines_ic_robot,
                StringRes.robot_head_tts
            ),
            108 to ResourcePair(
                DrawableIds.ic_routines_ic_puzzle,
                StringRes.puzzle_piece_tts
            ),
            109 to ResourcePair(
                DrawableIds.ic_routines_ic_game_profile,
                StringRes.game_controller_tts
            ),
            110 to ResourcePair(
                DrawableIds.ic_routines_ic_makeup,
                StringRes.lipstick_tube_tts
            ),
            111 to ResourcePair(
                DrawableIds.ic_routines_ic_labs,
                StringRes.beaker_tts
            ),
            112 to ResourcePair(
                DrawableIds.ic_routines_ic_shopping,
                StringRes.shopping_cart_tts
            ),
            113 to ResourcePair(
                DrawableIds.ic_routines_ic_nature,
                StringRes.leaf_tts
            ),
            114 to ResourcePair(
                DrawableIds.ic_routines_ic_kids,
                StringRes.child_face_tts
            ),
            115 to ResourcePair(
                DrawableIds.ic_routines_ic_event,
                StringRes.wrapped_present_tts
            ),
            116 to ResourcePair(
                DrawableIds.ic_routines_ic_restaurants,
                StringRes.fork_and_spoon_tts
            ),
            117 to ResourcePair(
                DrawableIds.ic_routines_ic_like,
                StringRes.thumbs_up_tts
            ),
            118 to ResourcePair(
                DrawableIds.ic_routines_ic_message_profile,
                StringRes.message_bubble_tts
            ),
            119 to ResourcePair(
                DrawableIds.ic_routines_ic_alarm,
                StringRes.alarm_clock_tts
            ),
            120 to ResourcePair(
                DrawableIds.ic_routines_ic_planner,
                StringRes.calendar_tts
            ),
            121 to ResourcePair(
                DrawableIds.ic_routines_ic_tips,
                StringRes.light_bulb_tts
            ),
            122 to ResourcePair(
                DrawableIds.ic_routines_ic_night_life,
                StringRes.martini_glass_tts
            ),
            123 to ResourcePair(
                DrawableIds.ic_routines_ic_sports,
                StringRes.basketball_tts
            ),
            124 to ResourcePair(
                DrawableIds.ic_routines_ic_pets,
                StringRes.paw_print_tts
            ),
            125 to ResourcePair(
                DrawableIds.ic_routines_ic_bluetooth,
                StringRes.bluetooth_symbol_tts
            ),
            126 to ResourcePair(
                DrawableIds.ic_routines_ic_time_profile,
                StringRes.clock_face_tts
            ),
            127 to ResourcePair(
                DrawableIds.ic_routines_ic_routines,
                StringRes.welnetix_routine_symbol_tts
            ),
            128 to ResourcePair(
                DrawableIds.ic_routines_ic_flex_mode,
                StringRes.round_square_with_horizontal_line_tts
            ),
            129 to ResourcePair(
                DrawableIds.ic_routines_ic_media_volume,
                StringRes.media_volume_tts
            ),
            130 to ResourcePair(
                DrawableIds.ic_routines_ic_smile_emoticon,
                StringRes.smile_emoticon_tts
            ),

            // Icons without a spoken description
            201 to ResourcePair(DrawableIds.routines_ic_wake),
            202 to ResourcePair(DrawableIds.routines_ic_arriv_work),
            203 to ResourcePair(DrawableIds.routines_ic_home),
            204 to ResourcePair(DrawableIds.routines_ic_trip),
            205 to ResourcePair(DrawableIds.ic_routines_ic_period_time),
            206 to ResourcePair(DrawableIds.ic_routines_ic_place),
            207 to ResourcePair(DrawableIds.routines_ic_condition_charging),
            208 to ResourcePair(DrawableIds.routines_ic_condition_battery),
            209 to ResourcePair(DrawableIds.routines_ic_condition_network),
            210 to ResourcePair(
                DrawableIds.routines_ic_condition_wifi_strength
            ),
            211 to ResourcePair(
                DrawableIds.routines_ic_condition_flexmode_top
            ),
            212 to ResourcePair(DrawableIds.routines_ic_action_nfc),
            213 to ResourcePair(
                DrawableIds.routines_ic_condition_gaming_mode
            ),
            214 to ResourcePair(DrawableIds.routines_ic_condition_call),
            215 to ResourcePair(DrawableIds.routines_ic_action_sound),
            216 to ResourcePair(DrawableIds.routines_ic_action_play),
            217 to ResourcePair(
                DrawableIds.ic_routines_ic_receiving_message_from_someone
            ),
            218 to ResourcePair(
                DrawableIds.ic_routines_ic_receiving_message_including_some_keywords
            ),
            219 to ResourcePair(
                DrawableIds.routines_ic_during_exercise
            ),
            220 to ResourcePair(
                DrawableIds.routines_ic_watch_theatermode
            ),
            221 to ResourcePair(
                DrawableIds.ic_routines_ic_batterylevel
            )
        )

        /**
         * Tags are matched by exact, case-sensitive string equality. Several tags share one id:
         * three wifi tags give 27, time and specific_time give 126, calling and during_call give
         * 222, and both sleep tags give 24. This means an id cannot be turned back into a single
         * tag. Every value here is a key of entriesById, so the second lookup in getIconResForTag
         * never misses.
         */
        private val idsByTag: Map<String, Int> = mapOf(
            "runestone_time_occasion/context_wake_up" to 1,
            "runestone_time_occasion/context_before_bed_time" to 24,
            "runestone_time_occasion/context_probably_asleep" to 24,
            "runestone_time_occasion/context_car_place" to 9,
            "runestone_time_occasion/context_foreign_country_place" to 26,
            "specific_time" to 126,
            "time" to 126,
            "plugin_gps_location" to 8,
            "calling" to 222,
            "during_call" to 222,
            "connected_headset" to 17,
            "plugged_battery" to 31,
            "battery_condition" to 30,
            "wifi_rssi" to 27,
            "wifi_on" to 27,
            "specify_wifi" to 27,
            "specify_bluetooth" to 125,
            "ringer_mode" to 18,
            "night_mode" to 23,
            "dex_mode_on" to 34,
            "fold_state" to 128,
            "launch_app" to 28,
            "launch_game" to 109,
            "samsung_health_during_exercise" to 19,
            "message_received" to 118,
            "notification_with_keyword" to 223
        )

        /**
         * This must stay a key of entriesById, because defaultIconRes reads it with getValue,
         * which throws NoSuchElementException for an absent key. 127 is also one of the entries
         * listed in orderedIds.
         */
        @JvmStatic
        val defaultId: Int
            get() = 127

        /**
         * The custom getter repeats the map lookup on every read instead of caching it. It reads
         * labelRes, the same field getIconRes returns, so getIconRes(127) and the result for any
         * unknown id are equal.
         */
        @JvmStatic
        val defaultIconRes: Int
            get() = entriesById.getValue(defaultId).labelRes

        /**
         * This returns a string resource id.
         */
        @JvmStatic
        fun getTtsRes(id: Int): Int =
            if (id in entriesById.keys) {
                // This branch reads iconRes, whereas getIconRes and getIdForIconRes use labelRes,
                // so the two lookups return different fields of the same entry. Checking
                // membership first guarantees that getValue cannot throw here.
                entriesById.getValue(id).iconRes
            } else {
                // Any id missing from entriesById, such as 29, 0 or a negative number, gets the
                // shared tts_icon string instead of an exception. Ids 201 to 221 are present, so
                // they take the first branch whatever their defaulted field holds.
                StringRes.tts_icon
            }

        // First icon id whose drawable matches, or the default id.
        @JvmStatic
        fun getIdForIconRes(id: Int): Int = entriesById
            .filter { it.value.labelRes == id }
            .keys
            .firstOrNull()
            ?: defaultId

        fun getMainIconRes(id: Int): Int {
            return DrawableIds.routines_ic_main_routines
        }

        /**
         * Known ids return their entry's labelRes, and every other id returns defaultIconRes. For
         * example, 9 returns the labelRes of the entry built from ic_routines_ic_driving and
         * car_tts, while 33 returns the same value as 127.
         */
        @JvmStatic
        fun getIconRes(id: Int): Int = if (id in entriesById.keys) {
            // getValue is safe here because the enclosing condition has just confirmed that the
            // key exists.
            entriesById.getValue(id).labelRes
        } else {
            // An unknown id cannot be told apart from an explicit 127, because both return this
            // value.
            defaultIconRes
        }

        /**
         * The getter builds a new list of 70 ids on every read, so callers that use it repeatedly
         * may want to keep one copy. Each id in it is a key of entriesById, so getIconRes and
         * getTtsRes take their first branch for all of them. It leaves out 35, 36, 38, 41 and all
         * of 201 to 221: those ids still resolve through getIconRes but never appear in this
         * sequence. The order is not numeric: 101 to 126 come first, then 223, 224, 227 and the
         * default 127, then mostly the low ids, with 225, 34, 222, 128, 226, 129 and 130 placed
         * among them.
         */
        @JvmStatic
        val orderedIds: List<Int>
            get() =
                listOf(
                    101,
                    102,
                    103,
                    104,
                    105,
                    106,
                    107,
                    108,
                    109,
                    110,
                    111,
                    112,
                    113,
                    114,
                    115,
                    116,
                    117,
                    118,
                    119,
                    120,
                    121,
                    122,
                    123,
                    124,
                    125,
                    126,
                    223,
                    224,
                    227,
                    127,
                    1,
                    2,
                    3,
                    4,
                    5,
                    6,
                    7,
                    8,
                    9,
                    225,
                    10,
                    11,
                    12,
                    34,
                    222,
                    13,
                    14,
                    15,
                    16,
                    17,
                    18,
                    128,
                    22,
                    23,
                    24,
                    25,
                    26,
                    27,
                    28,
                    30,
                    31,
                    226,
                    19,
                    20,
                    21,
                    129,
                    130,
                    37,
                    39,
                    40
                )

        /**
         * The tag is resolved in two steps: tag to id through idsByTag, then id to resource
         * through getIconRes. For example, "wifi_rssi" gives 27 and then entry 27's labelRes. A
         * tag that is not present, including one that differs only in case such as "WIFI_ON",
         * skips both steps.
         */
        @JvmStatic
        fun getIconResForTag(conditionTag: String): Int = if (conditionTag in idsByTag.keys) {
            // The id found here is always a key of entriesById, so getIconRes never uses its
            // fallback on this path.
            getIconRes(idsByTag.getValue(conditionTag))
        } else {
            // This is the same value getIconRes gives for a missing id, so a caller cannot tell an
            // unknown tag from a tag that maps to 127.
            defaultIconRes
        }
    }
}
