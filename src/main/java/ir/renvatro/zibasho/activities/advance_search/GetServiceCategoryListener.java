/*
 * Callback that reports a chosen category's title and id to the search.
 */
package ir.renvatro.zibasho.activities.advance_search;

public interface GetServiceCategoryListener {
    void onServiceCategorySelected(String title, int categoryId);
}
