/*
 * Drives the category step of the Spotify setting screen: on resume it looks up the Spotify
 * browser service, connects a MediaBrowser through SpotifyManager and, once connected, registers a
 * playback-state callback. The first non-error playback state fills the list with a
 * CategoryListAdapter and disconnects, while an error state hides the content and either opens
 * Spotify once for login or finishes the activity if login was already requested. connectionState
 * records progress so that pause and resume do not reconnect after categories were shown.
 * initialize must run before pause or resume, because it sets the lateinit views and the login
 * flag, and a tapped category is forwarded as title and rootHint to the constructor's listener.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify

import android.content.ComponentName
import android.media.browse.MediaBrowser
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.view.View
import android.widget.ListView
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KFunction2

/**
 * Function reference taking a category title and a rootHint, which the activity's
 * onCategorySelected matches.
 */
private typealias CategorySelectedListener = KFunction2<String, String, Unit>

/**
 * Layout for selection of a Spotify category.
 *
 * This class is responsible for the step 1 of [SepPreloadActionSpotifySettingActivity],
 * managing connection with @MediaBrowserService
 */
internal class CategorySelectionLayout(
    private val activity: BaseBottomDialogActivity,
    private val listener: CategorySelectedListener,
) : SwitchableLayout {

    /**
     * To monitor the status of connection with the @MediaBrowserService.
     */
    private enum class ConnectionState {
        NOT_CONNECTED,
        CONNECTING,
        /**
         * Set in onConnected; PLAYBACK_STATE_RECEIVED follows after the first non-error state and
         * survives pause, which keeps resume from reconnecting.
         */
        CONNECTED,
        PLAYBACK_STATE_RECEIVED,
    }

    private lateinit var doneButton: View
    private lateinit var categoryListView: ListView
    private lateinit var loadingProgress: View
    // Created false in initialize and set true only by requestLogin; while true, another error
    // state finishes the activity and resume connects again.
    private lateinit var isRequestedLogin: AtomicBoolean
    private var connectionState: ConnectionState = ConnectionState.NOT_CONNECTED

    private val connectionCallback = object : MediaBrowser.ConnectionCallback() {
        override fun onConnected() {
            RoutineLog.debug(TAG, "onConnected")
            connectionState = ConnectionState.CONNECTED

            // Categories are loaded from playback state callbacks, not here, so a connection whose
            // first state is an error never shows the list.
            SpotifyManager.getInstance(activity).registerPlaybackStateCallback(playbackCallback)
        }

        override fun onConnectionFailed() {
            RoutineLog.info(TAG, "onConnectionFailed")
            connectionState = ConnectionState.NOT_CONNECTED
            // setLoadingVisible(false) hides the spinner but still makes the list visible; the
            // NOT_CONNECTED state lets the next resume try again.
            setLoadingVisible(false)
        }

        override fun onConnectionSuspended() {
            // connectionState is left unchanged, so a suspended connection is not retried by
            // resume.
            RoutineLog.info(TAG, "onConnectionSuspended")
        }
    }

    private val playbackCallback = object : MediaController.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackState?) {
            if (state == null) {
                RoutineLog.error(TAG, "onPlaybackStateChanged : null state")
                return
            }
            RoutineLog.info(TAG, "onPlaybackStateChanged - state:${state.state}")
            when {
                // On an error state, open Spotify once so the user can log in; if that was already tried, close.
                state.state == PlaybackState.STATE_ERROR -> {
                    hideContent()
                    finishOrRequestLogin()
                }
                // Runs once: after the state is set, later non-error states match no branch, and
                // disconnectService also unregisters this callback.
                connectionState != ConnectionState.PLAYBACK_STATE_RECEIVED -> {
                    connectionState = ConnectionState.PLAYBACK_STATE_RECEIVED
                    setLoadingVisible(false)
                    setupAdapter()
                    disconnectService()
                }
            }
        }
    }

    /**
     * Selected listener for category selection.
     */
    private val categorySelectedListener = object : CategoryListAdapter.CategoryListener {
        override fun onCategorySelected(title: String, rootHint: String) {
            listener.invoke(title, rootHint)
        }
    }

    /**
     * Binds the views and resets the login request flag.
     */
    fun initialize() {
        bindViews()
        isRequestedLogin = AtomicBoolean(false)
    }

    /**
     * Nothing to release for this layout.
     */
    fun release() {
    }

    private fun connectService(serviceComponent: ComponentName) {
        RoutineLog.debug(TAG, "connectSpotifyMediaBrowserService")
        val manager = SpotifyManager.getInstance(activity)
        // No root-hints bundle is passed; the browser is stored in SpotifyManager, which owns
        // connect and disconnect.
        val mediaBrowser = MediaBrowser(activity, serviceComponent, connectionCallback, null)
        manager.setMediaBrowser(mediaBrowser)

        // connect() returns -1 when the connection could not be started.
        if (manager.connect() != -1) {
            // On -1 the state stays NOT_CONNECTED, so the next non-switching resume tries to
            // connect again.
            connectionState = ConnectionState.CONNECTING
        }
    }

    private fun disconnectService() {
        RoutineLog.debug(TAG, "disconnectSpotifyMediaBrowserService")
        val manager = SpotifyManager.getInstance(activity)
        // The callback is unregistered before disconnecting so no playback state reaches this
        // layout after it has stopped listening.
        manager.unregisterPlaybackStateCallback(playbackCallback)
        manager.disconnect()
    }

    private fun hideContent() {
        loadingProgress.visibility = View.GONE
        categoryListView.visibility = View.GONE
    }

    private fun setupAdapter() {
        categoryListView.isTextFilterEnabled = false
        // A new adapter is created on each call; text filtering on the ListView is turned off
        // first.
        categoryListView.adapter = CategoryListAdapter(activity, categorySelectedListener).apply {
            notifyDataSetChanged()
        }
    }

    private fun requestLogin() {
        isRequestedLogin.set(true)
        val manager = SpotifyManager.getInstance(activity)
        // Stops further state callbacks from this connection; when the user comes back, resume
        // reconnects because isRequestedLogin is now true.
        manager.unregisterPlaybackStateCallback(playbackCallback)
        manager.openSpotifyApp()
    }

    private fun finishOrRequestLogin() {
        if (isRequestedLogin.get()) {
            // Guards against calling finish on an activity already finishing or destroyed.
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.finish()
            }
        } else {
            requestLogin()
        }
    }

    private fun setLoadingVisible(loading: Boolean) {
        loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
        // The list is shown in both cases; only the spinner toggles.
        categoryListView.visibility = View.VISIBLE
    }

    override fun pause(isSwitchingLayout: Boolean) {
        RoutineLog.debug(TAG, "onPause isSwitchingLayout:$isSwitchingLayout")
        disconnectService()
        // After categories were shown the state stays PLAYBACK_STATE_RECEIVED; otherwise, for
        // example while CONNECTING, it returns to NOT_CONNECTED so resume starts over.
        if (connectionState != ConnectionState.PLAYBACK_STATE_RECEIVED) {
            connectionState = ConnectionState.NOT_CONNECTED
        }

        if (isSwitchingLayout) {
            hideContent()
        }
    }

    override fun resume(isSwitchingLayout: Boolean) {
        RoutineLog.debug(TAG, "onResume isSwitchingLayout:$isSwitchingLayout connectionStep:$connectionState")
        activity.setTitle(activity.getString(R.string.spotify_action_label))
        activity.bindCloseButton(R.id.btn_cancel)
        // The done button stays disabled during this step.
        doneButton.isEnabled = false
        setLoadingVisible(true)

        // When coming back from the playlist layout, the spinner is hidden at once and no
        // connection is attempted.
        if (isSwitchingLayout) {
            setLoadingVisible(false)
            return
        }

        // Example: state PLAYBACK_STATE_RECEIVED with no login request returns here; state
        // CONNECTED after requestLogin falls through and reconnects.
        if (connectionState != ConnectionState.NOT_CONNECTED && !isRequestedLogin.get()) {
            setLoadingVisible(false)
            return
        }

        val manager = SpotifyManager.getInstance(activity)
        // If no Spotify component is found, nothing connects and the spinner set above stays
        // visible.
        manager.findSpotifyComponent()?.let { connectService(it) }
    }

    fun bindViews() {
        doneButton = activity.findViewById(R.id.btn_done)
        categoryListView = activity.findViewById(R.id.category_list)
        loadingProgress = activity.findViewById(R.id.loading_progress)
    }

    companion object {
        const val TAG = "CategorySelectionLayout"
    }
}
