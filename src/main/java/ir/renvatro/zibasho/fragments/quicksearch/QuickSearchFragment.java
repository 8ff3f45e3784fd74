/*
 * Shows quick-search results in a paging list, with a collapsible sort panel and a no-result
 * message. onCreate keeps the "query" argument. onCreateView binds the views and builds a
 * QuickSearchPresenter, which sets the adapter and starts the first search. It then wires the sort
 * radio group and the activity's search view. The presenter drives the screen through the
 * ISearchView callbacks, while a submitted query or a checked sort option goes to
 * presenter.setQuery or setSortType, which restart paging. onDestroyView disposes the presenter's
 * requests before the views are unbound.
 */
package ir.renvatro.zibasho.fragments.quicksearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

import java.util.Objects;

public class QuickSearchFragment extends Fragment implements ISearchView {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to null the bound view
     * fields.
     */
    private Unbinder unbinder;

    private QuickSearchPresenter presenter;

    /**
     * Stays null when the fragment has no arguments; it is passed as-is to each new presenter.
     */
    private String query;

    @BindView(R.id.rcl_Quick_search)
    MyRecyclerView recyclerView;
    @BindView(R.id.progress_Quick_search)
    ProgressBar progress_Quick_search;
    @BindView(R.id.sortConstraintLayout)
    ConstraintLayout sortConstraintLayout;
    @BindView(R.id.quickSearchSortRadioGroup)
    RadioGroup quickSearchSortRadioGroup;
    @BindView(R.id.sortImageView)
    ImageView sortImageView;
    @BindView(R.id.noResultTextView)
    TextView noResultTextView;

    /**
     * Kept so onSortChecked can look up the checked radio button by id.
     */
    private View rootView;

    /**
     * Must run after ButterKnife.bind, because recyclerView is only assigned by the binding.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        // Interim end-scroll listener that only clears the loading flag; presenter.onAttach later
        // passes its own listener through setLoadNextPageListener.
        recyclerView.setEndScrollListener(this::resetLoading);
    }

    private void resetLoading() {
        recyclerView.setLoading(false);
    }

    private void onSortChecked(RadioGroup sortRadioGroup, int checkedId) {
        // The checked button's tag holds the sort type as text; for example, a tag of "2" sends 2
        // to the presenter.
        int sortType= Integer.valueOf(((RadioButton)rootView.findViewById(checkedId)).getTag().toString());

        if (quickSearchSortRadioGroup.getCheckedRadioButtonId() == View.NO_ID) {
            // no radio buttons are checked
            Toast.makeText(getContext(), getResources().getString(R.string.selectSortType), Toast.LENGTH_LONG).show();
        } else {
            // one of the radio buttons is checked
            presenter.setSortType(sortType);
        }
    }

    private void setupSortRadioGroup() {
        quickSearchSortRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onSortChecked(group, checkedId));
    }

    private void setupSearchView() {
        // Null while the activity restores this fragment (language switch): the options menu
        // comes later, and the activity then sets its own listener.
        if (((MainActivity) Objects.requireNonNull(getActivity())).searchView == null)
            return;
        ((MainActivity) Objects.requireNonNull(getActivity())).searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // setQuery clears pending requests and fetches again from offset 0 with the new
                // text.
                presenter.setQuery(query);
                // Returning false lets SearchView carry out its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone starts no search; only a submit does.
                return false;
            }
        });
    }

    @Override
    public void showEmptyState() {
        noResultTextView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        sortImageView.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        recyclerView.setLoading(loading);
    }

    @Override
    public void hideNoResult() {
        noResultTextView.setVisibility(View.GONE);
    }

    /**
     * True only while the panel is open; setSortVisible keeps the panel and the sort icon opposite
     * to each other.
     */
    public boolean isSortVisible() {
        return sortConstraintLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Hiding uses INVISIBLE, so the spinner's space stays reserved in the layout.
        if (visible) {
            progress_Quick_search.setVisibility(View.VISIBLE);
        } else {
            progress_Quick_search.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener listener) {
        // Each end of scroll now calls onLoadNextPage, which the presenter turns into onLoadMore.
        recyclerView.setEndScrollListener(listener::onLoadNextPage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With arguments present but no "query" key, the query becomes an empty string rather
            // than null.
            query = bundle.getString("query", "");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_quick_search, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        setupRecyclerView();

        // A new presenter is made on each view creation; onAttach calls setAdapter and starts the
        // search, so the views must already be bound.
        presenter = new QuickSearchPresenter(getContext(), this, query);
        presenter.onAttach();

        setupSortRadioGroup();

        // Runs after the presenter exists, because the listener calls presenter.setQuery.
        setupSearchView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are disposed with the view, whose next creation makes a new presenter.
        presenter.disposeOnDestroy();

        // Nulls every bound view field and removes the sort icon's click listener.
        unbinder.unbind();
    }

    /**
     * Tapping the sort icon opens the sort panel, which also hides the icon.
     */
    @OnClick(R.id.sortImageView)
    void sortImageView() {
        setSortVisible(true);
    }


    /**
     * Exactly one of the sort panel and the sort icon is shown: true opens the panel, false
     * collapses it back to the icon.
     */
    public void setSortVisible(Boolean visible) {
        if (visible) {
            sortConstraintLayout.setVisibility(View.VISIBLE);
            sortImageView.setVisibility(View.GONE);
        } else {
            sortConstraintLayout.setVisibility(View.GONE);
            sortImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showResults() {
        recyclerView.setVisibility(View.VISIBLE);
        setSortVisible(false);
    }
}
