package com.samsung.android.app.routines.builtin

import android.content.Context
import c.e.a.f.e.a.b.f_2
import c.e.a.f.e.a.b.g_2
import c.e.a.f.e.a.b.i
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.R

/**
 * BuiltInActionHandler is class that handles builtin actions such as wifi, bluetooth, etc.
 *
 * This creates a delegate action handler by using BuiltInActionFactory class and delegates the method call to that object.
 */
object BuiltInActionHandler : c.e.a.f.e.a.c.d_2 {
    /**
     * Every method here builds a fresh delegate for the tag and forwards the same arguments. An
     * unknown tag gets a fixed fallback instead.
     */
    override fun a(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        callback: c.e.a.f.e.a.c.c_2<String>
    ) {
        // The delegate call returns Unit, never null, so the run block executes only when no
        // handler exists for the tag.
        BuiltInActionFactory.createAction(tag)?.a(
            context, tag, parameterValues, instanceId, callback
        ) ?: run {
            RoutineLog.e(TAG, "onGetParameterLabel - Not supported action tag($tag)")
            // The callback is still invoked for an unknown tag, with an empty string.
            callback.a("")
        }
    }

    override fun b(context: Context, tag: String): i {
        BuiltInActionFactory.createAction(tag)?.let {
            // This return inside let leaves the whole function, so the fallback below runs only
            // for an unknown tag.
            return it.b(context, tag)
        }
        RoutineLog.e(TAG, "onCheckSupport - Not supported action tag($tag)")
        return i.NOT_SUPPORTED
    }

    override fun c(
        context: Context,
        tag: String,
        errorCode: Int,
        instanceId: Long
    ): f_2 {
        BuiltInActionFactory.createAction(tag)?.let {
            return it.c(context, tag, errorCode, instanceId)
        }
        RoutineLog.e(TAG, "onRequestErrorDialogContents - Not supported action tag($tag)")

        // An unknown tag gets the generic error message and title from resources.
        return context.getString(R.string.action_invalid_message_general_error).let { message ->
            val builder = f_2.b_2(message)
            builder.b(context.getString(R.string.action_invalid_title))
            builder.a()
        }
    }

    override fun d(context: Context, tag: String): c.e.a.f.e.a.d.b_2 {
        BuiltInActionFactory.createAction(tag)?.let {
            return it.d(context, tag)
        }
        RoutineLog.e(TAG, "onRequestConfigTemplateContents - Not supported action tag($tag)")
        return c.e.a.f.e.a.d.b_2.a()
    }

    override fun e(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        callback: c.e.a.f.e.a.c.c_2<c.e.a.f.e.a.b.c_2>
    ) {
        BuiltInActionFactory.createAction(tag)?.e(
            context, tag, parameterValues, instanceId, callback
        ) ?: run {
            RoutineLog.e(TAG, "onCheckValidity - Not supported action tag($tag)")
            // An unknown tag is reported as NOT_AVAILABLE through the same callback.
            callback.a(c.e.a.f.e.a.b.c_2.b_2(c.e.a.f.e.a.b.c_2.c_3.NOT_AVAILABLE))
        }
    }

    override fun f(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        callback: c.e.a.f.e.a.c.c_2<g_2>
    ) {
        BuiltInActionFactory.createAction(tag)?.f(
            context, tag, parameterValues, instanceId, callback
        ) ?: run {
            RoutineLog.e(TAG, "onGetCurrentParameter - Not supported action tag($tag)")
            // The incoming parameterValues are echoed back unchanged.
            callback.a(parameterValues)
        }
    }

    override fun g(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        actionResultCallback: c.e.a.f.e.a.c.a
    ) {
        BuiltInActionFactory.createAction(tag)?.g(
            context, tag, parameterValues, instanceId, actionResultCallback
        ) ?: run {
            RoutineLog.e(TAG, "onPerformAction - Not supported action tag($tag)")
            // Reported as FAIL_NOT_AVAILABLE, with null as the second argument.
            actionResultCallback.a(
                c.e.a.f.e.a.b.b_2.b_3(
                    c.e.a.f.e.a.b.b_2.d_2.FAIL_NOT_AVAILABLE,
                    null
                )
            )
        }
    }

    override fun h(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long
    ) {
        BuiltInActionFactory.createAction(tag)?.h(
            context, tag, parameterValues, instanceId
        ) ?: run {
            // No handler exists for an unknown tag, so nothing was performed and only a log line
            // is written.
            RoutineLog.e(TAG, "onRecoverAction - Not supported action tag($tag)")
        }
    }

    private const val TAG = "BuiltInActionHandler"
}
