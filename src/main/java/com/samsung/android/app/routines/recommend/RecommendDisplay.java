/*
 * Builds and posts a single notification that suggests one not-yet-used recommended routine, and
 * keeps the tag of the suggested routine in shared preferences so a badge can be shown for it. The
 * three show methods each resolve a candidate list whose first entry is the routine to suggest.
 * The automatic and preset paths first pass the Policy gate; the forced path skips it.
 * registerNotification then picks the body text into the shared mContentText field, renders a
 * large icon and replaces any earlier recommendation under the fixed notification ID. Policy keeps
 * its timing and once-only counters in shared preferences, and a successful check also records the
 * time of the suggestion.
 */
package com.samsung.android.app.routines.recommend;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Debug;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.settings.RoutineSettingsDetailActivity;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.graphics.spr.SemPathRenderingDrawable;

import java.util.ArrayList;
import java.util.Iterator;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * Shows notifications that recommend routines.
 */
public class RecommendDisplay {
    public static final String TAG = RecommendDisplay.class.getSimpleName();
    private static final boolean DEBUG = Constants.DEBUG;

    /**
     * Preference key holding the tag of the routine last suggested; isShowBadge compares against
     * it and deleteBadge clears it.
     */
    private static final String PREF_SHOW_BADGE = "SHOW_BADGE";

    /**
     * Routine tags that updateRecommendResource maps to specific notification texts; any other tag
     * gets the generic text.
     */
    private static final String RECOMMENDED_TAG_DRIVING = "drive";
    private static final String RECOMMENDED_TAG_HOME = "home";
    private static final String RECOMMENDED_TAG_WORK = "get_to_work";
    private static final String RECOMMENDED_TAG_GOOD_MORING = "wake_up";
    private static final String RECOMMENDED_TAG_GOOD_NIGHT = "go_to_bed";
    private static final String RECOMMENDED_TAG_SAVE_BATTERY_AT_NIGHT = "batter_saving_at_sleeping";
    private static final String RECOMMENDED_TAG_WORKOUT = "preset_workout";
    private static final String RECOMMENDED_TAG_MEETING = "preset_meeting_at_work";
    private static final String RECOMMENDED_TAG_CHARGING = "preset_aod_on_charging";
    private static final String RECOMMENDED_TAG_HEADING_HOME = "preset_heading_home";
    private static final String RECOMMENDED_TAG_GOING_TO_WORK = "preset_commuting";

    /**
     * Fixed ID, so each new suggestion replaces the previous one and cancelRecommend can remove it
     * without knowing which routine was shown.
     */
    public static final int NOTIFICATION_ID = 1001;

    private SemPathRenderingDrawable mDrawableBigIcon = null;
    /**
     * Lazily created singleton; it holds only the application context, so no activity is kept
     * alive by it.
     */
    private static RecommendDisplay sInstance;
    private Context mAppContext;
    /**
     * Body text for the next notification, written by updateRecommendResource just before
     * registerNotification reads it, so the two must stay in that order.
     */
    private String mContentText = null;

    private RecommendDisplay(Context context) {
        mAppContext = context.getApplicationContext();
    }

    /**
     * Creates the instance on first call from any context's application context; later calls
     * ignore the argument and return the same object.
     */
    public static RecommendDisplay getInstacne(Context context) {
        if (sInstance == null) {
            sInstance = new RecommendDisplay(context);
        }

        return sInstance;
    }

    /**
     * The tag must be non-null; returns false when nothing is stored, because equals(null) is
     * false.
     */
    public boolean isShowBadge(final String tag) {
        return tag.equals(Utils.getSharedPrefsData(mAppContext, PREF_SHOW_BADGE));
    }

    /**
     * Writes null under the badge key, after which isShowBadge is false for every tag.
     */
    public void deleteBadge() {
        Utils.putSharedPrefsData(mAppContext, PREF_SHOW_BADGE, null);
    }

