package ir.renvatro.zibasho.fragments.provider_services;

import ir.renvatro.zibasho.common.ViewBase;
import ir.renvatro.zibasho.fragments.provider_services.adapter.ProviderServicesAdapter;

/**
 * showFavoriteIcon and hideLoading act on the row controls of the latest favourite request.
 */
public interface IProviderServicesView extends ViewBase {
    void setAdapter(ProviderServicesAdapter adapter);
    void showFavoriteIcon();
    void hideLoading();
}
