/*
 * Callback through which a list row reports the provider id whose favorite should be deleted.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

public interface DeleteFovoriteProviderListener {
    void onDeleteFavorite(int providerId);
}
