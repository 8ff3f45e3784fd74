/*
 * Extends the infinite-list view hooks with empty-search feedback, delete confirmation and delete
 * success for the inbox screen.
 */
package ir.renvatro.zibasho.activities.message_inbox;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IMessageInboxView extends GetInfiniteListDataView {
    void showNoResultsForSearch();

    void showDeleteConfirmation();

    void onDeleteSuccess();
}
