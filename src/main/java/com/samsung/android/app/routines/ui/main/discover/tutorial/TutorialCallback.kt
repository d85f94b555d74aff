package com.samsung.android.app.routines.ui.main.discover.tutorial

import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage

/**
 * What the tutorial's fragments ask of the activity that hosts them.
 */
interface TutorialCallback {
    fun getCategoryType(): String?

    fun showEditFragment()

    fun updateStepPadding(step: TutorialStage)

    fun updateStepButtons(step: TutorialStage, isEnabled: Boolean)
}
