/*
 * Row holder for one review: it binds the widgets from the row layout once on creation and fills
 * them on each bind.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_review;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.utils.LoadImageHelper;

public class ReviewListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.clientReviewRatingBar)
    RatingBar ratingBar;
    @BindView(R.id.clientPictureImageView)
    ImageView clientPictureImageView;
    @BindView(R.id.clientNameTextView)
    TextView clientNameTextView;
    @BindView(R.id.dateReviewTextView)
    TextView dateReviewTextView;
    @BindView(R.id.descriptionReviewTextView)
    TextView descriptionReviewTextView;

    ReviewListHolder(View itemView) {
        super(itemView);
        // Binding in the constructor lets bindReview assume that all five widgets are present.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called on every bind and resets every field, which keeps recycled rows from showing the
     * previous review's values.
     */
    public void bindReview(int rate, String clientName, String dateCreateReview, String description,String profilePictureUrl) {
        // The rate arrives already halved by the adapter.
        ratingBar.setRating(rate);
        // The bar only displays the rate; as an indicator it ignores touches.
        ratingBar.setClickable(false);
        ratingBar.setIsIndicator(true);
        clientNameTextView.setText(clientName);
        dateReviewTextView.setText(dateCreateReview);
        descriptionReviewTextView.setText(description);
        // A non-empty URL uses loadImage and an empty one shows the avatar drawable. A null
        // profilePictureUrl throws here.
        if (profilePictureUrl.length()>0)
            LoadImageHelper.loadImage(itemView.getContext(),clientPictureImageView,profilePictureUrl,R.drawable.profilepicture_avatar);
        else
            LoadImageHelper.loadImageResource(itemView.getContext(), clientPictureImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);

    }

}
