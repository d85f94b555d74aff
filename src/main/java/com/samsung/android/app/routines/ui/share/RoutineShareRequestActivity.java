package com.samsung.android.app.routines.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.share.RoutineShareManager;
import com.samsung.android.app.routines.share.ShareErrorCode;
import com.samsung.android.app.routines.share.ShareLinkHelper;
import com.samsung.android.app.routines.ui.R;

import java.io.Serializable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers a routine with the share server and hands its link to the share sheet, or deletes a
 * link shared before. Started by the routine details with "start_type" (ShareRequestStartType) and
 * "share_routine_object" (the routine) or "share_routine_guid" (the link's short guid).
 */
public class RoutineShareRequestActivity extends AppCompatActivity {
    private static final String TAG = "RoutineShareRequestActivity";
    private static final String EXTRA_START_TYPE = "start_type";
    private static final String EXTRA_GUID = "share_routine_guid";
    private static final String EXTRA_ROUTINE = "share_routine_object";
    private static final String EXTRA_ACCESS_TOKEN = "access_token";
    private static final int REQUEST_ACCESS_TOKEN = 1;
    private static final int REQUEST_SHARE_LINK = 2;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Routine routine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_share_request);
        TextView message = findViewById(R.id.share_request_message);

        Serializable startType = getIntent().getSerializableExtra(EXTRA_START_TYPE);
        if (!(startType instanceof ShareRequestStartType)) {
            RoutineLog.error(TAG, "onCreate: no start type " + startType);
            finish();
            return;
        }
        switch (ShareActionSwitchMap.SHARE_ACTION_SWITCH_MAP[((ShareRequestStartType) startType).ordinal()]) {
            case 1:
                message.setText(R.string.share_request_deleting);
                deleteShare(getIntent().getStringExtra(EXTRA_GUID));
                break;
            case 2:
                message.setText(R.string.share_request_registering);
                routine = getIntent().getParcelableExtra(EXTRA_ROUTINE);
                requestAccessToken();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void requestAccessToken() {
        if (!SamsungAccount.isSignedIn(this)) {
            RoutineLog.info(TAG, "requestAccessToken: not signed in");
            Toast.makeText(this, R.string.share_request_sign_in, Toast.LENGTH_SHORT).show();
            SamsungAccount.startSignIn(this);
            finish();
            return;
        }
        SamsungAccount.requestAccessToken(this, REQUEST_ACCESS_TOKEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ACCESS_TOKEN) {
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (resultCode != RESULT_OK || TextUtils.isEmpty(token)) {
                onFailed(new IllegalStateException(String.valueOf(ShareErrorCode.AUTHENTICATE_FAILURE.getValue())));
                return;
            }
            registerShare(token);
        } else if (requestCode == REQUEST_SHARE_LINK) {
            finish();
        }
    }

    private void registerShare(String token) {
        disposables.add(RoutineShareManager.Companion.create().shareRoutine(this, token, routine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(guid -> {
                    RoutineLog.info(TAG, "registerShare: shared as " + guid);
                    ShareLinkHelper.shareRoutine(this, guid, REQUEST_SHARE_LINK);
                }, this::onFailed));
    }

    private void deleteShare(String guid) {
        disposables.add(RoutineShareManager.Companion.create().unregisterShare(this, guid == null ? "" : guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    RoutineLog.info(TAG, "deleteShare: deleted " + guid);
                    Toast.makeText(this, R.string.share_request_deleted, Toast.LENGTH_SHORT).show();
                    finish();
                }, this::onFailed));
    }

    private void onFailed(Throwable e) {
        RoutineLog.error(TAG, "share request failed: " + e);
        Toast.makeText(this, getString(R.string.share_request_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
        finish();
    }
}
