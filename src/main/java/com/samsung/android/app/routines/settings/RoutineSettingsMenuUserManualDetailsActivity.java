/*
 * Shows the detail page for one help topic, chosen by the integer "user_manual_position" extra
 * from the list screen. onCreate matches that value against the list screen's MENU_ constants to
 * choose one of four layouts and looks up that layout's card container. It rounds the card through
 * Utils, then initView sets the toolbar and pane weights the same way the list screen does. A
 * layout must be set before findViewById and initView, since both look up views in it.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.util.Utils;

public class RoutineSettingsMenuUserManualDetailsActivity extends AppCompatActivity {
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent; that value and any other outside 0 to 3 match
        // no case below.
        int position = intent.getIntExtra("user_manual_position", -1);
        View cardView = null;
        switch (position) {
            case RoutineSettingsMenuUserManualActivity.MENU_WELNETIX_INFO:
                setContentView(R.layout.routine_settings_menu_user_manual_welnetix_details);
                cardView = findViewById(R.id.detail_info_container);
                break;
            case RoutineSettingsMenuUserManualActivity.MENU_DISCOVER_RECOMMENDED_ROUTINES:
                setContentView(R.layout.routine_settings_menu_user_manual_discover_routines_details);
                cardView = findViewById(R.id.detail_discover_routine_container);
                // Only tablets replace this text; phones keep the text from the layout, matching
                // the phone and tablet subtitles on the list screen.
                TextView textView1 = (TextView) findViewById(R.id.discover_routine_info_1);
                if(Utils.isTabletModel()) {
                    textView1.setText(getString(
                            R.string.routine_user_manual_sub_info_2_tablet));
                }
                break;
            case RoutineSettingsMenuUserManualActivity.MENU_CREATE_CUSTOM_ROUTINES:
                setContentView(R.layout.routine_settings_menu_user_manual_custom_routines_details);
                cardView = findViewById(R.id.detail_create_routine_container);
                break;
            case RoutineSettingsMenuUserManualActivity.MENU_FIND_RUNNING_ROUTINES:
                setContentView(R.layout.routine_settings_menu_user_manual_running_routines_details);
                cardView = findViewById(R.id.detail_find_routine_container);
                break;
            default:
                break;
        }
        // Set before initView, which hands it to Utils.getMeasureContentFrame.
        mContext = this;
        // Rounds whichever card container the chosen case found, using the same value of 15 as the
        // list screen.
        Utils.setRoundedCornerNColor(getApplicationContext(), cardView, 15);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes this page and returns to the list; the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        float startPaneWeight = Utils.getMeasureContentFrame(mContext);
        // Zero keeps the layout's own weights; otherwise both side panes get the returned weight
        // and the container gets one minus it, e.g. 0.2 gives 0.2, 0.2 and 0.8.
        if (startPaneWeight != 0) {
            LinearLayout startPane = findViewById(R.id.content_start_pane);
            LinearLayout endPane = findViewById(R.id.content_end_pane);
            LinearLayout activityContainer = findViewById(R.id.activity_container);
            LinearLayout.LayoutParams startLp = (LinearLayout.LayoutParams) startPane.getLayoutParams();
            LinearLayout.LayoutParams endLp = (LinearLayout.LayoutParams) endPane.getLayoutParams();
            startLp.weight = startPaneWeight;
            endLp.weight = startPaneWeight;
            startPane.setLayoutParams(startLp);
            endPane.setLayoutParams(endLp);

            LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) activityContainer.getLayoutParams();
            float containerWeight = 1.0f - startPaneWeight;
            lp.weight = containerWeight;
            activityContainer.setLayoutParams(lp);
        }
    }
}
