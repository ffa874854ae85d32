/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): its MapView needs the native
 * renderer txmapengine, which cannot load under Robolectric. A plain view that draws its map's
 * markers and the user's location around the camera target on a blank ground (no tiles), and
 * pans the camera when dragged, as a map does.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MapView extends View {
    private static final double METRES_PER_DEGREE = 111320;
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragged;

    public MapView(Context context) {
        super(context);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Metres one pixel spans at the camera's zoom (256-pixel tiles, zoom 0 = the world). */
    private double metresPerPixel() {
        CameraPosition camera = map.getCameraPosition();
        return 40075016.686 * Math.cos(Math.toRadians(camera.target.latitude)) / (256 * Math.pow(2, camera.zoom));
    }

    private float[] toScreen(double latitude, double longitude) {
        LatLng target = map.getCameraPosition().target;
        double scale = metresPerPixel();
        double cos = Math.cos(Math.toRadians(target.latitude));
        return new float[]{
                (float) (getWidth() / 2.0 + (longitude - target.longitude) * METRES_PER_DEGREE * cos / scale),
                (float) (getHeight() / 2.0 - (latitude - target.latitude) * METRES_PER_DEGREE / scale)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 236, 226));
        for (Marker marker : map.markers) {
            float[] at = toScreen(marker.getPosition().latitude, marker.getPosition().longitude);
            paint.setColor(marker.getIcon().color());
            canvas.drawCircle(at[0], at[1] - 12, 12, paint);
        }
        if (map.myLocation != null) {
            float[] at = toScreen(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            paint.setColor(Color.rgb(33, 120, 243));
            canvas.drawCircle(at[0], at[1], 8, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragged) {
                    return true;
                }
                dragged = true;
                CameraPosition camera = map.getCameraPosition();
                double scale = metresPerPixel();
                double cos = Math.cos(Math.toRadians(camera.target.latitude));
                LatLng target = new LatLng(
                        camera.target.latitude + (event.getY() - lastY) * scale / METRES_PER_DEGREE,
                        camera.target.longitude - (event.getX() - lastX) * scale / (METRES_PER_DEGREE * cos));
                lastX = event.getX();
                lastY = event.getY();
                map.moveTo(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing),
                        event.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
