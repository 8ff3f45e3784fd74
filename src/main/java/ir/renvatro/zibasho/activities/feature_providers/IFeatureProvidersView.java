/*
 * View contract for this screen, adding nothing to GetInfiniteListDataView.
 */
package ir.renvatro.zibasho.activities.feature_providers;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFeatureProvidersView extends GetInfiniteListDataView {
}
