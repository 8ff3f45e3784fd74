/*
 * Pages a provider's reviews from the server, ten at a time, into a ReviewListAdapter. onAttach
 * creates and installs the adapter, requests the first page and registers onScrollEnd. onScrollEnd
 * keeps requesting pages until a null or empty response marks the end.
 */
package ir.renvatro.zibasho.fragments.provider_review;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.fragments.service_detail.service_review.ReviewListAdapter;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class ProviderReviewPresenter extends PresenterBase {

    private int page = 0;
    private boolean reachedEnd = false;
    private int providerId;

    private ReviewListAdapter adapter;
    private IProviderReviewView view;

    ProviderReviewPresenter(Context context, IProviderReviewView view, int providerId) {
        this.view = view;
        this.context = context;
        this.providerId = providerId;
    }

    private void loadNextPage() {
        view.setProgressVisible(true);
        // The offset is page times the page size of 10. After two filled pages, page is 2 and the
        // request starts at 20.
        disposables.add(fetchReviews(this.page * 10));
    }

    private Disposable fetchReviews(int offset) {
        return ServerAPIHelper.getInstance().getProviderReview(providerId, offset,
                10)
                .subscribe(this::onReviewsLoaded, this::onReviewsError);
    }

    private void onReviewsLoaded(List reviews) throws Exception {
        if (reviews != null && reviews.size() > 0) {
            page++;
            adapter.addReviews(reviews);
            view.setLoadingIndicator(false);
        } else {
            // Only a first page that comes back empty means the provider has no reviews.
            if (page == 0)
                view.showNoReviews();
            // Set on any empty page. An error leaves it false and page unchanged, so the next
            // scroll end retries the same offset.
            reachedEnd = true;
        }

        view.setProgressVisible(false);
    }

    private void onReviewsError(Throwable err) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(err.getMessage());
    }

    private void onScrollEnd() {
        if (!reachedEnd)
            loadNextPage();
    }

    @Override
    public void onAttach() {
        adapter = new ReviewListAdapter(context);
        view.setAdapter(adapter);
        loadNextPage();
        view.setLoadNextPageListener(this::onScrollEnd);
    }
}
