/*
 * Drives the favorite providers screen by calling the server and telling the view what to show.
 * onAttach starts over with a new adapter, page 0, the first fetch and the next-page hook. Each
 * non-empty fetch appends to the adapter and advances page, while an empty one sets endReached so
 * that later scroll requests are ignored. Deleting takes two steps. onDeleteFavorite records the
 * id and asks for confirmation. deleteSelectedProvider then calls the server, and on success it
 * also removes the id from the local database before telling the view.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.model.Provider;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

/**
 * Pages favorites ten at a time and deletes one provider after the user confirms.
 * selectedProviderId holds the row awaiting confirmation.
 */
public class FavoriteProvidersPresenter extends PresenterBase implements DeleteFovoriteProviderListener {
    private IFavoriteProvidersView view;
    private FavoriteProvidersAdapter adapter;
    private int page = 0;
    /**
     * Set once a fetch returns no rows; only resetAdapter clears it.
     */
    private boolean endReached = false;
    private Context context;

    private int selectedProviderId;
    private int clientId;

    private void resetAdapter() {
        page = 0;
        endReached = false;
        // Replacing the adapter is how earlier pages are dropped, since the adapter only appends.
        adapter=new FavoriteProvidersAdapter(context, this);
        view.setAdapter(adapter);
    }

    private Disposable removeFavorite(int providerId) {
        return ServerAPIHelper.getInstance().removeClientFavoriteProvider(clientId, providerId)
                .subscribe(() -> onRemoveSuccess(providerId), this::onRemoveError);
    }

    private Disposable fetchFavorites(int offset) {
        return ServerAPIHelper.getInstance().getClientFavoriteProviders(clientId, offset, 10)
                .subscribe(this::onFavoritesLoaded, this::onFetchError);
    }

    private void onRemoveSuccess(int providerId) throws Exception {
        this.view.setProgressVisible(false);
        // The local database is updated only after the server reports success, so a failed call
        // leaves it untouched.
        new DataBaseQuery().removeFavoriteProvider(providerId);
        this.view.onDeleteSuccess();
    }

    private void onRemoveError(Throwable throwable) throws Exception {
        this.view.showMessage(throwable.getMessage());
        this.view.setProgressVisible(false);
        this.view.onDialogCancel();
    }

    private void loadPage() {
        view.setProgressVisible(true);
        // The offset is page times ten, matching the page size of 10 in fetchFavorites. For
        // example, page 2 asks for rows 20 to 29.
        disposables.add(fetchFavorites(page * 10));
    }

    private void onFavoritesLoaded(List<Provider> providers) throws Exception {
        view.setProgressVisible(false);
        if (providers.size() > 0) {
            page++;
            adapter.addProviders(providers);
            view.setLoadingIndicator(false);
        } else {
            endReached = true;
        }
    }

    private void onFetchError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void loadNextPageIfNotEnded() {
        if (!endReached)
            loadPage();
    }

    FavoriteProvidersPresenter(Context context, IFavoriteProvidersView view) {
        this.view = view;
        this.context = context;
        clientId = DataStorageHelper.getInstance().getClientId();
    }

    @Override
    public void onDeleteFavorite(int providerId) {
        // Only the latest id is kept, so a later tap before confirming replaces it.
        selectedProviderId = providerId;
        view.showDeleteConfirmation();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        resetAdapter();
        loadPage();
        view.setLoadNextPageListener(this::loadNextPageIfNotEnded);
    }

    void deleteSelectedProvider() {
        view.setProgressVisible(true);
        disposables.add(removeFavorite(selectedProviderId));
    }
}
