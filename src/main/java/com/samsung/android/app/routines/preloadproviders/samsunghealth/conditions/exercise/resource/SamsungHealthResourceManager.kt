/*
 * Reads the exercise types that Samsung Health exposes through its content provider and resolves
 * their name and icon resource ids against the Samsung Health package. querySupportedExercises
 * turns each cursor row into a SamsungHealthExerciseComponent. findExerciseName runs the query
 * again and picks the long name for one type, while getIconDrawable and getExerciseName look up
 * ids taken from those components. Nothing is cached, so every lookup goes to the provider again.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.resources.R

private const val TAG = "SamsungHealthResourceManager"
private const val PKG_NAME_SEC_HEALTH = "com.sec.android.app.shealth"
private const val SAMSUNG_HEALTH_EXERCISE_URI =
    "content://com.samsung.android.app.shealth.insights.healthcontext/exercise"
private const val EXERCISE_COL_TYPES = "types"

class SamsungHealthResourceManager {

    /**
     * The id must belong to the Samsung Health package, such as iconRid from a queried component,
     * because it is resolved in that package's resources.
     */
    fun getIconDrawable(context: Context, iconId: Int): Drawable? {
        return PackageUtils.getDrawableFromAnotherPackage(
            context,
            PKG_NAME_SEC_HEALTH,
            iconId
        )
    }

    fun getExerciseName(context: Context, stringId: Int): String {
        return PackageUtils.getStringFromAnotherPackage(
            context,
            PKG_NAME_SEC_HEALTH,
            stringId
        )
    }

    fun querySupportedExercises(context: Context): List<SamsungHealthExerciseComponent> {
        val exerciseComponentList = mutableListOf<SamsungHealthExerciseComponent>()
        try {
            // The selection argument is the types column name; use closes the cursor on every
            // path, including the early return when the provider is absent.
            context.contentResolver.query(
                Uri.parse("$SAMSUNG_HEALTH_EXERCISE_URI"),
                null,
                EXERCISE_COL_TYPES,
                null,
                null
            ).use { result ->
                if (result == null) {
                    RoutineLog.w(TAG, "Samsung Health is not installed.")
                    return@use
                }

                while (result.moveToNext()) {
                    // Each row becomes one component, and the provider's iconPngRid column fills
                    // the iconRid field.
                    exerciseComponentList.add(
                        SamsungHealthExerciseComponent(
                            result.getInt(result.getColumnIndex("type")),
                            result.getInt(result.getColumnIndex("nameRid")),
                            result.getInt(result.getColumnIndex("longNameRid")),
                            result.getInt(result.getColumnIndex("iconSvgRid")),
                            result.getInt(result.getColumnIndex("iconPngRid"))
                        )
                    )
                }
            }
        } catch (e: UnsupportedOperationException) {
            // Caught failures are logged, and any rows read before the failure are still returned.
            RoutineLog.e(TAG, "getSupportedExerciseList: $e")
        } catch (e: IllegalStateException) {
            RoutineLog.e(TAG, "getSupportedExerciseList: $e")
        }

        RoutineLog.i(TAG, "getSupportedExerciseList: exercise count is ${exerciseComponentList.size}")

        return exerciseComponentList
    }

    /**
     * Queries the provider on every call and takes the first component whose type matches. An
     * unmatched type, or an empty list when the provider is missing, gives the app's own
     * not-assigned string.
     */
    fun findExerciseName(context: Context, type: Int): String {
        val exerciseComponent = querySupportedExercises(context).find { it.type == type }
        return if (exerciseComponent != null) {
            getExerciseName(
                context,
                exerciseComponent.longNameRid
            )
        } else {
            context.getString(R.string.not_assigned)
        }
    }
}
