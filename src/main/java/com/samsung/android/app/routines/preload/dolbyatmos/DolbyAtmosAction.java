/*
 * Controls the Dolby Atmos profile through a SemDolbyAudioEffect and converts stored routine
 * actions into the sound app's own dolby action. getCurrentParam and applyState both obtain the
 * effect from createDolbyEffect and cache it in dolbyEffect. updateDolbyAtmosLevel then reads that
 * cache to record the level in the sound app's content provider. getConflictItems reports a
 * conflict when a routine already holds the sound app's dolby action. applyConflictItem rewrites
 * this app's dolby_atmos rows into that action, building intent_param from the stored level via
 * getConvertContentValues and makeDefaultParam.
 */
package com.samsung.android.app.routines.preload.dolbyatmos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.audiofx.SemDolbyAudioEffect;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;

public class DolbyAtmosAction extends AbstractAction {
    /**
     * queryAtmosLevel reads the DOLBY_ATMOS_LEVEL column from this provider. updateDolbyAtmosLevel
     * inserts into the same authority, parsed again with a trailing slash.
     */
    private static final Uri SOUND_ALIVE_URI = Uri.parse("content://com.sec.android.app.soundalive.compatibility.SAContentProvider");
    /**
     * Cached effect shared by getCurrentParam, applyState and updateDolbyAtmosLevel. Once it holds
     * a non-null effect, createDolbyEffect returns it instead of building another.
     */
    SemDolbyAudioEffect dolbyEffect = null;

    /**
     * Returns the first row's value, or "0" when the cursor is null or empty. try-with-resources
     * closes a non-null cursor on every path.
     */
    private String queryAtmosLevel(Context context) {
        try (Cursor query = context.getContentResolver().query(SOUND_ALIVE_URI, new String[]{"DOLBY_ATMOS_LEVEL"}, null, null, null)) {
            if (query != null && query.getCount() > 0) {
                query.moveToFirst();
                return query.getString(0);
            }
        }
        return "0";
    }

