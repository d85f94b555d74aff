/*
 * A ContentProvider used only as a call() entry point. onCreate builds a single action execution
 * handler and passes it to both the condition state and routine instance handlers. It then wraps
 * all three in a CoordinatorRequestHandler that call() forwards each method, arg and extras to.
 * The query, insert, update, delete and type methods are fixed stubs.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

class CoordinatorRequestReceiver : ContentProvider() {
    /**
     * Stays null if no context exists at onCreate, and then every call() returns null.
     */
    private var coordinator: CoordinatorRequestHandler? = null

    private lateinit var actionExecutionHandler: ActionExecutionHandler
    private lateinit var conditionStateHandler: ConditionStateHandler
    private lateinit var routineInstanceHandler: RoutineInstanceHandler

    override fun onCreate(): Boolean {
        actionExecutionHandler = ActionExecutionHandlerImpl()
        conditionStateHandler = ConditionStateHandlerImpl(actionExecutionHandler)
        routineInstanceHandler = RoutineInstanceHandlerImpl(actionExecutionHandler)
        context?.let {
            coordinator = CoordinatorRequestHandler(
                it.applicationContext,
                actionExecutionHandler,
                conditionStateHandler,
                routineInstanceHandler
            )
        }
        // Reports success even when the coordinator could not be built.
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Setting the provider's class loader lets Parcelable values in extras unparcel with this
        // app's classes before the handler reads them.
        extras?.classLoader = context?.classLoader
        return coordinator?.onCallReceive(method, arg, extras)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun getType(uri: Uri): String? {
        return ""
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }
}
