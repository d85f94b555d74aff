/*
 * Implements a routine trigger that is met while a selected exercise is being recorded, using the
 * exercise and subscriber tables of a health-context content provider. Enabling the trigger
 * subscribes to exercise events and then reads the current exercise rows, caching the latest
 * manual exercise's type and status in shared preferences and announcing a state change; disabling
 * it unsubscribes. isSatisfied decides from those cached values and queries the provider again
 * only when several exercises are selected and the cached one has stopped. The parameter is either
 * "any_workout" or a semicolon-separated list of exercise type numbers, and the same string drives
 * the label text.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.PreloadConditionSupport
import com.samsung.android.app.routines.samsunghealth.SamsungHealthUtils
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthResourceManager
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.resources3.StringResources
import com.samsung.android.app.routines.action.BaseTrigger
import org.apache.commons.lang3.RandomStringUtils

class ExerciseCondition : BaseTrigger() {
    /**
     * Each call builds a new resource manager; this class keeps no instance, so getExerciseName
     * and parseParams each work on a fresh one.
     */
    fun createResourceManager(): SamsungHealthResourceManager = SamsungHealthResourceManager()

    /**
     * Only rows whose extra column equals "manual" overwrite the cached status and type, so other
     * rows leave the cache as it was and, with several manual rows, the last one read wins.
     */
    private fun queryCurrentExercise(context: Context) {
        try {
            // The column name "status" is passed as the selection clause, and the null projection
            // asks for every column.
            context.contentResolver.query(
                Uri.parse(CONTENT_URI_EXERCISE),
                null,
                HEALTH_CONTEXT_COLUMN_STATUS,
                null,
                null
            )?.use {
                while (it.moveToNext()) {
                    val type = it.getString(it.getColumnIndex(HEALTH_CONTEXT_COLUMN_EXERCISE_TYPE))
                    val status = it.getString(it.getColumnIndex(HEALTH_CONTEXT_COLUMN_EXERCISE_STATUS))
                    val extra = it.getString(it.getColumnIndex(HEALTH_CONTEXT_COLUMN_EXERCISE_EXTRA))
                    if (extra == HEALTH_CONTEXT_COLUMN_EXERCISE_MANUAL) {
                        Pref.putSharedPrefsData(context, HEALTH_CONTEXT_STATUS_KEY, status)
                        Pref.putSharedPrefsData(context, HEALTH_CONTEXT_TYPE_KEY, type)
                        // Both preference writes happen before the notification, so a
                        // re-evaluation it prompts already sees the new type and status.
                        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, CONDITION_SAMSUNG_HEALTH_EXERCISE)
                    }
                }
            }
        } catch (e: UnsupportedOperationException) {
            // Only UnsupportedOperationException is caught here; any other exception from the
            // query reaches the caller of onEnabled.
            RoutineLog.error(LOG_TAG, e.toString())
        }
    }

    fun getExerciseName(context: Context, exerciseType: Int): String {
        return createResourceManager().findExerciseName(context, exerciseType)
    }

    fun isSamsungHealthSupported(context: Context): Boolean {
        return SamsungHealthUtils.isSamsungHealthSupported(context)
    }

    // A failing query means Samsung Health cannot serve the health context yet
    fun getSamsungHealthSupportState(context: Context): Boolean {
        // Only whether the query throws matters: the cursor is closed unread, and a null cursor
        // still counts as supported.
        try {
            val cursor = context.contentResolver.query(
                Uri.parse(CONTENT_URI_EXERCISE), null,
                HEALTH_CONTEXT_COLUMN_STATUS, null, null
            )
            cursor?.close()
        } catch (e: IllegalStateException) {
            RoutineLog.info(LOG_TAG, "getSamsungHealthSupportState: need to oobe")
            return false
        } catch (e: NullPointerException) {
            RoutineLog.info(LOG_TAG, "getSamsungHealthSupportState: NullPointer exception")
            return false
        } catch (e: UnsupportedOperationException) {
            RoutineLog.info(LOG_TAG, "getSamsungHealthSupportState: UnsupportedOperationException - " + e.message)
            return false
        }
        return true
    }

    /**
     * Example: "7" gives the name of type 7; "7;12" gives the two-item text; "7;12;3;9" has size
     * 4, so the plural text gets the names of 7 and 12 and the count 2. An entry other than a lone
     * "any_workout" that is not an integer makes toInt throw NumberFormatException.
     */
    override fun getLabelParams(context: Context?, tag: String?, param: String?, isNegative: Boolean): String? {
        val splitedParam: List<String>? = param?.split(";")
        // With a null context the label is an empty string; otherwise it starts as not_assigned
        // and keeps that value when the provider query fails.
        var contentText: String = context?.getString(StringIds.not_assigned) ?: ""
        if (context != null) {
            if (splitedParam.isNullOrEmpty() || !isSamsungHealthSupported(context)) {
                contentText = context.getString(StringIds.not_assigned)
            } else if (getSamsungHealthSupportState(context)) {
                contentText = when (splitedParam.size) {
                    0 -> context.getString(StringIds.not_assigned)
                    1 -> if (splitedParam[0] == "any_workout") context.getString(StringIds.during_exercise_any_workout) else getExerciseName(context, splitedParam[0].toInt())
                    2 -> context.resources.getString(StringIds.selected_or_two_items, getExerciseName(context, splitedParam[0].toInt()), getExerciseName(context, splitedParam[1].toInt()))
                    // With exactly three entries the plural text names the first two and passes 1
                    // as both quantity and count.
                    3 -> context.resources.getQuantityString(StringResources.plurals_selected_or_items, 1, getExerciseName(context, splitedParam[0].toInt()), getExerciseName(context, splitedParam[1].toInt()), 1)
                    else -> context.resources.getQuantityString(StringResources.plurals_selected_or_items, splitedParam.size - 2, getExerciseName(context, splitedParam[0].toInt()), getExerciseName(context, splitedParam[1].toInt()), splitedParam.size - 2)
                }
            }
        }
        return contentText
    }

    override fun isSupported(context: Context?, tag: String?): Int {
        // Returns 1 when supported and -1 otherwise, and a null context also gives -1.
        return if (context != null && isSamsungHealthSupported(context)) 1 else -1
    }

    override fun isAllowed(context: Context?, tag: String?): Boolean {
        return super.isAllowed(context, tag)
    }

    /**
     * Example: "exercise/7" becomes "7", while "7" without the prefix gives null and an error log.
     */
    private fun parseExerciseType(rawType: String?): String? {
        rawType ?: return null

        if (!rawType.startsWith(HEALTH_CONTEXT_COLUMN_EXERCISE_PACKAGE_PREFIX)) {
            RoutineLog.error(LOG_TAG, "parseExerciseType: failed to parse exercise type")
            return null
        }

        return rawType.substringAfter(HEALTH_CONTEXT_COLUMN_EXERCISE_PACKAGE_PREFIX)
    }

    override fun isSatisfied(context: Context?, tag: String?, para: String?, isNegative: Boolean): Boolean {
        if (context == null) {
            RoutineLog.warn(LOG_TAG, "isSatisfied: context is null")
            return false
        }

        // The cached type must carry the "exercise/" prefix; a missing or unprefixed value makes
        // the condition false before the parameter is looked at.
        val type = parseExerciseType(Pref.getSharedPrefsData(context, HEALTH_CONTEXT_TYPE_KEY)) ?: run {
            RoutineLog.warn(LOG_TAG, "isSatisfied: failed to parse exercise type")
            return false
        }

        RoutineLog.debug(LOG_TAG, "isSatisfied: tag - $tag, param - $para, type - $type")

        // For "any_workout" the type check is skipped. Otherwise the match is an exact string
        // comparison, so a cached "exercise/12" matches the parameter "7;12", but a parameter
        // entry "012" would not.
        if (para != ANY_WORKOUT) {
            val paraList = parseParams(context, para)
            if (paraList?.contains(type) != true) {
                return false
            }
        }

        val status = Pref.getSharedPrefsData(context, HEALTH_CONTEXT_STATUS_KEY) ?: run {
            RoutineLog.warn(LOG_TAG, "unknown case")
            return false
        }

        // "started" means the cached exercise is running; any value other than "started" or
        // "stopped" yields false.
        return when (status) {
            HEALTH_CONTEXT_COLUMN_EXERCISE_SATISFIED_STATE -> {
                RoutineLog.debug(LOG_TAG, "isSatisfied: satisfied.")
                true
            }
            HEALTH_CONTEXT_COLUMN_EXERCISE_UNSATISFIED_STATE -> {
                // With several selected exercises, another one may still be running
                if (!hasMultipleParams(context, para)) {
                    false
                } else {
                    // The provider is queried again because the cache holds only the most recent
                    // manual exercise, and another selected exercise may have started earlier.
                    val isNotStarted = isNoSelectedExerciseStarted(context, para)
                    RoutineLog.info(LOG_TAG, "isSatisfied: exercise is stopped with multi param case - $isNotStarted")
                    !isNotStarted
                }
            }
            else -> {
                RoutineLog.warn(LOG_TAG, "unknown case")
                false
            }
        }
    }

    /**
     * A null parameter gives null, which callers treat as no selection. "any_workout" expands to
     * every supported exercise type as a string, and anything else is split on semicolons.
     */
    private fun parseParams(context: Context, paraData: String?): List<String>? {
        paraData ?: return null
        return if (paraData == ANY_WORKOUT) {
            createResourceManager()
                .querySupportedExercises(context)
                .map { it.type.toString() }
        } else paraData.split(";")
    }

    private fun hasMultipleParams(context: Context, para: String?): Boolean {
        val paramsList = parseParams(context, para)
        // Because "any_workout" expands, it counts as multiple whenever more than one exercise is
        // supported.
        return paramsList != null && paramsList.size > 1
    }

    /**
     * Returns true when no started row's type is among the selected ones; a null cursor or an
     * UnsupportedOperationException also gives true, which makes isSatisfied return false.
     */
    private fun isNoSelectedExerciseStarted(context: Context, para: String?): Boolean {
        return try {
            context.contentResolver?.query(
                Uri.parse(CONTENT_URI_EXERCISE), null,
                HEALTH_CONTEXT_COLUMN_STATUS, null, null
            )?.use {
                val startedExercises = mutableListOf<String>()
                val paramList = parseParams(context, para).orEmpty()
                while (it.moveToNext()) {
                    val type = it.getString(it.getColumnIndex(HEALTH_CONTEXT_COLUMN_EXERCISE_TYPE))
                    val status = it.getString(it.getColumnIndex(HEALTH_CONTEXT_COLUMN_EXERCISE_STATUS))

                    if (status == HEALTH_CONTEXT_COLUMN_EXERCISE_SATISFIED_STATE) {
                        parseExerciseType(type)?.let { type -> startedExercises.add(type) }
                    }
                }

                // This return leaves the whole method from inside use, which still closes the
                // cursor. Example: rows "exercise/7" started and "exercise/12" stopped with
                // parameter "12;7" give started ["7"], so the result is false and isSatisfied
                // returns true.
                return startedExercises.none { paramList.contains(it) }
            } ?: true
        } catch (e: UnsupportedOperationException) {
            RoutineLog.error(LOG_TAG, e.toString())
            return true
        }
    }

    private fun subscribeHealthContext(context: Context) {
        RoutineLog.debug(LOG_TAG, "subscribe health context")
        // An 8-character alphanumeric key is sent with the subscribe command as "subscribe/<key>".
        val checkKey = RandomStringUtils.randomAlphanumeric(RANDOM_STRING_LENGTH)

        try {
            context.contentResolver.query(
                Uri.parse(CONTENT_URI_SUBSCRIBER),
                arrayOf(HEALTH_CONTEXT_EXERCISE),
                COMMAND_SUBSCRIBE + "/" + checkKey,
                null,
                null
            )?.use {
                // The key is stored only when the provider returns a cursor, so a failed subscribe
                // leaves any earlier key in place.
                Pref.putSharedPrefsData(context, SAMSUNG_HEALTH_CHECK_KEY, checkKey)
                RoutineLog.info(LOG_TAG, "subscribe: Succeed to subscribe")
            } ?: RoutineLog.warn(LOG_TAG, "subscribe: failed to subscribe")

        } catch (e: UnsupportedOperationException) {
            RoutineLog.error(LOG_TAG, e.toString())
        } catch (e: IllegalStateException) {
            RoutineLog.error(LOG_TAG, e.toString())
        }
    }

    private fun unsubscribeHealthContext(context: Context) {
        try {
            // Unsubscribing sends the bare command, without the key used when subscribing.
            context.contentResolver.query(
                Uri.parse(CONTENT_URI_SUBSCRIBER),
                arrayOf(HEALTH_CONTEXT_EXERCISE),
                COMMAND_UNSUBSCRIBE,
                null,
                null
            )?.use {
                RoutineLog.info(LOG_TAG, "unsubscribe: Succeed to unsubscribe")
            } ?: RoutineLog.warn(LOG_TAG, "unsubscribe: failed to unsubscribe")
        } catch (e: UnsupportedOperationException) {
            RoutineLog.error(LOG_TAG, e.toString())
        }
    }

    override fun onDisabled(context: Context?, tag: String?, param: String?, data: Bundle?) {
        RoutineLog.debug(LOG_TAG, "onDisabled")
        // Unsubscribing depends on the base class isAllowed check, which onEnabled does not
        // consult before subscribing.
        if (isAllowed(context, tag) && context != null) {
            RoutineLog.debug(LOG_TAG, "onDisabled: unregister")
            unsubscribeHealthContext(context)
        }
    }

    override fun onEnabled(context: Context?, tag: String?, param: String?, data: Bundle?) {
        RoutineLog.debug(LOG_TAG, "onEnabled")
        context?.let {
            // Subscribing comes first and the current rows are then read, so an exercise already
            // running when the trigger is enabled is cached without waiting for a new event.
            subscribeHealthContext(it)
            queryCurrentExercise(it)
        }
    }

    companion object {
        private const val LOG_TAG = "SepPreloadSamsungHealthExerciseCondition"
        private const val ANY_WORKOUT = "any_workout"

        private const val CONTENT_URI_EXERCISE = "content://com.samsung.android.app.shealth.insights.healthcontext/exercise"
        private const val CONTENT_URI_SUBSCRIBER = "content://com.samsung.android.app.shealth.insights.healthcontext/subscriber"

        /**
         * Both constants hold "status": one is passed as the query selection and the other names
         * the status column read from each row.
         */
        private const val HEALTH_CONTEXT_COLUMN_STATUS = "status"
        private const val HEALTH_CONTEXT_COLUMN_EXERCISE_TYPE = "type"
        private const val HEALTH_CONTEXT_COLUMN_EXERCISE_STATUS = "status"
        private const val HEALTH_CONTEXT_COLUMN_EXERCISE_EXTRA = "extra"
        private const val HEALTH_CONTEXT_COLUMN_EXERCISE_MANUAL = "manual"
        private const val HEALTH_CONTEXT_COLUMN_EXERCISE_PACKAGE_PREFIX = "exercise/"
        private const val HEALTH_CONTEXT_COLUMN_EXERCISE_SATISFIED_STATE = "started"
        private const val HEALTH_CONTEXT_COLUMN_EXERCISE_UNSATISFIED_STATE = "stopped"

        private const val HEALTH_CONTEXT_EXERCISE = "exercise"
        private const val COMMAND_SUBSCRIBE = "subscribe"
        private const val COMMAND_UNSUBSCRIBE = "unsubscribe"

        /**
         * Written by queryCurrentExercise and read by isSatisfied; this shared preference state is
         * the only link between the two.
         */
        private const val HEALTH_CONTEXT_STATUS_KEY = "health_context_status_key"
        private const val HEALTH_CONTEXT_TYPE_KEY = "health_context_type_key"
        private const val SAMSUNG_HEALTH_CHECK_KEY = "samsung_health_check_key"
        private const val CONDITION_SAMSUNG_HEALTH_EXERCISE = "samsung_health_during_exercise"

        private const val RANDOM_STRING_LENGTH = 8
    }
}
