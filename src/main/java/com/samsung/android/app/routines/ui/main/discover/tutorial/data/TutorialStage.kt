package com.samsung.android.app.routines.ui.main.discover.tutorial.data

import c.c.d.y.c_2

/**
 * Tags run 0 to 4, matching declaration order.
 */
enum class TutorialStage(val tag: Int) {
    @c_2("0")
    EDIT_CONDITION(0),

    @c_2("1")
    EDIT_FIRST_ACTIONS(1),

    @c_2("2")
    EDIT_SECOND_ACTIONS(2),

    @c_2("3")
    EDIT_THIRD_ACTIONS(3),

    /**
     * Only stage without a c_2 annotation.
     */
    INTRO(4);
}
