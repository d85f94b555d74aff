/*
 * Abstract content provider that serves no table data: query, getType and insert return null and
 * delete and update return 0. All real work goes through call(), which matches the method name and
 * reads "tag", "param", "is_negative" and "data" from the extras Bundle. It then passes them to an
 * abstract hook that a subclass implements and packs any result into a new Bundle under "return"
 * or "label_params". Every dispatch runs while holding one static lock. notifyUriChanged lets a
 * subclass tell observers that its data changed.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

public abstract class ConditionProvider extends ContentProvider {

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
        // Resets the Binder calling identity on this thread to this process before any hook runs,
        // so the hooks are not run under the remote caller's identity.
        Binder.clearCallingIdentity();
        Bundle bundle = new Bundle();
        // The lock is static, so calls into every subclass instance in the process run one at a
        // time, never in parallel.
        synchronized (lock) {
            // Every handled branch reads from extras, so callers must pass a non-null Bundle for
            // these method names.
            switch (method) {
                case "onEnabled": {
                    String tag = extras.getString("tag");
                    String param = extras.getString("param");
                    Bundle data = extras.getBundle("data");
                    onEnabled(tag, param, data);
                    break;
                }
                case "onDisabled": {
                    String tag = extras.getString("tag");
                    String param = extras.getString("param");
                    Bundle data = extras.getBundle("data");
                    onDisabled(tag, param, data);
                    break;
                }
                case "isSatisfied": {
                    String tag = extras.getString("tag");
                    String param = extras.getString("param");
                    // A missing "is_negative" key reads as false.
                    boolean is_negative = extras.getBoolean("is_negative", false);
                    boolean satisfied = isSatisfied(tag, param, is_negative);
                    bundle.putBoolean("return", satisfied);
                    return bundle;
                }
                case "getLabelParam": {
                    String tag = extras.getString("tag");
                    String param = extras.getString("param");
                    boolean is_negative = extras.getBoolean("is_negative", false);
                    // With the default getLabelParam the bundle holds a null string under
                    // "label_params".
                    String labelParams = getLabelParam(tag, param, is_negative);
                    bundle.putString("label_params", labelParams);
                }
                return bundle;

                case "isValid": {
                    String tag = extras.getString("tag");
                    String param = extras.getString("param");
                    boolean is_negative = extras.getBoolean("is_negative", false);
                    // The int result is sent back as text, so a validity of 1 arrives as "1" under
                    // "return".
                    int validity = isValid(tag, param, is_negative);
                    bundle.putString("return", String.valueOf(validity));
                }
                return bundle;
                case "isSupport": {
                    String tag = extras.getString("tag");
                    int support = isSupport(tag);
                    bundle.putString("return", String.valueOf(support));
                }
                return bundle;
                case "getSDKVersionCode": {
                    extras.getString("tag");
                    // The reply is the fixed text "20000" under "return"; the tag read just above
                    // does not affect it.
                    bundle.putString("return", String.valueOf(20000));
                }
                return bundle;
                default:
                    break;
            }
        }
        // onEnabled, onDisabled and unknown methods fall through to the default implementation
        return super.call(method, arg, extras);
    }

    public abstract void onEnabled(String tag, String param, Bundle data);

    public abstract void onDisabled(String tag, String param, Bundle data);

    public abstract boolean isSatisfied(String tag, String param, boolean is_negative);

    public abstract int isValid(String tag, String param, boolean is_negative);

    public abstract int isSupport(String tag);

    /**
     * Optional hook: subclasses that do not override it answer every label request with null.
     */
    public String getLabelParam(String tag, String param, boolean is_negative) {
        return null;
    }

    /**
     * Shared by all ConditionProvider subclasses because it is static, not per instance.
     */
    protected static final Object lock = new Object();

    public static void notifyUriChanged(Context context, String pkgName, String type) {
        context.getContentResolver().notifyChange(Uri.parse("content://" + pkgName + "/" + type), null);
    }
}
