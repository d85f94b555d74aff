/*
 * Plays a short bundled sound once as a routine action, then reports success. The parameter
 * methods return fixed results: an empty label, VALID, empty values and SUPPORTED. onPerformAction
 * builds a SoundPool, starts an asynchronous load and hands control to LoadCompleteListener. The
 * listener plays the sound once loading ends, then posts StopSoundRunnable on the current thread's
 * looper. That runnable releases the pool after STOP_DELAY and calls the ActionCallback. soundId
 * is shared state: the load call writes it and play reads it.
 */
package com.samsung.android.app.routines.resources3.action.builtin.handler.beeponce

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.SemApiWrapper
import com.samsung.android.app.routines.resources3.RawResources
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback

class BeepOnceActionHandler : ActionHandler {

    /** ID of sound. */
    private var soundId: Int = -1

    override fun getParameterLabel(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<String>
    ) {
        // The action has no parameters, so the label is empty.
        callback.onResult("")
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        return SupportStatus.SUPPORTED
    }

    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCycle: Int, instanceId: Long): ErrorContents {
        // The same general error title and message are returned whatever errorCycle or instanceId
        // is passed.
        val builder = ErrorContents.Builder(context.getString(StringIds.action_invalid_message_general_error))
        builder.setTitle(context.getString(StringIds.action_invalid_title))
        return builder.build()
    }

    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ValidationResult>
    ) {
        callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
    }

    override fun getCurrentParameterValues(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ParameterValues>
    ) {
        callback.onResult(ParameterValues.newInstance())
    }

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        actionResultCallback: ActionCallback
    ) {
        // Each run builds its own pool, and only StopSoundRunnable releases it.
        val soundPool: SoundPool = SoundPool.Builder().build()
        SemApiWrapper.setStreamType(soundPool, AudioManager.STREAM_MUSIC)
        // The listener is registered before load is called, so the completion callback for this
        // load reaches it.
        soundPool.setOnLoadCompleteListener(LoadCompleteListener(this, soundPool, actionResultCallback))
        // load returns at once with an ID, and playback waits for onLoadComplete. The last
        // argument is the load priority.
        soundId = soundPool.load(context, RawResources.voice_start, 1)
    }

    override fun onPerformReverseAction(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long) {
        // do nothing
    }

    /**
     * Once SoundPool load is done, play sound and stop sound after 0.5s
     */
    private class LoadCompleteListener(val handler: BeepOnceActionHandler, val soundPool: SoundPool, val cb: ActionCallback) :
        SoundPool.OnLoadCompleteListener {
        /**
         * The load status is not checked; play runs whenever this callback fires.
         */
        override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
            RoutineLog.info(TAG, "onPerformAction - play")
            handler.play(this.soundPool)
            // This is the looper of the thread delivering the load callback. If that thread has
            // none, no stop is posted, so the pool is never released and the ActionCallback is
            // never called.
            val looper = Looper.myLooper()
            if (looper != null) {
                // This local Handler shadows the handler property, which refers to the outer
                // action handler.
                val handler = Handler(looper)
                handler.postDelayed(StopSoundRunnable(this), STOP_DELAY)
            } else {
                RoutineLog.error(TAG, "onPerformAction - myLooper is null")
            }
        }

        private class StopSoundRunnable(private val listener: LoadCompleteListener) : Runnable {
            override fun run() {
                RoutineLog.info(TAG, "onPerformAction - stop")
                // The pool is released first, then success is reported with no extra data. This is
                // the only place the ActionCallback is called.
                listener.handler.release(listener.soundPool)
                listener.cb.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, null))
            }
        }
    }

    private fun play(soundPool: SoundPool): Int {
        // Plays at full volume on both channels, with priority 0, loop 0 (so it plays once) and
        // normal rate 1.
        return soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
    }

    private fun release(soundPoll: SoundPool) {
        soundPoll.release()
    }

    private companion object {
        private const val TAG = "BeepOnceActionHandler"
        /**
         * The pool is stopped and released 500 ms after playback starts, which cuts off any longer
         * sound.
         */
        private const val STOP_DELAY: Long = 500L // ms
    }
}
