/*
 * Stand-in for the maker's UI fork's animation callback of its pickers (androidx.picker): told when
 * the picker's opening animation has ended.
 */
package androidx.picker.util;

public interface SeslAnimationListener {
    void onAnimationEnd();
}
