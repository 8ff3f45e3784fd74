/*
 * View holder for a slide with several features, shown in an auto-cycling SliderLayout with a
 * custom page indicator. bind clears the previous pages, then builds one CustomSliderView per
 * feature. Each page's Bundle carries the feature's type, reference id, localized title and
 * localized description under the four key fields. A page tap reads that Bundle back to choose a
 * screen or web link, and scrolling copies the current page's title into the title view.
 * startSlider and stopSlider switch auto-cycling, and FeatureAdapter calls them for every bound
 * holder.
 */
package ir.renvatro.zibasho.fragments.features.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.feature_campaign.FeatureCampaignActivity;
import ir.renvatro.zibasho.activities.feature_offices.FeatureOfficesActivity;
import ir.renvatro.zibasho.activities.feature_providers.FeatureProvidersActivity;
import ir.renvatro.zibasho.activities.feature_services.FeatureServicesActivity;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.enums.FeatureType;
import ir.renvatro.zibasho.model.Feature;
import ir.renvatro.zibasho.utils.MultiLanguageJsonParser;
import ir.renvatro.zibasho.utils.ssl_helper.PicassoHelperKt;
import ir.renvatro.zibasho.view.CustomSliderView;

import java.util.List;

public class FeaturesSliderHolder extends RecyclerView.ViewHolder implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Keys for the per-page Bundle. bind writes them, and onSliderClick and onPageScrolled read
     * them, so the three must stay in step.
     */
    private final String typeKey = "type";
    private final String referenceKey = "referenceID";
    private final String titleKey = "title";
    private final String descriptionKey = "description";

    private SliderLayout slider;
    private PagerIndicator indicator;
    private Context context;
    private TextView titleView;

    FeaturesSliderHolder(View view, Context context) {
        super(view);
        this.context = context;

        // findViewById returns null if an id is absent from the inflated layout.
        slider = view.findViewById(R.id.slider_main);
        titleView = view.findViewById(R.id.titleTextView);
        indicator = view.findViewById(R.id.custom_indicator);
    }

    private void openUrl(String url) {
        // Parsed, rebuilt and parsed again, then opened by any activity that handles ACTION_VIEW;
        // the string is the page's description.
        Uri webpage = Uri.parse(url);
        String urlString = webpage.buildUpon().build().toString();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
    }

    private void openCampaign(int referenceId) {
        context.startActivity(FeatureCampaignActivity.createIntent(context, referenceId));
        // Stops only this holder's slider, whereas the image holder stops every slider through the
        // adapter.
        slider.stopAutoCycle();
    }

    private void openOffice(int referenceId) {
        stopSlider();
        context.startActivity(OfficeActivity.createIntent(context, referenceId));
    }

    private void openOffices(int referenceId, String title, String description) {
        context.startActivity(FeatureOfficesActivity.createIntent(context, referenceId, title, description));
        slider.stopAutoCycle();
    }

    private void openProvider(int referenceId) {
        stopSlider();
        context.startActivity(ProviderActivity.newIntent(context, referenceId));
    }

    private void openProviders(int referenceId, String title, String description) {
        context.startActivity(FeatureProvidersActivity.newIntent(context, referenceId, title, description));
        stopSlider();
    }

    private void openServices(int referenceId, String title, String description) {
        context.startActivity(FeatureServicesActivity.createIntent(context, referenceId, title, description));
        stopSlider();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        // The Bundle is reread for each comparison, and a type matching no branch does nothing.
        // Example: a page bundled with the Offices type value and reference 12 opens
        // FeatureOfficesActivity with 12 and that page's title and description.
        if (slider.getBundle().getInt(typeKey) == FeatureType.Campaign.getValue())
            openCampaign(slider.getBundle().getInt(referenceKey));
        else if (slider.getBundle().getInt(typeKey) == FeatureType.Office.getValue())
            openOffice(slider.getBundle().getInt(referenceKey));
        else if (slider.getBundle().getInt(typeKey) == FeatureType.Provider.getValue())
            openProvider(slider.getBundle().getInt(referenceKey));
        else if (slider.getBundle().getInt(typeKey) == FeatureType.Offices.getValue())
            openOffices(slider.getBundle().getInt(referenceKey), slider.getBundle().getString(titleKey), slider.getBundle().getString(descriptionKey));
        else if (slider.getBundle().getInt(typeKey) == FeatureType.Providers.getValue())
            openProviders(slider.getBundle().getInt(referenceKey), slider.getBundle().getString(titleKey), slider.getBundle().getString(descriptionKey));
        else if (slider.getBundle().getInt(typeKey) == FeatureType.Services.getValue())
            openServices(slider.getBundle().getInt(referenceKey), slider.getBundle().getString(titleKey), slider.getBundle().getString(descriptionKey));
        else if (slider.getBundle().getInt(typeKey) == FeatureType.URL.getValue())
            openUrl(slider.getBundle().getString(descriptionKey));
    }

    void bind(List<Feature> features, int featureSlideId){
        // Clearing first matters because holders are recycled; without it a rebound holder would
        // keep the previous slide's pages.
        slider.removeAllSliders();
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        slider.setCustomIndicator(indicator);
        // Registers this holder for page changes so the title view follows the visible page.
        slider.addOnPageChangeListener(this);

        for (int i = 0; i < features.size(); i++) {

            String imageUrl;

            // Same rule as FeatureAdapter: slide ID 7 takes each feature's picture path, and any
            // other ID takes its picture URL.
            if (featureSlideId == 7)
                imageUrl = features.get(i).getPicturePath();
            else
                imageUrl = features.get(i).getPictureURL();

            CustomSliderView customSliderView = new CustomSliderView(context);
            customSliderView
                    .image(imageUrl)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this)
                    .setPicasso(PicassoHelperKt.createPicasso(context));

            // A fresh Bundle per page holds what onSliderClick and onPageScrolled later need.
            // Example: three features give three pages, each with its own type, reference id,
            // title and description.
            customSliderView.bundle(new Bundle());
            customSliderView.getBundle().putInt(typeKey, features.get(i).getType());
            customSliderView.getBundle().putInt(referenceKey, features.get(i).getReferenceID());
            customSliderView.getBundle().putString(titleKey, MultiLanguageJsonParser.getLocalizedText(features.get(i).getTitleMultiLanguage()));
            customSliderView.getBundle().putString(descriptionKey, MultiLanguageJsonParser.getLocalizedText(features.get(i).getDescriptionMultiLanguage()));

            slider.addSlider(customSliderView);
        }
    }

    /**
     * Called for every bound holder by FeatureAdapter.startSliders. stopSlider is likewise
     * reached from stopSliders and from the open methods.
     */
    void startSlider(){
        slider.startAutoCycle();
    }

    void stopSlider(){
        slider.stopAutoCycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        BaseSliderView currentSlider = slider.getCurrentSlider();
        // Reads the title from the slider the layout reports as current rather than from position,
        // so the text follows the visible page during a scroll.
        titleView.setText(currentSlider.getBundle().getString(titleKey));
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageSelected(int position) { }

}
