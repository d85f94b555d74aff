/*
 * Turns string tags into routine actions and conditions, and clears stored routine state during
 * setup. The companion object fills two static maps once, each from tag to a no-argument producer,
 * and the maps are then only read. getStore and getPreload look up the action map, and getQuery
 * looks up the condition map. Each returns a new object per call, falls back to a command-provider
 * type when the tag passes isCommandUri, and otherwise returns null. init is separate from lookup:
 * it deletes fixed preference keys, clears location and read-notification data, and disables and
 * wipes trust-agent state.
 */
package com.samsung.android.app.routines.factory

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.command.isCommandUri
import com.samsung.android.app.routines.preload.PreloadFactory
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.command.trigger.CommandProviderTrigger
import com.samsung.android.app.routines.preload.airplane.AirplaneModeAction
import com.samsung.android.app.routines.preload.bluelight.BlueLightFilterAction
import com.samsung.android.app.routines.preload.bluetooth.BluetoothAction
import com.samsung.android.app.routines.resources3.sep.action.hotspot.HotspotAction
import com.samsung.android.app.routines.resources3.sep.action.mobiledata.MobileDataAction
import com.samsung.android.app.routines.preload.screenzoom.ScreenZoomAction
import com.samsung.android.app.routines.action.AbstractAction
import com.samsung.android.app.routines.action.BaseTrigger
import com.samsung.android.app.routines.preload.motion.PreloadMotionPickUpAction
import com.samsung.android.app.routines.preload.paramsnap.PreloadParamSnapAction
import com.samsung.android.app.routines.preload.sound.SoundAction
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.textcommand.TextCommandHandler
import com.samsung.android.app.routines.preloadproviders.commandprovider.actions.PreloadCommandProviderAction
import com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution.MotionSmoothnessAction
import com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution.MotionSmoothnessAndScreenResolutionAction
import com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution.ScreenResolutionAction
import com.samsung.android.app.routines.preloadproviders.settings.actions.screentimeout.ScreenTimeoutAction
import com.samsung.android.app.routines.preloadproviders.system.actions.focusmode.FocusModeAction
import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.SepRoutineTrustAgentService
import com.samsung.android.app.routines.preloadproviders.system.conditions.location.LocationConditionProvider
import com.samsung.android.app.routines.preloadproviders.system.conditions.runestone.place.RuneStonePlaceCondition
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.readnotifications.ReadNotificationParameterHolder

/**
 * Create action or query by action tag name
 */
class SepPreloadFactory : PreloadFactory {