    public void cancelRecommend() {
        NotificationManager notificationManager =
                (NotificationManager) mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Returns true only when a matching routine is found, the policy allows it and the
     * notification has been posted; an empty text is logged and rejected before any lookup.
     */
    public boolean showSuggestedNotiForAuto(final String text) {
        if (TextUtils.isEmpty(text)) {
            RoutineLog.e(TAG, "showSuggestedNotiForAuto : " + "tpo is null.");
            return false;
        }

        // The TPO text is mapped to a condition tag, which queryConditionTags matches against the
        // first condition of each unused recommended routine.
        String runestoneTagName = RuneStoneUtils.getTagNameByTPO(text);
        ArrayList<Routine> routinesSuggested = queryConditionTags(runestoneTagName);
        if (routinesSuggested != null && !routinesSuggested.isEmpty()) {
            // The policy check comes after the lookup because a passing check writes its once-only
            // counter and latest-time preference, so it must only run when there is something to
            // show.
            if (!Policy.canShow(mAppContext,Policy.RECOMMEND_ROUTINE, text)) {
                return false;
            }

            RoutineLog.d(TAG, "showSuggestedNotiForAuto : " + routinesSuggested.get(0).getTag());
            // Stored before posting so the badge points at the same routine the notification
            // shows.
            Utils.putSharedPrefsData(mAppContext, PREF_SHOW_BADGE, routinesSuggested.get(0).getTag());
            registerNotification(mAppContext, routinesSuggested.get(0));
            return true;
        } else {
            RoutineLog.d(TAG, "showSuggestedNotiForAuto : empty");
            return false;
        }
    }

    /**
     * Same flow as the automatic path, but the TPO is first turned into a preset routine tag and
     * matched by routine tag rather than by condition tag.
     */
    public boolean showSuggestedNotiForPreset(String tpo) {
        if(TextUtils.isEmpty(tpo)) {
            return false;
        }

        // An unknown TPO yields an empty string, which ends the call here without touching the
        // policy counters.
        String recommendTagName = getRecommendRoutineTagByTpoContext(tpo);
        if(TextUtils.isEmpty(recommendTagName)) {
            return false;
        }

        ArrayList<Routine> routinesSuggested = queryRoutineTags(recommendTagName);
        if(routinesSuggested != null && !routinesSuggested.isEmpty()){

            // The counter key uses the "preset" type, so for the same context value this is
            // counted apart from the automatic path.
            if (!Policy.canShow(mAppContext,Policy.PRESET_ROUTINE, tpo)) {
                RoutineLog.d(TAG, "showRecommendRoutine : limited");
                return false;
            }

            RoutineLog.d(TAG, "showRecommendRoutine" + routinesSuggested.get(0).getTag());
            Utils.putSharedPrefsData(mAppContext, PREF_SHOW_BADGE, routinesSuggested.get(0).getTag());
            registerNotification(mAppContext, routinesSuggested.get(0));

            return true;
        } else {
            RoutineLog.d(TAG, "showRecommendRoutine : empty");
            return false;
        }
    }

    /**
     * Bypasses Policy entirely: no time or once-only checks are made and no counter or latest-time
     * preference is written, but the badge tag is still stored.
     */
    public boolean forcedShowSuggestedNotiForRecommendTag(String recommendTagName) {
        if(TextUtils.isEmpty(recommendTagName)) {
            return false;
        }

        ArrayList<Routine> routinesSuggested = queryRoutineTags(recommendTagName);
        if (routinesSuggested != null && !routinesSuggested.isEmpty()) {
            RoutineLog.d(TAG, "showRecommendRoutine" + routinesSuggested.get(0).getTag());
            Utils.putSharedPrefsData(mAppContext, PREF_SHOW_BADGE, routinesSuggested.get(0).getTag());
            registerNotification(mAppContext, routinesSuggested.get(0));
            return true;
        } else {
            RoutineLog.d(TAG, "showRecommendRoutine : empty");
            return false;
        }

    }

    // Returns the unused recommended routines with the one matching the tag moved to the front
    private ArrayList<Routine> queryRoutineTags(final String tag) {
        boolean selectRelatedRoutine = false;
        RecommendRoutines recommendRoutines = new RecommendRoutines(mAppContext);
        ArrayList<Routine> routines = recommendRoutines.getNotUsedRecommendRoutines(selectRelatedRoutine);

        Routine selectedRoutine = null;

        for (Routine routine : routines) {
            if (tag.equals(routine.getTag())) {
                selectedRoutine = routine;
                break;
            }
        }

        // No unused routine carries the tag, so callers treat null as "nothing to show".
        if (selectedRoutine == null) {
            return null;
        }

        // The loop broke before this change, so the list is not modified while being iterated;
        // remove drops the first element equal to the match and it is re-inserted at index 0,
        // which is the only entry the callers use.
        routines.remove(selectedRoutine);
        routines.add(0, selectedRoutine);
        return routines;
    }

    /**
     * Only four TPO values are mapped; "COMMUTING_TO_SCHOOL" returns a tag that
     * updateRecommendResource does not list, so that suggestion uses the generic text.
     */
    private String getRecommendRoutineTagByTpoContext(String tpo) {

        switch (tpo) {
            case "COMMUTING_TO_WORK":
                return RECOMMENDED_TAG_GOING_TO_WORK;
            case "COMMUTING_TO_HOME":
                return RECOMMENDED_TAG_HEADING_HOME;
            case "COMMUTING_TO_SCHOOL":
                return "preset_arriving_at_school";
            case "WORK":
                return  RECOMMENDED_TAG_MEETING;
            default:
                return "";
        }
    }

    /**
     * Returns null when the provider cursor is null, when the tag is not among the provider's
     * condition tags, or when no unused routine's first condition has that tag; otherwise the list
     * with the match moved to the front.
     */
    private ArrayList queryConditionTags(final String conditionTag) {
        ArrayList<String> conditionTags = new ArrayList<String>();
        // Reads only the condition_tag column with no selection, so every row is collected before
        // the membership test.
        Cursor cursor = mAppContext.getContentResolver().query(RoutineContentProvider.RECOMMEND_URI,
                new String[] { "condition_tag" }, null, null);

        if (cursor == null) {
            RoutineLog.w(TAG, "queryConditionTags cursor is null");
            return null;
        }

        try {
            while (cursor.moveToNext()) {
                conditionTags.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }

        // A tag absent from the provider ends the search before the costlier routine load below.
        if (!conditionTags.contains(conditionTag)) {
            RoutineLog.d(TAG, "queryConditionTags : there is not " + conditionTag);
            return null;
        }

        RecommendRoutines recommendRoutines = new RecommendRoutines(mAppContext);
        boolean selectRelatedRoutine = false;
        ArrayList<Routine> routines = recommendRoutines.getNotUsedRecommendRoutines(selectRelatedRoutine);
        Routine selectedRoutine = null;

        for (Routine routine : routines) {
            ArrayList<RoutineCondition> conditions = routine.getConditions();
            // Routines with no conditions are skipped, and only the first condition is compared; a
            // routine whose matching tag is on a later condition is not selected.
            if (!conditions.isEmpty() && conditionTag.equals(conditions.get(0).getTag())) {
                selectedRoutine = routine;
                break;
            }
        }

        if (selectedRoutine == null) {
            return null;
        }

        routines.remove(selectedRoutine);
        routines.add(0, selectedRoutine);
        return routines;
    }

    /**
     * Posts the suggestion for the given routine: tapping opens its detail screen, and a "view
     * all" action opens the main tab screen.
     */
    private void registerNotification(Context context, Routine recommendRoutine) {
        RoutineLog.d(TAG, "registerNotification recommend=" + recommendRoutine);
        // Logs the suggestion to the routine service history, prefixed with "Recommend:" and the
        // routine tag.
        RoutineManager.getInstance(context).insertRoutineServiceStatusToHistory(
                "Recommend:" + recommendRoutine.getTag());
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Uses the recommendation channel ID; setChannelId below sets the same value again.
        Notification.Builder notiBuilder = new Notification.Builder(context,
                "routine_channel_id_recommend");
        notiBuilder.setAutoCancel(true);

        Intent subIntent = new Intent(context, RoutineSettingsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("DETAIL_START_TYPE", 2);
        bundle.putBoolean("TAG_RECOMMEND_ITEM_FROM_PROMOTION_NOTI", true);

        bundle.putParcelable("routine", recommendRoutine);
        subIntent.putExtras(bundle);

        // Must run before the builder reads mContentText; a null tag would throw from the string
        // switch.
        updateRecommendResource(recommendRoutine.getTag());
        // The large icon is drawn from a tinted rounded background with the routine icon laid on
        // top in white, then rendered into a bitmap.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundResource(R.drawable.routine_item_icon_background);
        layout.getBackground().setTint(context.getColor(R.color.routine_title_icon_bg_default_color));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        ImageView imageView = new ImageView(context);
        imageView.setColorFilter(Color.WHITE);

        imageView.setImageResource(RoutineIconConverter.getIconRsrcId(recommendRoutine.getIcon()));
        layout.addView(imageView, params);
        Bitmap bitmap = BitmapUtils.createBitmapFromView(layout);

        // The action has no icon, only the "view all" label and its own pending intent.
        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(null,
                mAppContext.getString(R.string.view_all), makeViewAllPendingIntent(recommendRoutine));

        // Request code 0 with FLAG_UPDATE_CURRENT means a later suggestion overwrites the extras
        // of the earlier pending intent for this activity instead of creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, subIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notiBuilder.setContentTitle(recommendRoutine.getName())
                .setSmallIcon(R.drawable.stat_notify_routines)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent)
                .setChannelId("routine_channel_id_recommend")
                .setStyle(new Notification.BigTextStyle().bigText(mContentText))
                .setContentText(mContentText)
                .addAction(actionBuilder.build());

        // Cancelling first removes the previous suggestion before the new one is posted under the
        // same ID.
        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID, notiBuilder.build());
    }

    /**
     * Picks the notification body text for the tag into mContentText; every tag without its own
     * case, including all user routines, falls to the generic text.
     */
    private void updateRecommendResource(String tag) {

        switch (tag) {
            case RECOMMENDED_TAG_DRIVING:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_driving);
                break;
            case RECOMMENDED_TAG_HOME:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_home);
                break;
            case RECOMMENDED_TAG_WORK:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_work);
                break;
            case RECOMMENDED_TAG_GOOD_MORING:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_good_morning);
                break;
            case RECOMMENDED_TAG_GOOD_NIGHT:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_good_night);
                break;
            case RECOMMENDED_TAG_SAVE_BATTERY_AT_NIGHT:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_save_battery_at_night);
                break;
            case RECOMMENDED_TAG_WORKOUT:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_workout);
                break;
            case RECOMMENDED_TAG_MEETING:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_meeting);
                break;
            case RECOMMENDED_TAG_CHARGING:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_charging);
                break;
            case RECOMMENDED_TAG_HEADING_HOME:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_heading_home);
                break;
            case RECOMMENDED_TAG_GOING_TO_WORK:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contexts_text_going_to_work);
                break;
            default:
                mContentText = mAppContext.getResources().getString(R.string.recommend_noti_contents_text);
        }
    }

    /**
     * Opens the main tab screen on tab index 0 and passes the routine tag as an extra.
     */
    private PendingIntent makeViewAllPendingIntent(Routine routine) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(mAppContext, RoutineSettingsMainTabActivity.class));
        intent.putExtra("extra_focus_tab", 0);
        intent.putExtra("extra_routine_tag", routine.getTag());
        // Like the detail intent, request code 0 with FLAG_UPDATE_CURRENT makes this intent
        // replace the extras of any earlier one for the same component.
        return  PendingIntent.getActivity(mAppContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Rate limit for suggestions, stored in shared preferences as millisecond timestamps and
     * per-context counters.
     */
    public static class Policy {
        private static final String PRESET_ROUTINE = "preset";
        private static final String RECOMMEND_ROUTINE = "recommend";

        private static final String LATEST_TIME = "latest_time";
        private static final String INIT_TIME = "init_time";

        /**
         * 1000*60*60*24 = 86,400,000 ms a day, so the first wait is 259,200,000 ms and the next
         * interval 86,400,000 ms.
         */
        private final static long FIRST_DURATION = 1000 * 60 * 60 * 24 * 3L; //3days
        private final static long NEXT_DURATION = 1000 * 60 * 60 * 24L; //1day

        /**
         * Returns the stored first-use time, or stores and returns the current time when none
         * exists; the first call therefore starts the three-day wait.
         */
        public static String setInitTime(Context context) {
            String strExistTime = Utils.getSharedPrefsData(context, INIT_TIME);

            if (TextUtils.isEmpty(strExistTime)) {
                long curTime = System.currentTimeMillis();
                String strCurTime = Long.toString(curTime);
                // If storing fails, the current time is still returned and nothing is saved, so
                // the next call tries to store a new time again.
                try {
                    Utils.putSharedPrefsData(context, INIT_TIME, strCurTime);
                } catch (IllegalArgumentException e) {
                    RoutineLog.d(TAG, "setInitTime: " + curTime);
                }
                return strCurTime;
            }
            return strExistTime;
        }

        /**
         * On the very first call the init time is just set, so this returns false; a stored value
         * that is not a number makes parseLong throw.
         */
        private static boolean isPassedMinDay(Context context) {
            long curTime = System.currentTimeMillis();

            String initTime = setInitTime(context);
            // Strictly greater: with init time T, a check at exactly T+259,200,000 fails and one a
            // millisecond later passes.
            if (Long.parseLong(initTime) + FIRST_DURATION < (curTime)) {
                return true;
            }

            return false;
        }

        /**
         * True when no suggestion time was recorded yet or at least one day has passed; this only
         * reads the preference, and canShow writes it.
         */
        private static boolean isPassedIntervalDay(Context context) {
            long curTime = System.currentTimeMillis();
            String latestTime = Utils.getSharedPrefsData(context, LATEST_TIME);
            RoutineLog.d(TAG, "isPassedIntervalDay : latestTime=" + latestTime + ",curTime=" + curTime);
            // Uses <=, so a check at exactly latest+86,400,000 already passes, unlike the strict
            // test for the first wait.
            if (TextUtils.isEmpty(latestTime) || (Long.parseLong(latestTime) + NEXT_DURATION) <= (curTime)) {
                RoutineLog.d(TAG, "isPassedIntervalDay set CurTime");
                return true;
            }
            return false;
        }

        /**
         * True when a routine with the tag mapped from the context text already exists; the same
         * mapping is used for both routine types.
         */
        private static boolean isExistRecommend(Context context, final String text) {
            String runestoneTagName = RuneStoneUtils.getTagNameByTPO(text);
            RoutineManager routineManager = RoutineManager.getInstance(context);
            Routine routine = routineManager.getRoutineByRoutineTag(runestoneTagName, false);

            if (routine != null) {
                return true;
            }
            return false;
        }

        /**
         * Checks the gates in order (first wait, daily interval, routine already existing,
         * once-only counter); any failure returns false without writing preferences.
         */
        public static boolean canShow(Context context, String routineType, String context_name) {
            String tagRecommended = null;
            final String PREFIX_COUNT = "recommend_count_";

            // On a development build with the global "routine_test" setting at 1, every check is
            // skipped and nothing is recorded.
            if (SemApiWrapper.isProductDev() && Settings.Global.getInt(context.getContentResolver(), "routine_test", 0) == 1) {
                return true;
            }

            if (!isPassedMinDay(context)) {
                RoutineLog.d(TAG, "canShow : false - min day");
                return false;
            }
            if (!isPassedIntervalDay(context)) {
                RoutineLog.d(TAG, "canShow : false - lastest recommend ");
                return false;
            }

            if (isExistRecommend(context, context_name)) {
                RoutineLog.d(TAG, "canShow : false - recommend is already saved ");
                return false;
            }

            // The counter key combines type and context, e.g. type "preset" with context "WORK"
            // gives "recommend_count_preset_WORK"; any other type falls to the bare prefix, shared
            // by all such calls.
            switch (routineType) {
                case PRESET_ROUTINE:
                    tagRecommended = PREFIX_COUNT + PRESET_ROUTINE + "_" + context_name;
                    break;
                case RECOMMEND_ROUTINE:
                    tagRecommended = PREFIX_COUNT + RECOMMEND_ROUTINE + "_" + context_name;
                    break;
                default:
                    tagRecommended = PREFIX_COUNT;
                    break;
            }

            //show the recommended routine only once for each routine type and context
            String strCount = Utils.getSharedPrefsData(context, tagRecommended);

            if (DEBUG) {
                RoutineLog.d(TAG, "canShow=" + context_name + ",strCount=" + strCount);
            } else {
                RoutineLog.d(TAG, "type=" + routineType + ",strCount=" + strCount);
            }

            // A missing counter allows one suggestion: it is set to "1" and the current time is
            // stored as the latest suggestion, so the same type and context never pass again and
            // every other context waits a day.
            if(TextUtils.isEmpty(strCount)) {
                Utils.putSharedPrefsData(context, tagRecommended, "1");
                Utils.putSharedPrefsData(context, LATEST_TIME, Long.toString(System.currentTimeMillis()));
                return true;
            }

            return false;
        }
    }
}
