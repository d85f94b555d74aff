/*
 * Shows a bottom dialog for editing cast mode, share range and permission. When the launching
 * intent carries an "intent_params" value, that value seeds the dialog; otherwise the share range
 * and permission come from secure settings and cast mode starts at 1. A switch sets the cast mode
 * and enables or dims the two radio groups. Radio listeners keep the fields in step with the
 * selection. The done button returns the three values as "mode;range;permission" together with
 * their on/off label. onCreate must set the layout before initView, because initView looks up
 * every view.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.musicshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

public class SepPreloadInstantSessionSettingActivity extends BaseBottomDialogActivity {
    private static final String TAG = "SepPreloadInstantSessionSettingActivity";
    private RadioGroup.OnCheckedChangeListener mPermissionListener;
    private RadioButton mPermissionAutoButton;
    private RadioButton mPermissionEveryTimeButton;
    private RadioGroup mPermissionGroup;
    private RadioButton mShareRangeContactButton;
    private RadioGroup mShareRangeGroup;
    private RadioGroup.OnCheckedChangeListener mShareRangeListener;
    private RadioButton mShareRangeEveryoneButton;
    private Context mAppContext;
    /**
     * 1 means on, as getStateLabel reads it, and any other value means off.
     */
    private int mCastMode;
    private int mShareRange = -1;
    private int mPermissionMode = -1;

    // Param format: "castMode;shareRange;permissionMode"; the label only reflects castMode.
    public static String getStateLabel(Context context, String param) {
        // A null or empty param gives a null label. Only the first field is parsed, and a
        // non-numeric one throws. "0;1;1" gives off and "1;0;0" gives on.
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        final String[] params = param.split(";");
        int castMode = Integer.valueOf(params[0]);
        return context.getString(castMode == 1 ? StringIds.on : StringIds.off);
    }

    private void initView() {
        // Without intent params the switch starts on. The share range and permission then reflect
        // the current settings.
        mCastMode = 1;
        mShareRange = Settings.Secure.getInt(getContentResolver(), "bluetooth_cast_range", 0);
        mPermissionMode = Settings.Secure.getInt(getContentResolver(), "bluetooth_cast_permission", 0);
        mShareRangeGroup = findViewById(ResourceIds.instant_session_share_range_group);
        mShareRangeContactButton = mShareRangeGroup.findViewById(ResourceIds.instant_session_share_range_contact_button);
        mShareRangeEveryoneButton = mShareRangeGroup.findViewById(ResourceIds.instant_session_share_range_everyone_button);
        mPermissionGroup = findViewById(ResourceIds.instant_session_permission_group);
        mPermissionEveryTimeButton = mPermissionGroup.findViewById(ResourceIds.instant_session_permission_every_time_button);
        mPermissionAutoButton = mPermissionGroup.findViewById(ResourceIds.instant_session_permission_auto_button);

        String param = getIntent().getStringExtra("intent_params");
        if (param != null) {
            final String[] params = param.split(";");
            // All three fields are needed. A shorter value such as "0;1" is ignored and the
            // defaults above are kept.
            if (params != null && params.length > 2) {
                mCastMode = Integer.parseInt(params[0]);
                mShareRange = Integer.parseInt(params[1]);
                mPermissionMode = Integer.parseInt(params[2]);
            }
        }

        Switch sb = findViewById(ResourceIds.instant_session_switch);
        // This listener is attached before setChecked so that the initial state runs through the
        // same path as a user toggle.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCastMode = isChecked ? 1 : 0;
                setControlsEnabled(isChecked);
            }
        });
        sb.setChecked(mCastMode == 1);

        // Selections other than these two buttons leave mShareRange unchanged.
        mShareRangeListener = (group, checkedId) -> {
            if (checkedId == ResourceIds.instant_session_share_range_contact_button) {
                mShareRange = 0;
            } else if (checkedId == ResourceIds.instant_session_share_range_everyone_button) {
                mShareRange = 1;
            }
        };
        // The listener is attached before the check calls below, so that a selection made by code
        // can also update the field.
        mShareRangeGroup.setOnCheckedChangeListener(mShareRangeListener);


        mPermissionListener = (group, checkedId) -> {
            if (checkedId == ResourceIds.instant_session_permission_every_time_button) {
                mPermissionMode = 0;
            } else if (checkedId == ResourceIds.instant_session_permission_auto_button) {
                mPermissionMode = 1;
            }
        };
        mPermissionGroup.setOnCheckedChangeListener(mPermissionListener);

        RoutineLog.debug(TAG, "initView: mShareRange = " + mShareRange + ", mPermissionMode = " + mPermissionMode);
        // Any value other than 0, such as -1 or 2, shows the everyone button.
        if (mShareRange == 0) {
            mShareRangeGroup.check(ResourceIds.instant_session_share_range_contact_button);
        } else {
            mShareRangeGroup.check(ResourceIds.instant_session_share_range_everyone_button);
        }
        // Likewise, any permission value other than 0 shows the auto button.
        if (mPermissionMode == 0) {
            mPermissionGroup.check(ResourceIds.instant_session_permission_every_time_button);
        } else {
            mPermissionGroup.check(ResourceIds.instant_session_permission_auto_button);
        }
        // setChecked notifies its listener only when the checked state actually changes. This call
        // makes sure the controls' enabled state matches mCastMode in every case.
        setControlsEnabled(mCastMode == 1);

        bindShapedButton(ResourceIds.btn_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled controls keep their values, so with the switch off the result is still
                // something like "0;1;0". The range and permission chosen earlier are kept.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mCastMode).append(";");
                stringBuilder.append(mShareRange).append(";");
                stringBuilder.append(mPermissionMode);

                Intent resultIntent = new Intent();
                resultIntent.putExtra("class_type", 3);
                resultIntent.putExtra("label_params", getStateLabel(mAppContext, stringBuilder.toString()));
                resultIntent.putExtra("intent_params", stringBuilder.toString());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });

        bindCloseButton(ResourceIds.btn_cancel);
    }

    /**
     * Each radio button is disabled on its own, because disabling a ViewGroup does not disable its
     * children. The alpha of 0.5 only dims the groups.
     */
    private void setControlsEnabled(boolean enabled) {
        RoutineLog.debug(TAG, "setEnabled: " + enabled);
        mShareRangeGroup.setEnabled(enabled);
        mShareRangeGroup.setAlpha(enabled ? 1f : 0.5f);
        mShareRangeContactButton.setEnabled(enabled);
        mShareRangeEveryoneButton.setEnabled(enabled);
        mPermissionGroup.setEnabled(enabled);
        mPermissionGroup.setAlpha(enabled ? 1f : 0.5f);
        mPermissionEveryTimeButton.setEnabled(enabled);
        mPermissionAutoButton.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.action_instant_session_setting_main);
        // This is set before initView, because the done handler passes it to getStateLabel.
        mAppContext = getApplicationContext();
        initView();
    }
}
