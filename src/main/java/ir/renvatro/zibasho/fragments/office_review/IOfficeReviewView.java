/*
 * Adds nothing to GetInfiniteListDataView; it names the view that OfficeReviewPresenter drives.
 */
package ir.renvatro.zibasho.fragments.office_review;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IOfficeReviewView extends GetInfiniteListDataView {
}