    /**
     * The maps belong to the companion, not to any instance, so every SepPreloadFactory shares the
     * same tables. They are filled once, when the companion is first initialized, so they are
     * complete before any lookup runs.
     */
    companion object {
        private const val TAG = "SepPreloadFactory"

        /**
         * Each value is called on every lookup, so callers always get a new BaseTrigger and never
         * a cached one. A producer gets no arguments and never sees the tag it was looked up by.
         */
        private val conditionFactories = HashMap<String, () -> BaseTrigger>()
        /**
         * Values are either constructor references such as ::SoundAction or named objects that can
         * be stored as () -> AbstractAction. After the init block runs, the HashMap is only read,
         * never written.
         */
        private val actionFactories = HashMap<String, () -> AbstractAction>()

        /**
         * Conditions are registered before actions, but neither table reads the other, so swapping
         * these two calls would change nothing.
         */
        init {
            registerConditions()
            registerActions()
        }

        /**
         * Assigning the same key twice would silently keep only the later producer. Several tags
         * here, such as wifi_on, launch_app and night_mode, also appear in the condition table.
         * They don't clash because the two maps are separate: getStore builds the action and
         * getQuery builds the condition.
         */
        private fun registerActions() {
            actionFactories["flash"] = FlashActionFactory
            actionFactories["wifi_on"] = WifiActionFactory
            actionFactories["aod_on"] = AodActionFactory
            actionFactories["specific_performance_mode"] =
                SpecificPerformanceModeActionFactory
            // Constructor references like this one run the action's no-argument constructor
            // directly; the entries above and below use named factory objects instead.
            actionFactories["sound"] = ::SoundAction
            actionFactories["upsm_on"] = UltraPowerSavingModeActionFactory
            actionFactories["zen_mode_on"] = ZenModeActionFactory
            actionFactories["gps_on"] = GpsActionFactory
            actionFactories["nfc_on"] = NfcActionFactory
            actionFactories["bluetooth_on"] = ::BluetoothAction
            actionFactories["airplane_mode_on"] = ::AirplaneModeAction
            actionFactories["mobile_data_on"] = ::MobileDataAction
            actionFactories["blue_light_filter_on"] = ::BlueLightFilterAction
            actionFactories["hotspot_on"] = ::HotspotAction
            actionFactories["vibration"] = VibrationActionFactory
            actionFactories["hard_key"] = HardKeyActionFactory
            actionFactories["connect_url"] = WebsiteActionFactory
            actionFactories["brightness"] = BrightnessActionFactory
            actionFactories["rotation_screen"] = RotationActionFactory
            actionFactories["welnetix_voice_wake_up_on"] = VoiceWakeupActionFactory
            actionFactories["font_size"] = FontSizeActionFactory
            actionFactories["download_booster"] = DownloadBoosterActionFactory
            actionFactories["data_auto_sync"] = DataAutoSyncActionFactory
            actionFactories["video_enhancer"] = VideoEnhancerActionFactory
            actionFactories["volume"] = SoundModeAndVolumeActionFactory
            actionFactories["media_volume"] = MediaVolumeActionFactory

            actionFactories["launch_app"] = OpenAppActionFactory
            actionFactories["separate_app_sound"] =
                SeparateAppSoundActionFactory
            actionFactories["notification_tts"] = NotificationTtsActionFactory
            actionFactories["trust_lock"] = TrustLockActionFactory
            actionFactories["screen_on"] = ScreenOnActionFactory
            actionFactories["play_media"] = PlayMediaActionFactory
            actionFactories["spay_setting"] = SPayFavoriteCardsActionFactory
            actionFactories["snap_params"] = ::PreloadParamSnapAction
            actionFactories["smart_alert"] = ::PreloadMotionPickUpAction
            actionFactories["screen_timeout"] = ::ScreenTimeoutAction
            actionFactories["screen_resolution"] = ::ScreenResolutionAction
            actionFactories["screen_zoom"] = ::ScreenZoomAction
            actionFactories["screen_layout_and_zoom"] = ScreenLayoutZoomActionFactory
            actionFactories["dialing_keypad_tones"] = DialingKeypadTonesActionFactory
            actionFactories["keyboard_sound"] = KeyboardSoundActionFactory
            actionFactories["keyboard_vibration"] = KeyboardVibrationActionFactory
            actionFactories["dolby_atmos"] = DolbyAtmosActionFactory
            actionFactories["quick_decline_message"] = QuickDeclineMessageActionFactory
            actionFactories["color_adjustment"] = ColorAdjustmentActionFactory
            actionFactories["action_night_theme"] = NightThemeActionFactory
            actionFactories["night_mode"] = NightModeActionFactory
            actionFactories["multi_window_tray"] = MultiwindowActionFactory
            actionFactories["lockscreen_shortcut"] = LockscreenShortcutActionFactory
            actionFactories["run_a_scene"] = SmartthingsSceneActionFactory
            actionFactories["device_control"] = SmartThingsControlDevicesActionFactory
            actionFactories["welnetix_quick_command"] = WelnetixQuickCommandActionFactory
            actionFactories["mobile_data_only_app"] = MobileDataOnlyActionFactory
            actionFactories["spotify_playlist"] = SpotifyPlaylistActionFactory
            actionFactories["preload_close_app"] = CloseAppActionFactory
            actionFactories["mobile_network_mode_setting"] =
                MobileNetworkModeActionFactory
            actionFactories["instant_session"] = MusicShareActionFactory
            actionFactories["routine_focus_mode"] = ::FocusModeAction
            actionFactories["motion_smoothness_and_screen_resolution"] =
                ::MotionSmoothnessAndScreenResolutionAction
            actionFactories["motion_smoothness"] = ::MotionSmoothnessAction
            actionFactories["welnetix_text_command"] = ::TextCommandHandler
            actionFactories["custom_notification"] = CustomNotificationActionFactory
        }

        /**
         * Lookup is an exact string match, so keys with a slash suffix are unrelated to their
         * prefix. For example, samsung_health_during_exercise/start resolves only to
         * ExerciseStartConditionFactory. An unlisted suffix such as
         * samsung_health_during_exercise/pause returns null from getQuery, unless it passes
         * isCommandUri.
         */
        private fun registerConditions() {
            conditionFactories["samsung_health_during_exercise"] =
                ExercisingConditionFactory
            conditionFactories["samsung_health_during_exercise/start"] =
                ExerciseStartConditionFactory
            conditionFactories["samsung_health_during_exercise/stop"] =
                ExerciseStopConditionFactory
            conditionFactories["wifi_on"] =
                WifiConditionFactory
            conditionFactories["home_screen_widget_button_condition"] =
                ButtonConditionFactory
            conditionFactories["specify_wifi"] =
                SpecifiedWifiConditionFactory
            conditionFactories["connected_headset"] = DefaultEntityFactory
            conditionFactories["plugged_battery"] = ChargingConditionFactory
            conditionFactories["specify_bluetooth"] =
                BluetoothConditionFactory
            conditionFactories["nfc_tagged"] = NfcConditionFactory
            conditionFactories["battery_condition"] = BatteryLevelConditionFactory
            conditionFactories["wifi_rssi"] =
                WifiWithRssiConditionFactory
            conditionFactories["time"] = TimeConditionFactory
            conditionFactories["specific_time"] =
                SpecificTimeConditionFactory
            conditionFactories["launch_app"] = LauncherAppConditionFactory
            conditionFactories["launch_game"] = LauncherGameConditionFactory
            conditionFactories["plugin_gps_location"] = GpsConditionFactory
            conditionFactories["calling"] = CallingNumberConditionFactory
            conditionFactories["during_call"] = CallConditionFactory
            conditionFactories["manual_execute"] = ManualExecuteConditionFactory
            conditionFactories["condition_night_theme"] = NightThemeConditionFactory
            conditionFactories["ringer_mode"] = RingModeConditionFactory
            conditionFactories["dex_mode_on"] = DexModeConditionFactory
            conditionFactories["fold_state"] = FoldConditionFactory
            // Five place tags, the four context ones here and runestone_current_place, all map to
            // the same constructor. Because the producer receives no tag, each of them yields an
            // object built the same way.
            conditionFactories["runestone_time_occasion/context_home_place"] =
                ::RuneStonePlaceCondition
            conditionFactories["runestone_time_occasion/context_work_place"] =
                ::RuneStonePlaceCondition
            conditionFactories["runestone_time_occasion/context_school_place"] =
                ::RuneStonePlaceCondition
            conditionFactories["runestone_time_occasion/context_car_place"] =
                ::RuneStonePlaceCondition
            conditionFactories["runestone_current_place"] = ::RuneStonePlaceCondition
            conditionFactories["runestone_time_occasion/context_wake_up"] = RstAfterBedTimeFactory
            conditionFactories["runestone_time_occasion/context_commuting_to_work"] = RstCommutToWorkFactory
            conditionFactories["runestone_time_occasion/context_commuting_to_school"] =
                RstCommutToSchoolFactory
            conditionFactories["runestone_time_occasion/context_commuting_to_home"] = RstCommutToHomeFactory
            conditionFactories["runestone_time_occasion/context_before_bed_time"] = RstBeforeBedTimeFactory
            conditionFactories["runestone_time_occasion/context_probably_asleep"] = RstProbablySleepFactory
            conditionFactories["runestone_time_occasion/context_studying"] = RstStudyingFactory
            conditionFactories["runestone_time_occasion/context_finish_driving"] = RstFinishDrivingFactory
            conditionFactories["runestone_time_occasion/context_foreign_country_place"] = RstForeignPlaceFactory
            // The bare runestone_time_occasion key has its own factory. It is matched only when
            // the tag has no suffix at all.
            conditionFactories["runestone_time_occasion"] =
                RstTimeOccasionFactory

            conditionFactories["missed_call"] =
                MissedCallConditionFactory
            conditionFactories["night_mode"] = NightModeConditionFactory
            conditionFactories["notification_with_keyword"] =
                NotificationKeywordConditionFactory
        }
    }

