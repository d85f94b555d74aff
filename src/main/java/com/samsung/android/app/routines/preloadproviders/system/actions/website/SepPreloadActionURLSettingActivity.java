package com.samsung.android.app.routines.preloadproviders.system.actions.website;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.resources3.ResourceIds;

public class SepPreloadActionURLSettingActivity extends BaseBottomDialogActivity {

    private EditText urlEditText;

    public static String buildUrlLabel(Context context, String url) {
        // The resource text uses "%rs" as its placeholder. Changing it to "%s" lets String.format
        // insert the URL.
        String label = context.getString(StringIds.connect_url_enabled_label).replace("%rs", "%s");
        return String.format(label, url);
    }

    private void submitUrl() {
        Intent retIntent = new Intent();
        String value = urlEditText.getText().toString();
        String label = buildUrlLabel(this, value);

        if (URLUtil.isValidUrl(value)) {
            // Only the pattern check uses the lowercased text. The URL stored in "intent_params"
            // and used in the label keeps the case the user typed.
            if (Patterns.WEB_URL.matcher(value.toLowerCase()).matches()) {
                retIntent.putExtra("class_type", 3);
                retIntent.putExtra("label_params", label);
                retIntent.putExtra("intent_params", value);
                this.setResult(RESULT_OK, retIntent);
                CommonUiUtils.hideSoftInput(getApplicationContext(), urlEditText);
                this.finish();
                return;
            }
        }
        Toast.makeText(this, this.getResources().getString(StringIds.connect_url_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.preload_url_setting_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        String defaultUrl = getIntent().getStringExtra("intent_params");
        if (defaultUrl == null) {
            defaultUrl = "http://";
        }
        urlEditText = findViewById(ResourceIds.uri_edit_text);

        urlEditText.setText(defaultUrl);
        urlEditText.setSelection(urlEditText.getText().length());
        urlEditText.requestFocus();
        urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Masking with 0xFF keeps only the action id bits, so extra flag bits in actionId
                // do not stop a match with IME_ACTION_DONE. Returning false for other actions
                // leaves them to the default handling.
                int check = (actionId & 0xFF);
                if (check == EditorInfo.IME_ACTION_DONE) {
                    submitUrl();
                    return true;
                }
                return false;
            }
        });

        this.bindShapedButton(ResourceIds.btn_done, new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                submitUrl();
            }
        });

        this.bindCloseButton(ResourceIds.btn_cancel);

    }

}
