/*
 * Forwards listener registration and removal for three kinds of trigger (content URIs, custom
 * event names with a filter Bundle, and intent filters) to SemEventDelegationManager, pairing each
 * with a PendingIntent for the manager to hold. Every public method first resolves the manager
 * through getDelegationManager and returns silently when that is null, so a caller gets no sign
 * that nothing was registered or removed. No state is kept here between calls, and each add method
 * has a remove counterpart taking the same argument types.
 */
package com.samsung.android.app.routines.platform

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import com.samsung.android.sepunion.SemEventDelegationManager

/**
 * Each method looks up the manager again; where the platform has no semeventdelegator service,
 * SemApiWrapper makes one in this process.
 */
object EventDelegation {

    @SuppressLint("WrongConstant")
    private fun getDelegationManager(context: Context): SemEventDelegationManager? {
        // The as? cast yields null rather than throwing when the service is of another type.
        return SemApiWrapper.getSystemService(context, "semeventdelegator") as? SemEventDelegationManager
    }

    /**
     * No argument is checked here; null listeners and PendingIntents reach the manager exactly as
     * given.
     */
    @JvmStatic
    fun addContentUriListener(context: Context, listener: Uri?, operation: PendingIntent?) {
        val delegationManager = getDelegationManager(context) ?: return
        delegationManager.registerContentUri(listener, operation)
    }

    @JvmStatic
    fun addCustomEventListener(context: Context, listener: String?, operation: PendingIntent?, filter: Bundle?) {
        val delegationManager = getDelegationManager(context) ?: return
        delegationManager.registerCustomEvent(listener, operation, filter)
    }

    @JvmStatic
    fun addIntentFilterListener(context: Context, listener: IntentFilter?, operation: PendingIntent?) {
        val delegationManager = getDelegationManager(context) ?: return
        delegationManager.registerIntentFilter(listener, operation)
    }

    /**
     * Needs no listener or PendingIntent; what gets cleared is decided by the manager's
     * unregisterAll.
     */
    @JvmStatic
    fun removeAllListeners(context: Context) {
        val delegationManager = getDelegationManager(context) ?: return
        delegationManager.unregisterAll()
    }

    @JvmStatic
    fun removeContentUriListener(context: Context, listener: Uri?, operation: PendingIntent?) {
        val delegationManager = getDelegationManager(context) ?: return
        delegationManager.unregisterContentUri(listener, operation)
    }

    /**
     * The filter Bundle is forwarded along with the name and PendingIntent, just as
     * addCustomEventListener passes it.
     */
    @JvmStatic
    fun removeCustomEventListener(context: Context, listener: String?, operation: PendingIntent?, filter: Bundle?) {
        val delegationManager = getDelegationManager(context) ?: return
        delegationManager.unregisterCustomEvent(listener, operation, filter)
    }

    @JvmStatic
    fun removeIntentFilterListener(context: Context, listener: IntentFilter?, operation: PendingIntent?) {
        val delegationManager = getDelegationManager(context) ?: return
        delegationManager.unregisterIntentFilter(listener, operation)
    }
}
