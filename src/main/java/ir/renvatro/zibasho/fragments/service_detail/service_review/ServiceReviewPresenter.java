/*
 * Pages through a service's reviews ten at a time and appends each non-empty page to its own
 * adapter. page counts the pages received, and endReached stops further requests once a page comes
 * back empty or null.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_review;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.model.ClientReview;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class ServiceReviewPresenter extends PresenterBase {

    private IServiceReviewView view;
    private ReviewListAdapter adapter;

    private int page = 0;
    private boolean endReached = false;

    ServiceReviewPresenter(Context context, IServiceReviewView view) {
        this.context = context;
        this.view = view;
        adapter = new ReviewListAdapter(context);
    }

    private void loadPage(int serviceID) {
        view.setProgressVisible(true);
        // The offset counts whole pages received: after two non-empty pages, page is 2, so the
        // request asks for 10 reviews from offset 20.
        disposables.add(requestReviews(page * 10,serviceID));
    }

    private Disposable requestReviews(int offset, int serviceID) {
        return ServerAPIHelper.getInstance().getServiceReviews(serviceID, offset, 10)
                .subscribe(this::onReviewsLoaded, this::onError);
    }

    private void onReviewsLoaded(List<ClientReview> reviewList) throws Exception {
        view.setProgressVisible(false);
        if (reviewList != null && reviewList.size() > 0) {
            page++;
            adapter.addReviews(reviewList);
            view.setLoadingIndicator(false);
        } else {
            // An empty first page means the service has no reviews; an empty later page only ends
            // paging.
            if (page == 0)
                view.showNoReviews();
            endReached = true;
        }
    }

    /**
     * page is left unchanged, so the next scroll retries the same offset.
     */
    private void onError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    private void loadNextPageIfNotEnded(int serviceID) {
        if (!endReached)
            loadPage(serviceID);
    }

    void startPagination(int serviceID){
        loadPage(serviceID);
        // The listener captures serviceID, so later pages always load for the service given here.
        view.setLoadNextPageListener(() -> loadNextPageIfNotEnded(serviceID));
    }

    @Override
    public void onAttach() {
        view.setAdapter(adapter);
    }
}
