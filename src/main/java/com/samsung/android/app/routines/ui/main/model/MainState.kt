/*
 * Main-screen states published through MainViewModel.postMainEvent. Some carry a value, such as a
 * title resource id, a tab index or a count. The rest are bare signals.
 */
package com.samsung.android.app.routines.ui.main.model

sealed class MainState {
    class IdleState: MainState()
    class DismissState: MainState()
    class TitleState(val titleRes: Int): MainState()
    class ClearState: MainState()
    class ExpandState(val expanded: Boolean): MainState()
    class ScrollTopState: MainState()
    class RefreshState: MainState()
    class TabIndexState(val tabIndex: Int): MainState()
    class SelectedCountState(val count: Int): MainState()
    class ExpandedCountState(val count: Int): MainState()
}
