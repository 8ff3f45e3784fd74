/*
 * Hosts a scrolling list of an office's providers, driven by OfficeProvidersPresenter through the
 * IOfficeProvidersView methods. onCreate reads referenceID from the arguments, onCreateView binds
 * the views and builds a fresh presenter for that id, and loadData, called after that, starts the
 * presenter's first load. The presenter then calls back to show progress, set the adapter, show
 * errors and hook the end-of-list listener. Destroying the view disposes the presenter's requests
 * before the views are unbound.
 */
package ir.renvatro.zibasho.fragments.office_providers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public class OfficeProvidersViewFragment extends Fragment implements IOfficeProvidersView {
    private Unbinder unbinder;
    @BindView(R.id.officeProvidersRecyclerView)
    MyRecyclerView officeProvidersRecyclerView;
    @BindView(R.id.officeProvidersProgressBar)
    ProgressBar officeProvidersProgressBar;
    private OfficeProvidersPresenter presenter;
    private boolean presenterStarted = false;
    private int referenceId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_providers,container,false);
        unbinder = ButterKnife.bind(this,view);
        setupRecyclerView();

        // referenceId is already set here, because onCreate runs before onCreateView; with no
        // arguments it stays 0.
        presenter = new OfficeProvidersPresenter(getActivity(), OfficeProvidersViewFragment.this,referenceId);
        // The new presenter has not started yet, so loadData starts it for this view.
        presenterStarted = false;
        return view;
    }

    private void setupRecyclerView() {
        officeProvidersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        officeProvidersRecyclerView.setHasFixedSize(true);
    }

    /**
     * The flag keeps the first load and listener setup to a single run per view.
     */
    public void loadData() {
        // presenter is created in onCreateView, so loadData must not be called before the view
        // exists.
        if(!presenterStarted) {
            presenter.onAttach();
            presenterStarted =true;
        }
    }

    @Override
    public void setProgressVisible(boolean value) {
        // INVISIBLE rather than GONE keeps the bar's space, so the list does not shift when
        // loading ends.
        if(value)
            officeProvidersProgressBar.setVisibility(View.VISIBLE);
        else
            officeProvidersProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        officeProvidersRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(),message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // The recycler's end-scroll callback is bridged to the presenter's listener by method
        // reference.
        officeProvidersRecyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        officeProvidersRecyclerView.setLoading(active);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundleGet;
        bundleGet = getArguments();
        if (bundleGet != null) {
            referenceId = bundleGet.getInt("referenceID", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose view was never created; otherwise this disposes
        // again after onDestroyView.
        if(null != presenter) presenter.disposeOnDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends this view's requests before their replies could reach the unbound views.
        presenter.disposeOnDestroy();
        unbinder.unbind();
    }
}
