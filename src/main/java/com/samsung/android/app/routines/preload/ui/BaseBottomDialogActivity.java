/*
 * Base activity whose window sits at the bottom of the screen like a dialog, with helpers that
 * turn layout TextViews into shaped, clickable buttons. onCreate sets bottom gravity after super,
 * and the close buttons and the home menu item both end in finish. finish applies the fade-in and
 * slide-down transition pair, so every path that closes the dialog uses the same animation.
 */
package com.samsung.android.app.routines.preload.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.routines.resources2.AnimResources;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.resources.display.ViewUtils;

public abstract class BaseBottomDialogActivity extends BaseActivity {
    /**
     * Bind the text view to finish action
     *
     * @param layoutId The layout id
     */
    public void bindCloseButton(int layoutId) {

        // This is bindButton with finish as the listener, so a close button gets the same shape,
        // text-scale limit and visibility handling.
        bindButton(layoutId, v -> BaseBottomDialogActivity.this.finish());
    }

    /**
     * Bind the button to any action
     *
     * @param layoutId    The layout id
     * @param eventAction The event listener.
     */
    public void bindButton(int layoutId, final View.OnClickListener eventAction) {
        final TextView buttonView = findViewById(layoutId);
        // A layout without this id is skipped silently, so subclasses can bind buttons that their
        // layout may lack.
        if (buttonView == null) {
            return;
        }
        SemApiWrapper.setTextViewButtonShape(buttonView, true);
        ViewUtils.limitTextScale(buttonView);
        // A button hidden in the layout becomes visible once it is bound.
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setOnClickListener(eventAction);
    }

    /**
     * Bind and shape the text view button.
     *
     * @param layoutId    The layout id
     * @param eventAction The event listener.
     */
    public void bindShapedButton(int layoutId, final View.OnClickListener eventAction) {
        final TextView buttonView = findViewById(layoutId);
        if (buttonView == null) {
            return;
        }

        SemApiWrapper.setTextViewButtonShape(buttonView, true);
        buttonView.setVisibility(View.VISIBLE);
        SemApiWrapper.setTextViewButtonShape(buttonView, true);
        ViewUtils.limitTextScale(buttonView);
        buttonView.setOnClickListener(eventAction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home still falls through to the superclass after finish and returns its result instead
        // of consuming the event here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this transition pair replaces the default exit animation for
        // every finish call.
        overridePendingTransition(AnimResources.fade_in, AnimResources.anim_preload_dialog_slide_down);
    }
}
