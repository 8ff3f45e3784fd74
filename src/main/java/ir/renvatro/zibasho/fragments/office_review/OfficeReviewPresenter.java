/*
 * Loads an office's reviews ten at a time and appends them to a ReviewListAdapter shown by the
 * view. onAttach installs a new adapter, requests the first page and registers loadMoreIfAvailable
 * as the scroll-end listener. Each reply hides the progress bar, and an empty or null reply marks
 * the end so that later scrolls request nothing.
 */
package ir.renvatro.zibasho.fragments.office_review;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.fragments.service_detail.service_review.ReviewListAdapter;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class OfficeReviewPresenter extends PresenterBase {

    private Activity activity;
    private IOfficeReviewView view;
    private ReviewListAdapter adapter;
    private int referenceId;
    /**
     * Counts pages received. It advances only on a non-empty reply, so after an error the next
     * request retries the same offset.
     */
    private int page = 0;
    private final int pageSize = 10;
    private boolean reachedEnd = false;

    OfficeReviewPresenter(Activity activity, IOfficeReviewView view, int referenceId) {
        this.activity = activity;
        this.view = view;
        this.referenceId = referenceId;
    }

    @Override
    public void onAttach() {
        adapter = new ReviewListAdapter(activity);
        view.setAdapter(adapter);
        loadNextPage();
        view.setLoadNextPageListener(this::loadMoreIfAvailable);
    }

    private void loadNextPage() {
        view.setProgressVisible(true);
        // Keeps the subscription in the inherited disposables so it can be disposed with the
        // others. For example, with page 2 the request starts at record 20 and asks for 10.
        disposables.add(requestReviews(page * pageSize));
    }

    private Disposable requestReviews(int firstRecordNumber) {
        return ServerAPIHelper.getInstance().getOfficeReview(referenceId, firstRecordNumber, pageSize)
                .subscribe(this::onReviewsLoaded, this::onReviewError);
    }

    private void onReviewsLoaded(List reviews) throws Exception {
        if (reviews != null && reviews.size() > 0) {
            page++;
            adapter.addReviews(reviews);
            view.setLoadingIndicator(false);
        } else {
            reachedEnd = true;
        }

        view.setProgressVisible(false);
    }

    private void onReviewError(Throwable e) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(e.getMessage());
    }

    private void loadMoreIfAvailable() {
        if (!reachedEnd) {
            loadNextPage();
        }
    }
}
