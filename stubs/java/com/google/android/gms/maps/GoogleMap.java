package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps API's GoogleMap (Google Play services is not on this machine): keeps the
 * camera, the UI settings, the markers and the listeners; the MapView that made it draws the
 * markers and shows their info windows.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;

    InfoWindowAdapter infoWindowAdapter;
    OnCameraIdleListener onCameraIdleListener;
    OnInfoWindowClickListener onInfoWindowClickListener;
    OnMapLongClickListener onMapLongClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::showInfoWindow);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * Moves the camera at once; the camera-idle listener hears of it once the current main-thread
     * work is done, as after a finished animation.
     */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.position);
        view.postCameraIdle();
    }

    public void clear() {
        markers.clear();
        view.hideInfoWindow();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * Only stores the flag here; the real map needs location permission, throws SecurityException
     * without it, and then shows the device's location.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.onMapLongClickListener = listener;
    }

    void setCamera(CameraPosition position) {
        camera = position;
        view.requestLayout();
        view.invalidate();
    }
}
