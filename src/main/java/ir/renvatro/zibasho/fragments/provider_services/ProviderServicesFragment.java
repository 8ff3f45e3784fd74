/*
 * Lists a provider's services grouped under category headers, and lets the user mark favourites
 * and pick services. Each onCreateView binds the views, builds a ProviderServicesPresenter from
 * providerId, serviceFilter and selectListener, and starts loading at once. Favourite toggles from
 * rows arrive through FavoriteServiceListener. The fragment swaps the row's icon for its spinner,
 * keeps both controls and forwards the request to the presenter. The presenter's callbacks later
 * restore the controls through showFavoriteIcon and hideLoading.
 */
package ir.renvatro.zibasho.fragments.provider_services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.fragments.provider_services.adapter.FavoriteServiceListener;
import ir.renvatro.zibasho.fragments.provider_services.adapter.ProviderServicesAdapter;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ProviderServicesFragment extends Fragment implements IProviderServicesView, FavoriteServiceListener {
    @BindView(R.id.rcl_provider_services)
    MyRecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Row controls from the latest addFavorite or removeFavorite call. They are null until one of
     * these calls happens.
     */
    private ProgressBar itemProgressBar;
    private ImageView favoriteIcon;

    /**
     * Both public fields are read only when onCreateView builds the presenter, so set them before
     * the view is created. Later changes reach a presenter only after the view is recreated.
     */
    public int serviceFilter;
    public IListenToSelectService selectListener;
    private ProviderServicesPresenter presenter;

    private int providerId;

    private Unbinder unbinder;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void addFavorite(int serviceId, int position, ProgressBar progressBar, ImageView icon) {
        this.itemProgressBar = progressBar;
        this.favoriteIcon = icon;
        // The spinner is shown and the icon hidden until the presenter reports success or failure
        // for this request.
        progressBar.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);

        presenter.requestAddFavorite(serviceId, position);
    }

    @Override
    public void removeFavorite(int serviceId, int position, ProgressBar progressBar, ImageView icon) {
        this.itemProgressBar = progressBar;
        this.favoriteIcon = icon;
        progressBar.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);

        presenter.requestRemoveFavorite(serviceId, position);
    }

    public void startLoading() {
        // Each call creates a new adapter and starts a fetch, so calling it again replaces the
        // listed rows.
        presenter.onAttach();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // INVISIBLE keeps the spinner's space in the layout while it is hidden.
        if (visible)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavoriteIcon() {
        // favoriteIcon is set only by a favourite request. Called before one, this throws
        // NullPointerException.
        favoriteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE, so the row's spinner stops taking space once the request ends.
        itemProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ProviderServicesAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();

        if (bundle != null) {
            // Missing arguments or a missing key leave providerId at 0.
            this.providerId = bundle.getInt("providerID", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_services, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();

        presenter = new ProviderServicesPresenter(getContext(), this, this.providerId, serviceFilter, selectListener, this);
        startLoading();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the fragment is destroyed without its view ever being created.
        if (presenter != null)
            presenter.disposeOnDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are null after this, so this view's requests end first.
        presenter.disposeOnDestroy();
        unbinder.unbind();
    }
}
