/*
 * Stand-in for the maker's UI fork's androidx.appcompat.util.SeslRoundedCorner: paints the chosen
 * corners of a view round, by filling what lies outside each quarter circle with the corner's
 * colour (the colour of what is behind the view). Corners: 1 top left, 2 top right, 4 bottom left,
 * 8 bottom right; 15 all.
 */
package androidx.appcompat.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class SeslRoundedCorner {
    public static final int ROUNDED_CORNER_TOP_LEFT = 1;
    public static final int ROUNDED_CORNER_TOP_RIGHT = 2;
    public static final int ROUNDED_CORNER_BOTTOM_LEFT = 4;
    public static final int ROUNDED_CORNER_BOTTOM_RIGHT = 8;

    private static final float RADIUS_DP = 26f;

    private final float mRadius;
    private final int[] mColors = {Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRoundedCorners = 15;

    public SeslRoundedCorner(Context context) {
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setRoundedCorners(int corners) {
        mRoundedCorners = corners & 15;
    }

    /** The colour of the given corners (a mask as in setRoundedCorners). */
    public void setRoundedCornerColor(int corners, int color) {
        for (int i = 0; i < 4; i++) {
            if ((corners & (1 << i)) != 0) {
                mColors[i] = color;
            }
        }
    }

    public void drawRoundedCorner(Canvas canvas) {
        Rect bounds = canvas.getClipBounds();
        float r = Math.min(mRadius, Math.min(bounds.width(), bounds.height()) / 2f);
        float[][] corners = {
                {bounds.left, bounds.top, 180},
                {bounds.right - 2 * r, bounds.top, 270},
                {bounds.left, bounds.bottom - 2 * r, 90},
                {bounds.right - 2 * r, bounds.bottom - 2 * r, 0},
        };
        float[][] tips = {
                {bounds.left, bounds.top},
                {bounds.right, bounds.top},
                {bounds.left, bounds.bottom},
                {bounds.right, bounds.bottom},
        };
        for (int i = 0; i < 4; i++) {
            if ((mRoundedCorners & (1 << i)) == 0) {
                continue;
            }
            float x = corners[i][0];
            float y = corners[i][1];
            Path path = new Path();
            path.moveTo(tips[i][0], tips[i][1]);
            path.arcTo(new RectF(x, y, x + 2 * r, y + 2 * r), corners[i][2], 90, false);
            path.close();
            mPaint.setColor(mColors[i]);
            canvas.drawPath(path, mPaint);
        }
    }
}
