/*
 * Turns routine recommendation tags, written as a category and a preset joined by a semicolon,
 * into display text: an earbud group title, an optional hint and an optional preset title.
 * getHintText and getPresetText both format resource strings with the title from getGroupTitle, so
 * a tag they handle must also be known to getGroupTitle or it gets the plain fallback title. The
 * object keeps no state. Each call resolves strings through the given Context, and hint choices
 * read DeviceUtils.isTablet() each time they are made.
 */
package com.samsung.android.app.routines.icon

import android.content.Context
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.aod.DeviceUtils

object BudsRecommendText {
    /**
     * Matches the whole tag exactly, with no prefix or partial matching; ten tags map onto four
     * title resources, for example "recommend_move;recommend_buds_pro_commute" gives
     * action_group_title_galaxy_buds_pro.
     */
    fun getGroupTitle(context: Context, tag: String): String {
        return when (tag) {
            "recommend_home;recommend_buds2_enjoy_media" -> {
                context.getString(StringRes.action_group_title_galaxy_buds2)
            }

            "recommend_home;recommend_buds_live_enjoy_media" -> {
                context.getString(StringRes.action_group_title_galaxy_buds_live)
            }

            "recommend_home;recommend_buds_enjoy_media" -> {
                // The plain buds media tag and, further down, the plain gaming tag both resolve to
                // the plus title resource.
                context.getString(StringRes.action_group_title_galaxy_buds_plus)
            }

            "recommend_home;recommend_buds_pro_enjoy_media" -> {
                context.getString(StringRes.action_group_title_galaxy_buds_pro)
            }

            "recommend_move;recommend_buds2_commute" -> {
                context.getString(StringRes.action_group_title_galaxy_buds2)
            }

            "recommend_move;recommend_buds_live_commute" -> {
                context.getString(StringRes.action_group_title_galaxy_buds_live)
            }

            "recommend_move;recommend_buds_pro_commute" -> {
                context.getString(StringRes.action_group_title_galaxy_buds_pro)
            }

            "recommend_home;recommend_gaming_with_buds2" -> {
                context.getString(StringRes.action_group_title_galaxy_buds2)
            }

            "recommend_home;recommend_gaming_with_buds_pro" -> {
                context.getString(StringRes.action_group_title_galaxy_buds_pro)
            }

            "recommend_home;recommend_gaming_with_buds" -> {
                // Any unlisted tag, including an empty string, falls to a fixed literal here that
                // is not looked up in resources, so it is not localized.
                context.getString(StringRes.action_group_title_galaxy_buds_plus)
            }

            else -> {
                "Galaxy Buds"
            }
        }
    }

