package com.samsung.android.app.routines.ui.provider

import com.samsung.android.app.routines.domainmodel.core.service.StopRunningItemIntentFactory
import com.samsung.android.app.routines.navigation.NavigationGuide
import com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetIntentFactory
import com.samsung.android.app.routines.ui.builder.add.common.search.SearchIntentFactory
import com.samsung.android.app.routines.ui.builder.editor.RoutineEditorIntentFactory
import com.samsung.android.app.routines.ui.groupwidget.EmptyGroupWidgetIntentFactory
import com.samsung.android.app.routines.ui.history.RoutineHistoryNaviIntentFactory
import com.samsung.android.app.routines.ui.interim.InterimIntentFactory
import com.samsung.android.app.routines.ui.main.RoutineSearchIntentFactory
import com.samsung.android.app.routines.ui.main.RoutineSettingsIntentFactory
import com.samsung.android.app.routines.ui.main.details.DetailIntentFactory
import com.samsung.android.app.routines.ui.permission.PermissionRequestIntentFactory
import com.samsung.android.app.routines.ui.tips.RoutineTipsIntentFactory

/**
 * The app's navigation guide: one intent factory of the screens for each kind, created once and
 * handed out to every caller.
 */
class RoutinesUiProvider : NavigationGuide {
    private val routineIntents = RoutineEditorIntentFactory()
    private val taskIntents = RoutineHistoryNaviIntentFactory()
    private val settingsIntents = PermissionRequestIntentFactory()
    private val notificationIntents = RoutineSettingsIntentFactory()
    private val voiceIntents = DetailIntentFactory()
    private val editorIntents = RoutineTipsIntentFactory()
    private val tagIntents = SearchIntentFactory()
    private val shortcutIntents = StopRunningItemIntentFactory()
    private val categoryIntents = RoutineAppWidgetIntentFactory()
    private val deviceIntents = InterimIntentFactory()
    private val appIntents = RoutineSearchIntentFactory()
    private val resultIntents = EmptyGroupWidgetIntentFactory()

    override fun getRoutineIntents() = routineIntents
    override fun getTaskIntents() = taskIntents
    override fun getSettingsIntents() = settingsIntents
    override fun getNotificationIntents() = notificationIntents
    override fun getVoiceIntents() = voiceIntents
    override fun getEditorIntents() = editorIntents
    override fun getTagIntents() = tagIntents
    override fun getShortcutIntents() = shortcutIntents
    override fun getCategoryIntents() = categoryIntents
    override fun getDeviceIntents() = deviceIntents
    override fun getAppIntents() = appIntents
    override fun getResultIntents() = resultIntents
}
