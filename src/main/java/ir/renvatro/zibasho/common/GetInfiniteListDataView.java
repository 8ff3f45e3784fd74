/*
 * Adds to ViewBase the three calls a paged list needs: receiving its adapter, receiving the page
 * listener, and switching the loading indicator.
 */
package ir.renvatro.zibasho.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen with a paged list: the presenter hands it the adapter and the next-page listener, and
 * clears the loading flag once a page has arrived.
 */
public interface GetInfiniteListDataView extends ViewBase {
    void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter);

    void setLoadNextPageListener(LoadNextPageListener loadNextPageListener);

    void setLoadingIndicator(boolean active);
}
