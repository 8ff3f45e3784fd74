/*
 * Screen that lists the client's favorite offices and lets the user remove one. onCreateView binds
 * the views, sets up the list and creates a FavoriteOfficesPresenter. The presenter drives the
 * screen through the IFavoriteOfficesView methods: it sets the adapter, toggles progress and pages
 * through the end-of-scroll listener. When a delete is tapped, the presenter calls
 * showDeleteDialog, which blurs the layout and opens a confirm dialog. Accept asks the presenter
 * to remove the office, and cancel removes the blur. The presenter is disposed when the view is
 * destroyed.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.view.CustomAlertDialog;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

public class FavoriteOfficesFragment extends Fragment implements IFavoriteOfficesView, CustomAlertDialog.ListenToDialogButtonClick {

    /**
     * Created in onCreateView and null before then, which is why onDestroyView checks it.
     */
    private FavoriteOfficesPresenter presenter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.favoriteRecyclerView)
    MyRecyclerView favoriteRecyclerView;
    @BindView(R.id.favoriteFragmenConstraintLayout)
    ConstraintLayout favoriteFragmenConstraintLayout;

    private void showDeleteConfirmDialog() {
        Context context = getContext();
        // Fails at once if the fragment has no Context, because the dialog cannot be built without
        // one.
        Objects.requireNonNull(context);
        // This fragment is the dialog's button listener, so accept and cancel come back to
        // onDialogAccept and onDialogCancel.
        new CustomAlertDialog(context, this
                , getResources().getString(R.string.sureDeleteOfficeFromFavorite)).show();
    }

    private void setupRecyclerView() {
        favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        favoriteRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDialogCancel() {
        Blurry.delete(favoriteFragmenConstraintLayout);
    }

    @Override
    public void onDialogAccept() {
        // The presenter stored the office id when the delete icon was tapped. The blur stays until
        // the request succeeds or fails, and both outcomes remove it.
        presenter.removeSelectedOffice();
    }

    @Override
    public void onDeleteOfficeSuccess() {
        // Removes the blur that showDeleteDialog applied. After the toast, the presenter
        // re-attaches, which replaces the adapter and reloads the list from the first page.
        Blurry.delete(favoriteFragmenConstraintLayout);
        Toast.makeText(getContext(), R.string.deleteOfficeSuccessful, Toast.LENGTH_LONG).show();
        //update recycler view
        presenter.onAttach();
    }

    public void refresh() {
        // Re-attaching resets paging and reloads the list from the first page into a new adapter.
        presenter.onAttach();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Passes the loading flag to the list; the presenter clears it after each non-empty page.
        favoriteRecyclerView.setLoading(active);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        favoriteRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener listener) {
        // Each end-of-scroll event calls the listener's onLoadNextPage. The presenter supplies
        // loadMoreIfNotDone, which stops requesting once an empty page has arrived.
        favoriteRecyclerView.setEndScrollListener(listener::onLoadNextPage);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite_offices, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // The presenter is created after binding and list setup, because onAttach immediately sets
        // the adapter and shows progress on these views.
        presenter = new FavoriteOfficesPresenter(getContext(), this);
        presenter.onAttach();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if onCreateView never reached its creation, so disposal is skipped
        // in that case.
        if (presenter != null) presenter.disposeOnDestroy();
    }

    @Override
    public void showDeleteDialog() {
        // Blurs the whole layout with radius 25 and sampling 2, asynchronously, with a 500 ms
        // animation, and then opens the confirm dialog over it.
        Blurry.with(getContext()).radius(25).sampling(2).async().animate(500).onto(favoriteFragmenConstraintLayout);
        showDeleteConfirmDialog();
    }

    public void doNothing() {
    }
}
