/*
 * Callback for when a category is opened to show its child categories.
 */
package ir.renvatro.zibasho.activities.advance_search;

public interface GetChildServiceCategoryListener {
    void onChildCategorySelected(int parentCategoryId);
}
