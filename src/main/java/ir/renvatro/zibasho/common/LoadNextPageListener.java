/*
 * A single-method callback, so a lambda or a method reference can implement it.
 */
package ir.renvatro.zibasho.common;

/**
 * Asked for the next page when a paged list is scrolled to its end.
 */
public interface LoadNextPageListener {
    void onLoadNextPage();
}
