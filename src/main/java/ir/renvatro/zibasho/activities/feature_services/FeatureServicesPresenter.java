/*
 * Loads service categories and, after a category is chosen, pages of matching services from the
 * server, pushing adapters and loading state into IFeatureServicesView. onAttach shows the
 * categories for parent id 0. The child-category callback reloads the categories under that id,
 * and the category-selected callback starts a service search for it. Services come in pages of 10:
 * pageIndex counts the pages that returned rows, and reachedEnd stops further loads. A sort change
 * resets the paging. Every request's Disposable goes into disposables.
 */
package ir.renvatro.zibasho.activities.feature_services;

import android.content.Context;
import android.location.Location;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.activities.advance_search.GetChildServiceCategoryListener;
import ir.renvatro.zibasho.activities.advance_search.GetServiceCategoryListener;
import ir.renvatro.zibasho.activities.advance_search.SearchServiceListAdapter;
import ir.renvatro.zibasho.activities.advance_search.ServiceCategoryAdapter;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.enums.ClientAdvanceSearchFilterType;
import ir.renvatro.zibasho.enums.ClientQuickSearchSortType;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.FindLocation;

import java.util.List;

public class FeatureServicesPresenter extends PresenterBase implements GetChildServiceCategoryListener, GetServiceCategoryListener {
    /**
     * Integer values taken from ClientQuickSearchSortType, starting at NearMe.
     */
    private int sortType;
    private int filterType;
    private IFeatureServicesView view;
    private FeatureServicesAdapter featuresAdapter;
    private SearchServiceListAdapter searchAdapter;
    private ServiceCategoryAdapter categoryAdapter;
    /**
     * Number of pages that returned rows; the next request's offset is pageIndex * 10.
     */
    private int pageIndex = 0;
    private int categoryId = 0;
    /**
     * True until the first non-empty page of a search; passed to appendServices with that page.
     */
    private boolean isFirstPage = true;
    /**
     * Set once an empty page arrives after at least one non-empty page; onEndReached then stops
     * loading.
     */
    private boolean reachedEnd = false;
    private int referenceId;
    /**
     * The device position that the current list is sorted from, read for its first page.
     */
    private GeoLocation origin;
    FeatureServicesPresenter(Context context, IFeatureServicesView view, int referenceID) {
        this.context = context;
        this.referenceId = referenceID;
        this.view = view;
        this.sortType = ClientQuickSearchSortType.NearMe.getValue();
        this.filterType = ClientAdvanceSearchFilterType.All.getValue();

        // Shown by onAttach until a category search replaces it with searchAdapter.
        featuresAdapter = new FeatureServicesAdapter(context);
    }

    @Override
    public void onServiceCategorySelected(String title, int categoryId) {
        this.categoryId = categoryId;
       initSearchList();
    }

    @Override
    public void onChildCategorySelected(int categoryId) {
        showCategories(categoryId);
    }

    private void onCategoriesLoaded(List categories) throws Exception {
        view.setProgressVisible(false);
        // Fills the adapter created by the latest showCategories call.
        categoryAdapter.addCategories(categories);

    }

    private void onCategoriesError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    @Override
    public void onAttach() {
        view.setAdapter(featuresAdapter);
        showCategories(0);

    }

    void onSortTypeChanged(int sortType) {
        view.setProgressVisible(true);
        this.sortType = sortType;
        resetPaging();
        // Offset 0 here also re-reads the device location into origin.
        disposables.add(requestServices(pageIndex * 10));
    }

    private void resetPaging() {
        isFirstPage = true;
        reachedEnd = false;
        pageIndex = 0;
    }

    public void showCategories(int parentId) {
        view.setProgressVisible(true);
        // A fresh adapter per call drops the categories previously shown; it reports selections
        // back to this presenter.
        categoryAdapter = new ServiceCategoryAdapter(context, this, this);
        view.setCategoryAdapter(categoryAdapter);
        disposables.add(requestCategories(parentId));
    }

    private void initSearchList() {
        resetPaging();
        searchAdapter = new SearchServiceListAdapter(context);
        view.setAdapter(searchAdapter);
        // Each new search registers its own end-of-scroll listener.
        view.setLoadNextPageListener(this::onEndReached);
        loadPage();
    }
    private GeoLocation getCurrentLocation() {
        // Falls back to latitude and longitude 0.0 when no last location is available.
        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setLat(0.0);
        geoLocation.setLng(0.0);
        Location location = new FindLocation().getLastLocation(context);
        if (location != null) {
            geoLocation.setLat(location.getLatitude());
            geoLocation.setLng(location.getLongitude());
        }
        return geoLocation;
    }

    private void loadPage() {
        view.setProgressVisible(true);
        disposables.add(requestServices(pageIndex * 10));
    }

    private Disposable requestServices(int offset) {
        GeoLocation geoLocation= new GeoLocation();
        geoLocation.setLat(0.0);
        geoLocation.setLng(0.0);
        // Only the first page reads the location; later pages reuse the same origin, so the whole
        // list is queried from one position.
        if (offset == 0)
            origin = getCurrentLocation();

        // The offset is pageIndex * 10 with a limit of 10, so pageIndex 2 asks for rows 20 to 29.
        return ServerAPIHelper.getInstance().clientAdvanceSearch("",categoryId,geoLocation,0L,0.0,0.0,sortType,filterType
                ,offset,10, origin)
                .subscribe(this::onSearchResults, this::onSearchError);
    }

    private Disposable requestCategories(int parentId) {
        return ServerAPIHelper.getInstance().getServiceCategories(parentId).subscribe(this::onCategoriesLoaded, this::onCategoriesError);
    }

    private void onEndReached() {
        // Once reachedEnd is set, scrolling to the end no longer sends requests.
        if (!reachedEnd){
            loadPage();
        }
    }

    private void onSearchResults(List services) throws Exception {
        view.setProgressVisible(false);
        // For example, a first search page of 10 rows makes pageIndex 1 and shows the service
        // list.
        if (services.size() > 0) {
            pageIndex++;
            searchAdapter.appendServices(services, isFirstPage);
            isFirstPage = false;

            view.showFeatureList();
            view.setLoadingIndicator(false);


        } else {
            // An empty first page reports no results; an empty later page, such as the third after
            // two non-empty ones, marks the end.
            if (pageIndex == 0)
                view.showNoResults();
            else reachedEnd = true;
        }
    }

    private void onSearchError(Throwable throwable) throws Exception {
        // A failed request reports its message, which also closes the sort panel, and hides the
        // progress bar.
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }
}
