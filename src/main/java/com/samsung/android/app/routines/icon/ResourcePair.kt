/*
 * Holds a label resource id and an icon id defaulting to StringRes.tts_icon.
 */
package com.samsung.android.app.routines.icon

import com.samsung.android.app.routines.resources2.StringRes

class ResourcePair(val labelRes: Int, val iconRes: Int = StringRes.tts_icon)
