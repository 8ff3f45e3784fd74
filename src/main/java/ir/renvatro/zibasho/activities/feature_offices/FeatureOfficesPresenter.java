/*
 * Loads offices of the Offices feature type for one reference id, in pages of 10 sorted relative
 * to the device position, and feeds them into its own FeatureOfficesAdapter. onAttach gives the
 * adapter to the view and requests the first page. It then registers an end-of-scroll listener
 * that loads further pages until one comes back empty or null. Each request shows the progress
 * indicator, and both result handlers hide it.
 */
package ir.renvatro.zibasho.activities.feature_offices;

import android.content.Context;
import android.location.Location;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.enums.FeatureType;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.model.Office;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.FindLocation;

import java.util.List;

public class FeatureOfficesPresenter extends PresenterBase {
    /**
     * Count of non-empty pages received; times 10 it gives the next offset, so after three pages
     * the request starts at 30.
     */
    private int pageIndex=0;
    private boolean endReached=false;
    private IFeatureOfficesView view;
    private int referenceId;
    private FeatureOfficesAdapter adapter;
    private double latitude;
    private double longitude;

    FeatureOfficesPresenter(Context context, IFeatureOfficesView view,int referenceId) {
        // context is a field inherited from the base presenter, as is disposables.
        this.context=context;
        this.referenceId=referenceId;
        this.view=view;
        // The adapter is created here, so it exists before any page arrives.
        adapter=new FeatureOfficesAdapter(context);
    }

    private Disposable requestOffices(int offset) {
        if (offset == 0)
            updateCurrentLocation();
        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setLat(latitude);
        geoLocation.setLng(longitude);
        // Results go to onOfficesLoaded and failures to onOfficesError.
        return ServerAPIHelper.getInstance().getFeatureOffices(FeatureType.Offices.getValue(),referenceId
                , geoLocation, offset, 10)
                .subscribe(officeList -> onOfficesLoaded(officeList)
                        , throwable -> onOfficesError(throwable));
    }
    private void updateCurrentLocation() {
        // Location is read for the first page only, so all pages are sorted from one position.
        Location location = new FindLocation().getLastLocation(context);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            // default coordinates when the device location is unknown
            latitude = 35.715298;
            longitude = 51.404343;
        }
    }

    private void onOfficesLoaded(List<Office> officeList) throws Exception {
        // A null or empty list marks the end. A failure in onOfficesError leaves pageIndex and
        // endReached unchanged, so the next scroll retries the same offset.
        if(officeList!=null&&officeList.size()>0){
            pageIndex++;
            adapter.addOffices(officeList);
            view.setLoadingIndicator(false);
        }else
            endReached=true;
        view.setProgressVisible(false);
    }

    private void onOfficesError(Throwable throwable) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    private void loadNextPageIfAvailable(){
        if(!endReached)
            loadPage();
    }

    private void loadPage() {
        view.setProgressVisible(true);
        disposables.add(requestOffices(pageIndex * 10));
    }

    @Override
    public void onAttach() {
        view.setAdapter(adapter);
        // The first page is requested before the scroll listener is registered.
        loadPage();
        view.setLoadNextPageListener(() -> loadNextPageIfAvailable());
    }
}
