/*
 * Shows one provider, whose id arrives in the "referenceID" intent extra, through a header slider,
 * a name and avatar, and a pager with services, reviews and info tabs. A ProviderInfoPresenter is
 * built in onCreate, and the IProviderView callbacks fill the screen. setupProvider builds the
 * pager, and showProviderInfo stores the title and rating that the reviews tab and the share text
 * use. setFavorite, setNotFavorite and setBasketVisibility keep the icons in step with the
 * isFavorite and basketVisible fields. Writing a review opens an overlay panel over a blurred copy
 * of the content, which the send button, the back arrow or the back key closes.
 */
package ir.renvatro.zibasho.activities.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.basket.BasketActivity;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.fragments.provider_info.ProviderInfoFragment;
import ir.renvatro.zibasho.fragments.provider_review.ProviderReviewFragment;
import ir.renvatro.zibasho.fragments.provider_services.ProviderServicesFragment;
import ir.renvatro.zibasho.utils.LoadImageHelper;
import ir.renvatro.zibasho.utils.LoginHelper;
import ir.renvatro.zibasho.utils.ShareHelper;
import ir.renvatro.zibasho.utils.ssl_helper.PicassoHelperKt;
import ir.renvatro.zibasho.view.CustomSliderView;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

/**
 * Listens to its own tab layout so it can switch the basket and review icons for each tab.
 */
