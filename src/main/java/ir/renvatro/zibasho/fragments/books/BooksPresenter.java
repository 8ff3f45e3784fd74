/*
 * Drives a paged booking list for one status and sort field. startLoading stores the filter and
 * resets paging. Each request then asks the server for ten books at offset page*10 for the stored
 * client id, and appends the results to a BooksAdapter that onAttach hands to the view. The view's
 * end-of-scroll listener calls onLoadMore, which requests more pages until an empty or null result
 * marks the end.
 */
package ir.renvatro.zibasho.fragments.books;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.fragments.books.adapter.BooksAdapter;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class BooksPresenter extends PresenterBase implements FinishActivityListenter {

    private IBooksView view;
    private Activity activity;

    /**
     * Set by an empty or null page. It blocks scroll-triggered loads until startLoading resets it.
     */
    private boolean reachedEnd = false;
    private BooksAdapter adapter;
    /**
     * Count of pages loaded so far. It advances only on a non-empty result, so after an error the
     * next load retries the same offset.
     */
    private int page;
    private int status;
    private int sortField;


    BooksPresenter(Activity activity, IBooksView view) {
        this.activity = activity;
        this.view = view;
        this.adapter = new BooksAdapter(activity, this);
    }

    private void loadNextPage() {
        view.setProgressVisible(true);
        // Example: after two loaded pages, page is 2, so the request starts at offset 20 and asks
        // for 10 items.
        int offset = page * 10;
        // The subscription joins the inherited disposables rather than being dropped.
        disposables.add(requestPage(offset));
    }

    private Disposable requestPage(int offset) {
        int clientId = DataStorageHelper
                .getInstance()
                .getClientId();

        return ServerAPIHelper
                .getInstance()
                .getClientBooks(clientId,
                        status,
                        sortField,
                        offset,
                        10)
                .subscribe(this::onPageLoaded,
                        this::onLoadError);
    }

    private void onPageLoaded(List books) throws Exception {
        view.setProgressVisible(false);

        if (books == null || books.size() <= 0) {
            reachedEnd = true;
            return;
        }

        adapter.addBooks(books);
        page++;
        view.setLoadingIndicator(false);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void onLoadMore() {
        if (!reachedEnd) {
            loadNextPage();
        }
    }

    @Override
    public void onAttach() {
        view.setAdapter(adapter);
        view.setLoadNextPageListener(() -> onLoadMore());
    }

    @Override
    public void finishActivity() {
        view.finishActivity();
    }

    void startLoading(int status, int sortField) {
        this.status = status;
        this.sortField = sortField;
        page = 0;
        reachedEnd = false;
        loadNextPage();
    }

}
