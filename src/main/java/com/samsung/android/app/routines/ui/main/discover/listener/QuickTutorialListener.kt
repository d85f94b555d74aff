/*
 * Callback for when a quick tutorial entry is chosen, receiving its data.
 */
package com.samsung.android.app.routines.ui.main.discover.listener

import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialData

interface QuickTutorialListener {
    fun onQuickTutorialSelected(data: QuickTutorialData)
}
