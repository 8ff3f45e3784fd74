/*
 * Adds result, empty-state, selected-category and category-adapter operations to the inherited
 * infinite-list view contract that the presenter drives.
 */
package ir.renvatro.zibasho.activities.advance_search;

import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IAdvanceSearchView  extends GetInfiniteListDataView {
    void showSearchResults ();
    void showEmptyState();
    void showSelectedCategory(String title, int categoryId);
    void setCategoryAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> categoryAdapter);
}
