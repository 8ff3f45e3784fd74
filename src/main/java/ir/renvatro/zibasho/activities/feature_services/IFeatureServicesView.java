/*
 * View contract for the feature-services screen: adds no-result reporting, a category adapter and
 * switching to the service list.
 */
package ir.renvatro.zibasho.activities.feature_services;

import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFeatureServicesView extends GetInfiniteListDataView {
    void showNoResults();
    void setCategoryAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter);
    void showFeatureList();
}
