/*
 * View holder for a slide with a single feature. bind stores the feature's reference id, type,
 * title and link text, shows the title and loads the image. Tapping the image dispatches on the
 * stored type to open a campaign, office, provider, office list, provider list, services screen or
 * web link. Every branch except the web link also stops all sliders through the adapter passed in
 * at construction, so auto-cycling pauses while the other screen opens.
 */
package ir.renvatro.zibasho.fragments.features.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.feature_campaign.FeatureCampaignActivity;
import ir.renvatro.zibasho.activities.feature_offices.FeatureOfficesActivity;
import ir.renvatro.zibasho.activities.feature_providers.FeatureProvidersActivity;
import ir.renvatro.zibasho.activities.feature_services.FeatureServicesActivity;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.enums.FeatureType;
import ir.renvatro.zibasho.utils.LoadImageHelper;

public class FeaturesImageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.headerPictureImageView)
    ImageView headerPictureImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    /**
     * Written only by bind and read by the click handlers, so a tap acts on the most recent bind.
     */
    private String title;
    private Context context;
    private int referenceId;
    /**
     * Holds bind's url argument, which FeatureAdapter fills with the localized description. It is
     * the link for URL features and the extra text passed to the list screens.
     */
    private String url;
    private int type;
    private FeatureAdapter adapter;

    FeaturesImageHolder(View itemView, Context context, FeatureAdapter adapter) {
        super(itemView);

        this.context = context;
        this.adapter = adapter;

        // This binding also attaches the header click handler, not just the two view fields.
        ButterKnife.bind(this, itemView);
    }

    private void openUrl() {
        // The string is parsed, rebuilt and parsed again, then handed to whatever activity handles
        // ACTION_VIEW.
        Uri webpage = Uri.parse(url);
        String urlString = webpage.buildUpon().build().toString();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
    }

    private void openCampaign() {
        context.startActivity(FeatureCampaignActivity.createIntent(context, referenceId));
        adapter.stopSliders();
    }

    private void openOffice() {
        context.startActivity(OfficeActivity.createIntent(context, referenceId));
        adapter.stopSliders();
    }

    private void openOffices() {
        context.startActivity(FeatureOfficesActivity.createIntent(context, referenceId, title, url));
        adapter.stopSliders();
    }

    private void openProvider() {
        context.startActivity(ProviderActivity.newIntent(context, referenceId));
        adapter.stopSliders();
    }

    private void openProviders() {
        context.startActivity(FeatureProvidersActivity.newIntent(context, referenceId, title, url));
        adapter.stopSliders();
    }

    private void openServices() {
        context.startActivity(FeatureServicesActivity.createIntent(context, referenceId, title, url));
        adapter.stopSliders();
    }

    void bind(int referenceId, int featureType, String title, String url, String imageUrl) {

        this.title = title;
        this.url = url;
        this.referenceId = referenceId;
        this.type = featureType;

        titleTextView.setText(title);

        // feature_background is passed along as the default drawable for the header image.
        LoadImageHelper.loadImageFit(context, headerPictureImageView, imageUrl, R.drawable.feature_background);
    }

    @OnClick(R.id.headerPictureImageView)
    public void headerPictureImageView() {
        // A type that matches none of these branches makes the tap do nothing.
        if (type == FeatureType.Campaign.getValue())
            openCampaign();

        else if (type == FeatureType.Office.getValue())
            openOffice();

        else if (type == FeatureType.Provider.getValue())
            openProvider();

        else if (type == FeatureType.Offices.getValue())
            openOffices();

        else if (type == FeatureType.Providers.getValue())
            openProviders();

        else if (type == FeatureType.Services.getValue())
            openServices();

        else if (type == FeatureType.URL.getValue())
            openUrl();
    }

}
