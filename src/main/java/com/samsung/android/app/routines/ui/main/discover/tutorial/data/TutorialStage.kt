/*
 * Lists the tutorial stages, each with an integer tag, and sets the JSON names Gson uses for them.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.data

import com.google.gson.annotations.SerializedName


enum class TutorialStage(val tag: Int) {
    /**
     * Gson reads and writes this constant as the string "0", which matches its tag, while INTRO
     * falls back to its constant name.
     */
    @SerializedName("0")
    EDIT_CONDITION(0),

    @SerializedName("1")
    EDIT_FIRST_ACTIONS(1),

    @SerializedName("2")
    EDIT_SECOND_ACTIONS(2),

    @SerializedName("3")
    EDIT_THIRD_ACTIONS(3),

    /**
     * Only stage without a SerializedName annotation.
     */
    INTRO(4);
}
