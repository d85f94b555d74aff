/*
 * Hosts a RoutineDetailFragment built from the launch intent's extras, inside a layout whose
 * toolbar shows an up button and an empty title. onCreate adds the fragment under the TAG key only
 * when none exists yet, so a recreated activity keeps the fragment restored by the fragment
 * manager. Pane layout and full-screen state are applied at creation and again on each
 * configuration change the activity handles. Activity results are passed to the tagged fragment
 * before the default handling.
 */
package com.samsung.android.app.routines.ui.main.details

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.R

class DetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.settings_detail_activity)
        showDetailFragment()
        setupToolbar()

        ActivityFrameDelegate.initPaneLayout(this)
        GuiUtil.updateFullScreen(this, window)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // re-launch DetailActivity
        RoutineLog.d(TAG, "onNewIntent")
        // A new intent is not merged into the current screen; instead the activity finishes and
        // starts again, so the fragment is built from the new extras.
        finish()
        startActivity(intent)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }

    private fun showDetailFragment() {
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            val ft = supportFragmentManager.beginTransaction()
            val fragment = createDetailFragment()
            ft.add(R.id.frame_layout, fragment, TAG)
            ft.commit()
        }
    }

    private fun createDetailFragment(): Fragment {
        val fragment = supportFragmentManager.findFragmentByTag(TAG)
        return (fragment ?: RoutineDetailFragment()).apply {
            arguments = intent.extras
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = supportFragmentManager.findFragmentByTag(TAG)
        fragment?.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        ActivityFrameDelegate.initPaneLayout(this)
        GuiUtil.updateFullScreen(this, window)
    }

    companion object {
        private const val TAG = "DetailActivity"
    }
}
