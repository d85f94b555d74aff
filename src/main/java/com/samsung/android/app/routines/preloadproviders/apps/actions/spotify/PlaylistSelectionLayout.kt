/*
 * Shows a bottom dialog list of playable media items from a media browser service and reports the
 * user's pick. show() finds the views and builds the adapter, so it must run before resume() or
 * pause(), which use those lateinit fields. resume() clears the list, shows progress and connects
 * a MediaBrowser whose root hints carry rootHint. Once connected, the layout subscribes through
 * the manager and adds the loaded children to the adapter, then hides progress and disconnects.
 * The Done button follows the adapter's selection, and cancel sends the listener two empty
 * strings.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify

import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.bumptech.glide.Glide
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.resources3.ResourceIds
import kotlin.reflect.KFunction2
import com.samsung.android.app.routines.platform.ViewShapes

class PlaylistSelectionLayout(
    private val activity: BaseBottomDialogActivity,
    private val label: String,
    private val rootHint: String,
    private val listener: KFunction2<String, String, Unit>
) : SwitchableLayout {

    /**
     * Set in setupPlaylistView, so reading it before show() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RadioImageAdapter
    private lateinit var doneButton: View
    private lateinit var playListView: ListView
    private lateinit var loadingProgress: View
    /**
     * Only a successful connection leads to a subscription; failure or suspension just hides
     * progress and refreshes the list, leaving it empty.
     */
    private val connectionCallback: MediaBrowser.ConnectionCallback = object : MediaBrowser.ConnectionCallback() {
        override fun onConnected() {
            RoutineLog.info(PlaylistSelectionLayout.TAG, "onConnected")
            SpotifyManager.getInstance(activity.applicationContext).subscribe(subscriptionCallback)
        }

        override fun onConnectionFailed() {
            RoutineLog.warn(PlaylistSelectionLayout.TAG, "onConnectionFailed")
            finishLoading()
        }

        override fun onConnectionSuspended() {
            RoutineLog.info(PlaylistSelectionLayout.TAG, "onConnectionSuspended")
            finishLoading()
        }
    }
    /**
     * Both outcomes end by hiding progress and disconnecting, so each connection yields at most
     * one load.
     */
    private val subscriptionCallback: MediaBrowser.SubscriptionCallback = object : MediaBrowser.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowser.MediaItem>) {
            // Children that cannot be played, or that can be browsed, are dropped inside
            // addPlayableItem.
            for (child in children) {
                addPlayableItem(child)
            }
            finishLoading()
            SpotifyManager.getInstance(activity).disconnect()
        }

        override fun onError(parentId: String) {
            RoutineLog.warn(PlaylistSelectionLayout.TAG, "SubscriptionCallback onError : $parentId")
            finishLoading()
            SpotifyManager.getInstance(activity).disconnect()
        }
    }

    /**
     * If findSpotifyComponent returns null, no browser is built and no connection callback will
     * run.
     */
    private fun connectService() {
        val spotifyManager = SpotifyManager.getInstance(activity)
        val componentName = spotifyManager.findSpotifyComponent()
        componentName?.let {
            // The new browser is given to the manager before connect() is called, so the callbacks
            // above react to this connection.
            spotifyManager.setMediaBrowser(MediaBrowser(activity, componentName, connectionCallback, buildExtras(rootHint)))
            // -1 signals that the connection attempt failed
            if (spotifyManager.connect() == -1) {
                RoutineLog.error(PlaylistSelectionLayout.TAG, "connectSpotifyMediaBrowserService - failed")
            }
        }
    }

    /**
     * Called with rootHint, which is stored under the suggested-type key next to a true suggested
     * flag.
     */
    private fun buildExtras(componentLabel: String?): Bundle {
        val extras = Bundle()
        extras.putBoolean("android.service.media.extra.SUGGESTED", true)
        extras.putString("com.spotify.music.extra.SUGGESTED_TYPE", componentLabel)
        return extras
    }

    private fun addPlayableItem(item: MediaBrowser.MediaItem) {
        // Only leaf items that can play are kept; for example, an item that is both playable and
        // browsable is skipped.
        if (!item.isPlayable || item.isBrowsable) {
            return
        }
        // A listed item must have a media id, or this throws. A missing icon URI becomes empty.
        val playlistId = item.mediaId!!
        val sb = item.description.title.toString()
        adapter.add(AvailableSpotifyItem(playlistId, sb, item.description.iconUri ?: Uri.EMPTY, false))
    }

    private fun setupPlaylistView() {
        playListView.visibility = View.VISIBLE
        ViewShapes.setGoToTop(playListView, true, 0)
        // The adapter starts empty and is filled later by addPlayableItem; its selection callback
        // drives the Done button.
        adapter = RadioImageAdapter(
            activity.baseContext,
            ArrayList(),
            Glide.with(activity),
            object : RadioImageAdapter.SelectionListener {
                override fun onSelectionChanged(position: Int) {
                    updateDoneButton(position)
                }
            }
        )

        playListView.adapter = adapter
    }

    private fun setupViews() {
        activity.setTitle(label)

        activity.bindButton(ResourceIds.btn_cancel, View.OnClickListener { this.notifyCancelled() })
        activity.bindShapedButton(ResourceIds.btn_done, View.OnClickListener { this.notifySelected() })

        doneButton = activity.findViewById(ResourceIds.btn_done)
        // Done stays disabled until the adapter reports a selection.
        doneButton.isEnabled = false
        playListView = activity.findViewById(ResourceIds.playlist_list)
        loadingProgress = activity.findViewById(ResourceIds.loading_progress)
        loadingProgress.visibility = View.VISIBLE
        setupPlaylistView()
    }

    /**
     * Empty id and label are how cancellation reaches the listener.
     */
    private fun notifyCancelled() {
        listener("", "")
    }

    private fun notifySelected() {
        // With nothing selected, the listener is not called.
        adapter.selectedItem?.let {
            listener(it.playlistId, it.label)
        }
    }

    private fun updateDoneButton(position: Int) {
        // Position -1 means no selection, and any other position enables Done.
        doneButton.isEnabled = position != -1
    }

    private fun finishLoading() {
        // Media callbacks can arrive after the activity is destroyed, and this guard keeps them
        // from touching its views.
        if (activity.isDestroyed) {
            RoutineLog.warn(PlaylistSelectionLayout.TAG, "already destroyed!")
            return
        }
        loadingProgress.visibility = View.GONE
        // Items are added without a refresh, so this single call redraws the list after a whole
        // batch has been loaded.
        adapter.notifyDataSetChanged()
    }

    override fun pause(isSwitchingLayout: Boolean) {
        // The list is hidden only when switching layouts, but the disconnect runs in both cases.
        if (isSwitchingLayout) {
            playListView.visibility = View.GONE
        }
        SpotifyManager.getInstance(activity).disconnect()
    }

    override fun resume(isSwitchingLayout: Boolean) {
        // Clearing first keeps a reconnect from listing items twice, because each resume reloads
        // the full list.
        adapter.clear()
        loadingProgress.visibility = View.VISIBLE
        connectService()
    }

    fun show() {
        setupViews()
    }

    fun release() {
        // An IllegalStateException from Glide is logged and swallowed, so release() does not pass
        // it to the caller.
        try {
            Glide.with(activity).onDestroy()
        } catch (e: IllegalStateException) {
            RoutineLog.warn(PlaylistSelectionLayout.TAG, "Glide RequestManager Not yet registered.")
        }
    }

    companion object {
        private const val TAG = "PlaylistSelectionLayout"
    }
}
