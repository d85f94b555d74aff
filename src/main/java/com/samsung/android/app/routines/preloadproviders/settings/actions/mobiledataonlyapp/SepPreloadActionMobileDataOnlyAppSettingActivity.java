/*
 * Shows the guide text of a two-option setting screen and turns the setting's name inside it into
 * a tappable link. The guide string resource is formatted with "<html>" and "</html>" markers
 * around the setting name, the marked name is found in that raw string, and a ClickableSpan over
 * the name opens the mobile-data-only settings screen.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.mobiledataonlyapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.SepPreloadTwoOptionSettingConfigActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.regex.Pattern;

public class SepPreloadActionMobileDataOnlyAppSettingActivity extends SepPreloadTwoOptionSettingConfigActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guideText = findViewById(ResourceIds.guide_body_text);
        // The guide view may be absent from the inherited layout, and then the screen is left as
        // the parent set it up.
        if (guideText == null) {
            return;
        }
        String htmlStart = "<html>";
        String htmlEnd = "</html>";
        String strWithAnchTag = getResources().getString(
                StringRes.mobile_data_only_action_guide_link_text, htmlStart, htmlEnd);

        String strSetting = getResources().getString(StringRes.mobile_data_only_app);
        Pattern mobiledataonlyPattern = Pattern.compile(htmlStart.concat(strSetting).concat(htmlEnd));
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("com.samsung.android.intent.action.MOBILE_DATA_ONLY"));
            }
        };

        // Make the setting name inside the guide text a link to the mobile data only settings.
        SpannableString ss = new SpannableString(Html.fromHtml(strWithAnchTag));
        // Pattern.toString returns the source text, so this is a plain substring search for the
        // marker-wrapped name in the raw string; indexOf gives -1 when it is absent.
        int start = strWithAnchTag.indexOf(mobiledataonlyPattern.toString());
        // When the name is absent, start is -1 and end is strSetting.length() - 1, so the range
        // check below rejects the pair.
        int end = strWithAnchTag.indexOf(mobiledataonlyPattern.toString()) + strSetting.length();

        // Guards setSpan, which throws when the range falls outside the displayed text; on failure
        // the text is still shown, only without the link.
        if ((start >= 0) && (end >= start) && (end <= ss.toString().length()) && (start < ss.toString().length())) {
            ss.setSpan(clickable, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            RoutineLog.d("SepPreloadActionMobileDataOnlyAppSettingActivity", "Index is wrong.");
        }
        guideText.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        guideText.setMovementMethod(LinkMovementMethod.getInstance());
        guideText.setVisibility(View.VISIBLE);
    }
}
