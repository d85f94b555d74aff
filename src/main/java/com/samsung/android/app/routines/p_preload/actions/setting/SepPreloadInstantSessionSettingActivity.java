/*
 * Dialog that edits three values of a sharing feature and returns them as "mode;range;permission":
 * an on/off mode, a share range (contacts only or everyone) and a permission mode (always ask or
 * always allow). Start values are mode on plus range and permission from secure settings, and
 * "intent_params" replaces them when it has at least three fields. The switch and radio-group
 * listeners keep mCastMode, mShareRange and mPermissionMode current, and the switch also enables
 * or dims both groups. Done returns the string with a label as RESULT_OK, while cancel just
 * finishes.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadInstantSessionSettingActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadInstantSessionSettingActivity.class.getSimpleName();

    private static final String BLUETOOTH_CAST_MODE = "bluetooth_cast_mode";
    private static final String BLUETOOTH_CAST_RANGE = "bluetooth_cast_range";
    private static final String BLUETOOTH_CAST_PERMISSION = "bluetooth_cast_permission";

    /**
     * These values are encoded as the first, second and third fields of the params string.
     */
    private static final int MODE_OFF = 0;
    private static final int MODE_ON = 1;
    private static final int RANGE_CONTACT_ONLY = 0;
    private static final int RANGE_EVERYONE = 1;
    private static final int PERMISSION_ALWAYS_ASK = 0;
    private static final int PERMISSION_ALWAYS_ALLOW = 1;

    /**
     * Application context kept for building the label in the done click handler.
     */
    private Context mContext;

    private RadioGroup mShareRangeGroup;
    private RadioGroup mPermissionGroup;

    private RadioButton mContactOnlyButton;
    private RadioButton mEveryoneButton;

    private RadioButton mAskEveryTimeButton;
    private RadioButton mAutoButton;

    private RadioGroup.OnCheckedChangeListener mShareRangeButtonListener;
    private RadioGroup.OnCheckedChangeListener mPermissionButtonListener;

    /**
     * Current selections that the done button writes out; initView replaces the -1 values before
     * any use.
     */
    private int mCastMode;
    private int mShareRange = -1;
    private int mPermissionMode = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.action_instant_session_setting_main);
        mContext = getApplicationContext();

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        ContentResolver resolver = getContentResolver();

        // set init value
        mCastMode = MODE_ON;
        // The secure-setting keys are read with the defaults contacts only and always ask when
        // unset.
        mShareRange = Settings.Secure.getInt(resolver, BLUETOOTH_CAST_RANGE, RANGE_CONTACT_ONLY);
        mPermissionMode = Settings.Secure.getInt(getContentResolver(), BLUETOOTH_CAST_PERMISSION,
                PERMISSION_ALWAYS_ASK);

        // initialize set value radio group
        mShareRangeGroup = (RadioGroup) findViewById(R.id.instant_session_share_range_group);
        mContactOnlyButton = mShareRangeGroup.findViewById(R.id.instant_session_share_range_contact_button);
        mEveryoneButton = mShareRangeGroup.findViewById(R.id.instant_session_share_range_everyone_button);

        mPermissionGroup = (RadioGroup) findViewById(R.id.instant_session_permission_group);
        mAskEveryTimeButton = mPermissionGroup.findViewById(R.id.instant_session_permission_every_time_button);
        mAutoButton = mPermissionGroup.findViewById(R.id.instant_session_permission_auto_button);


        // set intent param value
        String params = getIntent().getStringExtra("intent_params");
        if (params != null) {
            String[] items = params.split(";");
            // Params with fewer than three fields are ignored and the defaults above stay, while
            // any extra fields are ignored. For example, "1;0;1" gives on, contacts only and
            // always allow, and a non-numeric field throws NumberFormatException.
            if (items != null && items.length > 2) {
                mCastMode = Integer.parseInt(items[0]);
                mShareRange = Integer.parseInt(items[1]);
                mPermissionMode = Integer.parseInt(items[2]);
            }
        }

        // bind switch button
        Switch switchButton = (Switch) findViewById(R.id.instant_session_switch);
        // The listener is attached before setChecked below, so if that call changes the switch
        // state, this listener runs and calls setEnabled on the groups and buttons already bound
        // above.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCastMode = isChecked ? MODE_ON : MODE_OFF;
                setEnabled(isChecked);
            }
        });
        switchButton.setChecked(mCastMode == MODE_ON);

        // bind share range radio button
        mShareRangeButtonListener = (group, checkId) -> {
            switch (checkId) {
                case R.id.instant_session_share_range_contact_button:
                    mShareRange = RANGE_CONTACT_ONLY;
                    break;
                case R.id.instant_session_share_range_everyone_button:
                    mShareRange = RANGE_EVERYONE;
                    break;
            }
        };
        mShareRangeGroup.setOnCheckedChangeListener(mShareRangeButtonListener);

        // bind permission ui radio button
        mPermissionButtonListener = (group, checkId) -> {
            switch (checkId) {
                case R.id.instant_session_permission_every_time_button:
                    mPermissionMode = PERMISSION_ALWAYS_ASK;
                    break;
                case R.id.instant_session_permission_auto_button:
                    mPermissionMode = PERMISSION_ALWAYS_ALLOW;
                    break;
            }
        };
        mPermissionGroup.setOnCheckedChangeListener(mPermissionButtonListener);
        RoutineLog.d(TAG, "initView: mShareRange = " + mShareRange + ", mPermissionMode = " + mPermissionMode);

        // bind radio group check
        if (mShareRange == RANGE_CONTACT_ONLY) {
            mShareRangeGroup.check(R.id.instant_session_share_range_contact_button);
        } else {
            mShareRangeGroup.check(R.id.instant_session_share_range_everyone_button);
        }

        // Likewise, any permission value other than PERMISSION_ALWAYS_ASK selects always allow.
        if (mPermissionMode == PERMISSION_ALWAYS_ASK) {
            mPermissionGroup.check(R.id.instant_session_permission_every_time_button);
        } else {
            mPermissionGroup.check(R.id.instant_session_permission_auto_button);
        }

        // enable or disable
        setEnabled(mCastMode == MODE_ON);

        // bind done button
        TextView doneButton = (TextView) findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneButton, true);
        DPUtils.limitFontLarge(doneButton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same "mode;range;permission" form that the params parser reads, for
                // example "0;1;0" for off, everyone, always ask.
                StringBuilder builder = new StringBuilder();
                builder.append(mCastMode).append(";");
                builder.append(mShareRange).append(";");
                builder.append(mPermissionMode);

                Intent resultIntent = new Intent();
                resultIntent.putExtra("class_type", 3);
                // The label comes from the same string, so it reflects only the mode field.
                resultIntent.putExtra("label_params", getLabel(mContext, builder.toString()));
                resultIntent.putExtra("intent_params", builder.toString());
                SepPreloadInstantSessionSettingActivity.this.setResult(Activity.RESULT_OK, resultIntent);

                SepPreloadInstantSessionSettingActivity.this.finish();
            }
        });

        // bind cancel button
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
                SepPreloadInstantSessionSettingActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the dialog, and the event still reaches the base handler.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disabling a RadioGroup does not disable its child buttons, so each button is disabled too,
     * and half alpha dims both groups while the mode is off.
     */
    private void setEnabled(boolean onOffStatus) {
        RoutineLog.d(TAG, "setEnabled: " + onOffStatus);
        mShareRangeGroup.setEnabled(onOffStatus);
        mShareRangeGroup.setAlpha(onOffStatus ? 1.0f : 0.5f);
        mContactOnlyButton.setEnabled(onOffStatus);
        mEveryoneButton.setEnabled(onOffStatus);

        mPermissionGroup.setEnabled(onOffStatus);
        mPermissionGroup.setAlpha(onOffStatus ? 1.0f : 0.5f);
        mAskEveryTimeButton.setEnabled(onOffStatus);
        mAutoButton.setEnabled(onOffStatus);
    }

    /**
     * Only the first field, the mode, decides the label: "1;0;0" gives the on string, and any
     * other number gives off. A null or empty string returns null, and a non-numeric first field
     * throws NumberFormatException.
     */
    public static String getLabel(Context context, String intentParams) {
        if (TextUtils.isEmpty(intentParams)) {
            return null;
        }
        return context.getString(Integer.valueOf(intentParams.split(";")[0]) == MODE_ON ? R.string.on : R.string.off);
    }
}
