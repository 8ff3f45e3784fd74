/*
 * A service row calls this to add or remove a favorite, passing along the row's progress bar and
 * icon so they can be updated.
 */
package ir.renvatro.zibasho.fragments.provider_services.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

public interface FavoriteServiceListener {
    void addFavorite(int serviceId, int position, ProgressBar progressBar, ImageView favoriteServiceImageView);

    void removeFavorite(int serviceId, int position, ProgressBar progressBar, ImageView favoriteServiceImageView);
}
