/*
 * Sends a user's rating and text for one service to the server and reports the outcome to the
 * view. submitReview shows progress and tracks the subscription. On success the presenter hides
 * progress and calls onReviewSubmitted; on failure it shows the error message and then hides
 * progress.
 */
package ir.renvatro.zibasho.activities.service_detail;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

public class ServiceDetailPresenter extends PresenterBase {

    private Context context;

    private IServiceDetailView view;

    private int serviceId;

    ServiceDetailPresenter(Context context, IServiceDetailView view, int serviceId) {
        this.context = context;
        this.view = view;
        this.serviceId = serviceId;
    }

    void submitReview(int rating, String description){
        view.setProgressVisible(true);
        disposables.add(saveReview(rating, description));
    }

    private Disposable saveReview(int rating, String description) {
        // The client id is read at each submission, not at construction.
        int userId = DataStorageHelper.getInstance().getClientId();
        return ServerAPIHelper.getInstance().saveServiceReview(userId, serviceId, rating, description)
                .subscribe(this::onReviewSaved, this::onReviewError);
    }

    private void onReviewSaved() throws Exception {
        view.setProgressVisible(false);
        view.onReviewSubmitted();

    }

    private void onReviewError(Throwable e) throws Exception {
        view.showMessage(e.getMessage());
        view.setProgressVisible(false);
    }
}
