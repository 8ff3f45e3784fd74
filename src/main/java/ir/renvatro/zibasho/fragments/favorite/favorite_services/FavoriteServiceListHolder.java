/*
 * Holds one row of the favourite-services list: the adapter creates it with a context and a delete
 * listener, then calls bind for each position to store the service and provider ids and fill the
 * two text views. Clicking the delete icon passes the stored service id to the listener. Clicking
 * the row opens the provider screen for the stored provider id. Both handlers act on whatever the
 * most recent bind call stored, so a recycled row always reports its current item.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_services;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;

public class FavoriteServiceListHolder extends RecyclerView.ViewHolder {
    private Context context;
    private int serviceId;
    private int providerId;

    private DeleteFovoriteServiceListener deleteListener;

    @BindView(R.id.providerAndOfficeNameTextView)
    TextView providerAndOfficeNameTextView;

    @BindView(R.id.serviceNameTextView)
    TextView serviceNameTextView;

    @BindView(R.id.backgroundImageView)
    ImageView backgroundImageView;

    FavoriteServiceListHolder(View itemView, Context context, DeleteFovoriteServiceListener deleteFovoriteServiceListener) {
        super(itemView);
        this.context = context;
        this.deleteListener = deleteFovoriteServiceListener;

        ButterKnife.bind(this, itemView);

        // When the stored language equals the Persian code, a negative X scale mirrors the
        // background image horizontally; any other language leaves it unmirrored.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            backgroundImageView.setScaleX(-1);
    }

    public void bind(int serviceId, int providerId, String serviceTitle, String providerAndOfficeName) {
        this.serviceId = serviceId;
        this.providerId = providerId;

        serviceNameTextView.setText(serviceTitle);
        providerAndOfficeNameTextView.setText(providerAndOfficeName);

    }

    @OnClick(R.id.deleteFavoriteImageView)
    public void deleteFavoriteImageView() {
        deleteListener.onDeleteRequested(serviceId);
    }

    @OnClick(R.id.favoriteListItemConstraintLayout)
    public void favoriteListItemConstraintLayout() {
        context.startActivity(ProviderActivity.newIntent(context, providerId));
    }
}
