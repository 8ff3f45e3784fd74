/*
 * Shows one campaign's title, discount percent and description above a list of its services, with
 * a progress bar. The campaign reference id comes from the intent extra. A presenter built with
 * that id is then told to load the campaign. The presenter drives the screen through this view's
 * methods: it sets the list adapter, the progress bar and the loading flag, and it installs the
 * next-page listener. Until that listener is installed, reaching the end of the list only clears
 * the loading flag.
 */
package ir.renvatro.zibasho.activities.feature_campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class FeatureCampaignActivity extends ToolbarActivityBase<FeatureChampionPresenter> implements IFeatureChampionView {

    @BindView(R.id.championRecyclerView)
    MyRecyclerView recyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.percenCampaignDeiscountedTextView)
    TextView percenCampaignDeiscountedTextView;

    @BindView(R.id.titleCampaignTextView)
    TextView titleCampaignTextView;

    @BindView(R.id.descriptionCampaignTextView)
    TextView descriptionCampaignTextView;

    @BindView(R.id.backImageView)
    ImageView backImageView;

    /**
     * Stays 0 when the intent has no extras or no id.
     */
    private int referenceId;

    public static Intent createIntent(Context context, int campaignsReferenceId) {
        final Intent i = new Intent(context, FeatureCampaignActivity.class);
        // The key "referenceID" must match the one read in readExtras.
        i.putExtra("referenceID", campaignsReferenceId);
        return i;
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Falls back to 0 when the extra is absent.
            referenceId = extras.getInt("referenceID", 0);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // This first end-of-list listener only clears the loading flag; setLoadNextPageListener
        // replaces it.
        recyclerView.setEndScrollListener(this::resetLoading);
    }

    private void resetLoading() {
        recyclerView.setLoading(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_campaign);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // Mirror the back arrow for the right-to-left language
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            backImageView.setScaleX(-1);
        }
        // The list is set up and the extras are read before the presenter is built, so the
        // presenter gets the campaign id and a ready list to drive.
        setupRecyclerView();
        readExtras();
        presenter = new FeatureChampionPresenter(this, this, referenceId);
        presenter.onAttach();
        presenter.loadCampaign();
    }

    @Override
    public void setLoadingIndicator(boolean isLoading) {
        recyclerView.setLoading(isLoading);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the progress bar's layout space, so the content does not shift when
            // it hides.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCampaignInfo(String percent, String title, String description) {
        titleCampaignTextView.setText(title);
        percenCampaignDeiscountedTextView.setText(percent);
        descriptionCampaignTextView.setText(description);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.backImageView)
    public void backImageView() {
        onBackPressed();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener l) {
        // Replaces the first listener, so from here on reaching the list end calls the presenter's
        // next-page handler instead of only clearing the loading flag.
        recyclerView.setEndScrollListener(l::onLoadNextPage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called again after the default back handling.
        finish();
    }
}
