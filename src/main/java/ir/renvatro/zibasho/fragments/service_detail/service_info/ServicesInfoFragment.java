/*
 * Service detail screen that builds its presenter in onCreateView, starts the load at once, and
 * renders the result as text fields plus an image slider. The presenter calls back through the
 * view interface: setProgressVisible around the request, showServiceInfo on success, and
 * showMessage with the error text on failure. The title from the last result is kept for the share
 * button. Destroying the view hands teardown to the presenter, which holds the pending request's
 * subscription.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.utils.ShareHelper;
import ir.renvatro.zibasho.utils.ssl_helper.PicassoHelperKt;
import ir.renvatro.zibasho.view.CustomSliderView;

import java.util.List;

public class ServicesInfoFragment extends Fragment implements IServiceInfoView {

    /**
     * Read only in onCreateView, so it must be assigned before the view is created; later changes
     * have no effect on the loaded service.
     */
    public int serviceId;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.servicesTypeTextView)
    TextView servicesTypeTextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.normalPriceTextView)
    TextView normalPriceTextView;
    @BindView(R.id.discountedPriceTextView)
    TextView discountedPriceTextView;
    @BindView(R.id.durationTextView)
    TextView durationTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.servicePictureSliderLayout)
    SliderLayout servicePictureSliderLayout;
    @BindView(R.id.servicePictureImageView)
    ImageView servicePictureImageView;
    /**
     * Saved from the last showServiceInfo call for the share text, and empty until then.
     */
    private String serviceTitle = "";
    private ServiceInfoPresenter presenter;

    /**
     * Adds one slide per URL and hides the static image while slides exist. With an empty list no
     * slides are added and the static image keeps its visibility. Slides are appended, so a second
     * call adds to those already present.
     */
    private void setupSlider(List<String> pictureURLs) {
        servicePictureSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        if (pictureURLs.size() > 0) {
            servicePictureImageView.setVisibility(View.INVISIBLE);
            for (int i = 0; i < pictureURLs.size(); i++) {
                String imageUrl = pictureURLs.get(i);
                CustomSliderView sliderView = new CustomSliderView(getContext());
                sliderView
                        .image(imageUrl)
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setPicasso(PicassoHelperKt.createPicasso(getContext()));
                servicePictureSliderLayout.addSlider(sliderView);
            }
        }
    }

    @Override
    public void showServiceInfo(String title, String normalPrice, String discountedPrice, String duration, String serviceType, String description, List<String> servicePictures) {
        serviceTitle=title;
        setupSlider(servicePictures);

        // For example, "45" becomes "45", a space, and then the localized minute string.
        String durationWithMinute = duration + " " + getResources().getString(R.string.minute);

        titleTextView.setText(title);
        servicesTypeTextView.setText(serviceType);
        normalPriceTextView.setText(normalPrice);
        discountedPriceTextView.setText(discountedPrice);
        durationTextView.setText(durationWithMinute);
        descriptionTextView.setText(description);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services_info, container, false);
        ButterKnife.bind(this, view);
        // Built after bind so the presenter's callbacks find the views in place. onAttach shows
        // the progress bar and starts the request right away.
        presenter = new ServiceInfoPresenter(getContext(), this, serviceId);
        presenter.onAttach();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands teardown to the presenter, whose disposables hold the request subscription, once
        // the views are gone.
        presenter.disposeOnDestroy();
    }

    @OnClick(R.id.serviceShareImageView)
    void serviceShareImageView() {
        // Before any result arrives, serviceTitle is empty, so the shared text is the message
        // followed by a space and nothing else.
        String text = getResources().getString(R.string.ShareMessageService) + " " + serviceTitle;
        ShareHelper.shareText(text, getContext());
    }
}
