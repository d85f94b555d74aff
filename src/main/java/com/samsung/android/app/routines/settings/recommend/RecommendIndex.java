/*
 * A TextView that shows a page counter in the form "position/size". For example, setIndex(2, 5)
 * displays "2/5". The constructors only pass their arguments through to TextView.
 */
package com.samsung.android.app.routines.settings.recommend;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RecommendIndex extends TextView {
    public RecommendIndex(Context context) {
        super(context);
    }

    public RecommendIndex(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendIndex(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendIndex(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both numbers are printed exactly as given, with no bounds check and no shift between 0-based
     * and 1-based counting. The caller decides which base the position uses.
     */
    public void setIndex(int position, int size) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.valueOf(position))
                .append("/")
                .append(String.valueOf(size));
        setText(stringBuffer.toString());
    }
}
