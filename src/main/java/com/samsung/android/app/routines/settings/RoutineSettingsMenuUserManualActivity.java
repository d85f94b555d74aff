/*
 * Shows four help topics as a list, each row with a picture, a title and an optional second line,
 * and opens a detail screen for the tapped topic. onCreate sets the layout and calls initView.
 * initView sets up the toolbar with an Up button, fills the item list and binds it through the
 * inner adapter. When Utils returns a nonzero pane weight, it also splits the width among two side
 * panes and the content. Each row keeps its position as a view tag, and the adapter's click
 * handler passes it as the "user_manual_position" extra to the detail activity, which matches it
 * against the MENU_ constants, so the list order must follow those constants.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RoutineSettingsMenuUserManualActivity extends AppCompatActivity {
    /**
     * Filled by initItemList and handed to the adapter as the same object, so its order decides
     * which position each row sends.
     */
    private ArrayList<UserManualItem> mItemList;
    private UserManualItemAdapter mAdapter;
    private Context mContext;

    /**
     * Row positions: the detail activity switches on these values, so they must equal the order in
     * which initItemList adds its entries.
     */
    public static final int MENU_WELNETIX_INFO = 0;
    public static final int MENU_DISCOVER_RECOMMENDED_ROUTINES = 1;
    public static final int MENU_CREATE_CUSTOM_ROUTINES = 2;
    public static final int MENU_FIND_RUNNING_ROUTINES = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_settings_menu_user_manual_activity);
        // Kept so the adapter and getDrawableWithRadius can reach resources and start activities
        // through this activity.
        mContext = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes this screen; the call still falls through to super so other items
        // keep their default handling.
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

        ListView userManualListView =
                (ListView) findViewById(R.id.routine_menu_user_manual_list);
        // Lets focusable children inside rows take focus instead of only the row as a whole.
        userManualListView.setItemsCanFocus(true);

        Utils.setRoundedCornerNColor(getApplicationContext(),
                findViewById(R.id.routine_menu_user_manual_list), 15);

        // Must run before the adapter is built, because the adapter keeps a reference to this same
        // list rather than its own filled copy.
        initItemList();
        mAdapter = new UserManualItemAdapter(mContext,
                R.layout.routine_settings_menu_user_manual_item_layout, mItemList);
        userManualListView.setAdapter(mAdapter);
        // Lets the list join nested scrolling with a scrolling parent.
        userManualListView.setNestedScrollingEnabled(true);

        float startPaneWeight = Utils.getMeasureContentFrame(mContext);
        // Zero keeps the weights from the layout file; otherwise each side pane gets the returned
        // weight and the container gets the rest, e.g. 0.1 gives both side panes 0.1 and the
        // container 0.9.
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

    private void initItemList() {
        // The list is created only once, but the adds below always append, so a second call would
        // list the four topics twice.
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        // Only the second topic's subtitle differs between tablets and phones, as chosen by
        // Utils.isTabletModel.
        String discoverInfo = Utils.isTabletModel() ?
            getString(R.string.routine_user_manual_sub_info_2_tablet) :
                getString(R.string.routine_user_manual_sub_info_2_phone);
        // The order of these four adds fixes positions 0 to 3, which the MENU_ constants and the
        // detail screen rely on.
        mItemList.add(new UserManualItem(R.drawable.tutorial_11,
                getString(R.string.routine_user_manual_info_1),
                        getString(R.string.routine_user_manual_sub_info_1)));
        mItemList.add(new UserManualItem(R.drawable.tutorial_3,
                getString(R.string.routine_user_manual_info_2), discoverInfo));
        mItemList.add(new UserManualItem(R.drawable.tutorial_5,
                 getString(R.string.routine_user_manual_info_3),
                        getString(R.string.routine_user_manual_sub_info_3)));
        mItemList.add(new UserManualItem(R.drawable.tutorial_9,
                 getString(R.string.routine_user_manual_info_4),
                        getString(R.string.routine_user_manual_sub_info_4)));
    }

    /**
     * Binds each row and serves as the one click listener shared by every row, telling rows apart
     * by their position tag.
     */
    private class UserManualItemAdapter extends ArrayAdapter<UserManualItem> implements
            View.OnClickListener {
        private Context context = null;
        /**
         * getView, getCount and getItem read rows from this field, which holds the list passed to
         * the constructor.
         */
        private List<UserManualItem> list = null;

        public UserManualItemAdapter(@NonNull Context context, @LayoutRes int resource,
                @NonNull List<UserManualItem> objects) {
            super(context, resource, objects);
            this.context = context;
            this.list = objects;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Reuses a recycled row when one is given and only inflates otherwise; attachToRoot is
            // false because the ListView adds the row itself.
            View item = convertView;
            if (item == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

                if (vi != null) {
                    item = vi.inflate(R.layout.routine_settings_menu_user_manual_item_layout,
                            parent, false);
                }
            }

            ImageView userManualImageView =
                    (ImageView) item.findViewById(R.id.usermanual_item_image);
            TextView userManualItemTitleTextView =
                    (TextView) item.findViewById(R.id.user_manual_item_title_text);
            TextView userManualItemSecondaryTextView =
                    (TextView) item.findViewById(R.id.user_manual_item_secondary_text);
            UserManualItem data = this.list.get(position);
            userManualItemTitleTextView.setText(data.title);
            userManualImageView.setImageResource(data.imageView);

            LinearLayout imageLayout = (LinearLayout) item.findViewById(R.id.image_layout);
            // Each bind gives the image area a new rounded background from getDrawableWithRadius.
            imageLayout.setBackground(getDrawableWithRadius());

            // A null subtitle hides the view with GONE so it takes no space; VISIBLE is set
            // explicitly because a recycled row may have been hidden before.
            if (data.secondaryText != null) {
                userManualItemSecondaryTextView.setText(data.secondaryText);
                userManualItemSecondaryTextView.setVisibility(View.VISIBLE);
            } else {
                userManualItemSecondaryTextView.setVisibility(View.GONE);
            }

            item.setOnClickListener(this);
            // Rewritten on every bind because a recycled row may now stand at a different
            // position; onClick reads it back.
            item.setTag(R.id.tag_pos, position);
            return item;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return this.list != null ? this.list.size() : 0;
        }

        @Nullable
        @Override
        public UserManualItem getItem(int position) {
            // Positions at or past the end return null instead of throwing.
            if (this.list != null && this.list.size() > position) {
                return this.list.get(position);
            }
            return null;
        }

        @Override
        public void onClick(View v) {
            // Reads the position stored under tag_pos in getView and unboxes it to an int.
            int position = (int) v.getTag(R.id.tag_pos);
            Intent intent = new Intent(this.context,
                    RoutineSettingsMenuUserManualDetailsActivity.class);
            // The detail activity reads this key, with -1 as its default.
            intent.putExtra("user_manual_position", position);
            this.context.startActivity(intent);
        }
    }

    /**
     * Holds one row: a drawable resource id in imageView, a title, and a subtitle that may be null
     * to hide the second line.
     */
    static class UserManualItem {
        int imageView;
        String title;
        String secondaryText;

        public UserManualItem(int imageView, String title, String secondaryText) {
            this.imageView = imageView;
            this.title = title;
            this.secondaryText = secondaryText;
        }
    }

    /**
     * Builds a background drawable with rounded corners in the widget background color.
     */
    private Drawable getDrawableWithRadius() {
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable takes four x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so every corner gets a 40-pixel radius on both axes.
        drawable.setCornerRadii(new float[]{40f, 40f, 40f, 40f, 40f, 40f, 40f, 40f});
        // Passing a null theme resolves the color from resources alone.
        drawable.setColor(mContext.getResources().getColor(
                R.color.sec_widget_round_and_bgcolor, null));
        return drawable;
    }
}
