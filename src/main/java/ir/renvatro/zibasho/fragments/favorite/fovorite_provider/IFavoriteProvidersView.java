package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

/**
 * View contract for the favorite providers screen.
 */
public interface IFavoriteProvidersView extends GetInfiniteListDataView{

    void showDeleteConfirmation();

    /**
     * Called after both the server and local removal succeed.
     */
    void onDeleteSuccess();
}
