/*
 * RecyclerView adapter over a list of FeatureSlide. It picks a slider row for slides with more
 * than one feature and a single-image row otherwise. Slides are added only through addSlides,
 * which refreshes the whole list. Slider holders are remembered as they are bound, so startSliders
 * and stopSliders can switch auto-cycling for all of them. Image holders receive the adapter
 * itself so their clicks can stop those sliders.
 */
package ir.renvatro.zibasho.fragments.features.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Feature;
import ir.renvatro.zibasho.model.FeatureSlide;
import ir.renvatro.zibasho.utils.MultiLanguageJsonParser;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Appended to only by addSlides; adapter positions index straight into it.
     */
    private List<FeatureSlide> slides = new ArrayList<>();
    /**
     * Every slider holder that has been bound, kept so startSliders and stopSliders can reach
     * all of them.
     */
    private List<FeaturesSliderHolder> sliderHolders = new ArrayList<>();
    private Context context;

    public FeatureAdapter(Context context) {
        this.context = context;
    }

    public void addSlides(List<FeatureSlide> list) {
        slides.addAll(list);
        notifyDataSetChanged();
    }

    public void startSliders(){
        for (FeaturesSliderHolder sliderHolder : sliderHolders)
            sliderHolder.startSlider();
    }

    public void stopSliders(){
        for (FeaturesSliderHolder sliderHolder : sliderHolders)
            sliderHolder.stopSlider();
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a slide with 3 features is type 1 (slider) and one with exactly 1 is type 2
        // (image). A slide with no features also gets type 2, and its image row then reads feature
        // 0, so each slide needs at least one feature.
        if (slides.get(position).getFeatures().size() > 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Any view type other than 1 yields an image holder.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.slider_features_list_items, viewGroup, false);
            return new FeaturesSliderHolder(view, context);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.image_features_list_items, viewGroup, false);
            return new FeaturesImageHolder(view, context, this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation on rows that leave the window.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof FeaturesSliderHolder) {
            FeaturesSliderHolder sliderHolder = (FeaturesSliderHolder) holder;

            // contains keeps a recycled holder from being listed twice when it is rebound; the
            // list only grows in this code.
            if (!sliderHolders.contains(sliderHolder))
                sliderHolders.add(sliderHolder);
            sliderHolder.bind(
                    slides.get(holder.getAdapterPosition()).getFeatures(),
                    slides.get(holder.getAdapterPosition()).getFeatureSlideID()
            );
        }

        if (holder instanceof FeaturesImageHolder) {
            FeaturesImageHolder imageHolder = (FeaturesImageHolder) holder;

            // Image rows show only the first feature of the slide.
            Feature feature = slides.get(holder.getAdapterPosition()).getFeatures().get(0);

            String imageUrl;

            // Slide ID 7 takes the picture path instead of the picture URL, the same rule the
            // slider holder applies per page.
            if (slides.get(holder.getAdapterPosition()).getFeatureSlideID() == 7)
                imageUrl = feature.getPicturePath();
            else
                imageUrl = feature.getPictureURL();

            // The localized description goes into the holder's url parameter, which it later uses
            // as the link for URL-type taps.
            imageHolder.bind(
                    feature.getReferenceID(),
                    feature.getType(),
                    MultiLanguageJsonParser.getLocalizedText(feature.getTitleMultiLanguage()),
                    MultiLanguageJsonParser.getLocalizedText(feature.getDescriptionMultiLanguage()),
                    imageUrl
            );
        }
    }
}
