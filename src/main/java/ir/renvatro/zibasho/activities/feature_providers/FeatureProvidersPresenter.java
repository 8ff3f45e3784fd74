/*
 * Loads providers for one reference id in pages of 10 and feeds them to the adapter it owns, while
 * the view shows progress and errors. onAttach sets the adapter, requests the first page and
 * registers a next-page callback. Each request turns pageIndex into a start offset, and each
 * non-empty response advances pageIndex. Coordinates sent to the server come from the device's
 * last known location, or from fixed values when none is found.
 */
package ir.renvatro.zibasho.activities.feature_providers;

import android.content.Context;
import android.location.Location;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.enums.FeatureType;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.FindLocation;

import java.util.List;

public class FeatureProvidersPresenter extends PresenterBase {

    private IFeatureProvidersView providersView;
    private FeatureProvidersAdapter adapter;
    /**
     * Counts the non-empty pages received; the next start offset is pageIndex * 10, so after two
     * pages the request starts at 20.
     */
    private int pageIndex = 0;
    /**
     * Once set to true it never goes back to false, and from then on loadNextPageIfNotEnd requests
     * nothing.
     */
    private boolean endReached = false;
    private int referenceId;
    /**
     * Zero until updateLocation runs for the page at start 0; later pages reuse these values.
     */
    private double latitude, longitude;


    FeatureProvidersPresenter(Context context, IFeatureProvidersView providersView, int referenceId) {
        this.context = context;
        this.referenceId = referenceId;
        this.providersView = providersView;
        adapter = new FeatureProvidersAdapter(context);
    }


    /**
     * Location is read for the first page only, so every page is sorted from the same coordinates.
     */
    private Disposable loadPage(int start) {
        if (start == 0)
            updateLocation();

        GeoLocation locationModel = new GeoLocation();
        locationModel.setLat(latitude);
        locationModel.setLng(longitude);
        // The page size 10 must match the multiplier in requestPage; the subscription is returned
        // so that requestPage can add it to disposables.
        return ServerAPIHelper.getInstance().getFeatureProviders(FeatureType.Providers.getValue(), referenceId, locationModel, start, 10).subscribe(this::onProvidersLoaded, this::onLoadError);
    }

    private void updateLocation() {
        Location location = new FindLocation().getLastLocation(context);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

        } else {
            // Fallback coordinates when no location is available
            latitude = 35.715298;
            longitude = 51.404343;
        }
    }


    /**
     * A short page, such as one of 7 items, still advances pageIndex, so the next request starts
     * at 10; the list's loading indicator is switched off only for a non-empty page.
     */
    private void onProvidersLoaded(List providers) throws Exception {
        // Only a non-empty page advances pageIndex; an empty result ends paging.
        if (providers != null && providers.size() > 0) {
            pageIndex++;
            adapter.addProviders(providers);
            providersView.setLoadingIndicator(false);
        } else
            endReached = true;
        providersView.setProgressVisible(false);
    }

    /**
     * An error leaves pageIndex and endReached unchanged, so the next end-scroll callback requests
     * the same offset again.
     */
    private void onLoadError(Throwable error) throws Exception {
        providersView.setProgressVisible(false);
        providersView.showMessage(error.getMessage());
    }

    private void loadNextPageIfNotEnd() {
        if (!endReached)
            requestPage();
    }

    private void requestPage() {
        providersView.setProgressVisible(true);
        disposables.add(loadPage(pageIndex * 10));
    }

    @Override
    public void onAttach() {
        // The adapter reaches the view before the first request, so the first loaded page has a
        // list to appear in.
        providersView.setAdapter(adapter);
        requestPage();
        providersView.setLoadNextPageListener(() -> {
            loadNextPageIfNotEnd();
        });

    }


}
