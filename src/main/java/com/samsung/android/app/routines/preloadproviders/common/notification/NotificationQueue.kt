/*
 * Holds incoming notifications in a FIFO queue and processes them one at a time through messages
 * on a main-looper Handler. enqueue drops near-duplicates, appends, and starts processing when
 * idle; each step posts MSG_PROCESS_ONGOING for the head, which notifies the keyword-condition
 * content URI. retrieveNotification decrements the head's count, removes it at zero and moves on.
 * An empty queue or 40 seconds without a new step shuts the handler down and clears the queue;
 * state is 0 idle, 1 ready, 2 processing.
 */
package com.samsung.android.app.routines.preloadproviders.common.notification

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import java.util.LinkedList
import java.util.Queue

class NotificationQueue private constructor(context: Context) {

    companion object {
        private const val TAG = "NotificationQueue"
        private const val MSG_PROCESS_START = 0
        private const val MSG_PROCESS_ONGOING = 1
        private const val MSG_PROCESS_STOP = 2
        private const val MSG_SHUTDOWN = 3

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: NotificationQueue? = null

        @JvmStatic
        fun get(context: Context): NotificationQueue = instance ?: synchronized(this) {
            instance ?: NotificationQueue(context).also { instance = it }
        }
    }

    private val appContext: Context = context.applicationContext
    private var state: Int = 0
    private var handler: Handler? = null
    private val queue: Queue<NotificationData> = LinkedList()
    private var current: NotificationData? = null
    /**
     * Arrival time of the last accepted notification, used by the 3-second duplicate window.
     */
    private var lastNotificationTime: Long = 0

    init {
        activate()
        // The START message runs later on the main looper; if the queue is still empty then,
        // processNextMessage shuts down and a later enqueue reactivates.
        markReady()
    }

    private fun activate() {
        RoutineLog.debug(TAG, "activate")
        if (handler == null) {
            // Callbacks run on the main looper whichever thread posts the message.
            handler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
                when (msg.what) {
                    MSG_PROCESS_START -> {
                        RoutineLog.debug(TAG, "NOTI_PROCESS_START")
                        startProcess()
                    }
                    MSG_PROCESS_ONGOING -> {
                        RoutineLog.debug(TAG, "NOTI_PROCESS_ONGOING")
                        state = 2
                        // The URI is only notified while at least one keyword is registered.
                        if (PreloadNotificationListenerService.getKeywordCount(appContext) > 0) {
                            RoutineLog.debug(TAG, "notifyChange for condition with keywords")
                            appContext.contentResolver.notifyChange(
                                Uri.parse("content://com.samsung.android.app.routines.p_preload.condition.provider/notification_with_keyword"),
                                null
                            )
                        }
                    }
                    MSG_PROCESS_STOP -> {
                        RoutineLog.debug(TAG, "NOTI_PROCESS_STOP")
                        stopProcess()
                    }
                    MSG_SHUTDOWN -> {
                        RoutineLog.debug(TAG, "NOTI_SHUTDOWN")
                        shutdown()
                    }
                }
                true
            })
        }
    }

    private fun deactivate() {
        RoutineLog.debug(TAG, "onDeactivateAction")
        handler?.removeMessages(MSG_SHUTDOWN)
        shutdown()
    }

    // The same notification (count aside) arriving within 3 seconds of the previous one
    private fun isDuplicate(noti: NotificationData): Boolean {
        if (current == null) {
            return false
        }
        return if (System.currentTimeMillis() - lastNotificationTime < 3 * 1000) {
            // Copying in the current count masks counts, so a notification equal to current in
            // every other field is dropped; e.g. same title and text with count 2 versus 1 is
            // still a duplicate.
            noti.copy(count = current?.count ?: 0) == current
        } else {
            false
        }
    }

    private fun markReady() {
        RoutineLog.info(TAG, "ready")
        state = 1
        handler?.let {
            val msg = it.obtainMessage()
            msg.what = MSG_PROCESS_START
            it.sendMessage(msg)
        }
    }

    private fun processNextMessage() {
        RoutineLog.debug(TAG, "processNextMessage")
        if (queue.isEmpty().not()) {
            RoutineLog.debug(TAG, "processNextMessage, queue is not empty")
            val noti = queue.peek()
            state = 2
            handler?.let {
                val msg = it.obtainMessage()
                msg.what = MSG_PROCESS_ONGOING
                msg.obj = noti
                it.sendMessage(msg)
                // Every step restarts the 40-second shutdown timer.
                scheduleTimeout()
            }
        } else {
            deactivate()
        }
    }

    private fun scheduleTimeout() {
        handler?.let {
            it.removeMessages(MSG_SHUTDOWN)
            val msg = it.obtainMessage()
            msg.what = MSG_SHUTDOWN
            it.sendMessageDelayed(msg, 40 * DateUtils.SECOND_IN_MILLIS)
        }
    }

    private fun shutdown() {
        RoutineLog.info(TAG, "shutdown")
        queue.clear()
        // Dropping the handler lets the next enqueue's activate build a fresh one; pending START,
        // ONGOING and timeout messages are all discarded.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        state = 0
    }

    private fun startProcess() {
        RoutineLog.debug(TAG, "startProcess")
        processNextMessage()
    }

    private fun stopProcess() {
        RoutineLog.debug(TAG, "stopProcess")
        val peek = queue.peek()
        // A head with a non-zero count is dropped unread so processing advances to the next
        // notification.
        if (peek == null || peek.count != 0) {
            RoutineLog.error(TAG, "remaining count = $(peek.count)")
            queue.remove()
        }

        processNextMessage()
    }

    fun enqueue(message: NotificationData) {
        RoutineLog.debug(TAG, "processNotification")

        if (isDuplicate(message)) {
            RoutineLog.info(TAG, "requestReadText: duplicated notification requested")
            return
        }

        // Recreates the handler if a previous shutdown cleared it.
        activate()
        queue.add(message)
        current = message
        lastNotificationTime = System.currentTimeMillis()
        // Only an idle queue posts MSG_PROCESS_START; otherwise the new item waits behind the
        // current head.
        if (state == 0) {
            markReady()
        }

        // Each accepted notification also pushes back the shutdown timer.
        scheduleTimeout()
    }

    fun retrieveNotification(): NotificationData? {
        val noti = queue.peek()
        RoutineLog.infoWithDetail(TAG, "retrieveNotification: ${noti?.packageName}, count:${noti?.count}", "title:${noti?.title}")

        // Example: a head with count 2 becomes 1 and stays at the head, so processNextMessage
        // posts ONGOING for it again; the next call takes it to 0 and removes it.
        noti?.count = noti?.count?.minus(1) ?: 0

        if (noti?.count == 0) {
            queue.remove()
            state = 1
        }

        processNextMessage()
        return noti
    }
}
