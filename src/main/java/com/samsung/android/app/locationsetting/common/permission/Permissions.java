/*
 * Fluent runtime permission request. build allocates a request code for each instance. addCheck
 * keeps only permissions not yet granted, and request either reports success at once or asks for
 * the rest. An activity that extends PermissionActivity asks directly; any other context starts
 * RequestPermissionActivity, passing the list and a ResultReceiver as extras. The answer comes
 * back through PermissionResultReceiver, which calls onGranted or onRejected and may show the
 * settings dialog for never-ask permissions.
 */
package com.samsung.android.app.locationsetting.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import androidx.annotation.NonNull;

import com.samsung.android.app.locationsetting.common.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

public class Permissions {
    private static final String TAG = "Permissions";
    /**
     * The lock keeps two threads building at once from getting the same request code. Codes start
     * at 0 and go up by one for each Permissions instance in the process.
     */
    private static final Object sLock = new Object();
    private static Integer sRequestCodeCount = 0;

    // callback
    public interface OnGrantedListener {
        void onGranted();
    }

    public interface OnRejectedListener {
        void onRejected(Collection<String> permissions);
    }

    private OnGrantedListener mOnGrantedListener = null;
    private OnRejectedListener mOnRejectedListener = null;

    /**
     * The context is held weakly, so a pending request does not keep an activity alive. get() can
     * return null once the activity is gone.
     */
    private WeakReference<Context> mWeakContext;

    /**
     * Holds only the permissions that were still denied when addCheck ran. Ones already granted
     * never reach the request.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Optional permissions are still requested and still reported to onRejected, but they are
     * removed before the settings dialog is shown.
     */
    private ArrayList<String> optionalPermissions = new ArrayList<>();

    private int mRequestCode = 0;


    private Permissions(@NonNull Context context) {

        synchronized (sLock) {
            mRequestCode = sRequestCodeCount;
            sRequestCodeCount++;
        }

        mWeakContext = new WeakReference<>(context);
    }

    public void request() {
        // With nothing left to ask, onGranted runs right away on the calling thread and no UI
        // appears.
        if (permissions.isEmpty()) {
            if (mOnGrantedListener != null) {
                mOnGrantedListener.onGranted();
            }
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        Context context = mWeakContext.get();
        // A finishing activity cannot show the request, so the call quietly returns and no
        // listener is called.
        if (checkContextActivityIsFinishing(context)) {
            Logger.e(TAG, "failed to requestPermission due to activity finishing");
            return;
        }

        // The receiver posts its result on this Handler's looper. That is the calling thread's
        // looper when it has one, otherwise the main thread's.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper(); // this thread has no looper; deliver the result on the main thread
        }

        PermissionResultReceiver receiver = new PermissionResultReceiver(new Handler(looper));
        if (context instanceof PermissionActivity) {
            final PermissionActivity activity = (PermissionActivity) context;
            activity.requestPermissions(mRequestCode, permissions, receiver);
        } else {
            // NEW_TASK is needed because the context here need not be an activity. The receiver is
            // a Parcelable and can travel as an intent extra.
            context.startActivity(new Intent(context, RequestPermissionActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("permissions", permissions)
                    .putExtra("requestCode", mRequestCode)
                    .putExtra("resultReceiver", receiver));
        }
    }

    private static boolean checkContextActivityIsFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    public static Builder build(Context context){

        return new Builder(new Permissions(context));
    }

    /**
     * This is an inner, non-static class so it can read the listeners, the optional list and the
     * context of the Permissions that created it.
     */
    class PermissionResultReceiver extends ResultReceiver {
        PermissionResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            if( resultData == null){
                Logger.e(TAG, "resultData is null.");
            } else {
                ArrayList<String> rejectedList = resultData.getStringArrayList("rejectedList");
                // A missing or empty rejected list counts as full success.
                if (rejectedList == null || rejectedList.isEmpty()) {
                    if (mOnGrantedListener != null) {
                        mOnGrantedListener.onGranted();
                    }
                } else {
                    // onRejected is always called before any settings dialog, and also when the
                    // activity is finishing and no dialog follows.
                    if (mOnRejectedListener != null) {
                        mOnRejectedListener.onRejected(rejectedList);
                    }

                    Context context = mWeakContext.get();
                    if (checkContextActivityIsFinishing(context)) {
                        Logger.e(TAG, "failed to showPermissionSettingsDialog due to activity finishing");
                        return;
                    }
                    ArrayList<String> neverAskList = resultData.getStringArrayList("neverAskList");
                    if (neverAskList != null && !neverAskList.isEmpty()) {
                        // neverAskList is already a subset of rejectedList, so adding all rejected
                        // permissions means that once any permission is never-ask, the dialog
                        // covers every rejected one. Example: rejected [A, B] and never-ask [A]
                        // give [A, A, B], and the dialog's grouping shows each group once.
                        neverAskList.addAll(rejectedList);
                        neverAskList.removeIf(new Predicate<String>() {
                            @Override
                            public boolean test(String permission) {
                                return optionalPermissions.contains(permission);
                            }
                        });
                        // If every never-ask entry was optional, the dialog is skipped.
                        if (!neverAskList.isEmpty()) {
                            PermissionUtil.showPermissionSettingsDialog(context, neverAskList);
                        }
                    }
                }
            }
        }
    }

    public static class Builder {
        @NonNull Permissions mPermissions;
        /**
         * This becomes true in request(). Only a later onGranted or onRejected setter call clears
         * it; the result arriving does not.
         */
        boolean isOnProcess = false;

        public Builder(@NonNull Permissions permissions) {

            mPermissions = permissions;
        }

        public Builder onGranted(OnGrantedListener onGrantedListener) {
            isOnProcess = false;
            mPermissions.mOnGrantedListener = onGrantedListener;
            return this;
        }

        public Builder onRejected(OnRejectedListener onRejectedListener) {
            isOnProcess = false;
            mPermissions.mOnRejectedListener = onRejectedListener;
            return this;
        }

        /**
         * The permission joins the optional list even if it is already granted, and addCheck then
         * decides whether to request it.
         */
        public Builder addOptionalCheck(String permission) {
            mPermissions.optionalPermissions.add(permission);
            return addCheck(permission);
        }

        public Builder addCheck(String permission){

            // Checked at add time through the weak context, so this fails if the context has
            // already been collected.
            if (mPermissions.mWeakContext.get().checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                mPermissions.permissions.add(permission);
            } else {
                Logger.d(TAG, "already granted:" + permission);
            }
            return this;
        }

        public void request() {
            isOnProcess = true;
            mPermissions.request();
        }

        public boolean isChecking() {
            return isOnProcess;
        }

        /**
         * This reflects the permissions that were denied when added. It does not change after the
         * request returns.
         */
        public boolean isGranted() {
            return mPermissions.permissions.isEmpty();
        }
    }
}
