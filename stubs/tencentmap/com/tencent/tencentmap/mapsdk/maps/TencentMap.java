/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): its MapView needs the native
 * renderer txmapengine, which cannot load under Robolectric. The map of a MapView: it keeps the
 * camera position, the markers and the user's location, and reports camera moves to the listener
 * as a map does: onCameraChange at once, onCameraChangeFinished with the new position once the move
 * is drawn (next turn of the main thread).
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(), 10f, 0f, 0f);
    Location myLocation;
    private OnCameraChangeListener cameraListener;
    private LocationSource locationSource;
    private boolean locationActive;
    private boolean destroyed;

    TencentMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.position, true);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, () -> {
            markers.remove(marker[0]);
            view.invalidate();
        });
        markers.add(marker[0]);
        view.invalidate();
        return marker[0];
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** With a location source set, the map asks it for fixes and shows the latest one. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !locationActive && locationSource != null) {
            locationActive = true;
            locationSource.activate(location -> {
                myLocation = location;
                view.invalidate();
            });
        } else if (!enabled) {
            stopLocation();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    CameraPosition getCameraPosition() {
        return camera;
    }

    /** A pan by the user reports each step, and the end of the drag as finished. */
    void moveTo(CameraPosition position, boolean finished) {
        camera = position;
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(position);
        }
        if (finished) {
            main.post(() -> {
                if (!destroyed && cameraListener != null && camera == position) {
                    cameraListener.onCameraChangeFinished(position);
                }
            });
        }
    }

    private void stopLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    void destroy() {
        stopLocation();
        markers.clear();
        destroyed = true;
    }
}
