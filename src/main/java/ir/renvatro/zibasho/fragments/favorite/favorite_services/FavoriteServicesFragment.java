/*
 * Shows the client's favourite services in a scrolling list and acts as the view for
 * FavoriteServicesPresenter. onCreateView binds the views, sets up the list and creates the
 * presenter, but loading starts only when reloadServices calls presenter.onAttach. A row's delete
 * request makes the presenter call showDeleteConfirmation, which blurs the layout and opens a
 * confirm dialog. Accepting asks the presenter to remove the stored service. Cancelling or a
 * server error removes the blur. On success, the blur is removed, a toast is shown and the list is
 * rebuilt from the first page.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_services;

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

public class FavoriteServicesFragment extends Fragment implements IFavoriteServicesView, CustomAlertDialog.ListenToDialogButtonClick {

    private FavoriteServicesPresenter presenter;

    @BindView(R.id.favoriteRecyclerView)
    MyRecyclerView favoriteRecyclerView;

    @BindView(R.id.favoriteFragmenConstraintLayout)
    ConstraintLayout favoriteFragmenConstraintLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private void showDeleteConfirmDialog() {
        // requireNonNull throws if the fragment has no context, for example when it is detached.
        Context context = Objects.requireNonNull(getContext());
        String message = getResources().getString(R.string.sureDeleteServiceFromFavorite);

        CustomAlertDialog dialog = new CustomAlertDialog(context, this, message);

        dialog.show();
    }

    private void setupRecyclerView() {
        favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // which lets it skip re-measuring itself.
        favoriteRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        favoriteRecyclerView.setLoading(active);
    }

    public void reloadServices() {
        // The presenter is created in onCreateView, so calling this earlier dereferences a null
        // presenter.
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
        // The blur uses radius 25 on a half-resolution sample, is computed off the main thread and
        // fades in over 500 ms on the root layout. It stays until Blurry.delete runs in
        // onDialogCancel or onDeleteSuccess.
        Blurry.with(getContext())
                .radius(25)
                .sampling(2)
                .async()
                .animate(500)
                .onto(favoriteFragmenConstraintLayout);

        showDeleteConfirmDialog();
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
        // The method reference adapts the presenter's LoadNextPageListener to the list's
        // end-of-scroll callback.
        favoriteRecyclerView.setEndScrollListener(listener::onLoadNextPage);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite_services, container, false);

        ButterKnife.bind(this, v);

        setupRecyclerView();

        this.presenter = new FavoriteServicesPresenter(getContext(), this);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is null if onCreateView never ran.
        if (presenter != null)
            presenter.disposeOnDestroy();
    }

    @Override
    public void onDeleteSuccess() {
        Blurry.delete(favoriteFragmenConstraintLayout);
        Toast.makeText(getContext(), R.string.deleteServiceSuccessful, Toast.LENGTH_LONG).show();
        // onAttach builds a new adapter and reloads from the first page, so the removed service no
        // longer appears.
        presenter.onAttach();
    }

    @Override
    public void onDialogCancel() {
        Blurry.delete(favoriteFragmenConstraintLayout);
    }

    @Override
    public void onDialogAccept() {
        // The presenter removes the id stored by the most recent onDeleteRequested.
        presenter.removeSelectedService();
    }
}