    /**
     * Only removes stored data; nothing is registered here, and the factory maps are not touched.
     * The five preference keys are fixed strings passed to Pref.removeSharedPrefsData.
     */
    override fun init(context: Context) {
        RoutineLog.info(TAG, "clearExpiredPref")

        /* clear expired Pref */
        //remove dead pref value for bt device
        Pref.removeSharedPrefsData(context, "pref_key_specify_bt_address")

        //remove dead pref value for condition launch app
        Pref.removeSharedPrefsData(context, "condition_launch_app_data_resume_pkg")

        //remove dead pref value for condition launch game
        Pref.removeSharedPrefsData(context, "condition_launch_game_data_resume_pkg")

        //remove dead pref value for pref_key_wired_headset_connected
        Pref.removeSharedPrefsData(context, "pref_key_wired_headset_connected")

        //remove dead pref value for pref_key_receive_call
        Pref.removeSharedPrefsData(context, "pref_key_receive_call")

        /* clear expired location data */
        LocationConditionProvider.clearAll(context)
        // Clears the parameters held by the instance that getInstance returns for this context.
        // Location data is cleared just before through LocationConditionProvider.clearAll.
        ReadNotificationParameterHolder.getInstance(context).clearParameters()

        // The trust agent is disabled first, and only then is its stored trust data cleared.
        SepRoutineTrustAgentService.setTrustAgentEnabled(context, false)
        SepRoutineTrustAgentService.clearTrustData(context)
    }

