/*
 * Shows the bundled open-source license text in a WebView. readLicenseText reads the raw license
 * resource into memory and decodes it as MS949. onCreate wraps that text in a pre block tinted
 * with the theme text color, URL-encodes it, loads it as data and sets zoom options. The WebView
 * is destroyed and dropped in onDestroy.
 */
package com.samsung.android.app.routines.ui.settings.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.UiMiscResources;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.LayoutResources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RoutineSettingsOpenSourceLicenseActivity extends AppCompatActivity {
    private WebView licenseWebView;

    /**
     * Returns the decoded text, or null when opening or reading the resource raises an
     * IOException, which is logged here.
     */
    private String readLicenseText() {
        String string = null;
        IOException throwable;
        try {
            InputStream inputStream = this.getResources().openRawResource(UiMiscResources.license);

            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Reads one byte per call until read() returns -1 at end of stream; an empty
                // resource yields an empty string.
                int i = inputStream.read();

                while(i != -1) {
                    bos.write(i);
                    i = inputStream.read();
                }

                // The whole buffer is decoded at once, so multi-byte MS949 characters are never
                // split between reads.
                string = bos.toString("MS949");
                bos.close();
            } catch (Throwable readError) {
                try {
                    throw readError;
                } catch (Throwable rethrown) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }

                    throw rethrown;
                }
            }

            if (inputStream != null) {
                inputStream.close();
            }

            return string;
        } catch (IOException e) {
            throwable = e;
        }

        RoutineLog.error("RoutineSettingsOpenSourceLicenseActivity", "readContentFromFile: " + throwable.toString());
        return string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutResources.routine_settings_open_source_license);
        this.licenseWebView = (WebView)this.findViewById(ViewIds.lisence_webview);
        this.licenseWebView.setBackgroundColor(this.getColor(ColorResources.routine_opensource_background_color));
        // Masking with 0xffffff drops the alpha byte: 0xFF336699 becomes 0x336699, and %06X keeps
        // leading zeros, so 0x0000FF gives "#0000FF".
        int color = ContextCompat.getColor(this, ColorResources.routine_opensource_text) & 0xffffff;
        String hexColor = String.format("#%06X", new Object[]{Integer.valueOf(color)});

        try {
            // If readLicenseText returned null, %s inserts the text "null" into the page.
            String openSourceHTML = String.format("<font color = " + hexColor + "><html><head></head><meta name='viewport' content='width=device-width, user-scalable=yes'/><body><pre>%s</pre></body></html>", new Object[]{this.readLicenseText()});
            // URLEncoder turns spaces into '+', which loadData would show as literal plus signs,
            // so each one becomes %20; a real '+' in the text is already encoded as %2B and is
            // left alone.
            String encodedHTML = URLEncoder.encode(openSourceHTML, "utf-8").replaceAll("\\+", "%20");
            this.licenseWebView.loadData(encodedHTML, "text/html", "utf-8");
            WebSettings webSet = this.licenseWebView.getSettings();
            webSet.setUseWideViewPort(true);
            webSet.setSupportZoom(true);
            webSet.setBuiltInZoomControls(true);
            webSet.setDisplayZoomControls(false);
            webSet.setLoadWithOverviewMode(true);
            webSet.setDefaultFontSize(13);
        } catch (UnsupportedEncodingException e) {
            RoutineLog.error("RoutineSettingsOpenSourceLicenseActivity", "onCreate: " + e.toString());
        }

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(StringResourceIds.settings_open_source);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // setDisplayOptions replaces the whole set of display flags, so its value wins over
            // what the two calls above set.
            actionBar.setDisplayOptions(12);
            actionBar.setElevation(0.0F);
        }

    }

    @Override
    protected void onDestroy() {
        if (this.licenseWebView != null) {
            // Nulled after destroy so a later access cannot reach a destroyed WebView.
            this.licenseWebView.destroy();
            this.licenseWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
