/*
 * Builds ARGB_8888 bitmaps from files, drawables and views, and reshapes them with rounded
 * corners, circular drawables, two stacked drawables, a drop shadow or a rotation.
 * decodeRoundedFile passes a decoded file to roundedBitmap. correctOrientation reads a file's EXIF
 * orientation tag and passes the bitmap to rotateBitmap. Most methods create a new bitmap, wrap it
 * in a Canvas and draw into it, so the output size comes from the caller's width and height or
 * from intrinsic or measured sizes.
 */
package com.samsung.android.app.routines.bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class BitmapUtils {

  /**
   * The file is decoded at full resolution and then drawn into a bitmap of exactly
   * alreadyFinalWidth×alreadyFinalHeight. A 4000×3000 photo requested at 200×200 is squeezed into
   * that square rather than cropped.
   */
  public static Bitmap decodeRoundedFile(
      Context context, String filePath, int alreadyFinalWidth, int alreadyFinalHeight) {

    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
    return roundedBitmap(context, bitmap, alreadyFinalWidth, alreadyFinalHeight);
  }

  public static Bitmap overlayDrawables(Drawable topDr, Drawable bottomDrawable, int width, int height) {

    Bitmap finalMergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(finalMergedBitmap);
    // Drawing order decides stacking: bottomDrawable is painted first and topDr over it, both
    // stretched to width×height, so opaque parts of topDr hide what lies beneath. Both drawables
    // keep these new bounds afterwards.
    bottomDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    bottomDrawable.draw(canvas);
    topDr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    topDr.draw(canvas);
    return finalMergedBitmap;
  }

  public static Bitmap roundedBitmap(Context context, Bitmap image, int width, int height) {
    RoundedBitmapDrawable img_round =
        RoundedBitmapDrawableFactory.create(context.getResources(), image);
    Bitmap bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas mCanvas = new Canvas(bitmapResult);
    // The 50-pixel radius is measured in output pixels, so it looks larger on a small bitmap than
    // on a big one.
    img_round.setCornerRadius(50.0f);
    img_round.setBounds(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
    img_round.draw(mCanvas);

    return bitmapResult;
  }

  public static Bitmap getBitmap(Context context, Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      // Returns the drawable's own bitmap, not a copy, so recycling or changing it affects the
      // drawable too.
      return ((BitmapDrawable) drawable).getBitmap();
    }
    // Math.max(1, …) turns an intrinsic size of -1 (no intrinsic size, as with a ColorDrawable) or
    // 0 into 1, because createBitmap rejects sizes below 1.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
        Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  public static RoundedBitmapDrawable getRoundedBitmapDrawable(Context context, Bitmap bitmap) {
    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
    drawable.setCircular(true);
    return drawable;
  }

  /**
   * Lays the view out at its own measured size and draws it into a new bitmap.
   */
  public static Bitmap createBitmapFromView(View view) {
    // An UNSPECIFIED spec lets the view take its own natural size, with no limit from a parent.
    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(spec, spec);
    // layout must follow measure so the view and its children get positions before draw; without
    // it they keep zero-size frames and draw nothing.
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
        Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /**
   * The source drawn over its own shadow, on a new width×height bitmap.
   */
  public static Bitmap createShadowBitmap(Bitmap source, int width, int height, int shadowColor,
      float radius, float dx, float dy) {
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The source is neither scaled nor moved from 0,0, so width and height must leave room for the
    // shadow. A 100×100 source with radius 8, dx 0 and dy 4 needs about 108×112, and any blur
    // above or left of the origin is cut off.
    paint.setShadowLayer(radius, dx, dy, shadowColor);
    new Canvas(result).drawBitmap(source, 0, 0, paint);
    return result;
  }

  public static Bitmap rotateBitmap(Bitmap original, float degrees) {
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);

    // With a matrix, createBitmap returns a bitmap sized to the rotated bounds, so 90 or 270
    // degrees swaps the sides: 400×300 becomes 300×400.
    return Bitmap.createBitmap(
        original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
  }

  public static Bitmap correctOrientation(String filePath, Bitmap bitmap) {
    try {
      // ExifInterface throws IOException for an unreadable file; the catch passes it on unchecked,
      // so callers get the original exception although none is declared.
      ExifInterface exifInterface = new ExifInterface(filePath);
      int orientation =
          exifInterface.getAttributeInt(
              ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      // Only the three plain rotations are undone; flipped, transposed, normal and undefined
      // values fall through and the bitmap comes back unchanged.
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          bitmap = rotateBitmap(bitmap, 90.0f);
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          bitmap = rotateBitmap(bitmap, 180f);
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          bitmap = rotateBitmap(bitmap, 270f);
          break;
      }
    } catch (Throwable e) {
      // sneakyThrow never returns; the throw keyword only tells javac that this path ends here.
      throw sneakyThrow(e);
    }
    return bitmap;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so nothing is checked at run time; T is inferred as
    // RuntimeException at the call site, which is why callers need no throws clause.
    throw (T) thrown;
  }
}
