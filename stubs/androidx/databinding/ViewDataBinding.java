// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The base of the project's binding classes: finds the views of a layout by tag and id, keeps the
 * observables and LiveData that a binding reads, and runs the binding again when one changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object[] registrations;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindRequested;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindRequested = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.registrations = new Object[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Runs the binding now if anything changed since it last ran. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the binding on the main thread soon: once, however often it is asked for before then. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindRequested) {
                return;
            }
            rebindRequested = true;
        }
        handler.post(rebind);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        lifecycleOwner = owner;
        for (Object registration : registrations) {
            if (registration instanceof LiveDataRegistration) {
                ((LiveDataRegistration) registration).observe(owner);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void unbind() {
        for (int i = 0; i < registrations.length; i++) {
            unregister(i);
        }
    }

    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null && lifecycleOwner != null) {
            binding.setLifecycleOwner(lifecycleOwner);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BINDINGS) {
            return view == null ? null : BINDINGS.get(view);
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Object current = registrations[localFieldId];
        if (current instanceof ObservableRegistration && ((ObservableRegistration) current).target == observable) {
            return false;
        }
        unregister(localFieldId);
        if (observable != null) {
            registrations[localFieldId] = new ObservableRegistration(localFieldId, observable);
        }
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        Object current = registrations[localFieldId];
        if (current instanceof LiveDataRegistration && ((LiveDataRegistration) current).target == data) {
            return false;
        }
        unregister(localFieldId);
        if (data != null) {
            LiveDataRegistration registration = new LiveDataRegistration(localFieldId, data);
            registrations[localFieldId] = registration;
            registration.observe(lifecycleOwner);
        }
        return true;
    }

    private void unregister(int localFieldId) {
        Object current = registrations[localFieldId];
        if (current instanceof ObservableRegistration) {
            ((ObservableRegistration) current).remove();
        } else if (current instanceof LiveDataRegistration) {
            ((LiveDataRegistration) current).observe(null);
        }
        registrations[localFieldId] = null;
    }

    private void fieldChanged(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private final class ObservableRegistration extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        ObservableRegistration(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
            target.addOnPropertyChangedCallback(this);
        }

        void remove() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            fieldChanged(localFieldId, sender, propertyId);
        }
    }

    private final class LiveDataRegistration implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataRegistration(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void observe(LifecycleOwner owner) {
            LiveData<Object> data = (LiveData<Object>) target;
            data.removeObserver(this);
            if (owner != null) {
                data.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            fieldChanged(localFieldId, target, 0);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static ColorStateList getColorStateListFromResource(View view, int resourceId) {
        return view.getContext().getColorStateList(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    public static float safeUnbox(Float value) {
        return value == null ? 0f : value;
    }

    public static double safeUnbox(Double value) {
        return value == null ? 0d : value;
    }

    public static char safeUnbox(Character value) {
        return value == null ? '\u0000' : value;
    }

    /**
     * The views of a layout, by index: the root and the views tagged "binding_N" take the index in
     * their tag, the other views take the index that viewsWithIds gives their id, and an included
     * layout that has a binding of its own takes a binding made for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = indexAfterLastUnderscore(text);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(text.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int byId = viewsWithIds.get(view.getId(), -1);
            if (byId >= 0 && byId < bindings.length && bindings[byId] == null) {
                bindings[byId] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedLayouts = includes != null && index >= 0 && index < includes.layouts.length
                ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includedLayouts != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int k = includedLayoutIndex(includedLayouts, childTag, includes.indexes[index], bindings);
                if (k >= 0) {
                    int slot = includes.indexes[index][k];
                    if (bindings[slot] == null) {
                        bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
                    }
                    continue;
                }
            }
            map(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** The first include of the child's layout whose slot is still free (a layout may be included twice). */
    private static int includedLayoutIndex(String[] layouts, String tag, int[] slots, Object[] bindings) {
        if (!tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(0, tag.length() - 2);
        for (int k = 0; k < layouts.length; k++) {
            if ((name.equals("layout/" + layouts[k]) || name.equals(layouts[k])) && bindings[slots[k]] == null) {
                return k;
            }
        }
        return -1;
    }

    private static int indexAfterLastUnderscore(String tag) {
        int at = tag.lastIndexOf('_');
        return at < 0 ? -1 : parseIndex(tag.substring(at + 1));
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included in a layout: for the view at a binding index, their names and slots. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
