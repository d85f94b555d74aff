package com.samsung.android.app.routines.platform;

import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The members that the maker's UI fork adds to the AndroidX and Material classes (a tab's text
 * view, a list's go-to-top button and long-press multi-selection, badges). Each is reached by
 * reflection where the class has it; otherwise the wrapper does what the plain libraries do.
 */
public class SeslApiWrapper {
    private static final Map<RecyclerView, WeakReference<MultiSelection>> MULTI_SELECTIONS = new WeakHashMap<>();

    /** Told of the rows that a long press and drag across a list selects. */
    public interface LongPressMultiSelectionListener {
        void onItemSelected(RecyclerView recyclerView, View view, int position, long id);

        void onLongPressMultiSelectionStarted(int x, int y);

        void onLongPressMultiSelectionEnded(int x, int y);
    }

    /** The tab's label (TabLayout.Tab.seslGetTextView); plain Material's is the TextView in the tab's view. */
    public static TextView getTabTextView(TabLayout.Tab tab) {
        Method method = FirmwareReflection.method(tab.getClass(), "seslGetTextView");
        if (method != null) {
            return (TextView) FirmwareReflection.invoke(method, tab);
        }
        return findTextView(tab.view);
    }

    private static TextView findTextView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findTextView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dot that marks a tab as new; plain Material's badge without a number. */
    public static void showTabDotBadge(TabLayout tabLayout, int index, boolean show) {
        Method method = FirmwareReflection.method(tabLayout.getClass(), "seslShowDotBadge", int.class, boolean.class);
        if (method != null) {
            FirmwareReflection.invoke(method, tabLayout, index, show);
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        if (show) {
            tab.getOrCreateBadge().setVisible(true);
        } else {
            tab.removeBadge();
        }
    }

    /** The subtitle under an expanded app bar's title; plain Material's collapsing toolbar has none. */
    public static void setCollapsingSubtitle(com.google.android.material.appbar.CollapsingToolbarLayout layout,
            CharSequence subtitle) {
        Method method = FirmwareReflection.method(layout.getClass(), "seslSetSubtitle", CharSequence.class);
        if (method != null) {
            FirmwareReflection.invoke(method, layout, subtitle);
        }
    }

    /** Where a popup menu opens relative to its anchor; plain AppCompat's popup opens at the anchor. */
    public static void setPopupMenuOffset(androidx.appcompat.widget.PopupMenu popupMenu, int x, int y) {
        Method method = FirmwareReflection.method(popupMenu.getClass(), "seslSetOffset", int.class, int.class);
        if (method != null) {
            FirmwareReflection.invoke(method, popupMenu, x, y);
        }
    }

    /** The text of a menu item's badge, null for none; plain AppCompat menus have no badges. */
    public static void setMenuItemBadgeText(MenuItem item, String text) {
        Method method = FirmwareReflection.method(item.getClass(), "setBadgeText", String.class);
        if (method != null) {
            FirmwareReflection.invoke(method, item, text);
        }
    }

    /** The list's go-to-top button; plain RecyclerView has none. */
    public static void setGoToTopEnabled(RecyclerView recyclerView, boolean enabled) {
        Method method = FirmwareReflection.method(recyclerView.getClass(), "seslSetGoToTopEnabled", boolean.class);
        if (method != null) {
            FirmwareReflection.invoke(method, recyclerView, enabled);
        }
    }

    /** The fork's smooth scrolling of a list to a position; plain RecyclerView always scrolls smoothly. */
    public static void setSmoothScrollEnabled(RecyclerView recyclerView, boolean enabled) {
        Method method = FirmwareReflection.method(recyclerView.getClass(), "seslSetSmoothScrollEnabled", boolean.class);
        if (method != null) {
            FirmwareReflection.invoke(method, recyclerView, enabled);
        }
    }

    /** The search field's up (back) button; plain AppCompat's SearchView has none. */
    public static void setSearchViewUpButtonVisibility(androidx.appcompat.widget.SearchView searchView, int visibility) {
        Method method = FirmwareReflection.method(searchView.getClass(), "seslSetUpButtonVisibility", int.class);
        if (method != null) {
            FirmwareReflection.invoke(method, searchView, visibility);
        }
    }

    /** What the search field's up (back) button does; plain AppCompat's SearchView has no such button. */
    public static void setSearchViewUpButtonClickListener(androidx.appcompat.widget.SearchView searchView, View.OnClickListener listener) {
        Method method = FirmwareReflection.method(searchView.getClass(), "seslSetOnUpButtonClickListener", View.OnClickListener.class);
        if (method != null) {
            FirmwareReflection.invoke(method, searchView, listener);
        }
    }

    /** The outline the fork draws round a list; plain RecyclerView draws none. */
    public static void setOutlineStrokeEnabled(RecyclerView recyclerView, boolean enabled) {
        Method method = FirmwareReflection.method(recyclerView.getClass(), "seslSetOutlineStrokeEnabled", boolean.class);
        if (method != null) {
            FirmwareReflection.invoke(method, recyclerView, enabled);
        }
    }

    /**
     * Selecting rows by a long press and a drag across them; null stops it. Plain RecyclerView has
     * no such gesture: here a touch listener follows the long press and the rows it crosses.
     */
    public static void setLongPressMultiSelectionListener(RecyclerView recyclerView, LongPressMultiSelectionListener listener) {
        Class<?> forkListener = FirmwareReflection.type(RecyclerView.class.getName() + "$SeslLongPressMultiSelectionListener");
        Method method = forkListener == null ? null
                : FirmwareReflection.method(recyclerView.getClass(), "seslSetLongPressMultiSelectionListener", forkListener);
        if (method != null) {
            Object proxy = listener == null ? null : Proxy.newProxyInstance(forkListener.getClassLoader(),
                    new Class<?>[]{forkListener}, (p, m, args) -> {
                        switch (m.getName()) {
                            case "onItemSelected":
                                listener.onItemSelected((RecyclerView) args[0], (View) args[1], (Integer) args[2], (Long) args[3]);
                                break;
                            case "onLongPressMultiSelectionStarted":
                                listener.onLongPressMultiSelectionStarted((Integer) args[0], (Integer) args[1]);
                                break;
                            case "onLongPressMultiSelectionEnded":
                                listener.onLongPressMultiSelectionEnded((Integer) args[0], (Integer) args[1]);
                                break;
                            default:
                                break;
                        }
                        return null;
                    });
            FirmwareReflection.invoke(method, recyclerView, proxy);
            return;
        }
        WeakReference<MultiSelection> oldRef = MULTI_SELECTIONS.remove(recyclerView);
        MultiSelection old = oldRef == null ? null : oldRef.get();
        if (old != null) {
            recyclerView.removeOnItemTouchListener(old);
        }
        if (listener != null) {
            MultiSelection selection = new MultiSelection(recyclerView, listener);
            recyclerView.addOnItemTouchListener(selection);
            MULTI_SELECTIONS.put(recyclerView, new WeakReference<>(selection));
        }
    }

    /**
     * Starts a multi-selection at once: the next touch selects the rows it crosses without waiting
     * for a long press.
     */
    public static void startLongPressMultiSelection(RecyclerView recyclerView) {
        Method method = FirmwareReflection.method(recyclerView.getClass(), "seslStartLongPressMultiSelection");
        if (method != null) {
            FirmwareReflection.invoke(method, recyclerView);
            return;
        }
        WeakReference<MultiSelection> ref = MULTI_SELECTIONS.get(recyclerView);
        MultiSelection selection = ref == null ? null : ref.get();
        if (selection != null) {
            selection.armed = true;
        }
    }

    /** Follows a long press and the drag after it, and reports each row it reaches once. */
    private static final class MultiSelection extends RecyclerView.SimpleOnItemTouchListener {
        private final RecyclerView recyclerView;
        private final LongPressMultiSelectionListener listener;
        private final GestureDetector detector;
        private boolean selecting;
        private boolean armed;
        private int lastPosition = RecyclerView.NO_POSITION;

        MultiSelection(RecyclerView recyclerView, LongPressMultiSelectionListener listener) {
            this.recyclerView = recyclerView;
            this.listener = listener;
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    selecting = true;
                    lastPosition = RecyclerView.NO_POSITION;
                    listener.onLongPressMultiSelectionStarted((int) e.getX(), (int) e.getY());
                    select(e);
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (armed && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                armed = false;
                selecting = true;
                lastPosition = RecyclerView.NO_POSITION;
                listener.onLongPressMultiSelectionStarted((int) e.getX(), (int) e.getY());
                select(e);
                return true;
            }
            detector.onTouchEvent(e);
            if (selecting) {
                onTouchEvent(rv, e);
            }
            return selecting;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                select(e);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                selecting = false;
                listener.onLongPressMultiSelectionEnded((int) e.getX(), (int) e.getY());
            }
        }

        private void select(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child == null) {
                return;
            }
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position != lastPosition) {
                lastPosition = position;
                listener.onItemSelected(recyclerView, child, position, recyclerView.getChildItemId(child));
            }
        }
    }
}
