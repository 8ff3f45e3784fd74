/*
 * Shows one office's page: a header image slider, the office name, a favorite toggle, a share
 * action and three tabs (info, reviews, providers) backed by fragments. onCreate reads the office
 * id from the intent, binds the views and attaches OfficeInfoPresenter. The presenter's loaded
 * data arrives in showOfficeInfo, which stores it, fills the slider and title, and only then
 * builds the pager and tabs, so tab setup sees the stored address, location and rating. A review
 * panel, drawn over a blurred snapshot of the page, opens from the submit-review icon and closes
 * through the back icon, the back key or a successful submit. isFavorite mirrors the icon and
 * decides whether a tap adds or removes the favorite.
 */
package ir.renvatro.zibasho.activities.office;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import ir.renvatro.zibasho.activities.provider.MyViewPagerAdapter;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.fragments.office_info.OfficeInfoFragment;
import ir.renvatro.zibasho.fragments.office_providers.OfficeProvidersViewFragment;
import ir.renvatro.zibasho.fragments.office_review.OfficeReviewFragment;
import ir.renvatro.zibasho.utils.LoadImageHelper;
import ir.renvatro.zibasho.utils.LoginHelper;
import ir.renvatro.zibasho.utils.ShareHelper;
import ir.renvatro.zibasho.utils.ssl_helper.PicassoHelperKt;
import ir.renvatro.zibasho.view.CustomSliderView;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

public class OfficeActivity extends ToolbarActivityBase<OfficeInfoPresenter> implements IOfficeView, TabLayout.OnTabSelectedListener {
    @BindView(R.id.officeViewpager)
    ViewPager officeViewpager;
    @BindView(R.id.officeTablayout)
    TabLayout officeTablayout;
    @BindView(R.id.profilePictureReviewCircleImageView)
    CircleImageView profilePictureReviewCircleImageView;
    @BindView(R.id.officeSliderLayout)
    SliderLayout officeSliderLayout;
    @BindView(R.id.officeNameTextView)
    TextView officeNameTextView;
    @BindView(R.id.submitReviewRatingBar)
    RatingBar submitReviewRatingBar;
    @BindView(R.id.backReviewImageView)
    ImageView backReviewImageView;
    @BindView(R.id.toolbarTitleTextView)
    TextView officeTitleTextView;
    /**
     * Created in setupViewPager; addFragmentTab dereferences it, so it must not run before then.
     */
    private MyViewPagerAdapter pagerAdapter;
    @BindView(R.id.officeFavoriteImageView)
    ImageView officeFavoriteImageView;
    @BindView(R.id.officeShareImageView)
    ImageView officeShareImageView;
    @BindView(R.id.submitReviewimageView)
    ImageView submitReviewimageView;
    @BindView(R.id.officeImageView)
    ImageView officeImageView;
    @BindView(R.id.providerActivityConstraintLayout)
    ConstraintLayout providerActivityConstraintLayout;
    @BindView(R.id.officeProgressBar)
    ProgressBar officeProgressBar;
    @BindView(R.id.submitReviewConstraintLayout)
    ConstraintLayout submitReviewConstraintLayout;
    @BindView(R.id.reviewDescriptionEditText)
    EditText reviewDescriptionEditText;
    /**
     * Taken from the "referenceID" extra, or 0 when the intent has no extras; it is passed to the
     * presenter and into every tab fragment's arguments.
     */
    private int officeID;
    /**
     * Copied in showOfficeInfo so that addFragmentTab, setupReviewTab and the share action can
     * read them after the data has arrived.
     */
    private String description, address, ratingCountText, officeName;
    private double lat, lng;
    /**
     * Tracks which icon is shown; the favorite click handler reads it to choose between adding and
     * removing.
     */
    private boolean isFavorite = false;
    /**
     * The fragments are created with the activity so that onTabSelected calls into the same
     * objects the pager displays.
     */
    private OfficeInfoFragment officeInfoFragment = new OfficeInfoFragment();
    private OfficeProvidersViewFragment providersFragment = new OfficeProvidersViewFragment();
    private OfficeReviewFragment reviewFragment = new OfficeReviewFragment();
    /**
     * Star value, already halved by the presenter, shown read-only on the reviews tab.
     */
    float rating;

    /**
     * Called by the presenter after the server accepts a review: it closes the panel and confirms
     * with a long toast.
     */
    @Override
    public void showReviewSubmitted() {
        submitReviewConstraintLayout.setVisibility(View.GONE);
        Toast.makeText(this, R.string.submitRateSuccessful, Toast.LENGTH_LONG).show();
    }

