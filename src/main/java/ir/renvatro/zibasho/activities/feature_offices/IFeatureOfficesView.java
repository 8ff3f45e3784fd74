/*
 * View for the offices screen; it adds nothing to the infinite-list view contract.
 */
package ir.renvatro.zibasho.activities.feature_offices;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFeatureOfficesView extends GetInfiniteListDataView {

}
