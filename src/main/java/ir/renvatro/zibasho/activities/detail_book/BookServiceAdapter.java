/*
 * Feeds BookService rows to a RecyclerView. setServices appends items to the internal list and
 * redraws everything. onCreateViewHolder inflates one row layout wrapped in a BookServiceHolder,
 * and onBindViewHolder passes the item at each position to that holder's bind.
 */
package ir.renvatro.zibasho.activities.detail_book;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.BookService;

import java.util.ArrayList;
import java.util.List;

public class BookServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BookService> services = new ArrayList<>();
    private Context context;

    BookServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * get services to show from view
     *
     * @param services - services to show in adapter
     */
    public void setServices(List<BookService> services) {
        // This appends rather than replaces. Two calls with three services each leave six rows.
        this.services.addAll(services);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder in this adapter only ever returns
        // BookServiceHolder.
        BookServiceHolder serviceHolder = (BookServiceHolder) holder;
        serviceHolder.bind(services.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.service_list_basket_items, parent, false);
        return new BookServiceHolder(v, context);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on a row that leaves the window before the row is
        // reused.
        holder.itemView.clearAnimation();
    }
}
