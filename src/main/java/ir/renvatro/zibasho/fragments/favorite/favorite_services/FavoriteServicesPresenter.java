/*
 * Loads the client's favourite services from the server into an adapter, ten at a time, and
 * handles removing one. onAttach resets paging, builds a fresh adapter, hands it to the view,
 * requests the first page and registers a next-page listener. Each non-empty page increments page;
 * an empty page sets endReached, which stops further loads. Deletion takes two steps:
 * onDeleteRequested stores the id and asks the view to confirm, then removeSelectedService calls
 * the server and, on success, deletes the local database record and notifies the view.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_services;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class FavoriteServicesPresenter extends PresenterBase implements DeleteFovoriteServiceListener {

    private Context context;
    private IFavoriteServicesView view;

    private FavoriteServicesAdapter adapter;

    private int clientId;
    private int page = 0;
    private int selectedServiceId;

    private boolean endReached = false;

    FavoriteServicesPresenter(Context context, IFavoriteServicesView view) {
        this.view = view;
        this.context = context;

        clientId = DataStorageHelper.getInstance().getClientId();
    }

    private Disposable fetchFavoritePage(int skip) {

        return ServerAPIHelper.getInstance()
                .getClientFavoriteServices(clientId, skip, 10)
                .subscribe(this::onPageLoaded, this::onPageError);
    }

    private void loadNextPage() {
        view.setProgressVisible(true);
        // The skip count is page times the page size. For example, after two non-empty pages, page
        // is 2 and the request skips 20 items.
        disposables.add(fetchFavoritePage(page * 10));
    }

    private Disposable removeFavorite(int serviceId) {

        return ServerAPIHelper.getInstance()
                .removeClientFavoriteService(clientId, serviceId)
                .subscribe(() -> onRemoveSuccess(serviceId), this::onRemoveError);
    }

    private void onPageLoaded(List<Service> services) throws Exception {
        view.setProgressVisible(false);

        if (services.size() > 0) {
            page++;

            adapter.addServices(services);

            view.setLoadingIndicator(false);
        } else {
            // An empty page leaves page unchanged and blocks every later loadMoreIfNotEnded call
            // until initAdapter resets the flag.
            endReached = true;
        }
    }

    private void onPageError(Throwable err) throws Exception {
        view.showMessage(err.getMessage());
        view.setProgressVisible(false);
    }

    private void loadMoreIfNotEnded() {
        if (!endReached)
            loadNextPage();
    }

    private void initAdapter() {
        // Resetting both counters here lets a reload after a deletion start again from the first
        // ten items.
        page = 0;
        endReached = false;

        adapter = new FavoriteServicesAdapter(context,this);
        view.setAdapter(adapter);
    }

    void removeSelectedService() {
        view.setProgressVisible(true);
        disposables.add(removeFavorite(selectedServiceId));
    }

    private void onRemoveSuccess(int serviceId) throws Exception {
        view.setProgressVisible(false);
        // The local favourite record is removed only after the server confirms the removal.
        new DataBaseQuery().removeFavoriteService(serviceId);
        view.onDeleteSuccess();
    }

    private void onRemoveError(Throwable err) throws Exception {
        view.showMessage(err.getMessage());
        view.setProgressVisible(false);
        // onDialogCancel is reused here to clear the blur after a failed removal.
        view.onDialogCancel();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        initAdapter();
        loadNextPage();

        // Registered after the first request, so scrolling to the end fetches further pages
        // through loadMoreIfNotEnded.
        view.setLoadNextPageListener(() -> loadMoreIfNotEnded());
    }

    @Override
    public void onDeleteRequested(int serviceID) {
        this.selectedServiceId = serviceID;
        view.showDeleteConfirmation();
    }
}
