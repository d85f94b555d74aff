/*
 * Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.AMap (not served by any registry): the
 * map of a SupportMapFragment. It keeps the camera, markers and circles, draws them on a plain
 * view in Web Mercator at the camera's zoom (no tiles: a blank ground) and turns a tap on the view
 * into the point under it for OnMapClickListener.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private static final double TILE_SIZE = 256.0;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final MapSurface surface;
    private LatLng center = new LatLng(39.908823, 116.397470);
    private float zoom = 10f;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;

    AMap(Context context) {
        surface = new MapSurface(context);
    }

    View getView() {
        return surface;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        surface.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, surface::invalidate);
        circles.add(circle);
        surface.invalidate();
        return circle;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        center = update.target;
        zoom = update.zoom;
        surface.invalidate();
    }

    public void clear() {
        markers.clear();
        circles.clear();
        surface.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private double[] toWorld(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        double x = (point.longitude + 180.0) / 360.0 * worldSize();
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
        return new double[]{x, y};
    }

    private LatLng fromScreen(float screenX, float screenY) {
        double[] middle = toWorld(center);
        double x = middle[0] + screenX - surface.getWidth() / 2.0;
        double y = middle[1] + screenY - surface.getHeight() / 2.0;
        double lng = x / worldSize() * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize()))));
        return new LatLng(lat, lng);
    }

    private float[] toScreen(LatLng point) {
        double[] middle = toWorld(center);
        double[] world = toWorld(point);
        return new float[]{(float) (world[0] - middle[0] + surface.getWidth() / 2.0),
                (float) (world[1] - middle[1] + surface.getHeight() / 2.0)};
    }

    /** Metres per pixel at the latitude, at the camera's zoom. */
    private double metresPerPixel(double latitude) {
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / worldSize();
    }

    private final class MapSurface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xEE, 0xEA, 0xE0));
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Circle circle : circles) {
                float[] at = toScreen(circle.getCenter());
                float radius = (float) (circle.getRadius() / metresPerPixel(circle.getCenter().latitude));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getFillColor());
                canvas.drawCircle(at[0], at[1], radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(at[0], at[1], radius, paint);
            }
            for (Marker marker : markers) {
                float[] at = toScreen(marker.getPosition());
                if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                    canvas.drawBitmap(marker.getIcon().getBitmap(),
                            at[0] - marker.getIcon().getBitmap().getWidth() / 2f,
                            at[1] - marker.getIcon().getBitmap().getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.RED);
                    canvas.drawCircle(at[0], at[1], 12f, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
                clickListener.onMapClick(fromScreen(event.getX(), event.getY()));
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
