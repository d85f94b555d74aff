package com.samsung.android.app.routines.ui.common

// Each source sets its flag bit within the bit group selected by its mask.
enum class RoutineCreationSource(val mask: Int, val flag: Int) {
    NEW(0x3, 0x0001),
    UPDATE(0x3, 0x0002),
    MANUAL_FIXED(0x4, 0x0004),
    IMPORT(0x8, 0x0008),

    FROM_SETTING_SEARCH(0x7f0, 0x0010),
    FROM_THIRD_PARTY(0x7f0, 0x0020),
    FROM_PRESET(0x7f0, 0x0040),
    FROM_LOCK_SCREEN(0x7f0, 0x0080),
    FROM_SHARE(0x7f0, 0x0100),
    FROM_WIDGET(0x7f0, 0x0200),
    FROM_TUTORIAL(0x7f0, 0x0400);
}
