/*
 * Callback that BooksPresenter implements by forwarding to its view.
 */
package ir.renvatro.zibasho.fragments.books;

public interface FinishActivityListenter {
    void finishActivity();
}
