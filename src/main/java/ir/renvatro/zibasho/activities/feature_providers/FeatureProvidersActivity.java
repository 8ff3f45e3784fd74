/*
 * Shows one feature's title and description above a paged list of providers, taking the reference
 * id, title and description from the intent built by newIntent. onCreate inflates the layout,
 * binds the views and reads the extras before it builds the presenter with the reference id. The
 * presenter's onAttach then hands back an adapter and a next-page listener through this class's
 * view methods. The presenter drives the progress bar, the list's loading state and toast
 * messages, and the activity only forwards those calls to its views.
 */
package ir.renvatro.zibasho.activities.feature_providers;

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

public class FeatureProvidersActivity extends ToolbarActivityBase<FeatureProvidersPresenter> implements IFeatureProvidersView {
    private int referenceId;
    private String title, description;

    @BindView(R.id.featursRecyclerView)
    MyRecyclerView featursRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleFeatureTextView)
    TextView titleFeatureTextView;
    @BindView(R.id.descriptionFeatureTextView)
    TextView descriptionFeatureTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;

    /**
     * The extra keys written here must match the ones loadExtras reads back, or the screen gets
     * the defaults used there.
     */
    public static Intent newIntent(Context context, int referenceID, String title, String description) {

        Intent intent = new Intent(context, FeatureProvidersActivity.class);
        intent.putExtra("referenceID", referenceID);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        return intent;
    }

    /**
     * Without extras the fields keep their initial values, so referenceId stays 0 and title and
     * description stay null; extras that lack a key give 0 or an empty string.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            referenceId = extras.getInt("referenceID", 0);
            title = extras.getString("title", "");
            description = extras.getString("description", "");
        }
    }

    private void setupRecyclerView() {
        featursRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // need not re-measure itself as pages are appended.
        featursRecyclerView.setHasFixedSize(true);

    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        featursRecyclerView.setAdapter(adapter);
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
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // The listener's onLoadNextPage becomes MyRecyclerView's end-scroll callback, so the
        // presenter decides on each callback whether another page is fetched.
        featursRecyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_providers);
        // Binding must follow setContentView, because it looks views up in the inflated layout,
        // and must come before any use of the bound fields below.
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // When the stored language code equals Persian's code, the back arrow is mirrored
        // horizontally.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            backImageView.setScaleX(-1);
        setupRecyclerView();
        loadExtras();
        titleFeatureTextView.setText(title);
        descriptionFeatureTextView.setText(description);
        // Extras are loaded first because the presenter receives referenceId when it is
        // constructed; onAttach then starts the first page request.
        presenter = new FeatureProvidersPresenter(this, this, referenceId);
        presenter.onAttach();
    }

    @OnClick(R.id.backImageView)
    public void backImageView() {
        onBackPressed();
    }

}
