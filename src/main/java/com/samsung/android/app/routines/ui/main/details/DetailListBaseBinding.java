/*
 * Declares the view references and the view-model slot for the routine detail list layout, and
 * leaves the binding logic to a subclass. The subclass casts views out of its mapped binding
 * array, passes them to this constructor, and implements setViewModel to push a DetailViewModel
 * into them. Every view field is final and assigned once in the constructor, so the set of views
 * is fixed after construction. mViewModel is the only mutable state here; the subclass reads it
 * whenever bindings run and whenever a click callback fires.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;

public abstract class DetailListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final RoundedCornerRelativeLayout chunkContainer;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Read by DetailListBinding on each rebind and in its click callback; it stays null until
     * setViewModel is called.
     */
    protected DetailViewModel mViewModel;
    @NonNull
    public final LinearLayout deleteContainer;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final LinearLayout enableContainer;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final TextView enableText;
    @NonNull
    public final RecyclerView routineList;
    @NonNull
    public final LinearLayout duplicateContainer;
    @NonNull
    public final TextView duplicateText;
    @NonNull
    public final LinearLayout shareContainer;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final View editButton;
    @NonNull
    public final View routineDetailMoreButton;

    /**
     * localFieldCount goes to the data-binding base and fixes how many observable slots the
     * subclass may register. The view arguments are stored in the public fields in the order
     * given, so the subclass call must follow this parameter order exactly.
     */
    protected DetailListBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomBar, RoundedCornerRelativeLayout chunkContainer, RelativeLayout rootLayout, LinearLayout deleteContainer, TextView deleteText, LinearLayout enableContainer, ImageView favoriteIcon, TextView enableText, RecyclerView routineList, LinearLayout duplicateContainer, TextView duplicateText, LinearLayout shareContainer, TextView shareText, View editButton, View routineDetailMoreButton) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.chunkContainer = chunkContainer;
        this.rootLayout = rootLayout;
        this.deleteContainer = deleteContainer;
        this.deleteText = deleteText;
        this.enableContainer = enableContainer;
        this.favoriteIcon = favoriteIcon;
        this.enableText = enableText;
        this.routineList = routineList;
        this.duplicateContainer = duplicateContainer;
        this.duplicateText = duplicateText;
        this.shareContainer = shareContainer;
        this.shareText = shareText;
        this.editButton = editButton;
        this.routineDetailMoreButton = routineDetailMoreButton;
    }

    /**
     * DetailListBinding stores the model, marks it dirty and schedules a rebind. Passing null
     * makes all three Boolean inputs read as false on the next pass.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