    /**
     * Adds one slide per URL, with the indicator at the bottom right. With an empty list, the
     * plain officeImageView stays visible in place of the slider. The list must not be null.
     */
    private void addSliderImages(List<String> sliderImages) {
        officeSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        if (sliderImages.size() > 0) {
            officeImageView.setVisibility(View.INVISIBLE);
            for (int j = 0; j < sliderImages.size(); j++) {
                String image = sliderImages.get(j);
                // Each slide loads its URL through the Picasso instance returned by
                // PicassoHelperKt.createPicasso and is fitted to the slide bounds.
                BaseSliderView textSliderView = new CustomSliderView(this);
                textSliderView
                        .image(image)
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setPicasso(PicassoHelperKt.createPicasso(this));
                officeSliderLayout.addSlider(textSliderView);
            }
        }
    }

    /**
     * Every tab fragment receives the office id under "referenceID". Only the info fragment also
     * receives the address, description and coordinates, so those fields must already be set by
     * showOfficeInfo.
     */
    private void addFragmentTab(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("referenceID", officeID);
        if (fragment instanceof OfficeInfoFragment) {
            bundle.putString("address", address);
            bundle.putString("description", description);
            bundle.putDouble("lat", lat);
            // The longitude goes under the key "long", not "lng"; the reading side has to use the
            // same key.
            bundle.putDouble("long", lng);
        }

        fragment.setArguments(bundle);
        // The order of insertion decides the tab position.
        pagerAdapter.addFragment(fragment, title);
    }

    /**
     * A non-empty stored URL loads the user's picture into the review panel avatar, with the
     * avatar drawable as placeholder. An empty one shows the avatar drawable itself. A null URL
     * would throw on length().
     */
    private void loadProfilePicture() {
        String url = App.getProfilePictureUrl();
        if (url.length() > 0) {
            LoadImageHelper.loadImageFit(this, profilePictureReviewCircleImageView, url, R.drawable.profilepicture_avatar);
        } else
            LoadImageHelper.loadImageResource(this, profilePictureReviewCircleImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);
    }

    /**
     * Positions follow the insertion order in setupViewPager: 0 is info, 1 is reviews, 2 is
     * providers. Only the reviews tab shows the submit-review icon. Selecting reviews or providers
     * asks that fragment for its data each time the tab is selected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                submitReviewimageView.setVisibility(View.GONE);
                break;
            case 1:
                reviewFragment.requestDataOnce();
                submitReviewimageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                providersFragment.loadData();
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

    /**
     * Replaces the default label of the tab at index with an inflated TextView. getTabAt returns
     * null for a missing tab and requireNonNull then throws, so this must run after
     * setupWithViewPager has created the tabs.
     */
    private void addTab(int index, String title) {
        TextView customView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        customView.setText(title);
        Objects.requireNonNull(officeTablayout.getTabAt(index)).setCustomView(customView);
    }

    /**
     * Writes the name into both the toolbar and the header. The favorite state comes from the
     * local database, not from the server response. Only a true result changes the icon, so a
     * non-favorite office keeps the layout's icon and isFavorite stays false.
     */
    private void showTitle(String officeTitle) {
        officeTitleTextView.setText(officeTitle);
        officeNameTextView.setText(officeTitle);
        if (new DataBaseQuery().isOfficeFavorite(officeID)) {
            isFavorite = true;
            officeFavoriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
        }
    }

    /**
     * Tabs 0 and 2 get plain text labels. Tab 1 gets a custom view holding the rating count text,
     * for example "(12)", and a rating bar showing the stored rating.
     */
    private void setupReviewTab() {
        addTab(0, getResources().getString(R.string.info));
        addTab(2, getResources().getString(R.string.providers));

        View customView = LayoutInflater.from(this).inflate(R.layout.custom_tab_reviews, null);
        RatingBar ratingBar = customView.findViewById(R.id.tablayoutRatingBar);
        TextView tabNameTextView = customView.findViewById(R.id.tabTextView);
        tabNameTextView.setText(ratingCountText);
        ratingBar.setRating(rating);
        // Turning off clicks and using indicator mode stops taps on the tab from changing the
        // displayed stars.
        ratingBar.setClickable(false);
        ratingBar.setIsIndicator(true);
        Objects.requireNonNull(officeTablayout.getTabAt(1)).setCustomView(customView);
    }

    /**
     * The order of the fragments added here defines tabs 0, 1 and 2, which onTabSelected and
     * setupReviewTab rely on.
     */
    private void setupViewPager(String phoneNumber) {
        // The phone number is set directly on the info fragment's field rather than through its
        // arguments bundle.
        officeInfoFragment.officePhoneNumbers = phoneNumber;
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        addFragmentTab(officeInfoFragment, getResources().getString(R.string.info));
        addFragmentTab(reviewFragment, getResources().getString(R.string.opinions));
        addFragmentTab(providersFragment, getResources().getString(R.string.providers));
        officeViewpager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so no fragment
        // is torn down when switching tabs.
        officeViewpager.setOffscreenPageLimit(2);
        officeViewpager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, which is why the custom
        // tab views are applied afterwards in setupReviewTab.
        officeTablayout.setupWithViewPager(officeViewpager);
        officeTablayout.addOnTabSelectedListener(this);
        setupReviewTab();
    }

