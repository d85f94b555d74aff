/*
 * Abstract content provider whose table operations are empty stubs and whose behaviour lives in
 * call(). call() first maps a known method name to an index and hands unknown names straight to
 * the superclass. It then reads "tag", "param", "is_negative", "is_recovery" and "all_param" from
 * extras and calls the abstract hooks. Results are returned as strings in a new Bundle. Unlike
 * ConditionProvider, it takes no lock, so a subclass must handle concurrent calls itself.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class ParamProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {

        // Runs the hooks under this process's identity rather than the IPC caller's.
        Binder.clearCallingIdentity();
        Bundle bundle = new Bundle();

        int methodIndex = -1;
        switch (method) {
            case "getCurrentParam":
                methodIndex = 0;
                break;
            case "onAct":
                methodIndex = 1;
                break;
            case "getLabelParam":
                methodIndex = 2;
                break;
            case "isValid":
                methodIndex = 3;
                break;
            case "isSupport":
                methodIndex = 4;
                break;
            case "getSDKVersionCode":
                methodIndex = 5;
                break;
            // Unknown names leave before any extras are read, so only the six known names need a
            // non-null extras Bundle.
            default:
                return super.call(method, arg, extras);
        }
        switch (methodIndex) {
            case 0: {
                bundle.putString("return", getCurrentParam(extras.getString("tag")));
                break;
            }
            case 1: {
                String tag = extras.getString("tag");
                String param = extras.getString("param");
                // Both flags default to false when the key is missing.
                boolean isNegative = extras.getBoolean("is_negative");
                boolean isRecovery = extras.getBoolean("is_recovery");
                ArrayList<String> list = extras.getStringArrayList("all_param");
                // An "all_param" list takes priority: actAll gets the whole list and the other
                // paths are skipped.
                if (list != null) {
                    bundle.putString("return", String.valueOf(actAll(tag, param, list, isNegative)));
                    return bundle;
                }

                int result = actWithRecovery(tag, param, isNegative, isRecovery);
                // A nonzero result from actWithRecovery is final. Only a 0 falls through to plain
                // act, so if actWithRecovery gives 0 and act gives 3, the reply is "3".
                if (result != 0) {
                    bundle.putString("return", String.valueOf(result));
                    return bundle;
                }
                bundle.putString("return", String.valueOf(act(tag, param, isNegative)));
                break;
            }
            case 2: {
                bundle.putString("label_params", getLabelParams(extras.getString("tag"), extras.getString("param"), extras.getBoolean("is_negative")));
                break;
            }
            case 3: {
                bundle.putString("return", String.valueOf(isValid(extras.getString("tag"), extras.getString("param"), extras.getBoolean("is_negative"))));
                break;
            }
            case 4: {
                bundle.putString("return", String.valueOf(isSupported(extras.getString("tag"))));
                break;
            }
            case 5: {
                extras.getString("tag");
                // Replies with the fixed text "20000"; the tag read above is ignored.
                bundle.putString("return", String.valueOf(20000));
                break;
            }
        }
        return bundle;
    }

    public abstract String getCurrentParam(String tag);

    /**
     * isCommandOff receives the caller's "is_negative" flag in this and the other hooks below.
     */
    public abstract int act(String tag, String param, boolean isCommandOff);

    public abstract int actWithRecovery(String tag, String param, boolean isCommandOff, boolean isRecovery);

    /**
     * allParam is the non-null "all_param" list from the caller, and the int returned becomes the
     * reply text.
     */
    public abstract int actAll(String tag, String param, ArrayList<String> allParam, boolean isCommandOff);

    public abstract int isValid(String tag, String param, boolean isCommandOff);

    public abstract String getLabelParams(String tag, String param, boolean isCommandOff);

    public abstract int isSupported(String tag);


}
