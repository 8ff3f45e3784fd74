/*
 * Shows a provider's paged reviews in a MyRecyclerView, acting as the view for
 * ProviderReviewPresenter, which holds the paging logic. The provider ID comes from the
 * "providerID" argument in onCreate. Each onCreateView binds the views and builds a fresh
 * presenter, but loading starts only when loadDataOnce is called. The presenter then supplies the
 * adapter, shows progress and registers a scroll-end listener that asks for the next page.
 */
package ir.renvatro.zibasho.fragments.provider_review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ProviderReviewFragment extends Fragment implements IProviderReviewView {
    private ProviderReviewPresenter presenter;
    /**
     * True once the current presenter has been attached.
     */
    private boolean loadStarted = false;
    private int providerId;

    @BindView(R.id.rcl_provider_review)
    MyRecyclerView recyclerView;
    @BindView(R.id.progress_provider_review)
    ProgressBar progressBar;
    @BindView(R.id.noReviewsTextView)
    TextView noReviewsTextView;

    private Unbinder unbinder;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Passes the loading state on to MyRecyclerView. The presenter turns it off after a
        // non-empty page.
        recyclerView.setLoading(active);
    }

    /**
     * Must run after onCreateView, because the presenter is built there. onCreateView resets the
     * flag, so a presenter rebuilt for a recreated view is attached by this method.
     */
    public void loadDataOnce() {
        if (!loadStarted) {
            presenter.onAttach();
            loadStarted = true;
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // GONE removes the spinner from the layout, unlike the INVISIBLE used by the services
        // fragment.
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
    public void showNoReviews() {
        // Nothing in this class hides the message again, so once shown it stays for the life of
        // this view.
        noReviewsTextView.setVisibility(View.VISIBLE);
        noReviewsTextView.setText(getResources().getString(R.string.NotReviewExist));
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener listener) {
        // The presenter's callback is wrapped as a method reference, so each end-of-scroll event
        // calls onLoadNextPage on it.
        recyclerView.setEndScrollListener(listener::onLoadNextPage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();

        if (bundle != null) {
            // Without arguments, or without this key, providerId stays 0 and that value is passed
            // to the presenter.
            this.providerId = bundle.getInt("providerID", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_review, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();

        // Built after binding, so that once attached the presenter can reach the bound views
        // through this fragment.
        presenter = new ProviderReviewPresenter(getContext(), this, this.providerId);
        loadStarted = false;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran.
        if (presenter != null)
            presenter.disposeOnDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are null from here on, so the presenter's requests end first.
        presenter.disposeOnDestroy();
        unbinder.unbind();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