    /**
     * Reuses the cached effect if present, otherwise builds one on the given session. The cache is
     * null by the time any exception is caught, so the IllegalArgumentException branch also
     * returns null, and every caught exception gives null.
     */
    private SemDolbyAudioEffect createDolbyEffect(int audioSession) {
        SemDolbyAudioEffect semDolbyAudioEffect;
        semDolbyAudioEffect = this.dolbyEffect;
        if (semDolbyAudioEffect != null) {
            return semDolbyAudioEffect;
        }
        try {
            return new SemDolbyAudioEffect(0, audioSession);
        } catch (IllegalArgumentException e) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "getNewDolby::IllegalArgumentException : " + e);
            return semDolbyAudioEffect;
        } catch (UnsupportedOperationException e) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "getNewDolby::UnsupportedOperationException : " + e);
            return null;
        } catch (RuntimeException e) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "getNewDolby::RuntimeException : " + e);
            return null;
        }
    }

    /**
     * Builds the intent_param for a converted row. Negative rows always get "55555555". Otherwise
     * a level from 0 to 4 is repeated eight times, e.g. "3" gives "33333333". Any other value,
     * including a null or non-numeric level, falls back to "00000000".
     */
    private String makeDefaultParam(boolean isNegative, String level) {
        if (isNegative) {
            return "55555555";
        }
        String defaultParam = "00000000";
        try {
            if (Integer.parseInt(level) >= 0 && Integer.parseInt(level) < 5) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    sb.append(level);
                }
                RoutineLog.e("SepPreloadDolbyAtmosAction", "makeDefaultParam - paramGenerated - " + level);
                defaultParam = sb.toString();
            }
            return defaultParam;
        } catch (NumberFormatException e) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "makeDefaultParam - " + e.toString());
            return defaultParam;
        }
    }

    /**
     * Records the effect's current profile when enabled and 5 when disabled; 5 is the same digit
     * makeDefaultParam repeats for negative rows. Any exception from the effect or the provider is
     * logged and swallowed, so applyState still returns 1.
     */
    private void updateDolbyAtmosLevel(Context context, boolean enabled) {
        try {
            Uri uri = Uri.parse("content://com.sec.android.app.soundalive.compatibility.SAContentProvider/");
            ContentValues contentValues = new ContentValues();
            if (enabled) {
                // Called only from applyState after createDolbyEffect succeeded, so dolbyEffect is
                // set here.
                contentValues.put("DOLBY_ATMOS_LEVEL", Integer.valueOf(this.dolbyEffect.getProfile()));
            } else {
                contentValues.put("DOLBY_ATMOS_LEVEL", Integer.valueOf(5));
            }
            context.getContentResolver().insert(uri, contentValues);
        } catch (Exception e) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "updateDolbyAtmosLevel: " + e.toString());
        }
    }

    /**
     * Does nothing on a null context or an empty packageName or tag; otherwise those arguments are
     * not used to pick rows. Negative rows (is_negative = "1") are converted first, then the rest.
     * Each update runs only when both its where clause and its values are non-empty. The method is
     * final, so subclasses keep this order.
     */
    @Override
    public final void applyConflictItem(Context context, String packageName, String tag) {
        if (context != null && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(tag)) {
            RoutineLog.i("SepPreloadDolbyAtmosAction", "SepPreloadAction - convertInstance");
            RoutineActionDao actionDao = DaoProvider.getActionDao();
            String negativeWhereClause = getConvertWhereClause(true);
            ContentValues negativeContentValues = getConvertContentValues(context, true);
            if (!TextUtils.isEmpty(negativeWhereClause) && negativeContentValues != null && negativeContentValues.size() > 0) {
                actionDao.updateActions(context, negativeWhereClause, negativeContentValues);
            }
            String positiveWhereClause = getConvertWhereClause(false);
            ContentValues positiveContentValues = getConvertContentValues(context, false);
            if (!TextUtils.isEmpty(positiveWhereClause) && positiveContentValues != null && positiveContentValues.size() > 0) {
                actionDao.updateActions(context, positiveWhereClause, positiveContentValues);
            }
        }
    }

    /**
     * Returns at most one entry: the sound app package and its dolby tag joined by ";". It is
     * added only when the DAO reports that action exists; otherwise the list is empty.
     */
    @Override
    public List<String> getConflictItems(Context context) {
        List<String> conflictItems = new ArrayList<>();
        boolean hasAction = DaoProvider.getActionDao().hasAction(context, "com.sec.android.app.soundalive", "dolby");
        RoutineLog.i("SepPreloadDolbyAtmosAction", "getConflictActionList-SepPreloadDolbyAtmosAction - " + hasAction);
        if (hasAction) {
            conflictItems.add("com.sec.android.app.soundalive;dolby");
        }
        return conflictItems;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Passes session -2 whenever a new effect is built. If no effect can be had, the result is
        // "0", so a missing effect reads as off.
        this.dolbyEffect = createDolbyEffect(-2);
        if (this.dolbyEffect == null) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "getCurrentParam: fail to get dolby");
            return "0";
        }
        try {
            return this.dolbyEffect.isProfileEnabled() ? "1" : "0";
        } catch (RuntimeException e) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "getCurrentParam: RuntimeException");
            return "0";
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadDolbyAtmosAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        // Shares the cache with getCurrentParam, so an effect created by an earlier read is
        // reused.
        this.dolbyEffect = createDolbyEffect(-2);
        if (this.dolbyEffect == null) {
            RoutineLog.e("SepPreloadDolbyAtmosAction", "onAct: fail to get dolby");
            return -2;
        }
        try {
            // The effect itself is enabled before the profile is toggled. The profile target is
            // (param equals "1") XOR isNegative, and the same boolean decides the level stored by
            // updateDolbyAtmosLevel.
            this.dolbyEffect.setEnabled(true);
            if ("1".equals(param)) {
                this.dolbyEffect.setProfileEnabled(!isNegative);
                updateDolbyAtmosLevel(context, !isNegative);
            } else {
                this.dolbyEffect.setProfileEnabled(isNegative);
                updateDolbyAtmosLevel(context, isNegative);
            }
            return 1;
        } catch (RuntimeException e) {
            // A runtime failure from setEnabled or setProfileEnabled returns -2, the same code as
            // a missing effect. No level is recorded in that case.
            RoutineLog.e("SepPreloadDolbyAtmosAction", "onAct: RuntimeException");
            return -2;
        }
    }

    /**
     * Gives the column values that turn a row into the sound app's dolby action. The level is
     * queried once per call, so the negative and positive passes of applyConflictItem each query
     * it.
     */
    public ContentValues getConvertContentValues(Context context, boolean isNegative) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("package", "com.sec.android.app.soundalive");
        contentValues.put("action_tag", "dolby");
        String atmosLevel = queryAtmosLevel(context);
        String defaultParam = makeDefaultParam(isNegative, atmosLevel);
        RoutineLog.i("SepPreloadDolbyAtmosAction", "SepPreloadDolbyAtmosAction - getConvertContentValues" + atmosLevel);
        contentValues.put("intent_param", defaultParam);
        // Both passes write the same -1, so converted rows keep the negative distinction only
        // through intent_param.
        contentValues.put("is_negative", Integer.valueOf(-1));
        return contentValues;
    }

    /**
     * Selects this app's dolby_atmos rows: isNegative true ends the clause with is_negative="1",
     * false with is_negative!="1". This splits the rows between the two passes in
     * applyConflictItem.
     */
    public String getConvertWhereClause(boolean isNegative) {
        return "package=\"com.samsung.android.app.routines\" AND action_tag=\"dolby_atmos\" AND is_negative" + (isNegative ? "=" : "!=") + "\"1\"";
    }
}
