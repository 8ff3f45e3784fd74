/*
 * Holds one row of the favorite-providers list. It shows a provider's name, opens that provider's
 * screen when the row is tapped, and passes the row's provider id to the delete listener when the
 * delete icon is tapped. The adapter creates it and calls bindProvider for each position, so
 * providerId is whichever provider was last bound to this row.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

import android.app.Activity;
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

public class FavoriteProviderListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.backgroundImageView)
    ImageView backgroundImageView;
    @BindView(R.id.providerNameTextView)
    TextView providerNameTextView;

    private DeleteFovoriteProviderListener listener;

    private int providerId;
    private Context context;

    FavoriteProviderListHolder(View itemView, Context context, DeleteFovoriteProviderListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, this.itemView);
        // Under Persian, the background image is flipped horizontally by a scale of -1 on the X
        // axis.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            backgroundImageView.setScaleX(-1F);
    }

    public void bindProvider(int providerId, String fullName) {
        this.providerId = providerId;
        providerNameTextView.setText(fullName);
    }

    @OnClick(R.id.favoriteListItemConstraintLayout)
    void favoriteListItemConstraintLayout() {
        // Opens the provider screen for the bound id, then finishes the hosting activity. The cast
        // means the context passed in must be an Activity.
        context.startActivity(ProviderActivity.newIntent(context, providerId));
        ((Activity) context).finish();
    }

    @OnClick(R.id.deleteFavoriteImageView)
    void deleteFavoriteImageView() {
        // Only reports the id. Confirmation and removal happen in the listener.
        listener.onDeleteFavorite(providerId);
    }
}
