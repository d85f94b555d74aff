/*
 * Builds the intro screen of a quick tutorial for one routine category. It inflates the intro
 * layout through data binding, picks hint strings and a category icon from the CATEGORY_TYPE
 * argument, and fills an action row with one tinted icon for each action from a view model shared
 * with the host activity. Every call to the host casts getActivity() to TutorialCallback, so the
 * activity must implement it. Through that interface the fragment sets the intro step buttons and
 * padding, and moves to the edit step when the start button is pressed. Padding is applied again
 * after each configuration change.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.main.discover.tutorial.binding.IntroBaseBinding;
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage;
import com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel.QuickTutorialViewModel2;
import com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel.QuickTutorialViewModelFactory;

import java.util.List;

public class QuickTutorialFragment extends Fragment {

    /**
     * Assigned in onCreateView. Gives access to the intro texts, the category icon area, the
     * action row and the start button of the inflated layout.
     */
    private IntroBaseBinding binding;

    /**
     * Builds a 36 by 36 dp icon tinted with the primary color, using LinearLayout parameters so it
     * fits the category and action rows. Returns null when the fragment has no context. If the
     * drawable lookup yields null, the view is still returned, sized but empty.
     */
    private ImageView createIconView(int drawableId) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        ImageView iconView = new ImageView(context);
        LinearLayout.LayoutParams linearLayouParams = new LinearLayout.LayoutParams(ViewUtils
                .dpToPx(36), ViewUtils.dpToPx(36));
        Drawable icon = context.getDrawable(drawableId);
        if (icon != null) {
            icon.setTint(context.getColor(ColorResources.colorPrimary));
            iconView.setImageDrawable(icon);
        }
        iconView.setLayoutParams(linearLayouParams);
        return iconView;
    }

    private void showIntro() {
        // Asks the host to apply intro-stage padding, and does nothing while detached
        // (getActivity() is null). A host that does not implement TutorialCallback makes the cast
        // throw ClassCastException.
        TutorialCallback activityCallback = (TutorialCallback) getActivity();
        if (activityCallback != null) {
            activityCallback.updateStepPadding(TutorialStage.INTRO);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        // requireContext throws when the fragment is not attached, so everything below can rely on
        // a non-null context.
        Context context = requireContext();

        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), LayoutResources.quick_tutorial_intro, container,
                        false);
        // With no arguments, home is assumed. With arguments but no CATEGORY_TYPE key, getString
        // gives null, no branch below matches, and no hint text or category icon is set here.
        String categoryType;
        Bundle args = getArguments();
        if (args != null) {
            categoryType = args.getString("CATEGORY_TYPE");
        } else {
            categoryType = "quick_tutorial_home";
        }
        // Each known category sets the subtitle and title strings and adds one category icon. The
        // home, driving and morning branches check for a tablet and choose tablet strings there.
        if ("quick_tutorial_home".equals(categoryType)) {
            // home
            if (DeviceUtils.isTablet()) {
                binding.introSubtext.setText(StringResourceIds.quick_tutorial_hint_home_tablet);
                binding.introTitle
                        .setText(StringResourceIds.quick_tutorial_hint_home_subtext_tablet);
            } else {
                binding.introSubtext.setText(StringResourceIds.quick_tutorial_hint_home);
                binding.introTitle.setText(StringResourceIds.quick_tutorial_hint_home_subtext);
            }
            binding.introTitle.setText(StringResourceIds.quick_tutorial_hint_home_subtext);
            binding.iconCategoryArea.addView(createIconView(DrawableResources
                    .ic_routines_ic_home_easytutorials));
        } else if ("quick_tutorial_driving".equals(categoryType)) {
            if (DeviceUtils.isTablet()) {
                binding.introSubtext.setText(StringResourceIds.quick_tutorial_hint_driving_tablet);
            } else {
                binding.introSubtext.setText(StringResourceIds.quick_tutorial_hint_driving);
            }
            binding.introTitle.setText(StringResourceIds.quick_tutorial_hint_driving_subtext);
            binding.iconCategoryArea.addView(createIconView(DrawableResources
                    .ic_routines_ic_driving_easytutorials));
        } else if ("quick_tutorial_before_bed".equals(categoryType)) {
            // bed
            binding.introSubtext.setText(StringResourceIds.quick_tutorial_hint_before_bed);
            binding.introTitle.setText(StringResourceIds.quick_tutorial_hint_before_bed_subtext);
            binding.iconCategoryArea.addView(createIconView(DrawableResources
                    .ic_routines_ic_beforebed_easytutorials));
        } else if ("quick_tutorial_morning".equals(categoryType)) {
            // morning
            binding.introSubtext.setText(StringResourceIds.quick_tutorial_hint_morning);
            binding.introTitle.setText(StringResourceIds.quick_tutorial_hint_morning_subtext);
            if (DeviceUtils.isTablet()) {
                binding.introTitle
                        .setText(StringResourceIds.quick_tutorial_hint_morning_subtext_tablet);
            } else {
                binding.introTitle.setText(StringResourceIds.quick_tutorial_hint_morning_subtext);
            }
            binding.iconCategoryArea.addView(createIconView(DrawableResources
                            .ic_routines_ic_morning_easytutorials));

        }

        // Reports the intro stage to the host for its step buttons, passing false. A detached
        // fragment skips the report.
        if (getActivity() != null) {
            ((TutorialCallback) getActivity())
                    .updateStepButtons(TutorialStage.INTRO, false);
        }

        // Start hands control to the host, which shows the edit step. The null check covers a
        // click that arrives after the fragment is detached.
        binding.startButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((TutorialCallback) getActivity()).showEditFragment();
            }
        });

        // The view model is scoped to the activity, so other fragments of that activity get the
        // same instance. The factory, which receives the category, is only used when no instance
        // exists yet. If a later fragment passes another category, the first view model is kept.
        QuickTutorialViewModel2 viewModel2 =
                new ViewModelProvider(getActivity(),
                        new QuickTutorialViewModelFactory(requireContext(),
                                categoryType)).get(QuickTutorialViewModel2.class);

        // Clearing first means the row ends up with exactly one icon per returned action. An empty
        // list leaves the row empty.
        binding.actionArea.removeAllViews();
        List<RoutineAction> actions = viewModel2.getActions(context);
        for (RoutineAction action : actions) {
            binding.actionArea.addView(createIconView(action.getIconResourceId()));
        }
        // Intro padding is applied once the view is built, before it is returned.
        showIntro();
        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Re-sends the intro-stage padding request after rotation, resize or any other
        // configuration change.
        super.onConfigurationChanged(newConfig);
        showIntro();
    }
}
