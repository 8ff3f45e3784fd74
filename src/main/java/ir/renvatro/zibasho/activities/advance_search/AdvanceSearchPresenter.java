/*
 * Runs the advanced search screen. setupSearch stores the filter values, gives the view a fresh
 * result adapter and requests the first page. Pages of 10 are fetched through the server helper
 * and appended to that adapter, and the view's next-page callback asks for more until an empty
 * page arrives. Category browsing is separate: openChildCategories installs a new category adapter
 * and fills it from the server, and that adapter reports choices back through the two listener
 * interfaces. Every request's subscription is added to the inherited disposables.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.content.Context;
import android.location.Location;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.enums.ClientQuickSearchSortType;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.FindLocation;
import ir.renvatro.zibasho.utils.format_helpers.FormatHelper;

import java.util.List;

public class AdvanceSearchPresenter extends PresenterBase implements GetServiceCategoryListener, GetChildServiceCategoryListener {
    private IAdvanceSearchView view;

    private Context context;
    private ServiceCategoryAdapter categoryAdapter;
    private SearchServiceListAdapter serviceListAdapter;
    /**
     * Count of non-empty pages received since the last reset. The next request skips pageIndex *
     * 10 items.
     */
    private int pageIndex = 0;
    /**
     * Set when an empty page arrives after the first one. loadMore then does nothing until
     * setupSearch or changeSortType clears it.
     */
    private  boolean noMoreResults = false;
    private String searchTitle;
    private int categoryId = 0;
    private GeoLocation location;
    private long dateFilter;
    private double startPrice;
    private double endPrice;
    private int sortType;
    private int filterType;
    private int sortOrder;
    /**
     * True until the first non-empty page after a reset is appended, so that page replaces
     * whatever the adapter held.
     */
    private boolean resetList = true;


    AdvanceSearchPresenter(Context context, IAdvanceSearchView view) {
        this.view = view;
        this.context = context;
        // Sorting starts as NearMe until changeSortType replaces it.
        this.sortType = ClientQuickSearchSortType.NearMe.getValue();
    }

    private void onCategoriesError(Throwable error) throws Exception {
        view.showMessage(error.getMessage());
        view.setProgressVisible(false);
    }

    private void loadResults() {
        view.setProgressVisible(true);
        // results are requested in pages of 10 items
        disposables.add(requestSearchPage(pageIndex * 10));
    }

    /**
     * The device's last known position is sent as userLocation, separately from the searched
     * location field. With no fix, userLocation is sent as newly constructed.
     */
    private Disposable requestSearchPage(int skip) {
        Location location = new FindLocation().getLastLocation(context);

        GeoLocation userLocation = new GeoLocation();
        if (location != null) {
            userLocation.setLat(location.getLatitude());
            userLocation.setLng(location.getLongitude());
        }

        // Each request carries the stored filters plus skip and a page size of 10. Both the
        // success callback and the error callback hide the progress bar.
        return ServerAPIHelper.getInstance().clientAdvanceSearch(searchTitle, categoryId, this.location,
                dateFilter, startPrice, endPrice, sortType, filterType, skip,
                10, userLocation)
                .subscribe(result -> onSearchSuccess(result), error -> onSearchError(error));
    }

    private Disposable requestServiceCategories(int parentId) {
        return ServerAPIHelper.getInstance().getServiceCategories(parentId)
                .subscribe( result -> onCategoriesLoaded(result), error -> onCategoriesError(error));
    }

    private void loadMore() {
        if (!noMoreResults) {
            loadResults();
        }
    }

    /**
     * Example: replies of 10, 10 and then 0 items leave pageIndex at 2, so the third request
     * skipped 20 and its empty reply sets noMoreResults. An empty first page shows the empty state
     * instead and leaves further loading allowed.
     */
    private void onSearchSuccess(List<Service> result) throws Exception {
        view.setProgressVisible(false);

        if (result.size() > 0) {
            pageIndex++;
            serviceListAdapter.appendServices(result, resetList);
            resetList = false;
            view.showSearchResults();
            view.setLoadingIndicator(false);
        } else {
            if (pageIndex == 0) {
                view.showEmptyState();
            } else {
                noMoreResults = true;
            }

        }

    }

    private void onSearchError(Throwable error) throws Exception {
        view.showMessage(error.getMessage());
        view.setProgressVisible(false);
    }

    private void onCategoriesLoaded(List categories) throws Exception {
        view.setProgressVisible(false);

        // Categories go into whichever adapter openChildCategories created most recently.
        categoryAdapter.addCategories(categories);
    }

    @Override
    public void onServiceCategorySelected(String title, int categoryId) {
        // Stored for the next search request only; selecting a category does not start a search by
        // itself.
        this.categoryId = categoryId;
        view.showSelectedCategory(title, categoryId);
    }

    @Override
    public void onChildCategorySelected(int parentCategoryId) {
        openChildCategories(parentCategoryId);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    /**
     * Call this before changeSortType, whose results are appended to the adapter created here. It
     * resets the paging state, installs a new adapter and next-page callback, and loads page 0.
     */
    void setupSearch(String title, double lat, double lng, long dateFilter, double fromPrice,
                     double toPrice, Integer sortOrder, Integer filterType) {
        this.searchTitle = title;
        this.dateFilter = dateFilter;
        this.startPrice = FormatHelper.normalizePrice(fromPrice);
        this.endPrice = FormatHelper.normalizePrice(toPrice);
        // Both these arguments are unboxed here, so null throws NullPointerException.
        this.sortOrder = sortOrder;
        this.filterType = filterType;

        this.location = new GeoLocation();
        this.location.setLng(lng);
        this.location.setLat(lat);

        pageIndex = 0;
        resetList = true;
        noMoreResults = false;
        serviceListAdapter = new SearchServiceListAdapter(context);
        view.setAdapter(serviceListAdapter);
        // The view calls this to get the next page. loadMore does nothing once noMoreResults is
        // set.
        view.setLoadNextPageListener(() -> loadMore());
        loadResults();
    }

    /**
     * Restarts paging at skip 0 with the stored filters and keeps the current adapter. Because
     * resetList is true, the first new page replaces the adapter's contents.
     */
    public void changeSortType(int sortType) {
        view.setProgressVisible(true);
        this.sortType = sortType;
        pageIndex = 0;
        resetList = true;
        noMoreResults = false;
        disposables.add(requestSearchPage(pageIndex * 10));
    }

    public void openChildCategories(int parentCategoryId) {
        view.setProgressVisible(true);

        // A new adapter is created for each level, with this presenter as both listeners, so each
        // opened level starts empty before its categories arrive.
        categoryAdapter = new ServiceCategoryAdapter(context, this, this);
        view.setCategoryAdapter(categoryAdapter);
        disposables.add(requestServiceCategories(parentCategoryId));
    }
}
