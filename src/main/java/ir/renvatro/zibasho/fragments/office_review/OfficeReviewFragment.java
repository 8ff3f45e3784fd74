/*
 * Shows a paged list of reviews for the office given by the referenceID argument. Each created
 * view gets a fresh OfficeReviewPresenter, which passes an adapter, progress state, messages and a
 * load-more listener back through the IOfficeReviewView methods. Loading does not begin on
 * creation: the host must call requestDataOnce after onCreateView. The presenter's requests are
 * disposed when the view is destroyed.
 */
package ir.renvatro.zibasho.fragments.office_review;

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

public class OfficeReviewFragment extends Fragment implements IOfficeReviewView {

    @BindView(R.id.officeReviewRecyclerView)
    MyRecyclerView officeReviewRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noReviewsTextView)
    TextView noReviewsTextView;

    private Unbinder unbinder;
    private OfficeReviewPresenter presenter;
    /**
     * Read once in onCreate; it stays 0 when there are no arguments or the key is absent.
     */
    private int referenceId;
    /**
     * Whether the current presenter has been started; reset for each new view.
     */
    private boolean focused = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            referenceId = args.getInt("referenceID", 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_review, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new OfficeReviewPresenter(getActivity(), this, referenceId);
        // The new presenter has not started yet, so requestDataOnce starts it for this view.
        focused = false;
        // Needs the views bound above.
        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if onCreateView never ran.
        if (presenter != null) {
            presenter.disposeOnDestroy();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        officeReviewRecyclerView.setLayoutManager(linearLayoutManager);
        officeReviewRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        officeReviewRecyclerView.setLoading(active);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends this view's requests before their replies could reach the unbound views.
        presenter.disposeOnDestroy();
        // Unbinding nulls the bound views, so nothing may touch them after this point.
        unbinder.unbind();
    }

    /**
     * Only the first call for each view starts loading. Later calls do nothing, so paging is not
     * restarted and the adapter is not replaced.
     */
    public void requestDataOnce() {
        // presenter is set in onCreateView, so calling this before a view exists throws a
        // NullPointerException.
        if (!focused) {
            presenter.onAttach();
            focused = true;
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        officeReviewRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // Adapts the listener to MyRecyclerView's end-of-scroll callback, so reaching the bottom
        // asks the presenter for the next page.
        officeReviewRecyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }
}
