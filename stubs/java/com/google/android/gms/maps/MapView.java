package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for the maps API's MapView (Google Play services is not on this machine, so no map
 * tiles): a plain view that hands its GoogleMap to getMapAsync callers, draws a grid that moves
 * with the camera and one pin per marker (its icon, or a dot), placed by a Web Mercator
 * projection around the camera target. A drag pans the camera (the camera-idle listener hears of
 * it when the finger lifts), a tap on a marker shows its info window, a tap on that window calls
 * the info-window-click listener, and a long press gives the long-click listener the point
 * under the finger.
 */
public class MapView extends FrameLayout {

    private static final float TILE_DP = 256f;
    private static final float DOT_RADIUS_DP = 9f;

    private final GoogleMap map = new GoogleMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint gridPaint = new Paint();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float density;

    private View infoWindow;
    private Marker infoWindowMarker;
    private boolean buildingInfoWindow;
    private boolean panning;
    private boolean destroyed;
    private PointF longPressPoint;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF1, 0xEE, 0xE6));
        gridPaint.setColor(Color.rgb(0xD6, 0xD0, 0xC0));
        gridPaint.setStrokeWidth(density);
        dotPaint.setColor(Color.rgb(0xD9, 0x30, 0x25));
        dotEdgePaint.setColor(Color.WHITE);
        dotEdgePaint.setStyle(Paint.Style.STROKE);
        dotEdgePaint.setStrokeWidth(2 * density);
        setLongClickable(true);
        // Only drags, taps and long presses are handled here; the real map also zooms on a pinch
        // and a double tap by default.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                panning = true;
                LatLng target = toLatLng(getWidth() / 2f + dx, getHeight() / 2f + dy);
                // The new camera keeps only the target and the zoom; the real map keeps its
                // bearing and tilt through a pan.
                map.setCamera(CameraPosition.fromLatLngZoom(target, map.getCameraPosition().zoom));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker hit = markerAt(e.getX(), e.getY());
                if (hit != null)
                    showInfoWindow(hit);
                else
                    hideInfoWindow();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressPoint = new PointF(e.getX(), e.getY());
                performLongClick();
            }
        });
    }

    /**
     * The saved state is ignored here, while the real view restores its camera from it.
     */
    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed)
                callback.onMapReady(map);
        });
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Does nothing here; the real view pauses its map rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        hideInfoWindow();
    }

    public void onLowMemory() {
        // Nothing is cached here (no tiles), so there is nothing to free.
    }

    /** A long press (or a programmatic one, taken at the centre) goes to the long-click listener. */
    @Override
    public boolean performLongClick() {
        PointF point = longPressPoint != null ? longPressPoint
                : new PointF(getWidth() / 2f, getHeight() / 2f);
        longPressPoint = null;
        if (map.onMapLongClickListener != null) {
            map.onMapLongClickListener.onMapLongClick(toLatLng(point.x, point.y));
            return true;
        }
        return super.performLongClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && panning) {
            panning = false;
            postCameraIdle();
        }
        return true;
    }

    void postCameraIdle() {
        handler.post(() -> {
            if (!destroyed && map.onCameraIdleListener != null)
                map.onCameraIdleListener.onCameraIdle();
        });
    }

    /**
     * Builds the marker's info window from the adapter (getInfoWindow, else getInfoContents in a
     * plain frame, else the title and snippet) and shows it above the marker. A request made
     * while the window is being built is answered by that build.
     */
    void showInfoWindow(Marker marker) {
        if (buildingInfoWindow || !map.markers.contains(marker))
            return;
        View window;
        buildingInfoWindow = true;
        try {
            window = buildInfoWindow(marker);
        } finally {
            buildingInfoWindow = false;
        }
        hideInfoWindow();
        if (window == null)
            return;

        // The real info window is a picture of the view: touches reach the window as a whole.
        FrameLayout frame = new FrameLayout(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return true;
            }
        };
        // The real map draws a snapshot of the adapter's view, so changes need another
        // showInfoWindow call; here the view stays live and shows them at once.
        frame.addView(window);
        frame.setOnClickListener(v -> {
            if (map.onInfoWindowClickListener != null)
                map.onInfoWindowClickListener.onInfoWindowClick(marker);
        });
        infoWindow = frame;
        infoWindowMarker = marker;
        addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (infoWindow != null)
            removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    private View buildInfoWindow(Marker marker) {
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        if (adapter != null) {
            View window = adapter.getInfoWindow(marker);
            if (window != null)
                return window;
            View contents = adapter.getInfoContents(marker);
            if (contents != null)
                return framed(contents);
        }
        if (marker.getTitle() == null)
            return null;
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(marker.getTitle());
        title.setTextColor(Color.BLACK);
        texts.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(getContext());
            snippet.setText(marker.getSnippet());
            snippet.setTextColor(Color.DKGRAY);
            texts.addView(snippet);
        }
        return framed(texts);
    }

    private View framed(View contents) {
        FrameLayout frame = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(Math.round(density), Color.GRAY);
        background.setCornerRadius(4 * density);
        frame.setBackground(background);
        int padding = Math.round(8 * density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(contents);
        return frame;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindowMarker != null) {
            PointF p = toScreen(infoWindowMarker.getPosition());
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int l = Math.round(p.x - w / 2f);
            int t = Math.round(p.y - pinHeight(infoWindowMarker) - h);
            infoWindow.layout(l, t, l + w, t + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tile = TILE_DP * density;
        PointF origin = toScreen(new LatLng(0, -180));
        float startX = ((origin.x % tile) + tile) % tile;
        float startY = ((origin.y % tile) + tile) % tile;
        for (float x = startX; x < getWidth(); x += tile)
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        for (float y = startY; y < getHeight(); y += tile)
            canvas.drawLine(0, y, getWidth(), y, gridPaint);

        float radius = DOT_RADIUS_DP * density;
        for (Marker marker : map.markers) {
            PointF p = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(p.x, p.y - radius, radius, dotPaint);
                canvas.drawCircle(p.x, p.y - radius, radius, dotEdgePaint);
            }
        }
    }

    private float pinHeight(Marker marker) {
        Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
        return icon != null ? icon.getHeight() : 2 * DOT_RADIUS_DP * density;
    }

    private float pinWidth(Marker marker) {
        Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
        return icon != null ? icon.getWidth() : 2 * DOT_RADIUS_DP * density;
    }

    /** The top-most marker whose pin (with a finger's slop) holds the point, or null. */
    private Marker markerAt(float x, float y) {
        float slop = 8 * density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            PointF p = toScreen(marker.getPosition());
            float halfWidth = pinWidth(marker) / 2f + slop;
            if (x >= p.x - halfWidth && x <= p.x + halfWidth
                    && y >= p.y - pinHeight(marker) - slop && y <= p.y + slop)
                return marker;
        }
        return null;
    }

    private double worldSize() {
        return TILE_DP * density * Math.pow(2, map.getCameraPosition().zoom);
    }

    /** Web Mercator: the point's place, {x, y}, on a world square of worldSize() pixels. */
    private double[] toWorld(LatLng latLng) {
        double world = worldSize();
        double sinLat = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latLng.latitude))));
        double x = (latLng.longitude + 180.0) / 360.0 * world;
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * world;
        return new double[] {x, y};
    }

    /**
     * Ignores bearing and tilt, which the real map's projection takes into account.
     */
    private PointF toScreen(LatLng latLng) {
        double[] point = toWorld(latLng);
        double[] centre = toWorld(map.getCameraPosition().target);
        double world = worldSize();
        double dx = point[0] - centre[0];
        // The shorter way round the globe.
        if (dx > world / 2)
            dx -= world;
        else if (dx < -world / 2)
            dx += world;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + point[1] - centre[1]));
    }

    private LatLng toLatLng(float screenX, float screenY) {
        double[] centre = toWorld(map.getCameraPosition().target);
        double world = worldSize();
        double x = centre[0] + screenX - getWidth() / 2.0;
        double y = centre[1] + screenY - getHeight() / 2.0;
        double longitude = x / world * 360.0 - 180.0;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / world) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }
}