    /**
     * Builds the launch intent; onCreate reads the same "referenceID" key.
     */
    public static Intent createIntent(Context context, int officeID) {
        Intent intent = new Intent(context, OfficeActivity.class);
        intent.putExtra("referenceID", officeID);
        return intent;
    }

    /**
     * The fields are stored first because addFragmentTab and setupReviewTab read them while
     * setupViewPager runs.
     */
    @Override
    public void showOfficeInfo(String officeTitle, String phoneNumber,
                               String ratingCountText, float rating, List<String> sliderImages,
                               String description, String address, double lat, double lng) {
        this.description = description;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.rating = rating;
        this.ratingCountText = ratingCountText;
        this.officeName = officeTitle;
        addSliderImages(sliderImages);
        showTitle(officeTitle);
        setupViewPager(phoneNumber);
    }

    @Override
    public void setProgressVisible(boolean state) {
        if (state) {
            officeProgressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the bar keeps its layout space.
            officeProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The back icon inside the review panel closes the panel and brings back the submit-review
     * icon, just as the back key does while the panel is open.
     */
    @OnClick(R.id.backReviewImageView)
    public void backReviewImageView() {
        submitReviewimageView.setVisibility(View.VISIBLE);
        submitReviewConstraintLayout.setVisibility(View.GONE);
    }

    /**
     * While the review panel is open, back only closes it; otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (submitReviewConstraintLayout.getVisibility() == View.VISIBLE) {
            submitReviewConstraintLayout.setVisibility(View.GONE);
            submitReviewimageView.setVisibility(View.VISIBLE);
        } else
            finish();
    }

    @Override
    public void showFavorite() {
        isFavorite = true;
        officeFavoriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
    }

    /**
     * Asks the presenter for the opposite of the current state. The icon and isFavorite change
     * only when the server call succeeds, through showFavorite or showNotFavorite.
     */
    @OnClick(R.id.officeFavoriteImageView)
    public void officeFavoriteImageView() {
        if (!isFavorite)
            presenter.addToFavorites();
        else
            presenter.removeFromFavorites();
    }

    @Override
    public void showNotFavorite() {
        isFavorite = false;
        officeFavoriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border));
    }

    @OnClick(R.id.officeShareImageView)
    public void officeShareImageView() {
        // The shared text is the localized share message, a space, then the office name;
        // officeName stays null until showOfficeInfo has run.
        ShareHelper.shareText(getResources().getString(R.string.ShareMessageOffice) + " " + officeName, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office);
        // Views are bound before the presenter attaches, because onAttach calls
        // setProgressVisible, which touches officeProgressBar.
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // Logged-out users cannot use favorites, so the icon is hidden while keeping its space.
        if (!LoginHelper.isLoggedIn(this)) {
            officeFavoriteImageView.setVisibility(View.INVISIBLE);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            officeID = extras.getInt("referenceID");
        } else
            officeID = 0;
        loadProfilePicture();
        presenter = new OfficeInfoPresenter(this, officeID);
        presenter.onAttach();
        // For Persian, the back arrow is mirrored horizontally to suit the right-to-left layout.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            backReviewImageView.setScaleX(-1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home goes through onBackPressed, so an open review panel closes instead of the
        // activity finishing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.sendReviewButton)
    public void sendReviewButton() {
        // The presenter halves server averages for display, so the chosen stars are doubled back.
        // 3.5 stars becomes 7, and 4.25 becomes 8.5, which Math.round turns into 9.
        int rate = Math.round(submitReviewRatingBar.getRating() * 2);
        String description = reviewDescriptionEditText.getText().toString();
        presenter.submitReview(rate, description);
    }

    @OnClick(R.id.submitReviewimageView)
    public void submitReviewimageView() {
        // Logged-in users get a blurred snapshot of the page behind the panel: Blurry renders
        // providerActivityConstraintLayout at half resolution (sampling 2) with radius 25 into
        // blurryimageView. Other users get the login prompt, and the panel stays closed.
        if (LoginHelper.isLoggedIn(this)) {
            Blurry.with(this).radius(25).sampling(2).capture(providerActivityConstraintLayout)
                    .into(findViewById(R.id.blurryimageView));
            submitReviewimageView.setVisibility(View.GONE);
            submitReviewConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            new LoginHelper().showLoginAlarm(this);
        }
    }
}
