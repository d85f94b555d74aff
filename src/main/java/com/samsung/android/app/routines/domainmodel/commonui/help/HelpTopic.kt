/*
 * Defines help topics as a sealed hierarchy whose string id is the preference key for the shown
 * flag. Resource topics also carry an image and a description resource.
 */
package com.samsung.android.app.routines.domainmodel.commonui.help

import com.samsung.android.app.routines.resources2.DrawableIds
import com.samsung.android.app.routines.resources2.StringRes

sealed class HelpTopic private constructor(val id: String) {

    /**
     * The private constructor lets only nested objects, like the one below, subclass it.
     */
    abstract class ResourceHelpTopic private constructor(
        id: String,
        val imageRes: Int,
        val descriptionRes: Int,
    ) : HelpTopic(id) {
        object ReorderingGuideForEditor : ResourceHelpTopic(
            id = "REORDERING_GUIDE_FOR_EDITOR",
            imageRes = DrawableIds.help_gui_reordering_tips_image,
            descriptionRes = StringRes.help_gui_description_reordering_in_editor,
        )
    }

}
