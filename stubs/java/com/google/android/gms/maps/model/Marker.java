package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps API's Marker: a marker on the map with its position, title, snippet,
 * icon and tag. showInfoWindow asks the map that holds it to (re)build its info window.
 */
public final class Marker {

    /**
     * Position, title, snippet and icon are fixed when the marker is made here; the maps API's
     * Marker can change them with setPosition, setTitle, setSnippet and setIcon.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final InfoWindowHost host;
    private Object tag;

    /** Stand-in hook: what the map does when a marker asks for its info window. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    /** Stand-in hook for the map that adds the marker; not part of the real API. */
    public Marker(MarkerOptions options, InfoWindowHost host) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.host = host;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Stand-in hook for drawing the marker; null means the default pin. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