    /**
     * TextUtils.isEmpty is true for an empty string, so an empty tag returns null before any
     * lookup. The registered table is checked before isCommandUri, so a listed tag always resolves
     * to its own producer. For example, "sound" yields a new SoundAction, and "" yields null. A
     * tag that is neither listed nor a command URI also yields null, so callers must handle null.
     */
    override fun getStore(tag: String): AbstractAction? {
        if (TextUtils.isEmpty(tag)) {
            return null
        } else {
            return if (actionFactories.containsKey(tag)) {
                // Map values are non-null function types and containsKey has just succeeded, so
                // this call always produces an action here.
                actionFactories[tag]?.invoke()
            } else {
                when {
                    // PreloadCommandProviderAction is built with no arguments for every
                    // command-URI tag, so this method passes the tag nothing.
                    tag.isCommandUri() -> PreloadCommandProviderAction()
                    else -> null
                }
            }
        }
    }

    /**
     * The action that getStore hands out for the tag, as the routine database reads its current
     * parameter.
     */
    override fun getPreload(tag: String): AbstractAction? = getStore(tag)

    /**
     * Works the same way as getStore, but over conditionFactories, with CommandProviderTrigger as
     * the fallback. For example, "wifi_on" here yields the WifiConditionFactory result, while
     * getStore("wifi_on") yields the WifiActionFactory result. "time/x" yields null unless it is a
     * command URI.
     */
    override fun getQuery(tag: String): BaseTrigger? {
        if (TextUtils.isEmpty(tag)) {
            return null
        } else {
            return if (conditionFactories.containsKey(tag)) {
                // As in getStore, the entry exists and is non-null, so this always returns a new
                // trigger.
                conditionFactories[tag]?.invoke()
            } else {
                when {
                    // Each command-URI tag gets a new CommandProviderTrigger built with no
                    // arguments, so the tag itself is not passed to it.
                    tag.isCommandUri() -> CommandProviderTrigger()
                    else -> null
                }
            }
        }
    }
}
