package com.samsung.android.app.routines.notification.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import com.samsung.android.app.routines.baseutils.log.RoutineLog

/**
 * Reads texts aloud through the platform's text-to-speech engine, one engine for the app. Texts
 * asked for before the engine is ready are read once it is.
 */
class TtsReader private constructor(context: Context) : TextToSpeech.OnInitListener {
    private val waiting = ArrayList<String>()
    private var ready = false
    private val textToSpeech = TextToSpeech(context.applicationContext, this)

    override fun onInit(status: Int) {
        RoutineLog.info(TAG, "onInit: $status")
        synchronized(waiting) {
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                waiting.forEach { read(it, TextToSpeech.QUEUE_ADD) }
            }
            waiting.clear()
        }
    }

    /** Reads the text now, cutting off whatever is being read. */
    fun speak(text: String) {
        synchronized(waiting) {
            if (ready) read(text, TextToSpeech.QUEUE_FLUSH) else waiting.apply { clear() }.add(text)
        }
    }

    /** Reads the text after whatever is being read. */
    fun requestReadText(text: String) {
        synchronized(waiting) {
            if (ready) read(text, TextToSpeech.QUEUE_ADD) else waiting.add(text)
        }
    }

    fun stopSpeak() {
        synchronized(waiting) {
            waiting.clear()
        }
        textToSpeech.stop()
    }

    private fun read(text: String, queueMode: Int) {
        textToSpeech.speak(text, queueMode, null, text.hashCode().toString())
    }

    companion object {
        private const val TAG = "TtsReader"

        @Volatile
        private var instance: TtsReader? = null

        @JvmStatic
        fun getInstance(context: Context): TtsReader {
            return instance ?: synchronized(this) {
                instance ?: TtsReader(context).also { instance = it }
            }
        }
    }
}
