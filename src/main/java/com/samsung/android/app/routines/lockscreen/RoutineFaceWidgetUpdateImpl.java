/*
 * Builds the routine page of the lock-screen face widget as RemoteViews and broadcasts it to the
 * System UI package, or broadcasts a request to hide that page. updateFaceWidget composes four
 * views from the list of running routines: a small view for the lock screen, a small view for the
 * always-on display, a big dashboard view, and an additional one-line view that is null when
 * nothing runs. It then compares the running routine IDs with those saved in shared preferences
 * under running_face_widget_ids to set changeCurrentPage. Next it saves the new IDs and sends the
 * broadcast. That saved string is the only state carried between calls.
 */
package com.samsung.android.app.routines.lockscreen;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.service.NotificationUpdateService;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.bitmaps.BitmapUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class RoutineFaceWidgetUpdateImpl {
    private static final String TAG = RoutineFaceWidgetUpdateImpl.class.getSimpleName();

    public static final String ACTION_RESPONSE_FACEWIDGET = "com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS";
    /**
     * Settings.System keys read for the alignment of the small views, one for the always-on
     * display and one for the lock screen; when a key is unset, Gravity.START is used.
     */
    private static final String SETTINGS_AOD_SERVICEBOX_PAGE_GRAVITY = "aod_servicebox_page_gravity";
    private static final String SETTINGS_SERVICEBOX_PAGE_GRAVITY = "servicebox_page_gravity";

    public static final String ACTION_CLICK_TO_START_DASHBOARD = "com.samsung.android.app.routine.action.CLICK_TO_START_DASHBOARD";
    private static final String EXTRA_TRIGGER_COUNT = "trigger_count";

    /**
     * Restricts both the update and the clear broadcast to this one receiving package.
     */
    private static final String TARGET_PACKAGE = "com.android.systemui";
    /**
     * Page ID shared by updateFaceWidget and clearFaceWidget, so a clear addresses the same page
     * an update showed.
     */
    private static final String PAGE_ID = "dashboard";


    //show: boolean, true if the app is requesting FaceWidgets be shown to the user, false if it shouldn't be shown anymore
    //changeCurrentPage: boolean, true if we are requesting to change the current page on the widget, false otherwise

    public void updateFaceWidget(final Context context, final ArrayList<NotificationUpdateService.RoutineNotiInfo> routineList) {
        // Both small variants are rebuilt on every call; they differ only in layout choice and in
        // which alignment setting is read.
        RemoteViews smallFaceWidget = composeSmallFaceWidgetView(context, routineList, false);
        RemoteViews smallFaceWidgetAod = composeSmallFaceWidgetView(context, routineList, true);

        RemoteViews bigFaceWidget = composeBigFaceWidgetView(context, routineList);

        // Null when routineList is empty; it is still put into the intent, as a null extra.
        RemoteViews additionalWidget = composeAdditionalView(context, routineList);

        final Intent intent = new Intent(ACTION_RESPONSE_FACEWIDGET);
        intent.setPackage(TARGET_PACKAGE);
        intent.putExtra("package", "com.samsung.android.app.routines");
        intent.putExtra("pageId", PAGE_ID);
        intent.putExtra("show", true);
        intent.putExtra("small", smallFaceWidget);
        intent.putExtra("smallAOD", smallFaceWidgetAod);
        intent.putExtra("big", bigFaceWidget);
        intent.putExtra("hasOwnBigPage", false);
        intent.putExtra("additional", additionalWidget);

        // The previous IDs must be read before storeRoutineList overwrites them. For example,
        // saved "3;5" and running [5, 7] gives a list of the same size, but ID 7 is new, so
        // changeCurrentPage is true.
        ArrayList<Integer> oldRoutineList = getPrevRoutineList(context);
        boolean hasNewRoutine = hasNewActivateRoutine(routineList, oldRoutineList);
        storeRoutineList(context, routineList);
        intent.putExtra("changeCurrentPage", hasNewRoutine);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        RoutineLog.d(TAG, "updateFaceWidget: changeCurrentPage=" + hasNewRoutine);

        context.sendBroadcast(intent);
    }

    /**
     * Saves the running IDs joined by semicolons in list order, so [3, 5, 7] becomes "3;5;7". An
     * empty or null list stores null instead, and getPrevRoutineList treats a null or empty string
     * as no IDs.
     */
    private void storeRoutineList(Context context, ArrayList<NotificationUpdateService.RoutineNotiInfo> routineList) {
        if (ArrayUtils.isEmpty(routineList)) {
            Utils.putSharedPrefsData(context, "running_face_widget_ids", null);
            return;
        }

        StringBuffer routines = null;
        int count = routineList.size();
        for (int i=0; i<count; i++) {
            // The separator goes before every element except the first, so the string has no
            // leading or trailing semicolon.
            if (routines == null) {
                routines = new StringBuffer();
            } else {
                routines.append(";");
            }

            NotificationUpdateService.RoutineNotiInfo info = routineList.get(i);
            routines.append(info.getRoutineId());
        }
        if (routines != null)
            Utils.putSharedPrefsData(context, "running_face_widget_ids", routines.toString());
    }

    /**
     * Reports true when more routines run now than were saved, or when any running ID was not
     * saved; routines that only stopped never count. Examples: saved [3, 5, 7] and running [5]
     * gives false; saved [] and running [4] gives true on size alone; both empty returns false at
     * once.
     */
    private boolean hasNewActivateRoutine(ArrayList<NotificationUpdateService.RoutineNotiInfo> newRoutineList, ArrayList<Integer> oldRoutineList) {
        if (ArrayUtils.isEmpty(newRoutineList) && ArrayUtils.isEmpty(oldRoutineList))
            return false;

        if (newRoutineList.size() > oldRoutineList.size()) {
            RoutineLog.d(TAG, "hasNewActivateRoutine: new size=" + newRoutineList.size());
            return true;
        }

        for (int i=0, size=newRoutineList.size(); i<size; i++) {
            NotificationUpdateService.RoutineNotiInfo info = newRoutineList.get(i);
            int id = info.getRoutineId();

            // id autoboxes to Integer, so contains compares by value against the parsed IDs.
            if (!oldRoutineList.contains(id)) {
                RoutineLog.d(TAG, "hasNewActivateRoutine: new id="+id);
                return true;
            }
        }

        return false;
    }

    /**
     * Parses the saved semicolon-separated string back into IDs, so "3;5" gives [3, 5]; a null or
     * empty value gives an empty list, never null.
     */
    private ArrayList<Integer> getPrevRoutineList(Context context) {
        ArrayList<Integer> savedIds = new ArrayList<>();

        String routinesStr = Utils.getSharedPrefsData(context, "running_face_widget_ids");
        if (!TextUtils.isEmpty(routinesStr)) {
            String[] routines = routinesStr.split(";");
            for (String str : routines) {
                savedIds.add(Integer.parseInt(str));
            }
        }

        return savedIds;
    }

    /**
     * Returns null when no routine runs; otherwise it builds one line of text naming the first
     * routine in the list.
     */
    private RemoteViews composeAdditionalView(Context context, ArrayList<NotificationUpdateService.RoutineNotiInfo> routineList) {
        int routineRunning = routineList.size();

        if (routineRunning == 0)
            return null;

        boolean isWhite = Utils.isLockScreenWhiteWallpaper(context);
        RemoteViews view = new RemoteViews("com.samsung.android.app.routines", isWhite ?
                R.layout.facewidget_additional_view_white_wallpaper : R.layout.facewidget_additional_view);

        NotificationUpdateService.RoutineNotiInfo routineNotiInfo = routineList.get(0);

        String text;

        // With one routine the label is used alone. With more, the plural string gets the count of
        // the others, so 3 running selects quantity 2 alongside the first label.
        if (routineRunning == 1) {
            text = context.getResources().getString(R.string.facewidget_a_routine_activated, routineNotiInfo.getLabel());
        } else {
            String routineName = context.getResources().getQuantityString(R.plurals.routine_face_widget_running_name_text, routineRunning - 1, routineNotiInfo.getLabel(), routineRunning - 1);
            text = context.getResources().getString(R.string.facewidget_a_routine_activated, routineName);
        }

        view.setTextViewText(R.id.text_view, text);

        // Only the white-wallpaper layout gets an explicit text color here; the other layout keeps
        // whatever its resource defines.
        if (isWhite)
            view.setTextColor(R.id.text_view, context.getResources().getColor(R.color.routine_facewidget_white_wallpaper_secondary_text_color, null));

        return view;
    }

    /**
     * Builds the big dashboard, either the running section with a title or the empty section; in
     * both cases the button opens the main tab activity with the dashboard extra set.
     */
    private RemoteViews composeBigFaceWidgetView(Context context, ArrayList<NotificationUpdateService.RoutineNotiInfo> routineList) {
        int routineRunning = routineList.size();

        RemoteViews view = new RemoteViews("com.samsung.android.app.routines",
                Utils.isLockScreenWhiteWallpaper(context) ? R.layout.routine_dashboard_main_layout_white_wallpaper
                        : R.layout.routine_dashboard_main_layout);

        Intent mainIntent = new Intent();
        mainIntent.setClass(context, RoutineSettingsMainTabActivity.class);
        mainIntent.putExtra("dashboard", true);
        // If the main activity already runs in the task, these flags clear the activities above it
        // and hand it the intent, rather than creating another instance.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent for
        // this activity and replace its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (routineRunning != 0) {
            view.setViewVisibility(R.id.routine_running, View.VISIBLE);

            //set title
            String title;
            // In the running case the button always reads as the open-app label built from
            // app_name.
            view.setTextViewText(R.id.open_routine_button, context.getString(R.string.open_appname, context.getString(R.string.app_name)));

            NotificationUpdateService.RoutineNotiInfo routineNotiInfo = routineList.get(0);

            if (routineRunning == 1) {
                title = context.getResources().getString(R.string.facewidget_a_routine_activated, routineNotiInfo.getLabel());
            } else {
                String routineName = context.getResources().getQuantityString(R.plurals.routine_face_widget_running_name_text, routineRunning - 1, routineNotiInfo.getLabel(), routineRunning - 1);
                title = context.getResources().getString(R.string.facewidget_a_routine_activated, routineName);
            }

            view.setTextViewText(R.id.dashboard_title, title);

            view.setOnClickPendingIntent(R.id.open_routine_button, pendingIntent);
        } else {
            view.setViewVisibility(R.id.dashboard_empty_container, View.VISIBLE);

            // With zero non-system routines the text joins two description strings with a blank
            // line and the button uses add_routine; otherwise a single string and the open-app
            // label are used.
            int routines = RoutineManager.getNonSystemRoutineCount(context);
            if (routines == 0) {
                view.setTextViewText(R.id.empty_routine_text, context.getString(R.string.no_routines_desc_1)
                        + "\n\n" + context.getString(R.string.no_routines_desc_2));

                view.setTextViewText(R.id.add_routine_button, context.getString(R.string.add_routine));
            } else {
                view.setTextViewText(R.id.empty_routine_text, context.getString(R.string.facewidget_no_routine_activated));
                view.setTextViewText(R.id.add_routine_button, context.getString(R.string.open_appname, context.getString(R.string.app_name)));
            }

            view.setOnClickPendingIntent(R.id.add_routine_button, pendingIntent);
        }

        return view;
    }

    /**
     * Small view: a running-count title and the first routine's label, or a no-running layout;
     * alignment comes from the settings key matching forAod.
     */
    private RemoteViews composeSmallFaceWidgetView(Context context, ArrayList<NotificationUpdateService.RoutineNotiInfo> routineList, boolean forAod) {
        int routineRunning = routineList.size();

        Intent intent = new Intent(ACTION_CLICK_TO_START_DASHBOARD);
        intent.putExtra(EXTRA_TRIGGER_COUNT, routineRunning);
        intent.setClass(context, RoutineFaceWidgetProvider.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0 /* no requestCode */,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        //get face widget page gravity option
        int mAlignmentOption;

        if (forAod) {
            mAlignmentOption = Gravity.START;
            // The first assignment is only the default passed to getInt, returned when the setting
            // is absent.
            mAlignmentOption = Settings.System.getInt(context.getContentResolver(),
                    SETTINGS_AOD_SERVICEBOX_PAGE_GRAVITY, mAlignmentOption);
        } else {
            mAlignmentOption = Gravity.START;
            mAlignmentOption = Settings.System.getInt(context.getContentResolver(),
                    SETTINGS_SERVICEBOX_PAGE_GRAVITY, mAlignmentOption);
        }

        if (routineRunning != 0) {
            int layoutRes = -1;
            // The AOD layout is fixed; only the lock-screen layout depends on the wallpaper.
            if (forAod)
                layoutRes = R.layout.facewidget_aod_small_view;
            else
                layoutRes = Utils.isLockScreenWhiteWallpaper(context) ? R.layout.facewidget_small_view_white_wallpaper : R.layout.facewidget_small_view;

            RemoteViews smallView = new RemoteViews("com.samsung.android.app.routines", layoutRes);

            NotificationUpdateService.RoutineNotiInfo routineNotiInfo = routineList.get(0);

            // The title quantity is the full running count, so 4 running selects the plural form
            // for 4, while the name line below uses 3 for the others.
            smallView.setTextViewText(R.id.routine_facewidget_running_title_textview, context.getResources().getQuantityString(R.plurals.routine_face_widget_running_count_text, routineRunning, routineRunning));
            // The routine row and the title wrapper get the same gravity so they stay aligned with
            // each other.
            smallView.setInt(R.id.routine_facewidget_running_routine_layout, "setGravity", mAlignmentOption);
            smallView.setInt(R.id.routine_facewidget_title_wrapper, "setGravity", mAlignmentOption);

            //set specific routine name
            if (routineRunning == 1) {
                smallView.setTextViewText(R.id.routine_facewidget_running_icon_textview, routineNotiInfo.getLabel());
            } else {
                String routineName = context.getResources().getQuantityString(R.plurals.routine_face_widget_running_name_text, routineRunning - 1, routineNotiInfo.getLabel(), routineRunning - 1);
                smallView.setTextViewText(R.id.routine_facewidget_running_icon_textview, routineName);
            }

            return smallView;
        } else {
            //check if no running, but exist registered routines
            int allRoutine = RoutineManager.getNonSystemRoutineCount(context);
            RoutineLog.d(TAG, "composeSmallFaceWidgetView: r=" + routineRunning + ", all=" + allRoutine);

            int layoutRes = -1;
            if (forAod)
                layoutRes = R.layout.facewidget_aod_small_view_no_running;
            else
                layoutRes = Utils.isLockScreenWhiteWallpaper(context) ? R.layout.facewidget_small_view_no_running_white_wallpaper : R.layout.facewidget_small_view_no_running;

            RemoteViews faceWidgetView = new RemoteViews("com.samsung.android.app.routines", layoutRes);

            faceWidgetView.setInt(R.id.routine_facewidget_running_routine_layout, "setGravity", mAlignmentOption);

            // When routines exist but none is running, the sub text is replaced and the icon
            // layout hidden; with no routines at all the layout's own content is left.
            if (allRoutine != 0) {
                faceWidgetView.setTextViewText(R.id.routine_facewidget_activated_sub_textview, context.getString(R.string.facewidget_no_routine_activated));
                faceWidgetView.setViewVisibility(R.id.routine_facewidget_icon_layout, View.GONE);
            }

            return faceWidgetView;
        }
    }

    private void setImageViewBitmap(Context context, RemoteViews view, int resId) {
        int height = context.getResources().getDimensionPixelOffset(R.dimen.routine_facewidget_title_icon_size);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.routine_facewidget_title_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable iconDrawable = context.getResources().getDrawable(resId, null);
        iconDrawable.setBounds(new Rect(0, 0, width, height));
        iconDrawable.setTint(context.getColor(R.color.routine_dashboard_default_white_icon_color));
        iconDrawable.draw(canvas);

        BitmapUtils.createShadowBitmap(bitmap, bitmap.getWidth(),
                bitmap.getHeight(),
                context.getColor(R.color.routine_facewidget_running_title_text_shadow_color),
                context.getResources().getInteger(R.integer.routine_facewidget_running_title_text_shadow_radius),
                0.0f,
                context.getResources().getInteger(R.integer.routine_facewidget_running_title_text_shadow_dy));
    }

    /**  asks System UI to remove the routine page from the face widget */
    public static void clearFaceWidget(Context context) {
        // Only package, pageId and show=false are sent. The saved running_face_widget_ids value is
        // left as is, so the next updateFaceWidget still compares against the last list it stored.
        final Intent intent = new Intent(ACTION_RESPONSE_FACEWIDGET);
        intent.setPackage(TARGET_PACKAGE);
        intent.putExtra("package", "com.samsung.android.app.routines");
        intent.putExtra("pageId", PAGE_ID);
        intent.putExtra("show", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        RoutineLog.d(TAG, "clearFaceWidget");

        context.sendBroadcast(intent);
    }

}
