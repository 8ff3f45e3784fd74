/*
 * Screen contract for service details, adding a review-submitted callback.
 */
package ir.renvatro.zibasho.activities.service_detail;

import ir.renvatro.zibasho.common.ViewBase;

public interface IServiceDetailView extends ViewBase {

    void onReviewSubmitted();

}
