/*
 * Builds the Intents that open RoutineEditorActivity, each carrying a Bundle the editor reads
 * back: a DETAIL_START_TYPE int packed from RoutineOriginFlags and, for most entry points, a
 * Routine under "routine". The home, plain and detail entry points each pick a different set of
 * origin flags and launch flags. The edit entry point passes the caller's start type, id, name and
 * routine through unchanged. The new-routine entry points prefill a Routine built by
 * createManualExecuteRoutine, which queries the condition DAO, so building those Intents does a
 * lookup rather than only packing extras.
 */
package com.samsung.android.app.routines.ui.builder.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.common.navigation.routine.home.RoutineIntentFactory
import com.samsung.android.app.routines.ui.common.RoutineCreationSource
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags

class RoutineEditorIntentFactory : RoutineIntentFactory {

    /**
     * Returns a fresh Routine holding the condition tagged "manual_execute" from this app's own
     * package. When the DAO finds no such condition, the Routine is returned with no condition
     * rather than failing.
     */
    private fun createManualExecuteRoutine(context: Context): Routine {
        return Routine().apply {
            val condition = DaoProvider.getConditionDao().getConditionByTag(
                context,
                context.packageName,
                "manual_execute"
            )
            if (condition != null) {
                this@apply.addCondition(condition)
            }
        }
    }

    override fun createHomeIntent(context: Context): Intent {
        return Intent(context, RoutineEditorActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            // Assignment replaces any flags already set rather than adding to them, and NEW_TASK
            // lets this Intent start from a non-Activity Context.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            val extras = Bundle().apply {
                putInt(
                    "DETAIL_START_TYPE",
                    RoutineOriginFlags(
                        RoutineCreationSource.NEW,
                        RoutineCreationSource.MANUAL_FIXED,
                        RoutineCreationSource.IMPORT
                    ).flags
                )
                putParcelable("routine", createManualExecuteRoutine(context))
            }
            putExtras(extras)
        }
    }

    override fun createRoutineEditIntent(
        context: Context,
        routine: Routine,
        startType: Int
    ): Intent {
        return Intent(context, RoutineEditorActivity::class.java).apply {
            // addFlags keeps any flags already on the Intent, unlike the plain assignment used by
            // the other builders.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle().apply {
                putInt("DETAIL_START_TYPE", startType)
                // These keys match what RoutineEditorViewModel.loadSavedRoutine reads, and a
                // missing ROUTINE_ID reads there as 0.
                putInt("ROUTINE_ID", routine.id)
                putString("NAME", routine.name)
                putParcelable("routine", routine)
            }
            putExtras(bundle)
        }
    }

    override fun createRoutineIntent(context: Context): Intent {
        return Intent(context, RoutineEditorActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val extras = Bundle().apply {
                putInt(
                    "DETAIL_START_TYPE",
                    RoutineOriginFlags(
                        RoutineCreationSource.NEW,
                        RoutineCreationSource.MANUAL_FIXED,
                        RoutineCreationSource.IMPORT,
                        RoutineCreationSource.FROM_LOCK_SCREEN
                    ).flags
                )
                putParcelable("routine", createManualExecuteRoutine(context))
            }
            putExtras(extras)
        }
    }

    override fun createRoutineIntent(context: Context, flags: Int): Intent {
        return Intent(context, RoutineEditorActivity::class.java).apply {
            // The caller's flags replace all flags, and no routine is attached, so the editor
            // receives a null routine and only the NEW origin.
            setFlags(flags)
            val extras = Bundle().apply {
                putInt("DETAIL_START_TYPE", RoutineOriginFlags(RoutineCreationSource.NEW).flags)
            }
            putExtras(extras)
        }
    }

    override fun createRoutineDetailIntent(context: Context, routine: Routine?): Intent {
        return Intent().apply {
            setClass(context, RoutineEditorActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val extras = Bundle().apply {
                // routine may be null; the key is still written and reads back as null.
                putParcelable("routine", routine)
                putInt(
                    "DETAIL_START_TYPE",
                    RoutineOriginFlags(
                        RoutineCreationSource.NEW,
                        RoutineCreationSource.MANUAL_FIXED,
                        RoutineCreationSource.IMPORT,
                        RoutineCreationSource.FROM_WIDGET
                    ).flags
                )
            }
            putExtras(extras)
        }
    }
}
