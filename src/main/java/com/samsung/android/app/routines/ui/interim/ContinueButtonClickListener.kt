/*
 * Handles the interim page's continue button by saving a "clicked" flag in shared preferences and
 * then having the activity rebuild the routine from its intent extras and start the builder.
 */
package com.samsung.android.app.routines.ui.interim

import android.view.View
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

internal class ContinueButtonClickListener(private var nextButtonView: View, var activity: InterimPageActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The key written here is the one onCreate reads on later launches to skip the page for
        // this kind of source.
        if (activity.recommendSource) {
            Pref.putSharedPrefsData(nextButtonView.context, "click_continue_button_recommend_interim_page", true.toString())
        } else {
            Pref.putSharedPrefsData(nextButtonView.context, "click_continue_button_others_interim_page", true.toString())
        }
        val source = activity.intent.getStringExtra("source")
        val intent = activity.intent
        activity.startBuilderActivity(source, activity.parseRoutineFromBundle(intent.extras))
    }
}
