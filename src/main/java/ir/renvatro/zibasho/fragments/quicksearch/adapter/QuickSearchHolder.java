/*
 * Shows one result row. The constructor binds the row's views, and bind fills the text, the
 * read-only rating and the two images, and stores the provider id. Each image loads from its URL
 * when the URL is non-empty and otherwise shows a default drawable. Tapping the header picture
 * opens ProviderActivity for the stored provider.
 */
package ir.renvatro.zibasho.fragments.quicksearch.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.utils.LoadImageHelper;

public class QuickSearchHolder extends RecyclerView.ViewHolder {
    private Context context;
    @BindView(R.id.headerPictureImageView)
    ImageView headerPictureImageView;
    @BindView(R.id.serviceTitleTextView)
    TextView serviceTilteTextView;
    @BindView(R.id.providerNameTextView)
    TextView providerNameTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.serviceRatingBar)
    RatingBar serviceRatingBar;
    @BindView(R.id.providerPictureImageView)
    CircleImageView providerPictureImageView;
    @BindView(R.id.officeNameTextView)
    TextView officeNameTextView;

    /**
     * Overwritten by every bind and read by onClick.
     */
    private int providerId;

    QuickSearchHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;

        ButterKnife.bind(this, itemView);
    }

    public void bind(int providerId,
                     String serviceTitle,
                     String headerPictureUrl,
                     String price,
                     String providerPictureUrl,
                     String providerName,
                     int serviceRating,
                     String officeName) {

        this.providerId = providerId;

        serviceTilteTextView.setText(serviceTitle);

        // The adapter sends "" when the service has no pictures, so that case falls back to the
        // default drawable.
        if (headerPictureUrl.length() > 0) {
            LoadImageHelper.loadImageFit(context, headerPictureImageView, headerPictureUrl, R.drawable.feature_background);
        } else {
            LoadImageHelper.loadImageResource(context, headerPictureImageView, R.drawable.feature_background, R.drawable.feature_background);
        }

        serviceRatingBar.setRating(serviceRating);
        serviceRatingBar.setClickable(false);
        // As an indicator, the bar is read-only, so touches cannot change the shown rating.
        serviceRatingBar.setIsIndicator(true);

        if (providerPictureUrl.length() > 0) {
            LoadImageHelper.loadImageFit(context, providerPictureImageView, providerPictureUrl, R.drawable.profilepicture_avatar);
        } else {
            LoadImageHelper.loadImageResource(context, providerPictureImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);
        }

        priceTextView.setText(price);

        providerNameTextView.setText(providerName);

        officeNameTextView.setText(officeName);
    }

    @OnClick(R.id.headerPictureImageView)
    public void onClick() {
        // providerId is whatever the last bind set, so a recycled holder opens the row it currently
        // shows.
        context.startActivity(ProviderActivity.newIntent(context, providerId));
    }
}
