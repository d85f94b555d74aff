/*
 * Declares one accessor per intent factory, so callers get every navigation factory from a single
 * guide. Go by the return types rather than the getter names: getSettingsIntents returns
 * RunningRoutineIntentFactory, getCategoryIntents returns SettingsIntentFactory, and
 * getDeviceIntents returns WebIntentFactory.
 */
package com.samsung.android.app.routines.navigation

import com.samsung.android.app.routines.navigation.editor.EditorIntentFactory
import com.samsung.android.app.routines.intent.launcher.LauncherIntentFactory
import com.samsung.android.app.routines.intent.main.MainIntentFactory
import com.samsung.android.app.routines.intent.main.RoutineIntentFactory as NotificationIntentFactory
import com.samsung.android.app.routines.intent.routine.RoutineActionIntentFactory
import com.samsung.android.app.routines.navigation.result.ResultIntentFactory
import com.samsung.android.app.routines.navigation.tag.TagIntentFactory
import com.samsung.android.app.routines.common.navigation.routine.home.RoutineIntentFactory
import com.samsung.android.app.routines.intent.running.RunningRoutineIntentFactory
import com.samsung.android.app.routines.intent.settings.SettingsIntentFactory
import com.samsung.android.app.routines.navigation.shortcut.ShortcutIntentFactory
import com.samsung.android.app.routines.intent.webview.WebIntentFactory

interface NavigationGuide {
    /**
     * This is the RoutineIntentFactory from the common home package. The intent.main one is
     * imported as NotificationIntentFactory and comes from getNotificationIntents.
     */
    fun getRoutineIntents(): RoutineIntentFactory
    fun getTaskIntents(): LauncherIntentFactory
    fun getSettingsIntents(): RunningRoutineIntentFactory
    fun getNotificationIntents(): NotificationIntentFactory
    fun getVoiceIntents(): RoutineActionIntentFactory
    fun getEditorIntents(): EditorIntentFactory
    fun getTagIntents(): TagIntentFactory
    fun getShortcutIntents(): ShortcutIntentFactory
    fun getCategoryIntents(): SettingsIntentFactory
    fun getDeviceIntents(): WebIntentFactory
    fun getAppIntents(): MainIntentFactory
    fun getResultIntents(): ResultIntentFactory
}
