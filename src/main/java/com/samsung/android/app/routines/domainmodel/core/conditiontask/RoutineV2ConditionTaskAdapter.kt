/*
 * Serves conditions that ConditionTaskAdapterFactory routes here, meaning those whose
 * componentType is not "v3", by talking to the condition's own content provider through
 * ContentResolver.call. Each public query wraps its work in Single or Completable fromCallable, so
 * the provider is reached only when a subscriber runs it. buildUri or buildEnableUri turns the
 * condition's package and component into a content URI. callProvider then sends a method name plus
 * a Bundle of tag, param and is_negative, and the reply Bundle is read under the return or
 * label_params key. Most failures collapse into a fixed default value instead of an error.
 */
package com.samsung.android.app.routines.domainmodel.core.conditiontask

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.provider.cache.ConditionCache
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.command.isCommandUri
import com.samsung.android.app.routines.preload.PreloadFactoryHolder
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.configui.RoutineV2ConfigUiLauncher
import com.samsung.android.app.routines.domainmodel.core.configui.TaskProviderUtils
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.resources.state.DebugFlags
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class RoutineV2ConditionTaskAdapter : ConditionTaskAdapter {

    /**
     * Returns the provider's reply Bundle. It returns null when no client can be acquired for the
     * URI or when any exception is thrown, and every caller treats null as "no answer". The client
     * is closed by use once the call returns.
     */
    private fun callProvider(context: Context, uri: Uri, method: String, data: Bundle?): Bundle? {
        try {
            context.contentResolver.acquireUnstableContentProviderClient(uri)?.use {
                return it.call(method, null /* arg */, data)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            RoutineLog.errorWithThrowable(TAG, "callProvider - NameNotFoundException($method)", e)
        } catch (e: IllegalArgumentException) {
            RoutineLog.errorWithThrowable(TAG, "callProvider - IllegalArgumentException($method)", e)
        } catch (e: Exception) {
            RoutineLog.errorWithThrowable(TAG, "callProvider - Exception($method)", e)
        }
        return null
    }

    private fun buildEnableUri(context: Context, condition: RoutineCondition): Uri? {
        val packageName = condition.packageName
        val className = condition.componentName
        if (className != null) {
            val authority = TaskProviderUtils.getSdkV2ProviderAuthority(context, packageName, className)
            val uri: Uri
            if (condition.tag.isCommandUri()) {
                val tagUri = Uri.parse(condition.tag)
                uri = Uri.parse("$CONTENT_SCHEME://$authority/${tagUri.authority}${tagUri.path}")
            } else {
                uri = Uri.parse("$CONTENT_SCHEME://$authority/${condition.tag}")
            }
            return uri
        }
        RoutineLog.error(TAG, "enableCondition: componentName is null. $condition")
        DiagMonLogger.reportCustomEvent(
            context,
            Throwable("InvalidMetaInformation"),
            "componentName is null. $condition"
        )
        return null
    }

    private fun buildUri(context: Context, condition: RoutineCondition): Uri? {
        val packageName = condition.packageName
        val className = condition.componentName
        if (className != null) {
            val authority = TaskProviderUtils.getSdkV2ProviderAuthority(context, packageName, className)
            return Uri.parse("$CONTENT_SCHEME://$authority")
        }
        RoutineLog.error(TAG, "getUri: componentName is null. $condition")
        DiagMonLogger.reportCustomEvent(
            context,
            Throwable("InvalidMetaInformation"),
            "componentName is null. $condition"
        )
        return null
    }

    /**
     * Asks the provider whether the condition instance is still valid and emits the index it
     * reports. It emits 0 when there is no instance, no URI, no reply or no return key.
     */
    override fun getConditionValidity(context: Context, condition: RoutineCondition): Single<Int> {
        return Single.fromCallable(
            Callable {
                val instance = condition.instance
                if (instance == null) {
                    RoutineLog.error(
                        TAG,
                        "getConditionValidity: condition instance is null. condition=$condition"
                    )
                    return@Callable 0
                }

                buildUri(context, condition)?.let { uri ->
                    val extras = Bundle().apply {
                        putString("tag", condition.tag)
                        putString("param", instance.param)
                        // Only position 1 is sent as the negative form of the condition; every
                        // other position is sent as not negative.
                        putBoolean("is_negative", instance.position == 1)
                    }
                    val bundle = callProvider(context, uri, METHOD_CHECK_CONDITION_VALID, extras)
                    bundle?.getString(KEY_RETURN)?.let { string ->
                        val value = string.toInt()
                        // A changed index is written back through the condition DAO before it is
                        // emitted. For example, a stored index of 1 and a reply of "2" updates the
                        // row to 2 and emits 2. An equal value skips the write.
                        if (value != instance.index) {
                            DaoProvider.getConditionDao()
                                .updateCondition(context, condition, value)
                        }
                        return@Callable value
                    }
                    return@Callable 0
                }
                RoutineLog.error(
                    TAG,
                    "getConditionValidity: uri is null. condition=${condition}"
                )
                return@Callable 0
            }
        )
    }

    /**
     * Emits -1 when no URI can be built, which is the same value a provider that does not answer
     * produces.
     */
    override fun isSupport(context: Context, condition: RoutineCondition): Single<Int> {
        return Single.fromCallable(
            Callable {
                buildUri(context, condition)?.let { uri ->
                    val extras = Bundle().apply {
                        putString("tag", condition.tag)
                    }
                    // Only the tag is sent here. A non-numeric return string makes toInt throw,
                    // and the Single fails.
                    val bundle = callProvider(context, uri, METHOD_CHECK_SUPPORT_STATUS, extras)
                    // No reply gives -1. A reply without the return key counts as supported (1), as
                    // in the v3 adapter.
                    return@Callable if (bundle != null) bundle.getString(KEY_RETURN)?.toInt() ?: 1 else -1
                }
                RoutineLog.error(
                    TAG,
                    "isSupport: uri is null. condition=$condition"
                )
                return@Callable -1
            }
        )
    }

    /**
     * Ignores the condition and emits the general error message from ErrorContentsCallable, which
     * is read from resources only on subscription.
     */
    override fun getErrorDialogContents(context: Context, condition: RoutineCondition): Single<ErrorDialogContents> {
        return Single.fromCallable(ErrorContentsCallable(context))
    }

    /**
     * Builds the user-visible label for the instance's parameter, and emits "" when there is no
     * instance. A preload query registered for the tag takes priority: its label, or "" if it
     * gives none, is emitted without contacting the provider.
     */
    override fun getLabelByParameterValues(context: Context, condition: RoutineCondition): Single<String> {
        return Single.fromCallable(
            Callable {
                val instance = condition.instance
                if (instance == null) {
                    RoutineLog.error(
                        TAG,
                        "getLabelByParameterValues: condition instance is null. condition=$condition"
                    )
                    return@Callable ""
                }

                // A null getQuery result means the tag has no preload handling, so control falls
                // through to the provider call below.
                PreloadFactoryHolder.getFactory().getQuery(condition.tag)?.let { spec ->
                    return@Callable spec.getLabelParams(context, condition.tag, instance.param, instance.position == 1) ?: ""
                }

                buildUri(context, condition)?.let { uri ->
                    val extras = Bundle().apply {
                        putString("tag", condition.tag)
                        putBoolean("is_negative", instance.position == 1)
                        putString("param", instance.param)
                    }
                    val bundle = callProvider(context, uri, METHOD_LABEL_WITH_PARAMETER_VALUES, extras)
                    // A missing reply or missing label_params key yields "".
                    bundle?.getString(KEY_LABEL_PARAMS)?.let {
                        return@Callable it
                    } ?: run {
                        return@Callable ""
                    }
                } ?: run {
                    RoutineLog.error(
                        TAG,
                        "getLabelByParameterValues: uri is null. condition=$condition"
                    )
                    return@Callable ""
                }
            }
        )
    }

    /**
     * Emits whether the condition currently holds. Without a cache hit, every failure path emits
     * false, including no URI, no reply, or a reply without a return key, because
     * Bundle.getBoolean defaults to false.
     */
    override fun isSatisfied(context: Context, condition: RoutineCondition): Single<Boolean> {
        return Single.fromCallable(
            Callable {
                // Use the cached result when one is available
                if (DebugFlags.DEBUG) {
                    // The cache is read only when DebugFlags.DEBUG. -1 falls through to the
                    // provider, 1 means satisfied, and any other value means not satisfied.
                    val cacheValue = ConditionCache.getCacheIndex(condition)
                    if (cacheValue != -1) {
                        return@Callable cacheValue == 1
                    }
                }

                return@Callable buildUri(context, condition)?.let { uri ->
                    val extras = Bundle().apply {
                        putString("tag", condition.tag)
                        // orEmpty turns a null instance or a null param into "", so a blank param
                        // is replaced by correctParam. For example, param "" sends correctParam,
                        // while param "5" sends "5".
                        val param = condition.instance?.param.orEmpty()
                        putString("param", if (param.isNullOrEmpty()) condition.correctParam else param)
                        // With no instance, the position compares as null, so is_negative is sent
                        // as false.
                        putBoolean("is_negative", condition.instance?.position == 1)
                    }
                    val bundle = callProvider(context, uri, METHOD_IS_SATISFIED, extras)
                    bundle?.getBoolean(KEY_RETURN) ?: false
                } ?: run {
                    RoutineLog.error(
                        TAG,
                        "isSatisfied: uri is null. condition=$condition"
                    )
                    return@Callable false
                }
            }
        )
    }

    /**
     * Delegates straight to RoutineV2ConfigUiLauncher with no Rx wrapping, so the launch happens
     * as soon as this method is called.
     */
    override fun startConfigActivity(callerActivity: Activity, condition: RoutineCondition, requestCode: Int, withValidState: Boolean) {
        RoutineV2ConfigUiLauncher.launch(callerActivity, condition, requestCode, withValidState)
    }

    /**
     * Tells the provider that the instance was switched on or off by calling onEnabled or
     * onDisabled on the path-qualified URI from buildEnableUri. The Completable always completes
     * normally: the callable's return value is discarded, and a missing instance, a missing URI or
     * a failed provider call is only logged.
     */
    override fun enableCondition(context: Context, condition: RoutineCondition, enable: Boolean): Completable {
        return Completable.fromCallable(
            Callable<Any> {
                val instance = condition.instance
                if (instance == null) {
                    RoutineLog.error(
                        TAG,
                        "enableCondition: condition instance is null. condition=$condition"
                    )
                    return@Callable Unit
                }

                return@Callable Bundle().run {
                    putString("tag", condition.tag)
                    putString("param", instance.param)
                    // The instance id is nested under the data key instead of sitting at the top
                    // level beside tag and param.
                    val extra = Bundle().apply {
                        putInt("condition_instance_id", instance.id)
                    }
                    putBundle("data", extra)

                    buildEnableUri(context, condition)?.let {
                        RoutineLog.info(TAG, "enableCondition - provider uri($it), enabled($enable)")
                        // The receiver Bundle built above is passed as the extras, and the
                        // provider's reply is ignored.
                        callProvider(context, it, if (enable) METHOD_ON_ENABLED else METHOD_ON_DISABLED, this)
                        return@Callable this
                    } ?: run {
                        RoutineLog.error(TAG, "enableCondition: uri is null. condition=$condition")
                        return@Callable Unit
                    }
                }
            }
        )
    }

    /**
     * Holds the method names sent as the ContentResolver.call method and the keys read back from
     * replies; they must match what each condition's provider handles.
     */
    companion object {
        private const val TAG = "TASKD/RoutineV2ConditionTaskAdapter"

        private const val CONTENT_SCHEME = "content"

        private const val METHOD_ON_ENABLED = "onEnabled"
        private const val METHOD_ON_DISABLED = "onDisabled"
        private const val METHOD_IS_SATISFIED = "isSatisfied"
        private const val METHOD_CHECK_CONDITION_VALID = "isValid"
        private const val METHOD_CHECK_SUPPORT_STATUS = "isSupport"
        private const val METHOD_LABEL_WITH_PARAMETER_VALUES = "getLabelParam"

        private const val KEY_LABEL_PARAMS = "label_params"
        private const val KEY_RETURN = "return"
    }
}
