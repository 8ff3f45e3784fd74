/*
 * View for the campaign screen: infinite-list callbacks plus display of the discount, title and
 * description.
 */
package ir.renvatro.zibasho.activities.feature_campaign;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFeatureChampionView extends GetInfiniteListDataView {
    void showCampaignInfo(String discount, String title, String description);
}
