/*
 * Hosts two SwitchableLayouts in one bottom dialog: category selection first, then playlist
 * selection. Activity pause and resume go to currentLayout, while each switch pauses the old
 * layout, resumes the new one with isSwitchingLayout true and animates the bounds change. A
 * playlist with a non-empty uri and name is returned as the result intent before the activity
 * finishes, and an empty uri or name leads back to the category layout.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity

/**
 * Lets the user select a Spotify playlist, first choosing a category and then a playlist.
 */
class SepPreloadActionSpotifySettingActivity : BaseBottomDialogActivity() {

    private lateinit var rootView: ViewGroup

    private lateinit var currentLayout: SwitchableLayout

    private lateinit var categorySelectionLayout: CategorySelectionLayout

    /**
     * Null until the first category is chosen; each selection replaces it with a new instance.
     */
    private var playlistLayout: PlaylistSelectionLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(this)
            .inflate(R.layout.spotify_playlist_action_configure_activity, null)
        rootView = view as ViewGroup
        setContentView(rootView)

        // Passing the method reference matches the KFunction2 typealias that
        // CategorySelectionLayout expects.
        categorySelectionLayout = CategorySelectionLayout(this, ::onCategorySelected)
        categorySelectionLayout.initialize()

        // Must be set here, because onResume reads this lateinit field right after onCreate.
        currentLayout = categorySelectionLayout
    }

    override fun onPause() {
        currentLayout.pause(isSwitchingLayout = false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        currentLayout.resume(isSwitchingLayout = false)
    }

    override fun onStop() {
        // Both layouts are released, whichever one is current.
        categorySelectionLayout.release()
        playlistLayout?.release()
        super.onStop()
    }

    private fun onCategorySelected(title: String, rootHint: String) {
        RoutineLog.debug(TAG, "onCategorySelected($title, $rootHint)")

        // The category layout is paused first, which disconnects its service and hides its content
        // before the playlist layout appears.
        categorySelectionLayout.pause(isSwitchingLayout = true)

        playlistLayout = PlaylistSelectionLayout(this, title, rootHint, ::onPlaylistSelected).apply {
            show()
            resume(isSwitchingLayout = true)
        }
        // Switched only after show and resume, so later onPause and onResume calls reach the
        // playlist layout.
        currentLayout = playlistLayout as SwitchableLayout
        beginTransition()
    }

    private fun onPlaylistSelected(playlistUri: String, playlistName: String) {
        RoutineLog.debug(TAG, "onPlaylistSelected($playlistUri, $playlistName)")

        // Example: uri "a" and name "b" finish with RESULT_OK, while an empty uri or name goes
        // back to categories.
        if (playlistUri.isNotEmpty() && playlistName.isNotEmpty()) {
            val intent = createResultIntent(playlistName, playlistUri)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            backToCategoryLayout()
        }
    }

    private fun backToCategoryLayout() {
        RoutineLog.debug(TAG, "backToCategoryLayout")
        // The playlist layout is kept, not released, and is replaced on the next category
        // selection.
        playlistLayout?.pause(isSwitchingLayout = true)
        categorySelectionLayout.resume(isSwitchingLayout = true)
        currentLayout = categorySelectionLayout
        beginTransition()
    }

    private fun beginTransition() {
        // A 400 ms ChangeBounds with a custom curve; beginDelayedTransition animates the next
        // layout change inside rootView.
        val transition = ChangeBounds().apply {
            duration = 400
            interpolator = PathInterpolator(0.22f, 0.025f, 0.00f, 1.00f)
        }
        TransitionManager.beginDelayedTransition(rootView, transition)
    }

    private fun createResultIntent(label: String, uri: String): Intent {
        return Intent().apply {
            putExtra("class_type", 3)
            putExtra("label_params", label)
            // Label and uri are joined with ';', so label "b" and uri "a" give "b;a".
            putExtra("intent_params", "$label;$uri")
        }
    }

    /**
     * Override to remove transition animation when the activity is finished.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        private const val TAG = "SepPreloadActionSpotifySettingActivity"
    }
}
