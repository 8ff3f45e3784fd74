/*
 * Runs paged quick search. Each fetch reads the last known location and asks the server API for 10
 * services from offset page*10, using the current query and sort type, and the results go into
 * QuickSearchAdapter. page, firstPage and endReached track progress. startSearch, setQuery and
 * setSortType clear pending requests and reset them before fetching from offset 0. Reaching the
 * end of scroll calls onLoadMore, which keeps fetching until an empty page arrives. onAttach needs
 * a view that can take the adapter, and disposeOnDestroy ends all requests.
 */
package ir.renvatro.zibasho.fragments.quicksearch;

import android.content.Context;
import android.location.Location;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.enums.ClientQuickSearchSortType;
import ir.renvatro.zibasho.fragments.quicksearch.adapter.QuickSearchAdapter;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.FindLocation;

import java.util.List;

public class QuickSearchPresenter extends PresenterBase {

    /**
     * Counts the non-empty pages received; the next offset is page*10, so after two pages the skip
     * is 20.
     */
    private int page = 0;
    /**
     * Set by an empty page, after which onLoadMore does nothing until resetPaging.
     */
    private boolean endReached = false;
    /**
     * Tells the adapter to replace its list instead of appending for the first non-empty page
     * after a reset.
     */
    private boolean firstPage = true;

    private Context context;
    private String query;
    private QuickSearchAdapter adapter;
    private ISearchView view;
    private int sortType;

    QuickSearchPresenter(Context context, ISearchView view, String query) {
        this.context = context;
        this.view = view;
        this.query = query;
        adapter = new QuickSearchAdapter(context);

        // Searches sort by NearMe until setSortType changes it.
        sortType = ClientQuickSearchSortType.NearMe.getValue();
    }

    private Disposable fetchServices(int skip) {
        FindLocation findLocation = new FindLocation();

        Location location = findLocation.getLastLocation(context);

        GeoLocation geoLocation = new GeoLocation();
        if (location != null) {
            geoLocation.setLat(location.getLatitude());
            geoLocation.setLng(location.getLongitude());
        } else {
            // With no last known location, the search is sent with coordinates 0.0, 0.0.
            geoLocation.setLat(0.0);
            geoLocation.setLng(0.0);
        }

        return ServerAPIHelper.getInstance().quickSearch(query,
                skip,
                10,
                sortType,
                geoLocation)
                .subscribe(this::onServicesLoaded, this::onSearchError);
    }

    private void startSearch() {
        view.setProgressVisible(true);

        resetPaging();

        disposables.add(fetchServices(page * 10));
    }

    private void loadNextPage() {
        view.setProgressVisible(true);

        disposables.add(fetchServices(page * 10));
    }

    private void onServicesLoaded(List<Service> servicesList) throws Exception {
        if (servicesList == null || servicesList.size() <= 0) {
            // page is 0 only when nothing at all came back, so an empty later page just ends
            // paging without showing the empty state.
            if (page == 0) {
                view.showEmptyState();
            }

            endReached = true;
        } else {
            // Incremented before the rows are shown, so the next loadNextPage skips past these 10
            // rows.
            page++;
            adapter.setServices(servicesList, firstPage);
            firstPage = false;

            view.hideNoResult();
            view.showResults();
            view.setLoadingIndicator(false);
        }
        view.setProgressVisible(false);
    }

    private void onSearchError(Throwable throwable) throws Exception {
        view.setProgressVisible(false);
        // page and endReached are left unchanged, so the next scroll end retries the same offset.
        view.showMessage(throwable.getMessage());
    }

    private void onLoadMore() {
        if (!endReached) {
            loadNextPage();
        }
    }

    private void resetPaging() {
        // A page still on its way for the earlier query or sort would land in the new list.
        disposables.clear();
        page = 0;
        firstPage = true;
        endReached = false;
    }

    @Override
    public void onAttach() {
        view.setAdapter(adapter);

        startSearch();

        view.setLoadNextPageListener(() -> onLoadMore());
    }

    @Override
    public void disposeOnDestroy() {
        super.disposeOnDestroy();
        // After dispose, the composite disposes any later add at once, so this presenter cannot
        // start new requests.
        disposables.dispose();
    }

    void setSortType(int sortType) {
        view.setProgressVisible(true);
        this.sortType = sortType;

        resetPaging();

        disposables.add(fetchServices(page * 10));
    }

    void setQuery(String query) {
        this.query = query;

        resetPaging();

        view.setProgressVisible(true);

        disposables.add(fetchServices(page * 10));
    }
}
