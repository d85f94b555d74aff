/*
 * Callbacks for toggling a tag, which takes a Context, and for selecting one.
 */
package com.samsung.android.app.routines.ui.main.discover.listener

import android.content.Context

interface TagListener {
    fun onTagToggled(context: Context, tag: String)
    fun onTagSelected(tag: String)
}
