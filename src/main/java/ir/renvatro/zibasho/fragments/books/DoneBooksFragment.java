/*
 * Lists the client's completed bookings in a paging list, loading only when asked. onCreateView
 * binds the views, sets up the list and attaches a new BooksPresenter without sending a request.
 * loadDoneBooks then requests the Done status sorted by create time, once per created view. The
 * presenter reports back through the IBooksView methods, and onDestroyView passes cleanup to
 * disposeOnDestroy.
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

public class DoneBooksFragment extends Fragment implements IBooksView {

    @BindView(R.id.bookRecyclerView)
    MyRecyclerView recyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private BooksPresenter presenter;
    /**
     * Lets loadDoneBooks start a load only once per view.
     */
    private boolean loaded = false;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // Before the presenter's listener is installed, reaching the end of the list only turns
        // the list's loading state off. In onCreateView, onAttach sets the presenter's end-scroll
        // listener right after this.
        recyclerView.setEndScrollListener(() -> stopLoading());
    }

    private void stopLoading() {
        recyclerView.setLoading(false);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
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
        // From here on, reaching the end of the list asks the presenter for another page. The
        // presenter skips the request once an empty page has arrived.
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

        View view = inflater.inflate(R.layout.fragment_done_books, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();

        presenter = new BooksPresenter(getActivity(), this);
        // A recreated view has a fresh presenter and an empty adapter, so loadDoneBooks must be
        // allowed to load again.
        loaded = false;
        presenter.onAttach();

        return view;
    }

    /**
     * Call after onCreateView; before that, presenter is null. onAttach runs again here, resetting
     * the adapter and scroll listener before the first load. Later calls do nothing until the view is
     * recreated.
     */
    public void loadDoneBooks() {
        if (!loaded) {
            presenter.onAttach();
            // Resets the page count to zero and clears the end flag, then requests items 0 to 9.
            presenter.startLoading(BookStatus.Done.getValue(), BookSortField.CreateDateTime.getValue());
            loaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // presenter is null if onCreateView never ran for this instance.
            presenter.disposeOnDestroy();
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        recyclerView.setAdapter(adapter);
    }

}
