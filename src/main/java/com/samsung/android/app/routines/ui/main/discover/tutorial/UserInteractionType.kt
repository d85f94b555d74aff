/*
 * Callback contract for the tutorial UI: a tutorial tag plus stage click, stage check and dismiss
 * events.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial

import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage

interface UserInteractionType {
    val tutorialTag: String

    fun onStageClick(stage: TutorialStage)
    fun onStageCheck(stage: TutorialStage, isChecked: Boolean)
    fun onDismiss()
}
