/*
 * Shows the feature slides in a MyRecyclerView with a progress bar and acts as the IFeaturesView
 * for a FeaturesPresenter. onCreateView binds the views, then creates and attaches the presenter,
 * which installs the adapter and starts loading, and then configures the list. onResume turns
 * slide auto-cycling on. onDestroyView turns it off before calling the presenter's
 * disposeOnDestroy.
 */
package ir.renvatro.zibasho.fragments.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.fragments.features.adapter.FeatureAdapter;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FeaturesViewFragment extends Fragment implements IFeaturesView {

    @BindView(R.id.rcl_main)
    MyRecyclerView recyclerView;
    @BindView(R.id.progress_main)
    ProgressBar progress_main;

    private FeaturesPresenter presenter;

    // region Lifecycle
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_features, container, false);
        // Binding must come before presenter.onAttach, because onAttach at once calls
        // setProgressVisible and setAdapter, and both use these views.
        ButterKnife.bind(this, rootView);
        presenter = new FeaturesPresenter(getContext(), this);
        presenter.onAttach();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        presenter.stopSliders();
        super.onDestroyView();
        presenter.disposeOnDestroy();
    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so the presenter and its adapter already exist; only slider
        // holders bound so far are started.
        presenter.startSliders();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setEndScrollListener(this::onScrollEnd);
    }
    // endregion

    // region View Callbacks
    private void onScrollEnd(){
        // Clears the list's loading flag as soon as the end is reached; nothing further is fetched
        // here.
        recyclerView.setLoading(false);
    }

    @Override
    public void setProgressVisible(Boolean isVisible) {
        if (isVisible) {
            progress_main.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's layout space. A null argument would fail when the Boolean
            // is unboxed in the check above.
            progress_main.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAdapter(FeatureAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    // endregion

}
