/*
 * Screen that lists offices for a reference id passed in its intent, with a title and description
 * shown above the list. onCreate binds the views, sets up the toolbar and the list, and reads the
 * extras. It then creates a FeatureOfficesPresenter and calls onAttach, which installs the
 * adapter, starts loading the first page and registers the end-of-scroll listener. The activity
 * supplies the view callbacks the presenter uses: progress bar visibility, the list's loading
 * state, toast messages and the adapter.
 */
package ir.renvatro.zibasho.activities.feature_offices;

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

public class FeatureOfficesActivity extends ToolbarActivityBase<FeatureOfficesPresenter> implements IFeatureOfficesView {

    @BindView(R.id.descriptionFeatureTextView)
    TextView descriptionFeatureTextView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.featursRecyclerView)
    MyRecyclerView featursRecyclerView;
    @BindView(R.id.titleFeatureTextView)
    TextView titleFeatureTextView;
     private int referenceId;
    private String title;
    private String description;

    /**
     * Builds the launch intent; its extra keys must match the ones read in readIntentExtras.
     */
    public static Intent createIntent(Context context, int referenceId, String title, String description) {
        Intent intent=new Intent(context,FeatureOfficesActivity.class);
        intent.putExtra("referenceID",referenceId);
        intent.putExtra("title",title);
        intent.putExtra("description",description);
        return intent;
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their Java defaults: referenceId 0 and null title and
        // description.
        if(bundle != null){
            // Missing keys fall back to 0 or an empty string.
            referenceId = bundle.getInt("referenceID",0);
            title=bundle.getString("title","");
            description=bundle.getString("description","");
        }
    }
    private void setupRecyclerView() {
        featursRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        featursRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Toggles the custom list's loading state; the presenter clears it after each non-empty
        // page.
        featursRecyclerView.setLoading(active);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.backImageView)
    public void backImageView() {
        onBackPressed();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // Forwards the list's end-of-scroll event to the presenter's listener, which requests the
        // next page unless the end has been reached.
        featursRecyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_offices);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // mirror the back arrow for right-to-left layout
        if(DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            backImageView.setScaleX(-1f);
        setupRecyclerView();
        // Extras must be read before the presenter is built, because referenceId is passed to its
        // constructor.
        readIntentExtras();

        titleFeatureTextView.setText(title);
        descriptionFeatureTextView.setText(description);
        // onAttach runs right after construction, so the first page request starts during
        // onCreate.
        presenter = new FeatureOfficesPresenter(this, this, referenceId);
        presenter.onAttach();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        featursRecyclerView.setAdapter(adapter);
    }
}
