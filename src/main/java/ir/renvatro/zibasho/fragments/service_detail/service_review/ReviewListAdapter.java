/*
 * Holds the growing list of reviews for a service and binds each one to a ReviewListHolder,
 * filling in a fallback name and a formatted date.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.ClientReview;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;

import java.util.ArrayList;
import java.util.List;

public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ClientReview> reviews;
    private Context context;

    public ReviewListAdapter(Context context) {
        this.context = context;
        reviews = new ArrayList<>();
    }

    /**
     * Pages are appended, never replaced, and the whole list is redrawn after each page.
     */
    public void addReviews(List<ClientReview> reviewsList) {
        reviews.addAll(reviewsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ReviewListHolder holder = (ReviewListHolder) viewHolder;
        ClientReview review = reviews.get(viewHolder.getAdapterPosition());
        // A null full name falls back to the localized withoutName string; an empty name is shown
        // as it is.
        String clientName = review.getClientFullName() == null ? context.getResources().getString(R.string.withoutName) : review.getClientFullName();
        String date = GetDateByFormatLocale.formatDateMillis(review.getCreateDateTime());
        // Integer division halves the rate before it reaches the rating bar, so 9 becomes 4 and 1
        // becomes 0.
        holder.bindReview(review.getRate()/2, clientName, date, review.getDescription(), review.getProfilePictureURL());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.client_review_list_items, viewGroup, false);
        return new ReviewListHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any animation left on a row as it leaves the screen, so a recycled row does not
        // resume it.
        holder.itemView.clearAnimation();
    }


}
