/*
 * Hooks a RecyclerView's scroll callback to detect the last item and invoke one listener, using
 * the loading flag as a latch that the caller opens again; isAtEnd decides what "the end" means
 * for the attached layout manager.
 */
package ir.renvatro.zibasho.view.custom_recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports when the user scrolls to its last item, for paged lists. Reporting
 * sets the loading flag, and no further report comes until setLoading(false) clears it: the
 * listener, or the presenter once the next page has arrived, clears it.
 */
public class MyRecyclerView extends RecyclerView {

    public interface OnEndScrollListener {
        void onEndScroll();
    }

    /**
     * At most one listener is held, and while it is null no end event is ever sent.
     */
    private OnEndScrollListener endScrollListener;
    /**
     * True from the moment an end event is sent until setLoading(false) is called, so repeated
     * scroll callbacks near the end produce only one request.
     */
    private boolean loading;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the previous listener.
     */
    public void setEndScrollListener(OnEndScrollListener endScrollListener) {
        this.endScrollListener = endScrollListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // dx and dy are both 0 after a layout pass; only a real scroll asks for more.
        if ((dx == 0 && dy == 0) || loading || endScrollListener == null || !isAtEnd())
            return;
        // The flag is set before the listener runs, so a scroll that the listener itself triggers
        // does not fire a second request.
        loading = true;
        endScrollListener.onEndScroll();
    }

    private boolean isAtEnd() {
        Adapter adapter = getAdapter();
        // A missing or empty adapter never counts as the end, so an empty list never asks for a
        // next page.
        if (adapter == null || adapter.getItemCount() == 0)
            return false;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        // Other layout managers count as at the end only when the list can scroll forward in
        // neither direction.
        return !canScrollVertically(1) && !canScrollHorizontally(1);
    }
}
