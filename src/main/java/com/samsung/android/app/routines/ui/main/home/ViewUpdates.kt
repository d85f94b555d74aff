package com.samsung.android.app.routines.ui.main.home

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.samsung.android.app.routines.ui.main.routinelist.MyRoutineAdapter
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import com.samsung.android.app.routines.ui.main.tipcard2.TipCardAdapter
import com.samsung.android.app.routines.ui.main.tipcard2.TipCard2

/**
 * ViewUpdates: View Layer 헬퍼 함수들.
 *
 * Adapter나 Pager 어댑터를 안전하게 캐스팅하여 데이터를 밀어 넣고(Submit),
 * 입력 잠금 상태를 제어합니다.
 */

/** 루틴 리스트 어댑터에 새로운 데이터를 세팅합니다. */
internal fun submitRoutines(recyclerView: RecyclerView, items: List<RoutineItem2>?) {
    // Does nothing when the adapter is missing or of another type; a null list is submitted as
    // empty.
    val adapter = recyclerView.adapter as? MyRoutineAdapter ?: return
    adapter.setItems(items.orEmpty())
}

/** 팁 카드 페이저의 데이터를 변경합니다. */
internal fun setPagerItems(viewPager: ViewPager2, items: List<TipCard2>) {
    val pagerAdapter = viewPager.adapter as? TipCardAdapter ?: return
    pagerAdapter.setTipCardUiDataList(items)
    // The whole data set is reported as changed, so every page rebinds.
    pagerAdapter.notifyDataSetChanged()
}

/** 페이저 입력을 잠그거나 풀고, 어댑터에 잠금 상태를 전달합니다. */
internal fun setPagerInputLocked(viewPager: ViewPager2, locked: Boolean) {
    // Locking stops swiping and switches the adapter to its expanded state; unlocking reverses
    // both.
    viewPager.isUserInputEnabled = !locked
    (viewPager.adapter as? TipCardAdapter)?.setExpanded(locked)
}

/** 잠금 여부에 따라 모든 탭의 활성 상태를 바꿉니다. */
internal fun setTabsEnabled(tapLayout: TabLayout, locked: Boolean) {
    for (i in 0 until tapLayout.tabCount) {
        // Missing tabs or tab views are skipped instead of failing.
        val tab = tapLayout.getTabAt(i) ?: continue
        tab.view?.isEnabled = !locked
    }
}
