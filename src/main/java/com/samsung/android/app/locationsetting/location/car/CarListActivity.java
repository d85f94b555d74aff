/*
 * Lets the user choose whether a Bluetooth car connection triggers on arriving or departing, and
 * returns that choice to the caller. The device name and address come from the launching intent.
 * Done puts them, with transition 1 or 2, into an "occasion_result" bundle under RESULT_OK, and
 * Cancel returns RESULT_CANCELED. The same Done and Cancel actions are offered two ways. In
 * portrait they are buttons in a two-button bar. In landscape they are options-menu items on the
 * toolbar. setEditAppBar switches between the two at creation and on each configuration change.
 * onPause reads needTransitionAnim to decide whether the closing animation runs.
 */
package com.samsung.android.app.locationsetting.location.car;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.ActivityUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class CarListActivity extends Activity {
    private static final String TAG = "CarListActivity";
    LinearLayout mCarListLayout;
    TextView mCarName;
    RadioButton mCarArrive;
    RadioButton mCarDepart;
    Button mDoneBtn, mCancelBtn;
    /**
     * Both are copied from the intent extras in onCreate and returned unchanged by onDone.
     */
    String mBTName, mBTAddr;
    /**
     * This is only set in onCreateOptionsMenu. Until then setMenuTextColor skips the menu items
     * and recolours only the toolbar title.
     */
    Menu mMenu;
    /**
     * onDone sets this to true and onCancel sets it to false. Its default is false, so any pause
     * before Done also suppresses the transition animation.
     */
    boolean needTransitionAnim;
    private LinearLayout mTwoButtonLayout;
    private Toolbar mToolbar;

    /**
     * One listener serves both top-bar buttons and tells them apart by view id.
     */
    View.OnClickListener mOnActionBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int resId = view.getId();

            if (resId == R.id.actionbar_topmenu_negative) {
                onCancel();
            } else if (resId == R.id.actionbar_topmenu_positive) {
                onDone();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.car_act);

        mBTName = getIntent().getStringExtra("bluetooth_name");
        mBTAddr = getIntent().getStringExtra("bluetooth_mac_address");

        mToolbar = findViewById(R.id.toolbar);
        // This colour applies in portrait. In landscape, setEditAppBar replaces it with the
        // open-theme background colour.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.detail_background_color,
                null));
        setActionBar(mToolbar);

        mCarListLayout = findViewById(R.id.carListLayout);
        mDoneBtn = findViewById(R.id.actionbar_topmenu_positive);
        mCancelBtn = findViewById(R.id.actionbar_topmenu_negative);
        mCarName = findViewById(R.id.car_bt_name);
        mCarArrive = findViewById(R.id.car_arrive);
        mCarDepart = findViewById(R.id.car_depart);

        // Fills the name into a string resource with a format argument. It reads the same extra
        // that was stored in mBTName.
        mCarName.setText(getString(R.string.location_car_bt_name,
                getIntent().getStringExtra("bluetooth_name")));

        mTwoButtonLayout = findViewById(R.id.car_toolbar_button_layout);
        // The bar is made visible here, but setEditAppBar at the end of onCreate sets its final
        // visibility for the current orientation.
        mTwoButtonLayout.setVisibility(View.VISIBLE);
        mDoneBtn.setText(R.string.detail_view_done);

        mDoneBtn.setOnClickListener(mOnActionBarClickListener);
        mCancelBtn.setOnClickListener(mOnActionBarClickListener);
        SemApiWrapper.setTextViewButtonShape(mCancelBtn, true);
        SemApiWrapper.setTextViewButtonShape(mDoneBtn, true);

        // onConfigurationChanged only runs for later changes, so the layout for the starting
        // orientation has to be applied once here.
        setEditAppBar(getResources().getConfiguration());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // These menu items are the landscape counterparts of the Done and Cancel buttons, which
        // are hidden in that orientation.
        if (R.id.action_cancel_reminder == id) {
            onCancel();
            return true;
        } else if (id == R.id.action_save_reminder) {
            onDone();
            return true;
        }

        return false;
    }

    void onCancel() {
        setResult(RESULT_CANCELED, new Intent());
        needTransitionAnim = false;
        finish();
    }

    void onDone() {
        Intent resultIntent = new Intent();
        Bundle extras = new Bundle();

        // Arrive checked gives 1. Anything else gives 2, including the case where neither radio
        // button is checked.
        int trigger = mCarArrive.isChecked()
                ? 1
                : 2;

        extras.putInt("occasion_transition", trigger);
        extras.putString("car_bt_name", mBTName);
        extras.putString("car_bt_address", mBTAddr);
        // The values are nested as one Bundle under "occasion_result" rather than added as flat
        // intent extras.
        resultIntent.putExtra("occasion_result", extras);
        setResult(RESULT_OK, resultIntent);
        needTransitionAnim = true;
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setEditAppBar(newConfig);

        super.onConfigurationChanged(newConfig);

    }

    public void setEditAppBar(Configuration config) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) mCarListLayout.getLayoutParams();
        // Portrait shows the button bar, hides the toolbar and removes the top margin. Landscape
        // reverses that and pushes the list down by the button-bar height dimension. For any other
        // orientation value, visibility is left as it was, but the layout params are still
        // re-applied.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTwoButtonLayout.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.GONE);
            params.topMargin = 0;
        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTwoButtonLayout.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            params.topMargin =
                    mCarListLayout.getResources().getDimensionPixelOffset(
                            R.dimen.add_bottom_bar_button_height);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.opentheme_background_color, null));
            setMenuTextColor(getResources().getColor(R.color.detail_text_color, null));
        }
        mCarListLayout.setLayoutParams(params);
        ActivityUtils.updateStatusBar(this);
    }

    private void setMenuTextColor(int color) {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                MenuItem item = mMenu.getItem(i);

                // Each title is rebuilt from its plain text and wrapped in a colour span. Because
                // toString() drops the earlier span, repeated calls replace the colour instead of
                // stacking spans.
                SpannableString spanString = new SpannableString(mMenu.getItem(i).getTitle().toString());
                spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
                item.setTitle(spanString);
            }
        }
        mToolbar.setTitleTextColor(color);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_location, menu);

        mMenu = menu;
        // The colour is applied as soon as the menu exists, because a call to setEditAppBar made
        // earlier in onCreate found mMenu null.
        setMenuTextColor(getResources().getColor(R.color.detail_text_color, null));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After Cancel, or any pause while the flag is still false, the window transition is
        // replaced with no animation. The default animation runs only after Done.
        if (!needTransitionAnim) {
            overridePendingTransition(0, 0);
        }
    }
}
