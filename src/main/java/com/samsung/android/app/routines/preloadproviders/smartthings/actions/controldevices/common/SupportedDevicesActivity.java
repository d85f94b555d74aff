/*
 * Acts as a base activity for the device-control screens. onCreate anchors its window to the
 * bottom of the screen, and the toolbar gets an up button that finishes the activity. Bottom
 * option buttons start hidden until a screen binds a listener to one. The activity also shows the
 * supported-device-type dialog built by SmartThingsControlHelper and keeps the open dialog in a
 * field.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.app.routines.R;

import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.resources3.StringIds;

public class SupportedDevicesActivity extends AppCompatActivity {
    /**
     * Holds the dialog that showSupportedDevicesDialog last showed. It is cleared on OK, on that
     * dialog's own dismissal, or before a new one is built.
     */
    private AlertDialog dialog;

    /**
     * Hides the bottom option buttons; bindOptionView and bindOptionViewReordered show the ones a
     * screen binds.
     */
    public void initOptionViews() {
        for (int id : new int[] {R.id.btn_cancel, R.id.btn_done}) {
            View view = findViewById(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the toolbar the action bar, with the up button that onOptionsItemSelected handles.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns without effect when the id is not in the current layout. Otherwise it gives the view
     * a button shape and touch feedback, then shows it and attaches the listener.
     */
    public void bindOptionView(int viewId, View.OnClickListener listener) {
        TextView textView = (TextView) findViewById(viewId);
        if (textView == null) {
            return;
        }

        SemApiWrapper.setTextViewButtonShape(textView, true);
        ViewUtils.applyTouchFeedback(textView);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(listener);
    }

    /**
     * Does the same work as bindOptionView, but makes the view visible before applying the shape
     * and feedback.
     */
    public void bindOptionViewReordered(int viewId, View.OnClickListener listener) {
        TextView textView = (TextView) findViewById(viewId);
        if (textView == null) {
            return;
        }

        textView.setVisibility(View.VISIBLE);
        SemApiWrapper.setTextViewButtonShape(textView, true);
        ViewUtils.applyTouchFeedback(textView);
        textView.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the activity but still falls through to super, and super's result is
            // returned for every item.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    protected void showSupportedDevicesDialog(Context context) {
        // Dismissing any earlier dialog first keeps at most one supported-devices dialog open.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setTitle(StringIds.device_control_dialog_title_supported_devices);
        dialogBuilder.setView(SmartThingsControlHelper.createDeviceTypeDialogView(this, "", ""));
        // The lambda's dialog parameter shadows the field, so the field is reached through
        // this.dialog.
        dialogBuilder.setPositiveButton(getString(StringIds.ok), (dialog, which) -> this.dialog = null);

        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dismiss callback of a replaced dialog can arrive after the new dialog is
                // stored. The identity check stops that late callback from clearing the newer one.
                if (SupportedDevicesActivity.this.dialog == dialog) {
                    SupportedDevicesActivity.this.dialog = null;
                }
            }
        });

        dialog = dialogBuilder.create();
        dialog.show();
    }
}
