/*
 * Shows one search-result row. The constructor binds the row's views, and bindService fills them
 * from values the adapter prepared and stores the provider id. A click on the row opens that
 * provider's screen and finishes the current activity.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.app.Activity;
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

public class SearchServiceListHolder extends RecyclerView.ViewHolder {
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
    TextView  officeNameTextView;

    /**
     * Replaced on each bindService call, so a recycled row's click opens the provider of the
     * service it currently shows.
     */
    private int providerId;

    /**
     * Must be an Activity, because the click handler casts it in order to finish it.
     */
    private Context context;

    SearchServiceListHolder(View v, Context context) {
        super(v);
        this.context = context;
        ButterKnife.bind(this, v);
    }

    public void bindService(int providerId, String title, String pictureUrl, String price, String providerPictureURL, String providerName, int serviceRate, String officeName) {

        this.providerId = providerId;

        serviceTilteTextView.setText(title);

        // An empty URL means the adapter found no picture, so the default background drawable is
        // loaded instead. The URL must not be null, because its length is read.
        if (pictureUrl.length() > 0) {
            LoadImageHelper.loadImageFit(context, headerPictureImageView, pictureUrl, R.drawable.feature_background);
        } else {
            LoadImageHelper.loadImageResource(context, headerPictureImageView, R.drawable.feature_background, R.drawable.feature_background);
        }

        // serviceRate arrives already halved by the adapter. The bar only displays it and accepts
        // no user input.
        serviceRatingBar.setRating(serviceRate);
        serviceRatingBar.setClickable(false);
        serviceRatingBar.setIsIndicator(true);

        // Same fallback for an empty URL, using the avatar drawable.
        if (providerPictureURL.length() > 0) {
            LoadImageHelper.loadImageFit(context, providerPictureImageView, providerPictureURL, R.drawable.profilepicture_avatar);
        } else {
            LoadImageHelper.loadImageResource(context, providerPictureImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);
        }

        priceTextView.setText(price);
        providerNameTextView.setText(providerName);
        officeNameTextView.setText(officeName);
    }

    @OnClick(R.id.serviceRowItemConstraintLayout)
    void serviceRowItemConstraintLayout() {
        // Opens the provider screen for the stored id and then finishes the hosting activity, so
        // going back does not return to these results.
        context.startActivity(ProviderActivity.newIntent(context, providerId));
        ((Activity)context).finish();
    }

}
