/*
 * Feeds a RecyclerView with Book rows. The adapter holds an append-only list, inflates
 * books_list_items into a BooksHolder for each row, and hands each holder its Book on bind. The
 * Context and FinishActivityListenter given to the constructor are passed to every holder, which
 * uses them when a row is tapped.
 */
package ir.renvatro.zibasho.fragments.books.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.fragments.books.FinishActivityListenter;
import ir.renvatro.zibasho.model.Book;

import java.util.ArrayList;
import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is only appended to by addBooks, so the item count only grows.
     */
    private List<Book> books = new ArrayList<>();
    private Context context;
    private FinishActivityListenter listener;

    public BooksAdapter(Context context, FinishActivityListenter listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BooksHolder(context, LayoutInflater.from(context).inflate(R.layout.books_list_items, viewGroup, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BooksHolder booksHolder = (BooksHolder) holder;
        // The index comes from getAdapterPosition rather than the parameter i.
        booksHolder.bindBook(books.get(holder.getAdapterPosition()));
    }

    public void addBooks(List<Book> books) {
        this.books.addAll(books);
        // notifyDataSetChanged rebinds every row, not just the appended ones, even when the added
        // list is empty.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running item animation when a row leaves the screen, so a recycled view does
        // not come back mid-animation.
        holder.itemView.clearAnimation();
    }
}
