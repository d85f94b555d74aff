/*
 * Permission information page. onCreate chooses the China or standard layout by country code and
 * fills its TextViews from PermissionDescriptions. It also sets up an action bar whose home button
 * closes the activity.
 */
package com.samsung.android.app.routines.ui.settings.about

import android.os.Bundle
import android.os.SemSystemProperties
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.ui.R

class RoutineAppPermissionActivity : AppCompatActivity() {

    /**
     * The comparison ignores case, so any casing of the country code value selects the China
     * layout.
     */
    private fun isChinaCountry(): Boolean = "China".equals(SemSystemProperties.getCountryCode(), true)

    private fun setPermissionTexts() {
        PermissionDescriptions.getPermissionDescriptions(this).forEach {
            (findViewById<View>(it.key) as? TextView)?.text = it.value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before setPermissionTexts, because findViewById searches the
        // content view.
        if(isChinaCountry()) setContentView(R.layout.routine_settings_permission_china_activity)
        else setContentView(R.layout.routine_settings_permission_activity)

        setPermissionTexts()

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.about_permissions)
            setHomeButtonEnabled(true)
        }
        setPermissionTexts()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity and still passes the item to the superclass.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
