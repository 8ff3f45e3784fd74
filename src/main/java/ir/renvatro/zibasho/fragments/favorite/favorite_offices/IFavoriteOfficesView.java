/*
 * View contract for favorite offices: list paging from GetInfiniteListDataView, plus delete-dialog
 * and delete-success callbacks.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IFavoriteOfficesView extends GetInfiniteListDataView {
    void onDeleteOfficeSuccess();

    void showDeleteDialog();

    /**
     * Removes the blur that showDeleteDialog applied.
     */
    void onDialogCancel();
}
