/*
 * Keeps one process-wide list of read_notifications parameter entries and mirrors it into shared
 * preferences under "TTS_SELECTED_PKG". Entries are joined with "%" and their fields with "&". On
 * creation the list is rebuilt from preferences and written back. Only entries whose instance id
 * matches a running read_notifications action are kept, and older one-field values become entries
 * with id -1. Each add or remove changes the in-memory list and saves it again. Reads go through
 * getValidParameters, which checks the list against the routines stored at that moment.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.readnotifications

import android.annotation.SuppressLint
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

/**
 * The constructor is private, so instances come only from getInstance.
 */
class ReadNotificationParameterHolder private constructor(context: Context) {

    // A stored read_notifications parameter, saved as "apps&enabled&instanceId"
    class ParameterEntry(
        private val instanceId: Long,
        private val apps: String,
        private val enabled: Boolean,
    ) {
        /**
         * loadPreference splits this string on "&" and reads apps, enabled and instanceId in that
         * order, so apps "a", true and id 5 are saved as "a&true&5".
         */
        override fun toString(): String {
            return apps + "&" + enabled.toString() + "&" + instanceId.toString()
        }

        fun getApps(): String = apps

        fun isEnabled(): Boolean = enabled

        fun getInstanceId(): Long = instanceId
    }

    private val parameters: MutableList<ParameterEntry> by lazy { ArrayList<ParameterEntry>() }
    /**
     * The application context is kept, not the context passed in, because the singleton outlives
     * any caller.
     */
    private val appContext: Context = context.applicationContext

