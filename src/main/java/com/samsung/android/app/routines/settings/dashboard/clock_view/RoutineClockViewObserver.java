/*
 * Watches two lock-settings URIs of the clock pack content provider. On each change it re-reads
 * the matching row and posts the values to the handler as a Message. Clock type changes produce a
 * message with what MSG_UPDATE_CLOCK_VIEW_TYPE and one int. Palette changes produce
 * MSG_UPDATE_CLOCK_VIEW_PALETTE and three ints. The handler passed to the constructor both
 * dispatches onChange and receives these messages, so it must read the bundle keys defined here.
 * getCurrentClockViewType performs the same clock-type read on the caller's thread and returns the
 * value instead of posting it.
 */
package com.samsung.android.app.routines.settings.dashboard.clock_view;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class RoutineClockViewObserver extends ContentObserver {
    private static final String TAG = RoutineClockViewObserver.class.getSimpleName();
    /**
     * onChange compares these by exact string equality, so a URI with an appended path segment or
     * query is ignored.
     */
    public static final String LOCK_SETTING_CLOCK_TYPE_URI = "content://com.samsung.android.app.clockpack.provider/lock_settings/lock_clock_type";
    public static final String LOCK_SETTING_PALETTE_INFO_URI = "content://com.samsung.android.app.clockpack.provider/lock_settings/lock_palette_info";

    public static final int MSG_UPDATE_CLOCK_VIEW_TYPE = 1;
    public static final int MSG_UPDATE_CLOCK_VIEW_PALETTE = 2;
    /**
     * Bundle keys the receiving handler must use to read the values back out of Message.getData().
     */
    public static final String BUNDLE_TAG_CLOCK_VIEW_TYPE = "tag_clock_view_type";
    public static final String BUNDLE_TAG_CLOCK_VIEW_PALETTE_TYPE = "tag_clock_view_palette_type";
    public static final String BUNDLE_TAG_CLOCK_VIEW_PALETTE_CONTENT = "tag_clock_view_palette_content";
    public static final String BUNDLE_TAG_CLOCK_VIEW_PALETTE_DATE_COLOR = "tag_clock_view_palette_date_color";

    private Context mContext;
    private Handler mHandler;

    public RoutineClockViewObserver(Context context, Handler handler) {
        super(handler);
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        RoutineLog.d(TAG, "onChange - uri : " + uri);
        // A change reported without a URI cannot be routed to either reader, so nothing is posted.
        if (uri == null) {
            return;
        }
        String uriString = uri.toString();
        if (LOCK_SETTING_CLOCK_TYPE_URI.equals(uriString)) {
            notifyCurrentClockTypeUpdated();
        } else if (LOCK_SETTING_PALETTE_INFO_URI.equals(uriString)) {
            notifyCurrentPaletteInfoUpdated();
        }
    }

    private void notifyCurrentClockTypeUpdated() {
        // Queries with no projection, selection or sort order and reads column 0 of the first row
        // only.
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(LOCK_SETTING_CLOCK_TYPE_URI), null, null, null, null);
        // Stays 0 when the cursor is null, has no rows or throws SQLException, and the message is
        // still sent with that 0.
        int clockType = 0;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    clockType = cursor.getInt(0);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor on every path, including after a caught SQLException.
                cursor.close();
            }
        }

        mHandler.sendMessage(makeMessage(clockType));
    }

    /**
     * Repeats the query and fallbacks of notifyCurrentClockTypeUpdated, but returns the value to
     * the caller instead of messaging the handler.
     */
    public int getCurrentClockViewType() {
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(LOCK_SETTING_CLOCK_TYPE_URI), null, null, null, null);
        int clockType = 0;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    clockType = cursor.getInt(0);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return clockType;
    }

    private void notifyCurrentPaletteInfoUpdated() {
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(LOCK_SETTING_PALETTE_INFO_URI), null, null, null, null);
        int type = 0;
        int content = 0;
        int dateColor = 0;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Column order is fixed: 0 is type, 1 is content and 2 is date color. A row
                    // with fewer columns fails here.
                    type = cursor.getInt(0);
                    content = cursor.getInt(1);
                    dateColor = cursor.getInt(2);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        ClockViewPaletteInfo paletteInfo = new ClockViewPaletteInfo(type, content, dateColor);
        mHandler.sendMessage(makeMessage(paletteInfo));
    }

    /**
     * The two makeMessage overloads are chosen by argument type. The int form tags the message as
     * a clock-type update, and the ClockViewPaletteInfo form tags it as a palette update.
     */
    private Message makeMessage(int clockType) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TAG_CLOCK_VIEW_TYPE, clockType);
        Message message = new Message();
        message.what = MSG_UPDATE_CLOCK_VIEW_TYPE;
        message.setData(bundle);

        return message;
    }

    private Message makeMessage(ClockViewPaletteInfo info) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TAG_CLOCK_VIEW_PALETTE_TYPE, info.getType());
        bundle.putInt(BUNDLE_TAG_CLOCK_VIEW_PALETTE_CONTENT, info.getContent());
        bundle.putInt(BUNDLE_TAG_CLOCK_VIEW_PALETTE_DATE_COLOR, info.getDateColor());
        Message message = new Message();
        message.what = MSG_UPDATE_CLOCK_VIEW_PALETTE;
        message.setData(bundle);

        return message;
    }
}
