/*
 * Stand-in for the phone firmware's com.samsung.android.graphics.spr.SemPathRenderingDrawable, the
 * drawable of the firmware's own vector image format. Plain Android draws its vectors with
 * VectorDrawable; this one draws the drawable it wraps, and getBitmap renders it at its size.
 */
package com.samsung.android.graphics.spr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class SemPathRenderingDrawable extends DrawableWrapper {

    public SemPathRenderingDrawable(Drawable drawable) {
        super(drawable);
    }

    public Bitmap getBitmap() {
        int width = Math.max(1, getIntrinsicWidth());
        int height = Math.max(1, getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        setBounds(0, 0, width, height);
        draw(canvas);
        return bitmap;
    }
}
