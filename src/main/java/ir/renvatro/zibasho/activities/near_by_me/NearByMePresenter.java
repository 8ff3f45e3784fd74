/*
 * Loads offices around a point and draws them as map markers. onAttach picks a centre from the
 * last known location, or a fixed fallback, and asks the view to move the camera there; setMap
 * then stores the map and fetches offices around that centre, and searchAt clears the map and
 * fetches around a new point. Each fetch is added to the base class's disposables and, on success,
 * adds one marker per office, tagged with an InfoWindowOffice holding its first header picture
 * path and its id. setMap uses the coordinates set by onAttach, so onAttach has to run first.
 */
package ir.renvatro.zibasho.activities.near_by_me;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.model.InfoWindowOffice;
import ir.renvatro.zibasho.model.Office;
import ir.renvatro.zibasho.model.OfficeHeaderPicture;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.BitmapDescriptorFromVector;
import ir.renvatro.zibasho.utils.FindLocation;

import java.util.List;

public class NearByMePresenter extends PresenterBase {

    private GoogleMap googleMap;
    private Context context;
    private INearByMeView view;
    /**
     * Set only by loadLastLocation and read by setMap; searchAt uses its own arguments and leaves
     * these unchanged.
     */
    private double latitude,longitude;

    NearByMePresenter(Context context, INearByMeView view) {
        this.view = view;
        this.context = context;
    }

    private void loadLastLocation() {
        FindLocation findLocation = new FindLocation();
        Location location = findLocation.getLastLocation(context);

        if(location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        else {
            // Fallback position when no last known location is available
            latitude = 35.715298;
            longitude = 51.404343;
        }
    }

    private Disposable fetchOffices(GeoLocation geoLocation) {

        // Both result callbacks hide the progress bar, whether the fetch succeeds or fails.
        return ServerAPIHelper.getInstance().getOfficesByLocation(geoLocation,2000,50).subscribe(
                offices -> onOfficesLoaded(offices),throwable -> onError(throwable));
    }

    private void onOfficesLoaded(List<Office> offices) throws Exception {
        addMarkers(offices);

        view.setProgressVisible(false);
    }

    private void onError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void addMarkers(List<Office> offices) {
        // One adapter instance serves every marker; setting it inside the loop hands the map that
        // same object each time.
        CustomInfoWindowGoogleMap customInfoWindowGoogleMap = new CustomInfoWindowGoogleMap(context);

        for(Office office : offices) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(office.getLocation().getLat(),
                    office.getLocation().getLng())).title(office.getName())
                    .icon(BitmapDescriptorFromVector.bitmapDescriptorFromVector(context, R.drawable.ic_place_holder_));

            InfoWindowOffice infoWindowOffice = new InfoWindowOffice();
            List<OfficeHeaderPicture> officeHeaderPictures = office.getHeaderPictures();

            // An office without header pictures gets an empty path, and CustomInfoWindowGoogleMap
            // shows the default background for an empty path.
            infoWindowOffice.setImagePath((office.getHeaderPictures() != null && office.getHeaderPictures().size() > 0) ?
                    officeHeaderPictures.get(0).getHeaderPictureURL(): "");
            infoWindowOffice.setOfficeID(office.getOfficeID());

            googleMap.setInfoWindowAdapter(customInfoWindowGoogleMap);
            googleMap.addMarker(markerOptions).setTag(infoWindowOffice);
        }
    }

    private void centerOnCurrentLocation() {
        loadLastLocation();

        view.moveCamera(latitude,longitude);
    }

    @Override
    public void onAttach() {
        centerOnCurrentLocation();
    }

    public void searchAt(double latitude,double longitude) {
        // Removes the markers of the previous search so only offices around the new point are
        // shown.
        googleMap.clear();

        view.setProgressVisible(true);

        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setLat(latitude);
        geoLocation.setLng(longitude);

        disposables.add(fetchOffices(geoLocation));
    }

    public void setMap(GoogleMap googleMap) {
        // addMarkers draws on this map, so it has to be stored before any fetch result arrives.
        this.googleMap = googleMap;

        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setLat(latitude);
        geoLocation.setLng(longitude);

        disposables.add(fetchOffices(geoLocation));
    }

    void openOfficeFromMarker(Marker marker) {
        InfoWindowOffice infoWindowOffice = (InfoWindowOffice) marker.getTag();

        // A marker with no tag opens office id 0.
        int officeID = infoWindowOffice != null ? infoWindowOffice.getOfficeID() : 0;
        view.openOffice(officeID);
    }
}