    companion object {
        private const val TAG = "ReadNotificationPeriodParameterHolder"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ReadNotificationParameterHolder? = null

        /**
         * A volatile read comes first, then a check again inside the lock, so concurrent first
         * calls still build a single instance. The context passed on later calls is ignored.
         */
        fun getInstance(context: Context): ReadNotificationParameterHolder {
            return instance ?: synchronized(this) {
                instance ?: ReadNotificationParameterHolder(context).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Both preference keys and the memory list are emptied, and nothing is written again until the
     * next add or remove.
     */
    fun clearParameters() {
        RoutineLog.info("ReadNotificationPeriodParameterHolder", "resetParameter: reset parameter")
        Pref.removeSharedPrefsData(appContext, "TTS_SELECTED_PKG")
        Pref.removeSharedPrefsData(appContext, "TTS_DONT_READ_SILENT")
        parameters.clear()
    }

    /**
     * Maps each action instance timestamp to its param string. A null param is stored as "" so the
     * key still counts as running. Duplicate timestamps keep the last param.
     */
    private fun loadRunningInstances(): Map<Long, String> {
        val parameterEntryList: MutableMap<Long, String> = mutableMapOf()
        val routineList =
            DaoProvider.getRoutineDao()
                .getRoutinesByActionTag(appContext, "read_notifications")
        for (rtn in routineList) {
            for (action in rtn.getActions()) {
                val instance = action.instance ?: continue
                parameterEntryList[instance.timestamp] = instance.param ?: ""
            }
        }
        return parameterEntryList
    }

    private fun isSameEntry(
        parameterEntry: ParameterEntry,
        apps: String,
        enabled: Boolean,
        instanceId: Long,
    ): Boolean {
        // A negative id marks a legacy entry (loaded as -1), which is matched by apps and enabled.
        // Any other entry is matched by id alone.
        return if (parameterEntry.getInstanceId() < 0) {
            parameterEntry.getApps() == apps && parameterEntry.isEnabled() == enabled
        } else {
            parameterEntry.getInstanceId() == instanceId
        }
    }


    /**
     * Any matching entry is dropped first, so the new entry replaces it instead of sitting beside
     * it. The list is saved twice, once in removeParameter and once here.
     */
    fun addParameter(instanceId: Long, apps: String, enabled: Boolean) {
        removeParameter(instanceId, apps, enabled)
        parameters.add(ParameterEntry(instanceId, apps, enabled))
        parameters
            .distinctBy { it.getInstanceId() }
        savePreference()
    }

    /**
     * Queries the routine DAO on every call. Entries whose id is not a current read_notifications
     * instance are left out of the result but stay stored.
     */
    fun getValidParameters(): List<ParameterEntry> {
        val instances = loadRunningInstances()
        return parameters.filter { instances.containsKey(it.getInstanceId()) }.toList()
    }

    fun removeParameter(instanceId: Long, apps: String, enabled: Boolean) {
        parameters.removeIf { isSameEntry(it, apps, enabled, instanceId) }
        parameters
            .distinctBy { it.getInstanceId() }
        savePreference()
    }

    private fun isValidRunningInstance(
        instances: Map<Long, String>,
        instanceId: Long,
    ): Boolean {
        RoutineLog.info(
            TAG,
            "isValidRunningInstance: instanceId: $instanceId | param: ${instances[instanceId]}"
        )
        // Only presence is tested, because loadRunningInstances turns null params into "".
        return instances[instanceId] != null
    }

    /**
     * The legacy value counts only when some running instance's param equals it exactly.
     */
    private fun hasParameterValue(instances: Map<Long, String>, parameter: String): Boolean {
        instances.forEach { (_, param) ->
            RoutineLog.info(TAG, "isValidRunningInstance: parameter: $parameter | param: $param")
            if (param == parameter) {
                return true
            }
        }
        return false
    }

    private fun loadPreference() {
        parameters.clear()
        val tempParam = Pref.getSharedPrefsData(appContext, "TTS_SELECTED_PKG")
        // If no preference is stored, there are no entries and the list stays empty.
        val entries = tempParam?.split("%")
        RoutineLog.debug(TAG, "loadPreference: #parameters(${entries?.size}) :$entries")
        entries?.forEach {
            val parameter = it.split("&")
            val instances = loadRunningInstances()
            // New format: "a&true&5" gives id 5, and the entry is kept only if instance 5 is still
            // running.
            if (parameter.size > 1) {
                val instanceId = parameter[2].toLong()
                if (isValidRunningInstance(instances, instanceId)) {
                    parameters.add(ParameterEntry(instanceId, parameter[0], parameter[1].toBoolean()))
                }
            } else {
                // A single field is the older format, which holds only the apps. The enabled flag
                // comes from "TTS_DONT_READ_SILENT" and defaults to false.
                RoutineLog.info(TAG, "loadParameter: load legacy parameter")
                // The return below leaves loadPreference itself, not just this lambda, so later
                // entries and the final log are skipped.
                if (parameter[0].isEmpty()) {
                    // empty legacy value: stop loading
                    return
                }
                // load legacy
                val tempDontReadSilent = Pref.getSharedPrefsData(appContext, "TTS_DONT_READ_SILENT")
                if (hasParameterValue(instances, parameter[0])) {
                    parameters.add(
                        ParameterEntry(
                            -1,
                            parameter[0],
                            tempDontReadSilent?.toBoolean() ?: false
                        )
                    )
                }
            }
        }
        RoutineLog.infoWithDetail(TAG, "loadPreference: %parameters(${parameters.size})", "${parameters.toString()}")
    }

    private fun savePreference() {
        // Each entry is written through ParameterEntry.toString, and an empty list stores "".
        Pref.putSharedPrefsData(appContext, "TTS_SELECTED_PKG", parameters.joinToString("%"))
        RoutineLog.debug(TAG, "updatePreference: @parameters(${parameters.size}) :${parameters.joinToString("%")}")
    }

    /**
     * The init block comes after the property declarations, so appContext is set when loading
     * runs. Saving right after rewrites preferences in the new format, without entries that are no
     * longer running.
     */
    init {
        loadPreference()
        savePreference()
    }

}
