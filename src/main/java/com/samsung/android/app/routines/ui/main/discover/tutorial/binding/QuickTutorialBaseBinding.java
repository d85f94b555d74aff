/*
 * Abstract base for the quick-tutorial screen binding, holding its views as public final fields
 * that callers reach directly. A subclass resolves the views from the inflated layout and passes
 * them to the protected constructor. That constructor forwards the component, root and
 * observed-field count to ViewDataBinding and then stores the views.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Subclasses own the pending-binding bookkeeping; this class keeps only the view references.
 */
public abstract class QuickTutorialBaseBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationImage;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentArea;

    @NonNull
    public final LottieAnimationView maskImage;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView nextTopLabel;

    @NonNull
    public final Button previousButton;

    @NonNull
    public final TextView previousTopLabel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout addBottomBar;

    /**
     * creates binding of quick tutorial.
     */
    protected QuickTutorialBaseBinding(@Nullable Object component, @NonNull View root, int localFieldCount,
            LottieAnimationView animationImage, ConstraintLayout topBar, FrameLayout containerLayout,
            ConstraintLayout contentArea, FrameLayout lottieContainer, LottieAnimationView maskImage,
            Button nextButton, TextView nextTopLabel, Button previousButton, TextView previousTopLabel,
            Toolbar toolbar, RelativeLayout addBottomBar, ConstraintLayout topParent) {
        // The parameters are positional, so a subclass must pass each view in the declared order;
        // a swapped argument of the same type would still compile and bind the wrong view.
        super(component, root, localFieldCount);
        this.animationImage = animationImage;
        this.topBar = topBar;
        this.containerLayout = containerLayout;
        this.contentArea = contentArea;
        this.maskImage = maskImage;
        this.nextButton = nextButton;
        this.nextTopLabel = nextTopLabel;
        this.previousButton = previousButton;
        this.previousTopLabel = previousTopLabel;
        this.toolbar = toolbar;
        this.addBottomBar = addBottomBar;
    }
}
