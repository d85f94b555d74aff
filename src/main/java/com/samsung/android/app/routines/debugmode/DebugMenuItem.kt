/*
 * Pairs a debug menu label with the click listener that handles it.
 */
package com.samsung.android.app.routines.debugmode

import android.view.View

open class DebugMenuItem(val displayName: String, val onClickListener: View.OnClickListener) {
}
