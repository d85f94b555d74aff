/*
 * Builds the explicit intents that open DetailActivity for each routine action declared by
 * RoutineActionIntentFactory. Every method packs its data into a Bundle that always holds a
 * "DETAIL_START_TYPE" int, produced by RoutineOriginFlags from a set of RoutineCreationSource
 * values, plus either the whole routine as a parcelable or its id under "ROUTINE_ID". Methods that
 * pass the whole routine mostly combine NEW and IMPORT, sometimes with one more source, while
 * methods that pass only an id use UPDATE alone. Five methods also set an action string beside the
 * explicit class, and most add CLEAR_TOP.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.intent.routine.RoutineActionIntentFactory;
import com.samsung.android.app.routines.ui.common.RoutineCreationSource;
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags;

import java.util.Random;

public class DetailIntentFactory implements RoutineActionIntentFactory {

    /**
     * Sends the full routine parcel and no ROUTINE_ID; CLEAR_TOP finishes any activities above an
     * existing DetailActivity in the task, so that instance receives the intent.
     */
    @Override
    public Intent createOpenIntent(Context context, Routine routine) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putParcelable("routine", routine);
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(
                RoutineCreationSource.NEW,
                RoutineCreationSource.IMPORT,
                RoutineCreationSource.FROM_TUTORIAL).getFlags());

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createDeleteIntent(Context context, int routineId) {
        // The explicit class chooses the target and the action string only travels with the intent
        // for DetailActivity to read; this bundle carries the id with DETAIL_START_OBJECT 1, the
        // same extras createStatusIntent sends.
        final Intent intent = new Intent("com.samsung.android.app.routines.NAVI_DETAIL_FOR_MIGRATION");
        intent.setClass(context, DetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags());
        bundle.putInt("DETAIL_START_OBJECT", 1);
        bundle.putInt("ROUTINE_ID", routineId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createCopyIntent(Context context, Routine routine) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putParcelable("routine", routine);
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(
                RoutineCreationSource.NEW,
                RoutineCreationSource.IMPORT).getFlags()
        );
        // Besides the missing third source, DETAIL_START_OBJECT 2 is what separates this bundle
        // from the one createOpenIntent builds.
        bundle.putInt("DETAIL_START_OBJECT", 2);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createSaveIntent(Context context, Routine routine, boolean isShareRoutine, String guid) {
        final Intent intent = new Intent(context, DetailActivity.class);
        // NEW_TASK lets startActivity accept this intent from a non-Activity context; CLEAR_TOP is
        // kept as in the other methods.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putParcelable("routine", routine);
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.NEW,
            RoutineCreationSource.IMPORT, RoutineCreationSource.FROM_SHARE).getFlags());
        bundle.putBoolean("IS_MY_SHARE", isShareRoutine);
        // A null guid is stored as a null value under "GUID" rather than leaving the key out.
        bundle.putString("GUID", guid);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createShareIntent(Context context, Routine routine) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // Only the id is sent, so routine must be non-null here, and no routine parcel goes along.
        bundle.putInt("ROUTINE_ID", routine.getId());
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createToggleIntent(Context context, Routine routine, boolean isCopyOfPresetRoutine) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // Pick a random icon color for an unsaved routine that has none
        if ((routine.getIconLayoutColor() < 0) && (routine.getId() < 0)) {
            // nextInt(7) yields 0 through 6; the color is written into the caller's own routine
            // object, so the caller sees it and the clone below carries it too.
            routine.setIconLayoutColor(new Random().nextInt(7));
        }
        // For a preset copy the bundle holds a clone instead of the caller's object.
        if (isCopyOfPresetRoutine) {
            bundle.putParcelable("routine", routine.clone());
        } else {
            bundle.putParcelable("routine", routine);
        }
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(
                RoutineCreationSource.NEW,
                RoutineCreationSource.IMPORT,
                RoutineCreationSource.FROM_PRESET).getFlags());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createEditIntent(Context context, Routine routine) {
        // No flags and no routine parcel; routine must be non-null, and a null name still builds
        // strings through concatenation, for example "action of null".
        final Intent intent = new Intent(context, DetailActivity.class);

        Bundle bundle = new Bundle();

        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags());
        bundle.putInt("ROUTINE_ID", routine.getId());
        bundle.putString("NAME", routine.getName());
        bundle.putString("ACTION", "action of " + routine.getName());
        bundle.putString("CONDITION", "condition of " + routine.getName());

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createNamedIntent(Context context, Routine routine, String search_routine) {
        final Intent intent = new Intent("com.samsung.android.app.routines.NAVI_DETAIL_FOR_SEARCH");
        intent.setClass(context, DetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // A null routine gets neither start type nor id yet still stores null under "routine";
        // only an id of exactly -1 takes the NEW/IMPORT/FROM_PRESET branch, and any other id,
        // including other negatives, goes out as UPDATE with ROUTINE_ID.
        if (routine != null) {
            if (routine.getId() == -1) {
                bundle.putInt("DETAIL_START_TYPE",
                        new RoutineOriginFlags(RoutineCreationSource.NEW,
                                RoutineCreationSource.IMPORT,
                                RoutineCreationSource.FROM_PRESET).getFlags());
            } else {
                bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags());
                bundle.putInt("ROUTINE_ID", routine.getId());
            }
        }
        bundle.putParcelable("routine", routine);
        intent.putExtras(bundle);

        // putExtra after putExtras adds search_item to the same extras, beside the bundle's keys
        // rather than replacing them.
        intent.putExtra("search_item", search_routine);
        return intent;
    }

    @Override
    public Intent createDetailIntent(Context context, Routine routine) {
        final Intent intent = new Intent("com.samsung.android.app.routines.NAVI_DETAIL_FOR_RECOMMEND");
        intent.setClass(context, DetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(
                RoutineCreationSource.NEW,
                RoutineCreationSource.IMPORT,
                RoutineCreationSource.FROM_PRESET).getFlags());
        // No other method here sets this key.
        bundle.putBoolean("TAG_RECOMMEND_ITEM_FROM_PROMOTION_NOTI", true);
        bundle.putParcelable("routine", routine);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent createStatusIntent(Context context, int routineId) {
        Intent intent = new Intent("com.samsung.android.app.routines.NAVI_DETAIL_FOR_NOTIFICATION");
        intent.setClass(context, DetailActivity.class);
        // addFlags ORs into the empty flag set; with SINGLE_TOP and CLEAR_TOP an existing
        // DetailActivity in the task is handed the intent through onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags());
        bundle.putInt("DETAIL_START_OBJECT", 1);
        bundle.putInt("ROUTINE_ID", routineId);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public Intent createHistoryIntent(Context context, int routineId) {
        // Same extras as createShareIntent, but built from a bare id, under its own action and
        // without flags.
        Intent intent = new Intent("com.samsung.android.app.routines.NAVI_DETAIL_FOR_HISTORY");
        intent.setClass(context, DetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("ROUTINE_ID", routineId);
        bundle.putInt("DETAIL_START_TYPE", new RoutineOriginFlags(RoutineCreationSource.UPDATE).getFlags());
        intent.putExtras(bundle);

        return intent;
    }
}
