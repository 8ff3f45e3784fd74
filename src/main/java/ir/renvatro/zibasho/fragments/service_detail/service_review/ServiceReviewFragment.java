/*
 * Screen listing a service's reviews in a paging recycler. onCreateView binds the views and builds
 * a fresh presenter, but loading waits for startLoading, which attaches the presenter's adapter
 * and requests the first page once per view. The presenter then drives the fragment through the
 * view interface: progress, the loading indicator, the empty-state text, errors, and the
 * end-of-scroll listener that fetches later pages.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ServiceReviewFragment extends Fragment implements IServiceReviewView {


    /**
     * Passed to the presenter only in startLoading, so it must be set before that call.
     */
    public int serviceId;
    private ServiceReviewPresenter presenter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.serviceReviewPaginationRecyclerView)
    MyRecyclerView serviceReviewPaginationRecyclerView;
    @BindView(R.id.noReviewsTextView)
    TextView noReviewsTextView;
    /**
     * Stops repeated startLoading calls from attaching and starting pagination more than once per
     * view.
     */
    private boolean initialLoadDone = false;


    private void setupRecycler() {
        serviceReviewPaginationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This tells the recycler that its own size does not change as reviews are added.
        serviceReviewPaginationRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        serviceReviewPaginationRecyclerView.setLoading(loading);
    }

    /**
     * Must come after onCreateView, because the presenter is created there; an earlier call would
     * hit a null presenter. onAttach runs first so the adapter is in place before the first page
     * arrives.
     */
    public void startLoading(){
        if (!initialLoadDone) {
            presenter.onAttach();
            presenter.startPagination(serviceId);
            initialLoadDone = true;
        }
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
    public void showNoReviews() {
        noReviewsTextView.setVisibility(View.VISIBLE);
        noReviewsTextView.setText(getResources().getString(R.string.NotReviewExist));
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // Reaching the end of the list calls back into the presenter, which loads the next page
        // unless the end has been reached.
        serviceReviewPaginationRecyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_review, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        presenter = new ServiceReviewPresenter(getContext(), this);
        // Reset so that a recreated view, which has a new presenter and adapter, loads again on
        // the next startLoading.
        initialLoadDone = false;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposeOnDestroy();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        serviceReviewPaginationRecyclerView.setAdapter(adapter);
    }
}
