/*
 * Records the clicked radio button's view id as the selected index, which relies on ids matching
 * item indices.
 */
package com.samsung.android.app.routines.preload.condition.dialog.choice

import android.view.View
import android.widget.RadioButton

internal class RadioClickListener(
    private val radioButton: RadioButton,
    private val singleChoiceDialogActivity: SingleChoiceDialogActivity,
    id: Int,
    value: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        singleChoiceDialogActivity.setSelectedIndex(radioButton.id)
    }

}
