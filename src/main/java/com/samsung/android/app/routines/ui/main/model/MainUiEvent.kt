/*
 * Menu events that MainViewModel posts to its menu stream; each carries an index or a flag.
 */
package com.samsung.android.app.routines.ui.main.model

sealed class MainUiEvent {
    class IndexEvent(val index: Int): MainUiEvent()
    class FlagEvent(val flag: Boolean): MainUiEvent()
}
