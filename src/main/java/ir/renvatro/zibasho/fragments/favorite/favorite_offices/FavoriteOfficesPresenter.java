/*
 * Drives the favorite-offices screen. It loads the client's favorites from the server ten at a
 * time, appends each page to an adapter, and removes an office once the user confirms. onAttach
 * resets paging, builds a fresh adapter, fetches the first page and registers loadMoreIfNotDone
 * for end-of-scroll. Deleting takes two steps: deleteOffice remembers the id and asks for the
 * dialog, then removeSelectedOffice sends the request, updates the local database and tells the
 * view. Each subscription goes into the inherited disposables.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class FavoriteOfficesPresenter extends PresenterBase implements DeleteFovoriteOfficeListener {

    private IFavoriteOfficesView view;
    private Context context;
    private FavoriteOfficesAdapter adapter;

    /**
     * Counts the non-empty pages received; the next request skips page * 10 offices.
     */
    private int page = 0;
    /**
     * Set by the first empty page; after that, reaching the end of the list requests nothing.
     */
    private boolean allPagesLoaded = false;
    private int clientId;
    /**
     * Holds the id between the delete tap and the dialog's accept, so only the last tapped office
     * is removed.
     */
    private int selectedOfficeId;

    FavoriteOfficesPresenter(Context context, IFavoriteOfficesView view) {
        this.view = view;
        this.context = context;
        clientId = DataStorageHelper.getInstance().getClientId();
    }

    @Override
    public void deleteOffice(int officeId) {
        selectedOfficeId = officeId;
        view.showDeleteDialog();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        resetAndShowAdapter();
        loadNextPage();
        view.setLoadNextPageListener(this::loadMoreIfNotDone);
    }

    private void resetAndShowAdapter() {
        page = 0;
        allPagesLoaded = false;
        adapter = new FavoriteOfficesAdapter(context, this);
        view.setAdapter(adapter);
    }

    private Disposable fetchFavoriteOffices(int skip) {
        // The page size of 10 here must match the multiplier in loadNextPage's skip.
        return ServerAPIHelper.getInstance().getClientFavoriteOffices(clientId, skip, 10)
                .subscribe(this::onOfficesLoaded, this::onFetchError);
    }

    private void loadNextPage() {
        view.setProgressVisible(true);
        // For example, after two full pages page is 2, so skip is 20 and offices 21 to 30 are
        // requested.
        disposables.add(fetchFavoriteOffices(page * 10));
    }

    private void onOfficesLoaded(List offices) throws Exception {
        view.setProgressVisible(false);
        // An empty page marks the end and leaves page unchanged; a non-empty one advances page and
        // is appended to the adapter.
        if (offices.size() > 0) {
            page++;
            adapter.addOffices(offices);
            view.setLoadingIndicator(false);
        } else {
            allPagesLoaded = true;
        }
    }

    private void onFetchError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void loadMoreIfNotDone() {
        // Once allPagesLoaded is set, scroll events are ignored until onAttach resets it.
        if (!allPagesLoaded) loadNextPage();
    }

    void removeSelectedOffice() {
        view.setProgressVisible(true);
        disposables.add(removeFavoriteRequest(selectedOfficeId));
    }

    private Disposable removeFavoriteRequest(int officeId) {
        return ServerAPIHelper.getInstance().removeClientFavoriteOffice(clientId, officeId)
                .subscribe(() -> onRemoveSuccess(officeId), this::onRemoveError);
    }

    private void onRemoveSuccess(int officeId) throws Exception {
        view.setProgressVisible(false);
        // The local favorites record is removed only after the server confirms the removal.
        new DataBaseQuery().removeFavoriteOffice(officeId);
        view.onDeleteOfficeSuccess();
    }

    private void onRemoveError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
        // Removes the blur, returning the screen to its normal look after the failed request.
        view.onDialogCancel();
    }
}
