/*
 * Screen that shows a feature's title and description above a list of service categories. Picking
 * a category shows a paged, sortable list of services in the same spot. onCreate binds the views,
 * reads the extras, builds the FeatureServicesPresenter and calls onAttach, which fills both lists
 * through the IFeatureServicesView methods below. The presenter drives which list is visible:
 * showFeatureList swaps the categories out for the services, and onBackPressed swaps them back
 * before leaving the screen. Sort choices flow from the radio group to
 * presenter.onSortTypeChanged, which reloads the services from the first page.
 */
package ir.renvatro.zibasho.activities.feature_services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FeatureServicesActivity extends ToolbarActivityBase<FeatureServicesPresenter> implements IFeatureServicesView {
    @BindView(R.id.featursRecyclerView)
    MyRecyclerView featursRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleFeatureTextView)
    TextView titleFeatureTextView;
    @BindView(R.id.descriptionFeatureTextView)
    TextView descriptionFeatureTextView;

    private String featureTitle;
    private String featureDescription;
    int referenceId ;
    @BindView(R.id.servicesCategoryRecyclerView)
    MyRecyclerView servicesCategoryRecyclerView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.sortConstraintLayout)
    ConstraintLayout sortConstraintLayout;
    @BindView(R.id.quickSearchSortRadioGroup)
    RadioGroup quickSearchSortRadioGroup;
    @BindView(R.id.sortImageView)
    ImageView sortImageView;
    /**
     * The extra keys here must match those read in readExtras; a mismatched key silently yields
     * the defaults 0 and "".
     */
    public static Intent createIntent(Context context, int referenceID, String title, String description) {
        Intent intent = new Intent(context, FeatureServicesActivity.class);
        intent.putExtra("referenceID", referenceID);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        return intent;
    }

    private void readExtras() {
        Bundle b = getIntent().getExtras();
        // Without any extras the fields keep their defaults, 0 and null, and the presenter is
        // built with reference id 0.
        if (b != null) {
            referenceId = b.getInt("referenceID", 0);
            featureTitle = b.getString("title", "");
            featureDescription = b.getString("description", "");
        }
    }

    private void setupRecyclerViews() {
        featursRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        featursRecyclerView.setHasFixedSize(true);
        servicesCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        servicesCategoryRecyclerView.setHasFixedSize(true);
    }
    @Override
    public void setLoadingIndicator(boolean active) {
        featursRecyclerView.setLoading(active);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        // Every message the presenter reports, errors included, also closes the sort panel and
        // brings back the sort icon.
        setSortLayoutVisible(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.backImageView)
    public void backImageView() {
        onBackPressed();
    }


    @Override
    public void showNoResults() {
        Toast.makeText(this, R.string.notResultForSearch, Toast.LENGTH_LONG).show();
        setSortLayoutVisible(false);
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener listener) {
        // Replaces any earlier end-of-scroll listener; the presenter registers one each time it
        // starts a new search list.
        featursRecyclerView.setEndScrollListener(listener::onLoadNextPage);
    }

    @Override
    public void setCategoryAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        servicesCategoryRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        featursRecyclerView.setAdapter(adapter);
    }


    private void onSortRadioChecked(RadioGroup group, int checkedId) {
        // Each radio button's tag must hold its sort type as an integer string; for example, tag
        // "2" gives sortType 2, passed unchanged to the presenter. Any other tag throws
        // NumberFormatException.
        int sortType = Integer.valueOf(findViewById(checkedId).getTag().toString());
        // When no button is checked, the user is asked to pick a sort type instead of the list
        // being reloaded.
        if (quickSearchSortRadioGroup.getCheckedRadioButtonId() == -1)
            Toast.makeText(this, getResources().getString(R.string.selectSortType), Toast.LENGTH_LONG).show();
        else presenter.onSortTypeChanged(sortType);
    }

    private void setupSortListener() {
        quickSearchSortRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onSortRadioChecked(group, checkedId));
    }

    public void setSortLayoutVisible(Boolean visible) {
        // The panel and the icon are kept opposite: the open panel hides the icon that opens it,
        // and closing the panel shows the icon again.
        if (visible) {
            sortConstraintLayout.setVisibility(View.VISIBLE);
            sortImageView.setVisibility(View.GONE);
        } else {
            sortConstraintLayout.setVisibility(View.GONE);
            sortImageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showFeatureList() {
        servicesCategoryRecyclerView.setVisibility(View.GONE);
        featursRecyclerView.setVisibility(View.VISIBLE);
        setSortLayoutVisible(false);
        sortImageView.setVisibility(View.VISIBLE);


    }

    @Override
    public void onBackPressed() {
        // while the service list is shown, go back to the categories first
        if (featursRecyclerView.getVisibility() == View.VISIBLE) {
            servicesCategoryRecyclerView.setVisibility(View.VISIBLE);
            featursRecyclerView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the categories
            // are shown.
            sortImageView.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_services);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // The back arrow is mirrored horizontally when the stored language is Persian, so it
        // points the right way in a right-to-left layout.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            backImageView.setScaleX(-1);
        setupRecyclerViews();
        // Must run before the text views are filled and before the presenter is created, since
        // both use the fields it sets.
        readExtras();


        titleFeatureTextView.setText(featureTitle);
        descriptionFeatureTextView.setText(featureDescription);


        // Created only after binding and setupRecyclerViews, because onAttach immediately sets
        // adapters on the bound lists.
        presenter = new FeatureServicesPresenter(this,this,referenceId);
        presenter.onAttach();
        // Registered after the presenter exists, since the listener calls into it.
        setupSortListener();
    }

    @OnClick(R.id.sortImageView)
    void sortImageView() {
        setSortLayoutVisible(true);
    }
}
