/*
 * Shows the client's favorite providers in a paged list and runs the delete flow for one of them.
 * onCreateView binds the views, sets up the list and builds the presenter, but the first load
 * waits for refresh, which calls presenter.onAttach. To delete, the presenter asks for
 * confirmation, and the fragment blurs its root layout and shows a dialog. Accepting tells the
 * presenter to delete; on success the blur is removed, a toast is shown and the list reloads from
 * the first page. Cancelling only removes the blur.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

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

public class FavoriteProvidersFragment extends Fragment implements IFavoriteProvidersView, CustomAlertDialog.ListenToDialogButtonClick {

    private FavoriteProvidersPresenter presenter;


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.favoriteRecyclerView)
    MyRecyclerView favoriteRecyclerView;
    @BindView(R.id.favoriteFragmenConstraintLayout)
    ConstraintLayout favoriteFragmenConstraintLayout;

    private void showDeleteDialog() {
        // requireNonNull throws if the fragment has no context, instead of building the dialog
        // with a null one.
        Context context = Objects.requireNonNull(getContext());
        String deleteMessage = getResources().getString(R.string.sureDeleteProviderFromFavorite);
        CustomAlertDialog dialog = new CustomAlertDialog(context, this, deleteMessage);
        dialog.show();
    }

    private void setupRecyclerView() {
        favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells the list that its own size does not change with its contents.
        favoriteRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDialogCancel() {
        Blurry.delete(favoriteFragmenConstraintLayout);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        favoriteRecyclerView.setLoading(active);
    }

    public void refresh() {
        // Requires onCreateView to have run, since that is where presenter is created. Each call
        // rebuilds the adapter and loads from the first page.
        presenter.onAttach();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteConfirmation() {
        // Blurs the root layout in the background with radius 25 at half resolution (sampling 2),
        // fading in over 500 ms. onDialogCancel and onDeleteSuccess remove the blur.
        Blurry.with(getContext()).radius(25).sampling(2).async().animate(500).onto(favoriteFragmenConstraintLayout);
        showDeleteDialog();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // Each end-of-scroll event from the list calls onLoadNextPage on the given listener.
        favoriteRecyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_providers, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        presenter = new FavoriteProvidersPresenter(getContext(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands teardown to the presenter, which holds the open server subscriptions. The check
        // skips this when no presenter was built.
        if (presenter != null)
            presenter.disposeOnDestroy();
    }

    @Override
    public void onDialogAccept() {
        presenter.deleteSelectedProvider();
    }

    @Override
    public void onDeleteSuccess() {
        Blurry.delete(favoriteFragmenConstraintLayout);
        Toast.makeText(getContext(), R.string.deleteProviderSuccessful, Toast.LENGTH_LONG).show();
        presenter.onAttach();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        favoriteRecyclerView.setAdapter(adapter);
    }
}