public class ProviderActivity extends ToolbarActivityBase<ProviderInfoPresenter> implements IProviderView,
        TabLayout.OnTabSelectedListener {

    @BindView(R.id.backReviewImageView)
    ImageView backReviewImageView;
    @BindView(R.id.basketImageView)
    ImageView basketImageView;
    @BindView(R.id.headerPictureImageView)
    ImageView headerPictureImageView;
    @BindView(R.id.isProviderFavoriteImageView)
    ImageView isProviderFavoriteImageView;
    @BindView(R.id.profilePictureReviewCircleImageView)
    CircleImageView profilePictureReviewCircleImageView;
    @BindView(R.id.progressProvider)
    ProgressBar progressBar;
    @BindView(R.id.providerActivityConstraintLayout)
    ConstraintLayout providerActivityConstraintLayout;
    @BindView(R.id.providerActivityRootConstraintLayout)
    ConstraintLayout providerActivityRootConstraintLayout;
    @BindView(R.id.providerNameTextView)
    TextView providerName;
    @BindView(R.id.reviewDescriptionEditText)
    EditText reviewDescriptionEditText;
    @BindView(R.id.shareProviderImageView)
    ImageView shareImageView;
    @BindView(R.id.headerPictureSliderLayout)
    SliderLayout sliderShow;
    @BindView(R.id.submitReviewConstraintLayout)
    ConstraintLayout submitReviewConstraintLayout;
    @BindView(R.id.submitReviewRatingBar)
    RatingBar submitReviewRatingBar;
    @BindView(R.id.submitReviewimageView)
    ImageView submitReviewimageView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.profilePictureCircleImageView)
    CircleImageView profileImage;
    /**
     * Holds the last basket state so the services tab can show the basket icon again after other
     * tabs have hidden it.
     */
    private boolean basketVisible;
    /**
     * rating and ratingText are set in showProviderInfo and drawn into the reviews tab by
     * addReviewTab.
     */
    float rating;
    private int providerId;
    private MyViewPagerAdapter pagerAdapter;
    private String ratingText;
    private String providerTitle;
    /**
     * Mirrors the heart icon's state; the click handler uses it to choose between adding and
     * removing.
     */
    private boolean isFavorite = false;

    /**
     * The three tab fragments are created with the activity and configured in setupProvider before
     * they are added to the pager.
     */
    private ProviderServicesFragment servicesFragment = new ProviderServicesFragment();
    private ProviderInfoFragment infoFragment = new ProviderInfoFragment();
    private ProviderReviewFragment reviewsFragment = new ProviderReviewFragment();

    /**
     * Each tab gets the provider id under the argument key "providerID", which differs from the
     * "referenceID" intent extra. providerId must already have been read in onCreate.
     */
    private void addTab(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("providerID", providerId);
        fragment.setArguments(bundle);
        pagerAdapter.addFragment(fragment, title);
    }

    /**
     * onCreate reads the id back from the "referenceID" extra.
     */
    public static Intent newIntent(Context context, int providerId) {
        Intent intent = new Intent(context, ProviderActivity.class);
        intent.putExtra("referenceID", providerId);
        return intent;
    }

    /**
     * Loads the avatar shown in the review panel; an empty URL loads the placeholder drawable
     * instead.
     */
    private void loadProfileImage() {
        String imageAddress = App.getProfilePictureUrl();
        if (imageAddress.length() > 0) {
            LoadImageHelper.loadImageFit(this, profilePictureReviewCircleImageView, imageAddress, R.drawable.profilepicture_avatar);
        } else {
            LoadImageHelper.loadImageResource(this, profilePictureReviewCircleImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);
        }
    }

    /**
     * Inflates custom_tab_layout, whose root is cast to TextView, and sets it as the tab's view.
     * requireNonNull throws if there is no tab at that index.
     */
    private void setTabText(int index, String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        ((TextView) view).setText(text);
        Objects.requireNonNull(tabLayout.getTabAt(index)).setCustomView(view);
    }

    @SuppressLint("InflateParams")
    private void addReviewTab() {
        setTabText(0, getResources().getString(R.string.services));
        setTabText(2, getResources().getString(R.string.info));
        View view = LayoutInflater.from(ProviderActivity.this).inflate(R.layout.custom_tab_reviews, null);
        RatingBar tabRatingBar = view.findViewById(R.id.tablayoutRatingBar);
        TextView tabTextView = view.findViewById(R.id.tabTextView);
        tabTextView.setText(ratingText);
        tabRatingBar.setRating(rating);
        tabRatingBar.setClickable(false);
        tabRatingBar.setIsIndicator(true);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(view);
    }

    @Override
    public void setupProvider(int officeId, String officeName, String description, String phoneNumber, String addressAndPhone) {
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        servicesFragment.selectListener = presenter.getSelectServiceListener();
        infoFragment.officeId = officeId;
        infoFragment.officeName = officeName;
        infoFragment.addressAndPhone = addressAndPhone;
        infoFragment.description = description;
        infoFragment.phoneNumber = phoneNumber;
        servicesFragment.serviceFilter = officeId;
        addTab(servicesFragment, getResources().getString(R.string.services));
        addTab(reviewsFragment, getResources().getString(R.string.opinions));
        addTab(infoFragment, getResources().getString(R.string.info));

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay
        // created while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the listener and
        // the custom tab views are applied after it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        addReviewTab();
    }

    @Override
    public void setHeaderImages(List<String> images) {
        // An empty list leaves the static header image visible. Otherwise that image is hidden and
        // each URL becomes one fitted slide that loads through a Picasso instance from
        // createPicasso.
        sliderShow.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        if ((images.size() > 0)) {
            headerPictureImageView.setVisibility(View.INVISIBLE);
            BaseSliderView textSliderView = null;
            for (int i = 0; i < images.size(); i++) {
                textSliderView = new CustomSliderView(this);
                textSliderView
                        .image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit).setPicasso(PicassoHelperKt.createPicasso(this));
                sliderShow.addSlider(textSliderView);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 shows the basket icon only when basketVisible is set, and hides the review button.
        // Tabs 1 and 2 hide the basket and call their fragment's loadDataOnce. Only tab 1 shows
        // the review button.
        switch (tab.getPosition()) {
            case 0:
                if (basketVisible) {
                    basketImageView.setVisibility(View.VISIBLE);
                }
                submitReviewimageView.setVisibility(View.GONE);
                break;
            case 1:
                basketImageView.setVisibility(View.GONE);
                reviewsFragment.loadDataOnce();
                submitReviewimageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                basketImageView.setVisibility(View.GONE);
                infoFragment.loadDataOnce();
                submitReviewimageView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @OnClick(R.id.backReviewImageView)
    public void backReviewImageView() {
        // Closes the review panel and brings the review button back.
        submitReviewimageView.setVisibility(View.VISIBLE);
        submitReviewConstraintLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.basketImageView)
    public void basketImageView() {
        // Guests get the login prompt. For logged-in users the presenter state is cached, the
        // basket screen opens, and the header slider stops cycling.
        if (LoginHelper.isLoggedIn(this)) {
            infoFragment.loadDataOnce();
            presenter.cacheState();
            final Intent intent = BasketActivity.createIntent(this);
            startActivity(intent);

            sliderShow.stopAutoCycle();
        } else {
            LoginHelper loginHelper = new LoginHelper();
            loginHelper.showLoginAlarm(this);

        }
    }

    @OnClick(R.id.isProviderFavoriteImageView)
    public void isProviderFavoriteImageView() {
        // The click only asks the presenter. isFavorite and the icon change later, in setFavorite,
        // setNotFavorite or showProviderInfo.
        if (!isFavorite) {
            presenter.onAddFavoriteClicked();
        } else {
            presenter.onRemoveFavoriteClicked();
        }
    }

    @Override
    public void setNotFavorite() {
        isFavorite = false;
        isProviderFavoriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProviderInfo(String imageAddress, String title, String rateCountText, float rate) {
        ratingText = rateCountText;
        providerTitle = title;
        rating = rate;
        // An empty image address leaves the avatar view as it is.
        if (imageAddress.length() > 0) {
            LoadImageHelper.loadImageFit(this, profileImage, imageAddress, R.drawable.profilepicture_avatar);
        }

        providerName.setText(title);
        // The favorite state is read from the local database by providerId; this method only ever
        // sets it to true.
        DataBaseQuery dataBaseQuery = new DataBaseQuery();
        if (dataBaseQuery.isProviderFavorite(providerId)) {
            isFavorite = true;
            isProviderFavoriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
        }
    }

    @Override
    public void setBasketVisibility(int count) {
        // A count of zero hides the basket. The flag is kept so onTabSelected can restore the icon
        // on the services tab.
        if (count == 0) {
            basketVisible = false;
            basketImageView.setVisibility(View.GONE);
        } else {
            basketVisible = true;
            basketImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReviewSubmitted() {
        Toast.makeText(ProviderActivity.this, R.string.submitRateSuccessful, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.sendReviewButton)
    public void sendReviewButton() {
        // The bar value is doubled and rounded to an int before it is sent; for example, 3.5 stars
        // gives 7 and 4 stars gives 8.
        int stars = Math.round(submitReviewRatingBar.getRating() * 2);
        String comment = reviewDescriptionEditText.getText().toString();
        presenter.submitReview(stars, comment);

        // Right after the review is passed to the presenter, the panel closes and the blur overlay
        // on the root layout is removed.
        submitReviewConstraintLayout.setVisibility(View.GONE);
        submitReviewimageView.setVisibility(View.VISIBLE);
        Blurry.delete(providerActivityRootConstraintLayout);
    }

    @OnClick(R.id.shareProviderImageView)
    public void shareProviderImageView() {
        // The share text is the localized prefix, a space, and the title stored by
        // showProviderInfo.
        final String shareBody = getResources().getString(R.string.ShareMessageProvider) + " " + providerTitle;
        ShareHelper.shareText(shareBody, this);
    }

    @OnClick(R.id.submitReviewimageView)
    public void submitReviewimageView() {
        if (LoginHelper.isLoggedIn(this)) {
            // Captures the content layout, blurred at radius 25 with 2x down-sampling, into
            // blurryimageView, then swaps the review button for the review panel.
            Blurry.with(this)
                    .radius(25)
                    .sampling(2)
                    .capture(providerActivityConstraintLayout)
                    .into(findViewById(R.id.blurryimageView));
            submitReviewimageView.setVisibility(View.GONE);
            submitReviewConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            LoginHelper loginHelper = new LoginHelper();
            loginHelper.showLoginAlarm(this);
        }
    }

    @Override
    public void onBackPressed() {
        // While the review panel is open, back only closes it and removes the blur; otherwise the
        // activity finishes.
        if (submitReviewConstraintLayout.getVisibility() == View.VISIBLE) {
            submitReviewConstraintLayout.setVisibility(View.GONE);
            submitReviewimageView.setVisibility(View.VISIBLE);
            Blurry.delete(providerActivityRootConstraintLayout);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider);
        ButterKnife.bind(this);
        // Without extras the provider id falls back to 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            providerId = extras.getInt("referenceID");
        } else {
            providerId = 0;
        }
        loadProfileImage();
        setupToolbar(HOME_BACK);

        // Guests cannot mark favorites, so the heart icon is hidden but keeps its space.
        if (!LoginHelper.isLoggedIn(this)) {
            isProviderFavoriteImageView.setVisibility(View.INVISIBLE);
        }

        // The presenter is built only after the bindings and providerId are ready, since it
        // receives this view and the id.
        presenter = new ProviderInfoPresenter(this, this, providerId);
        presenter.onAttach();
        // Mirror the back arrow for the right-to-left Persian layout
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            backReviewImageView.setScaleX(-1);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the slider's automatic paging while the screen is not visible.
        if (sliderShow != null) {
            sliderShow.stopAutoCycle();
        }
    }

    @Override
    public void setFavorite() {
        isFavorite = true;
        isProviderFavoriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
    }
}
