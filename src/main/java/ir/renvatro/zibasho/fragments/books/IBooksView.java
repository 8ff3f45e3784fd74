/*
 * Adds finishActivity to the paging list contract that BooksPresenter drives.
 */
package ir.renvatro.zibasho.fragments.books;

import ir.renvatro.zibasho.common.GetInfiniteListDataView;

public interface IBooksView extends GetInfiniteListDataView {
    void finishActivity();
}
