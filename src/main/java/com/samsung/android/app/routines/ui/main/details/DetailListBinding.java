/*
 * Binds the bottom menu of a routine detail screen to three Boolean LiveData values of a
 * DetailViewModel, and routes two menu taps back to that model. setViewModel, a LiveData change or
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears the flags under the lock. It re-reads and re-registers only the LiveData whose bits are
 * set, and applies colors, enabled state, visibility and the favorite icon. Click listeners are
 * attached only on passes where the invalidate-all bit is set, and they forward to
 * _internalCallbackOnClick by source id.
 */
package com.samsung.android.app.routines.ui.main.details;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;
import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.generated.callback.OnClickListener;

public class DetailListBinding extends DetailListBaseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids of views that have no binding expression to their slots in the 18-entry
     * bindings array. Slots 0 to 12 are views found by their binding tags, and slots 13 to 17 come
     * from this table.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.bottom_bar, 13);
        viewsWithIds.put(ViewIds.chunk_container, 14);
        viewsWithIds.put(ViewIds.routine_detail_list, 15);
        viewsWithIds.put(ViewIds.edit_routine, 16);
        viewsWithIds.put(ViewIds.routine_detail_more_button, 17);
    }
    // views
    @NonNull
    private final ImageView deleteIcon;
    /**
     * The three icons are private because only executeBindings touches them, to apply a tint.
     */
    @NonNull
    private final ImageView shareIcon;
    @NonNull
    private final ImageView duplicateIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    /**
     * Both listeners are created in the constructor with source ids 1 and 2, the values
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener favoriteClickListener;

    public DetailListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into an 18-slot array before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private DetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. They are local field ids 0 to 2, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[13]
            , (RoundedCornerRelativeLayout) bindings[14]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[16]
            , (View) bindings[17]
            );
        this.deleteIcon = (ImageView) bindings[11];
        // Clearing each mapped view's tag drops the marker used to locate it during mapping, and
        // setRootTag then ties this binding to the root view.
        this.deleteIcon.setTag(null);
        this.shareIcon = (ImageView) bindings[5];
        this.shareIcon.setTag(null);
        this.duplicateIcon = (ImageView) bindings[8];
        this.duplicateIcon.setTag(null);
        this.deleteContainer.setTag(null);
        this.deleteText.setTag(null);
        this.enableContainer.setTag(null);
        this.favoriteIcon.setTag(null);
        this.enableText.setTag(null);
        this.rootLayout.setTag(null);
        this.duplicateContainer.setTag(null);
        this.duplicateText.setTag(null);
        this.shareContainer.setTag(null);
        this.shareText.setTag(null);
        setRootTag(root);
        // listeners
        shareClickListener = new OnClickListener(this, 2);
        favoriteClickListener = new OnClickListener(this, 1);
        // Sets the invalidate-all bit, so the first executeBindings reads every LiveData and also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 alone passes every mask tested in
                // executeBindings: 0x19, 0x1a, 0x1c and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means the views do not yet reflect the model, and that includes the
            // all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        // Bit 0x8 is part of all three LiveData masks, so a new model forces each LiveData to be
        // re-read and re-registered. It is not part of 0x10, so the listeners are not reattached.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onFavoriteDataChanged(LiveData<Boolean> FavoriteData, int fieldId) {
        // Only a whole-value change (BR._all), which is how LiveData reports updates, sets bit
        // 0x2. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 0, the slot that executeBindings registers to getRoutineActive. It sets
     * bit 0x1.
     */
    private boolean onEnabledDataChanged(LiveData<Boolean> EnabledData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, the slot registered to getRoutineEnabled. It sets bit 0x4 so the next
     * pass recomputes the container visibility.
     */
    private boolean onVisibleDataChanged(LiveData<Boolean> VisibleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Unknown ids return
        // false, so no rebind is scheduled for them.
        switch (localFieldId) {
            case 0 :
                return onEnabledDataChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onFavoriteDataChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onVisibleDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = mViewModel;

        boolean routineActive = false;
        int deleteIconTint = 0;
        int deleteTextColor = 0;
        int duplicateIconTint = 0;
        int shareIconTint = 0;
        int enableTextColor = 0;
        int shareTextColor = 0;
        int duplicateTextColor = 0;
        Drawable favoriteDrawable = null;
        int favoriteIconTint = 0;
        int goneWhenEnabled = 0;
        int visibleWhenEnabled = 0;

        // 0x1f covers all five tracked bits. When none of them is set, no LiveData is read and no
        // view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers routineActive, viewModel and invalidate-all. For example, after
            // only setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so this block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> activeData = null;

                if(viewModel != null) {
                    // read viewModel.getRoutineActive()
                    activeData = viewModel.getRoutineActive();
                }

                // Points slot 0 at activeData, replacing the observer on any earlier LiveData in
                // that slot; passing null leaves the slot without an observer.
                updateLiveDataRegistration(0, activeData);


                // safeUnbox turns a null LiveData, or a null value inside it, into false, so with
                // no model the menu shows as inactive.
                routineActive = ViewDataBinding.safeUnbox(activeData != null ? activeData.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(routineActive) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // bottom menu icons and texts take the disabled color while the routine is not active
                deleteIconTint = ((routineActive) ? (getColorFromResource(deleteIcon, ColorResources.routine_detail_bottom_menu_icon_color)) : (getColorFromResource(deleteIcon, ColorResources.routine_menu_icon_disable_color)));
                // Each color is resolved through the view it will be applied to, using that view's
                // context.
                deleteTextColor = ((routineActive) ? (getColorFromResource(deleteText, ColorResources.routine_detail_bottom_menu_text_color_enabled)) : (getColorFromResource(deleteText, ColorResources.routine_menu_icon_disable_color)));
                duplicateIconTint = ((routineActive) ? (getColorFromResource(duplicateIcon, ColorResources.routine_detail_bottom_menu_icon_color)) : (getColorFromResource(duplicateIcon, ColorResources.routine_menu_icon_disable_color)));
                shareIconTint = ((routineActive) ? (getColorFromResource(shareIcon, ColorResources.routine_detail_bottom_menu_icon_color)) : (getColorFromResource(shareIcon, ColorResources.routine_menu_icon_disable_color)));
                enableTextColor = ((routineActive) ? (getColorFromResource(enableText, ColorResources.routine_detail_bottom_menu_text_color_enabled)) : (getColorFromResource(enableText, ColorResources.routine_menu_icon_disable_color)));
                shareTextColor = ((routineActive) ? (getColorFromResource(shareText, ColorResources.routine_detail_bottom_menu_text_color_enabled)) : (getColorFromResource(shareText, ColorResources.routine_menu_icon_disable_color)));
                duplicateTextColor = ((routineActive) ? (getColorFromResource(duplicateText, ColorResources.routine_detail_bottom_menu_text_color_enabled)) : (getColorFromResource(duplicateText, ColorResources.routine_menu_icon_disable_color)));
            }
            // Mask 0x1a covers routineNew, viewModel and invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> favoriteData = null;

                if(viewModel != null) {
                    // read viewModel.getRoutineNew()
                    favoriteData = viewModel.getRoutineNew();
                }

                // Slot 1 observes getRoutineNew; its value picks the favorite drawable and its
                // tint.
                updateLiveDataRegistration(1, favoriteData);


                boolean isFavorite = ViewDataBinding.safeUnbox(favoriteData != null ? favoriteData.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(isFavorite) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // When isFavorite is true, the row gets the "on" drawable tinted
                // favorite_icon_color. When it is false, it gets the "off" drawable tinted
                // menu_icon_color.
                favoriteDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), ((isFavorite) ? (DrawableResources.ic_routines_ic_favorit_on) : (DrawableResources.ic_routines_ic_favorit_off)));
                favoriteIconTint = ((isFavorite) ? (getColorFromResource(favoriteIcon, ColorResources.favorite_icon_color)) : (getColorFromResource(favoriteIcon, ColorResources.menu_icon_color)));
            }
            // Mask 0x1c covers routineEnabled, viewModel and invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> enabledData = null;

                if(viewModel != null) {
                    // read viewModel.getRoutineEnabled()
                    enabledData = viewModel.getRoutineEnabled();
                }

                updateLiveDataRegistration(2, enabledData);


                boolean routineEnabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(routineEnabled) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                // The two values are always opposites. When the routine is enabled, the enable and
                // duplicate containers hide and the share container shows; when it is disabled,
                // the reverse happens.
                goneWhenEnabled = ((routineEnabled) ? (View.GONE) : (View.VISIBLE));
                visibleWhenEnabled = ((routineEnabled) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The view writes are grouped by the same masks, so each view is written only when one of
        // its inputs changed.
        if ((dirtyFlags & 0x19L) != 0) {
            // Image tint lists need API 21, so on older builds only the text colors and enabled
            // states follow routineActive.
            if (getBuildSdkInt() >= 21) {

                this.deleteIcon.setImageTintList(Converters.convertColorToColorStateList(deleteIconTint));
                this.shareIcon.setImageTintList(Converters.convertColorToColorStateList(shareIconTint));
                this.duplicateIcon.setImageTintList(Converters.convertColorToColorStateList(duplicateIconTint));
            }
            // A disabled container does not fire its click listener, so the menu actions are inert
            // while the routine is inactive.
            this.deleteContainer.setEnabled(routineActive);
            this.deleteText.setTextColor(deleteTextColor);
            this.enableContainer.setEnabled(routineActive);
            this.enableText.setTextColor(enableTextColor);
            this.duplicateContainer.setEnabled(routineActive);
            this.duplicateText.setTextColor(duplicateTextColor);
            this.shareContainer.setEnabled(routineActive);
            this.shareText.setTextColor(shareTextColor);
        }
        // Listeners are attached only on passes with the invalidate-all bit set. setViewModel and
        // LiveData changes do not set that bit, so their passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {
            this.enableContainer.setOnClickListener(favoriteClickListener);
            this.shareContainer.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.enableContainer.setVisibility(goneWhenEnabled);
            this.duplicateContainer.setVisibility(goneWhenEnabled);
            this.shareContainer.setVisibility(visibleWhenEnabled);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteDrawable);
            if (getBuildSdkInt() >= 21) {

                this.favoriteIcon.setImageTintList(Converters.convertColorToColorStateList(favoriteIconTint));
            }
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // sourceId is the id each OnClickListener received in the constructor: 1 for the enable
        // container and 2 for the share container.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                DetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap is ignored when no model is set or when the view is null.
                if (viewModelJavaLangObjectNull && view != null) {




                    // A tap on enableContainer calls onRoutineLoad with the view's context.
                    viewModel.onRoutineLoad(view.getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {




                    // A tap on shareContainer calls onClickSave with the view's context.
                    viewModel.onClickSave(view.getContext());
                }
                break;
            }
        }
    }
    /* dirty flags:
        0x1L: viewModel.routineActive
        0x2L: viewModel.routineNew
        0x4L: viewModel.routineEnabled
        0x8L: viewModel
        0x10L: invalidate all
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
