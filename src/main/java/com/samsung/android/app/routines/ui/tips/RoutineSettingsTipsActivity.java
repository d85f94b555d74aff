/*
 * Shows a swipeable set of six tip pages, each with a title, body text, a Lottie animation and an
 * optional action button. initTips fills a SparseArray keyed 0 to 5, and TipsPagerAdapter renders
 * each page from the same array instance. onCreate must call initTips before it reads tips.size()
 * or builds the adapter. A ContentObserver on the routine setting URI is registered in onCreate
 * and unregistered in onDestroy; on each change it calls notifyDataSetChanged, and because
 * getItemPosition returns POSITION_NONE every page is rebuilt, re-evaluating which buttons are
 * enabled. Scroll callbacks keep the "n/total" counter and the previous/next arrows in step with
 * the pager.
 */
package com.samsung.android.app.routines.ui.tips;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.resources.display.DisplayScaler;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.history.RoutineHistoryActivity;
import com.samsung.android.view.SemWindowManager;

import java.util.Locale;
import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import com.samsung.android.app.routines.platform.ViewShapes;

public class RoutineSettingsTipsActivity extends AppCompatActivity {
    /**
     * Page data keyed by page index 0 to 5; the adapter shares this same instance and reads it
     * with valueAt, which matches the keys because SparseArray keeps keys sorted and they run from
     * 0 without gaps.
     */
    private SparseArray<TipInfo> tips;
    private LinearLayout previousButtonLayout;
    private LinearLayout nextButtonLayout;
    private TextView pageCountView;
    private ViewPager viewPager;
    /**
     * The Handler is created with the field, on the thread that constructs the activity, so
     * onChange runs there and may touch the pager directly.
     */
    private final ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Skips the refresh until the pager and its adapter exist.
            if (viewPager == null || viewPager.getAdapter() == null) {
                return;
            }
            viewPager.getAdapter().notifyDataSetChanged();
        }
    };

    /**
     * Plain holder for one page; context holds the body text passed as guideText, and buttonText
     * and buttonIntent are read only when showButton is true.
     */
    static class TipInfo {
        String animationFile;
        String title;
        String context;
        boolean showButton;
        String buttonText;
        Intent buttonIntent;

        public TipInfo(String animationLottie, String title, String guideText, boolean showButton, String buttonText, Intent intent) {
            this.animationFile = animationLottie;
            this.title = title;
            this.context = guideText;
            this.showButton = showButton;
            this.buttonText = buttonText;
            this.buttonIntent = intent;
        }
    }

    public static class TipsPagerAdapter extends PagerAdapter {
        private final SparseArray<TipInfo> tips;

        public TipsPagerAdapter(SparseArray<TipInfo> tips) {
            this.tips = tips;
        }

        /**
         * Shows and wires the action button for pages whose TipInfo has showButton set and hides
         * it otherwise; it is called again for each rebuilt page, so the enabled state always
         * reflects the routine setting at that moment.
         */
        private void bindTipButton(Button tipButton, TipInfo tipInfo, int position) {
            if (tipInfo.showButton) {
                // The make-your-own and history tips (pages 2 and 4) are disabled while routines are off
                if (!ServiceStatus.isRoutineEnabled(tipButton.getContext()) &&
                        (position == 2 || position == 4)) {
                    // The button stays visible but dimmed to 40% opacity and cannot be clicked.
                    tipButton.setAlpha(0.4f);
                    tipButton.setEnabled(false);
                } else {
                    tipButton.setAlpha(1.0f);
                    tipButton.setEnabled(true);
                }
                tipButton.setVisibility(View.VISIBLE);
                ViewUtils.limitTextScale(tipButton);
                tipButton.setText(tipInfo.buttonText);
                // The page is inflated through the application context, so this starts the intent
                // from a non-activity context; the intents for pages 2 and 4 carry
                // FLAG_ACTIVITY_NEW_TASK, which Android requires in that case.
                tipButton.setOnClickListener(v -> {
                    tipButton.getContext().startActivity(tipInfo.buttonIntent);

                    String loggingEvent;
                    // Maps the page position to an analytics event value; any position without its
                    // own case logs "-1".
                    switch (position) {
                        case 0:
                            loggingEvent = "11111";
                            break;
                        case 1:
                            loggingEvent = "11113";
                            break;
                        case 2:
                            loggingEvent = "11115";
                            break;
                        case 4:
                            loggingEvent = "11116";
                            break;
                        default:
                            loggingEvent = "-1";
                            break;
                    }
                    AnalyticsLogger.insertEventLogWithValue("1111", loggingEvent, null, null);
                });
            } else {
                tipButton.setVisibility(View.GONE);
            }
        }

        @Override
        public int getCount() {
            // A null array yields zero pages instead of a crash.
            return tips != null ? tips.size() : 0;
        }

        @Override
        public int getItemPosition(Object r) {
            // POSITION_NONE: pages are recreated on every data change
            return -2;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            // The application context supplies both the inflater and the window manager used for
            // sizing below.
            Context appContext = parent.getContext().getApplicationContext();
            LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View pageView = layoutInflater.inflate(LayoutResources.routine_settings_tips_page, parent, false);

            TextView titleView = pageView.findViewById(ViewIds.tips_feature_title);
            TextView contextView = pageView.findViewById(ViewIds.tips_feature_context);
            LottieAnimationView animationView = pageView.findViewById(ViewIds.description_lottie_animation);

            // Position indexes the sorted entries, which for keys 0 to 5 is the same as the key.
            TipInfo tipInfo = tips.valueAt(position);
            titleView.setText(tipInfo.title);
            contextView.setText(tipInfo.context);

            Button tipButton = pageView.findViewById(ViewIds.tips_button);
            bindTipButton(tipButton, tipInfo, position);

            // Reads the full screen size so the animation can be sized against it.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // measureContentFrame is applied as a fraction per side: for a width of 1080 and a
            // fraction of 0.05, displayWidth is 1080 × 0.9 = 972.
            float displayWidth = displayMetrics.widthPixels * (1 - ActivityFrameDelegate.measureContentFrame(appContext) * 2);
            boolean isLandscape = appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // -1 is the marker for "keep the size from the layout"; only the cases below replace
            // it.
            float useAnimationWidth = -1;

            // Landscape: an unfolded lockscreen-subdisplay device gets half the content width and
            // a tablet gets 45%; any other landscape device keeps the layout size.
            if (isLandscape) {
                if (FeatureUtils.isLockscreenSubdisplay() && !SemWindowManager.getInstance().isFolded()) {
                    useAnimationWidth = displayWidth * 0.5f;
                } else if (DeviceUtils.isTablet()) {
                    useAnimationWidth = displayWidth * 0.45f;
                }
            } else {
                // Portrait: a lockscreen-subdisplay device gets 60% of the content width, e.g. 972
                // × 0.6 = 583.2, and a tablet gets 409 scaled to the screen.
                if (FeatureUtils.isLockscreenSubdisplay()) {
                    useAnimationWidth = displayWidth * 0.6f;
                } else if (DeviceUtils.isTablet()) {
                    useAnimationWidth = DisplayScaler.scaleToScreen(409);
                }
            }

            if (useAnimationWidth != -1) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) animationView.getLayoutParams();
                // The cast truncates, so 583.2 becomes 583 pixels.
                linearLayoutParams.width = (int) useAnimationWidth;
                // In portrait on a lockscreen-subdisplay device the width is reset to the full
                // content width while the height keeps the 60% value, e.g. 972 wide by 583 tall.
                if (FeatureUtils.isLockscreenSubdisplay() && !isLandscape) {
                    linearLayoutParams.width = (int) (displayMetrics.widthPixels * (1 - ActivityFrameDelegate.measureContentFrame(appContext) * 2));
                }
                linearLayoutParams.height = (int) useAnimationWidth;
                animationView.setLayoutParams(linearLayoutParams);
            }

            // The file name was chosen as the light or dark variant when initTips ran.
            animationView.setAnimation(tipInfo.animationFile);
            // Rounds the animation's corners with radius 15 and fills the corners with the widget
            // background color so they blend with the page.
            ViewShapes.setRoundedCorners(animationView, 15);
            ViewShapes.setRoundedCornerColor(animationView, 15, appContext.getColor(ColorResources.sec_widget_round_and_bgcolor));

            // The page adds itself to the container and returns its own view. isViewFromObject compares the view
            // with this returned object, so the two must stay the same instance.
            parent.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup parent, int position, Object view) {
            // Removes the same view that instantiateItem added and returned.
            parent.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

    /**
     * Builds the six pages in display order; when the array already exists, entries are
     * overwritten under the same keys. Each entry picks its dark or light animation by night mode
     * at the time of the call.
     */
    public void initTips() {
        if (tips == null) {
            tips = new SparseArray<>();
        }

        // Page 0 has no button, so its button text and null intent are never read.
        tips.put(0, new TipInfo(
                SettingsWrapper.isNightMode(this) ? "tips/what_is_welnetix_routines_dark.json" : "tips/what_is_welnetix_routines_light.json",
                getString(StringResourceIds.routine_settings_tips_what_is_routine_title),
                getString(StringResourceIds.routine_settings_tips_what_is_routine_context),
                /*showButton*/ false,
                /*button text*/ getString(StringResourceIds.routine_try_building_a_routine),
                /*NO USED*/ null));
        {
            // The discover intent comes from the navigation guide's notification intents and is
            // only fired from the page 1 button.
            Intent discoverIntent = NavigationGuideHolder.getNavGuide().getNotificationIntents().createRoutineSearchIntent(RoutineSettingsTipsActivity.this);

            StringBuilder builder = new StringBuilder();
            // Tablets get a separate wording of the page 1 body text.
            builder.append(getString(DeviceUtils.isTablet() ?
                    StringResourceIds.routine_settings_tips_discover_recommended_routine_context_1_tablet : StringResourceIds.routine_settings_tips_discover_recommended_routine_context_1));
            tips.put(1, new TipInfo(
                    SettingsWrapper.isNightMode(this) ? "tips/discover_recommended_dark.json" : "tips/discover_recommended_light.json",
                    getString(StringResourceIds.routine_settings_tips_discover_recommended_routine_title),
                    builder.toString(),
                    /*showButton*/ true,
                    /*button text*/ getString(StringResourceIds.routine_discover_now), discoverIntent));
        }
        {
            // The page 2 body joins three paragraphs with newlines.
            StringBuilder builder = new StringBuilder();
            builder.append(getString(StringResourceIds.routine_settings_tips_make_your_routine_context_1));
            builder.append("\n");
            builder.append(getString(StringResourceIds.routine_settings_tips_make_your_routine_context_2));
            builder.append("\n");
            builder.append(getString(StringResourceIds.routine_settings_tips_make_your_routine_context_3));
            tips.put(2, new TipInfo(SettingsWrapper.isNightMode(this) ? "tips/make_your_own_routines_dark.json" : "tips/make_your_own_routines_light.json",
                    getString(StringResourceIds.routine_settings_tips_make_your_routine_title),
                    builder.toString(),
                    /*showButton*/ true,
                    /*button text*/ getString(StringResourceIds.routine_try_it_out),
                    NavigationGuideHolder.getNavGuide().getRoutineIntents().createRoutineIntent(this, Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        // Page 3 has no button; its body joins two paragraphs with a newline.
        tips.put(3, new TipInfo(SettingsWrapper.isNightMode(this) ? "tips/find_and_routines_running_dark.json" : "tips/find_and_routines_running_light.json",
                getString(StringResourceIds.routine_settings_tips_find_and_stop_routine_title),
                getString(StringResourceIds.routine_settings_tips_find_and_stop_routine_context_1) + "\n" + getString(StringResourceIds.routine_settings_tips_find_and_stop_routine_context_2),
                /*showButton*/ false,
                /*button text*/ null,
                null));

        {
            // NEW_TASK lets this intent be started from the application-context button on page 4.
            Intent historyIntent = new Intent(this, RoutineHistoryActivity.class);
            historyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tips.put(4, new TipInfo(SettingsWrapper.isNightMode(this) ? "tips/check_your_history_dark.json" : "tips/check_your_history_light.json",
                    getString(StringResourceIds.routine_settings_tips_check_your_history_title),
                    getString(DeviceUtils.isTablet() ? StringResourceIds.routine_settings_tips_check_your_history_context_tablet : StringResourceIds.routine_settings_tips_check_your_history_context),
                    /*showButton*/ true,
                    /*button text*/ getString(StringResourceIds.routine_history_title),
                    historyIntent));
        }

        // Page 5, the last page, has no button.
        tips.put(5, new TipInfo(SettingsWrapper.isNightMode(this) ? "tips/tell_welnetix_to_run_a_routine_dark.json" : "tips/tell_welnetix_to_run_a_routine_light.json",
                getString(StringResourceIds.routine_settings_tips_tell_welnetix_to_run_a_routine_title),
                getString(StringResourceIds.routine_settings_tips_tell_welnetix_to_run_a_routine_context),
                /*showButton*/ false,
                /*button text*/ null,
                null));
    }

    @Override
    public void finish() {
        // When the activity was started with this specific action, the whole task is also removed
        // before the normal finish.
        String action = getIntent().getAction();
        if ("com.samsung.android.app.routines.FROM_WELNETIX_ACTION".equals(action)) {
            finishAndRemoveTask();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Same action check as finish, applied when leaving with the back key.
        String action = getIntent().getAction();
        if ("com.samsung.android.app.routines.FROM_WELNETIX_ACTION".equals(action)) {
            finishAndRemoveTask();
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the pane layout and full-screen state after a configuration change.
        ActivityFrameDelegate.initPaneLayout(this);
        GuiUtil.updateFullScreen(this, getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.routine_settings_tips_activity);
        GuiUtil.updateFullScreen(this, getWindow());
        // Must run before the size is read and the adapter is built below.
        initTips();

        viewPager = (ViewPager) findViewById(ViewIds.tips_view_pager);
        pageCountView = (TextView) findViewById(ViewIds.page_count);
        previousButtonLayout = (LinearLayout) findViewById(ViewIds.previous_page_button_layout);
        nextButtonLayout = (LinearLayout) findViewById(ViewIds.next_page_button_layout);
        // Shows the starting counter; the pager is still on item 0, so with six tips it reads
        // "1/6".
        pageCountView.setText(String.format(Locale.getDefault(), "%d/%d", viewPager.getCurrentItem() + 1, tips.size()));

        TipsPagerAdapter pagerAdapter = new TipsPagerAdapter(tips);
        viewPager.setAdapter(pagerAdapter);
        // The counter and arrows are updated from onPageScrolled, which fires repeatedly while
        // dragging and when a page settles; position is the index of the leftmost visible page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageCountView.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, tips.size()));
                // At index 0 the previous arrow is hidden; at index 5 of 6 the counter reads "6/6"
                // and the next arrow is hidden; pages in between show both arrows.
                if (position == 0) {
                    previousButtonLayout.setVisibility(View.INVISIBLE);
                } else if ((position + 1) == tips.size()) {
                    nextButtonLayout.setVisibility(View.INVISIBLE);
                } else {
                    previousButtonLayout.setVisibility(View.VISIBLE);
                    nextButtonLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        ImageView previousButton = (ImageView) findViewById(ViewIds.previous_page_button);
        // Auto-mirroring flips the arrow drawables in right-to-left layouts.
        previousButton.getDrawable().setAutoMirrored(true);
        previousButtonLayout.setOnClickListener(v -> {
            int position = viewPager.getCurrentItem();
            // ViewPager clamps out-of-range indexes, so a tap on the first page stays on page 0.
            viewPager.setCurrentItem(position - 1, true);
            AnalyticsLogger.insertEventLogWithValue("1111", "11114", null, null);
        });
        ImageView nextButton = (ImageView) findViewById(ViewIds.next_page_button);
        nextButton.getDrawable().setAutoMirrored(true);
        nextButtonLayout.setOnClickListener(v -> {
            int position = viewPager.getCurrentItem();
            // On the last page the clamp likewise keeps the pager on the final index.
            viewPager.setCurrentItem(position + 1, true);
            AnalyticsLogger.insertEventLogWithValue("1111", "11112", null, null);
        });

        // Watches only the exact routine setting URI, since notifyForDescendants is false; this
        // must be paired with the unregister in onDestroy.
        getContentResolver().registerContentObserver(ServiceStatus.getRoutineSettingUri(), false, contentObserver);
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ActivityFrameDelegate.initPaneLayout(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the observer registered in onCreate so it no longer refreshes this
        // activity's pager after destruction.
        getContentResolver().unregisterContentObserver(contentObserver);

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through the overridden finish, so it also applies the
            // task-removal check.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Logs a screen view each time the activity resumes.
        AnalyticsLogger.insertScreenLog("1111");
        super.onResume();
    }
}
