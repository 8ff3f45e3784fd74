/*
 * Lists the client's active bookings in a paging list sorted by create time. onCreateView binds
 * the views, sets up the list, and creates a BooksPresenter that installs its adapter and scroll
 * listener, then requests the first page at once. The presenter calls back through the IBooksView
 * methods to toggle the progress bar and the list's loading state, show errors and close the
 * activity. onDestroyView passes cleanup to disposeOnDestroy.
 */
package ir.renvatro.zibasho.fragments.books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.enums.BookSortField;
import ir.renvatro.zibasho.enums.BookStatus;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ActiveBooksFragment extends Fragment implements IBooksView {

    @BindView(R.id.bookRecyclerView)
    MyRecyclerView recyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private BooksPresenter presenter;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Toggles the list's own loading state, which is separate from the progress bar.
        recyclerView.setLoading(active);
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
        // Adapts the presenter's listener to the list's end-of-scroll callback, so reaching the
        // bottom asks the presenter for the next page.
        recyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_active_books, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();

        presenter = new BooksPresenter(getActivity(), this);
        // onAttach installs the adapter and scroll listener before the first request is sent.
        presenter.onAttach();
        presenter.startLoading(BookStatus.Active.getValue(), BookSortField.CreateDateTime.getValue());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is null only if onCreateView never ran for this instance.
        if (presenter != null) {
            presenter.disposeOnDestroy();
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        recyclerView.setAdapter(adapter);
    }

}