    /**
     * Returns a hint for the listed tags and null for all others. The buds commute hints are
     * chosen by device type, while the buds media and gaming hints are the same on every device.
     * Each remaining preset tag yields a hint only on tablets, so on a phone
     * "recommend_move;preset_driving" gives null.
     */
    fun getHintText(context: Context, tag: String?): String? {
        // A null tag returns before any matching; tagKey is then non-null, which lets it be passed
        // to getGroupTitle.
        val tagKey = tag ?: return null
        return when (tagKey) {
            "recommend_move;recommend_buds2_commute",
            "recommend_move;recommend_buds_live_commute" -> if (DeviceUtils.isTablet()) {
                // The tablet format takes the group title as its argument, so
                // "recommend_move;recommend_buds2_commute" on a tablet fills in the buds2 title.
                context.getString(
                    StringRes.preset_commute_with_buds_tablet_ps_hint,
                    getGroupTitle(context, tagKey)
                )
            } else {
                context.getString(
                    StringRes.preset_commute_with_buds_phone_ps_hint,
                    getGroupTitle(context, tagKey)
                )
            }


            "recommend_move;recommend_buds_pro_commute" -> if (DeviceUtils.isTablet()) {
                context.getString(
                    StringRes.preset_commute_with_buds_tablet_ps_hint,
                    getGroupTitle(context, tagKey)
                )
            } else {
                context.getString(
                    StringRes.preset_commute_with_buds_phone_ps_hint,
                    getGroupTitle(context, tagKey)
                )
            }


            "recommend_home;recommend_buds2_enjoy_media",
            "recommend_home;recommend_buds_live_enjoy_media",
            "recommend_home;recommend_buds_enjoy_media",
            "recommend_home;recommend_buds_pro_enjoy_media" -> context.getString(
                StringRes.preset_play_media_with_buds_ps_hint,
                getGroupTitle(context, tagKey)
            )


            "recommend_home;recommend_gaming_with_buds2",
            "recommend_home;recommend_gaming_with_buds_pro",
            "recommend_home;recommend_gaming_with_buds" -> context.getString(
                StringRes.preset_gaming_with_buds_ps_hint,
                getGroupTitle(context, tagKey)
            )


            "recommend_move;preset_going_to_work" -> if (DeviceUtils.isTablet())
                // Returns null on phones, so callers must handle a missing hint even for a
                // recognised tag.
                context.getString(StringRes.recommend_move_hint_3_tablet) else null


            "recommend_move;preset_heading_home" -> if (DeviceUtils.isTablet())
                context.getString(StringRes.recommend_move_hint_4_tablet) else null


            "recommend_move;preset_driving" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.recommend_move_hint_6_tablet
            ) else null


            "recommend_home;preset_streaming_video" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.recommend_home_hint_1_tablet
            ) else null


            "recommend_home;preset_separate_app_sound" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.recommend_home_hint_6_tablet
            ) else null


            "recommend_before_bed;preset_at_home" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.recommend_before_bed_hint_1_tablet
            ) else null


            "recommend_before_bed;preset_charging" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.recommend_noti_contexts_text_charging_tablet
            ) else null


            "recommend_before_bed;preset_hear_notification_aloud" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.preset_hear_notifications_aloud_hint_tablet
            ) else null


            "recommend_exercise;preset_cycling" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.recommend_exercise_hint_3_tablet
            ) else null


            "recommend_work_school;preset_at_work" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.recommend_work_school_hint_1_tablet
            ) else null


            "recommend_more_accessibile;preset_accessibliity_adjust_sound" -> if (DeviceUtils.isTablet()) context.getString(
                StringRes.preset_accessibliity_adjust_sound_hint_tablet
            ) else null


            else -> null
        }
    }

    /**
     * Gives preset text only for the ten buds tags, each formatted with its group title; for
     * example "recommend_home;recommend_gaming_with_buds" fills preset_gaming_with_buds_ps with
     * the plus title. Every other tag returns null, including the preset tags that getHintText
     * handles.
     */
    fun getPresetText(context: Context, tag: String?): String? {
        // A null tag gives null before any string lookup.
        val tagKey = tag ?: return null
        return when (tagKey) {
            "recommend_move;recommend_buds2_commute", "recommend_move;recommend_buds_live_commute", "recommend_move;recommend_buds_pro_commute" -> context.getString(
                StringRes.preset_commute_with_buds_ps,
                getGroupTitle(context, tagKey)
            )

            "recommend_home;recommend_buds2_enjoy_media", "recommend_home;recommend_buds_live_enjoy_media", "recommend_home;recommend_buds_enjoy_media", "recommend_home;recommend_buds_pro_enjoy_media" -> context.getString(
                StringRes.preset_play_media_with_buds_ps,
                getGroupTitle(
                    context,
                    tagKey
                )
            )

            "recommend_home;recommend_gaming_with_buds2", "recommend_home;recommend_gaming_with_buds_pro", "recommend_home;recommend_gaming_with_buds" -> context.getString(
                StringRes.preset_gaming_with_buds_ps,
                getGroupTitle(
                    context,
                    tagKey
                )
            )

            else -> null
        }
    }
}
