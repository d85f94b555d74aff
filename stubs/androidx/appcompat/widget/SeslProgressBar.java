/*
 * Stand-in for the maker's UI fork's androidx.appcompat.widget.SeslProgressBar: plain Android's
 * ProgressBar (the fork's differs only in its look).
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SeslProgressBar extends ProgressBar {

    public SeslProgressBar(Context context) {
        super(context);
    }

    public SeslProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
