/*
 * View contract for the paged review list, adding the empty-state callback.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_review;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IServiceReviewView extends GetInfiniteListDataView {
    void showNoReviews();
}
