/*
 * Extends the infinite-list view contract with the confirm, cancel and success steps the presenter
 * drives when deleting a favourite.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_services;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFavoriteServicesView extends GetInfiniteListDataView {

    void showDeleteConfirmation();

    /**
     * Removes the blur that showDeleteConfirmation applied.
     */
    void onDialogCancel();

    void onDeleteSuccess();

}
