/*
 * Search-screen callbacks, added to the infinite-list view contract, that switch between the
 * empty-state message and the results.
 */
package ir.renvatro.zibasho.fragments.quicksearch;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface ISearchView extends GetInfiniteListDataView {
    void showEmptyState();

    void hideNoResult();

    void showResults();
}
