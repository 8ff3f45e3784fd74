/*
 * Shows one service on two tabbed pages, details and reviews, and hosts an overlay form for rating
 * the service. onCreate reads the service id from the intent, then builds the presenter and the
 * pager, so the presenter and both fragments get the same id. Selecting the review tab starts the
 * review fragment's loading and reveals the write-review icon; the icon opens the form only for
 * logged-in users. Sending passes a doubled rating and the text to the presenter, which reports
 * back through setProgressVisible, showMessage and onReviewSubmitted.
 */
package ir.renvatro.zibasho.activities.service_detail;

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

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.provider.MyViewPagerAdapter;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.fragments.service_detail.service_info.ServicesInfoFragment;
import ir.renvatro.zibasho.fragments.service_detail.service_review.ServiceReviewFragment;
import ir.renvatro.zibasho.utils.LoadImageHelper;
import ir.renvatro.zibasho.utils.LoginHelper;

import java.util.Objects;

public class ServiceDetailActivity extends ToolbarActivityBase<ServiceDetailPresenter> implements TabLayout.OnTabSelectedListener, IServiceDetailView {

    @BindView(R.id.serviceTablayout)
    TabLayout tabLayout;
    @BindView(R.id.serviceViewpager)
    ViewPager viewPager;
    @BindView(R.id.submitReviewConstraintLayout)
    ConstraintLayout submitReviewConstraintLayout;
    @BindView(R.id.reviewDescriptionEditText)
    EditText reviewDescriptionEditText;
    @BindView(R.id.submitReviewRatingBar)
    RatingBar submitReviewRatingBar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.submitReviewimageView)
    ImageView submitReviewimageView;
    @BindView(R.id.backReviewImageView)
    ImageView backReviewImageView;
    @BindView(R.id.profilePictureReviewCircleImageView)
    CircleImageView profilePictureReviewCircleImageView;

    private ServicesInfoFragment infoFragment = new ServicesInfoFragment();
    private ServiceReviewFragment reviewFragment = new ServiceReviewFragment();

    private MyViewPagerAdapter pagerAdapter;

    /**
     * Stays 0 when the intent carries no extras or no "serviceID" key.
     */
    private int serviceId;

    /**
     * Each page gets a fresh empty Bundle as its arguments, replacing any arguments the fragment
     * already had.
     */
    private void addPage(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        pagerAdapter.addFragment(fragment, title);
    }

    /**
     * This extra key must match the one readExtras reads.
     */
    public static Intent createIntent(Context context, int serviceId) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("serviceID", serviceId);
        return intent;
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            serviceId = extras.getInt("serviceID");
        }
    }

    /**
     * An empty URL falls back to the bundled avatar resource; a null URL would throw on length().
     */
    private void loadProfilePicture() {
        String profilePicture = App.getProfilePictureUrl();
        if (profilePicture.length() > 0)
            LoadImageHelper.loadImageFit(this, profilePictureReviewCircleImageView, profilePicture, R.drawable.profilepicture_avatar);
        else
            LoadImageHelper.loadImageResource(this, profilePictureReviewCircleImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);
    }

    private void addTab(int position, String title) {
        // The root of the custom tab layout must be a TextView, or the cast below fails.
        View tab = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        ((TextView) tab).setText(title);
        // Valid only after setupWithViewPager has created the tabs; otherwise getTabAt returns
        // null and requireNonNull throws.
        Objects.requireNonNull(tabLayout.getTabAt(position)).setCustomView(tab);
    }

    private void setupTabs() {
        addTab(0, getResources().getString(R.string.ServicesDetail));
        addTab(1, getResources().getString(R.string.Reviews));
    }

    private void initViews() {
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // The fragment ids are set before the pages are attached, so they are in place when the
        // fragments first run.
        reviewFragment.serviceId = infoFragment.serviceId = serviceId;
        addPage(infoFragment, getResources().getString(R.string.ServicesDetail));
        addPage(reviewFragment, getResources().getString(R.string.Reviews));
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // setupWithViewPager builds tabs from the adapter's page titles, and setupTabs then
        // replaces them with custom views, so this order matters.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

        setupTabs();

        loadProfilePicture();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Moving to the details tab hides the review icon and any open form; the reviews tab
        // restarts loading on every selection and shows the icon.
        switch (position) {
            case 0:
                submitReviewimageView.setVisibility(View.INVISIBLE);
                submitReviewConstraintLayout.setVisibility(View.GONE);
                break;
            case 1:
                reviewFragment.startLoading();
                submitReviewimageView.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.backReviewImageView)
    public void backReviewImageView() {
        submitReviewimageView.setVisibility(View.VISIBLE);
        submitReviewConstraintLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReviewSubmitted() {
        Toast.makeText(this, R.string.submitRateSuccessful, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open review form first and finishes the activity only when no form is
        // showing.
        if (submitReviewConstraintLayout.getVisibility() == View.VISIBLE) {
            submitReviewConstraintLayout.setVisibility(View.GONE);
            submitReviewimageView.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // readExtras must run before the presenter and initViews, since both read serviceId.
        readExtras();
        presenter = new ServiceDetailPresenter(
                this,
                this,
                serviceId);

        initViews();

        // For Persian, the back arrow is mirrored horizontally.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())){
            backReviewImageView.setScaleX(-1);
        }
    }

    @OnClick(R.id.sendReviewButton)
    public void sendReviewButton() {
        // The star value is doubled and rounded to an integer, e.g. 3.5 stars sends 7 and 4 stars
        // sends 8.
        int rating = Math.round(submitReviewRatingBar.getRating() * 2);
        String description = reviewDescriptionEditText.getText().toString();

        presenter.submitReview(rating, description);

        // The form closes at once, before the server replies; the typed text and rating stay in
        // the widgets.
        submitReviewConstraintLayout.setVisibility(View.GONE);
        submitReviewimageView.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.submitReviewimageView)
    public void submitReviewimageView() {
        // Users who are not logged in get the login prompt instead of the form.
        if (LoginHelper.isLoggedIn(this)) {
            submitReviewConstraintLayout.setVisibility(View.VISIBLE);
            submitReviewimageView.setVisibility(View.GONE);
        } else {
            new LoginHelper().showLoginAlarm(this);
        }
    }
}
