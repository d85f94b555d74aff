/*
 * Builds a dynamic proxy for the DeviceStateCallback interface and converts each device state
 * change into a cover mode change on display 0. The manager class, callback interface and system
 * service are resolved in the constructor. register and unregister then look up the matching
 * manager method by name and invoke it with the same proxy. Callbacks run on an executor owned by
 * the watcher.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Watches the device state through the hidden DeviceStateManager API via reflection
@SuppressLint("PrivateApi")
class TentModeWatcherForSolo @Throws(ClassNotFoundException::class) constructor(
    applicationContext: Context,
    listener: FoldStateListener
) : TentModeWatcher {
    /**
     * Both class lookups run at construction, so on a platform without these classes the
     * constructor throws ClassNotFoundException and no watcher is created.
     */
    private val deviceStateManagerClass =
        Class.forName("android.hardware.devicestate.DeviceStateManager")
    private val deviceStateCallbackClass =
        Class.forName("android.hardware.devicestate.DeviceStateManager\$DeviceStateCallback")
    private val deviceStateManagerService =
        applicationContext.getSystemService(deviceStateManagerClass)
    /**
     * One proxy instance is kept, so unregisterCallback receives the same object that
     * registerCallback added.
     */
    private val callbackProxy = Proxy.newProxyInstance(
        deviceStateCallbackClass.classLoader,
        arrayOf<Class<*>>(deviceStateCallbackClass),
        DeviceStateInvocationHandler(listener)
    )
    /**
     * One worker thread with an unbounded queue, so state changes reach the listener one at a time
     * in arrival order.
     */
    private val executor: Executor =
        ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, LinkedBlockingQueue())

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun unregister() {
        Log.i(TAG, "unregisterCallback")
        // The method is looked up by name and parameter type on every call; a missing method
        // surfaces as NoSuchMethodException to the caller.
        val unregisterCallback: Method =
            deviceStateManagerClass.getMethod("unregisterCallback", deviceStateCallbackClass)
        unregisterCallback.invoke(deviceStateManagerService, callbackProxy)
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun register() {
        Log.i(TAG, "register")
        val registerCallback = deviceStateManagerClass.getMethod(
            "registerCallback",
            Executor::class.java,
            deviceStateCallbackClass
        )
        registerCallback.invoke(deviceStateManagerService, executor, callbackProxy)
    }

    // Handles onStateChanged and answers the Object methods called on the proxy
    private class DeviceStateInvocationHandler(private val listener: FoldStateListener) :
        InvocationHandler {
        /**
         * Dispatches by method name for the callback and by return type otherwise, because the
         * proxy also receives toString, hashCode and equals calls.
         */
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            if (method == null) {
                return null
            }
            when {
                "onStateChanged" == method.name -> {
                    if (args != null) {
                        Log.d(TAG, "onStateChanged :" + args[0])
                        // The first argument is the new state. A state equal to 1 reports cover
                        // mode true and any other value reports false, always for display 0.
                        val isFolded = args[0] as Int == 1

                        listener.onCoverModeChanged(0, isFolded);
                    }
                }
                String::class.java == method.returnType -> {
                    // A String return type answers toString with the handler's own description.
                    return toString()
                }
                Int::class.javaPrimitiveType == method.returnType
                    || Int::class.javaPrimitiveType == method.returnType -> {
                    // An int return type answers hashCode with the constant 0.
                    return 0
                }
                Boolean::class.javaPrimitiveType == method.returnType
                    || Boolean::class.javaPrimitiveType == method.returnType -> {
                    if (args == null) {
                        return false
                    }
                    // A Boolean return type answers equals by identity, so the proxy equals only
                    // itself.
                    val equals: Boolean = proxy === args[0]
                    Log.i(
                        TAG,
                        "invoke - method($method), proxy($proxy), args[0](" + args[0] + ")"
                    )
                    return equals
                }
            }
            // Other callback methods, and onStateChanged itself, return null.
            return null
        }
    }

    companion object {
        private const val TAG = "TentModeWatcherForSolo"
    }
}
