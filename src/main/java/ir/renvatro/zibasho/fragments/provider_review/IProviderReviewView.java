/*
 * Paged review-list view contract plus a callback for the no-reviews state.
 */
package ir.renvatro.zibasho.fragments.provider_review;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IProviderReviewView extends GetInfiniteListDataView {
    void showNoReviews();
}
