/*
 * Holds one suggestion's icon; a null icon clears the image view when bound.
 */
package com.samsung.android.app.routines.ui.main.recommend.suggestion

import android.graphics.drawable.Drawable

data class SuggestionItem(val icon: Drawable?)
