/*
 * View contract for the favorites screen, adding the delete confirmation steps to the infinite
 * list view calls.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFavoriteProvidersView extends GetInfiniteListDataView{

    void showDeleteConfirmation();

    /**
     * Removes the blur that showDeleteConfirmation applied.
     */
    void onDialogCancel();

    void onDeleteSuccess();
}
