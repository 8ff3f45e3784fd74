/*
 * Shows a map of nearby offices. onCreate binds views, asks for the map asynchronously and creates
 * the presenter; when onMapReady delivers the map, setupMap configures the location layer and
 * listeners, then the presenter centres the camera on the last known location and fetches offices
 * there. Camera moves of more than 800 metres at a mid zoom start a new search, and tapping a
 * marker's info window opens that office. The activity keeps the last searched centre in latitude
 * and longitude, while the presenter draws the markers on the shared map.
 */
package ir.renvatro.zibasho.activities.near_by_me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.utils.CheckPermissions;

public class NearByMeActivity extends ToolbarActivityBase<NearByMePresenter> implements INearByMeView, OnMapReadyCallback ,
       GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowClickListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private double latitude,longitude;
    private GoogleMap googleMap;

    public static Intent createIntent(Context context) {
        return new Intent(context,NearByMeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_me);
        ButterKnife.bind(this);

        // MapView needs the activity lifecycle forwarded to it: onCreate here, and onResume,
        // onPause, onLowMemory and onDestroy further down.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // onMapReady calls into this presenter, so it has to exist by the time the map callback
        // arrives.
        presenter = new NearByMePresenter(this,this);

        new CheckPermissions(this).checkLocationPermission();
        setupToolbar(HOME_BACK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {

        // Only request code 99 is handled. When fine location is granted, the map turns on its
        // location layer, is cleared, recentred on the last location and offices are fetched again.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {

                    setupMap();
                    // Removes markers from the earlier fetch before setMap fetches again, so
                    // offices are not drawn twice.
                    googleMap.clear();
                    presenter.onAttach();
                    presenter.setMap(googleMap);
                }
            } else {
                Toast.makeText(this, R.string.needLocationAccess, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if(isVisible)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveCamera(double latitude,double longitude) {
        // Zoom 16 lies inside the 14 to 17 band that onCameraIdle accepts, so the user can pan
        // from this view and trigger a search without zooming first.
        CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude), 16);
        googleMap.animateCamera(camera);

        // This point is the reference that onCameraIdle measures movement from.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        setupMap();

        presenter.onAttach();
        presenter.setMap(googleMap);
    }

    /**
     * Turns the my-location dot and button on when either fine or coarse location is granted and
     * off otherwise; it is run again after a grant so the layer appears without restarting the
     * screen.
     */
    private void setupMap() {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {

            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
        else {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        GoogleMapOptions options = new GoogleMapOptions()
                .mapType(GoogleMap.MAP_TYPE_NORMAL)
                .rotateGesturesEnabled(false)
                .tiltGesturesEnabled(false);

        MapsInitializer.initialize(this);

        // Both listeners are attached here, so camera-idle searches and info window taps start
        // working only once the map is ready.
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnInfoWindowClickListener(this);
    }

    @Override
    public void onCameraIdle() {
        // locationA is the last centre set by moveCamera or by a search below; locationB is where
        // the camera points now.
        Location locationA = new Location("A");
        locationA.setLatitude(latitude);
        locationA.setLongitude(longitude);

        LatLng currentPointOnMap = googleMap.getCameraPosition().target;

        Location locationB = new Location("B");
        locationB.setLatitude(currentPointOnMap.latitude);
        locationB.setLongitude(currentPointOnMap.longitude);

        // Reload offices only after a long enough move at a street-level zoom
        if(locationA.distanceTo(locationB) > 800) {
            // Example: a 1 km pan at zoom 15 starts a search, while the same pan at zoom 12 or 17
            // does nothing and leaves the reference point where it was.
            float zoom = googleMap.getCameraPosition().zoom;

            if(zoom > 14 && zoom < 17) {
                // The reference moves only when a search actually runs, so small pans add up until
                // their total exceeds 800 metres from the last searched centre.
                latitude = currentPointOnMap.latitude;
                longitude = currentPointOnMap.longitude;

                presenter.searchAt(latitude,longitude);
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The presenter reads the office id from the marker's tag and calls back openOffice.
        presenter.openOfficeFromMarker(marker);
    }

    @Override
    public void openOffice(int officeID) {
        // This screen is not finished, so pressing back from the office returns to the map.
        startActivity(OfficeActivity.createIntent(this,officeID));
    }
}
